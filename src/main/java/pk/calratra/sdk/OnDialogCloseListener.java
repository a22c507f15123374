/*
 * Turns a dialog's cancel and dismiss callbacks into one abstract onClose call whose reason is
 * CANCEL or DISMISS. Each instance keeps a single flag, so it expects a dialog's onCancel to be
 * followed by that dialog's onDismiss.
 */
package pk.calratra.sdk;

import android.content.DialogInterface;
import android.util.Log;

public abstract class OnDialogCloseListener implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    public static final int DISMISS = 1;
    public static final int CANCEL = 2;

    private static final String TAG = OnDialogCloseListener.class.getSimpleName();

    private boolean isDialogCanceled;

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.d(TAG, "onCancel");
        isDialogCanceled = true;
        onClose(dialog, OnDialogCloseListener.CANCEL);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A cancel is also followed by a dismiss, so this skips that dismiss and clears the flag
        // so the next close is reported again.
        if (isDialogCanceled) {
            isDialogCanceled = false;
            return;
        }
        Log.d(TAG, "onDismiss");
        onClose(dialog, OnDialogCloseListener.DISMISS);
    }

    public abstract void onClose(DialogInterface dialog, int reason);
}
