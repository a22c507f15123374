/*
 * Shows the seat map for one bus schedule, lets the rider pick as many seats as busData asks for,
 * sets a gender on each, and passes them to the order screen. onCreate reads busData from the
 * intent, prepares the progress dialog and the done button, then requests the seat grid.
 * processSucess parses the grid with Gson, draws it as toggle buttons and fills the discount
 * panel. Each pick puts the toggle's SeatData into selectedSeatData, keyed by toggle id, and adds
 * a chip to the selected-seats strip. Fares come in pick order from discountedSeatsList via
 * maxDiscountedSeat, and the done button runs neighbour gender checks before OrderBus starts.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.talmetec.FirebaseUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.models.BusPostData;
import com.models.GetBusSchedulesReponse.Datum;
import com.models.GetBusSeatsResponse.GetBusSeatsResponse;
import com.models.GetBusSeatsResponse.SeatData;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;

/**
 * The seat request started in callServiceSeats reports back through processSucess or
 * processFailure, which this activity implements as the MyAsyncResponseNew delegate.
 */
public class SeatingBus extends BaseActivity implements MyAsyncResponseNew {
    /**
     * Counts the seats drawn by generateSeating. Each new value becomes the next seat toggle's id,
     * so ids start at 1 and are unique for one load. The same number keys selectedSeatData and is
     * the id of that seat's chip.
     */
    private int totalSeats = 0;
    private LayoutInflater inflater;
    private RelativeLayout seatingLayout;
    private Button done_layout_button;
    private int screenWidth, screenHeigh;
    /**
     * Side length in pixels of every grid cell, seat or placeholder. calcualateSeatSize sets it
     * before generateSeating inflates any cell.
     */
    private int sizeCellWidth;
    private AsyncTask<String, Void, String> unholdAsync;
    private AsyncTask<String, Void, String> showProgressAysnc = null;
    private ProgressView progressbar;
    /**
     * Set to this activity in initilization. Toasts and finish calls use it, including those made
     * from the AsyncTask and the dialog listeners.
     */
    private SeatingBus context;
    /**
     * Comes from the "busData" intent extra. It supplies the request parameters, the seat count
     * and the schedule fare. prepareData appends the chosen seats to it before it is passed to
     * OrderBus.
     */
    private BusPostData busData;
    /**
     * Becomes true in onStart and false in onDestroy. processSucess drops any response that
     * arrives while it is false.
     */
    private boolean isActive;
    private GetBusSeatsResponse getBusSeatsResponse;
    private LinearLayout selectedSeatLayout;
    /**
     * Name of the seat class chosen earlier, or "" when busData has no class. When it is "", the
     * area checks in addSeatCinegold do not disable male or open seats.
     */
    private String areaCategoryUserSelected = "";
    private static String responseSta;
    private Dialog pd, customDialog;
    /**
     * Selected seats keyed by toggle id. Insertion order is pick order, and that order decides
     * which entry of discountedSeatsList each seat's fare gets.
     */
    LinkedHashMap<Integer, SeatData> selectedSeatData = new LinkedHashMap<Integer, SeatData>();
    /**
     * While true, a check event on an open seat does nothing. No line shown here changes it from
     * false.
     */
    protected boolean ignore = false;
    private HorizontalScrollView selectedSeatHolder;
    private View cabinLyout;
    private boolean area2;
    protected boolean isRunning;
    private TextView tvTransactionFee, ticketAmount, discountAmount, totalAmount;
    private LinearLayout llBottomDiscountVIew;
    Datum data;
    private LinearLayout main_container;
    private TextView cinemaNameTicket;
    /**
     * Default seat count. initilization replaces it with busData.getTotalSeats(), and the done
     * button requires exactly this many picks.
     */
    private int total_quantity_seat = 3;
    /**
     * Per-position seat prices. Position k is the fare for the k-th picked seat. processSucess
     * replaces these defaults with the server's prices when seat-level discount is "Y" and a
     * discount detail is present.
     */
    List<String> discountedSeatsList = new ArrayList<>(Arrays.asList("300", "300", "250", "250", "200", "100"));
    /**
     * Index into discountedSeatsList for the next new pick. It goes up in addToSelectedSeatUI
     * after a fresh pick and down in removeSelectedSeatUI when above zero, and only while
     * discounts apply. Example: after two picks it is 2, so the third pick gets entry 2.
     */
    int maxDiscountedSeat = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigator keeps a static pointer to the screen in front. onCreate, onStart and onResume
        // each refresh it before the memory check uses it.
        Navigator.myContext = SeatingBus.this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // make sure that add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the windows
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
        // When Navigator.isMemoryCleared is null, the splash screen starts and this activity
        // finishes before any layout is set. onStart and onResume repeat the same guard.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        // initilization has to run first. addEvents needs the pd dialog and done_layout_button it
        // creates, and callServiceSeats needs busData and data.
        setContentView(R.layout.activity_seating_bus);
        initilization();
        addEvents();
        callServiceSeats();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = SeatingBus.this;
        // Lets processSucess accept responses again once the activity is visible.
        isActive = true;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        GoogleAnalytics.getInstance(SeatingBus.this).reportActivityStart(SeatingBus.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(SeatingBus.this).reportActivityStop(SeatingBus.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Makes a response that arrives after destruction return early in processSucess instead of
        // touching views that are gone.
        isActive = false;
    }

    private void showDialog() {
        // btnObjective 2 shows a cancel button, and widgetObjective 1 makes OK just close the
        // dialog without moving on.
        this.showCustomDialog(SeatingBus.this, "Attention", SeatingBus.this.getResources().getString(R.string.finsih_this_session), 2, 1);
    }

    @Override
    public void processSucess(String resultStr, String data, int responseCode, String res, String cookie) {
        Gson gson;

        // Exits before hiding the progress bar or reading the result once the activity is no
        // longer active.
        if (!isActive) {
            return;
        }
        hideProgressBar();
        switch (responseCode) {
            // Response code 11 is the one accepted as a seat grid. Any other code shows the data
            // string as a toast and closes the screen.
            case 11:
                 gson = new Gson();
                getBusSeatsResponse = gson.fromJson(resultStr, GetBusSeatsResponse.class);
                // The default price list stays unless the flag is "Y" case-insensitively and a
                // discount detail exists. In that case its prices array replaces the whole list.
                if (getBusSeatsResponse.getApply_seat_level_discount() != null && !getBusSeatsResponse.getApply_seat_level_discount().equals("")
                        && getBusSeatsResponse.getApply_seat_level_discount().equalsIgnoreCase("Y")) {
                    if (getBusSeatsResponse.getDiscountDetail() != null) {
                        discountedSeatsList.clear();
                        discountedSeatsList.addAll(getBusSeatsResponse.getDiscountDetail().getPricesArray());
                    }
                }
                // The grid is drawn before the discount panel is filled. Both read the
                // getBusSeatsResponse just parsed, and the neighbour checks later index into its
                // rows.
                this.generateSeating();
                populateDiscountData();
                break;

            default:
                Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    @Override
    public void processFailure(String resultStr, String data, String status, String message, int errorCode) {
        // Any failure closes the screen after showing the service message, because there is no
        // grid to select from.
        hideProgressBar();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Builds a dialog that cannot be dismissed by touching outside it. btnObjective 2 adds a
     * cancel button that only dismisses. widgetObjective 2 makes OK call
     * proceedToFurtherValidations, which the soft warning uses so the rider can confirm and go on.
     */
    public void showCustomDialog(Activity activity, String title, String message, final Integer btnObjective, final Integer widgetObjective) {


        customDialog = new Dialog(activity, R.style.MyDialogTheme);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_message_material);
        customDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.y = 10;

        TextView headerTextView = (TextView) customDialog.findViewById(R.id.customDialog_titleText);
        // An empty title keeps the layout's own header text.
        if (!title.equals("")) {
            headerTextView.setText(title);
        }

        TextView movieTextView = (TextView) customDialog.findViewById(R.id.movie_name);
        movieTextView.setText(message);

        Button okBtn = (Button) customDialog.findViewById(R.id.customDialog_okBtn);

        okBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // OK skips the soft check on this path and goes straight to the seat-count test.
                if (widgetObjective == 2) {
                    proceedToFurtherValidations();
                }
                customDialog.dismiss();
            }
        });

        if (btnObjective == 2) {
            final Button cancelButton = (Button) customDialog.findViewById(R.id.customDialog_cancel);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    customDialog.dismiss();
                }
            });
        }


        customDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = SeatingBus.this;

        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }

        // Runs on each resume after the memory guard has passed. Navigator decides whether and
        // what to refresh.
        Navigator.crawlLatestDataIfTimeOver(SeatingBus.this);

    }

    private void addEvents() {
        // Fills the pd dialog created in initilization with the translucent progress layout and a
        // waiting message. The dialog is set up here but not shown.
        View c = LayoutInflater.from(this).inflate(R.layout.progressbar_transculent_background, null);
        progressbar = (ProgressView) c.findViewById(R.id.progressBar);
        cinemaNameTicket = (TextView) c.findViewById(R.id.msgProgressBar);
        cinemaNameTicket.setText("Sit tight, it will take about a minute...");
        pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pd.getWindow().setBackgroundDrawableResource(R.color.translucent_dark);
        pd.setContentView(c);
        pd.setCancelable(false);
        done_layout_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // The && means the soft check and its confirm dialog run only when no hard
                // conflict was found. A hard conflict stops the flow with a dialog that only
                // dismisses.
                if (isSeatsHardValid() && isSeatsSoftValid()) {
                    proceedToFurtherValidations();
                }

            }
        });

    }

    private void proceedToFurtherValidations() {
        // Moves on only when the picks match the required count exactly. Example: 3 required and 1
        // picked shows "Please select 2 more seat(s) to continue".
        if (selectedSeatData.size() == total_quantity_seat) {
            // send data to order screen
            prepareData();
            // Logs the proceed event with the schedule's departure time as its value.
            FirebaseUtils.addToFirebaseAnalyticsContentType("seating_bus_proceed", "button", busData.getSelectedBusSchedule().getDeparture_time());
            Intent i = new Intent(SeatingBus.this, OrderBus.class);
            i.putExtra("busData", busData);
            startActivity(i);
            // Finishing here means going back from OrderBus does not return to this seat map.
            finish();
        } else {
            int x = (total_quantity_seat - selectedSeatData.size());
            Toast.makeText(context, "Please select " + x + " more seat(s) to continue", Toast.LENGTH_SHORT).show();
        }
    }

    private void prepareData() {
        // Appends in pick order to the list busData already holds, so OrderBus receives the seats
        // in the order they were chosen.
        for (Map.Entry<Integer, SeatData> entry : selectedSeatData.entrySet()) {
            busData.getSelectedSeats().add(entry.getValue());
        }
    }

    private boolean isSeatsSoftValid() {
        // Stops at the first picked seat with a conflicting neighbour. That shows a warning whose
        // OK continues anyway (2, 2) and returns false, so the done button does not proceed on its
        // own.
        for (Map.Entry<Integer, SeatData> entry : selectedSeatData.entrySet()) {
            SeatData data = entry.getValue();
            boolean status = isNearbySeatsSoftValid(data);
            if (!status) {
                String msg = "Seat next to you is male seat. Are you sure you want to book selected seat?";
                showCustomDialog(this, "Warning", msg, 2, 2);
                return false;
            }
        }
        return true;
    }

    private boolean isSeatsHardValid() {
        // Stops at the first picked female-neighbour conflict and shows a dialog that only
        // dismisses (1, 1). The rider has to change seats before continuing.
        for (Map.Entry<Integer, SeatData> entry : selectedSeatData.entrySet()) {
            SeatData data = entry.getValue();
            boolean status = isNearbySeatsHardValid(data);
            if (!status) {
                String msg = "Male cannot sit with a female. Kindly select another seat, otherwise you will not be able to buy ticket";
                showCustomDialog(this, "Warning", msg, 1, 1);
                return false;
            }
        }
        return true;
    }

    /**
     * Finds neighbours through the row and column that generateSeating stored on the seat,
     * indexing the server's row list, where placeholder cells count as columns. Column 0 checks
     * only the next column, the last column checks only the previous one, and any other column
     * checks both. A female pick fails when a neighbour's status is "M" or "S-M". Example: a pick
     * in column 2 with gender F whose column 1 has status "M" returns false. Neighbour statuses
     * come from the server, and picks on this screen change gender, not status.
     */
    private boolean isNearbySeatsSoftValid(SeatData data) {
        //check left and right
        if (Integer.parseInt(data.getCoulmn()) == 0) {
            SeatData rightSeat = (getBusSeatsResponse.getData().get(Integer.parseInt(data.getRow()))
                    .getSeatData().get(Integer.parseInt(data.getCoulmn()) + 1));
            if ((rightSeat.getSeat_status().equalsIgnoreCase("M") || rightSeat.getSeat_status().equalsIgnoreCase("S-M"))
                    && data.getSeat_gender().equalsIgnoreCase("F")) {
                return false;
            } else {
                return true;
            }
        } else if (Integer.parseInt(data.getCoulmn()) == (getBusSeatsResponse.getData().get(Integer.parseInt(data.getRow()))
                .getSeatData().size() - 1)) {
            SeatData rightSeat = (getBusSeatsResponse.getData().get(Integer.parseInt(data.getRow()))
                    .getSeatData().get(Integer.parseInt(data.getCoulmn()) - 1));
            if ((rightSeat.getSeat_status().equalsIgnoreCase("M") || rightSeat.getSeat_status().equalsIgnoreCase("S-M"))
                    && data.getSeat_gender().equalsIgnoreCase("F")) {
                return false;
            } else {
                return true;
            }
        } else {
            //check right
            SeatData rightSeat = (getBusSeatsResponse.getData().get(Integer.parseInt(data.getRow()))
                    .getSeatData().get(Integer.parseInt(data.getCoulmn()) - 1));
            if ((rightSeat.getSeat_status().equalsIgnoreCase("M") || rightSeat.getSeat_status().equalsIgnoreCase("S-M"))
                    && data.getSeat_gender().equalsIgnoreCase("F")) {
                return false;
            } else {
                //check left
                SeatData leftSeat = (getBusSeatsResponse.getData().get(Integer.parseInt(data.getRow()))
                        .getSeatData().get(Integer.parseInt(data.getCoulmn()) + 1));
                if ((leftSeat.getSeat_status().equalsIgnoreCase("M") || leftSeat.getSeat_status().equalsIgnoreCase("S-M"))
                        && data.getSeat_gender().equalsIgnoreCase("F")) {
                    return false;
                } else {
                    return true;
                }

            }
        }
    }

    /**
     * Mirrors the soft check with the genders swapped. A male pick fails when an adjacent column's
     * server status is "F" or "S-F", using the same edge handling for column 0 and the last
     * column.
     */
    private boolean isNearbySeatsHardValid(SeatData data) {
        //check left and right
        if (Integer.parseInt(data.getCoulmn()) == 0) {
            SeatData rightSeat = (getBusSeatsResponse.getData().get(Integer.parseInt(data.getRow()))
                    .getSeatData().get(Integer.parseInt(data.getCoulmn()) + 1));
            if ((rightSeat.getSeat_status().equalsIgnoreCase("F") || rightSeat.getSeat_status().equalsIgnoreCase("S-F"))
                    && data.getSeat_gender().equalsIgnoreCase("M")) {
                return false;
            } else {
                return true;
            }
        } else if (Integer.parseInt(data.getCoulmn()) == (getBusSeatsResponse.getData().get(Integer.parseInt(data.getRow()))
                .getSeatData().size() - 1)) {
            SeatData rightSeat = (getBusSeatsResponse.getData().get(Integer.parseInt(data.getRow()))
                    .getSeatData().get(Integer.parseInt(data.getCoulmn()) - 1));
            if ((rightSeat.getSeat_status().equalsIgnoreCase("F") || rightSeat.getSeat_status().equalsIgnoreCase("S-F"))
                    && data.getSeat_gender().equalsIgnoreCase("M")) {
                return false;
            } else {
                return true;
            }
        } else {
            //check right
            SeatData rightSeat = (getBusSeatsResponse.getData().get(Integer.parseInt(data.getRow()))
                    .getSeatData().get(Integer.parseInt(data.getCoulmn()) - 1));
            if ((rightSeat.getSeat_status().equalsIgnoreCase("F") || rightSeat.getSeat_status().equalsIgnoreCase("S-F"))
                    && data.getSeat_gender().equalsIgnoreCase("M")) {
                return false;
            } else {
                //check left
                SeatData leftSeat = (getBusSeatsResponse.getData().get(Integer.parseInt(data.getRow()))
                        .getSeatData().get(Integer.parseInt(data.getCoulmn()) + 1));
                if ((leftSeat.getSeat_status().equalsIgnoreCase("F") || leftSeat.getSeat_status().equalsIgnoreCase("S-F"))
                        && data.getSeat_gender().equalsIgnoreCase("M")) {
                    return false;
                } else {
                    return true;
                }

            }
        }
    }


    /**
     * Runs one RestClient request in the background. The outcome it acts on comes from the static
     * Navigator response fields, not from the returned RequestResponse.
     */
    protected class restWebServiceUnhold extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public ProgressDialog aSyncProgress;
        public RequestResponse tempResponse;
        private int type;

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... executeClientParams) throws NullPointerException {

            try {

                // If the request throws, this response with code 0 is returned instead of an
                // exception reaching the caller.
                tempResponse = new RequestResponse(SeatingBus.this);
                tempResponse.responseCode = 0;
                // The shared error flag is set before the call, so onPostExecute takes the plain
                // finish path unless the request clears it.
                Navigator.response.error = true;
                return (new RestClient().Execute(executeClientParams[0].method, executeClientParams[0].function, executeClientParams[0].getParams, executeClientParams[0].postParams));
            } catch (Exception e) {
                return tempResponse;
            }
        }

        @Override
        protected void onCancelled() {

            super.onCancelled();
        }

        private void OnFinished() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            // Dismisses the shared progress dialog until it reports it is no longer showing.
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }
            // Every branch finishes the activity. Code 11 closes silently, any other code first
            // shows Navigator's message as a toast, and an error closes without a message.
            if (!Navigator.response.error) {
                switch (Navigator.requestResponse.responseCode) {
                    case 11:
                        Navigator.customProgressDialog.dismiss();
                        context.finish();
                        break;
                   default:
                        Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
                        context.finish();
                        break;
                }

            } else {
                context.finish();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Replaces pd with a new full-screen dialog that cannot be cancelled, shows a cancelling
     * message, and displays it at once.
     */
    private void intilizeProgressDialog() {
        pd = new Dialog(this, android.R.style.Theme_Black);
        View c = LayoutInflater.from(this).inflate(R.layout.progressbar_transculent_background, null);
        progressbar = (ProgressView) c.findViewById(R.id.progressBar);
        cinemaNameTicket = (TextView) c.findViewById(R.id.msgProgressBar);
        cinemaNameTicket.setText("Please wait.. we are canceling with some magic");
        pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pd.getWindow().setBackgroundDrawableResource(R.color.translucent_dark);
        pd.setContentView(c);
        pd.setCancelable(false);
        pd.show();
    }

    /**
     * Reads the intent and looks up every view this screen uses. The views must exist before
     * addEvents and generateSeating run.
     */
    private void initilization() {

        Intent i = getIntent();
        context = SeatingBus.this;
        pd = new Dialog(this, android.R.style.Theme_Black);
        cabinLyout = findViewById(R.id.cabinLayout);
        selectedSeatHolder = (HorizontalScrollView) findViewById(R.id.selectedSeatsHolder);
        // busData is read only when the extra is present. The seat count below and the later
        // request both use it.
        if (i.getExtras().containsKey("busData")) {

            busData = i.getExtras().getParcelable("busData");
            data = busData.getSelectedBusSchedule();
            // Without a selected class, areaCategoryUserSelected stays "".
            if (busData.getSelectedClass() != null)
                areaCategoryUserSelected = busData.getSelectedClass().getName();
        }

        total_quantity_seat = busData.getTotalSeats();
        selectedSeatLayout = (LinearLayout) findViewById(R.id.selectedSeatLayout);
        seatingLayout = (RelativeLayout) findViewById(R.id.SeaingLayout);
        done_layout_button = (Button) findViewById(R.id.source);
        inflater = getLayoutInflater();
        discountAmount = (TextView) findViewById(R.id.discount_amount);
        ticketAmount = (TextView) findViewById(R.id.tickets_amount);
        totalAmount = (TextView) findViewById(R.id.total_amount);
        tvTransactionFee = (TextView) findViewById(R.id.tvTransactionFee);
        llBottomDiscountVIew = (LinearLayout) findViewById(R.id.ll_bottom_discount);

    }


    /**
     * Shows the discount panel only when the flag is "Y" and a detail exists. Otherwise the panel
     * is hidden, or left as the layout set it when the flag is not "Y".
     */
    private void populateDiscountData() {
        if (getBusSeatsResponse.getApply_seat_level_discount() != null
                && getBusSeatsResponse.getApply_seat_level_discount().equalsIgnoreCase("Y")) {
            if (getBusSeatsResponse.getDiscountDetail() != null) {
                llBottomDiscountVIew.setVisibility(View.VISIBLE);
            } else {

                llBottomDiscountVIew.setVisibility(View.GONE);
                return;
            }

            // Each label is replaced only when its value is non-empty; an empty or missing value
            // keeps the layout's text. Only the fee line is hidden when empty.
            if (getBusSeatsResponse.getDiscountDetail().getTicketAmount() != null
                    && !getBusSeatsResponse.getDiscountDetail().getTicketAmount().equals("")) {
                ticketAmount.setText("Tickets Amount: " + getBusSeatsResponse.getDiscountDetail().getTicketAmount());
            }

            if (getBusSeatsResponse.getDiscountDetail().getDiscountAmount() != null
                    && !getBusSeatsResponse.getDiscountDetail().getDiscountAmount().equals("")) {
                discountAmount.setText("Discount Amount: " + getBusSeatsResponse.getDiscountDetail().getDiscountAmount());
            }

            if (getBusSeatsResponse.getDiscountDetail().getDisplayText() != null
                    && !getBusSeatsResponse.getDiscountDetail().getDisplayText().equals("")) {
                totalAmount.setText("Total Amount: " + getBusSeatsResponse.getDiscountDetail().getDisplayText());
            }
            if (getBusSeatsResponse.getDiscountDetail().getFees() != null
                    && !getBusSeatsResponse.getDiscountDetail().getFees().equals("")) {
                tvTransactionFee.setText(getBusSeatsResponse.getDiscountDetail().getFees());
            } else {
                tvTransactionFee.setVisibility(View.GONE);
            }

        }
    }

    private void callServiceSeats() {
        // Without a connection the screen shows a toast and closes, and no request is made.
        if (Navigator.isNetworkConnected(getActivity())) {

            Navigator.ExecuteClientParams params;
            String method, functionName;
            showCustomProgressCancelable(this, true, true);
            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            JSONObject postParams = new JSONObject();
            // Query parameters for the GET come from the chosen schedule (data) and from busData's
            // bus and cities.
            getParams.add(new BasicNameValuePair("busId", busData.getDatum().getId()));
            getParams.add(new BasicNameValuePair("scheduleTimecode", data.getScheduleTimecode().toString()));
            getParams.add(new BasicNameValuePair("scheduleCode", data.getScheduleCode().toString()));
            getParams.add(new BasicNameValuePair("departureSeq", data.getDepartureSeq().toString()));
            getParams.add(new BasicNameValuePair("reservationDate", data.getReservationDate().toString()));
            getParams.add(new BasicNameValuePair("arrivalSeq", data.getArrivalSeq().toString()));
            getParams.add(new BasicNameValuePair("busType", data.getBusType().toString()));
            getParams.add(new BasicNameValuePair("route", data.getRoute().toString()));
            getParams.add(new BasicNameValuePair("busTypeName", data.getBusTypeName().toString()));
            getParams.add(new BasicNameValuePair("departure", busData.getDepartureCity().getId().toString()));
            getParams.add(new BasicNameValuePair("arrival", busData.getArrivalCity().getId()));
            getParams.add(new BasicNameValuePair("busTypeId", busData.getSelectedBusSchedule().getBusTypeId()));

            // seatClass is added only when a class with a non-empty id was chosen. The request
            // otherwise covers every class.
            if (busData != null && busData.getSelectedClass() != null && busData.getSelectedClass().getId() != null && !busData.getSelectedClass().getId().equalsIgnoreCase(""))
                getParams.add(new BasicNameValuePair("seatClass", busData.getSelectedClass().getId()));
            method = "GET";
            functionName = getResources().getString(R.string.rest_getBusSeats);
            try {
                params = new Navigator.ExecuteClientParams();

                params.method = method;
                params.function = functionName;
                params.getParams = getParams;
                params.postParams = postParams;

                // Navigator and the task both record which function was called. The task then
                // delivers the result to processSucess or processFailure on this activity.
                Navigator.apiCalled = functionName;

                MyAsyncTaskNew mCall = new MyAsyncTaskNew();
                mCall.setDelegate(SeatingBus.this);
                mCall.apiCalled = functionName;
                mCall.execute(params);
            } catch (Exception e) {
            }


        } else {

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
            context.finish();
        }
    }

    /**
     * Adds a blank cell of the same size, so the seats after it stay in their column and TableRow
     * child indices keep matching server column indices.
     */
    private void addInvisibleSeat(TableRow row) {
        RelativeLayout add_value_relative = (RelativeLayout) inflater.inflate(R.layout.table_cell, row, false);

        TextView t = (TextView) add_value_relative.findViewById(R.id.table_cells);
        t.setText(" ");

        add_value_relative.getLayoutParams().height = sizeCellWidth;
        add_value_relative.getLayoutParams().width = sizeCellWidth;
        t.setVisibility(View.INVISIBLE);
        row.addView(add_value_relative);

    }

    /**
     * Adds one chip for a picked seat. seatRemoved is true for a fresh pick from the seat listener
     * and false when chips are rebuilt. Under discount, a fresh pick first moves maxDiscountedSeat
     * forward. Both the chip and its image get the seat's toggle id, so removeSelectedSeatUI can
     * find the chip. The image also gets the seat as its tag, and tapping it flashes the matching
     * grid cell.
     */
    protected void addToSelectedSeatUI(ViewParent parent, int seatIndex, SeatData seat, boolean seatRemoved) {

        if (getBusSeatsResponse.getApply_seat_level_discount() != null && getBusSeatsResponse.getApply_seat_level_discount().equalsIgnoreCase("Y")) {
            if (seatRemoved) {
                if (discountedSeatsList != null && discountedSeatsList.size() > 0) {
                    maxDiscountedSeat++;
                }

            }
        }
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.table_cell_with_name_new, selectedSeatLayout, false);
        ImageView tb = (ImageView) ll.findViewById(R.id.table_cells_image);
        TextView tvName = (TextView) ll.findViewById(R.id.tvSeatNo);
        TextView tvDiscount = (TextView) ll.findViewById(R.id.tvDiscount);
        // With discounts the chip shows the seat's fare as well as its name. Without discounts it
        // shows the name only.
        if (getBusSeatsResponse.getApply_seat_level_discount() != null && getBusSeatsResponse.getApply_seat_level_discount().equalsIgnoreCase("Y")
                && discountedSeatsList != null && discountedSeatsList.size() > 0) {
            //price tv, seat Name tv

            tvName.setText(seat.getSeat_name());
            tvDiscount.setText(seat.getFare());
            tvDiscount.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
        } else {
            tvName.setText(seat.getSeat_name());
            tvDiscount.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
        }

        if (seat.getSeat_gender().equalsIgnoreCase("F"))
            tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.female_seat_old));
        else
            tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.male_seat_old));

        tvName.setTextColor(getResources().getColor(R.color.black));

        tb.setId(seatIndex);
        ll.setId(seatIndex);
        tb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeColorOfSeat(view);
            }
        });
        selectedSeatLayout.addView(ll);

        if (getBusSeatsResponse.getApply_seat_level_discount() != null && getBusSeatsResponse.getApply_seat_level_discount().equalsIgnoreCase("Y")
                && selectedSeatLayout != null && discountedSeatsList != null && discountedSeatsList.size() > 0) {
            // Reassigns fares by pick position. The j-th key of selectedSeatData gets
            // discountedSeatsList entry j, for j up to the chip count. Example: prices 300, 300,
            // 250 and picks A, B, C give 300, 300, 250. After A is removed, B and C both get 300.
            for (int i = 0; i < selectedSeatLayout.getChildCount(); i++) {
                Set<Integer> keys = selectedSeatData.keySet();
                List<Integer> convert = new ArrayList<>(keys);

                for (int j = 0; j < convert.size(); j++) {
                    if (i == j) {
                        Integer key = convert.get(j);
                        SeatData seat1 = selectedSeatData.get(key);
                        seat1.setFare(String.valueOf(discountedSeatsList.get(j)));
                        selectedSeatData.put(key, seat1);
                    }
                }
            }

            // After a fresh pick, all chips are rebuilt with seatRemoved false, so each shows its
            // reassigned fare. The false flag stops the rebuild from recursing again.
            if (seatRemoved) {
                selectedSeatLayout.removeAllViews();
                for (int i = 0; i < selectedSeatData.size(); i++) {
                    Set<Integer> keys = selectedSeatData.keySet();
                    List<Integer> convert = new ArrayList<>(keys);
                    addToSelectedSeatUI(null, convert.get(i), selectedSeatData.get(convert.get(i)), false);
                }

            }
        } else {
            // Without discounts, every picked seat takes the schedule's flat fare. The listener
            // puts the seat in selectedSeatData before calling here, so the lookup finds it.
            if (busData.getSelectedBusSchedule().getFare() != null) {
                selectedSeatData.get(seatIndex).setFare(busData.getSelectedBusSchedule().getFare());
            }
        }
        tb.setTag(seat);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                selectedSeatHolder.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Briefly highlights the grid seat that matches a tapped chip. It finds the seat through the
     * row and column on the chip's tagged SeatData. Those equal the TableRow and cell indices
     * because generateSeating adds one child per server cell.
     */
    protected void changeColorOfSeat(final View clickedView) {
        final SeatData seat = (SeatData) clickedView.getTag();
        if (seat != null && tableLayoutForCineGold != null) {
            TableRow row = null;
            if (tableLayoutForCineGold.getChildCount() >= Integer.parseInt(seat.getRow())) {
                row = (TableRow) tableLayoutForCineGold.getChildAt(Integer.parseInt(seat.getRow()));
            }
            RelativeLayout rl = null;
            if (row != null)
                rl = (RelativeLayout) row.getChildAt(Integer.parseInt(seat.getCoulmn()));
            if (rl != null) {
                // The ToggleButton is the first child of the cell layout inflated from table_cell.
                final ToggleButton tb = (ToggleButton) rl.getChildAt(0);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        if (tb != null) {
                            tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_seat_bus));
                            ((ImageView) clickedView).setImageResource(R.drawable.house_seat_bus);
                        }
                    }
                });
                if (tb != null)
                    new CountDownTimer(500, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            if (seat.getSeat_gender().equalsIgnoreCase("M")) {
                                ((ImageView) clickedView).setImageResource(R.drawable.male_seat);
                                tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.male_seat));
                            } else if (seat.getSeat_gender().equalsIgnoreCase("F")) {
                                ((ImageView) clickedView).setImageResource(R.drawable.female_seat);
                                tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.female_seat));
                            }
                        }
                    }.start();

            }
        }

    }

    private TableLayout tableLayoutForCineGold;

    /**
     * Builds a new TableLayout from the server grid. Row 0's length sets the column count, so a
     * shorter row gets fewer cells and any entries beyond that count are not drawn.
     */
    public void generateSeating() {

        int rows = getBusSeatsResponse.getData().size();
        int coulmns = 0;
        if (getBusSeatsResponse.getData().size() > 0)
            coulmns = getBusSeatsResponse.getData().get(0).getSeatData().size();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        tableLayoutForCineGold = new TableLayout(context);
        layoutParams.setMargins(0, 0, 0, 0);
        tableLayoutForCineGold.setGravity(Gravity.CENTER);
        // Cell size has to be known before any row is inflated, since each cell reads
        // sizeCellWidth.
        calcualateSeatSize(coulmns);
        // Making rows and they have column width equal to seat size
        for (int i = 0; i < rows; i++) {
            // making a row
            TableRow tempRow = (TableRow) inflater
                    .inflate(R.layout.table_row_bus, tableLayoutForCineGold, false);
            // adding columns/seats in row
            for (int j = 0; j < coulmns; j++) {
                if (getBusSeatsResponse.getData().get(i).getSeatData().size() > j) {
                    // A cell becomes a placeholder when its status is "", or when its name is ""
                    // and it is not the driver seat ("S-D"). Example: a cell with an empty name
                    // and status "S-D" is still drawn as the driver.
                    if ((getBusSeatsResponse.getData()
                            .get(i).getSeatData().get(j).getSeat_name().equalsIgnoreCase("") && !getBusSeatsResponse.getData()
                            .get(i).getSeatData().get(j).getSeat_status().equalsIgnoreCase("S-D"))
                            || getBusSeatsResponse.getData()
                            .get(i).getSeatData().get(j).getSeat_status().equalsIgnoreCase("")) {
                        // adding invisible seat
                        addInvisibleSeat(tempRow);
                    } else {
                        totalSeats++;
                        SeatData seat = getBusSeatsResponse.getData()
                                .get(i).getSeatData().get(j);
                        // The grid position is stored on the seat as strings. The neighbour checks
                        // and changeColorOfSeat read it back with Integer.parseInt.
                        seat.setCoulmn("" + j);
                        seat.setRow("" + i);
                        addSeatToRowCineGold(tempRow, seat, i, j);
                    }
                }
            }

            // Adding row in table
            tableLayoutForCineGold.addView(tempRow);
        }
        // Adding table in layout
        seatingLayout.addView(tableLayoutForCineGold, layoutParams);
        // Cancels the progress task after drawing, when one was set.
        if (showProgressAysnc != null)
            showProgressAysnc.cancel(true);
    }

    private void addSeatToRowCineGold(TableRow tempRow, SeatData seat, int i, int j) {
        addSeatCinegold(tempRow, seat, i, j);
    }

    /**
     * Inflates one seat cell and styles it by server status. "F" and "M" seats are drawn as taken
     * and disabled in either area branch. "S-M", "S-F" and "S-D" are staff or driver seats and are
     * disabled. "E" seats are open only when approved and in the chosen area, or when no area was
     * chosen.
     */
    private void addSeatCinegold(TableRow tempRow, SeatData seat, int i, int j) {
        RelativeLayout add_value_relative = (RelativeLayout) inflater.inflate(R.layout.table_cell, tempRow, false);
        final ToggleButton tb = (ToggleButton) add_value_relative.findViewById(R.id.table_cells);
        tb.setText(" ");
        tb.setId(totalSeats);

        add_value_relative.getLayoutParams().height = sizeCellWidth;
        add_value_relative.getLayoutParams().width = sizeCellWidth;

        tempRow.addView(add_value_relative);

        // The listener reads and changes this tag object, and the same object is stored in
        // selectedSeatData and passed to OrderBus.
        tb.setTag(new SeatData(seat));
        if (seat.getSeat_status().equalsIgnoreCase("F"))//   female
        {
            if (seat.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected)) {


                tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.female_seat_disable));
                tb.setEnabled(false);


            } else {
                tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.female_seat_disable));
                tb.setEnabled(false);
            }


        } else if (seat.getSeat_status().equalsIgnoreCase("M"))//   male
        {
            if (!areaCategoryUserSelected.equalsIgnoreCase("") && !seat.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected)) {


                tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.male_seat_disable));
                tb.setEnabled(false);


            } else {
                tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.male_seat_disable));
                tb.setEnabled(false);

            }
        } else if (seat.getSeat_status().equalsIgnoreCase("S-M") || seat.getSeat_status().equalsIgnoreCase("")) //   male
        {
            tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.m_hostess));
            tb.setEnabled(false);

        } else if (seat.getSeat_status().equalsIgnoreCase("S-F") || seat.getSeat_status().equalsIgnoreCase("")) //   female
        {
            tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.f_hostess));
            tb.setEnabled(false);
        } else if (seat.getSeat_status().equalsIgnoreCase("S-D") || seat.getSeat_status().equalsIgnoreCase("")) //   driver
        {
            tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.driver));
            tb.setEnabled(false);
        } else if (seat.getSeat_status().equalsIgnoreCase(""))
        {
            tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.available_seat_disable));
            tb.setEnabled(false);
        } else if (seat.getSeat_status().equalsIgnoreCase("E")) //   available
        {
            // An open seat stays enabled only with approval flag "1". An enabled seat with a
            // chosen area must also match it.
            if (seat.getIsApprovedForJalnoNix().equalsIgnoreCase("1")) {
                if (!areaCategoryUserSelected.equalsIgnoreCase("") && !seat.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected)) {
                    tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.available_seat_disable));
                    tb.setEnabled(false);
                } else
                    tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.available_seat));
            } else {
                tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.available_seat_disable));
                tb.setEnabled(false);
            }
            // The listener is attached to every "E" seat, including disabled ones, which do not
            // fire on taps.
            tb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                    SeatData seat = (SeatData) tb.getTag();
                    // Unchecking drops the seat only when its gender is not "M". An uncheck event
                    // on a seat whose gender is "M" falls through to the branch below.
                    if (!isChecked && !seat.getSeat_gender().equalsIgnoreCase("M")) {
                        if (selectedSeatData.containsKey(tb.getId())) {
                            removeSelectedSeatUI(tb, tb.getId());
                        }
                        tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.available_seat));

                    } else {
                        if (!ignore) {
                            // The limit check applies only when adding a new seat (gender not
                            // "M"). Re-picking a seat already marked "M" is not blocked by it.
                            if (selectedSeatData.size() >= total_quantity_seat && !seat.getSeat_gender().equalsIgnoreCase("M")) {
                                context.runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(context, "You have selected all the seats", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                // a male selection toggles to female, otherwise the seat becomes male
                                if (seat.getSeat_gender().equalsIgnoreCase("M")) {
                                    tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.female_seat));
                                    seat.setSeat_gender("F");
                                    removeSelectedSeatUI(tb, tb.getId());
                                    // The state was unchecked here, so setChecked(true) changes it
                                    // and runs this same listener again before the lines that
                                    // follow.
                                    tb.setChecked(true);
                                } else {
                                    tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.male_seat));
                                    seat.setSeat_gender("M");
                                }
                                if (getBusSeatsResponse.getApply_seat_level_discount() != null && getBusSeatsResponse.getApply_seat_level_discount().equalsIgnoreCase("Y")) {
                                    if (discountedSeatsList != null && discountedSeatsList.size() > 0) {
                                        // The fare is taken at the current pick position. Example:
                                        // with the default six prices, the first pick reads index
                                        // 0 and gets "300".
                                        if (maxDiscountedSeat <= total_quantity_seat) {
                                            seat.setFare(String.valueOf(discountedSeatsList.get(maxDiscountedSeat)));
                                        }
                                    }
                                }
                                // The put has to come before addToSelectedSeatUI, which reads the
                                // seat back from selectedSeatData by this id when setting fares.
                                selectedSeatData.put(tb.getId(), (SeatData) tb.getTag());

                                addToSelectedSeatUI((tb.getParent()), tb.getId(), seat, true);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Removes a seat's chip and its selectedSeatData entry. Under discount it steps
     * maxDiscountedSeat back and rebuilds all chips so the remaining picks move up in price order.
     * It hides the strip once no chips remain.
     */
    protected void removeSelectedSeatUI(ToggleButton clickedView, int index) {

        if (getBusSeatsResponse.getApply_seat_level_discount() != null && getBusSeatsResponse.getApply_seat_level_discount().equalsIgnoreCase("Y")) {
            if (maxDiscountedSeat > 0) {
                if (discountedSeatsList != null && discountedSeatsList.size() > 0) {
                    maxDiscountedSeat--;
                }
            }
        }

        for (int i = 0; i < 1; i++) {
            // The chip has the same id as the seat toggle, so this lookup finds it. It returns
            // null when the seat has no chip.
            LinearLayout ll = (LinearLayout) selectedSeatLayout.findViewById(index);
            if (ll != null) {
                selectedSeatLayout.removeView(ll);
            }
        }
        selectedSeatData.remove(clickedView.getId());

        // The rebuild runs only when chips remain. Each call uses seatRemoved false, so fares are
        // reassigned without moving maxDiscountedSeat.
        if (getBusSeatsResponse.getApply_seat_level_discount() != null && getBusSeatsResponse.getApply_seat_level_discount().equalsIgnoreCase("Y")) {
            if (discountedSeatsList != null && discountedSeatsList.size() > 0) {
                if (selectedSeatLayout != null && selectedSeatLayout.getChildCount() > 0) {
                    selectedSeatLayout.removeAllViews();
                    for (int i = 0; i < selectedSeatData.size(); i++) {
                        Set<Integer> keys = selectedSeatData.keySet();
                        List<Integer> convert = new ArrayList<>(keys);
                        addToSelectedSeatUI(null, convert.get(i), selectedSeatData.get(convert.get(i)), false);
                    }

                }
            }
        }

        if (selectedSeatLayout.getChildCount() == 0) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    selectedSeatHolder.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * The cell side is the screen width split across the columns plus one spare slot, then halved,
     * using integer division. Example: 1080 px wide with 5 columns gives 1080 / 6 = 180, then 90
     * px. Zero columns gives half the screen width.
     */
    private void calcualateSeatSize(int coulmns) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeigh = size.y;
        sizeCellWidth = screenWidth / (coulmns + 1);

        sizeCellWidth = sizeCellWidth / 2;
    }
}
