/*
 * Merges a dialog's cancel and dismiss callbacks into a single onClose call that reports either
 * CANCEL or DISMISS.
 */
package com.utils;

import android.content.DialogInterface;
import android.util.Log;

public abstract class OnDialogCloseListener implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private static final String TAG = OnDialogCloseListener.class.getSimpleName();
    private boolean isDialogCanceled;

    public static final int CANCEL = 2;
    public static final int DISMISS =1;

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.d(TAG, "onCancel");
        isDialogCanceled = true;
        onClose(dialog, CANCEL);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag set in onCancel is cleared here, so a later dismiss without a cancel reports
        // DISMISS. The object has to be registered as both listeners for the flag to stay in step.
        if(isDialogCanceled){
            // a cancel is followed by a dismiss; report only the cancel
            isDialogCanceled = false;
        }else{
            Log.d(TAG, "onDismiss");
            onClose(dialog, DISMISS);
        }
    }

    public abstract void onClose(DialogInterface dialog, int dialogInterfaceEvent);
}
