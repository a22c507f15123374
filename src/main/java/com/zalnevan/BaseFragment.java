/*
 * Supplies a fragment base where the back-press hook returns false, reporting the event as not
 * handled, and the window-focus callback does nothing, leaving subclasses to override either hook.
 */
package com.zalnevan;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.interfaces.IOnBackPressed;
import com.interfaces.WindowFocusChangeFragmentCallback;

public class BaseFragment extends Fragment implements IOnBackPressed, WindowFocusChangeFragmentCallback {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onWindowFocusChange(boolean hasFocus) {

    }
}
