package pk.calratra.sdk.asynTask;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * AsyncTask that keeps its context and its delegate (the screen to report to) without keeping
 * them alive: both are held weakly, so getContext() and getDelegate() return null once the screen
 * is gone.
 */
public abstract class BaseAsyncTask<Params, Progress, Result, Delegate> extends AsyncTask<Params, Progress, Result> {

    private WeakReference<Context> context;
    private WeakReference<Delegate> delegate;

    public Context getContext() {
        return context == null ? null : context.get();
    }

    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
    }

    public Delegate getDelegate() {
        return delegate == null ? null : delegate.get();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = new WeakReference<>(delegate);
    }

    /**
     * The string from the task's context, or "" when the context is gone.
     */
    public String getString(int resId) {
        Context c = getContext();
        return c == null ? "" : c.getString(resId);
    }
}
