package com.rssdk.view;

/**
 * The update dialog's type; Fgysdk keeps fields of it, nothing shows one.
 */
public class UpdataDialog {
}
