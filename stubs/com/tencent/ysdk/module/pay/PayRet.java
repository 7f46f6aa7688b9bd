// Stand-in for the channel's SDK (com.tencent.ysdk), which no registry serves: only what the adapter calls.
package com.tencent.ysdk.module.pay;

/**
 * A recharge result: ret 0 with payState 0 paid, 1 cancelled, 2 failed, -1 unknown; otherwise flag.
 */
public class PayRet {
    public int ret;
    public int payState;
    public int flag;

    public PayRet(int ret, int payState) {
        this.ret = ret;
        this.payState = payState;
    }
}
