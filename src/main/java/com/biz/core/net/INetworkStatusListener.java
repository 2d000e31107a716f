/*
 * Callback contract for network state changes, passing NET_VALID or NET_INVALID.
 */
package com.biz.core.net;

public interface INetworkStatusListener {
    /**
     * 网络正常
     */
    int NET_VALID = 0;
    /**
     * 网络不可用
     */
    int NET_INVALID = 1;
    void onStateChange(int aNetWorkStatus);
}
