/*
 * Merges a dialog's cancel and dismiss callbacks into one onClose call that carries the reason. A
 * cancel reports CANCEL and sets a flag, so the dismiss that follows it is swallowed. A dismiss
 * with no prior cancel reports DISMISS.
 */
package pk.jalnonix.payninja_feature;

import android.content.DialogInterface;
import android.util.Log;

public abstract class OnDialogCloseListener implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    public static final int DISMISS = 1;
    public static final int CANCEL = 2;
    private boolean isDialogCanceled;

    private static final String TAG = OnDialogCloseListener.class.getSimpleName();

    public abstract void onClose(DialogInterface dialog, int closedBecause);

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.d(TAG, "onCancel");
        isDialogCanceled = true;
        onClose(dialog, CANCEL);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (isDialogCanceled) {
            // Clearing the flag lets the next dismiss report normally.
            isDialogCanceled = false;
        } else {
            Log.d(TAG, "onDismiss");
            onClose(dialog, DISMISS);
        }
    }
}
