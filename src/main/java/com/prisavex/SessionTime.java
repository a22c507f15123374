/*
 * Keeps one process-wide session state, reached through getInstance: a timeout length, the current
 * session time and an active flag. Resetting the session or setting it inactive copies the timeout
 * into the session time. stopSessionTimer ends a session by closing or notifying the given
 * activity through expiredBy and then resetting the state.
 */
package com.prisavex;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import pk.jalnonix.OrderActivity;
import pk.jalnonix.R;

public class SessionTime {

    private static final int FINISH_SESSION = 121;
    private long sessionTimeout;
    private long sessionTime;
    private boolean isActive = false;
    private static SessionTime mInstance;
    boolean isSessionTimeChanged = false;

    public void setSessionTime(long sessionTime) {
        this.sessionTime = sessionTime;
    }

    public boolean isSessionTimeChanged() {
        return isSessionTimeChanged;
    }

    public void setSessionTimeChanged(boolean sessionTimeChanged) {
        isSessionTimeChanged = sessionTimeChanged;
    }

    public void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    private SessionTime() {
        // sessionTimeout is still 0 at this point, so sessionTime starts at 0 until a timeout is
        // set and the defaults are applied again.
        resetSession(null);
    }

    /**
     * Created on the first call; every later call returns the same instance.
     */
    public static SessionTime getInstance() {

        if (mInstance == null) {
            mInstance = new SessionTime();
            return mInstance;
        }
        return mInstance;
    }

    public long getSessionTime() {
        return sessionTime;
    }

    /**
     * Dispatch is by the activity's simple class name, compared ignoring case, or by type for
     * OrderActivity. Any other activity gets result code 121 so its caller can react to the expiry.
     */
    public void expiredBy(Activity activity) {
        activity.getClass().getSimpleName();
        if (activity.getClass().getSimpleName().equalsIgnoreCase("InvoiceActivity")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.session_expired), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (activity instanceof OrderActivity) {
            OrderActivity orderActivity = (OrderActivity) activity;
            orderActivity.sessionExpired();
        } else {
            activity.setResult(FINISH_SESSION, new Intent());
            activity.finish();
        }
    }

    public void resetSession(Activity activity) {
        setDefaults();
        setActive(false);
    }

    /**
     * A new timeout does not change sessionTime until this runs, for example through
     * setActive(false) or resetSession.
     */
    public void setDefaults() {
        sessionTime = sessionTimeout;
    }

    public boolean isActive() {
        return isActive;
    }

    public void stopSession(Activity activity) {
        SessionTime.getInstance().resetSession(activity);
    }

    public void setActive(boolean active) {
        // Setting the session inactive also restores the session time to the timeout; setting it
        // active leaves the time as it is.
        isActive = active;
        if (!isActive()) {
            setDefaults();
        }
    }

    /**
     * expiredBy runs first, so the activity is finished or notified before the session state is
     * reset.
     */
    public void stopSessionTimer(Activity activity) {
        SessionTime.getInstance().expiredBy(activity);
        stopSession(activity);
    }
}
