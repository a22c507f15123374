/*
 * Shows a zoomable seat map for one show and lets the user pick exactly the number of seats given
 * in the intent. After onCreate builds the views, LongOperation posts the show details in the
 * background, and the reply's seatsFrom value selects one of two layouts: a flat grid mapped by
 * Gson (superSoft) or a nested area, row and seat tree read by parseData. The matching generate
 * method turns that model into TableLayouts of ToggleButtons whose view ids key the static
 * selection maps in Navigator, and a manual pick may auto-select neighbouring empty seats. The
 * done button returns RESULT_OK only when the selection count equals the quota.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.models.welleren.Area;
import com.models.welleren.AreaCategories;
import com.models.welleren.AreaCategory;
import com.models.welleren.AreaPosition;
import com.models.welleren.Areas;
import com.models.welleren.Data;
import com.models.welleren.Row;
import com.models.welleren.Rows;
import com.models.welleren.Seat;
import com.models.welleren.SeatingData;
import com.models.welleren.Seats;
import com.models.welleren.SeatsNew;
import com.models.welleren.SelectedSeatData;
import com.models.welleren.cinegold.CineGoldSeating;
import com.models.welleren.cinegold.SeatData;
import com.models.welleren.cinegold.ZoomViewCustom;
import com.rey.material.widget.ProgressView;
import com.prisavex.SessionTime;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;

import pl.polidea.view.ZoomView;

/**
 * Acts as the MyAsyncResponseNew delegate of the unhold request built in finishSession. Both
 * callbacks show a toast and then close the screen.
 */
public class SeatingVista extends BaseActivity implements MyAsyncResponseNew {
    private static final String FORMAT = "%02d:%02d";
    /**
     * Seat endpoint that callService posts to, resolved through ServerHost in initilization.
     */
    String url;
    String urlUnhold;
    /**
     * Same object as this, set in initilization. Inner tasks and listeners use it to show toasts
     * and to finish the screen.
     */
    private SeatingVista context;
    /**
     * Width of the default display in pixels, read in onCreate. calculateSeatWidthAndMinLeft
     * compares dp-converted area extents against it when choosing minLeft.
     */
    private int displayWidth;
    private HashMap<Integer, SelectedSeatData> SeatDataList;
    /**
     * onBackPressed picks which dialog to show by whether this is null.
     */
    private AsyncTask<String, Void, String> unholdAsync;
    private AsyncTask<String, Void, String> pingAsync;
    private JSONObject postParams;
    /**
     * Vertical origin of the layout. calculateScreenRatio sets it to BoundaryTop, then
     * calculateSeatWidthAndMinLeft lowers it to the smallest area Top. calculateTopMargin and
     * addLeftMargin subtract it from totalAreasHeight.
     */
    private float minTop = 0;
    /**
     * Side of each square seat cell in pixels: the screen width divided by the widest column count
     * plus one.
     */
    private int sizeCellWidth;
    private LayoutInflater inflater;
    private int maxColumns;
    /**
     * Smallest area Left that the layout is measured from. addLeftMargin subtracts it from every
     * area's Left before scaling.
     */
    private double minLeft;
    private double maxTop;
    /**
     * Parsed Vista reply. It starts as an empty SeatingData and is replaced in callService for
     * non-superSoft replies. It may end up null when neither the reply nor the cache holds seat
     * data.
     */
    SeatingData data;
    private int maxColumnAreaNumber;
    /**
     * Layout width of the area with the most columns. addLeftMargin divides the screen width by it
     * to turn layout units into pixels.
     */
    private float maxColumnsAreaWidth;
    /**
     * Height of the whole layout counted in rows of the first area. It is computed in
     * calculateTopMargin and used to scale vertical gaps in addLeftMargin.
     */
    private int marginTopRespectScreen;
    /**
     * ScreenWidth minus ScreenStart from the reply, clamped at zero. It seeds minLeft before the
     * per-area scan.
     */
    private float screenRatio;
    private String response;
    private View zoomableView;
    private ZoomView zoomView;
    private RelativeLayout scrollViewChild;
    /**
     * Running seat count that doubles as the view id of each seat button, and therefore as its key
     * in the selection maps. Vista seats take the value before it is incremented, so their ids
     * start at 0. CineGold seats take it after, so theirs start at 1.
     */
    private int totalSeats = 0;
    private LinearLayout selectedSeatLayout;
    private int screenWidth;
    private int screenHeigh;
    /**
     * Static, so the last reply with seat data outlives this activity and serves as the fallback
     * when a later reply for the same show has none.
     */
    private static String responseSta;
    /**
     * Show key of the reply held in responseSta, built as theatreId|movie_timing|SeatClass. A
     * cached reply is reused only for the same show and seat class.
     */
    private static String responseStaKey;
    private ProgressView progressbar;
    private TableLayout tableLayoutForCineGold;
    private TableLayout tableLayoutForVista;
    private Dialog pd;
    private String SeatClass;
    private String movie_timing;
    private int total_quantity_seat;
    private String theatreId;
    private HorizontalScrollView selectedSeatHolder;
    /**
     * Cancelled, when set, once a seat grid has been built or when LongOperation is cancelled.
     */
    private AsyncTask<String, Void, String> showProgressAysnc = null;
    private CineGoldSeating dataCineGoldSeating = null;
    private TextView cinemaNameTicket;
    /**
     * Largest area Top plus that area's Height: the full vertical extent of the layout in reply
     * units.
     */
    private double totalAreasHeight;
    /**
     * Area category picked on the previous screen. Only seats whose category code matches it,
     * ignoring case, are enabled and selectable. It stays empty when the intent has no
     * areaCategory extra.
     */
    private String areaCategoryUserSelected = "";
    /**
     * Set by GooglePing. AsyncTask.execute runs tasks one after another on a single background
     * thread by default. The ping started first in onCreate therefore finishes before
     * LongOperation's request begins, and onPostExecute sees its result.
     */
    public boolean pingConnected = false;
    /**
     * True while SelectAutoNearby checks neighbouring seats itself. The seat listeners then skip
     * their own bookkeeping, so an auto-selected seat is neither added twice nor starts another
     * auto-selection.
     */
    protected boolean ignore = false;
    /**
     * Stays 00 unless the reply carries apiRespCode. The no-data branch of
     * LongOperation.onPostExecute uses it to choose the no-internet message.
     */
    private String apiResponseCode = "00";
    /**
     * The code value of the last reply, reset in LongOperation.doInBackground. When it equals 00,
     * callService parses no seat data, and onPostExecute shows codeMsg or a timeout message and
     * closes the screen.
     */
    private String codeGlobal;
    private String codeMsg;
    /**
     * Amount by which ScreenStart exceeded ScreenWidth, kept positive; addLeftMargin subtracts it
     * from every area's offset. It is zero unless calculateScreenRatio found a negative
     * difference.
     */
    private float screenRatioInvalid = 0;
    /**
     * HTTP status of the seat request. A 500 together with a working ping selects the cinema
     * timeout message.
     */
    private int apiStatusCode = 0;
    private Dialog customDialog;
    /**
     * When true, finishSession cancels timer before sending the unhold request.
     */
    protected boolean isRunning;
    private long tempTimer;
    private TextView tv_note_msg;
    private LinearLayout seatDisableLayout;
    private ImageView seating;
    private ZoomViewCustom seatingLayout;
    private boolean area2;
    private View cabinLyout;
    private LinearLayout main_container;
    private View done_layout;
    private Button done_layout_button;
    private CountDownTimer timer;
    TextView timerCounter;
    /**
     * True from onStart until onDestroy. dismissLocalDialog and showSessionExpiredDilaog do
     * nothing once it is false.
     */
    private boolean isActive;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // From API 21 the app draws the status bar background itself. Clearing the translucent
        // flag and setting black gives a solid black bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        displayWidth = display.getWidth();

        // A null Navigator.isMemoryCleared sends the user to the splash screen and closes this one
        // before any layout or request starts. onStart and onResume repeat the same check.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            this.finish();
            return;
        }

        // initilization must run before addEvents, because it creates the pd dialog and finds the
        // done button that addEvents configures.
        setContentView(R.layout.activity_seating_vista);
        initilization();
        addEvents();
        // Check internet reachability in the background
        pingAsync = new GooglePing().execute("");
        // Started after the ping, so with the default serial executor pingConnected is already set
        // when this task's onPostExecute picks an error message.
        new LongOperation().execute("");
    }

    /**
     * While the session timer is active, back does not leave the screen and asks for confirmation
     * instead. A null unholdAsync shows the finish-session dialog; otherwise the session-expired
     * one appears. Only with no active session does back clear the CineGold selection and close
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if ((SessionTime.getInstance().isActive())) {
            if (unholdAsync == null) showDialog();
            else showSessionExpiredDilaog();
            return;
        }
        Navigator.selectedSeatDataMapCineGold.clear();
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each entry point re-registers this screen as Navigator.myContext, which the splash
        // redirect then uses.
        Navigator.myContext = this;
        isActive = true;

        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            this.finish();
            return;
        }

        // Analytics screen tracking is paired: reportActivityStart here, and reportActivityStop in
        // onStop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    /**
     * Releases the held seats. It stops the countdown, then posts UserSessionId to the unhold
     * function through MyAsyncTaskNew with this activity as delegate, so processSucess or
     * processFailure closes the screen. Without a network only a toast appears and the screen
     * stays open.
     */
    private void finishSession() throws JSONException {
        if (isRunning) {
            isRunning = false;
            timer.cancel();
        }
        if (Navigator.isNetworkConnected(this)) {
            pd = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");
            // A null progress dialog ends the call without sending the request.
            if (pd == null) return;
            pd.setCancelable(false);
            // The shared request state is cleared before the new call so that values left from an
            // earlier request are not read.
            Navigator.requestResponse.clear();
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
            postParams = new JSONObject();
            postParams.put("UserSessionId", Navigator.userSessionId);
            Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
            params.method = "POST";
            params.function = getResources().getString(R.string.rest_unhold);
            params.getParams = nameValuePairs;
            params.postParams = postParams;
            Navigator.apiCalled = params.function;

            MyAsyncTaskNew myAsyncTaskNew = new MyAsyncTaskNew();
            myAsyncTaskNew.setDelegate(this);
            myAsyncTaskNew.setProgressDialog(pd);
            myAsyncTaskNew.apiCalled = params.function;
            myAsyncTaskNew.execute(params);
        } else
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();

    }

    /**
     * Confirmation with an OK and a Cancel button. Type 1 makes OK clear both selections and call
     * finishSession.
     */
    private void showDialog() {
        showCustomDialog(SeatingVista.this, "Attention", getResources().getString(R.string.finsih_this_session), 2, 1);
    }

    @Override
    public void processSucess(String apicalled, String msg, int statusCode, String response, String headers) {
        if (msg != null && !msg.equals("")) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        context.finish();
    }

    @Override
    public void processFailure(String apicalled, String msg, String response, String errorMsg, int responseCode) {
        if (errorMsg != null && !errorMsg.equals("")) {
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, getResources().getString(R.string.server_unreachable), Toast.LENGTH_SHORT).show();
        }
        context.finish();
    }

    /**
     * Builds a modal dialog with a title, a message and an OK button, plus Cancel when showNOBtn
     * is 2. type goes to the static Navigator.showCustomDialogType and is read back when OK is
     * tapped. With 1, OK clears both selection maps, sends the unhold request and pauses the
     * timer. Any other value marks the session inactive, pauses the timer and finishes activity
     * without a request.
     */
    @SuppressWarnings("deprecation")
    public void showCustomDialog(final Activity activity, final String messageTitle, final String messageData, Integer showNOBtn, Integer type) {
        customDialog = new Dialog(activity, R.style.MyDialogTheme);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_message_material);
        Navigator.showCustomDialogType = type;

        // Type 2 dialogs ignore the back key, and every dialog ignores touches outside it.
        if (type == 2) customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.getWindow().getAttributes().y = 10;
        TextView title = (TextView) customDialog.findViewById(R.id.customDialog_titleText);
        // An empty title keeps whatever text the layout defines.
        if (!messageTitle.equals("")) title.setText(messageTitle);
        title = (TextView) customDialog.findViewById(R.id.movie_name);
        title.setText(messageData);
        Button okBtn = (Button) customDialog.findViewById(R.id.customDialog_okBtn);
        okBtn.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                // Reads the static type at click time, so it reflects the most recent
                // showCustomDialog call rather than the one that built this dialog.
                if (Navigator.showCustomDialogType == 1) {
                    try {
                        Navigator.selectedSeatDataMapCineGold.clear();
                        Navigator.selectedSeatDataMap.clear();
                        // finishSession sends the unhold request whose callback closes the screen;
                        // pauseSessionTimer runs right after it returns.
                        finishSession();
                        pauseSessionTimer();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Navigator.sessionActive = false;
                    pauseSessionTimer();
                    activity.finish();
                }
            }
        });
        if (showNOBtn == 2) {
            Button cancel = (Button) customDialog.findViewById(R.id.customDialog_cancel);
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                }
            });
        }
        customDialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            this.finish();
            return;
        }
        Navigator.crawlLatestDataIfTimeOver(this);
    }

    /**
     * Turns the pd dialog created in initilization into a full-screen translucent progress view
     * and wires the done button. The button completes only when the active selection map holds
     * exactly total_quantity_seat entries. With 4 requested and 3 chosen, it shows Please select 1
     * more seat(s) to continue.
     */
    private void addEvents() {

        LayoutInflater inflater1 = LayoutInflater.from(this);
        View progressView = inflater1.inflate(R.layout.progressbar_transculent_background, null);
        progressbar = (ProgressView) progressView.findViewById(R.id.progressBar);
        cinemaNameTicket = (TextView) progressView.findViewById(R.id.msgProgressBar);
        cinemaNameTicket.setText("Sit tight, it will take about a minute...");

        // The platform requires requestWindowFeature to be called before setContentView.
        pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pd.getWindow().setBackgroundDrawableResource(R.color.translucent_dark);
        pd.setContentView(progressView);
        pd.setCancelable(false);
        done_layout_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // superSoft selections live in selectedSeatDataMapCineGold, all others in
                // selectedSeatDataMap. For superSoft, data is still the SeatingData from
                // initilization; callService set its food flag before branching.
                if (Navigator.seatsFrom.equals("superSoft")) {
                    if (Navigator.selectedSeatDataMapCineGold.size() == total_quantity_seat) {
                        pauseSessionTimer();
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("food_allow", data.getIsFoodAndBeveragesAllowed());
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        int remaining = total_quantity_seat - Navigator.selectedSeatDataMapCineGold.size();
                        Toast.makeText(context, "Please select " + remaining + " more seat(s) to continue", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (Navigator.selectedSeatDataMap.size() == total_quantity_seat) {
                        if (Navigator.selectedMovieDetailObject!=null) {
                            FirebaseUtils.addToFirebaseAnalyticsContentType("seating_movie_event_proceed", "button", Navigator.selectedMovieDetailObject.getName());
                        }
                        pauseSessionTimer();
                        Intent returnIntent = new Intent();
                        // Only the Vista result carries the remaining session time, in the time
                        // extra.
                        returnIntent.putExtra("time", SessionTime.getInstance().getSessionTime());
                        returnIntent.putExtra("food_allow", data.getIsFoodAndBeveragesAllowed());
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        int remaining = total_quantity_seat - Navigator.selectedSeatDataMap.size();
                        Toast.makeText(context, "Please select " + remaining + " more seat(s) to continue", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }


    /**
     * Replaces pd with a new full-screen dialog that shows the cancelling message, and shows it at
     * once.
     */
    private void intilizeProgressDialog() {
        pd = new Dialog(SeatingVista.this, android.R.style.Theme_Black);
        LayoutInflater inflater1 = LayoutInflater.from(this);
        View progressView = inflater1.inflate(R.layout.progressbar_transculent_background, null);
        progressbar = (ProgressView) progressView.findViewById(R.id.progressBar);
        cinemaNameTicket = (TextView) progressView.findViewById(R.id.msgProgressBar);
        cinemaNameTicket.setText("Please wait.. we are canceling with some magic");
        pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pd.getWindow().setBackgroundDrawableResource(R.color.translucent_dark);
        pd.setContentView(progressView);
        pd.setCancelable(false);
        pd.show();

    }

    /**
     * Reads the intent extras and resets both static selection maps so that picks from an earlier
     * visit don't count. It also finds or builds every view the later steps use. getExtras must be
     * non-null. total_seat, SeatClass, theatre_id and movie_timing are read unconditionally,
     * areaCategory only when present.
     */
    private void initilization() {
        Intent intent = getIntent();
        url = pk.jalnonix.apicalls.ServerHost.url("https://api.booking.example/rest/getSeats/");
        urlUnhold = pk.jalnonix.apicalls.ServerHost.url("https://api.booking.example/rest/" + getResources().getString(R.string.rest_unhold));
        Navigator.selectedSeatDataMapCineGold.clear();
        Navigator.selectedSeatDataMap.clear();
        context = this;
        timerCounter = (TextView) findViewById(R.id.timerCounter);
        intializeGlobalVariables(timerCounter,context);
        intializeGlobalVariables(timerCounter,context);
        pd = new Dialog(SeatingVista.this, android.R.style.Theme_Black);
        cabinLyout = findViewById(R.id.cabinLayout);
        tv_note_msg = findViewById(R.id.tv_note_msg);
        seatDisableLayout = (LinearLayout) findViewById(R.id.seatDisableLayout);
        selectedSeatHolder = (HorizontalScrollView) findViewById(R.id.selectedSeatsHolder);
        SeatDataList = new HashMap<>();
        // A missing total_seat reads as 0, in which case the done button completes with an empty
        // selection.
        total_quantity_seat = intent.getExtras().getInt("total_seat");
        SeatClass = intent.getExtras().getString("SeatClass");
        if (intent.getExtras().containsKey("areaCategory")) {
            areaCategoryUserSelected = intent.getExtras().getString("areaCategory");
        }
        theatreId = intent.getExtras().getString("theatre_id");
        movie_timing = intent.getExtras().getString("movie_timing");
        selectedSeatLayout = (LinearLayout) findViewById(R.id.selectedSeatLayout);

        // The inflated zoomableView holds scrollViewChild, where multi-area layouts are assembled.
        // It is wrapped in a ZoomView that goes into main_container.
        zoomableView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.zoomableview, null, false);
        zoomableView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        scrollViewChild = (RelativeLayout) zoomableView.findViewById(R.id.scrollViewChild);
        zoomView = new ZoomView(this);
        zoomView.addView(zoomableView);

        // Single-area and CineGold grids go straight into this custom zoom view, capped at 3x zoom
        // with an orange mini map.
        seatingLayout = (ZoomViewCustom) findViewById(R.id.SeaingLayout);
        seating = (ImageView) findViewById(R.id.seating);
        main_container = findViewById(R.id.main_container);
        done_layout = getLayoutInflater().inflate(R.layout.done_button_layout, main_container, false);
        done_layout_button = (Button) findViewById(R.id.source);
        main_container.addView(zoomView);
        inflater = getLayoutInflater();
        data = new SeatingData();
        seatingLayout.setMiniMapColor(getResources().getColor(R.color.et_orange));
        seatingLayout.setMaxZoom(3f);
    }

    /**
     * Reads the stream line by line and appends a newline after each line, including the last. An
     * IOException ends reading quietly and returns what was read so far. The stream is closed in
     * every case.
     */
    private static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
        return sb.toString();
    }

    /**
     * Runs on LongOperation's background thread. It posts the show details as a form, records the
     * HTTP status and parses the JSON reply into codeGlobal, codeMsg, Navigator.seatsFrom, and
     * either dataCineGoldSeating or data. Exceptions propagate to doInBackground, which logs them;
     * data then keeps whatever value it had before the call. Without a network the screen is
     * closed on the UI thread.
     */
    private void callService() throws IOException, JSONException {
        if (Navigator.isNetworkConnected(this)) {
            // Both the connect and the read timeout are 60 seconds, so a stalled server can keep
            // the progress dialog up for up to a minute per phase.
            int timeoutConnection = 60000;
            BasicHttpParams httpParameters1 = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters1, timeoutConnection);
            int timeoutSocket = 60000;
            HttpConnectionParams.setSoTimeout(httpParameters1, timeoutSocket);
            HttpClient httpclient1 = new DefaultHttpClient(httpParameters1);
            HttpPost httppost1 = new HttpPost(url);

            // ---------- Form parameters of the request
            List<NameValuePair> nameValuePairs1 = new ArrayList<>();

            nameValuePairs1.add(new BasicNameValuePair("AppId", "YOUR_APP_ID"));
            nameValuePairs1.add(new BasicNameValuePair("AppKey", "YOUR_APP_KEY"));
            nameValuePairs1.add(new BasicNameValuePair("DeviceId", Navigator.deviceID));
            nameValuePairs1.add(new BasicNameValuePair("Ver", Navigator.getVersion()));
            nameValuePairs1.add(new BasicNameValuePair("SeatClass", SeatClass));
            nameValuePairs1.add(new BasicNameValuePair("ApplicationKey", "12345"));
            nameValuePairs1.add(new BasicNameValuePair("UserId", Navigator.userInfoPrefs.getString("ChaloUserId", "")));
            nameValuePairs1.add(new BasicNameValuePair("Email",Navigator.userInfoPrefs.getString("email","")));
            nameValuePairs1.add(new BasicNameValuePair("MovieTiming", movie_timing));
            nameValuePairs1.add(new BasicNameValuePair("TheatreId", theatreId));
            nameValuePairs1.add(new BasicNameValuePair("Qty", String.valueOf(total_quantity_seat)));
            // The session id is sent only once one is known. onPostExecute stores it from a
            // successful Vista reply, so a repeat load reuses the same session.
            if (!Navigator.userSessionId.equalsIgnoreCase(""))
                nameValuePairs1.add(new BasicNameValuePair("UserSessionId", Navigator.userSessionId));

            // ---------- Adding in the post holder
            httppost1.setEntity(new UrlEncodedFormEntity(nameValuePairs1));

            HttpResponse response1 = httpclient1.execute(httppost1);
            HttpEntity entity1 = response1.getEntity();
            // The status is kept even when the body is missing, so onPostExecute can still tell a
            // 500 apart.
            this.apiStatusCode = response1.getStatusLine().getStatusCode();
            if (entity1 != null) {
                response = convertStreamToString(entity1.getContent());
                Gson gson1 = new Gson();

                // A body that is not a JSON object throws JSONException here, leaving codeGlobal
                // empty and the model fields unchanged.
                JSONObject jsonObj = new JSONObject(response);

                if (jsonObj.has("apiRespCode")) {
                    apiResponseCode = "00";
                    apiResponseCode = jsonObj.getString("apiRespCode");
                }
                String code;
                if (jsonObj.has("code"))
                    code = jsonObj.getString("code");
                else
                    code = "";

                // A code of 06 stores 6 as the shared result code, clears all shared data and
                // restarts at the splash screen. Returning here leaves codeGlobal empty, so
                // onPostExecute does not treat the reply as a 00 reply.
                if (code.equalsIgnoreCase("06")) {
                    Navigator.requestResponse.responseResultCode = Integer.parseInt(code);
                    Navigator.clearAllData();
                    Navigator.startSplash(Navigator.myContext);
                    return;
                }

                // codeMsg is kept only for a 00 reply, the one case where onPostExecute shows it.
                if (jsonObj.has("code")) {
                    codeGlobal = "";
                    codeGlobal = jsonObj.getString("code");
                    if (codeGlobal.equalsIgnoreCase("00"))
                        if (jsonObj.has("msg"))
                            codeMsg = jsonObj.getString("msg");

                    if(jsonObj.has("note_msg")){
                        // Written to the current data object. The Vista path below replaces data
                        // with the result of parseData, which reads note_msg again.
                        data.setNote_msg(jsonObj.getString("note_msg"));
                    }
                }

                // Seat data is read only for replies whose code is not 00, including replies
                // without any code. A reply without seatsFrom leaves the value from an earlier
                // reply in Navigator.seatsFrom.
                if (!codeGlobal.equalsIgnoreCase("00")) {
                    if (jsonObj.has("seatsFrom"))
                        Navigator.seatsFrom = jsonObj.getString("seatsFrom");
                    if (jsonObj.has("isFoodAndBeveragesAllowed"))
                        data.setIsFoodAndBeveragesAllowed(jsonObj.getString("isFoodAndBeveragesAllowed"));

                    if (Navigator.seatsFrom.equals("superSoft")) {
                        // View changes are posted to the main thread because this code runs in the
                        // background.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cabinLyout.setVisibility(View.VISIBLE);
                                seatDisableLayout.setVisibility(View.VISIBLE);
                            }
                        });
                        // The whole reply maps onto CineGoldSeating, and its show id is stored in
                        // Navigator.
                        dataCineGoldSeating  = gson1.fromJson(response, CineGoldSeating.class);
                        Navigator.CineGoldShowId = dataCineGoldSeating.getCineGoldShowId();
                    } else {
                        // A Vista reply without a "data" object falls back to the last good reply
                        // for the same show, cached in the static responseSta. If nothing was
                        // cached yet, Gson returns null for a null string and data becomes null.
                        data = parseData(response);
                        // For example, theatreId 12, timing 1900 and class A give the key
                        // 12|1900|A.
                        String showKey = theatreId + "|" + movie_timing + "|" + SeatClass;
                        // When the reply lacks seat data and the key differs, data stays the
                        // parsed object with no seat data, which onPostExecute handles as a
                        // failure.
                        if (data.getData() == null) {
                            if (showKey.equals(responseStaKey))
                                data = gson1.fromJson(responseSta, SeatingData.class);
                        } else {
                            responseSta = response;
                            responseStaKey = showKey;
                        }
                    }
                }
            }
        } else {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    context.finish();
                }
            });
        }

    }

    /**
     * Converts a Vista reply into SeatingData by hand, because the reply can nest areas,
     * categories and rows either as arrays or as single objects wrapped in a holder. A null reply
     * gives an empty SeatingData. apiRespCode, seatsFrom, code, msg and apiName are required and
     * throw JSONException when absent. A missing data object leaves data null, which callService
     * takes as the cue to use the cached reply.
     */
    private SeatingData parseData(String newResponse) throws JSONException {
        Gson gson1 = new Gson();
        SeatingData returnedObject = new SeatingData();
        if (newResponse != null) {
            JSONObject jsonObj = new JSONObject(newResponse);

            returnedObject.setApiRespCode(jsonObj.getString("apiRespCode"));
            returnedObject.setSeatsFrom(jsonObj.getString("seatsFrom"));
            returnedObject.setCode(jsonObj.getString("code"));
            returnedObject.setMsg(jsonObj.getString("msg"));

            if (jsonObj.has("isFoodAndBeveragesAllowed"))
                returnedObject.setIsFoodAndBeveragesAllowed(jsonObj.getString("isFoodAndBeveragesAllowed"));

            if(jsonObj.has("note_msg")){
                returnedObject.setNote_msg(jsonObj.getString("note_msg"));
            }

            returnedObject.setApiName(jsonObj.getString("apiName"));

            // A top-level isFlip is read first, and an isFlip inside data overrides it.
            if (jsonObj.has("isFlip"))
                returnedObject.setIsFlip(jsonObj.getString("isFlip"));

            // ------------------------ Extracting Data Object
            if (jsonObj.has("data")) {
                Data tempData = new Data();
                jsonObj = jsonObj.getJSONObject("data");
                if (jsonObj.has("isFlip"))
                    returnedObject.setIsFlip(jsonObj.getString("isFlip"));

                // Layout values stay strings here and are parsed as numbers only when the grid is
                // built.
                tempData.setBoundaryLeft(jsonObj.getString("BoundaryLeft"));
                tempData.setBoundaryRight(jsonObj.getString("BoundaryRight"));
                tempData.setBoundaryTop(jsonObj.getString("BoundaryTop"));
                tempData.setScreenStart(jsonObj.getString("ScreenStart"));
                tempData.setScreenWidth(jsonObj.getString("ScreenWidth"));
                tempData.setUserSessionId(jsonObj.getString("userSessionId"));
                tempData.setVistaCinemaId(jsonObj.getString("vistaCinemaId"));
                tempData.setVistaSessionId(jsonObj.getString("vistaSessionId"));

                // An isSeatNoFromColumn of 1 becomes Y, and any other value becomes N. When the
                // key is absent the field stays unset, and seats are named by their order in the
                // row.
                if (jsonObj.has("isSeatNoFromColumn")) {
                    if (jsonObj.getString("isSeatNoFromColumn").equalsIgnoreCase("1"))
                        returnedObject.setIsSeatNoFromColumn("Y");
                    else
                        returnedObject.setIsSeatNoFromColumn("N");
                }

                Areas areas = new Areas();
                // areaTops is optional. When it has one entry per area,
                // checkTopMarginsUpdatationRequired later overwrites each area's Top with it.
                if (jsonObj.has("areaTops")) {
                    JSONArray areaTopObject = jsonObj.getJSONArray("areaTops");
                    int length = areaTopObject.length();
                    List<AreaPosition> areaTopList = new ArrayList<>();

                    for (int m1 = 0; m1 < length; m1++) {
                        AreaPosition areaPo = new AreaPosition();
                        areaPo = gson1.fromJson(areaTopObject.get(m1).toString(), AreaPosition.class);
                        areaTopList.add(areaPo);
                    }
                    tempData.setAreaTops(areaTopList);
                }

                JSONArray Areas = null;
                JSONObject Area = null;
                // AreaCategories may be a plain array, or an object whose AreaCategory is either
                // one object or an array. Both shapes end up as a list, and the single-object case
                // becomes a one-element list.
                if (jsonObj.has("AreaCategories")) {
                    Object areCategories = jsonObj.get("AreaCategories");
                    if (areCategories instanceof JSONArray) {
                        if (jsonObj == null) {
                            Areas = null;
                        } else {
                            Areas = jsonObj.getJSONArray("AreaCategories");

                        }
                    } else if (areCategories instanceof JSONObject) {
                        JSONObject areaObj = jsonObj.getJSONObject("AreaCategories");
                        if (areaObj.has("AreaCategory")) {
                            try {
                                Object areCategory = areaObj.get("AreaCategory");
                                if (areCategory instanceof JSONObject) {
                                    Area = areaObj.getJSONObject("AreaCategory");
                                } else if (areCategory instanceof JSONArray) {
                                    Areas = areaObj.getJSONArray("AreaCategory");
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    if (Areas != null) {
                        int length = Areas.length();
                        List<AreaCategory> tempCategory = new ArrayList<>();
                        for (int j = 0; j < length; j++) {
                            AreaCategory category = new AreaCategory();
                            category = gson1.fromJson(Areas.get(j).toString(), AreaCategory.class);
                            tempCategory.add(category);
                        }
                        AreaCategories categories = new AreaCategories();
                        categories.setAreaCategory(tempCategory);
                        tempData.setAreaCategories(categories);

                    } else {
                        AreaCategory category = gson1.fromJson(Area.toString(), AreaCategory.class);
                        List<AreaCategory> tempCategory = new ArrayList<>();
                        tempCategory.add(category);
                        AreaCategories categories = new AreaCategories();
                        categories.setAreaCategory(tempCategory);
                        tempData.setAreaCategories(categories);
                    }
                }

                JSONArray areaArray = null;
                JSONObject singleArea = null;
                // Areas takes the same two shapes: a plain array, or an object whose Area is one
                // object or an array. The key itself is required, because get throws when it is
                // missing.
                Object areaObject = jsonObj.get("Areas");
                if (areaObject instanceof JSONArray) {
                    if (jsonObj != null) {
                        areaArray = jsonObj.getJSONArray("Areas");
                    }
                } else if (areaObject instanceof JSONObject) {
                    JSONObject areaObj = jsonObj.getJSONObject("Areas");

                    if (areaObj.has("Area")) {
                        try {

                            Object areObj = areaObj.get("Area");
                            if (areObj instanceof JSONObject) {
                                singleArea = areaObj.getJSONObject("Area");
                            } else {
                                if (areaObj != null) {
                                    areaArray = areaObj.getJSONArray("Area");
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                // A single Area object is wrapped in a one-element list, so the grid code iterates
                // one list either way.
                if (areaArray != null) {
                    int length = areaArray.length();
                    List<Area> tempArea = new ArrayList<>();
                    for (int j = 0; j < length; j++) {
                        tempArea.add(getAreaData((JSONObject) areaArray.get(j)));
                    }
                    Areas areaF = new Areas();
                    areaF.setArea(tempArea);
                    tempData.setAreas(areaF);

                } else {
                    Area areaF = getAreaData(singleArea);
                    List<Area> tempArea = new ArrayList<>();
                    tempArea.add(areaF);
                    Areas area1 = new Areas();
                    area1.setArea(tempArea);
                    tempData.setAreas(area1);
                }
                returnedObject.setData(tempData);
            } else {
                returnedObject.setData(null);
            }
        }
        return returnedObject;

    }

    /**
     * Copies the area fields one by one with getString, so every listed key must be present;
     * numeric JSON values come back as their text. Rows may be an array, or an object whose Row is
     * a single row or an array. Each element goes through parseRowFromArea. Without Rows the area
     * gets no rows at all.
     */
    private Area getAreaData(JSONObject Area) throws JSONException {
        Gson gson1 = new Gson();
        Area areaF = new Area();
        areaF.setNumber(Area.getString("Number"));
        areaF.setAreaCategoryCode(Area.getString("AreaCategoryCode"));
        areaF.setDescription(Area.getString("Description"));
        areaF.setDescriptionAlt(Area.getString("DescriptionAlt"));
        areaF.setHasSofaSeatingEnabled(Area.getString("HasSofaSeatingEnabled"));
        areaF.setNumberOfSeats(Area.getString("NumberOfSeats"));
        areaF.setIsAllocatedSeating(Area.getString("IsAllocatedSeating"));
        areaF.setLeft(Area.getString("Left"));
        areaF.setTop(Area.getString("Top"));
        areaF.setWidth(Area.getString("Width"));
        areaF.setHeight(Area.getString("Height"));
        areaF.setRowCount(Area.getString("RowCount"));
        areaF.setColumnCount(Area.getString("ColumnCount"));

        if (Area.has("Rows")) {
            Object rowObjectNode = Area.get("Rows");
            JSONArray rowObject = null;
            JSONObject rowArrayElement = null;
            if (rowObjectNode instanceof JSONArray) {
                if (Area != null) {
                    rowObject = Area.getJSONArray("Rows");
                }
            } else if (rowObjectNode instanceof JSONObject) {

                JSONObject rowObj = Area.getJSONObject("Rows");
                if (rowObj.has("Row")) {
                    try {

                        Object rowObjNode = rowObj.get("Row");
                        if (rowObjNode instanceof JSONObject) {
                            rowArrayElement = rowObj.getJSONObject("Row");
                        } else {
                            rowObject = rowObj.getJSONArray("Row");
                        }
                    } catch (Exception e) {

                    }
                }

            }
            List<Row> rowF = new ArrayList<>();
            if (rowObject != null) {
                int length1 = rowObject.length();
                for (int k1 = 0; k1 < length1; k1++) {
                    Row row = new Row();
                    row = parseRowFromArea(rowObject.getJSONObject(k1));
                    rowF.add(row);
                }
                Rows rows = new Rows();
                rows.setRow(rowF);
                areaF.setRows(rows);
            } else if (rowArrayElement != null) {
                Row row = new Row();
                row = parseRowFromArea(rowArrayElement);
                rowF.add(row);
                Rows rows = new Rows();
                rows.setRow(rowF);
                areaF.setRows(rows);
            }
        }
        return areaF;
    }

    /**
     * Builds one Row. When Seats is an array, the whole row object is mapped onto SeatsNew and its
     * seat list is wrapped in Seats, keeping the PhysicalName read first. When Seats is an object,
     * Gson maps the whole row onto Row instead, replacing the earlier one. Seats is required,
     * because get throws when it is missing.
     */
    private Row parseRowFromArea(JSONObject jsonObject) throws JSONException {
        Gson gson1 = new Gson();
        Row row = new Row();
        SeatsNew seatsRaw;
        List<Seat> seatForNodeList = new ArrayList<Seat>();
        if (jsonObject.has("PhysicalName"))
            row.setPhysicalName(jsonObject.getString("PhysicalName"));
        Object seatsRawObjs = jsonObject.get("Seats");
        if (seatsRawObjs instanceof JSONArray) {
            if (jsonObject != null) {
                seatsRaw = gson1.fromJson(jsonObject.toString(), SeatsNew.class);
                row.setSeats(new Seats(seatsRaw.getSeat()));
            }
        } else if (seatsRawObjs instanceof JSONObject) {
            row = gson1.fromJson(jsonObject.toString(), Row.class);
        }
        return row;
    }

    /**
     * Lays out every Vista area, and the order of the calculations matters because each step reads
     * values the previous one produced. Area Tops are rewritten first, then screenRatio and minTop
     * are set, then minLeft, maxColumns and the cell size. The total height comes next, and
     * finally the top margin in rows. AddArea then places one TableLayout per area.
     */
    private void generateSeatings() {


        checkTopMarginsUpdatationRequired();
        calculateScreenRatio();
        calculateSeatWidthAndMinLeft();
        caculateTotalHeightOfAllAreas();
        calculateTopMargin();

        int totalAreas = data.getData().getAreas().getArea().size();
        for (int i = 0; i < totalAreas; i++) {
            AddArea(i);
        }

        // With several areas the tables were collected in scrollViewChild. Its current parent
        // loses all its children, and scrollViewChild moves into seatingLayout.
        if (totalAreas > 1) {
            ViewGroup parentViewGroup = (ViewGroup) scrollViewChild.getParent();

            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }

            seatingLayout.addView(scrollViewChild);
        }

        if (showProgressAysnc != null) {
            showProgressAysnc.cancel(true);
        }
    }

    /**
     * Applies areaTops only when the counts match. Each entry overwrites the Top of the first area
     * whose number equals its AreaNumber, ignoring case. For example, AreaNumber 2 with AreaTop 40
     * sets area 2's Top to 40. Entries without a matching area change nothing.
     */
    private void checkTopMarginsUpdatationRequired() {
        if (data.getData().getAreaTops() != null && data.getData().getAreaTops().size() > 0 && (data.getData().getAreaTops().size() == data.getData().getAreas().getArea().size())) {
            int cnt = data.getData().getAreaTops().size();
            for (int t = 0; t < cnt; t++) {
                for (int u = 0; u < cnt; u++) {
                    if (data.getData().getAreaTops().get(t).getAreaNumber().equalsIgnoreCase(data.getData().getAreas().getArea().get(u).getNumber())) {
                        data.getData().getAreas().getArea().get(u).setTop(data.getData().getAreaTops().get(t).getAreaTop());
                        break;
                    }
                }
            }
        }

    }

    /**
     * Runs the overlap correction in recalculateTopMorgins on the current model.
     */
    private void applyLawIfAvailable() {
        recalculateTopMorgins();
    }

    /**
     * Each area's bottom is its Top minus its Height. For every other area whose Top lies above
     * that bottom and below this area's Top, this area's Top grows by the gap. For example, Top
     * 100 and Height 30 give a bottom of 70. Another area at Top 80 then adds 10, and the Top
     * becomes 110.
     */
    private void recalculateTopMorgins() {
        int totalAreas = data.getData().getAreas().getArea().size();
        for (int z = 0; z < totalAreas; z++) {
            float bottomOfCurrentArea = Float.parseFloat(data.getData().getAreas().getArea().get(z).getTop()) - Float.parseFloat(data.getData().getAreas().getArea().get(z).getHeight());
            for (int p = 0; p < totalAreas; p++) {
                if (!data.getData().getAreas().getArea().get(z).getNumber().equalsIgnoreCase(data.getData().getAreas().getArea().get(p).getNumber())) {
                    if (Float.parseFloat(data.getData().getAreas().getArea().get(p).getTop()) > bottomOfCurrentArea && (Float.parseFloat(data.getData().getAreas().getArea().get(z).getTop()) > Float.parseFloat(data.getData().getAreas().getArea().get(p).getTop()))) {
                        float marginToBeAdded = Float.parseFloat(data.getData().getAreas().getArea().get(p).getTop()) - bottomOfCurrentArea;
                        addTopMarginsToAreas(marginToBeAdded, data.getData().getAreas().getArea().get(z).getNumber());
                    }
                }
            }
        }

    }

    /**
     * Adds topToBeAdded to the first area with the given number and stores the sum back as a float
     * string, so a Top of 100 plus 10 becomes 110.0.
     */
    private void addTopMarginsToAreas(float topToBeAdded, String areaNumber) {
        int totalAreas = data.getData().getAreas().getArea().size();
        for (int u = 0; u < totalAreas; u++) {
            if (data.getData().getAreas().getArea().get(u).getNumber().equalsIgnoreCase(areaNumber)) {
                data.getData().getAreas().getArea().get(u).setTop(String.valueOf(Float.parseFloat(data.getData().getAreas().getArea().get(u).getTop()) + topToBeAdded));
                break;
            }
        }
    }

    /**
     * Builds the table for area i. Rows are added from last to first, so the last row in the reply
     * ends up at the top of the table. Each row is padded to the area's ColumnCount with invisible
     * cells. A lone area goes straight into seatingLayout, while several share scrollViewChild.
     */
    private void AddArea(int i) {
        Area areaObject = data.getData().getAreas().getArea().get(i);

        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tableLayoutForVista = new TableLayout(this);

        addLeftMargin(tableLayoutForVista, layoutParam, i);
        tableLayoutForVista.setGravity(Gravity.CENTER);


        int rowCount = areaObject.getRows().getRow().size();
        int maxColumns = calculateMaxCoulmnOfThisArea(i);
        for (int p = rowCount - 1; p >= 0; p--) {
            TableRow tableRow = (TableRow) inflater.inflate(R.layout.table_row, tableLayoutForVista, false);

            this.processAddSeatToRow(tableRow, areaObject, maxColumns, p, 0);
            tableLayoutForVista.addView(tableRow);
        }

        if (data.getData().getAreas().getArea().size() <= 1) {
            seatingLayout.addView(tableLayoutForVista, layoutParam);
        } else {
            scrollViewChild.addView(tableLayoutForVista, layoutParam);
        }

    }

    /**
     * Fills one table row with maxColumns cells, matching seats to columns by ColumnIndex. Each
     * seat is consumed only when its column is reached, so the seat list must be in ascending
     * column order. Unflipped rows run left to right: with 5 columns and seats at columns 1 and 3,
     * the cells are blank, seat, blank, seat, blank. Flipped rows walk both columns and seats from
     * the end, so the highest column is drawn leftmost.
     */
    private void processAddSeatToRow(TableRow tableRow, Area areaObject, int maxColumns, int q1, int j1) {
        int cc;
        int seatCounter = j1;
        if (data.getIsFlip().equalsIgnoreCase("0")) {
            for (cc = 0; cc < maxColumns; cc++) {
                int k = cc;
                if (areaObject.getRows().getRow().get(q1).getSeats().getSeat() != null) {
                    if (seatCounter <= areaObject.getRows().getRow().get(q1).getSeats().getSeat().size() - 1) {
                        Seat seatData = areaObject.getRows().getRow().get(q1).getSeats().getSeat().get(seatCounter);
                        if (Integer.parseInt(seatData.getPosition().getColumnIndex()) == k) {
                            // Seat names are the row's PhysicalName plus either the raw
                            // ColumnIndex (Y) or the seat's position in the row counting from 1. A
                            // seat at column 3 that is second in row A is named A-3 or A-2.
                            if ((data.getIsSeatNoFromColumn() != null) && (data.getIsSeatNoFromColumn().equals("Y"))) {
                                addSeatToRow(tableRow, seatData, areaObject.getAreaCategoryCode(), areaObject.getNumber(), areaObject.getRows().getRow().get(q1).getPhysicalName() + "-" + seatData.getPosition().getColumnIndex());
                            } else {
                                addSeatToRow(tableRow, seatData, areaObject.getAreaCategoryCode(), areaObject.getNumber(), areaObject.getRows().getRow().get(q1).getPhysicalName() + "-" + String.valueOf(seatCounter + 1));
                            }
                            // The id was taken inside addSeatToRow, before this increment.
                            totalSeats++;
                            seatCounter++;
                        } else {
                            addInvisibleSeat(tableRow);
                        }
                    } else {
                        addInvisibleSeat(tableRow);
                    }
                } else {
                    addInvisibleSeat(tableRow);
                }
            }
        } else {
            if (areaObject.getRows() != null && areaObject.getRows().getRow() != null
                    && areaObject.getRows().getRow().get(q1).getSeats().getSeat() != null) {
                // k starts at the last seat and moves down only when a seat is placed.
                int k = areaObject.getRows().getRow().get(q1).getSeats().getSeat().size() - 1;
                for (cc = maxColumns - 1; cc >= 0; cc--) {
                    if (areaObject.getRows().getRow().get(q1).getSeats().getSeat() != null) {
                        if ((k >= 0) && (k <= areaObject.getRows().getRow().get(q1).getSeats().getSeat().size() - 1)) {
                            Seat seatData = areaObject.getRows().getRow().get(q1).getSeats().getSeat().get(k);
                            if (Integer.parseInt(seatData.getPosition().getColumnIndex()) == cc) {
                                // In flipped rows the column-based name adds 1 to ColumnIndex, so
                                // a seat at column 3 is named A-4. The ordinal name is k + 1.
                                if ((data.getIsSeatNoFromColumn() != null) && (data.getIsSeatNoFromColumn().equals("Y"))) {
                                    int nameCol = 0;
                                    if ((seatData.getPosition().getColumnIndex() != null) && (!seatData.getPosition().getColumnIndex().equals(""))) {
                                        nameCol = Integer.valueOf(seatData.getPosition().getColumnIndex()).intValue() + 1;
                                    }
                                    addSeatToRow(tableRow, seatData, areaObject.getAreaCategoryCode(), areaObject.getNumber(), areaObject.getRows().getRow().get(q1).getPhysicalName() + "-" + String.valueOf(nameCol));
                                } else {
                                    addSeatToRow(tableRow, seatData, areaObject.getAreaCategoryCode(), areaObject.getNumber(), areaObject.getRows().getRow().get(q1).getPhysicalName() + "-" + String.valueOf(k + 1));
                                }
                                k--;
                                totalSeats++;
                            } else {
                                addInvisibleSeat(tableRow);
                            }
                        } else {
                            addInvisibleSeat(tableRow);
                        }
                    }
                }
            }
        }

    }

    /**
     * Finds the area with the largest Top, with a later area winning ties, and adds its Height.
     * For Tops 0 and 50 with Heights 40 and 30, the total is 50 + 30 = 80.
     */
    private void caculateTotalHeightOfAllAreas() {
        maxTop = 0;
        int maxTopAreaIndex = 0;
        int j = data.getData().getAreas().getArea().size();
        for (int i = 0; i < j; i++) {
            if (Float.parseFloat(data.getData().getAreas().getArea().get(i).getTop()) >= maxTop) {
                maxTop = Float.parseFloat(data.getData().getAreas().getArea().get(i).getTop());
                maxTopAreaIndex = i;
                continue;
            }

        }
        double searchRipple = Float.parseFloat(data.getData().getAreas().getArea().get(maxTopAreaIndex).getHeight());
        this.totalAreasHeight = searchRipple + maxTop;
    }

    /**
     * Expresses the layout height in rows of the first area: (totalAreasHeight - minTop) divided
     * by that area's Height per row, rounded up. With a total of 80, minTop 0 and a first area 40
     * high with 10 rows, each row is 4 units and the result is 20.
     */
    private void calculateTopMargin() {
        double heightOfArea = Double.parseDouble(data.getData().getAreas().getArea().get(0).getHeight());
        int rowCount = Integer.parseInt(data.getData().getAreas().getArea().get(0).getRowCount());
        double heightWithoutTopMarginOfLayout = this.totalAreasHeight - minTop;
        marginTopRespectScreen = (int) Math.ceil(heightWithoutTopMarginOfLayout / (heightOfArea / (double) rowCount));
    }

    /**
     * The left offset is Left minus minLeft minus screenRatioInvalid, floored at zero and scaled
     * by screenWidth over maxColumnsAreaWidth. Left 30, minLeft 10, a 1080 px screen and a width
     * of 200 give 20 x 5.4 = 108 px. A result of zero or less becomes 8 px. The top offset scales
     * the gap between the area's Top plus Height and totalAreasHeight, so the whole layout spans
     * marginTopRespectScreen cells.
     */
    private void addLeftMargin(TableLayout tableLayoutForVista, RelativeLayout.LayoutParams layoutParam, int currentAreaIndex) {
        double tempCalculation = Double.parseDouble(data.getData().getAreas().getArea().get(currentAreaIndex).getLeft()) - minLeft;
        tempCalculation -= screenRatioInvalid;
        if (tempCalculation < 0) {
            tempCalculation = 0;
        }
        double screenRatio = screenWidth / (double) maxColumnsAreaWidth;
        int leftMargin = (int) (tempCalculation * screenRatio);
        double areaTop = Double.parseDouble(data.getData().getAreas().getArea().get(currentAreaIndex).getTop());
        double currentAreaHeight = Double.parseDouble(data.getData().getAreas().getArea().get(currentAreaIndex).getHeight());
        double heightWithoutTopMarginOfLayout = this.totalAreasHeight - minTop;
        // With a total of 80, minTop 0, 20 rows and 50 px cells, an area with Top 0 and Height 40
        // gets ceil(40 x 1000 / 80) = 500 px. The area reaching 80 gets 0.
        int cellHeightRatio = (int) Math.ceil((this.totalAreasHeight - (areaTop + currentAreaHeight)) * (((double) (marginTopRespectScreen * sizeCellWidth)) / (heightWithoutTopMarginOfLayout)));
        if (leftMargin <= 0) {
            layoutParam.setMargins(8, cellHeightRatio, 0, 0);
        } else {
            layoutParam.setMargins(leftMargin, cellHeightRatio, 0, 0);
        }

    }

    /**
     * ScreenWidth minus ScreenStart becomes screenRatio. A negative result such as 10 - 30 = -20
     * is stored as a screenRatioInvalid of 20, and screenRatio becomes 0.
     */
    private void calculateScreenRatio() {
        minTop = Float.parseFloat(data.getData().getBoundaryTop());
        screenRatio = Float.parseFloat(data.getData().getScreenWidth());
        screenRatio -= Float.parseFloat(data.getData().getScreenStart());
        if (screenRatio < 0) {
            screenRatioInvalid = screenRatio;
            screenRatioInvalid = Math.abs(screenRatio);
            screenRatio = 0;
        }
    }

    /**
     * Adds a seat-sized cell whose text is hidden, keeping the columns aligned. Fillers have no
     * tag, so the auto-selection checks treat them as unavailable and stop at a gap.
     */
    private void addInvisibleSeat(TableRow tableRow) {
        RelativeLayout cellLayout = (RelativeLayout) inflater.inflate(R.layout.table_cell, tableRow, false);
        TextView view = (TextView) cellLayout.findViewById(R.id.table_cells);

        view.setText(" ");
        cellLayout.getLayoutParams().height = sizeCellWidth;
        cellLayout.getLayoutParams().width = sizeCellWidth;
        view.setVisibility(ToggleButton.INVISIBLE);
        tableRow.addView(cellLayout);
    }

    /**
     * Sold matches the word sold or the code 1, ignoring case.
     */
    private boolean isSeatSold(String status) {

        if (status.equalsIgnoreCase("sold") || status.equalsIgnoreCase("1"))
            return true;
        else
            return false;
    }

    /**
     * Empty matches the word Empty or the code 0, ignoring case.
     */
    private boolean isSeatEmpty(String status) {
        if (status.equalsIgnoreCase("Empty") || status.equalsIgnoreCase("0"))
            return true;
        else
            return false;
    }

    /**
     * Adds one Vista seat. The button's tag is a SelectedSeatData holding the status, category,
     * numeric area number, row and column indexes, name, and the button itself, which the
     * selection strip uses to flash the seat. Only empty seats get a listener. Sold seats in the
     * user's category stay enabled, but tapping them changes no selection. Statuses other than
     * sold or empty keep the layout's default look.
     */
    private void addSeatToRow(TableRow tableRow, Seat seat, String areaCategoryCode, String areaId, String name) {
        RelativeLayout cellLayout = (RelativeLayout) inflater.inflate(R.layout.table_cell, tableRow, false);
        final ToggleButton v = (ToggleButton) cellLayout.findViewById(R.id.table_cells);

        v.setText(" ");
        v.setId(totalSeats);
        cellLayout.getLayoutParams().height = sizeCellWidth;
        cellLayout.getLayoutParams().width = sizeCellWidth;
        tableRow.addView(cellLayout);
        // The area number, RowIndex and ColumnIndex go through Integer.parseInt, so they must be
        // plain integers.
        SelectedSeatData seatData = new SelectedSeatData(seat.getStatus(), areaCategoryCode, Integer.parseInt(areaId), Integer.parseInt(seat.getPosition().getRowIndex()), Integer.parseInt(seat.getPosition().getColumnIndex()), name, v);
        v.setTag(seatData);
        if (isSeatSold(seat.getStatus())) {

            if (!seatData.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected)) {
                v.setBackgroundDrawable(getResources().getDrawable(R.drawable.sold_disable));
                v.setEnabled(false);
            } else {
                v.setBackgroundDrawable(getResources().getDrawable(R.drawable.sold));
                v.setEnabled(true);
            }
        } else if (isSeatEmpty(seat.getStatus())) {
            if (!seatData.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected)) {
                v.setBackgroundDrawable(getResources().getDrawable(R.drawable.empty_disable));
                v.setEnabled(false);
            } else {
                v.setBackgroundDrawable(getResources().getDrawable(R.drawable.empty));
                v.setEnabled(true);
            }

            v.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                    SelectedSeatData tempData = (SelectedSeatData) v.getTag();
                    // A manual check is accepted only outside auto-selection, in the user's
                    // category and while below the quota. The seat is then recorded under the
                    // button id, shown in the strip, and may trigger SelectAutoNearby.
                    if (isChecked) {
                        if (!ignore) {
                            if (tempData.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected)) {

                                if (Navigator.selectedSeatDataMap.size() < total_quantity_seat) {

                                    Navigator.selectedSeatDataMap.put(v.getId(), (SelectedSeatData) v.getTag());

                                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.your_seat));
                                    addToSelectedSeatUIVista(v.getParent(), v.getId(), (SelectedSeatData) v.getTag());

                                    SelectAutoNearby(v);
                                } else {
                                    // Unchecking here re-enters this listener with isChecked
                                    // false. The seat is not in the map, so only the background is
                                    // reset.
                                    v.setChecked(false);
                                    // The listener already runs on the main thread, so
                                    // runOnUiThread shows the toast at once.
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, "You have selected all the seats", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                            } else {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "This seat doesn't belong to your selected class", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    } else {

                        // An unchecked seat leaves the map, and its chip is removed from the
                        // strip.
                        if (Navigator.selectedSeatDataMap.containsKey(v.getId())) {
                            Navigator.selectedSeatDataMap.remove(v.getId());
                            removeSelectedSeatUI(v, v.getId());
                        }
                        if (!tempData.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected)) {
                            v.setBackgroundDrawable(getResources().getDrawable(R.drawable.empty_disable));

                        } else {
                            v.setBackgroundDrawable(getResources().getDrawable(R.drawable.empty));
                        }
                        v.setBackgroundDrawable(getResources().getDrawable(R.drawable.empty));
                    }
                }
            });
        }
    }

    /**
     * After a manual pick, tries to fill the rest of the quota with adjacent seats in the same
     * row. It counts the unbroken run of eligible seats to the right and uses it only if it covers
     * the whole remainder. Otherwise it tries the run to the left the same way, and if neither
     * side is long enough nothing is added. For a quota of 3 with column 2 picked and only columns
     * 3 and 4 free to its right, both are selected.
     */
    protected void SelectAutoNearby(ToggleButton v) {
        final RelativeLayout cellLayoutParent = (RelativeLayout) v.getParent();
        TableRow rowObj = (TableRow) cellLayoutParent.getParent();
        // ignore stays true while neighbours are checked, so their listeners leave the bookkeeping
        // to selectAutoSeatEmpty.
        ignore = true;
        int columnIndex;
        // CineGold columns are the cell indexes stored by generateCineGoldSeating, while Vista
        // columns come from the reply's ColumnIndex.
        if (Navigator.seatsFrom.equals("superSoft"))
            columnIndex = Integer.parseInt(((SeatData) v.getTag()).getColumn());
        else columnIndex = ((SelectedSeatData) v.getTag()).getColumnIndex();

        int rightIndex = columnIndex + 1;
        boolean shouldSelectLeft = checkIsAutoSeatsEmpty(rightIndex, rowObj.getChildCount(), rowObj);
        if (shouldSelectLeft) {
            selectAutoSeatsEmpty(rightIndex, rowObj.getChildCount(), rowObj);
        } else {
            int leftIndex = columnIndex - 1;
            shouldSelectLeft = checkIsAutoSeatsEmptyLeft(0, leftIndex, rowObj);
            if (shouldSelectLeft) {
                selectAutoSeatEmptyLeft(0, leftIndex, rowObj);
            }
        }
        // Cleared after the auto pass, so later manual taps are handled by the listeners again.
        ignore = false;
    }

    /**
     * Walks from lastIndex down to firstIndex and stops at the first seat that cannot be taken,
     * including when the quota is reached.
     */
    private void selectAutoSeatEmptyLeft(int firstIndex, int lastIndex, TableRow rowObj) {
        for (int i = lastIndex; i >= firstIndex; i--) {
            boolean hasAutoSelected = selectAutoSeatEmpty(i, rowObj);
            if (!hasAutoSelected) break;
        }
    }

    /**
     * Walks right from firstIndex. It returns true as soon as a seat cannot be taken, and false
     * when the loop reaches lastIndex.
     */
    private boolean selectAutoSeatsEmpty(int firstIndex, int lastIndex, TableRow rowObj) {

        for (int i = firstIndex; i < lastIndex; i++) {
            boolean hasAutoSelected = selectAutoSeatEmpty(i, rowObj);
            if (!hasAutoSelected) return true;
        }
        return false;
    }

    /**
     * Selects the seat at column index if it is free, in the user's category and the quota is not
     * yet reached, and returns whether it did. Checking the ToggleButton fires its listener while
     * ignore is set. This method therefore records the seat in the map, sets the selected look and
     * adds its chip itself.
     */
    private boolean selectAutoSeatEmpty(int index, TableRow rowObj) {
        RelativeLayout cellLayout;
        // Flipped Vista rows hold their cells in descending column order, so the column is
        // mirrored to a child position. With 8 cells, column 2 is child 5.
        if (data.getIsFlip().equalsIgnoreCase("0") || Navigator.seatsFrom.equals("superSoft"))
            cellLayout = (RelativeLayout) rowObj.getChildAt(index);
        else
            cellLayout = (RelativeLayout) rowObj.getChildAt(Math.abs((rowObj.getChildCount() - 1) - (index)));
        ToggleButton view = (ToggleButton) cellLayout.getChildAt(0);

        if (Navigator.seatsFrom.equals("superSoft")) {
            // A full quota ends the run at once.
            if ((Navigator.selectedSeatDataMapCineGold.size() >= total_quantity_seat))
                return false;

            if (view.getTag() != null) {
                if (!view.isChecked()) {
                    SeatData sData = (SeatData) view.getTag();
                    // A reserved CineGold seat ends a run, as a sold seat does in the Vista branch
                    // below.
                    if (sData.getSeat_status().equalsIgnoreCase("Reserved"))
                        return false;

                    if (isSeatEmpty(sData.getSeat_status()))
                        if (sData.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected)) {

                            view.setChecked(true);
                            Navigator.selectedSeatDataMapCineGold.put(view.getId(), (SeatData) view.getTag());

                            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.your_seat));
                            addToSelectedSeatUI(view.getParent(), view.getId(), (SeatData) view.getTag());
                            return true;
                        }

                }
            }
        } else {
            if ((Navigator.selectedSeatDataMap.size() >= total_quantity_seat))
                return false;

            if (view.getTag() != null) {
                if (!view.isChecked()) {
                    SelectedSeatData sData = (SelectedSeatData) view.getTag();
                    if (isSeatSold(sData.getSeat_status()))
                        return false;

                    if (isSeatEmpty(sData.getSeat_status()))
                        if (sData.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected)) {

                            view.setChecked(true);
                            Navigator.selectedSeatDataMap.put(view.getId(), (SelectedSeatData) view.getTag());

                            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.your_seat));
                            addToSelectedSeatUIVista(view.getParent(), view.getId(), (SelectedSeatData) view.getTag());
                            return true;
                        }

                }
            }
        }
        return false;
    }

    /**
     * Counts the unbroken run of eligible seats from lastIndex down to firstIndex and reports
     * whether it covers the seats still needed. With a quota of 4 and 1 selected, a run of 3 is
     * enough. When the quota is already met, the count is 0 and the check passes, but the
     * selection step then stops at once.
     */
    private boolean checkIsAutoSeatsEmptyLeft(int firstIndex, int lastIndex, TableRow rowObj) {
        int totalEmptySeats = 0;
        for (int i = lastIndex; i >= firstIndex; i--) {

            boolean isEmpty = checkIsAutoSeatEmpty(i, rowObj);
            if (isEmpty) totalEmptySeats++;
            else break;
        }

        if (Navigator.seatsFrom.equals("superSoft")) {
            if (totalEmptySeats >= (total_quantity_seat - Navigator.selectedSeatDataMapCineGold.size()))
                return true;
            return false;
        } else {
            if (totalEmptySeats >= (total_quantity_seat - Navigator.selectedSeatDataMap.size()))
                return true;
            return false;
        }
    }

    /**
     * Same count as checkIsAutoSeatsEmptyLeft, moving right from firstIndex up to lastIndex
     * exclusive.
     */
    private boolean checkIsAutoSeatsEmpty(int firstIndex, int lastIndex, TableRow rowObj) {
        int totalEmptySeats = 0;
        for (int i = firstIndex; i < lastIndex; i++) {

            boolean isEmpty = checkIsAutoSeatEmpty(i, rowObj);
            if (isEmpty) totalEmptySeats++;
            else break;

        }

        if (Navigator.seatsFrom.equals("superSoft")) {
            if (totalEmptySeats >= (total_quantity_seat - Navigator.selectedSeatDataMapCineGold.size()))
                return true;
            return false;
        } else {
            if (totalEmptySeats >= (total_quantity_seat - Navigator.selectedSeatDataMap.size()))
                return true;
            return false;
        }
    }

    /**
     * True only for a tagged, unchecked, empty seat in the user's category while the quota is
     * still open. This must agree with selectAutoSeatEmpty, or the check and the selection would
     * cover different runs.
     */
    private boolean checkIsAutoSeatEmpty(int index, TableRow rowObj) {
        RelativeLayout cellLayout;
        if (data.getIsFlip().equalsIgnoreCase("0") || Navigator.seatsFrom.equals("superSoft"))
            cellLayout = (RelativeLayout) rowObj.getChildAt(index);
        else
            cellLayout = (RelativeLayout) rowObj.getChildAt(Math.abs((rowObj.getChildCount() - 1) - (index)));
        ToggleButton view = (ToggleButton) cellLayout.getChildAt(0);
        if (Navigator.seatsFrom.equals("superSoft")) {
            if ((Navigator.selectedSeatDataMapCineGold.size() >= total_quantity_seat))
                return false;
            if (view.getTag() != null) {
                if (!view.isChecked()) {
                    SeatData sData = (SeatData) view.getTag();
                    if (!isSeatEmpty(sData.getSeat_status()))
                        return false;
                    return sData.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected);
                }
            }
        } else {
            if ((Navigator.selectedSeatDataMap.size() >= total_quantity_seat))
                return false;
            if (view.getTag() != null) {
                if (!view.isChecked()) {
                    SelectedSeatData sData = (SelectedSeatData) view.getTag();
                    if (!isSeatEmpty(sData.getSeat_status()))
                        return false;
                    return sData.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected);
                }
            }
        }
        return false;
    }

    /**
     * Adds chips for a CineGold pick to the selected-seat strip. A Box adds one chip per box seat,
     * named from the comma-separated seat_name, so seat_name needs at least box_size parts. Every
     * chip gets the seat button's id, which removeSelectedSeatUI relies on to remove them. Tapping
     * a chip flashes the matching grid cell.
     */
    protected void addToSelectedSeatUI(ViewParent parent, int id, SeatData seat) {
        LinearLayout cellLayout;
        ImageView view;
        TextView view1;
        if (seat.getSeat_type().equalsIgnoreCase("Box")) {
            for (int i = 0; i < Integer.parseInt(seat.getBox_size()); i++) {
                cellLayout = (LinearLayout) inflater.inflate(R.layout.table_cell_with_name, selectedSeatLayout, false);
                view = (ImageView) cellLayout.findViewById(R.id.table_cells_image);
                view1 = (TextView) cellLayout.findViewById(R.id.castName);
                view1.setText(seat.getSeat_name().split(",")[i]);
                view.setId(id);
                cellLayout.setId(id);
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        changeColorOfSeat(v);
                    }
                });
                selectedSeatLayout.addView(cellLayout);
                view.setTag(seat);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        selectedSeatHolder.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            cellLayout = (LinearLayout) inflater.inflate(R.layout.table_cell_with_name, selectedSeatLayout, false);
            view = (ImageView) cellLayout.findViewById(R.id.table_cells_image);
            view1 = (TextView) cellLayout.findViewById(R.id.castName);
            view1.setText(seat.getSeat_name());

            if (seat.getSeat_type().equalsIgnoreCase("Box")) {
                view.setBackground(getResources().getDrawable(R.drawable.cabin_red));
            }
            view.setId(id);
            cellLayout.setId(id);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    changeColorOfSeat(v);
                }
            });
            selectedSeatLayout.addView(cellLayout);
            view.setTag(seat);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    selectedSeatHolder.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Adds one chip for a Vista pick, with the seat button's id so that removeSelectedSeatUI can
     * find it, and makes the strip visible. Tapping the chip flashes the grid seat through
     * changeColorOfSeatVISTA.
     */
    protected void addToSelectedSeatUIVista(ViewParent parent, int id, SelectedSeatData seat) {
        LinearLayout cellLayout = (LinearLayout) inflater.inflate(R.layout.table_cell_with_name, selectedSeatLayout, false);
        ImageView view = (ImageView) cellLayout.findViewById(R.id.table_cells_image);
        TextView view1 = (TextView) cellLayout.findViewById(R.id.castName);
        view1.setText(seat.getPhysicalName());
        view.setId(id);
        cellLayout.setId(id);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changeColorOfSeatVISTA(v);
            }
        });
        selectedSeatLayout.addView(cellLayout);
        view.setTag(seat);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                selectedSeatHolder.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Flashes a CineGold pick: the chip and its grid cell take the house look, and after about 500
     * ms both return to your_seat. The cell is found by the Row and Column strings that
     * generateCineGoldSeating stored, which are the table row and cell indexes. getChildAt returns
     * null past the end, and the null checks absorb that.
     */
    protected void changeColorOfSeat(View v1) {
        v1.setBackgroundDrawable(getResources().getDrawable(R.drawable.house));
        final SeatData sDat = (SeatData) v1.getTag();
        if (sDat != null) {
            if (tableLayoutForCineGold != null) {
                TableRow rows = null;
                RelativeLayout colum = null;
                View view = null;
                if (tableLayoutForCineGold.getChildCount() >= Integer.parseInt(sDat.getRow())) {
                    rows = (TableRow) tableLayoutForCineGold.getChildAt(Integer.parseInt(sDat.getRow()));
                }
                if (rows != null) {
                    colum = (RelativeLayout) rows.getChildAt(Integer.parseInt(sDat.getColumn()));
                }
                if (colum != null) {
                    view = colum.getChildAt(0);
                }
                final View v = view;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (v != null) {
                            v.setBackgroundDrawable(getResources().getDrawable(R.drawable.house));
                        }
                    }
                });

                if (view != null) {
                    // Restore the selected look after a short highlight
                    new CountDownTimer(500, 500) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            v1.setBackgroundDrawable(getResources().getDrawable(R.drawable.your_seat));
                            v.setBackgroundDrawable(getResources().getDrawable(R.drawable.your_seat));
                        }
                    }.start();
                }
            }
        }
    }

    /**
     * Same flash for a Vista pick, except the chip's tag holds the grid button itself, so no row
     * or column lookup is needed.
     */
    protected void changeColorOfSeatVISTA(View v1) {
        v1.setBackgroundDrawable(getResources().getDrawable(R.drawable.house));
        final ToggleButton sDat = ((SelectedSeatData) v1.getTag()).getSeatInArea();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sDat != null) {
                    sDat.setBackgroundDrawable(getResources().getDrawable(R.drawable.house));
                }
            }
        });


        if (sDat != null) {
            // Interval and total are both 500 ms. onTick is empty, and onFinish restores both
            // views once, on the main thread.
            new CountDownTimer(500, 500) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    v1.setBackgroundDrawable(getResources().getDrawable(R.drawable.your_seat));
                    sDat.setBackgroundDrawable(getResources().getDrawable(R.drawable.your_seat));
                }
            }.start();
        }

    }

    /**
     * Converts dp to pixels by the display density and truncates; 10 dp at density 2.0 is 20 px.
     */
    public int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * ColumnCount of area i, which is the number of cells each of its rows gets.
     */
    private int calculateMaxCoulmnOfThisArea(int i) {
        return Integer.parseInt(data.getData().getAreas().getArea().get(i).getColumnCount());
    }

    /**
     * Scans the areas for minLeft, minTop and the widest column count, then sizes the cells.
     * minLeft starts at screenRatio and drops to any smaller Left. A larger Left still replaces it
     * when minLeft plus that area's Width, both converted from dp, stays under the display width.
     * Column ties go to the later area, whose Width becomes maxColumnsAreaWidth.
     */
    private void calculateSeatWidthAndMinLeft() {
        maxColumns = 1;
        minLeft = screenRatio;
        int j = data.getData().getAreas().getArea().size();
        for (int i = 0; i < j; i++) {
            if (Float.parseFloat(data.getData().getAreas().getArea().get(i).getLeft()) <= minLeft) {
                minLeft = Float.parseFloat(data.getData().getAreas().getArea().get(i).getLeft());
            } else {

                if ((Navigator.convertDpToPixel(Float.parseFloat(String.valueOf(minLeft)), SeatingVista.this) + Navigator.convertDpToPixel(Float.parseFloat(String.valueOf(data.getData().getAreas().getArea().get(i).getWidth())), SeatingVista.this)) < Float.parseFloat(String.valueOf(displayWidth))) {
                    minLeft = Float.parseFloat(data.getData().getAreas().getArea().get(i).getLeft());
                }
            }

            if (Float.parseFloat(data.getData().getAreas().getArea().get(i).getTop()) <= minTop) {
                minTop = Float.parseFloat(data.getData().getAreas().getArea().get(i).getTop());
            }

            if (Integer.parseInt(data.getData().getAreas().getArea().get(i).getColumnCount()) >= maxColumns) {
                maxColumns = Integer.parseInt(data.getData().getAreas().getArea().get(i).getColumnCount());
                maxColumnsAreaWidth = Float.parseFloat(data.getData().getAreas().getArea().get(i).getWidth());
                maxColumnAreaNumber = i;
            }
        }

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeigh = size.y;

        // One cell's width is left spare, so 1080 px and 20 columns give 1080 / 21 = 51 px after
        // integer division.
        sizeCellWidth = screenWidth / (maxColumns + 1);
    }

    /**
     * Dismisses pd only while the activity is between onStart and onDestroy and the dialog is
     * showing.
     */
    private void dismissLocalDialog() {
        if (isActive) {
            if (pd != null && pd.isShowing())
                pd.dismiss();
        }
    }

    /**
     * Loads the seat data: it shows pd, runs callService in the background and builds one of the
     * grids on the main thread. doInBackground returns the same text on every path. The outcome is
     * carried by codeGlobal, dataCineGoldSeating and data.
     */
    private class LongOperation extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd != null && !(pd.isShowing())) {
                pd.show();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Cleared before the request, so values from an earlier run can't steer
                // onPostExecute.
                codeGlobal = "";
                codeMsg = "";

                    callService();


            } catch (ClientProtocolException e) {
                // Network, protocol and JSON failures are only logged. onPostExecute then judges
                // by whatever callService managed to set.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

            // A 00 reply shows its msg, or else a timeout text chosen by the ping and the HTTP
            // status, and then closes the screen.
            if (codeGlobal.equalsIgnoreCase("00")) {
                if (!codeMsg.equalsIgnoreCase("")) {
                    Toast.makeText(context, codeMsg, Toast.LENGTH_LONG).show();
                } else {
                    if (pingConnected) {
                        if (apiStatusCode == 500) {
                            Toast.makeText(Navigator.myContext, getResources().getString(R.string.cinema_timeout), Toast.LENGTH_LONG).show();
                        } else
                            Toast.makeText(context, getResources().getString(R.string.server_timeout), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.server_timeout), Toast.LENGTH_LONG).show();
                    }


                }
                dismissLocalDialog();
                context.finish();
            } else {
                // A CineGold grid takes precedence. Otherwise a Vista model with areas is laid
                // out, and anything else is reported as a failure that closes the screen.
                if (dataCineGoldSeating != null && dataCineGoldSeating.getData().size() > 0) {
                    generateCineGoldSeating();
                    progressbar.post(new Runnable() {
                        @Override
                        public void run() {
                            seating.setVisibility(View.GONE);
                            dismissLocalDialog();
                        }
                    });
                } else if (data != null && data.getData() != null && data.getData().getAreas() != null) {

                    // startSession runs before the ids are stored. The stored userSessionId is
                    // what a later seat request and finishSession send.
                    startSession();
                    Navigator.userSessionId = data.getData().getUserSessionId();
                    Navigator.vistaCinemaId = data.getData().getVistaCinemaId();
                    Navigator.vistaSessionId = data.getData().getVistaSessionId();
                    generateSeatings();
                    // post runs the runnable after the current main-thread work, which hides the
                    // placeholder image and dismisses pd once the grid is in place.
                    progressbar.post(new Runnable() {
                        @Override
                        public void run() {
                            seating.setVisibility(View.GONE);
                            dismissLocalDialog();
                        }
                    });
                } else {
                    // No ping with apiResponseCode still 00 gives the no-internet text. A ping
                    // with HTTP 500 gives the cinema timeout, and anything else the server
                    // timeout.
                    if (!pingConnected && apiResponseCode.equalsIgnoreCase("00")) {
                        Toast.makeText(Navigator.myContext, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
                    } else if (pingConnected && apiStatusCode == 500) {
                        Toast.makeText(Navigator.myContext, getResources().getString(R.string.cinema_timeout), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(Navigator.myContext, getResources().getString(R.string.server_timeout), Toast.LENGTH_LONG).show();
                    }
                    dismissLocalDialog();
                    context.finish();
                }

                // The note is shown only when it is non-empty and not the literal text null;
                // otherwise the note view is hidden. This also runs after the failure branch, on a
                // screen that is already finishing.
                if (data != null && data.getNote_msg() != null && !data.getNote_msg().equals("") && !data.getNote_msg().equalsIgnoreCase("null")) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_note_msg.setVisibility(View.VISIBLE);
                            tv_note_msg.setText(data.getNote_msg());
                        }
                    });

                } else {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_note_msg.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancelling the load also cancels showProgressAysnc when it is set.
            if (showProgressAysnc != null) {
                showProgressAysnc.cancel(true);
            }

        }

        private void OnFinished() {

        }
    }

    /**
     * Stores in pingConnected whether Navigator.pingGoogle succeeded. Without a network it skips
     * the check, and the flag stays false.
     */
    private class GooglePing extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... sUrl) {

            // perform the Google ping.
            if (Navigator.isNetworkConnected(context)) {
                pingConnected = (Navigator.pingGoogle());
            }
            return "";
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Advances progressbar from 1 to 100, sleeping 100 ms per step (about 10 seconds) unless
     * seatsFrom is superSoft or ft. Cancelling sets it to 100 and dismisses pd.
     */
    private class ShowProgressBar extends AsyncTask<String, Void, String> {
        private int myProgress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
            myProgress = 0;

        }

        @Override
        protected String doInBackground(String... sUrl) {


            while (myProgress < 100) {
                myProgress++;
                publishProgress(myProgress);
                if (!Navigator.seatsFrom.equals("superSoft") &&
                        !Navigator.seatsFrom.equals("ft"))
                    SystemClock.sleep(100);
            }
            return "";
        }


        @Override
        protected void onCancelled(String result) {
            super.onCancelled(result);
            publishProgress(100);
            pd.dismiss();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            publishProgress(100);
            pd.dismiss();
        }

        /**
         * This private publishProgress(int) is a different method from
         * AsyncTask.publishProgress(Progress...). Calls therefore set the progress view directly
         * rather than going through onProgressUpdate.
         */
        private void publishProgress(int i) {

            progressbar.setProgress(i);
        }


    }

    /**
     * Builds the CineGold grid from dataCineGoldSeating. Rows are added from the last data row to
     * the first, and every row gets at most as many cells as row 0 has seats. A seat with an empty
     * seat_name becomes an invisible filler. Each real seat gets a new id and its table position.
     */
    public void generateCineGoldSeating() {

        int rowSize = dataCineGoldSeating.getData().size();
        int columnSize = 0;

        if (dataCineGoldSeating.getData().size() > 0) {
            columnSize = dataCineGoldSeating.getData().get(0).getSeatData().size();
        }

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tableLayoutForCineGold = new TableLayout(this);

        layoutParam.setMargins(0, 0, 0, 0);
        tableLayoutForCineGold.setGravity(Gravity.CENTER);
        // Cell size follows the column count of row 0; for example, 12 columns on a 1080 px screen
        // give 1080 / 13 = 83 px.
        this.calcualateSeatSize(columnSize);
        int q = rowSize - 1;
        for (int i = q; i >= 0; i--) {
            TableRow tableRow = (TableRow) inflater.inflate(R.layout.table_row, tableLayoutForCineGold, false);

            for (int j = 0; j < columnSize; j++) {
                if (dataCineGoldSeating.getData().get(i).getSeatData().size() > j) {
                    if (dataCineGoldSeating.getData().get(i).getSeatData().get(j).getSeat_name().equalsIgnoreCase("")) {
                        this.addInvisibleSeat(tableRow);
                    } else {
                        totalSeats++;
                        SeatData seat = dataCineGoldSeating.getData().get(i).getSeatData().get(j);
                        seat.setColumn(String.valueOf(j));
                        // Row is q - i, the seat's row index in the table, because rows are added
                        // in reverse: with 10 data rows, data row 9 becomes row 0. Column is the
                        // cell index j. changeColorOfSeat and SelectAutoNearby read these values.
                        seat.setRow(String.valueOf(Math.abs(q - i)));
                        this.addSeatToRowCineGold(tableRow, seat, i, j);
                    }
                }
            }
            tableLayoutForCineGold.addView(tableRow);
        }
        this.seatingLayout.addView(tableLayoutForCineGold, layoutParam);
        if (showProgressAysnc != null) {
            showProgressAysnc.cancel(true);
        }

    }

    @SuppressWarnings("deprecation")
    private void showSessionExpiredDilaog() {
        Navigator.selectedSeatDataMapCineGold.clear();
        Navigator.selectedSeatDataMap.clear();
        if (isActive)
            showCustomDialog(context, "Session Expired", getResources().getString(R.string.finsih_this_session), 1, 2);
    }

    /**
     * Seats whose type is Box, compared case-sensitively, become cabin cells, and all others
     * become ordinary seat cells.
     */
    private void addSeatToRowCineGold(TableRow tableRow, SeatData seat, int r, int c) {

        if (seat.getSeat_type().equals("Box"))
            addCabinCinegold(tableRow, seat, r, c);
        else
            addSeatCinegold(tableRow, seat, r, c);

    }

    /**
     * Adds a box cell. Reserved boxes are always disabled, drawn orange or greyed according to
     * approval and category. Empty boxes are enabled only when IsApprovedForJalnoNix is 1 and the
     * category matches. A selected box counts as one entry toward total_quantity_seat whatever its
     * box_size, and box picks do not trigger auto-selection.
     */
    private void addCabinCinegold(TableRow tableRow, SeatData seat, int r, int c) {
        RelativeLayout cellLayout = (RelativeLayout) inflater.inflate(R.layout.table_cell_for_cabin, tableRow, false);
        final ToggleButton v = (ToggleButton) cellLayout.findViewById(R.id.table_cells);
        final TextView tv = (TextView) cellLayout.findViewById(R.id.cabinname);

        v.setText(" ");
        seat.getSeat_name().split("_");

        v.setId(totalSeats);
        cellLayout.getLayoutParams().width = sizeCellWidth;
        cellLayout.getLayoutParams().height = sizeCellWidth;


        tableRow.addView(cellLayout);

        v.setTag(new SeatData(seat));

        if (seat.getSeat_status().equalsIgnoreCase("Reserved")) {
            if (seat.getIsApprovedForJalnoNix().equals("1")) {

                if (seat.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected)) {
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.cabin_orange));

                } else {

                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.cabin_orange_disable));
                }
                v.setEnabled(false);

            } else {
                v.setBackgroundDrawable(getResources().getDrawable(R.drawable.cabin_orange_disable));
                v.setEnabled(false);
            }

        } else if (isSeatEmpty(seat.getSeat_status())) {
            if (seat.getIsApprovedForJalnoNix().equals("1")) {
                if (seat.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected)) {
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.cabin_white));
                } else {
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.cabin_white_disable));
                    v.setEnabled(false);
                }
            } else {
                v.setBackgroundDrawable(getResources().getDrawable(R.drawable.cabin_white_disable));
                v.setEnabled(false);
            }
            v.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        final SeatData seatData = (SeatData) v.getTag();
                        // Above the quota it only warns, and below it records the box. At exactly
                        // the quota it reports that all boxes are selected.
                        if (Navigator.selectedSeatDataMapCineGold.size() > total_quantity_seat) {

                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "You are exceeding the limit of your selected quantity.", Toast.LENGTH_SHORT).show();
                                }
                            });

                        } else {


                            if (Navigator.selectedSeatDataMapCineGold.size() < total_quantity_seat) {

                                Navigator.selectedSeatDataMapCineGold.put(v.getId(), (SeatData) v.getTag());

                                v.setBackgroundDrawable(getResources().getDrawable(R.drawable.cabin_red));
                                tv.setTextColor(getResources().getColor(R.color.white));
                                addToSelectedSeatUI(v.getParent(), v.getId(), (SeatData) v.getTag());
                            } else {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "You have selected all the boxes", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    } else {
                        if (Navigator.selectedSeatDataMapCineGold.containsKey(v.getId())) {
                            Navigator.selectedSeatDataMapCineGold.remove(v.getId());
                            removeSelectedSeatUI(v, v.getId());
                        }

                        v.setBackgroundDrawable(getResources().getDrawable(R.drawable.cabin_white));
                    }
                }
            });


        }
    }

    /**
     * Adds an ordinary CineGold seat. A reserved seat that is approved and in the user's category
     * is drawn sold but left enabled with no listener, so tapping it changes no selection; other
     * reserved seats are disabled. Empty seats are selectable only when approved and in the user's
     * category, and a manual pick may start SelectAutoNearby.
     */
    private void addSeatCinegold(TableRow tableRow, SeatData seat, int r, int c) {
        RelativeLayout cellLayout = (RelativeLayout) inflater.inflate(R.layout.table_cell, tableRow, false);
        final ToggleButton v = (ToggleButton) cellLayout.findViewById(R.id.table_cells);

        v.setText(" ");
        v.setId(totalSeats);
        cellLayout.getLayoutParams().height = sizeCellWidth;
        cellLayout.getLayoutParams().width = sizeCellWidth;


        tableRow.addView(cellLayout);

        v.setTag(new SeatData(seat));

        if (seat.getSeat_status().equalsIgnoreCase("Reserved")) {

            if (seat.getIsApprovedForJalnoNix().equals("1")) {
                if (seat.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected)) {
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.sold));
                } else {

                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.sold_disable));
                    v.setEnabled(false);
                }
            } else {
                v.setBackgroundDrawable(getResources().getDrawable(R.drawable.sold_disable));
                v.setEnabled(false);
            }

        } else if (isSeatEmpty(seat.getSeat_status())) {
            if (seat.getIsApprovedForJalnoNix().equals("1")) {
                if (seat.getAreaCategoryCode().equalsIgnoreCase(areaCategoryUserSelected)) {
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.empty));
                } else {
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.empty_disable));
                    v.setEnabled(false);
                }
            } else {
                v.setBackgroundDrawable(getResources().getDrawable(R.drawable.empty_disable));
                v.setEnabled(false);
            }

            v.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (!ignore) {
                            if (Navigator.selectedSeatDataMapCineGold.size() < total_quantity_seat) {

                                Navigator.selectedSeatDataMapCineGold.put(v.getId(), (SeatData) v.getTag());


                                v.setBackgroundDrawable(getResources().getDrawable(R.drawable.your_seat));
                                addToSelectedSeatUI(v.getParent(), v.getId(), (SeatData) v.getTag());
                                SelectAutoNearby(v);
                            } else {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "You have selected all the seats", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    } else {
                        if (Navigator.selectedSeatDataMapCineGold.containsKey(v.getId())) {
                            Navigator.selectedSeatDataMapCineGold.remove(v.getId());
                            removeSelectedSeatUI(v, v.getId());
                        }

                        v.setBackgroundDrawable(getResources().getDrawable(R.drawable.empty));
                    }
                }
            });

        }
    }

    /**
     * Removes the strip chips of a deselected seat. All chips of one pick share the button id, so
     * for superSoft the lookup repeats box_size times, and box_size must be an integer for every
     * superSoft seat. Vista picks have a single chip. An empty strip is hidden with INVISIBLE, so
     * it keeps its space.
     */
    protected void removeSelectedSeatUI(ToggleButton v, int id) {
        int loop;
        if (Navigator.seatsFrom.equals("superSoft"))
            loop = Integer.parseInt(((SeatData) v.getTag()).getBox_size());
        else
            loop = 1;
        for (int i = 0; i < loop; i++) {
            LinearLayout cellLayout = (LinearLayout) selectedSeatLayout.findViewById(id);
            if (cellLayout != null)
                selectedSeatLayout.removeView(cellLayout);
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
     * Sets screenWidth, screenHeigh and sizeCellWidth for the CineGold grid, sharing the width
     * among columnSize + 1 cells.
     */
    private void calcualateSeatSize(int columnSize) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeigh = size.y;

        sizeCellWidth = screenWidth / (columnSize + 1);
    }


    /**
     * Posts an unhold request through RestClient, and its onPostExecute closes the screen on every
     * path. Navigator.response.error is set to true before the call, and an exception returns a
     * response with code 0. onPostExecute dismisses Navigator.customProgressDialog, then judges by
     * Navigator.response and Navigator.requestResponse rather than the returned object. A result
     * code of 11 closes quietly, while other codes show the message first.
     */
    protected class restWebServiceUnhold extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public ProgressDialog aSyncProgress;
        public RequestResponse tempResponse;
        private int type;

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {
            try {
                tempResponse = new RequestResponse(SeatingVista.this);
                tempResponse.responseCode = 0;
                Navigator.response.error = true;
                return new RestClient().Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
            } catch (Exception e) {
                return tempResponse;
            }
        }

        @Override
        protected void onPostExecute(RequestResponse response) {
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }

            if (!Navigator.response.error) {

                if (Navigator.requestResponse.responseCode == 11) {
                    Navigator.customProgressDialog.dismiss();

                    context.finish();
                } else {
                    Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
                    context.finish();
                }
            } else {
                context.finish();
            }
            super.onPostExecute(response);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        private void OnFinished() {

        }
    }
}
