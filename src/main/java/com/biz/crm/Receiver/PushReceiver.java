/*
 * Broadcast receiver whose onReceive ignores both the context and the intent, so each delivered
 * broadcast is dropped.
 */
package com.biz.crm.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 推送的广播接受者
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "zane";
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * Returns an empty string for any bundle, null included, because the bundle is never read.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        return sb.toString();
    }

}
