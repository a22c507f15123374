/*
 * Builds the home screen only when Navigator.isMemoryCleared is set; a null value sends the user
 * back to the splash from either onCreate or onResume. Views are looked up first, then the
 * toolbar, the home tab pager, the bottom section strip and the side menu are set up in that
 * order. Section fragments are created on first visit, kept under their SECTION_TAGS tag and
 * hidden or shown afterwards. The side menu is rebuilt whenever the stored loginType differs from
 * the one it was built for, and menuCallbacks wires the click handlers on each fresh menu view.
 * Back presses close the drawer, then pop stacked screens, then return to the home section, and
 * only then leave.
 */
package pk.jalnonix.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.adapter.TabsPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.models.BusPostData;
import com.zalnevan.BusFragment;
import com.zalnevan.MoreFragment;

import pk.jalnonix.AppRater;
import pk.jalnonix.BalanceActivity;
import pk.jalnonix.EditActivity;
import pk.jalnonix.LoginActivityMain;
import pk.jalnonix.MyRewardsActivity;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.SeatingBus;
import pk.jalnonix.SlidingMenuFragment;
import pk.jalnonix.about_screen;
import pk.jalnonix.bus.ui.BusSelectionFragment;
import pk.jalnonix.hotel.ui.HotelFragment;
import pk.jalnonix.mobiletopup.ui.MobileTopUpFragment;
import pk.jalnonix.MyOrdersScreen.MyTicketsActivity;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentFragment;
import pk.jalnonix.payninja_feature.PayNinjaMerchantActivity;

/**
 * Home screen. The ticket tabs of the home payload (Navigator.tabsData) page through
 * TabsPagerAdapter; the bottom strip switches to the bus, hotel, top-up, bill and More sections;
 * the side menu (SlidingMenuFragment) leads to the account screens. Bill-payment fragments are
 * stacked into R.id.categoryRoot through addFragment.
 */
public class MainActivityMaterial extends BaseActivity {

    /**
     * Tag of the single side-menu fragment; refreshMenu's replace puts a new instance under it
     * each time.
     */
    private static final String TAG_MENU = "SlidingMenuFragment";
    /**
     * Indexed by bottom tab position, so its order must match R.array.main_sections and the cases
     * of newSectionFragment; index 0 is empty because the home section has no fragment, and the
     * loops start at 1.
     */
    private static final String[] SECTION_TAGS = {"", "BusSelectionFragment", "HotelFragment",
            "MobileTopUpFragment", "BillPaymentFragment", "MoreFragment"};
    private static final int SECTION_HOME = 0;
    /**
     * Checked in onActivityResult before results are relayed to fragments, so an edit-profile
     * result never reaches them.
     */
    private static final int EDIT_PROFILE = 102;

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private TabLayout homeTabs;
    private TabLayout sectionTabs;
    private ViewPager homePager;
    private View sectionFrame;
    /**
     * Bottom tab on screen; onBackPressed uses it to return to home before leaving.
     */
    private int currentSection = SECTION_HOME;
    /**
     * loginType the current side menu was built for; -1 until refreshMenu first runs in onCreate.
     */
    private int menuLoginType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // Returning before setContentView means none of the views below are touched on this path.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setContentView(R.layout.activity_main_material);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initialization();
        setToolbar();
        setUpHomeTabs();
        setUpSections();
        // Registered before refreshMenu so the first menu's view is already caught and wired; the
        // false flag watches only fragments of this manager, not nested ones.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(menuCallbacks, false);
        refreshMenu();
        // Both calls read extras of the launching intent; onNewIntent repeats them for later
        // intents.
        continueOrder(getIntent());
        checkIfFromPushNotification(getIntent());
        // The rating prompt belongs to the home, so it stays open until the user answers it.
        AppRater.app_launched(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current, so a later read sees the newest extras rather than the first
        // launch's.
        setIntent(intent);
        continueOrder(intent);
        checkIfFromPushNotification(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        // The side menu shows the login state, which the screens above may have changed.
        if (menuLoginType != Navigator.userInfoPrefs.getInt("loginType", 0)) {
            // Rebuilds the menu only when the stored login state has changed since the last build,
            // e.g. 0 at build and 2 after signing in.
            refreshMenu();
        }
        Navigator.crawlLatestDataIfTimeOver(this);
    }

    private void initialization() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        homeTabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        sectionTabs = (TabLayout) findViewById(R.id.bottom_tabs);
        homePager = (ViewPager) findViewById(R.id.homePager);
        sectionFrame = findViewById(R.id.sectionFrame);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer_menu));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        setTitle(getString(R.string.app_name));
    }

    /** One page per home tab, titled by the tab's name. */
    private void setUpHomeTabs() {
        homePager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager(), this));
        // Keeps every tab page alive at once; Math.max keeps the limit at 1 when tabsData is
        // empty.
        homePager.setOffscreenPageLimit(Math.max(1, Navigator.tabsData.size()));
        homeTabs.setupWithViewPager(homePager);
        // Bounded by both counts so a difference between the adapter's pages and tabsData cannot
        // index past either list.
        for (int i = 0; i < Navigator.tabsData.size() && i < homeTabs.getTabCount(); i++) {
            homeTabs.getTabAt(i).setText(Navigator.tabsData.get(i).getTab_name());
        }
    }

    private void setUpSections() {
        String[] titles = getResources().getStringArray(R.array.main_sections);
        // Tabs are added before the listener exists, so the automatic selection of the first tab
        // added does not run showSection.
        for (String title : titles) {
            sectionTabs.addTab(sectionTabs.newTab().setText(title));
        }
        sectionTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showSection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab drops screens stacked over it, returning to the
                // section's own fragment.
                clearCategoryStack();
            }
        });
    }

    /**
     * Home shows the ticket tabs; any other section shows its fragment, made once and kept
     * (hidden) while another section is on screen.
     */
    private void showSection(int section) {
        currentSection = section;
        // Clears stacked bill-payment screens first, so they do not stay over the newly chosen
        // section.
        clearCategoryStack();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hides every existing section fragment except the chosen one; for the home section (0)
        // all of them are hidden.
        for (int i = 1; i < SECTION_TAGS.length; i++) {
            Fragment f = fm.findFragmentByTag(SECTION_TAGS[i]);
            if (f != null && i != section) {
                ft.hide(f);
            }
        }
        if (section == SECTION_HOME) {
            homePager.setVisibility(View.VISIBLE);
            homeTabs.setVisibility(View.VISIBLE);
            sectionFrame.setVisibility(View.GONE);
            setTitle(getString(R.string.app_name));
        } else {
            homePager.setVisibility(View.GONE);
            homeTabs.setVisibility(View.GONE);
            sectionFrame.setVisibility(View.VISIBLE);
            Fragment f = fm.findFragmentByTag(SECTION_TAGS[section]);
            if (f == null) {
                // First visit creates the fragment under its tag, so the next visit finds it and
                // only shows it.
                ft.add(R.id.sectionFrame, newSectionFragment(section), SECTION_TAGS[section]);
            } else {
                ft.show(f);
            }
            setTitle(sectionTabs.getTabAt(section).getText());
        }
        // The transaction is committed asynchronously; the visibility and title changes above take
        // effect at once.
        ft.commit();
    }

    private Fragment newSectionFragment(int section) {
        // Position 5, and any position past the known cases, yields a new MoreFragment.
        switch (section) {
            case 1:
                return BusSelectionFragment.Companion.newInstance();
            case 2:
                return HotelFragment.Companion.newInstance();
            case 3:
                return MobileTopUpFragment.Companion.newInstance();
            case 4:
                return BillPaymentFragment.getInstance(true);
            default:
                return new MoreFragment();
        }
    }

    /** Drops the bill-payment screens stacked over the current section. */
    private void clearCategoryStack() {
        FragmentManager fm = getSupportFragmentManager();
        // Popping with a null name and INCLUSIVE removes every entry; the count check skips the
        // call when nothing is stacked.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Adds a fragment over the container and puts it on the back stack under backStack. */
    public void addFragment(int id, Fragment fragment, String tag, String backStack) {
        // Stacked screens are removed one at a time by onBackPressed or all at once by
        // clearCategoryStack.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.left_to_right, R.anim.right_to_left)
                .add(id, fragment, tag)
                .addToBackStack(backStack)
                .commit();
    }

    /**
     * A bus order interrupted by the login comes back here with its seats' data; it goes on to
     * the seat map once the user is signed in.
     */
    private void continueOrder(Intent intent) {
        // For a guest the flag is left in place and nothing starts; only a signed-in user goes on
        // to the seat map.
        if (intent == null || !intent.getBooleanExtra("fromOrderScreen", false) || !isLoggedIn()) {
            return;
        }
        BusPostData busData = intent.getParcelableExtra("busData");
        if (busData != null) {
            // The flag is removed only when seat data is present, so a later read of the same
            // intent does not open the seat map a second time.
            intent.removeExtra("fromOrderScreen");
            Intent seating = new Intent(this, SeatingBus.class);
            seating.putExtra("busData", busData);
            startActivity(seating);
        }
    }

    private boolean isLoggedIn() {
        // loginType 1, 2 or 3 counts as signed in; the default 0 and any other value are treated
        // as a guest.
        int loginType = Navigator.userInfoPrefs.getInt("loginType", 0);
        return loginType == 1 || loginType == 2 || loginType == 3;
    }

    private void refreshMenu() {
        // Recorded before the rebuild so onResume compares against the state this menu shows.
        menuLoginType = Navigator.userInfoPrefs.getInt("loginType", 0);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.menu_frame, new SlidingMenuFragment(), TAG_MENU)
                .commit();
    }

    /** The side menu's items are handled here once its view exists. */
    private final FragmentManager.FragmentLifecycleCallbacks menuCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v,
                                          @Nullable Bundle savedInstanceState) {
            // Only the side menu's view is wired; every other fragment's view creation is ignored.
            if (f instanceof SlidingMenuFragment) {
                wireMenu(v);
            }
        }
    };

    private void wireMenu(View menu) {
        // Shared by the profile picture and the name; a guest is sent to the login screen instead
        // of the editor.
        View.OnClickListener profile = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoggedIn()) {
                    closeMenu();
                    // Started for a result so a saved profile triggers a data reload and a menu
                    // rebuild in onActivityResult.
                    startActivityForResult(new Intent(MainActivityMaterial.this, EditActivity.class), EDIT_PROFILE);
                } else {
                    openLogin();
                }
            }
        };
        menu.findViewById(R.id.about_pic).setOnClickListener(profile);
        menu.findViewById(R.id.name).setOnClickListener(profile);
        menu.findViewById(R.id.balanceMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSignedIn(BalanceActivity.class);
            }
        });
        menu.findViewById(R.id.menuMyTickets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSignedIn(MyTicketsActivity.class);
            }
        });
        menu.findViewById(R.id.menuBalance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSignedIn(BalanceActivity.class);
            }
        });
        menu.findViewById(R.id.menuRewards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSignedIn(MyRewardsActivity.class);
            }
        });
        menu.findViewById(R.id.menuBus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                addFragment(R.id.categoryRoot, new BusFragment(), "BusFragment", "BusFragment");
            }
        });
        // Merchant payments are offered while the company data's is_payninja_on is "Y".
        View payNinja = menu.findViewById(R.id.menuPayNinja);
        // Visibility is fixed when the menu is wired; a preference change shows only after the
        // menu is rebuilt. A missing value ("") hides the item.
        payNinja.setVisibility(Navigator.isPayNinjaPref.getString("isPayninjaOnOff", "").equalsIgnoreCase("Y")
                ? View.VISIBLE : View.GONE);
        payNinja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSignedIn(PayNinjaMerchantActivity.class);
            }
        });
        menu.findViewById(R.id.menuOffers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                Navigator.openGetOffers(MainActivityMaterial.this);
            }
        });
        View news = menu.findViewById(R.id.menuNews);
        // Only "N" in any case hides the news item; every other value, including empty, shows it.
        news.setVisibility(Navigator.showNews.equalsIgnoreCase("N") ? View.GONE : View.VISIBLE);
        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                Navigator.openNews(MainActivityMaterial.this);
            }
        });
        menu.findViewById(R.id.menuRefer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoggedIn()) {
                    closeMenu();
                    Navigator.openReferYourFriend(MainActivityMaterial.this);
                } else {
                    openLogin();
                }
            }
        });
        menu.findViewById(R.id.menuFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                Navigator.openFeedback(MainActivityMaterial.this);
            }
        });
        menu.findViewById(R.id.menuAbout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                startActivity(new Intent(MainActivityMaterial.this, about_screen.class));
            }
        });
        menu.findViewById(R.id.loginMenuOption).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                // A signed-in user is logged out through Navigator and sent to its login screen; a
                // guest simply opens the login screen.
                if (isLoggedIn()) {
                    Navigator.reportUserInfoToFabric(false);
                    Navigator.revokeFacebookPermissions();
                    Navigator.showLoginScreen(MainActivityMaterial.this);
                } else {
                    openLogin();
                }
            }
        });
    }

    /**
     * Screens that need an account open only for a signed-in user; a guest gets the login screen
     * instead.
     */
    private void openSignedIn(Class<?> screen) {
        if (isLoggedIn()) {
            closeMenu();
            startActivity(new Intent(this, screen));
        } else {
            openLogin();
        }
    }

    private void openLogin() {
        closeMenu();
        startActivity(new Intent(this, LoginActivityMain.class));
    }

    private void closeMenu() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Results of screens the hosted fragments start through this activity (MoreFragment's phone
     * confirmation, request code 101) are handed to the fragments; results of a fragment's own
     * startActivityForResult reach it through super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first so requests a fragment started itself are delivered to that fragment.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_PROFILE) {
            // The saved profile comes back with the user's data; the side menu then shows it.
            if (resultCode == RESULT_OK) {
                Navigator.crawlLatestData(this, new Runnable() {
                    @Override
                    public void run() {
                        refreshMenu();
                    }
                });
            }
            return;
        }
        // Requests started from a fragment carry that fragment's index in the upper 16 bits and
        // were already handled by super; a code of 101 from this activity has those bits clear and
        // goes on to the loop.
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        // Every added fragment receives the result, so each fragment must ignore request codes
        // that are not its own.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each press undoes one layer: open drawer, then the top stacked screen, then a non-home
        // section by selecting the home tab, and only then the default exit.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (currentSection != SECTION_HOME && sectionTabs != null) {
            sectionTabs.getTabAt(SECTION_HOME).select();
        } else {
            super.onBackPressed();
        }
    }
}
