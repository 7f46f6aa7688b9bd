// Stand-in for the channel's SDK (com.tencent.ysdk), which no registry serves: only what the adapter calls.
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
}
