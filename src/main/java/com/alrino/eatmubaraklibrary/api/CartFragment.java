/*
 * Runs the checkout screen for the cart held in AppState. It lists the items and works out
 * subtotal, tax, delivery charge, promo discount and grand total. It collects the pick-up or
 * delivery time, the address and the payment choice, then submits the order through ApiService.
 * onCreate reads the restaurant, branch index and order parameter map from the arguments, and
 * onCreateView builds the ApiService and binds the views; every server and payment reply returns
 * through onResult, keyed by request code. The displayed TextViews also hold state: placeOrder and
 * the payment steps read totals and the chosen time back from them, so updateTotals must run after
 * any change to items, delivery charge or discount. Non-cash orders are placed first, then paid
 * through a mobile number dialog and the matching client, and confirmed with the server before the
 * host activity finishes with the order details.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.SimSimCustomerInfoResponse;
import com.alrino.eatmubaraklibrary.model.SimSimPaymentResponse;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranchTimings;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranches;
import com.alrino.eatmubaraklibrary.model.category.TypeResponse;
import com.alrino.eatmubaraklibrary.model.order.ConfirmOrderResponse;
import com.alrino.eatmubaraklibrary.model.order.DishOptions;
import com.alrino.eatmubaraklibrary.model.order.DishSubOptions;
import com.alrino.eatmubaraklibrary.model.order.Dishes;
import com.alrino.eatmubaraklibrary.model.order.OrderRequest;
import com.alrino.eatmubaraklibrary.model.order.PlaceOrderResponse;
import com.alrino.eatmubaraklibrary.model.order.PromoDetailResponse;
import com.alrino.eatmubaraklibrary.model.order.PromoUseResponse;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Implements the listeners for its own clicks and touches, cart adapter changes, API and payment
 * replies, and the address list closing, so each of those events lands in one of the methods
 * below.
 */
public class CartFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, CartAdapter.Listener, ApiService.ResponseListener, EasypaisaPaymentClient.ResultListener, JazzCashPayment.PaymentListener, AddressListFragment.OnAddressListCloseListener {
    // One minute in milliseconds.
    private static final long MINUTES = 60 * 1000L;
    // Sim Sim merchant id; set the real value before use.
    private static final int SIM_SIM_MERCHANT_ID = 0;

    private RecyclerView recyclerView;
    private ImageView cashIcon;
    private ImageView jazzCashIcon;
    private ImageView easyPaisaIcon;
    private ImageView simSimIcon;
    private ImageView otherIcon;
    private EditText promoInput;
    private TextView subTotalText;
    private TextView taxText;
    private TextView grandTotalText;
    private TextView addressText;
    private TextView deliveryChargeText;
    private TextView discountText;
    private TextView paymentText;
    private Button selectAddressButton;
    private RelativeLayout discountLayout;
    private TextView deliveryTimeText;
    /**
     * Maps the selected payment index (0 cash, 1 to 3 the mobile options) to the payment code sent
     * with the order; it is filled in onCreate.
     */
    private LinkedHashMap<Integer, String> paymentTypes;
    /**
     * Index of the selected payment option, set only by the payment icon clicks; handlePlaceOrder
     * and showWalletNumberDialog branch on it to choose the payment flow after the order is
     * placed.
     */
    private int paymentType;
    /**
     * Order details passed in through the arguments and handed to AddressListFragment; keys read
     * here include PAY_TYPE, BRANCH_ID, RESTAURANT_ID, MIN_ORDER and the delivery address, address
     * id, charge and time entries. The constructor's empty map is replaced in onCreate.
     */
    private HashMap<String, String> orderParams;
    /**
     * Promo reply currently reflected in the discount text, or null; when set, confirmOrder marks
     * the promo as used before placing the order, and placeOrder sends its code.
     */
    private PromoDetailResponse appliedPromo;
    private TypeResponse restaurant;
    private int branchIndex;
    /**
     * Tax rate as numeric text, parsed by bindViews and updateTotals and sent unchanged with the
     * order.
     */
    private String taxPercent;
    /**
     * Id from the place-order reply; empty until then, and passed to every payment, confirmation
     * and failure log call.
     */
    private String orderId;
    /**
     * Argument bundle keys; they are instance fields set by the constructor, so newInstance reads
     * them from the new fragment and onCreate reads the same values back.
     */
    private String restaurantArgKey;
    private String branchIndexArgKey;
    private String detailArgKey;
    /**
     * International form of the number entered for payment type 2, kept between the customer info
     * request and the OTP submit, and cleared after a submit or cancel.
     */
    private String pendingWalletNumber;
    /**
     * Sends all server requests; created in onCreateView with this fragment as its listener.
     */
    private ApiService orderPresenter;
    /**
     * Blocking progress overlay shown during requests; each reply branch that ends a flow
     * dismisses it, while successful intermediate replies leave it up for the next request.
     */
    private ProgressHud loader;
    private CartCallback callback;
    private TextView instructionsText;


    /**
     * Builds the fragment with the restaurant, the index of the chosen branch in
     * restaurant.getRestaurantBranches() and the order parameter map; the map must hold PAY_TYPE,
     * because bindViews reads that entry without a null check.
     */
    public static CartFragment newInstance(TypeResponse restaurant, int branchIndex, HashMap<String, String> detail){
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putSerializable(fragment.restaurantArgKey, restaurant);
        args.putInt(fragment.branchIndexArgKey, branchIndex);
        args.putSerializable(fragment.detailArgKey, detail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Defaults before the arguments are read; the keys set here are also the ones newInstance uses
     * when writing the bundle.
     */
    public CartFragment(){
        paymentType = 0;
        paymentTypes = new LinkedHashMap<>();
        restaurantArgKey = "RESTAURANT";
        branchIndexArgKey = "BRANCH_INDEX";
        detailArgKey = "DETAIL";
        branchIndex = 0;
        orderId = "";
        orderParams = new LinkedHashMap<>();
        pendingWalletNumber = "";
    }

    /**
     * Wires the views, decides which payment controls appear and restores the earlier payment
     * choice. It relies on restaurant, branchIndex, orderParams and taxPercent having been set by
     * onCreate, which runs before onCreateView.
     */
    private void bindViews(View v){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // A new adapter reports quantity changes and removals back through onItemUpdated and
        // onItemRemoved.
        CartAdapter adapter = new CartAdapter(getActivity());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        cashIcon = v.findViewById(R.id.btn_cash);
        jazzCashIcon = v.findViewById(R.id.btn_jazz_cash);
        easyPaisaIcon = v.findViewById(R.id.btn_easy_paisa);
        simSimIcon = v.findViewById(R.id.btn_sim_sim);
        otherIcon = v.findViewById(R.id.btn_other);

        RelativeLayout taxLayout = v.findViewById(R.id.layout_tax);
        TextView nameText = v.findViewById(R.id.text_name);
        TextView contactText = v.findViewById(R.id.text_contact);
        RelativeLayout selectAddressLayout = v.findViewById(R.id.layout_select_address);
        addressText = v.findViewById(R.id.text_address);
        subTotalText = v.findViewById(R.id.text_sub_total);
        taxText = v.findViewById(R.id.text_tax);
        TextView taxPercentText = v.findViewById(R.id.text_tax_percent);
        RelativeLayout deliveryChargeLayout = v.findViewById(R.id.layout_delivery_charge);
        deliveryChargeText = v.findViewById(R.id.text_delivery_charge);
        grandTotalText = v.findViewById(R.id.text_grand_total);
        instructionsText = v.findViewById(R.id.text_instructions);
        paymentText = v.findViewById(R.id.text_payment);
        Button placeOrderButton = v.findViewById(R.id.btn_place_order);
        Button applyPromoButton = v.findViewById(R.id.btn_apply_promo);
        selectAddressButton = v.findViewById(R.id.btn_select_address);
        promoInput = v.findViewById(R.id.text_promo);
        discountText = v.findViewById(R.id.text_discount);
        discountLayout = v.findViewById(R.id.layout_discount);
        deliveryTimeText = v.findViewById(R.id.text_delivery_time);
        TextView deliveryHeading = v.findViewById(R.id.text_delivery_heading);
        TextView detailHeading = v.findViewById(R.id.text_detail_heading);
        ImageView paymentSourceIcon = v.findViewById(R.id.image_payment_source);
        TextView paymentSourceText = v.findViewById(R.id.text_payment_source);


        // When PaymentStore has a payment source for AppState.cartCount, the selection row is
        // replaced by that source's name and icon, but only when AppState.itemCount is 0;
        // otherwise neither layout is changed and no payment icon gets a click listener.
        if(PaymentStore.paymentSourceIcons.containsKey(AppState.cartCount)){
            if(AppState.itemCount == 0){
                showPaymentLayout(v);
                paymentSourceText.setText(PaymentStore.paymentSourceNames.get(AppState.cartCount));
                paymentSourceIcon.setImageResource(PaymentStore.paymentSourceIcons.get(AppState.cartCount));
            }
        }else {
            // Branch pay type "1" shows the fixed payment layout in place of the selectable icons;
            // any other value makes the three mobile payment icons clickable.
            if (restaurant.getRestaurantBranches().get(branchIndex).getPayType().equalsIgnoreCase("1")) {
                showPaymentLayout(v);
            } else {
                jazzCashIcon.setOnClickListener(this);
                easyPaisaIcon.setOnClickListener(this);
                simSimIcon.setOnClickListener(this);

                // Pay type "2" removes cash: the cash icon and its separator are hidden and the
                // weight sum becomes 3 so the three remaining icons share the row. A stored cash
                // choice is switched to payment type 1 so the restore step below does not pick the
                // hidden option.
                if (restaurant.getRestaurantBranches().get(branchIndex).getPayType().equalsIgnoreCase("2")) {
                    View view = v.findViewById(R.id.separator_cash);
                    LinearLayout paymentLayout = v.findViewById(R.id.layout_payment_mode);
                    paymentLayout.setWeightSum(3);
                    view.setVisibility(View.GONE);
                    cashIcon.setVisibility(View.GONE);

                    if (orderParams.get("PAY_TYPE").equalsIgnoreCase("0")) {
                        orderParams.put("PAY_TYPE", "1");
                    }
                } else {
                    // Other pay types also allow cash.
                    cashIcon.setOnClickListener(this);
                }

            }
        }

        // The CUSTOMER role is take-away: headings and button text switch to pick-up wording, and
        // the address and delivery charge rows are hidden, matching placeOrder, which sends
        // PICK-UP with zero charges for this role.
        if(AppState.userRole.equalsIgnoreCase("CUSTOMER")){
            detailHeading.setText("YOUR DETAILS");
            placeOrderButton.setText("Place Take-Away Order");
            deliveryHeading.setText("PICK-UP TIME");
            deliveryTimeText.setText("Select pick-up time");
            selectAddressLayout.setVisibility(View.GONE);
            deliveryChargeLayout.setVisibility(View.GONE);
        }else{
            // For other roles, an address already in orderParams is shown with its charge, and the
            // address button turns into Change.
            if(orderParams.containsKey("DELIVERY_ADDRESS_ID")){
                selectAddressButton.setText("Change");
                addressText.setText(orderParams.get("DELIVERY_ADDRESS"));
                deliveryChargeText.setText(orderParams.get("DELIVERY_CHARGE"));
            }
        }

        // Pre-order-only branches start with the delivery prompt text, which onClick checks for
        // before allowing an order.
        if(restaurant.getRestaurantBranches().get(branchIndex).getIsPreOrderOnly().equalsIgnoreCase("1")){
            deliveryTimeText.setText("Select delivery time");
        }

        // Only when the branch is not ASAP-only can the time row open the picker; otherwise the
        // picker arrow is hidden and the time text keeps whatever the layout sets.
        if(restaurant.getRestaurantBranches().get(branchIndex).getIsAsapOnly().equalsIgnoreCase("0")){
            RelativeLayout deliveryTimeLayout = v.findViewById(R.id.layout_delivery_time);
            deliveryTimeLayout.setOnClickListener(this);
        }else{
            ImageView btnSelectDeliveryTime = v.findViewById(R.id.btn_select_delivery);
            btnSelectDeliveryTime.setVisibility(View.GONE);

        }

        // The discount text starts at 0 because updateTotals parses it as a number and
        // onItemUpdated treats "0" as meaning no promo.
        discountText.setText("0");
        nameText.setText(AppState.customerName);
        contactText.setText(AppState.customerPhone);
        taxPercentText.setText("Tax ("+taxPercent+"%)");

        // A zero tax rate hides the tax row; taxPercent must be numeric text, or parsing throws
        // here.
        if(Float.valueOf(Float.parseFloat(taxPercent)) == 0){
            taxLayout.setVisibility(View.GONE);
        }
        // First totals are computed before any listener is attached.
        updateTotals();

        placeOrderButton.setOnClickListener(this);
        applyPromoButton.setOnClickListener(this);
        selectAddressButton.setOnClickListener(this);
        // The touch listeners only animate the press; onTouch returns false, so the click
        // listeners still fire.
        selectAddressButton.setOnTouchListener(this);
        applyPromoButton.setOnTouchListener(this);

        // Restores the saved payment choice by simulating a click, which runs onClick and sets
        // paymentType and the highlight. On an icon with no click listener attached, performClick
        // runs nothing, and paymentType stays 0.
        if(orderParams.get("PAY_TYPE").equalsIgnoreCase("0")){
            cashIcon.performClick();
        }else if(orderParams.get("PAY_TYPE").equalsIgnoreCase("1")){
            jazzCashIcon.performClick();
        }else if(orderParams.get("PAY_TYPE").equalsIgnoreCase("2")){
            simSimIcon.performClick();
        }else if(orderParams.get("PAY_TYPE").equalsIgnoreCase("3")){
            easyPaisaIcon.performClick();
        }
    }

    /**
     * The callback is told after each quantity change; it stays null until set, and onItemUpdated
     * checks for that.
     */
    public void setCallback(CartCallback callback){
        this.callback = callback;
    }

    /**
     * Handles the submitOrder reply. On status 200 the order id is kept. Cash orders and orders
     * with a PaymentStore payment source finish at once through onOrderPlaced, while payment types
     * 1 to 3 open the number dialog to start payment. Any other status shows the server message
     * and leaves the cart open.
     */
    private void handlePlaceOrder(PlaceOrderResponse response){

        if(response.getResponse().getStatus().equalsIgnoreCase("200")) {
            if ((paymentType == 0) || PaymentStore.paymentSourceTypes.containsKey(AppState.cartCount)){
                orderId = response.getResponse().getData().getOrderId();
                onOrderPlaced();
            }else{
                orderId = response.getResponse().getData().getOrderId();
                DecimalFormat df = new DecimalFormat("0.00");
                String amount = df.format(Float.parseFloat(grandTotalText.getText().toString()));

                if(paymentType == 1 || paymentType == 2 || paymentType == 3) {
                    showWalletNumberDialog(orderId);
                }
            }
        }else{
            Toast.makeText(getActivity(), response.getResponse().getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Applies a promo detail reply. The promo must fit orderParams' RESTAURANT_ID: a non-empty
     * restaurant id list is an allow list, and only when it is empty is the excluded id list
     * checked as a deny list. The subtotal must then reach the promo minimum.
     */
    private void applyPromo(PromoDetailResponse response){
        if(response.getResponse().getStatus().equalsIgnoreCase("200")){
            int minPromoOrderAmount = Integer.parseInt(response.getResponse().getData().getMin_order_amount());
            Float amount = Float.parseFloat(subTotalText.getText().toString());

            if(!TextUtils.isEmpty(response.getResponse().getData().getRestId())){
                // Ids are compared as exact strings after splitting on commas.
                ArrayList<String> promoRestIds = splitCommaList(response.getResponse().getData().getRestId());
                if(!promoRestIds.contains(orderParams.get("RESTAURANT_ID"))){
                    showErrorDialog("Promo not applicable on this restaurant");
                    return;
                }
            }else if(!TextUtils.isEmpty(response.getResponse().getData().getExcluded_restIds())){
                ArrayList<String> promoExcludedRestIds = splitCommaList(response.getResponse().getData().getExcluded_restIds());
                if(promoExcludedRestIds.contains(orderParams.get("RESTAURANT_ID"))){
                    showErrorDialog("Promo not applicable on this restaurant");
                    return;
                }
            }

            // Example: a minimum of 500 with a subtotal of 450.0 shows the minimum order message
            // and leaves no promo applied.
            if(minPromoOrderAmount > amount) {
                showErrorDialog("Minimum order amount to use this promo is Rs. " + String.valueOf(minPromoOrderAmount));
            }else{
                Float promoDiscount;

                // A positive flat discount price is used as is; otherwise the discount is a
                // percentage of the subtotal, capped at the maximum. Example: 10 percent of 1500.0
                // is 150.0, and with a maximum of 100 the discount text becomes 100.0.
                if(Float.parseFloat(response.getResponse().getData().getDiscount_price()) > 0){
                    discountText.setText(response.getResponse().getData().getDiscount_price());
                }else{
                    promoDiscount = Float.parseFloat(response.getResponse().getData().getDiscount_percent())*amount/100;
                    if(promoDiscount > Float.parseFloat(response.getResponse().getData().getMax_discount_amount())){
                        promoDiscount = Float.parseFloat(response.getResponse().getData().getMax_discount_amount());
                        discountText.setText(String.valueOf(promoDiscount));
                    }else{
                        discountText.setText(String.valueOf(promoDiscount));
                    }
                }

                // Totals are recomputed from the new discount text, and only then is appliedPromo
                // recorded.
                updateTotals();
                discountLayout.setVisibility(View.VISIBLE);
                appliedPromo = response;
            }
        }else{
            // The loader was already dismissed by onResult before this call, so only the message
            // is shown.
            Toast.makeText(getActivity(), response.getResponse().getData().getDetails(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reply to usePromo, which confirmOrder sends before the order itself. A rejected code clears
     * the promo, restores the totals and stops with the loader dismissed; an accepted code goes on
     * to placeOrder with the loader still showing.
     */
    private void handlePromoUse(PromoUseResponse response){
         if(!response.getResponse().getStatus().equalsIgnoreCase("200")){
             discountText.setText("0");
             promoInput.setText("");
             discountLayout.setVisibility(View.GONE);
             updateTotals();
             appliedPromo = null;
             loader.dismiss();
             Toast.makeText(getActivity(), "Code already used.", Toast.LENGTH_LONG).show();
         }else{
             placeOrder();
         }
    }

    /**
     * Shows the fixed payment layout and hides the selectable payment icons.
     */
    private void showPaymentLayout(View v){
        LinearLayout paymentLayout = v.findViewById(R.id.layout_payment);
        LinearLayout paymentTypeLayout = v.findViewById(R.id.layout_payment_type);
        paymentLayout.setVisibility(View.VISIBLE);
        paymentTypeLayout.setVisibility(View.GONE);
    }

    /**
     * Recomputes an applied promo after the cart changes. Only the minimum amount is checked
     * again, not the restaurant lists. Below the minimum the promo is dropped entirely. Otherwise
     * a percentage discount is recalculated from the new subtotal, and a flat discount is set
     * again unchanged.
     */
    private void revalidatePromo(PromoDetailResponse response){
        int minPromoOrderAmount = Integer.parseInt(response.getResponse().getData().getMin_order_amount());
        Float amount = Float.parseFloat(subTotalText.getText().toString());
        if(minPromoOrderAmount > amount){
            promoInput.setText("");
            discountText.setText("0");
            discountLayout.setVisibility(View.GONE);
            updateTotals();
            appliedPromo = null;
        }else{
            Float promoDiscount;

            if(Float.parseFloat(response.getResponse().getData().getDiscount_price()) > 0){
                discountText.setText(response.getResponse().getData().getDiscount_price());
            }else{
                promoDiscount = Float.parseFloat(response.getResponse().getData().getDiscount_percent())*amount/100;
                if(promoDiscount > Float.parseFloat(response.getResponse().getData().getMax_discount_amount())){
                    promoDiscount = Float.parseFloat(response.getResponse().getData().getMax_discount_amount());
                    discountText.setText(String.valueOf(promoDiscount));
                }else{
                    discountText.setText(String.valueOf(promoDiscount));
                }
            }

            updateTotals();
        }
    }

    /**
     * One-button dialog for validation and hours messages; nothing follows the dismissal, so
     * callers stop their own flow after calling it.
     */
    private void showErrorDialog(String message){
        final ColorDialog dialog = new ColorDialog(getActivity());
        dialog.setBackgroundColor(Color.WHITE);
        dialog.setTitleColor(Color.BLACK);
        dialog.setMessageColor(Color.BLACK);
        dialog.setTitle("Oops!");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new ColorDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(ColorDialog colorDialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Splits on commas without trimming; an input with no comma gives a single element.
     */
    private ArrayList<String> splitCommaList(String input){
        String[] words = input.split(",");
        return new ArrayList<>(Arrays.asList(words));
    }

    /**
     * Checks server time against the branch's two daily windows for today and shows the hours
     * dialog when outside them. It uses the timing row whose days value equals Calendar
     * DAY_OF_WEEK (Sunday 1 to Saturday 7), falling back to the first row. Each timing string must
     * parse as hh:mm a after the date.
     */
    private boolean isWithinOrderingHours(){
        RestaurantBranches branches = restaurant.getRestaurantBranches().get(branchIndex);
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTime(ServerClock.getServerTime());
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        Date currentDate = calendar.getTime();
        RestaurantBranchTimings dayTimings = branches.getRestaurantBranchTimings().get(0);

        for(RestaurantBranchTimings temp : branches.getRestaurantBranchTimings()){
            if(temp.getDays().equalsIgnoreCase(String.valueOf(day))){
                dayTimings = temp;
                break;
            }
        }

        // Each window edge is built by joining today's date with the timing text.
        String date = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(currentDate);
        SimpleDateFormat parser = new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.US);
        try{
            Date openFirst = parser.parse(date+" "+dayTimings.getOpeningHour());
            Date closeFirst = parser.parse(date+" "+dayTimings.getClosingHour());
            Date openSecond = parser.parse(date+" "+dayTimings.getDinnerOpeningHour());
            Date closeSecond = parser.parse(date+" "+dayTimings.getDinnerClosingHour());

            // Dinner shift runs past midnight.
            if(openSecond.after(closeSecond)){
                // Example: dinner from 7:00 PM to 2:00 AM. Closing first moves to 2:00 AM
                // tomorrow. If now is still before 2:00 AM today, say 1:00 AM, the window becomes
                // 7:00 PM yesterday to 2:00 AM today, so the early-morning time falls inside it.
                calendar = Calendar.getInstance(Locale.US);
                calendar.setTime(closeSecond);
                calendar.add(Calendar.DATE, 1);
                closeSecond = calendar.getTime();

                if((currentDate.before(closeSecond)) && (currentDate.before(parser.parse(date+" "+dayTimings.getDinnerClosingHour())))){
                    closeSecond = parser.parse(date+" "+dayTimings.getDinnerClosingHour());
                    calendar = Calendar.getInstance(Locale.US);
                    calendar.setTime(openSecond);
                    calendar.add(Calendar.DATE, -1);
                    openSecond = calendar.getTime();
                }
            }

            // Rounds the current time down to the minute by formatting and reparsing it. The
            // comparisons are strict, so the exact opening or closing minute counts as outside.
            currentDate = parser.parse(parser.format(currentDate));

            if((currentDate.after(openFirst)) && (currentDate.before(closeFirst))){
                return true;
            }else if((currentDate.after(openSecond)) && (currentDate.before(closeSecond))){
                return true;
            }
        } catch (ParseException e) {
            // A parse failure is only logged and falls through to the closed message and false.
            e.printStackTrace();
        }

        // When lunch closing equals dinner opening, the day is one continuous span, so the message
        // shows a single range.
        if(dayTimings.getClosingHour().equalsIgnoreCase(dayTimings.getDinnerOpeningHour())){
            showErrorDialog("Sorry, this restaurant accepts online orders between "+dayTimings.getOpeningHour()+" to "+dayTimings.getDinnerClosingHour()+" only.");
        }else {
            showErrorDialog("Sorry, this restaurant accepts online orders between " + dayTimings.getOpeningHour() + " to " + dayTimings.getClosingHour() + " & " + dayTimings.getDinnerOpeningHour() + " to " + dayTimings.getDinnerClosingHour() + " only.");
        }

        return false;
    }

    /**
     * Asks for confirmation, then starts the order chain. With a promo, usePromo is sent and
     * placeOrder runs later from handlePromoUse; without one, placeOrder runs at once. The loader
     * is shown in both cases and stays up until the reply arrives.
     */
    private void confirmOrder(){
        final ColorDialog dialog = new ColorDialog(getActivity());
        dialog.setBackgroundColor(Color.WHITE);
        dialog.setTitleColor(Color.BLACK);
        dialog.setMessageColor(Color.BLACK);
        dialog.setTitle("Confirm");
        dialog.setMessage("Are you sure you want to place this order?");
        dialog.setPositiveButton("Yes", new ColorDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(ColorDialog colorDialog) {
                dialog.dismiss();
                if(appliedPromo != null) {
                    orderPresenter.usePromo(String.valueOf(AppState.orderStatus), appliedPromo.getResponse().getData().getId(), AppState.paymentMethod);
                }else{
                    placeOrder();
                }
                loader.show();
            }
        });
        dialog.setNegativeButton("Cancel", new ColorDialog.NegativeClickListener() {
            @Override
            public void onNegativeClick(ColorDialog colorDialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shown when the confirmation reply after a payment fails; pressing Ok closes the host
     * activity with RESULT_CANCELED.
     */
    private void showOrderError(){
        final ColorDialog dialog = new ColorDialog(getActivity());
        dialog.setBackgroundColor(Color.WHITE);
        dialog.setTitleColor(Color.BLACK);
        dialog.setMessageColor(Color.BLACK);
        dialog.setTitle("Error");
        dialog.setMessage("Your order has not been confirmed after payment. Please contact foodly support for further information.");
        dialog.setPositiveButton("Ok", new ColorDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(ColorDialog colorDialog) {
                dialog.dismiss();
                if(getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_CANCELED);
                    getActivity().finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Builds the OrderRequest from the displayed texts, orderParams and the AppState cart, then
     * submits it; the reply returns as request code 36. Totals, tax amount and time are read from
     * the text views, so updateTotals and the time picker must already have run.
     */
    private void placeOrder(){
        OrderRequest orderRequest = new OrderRequest();
        ArrayList<OrderRequest.OrderDetailsUpload> cartItems = new ArrayList<>();
        orderRequest.setOrder_source(AppState.paymentMethod);
        orderRequest.setTotalprice(grandTotalText.getText().toString());
        orderRequest.setTax(taxPercent);
        orderRequest.setAinstruction(instructionsText.getText().toString());

        // Pick-up orders send the PICK-UP text and zero ETA, address id and delivery charge.
        if(AppState.userRole.equalsIgnoreCase("CUSTOMER")){
            orderRequest.setUserAddressText("PICK-UP");
            orderRequest.setDeliveryEta("0");
            orderRequest.setUserAddressId("0");
            orderRequest.setDeliverycharges("0");
        }else {
            orderRequest.setUserAddressText(orderParams.get("DELIVERY_ADDRESS"));
            orderRequest.setDeliveryEta(orderParams.get("DELIVERY_TIME"));
            orderRequest.setUserAddressId(orderParams.get("DELIVERY_ADDRESS_ID"));
            orderRequest.setDeliverycharges(orderParams.get("DELIVERY_CHARGE"));
        }

        orderRequest.setSubtotal(subTotalText.getText().toString());
        orderRequest.setUserId(String.valueOf(AppState.orderStatus));
        orderRequest.setRestId(restaurant.getId());
        orderRequest.setRestaurantBranchId(orderParams.get("BRANCH_ID"));
        orderRequest.setUniqueCode("YOUR_UNIQUE_CODE");

        // A PaymentStore payment source for AppState.cartCount takes precedence over the selected
        // paymentType.
        if(PaymentStore.paymentSourceTypes.containsKey(AppState.cartCount)) {
            orderRequest.setPayment_type(PaymentStore.paymentSourceTypes.get(AppState.cartCount));
        }else{
            orderRequest.setPayment_type(paymentTypes.get(paymentType));
        }

        orderRequest.setOrderType("1");
        orderRequest.setStatus("0");
        // VENDOR orders get delivery type 0 when the time text is ASAP and 1 when it is scheduled;
        // all other roles get 2.
        if(AppState.userRole.equalsIgnoreCase("VENDOR")){
            if(deliveryTimeText.getText().toString().equalsIgnoreCase("ASAP")){
                orderRequest.setDelivery_type("0");
            }else {
                orderRequest.setDelivery_type("1");
            }
        }else{
            orderRequest.setDelivery_type("2");
        }
        // The displayed "<day>, <month> <dd> at HH:mm" text is sent with " at" replaced by a
        // comma; ASAP passes through unchanged.
        orderRequest.setPreorder_deliveryTime(deliveryTimeText.getText().toString().replace(" at", ","));
        orderRequest.setTaxAmount(taxText.getText().toString());

        int quantity;
        Float price;
        String details;

        // One upload entry for each item of each vendor in AppState.quantitiesByVendor; the
        // matching Dishes must exist in AppState.dishesByVendor under the same keys.
        for(String vendorId : AppState.quantitiesByVendor.keySet()){
            for(String itemId : AppState.quantitiesByVendor.get(vendorId).keySet()){
                OrderRequest.OrderDetailsUpload itemUpload = new OrderRequest.OrderDetailsUpload();
                itemUpload.setQuantity(String.valueOf(AppState.quantitiesByVendor.get(vendorId).get(itemId)));
                quantity = AppState.quantitiesByVendor.get(vendorId).get(itemId);

                Dishes item = AppState.dishesByVendor.get(vendorId).get(itemId);
                // The line price is quantity times the discount price, unless that is exactly
                // "0.0", in which case the list price is used. Example: 3 at a discount price of
                // 250.0 gives 750.0.
                price = quantity * Float.parseFloat(!item.getDiscountPrice().equalsIgnoreCase("0.0")?item.getDiscountPrice():item.getPrice());
                ArrayList<Integer> selectedSubOptions = new ArrayList<>();

                itemUpload.setPrice(String.valueOf(price));
                itemUpload.setDishId(item.getId());
                details = item.getName();

                // Every sub option listed on the dish is added, giving details such as
                // Burger~Size: Large~Extras: Cheese, Egg. Each option with sub options adds ~Name:
                // and its names, and the final ", " is cut; options without sub options add
                // nothing.
                if(item.getDishOptions().size() > 0){
                    for(DishOptions option : item.getDishOptions()){
                        if(option.getDishSubOptions().size() > 0){
                            details = TextUtils.concat(details, "~", option.getName(), ": ").toString();
                        }
                        for(DishSubOptions subOption : option.getDishSubOptions()){
                            selectedSubOptions.add(Integer.parseInt(subOption.getId()));
                            details = TextUtils.concat(details, subOption.getName(), ", ").toString();
                        }

                        if(option.getDishSubOptions().size() > 0) {
                            details = details.substring(0, details.length() - 2);
                        }
                    }
                }

                // The sub option ids go as a JSON array string, for example [4,7], or [] when
                // there are none.
                itemUpload.setSelectedSubOptionsIds(new Gson().toJson(selectedSubOptions));
                itemUpload.setDetails(details);
                cartItems.add(itemUpload);
            }
        }

        orderRequest.setOrderDetailsUpload(cartItems);

        // The promo code and the displayed discount are sent only while a promo is applied.
        if(appliedPromo != null) {
            orderRequest.setPromo_code(appliedPromo.getResponse().getData().getCode());
            orderRequest.setPromo_discount(discountText.getText().toString());
        }

        orderPresenter.submitOrder(orderRequest);
    }

    /**
     * Ends checkout. It shows a message that depends on the payment path and the time choice, then
     * returns the order id, total, restaurant name, address and ETA to the host activity with
     * RESULT_OK and finishes it.
     */
    private void onOrderPlaced(){
        if(PaymentStore.paymentSourceTypes.containsKey(AppState.cartCount)){
            Toast.makeText(getActivity(), "Your order has been placed successfully. Please proceed to complete the order payment.", Toast.LENGTH_LONG).show();
        }else {
            if (deliveryTimeText.getText().toString().equalsIgnoreCase("ASAP")) {
                Toast.makeText(getActivity(), "Your order has been placed and will be delivered in approx. " + orderParams.get("DELIVERY_TIME") + " min.\n\nFoodly!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "Your order has been sent to restaurant. You will get a confirmation once your order is accepted. Foodly!", Toast.LENGTH_LONG).show();
            }
        }

        // The activity may already be gone when a late reply arrives, so the result is set only
        // when it exists.
        if(getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("orderId", orderId);
            intent.putExtra("orderAmount", grandTotalText.getText().toString());
            intent.putExtra("restaurantName", restaurant.getName());

            if(AppState.userRole.equalsIgnoreCase("CUSTOMER")){
                intent.putExtra("deliveryAddress", "PICK-UP");
                intent.putExtra("deliveryEta", "0");
            }else{
                intent.putExtra("deliveryAddress", orderParams.get("DELIVERY_ADDRESS"));
                intent.putExtra("deliveryEta", orderParams.get("DELIVERY_TIME"));
            }

            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Recomputes subtotal, tax and grand total from the AppState cart and writes them as plain
     * float strings. Tax is each item's tax price times quantity, scaled by taxPercent. Shipping
     * applies only to non-CUSTOMER roles with a chosen address, and the discount is read back from
     * the discount text. Example: two items at 500.0 with tax price 500, a 16 percent rate, a
     * charge of 100 and a discount of 50 give subtotal 1000.0, tax 160.0 and total 1210.0.
     */
    private void updateTotals(){
        Float total = 0f;
        Float subTotal = 0f;
        Float tax = 0f;
        Float discount = 0f;
        int quantity;
        Float price;
        Float taxPrice;
        Float shipping = 0f;

        // The vendor keys are copied into a new list before the loop.
        for(String vendorId : new ArrayList<>(AppState.quantitiesByVendor.keySet())){
            for(String itemId : AppState.quantitiesByVendor.get(vendorId).keySet()){
                quantity = AppState.quantitiesByVendor.get(vendorId).get(itemId);
                Dishes item = AppState.dishesByVendor.get(vendorId).get(itemId);
                price = Float.parseFloat(!item.getDiscountPrice().equalsIgnoreCase("0.0")?item.getDiscountPrice():item.getPrice());
                taxPrice = quantity*Float.parseFloat(item.getTaxPrice());
                subTotal += (quantity*price);
                tax += taxPrice;
            }
        }

        tax = (tax * Float.parseFloat(taxPercent)/100);

        if(orderParams.containsKey("DELIVERY_ADDRESS_ID") && !AppState.userRole.equalsIgnoreCase("CUSTOMER")){
            shipping = Float.parseFloat(orderParams.get("DELIVERY_CHARGE"));
        }

        discount = discount + Float.parseFloat(discountText.getText().toString());
        total = subTotal + tax + shipping - discount;

        subTotalText.setText(String.valueOf(subTotal));
        taxText.setText(String.valueOf(tax));
        grandTotalText.setText(String.valueOf(total));

        // After the totals, posts a BusEvent with VISIBLE and the quantity summed over all
        // vendors, or GONE with 0 when the cart is empty.
        LinkedHashMap<String, String> bundle = new LinkedHashMap<>();
        if(AppState.quantitiesByVendor.size() > 0){
            bundle.put("Visibility", "VISIBLE");
            bundle.put("Quantity", String.valueOf(WidgetUtils.sumNestedCounts(AppState.quantitiesByVendor)));
            BusEvent event = new BusEvent(bundle);
            EventBusHolder.getBus().post(event);
        }else{
            bundle.put("Visibility", "GONE");
            bundle.put("Quantity", "0");
            BusEvent event = new BusEvent(bundle);
            EventBusHolder.getBus().post(event);
        }
    }

    /**
     * Runs when the adapter changes a quantity. Totals are computed first; then a non-zero
     * discount text means a promo is applied, so it is rechecked against the new subtotal before
     * the callback is notified.
     */
    @Override
    public void onItemUpdated() {
        updateTotals();
        if(!discountText.getText().toString().equalsIgnoreCase("0")) {
            revalidatePromo(appliedPromo);
        }
        if(callback != null) {
            callback.onFinished();
        }
    }

    /**
     * If no vendor entry remains, the screen is closed with a back press; otherwise a fresh
     * adapter is set so the list matches AppState, and totals and promo are recomputed.
     */
    @Override
    public void onItemRemoved() {
        if(AppState.quantitiesByVendor.size() == 0){
            getActivity().onBackPressed();
        }else{
            CartAdapter adapter = new CartAdapter(getActivity());
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
            updateTotals();
            if(!discountText.getText().toString().equalsIgnoreCase("0")) {
                revalidatePromo(appliedPromo);
            }
        }
    }

    /**
     * Dispatches every reply by request code: 0 error text, 30 and 31 payment reply strings, 36
     * place order, 37 payment confirmation, 38 promo detail, 39 promo use, and 41 and 42 the two
     * Retrofit responses for payment type 2. Replies that arrive after the fragment has detached
     * are dropped. Any exception in a branch, such as a failed cast or a missing XML node,
     * dismisses the loader and shows a generic message.
     */
    @Override
    public void onResult(int requestCode, Object result) {
        if(getActivity() == null){
            return;
        }

        try {
            switch (requestCode) {
                case 0:
                    loader.dismiss();
                    Toast.makeText(getActivity(), (String) result, Toast.LENGTH_LONG).show();
                    break;
                case 30:
                    String response = (String) result;

                    // An empty reply is logged as a failure. Text holding the success sentence
                    // triggers confirmPayment with the whole text as the reference, and the loader
                    // stays up until the code 37 reply.
                    if (response.equalsIgnoreCase("")) {
                        orderPresenter.logPaymentFailure(orderId, AppState.paymentMethod, "Null response of jazz cash payment");
                        loader.dismiss();
                        Toast.makeText(getActivity(), "Sorry, we couldn't connect to the jazz cash server at the moment.", Toast.LENGTH_LONG).show();
                    } else if(response.contains("Your transaction has been processed successfully.")){
                            orderPresenter.confirmPayment(orderId, response, AppState.paymentMethod, "Jazz Cash Response: "+response);
                    } else {
                        orderPresenter.logPaymentFailure(orderId, AppState.paymentMethod, "Jazz Cash Response: "+response);
                        loader.dismiss();
                        Toast.makeText(getActivity(), "Some error occurred in jazz cash payment process.", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 31:
                    String response1 = (String) result;

                    if(response1.equalsIgnoreCase("")){
                        orderPresenter.logPaymentFailure(orderId, AppState.paymentMethod, "Null response of easy paisa payment");
                        loader.dismiss();
                        Toast.makeText(getActivity(), "Sorry, we couldn't connect to the easypaisa server at the moment.", Toast.LENGTH_LONG).show();
                    }else{
                        // The reply is parsed as XML; the first ns2:responseCode element decides
                        // the outcome. On 0000, the first transactionId element is sent as the
                        // payment reference.
                        Document doc = WidgetUtils.parseXml(response1);
                        Node node = doc.getElementsByTagName("ns2:responseCode").item(0);
                        String code = node.getTextContent();

                        if(code.equalsIgnoreCase("0000")){
                            Node node1 = doc.getElementsByTagName("transactionId").item(0);
                            String transactionId = node1.getTextContent();
                            orderPresenter.confirmPayment(orderId, transactionId, AppState.paymentMethod, "Easy Paisa Response: "+response1);
                        }else{
                            orderPresenter.logPaymentFailure(orderId, AppState.paymentMethod, "Easy Paisa Response: "+response1);
                            loader.dismiss();
                            Toast.makeText(getActivity(), "Some error occurred in easypaisa payment process.", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case 36:
                    loader.dismiss();
                    handlePlaceOrder((PlaceOrderResponse) result);
                    break;
                case 37:
                    loader.dismiss();
                    // A failed confirmation after payment shows the order error dialog; success
                    // finishes the same way as a cash order.
                    ConfirmOrderResponse response2 = (ConfirmOrderResponse) result;
                    if(!response2.getResponse().getStatus().equalsIgnoreCase("200")){
                        showOrderError();
                    }else{
                        onOrderPlaced();
                    }
                    break;
                case 38:
                    loader.dismiss();
                    applyPromo((PromoDetailResponse) result);
                    break;
                case 39:
                    // The loader is left to handlePromoUse, which dismisses it only on failure.
                    handlePromoUse((PromoUseResponse) result);
                    break;
                case 41:
                    loader.dismiss();
                    // Customer info for payment type 2. On success the FN-Token response header is
                    // stored on the data and the OTP dialog opens; the loader was dismissed first
                    // so the dialog can be used. Statuses 500 and 404 give a connection message,
                    // other failures a generic one, and every failure is logged against orderId.
                    retrofit2.Response<SimSimCustomerInfoResponse> simSimCustomerInfoResponse = (retrofit2.Response<SimSimCustomerInfoResponse>) result;

                    if(simSimCustomerInfoResponse.code() == 200){
                        SimSimCustomerInfoResponse response3 = simSimCustomerInfoResponse.body();

                        if(!response3.getCode().equalsIgnoreCase("200")){
                            orderPresenter.logPaymentFailure(orderId, AppState.paymentMethod, "Sim Sim customer info response: "+response3.toString());
                            Toast.makeText(getActivity(), response3.getMsg(), Toast.LENGTH_LONG).show();
                        }else{
                            response3.getData().setHeader(simSimCustomerInfoResponse.headers().get("FN-Token"));
                            showSimSimOtpDialog(response3.getData());
                        }
                    }else{
                        if(simSimCustomerInfoResponse.code() == 500 || simSimCustomerInfoResponse.code() == 404) {
                            orderPresenter.logPaymentFailure(orderId, AppState.paymentMethod, simSimCustomerInfoResponse.code() + " error occurred in sim sim customer info response: "+simSimCustomerInfoResponse.message());
                            Toast.makeText(getActivity(), "Sorry, we couldn't connect to the sim sim server at the moment.", Toast.LENGTH_LONG).show();
                        }else{
                            orderPresenter.logPaymentFailure(orderId, AppState.paymentMethod, simSimCustomerInfoResponse.code() + " error occurred in sim sim customer info response: "+simSimCustomerInfoResponse.message());
                            Toast.makeText(getActivity(), "Some error occurred in sim sim payment process.", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case 42:
                    // Payment reply after the OTP; success sends the transaction code to
                    // confirmPayment and keeps the loader up for code 37.
                    retrofit2.Response<SimSimPaymentResponse> simSimPaymentResponse = (retrofit2.Response<SimSimPaymentResponse>) result;

                    if(simSimPaymentResponse.code() == 200){
                        SimSimPaymentResponse response3 = simSimPaymentResponse.body();

                        if(!response3.getCode().equalsIgnoreCase("200")){
                            orderPresenter.logPaymentFailure(orderId, AppState.paymentMethod, "Sim Sim payment response: "+response3.toString());
                            loader.dismiss();
                            Toast.makeText(getActivity(), response3.getMsg(), Toast.LENGTH_LONG).show();
                        }else{
                            orderPresenter.confirmPayment(orderId, response3.getData().getTransactionCode(), AppState.paymentMethod, "Sim Sim payment response: "+response3.toString());
                        }
                    }else{
                        if(simSimPaymentResponse.code() == 500 || simSimPaymentResponse.code() == 404) {
                            orderPresenter.logPaymentFailure(orderId, AppState.paymentMethod, simSimPaymentResponse.code() + " error occurred in sim sim payment response: "+simSimPaymentResponse.message());
                            loader.dismiss();
                            Toast.makeText(getActivity(), "Sorry, we couldn't connect to the sim sim server at the moment.", Toast.LENGTH_LONG).show();
                        }else{
                            orderPresenter.logPaymentFailure(orderId, AppState.paymentMethod, simSimPaymentResponse.code() + " error occurred in sim sim payment response: "+simSimPaymentResponse.message());
                            loader.dismiss();
                            Toast.makeText(getActivity(), "Some error occurred in sim sim payment process.", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }catch (Exception ex){
            loader.dismiss();
            Toast.makeText(getActivity(), "Unable to process data.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called when the address list closes. It reads the address and charge from orderParams, the
     * same map handed to AddressListFragment.newInstance, and recomputes totals so the charge
     * enters the total.
     */
    @Override
    public void onClose() {
        selectAddressButton.setText("Change");
        addressText.setText(orderParams.get("DELIVERY_ADDRESS"));
        deliveryChargeText.setText(orderParams.get("DELIVERY_CHARGE"));
        updateTotals();
    }

    /**
     * Single handler for all clickable views; the keyboard is hidden first.
     */
    @Override
    public void onClick(View view) {
        WidgetUtils.hideKeyboard(getActivity());
        if(view.getId() == R.id.btn_place_order){
            // Place order checks in this order: a time was chosen; then, for non-CUSTOMER roles,
            // the branch is open now, an address exists, and the subtotal reaches MIN_ORDER. The
            // CUSTOMER path checks only the pick-up time. Each failed check stops before
            // confirmOrder.
            if(AppState.userRole.equalsIgnoreCase("CUSTOMER")){
                if(deliveryTimeText.getText().toString().equalsIgnoreCase("Select pick-up time")){
                    Toast.makeText(getActivity(), "Select pick-up time.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }else {
                if (deliveryTimeText.getText().toString().equalsIgnoreCase("Select delivery time")) {
                    Toast.makeText(getActivity(), "Select delivery time.", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!isWithinOrderingHours()) {
                    return;
                }


                // Without an address, the list opens over the cart on the back stack in place of
                // ordering; onClose refreshes the screen when it closes.
                if (!orderParams.containsKey("DELIVERY_ADDRESS_ID")) {
                    AddressListFragment fragment = AddressListFragment.newInstance(true, orderParams);
                    fragment.setCloseListener(this);
                    fragment.typeResponse = restaurant;
                    getFragmentManager().beginTransaction().addToBackStack("CartFragment").add(R.id.frameLayout, fragment).commitAllowingStateLoss();
                    return;
                } else{
                    // Example: a MIN_ORDER of 500.0 with a subtotal of 450.0 shows "Minimum order
                    // amount is 500"; the int cast drops any fraction.
                    Float amount = Float.parseFloat(subTotalText.getText().toString());
                    Float minOrderAmount = Float.parseFloat(orderParams.get("MIN_ORDER"));

                    if(minOrderAmount > amount) {
                        showErrorDialog("Minimum order amount is " + String.valueOf((int)((float)minOrderAmount)) + ". Please add more items to continue to checkout.");
                        return;
                    }
                }
            }
            confirmOrder();
        }else if(view.getId() == R.id.btn_apply_promo){
            if(promoInput.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(getActivity(), "Enter promo code.", Toast.LENGTH_SHORT).show();
            }else{
                // A new code first clears any applied promo, so the totals show no discount while
                // the detail request (code 38) runs.
                discountText.setText("0");
                discountLayout.setVisibility(View.GONE);
                updateTotals();
                appliedPromo = null;
                orderPresenter.getPromoDetail(AppState.orderStatus, Integer.parseInt(restaurant.getId()), Integer.parseInt(restaurant.getRestaurantBranches().get(branchIndex).getId()), AppState.paymentMethod, promoInput.getText().toString());
                loader.show();
            }
        }else if(view.getId() == R.id.btn_select_address){
            AddressListFragment fragment = AddressListFragment.newInstance(true, orderParams);
            fragment.setCloseListener(this);
            fragment.typeResponse = restaurant;
            getFragmentManager().beginTransaction().addToBackStack("CartFragment").add(R.id.frameLayout, fragment).commitAllowingStateLoss();
        }else if(view.getId() == R.id.layout_delivery_time){
            // Picker range: the latest date is two days after server time. The initial time is
            // now, two hours later for pre-order-only branches that allow same-day pre-orders, or
            // one day later for other pre-order-only branches.
            RestaurantBranches branches = restaurant.getRestaurantBranches().get(branchIndex);
            Calendar aheadCalendar = Calendar.getInstance(Locale.US);
            aheadCalendar.setTime(ServerClock.getServerTime());
            aheadCalendar.add(Calendar.DATE, 2);

            Calendar planAheadCalendar = Calendar.getInstance(Locale.US);
            planAheadCalendar.setTime(ServerClock.getServerTime());

            if(branches.getIsPreOrderOnly().equalsIgnoreCase("1")){
                if(branches.getSameDayPreOrder().equalsIgnoreCase("1")){
                    planAheadCalendar.add(Calendar.HOUR, 2);
                }else {
                    planAheadCalendar.add(Calendar.DATE, 1);
                }
            }

            SimpleDateFormat df = new SimpleDateFormat("d MMM, yyyy", Locale.US);
            DateTimePicker.Builder builder = new DateTimePicker.Builder(getFragmentManager()).setListener(dateListener).setInitialDate(planAheadCalendar.getTime()).setMaxDate(aheadCalendar.getTime());
            // The earliest selectable time is 1,000,000 ms before now when the initial time is
            // still today, and otherwise the same margin before the initial time; dateListener
            // then applies the real limits.
            if(df.format(ServerClock.getServerTime()).equalsIgnoreCase(df.format(planAheadCalendar.getTime()))){
                builder.setMinDate(new Date(ServerClock.getServerTime().getTime() - 1000000));
            }else{
                builder.setMinDate(new Date(planAheadCalendar.getTime().getTime() - 1000000));
            }
            builder.build().show();
        }else if(view.getId() == R.id.btn_cash){
            cashIcon.setBackgroundResource(R.drawable.eatmubarak_widget_bg_payment_option);
            jazzCashIcon.setBackgroundColor(Color.WHITE);
            easyPaisaIcon.setBackgroundColor(Color.WHITE);
            simSimIcon.setBackgroundColor(Color.WHITE);
            paymentText.setText("Cash on Delivery");
            paymentType = 0;
            orderParams.put("PAY_TYPE", "0");
        }else if(view.getId() == R.id.btn_jazz_cash){
            jazzCashIcon.setBackgroundResource(R.drawable.eatmubarak_widget_bg_payment_option);
            cashIcon.setBackgroundColor(Color.WHITE);
            easyPaisaIcon.setBackgroundColor(Color.WHITE);
            simSimIcon.setBackgroundColor(Color.WHITE);
            paymentText.setText("Jazz Cash Mobile Account");
            paymentType = 1;
            orderParams.put("PAY_TYPE", "1");
        }else if(view.getId() == R.id.btn_sim_sim){
            simSimIcon.setBackgroundResource(R.drawable.eatmubarak_widget_bg_payment_option);
            jazzCashIcon.setBackgroundColor(Color.WHITE);
            easyPaisaIcon.setBackgroundColor(Color.WHITE);
            cashIcon.setBackgroundColor(Color.WHITE);
            paymentText.setText("Sim Sim Mobile Wallet");
            paymentType = 2;
            orderParams.put("PAY_TYPE", "2");
        }else if(view.getId() == R.id.btn_easy_paisa){
            easyPaisaIcon.setBackgroundResource(R.drawable.eatmubarak_widget_bg_payment_option);
            cashIcon.setBackgroundColor(Color.WHITE);
            jazzCashIcon.setBackgroundColor(Color.WHITE);
            simSimIcon.setBackgroundColor(Color.WHITE);
            paymentText.setText("Easy Paisa Mobile Account");
            paymentType = 3;
            orderParams.put("PAY_TYPE", "3");
        }
    }

    /**
     * Validates a picked date and time against the branch hours for that weekday and writes an
     * accepted choice into deliveryTimeText, which placeOrder and onOrderPlaced read later. The
     * timing lookup and the past-midnight dinner case work as in isWithinOrderingHours, but for
     * the picked date, and the timings are parsed with the h:mm a pattern.
     */
    private DateSelectListener dateListener = new DateSelectListener() {
        @Override
        public void onDateSelected(Date date) {
            RestaurantBranches branches = restaurant.getRestaurantBranches().get(branchIndex);
            Calendar aheadCalendar = Calendar.getInstance(Locale.US);
            aheadCalendar.setTime(date);
            int day = aheadCalendar.get(Calendar.DAY_OF_WEEK);
            RestaurantBranchTimings dayTimings = branches.getRestaurantBranchTimings().get(0);

            for(RestaurantBranchTimings temp : branches.getRestaurantBranchTimings()){
                if(temp.getDays().equalsIgnoreCase(String.valueOf(day))){
                    dayTimings = temp;
                    break;
                }
            }

            SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.US);
            SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.US);
            SimpleDateFormat formatter = new SimpleDateFormat("d MMM, yyyy h:mm a", Locale.US);
            SimpleDateFormat shortFormat = new SimpleDateFormat("d MMM, yyyy", Locale.US);
            String currentDate = shortFormat.format(date);

            try {
                Date openFirst = formatter.parse(currentDate+" "+dayTimings.getOpeningHour());
                Date closeFirst = formatter.parse(currentDate+" "+dayTimings.getClosingHour());
                Date openSecond = formatter.parse(currentDate+" "+dayTimings.getDinnerOpeningHour());
                Date closeSecond = formatter.parse(currentDate+" "+dayTimings.getDinnerClosingHour());

                // Dinner shift runs past midnight.
                if(openSecond.after(closeSecond)){
                    aheadCalendar = Calendar.getInstance(Locale.US);
                    aheadCalendar.setTime(closeSecond);
                    aheadCalendar.add(Calendar.DATE, 1);
                    closeSecond = aheadCalendar.getTime();

                    if((date.before(closeSecond)) && (date.before(formatter.parse(currentDate+" "+dayTimings.getDinnerClosingHour())))){
                        closeSecond = formatter.parse(currentDate+" "+dayTimings.getDinnerClosingHour());
                        aheadCalendar = Calendar.getInstance(Locale.US);
                        aheadCalendar.setTime(openSecond);
                        aheadCalendar.add(Calendar.DATE, -1);
                        openSecond = aheadCalendar.getTime();
                    }
                }

                // An opening time equal to the dinner closing time marks the day as closed.
                if(openFirst.compareTo(closeSecond) == 0){
                    showErrorDialog("Sorry, the restaurant is closed on the selected date. Please select another day.");
                }else if(((date.after(openFirst)) && (date.before(closeFirst))) || ((date.after(openSecond)) && (date.before(closeSecond)))){
                    if(AppState.userRole.equalsIgnoreCase("VENDOR")) {
                        if (branches.getIsPreOrderOnly().equalsIgnoreCase("0")) {
                            // VENDOR without pre-order-only: the time may be up to 10 minutes in
                            // the past; anything within the next 60 minutes becomes ASAP, and
                            // later times are shown in full. Example: at 12:00, 12:45 becomes ASAP
                            // and 13:30 is shown as a scheduled time.
                            if (ServerClock.getServerTime().getTime() - 10*MINUTES < date.getTime()) {
                                if ((ServerClock.getServerTime().getTime() + 60 * MINUTES) > date.getTime()) {
                                    deliveryTimeText.setText("ASAP");
                                }else {
                                    deliveryTimeText.setText(dayFormat.format(date) + " at " + df.format(date));
                                }
                            }else{
                                Toast.makeText(getActivity(), "Delivery time cannot be earlier than current time.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Pre-order-only vendors need more than 115 minutes of lead time.
                            // Example: at 12:00, 13:55 is rejected and 14:00 is accepted.
                            if(ServerClock.getServerTime().getTime() + 115 * MINUTES < date.getTime()){
                                deliveryTimeText.setText(dayFormat.format(date) + " at " + df.format(date));
                            }else{
                                Toast.makeText(getActivity(), "Delivery time should be two hours later than current time.", Toast.LENGTH_LONG).show();
                            }
                        }
                    }else{
                        // Non-VENDOR roles use the same 115-minute lead for pick-up.
                        if(ServerClock.getServerTime().getTime() + 115 * MINUTES < date.getTime()){
                            deliveryTimeText.setText(dayFormat.format(date) + " at " + df.format(date));
                        }else{
                            Toast.makeText(getActivity(), "Pick-up time should be two hours later than current time.", Toast.LENGTH_LONG).show();
                        }
                    }
                }else{
                    // Outside both windows the hours message is shown, with a single range when
                    // lunch closing equals dinner opening.
                    if(AppState.userRole.equalsIgnoreCase("VENDOR")) {
                        if (dayTimings.getClosingHour().equalsIgnoreCase(dayTimings.getDinnerOpeningHour())) {
                            showErrorDialog("Sorry, restaurant doesn't operate at this time. Please select timing between " + dayTimings.getOpeningHour() + " to " + dayTimings.getDinnerClosingHour());
                        } else {
                            showErrorDialog("Sorry, restaurant doesn't deliver at this time. Please select timing between " + dayTimings.getOpeningHour() + " to " + dayTimings.getClosingHour() + " or " + dayTimings.getDinnerOpeningHour() + " to " + dayTimings.getDinnerClosingHour());
                        }
                    }else {
                        if (dayTimings.getClosingHour().equalsIgnoreCase(dayTimings.getDinnerOpeningHour())) {
                            showErrorDialog("Sorry, restaurant doesn't operate at this time. Please select timing between " + dayTimings.getOpeningHour() + " to " + dayTimings.getDinnerClosingHour());
                        } else {
                            showErrorDialog("Sorry, restaurant doesn't operate at this time. Please select timing between " + dayTimings.getOpeningHour() + " to " + dayTimings.getClosingHour() + " or " + dayTimings.getDinnerOpeningHour() + " to " + dayTimings.getDinnerClosingHour());
                        }
                    }
                }
            }catch (ParseException ex){
                // A parse failure leaves the time text unchanged.
                ex.printStackTrace();
            }
        }

        // Cancelling the picker keeps the previous time.
        @Override
        public void onCancel() {

        }
    };

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        WidgetUtils.animatePress(view, event);
        return false;
    }

    /**
     * Restores the inputs from the arguments and fixes the tax rate: the branch tax percentage
     * when it is above zero, otherwise the restaurant tax. Example: branch "0" with restaurant tax
     * "16" gives "16"; branch "13" gives "13.0". paymentTypes then maps each selection index to
     * its order code.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        branchIndex = getArguments().getInt(branchIndexArgKey);
        restaurant = (TypeResponse) getArguments().getSerializable(restaurantArgKey);
        orderParams = (HashMap<String, String>)getArguments().getSerializable(detailArgKey);
        Float restaurantTaxPercent = Float.parseFloat(restaurant.getRestaurantBranches().get(branchIndex).getTaxPercentage());
        taxPercent = (restaurantTaxPercent > 0)?String.valueOf(restaurantTaxPercent):restaurant.getTax();

        paymentTypes.put(0, "COD");
        paymentTypes.put(1, "JAZZ_MOBILEACCOUNT");
        paymentTypes.put(2, "SIMSIM_MWALLET");
        paymentTypes.put(3, "EASYPAISA_MOBILEACCOUNT");
    }

    /**
     * The ApiService gets its listener before bindViews, so replies reach onResult. The loader is
     * built afterwards and cannot be cancelled, so it blocks the screen until a reply branch
     * dismisses it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.eatmubarak_widget_fragment_cart, container, false);
        WidgetUtils.setTitleBar("Cart", false);
        orderPresenter = new ApiService();
        orderPresenter.setListener(this);
        bindViews(v);
        loader = ProgressHud.create(getActivity()).setStyle(ProgressHud.HudStyle.SPIN_INDETERMINATE).setLabel("Please wait").setCancelable(false).setLabelStyle(2).setDimAmount(0.5f);
        return v;
    }

    /**
     * OTP step for payment type 2, opened after the customer info reply. It accepts exactly six
     * digits, then sends the payment with the stored token header, pendingWalletNumber and the
     * total in minor units; the reply returns as code 42. The dialog closes only through submit or
     * cancel, and cancel logs the refusal against orderId and dismisses the loader.
     */
    public void showSimSimOtpDialog(SimSimCustomerInfoResponse.Data data){
        View promptView = LayoutInflater.from(getActivity()).inflate(R.layout.eatmubarak_widget_dialog_forgot_password, null);
        final AlertDialog.Builder alertDialogBuilder =  new AlertDialog.Builder(getActivity()).setView(promptView).setCancelable(false);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
        TextView heading = promptView.findViewById(R.id.text_heading);
        TextView description = promptView.findViewById(R.id.text_description);
        TextView submit = promptView.findViewById(R.id.btn_submit);
        TextView cancel = promptView.findViewById(R.id.btn_cancel);
        final EditText editText = promptView.findViewById(R.id.text_email_add);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        editText.setHint("Enter OTP");
        heading.setText("OTP Verification");
        description.setText("Enter the OTP received via SMS here");
        submit.setText("Submit");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(editText.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(getActivity(), "Field cannot be left empty.", Toast.LENGTH_SHORT).show();
                }else if(editText.getText().toString().length() < 6){
                    Toast.makeText(getActivity(), "Please enter complete OTP.", Toast.LENGTH_SHORT).show();
                }else{
                    // Example: a total of 1234.5 formats to 1234.50 and is sent as 123450.
                    DecimalFormat df = new DecimalFormat("0.00");
                    String amount = df.format(Float.parseFloat(grandTotalText.getText().toString()));
                    orderPresenter.makeSimSimPayment(data.getHeader(), pendingWalletNumber, SIM_SIM_MERCHANT_ID, amount.replace(".", ""), editText.getText().toString(), data.getCustomerId(), data.getCustomerName());
                    WidgetUtils.hideKeyboard(getActivity());
                    dialog.dismiss();
                    loader.show();
                    // The number is cleared once the payment request has gone out.
                    pendingWalletNumber = "";
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.logPaymentFailure(orderId, AppState.paymentMethod, "Rejected by user on enter simsim otp dialog.");
                pendingWalletNumber = "";
                WidgetUtils.hideKeyboard(getActivity());
                dialog.dismiss();
                loader.dismiss();
            }
        });
    }

    /**
     * Collects an 11-digit mobile number after a non-cash order has been placed and starts the
     * payment for the selected type; the headings follow paymentType. The orderId parameter is the
     * id that handlePlaceOrder just stored.
     */
    public void showWalletNumberDialog(final String orderId){
        View promptView = LayoutInflater.from(getActivity()).inflate(R.layout.eatmubarak_widget_dialog_forgot_password, null);
        final AlertDialog.Builder alertDialogBuilder =  new AlertDialog.Builder(getActivity()).setView(promptView).setCancelable(false);;
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
        TextView heading = promptView.findViewById(R.id.text_heading);
        TextView description = promptView.findViewById(R.id.text_description);
        TextView submit = promptView.findViewById(R.id.btn_submit);
        TextView cancel = promptView.findViewById(R.id.btn_cancel);
        final EditText editText = promptView.findViewById(R.id.text_email_add);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        editText.setHint("Format: 03xxxxxxxxx");

        if(paymentType == 1){
            heading.setText("JazzCash Mobile Account");
            description.setText("Enter your JazzCash mobile account number here");
        }else if(paymentType == 2){
            heading.setText("Sim Sim Mobile Wallet");
            description.setText("Enter your Sim Sim mobile wallet number here");
        }else if(paymentType == 3){
            heading.setText("EasyPaisa Mobile Wallet");
            description.setText("Enter your EasyPaisa mobile account number here");
        }

        submit.setText("Proceed");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(editText.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(getActivity(), "Field cannot be left empty.", Toast.LENGTH_SHORT).show();
                }else if(editText.getText().toString().length() < 11){
                    Toast.makeText(getActivity(), "Please enter correct mobile number.", Toast.LENGTH_SHORT).show();
                }else{
                    // The amount is the grand total to two decimals; types 1 and 2 send it without
                    // the dot, and type 3 sends it as formatted.
                    DecimalFormat df = new DecimalFormat("0.00");
                    String amount = df.format(Float.parseFloat(grandTotalText.getText().toString()));

                    if(paymentType == 1) {
                        JazzCashPayment payment = new JazzCashPayment();
                        payment.setListener(CartFragment.this);
                        payment.buildParams(editText.getText().toString(), orderId, amount.replace(".", ""));
                    }else if(paymentType == 2){
                        // Replace the leading 0 of the local number with the 92 country code.
                        pendingWalletNumber = "92" + editText.getText().toString().substring(1, editText.getText().toString().length());
                        // Example: 03xxxxxxxxx becomes 923xxxxxxxxx and is kept for the OTP step;
                        // the customer info reply returns as code 41.
                        orderPresenter.getSimSimCustomerInfo(pendingWalletNumber, SIM_SIM_MERCHANT_ID);
                    }else if(paymentType == 3){
                        EasypaisaPaymentClient payment = new EasypaisaPaymentClient();
                        payment.setListener(CartFragment.this);
                        payment.startTransaction(editText.getText().toString(), orderId, amount, AppState.customerPhone, AppState.orderType);
                    }

                    // The loader stays up until the payment reply arrives in onResult.
                    WidgetUtils.hideKeyboard(getActivity());
                    dialog.dismiss();
                    loader.show();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is already placed at this point; cancelling only sends a failure log
                // and closes the dialog.
                orderPresenter.logPaymentFailure(orderId, AppState.paymentMethod, "Rejected by user on enter wallet number dialog.");
                pendingWalletNumber = "";
                WidgetUtils.hideKeyboard(getActivity());
                dialog.dismiss();
                loader.dismiss();
            }
        });
    }

    /**
     * Hook for the host, called by onItemUpdated after the totals and any promo have been
     * refreshed.
     */
    public interface CartCallback{
        void onFinished();
    }
}
