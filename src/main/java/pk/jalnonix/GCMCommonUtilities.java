package pk.jalnonix;

import android.content.Context;
import android.content.Intent;

/**
 * Constants and a helper used when a push message arrives.
 */
public final class GCMCommonUtilities {

    static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    static final String TAG = "PushApp!";
    public static final String DISPLAY_MESSAGE_ACTION = "pk.chalo.DISPLAY_MESSAGE";

    static final String EXTRA_MESSAGE = "message";

    static final String SERVER_URL = "http://www1.push-server.example/api/GCM/register.php";

    /**
     * Opens the message screen to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     * @param isNewVersion is New version available
     */
    static void displayMessage(Context context, String message, Boolean isNewVersion) {
        Intent i = new Intent(context, MessageActivity.class);
        i.putExtra(EXTRA_MESSAGE, message);
        i.putExtra("isNewVersion", isNewVersion);
        // Required because context may be a service or receiver rather than an activity. Starting
        // an activity from those without a new task throws.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
