package pk.jalnonix;

import android.app.IntentService;
import android.content.Intent;

/**
 * Service that GcmBroadcastReceiver hands every push to through startWakefulService. The receiver
 * itself posts the notification; here a push that announces a new app version opens the message
 * screen, and the receiver's wake lock is released in every case.
 */
public class GcmMessageHandler extends IntentService {

    public GcmMessageHandler() {
        super("GcmMessageHandler");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            String message = intent.getStringExtra("msg");
            boolean isNewVersion = Boolean.parseBoolean(intent.getStringExtra("isNewVersion"));
            if (message != null && isNewVersion) {
                GCMCommonUtilities.displayMessage(this, message, true);
            }
        } finally {
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
