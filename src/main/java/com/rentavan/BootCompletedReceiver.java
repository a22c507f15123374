package com.rentavan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.utils.JalnoNixUtils;

public class BootCompletedReceiver extends BroadcastReceiver {
    private static final int REQUEST_CODE_LOCAL_NOTIFICATION = 121;

    /**
     * A reboot drops the alarms: the monthly come-back reminder is set again.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        JalnoNixUtils.initializeLocalNotification(context);
    }
}
