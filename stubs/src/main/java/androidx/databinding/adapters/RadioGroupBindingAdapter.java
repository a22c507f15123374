package androidx.databinding.adapters;

import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;

/**
 * Stand-in for the data-binding adapters (androidx.databinding:databinding-adapters is not
 * served): the RadioGroup listener adapter the generated bindings call.
 */
public class RadioGroupBindingAdapter {
    private RadioGroupBindingAdapter() {
    }

    /** Sets the checked-change listener; attrChange, when given, is told after it. */
    public static void setListeners(RadioGroup view, final RadioGroup.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (listener != null) {
                    listener.onCheckedChanged(group, checkedId);
                }
                attrChange.onChange();
            }
        });
    }
}
