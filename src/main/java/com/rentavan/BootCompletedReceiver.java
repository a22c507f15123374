package com.rentavan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {
    private static final int REQUEST_CODE_LOCAL_NOTIFICATION = 121;

    /**
     * The boot broadcast is accepted and ignored; no work is done here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
