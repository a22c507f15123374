package androidx.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Stand-in for the data-binding adapters (androidx.databinding:databinding-adapters is not
 * served): the checked-state adapter the generated bindings call.
 */
public class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    /** Checks or unchecks the button, only when its state differs, so listeners are not re-fired. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
