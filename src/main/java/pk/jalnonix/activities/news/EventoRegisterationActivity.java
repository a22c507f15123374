/*
 * Builds a registration form for an event, one set of sections per ticket, from field definitions
 * fetched from the server, and posts the entered answers back. onCreate reads event_id and
 * ticket_count from the intent and starts the fetch through MyAsyncTaskNew. processSucess then
 * clears the form and populateFormView inflates one bordered section per group. Text fields write
 * into the shared registrationFieldList when they lose focus, and dropdowns write when an item is
 * selected. The proceed button flushes the focused field, validates, then sends all sections as
 * Base64-encoded JSON. A missing network or a failed fetch swaps the form for an error screen
 * whose button is wired by callActionButonClicked.
 */
package pk.jalnonix.activities.news;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.OrderTermsAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.model.EventoRegistrationListResponse.EventoRegistrationResponse;
import pk.jalnonix.model.EventoRegistrationListResponse.RegistrationField;

/**
 * Serves as its own async delegate and as its focus, spinner and click listener, so every callback
 * runs on this one instance and shares its fields.
 */
public class EventoRegisterationActivity extends BaseActivity implements MyAsyncResponseNew, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    AdapterView.OnItemClickListener onItemClickListener;
    TextView heading, desc;
    Button proceed;
    private OrderTermsAdapter mAdapter;
    RelativeLayout mainContainer;
    /**
     * isDataValid accepts a compulsory term only if that term object is in this list.
     */
    List checkedTerms;
    /**
     * Compared case-insensitively against each field's type. A field whose type matches neither
     * constant gets no row.
     */
    public final static String FIELD_TYPE_EDIT_TEXT = "edittext";
    public final static String FIELD_TYPE_DROP_DOWN = "dropdown";
    private LinearLayoutManager mLayoutManager;
    /**
     * checkedId holds the comma-separated term ids that proceedAction returns. eventId and
     * ticketCount come from the intent and are sent as query parameters on the fetch.
     */
    private String checkedId = "", eventId, ticketCount;
    private ImageView icon;
    private LinearLayout ll_parentView;
    private EventoRegisterationActivity activity;
    private ImageView illustration;
    private TextView wantPublish;
    private TextView contactUs;
    private static final int ERROR_STATE_NODATA = 0;
    private static final int ERROR_STATE_DONTKNOW = 1;
    private static final int ERROR_STATE_RETRY = 2;
    /**
     * Passed to showErrorScreen, which passes them on to callActionButonClicked to decide what the
     * error button does.
     */
    private static final int ERROR_STATE_EVENT_FIELD = 3;
    private static final int ERROR_STATE_EVENT_FIELD_DATA = 4;
    private static final int ERROR_STATE_EVENT_FIELD_RETRY = 5;
    private static final int ERROR_STATE_EVENT_FIELD_DATA_RETRY = 6;
    private View errorscreen;
    private View wait;
    Toolbar toolbar;
    private LinearLayout noDataLayout;
    TextView no_dataFound;
    TabLayout tabanim_tabs;
    /**
     * isErrorFound is the outcome of the last applyValidationOnFields run and gates the post. With
     * no fields to check, it keeps its previous value.
     */
    private boolean isErrorFound, isEmailAlreadyExist, isEnteredText;
    /**
     * Model behind the form: one entry per section, with all tickets flattened. Each field's
     * selected_value holds the user's input. Views find their entry by the group and child indices
     * in their tags, so this order must match the order in which the views were drawn.
     */
    private List<RegistrationField> registrationFieldList = new ArrayList<>();
    /**
     * Matched case-insensitively against a field's caption, not its key, to choose the keyboard
     * type.
     */
    public static final String EDITETXT_TYPE_MOBILE = "mobile";
    public static final String EDITETXT_TYPE_EMAIL = "email";
    public static final String EDITETXT_TYPE_AGE = "age";
    NestedScrollView scrollView;
    /**
     * Most recent parsed response. populateFormView tests it before it parses again, so it must
     * already hold the response for the JSON being drawn.
     */
    private EventoRegistrationResponse getEventoResponse;
    /**
     * Items of the city spinner adapter. onItemSelected reads the selected position from this list
     * for any spinner.
     */
    private ArrayList<String> pakCitiesList;
    /**
     * EditText whose focus changed most recently. Proceed flushes it because a field that still
     * has focus has not yet written its text to the model.
     */
    EditText etLastFocused;
    /**
     * Reused by every email check; it is reset to zero before each count.
     */
    private int counter = 0;
    /**
     * Values of all fields whose key contains "email", used by the duplicate check in
     * applyValidationOnFields.
     */
    private ArrayList<String> emailList = new ArrayList<>();
    /**
     * Set when the inner field loop stops on an error, so the group loop stops too.
     */
    boolean isOuterLoopBreak;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evento_regisration_rules_activity);
        getBundleData();
        initilization();
        setToolbar();
        addEvents();
        // The fetch runs last because it needs eventId, ticketCount and the views found by
        // initilization.
        callServiceToGetEventFields();
    }

    private void getBundleData() {

        eventId = getIntent().getStringExtra("event_id");
        ticketCount = getIntent().getStringExtra("ticket_count");

    }

    /**
     * Inflated with no parent, so the caller must add the row to a section, and the XML layout
     * params of the root are not applied.
     */
    private LinearLayout addEdittextView() {
        return (LinearLayout) getLayoutInflater().inflate(R.layout.row_evento_edittext_view, null);
    }
    private LinearLayout addHeaderView() {
        return (LinearLayout) getLayoutInflater().inflate(R.layout.row_evento_header_view, null);
    }


    private LinearLayout addDropDownView() {
        return (LinearLayout) getLayoutInflater().inflate(R.layout.row_evento_dropdown_view, null);
    }

    /**
     * Walks every field of every section and stops at the first error, so only one toast appears.
     * isErrorFound is overwritten for each field, so after a full pass it is false. Mandatory
     * fields with a value get the email format and duplicate checks. Non-mandatory fields are
     * never reported. A dropdown whose value is still null is not reported either.
     */
    private void applyValidationOnFields() {

        for (int groupIndex = 0; groupIndex < registrationFieldList.size(); groupIndex++) {
            for (int childIndex = 0; childIndex < registrationFieldList.get(groupIndex).getFields().size(); childIndex++) {
                isOuterLoopBreak=false;
                // Only mandatory fields with a non-empty value take this branch. Optional emails
                // therefore skip the format and duplicate checks.
                if (registrationFieldList.get(groupIndex).getFields().get(childIndex).getSelected_value() != null
                        && !registrationFieldList.get(groupIndex).getFields().get(childIndex).getSelected_value().equals("")
                        && registrationFieldList.get(groupIndex).getFields().get(childIndex).getIs_mendatory().equalsIgnoreCase("Y")) {
                    isErrorFound = false;
                    if (registrationFieldList.get(groupIndex).getFields().get(childIndex).getKey().contains("email")) {
                        if (!Navigator.isEmailValid(registrationFieldList.get(groupIndex).getFields().get(childIndex).getSelected_value())) {
                            isErrorFound = true;
                            Toast.makeText(this, "Please Enter Valid Email "+registrationFieldList.get(groupIndex).getName()
                                    , Toast.LENGTH_SHORT).show();
                            isOuterLoopBreak=true;
                            break;
                        }else if(emailList!=null){
                            counter=0;
                            for(int index=0; index< emailList.size(); index++) {
                                if(registrationFieldList.get(groupIndex).getFields().get(childIndex).getSelected_value().equals(emailList.get(index))){
                                    counter++;
                                }
                            }
                            // The count includes this field's own entry. One match is normal; two
                            // or more means another email field holds the same address.
                            if(counter >1){
                                isErrorFound = true;
                                Toast.makeText(this, "Duplicate Email found."
                                        , Toast.LENGTH_SHORT).show();
                                isOuterLoopBreak=true;
                                break;
                            }
                        }
                    }

                } else {
                    // A mandatory field is reported when its value is "", or when a text field's
                    // value is still null because the field never lost focus.
                    if ((registrationFieldList.get(groupIndex).getFields().get(childIndex).getSelected_value() == null
                            ? registrationFieldList.get(groupIndex).getFields().get(childIndex).getType().equalsIgnoreCase(FIELD_TYPE_EDIT_TEXT)
                            : registrationFieldList.get(groupIndex).getFields().get(childIndex).getSelected_value().equals(""))
                            && registrationFieldList.get(groupIndex).getFields().get(childIndex).getIs_mendatory().equalsIgnoreCase("Y")) {
                        isErrorFound = true;
                        Toast.makeText(this, registrationFieldList.get(groupIndex).getFields().get(childIndex).getValidationMsg() +
                                registrationFieldList.get(groupIndex).getName(), Toast.LENGTH_SHORT).show();
                        isOuterLoopBreak=true;
                        break;
                    } else {
                        isErrorFound = false;
                    }
                }
            }
            // A Java break leaves only the inner loop, so the flag carries the stop out to the
            // group loop.
            if(isOuterLoopBreak){
                break;
            }
        }
    }

    /**
     * Returns checkedId to the caller only when every compulsory term is checked. Otherwise
     * isDataValid has already shown a toast and the screen stays open.
     */
    private void proceedAction() {
        if (isDataValid()) {
            Intent i = new Intent();
            i.putExtra("checkedId", checkedId);
            setResult(RESULT_OK, i);
            finish();
        }

    }


    /**
     * An empty or null description hides the view. Nothing in the shown code makes it visible
     * again afterwards.
     */
    private void populateData(String description) {
        if (description == null || description.equalsIgnoreCase("")) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setText(description);
        }
    }

    private void initilization() {
        mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        checkedTerms = new ArrayList();
        icon = (ImageView) findViewById(R.id.icon);
        ll_parentView = (LinearLayout) findViewById(R.id.ll_parent_rules);
        heading = (TextView) findViewById(R.id.heading);
        desc = (TextView) findViewById(R.id.desc);
        proceed = (Button) findViewById(R.id.proceed);
        toolbar = (Toolbar) findViewById(pk.jalnonix.R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(pk.jalnonix.R.id.tabanim_tabs);
        wait = findViewById(R.id.wait);
        activity = EventoRegisterationActivity.this;
        errorscreen = findViewById(R.id.event_moviedetails_apicallfailedscreen);
        // These views are looked up inside the error screen layout, so their ids only need to be
        // unique within it.
        noDataLayout = (LinearLayout) errorscreen.findViewById(R.id.no_data_layout);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        wantPublish = (TextView) errorscreen.findViewById(R.id.subHeading);
        contactUs = (TextView) errorscreen.findViewById(R.id.actionBtn);
        no_dataFound = (TextView) errorscreen.findViewById(R.id.no_data);

        // Proceed is the only view that reaches onClick below; its switch handles nothing else.
        proceed.setOnClickListener(this);

    }

    private void setAdapters() {

    }

    private void addEvents() {

    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(pk.jalnonix.R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        // The shared toolbar layout includes tabs, which this screen does not use.
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Registration");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home cancels registration: the caller gets RESULT_CANCELED with an empty intent. super
        // is still called afterwards.
        if (item != null && (item.getItemId() == android.R.id.home)) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only EditTexts register this listener (see populateFormView), so the cast holds.
        etLastFocused = (EditText) v;
        if (etLastFocused != null && !etLastFocused.getText().toString().trim().equals("")) {
            isEnteredText = true;
        } else {
            isEnteredText = false;
        }

        // Called on focus gain as well, but setEditTextData ignores that case.
        setEditTextData(etLastFocused, hasFocus);
    }

    private void setEditTextData(EditText etText, boolean hasFocus) {
        // Writes only on focus loss, and only for tagged fields. Text typed into a field that
        // never loses focus stays out of the model unless proceed flushes it.
        if (etText != null && !hasFocus && etText.getTag() != null) {
            String selectedValue = etText.getText().toString();
            // Tag format: name_groupIndex_childIndex_key
            String tag = etText.getTag().toString();
            String arr[] = tag.split("_");
            // Example: tag "User_1_2_email" gives group 1 and child 2. Positions 1 and 2 are only
            // correct when the section name before them contains no underscore.
            int groupIndex = Integer.valueOf(arr[1]);
            int childIndex = Integer.valueOf(arr[2]);

            if (etText.getTag().toString().contains("email")) {
                registrationFieldList.get(groupIndex).getFields().get(childIndex).setSelected_value(selectedValue);
                // emailList is rebuilt from every field keyed email, so the duplicate check sees
                // each entered address once.
                refreshEmailList();
            }else{
                registrationFieldList.get(groupIndex).getFields().get(childIndex).setSelected_value(selectedValue);
            }
            etText.getTag().toString();

        }
    }

    /**
     * Rebuilt from the model instead of appended to, so editing an address replaces the old one
     * rather than leaving a stale copy. Fields left null are skipped.
     */
    private void refreshEmailList() {
        emailList.clear();
        for (int g = 0; g < registrationFieldList.size(); g++) {
            for (int c = 0; c < registrationFieldList.get(g).getFields().size(); c++) {
                String value = registrationFieldList.get(g).getFields().get(c).getSelected_value();
                if (registrationFieldList.get(g).getFields().get(c).getKey().contains("email") && value != null) {
                    emailList.add(value);
                }
            }
        }
    }

    private void callServiceToGetEventFields() {

        if (Navigator.isNetworkConnected(EventoRegisterationActivity.this)) {
            Navigator.requestResponse.clear();
            // Hides the form and the proceed button and shows the spinner until processSucess or
            // processFailure restores the views.
            isLoadingVisible();
            ArrayList<NameValuePair> getParams = new ArrayList<>();
            getParams.add(new BasicNameValuePair("event_id", eventId));
            getParams.add(new BasicNameValuePair("ticket_count", ticketCount));

            String API = getResources().getString(R.string.rest_getEventFieldsData);
            Navigator.ExecuteClientParams ecp = new Navigator.ExecuteClientParams();
            ecp.method = "GET";
            ecp.function = API;
            ecp.getParams = getParams;
            ecp.postParams = null;

            // processSucess compares this same resource string against apiName to route the
            // response.
            Navigator.apiCalled = API;
            MyAsyncTaskNew matn = new MyAsyncTaskNew();
            matn.setDelegate(this);
            matn.apiCalled = getResources().getString(R.string.rest_getEventFieldsData);
            matn.execute(new Navigator.ExecuteClientParams[]{ecp});
        } else {
            isLoadingHide();
            // runOnUiThread runs the Runnable at once when already on the main thread, as from
            // onCreate or a click.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    showErrorScreen(ERROR_STATE_EVENT_FIELD_RETRY, "");
                }
            });
        }
    }

    public void callWebSerivcePostEventFields() throws JSONException {

        if (Navigator.isNetworkConnected(EventoRegisterationActivity.this)) {
            Navigator.requestResponse.clear();
            // If Navigator returns no dialog, the method returns and nothing is sent. The dialog
            // is not cancelable, so the user cannot dismiss it while the post runs.
            final Dialog progDialog = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");
            if (progDialog == null) {
                return;
            } else {
                progDialog.setCancelable(false);
            }

            ArrayList<NameValuePair> getParams = new ArrayList<>();
            JSONObject postObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int groupIndex = 0; groupIndex < registrationFieldList.size(); groupIndex++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("section_header", registrationFieldList.get(groupIndex).getName());
                for (int childIndex = 0; childIndex < registrationFieldList.get(groupIndex).getFields().size(); childIndex++) {
                    // JSONObject.put with a null value removes the key, so fields never filled in
                    // are left out. Two fields with the same key in one section keep only the
                    // later value.
                    jsonObject.put(registrationFieldList.get(groupIndex).getFields().get(childIndex).getKey(),
                            registrationFieldList.get(groupIndex).getFields().get(childIndex).getSelected_value());

                }
                jsonArray.put(jsonObject);
            }


            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] data = jsonArray
                    .toString().getBytes();

            // Base64.DEFAULT pads the output and inserts line breaks, which the server receives as
            // part of "params".
            String base64 = Base64.encodeToString(data, 0, data.length,
                    Base64.DEFAULT);

            postObject.put("params", base64);
            postObject.put("event_id", eventId);

            // Cancelling Navigator's shared progress dialog cancels Navigator's shared async task.
            if (Navigator.customProgressDialog != null) {
                Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Navigator.asyncResponse.cancel(true);
                    }
                });
            }


            Navigator.ExecuteClientParams ecp = new Navigator.ExecuteClientParams();
            ecp.method = "POST";
            ecp.function = getResources().getString(R.string.rest_postEventsFiledsData);
            // Empty: the post carries everything in the JSON body.
            ecp.getParams = getParams;
            ecp.postParams = postObject;

            Navigator.apiCalled = ecp.function;
            MyAsyncTaskNew matn = new MyAsyncTaskNew();
            matn.setDelegate(this);
            matn.setProgressDialog(progDialog);
            matn.apiCalled = ecp.function;
            matn.execute(new Navigator.ExecuteClientParams[]{ecp});
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Walks the terms of Navigator.selectedMovieDetailObject and returns false at the first
     * compulsory term that is not in checkedTerms, clearing checkedId. Non-compulsory terms are
     * added to checkedId whether or not they are checked.
     */
    public boolean isDataValid() {

        for (int i = 0; i < Navigator.selectedMovieDetailObject.getTermsData().getTerms().size(); i++) {
            if (Navigator.selectedMovieDetailObject.getTermsData().getTerms().get(i).getCompulsory().equalsIgnoreCase("Y") && !checkedTerms.contains(
                    Navigator.selectedMovieDetailObject.getTermsData().getTerms().get(i))) {
                Toast.makeText(this, getResources().getString(R.string.select_terms), Toast.LENGTH_SHORT).show();
                checkedId = "";
                return false;
            } else {
                // Example: terms with ids 3 and 7, both passing, give checkedId "3, 7".
                if (i == 0) {
                    checkedId = Navigator.selectedMovieDetailObject.getTermsData().getTerms().get(i).getId();
                } else {
                    checkedId = checkedId + ", " + Navigator.selectedMovieDetailObject.getTermsData().getTerms().get(i).getId();
                }
            }
        }
        return true;
    }

    @Override
    public void processSucess(String response, String info, int statusCode, String apiName, String errorMessage) {
        // Runs for both APIs; it restores the form and the proceed button.
        isLoadingHide();
        if (apiName.equalsIgnoreCase(getResources().getString(R.string.rest_getEventFieldsData))) {
            getEventoResponse = Navigator.gson.fromJson(response, EventoRegistrationResponse.class);
            // Clearing first keeps a retried fetch from appending a second copy of every section.
            ll_parentView.removeAllViews();
            registrationFieldList.clear();
            populateFormView(response);
        } else if (apiName.equalsIgnoreCase(getResources().getString(R.string.rest_postEventsFiledsData))) {
            // After a successful post, the caller receives evento_question_id as "responseId" and
            // the screen closes. The toast still shows after finish.
            getEventoResponse = Navigator.gson.fromJson(response, EventoRegistrationResponse.class);
            Intent i = new Intent();
            i.putExtra("responseId", getEventoResponse.getEvento_question_id());
            setResult(RESULT_OK, i);
            finish();
            Toast.makeText(this,getEventoResponse.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    private void isLoadingVisible() {
        errorscreen.setVisibility(View.GONE);
        proceed.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        wait.setVisibility(View.VISIBLE);
    }

    private void isLoadingHide() {
        errorscreen.setVisibility(View.GONE);
        proceed.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        wait.setVisibility(View.GONE);
    }

    /**
     * Parses an embedded sample with one "User" section of five mandatory fields and ticket_count
     * "2", then draws it through the same path as a fetched response. Unlike processSucess, it
     * does not clear registrationFieldList or the container first.
     */
    private void loadLocalData() {
        String json = "{\n" +
                "   \"apiRespCode\": \"11\",\n" +
                "   \"code\": \"11\",\n" +
                "   \"data\": {\n" +
                "       \"registration_fields\": [\n" +
                "           {\n" +
                "               \"fields\": [\n" +
                "                   {\n" +
                "                       \"caption\": \"qualification\",\n" +
                "                       \"hint\": \"enter valid qualification\",\n" +
                "                       \"type\": \"edittext\",\n" +
                "                       \"is_mendatory\": \"Y\",\n" +
                "                       \"validation_msg\": \"enter qualification\",\n" +
                "                       \"key\": \"qualification\"\n" +
                "                   },\n" +
                "                   {\n" +
                "                       \"caption\": \"age\",\n" +
                "                       \"hint\": \"enter valid age\",\n" +
                "                       \"type\": \"edittext\",\n" +
                "                       \"is_mendatory\": \"Y\",\n" +
                "                       \"validation_msg\": \"enter age\",\n" +
                "                       \"key\": \"age\"\n" +
                "                   },\n" +
                "                   {\n" +
                "                       \"caption\": \"email\",\n" +
                "                       \"hint\": \"enter valid email\",\n" +
                "                       \"type\": \"edittext\",\n" +
                "                       \"is_mendatory\": \"Y\",\n" +
                "                       \"validation_msg\": \"enter email\",\n" +
                "                       \"key\": \"email\"\n" +
                "                   },\n" +
                "                   {\n" +
                "                       \"caption\": \"city\",\n" +
                "                       \"hint\": \"select city\",\n" +
                "                       \"type\": \"dropdown\",\n" +
                "                       \"is_mendatory\": \"Y\",\n" +
                "                       \"validation_msg\": \"select city\",\n" +
                "                       \"key\": \"city\"\n" +
                "                   },\n" +
                "                   {\n" +
                "                       \"caption\": \"Name\",\n" +
                "                       \"hint\": \"enter valid name\",\n" +
                "                       \"type\": \"edittext\",\n" +
                "                       \"is_mendatory\": \"Y\",\n" +
                "                       \"validation_msg\": \"enter name\",\n" +
                "                       \"key\": \"name\"\n" +
                "                   }\n" +
                "               ],\n" +
                "               \"name\": \"User\"\n" +
                "           }\n" +
                "       ],\n" +
                "       \"ticket_count\": \"2\"\n" +
                "   },\n" +
                "   \"msg\": \"success\",\n" +
                "   \"apiName\": \"getEventFields\"\n" +
                "}";
        getEventoResponse = Navigator.gson.fromJson(json, EventoRegistrationResponse.class);
        populateFormView(json);
    }

    /**
     * Precondition: the caller has already parsed the same JSON into getEventoResponse. A null
     * response or null registration fields draws nothing. Groups are appended to
     * registrationFieldList, so the caller must clear it beforehand to avoid duplicates.
     */
    private void populateFormView(String json) {


        if (getEventoResponse.getData() != null && getEventoResponse.getData().getRegistrationFields() != null) {
            getEventoResponse = Navigator.gson.fromJson(json, EventoRegistrationResponse.class);
            populateData(getEventoResponse.getData().getDescription());
            int ticketCount = 0;

            if (getEventoResponse.getData().getTicketCount() != null &&
                    !getEventoResponse.getData().getTicketCount().equalsIgnoreCase("")) {
                // A ticket_count that is missing or empty gives 0, and then no sections are drawn.
                // A non-numeric value makes Integer.valueOf throw NumberFormatException.
                ticketCount = Integer.valueOf(getEventoResponse.getData().getTicketCount());
            }
            // One set of registration fields per ticket
            for (int index = 0; index < ticketCount; index++) {
                // Each parse builds new field objects, so each ticket's copy keeps its own name
                // and selected_value. Adding the same list twice would share objects between
                // tickets.
                getEventoResponse = Navigator.gson.fromJson(json, EventoRegistrationResponse.class);
                registrationFieldList.addAll(getEventoResponse.getData().getRegistrationFields());
            }
            if (registrationFieldList.size() > 0) {

                for (int groupIndex = 0; groupIndex < registrationFieldList.size(); groupIndex++) {
                    // Captured before the rename below, so the view tags carry the plain group
                    // name, such as "User", not "User 1".
                    String name = registrationFieldList.get(groupIndex).getName();
                    LinearLayout llParent = new LinearLayout(EventoRegisterationActivity.this);
                    llParent.setOrientation(LinearLayout.VERTICAL);
                    llParent.setBackgroundColor(getResources().getColor(R.color.white));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);

                    // Margins are in pixels, not dp, so the spacing varies with screen density.
                    params.setMargins(0, 20, 0, 20);
                    llParent.setBackground(getResources().getDrawable(R.drawable.rounded_white_button_with_border));
                    llParent.setLayoutParams(params);

                    LinearLayout llHeader = addHeaderView();
                    TextView tvHeaderTitle = (TextView) llHeader.findViewById(R.id.tv_header);
                    tvHeaderTitle.setText(name + " " + (groupIndex + 1));
                    // The numbered name becomes the section_header in the posted JSON and the
                    // suffix on validation toasts.
                    registrationFieldList.get(groupIndex).setName(name + " " + (groupIndex + 1));
                    llParent.addView(llHeader);
                    for (int childIndex = 0; childIndex < registrationFieldList.get(groupIndex).getFields().size(); childIndex++) {
                        if (registrationFieldList.get(groupIndex).getFields().get(childIndex).getType().
                                equalsIgnoreCase(FIELD_TYPE_EDIT_TEXT)) {
                            LinearLayout defaultListItem = addEdittextView();
                            defaultListItem.setTag(childIndex);
                            TextView tv_caption = (TextView) defaultListItem.findViewById(R.id.tv_caption);
                            EditText editText = (EditText) defaultListItem.findViewById(R.id.et_value);

                            // The full tag is needed: setEditTextData reads the indices, and a key
                            // containing "email" marks the field for the duplicate list.
                            editText.setTag(name + "_" + groupIndex + "_" + childIndex + "_" + registrationFieldList.get(groupIndex).getFields().get(childIndex).getKey());

                            tv_caption.setText(registrationFieldList.get(groupIndex).getFields().get(childIndex).getCaption());
                            editText.setHint(registrationFieldList.get(groupIndex).getFields().get(childIndex).getHint());
                            // Input type and length depend on the field caption
                            if (registrationFieldList.get(groupIndex).getFields().get(childIndex).
                                    getCaption().equalsIgnoreCase(EDITETXT_TYPE_MOBILE)) {

                                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                // setMaxEms caps the view's width in ems; it does not limit how
                                // many characters can be typed.
                                editText.setMaxEms(13);

                            } else if (registrationFieldList.get(groupIndex).getFields().get(childIndex).getCaption().equalsIgnoreCase(EDITETXT_TYPE_EMAIL)) {
                                editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                // One placeholder slot per email-caption field. The list is
                                // rebuilt from the model on focus loss.
                                emailList.add("");
                            } else if (registrationFieldList.get(groupIndex).getFields().get(childIndex).getCaption().equalsIgnoreCase(EDITETXT_TYPE_AGE)) {
                                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else {
                                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                                editText.setMaxEms(30);
                            }

                            // Values reach the model only through this focus listener, which calls
                            // setEditTextData.
                            editText.setOnFocusChangeListener(this);
                            llParent.addView(defaultListItem);

                        } else if (registrationFieldList.get(groupIndex).getFields().get(childIndex).getType().
                                equalsIgnoreCase(FIELD_TYPE_DROP_DOWN)) {
                            LinearLayout defaultListItem = addDropDownView();
                            defaultListItem.setTag(childIndex);
                            Spinner spinner = (Spinner) defaultListItem.findViewById(R.id.tv_dropdown);

                            TextView tv_caption = (TextView) defaultListItem.findViewById(R.id.tv_caption);
                            tv_caption.setText(registrationFieldList.get(groupIndex).getFields().get(childIndex).getCaption());
                            // Only a dropdown keyed "city" gets items. Any other dropdown has no
                            // adapter, so it never selects a value and stays null.
                            if (registrationFieldList.get(groupIndex).getFields().get(childIndex).
                                    getKey().equalsIgnoreCase("city")) {

                                pakCitiesList = Navigator.getPakCitiesList();
                                ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.spinner_item_withoutbg, pakCitiesList);

                                dataAdapter.setDropDownViewResource(R.layout.spinner_simple_drop_down);

                                // attaching data adapter to spinner
                                spinner.setAdapter(dataAdapter);
                            }

                            // No key in this tag; onItemSelected needs only the two indices.
                            spinner.setTag(name + "_" + (groupIndex) + "_" + childIndex);
                            spinner.setOnItemSelectedListener(this);
                            llParent.addView(defaultListItem);
                        }
                    }

                    ll_parentView.addView(llParent);
                }

            }

        }
    }

    /**
     * Wires the error screen's button for the given state. The data state hides the error, then
     * flushes, validates and posts, like proceed. Both field-fetch states fetch the fields again.
     * Any other state leaves the button's current listener unchanged.
     */
    public void callActionButonClicked(int action) {

        if (ERROR_STATE_EVENT_FIELD_DATA == action) {
            contactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorscreen.setVisibility(View.GONE);
                    proceed.setVisibility(View.VISIBLE);
                    // Same flush as in onClick, so text in a field that still has focus is
                    // included.
                    setEditTextData(etLastFocused, false);
                    applyValidationOnFields();
                    if (!isErrorFound) {
                        try {
                            callWebSerivcePostEventFields();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }else  if (ERROR_STATE_EVENT_FIELD_RETRY == action) {
            contactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callServiceToGetEventFields();
                }
            });
        } else if (ERROR_STATE_EVENT_FIELD == action) {
            contactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    callServiceToGetEventFields();
                }
            });
        }
    }

    /**
     * Routes by info: a failed fetch replaces the form with the server error screen, while a
     * failed post only shows the error message and keeps the form.
     */
    @Override
    public void processFailure(String response, String info, String cancel, String errorMessage, int statusCode) {
        if (info.equalsIgnoreCase(getResources().getString(R.string.rest_getEventFieldsData))) {
            showErrorScreen(ERROR_STATE_EVENT_FIELD, getResources().getString(R.string.no_response_from_server));
        } else if (info.equalsIgnoreCase(getResources().getString(R.string.rest_postEventsFiledsData))) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The tag is set in populateFormView as name_group_child, and indices are read from
        // positions 1 and 2, the same as for text fields.
        Spinner spinner = ((Spinner) parent);
        String str = spinner.getTag().toString();
        String tag = spinner.getTag().toString();
        String arr[] = tag.split("_");
        int groupIndex = Integer.valueOf(arr[1]);
        int childIndex = Integer.valueOf(arr[2]);
        // Every spinner reads from pakCitiesList, which holds only when the spinner was given that
        // list. Selecting an item stores the city name, not its position.
        registrationFieldList.get(groupIndex).getFields().get(childIndex).setSelected_value(pakCitiesList.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.proceed:

                // Writes the last focused field to the model first; otherwise the field being
                // typed in would fail validation or be posted without its text.
                setEditTextData(etLastFocused, false);
                applyValidationOnFields();
                if (!isErrorFound) {
                    try {
                        callWebSerivcePostEventFields();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    /**
     * Every branch hides the wait spinner, the form and proceed, shows the error layout, sets its
     * texts, and then wires the button for the state.
     */
    protected void showErrorScreen(int errorCode, String msg) {
        // Reached when no network is available for the field fetch. The button's label comes from
        // contact_sales_team, but its listener fetches the fields again.
        if (errorCode == ERROR_STATE_EVENT_FIELD_RETRY) {
            illustration.setBackgroundDrawable(getActivity().getResources()
                    .getDrawable(R.drawable.illustration_noevents));
            errorscreen.setVisibility(View.VISIBLE);
            no_dataFound.setText(getActivity().getResources().getString(R.string.no_movies_runnging));
            wantPublish.setText(getActivity().getResources().getString(R.string.want_publish));
            scrollView.setVisibility(View.GONE);
            proceed.setVisibility(View.GONE);
            wait.setVisibility(View.GONE);
            contactUs.setText(getActivity().getResources().getString(R.string.contact_sales_team));
            callActionButonClicked(ERROR_STATE_EVENT_FIELD_RETRY);
        }else  if (errorCode == ERROR_STATE_EVENT_FIELD_DATA) {
            wait.setVisibility(View.GONE);
            errorscreen.setVisibility(View.VISIBLE);
            no_dataFound.setText(getActivity().getResources().getString(R.string.oops));
            wantPublish.setText(msg);
            no_dataFound.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            proceed.setVisibility(View.GONE);
            contactUs.setText(getActivity().getResources().getString(R.string.no_internet_retry_button));
            callActionButonClicked(ERROR_STATE_EVENT_FIELD_DATA);

        }else if (errorCode == ERROR_STATE_EVENT_FIELD) {
            wait.setVisibility(View.GONE);
            illustration.setBackgroundDrawable(getActivity().getResources()
                    .getDrawable(R.drawable.illustration_noevents));
            errorscreen.setVisibility(View.VISIBLE);
            no_dataFound.setText(getActivity().getResources().getString(R.string.connection_error));
            no_dataFound.setVisibility(View.GONE);
            wantPublish.setText(msg);
            contactUs.setText(getActivity().getResources().getString(R.string.no_internet_retry_button));
            scrollView.setVisibility(View.GONE);
            proceed.setVisibility(View.GONE);
            callActionButonClicked(ERROR_STATE_EVENT_FIELD);

        } else {
            wait.setVisibility(View.GONE);
            illustration.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.network_error_icon));
            errorscreen.setVisibility(View.VISIBLE);

            no_dataFound.setText(getActivity().getResources().getString(R.string.connection_error));
            no_dataFound.setVisibility(View.GONE);
            wantPublish.setText(msg);
            contactUs.setText(getActivity().getResources().getString(R.string.no_internet_retry_button));
            scrollView.setVisibility(View.GONE);
            proceed.setVisibility(View.GONE);
            callActionButonClicked(ERROR_STATE_RETRY);

        }

    }
}
