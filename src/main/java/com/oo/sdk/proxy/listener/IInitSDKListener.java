/*
 * Callback pair for SDK setup: success, or failure with a code and a message.
 */
package com.oo.sdk.proxy.listener;

public interface IInitSDKListener {
    void onInitSuccess();

    void onInitFailed(int returnCode, String errMsg);
}
