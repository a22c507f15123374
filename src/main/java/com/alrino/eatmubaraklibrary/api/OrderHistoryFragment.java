/*
 * Shows the customer's past orders as a paged list. When the view is created it signs the customer
 * in through AddressApi. The sign-in reply (request code 2) stores the user id in
 * AppState.orderStatus and requests the first page. Each order reply (request code 16) appends
 * parsed OrderData to the shared orders list that OrderAdapter displays, and advances pageOffset
 * by the number received. Scrolling the CustomScrollView to within 50dp of its end requests the
 * next page, gated by hasMorePages, and tapping a row opens OrderDetailFragment for that order.
 */
package com.alrino.eatmubaraklibrary.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.avi.AVLoadingIndicatorView;
import com.alrino.eatmubaraklibrary.model.login.SignInRequest;
import com.alrino.eatmubaraklibrary.model.login.SignInResponse;
import com.alrino.eatmubaraklibrary.model.order.OrderData;
import com.alrino.eatmubaraklibrary.model.order.OrderResponse;
import com.alrino.eatmubaraklibrary.utilities.CustomScrollView;

import java.util.ArrayList;

public class OrderHistoryFragment extends Fragment implements OrderAdapter.OnOrderClickListener, AddressApi.ApiCallback, CustomScrollView.ScrollViewListener {

    private LinearLayout errorLayout;
    private TextView errorText, errorDetailText;
    private OrderAdapter adapter;
    private AVLoadingIndicatorView progressIndicator;
    /**
     * Created once in the constructor and handed to the adapter by reference, so appending here
     * and then calling updateOrders shows the new rows. It outlives view re-creation, as do
     * pageOffset and hasMorePages.
     */
    private ArrayList<OrderData> orders;
    /**
     * pageSize is fixed at 10. pageOffset counts the orders received so far and is the offset of
     * the next request, e.g. 0 at first, then 10 after a full first page.
     */
    private int pageSize, pageOffset;
    /**
     * When false, onScrollChanged may request another page. It starts true so no scroll-triggered
     * request goes out before the first order reply, and onScrollChanged sets it true before each
     * request so repeated scroll events send only one.
     */
    private boolean hasMorePages;
    private AddressApi orderApi;
    private ProgressHud loadingDialog;

    public OrderHistoryFragment() {
        hasMorePages = true;
        pageSize = 10;
        pageOffset = 0;
        orders = new ArrayList<>();
    }

    private void bindViews(View view) {

        errorLayout = (LinearLayout) view.findViewById(R.id.layout_error);
        errorText = (TextView) view.findViewById(R.id.text_error);
        errorDetailText = (TextView) view.findViewById(R.id.text_error_detail);


        CustomScrollView scrollView = (CustomScrollView) view.findViewById(R.id.scrollView);
        progressIndicator = (AVLoadingIndicatorView) view.findViewById(R.id.progress_loading);


        scrollView.setScrollViewListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView orderListRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        orderListRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the RecyclerView scrolls with the enclosing
        // CustomScrollView, whose scroll events drive paging.
        orderListRecyclerView.setNestedScrollingEnabled(false);

        adapter = new OrderAdapter(getActivity(), orders);
        adapter.setOrderClickListener(this);

        orderListRecyclerView.setAdapter(adapter);

        orderApi = new AddressApi();
        orderApi.setListener(this);

        setProgressVisible(false);

        loadingDialog = ProgressHud.create(getActivity())
                .setStyle(ProgressHud.HudStyle.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancelable(false)
                .setLabelStyle(2)
                .setDimAmount(0.5f);
    }

    private void setProgressVisible(boolean visible) {
        if (visible) {
            progressIndicator.show();
        } else {
            progressIndicator.hide();
        }
    }

    /**
     * Sends the sign-in request built from AppState values and shows the blocking dialog. The
     * reply comes back to onResult as a SignInResponse under request code 2, which then asks for
     * the first order page.
     */
    private void signInAndLoad() {
        SignInRequest srRequest = new SignInRequest();
        srRequest.setEmail(AppState.orderType);
        srRequest.setNumber(AppState.customerPhone);
        srRequest.setName(AppState.customerName);
        srRequest.setSocial_platform(AppState.paymentMethod);
        orderApi.signIn(srRequest);
        loadingDialog.show();
    }

    /**
     * Requests the page starting at pageOffset for the user id held in AppState.orderStatus. The
     * OrderResponse arrives in onResult under request code 16.
     */
    public void loadOrders() {
        orderApi.getOrderDetails(AppState.orderStatus,pageOffset, pageSize, AppState.paymentMethod);
        setProgressVisible(true);
    }

    @Override
    public void onOrderClick(int position) {
        // Adds the detail fragment over this one instead of replacing it, so Back returns to the
        // list. The position must be a valid index into orders.
        getFragmentManager().beginTransaction().
                addToBackStack("OrderListFragment").
                add(R.id.frameLayout, OrderDetailFragment.newInstance(orders.get(position))).
                commit();
    }

    @Override
    public void onResult(int requestCode, Object response) {
        // A reply that arrives after the fragment is detached is dropped, and the loading dialog
        // is left as it is.
        if (getActivity() == null)
            return;
        try {
            switch (requestCode) {

                case 2:
                    SignInResponse srResponse = (SignInResponse) response;

                    if (!srResponse.getResponse().getStatus().equalsIgnoreCase("200")) {
                        loadingDialog.dismiss();
                        Toast.makeText(getActivity(), "Some error occurred in user registration.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The user id must be numeric, or parseInt throws and the catch block shows
                    // the generic error.
                    AppState.orderStatus = Integer.parseInt(srResponse.getResponse().getData().getUser().getId());

                    orderApi.getOrderDetails(AppState.orderStatus,pageOffset, pageSize, AppState.paymentMethod);


                    setProgressVisible(false);
                    // Returning here skips the dismiss at the end, so the dialog stays up until
                    // the order reply arrives.
                    return;

                case 16:
                    OrderResponse orderResponse = (OrderResponse) response;

                    if (!orderResponse.getResponse().getStatus().equalsIgnoreCase("200")) {

                        // The empty-state message appears only when nothing has been loaded yet; a
                        // failed later page keeps the rows already shown.
                        if (orders.size() == 0) {
                            errorLayout.setVisibility(View.VISIBLE);
                            errorText.setText("You have no recent orders.");
                            errorDetailText.setVisibility(View.GONE);
                        }
                        setProgressVisible(false);
                        break;
                    }

                    Gson gson = new Gson();
                    JsonElement obj = gson.toJsonTree(orderResponse.getResponse().getData());
                    // A full page (an array of exactly pageSize items) leaves the flag false so
                    // scrolling can fetch the next page. A shorter array or non-array data sets it
                    // true and scroll loading stops. E.g. 10 items keep paging, while 4 items end
                    // it.
                    hasMorePages = false;

                    // Check if more pages are available
                    if (!obj.isJsonArray() || ((JsonArray) obj).size() < pageSize) {
                        hasMorePages = true;
                    }

                    setProgressVisible(true);

                    ArrayList<OrderData> fetchedOrders = new OrderParser().parseOrders(obj);
                    // The offset grows by the count actually parsed, so the next request starts
                    // right after the last order received.
                    pageOffset += fetchedOrders.size();
                    orders.addAll(fetchedOrders);

                    //Adding to view after extraction
                    adapter.updateOrders(orders);
                    // While another page is possible the indicator stays showing; it is hidden
                    // here only once paging has ended.
                    if (!hasMorePages)
                        break;
                    setProgressVisible(false);
                    break;

                case 0:

                    setProgressVisible(false);
                    Toast.makeText(getActivity(), (String) response, Toast.LENGTH_SHORT).show();
                    break;

                default:
                    // Unknown request codes return without dismissing the loading dialog.
                    return;
            }
        } catch (Exception e) {
            setProgressVisible(false);
            Toast.makeText(getActivity(), "Unable to process data.", Toast.LENGTH_SHORT).show();
        }
        // Reached after every case that breaks and after any exception, so the dialog closes
        // whether an order reply succeeds or fails.
        loadingDialog.dismiss();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.eatmubarak_widget_fragment_order_list, container, false);

        WidgetUtils.setTitleBar("My Orders", false);

        bindViews(rootView);

        // Runs on each view creation, so a recreated view signs in again and requests orders from
        // the current pageOffset.
        signInAndLoad();

        return rootView;
    }

    @Override
    public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {

        if (!hasMorePages) {
            // We take the last son in the scrollview
            View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
            // Pixels of content still below the visible area: the last child's bottom minus the
            // scrolled-to bottom edge. E.g. bottom 2000, height 1200 and scrollY 700 give 100px,
            // which at 3 pixels per dp is under the 150px threshold, so a load starts.
            int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                    .getScrollY()));

            // load the next page once the bottom is within 50dp
            if (diff < WidgetUtils.dpToPx(getActivity(), 50)) {
                // Set before the request so the scroll events that follow cannot start a duplicate
                // load; the order reply then decides whether paging resumes.
                hasMorePages = true;
                loadOrders();
            }
        }
    }
}
