/*
 * Search screen that turns typed text into a restaurant or cuisine query, shows saved recent
 * searches while the box is empty, and opens a restaurant's menu when a result is clicked. Text
 * changes go through onTextChanged, which either schedules searchRunnable on debounceHandler after
 * a one-second pause or swaps in the history list. The runnable and a history click both call
 * ApiService.getIndividualCategory with the shared query and AppState's city and payment method,
 * and replies come back through onResult, which fills resultsList. bindViews must run before any
 * text arrives, because it creates the handler and the runnable.
 */
package com.alrino.eatmubaraklibrary.api;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.avi.AVLoadingIndicatorView;
import com.alrino.eatmubaraklibrary.model.category.IndividualCategoryResponse;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranchDeliveryRadiuses;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranches;
import com.alrino.eatmubaraklibrary.model.category.TypeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The fragment is its own text watcher, click listener for both list adapters, and API callback,
 * so every one of these paths updates the same views.
 */
public class SearchFragment extends Fragment implements TextWatcher, RestaurantListAdapter.RestaurantClickListener, SearchHistoryAdapter.HistoryClickListener, ApiService.ApiCallback {

    private View rootView;
    /**
     * Holds the last non-empty text that was typed or set; searchRunnable and onHistoryClick send
     * it with the request.
     */
    private String query = "";
    /**
     * Together with searchRunnable, this forms the debounce; each removeCallbacks call cancels a
     * search that was posted but has not started yet.
     */
    private Handler debounceHandler;
    private Runnable searchRunnable;
    private ApiService searchPresenter;
    private TextView recentLabel;

    private EditText searchInput;
    private TextView headingText, detailText;
    private AVLoadingIndicatorView loginProgress, searchProgress;
    private RecyclerView resultsList;
    private LinearLayout errorLayout;

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence c, int i, int i2, int i3) {
        // Non-empty text restarts the one-second wait. For example, typing "piz" and then "pizz"
        // within a second cancels the first post, so only "pizz" is sent.
        if (!c.toString().equalsIgnoreCase("")) {
            debounceHandler.removeCallbacks(searchRunnable);
            query = c.toString();
            debounceHandler.postDelayed(searchRunnable, 1000);
        } else {
            // Cleared text cancels any pending search, then shows the saved history, or the error
            // layout when there is no history.
            debounceHandler.removeCallbacks(searchRunnable);
            showLoading(false);
            LinkedHashMap<String, String> searchHistory = WidgetUtils.loadSearchHistory(getActivity());
            if (searchHistory.size() > 0) {
                recentLabel.setVisibility(View.VISIBLE);
                SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter(getActivity(), searchHistory);
                historyAdapter.setListener(this);
                resultsList.setAdapter(historyAdapter);
                errorLayout.setVisibility(View.GONE);
            } else {
                resultsList.setAdapter(null);
                errorLayout.setVisibility(View.VISIBLE);
                recentLabel.setVisibility(View.GONE);
                showLoading(false);
                // This must come after showLoading(false), because that call makes the heading
                // visible again.
                headingText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.eatmubarak_widget_fragment_search, container, false);
        WidgetUtils.setTitleBar("Search By Restaurant or Cuisine", false);
        searchPresenter = new ApiService();
        searchPresenter.setListener(this);
        // rootView must be assigned first, because showRecentSearches looks up the list inside it.
        bindViews(rootView);
        return rootView;
    }

    private void bindViews(View rootView) {
        searchInput = (EditText) rootView.findViewById(R.id.text_search);
        loginProgress = (AVLoadingIndicatorView) rootView.findViewById(R.id.login_progress);
        searchProgress = (AVLoadingIndicatorView) rootView.findViewById(R.id.progress_search);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.layout_error);
        headingText = (TextView) rootView.findViewById(R.id.text_heading);
        detailText = (TextView) rootView.findViewById(R.id.text_detail);
        recentLabel = (TextView) rootView.findViewById(R.id.text_recent);
        searchInput.addTextChangedListener(this);

        loginProgress.hide();
        searchProgress.hide();

        // resultsList is assigned inside showRecentSearches, so this call must come before
        // searchRunnable or any callback uses the list.
        showRecentSearches();
        // Focus and the soft keyboard are requested 100 ms later. The fragment must still be
        // attached then, because getContext() is used directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchInput.setFocusableInTouchMode(true);
                searchInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

        debounceHandler = new Handler();
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                // The list and the recent label are cleared before the request, so earlier rows do
                // not remain under the spinner.
                resultsList.setAdapter(null);
                recentLabel.setVisibility(View.GONE);
                searchPresenter.getIndividualCategory(query, AppState.cityId, AppState.paymentMethod);
                showLoading(true);
            }
        };
    }

    private void showRecentSearches() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        resultsList = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        resultsList.setLayoutManager(layoutManager);
        LinkedHashMap<String, String> searchHistory = WidgetUtils.loadSearchHistory(getActivity());
        if (searchHistory.size() > 0) {
            SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter(getActivity(), searchHistory);
            historyAdapter.setListener(this);
            resultsList.setAdapter(historyAdapter);
        } else {
            recentLabel.setVisibility(View.GONE);
            showLoading(false);
            // The heading is hidden after showLoading(false), which would otherwise leave it
            // visible.
            headingText.setVisibility(View.GONE);
        }
    }

    /**
     * Any existing history entry with this name is removed before the name is saved again with the
     * given logo.
     */
    private void saveRecentSearch(String name, String logo) {
        WidgetUtils.hideKeyboard(getActivity());
        if (WidgetUtils.loadSearchHistory(getActivity()).containsKey(name)) {
            WidgetUtils.removeSearchHistory(getActivity(), name);
        }
        WidgetUtils.saveSearchHistory(getActivity(), name, logo);
    }

    private void showLoading(boolean show) {
        // Callbacks can arrive after the fragment is detached, and getResources() below needs an
        // attached activity.
        if (getActivity() == null) {
            return;
        }
        final int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // The error layout is the idle state: it is gone while loading and visible otherwise, and
        // its alpha is animated to match.
        errorLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        errorLayout.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        if (show) {
            loginProgress.show();
            searchProgress.show();
        } else {
            loginProgress.hide();
            searchProgress.hide();
        }
        // The heading becomes visible in both states; callers that want it hidden must set GONE
        // after this call.
        headingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHistoryClick(int position) {
        debounceHandler.removeCallbacks(searchRunnable);
        // position indexes the history keys in map iteration order, so it has to match the order
        // the SearchHistoryAdapter was built with.
        LinkedHashMap<String, String> resultValue = WidgetUtils.loadSearchHistory(getActivity());
        ArrayList<String> keys = new ArrayList<String>();
        keys.addAll(resultValue.keySet());
        showLoading(true);
        recentLabel.setVisibility(View.GONE);
        resultsList.setAdapter(null);
        // setText fires onTextChanged, which stores the key in query and posts searchRunnable. The
        // removeCallbacks below cancels that post, so the request is sent once, right away, with
        // the clicked key.
        searchInput.setText(keys.get(position));
        searchInput.setSelection(keys.get(position).length());
        debounceHandler.removeCallbacks(searchRunnable);
        searchPresenter.getIndividualCategory(query, AppState.cityId, AppState.paymentMethod);
    }

    @Override
    public void onResult(int method, Object responseObj) {
        // Results that arrive while the fragment is detached are dropped.
        if (getActivity() != null) {
            switch (method) {
                // Method 11 carries an IndividualCategoryResponse and its status string picks the
                // branch; any other status leaves the screen as it is.
                case 11:
                    try {
                        IndividualCategoryResponse categoryResponse = (IndividualCategoryResponse) responseObj;
                        if (categoryResponse.getResponse().getStatus().equalsIgnoreCase("200")) {
                            Gson gson = new Gson();
                            // The response data is turned into a Gson tree, which
                            // TypeResponseParser then reads into the TypeResponse list.
                            JsonElement jsonElement = gson.toJsonTree(categoryResponse.getResponse().getData());
                            ArrayList<TypeResponse> items = new TypeResponseParser().parseTypeResponsesAllowingSeen(jsonElement);
                            RestaurantListAdapter menuAdapter = new RestaurantListAdapter(getActivity(), items);
                            menuAdapter.setListener(this);
                            resultsList.setAdapter(menuAdapter);
                            showLoading(false);
                            // This is set after showLoading(false), which makes the error layout
                            // visible again.
                            errorLayout.setVisibility(View.GONE);
                        } else if (categoryResponse.getResponse().getStatus().equalsIgnoreCase("500")) {
                            showLoading(false);
                            // A "500" status shows an empty result list instead of the error
                            // layout.
                            RestaurantListAdapter menuAdapter = new RestaurantListAdapter(getActivity(), new ArrayList<TypeResponse>());
                            menuAdapter.setListener(this);
                            resultsList.setAdapter(menuAdapter);
                        }

                    } catch (Exception e) {
                        // Any failure while handling the response, such as a failed cast or a null
                        // in the response chain, shows a toast and stops the spinner.
                        Toast.makeText(getActivity(), "Unable to process data.", Toast.LENGTH_SHORT).show();
                        showLoading(false);
                    }
                    break;
                // Method 0 carries a message string that is shown as a toast; any other method
                // value is ignored.
                case 0:
                    try {
                        Toast.makeText(getActivity(), (String) responseObj, Toast.LENGTH_SHORT).show();
                        showLoading(false);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Unable to process data.", Toast.LENGTH_SHORT).show();
                        showLoading(false);
                    }
                    break;
            }
        }
    }

    @Override
    public void onRestaurantClick(TypeResponse product, int position) {
        saveRecentSearch(product.getName(), product.getThumbLogoUrl());
        // position is used both to pick the branch and as the BRANCH_INDEX value.
        RestaurantBranches restaurantBranch = product.getRestaurantBranches().get(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("LAT", restaurantBranch.getLat());
        params.put("LNG", restaurantBranch.getLng());
        params.put("DISTANCE", product.getDistance());
        params.put("BRANCH_ID", restaurantBranch.getId());
        params.put("RESTAURANT_ID", product.getId());
        params.put("BRANCH_INDEX", String.valueOf(position));
        ArrayList<RestaurantBranchDeliveryRadiuses> radiuses = restaurantBranch.getRestaurantBranchDeliveryRadiuses();
        radiuses = WidgetUtils.sortByRadius(radiuses);
        // The branch's lat and lng must be numeric strings, or parseDouble throws; the distance is
        // measured from AppState's latitude and longitude.
        Double distance = WidgetUtils.haversineDistance(AppState.latitude, AppState.longitude, Double.parseDouble(restaurantBranch.getLat()), Double.parseDouble(restaurantBranch.getLng()));
        // The first band, in the order sortByRadius returns, whose radius exceeds the distance
        // sets the delivery time, charge and minimum order. For example, radii 3, 5 and 8 with a
        // distance of 4.2 pick the 5 band. If no band exceeds the distance, those three keys are
        // left out.
        for (RestaurantBranchDeliveryRadiuses radius : radiuses) {
            if (Double.parseDouble(radius.getRadius()) > distance) {
                params.put("DELIVERY_TIME", radius.getMaxDeliveryTime());
                params.put("DELIVERY_CHARGE", radius.getDeliveryCharges());
                params.put("MIN_ORDER", radius.getMinOrder());
                break;
            }
        }
        // The menu fragment is added over this one in frameLayout and kept on the back stack under
        // "SearchFragment". commitAllowingStateLoss lets the commit go through even after state
        // has been saved.
        getFragmentManager().beginTransaction().addToBackStack("SearchFragment").add(R.id.frameLayout, OrderMenuFragment.newInstance(product, position, params)).commitAllowingStateLoss();
    }
}
