/*
 * Hosts the third-party receipt fragment in bill_frame, built from the shared static
 * Navigator.thirdPartyETickets with isFromMyTicketActivity set to false. Because of that flag, the
 * fragment closes by finishing this activity. The tab strip is hidden, the title is set, and both
 * the toolbar arrow and the hardware back key finish the activity.
 */
package pk.jalnonix.more_feature.third_party_e_ticket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.rey.material.widget.EditText;
import com.rey.material.widget.Spinner;

import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.activities.BaseActivity;

public class ThridPartyETicketActivity extends BaseActivity {
    public static final String TAG = ThridPartyETicketActivity.class.getSimpleName();
    private Spinner spSource;
    private EditText etSelectComp;
    private EditText etAccountNumber;
    private Toolbar toolbar;
    private String type;
    TabLayout tabanim_tabs;
    String FragTAG = "";

    private int intentCode = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_payment_activity);
        initialization();
        setToolbar();

        // After recreation, the fragment manager restores the fragment that was already added, so
        // adding it again here would stack a duplicate.
        if (savedInstanceState == null) {
            openFragment();
        }
    }


    private void openFragment() {

        // The ticket is read from a shared static field instead of an intent extra, so that field
        // must be set before this activity starts.
        ThirdPartyETikcetFragment MyFragment = ThirdPartyETikcetFragment.getInstance(Navigator.thirdPartyETickets, false);
        FragTAG = "ThirdPartyETikcetFragment";
        addFragment(R.id.bill_frame, MyFragment, FragTAG, FragTAG);
    }

    private void initialization() {

        toolbar = findViewById(R.id.toolbar);
        tabanim_tabs = findViewById(R.id.tabanim_tabs);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTittle("My Payments");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setTittle(String tittle) {
        setTitle(tittle);
    }


    public void addFragment(int containerViewId, Fragment fragment, String tag, String name) {
        // The animations are set before add, so they apply to this add. The transaction is also
        // put on the back stack under name.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.left_to_right, R.anim.right_to_left)
                .add(containerViewId, fragment, tag)
                .addToBackStack(name)
                .commit();
    }


    @Override
    public void onBackPressed() {
        // Finishes outright, because popping the only fragment would leave bill_frame empty.
        finish();
    }
}
