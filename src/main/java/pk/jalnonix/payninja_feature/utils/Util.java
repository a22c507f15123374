package pk.jalnonix.payninja_feature.utils;

import android.content.Context;

/**
 * Small context helpers for the PayNinja Wi-Fi code.
 */
public class Util {

    /**
     * The application context, for system services that must not hold on to an activity.
     */
    public static Context getAppCxt(Context context) {
        return context.getApplicationContext();
    }
}
