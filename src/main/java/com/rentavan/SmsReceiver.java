/*
 * Passes a message delivered by the SMS Retriever API to one statically bound SmsListener.
 * bindListener sets the listener that every receiver instance reads, and until one is bound,
 * broadcasts are dropped.
 */
package com.rentavan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.listeners.SmsListener;

public class SmsReceiver extends BroadcastReceiver {

    private static SmsListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        if (mListener==null){
            return;
        }
        Object[] pdus = (Object[]) data.get("pdus");

        String action = intent.getAction();

        // Only SMS_RETRIEVED broadcasts with status SUCCESS reach the listener; other actions, and
        // statuses such as a timeout, are ignored without notice.
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(action)) {
            Bundle extras = intent.getExtras();
            Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            if (smsRetrieverStatus.getStatusCode() == CommonStatusCodes.SUCCESS) {
                // Get SMS message contents
                String otpSms = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                mListener.messageReceived(otpSms);
            }
        }

    }

    /**
     * Replaces any earlier listener; passing null turns delivery off.
     */
    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }
}
