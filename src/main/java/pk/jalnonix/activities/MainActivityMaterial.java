package pk.jalnonix.activities;

import androidx.fragment.app.Fragment;

public class MainActivityMaterial extends BaseActivity {
    public void addFragment(int id, Fragment fragment, String tag, String backStack) {
        getSupportFragmentManager().beginTransaction().add(id, fragment, tag).addToBackStack(backStack).commit();
    }
}
