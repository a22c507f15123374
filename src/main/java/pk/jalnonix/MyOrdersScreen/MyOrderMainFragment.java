/*
 * Hosts the My Orders screen: it finds a tab strip and a frame container in its layout, handles
 * the toolbar's up button, and hides the soft keyboard on detach. getInstance is the way to create
 * it, because onCreate reads the from-splash flag from the arguments that getInstance puts there.
 * ViewPagerAdapter keeps each page's fragment, title and tab id in three lists kept in step by
 * index. animButtonsIn and animButtonsOut fade the tab strip in and out.
 */
package pk.jalnonix.MyOrdersScreen;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rey.material.widget.SnackBar;

import java.util.ArrayList;
import java.util.List;

import pk.jalnonix.R;

/**
 * Parent fragment of the tabbed <b>My Orders</b> screen.
 */
public class MyOrderMainFragment extends Fragment implements
		View.OnClickListener {

	View viewContainer;
	private TabLayout tabanim_tabs;
	private ViewPagerAdapter viewPagerAdapter;

	private String focusSection;
	int posiition = 0;
	private String wallId;
	private FrameLayout frameLayout;
	private String username;
	// Constants for Tab positions
	private final static int TAB_NEWS_FEED_POSITION = 0;
	private final static int TAB_PROFILE_INFO_POSITION = 1;
	private final static int TAB_COMPANY_POSITION = 2;
	boolean isFromSPlash;
	RelativeLayout rl_searchContainer;

	View errorView;
	private SnackBar snackBar;
	RelativeLayout rl_errorParent;
	TextView tv_title, tv_message;
	ImageView iv_icon;
	Button btn_Retry;
	private Toolbar toolbar;
	private static String IS_FROM = "fromSplash";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Requires arguments to be set, as getInstance does; without them getArguments() is null
		// and this line throws.
		isFromSPlash = getArguments().getBoolean(
				MyTicketsActivity.IS_FROM_SPLASH);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		viewContainer = inflater.inflate(R.layout.frag_order_tab_main_layout,
				container, false);

		getArguments();

		initialization(viewContainer);
		setAdapter();
		addEvent();
		return viewContainer;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clears menu items added by the host or by other fragments, so this screen shows none of
		// its own.
		menu.clear();

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The home id is the toolbar's up arrow, which acts as a back press; the activity check
		// skips this when the fragment is detached.
		if (item.getItemId() == android.R.id.home && getActivity() != null) {
			getActivity().onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void addEvent() {

	}

	private void setAdapter() {

	}

	/**
	 * function to initialize view's components
	 * 
	 * @param view
	 */
	private void initialization(View view) {

		frameLayout = (FrameLayout) view.findViewById(R.id.viewPagerPubPro);
		tabanim_tabs = (TabLayout) view.findViewById(R.id.tabanim_tabs);

	}

	@Override
	public void onDetach() {
		super.onDetach();
		InputMethodManager inputManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard when the fragment leaves, so it does not stay open over the next
		// screen. Uses the activity window's token, as this fragment's view is already detached here.
		inputManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
				.getWindowToken(), 0);
	}

	/**
	 * Tags each tab with the tab id the adapter stores at the same index; the adapter needs at
	 * least as many pages as the strip has tabs.
	 */
	private void setTabsTags(TabLayout tabanim_tabs,
			ViewPagerAdapter viewPagerAdapter) {
		for (int i = 0; i < tabanim_tabs.getTabCount(); i++) {
			tabanim_tabs.getTabAt(i).setTag(viewPagerAdapter.getTab(i));
		}
	}

	/**
	 * ViewPager adapter holding the tab fragments with their titles and tab
	 * ids.
	 */

	static class ViewPagerAdapter extends FragmentPagerAdapter {
		/**
		 * The three lists are filled together by addFrag, so one index refers to the same page in
		 * each.
		 */
		private final List<Fragment> mFragmentList = new ArrayList<Fragment>();
		private final List<String> mFragmentTitleList = new ArrayList<String>();
		private final List<Integer> mFragmentTabList = new ArrayList<Integer>();

		public ViewPagerAdapter(FragmentManager manager) {
			super(manager);
		}

		@Override
		public Fragment getItem(int position) {

			return mFragmentList.get(position);

		}

		@Override
		public int getCount() {

			return mFragmentList.size();

		}

		/**
		 * Example: a first call addFrag(f, "Past", 2) puts f at index 0, so getItem(0) is f,
		 * getPageTitle(0) is "Past" and getTab(0) is 2.
		 */
		public void addFrag(Fragment fragment, String title, int tabNo) {
			mFragmentList.add(fragment);
			mFragmentTitleList.add(title);
			mFragmentTabList.add(tabNo);

		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentTitleList.get(position);
		}

		public int getTab(int position) {
			return mFragmentTabList.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Does not call the superclass, so the pager's default removal of a page leaving range
			// is skipped and only a data-set change is signalled.
			this.notifyDataSetChanged();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			return super.instantiateItem(container, position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return super.isViewFromObject(view, object);
		}

		@Override
		public Parcelable saveState() {
			return super.saveState();
		}

	}

	public AnimatorSet animButtonsIn() {
		AnimatorSet animatorSet = new AnimatorSet();
		// Fades the tab strip from fully transparent to opaque over 300 ms; the overshoot
		// interpolator makes the fade briefly go past its end value before settling. The set is
		// started here and also returned, so the caller can chain or cancel it.
		animatorSet.play(ObjectAnimator.ofFloat(tabanim_tabs, View.ALPHA, 0.0f, 1f));
		animatorSet.setInterpolator(new OvershootInterpolator());
		animatorSet.setDuration(300);
		animatorSet.start();
		return animatorSet;
	}

	public AnimatorSet animButtonsOut() {
		AnimatorSet animatorSet = new AnimatorSet();
		// Starts from the current alpha rather than 1, so stopping a fade-in part way does not
		// make the strip jump.
		animatorSet.play(ObjectAnimator.ofFloat(tabanim_tabs, View.ALPHA,
				tabanim_tabs.getAlpha(), 0f));
		animatorSet.setInterpolator(new OvershootInterpolator());
		animatorSet.setDuration(300);
		animatorSet.start();
		return animatorSet;
	}

	private void setTab(int tabPosition) {
		setTab(tabPosition, true);
	}

	private void setTab(int tabPosition, boolean isAnimated) {
	}

	/**
	 * Stores the flag under the same key that onCreate reads.
	 */
	public static MyOrderMainFragment getInstance(boolean isFromSPlash) {
		MyOrderMainFragment myOrders = new MyOrderMainFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean(MyTicketsActivity.IS_FROM_SPLASH, isFromSPlash);
		myOrders.setArguments(bundle);
		return myOrders;
	}

	/**
	 * Finds the pager's fragment through this fragment's manager; it returns null unless the
	 * pager's adapter was built on that same manager.
	 */
	private Fragment getActiveFragment(ViewPager container, int position) {
		String name = makeFragmentName(container.getId(), position);
		return getFragmentManager().findFragmentByTag(name);
	}

	private static String makeFragmentName(int viewId, int index) {
		// Follows FragmentPagerAdapter's tag format; for example, a view id of 7 and index 1 give
		// "android:switcher:7:1".
		return "android:switcher:" + viewId + ":" + index;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
