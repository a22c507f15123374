/*
 * Builds the menu screen for a restaurant branch. On view creation it clears the cart state in
 * AppState and requests the branch's dish categories. From the reply it keeps only the categories
 * open at the current server time and shows one ViewPager tab per category. BusEvent messages from
 * the registered event bus decide when the cart bar shows, and the bar shows the summed price of
 * the dishes in AppState's per-vendor maps. Tapping the cart opens CartFragment directly when a
 * user id is already stored in AppState.orderStatus; otherwise it signs in first and opens the
 * cart from the sign-in reply.
 */
package com.alrino.eatmubaraklibrary.api;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.category.TypeResponse;
import com.alrino.eatmubaraklibrary.model.login.SignInRequest;
import com.alrino.eatmubaraklibrary.model.login.SignInResponse;
import com.alrino.eatmubaraklibrary.model.order.DishCategoryData;
import com.alrino.eatmubaraklibrary.model.order.DishCategoryResponse;
import com.alrino.eatmubaraklibrary.model.order.Dishes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class OrderMenuFragment extends Fragment implements View.OnClickListener, AddressApi.ApiCallback, CartFragment.CartCallback {


    private ViewPager viewPager;
    private TabLayout tabLayout;
    private EventBus eventRegistry;


    private TypeResponse restaurant;
    private int branchIndex;
    /**
     * Holds the branch details passed by the caller. It must contain a numeric BRANCH_ID, and it
     * is changed in onCreate and onCreateView before being handed to the pager adapter and
     * CartFragment.
     */
    private HashMap<String, String> params;

    private TextView cartItemCountText, amountText;
    private RelativeLayout cartLayout;

    private ArrayList<DishCategoryData> dishCategories;
    /**
     * The argument keys are instance fields with the same values in every instance, so the keys
     * written by newInstance match those read in onCreate.
     */
    private String restaurantKey = "RESTAURANT";
    private String branchIndexKey = "BRANCH_INDEX";
    private String detailKey = "DETAIL";

    private AddressApi orderApi;
    private ProgressHud loadingDialog;

    public static OrderMenuFragment newInstance(TypeResponse model, int branchIndex, HashMap<String, String> param) {
        OrderMenuFragment fragmentFirst = new OrderMenuFragment();

        Bundle args = new Bundle(2);
        args.putSerializable(fragmentFirst.restaurantKey, model);
        args.putInt(fragmentFirst.branchIndexKey, branchIndex);
        args.putSerializable(fragmentFirst.detailKey,param);

        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    public OrderMenuFragment() {
        eventRegistry = com.alrino.eatmubaraklibrary.api.ApiHolder.getClient();
        params = new LinkedHashMap<>();
    }
    /**
     * Passing -1 uses the day of the week from the server clock. A category is kept when the
     * current time falls strictly between its opening and closing times; a window whose opening
     * time is later than its closing time runs past midnight. E.g. for 10:00 PM to 02:00 AM at
     * Tuesday 01:30 AM, Monday's flag is used with the window Monday 22:00 to Tuesday 02:00. At
     * Tuesday 23:00 the window is Tuesday 22:00 to Wednesday 02:00 under Tuesday's flag.
     */
    private ArrayList<DishCategoryData> filterByDay(ArrayList<DishCategoryData> dishes, int dayOfWeek)
    {
        ArrayList<DishCategoryData> result = new ArrayList<>();
        Calendar cal = Calendar.getInstance(Locale.US);
        // Server time, not the device clock, decides both the day and the time of day.
        cal.setTime(ServerClock.getServerTime());
        dayOfWeek = (dayOfWeek == -1) ? cal.get(Calendar.DAY_OF_WEEK) : dayOfWeek;


        for (DishCategoryData ds : dishes) {
            String name = dayFlag(ds, dayOfWeek);
            // The after-midnight part of an overnight window belongs to the previous day, so that
            // day's flag decides it.
            String previousName = dayFlag(ds, dayOfWeek == Calendar.SUNDAY ? Calendar.SATURDAY : dayOfWeek - 1);


            // A category counts only when the flag of the day its window opened on is "1" (case
            // ignored); any other value drops it.
            if(name.equalsIgnoreCase("1") || previousName.equalsIgnoreCase("1")) {
                Date today = cal.getTime();

                // Only the date of the server time is kept, so the open and close strings, which
                // must be 12-hour times with AM/PM to match the parse pattern, are placed on that
                // date.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                String str = format.format(today);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.US);
                try {
                    Date openTime = sdf.parse(str + " "+ds.getAvailableFrom());
                    Date closeTime = sdf.parse(str + " "+ds.getAvailableTill());

                    if(openTime.after(closeTime)) {
                        Calendar calendar = Calendar.getInstance(Locale.US);
                        calendar.setTime(closeTime);
                        calendar.add(Calendar.DATE, 1);
                        closeTime = calendar.getTime();

                        // True only when now is before today's closing time, which is the
                        // after-midnight part of a window that opened yesterday; the window is
                        // then shifted back one day.
                        if(today.before(closeTime) && today.before(sdf.parse(str + " "+ds.getAvailableTill())))
                        {
                            name = previousName;
                            closeTime = sdf.parse(str + " "+ds.getAvailableTill());
                            calendar = Calendar.getInstance(Locale.US);
                            calendar.setTime(openTime);
                            calendar.add(Calendar.DATE, -1);
                            openTime = calendar.getTime();
                        }
                    }
                    // Formatting and then parsing with the minute pattern drops the seconds, so
                    // comparisons are by minute. Because after is strict, the opening minute
                    // itself falls outside the window.
                    Date currentTime = sdf.parse(sdf.format(today));

                    if(name.equalsIgnoreCase("1") && currentTime.after(openTime) && currentTime.before(closeTime))
                    {
                        result.add(ds);
                    }

                } catch (ParseException e) {
                    // A time string that does not match the pattern skips only this category; the
                    // loop goes on.
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Maps a Calendar DAY_OF_WEEK constant to the category's flag for that day. Any other value
     * gives "0", which never matches "1".
     */
    private String dayFlag(DishCategoryData ds, int dayOfWeek)
    {
        String name = "0";
        switch (dayOfWeek)
        {
            case Calendar.SUNDAY:
                name = ds.getSun();
                break;
            case Calendar.MONDAY:
                name = ds.getMon();
                break;
            case Calendar.TUESDAY:
                name = ds.getTues();
                break;
            case Calendar.WEDNESDAY:
                name = ds.getWed();
                break;
            case Calendar.THURSDAY:
                name = ds.getThurs();
                break;
            case Calendar.FRIDAY:
                name = ds.getFri();
                break;
            case Calendar.SATURDAY:
                name = ds.getSat();
                break;
        }
        return name;
    }

    private void bindViews(View view) {
        ImageView btnBack = (ImageView) view.findViewById(R.id.btn_back);
        cartItemCountText = (TextView) view.findViewById(R.id.text_item_cart);
        amountText = (TextView) view.findViewById(R.id.text_amount);
        cartLayout = (RelativeLayout) view.findViewById(R.id.layout_cart);
        tabLayout=(TabLayout) view.findViewById(R.id.tab_layout);
        viewPager=(ViewPager)view.findViewById(R.id.pager);

        TextView titleText = (TextView) view.findViewById(R.id.main_title);
        titleText.setText(restaurant.getName());


        // Moves the cart bar a full screen height down and makes it transparent at once, so it
        // stays hidden until showCart animates it back.
        cartLayout.animate().translationY(view.getResources().getDisplayMetrics().heightPixels).alpha(0.0f)
                .setDuration(0);

        cartLayout.setOnClickListener(this);
        btnBack.setOnClickListener(this);


        loadingDialog = ProgressHud.create(getActivity())
                .setStyle(ProgressHud.HudStyle.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancelable(false)
                .setLabelStyle(2)
                .setDimAmount(0.5f);

        orderApi = new AddressApi();
        orderApi.setListener(this);

        // params must hold a numeric "BRANCH_ID", or parseInt throws. The answer arrives in
        // onResult with request code 20.
        orderApi.getDishCategories(Integer.parseInt(params.get("BRANCH_ID")), AppState.paymentMethod);

        loadingDialog.show();

    }

    /**
     * itemCount must be an integer string: "1" shows "1 item" and e.g. "3" shows "3 items". The
     * total is recomputed when the animation starts, so it reflects the cart at that moment.
     */
    private void showCart(View cartView, String itemCount) {
        if (cartView == null) {
            return;
        }
        cartView.animate().translationY(0.0f).alpha(100.0f)
                .setDuration(150)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        updateTotal();
                        cartView.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(itemCount) == 1) {
                            cartItemCountText.setText("1 item");
                        } else {

                            cartItemCountText.setText(itemCount + " items");
                        }
                    }
                });
    }

    private void setupTabs()
    {
        // A new adapter is built on every call, so onFinished can call this again to rebuild the
        // tabs from the current dishCategories.
        DishCategoryPagerAdapter pagerAdapter = new DishCategoryPagerAdapter(getChildFragmentManager(), dishCategories, params.get("BRANCH_ID"));
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);


        // Each tab created by setupWithViewPager gets a custom view that shows the category name
        // with the icon hidden; index i pairs tab i with category i.
        for(int i=0; i<dishCategories.size();i++) {
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.eatmubarak_widget_layout_tab, null);
            TextView tabText = (TextView) tabView.findViewById(R.id.tab_text);
            tabText.setText(dishCategories.get(i).getName());
            tabText.setGravity(Gravity.CENTER);

            ImageView tabIcon = (ImageView) tabView.findViewById(R.id.tab_icon);
            tabIcon.setVisibility(View.GONE);

            tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }
    private void hideCart(final View cartView) {
        if (cartView == null) {
            return;
        }
        // Slides the bar down by its own height while it fades; it is set to GONE only when the
        // animation ends.
        cartView.animate().translationY(cartView.getHeight()).alpha(0.0f)
                .setDuration(150)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        cartView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Walks every vendor's quantities and looks up the matching dish in dishesByVendor under the
     * same vendor and dish keys, so both maps must hold the same keys. The discount price is used
     * unless it is the exact string "0.0". E.g. quantity 2 at discount 150.0 adds 300.0, while a
     * discount of "0.0" with price 200.0 adds 400.0.
     */
    private void updateTotal() {
        float totalAmount = 0.0f;
        ArrayList<String> keys = new ArrayList<>();
        keys.addAll(AppState.quantitiesByVendor.keySet());
        for (String key : keys) {
            HashMap<String,Integer> dishIds = AppState.quantitiesByVendor.get(key);
            ArrayList<String> dishKeys = new ArrayList<>();
            dishKeys.addAll(dishIds.keySet());
            for (String dishKey : dishKeys) {
                int quan = AppState.quantitiesByVendor.get(key).get(dishKey);
                Dishes dish = AppState.dishesByVendor.get(key).get(dishKey);
                float price = Float.parseFloat(!dish.getDiscountPrice().equalsIgnoreCase("0.0") ? dish.getDiscountPrice() : dish.getPrice());
                // the tax price is parsed but not added to the total
                Float.parseFloat(dish.getTaxPrice());
                float totalPrice = (quan * price);
                totalAmount = totalAmount + totalPrice;
            }
        }
        // The float is printed in Java's default format, e.g. "Rs. 300.0".
        amountText.setText("Rs. " + totalAmount);
    }

    @Override
    public void onFinished() {
        int pos = viewPager.getCurrentItem();

        setupTabs();

        viewPager.setCurrentItem(pos);
    }

    @Override
    public void onResult(int requestCode, Object response) {
        if(getActivity() == null)
            return;
        // unique request key
        try {
            switch (requestCode) {
                case 0:

                    Toast.makeText(getActivity(), (String) response, Toast.LENGTH_SHORT).show();
                    break;

                case 2:

                    SignInResponse srResponse = (SignInResponse) response;
                    // The dialog is dismissed before the status check because the failure path
                    // returns early and skips the dismiss at the end.
                    loadingDialog.dismiss();
                    if (!srResponse.getResponse().getStatus().equalsIgnoreCase("200")) {
                        Toast.makeText(getActivity(), "Some error occurred in user registration.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Storing the user id here lets later cart taps skip sign-in, since onClick
                    // checks orderStatus against 0.
                    AppState.orderStatus = Integer.parseInt(srResponse.getResponse().getData().getUser().getId());

                    CartFragment cart = CartFragment.newInstance(restaurant, branchIndex, params);
                    cart.setCallback(this);
                    // commitAllowingStateLoss lets the transaction go through even if the reply
                    // lands after the activity state was saved.
                    getFragmentManager().beginTransaction().addToBackStack("OrderFragment").add(R.id.frameLayout, cart).commitAllowingStateLoss();
                    break;

                case 20:
                    DishCategoryResponse dishResponse = (DishCategoryResponse) response;
                    if(dishResponse.getResponse().getStatus().equalsIgnoreCase("200"))
                    {
                        Gson gson = new Gson();
                        JsonElement obj = gson.toJsonTree(dishResponse.getResponse().getData());
                        CategoryParser parser = new CategoryParser();
                        parser.parseCategories(obj);
                        // Keeps only the categories open now by server time; if none are open, the
                        // pager gets an empty list.
                        dishCategories = filterByDay(parser.parseCategories(obj), -1);
                        setupTabs();
                    }
                    // A non-200 status leaves the tabs unset, and only the dialog is dismissed.
                    break;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Unable to process data.", Toast.LENGTH_SHORT).show();
            // Logged after the toast; the dismiss below still runs on this path.
            Log.e("OrderMenuFragment", "Request Key"+String.valueOf(requestCode) + "\n"+e.getMessage(), e);
        }
        loadingDialog.dismiss();
    }

    @Subscribe
    public void onVisibilityEvent(BusEvent event) {
        // A null event, or one lacking either the Visibility or the Quantity extra, is ignored.
        if (event == null || event.getExtras().size() <= 0 || !event.getExtras().containsKey("Visibility") || !event.getExtras().containsKey("Quantity")) {
            return;
        }

        String value = event.getExtras().get("Visibility");
        // Only "VISIBLE", in any letter case, shows the cart; every other value hides it.
        if (value.equalsIgnoreCase("VISIBLE")) {
            showCart(cartLayout, event.getExtras().get("Quantity"));
        } else {
            hideCart(cartLayout);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_cart) {

            // Blocks opening the cart while dishesByVendor has no vendor entries.
            if (AppState.dishesByVendor.size() == 0) {
                Toast.makeText(getActivity(), "Select an item.", Toast.LENGTH_SHORT).show();
                return;
            }
            // A non-zero orderStatus holds the user id from an earlier sign-in, so the cart opens
            // without signing in again.
            if (AppState.orderStatus != 0) {
                CartFragment cart = CartFragment.newInstance(restaurant, branchIndex, params);
                cart.setCallback(this);
                getFragmentManager().beginTransaction().addToBackStack("OrderFragment").add(R.id.frameLayout, cart).commitAllowingStateLoss();
                return;
            }

            // Otherwise the user signs in first; the reply under request code 2 stores the id and
            // opens the cart.
            SignInRequest srRequest = new SignInRequest();
            srRequest.setEmail(AppState.orderType);
            srRequest.setNumber(AppState.customerPhone);
            srRequest.setName(AppState.customerName);
            srRequest.setSocial_platform(AppState.paymentMethod);
            orderApi.signIn(srRequest);
            loadingDialog.show();
        } else if (id == R.id.btn_back) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventRegistry.register(this);

        restaurant = (TypeResponse) getArguments().getSerializable(restaurantKey);
        branchIndex = getArguments().getInt(branchIndexKey);
        // The empty map built in the constructor is replaced by the map from the arguments, which
        // the later put and remove calls then change.
        params = (HashMap) getArguments().getSerializable(detailKey);

        params.put("PAY_TYPE", "0");
        onVisibilityEvent(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.eatmubarak_widget_fragment_order_main, container, false);

        WidgetUtils.setTitleBar(restaurant.getName(), false);


        EventBusHolder.getBus().post(new BusEvent("ToolBarGone"));

        // Each new menu view starts with an empty cart. Since updateTotal and onClick read these
        // maps, the total and the empty-cart check both start from nothing.
        AppState.quantitiesByVendor = new LinkedHashMap<>();
        AppState.dishesByVendor = new LinkedHashMap<>();

        // When a delivery address was chosen, its delivery details are removed together with the
        // address id. A map without DELIVERY_ADDRESS_ID is left untouched.
        if(params.containsKey("DELIVERY_ADDRESS_ID"))
        {
            params.remove("DELIVERY_TIME");
            params.remove("DELIVERY_CHARGE");
            params.remove("MIN_ORDER");
            params.remove("DELIVERY_ADDRESS");
            params.remove("DELIVERY_ADDRESS_ID");
        }

        //Binding Layout Views
        bindViews(rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so the bus stops delivering events to this
        // fragment.
        eventRegistry.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
