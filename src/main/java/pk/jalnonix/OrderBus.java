/*
 * Shows the order form for a chosen bus trip, works out its cost, checks the buyer's details, asks
 * the server to hold the selected seats and then opens the invoice screen. onCreate reads a
 * BusPostData from the intent, draws one row per selected seat, sums the seat fares, adds a
 * percentage fee and writes the comma-grouped total into the cost view; that text is later
 * stripped of commas for the hold request and the invoice. The buy button runs proceedAction,
 * which validates the form, may detour through phone confirmation, and then calls
 * callServiceForHold; the async task reports back to processSucess, which stores the hold response
 * and opens the invoice. Shared state lives in static Navigator fields and the userInfoPrefs
 * preferences, and onCreate, onStart and onResume each send the user to the splash screen and
 * finish when Navigator.isMemoryCleared is null.
 */
package pk.jalnonix;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.models.BusPostData;
import com.models.InvoiceData;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.activities.PrivacyPolicyActivity;
import pk.jalnonix.model.HoldSeats.HoldSeatsResponse;
import pk.jalnonix.model.ReportFacebookAudience;

public class OrderBus extends BaseActivity implements MyAsyncResponseNew {


    private Toolbar toolbar;
    private TabLayout tabanim_tabs;
    private Activity context;
    private LinearLayout yourSeatlayout;
    private TextView cost;
    private EditText email, firstName;
    EditText mobileNo;
    private LinearLayout yourSeatsHolder;
    private LinearLayout contact_container;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them together with
     * INVOICE_ACTIVTY, so the four values must stay distinct.
     */
    protected final int IDENTITY_VERIFICATION = 103, ORDER_TERMS = 102, CONFIRM_PHONE = 101;
    private CheckBox privacyPolicyCheck;
    private BusPostData busData;
    /**
     * Fee in rupees that setCost adds on top of the fare sum; prepareInvoiceData subtracts it
     * again to recover the fare-only amount.
     */
    Integer deliveryCharges = 0;
    private TextView orderTimings;
    /**
     * Term ids returned by the terms screen, matched by isTermsSelected through String.contains.
     */
    String selectedTermsId = "";
    ImageView location, phone;
    EditText cnicEdit;
    String cnic = "";
    private String encodedImage;
    private InvoiceData invoiceData;
    private int discountOnClassValue;
    TextView order_shippingcharges;
    private ScrollView scrollView;
    private TextView privacyPolicyText;
    TextView route, bus, date;
    private String user_picture;
    private String percentageShipmentCharges, fixedShipmentCharges;
    Button buyTickets;
    /**
     * Request code for the invoice screen; when that screen returns, onActivityResult finishes
     * this activity.
     */
    private static final int INVOICE_ACTIVTY = 12;
    private int unitPrice;
    /**
     * Holds the plain fare sum after calculateCostAndSetFare, then the fare sum plus fee once
     * setCost has run.
     */
    private Integer totalCost = 0;
    public static final String INVOICE_TYPE_BUS = "bus";

    /**
     * Starts the fee strings as empty rather than null, because setCost calls equalsIgnoreCase on
     * them and treats "" as 0.
     */
    public OrderBus() {
        this.invoiceData = new InvoiceData();
        this.user_picture = "";
        this.percentageShipmentCharges = "";
        this.fixedShipmentCharges = "";
    }

    /**
     * Inflates the main menu and adds a "GoHome" item; onOptionsItemSelected matches that item by
     * its title text, so the two strings must stay equal.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        menu.add("GoHome").setIcon(R.drawable.et_home).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    /**
     * The toolbar's up arrow finishes this screen. The "GoHome" item starts the main screen with
     * FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing instance of it are closed, and then
     * still falls through to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getTitle().equals("GoHome")) {
            Intent i = new Intent(this, MainActivityMaterial.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Must run after intilization, because toolbar and tabanim_tabs are only looked up there; the
     * tab strip is hidden because this screen has no tabs.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Order Details");
    }

    /**
     * The order of steps matters: intilization finds every view and loads busData, addEvents and
     * setToolbar use those views, and populateData reads busData. If Navigator.isMemoryCleared is
     * null the activity finishes before setContentView, so none of these run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.order_bus);
        reportEasyTicketCampaign("order_");
        intilization();
        addEvents();
        setToolbar();
        populateData();

    }

    /**
     * Fills the trip header from busData. The contact fields are prefilled only when the stored
     * loginType is 1, 2 or 3; the phone field is filled only when a verified number is saved, so
     * an empty one leaves what the user typed.
     */
    private void populateData() {
        orderTimings.setText(busData.getSelectedBusSchedule().getDeparture_time());
        orderTimings.setVisibility(View.VISIBLE);
        route.setText(busData.getDepartureCity().getName() + " to " + busData.getArrivalCity().getName());
        date.setText(busData.getDateBus().getSdate());
        bus.setText(busData.getDatum().getName());

        if (Navigator.userInfoPrefs.getInt("loginType", 0) == 1 || Navigator.userInfoPrefs.getInt("loginType", 0) == 2 || Navigator.userInfoPrefs.getInt("loginType", 0) == 3) {

            firstName.setText(Navigator.userInfoPrefs.getString("name", ""));
            email.setText(Navigator.userInfoPrefs.getString("email", ""));
            String phoneNo = Navigator.userInfoPrefs.getString("verified_phoneno", "");
            if (!phoneNo.equals("")) {
                mobileNo.setText(phoneNo);
            }
        }
    }

    private void addEvents() {
        buyTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedAction();
            }
        });
    }

    /**
     * Validation runs in this order: name, email, phone (at least 11 characters and passing
     * isValidPhone), then CNIC, then network. The CNIC check is a separate if, so its message
     * replaces any earlier one, and the network check runs only when the CNIC check passes. When
     * every check passes, a "no" phone-confirmed flag with verification applied on "order_form"
     * opens phone confirmation; otherwise the seat hold starts. With verification on "order_form"
     * and a flag that is neither "yes" nor "no", nothing happens.
     */
    private void proceedAction() {
        Boolean canProceed = true;
        String error = "";
        Integer tempVal = 0;
        splitcomma(cost.getText().toString());
        String mobileNoCheck = "";
        mobileNoCheck = mobileNo.getText().toString();
        if (firstName.getText().toString().trim().equals("")) {
            error = "User name is required";
            canProceed = false;
        } else if (!Navigator.isValidEmail(String.valueOf(email.getText()))) {
            error = "A valid email address is required";
            canProceed = false;
        } else if (mobileNo.getText().toString().length() < 11 || !Navigator.isValidPhone(mobileNoCheck)) {
            error = "A valid phone number is required";
            canProceed = false;
        }
        // A CNIC shorter than 13 characters blocks the order only when the operator's
        // is_cnic_required flag is "Y"; intilization hides this field when the flag is "N".
        if (cnicEdit.getText().length() < 13 && busData.getDatum().getIs_cnic_required().equalsIgnoreCase("Y")) {
            error = "A valid CNIC is required";
            canProceed = false;
        }
        else if (!Navigator.isNetworkConnected(context)) {
            error = context.getResources().getString(R.string.no_internet_connection);
            canProceed = false;
        }
        if (!canProceed) {
            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
        } else if (Navigator.is_phone_confirmed.equalsIgnoreCase("no") && Navigator.verificationAppliedOn.equalsIgnoreCase("order_form")) {
            // The typed number is passed to the confirmation screen only when no verified number
            // is saved yet. A RESULT_OK return only copies the verified number into the form, so
            // the user has to press buy again.
            Intent intent = new Intent(this,
                    ConfirmPhoneActivity.class);
            if (Navigator.userInfoPrefs.getString("verified_phoneno", "").equalsIgnoreCase("")) {
                intent.putExtra("number", mobileNo.getText().toString());
            }
            context.startActivityForResult(intent, CONFIRM_PHONE);
        } else if ((Navigator.is_phone_confirmed.equalsIgnoreCase("yes") && canProceed == true) || (!Navigator.verificationAppliedOn.equalsIgnoreCase("order_form"))) {
            // Hold the selected seats; the invoice screen opens once the hold succeeds
            if (busData.getSelectedSeats().size() >= 0) {
                // The CNIC is saved before the request, and intilization prefills it from the same
                // key the next time this screen opens.
                try {
                    Navigator.userInfoPrefs.edit().putString("user_cnic", cnicEdit.getText().toString()).commit();
                    callServiceForHold();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Sends the hold request as a POST whose fields travel in getParams, while jsonParams stays
     * empty. The selected seats are serialised with Gson, encoded as UTF-8 and then as Base64, so
     * the server receives one text field. totalPrice is the comma-free text of the cost view, e.g.
     * "2,520" becomes "2520". The task calls back processSucess or processFailure on this
     * activity, and both of them hide the progress dialog shown here.
     */
    private void callServiceForHold() throws IllegalAccessException {

        ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
        // The network is checked again here because this method can be reached without going
        // through the checks in proceedAction.
        if(!Navigator.isNetworkConnected(getActivity()))
        {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
            return;
        }
        showCustomProgressCancelable(this, true, false);
        JSONObject jsonParams = new JSONObject();
        getParams.add(new BasicNameValuePair("busId", busData.getDatum().getId()));
        getParams.add(new BasicNameValuePair("userCnic", cnicEdit.getText().toString()));
        getParams.add(new BasicNameValuePair("scheduleTimecode", busData.getSelectedBusSchedule().getScheduleTimecode().toString()));
        getParams.add(new BasicNameValuePair("scheduleCode", busData.getSelectedBusSchedule().getScheduleCode().toString()));
        getParams.add(new BasicNameValuePair("departureSeq", busData.getSelectedBusSchedule().getDepartureSeq().toString()));
        getParams.add(new BasicNameValuePair("reservationDate", busData.getSelectedBusSchedule().getReservationDate().toString()));
        getParams.add(new BasicNameValuePair("arrivalSeq", busData.getSelectedBusSchedule().getArrivalSeq().toString()));
        getParams.add(new BasicNameValuePair("busType", busData.getSelectedBusSchedule().getBusType().toString()));
        getParams.add(new BasicNameValuePair("busTypeName", busData.getSelectedBusSchedule().getBusTypeName().toString()));
        getParams.add(new BasicNameValuePair("OrderName", firstName.getText().toString()));
        getParams.add(new BasicNameValuePair("busTypeId", busData.getSelectedBusSchedule().getBusTypeId().toString()));
        getParams.add(new BasicNameValuePair("departure", busData.getDepartureCity().getId().toString()));
        getParams.add(new BasicNameValuePair("OrderEmail", email.getText().toString()));
        getParams.add(new BasicNameValuePair("OrderMobile", mobileNo.getText().toString()));
        getParams.add(new BasicNameValuePair("totalPrice", splitcomma(cost.getText().toString())));
        getParams.add(new BasicNameValuePair("scheduleRoute", busData.getSelectedBusSchedule().getScheduleRoute()));
        getParams.add(new BasicNameValuePair("departureTime", busData.getSelectedBusSchedule().getDepartureTime()));
        getParams.add(new BasicNameValuePair("fare", busData.getSelectedBusSchedule().getFare()));
        getParams.add(new BasicNameValuePair("departure_time", busData.getSelectedBusSchedule().getDeparture_time()));
        getParams.add(new BasicNameValuePair("reservation_date", busData.getSelectedBusSchedule().getReservation_date()));
        getParams.add(new BasicNameValuePair("departure", busData.getSelectedBusSchedule().getDeparture()));
        getParams.add(new BasicNameValuePair("arrival", busData.getSelectedBusSchedule().getArrival()));
        getParams.add(new BasicNameValuePair("departureId", busData.getDepartureCity().getId()));
        getParams.add(new BasicNameValuePair("arrivalId", busData.getArrivalCity().getId()));
        String json = null;

        Gson gson = new Gson();
        try {
            json = gson.toJson(busData.getSelectedSeats());
            byte[] jsonToStringBytes = json.getBytes("UTF-8");
            String jsonStringSelectedSeats = Base64.encodeToString(jsonToStringBytes, Base64.DEFAULT);
            getParams.add(new BasicNameValuePair("selectedSeats", jsonStringSelectedSeats));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = getResources().getString(R.string.rest_bookBusSeats);
        try {
            Navigator.ExecuteClientParams execParams = new Navigator.ExecuteClientParams();
            execParams.method = "POST";
            execParams.function = url;
            execParams.getParams = getParams;
            execParams.postParams = jsonParams;
            Navigator.apiCalled = url;
            MyAsyncTaskNew m = new MyAsyncTaskNew();
            m.setDelegate(this);
            m.apiCalled = url;
            m.execute(execParams);

        } catch (Exception e) {
        }

    }


    /**
     * Returns false as soon as one term marked compulsory ("Y") has an id that does not occur
     * inside selectedTermsId; an empty terms list returns true.
     */
    private boolean isTermsSelected() {
        for (int i = 0; i < Navigator.selectedMovieDetailObject.getTermsData().getTerms().size(); i++) {
            if (Navigator.selectedMovieDetailObject.getTermsData().getTerms().get(i).getCompulsory().equalsIgnoreCase("Y") && !selectedTermsId.contains(Navigator.selectedMovieDetailObject.getTermsData().getTerms().get(i).getId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the trip, the contact fields and the totals into invoiceData. With fares of 2400 and
     * a fee of 120, totalCost is 2520, so TotalAmount is "2400", while NetAmount, NetAmountApplied
     * and Price are all "2520". Seat names are joined with ", ", e.g. "A1, A2"; with no seats the
     * string stays empty.
     */
    private void prepareInvoiceData() {
        this.invoiceData.setTimeOnly(busData.getSelectedBusSchedule().getDepartureTime());
        this.invoiceData.setMovieName(busData.getDepartureCity().getName() + " to " + busData.getArrivalCity().getName());
        // The invoice's price row shows the fare; the fee has its own row.
        this.invoiceData.setTotalAmount(String.valueOf(totalCost - deliveryCharges));
        this.invoiceData.setNetAmount(splitcomma(cost.getText().toString()));
        this.invoiceData.setTotalDiscount(0);
        this.invoiceData.setTotalDiscountApplied(0);
        this.invoiceData.setNetAmountApplied(String.valueOf(totalCost));
        this.invoiceData.setQty("" + busData.getSelectedSeats().size());
        this.invoiceData.setTheaterName(busData.getDatum().getName());
        this.invoiceData.setTheaterId(busData.getDatum().getId());
        this.invoiceData.setBusPostData(busData);
        this.invoiceData.setMovieTiming(busData.getDateBus().getSdate());
        this.invoiceData.setTime(busData.getSelectedBusSchedule().getDeparture_time());
        this.invoiceData.setOrderEmail(email.getText().toString());
        this.invoiceData.setOrderMobile(mobileNo.getText().toString());
        this.invoiceData.setOrderName(firstName.getText().toString());
        this.invoiceData.setIsFrom(INVOICE_TYPE_BUS);
        String seatsNames = "";
        int i = 0;
        for (i = 0; i < busData.getSelectedSeats().size(); i++) {
            if (i == 0) {
                seatsNames = seatsNames + busData.getSelectedSeats().get(i).getSeat_name();
            } else {
                seatsNames = seatsNames + ", " + busData.getSelectedSeats().get(i).getSeat_name();
            }
        }
        this.invoiceData.setSeatClass(seatsNames);
        this.invoiceData.setPaymentMethod("");
        this.invoiceData.setPrice(splitcomma(cost.getText().toString()));
        this.invoiceData.setDate(busData.getDateBus().getSdate());
    }

    /**
     * Precondition: the launching intent must carry a parcelable "busData" extra, otherwise the
     * lookups on busData throw. percentageShipmentCharges is set from the schedule's fee before
     * generateMySeatsForCineGold runs, because that call ends in setCost, which reads it. The
     * views it uses (cost, order_shippingcharges, the seat layouts, scrollView) are also looked up
     * before that call.
     */
    private void intilization() {
        scrollView = findViewById(R.id.scrollView);
        order_shippingcharges = findViewById(R.id.order_shippingcharges);
        toolbar = findViewById(R.id.toolbar);
        tabanim_tabs = findViewById(R.id.tabanim_tabs);
        context = this;
        View headerView = findViewById(R.id.header_view);
        contact_container = findViewById(R.id.contact_container);
        route = headerView.findViewById(R.id.route);
        bus = headerView.findViewById(R.id.bus);
        date = headerView.findViewById(R.id.date);
        cnicEdit = findViewById(R.id.cnic);
        location = headerView.findViewById(R.id.location);
        phone = headerView.findViewById(R.id.phone);
        cost = findViewById(R.id.order_totalCost);
        buyTickets = findViewById(R.id.order_buy);
        yourSeatsHolder = findViewById(R.id.yourSeatHolder);
        yourSeatlayout = findViewById(R.id.yourSeatsLayout);
        context = this;
        email = findViewById(R.id.order_email);
        mobileNo = findViewById(R.id.order_mobile);
        firstName = findViewById(R.id.order_firstName);
        busData = (BusPostData) getIntent().getExtras().getParcelable("busData");
        orderTimings = findViewById(R.id.order_Timings);
        contact_container.setVisibility(View.GONE);
        this.percentageShipmentCharges = busData.getSelectedBusSchedule().getFee();
        generateMySeatsForCineGold();
        // A saved value of "N/A" is not copied into the field; any other saved value, including
        // "", is.
        if (!Navigator.userInfoPrefs.getString("user_cnic", "").equalsIgnoreCase("N/A")) {
            cnicEdit.setText(Navigator.userInfoPrefs.getString("user_cnic", ""));
        }
        if (busData.getDatum().getIs_cnic_required().equalsIgnoreCase("N"))
            cnicEdit.setVisibility(View.GONE);
        privacyPolicyText = findViewById(R.id.privacyPolicyText);
        privacyPolicyCheck = findViewById(R.id.privacyPolicyCheck);
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderBus.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * For each selected seat and each schedule seat class whose name equals the seat's area
     * category code (ignoring case), the seat's fare is parsed as an int and added to totalCost.
     * Seats with a null or empty fare add nothing, and a fare that is not a number throws
     * NumberFormatException. totalCost is added to, not reset, so the caller must zero it first.
     */
    protected void calculateCostAndSetFare() {
        int seat = 0;
        int classt = 0;

        for (seat = 0; seat < busData.getSelectedSeats().size(); seat++) {
            for (classt = 0; classt < busData.getSelectedBusSchedule().getSeatClass().size(); classt++) {
                if (busData.getSelectedSeats().get(seat).getAreaCategoryCode().equalsIgnoreCase(busData.getSelectedBusSchedule().getSeatClass().get(classt).getName())) {
                    if (busData.getSelectedSeats().get(seat).getFare() != null && !busData.getSelectedSeats().get(seat).getFare().equals("")) {
                        totalCost = totalCost + Integer.parseInt(busData.getSelectedSeats().get(seat).getFare());

                    }
                }
            }
        }
    }

    /**
     * setCost must come after the fare sum, because the percentage fee is taken from totalCost.
     */
    protected void calculateAndSetCost() {
        calculateCostAndSetFare();
        setCost();
    }

    /**
     * The fee is the percentage of the fare sum, using integer division, plus the fixed charge,
     * with an empty string taken as 0. For example fares of 999 and a fee of "5" give 999*5/100 =
     * 49. Fares of 2400 give a fee of 120 and a total of 2520, shown as "2,520"; 1234567 becomes
     * "12,34,567"; totals of three digits or fewer are shown unchanged. A fee string that is not a
     * number throws NumberFormatException.
     */
    private void setCost() {
        // If the fee is "5" and the fares sum to 2400: 2400*5/100 = 120, plus 0 for the empty
        // fixed charge, gives a deliveryCharges of 120.
        deliveryCharges = (totalCost * Integer.valueOf((this.percentageShipmentCharges.equalsIgnoreCase("") ? "0" : this.percentageShipmentCharges)) / 100) + Integer.valueOf((!this.fixedShipmentCharges.equalsIgnoreCase("") ? this.fixedShipmentCharges : "0"));
        totalCost += deliveryCharges;
        String totalCostInString = String.valueOf(totalCost);
        // Group the digits as thousands and lakhs, e.g. 12,34,567
        if (totalCostInString.length() > 3) {
            String lastDigits = totalCostInString.substring(totalCostInString.length() - 3);
            String remainingDigit = totalCostInString.substring(0, totalCostInString.length() - 3);
            if (remainingDigit.length() > 2) {
                lastDigits = remainingDigit.substring(remainingDigit.length() - 2).concat("," + lastDigits);
                remainingDigit = remainingDigit.substring(0, remainingDigit.length() - 2);
                if (!remainingDigit.equals(""))
                    totalCostInString = remainingDigit + "," + lastDigits;
                else
                    totalCostInString = lastDigits;
            } else if (!remainingDigit.equals("")) {
                totalCostInString = remainingDigit + "," + lastDigits;

            } else {
                totalCostInString = lastDigits;
            }
        }
        // The cost view now holds the comma-grouped text. Its comma-free form is sent as totalPrice
        // and used as the invoice total and price.
        cost.setText(totalCostInString);
        // The fee line is shown only when a fee was actually added, and it states the amount in
        // rupees.
        if (deliveryCharges == 0) {
            order_shippingcharges.setVisibility(View.GONE);
        } else {
            order_shippingcharges.setVisibility(View.VISIBLE);
            order_shippingcharges.setText("Transaction fee of Rs." + deliveryCharges + " has been added.");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Splits on commas and joins the parts back together, so "12,34,567" returns "1234567" and an
     * empty string returns "".
     */
    private String splitcomma(String commaNum) {
        String numWithcomma[] = commaNum.split(",");
        String numNoComma = "";
        for (int i = 0; i < numWithcomma.length; i++) {
            if (numWithcomma[i] != ",") {
                numNoComma = numNoComma + numWithcomma[i];
            }
        }
        return numNoComma;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * An invoice return finishes this screen whatever its result code. Phone confirmation only
     * refreshes the number field. The terms and identity screens, on RESULT_OK, store their
     * results and call proceedAction again so the order carries on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INVOICE_ACTIVTY: {
                if (INVOICE_ACTIVTY == requestCode) {
                    finish();
                }
                break;
            }
            case CONFIRM_PHONE: {
                if (resultCode == RESULT_OK) {
                    mobileNo.setText(Navigator.userInfoPrefs.getString("verified_phoneno", ""));
                }
                break;
            }
            case ORDER_TERMS: {
                if (resultCode == RESULT_OK) {
                    // The extra is read only when the result has data with a "checkedId" key;
                    // otherwise the earlier selection is kept.
                    if (data != null && data.getExtras().containsKey("checkedId")) {
                        selectedTermsId = data.getExtras().getString("checkedId");
                    }
                    proceedAction();
                }
                break;
            }
            case IDENTITY_VERIFICATION: {
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getExtras().containsKey("user_picture")) {
                        user_picture = data.getExtras().getString("user_picture");
                        if (!user_picture.equalsIgnoreCase("")) {
                            // The picture is rotated, compressed to JPEG at quality 70 and kept as
                            // Base64.
                            Bitmap bitmap = JSONhandler.rotatePic(user_picture);
                            // The JPEG bytes are written to memory and Base64-encoded into
                            // encodedImage.
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                            byte[] byte_arr = stream.toByteArray();
                            encodedImage = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                        }
                    }
                    // The selected terms are saved under a key that ends in the id of
                    // Navigator.selectedMovieDetailObject, which must be set by the time this
                    // result arrives.
                    Navigator.userInfoPrefs.edit().putString("selectedTerms" + Navigator.selectedMovieDetailObject.getID(), selectedTermsId).commit();
                    cnic = Navigator.userInfoPrefs.getString("user_cnic", "");

                    proceedAction();
                }
                break;
            }
        }
    }

    /**
     * Scrolls to the bottom 500 ms later, using the scroll view's own bottom coordinate as the
     * target.
     */
    private void scrollDown() {
        scrollView.postDelayed(new Runnable() {

            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getBottom());
            }
        }, 500);

    }

    /**
     * Rebuilds the seat list from scratch: old rows are removed, and one row per selected seat is
     * inflated showing its seat name in green. totalCost is then zeroed before
     * calculateAndSetCost, because the fare loop adds to it and setCost adds the fee; without the
     * reset, a second call would count both again.
     */
    private void generateMySeatsForCineGold() {
        // <--Fill seats to Yout Seats body-->
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                yourSeatsHolder.setVisibility(View.VISIBLE);
            }
        });

        LayoutInflater inflater = getLayoutInflater();
        LinearLayout tempLayout = null;
        if (yourSeatlayout.getChildCount() > 0) {
            yourSeatlayout.removeAllViews();
        }

        for (int i = 0; i < busData.getSelectedSeats().size(); i++) {
            tempLayout = (LinearLayout) inflater.inflate(R.layout.table_cell_with_name_for_order_screen, yourSeatlayout, false);
            TextView castName = (TextView) tempLayout.findViewById(R.id.castName);
            ImageView castImage = (ImageView) tempLayout.findViewById(R.id.table_cells_image);
            castImage.setImageResource(R.drawable.house_seat_bus);
            castName.setTextColor(getResources().getColor(R.color.green_seat));
            castName.setText(busData.getSelectedSeats().get(i).getSeat_name());
            yourSeatlayout.addView(tempLayout);
        }
        setTotalCostEmpty();
        calculateAndSetCost();
        scrollDown();
    }


    /**
     * Repeats the splash guard from onCreate, because onStart also runs when the activity comes
     * back into view after being stopped.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    /**
     * After the same splash guard, asks Navigator to refresh its cached data when its refresh
     * interval has passed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        Navigator.crawlLatestDataIfTimeOver(this);

    }


    /**
     * Resets only the running total and the invoice discount; deliveryCharges is overwritten later
     * by setCost.
     */
    private void setTotalCostEmpty() {
        totalCost = 0;
        invoiceData.setTotalDiscount(0);
    }


    /**
     * Builds the invoice, records the audience report, pauses the session timer and marks the
     * session active before leaving. The analytics event "bus_order_detail" carries the time, the
     * quantity and the net amount, plus a combined string such as "10:30 2 2520". InvoiceActivity
     * is started for a result so that this screen finishes when it returns.
     */
    private void openInvoiceScreen() {
        prepareInvoiceData();
        setReportFacebookAudience();
        pauseSessionTimer();
        Navigator.sessionActive = true;
        Bundle bundle = new Bundle();
        bundle.putString("bus_time", this.invoiceData.getTime());
        bundle.putString("bus_seat_amount", this.invoiceData.getNetAmount());
        bundle.putString("bus_seat_qty", this.invoiceData.getQty());
        bundle.putString("bus_time_qty_amount", this.invoiceData.getTime() + " " + this.invoiceData.getQty() + " " + this.invoiceData.getNetAmount());
        Navigator.getFirebaseAnalyticsInstance().logEvent("bus_order_detail", bundle);
        Intent intent = new Intent(this, InvoiceActivity.class);
        intent.putExtra("invoiceData", this.invoiceData);
        startActivityForResult(intent, INVOICE_ACTIVTY);
    }


    /**
     * The progress dialog is hidden first on every path. Request code 11 parses the result as a
     * HoldSeatsResponse, stores it on invoiceData and opens the invoice. Request code 52 restarts
     * the splash screen and shows Navigator.requestResponse.message. Any other code shows the
     * dataType text as a toast.
     */
    @Override
    public void processSucess(String apiResult, String dataType, int requestCode, String queryString, String apiCalled) {
        Gson gson;
        hideProgressBar();
        if (requestCode == 11) {
            gson = new Gson();
            HoldSeatsResponse holdSeatsResponse = gson.fromJson(apiResult, HoldSeatsResponse.class);
            this.invoiceData.setHoldSeatsResponse(holdSeatsResponse);
            openInvoiceScreen();
        } else if (requestCode == 52) {
            Navigator.startSplash(Navigator.myContext);
            Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, dataType, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * When a campaign date is stored, an expired campaign triggers
     * Navigator.isCampaignExpiredAction; otherwise the goal is reported to the stored reporting
     * URL, if one is set, and the queued analytics hits are sent. With no stored date, the goal
     * goes to a fixed default referrer URL instead.
     */
    private void reportEasyTicketCampaign(String goalName) {
        if (Navigator.userInfoPrefs.getString("jalnonix_campaign_date", "") != null && !Navigator.userInfoPrefs.getString("jalnonix_campaign_date", "").equals("")) {
            if (Navigator.isCampaignExpired(Navigator.userInfoPrefs.getString("jalnonix_campaign_date", ""), Navigator.EASY_TICKETS_CAMPAIGN_EXPIRY_DAYS)) {
                Navigator.isCampaignExpiredAction();
            } else {
                if (!Navigator.userInfoPrefs.getString("jalnonix_campaign_reporting_url", "").equals("")) {
                    ((Navigator) getApplication()).hitGoal(this.getClass().getSimpleName(), Navigator.userInfoPrefs.getString("jalnonix_campaign_reporting_url", ""), goalName);
                }
                GoogleAnalytics.getInstance(this).dispatchLocalHits();
            }
        } else {
            ((Navigator) getApplication()).hitGoal(this.getClass().getSimpleName(), "\nhttps://play.google.com/store/apps/details?id=pk.jalnonix&referrer=utm_source%3Dgeneral", goalName);
            GoogleAnalytics.getInstance(this).dispatchLocalHits();
        }
    }

    /**
     * Shows the apiRequested value as a toast and hides the progress dialog shown by
     * callServiceForHold.
     */
    @Override
    public void processFailure(String response, String errorDetails, String dataType, String apiRequested, int tag) {
        Toast.makeText(this, apiRequested, Toast.LENGTH_SHORT).show();
        hideProgressBar();
    }

    /**
     * Fills the shared audience-report singleton with the type "bus", the route as
     * departure_arrival city names, the operator name and the bus type; nothing is set when
     * busData is null.
     */
    private void setReportFacebookAudience() {
        if (busData != null) {
            ReportFacebookAudience.getInstance().setType("bus");
            ReportFacebookAudience.getInstance().setBus_route(this.busData.getDepartureCity().getName() + "_" + this.busData.getArrivalCity().getName());
            ReportFacebookAudience.getInstance().setBus_name(this.busData.getDatum().getName());
            ReportFacebookAudience.getInstance().setBus_class(this.busData.getSelectedBusSchedule().getBusType());

        }
    }

}
