/*
 * Shared helpers that fragment subclasses call from their own code: pushing a fragment with slide
 * animations onto the activity's back stack and popping it, hiding the soft keyboard, checking
 * connectivity, and showing or dismissing a progress dialog. The progress pair is linked only by
 * the tag "showProgress": showProgress adds the dialog to this fragment's child fragment manager
 * under that tag, and hideProgress looks it up by the same tag.
 */
package pk.jalnonix.more_feature;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import pk.jalnonix.R;
import pk.jalnonix.common.ProgressDialogFragment;

public class BaseFragment extends Fragment {

    /**
     * Adds on top of whatever already sits in the viewId container rather than replacing it, and
     * records the transaction under backStackStateName so that popFragment or the back button
     * reverses it, animation included.
     */
    protected void addFragment(int viewId, Fragment fragment, String fragmentTag,
                               String backStackStateName) {

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.left_to_right,R.anim.right_to_left)
                .add(viewId, fragment, fragmentTag)
                .addToBackStack(backStackStateName)
                .commit();
    }

    protected void popFragment() {
        // Undoes the most recent back-stack entry of the activity's manager; popBackStack is
        // asynchronous, so the fragment is still attached when this returns.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs this fragment's view for the window token, so call it only between onCreateView
        // and onDestroyView.
        inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void showProgress() {
        ProgressDialogFragment dialogFragment = ProgressDialogFragment.newInstance("", "");
        // Each call adds another dialog under the same tag, so two calls leave two dialogs while
        // hideProgress dismisses only the one findFragmentByTag returns.
        dialogFragment.show(getChildFragmentManager(), "showProgress");

    }

    public void hideProgress() {
        Fragment prev = getChildFragmentManager().findFragmentByTag("showProgress");
        // Null when no dialog is showing, so calling hideProgress without a prior showProgress
        // does nothing.
        if (prev != null) {
            DialogFragment df = (DialogFragment) prev;
            df.dismiss();
        }
    }
}
