/*
 * Shows one order's full details: the fragment takes an OrderData through its arguments and uses
 * it to fill the item list, the restaurant and delivery details, the totals, the payment method
 * and a status slider with matching status text. newInstance puts the order in the arguments
 * bundle. onCreate reads it back and fills the two payment lookup maps, and then onCreateView
 * inflates the layout and calls bindViews, which relies on both having run. Tapping either call
 * row goes through dialPhone, which asks for the call permission if it is missing. The number is
 * kept in a field so onRequestPermissionsResult can dial it once the permission is granted.
 */
package com.alrino.eatmubaraklibrary.api;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.order.OrderData;
import com.alrino.eatmubaraklibrary.model.order.Orderlogs;
import com.alrino.eatmubaraklibrary.utilities.RangeSliderView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class OrderDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle key used both to write the order in newInstance and to read it in onCreate; being an
     * instance field, every instance carries the same value, so both sides agree.
     */
    private String orderDataKey = "ORDER_DATA";
    private OrderData orderData;
    private TextView phoneNumberView;
    /**
     * Overwritten in onClick before every dial; onRequestPermissionsResult redials whatever this
     * holds after a permission grant.
     */
    private String phoneNumber = "+923001234567";
    private ProgressHud progressDialog;
    /**
     * Maps a payment type code to its display label; filled in onCreate and read in bindViews.
     */
    private HashMap<String, String> paymentLabels = new HashMap<>();
    /**
     * Maps the same payment type codes to drawable ids; its keys must match paymentLabels so that
     * label and icon agree.
     */
    private HashMap<String, Integer> paymentIcons = new HashMap<>();

    /**
     * Copies every field of orderData into the inflated layout; expects orderData to be set and
     * both payment maps to be filled, which onCreate does first.
     */
    private void bindViews(View view) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView orderDetailsRecyclerView = view.findViewById(R.id.recyclerView);
        // setNestedScrollingEnabled(false) stops the list from scrolling on its own, so it moves
        // with the enclosing layout.
        OrderDetailsAdapter orderDetailsAdapter = new OrderDetailsAdapter(orderData.getOrderDetails());
        orderDetailsRecyclerView.setLayoutManager(mLayoutManager);
        orderDetailsRecyclerView.setAdapter(orderDetailsAdapter);
        orderDetailsRecyclerView.setHasFixedSize(true);
        orderDetailsRecyclerView.setNestedScrollingEnabled(false);

        RelativeLayout promoDiscountLayout = (RelativeLayout) view.findViewById(R.id.layout_promo_discount);
        LinearLayout promoLayout = (LinearLayout) view.findViewById(R.id.layout_promo);
        LinearLayout callLayout = (LinearLayout) view.findViewById(R.id.layout_call);
        LinearLayout callCenterLayout = (LinearLayout) view.findViewById(R.id.layout_call_center);
        callLayout.setOnClickListener(this);
        callCenterLayout.setOnClickListener(this);

        RangeSliderView sliderView = (RangeSliderView) view.findViewById(R.id.sliderView);
        sliderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView restaurantImage = (ImageView) view.findViewById(R.id.image_restaurant);
        ImageView paymentImage = (ImageView) view.findViewById(R.id.image_payment);
        ImageView paymentStatusImage = (ImageView) view.findViewById(R.id.image_payment_status);

        TextView titleTextView = (TextView) view.findViewById(R.id.text_title);
        TextView addressTextView = (TextView) view.findViewById(R.id.text_address);
        phoneNumberView = (TextView) view.findViewById(R.id.text_number);
        TextView orderNumberTextView = (TextView) view.findViewById(R.id.text_order_num);
        TextView dateTextView = (TextView) view.findViewById(R.id.text_date);
        TextView userAddressTextView = (TextView) view.findViewById(R.id.text_user_address);
        TextView subTotalTextView = (TextView) view.findViewById(R.id.text_sub_total);
        TextView deliveryChargeTextView = (TextView) view.findViewById(R.id.text_delivery_charge);
        TextView grandTotalTextView = (TextView) view.findViewById(R.id.text_grand_total);
        TextView statusTextView = (TextView) view.findViewById(R.id.text_status);
        TextView paymentMethodTextView = (TextView) view.findViewById(R.id.text_payment_method);
        TextView promoCodeTextView = (TextView) view.findViewById(R.id.text_promo);
        TextView promoDiscountTextView = (TextView) view.findViewById(R.id.text_promo_discount);

        // Unknown or null payment types fail containsKey and fall back to the cash icon here and
        // the cash label below.
        if(paymentIcons.containsKey(orderData.getPaymentType())) {
            paymentImage.setImageResource( paymentIcons.get(orderData.getPaymentType()));
        } else{
            paymentImage.setImageResource(R.drawable.eatmubarak_widget_logo_cash);
        }

        if(paymentLabels.containsKey(orderData.getPaymentType())) {
            paymentMethodTextView.setText(paymentLabels.get(orderData.getPaymentType()));
        } else {
            paymentMethodTextView.setText("Cash on Delivery");
        }

        orderNumberTextView.setText(orderData.getId());
        userAddressTextView.setText(orderData.getUserAddressText());
        subTotalTextView.setText(orderData.getSubtotal());
        deliveryChargeTextView.setText(orderData.getDeliverycharges());
        grandTotalTextView.setText(orderData.getTotalprice());
        phoneNumberView.setText(orderData.getRestaurantBranch().getBranchContacts());
        titleTextView.setText(orderData.getRestaurantBranch().getName());
        // Joins house, street, area and city with ", " and ends with a period, e.g. "12, Main St,
        // Area, City.".
        addressTextView.setText(TextUtils.concat(
                orderData.getRestaurantBranch().getHouseNum(),
                ", ",
                orderData.getRestaurantBranch().getStreet(),
                ", ",
                orderData.getRestaurantBranch().getArea(),
                ", ",
                orderData.getRestaurantBranch().getCity(),
                "."));

        //Restaurant Image
        WidgetUtils.loadRestaurantImage(getActivity(), orderData, restaurantImage);

        //Formatting date
        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("h:mm a", Locale.US);
        // Order time is parsed with this 24-hour pattern, then shown with the two patterns around
        // it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.US);
        SimpleDateFormat simpleRealDateFormat = new SimpleDateFormat("d MMMM, yyyy", Locale.US);
        try {
            Date date = simpleDateFormat.parse(orderData.getOrdertime());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Adds five hours before formatting, e.g. a parsed "13:05:00" is shown as "6:05 PM".
            calendar.add(Calendar.HOUR, 5);
            dateTextView.setText(simpleRealDateFormat.format(calendar.getTime()) + " at " + simpleTimeFormat.format(calendar.getTime()));
        } catch (ParseException e) {
            // On a parse failure the date view keeps whatever text the layout gives it.
            e.printStackTrace();
        }

        //Current Status
        Orderlogs currentOrderLog = orderData.getOrderlogs().get(0);
        // i ends as the highest numeric status among the logs, and currentOrderLog as the log that
        // holds it; the list must have at least one entry or get(0) throws.
        int i = 0;
        for (Orderlogs orderLog : orderData.getOrderlogs()) {
            // Strict > means ties keep the earlier log and all-zero statuses keep the first log,
            // e.g. statuses 0, 1, 4 give i = 4 and the third log; non-numeric status text throws
            // NumberFormatException.
            if (Integer.parseInt(orderLog.getOrderStatus()) > i) {
                i = Integer.parseInt(orderLog.getOrderStatus());
                currentOrderLog = orderLog;
            }
        }

        //Setting slider
        if(orderData.getRestaurantBranch().getStage_type().equalsIgnoreCase("1") && !orderData.getDeliveryType().equalsIgnoreCase("2")) {
            // Three steps only for stage type "1" on a non-pick-up order; otherwise the range
            // count stays whatever the slider view already had.
            sliderView.setRangeCount(3);
        }
        // With three steps, statuses 1 and 2 both map to index 1 and status 3 to index 2; a status
        // above 4 leaves the initial index untouched.
        if (i < 4) {
            if(sliderView.getRangeCount() == 3) {
                if (i == 2) {
                    sliderView.setInitialIndex(1);
                } else if (i == 3) {
                    sliderView.setInitialIndex(2);
                } else {
                    sliderView.setInitialIndex(i);
                }
            } else {
                sliderView.setInitialIndex(i);
            }

        } else if (i == 4) {
            // A declined order is drawn as a rejection with the marker at index 1.
            sliderView.setRejection(true);
            sliderView.setInitialIndex(1);
        }

        // Delivery type "2" is treated as pick-up, both here and in the status text below.
        if(orderData.getDeliveryType().equalsIgnoreCase("2")) {
            sliderView.setPickUp(true);
        }


        //Setting status text
        CharSequence statusText = "";
        // Text follows the highest status; any value outside 0 to 4 leaves it empty.
        switch (i) {
            case 0: {
                statusText = TextUtils.concat("Your order has been sent to ", orderData.getRestaurantBranch().getName(), ". You will get a confirmation once your order is accepted.");
                break;
            }
            case 1: {
                // "ASAP" (any case) means an immediate order with an ETA in minutes; any other
                // value is shown as the scheduled time.
                if(orderData.getPreOrderDeliveryTime().equalsIgnoreCase("ASAP")) {
                    statusText = TextUtils.concat("Your order has been confirmed. The restaurant will deliver your order in ", orderData.getDeliveryEta() + " mins.");
                } else {
                    statusText = TextUtils.concat("Your order has been confirmed for later delivery at ", orderData.getPreOrderDeliveryTime());
                }
                break;
            }
            case 2: {
                // In three-step mode status 2 shares slider index 1 with status 1, so it repeats
                // the confirmation text.
                if(sliderView.getRangeCount() == 3) {
                    if(orderData.getPreOrderDeliveryTime().equalsIgnoreCase("ASAP")) {
                        statusText = TextUtils.concat("Your order has been confirmed. The restaurant will deliver your order in ", orderData.getDeliveryEta() + " mins.");
                    } else {
                        statusText = TextUtils.concat("Your order has been confirmed for later delivery at ", orderData.getPreOrderDeliveryTime());
                    }
                } else {
                    if(orderData.getDeliveryType().equalsIgnoreCase("2")) {
                        statusText = TextUtils.concat("Your order is confirmed and will be ready for pick-up at ", orderData.getPreOrderDeliveryTime());
                    } else {
                        statusText = TextUtils.concat("Your order is on its way and should reach you in ", orderData.getDeliveryEta() + " mins.");
                    }
                }
                break;
            }
            case 3: {
                statusText = "This order was delivered successfully. Hope you enjoyed your meal!";
                break;
            }
            case 4: {
                // The reason comes from the highest-status log; text containing "Other:" gets a
                // generic message with a support number, otherwise the log text follows "Reason:".
                if (currentOrderLog.getStatusText().contains("Other:")) {
                    statusText = "Sorry, the restaurant has declined your order. For more information please call our support at 03-001-234-567.";
                } else {
                    statusText = "Sorry, the restaurant has declined your order.\nReason: " + currentOrderLog.getStatusText();
                }
                break;
            }
        }
        statusTextView.setText(statusText);

        // Parsed as a float so "0" and "0.00" both hide the promo rows; non-numeric text throws
        // NumberFormatException.
        if(Float.parseFloat(orderData.getPromoDiscount()) == 0) {
            promoLayout.setVisibility(View.GONE);
            promoDiscountLayout.setVisibility(View.GONE);
        } else {
            promoCodeTextView.setText(orderData.getPromoCode());
            promoDiscountTextView.setText(orderData.getPromoDiscount());
        }

        // Only "1" (any case) shows the success icon; every other value shows pending.
        if(orderData.getPaymentVerificationStatus().equalsIgnoreCase("1")) {
            paymentStatusImage.setImageResource(R.drawable.eatmubarak_widget_icon_payment_success);
        } else {
            paymentStatusImage.setImageResource(R.drawable.eatmubarak_widget_icon_payment_pending);
        }
    }

    /**
     * Without the call permission this only requests it and dials nothing; the call then happens
     * in onRequestPermissionsResult if the permission is granted.
     */
    private void dialPhone(String phaneNo){
        if ( ContextCompat.checkSelfPermission( getActivity(), Manifest.permission.CALL_PHONE ) != PackageManager.PERMISSION_GRANTED ) {
            // Request code 65 must match the case in onRequestPermissionsResult.
            requestPermissions( new String[] { Manifest.permission.CALL_PHONE },65 );
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phaneNo));
            // Checks the permission again just before the call is started.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_call) {
            // Dials whatever the number view currently shows, which bindViews set from the branch
            // contacts.
            phoneNumber = phoneNumberView.getText().toString();
            dialPhone(phoneNumber);
        } else if (id == R.id.layout_call_center) {
            // The call-center number is stored in the field so it can still be dialled after the
            // permission prompt.
            phoneNumber = "+924201234567";
            dialPhone(phoneNumber);
        }
    }

    /**
     * Creates the fragment with the order serialized into its arguments, so onCreate can read it
     * back.
     */
    public static OrderDetailFragment newInstance(OrderData orderData) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(fragment.orderDataKey, orderData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects creation through newInstance; without arguments getArguments returns null and
        // this line throws.
        orderData = (OrderData) getArguments().getSerializable(orderDataKey);
        // Several codes share one label; paymentIcons below gives each of them the matching icon.
        paymentLabels.put("COD", "Cash on Delivery");
        paymentLabels.put("JAZZ_MOBILEACCOUNT", "Jazz Cash Mobile Account");
        paymentLabels.put("JAZZCASH", "Jazz Cash Mobile Account");
        paymentLabels.put("SIMSIM_MWALLET", "Sim Sim Mobile Wallet");
        paymentLabels.put("FINJA", "Sim Sim Mobile Wallet");
        paymentLabels.put("EASYPAISA_MOBILEACCOUNT", "Easy Paisa Mobile Account");
        paymentLabels.put("EASYPAISA", "Easy Paisa Mobile Account");
        paymentLabels.put("ALFA", "Alfa");
        paymentLabels.put("FONEPAY", "FonePay");
        paymentLabels.put("JALNONIX", "Easy Tickets");
        paymentLabels.put("MYABLFONEPAY", "myABL FonePay");
        paymentLabels.put("NAYAPAY", "NayaPay");
        paymentLabels.put("DIGISILKAPP", "DigiSilk");

        paymentIcons.put("COD", R.drawable.eatmubarak_widget_logo_cash);
        paymentIcons.put("JAZZ_MOBILEACCOUNT", R.drawable.eatmubarak_widget_logo_jazz_cash);
        paymentIcons.put("JAZZCASH", R.drawable.eatmubarak_widget_logo_jazz_cash);
        paymentIcons.put("SIMSIM_MWALLET", R.drawable.eatmubarak_widget_logo_sim_sim);
        paymentIcons.put("FINJA", R.drawable.eatmubarak_widget_logo_sim_sim);
        paymentIcons.put("EASYPAISA_MOBILEACCOUNT", R.drawable.eatmubarak_widget_logo_easy_paisa);
        paymentIcons.put("EASYPAISA", R.drawable.eatmubarak_widget_logo_easy_paisa);
        paymentIcons.put("ALFA", R.drawable.eatmubarak_widget_logo_alfa);
        paymentIcons.put("FONEPAY", R.drawable.eatmubarak_widget_logo_fonepay);
        paymentIcons.put("JALNONIX", R.drawable.eatmubarak_widget_logo_easyticket);
        paymentIcons.put("MYABLFONEPAY", R.drawable.eatmubarak_widget_logo_myabl);
        paymentIcons.put("NAYAPAY", R.drawable.eatmubarak_widget_logo_nayapay);
        paymentIcons.put("DIGISILKAPP", R.drawable.eatmubarak_widget_logo_silk);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eatmubarak_widget_fragment_order_detail, container, false);
        WidgetUtils.setTitle("Order", false);
        progressDialog = ProgressHud.create(getActivity())
                .setStyle(ProgressHud.HudStyle.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancelable(false)
                .setLabelStyle(2)
                .setDimAmount(0.5f);
        // Binding runs after inflation so findViewById finds the views, and after onCreate has
        // loaded orderData.
        bindViews(view);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 65: {
                // Redials the stored number only when the first result is a grant; a denial or an
                // empty result does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialPhone(phoneNumber);
                }
                break;
            }
            default:
                break;
        }
    }
}
