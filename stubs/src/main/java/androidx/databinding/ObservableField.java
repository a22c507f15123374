package androidx.databinding;

import java.io.Serializable;

/**
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served).
 * Holds one value and notifies its callbacks when set to a different reference.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
