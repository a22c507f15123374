/*
 * Observable base for data-binding view models, holding a context obtained through Utils.getAppCxt
 * strongly and the caller's own context only weakly.
 */
package pk.jalnonix.more_feature;

import android.content.Context;

import androidx.databinding.BaseObservable;

import java.lang.ref.WeakReference;

import pk.jalnonix.Utils;

public class BaseViewModel extends BaseObservable {

    private final Context appContext;

    private final WeakReference<Context> context;

    public BaseViewModel(Context context) {
        appContext = Utils.getAppCxt(context);
        this.context = new WeakReference<>(context);
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Returns null once the passed context has been garbage collected.
     */
    public Context getContext() {
        return context.get();
    }

}
