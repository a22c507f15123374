/*
 * Collects the buyer's details, a ticket class and a quantity for a movie, event or fun booking,
 * then shows the chosen seats with a running total and posts the order through the rest_holdSeats
 * request before opening the invoice. Two spinners drive the flow: picking a class loads its
 * price, discount and shipping figures, and picking a quantity either opens the seat picker for
 * movies or calls the event-seat service for events and fun. Movie seats come back in shared
 * Navigator maps and event choices live in funSelectedSeatData; onActivityResult and processSucess
 * turn either into seat rows and a total through calculateCost and setCost. The buy button runs
 * proceedAction, which walks the questionnaire, terms, identity and phone screens in order, and
 * the first three of those re-enter it on success. While a SessionTime session is active, changing
 * class or quantity, going back or going home first asks the user to end it, which is done through
 * the rest_unhold request.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.talmetec.FirebaseUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.models.InvoiceData;
import com.models.foodcart.FoodCart;
import com.models.foodcart.FoodCartItem;
import com.models.foodcartNew.FoodCartItemNew;
import com.models.foodcartNew.FoodCartNew;
import com.models.getResdesignMovieDetail.MovieDetailRedesign;
import com.models.welleren.SelectedSeatData;
import com.models.welleren.cinegold.SeatData;
import com.prisavex.SessionTime;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.Navigator.ExecuteClientParams;
import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.FoodListingActivity;
import pk.jalnonix.activities.IdentityVerification;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.activities.OrderTermsActivity;
import pk.jalnonix.activities.news.EventoRegisterationActivity;
import pk.jalnonix.model.FunSelectedSeatData;
import pk.jalnonix.model.FunSelectedSeatDataList;
import pk.jalnonix.model.HoldSeats.HoldSeatsResponse;
import pk.jalnonix.model.ReportFacebookAudience;
import pk.jalnonix.model.ScreenDataModel;
import pk.jalnonix.model.TimmingsDataModel.Time;

/**
 * Implements MyAsyncResponseNew so that the MyAsyncTaskNew requests started here report back
 * through processSucess and processFailure.
 */
public class OrderActivity extends BaseActivity implements
		MyAsyncResponseNew {
	/**
	 * Shared multipart body with a fixed '~~~' boundary and UTF-8 charset; it is static, so every
	 * instance of this screen sees the same object.
	 */
	public static MultipartEntity outEntity = new MultipartEntity(
			HttpMultipartMode.BROWSER_COMPATIBLE, "~~~",
			Charset.forName("UTF-8"));
	private Time timeObject;
	private Toolbar toolbar;
	private TabLayout tabanim_tabs;
	EditText firstName;
	EditText order_home;
	MovieDetailRedesign movieDetailRedesignObj;
	private ImageView movieImage;
	private TextView order_MovieNameTv, prder_cinimaNameTV;
	TextView orderScreenName;
	private TextView movie_timeTV;
	private TextView order_date;
	private String cinimaName;
	private String date;
	private Dialog customDialog;
	Button buyTickets;
	ScrollView movieDetailsScrollView;
	String cnic = "";
	TextView orderDate;
	HashMap<String, ScreenDataModel> screenDataModelHash = new HashMap<String, ScreenDataModel>();
	/**
	 * Shipping fee from the last setCost run; it is also passed to the food listing as ticketsFee
	 * and stored as extra charges on the event seat data.
	 */
	Integer deliveryCharges = 0;
	protected boolean isRunning;
	TextView timerCounter;
	private String strtime;
	private CountDownTimer timer;
	private long tempTimer;
	private String transactionID;
	/**
	 * Reused JSON request body; each request method assigns a fresh object before filling it.
	 */
	private JSONObject postParams;
	/**
	 * Ids of the terms ticked on the terms screen, taken from its checkedId extra; isTermsSelected
	 * tests compulsory ids against it and the hold request sends it as CheckedTermsID.
	 */
	String selectedTermsId = "";
	/**
	 * Questionnaire response id from the EVENTO screen; it is added to the hold request only when
	 * it is non-empty.
	 */
	String responseId = "";
	private Activity context;
	private int quantity;
	private String[] time;
	NDSpinner Quantitiy;
	private EditText email;
	String selectedClass = "";
	/**
	 * Strings copied from the selected class and screen; calculateCost and setCost parse them with
	 * Integer.valueOf, so they must hold whole numbers, and setCost reads an empty shipping string
	 * as 0.
	 */
	String unitPrice = "0";
	/**
	 * Starts as the screen's code and becomes the chosen class's id once a class is picked; it is
	 * sent as MovieTiming and used to find an event line to replace.
	 */
	String st_Code = "0";
	String percentageShipmentCharges = "0";
	String fixedShipmentCharges = "0";
	TextView location;
	protected int selectedQuatity;
	HashMap<String, String> values = new HashMap<String, String>();
	String houseNoFromMap = "";
	ArrayList<Integer> images = new ArrayList<Integer>();
	ImageLoader imageLoader = new ImageLoader(this);
	ArrayList<String> mobileCodeList = new ArrayList<String>();
	ArrayList<String> quantityList = new ArrayList<String>();
	/**
	 * Class spinner labels; index 0 is the 'Ticket Class' placeholder, so class i of the screen
	 * sits at position i+1, and a size of 2 means exactly one class (see isSingleClass).
	 */
	ArrayList<String> classTypeList = new ArrayList<String>();
	ArrayList<String> movieTimingDetailsList = new ArrayList<String>();
	ArrayList<String> screensList = new ArrayList<String>();
	ArrayList<String> screensDimensionList = new ArrayList<String>();
	Spinner ClassSpinner;
	/**
	 * Area category codes of the first screen's classes, read with position-1 so that they line up
	 * with the class spinner past its placeholder.
	 */
	private List<String> classAreaCategory;
	private int discountOnClassValue;
	private String et_type;
	private String theaterId;
	Spinner ScreenSpinner;
	private ArrayAdapter<String> spinnerAdapter;
	private ArrayAdapter<String> spinnerScreenAdatper;
	private ArrayAdapter<String> spinnerClassesAdapter;
	/**
	 * Set before a programmatic class change so that the class listener swallows the next callback
	 * and clears the flag again.
	 */
	protected boolean notCallAgain;
	/**
	 * Positions kept so the Cancel button of the session dialog can put the spinners back; the
	 * next values hold the position the user tried to move to.
	 */
	protected int nextClassSelection;
	protected int previousClassSelection;
	private int nextQuantitySelection;
	private int previousQuantitySelection;
	protected boolean isFirstTimeSelection;
	private static final String FORMAT = "%02d:%02d";
	/**
	 * True while a spinner change waits on the end-session dialog; it makes clearSelectedSeatData
	 * clear everything, lets finishSessionAndClearData apply nextClassSelection, and stops the
	 * unhold result from closing the screen.
	 */
	protected boolean killingSessionAndClassSelected;
	/**
	 * Event or fun lines, one per class when there are several classes or one per ticket when
	 * there is a single class; clearSelectedSeatData replaces it with a fresh object.
	 */
	FunSelectedSeatData funSelectedSeatData = new FunSelectedSeatData();
	/**
	 * Sum of the quantities on the event lines; rebuilt after each event-seat success and reduced
	 * when a line is removed.
	 */
	private int ticketQuantity = 0;
	/**
	 * Result code the seat picker may return to ask for a full reset; the same number is also a
	 * case of onActivityResult that does nothing.
	 */
	private static final int FINISH_SESSION = 121;
	private InvoiceData invoiceData = new InvoiceData();
	private static final int INVOICE_ACTIVTY = 12;
	protected String paymentMethod = "";
	private int prevTicketCount = 0;
	private LinearLayout yourSeatlayout;
	protected boolean bankOptionSelected = false;
	protected boolean cashOptionSelected = false;
	private LinearLayout yourSeatsHolder;
	/**
	 * Request codes of the screens proceedAction can open; onActivityResult switches on them to
	 * resume the order.
	 */
	protected final int IDENTITY_VERIFICATION = 103;
	protected final int ORDER_TERMS = 102;
	protected final int EVENTO = 104;
	private static final int FOOD_LISTING = 122;
	protected final int CONFIRM_PHONE = 101;
	private String user_picture = "";
	private String encodedImage = "";
	/**
	 * Identifier of the chosen class; fillQuantity lists ticket counts when it is 'seat' and box
	 * counts otherwise.
	 */
	protected String seatType = "seat";
	/**
	 * 'cash' makes the discount a flat amount per order line; any other value, empty included, is
	 * read as a percentage by calculateCost.
	 */
	protected String discountOnClassMode = "";
	/**
	 * Running total in whole rupees built by calculateCost and setCost; it is reset through
	 * setTotalCostEmpty before each fresh calculation.
	 */
	private Integer totalCost = 0;
	/**
	 * Ticket total before shipping, copied after each calculateCost call; it is sent to the food
	 * listing as total_price.
	 */
	private Integer totalTicketsCost = 0;
	public static final String EVENT_ID_KEY = "event_id";
	public static final String TICKET_COUNT_KEY = "ticket_count";
	public boolean eventSelection = false;

	public static final String INVOICE_TYPE_MOVIES = "movie";

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Extra action-bar item recognised by its title 'GoHome' in onOptionsItemSelected, so the
		// title text and that check must stay in step.
		menu.add("GoHome").setIcon(R.drawable.et_home)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow closes the screen only when no session is active; otherwise the dialog lets
		// the user end the session first.
		if (item != null)
			// Handle item selection
			if (item.getItemId() == android.R.id.home) {
				if (SessionTime.getInstance().isActive()) {
					showCustomDialog(null, context, "Attention",
							getResources().getString(
									R.string.finsih_this_session), 2, 2);
				} else {
					finish();
				}
				return true;
			}

		// GoHome clears the back stack down to the main screen with FLAG_ACTIVITY_CLEAR_TOP, again
		// only when no session is active.
		if (item.getTitle().equals("GoHome")) {
			if (SessionTime.getInstance().isActive()) {
				showCustomDialog(null, context, "Attention",
						getResources().getString(R.string.finsih_this_session),
						2, 2);
			} else {
				Intent nextActivity = new Intent(this,
						MainActivityMaterial.class);
				nextActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(nextActivity);
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Uses the toolbar as the action bar with a custom back arrow, hides the tab strip and sets
	 * the screen title.
	 */
	private void setToolbar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
		getSupportActionBar().setHomeButtonEnabled(true);
		tabanim_tabs.setVisibility(View.GONE);
		setTitle("Order Details");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Navigator.myContext is set first because the splash hand-off below and later toasts in
		// processFailure read it.
		Navigator.myContext = this;
		// A null Navigator.isMemoryCleared sends the user to the splash screen and finishes
		// without building the form; onStart and onResume repeat the same check.
		if (Navigator.isMemoryCleared == null) {
			Navigator.startSplash(Navigator.myContext);
			finish();
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setContentView(R.layout.order);
			intilization();
			setToolbar();
			// Reports this screen to campaign tracking with the 'order_' action, see
			// reportEasyTicketCampaign.
			reportEasyTicketCampaign("order_");

			// Loads the mobile prefixes whose country field is '79' into mobileCodeList, see
			// fillCountryMobileCodes.
			fillCountryMobileCodes("79");
			// Builds a first quantity list using the default seatType 'seat'; it is rebuilt once a
			// class is chosen.
			fillQuantity();

			ScreenSpinner = (Spinner) findViewById(R.id.order_screen);
			order_shippingcharges = (TextView) findViewById(R.id.order_shippingcharges);
			// The poster opens a full-size viewer only when the selected movie has a non-empty HD
			// picture URL; otherwise a toast is shown.
			movieImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							FullImageViewActivity.class);
					if (Navigator.selectedMovieDetailObject.getPictureHD() != null
							&& !Navigator.selectedMovieDetailObject
									.getPictureHD().equals("")) {
						intent.putExtra("url",
								Navigator.selectedMovieDetailObject
										.getPictureHD());
						context.startActivity(intent);
					} else {
						Toast.makeText(getApplicationContext(),
								"Sorry, full size image not available right now",
								Toast.LENGTH_SHORT).show();
					}
				}
			});
			order_MovieNameTv = (TextView) findViewById(R.id.order_movieName);
			prder_cinimaNameTV = (TextView) findViewById(R.id.order_CinimaName);
			yourSeatsHolder = (LinearLayout) findViewById(R.id.yourSeatHolder);
			yourSeatlayout = (LinearLayout) findViewById(R.id.yourSeatsLayout);
			orderScreenName = (TextView) findViewById(R.id.order_screenName);
			movie_timeTV = (TextView) findViewById(R.id.order_Timings);
			Navigator.resumeOrderDetail(getIntent());
			// The movie object comes from the intent; its HD path feeds the poster, loaded at high
			// priority with the same placeholder for loading and error.
			movieDetailRedesignObj = getIntent().getParcelableExtra(
					"selected_movie_detail_object");
			Glide.with(getActivity())
					.load(movieDetailRedesignObj.getPathHd())
					.apply(new RequestOptions()
							.placeholder(
									R.drawable.poster_place)
							.error(R.drawable.poster_place)
							.priority(Priority.HIGH))
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(this.movieImage);

			order_MovieNameTv
					.setText(movieDetailRedesignObj.getName());

			// Theater id, name, date and detail type come from the launching intent; et_type picks
			// the movie or the event and fun flow through isEventOrFun, which expects it non-null.
			theaterId = getIntent().getStringExtra("theaterId");
			ClassSpinner = (Spinner) findViewById(R.id.order_classes);
			cinimaName = getIntent().getStringExtra("theaterName");
			date = getIntent().getStringExtra("MovieDate");
			et_type = getIntent().getStringExtra("detailType");

			// The chosen show time carries the screens, classes, preselected class and seat count
			// used below.
			timeObject = getIntent().getParcelableExtra(
					"selected_time_object");
			prder_cinimaNameTV.setText(cinimaName);
			classAreaCategory = new ArrayList<String>();
			if (timeObject.getTime() != null) {

				movie_timeTV.setText(timeObject.getTime());
			}
			if (date != null) {
				orderDate.setText(date);
			}
			// Each list starts with a placeholder at index 0, so spinner position i maps to item
			// i-1 of the screen's classes.
			screensList.add("Select Screen");
			screensDimensionList.add("");
			classTypeList.add("Ticket Class");
			movieTimingDetailsList.add("-100");
			if (timeObject != null) {
				// Only the first screen is read; each of its classes adds a label such as 'Gold
				// (Rs.500)' and, when it has one, its area category code.
				if (timeObject.getScreens() != null) {

					for (int j = 0; j < timeObject.getScreens()
							.get(0).getTheaterClass()
							.size(); j++) {
						if (timeObject.getScreens().get(0)
								.getTheaterClass().get(j)
								.getArea_category_code() != null)
							classAreaCategory
									.add(timeObject
											.getScreens()
											.get(0)
											.getTheaterClass()
											.get(j)
											.getArea_category_code());
						if (timeObject.getScreens().get(0)
								.getTheaterClass().get(j)
								.getTheaterClass() != null)
							classTypeList
									.add(timeObject
											.getScreens()
											.get(0)
											.getTheaterClass()
											.get(j)
											.getTheaterClass()
											+ " (Rs."
											+ timeObject
													.getScreens()
													.get(0)
													.getTheaterClass()
													.get(j)
													.getTicketPrice() + ")");
					}

					// Events and fun show only the screen name; movies append the theater type
					// after a slash, so 'Screen 1' with '3D' shows 'Screen 1/3D' and a null type
					// leaves just 'Screen 1'.
					if (isEventOrFun()) {
						if (timeObject.getScreens().get(0)
								.getTheaterScreen() != null)
							orderScreenName.setText(timeObject.getScreens()
									.get(0).getTheaterScreen());
					} else {
						String separator;
						String theaterType = timeObject.getScreens().get(0)
								.getTheaterType();
						if (theaterType == null) {
							theaterType = "";
							separator = "";
						} else {
							separator = "/";
						}
						if (timeObject.getScreens().get(0)
								.getTheaterScreen() != null
								|| timeObject.getScreens().get(0)
										.getTheaterType() != null)
							orderScreenName
									.setText(timeObject
											.getScreens()
											.get(0)
											.getTheaterScreen()
											+ separator
											+ theaterType);
					}
					// A non-empty screen code replaces the default '0' in st_Code until a class is
					// picked.
					if (timeObject.getScreens().get(0)
							.getStCode() != null && !timeObject.getScreens().get(0)
							.getStCode().equals("")) {
						st_Code = timeObject.getScreens()
								.get(0).getStCode();
					}
				}
			}

			location = (TextView) findViewById(R.id.order_locationTextView);
			cost = (TextView) findViewById(R.id.order_totalCost);
			buyTickets = (Button) findViewById(R.id.order_buy);
			firstName = (EditText) findViewById(R.id.order_firstName);
			order_home = (EditText) findViewById(R.id.order_home);
			context = this;
			email = (EditText) findViewById(R.id.order_email);
			mobileNo = (EditText) findViewById(R.id.order_mobile);

			Quantitiy = (NDSpinner) findViewById(R.id.order_quantity);
			Quantitiy.getBackground()
					.setColorFilter(getResources().getColor(R.color.gray),
							PorterDuff.Mode.SRC_ATOP);
			ArrayAdapter<String> spinnerAdatper = new ArrayAdapter<String>(this,
					R.layout.spinner_item_withoutbg, mobileCodeList);
			spinnerAdatper
					.setDropDownViewResource(R.layout.spinner_simple_drop_down);
			// For login types 1 to 3, name, email and verified phone are prefilled from the stored
			// user info; an empty stored phone leaves the field as it is.
			if (Navigator.userInfoPrefs.getInt("loginType", 0) == 1
					|| Navigator.userInfoPrefs.getInt("loginType", 0) == 2
					|| Navigator.userInfoPrefs.getInt("loginType", 0) == 3) {

				firstName.setText(Navigator.userInfoPrefs.getString("name", ""));
				email.setText(Navigator.userInfoPrefs.getString("email", ""));
				String number = Navigator.userInfoPrefs.getString(
						"verified_phoneno", "");
				if (!number.equals("")) {
					mobileNo.setText(number);
				}
			}

			// Labels of the preselected seat count and class; 2 seats give '2 Tickets', which the
			// class listener later looks up in the quantity list.
			String seatVlaue = timeObject.getTotalSeats() == 1 ? String
					.valueOf(timeObject.getTotalSeats()) + " Ticket" : String
					.valueOf(timeObject.getTotalSeats()) + " Tickets";
			String classValue = timeObject.getTheaterClas().getTheaterClass()
					+ " (Rs." + timeObject.getTheaterClas().getTicketPrice()
					+ ")";
			spinnerAdapter = new ArrayAdapter<String>(this,
					R.layout.spinner_item_withoutbg, quantityList);
			spinnerAdapter
					.setDropDownViewResource(R.layout.spinner_simple_drop_down);
			Quantitiy.setAdapter(spinnerAdapter);
			quantity = 0;

			// Quantity changes; index 0 is the placeholder, so the position equals the ticket
			// count and is sent as total_seat or Qty.
			Quantitiy
					.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, final int position, long id) {


							// Nothing is booked without a class, and with a session running any
							// new quantity must first pass the end-session dialog.
							if (ClassSpinner.getSelectedItemPosition() > 0) {

								if (position > 0) {
									if (SessionTime.getInstance().isActive()) {

										killingSessionAndClassSelected = true;
										showCustomDialog(
												parent,
												context,
												"Attention",
												getResources()
														.getString(
																R.string.finsih_this_session),
												2, 2);

									} else {
										// The count is the first word of the label, so '3 Tickets'
										// gives 3.
										String[] qty = Quantitiy
												.getSelectedItem().toString()
												.split(" ");

										quantity = Integer.valueOf(qty[0]);
										// For movies a provisional total from the class price is
										// shown at once and old seat rows are hidden; events are
										// priced when the service answers.
										if (!isEventOrFun()) {
											setTotalCostEmpty();
											calculateAndSetCost(quantity,
													false);
											hideSessionData();
										}

										nextQuantitySelection = position;
										// The accepted position is recorded only when no session
										// runs, so Cancel in the dialog can return to it.
										if (!SessionTime.getInstance().isActive())
											previousQuantitySelection = position;
										if (Navigator.isNetworkConnected(OrderActivity.this)) {
											if (et_type != null
													&& et_type
															.equalsIgnoreCase(INVOICE_TYPE_MOVIES)) {

												// Movies go to the seat picker with request code 2,
												// which onActivityResult handles.
												resetAndPauseSessionTimer(context);
												Intent seatSchemaIntent = new Intent(
														context,
														SeatingVista.class);
												selectedQuatity = position;
												seatSchemaIntent.putExtra(
														"total_seat", position);
												seatSchemaIntent.putExtra(
														"theatre_id", theaterId);
												seatSchemaIntent
														.putExtra(
																"SeatClass",
																ClassSpinner
																		.getSelectedItem()
																		.toString());
												// areaCategory is sent only when the screen supplied
												// category codes; position-1 skips the class
												// placeholder.
												if (classAreaCategory.size() > 0)
													seatSchemaIntent
															.putExtra(
																	"areaCategory",
																	classAreaCategory
																			.get(ClassSpinner
																					.getSelectedItemPosition() - 1));
												seatSchemaIntent.putExtra(
														"movie_timing", st_Code);
												context.startActivityForResult(
														seatSchemaIntent, 2);

											} else if (isEventOrFun()) {
												// Events and fun ask the server for seats instead;
												// the reply arrives in processSucess or
												// processFailure.
												try {
													callEventService(
															position,
															theaterId,
															st_Code);
												} catch (JSONException e) {
													e.printStackTrace();
												}
											}
										} else {
											// Without a network the form is cleared, except for
											// events that already hold lines, which keep them; a
											// toast explains why.
											if (!isEventOrFun()
													|| (isEventOrFun() && (funSelectedSeatData
															.getFunSelectedSeatDataList()
															.size() <= 0))) {
												clearAllStates();
											}
											Toast.makeText(
													getApplicationContext(),
													getResources().getString(
															R.string.no_interent),
													Toast.LENGTH_LONG).show();
										}
									}
								} else if (position > 0) {
									if (Navigator
											.isNetworkConnected(OrderActivity.this)) {
										hideSessionData();
										Navigator.sessionActive = false;
										Navigator.sessionTimeRunning = Navigator.sessionTime;
										Navigator.selectedSeatDataMap.clear();
										Navigator.selectedSeatDataMapCineGold
												.clear();
										if (et_type
												.equalsIgnoreCase(INVOICE_TYPE_MOVIES)) {

											resetAndPauseSessionTimer(context);
											Intent seatSchemaIntent = new Intent(
													context, SeatingVista.class);
											selectedQuatity = position;
											seatSchemaIntent.putExtra(
													"total_seat", position);
											seatSchemaIntent.putExtra(
													"theatre_id", theaterId);
											seatSchemaIntent.putExtra(
													"SeatClass", ClassSpinner
															.getSelectedItem()
															.toString());
											if (classAreaCategory.size() > 0)
												seatSchemaIntent
														.putExtra(
																"areaCategory",
																classAreaCategory
																		.get(ClassSpinner
																				.getSelectedItemPosition() - 11));
											seatSchemaIntent.putExtra(
													"movie_timing", st_Code);
											context.startActivityForResult(
													seatSchemaIntent, 2);

										} else if (isEventOrFun()) {
											try {
												callEventService(position,
														theaterId, st_Code);
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}
									} else {

										if (!isEventOrFun()
												|| (isEventOrFun() && (funSelectedSeatData
														.getFunSelectedSeatDataList()
														.size() <= 0))) {
											clearAllStates();
										}
										Toast.makeText(getApplicationContext(),
												getResources().getString(R.string.no_interent),
												Toast.LENGTH_LONG).show();
									}
								} else {

									// Going back to the placeholder records it as accepted only
									// when no session runs and no event lines would be lost, then
									// asks to end the session or clears the form.
									if ((!isEventOrFun()
											|| funSelectedSeatData
													.getFunSelectedSeatDataList()
													.size() <= 0
											|| (isEventOrFun() && isSingleClass()))
											&& !SessionTime.getInstance()
													.isActive()) {
										previousQuantitySelection = position;
									}
									askForSessionOrClearState(parent);

								}

							} else {
								// Without a class, events that hold lines only reset the quantity
								// spinner; everything else is cleared.
								Toast.makeText(context,
										"Please select ticket class first",
										Toast.LENGTH_SHORT).show();
								if ((isEventOrFun() && (funSelectedSeatData
										.getFunSelectedSeatDataList().size() > 0))) {
									if ((isEventOrFun() && (funSelectedSeatData
											.getFunSelectedSeatDataList()
											.size() > 0))) {
										clearQuantityState();
									}
								} else {
									clearAllStates();
								}

							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});

			spinnerClassesAdapter = new ArrayAdapter<String>(this,
					R.layout.spinner_item_withoutbg, classTypeList);
			spinnerClassesAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			ClassSpinner.setAdapter(spinnerClassesAdapter);


			if (classValue != null) {

				int spinnerPosition = spinnerClassesAdapter
						.getPosition(classValue);
				ClassSpinner.setSelection(spinnerPosition);
				//eventSeleciton is used to maintain the number of seats selected in auto mode.
				eventSelection = true;
			}
			String selectSeat = seatVlaue;
			// Class changes load the class's price, discount, shipping and seat type, then rebuild
			// the quantity list.
			ClassSpinner
					.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> adapterView,
								View view, int position, long id) {

							// Swallows one callback caused by a programmatic setSelection, such as
							// Cancel restoring the old class.
							if (notCallAgain) {
								notCallAgain = false;
								return;
							}

							// Choosing the placeholder records it as the target and either asks to
							// end the session or clears the form.
							if (position == 0) {
								ClassSpinner.setSelection(position);

								nextClassSelection = position;
								askForSessionOrClearState(adapterView);
								return;

							} else if (position > 0) {
								ClassSpinner.setSelection(position);
								if (!SessionTime.getInstance().isActive())
									previousClassSelection = position;

								if (movieDetailRedesignObj != null) {
									movieDetailRedesignObj
											.getMovieTimingDetailsRedesignList()
											.get(0).getTheater_name()
											.toString();
									// Index position-1 skips the placeholder; st_Code now holds
									// the class id, which the seat picker, event service and hold
									// request send as the timing.
									st_Code = timeObject
											.getScreens()
											.get(0)
											.getTheaterClass()
											.get(position
													- 1)
											.getTheaterClassId();
									percentageShipmentCharges = timeObject
											.getScreens()
											.get(0)
											.getShippingPercentage();

									fixedShipmentCharges = timeObject
											.getScreens().get(0)
											.getShippingCharges();
									selectedClass = timeObject
											.getScreens()
											.get(0)
											.getTheaterClass()
											.get(position-1)
											.getTheaterClass();
									unitPrice = timeObject
											.getScreens()
											.get(0)
											.getTheaterClass()
											.get(position-1)
											.getTicketPrice();

									seatType = timeObject
											.getScreens()
											.get(0)
											.getTheaterClass()
											.get(position-1).getClassIdentifier();
									// The discount value goes through Integer.parseInt, so the
									// class must carry a whole number here.
									discountOnClassValue = Integer.parseInt(timeObject
											.getScreens()
											.get(0)
											.getTheaterClass()
											.get(position-1).getDiscount_val());
									discountOnClassMode = timeObject
											.getScreens()
											.get(0)
											.getTheaterClass()
											.get(position-1).getDiscount_type();
								}

								// The quantity list depends on seatType, so it is rebuilt after
								// the class sets it; box classes list box counts.
								fillQuantity();
							}


							// Changing class while a quantity is picked invalidates the chosen
							// seats: with a session the user must confirm ending it, otherwise the
							// form is cleared unless event lines exist.
							if (position > 0
									&& Quantitiy.getSelectedItemPosition() > 0) {
								killingSessionAndClassSelected = true;
								nextClassSelection = position;
								if (SessionTime.getInstance().isActive()) {

									killingSessionAndClassSelected = true;
									showCustomDialog(
											view,
											context,
											"Attention",
											getResources()
													.getString(
															R.string.finsih_this_session),
											2, 2);
									return;

								} else {
									if (!isEventOrFun() || (isEventOrFun() && (funSelectedSeatData
											.getFunSelectedSeatDataList()
											.size() <= 0)))
										clearAllStates();
								}
							} else {
								ClassSpinner.setSelection(position);

								if (!isEventOrFun()
										&& ClassSpinner
												.getSelectedItemPosition() < 0) {
									clearAllStates();
								}
							}
							// Runs once, right after onCreate applied the preselected class, to
							// preselect the matching quantity label; getPosition returns -1 when
							// no label matches, for example when a ticket caption replaces
							// 'Tickets'.
							if (eventSelection && !selectSeat.equalsIgnoreCase("")) {
								int spinnerPosition = spinnerAdapter
										.getPosition(selectSeat);
								Quantitiy.setSelection(spinnerPosition);
									eventSelection = false;
							}

						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});
			buyTickets.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					proceedAction();
				}

			});
			// The screen spinner replaces the class and quantity spinners only when more than one
			// screen follows its placeholder.
			if (screensList.size() > 2) {
				ScreenSpinner.setVisibility(View.VISIBLE);
				ClassSpinner.setVisibility(View.GONE);
				Quantitiy.setVisibility(View.GONE);
			} else {
				ScreenSpinner.setVisibility(View.GONE);
				ClassSpinner.setVisibility(View.VISIBLE);
				Quantitiy.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Ends the session through the confirm dialog when one is active, marking a spinner change as
	 * pending; otherwise clears the form straight away.
	 */
	private void askForSessionOrClearState(View parent) {
		if (SessionTime.getInstance().isActive()) {

			killingSessionAndClassSelected = true;
			showCustomDialog(
					parent,
					context,
					"Attention",
					getResources().getString(
							R.string.finsih_this_session), 2, 2);

		} else {
			clearAllStates();
		}
	}

	/**
	 * Validates the form, then walks the prerequisite screens in a fixed order: questionnaire for
	 * conferences, compulsory terms, CNIC or photo, phone confirmation, and finally the
	 * rest_holdSeats request. Each check opens its screen and returns; the questionnaire, terms
	 * and identity results call this method again, so the chain resumes at the first step still
	 * unmet.
	 */
	private void proceedAction() {
		String error = "";
		Boolean isValid = false;
		Integer phoneNumber = 0;
		// Photo proof is needed when the movie requires it and the user has neither uploaded one
		// before nor supplied one in this order.
		boolean is_id_required = movieDetailRedesignObj.getValidation()
				.getIsPhotoVerificationRequired().equalsIgnoreCase("Y") ? true
				: false;
		boolean is_already_verified = Navigator.is_photo_uploaded_by_user
				.equalsIgnoreCase("Y") ? true : false;
		String totalcost = splitcomma(cost.getText().toString());
		String phoneNum = mobileNo.getText().toString();
		// Checks run in order and only the first failure is shown; the phone must have at least 11
		// characters and pass isValidPhone.
		if (firstName.getText().toString().trim().equals("")) {
			error = "User name is required";
		} else if (!Navigator.isValidEmail(email.getText().toString())) {
			error = "A valid email address is required";
		} else if (mobileNo.getText().toString().length() < 11
				|| !Navigator.isValidPhone(mobileNo.getText().toString())) {

			error = "A valid phone number is required";
		} else if ((isEventOrFun() && (funSelectedSeatData
				.getFunSelectedSeatDataList().size() <= 0))
				&& ((ClassSpinner.getSelectedItemPosition() == 0))
				|| (!isEventOrFun() && ((ClassSpinner
						.getSelectedItemPosition() == 0)))) {
			// Once event lines exist, the class and quantity spinners may sit on their
			// placeholders; for movies both must be chosen.
			error = "Please select ticket class";
		} else if ((isEventOrFun() && (funSelectedSeatData
				.getFunSelectedSeatDataList().size() <= 0))
				&& ((Quantitiy.getSelectedItemPosition() == 0))
				|| (!isEventOrFun() && ((Quantitiy
						.getSelectedItemPosition() == 0)))) {
			error = "Please select ticket quantity";
		} else if (Navigator.isNetworkConnected(context) == false) {
			error = context.getResources().getString(
					R.string.no_internet_connection);
		} else {
			isValid = true;
			error = "";
		}
		if (isValid == false) {
			Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG)
					.show();
		} else if (movieDetailRedesignObj.getGenre().equalsIgnoreCase(
				"Conference")
				&& invoiceData.getEvento_questionaire_response_id() != null
				&& invoiceData.getEvento_questionaire_response_id()
						.equalsIgnoreCase("")) {
			// Conferences need the questionnaire while the invoice's response id is an empty
			// string; the questionnaire receives the event id and ticketQuantity.
			Intent intent = new Intent(OrderActivity.this,
					EventoRegisterationActivity.class);
			intent.putExtra(EVENT_ID_KEY, movieDetailRedesignObj.getId());
			intent.putExtra(TICKET_COUNT_KEY, String.valueOf(ticketQuantity));
			context.startActivityForResult(intent, EVENTO);
		} else if ((movieDetailRedesignObj.getValidation()
				.getIsTermsApplicable().equalsIgnoreCase("Y") && !isTermsSelected())) {
			// The terms screen opens when terms apply and a compulsory term is missing from
			// selectedTermsId.
			Intent intent = new Intent(OrderActivity.this,
					OrderTermsActivity.class);
			context.startActivityForResult(intent, ORDER_TERMS);
		} else if ((movieDetailRedesignObj.getValidation().getIsCNICVerification().equalsIgnoreCase("Y") && cnic
				.equalsIgnoreCase(""))
				|| (is_id_required && !is_already_verified && user_picture
						.equalsIgnoreCase(""))) {
			// The identity screen opens when CNIC verification applies and no CNIC was captured,
			// or when photo proof is required and missing.
			Intent intent = new Intent(OrderActivity.this,
					IdentityVerification.class);
			context.startActivityForResult(intent, IDENTITY_VERIFICATION);
		} else if (Navigator.is_phone_confirmed.equalsIgnoreCase("no")
				&& Navigator.verificationAppliedOn
						.equalsIgnoreCase("order_form")) {
			// Phone confirmation applies only when verification is set for the order form and the
			// phone is not confirmed; the typed number is passed when no verified number is
			// stored, and its result does not re-enter this method.
			Intent intent = new Intent(OrderActivity.this,
					ConfirmPhoneActivity.class);
			if (Navigator.userInfoPrefs.getString("verified_phoneno", "")
					.equalsIgnoreCase("")) {
				intent.putExtra("number", mobileNo.getText().toString());
			}

			context.startActivityForResult(intent, CONFIRM_PHONE);

		} else if ((Navigator.is_phone_confirmed.equalsIgnoreCase("yes") && isValid)
				|| !Navigator.verificationAppliedOn
						.equalsIgnoreCase("order_form")) {
			if ((isEventOrFun() && (!isEventOrFun() || (funSelectedSeatData
					.getFunSelectedSeatDataList().size() < 0)))) {
				Toast.makeText(getApplicationContext(), error,
						Toast.LENGTH_LONG).show();
			} else {
				// The hold request goes out first; analytics then records the class label and
				// ticket count read from the spinners.
				callServiceForHold();
				String[] qty_t = Quantitiy.getSelectedItem().toString()
						.split(" ");
				String quantity = qty_t[0];
				String amount = ClassSpinner.getSelectedItem().toString();

				Bundle bundle = new Bundle();
				bundle.putString("movie_amount", amount);
				bundle.putString("movie_ticket_count", quantity);
				bundle.putString("movie_amount_and_no_of_tickets", amount
						+ " qty " + quantity);
				bundle.putString("content_type", "button");
				FirebaseUtils.addToFirebaseAnalyticsContentType(
						"movie_order_detail", bundle);
			}
		}
	}

	/**
	 * Returns false at the first compulsory term whose id is not found in selectedTermsId; the
	 * test is a substring check on that string, and a movie with no terms passes.
	 */
	private boolean isTermsSelected() {
		for (int i = 0; i < movieDetailRedesignObj.getTermsData().getTerms()
				.size(); i++) {
			if (movieDetailRedesignObj.getTermsData().getTerms().get(i)
					.getCompulsory().equalsIgnoreCase("Y")
					&& !(selectedTermsId.contains(movieDetailRedesignObj
							.getTermsData().getTerms().get(i).getId()))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The invoice data is filled before the screen opens, and the session timer is paused and
	 * Navigator.sessionActive set first; the food cart built by the last foodCartJson call travels
	 * with it, and any result from the invoice clears the order.
	 */
	private void openInvoiceScreen() {

		prepareInvoiceData();
		setReportFacebookAudience();
		pauseSessionTimer();
		Navigator.sessionActive = true;
		FirebaseUtils.addToFirebaseAnalyticsContentType(
				"order_movie_event_proceed", "button",
				invoiceData.getMovieName());
		Intent invoiceIntent = new Intent(OrderActivity.this,
				InvoiceActivity.class);
		invoiceIntent.putExtra("invoiceData", invoiceData);
		invoiceIntent.putExtra("foodCartData", foodCartNew);
		startActivityForResult(invoiceIntent, INVOICE_ACTIVTY);

	}

	private void prepareInvoiceData() {
		// Total and net amounts carry the displayed text while NetAmountApplied gets the raw
		// integer, so a label '1,23,456' pairs with '123456'.
		invoiceData.setTimeOnly(timeObject.getTime());
		invoiceData.setMovieName(order_MovieNameTv.getText().toString());
		invoiceData.setTotalAmount(cost.getText().toString());
		invoiceData.setNetAmount(cost.getText().toString());
		invoiceData.setTotalDiscount(0);
		invoiceData.setTotalDiscountApplied(0);
		invoiceData.setNetAmountApplied(String.valueOf(totalCost));
		// Quantity is the first word of the quantity label; multi-class events replace it below
		// with ticketQuantity.
		String[] qty = Quantitiy.getSelectedItem().toString().split(" ");
		invoiceData.setQty(qty[0]);
		invoiceData.setTheaterName(cinimaName);
		invoiceData.setTheaterId(theaterId);
		invoiceData.setFunSelectedSeatData(funSelectedSeatData);
		invoiceData.setMovieTiming(st_Code);
		invoiceData.setTime(movie_timeTV.getText().toString());
		invoiceData.setOrderEmail(email.getText().toString());
		invoiceData.setOrderMobile(mobileNo.getText().toString());
		invoiceData.setOrderName(firstName.getText().toString());
		invoiceData.setSeatClass(ClassSpinner.getSelectedItem().toString());
		// With several classes both lists are back on their placeholders once a line is added, so
		// an event's invoice names each line and the total count.
		if (et_type.equalsIgnoreCase("event") && !isSingleClass()) {
			StringBuilder names = new StringBuilder();
			for (FunSelectedSeatDataList line : funSelectedSeatData.getFunSelectedSeatDataList()) {
				names.append(names.length() > 0 ? ", " : "").append(line.getName().trim());
			}
			invoiceData.setSeatClass(names.toString());
			invoiceData.setQty(String.valueOf(ticketQuantity));
		}
		invoiceData.setPaymentMethod(paymentMethod);
		invoiceData.setPrice(cost.getText().toString());
		invoiceData.setDate(date);
		if (movieDetailRedesignObj != null
				&& movieDetailRedesignObj.getEt_type() != null) {

			invoiceData.setIsFrom(movieDetailRedesignObj.getEt_type());
		}

	}

	/**
	 * Finds the shared views and hands the timer label and context to BaseActivity before
	 * resetting the timer; the poster is looked up inside the movie grid item view.
	 */
	private void intilization() {
		movieDetailsScrollView = (ScrollView) findViewById(R.id.mScrollView);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
		timerCounter = (TextView) findViewById(R.id.timerCounter);
		context = this;
		intializeGlobalVariables(timerCounter, context);
		orderDate = (TextView) findViewById(R.id.orderDate);
		resetAndPauseSessionTimer(context);
		movieImage = (ImageView) findViewById(R.id.movie_grid_item_view)
				.findViewById(R.id.movieImage);
	}

	/**
	 * Adds one order line to totalCost and leaves totalTicketsCost equal to the result. In 'cash'
	 * mode the discount is flat per call, so 3 tickets at 500 with 100 off add 1400. The discount
	 * also accumulates into the invoice's total discount, and isEvent is not read.
	 */
	protected void calculateCost(int quantity, boolean isEvent) {
		if (discountOnClassMode.equalsIgnoreCase("cash")) {
			if (discountOnClassValue > 0)
				invoiceData
						.setTotalDiscount(invoiceData.getTotalDiscount() + discountOnClassValue);
			totalCost = totalCost + ((quantity * Integer.valueOf(unitPrice)) - discountOnClassValue);
		} else {
			// Percentage mode takes the discount off the line: 10 percent of 3 at 500 is 150.0,
			// adding 1350; the int cast drops fractions, so 15 percent of 3 at 333 is 149.85 off,
			// adding 849.
			float discountAmount = discountOnClassValue
					/ 100.0f
					* (Integer.valueOf(unitPrice) * quantity);
			if (discountAmount > 0)
				invoiceData
						.setTotalDiscount(invoiceData.getTotalDiscount() + (int) discountAmount);
			totalCost = totalCost
					+ (int) ((quantity * Integer.valueOf(unitPrice)) - discountAmount);
		}
		totalTicketsCost = totalCost;
	}

	/**
	 * Adds a line and then applies shipping and refreshes the label; callers clear the total first
	 * with setTotalCostEmpty because setCost adds the fee onto totalCost in place.
	 */
	protected void calculateAndSetCost(int quantity, boolean isEvent) {
		calculateCost(quantity, isEvent);
		setCost();
	}

	/**
	 * Adds shipping to totalCost unless a food transaction fee is in force, then writes the total
	 * and the fee note to the screen.
	 */
	private void setCost() {
		if (!isTransactionFoodFee) {
			// The fee is a whole-number percentage of the total, truncated, plus a fixed amount,
			// with an empty string counting as 0; 1400 at 2 percent plus 50 gives 28 + 50 = 78, so
			// the total becomes 1478.
			deliveryCharges = totalCost
					* Integer.valueOf((percentageShipmentCharges
							.equalsIgnoreCase("") ? "0"
							: percentageShipmentCharges)) / 100
					+ Integer.valueOf((!fixedShipmentCharges
							.equalsIgnoreCase("") ? fixedShipmentCharges : "0"));
			totalCost = totalCost + deliveryCharges;
		}
		// Group the amount as thousands, then pairs of digits (e.g. 1,23,456)
		int len;
		// Totals of three digits or fewer stay as they are; 45000 becomes 45,000, and digits
		// beyond the first five are not split again, so 12345678 becomes 123,45,678.
		String totalString = "" + totalCost;
		len = totalString.length();
		String value;
		if (len > 3) {
			String str1 = totalString.substring(totalString.length() - 3);

			String str2 = totalString.substring(0, totalString.length() - 3);
			if (str2.length() > 2) {
				String str3 = str2.substring(str2.length() - 2);
				String str4 = str2.substring(0, str2.length() - 2);
				if (!str4.equals("")) {
					value = str4 + "," + str3 + "," + str1;
				} else {
					value = str3 + "," + str1;
				}
			} else {
				if (!str2.equals("")) {
					value = str2 + "," + str1;
				} else {
					value = str1;
				}

			}
			totalString = value;
		}
		// The fee note is hidden when neither fee applies; with a food fee it shows the sum of
		// shipping and food fee.
		if (deliveryCharges == 0 && foodTransactionFeeCharges == 0) {
			order_shippingcharges.setVisibility(View.GONE);
		} else {
			order_shippingcharges.setVisibility(View.VISIBLE);
			if (isTransactionFoodFee) {
				int amount = deliveryCharges + foodTransactionFeeCharges;
				order_shippingcharges.setText("Transaction fee of Rs." + amount
						+ " has been added.");
			} else {
				order_shippingcharges.setText("Transaction fee of Rs."
						+ deliveryCharges + " has been added.");
			}
		}
		// With a food fee the label is ticket total plus food amount plus food fee, without comma
		// grouping: 1400 with food 600 and fee 30 shows 2030, while a blank food amount adds
		// nothing, not even the fee.
		if (isTransactionFoodFee) {
			int foodCost = 0;
			if (foodCart != null && foodCart.getFoodAmount() != null
					&& !foodCart.getFoodAmount().equals("")){
				 foodCost =
						Integer.valueOf(foodCart.getFoodAmount())
								+ foodTransactionFeeCharges;


			}
			cost.setText(addTwoString(String.valueOf(totalCost),
					String.valueOf(foodCost)));
		} else {
			cost.setText(totalString);
		}
	}

	/**
	 * Asks the server for event or fun seats of the current class; quantity here is the spinner
	 * position, which equals the ticket count. Nothing is sent when no progress dialog could be
	 * shown, and the reply reaches processSucess or processFailure.
	 */
	public void callEventService(int quantity, String theaterId,
			String movieTiming) throws JSONException {

		if (Navigator.isNetworkConnected(OrderActivity.this)) {
			// Clears the shared response holder before the new request.
			Navigator.requestResponse.clear();
			Dialog progressdialog = Navigator.showCustomProgressWebServiceDialog(
					getActivity(), "");

			if (progressdialog == null) {
				return;
			} else {
				progressdialog.setCancelable(false);
			}
			ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
			postParams = new JSONObject();

			postParams.put("MovieTiming", movieTiming);
			postParams.put("TheatreId", theaterId);
			postParams.put("Qty", quantity);
			postParams.put("movieId", movieDetailRedesignObj.getId());
			// Cancelling the shared progress dialog cancels whatever task Navigator.asyncResponse
			// holds.
			if (Navigator.customProgressDialog != null) {
				Navigator.customProgressDialog
						.setOnCancelListener(new OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								Navigator.asyncResponse.cancel(true);
							}

						});
			}
			// The request runs through MyAsyncTaskNew with this activity as delegate; apiCalled is
			// set to the endpoint name, which processSucess and processFailure compare against.
			ExecuteClientParams clientParams = new Navigator.ExecuteClientParams();
			clientParams.method = "POST";

			clientParams.function = getResources().getString(
					R.string.rest_getEventSeats);
			clientParams.getParams = getParams;
			clientParams.postParams = postParams;
			Navigator.apiCalled = (clientParams.function);
			MyAsyncTaskNew asyncTask = new MyAsyncTaskNew();
			asyncTask.setDelegate(OrderActivity.this);
			asyncTask.setProgressDialog(progressdialog);
			asyncTask.apiCalled = clientParams.function;
			asyncTask.execute(clientParams);
		} else {
			Toast.makeText(getApplicationContext(), getResources()
					.getString(R.string.no_internet_message),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Rebuilds the class lists from '@'-separated entries: field 4 is the class name with an
	 * optional '_' and area code, field 5 the price. 'x@x@x@x@Gold_A1@500' adds area 'A1' and the
	 * label 'Gold (Rs.500)'; each entry needs at least six fields.
	 */
	protected void changeClassData(List<String> movieClassList) {
		movieTimingDetailsList.clear();
		classAreaCategory.clear();
		classTypeList.clear();
		movieTimingDetailsList.add("-100");
		classTypeList.add("Ticket Class");
		for (int i = 0; i < movieClassList.size(); i++) {

			String values[] = movieClassList.get(i).split("@");
			movieTimingDetailsList.add(movieClassList.get(i));
			if (values[4].contains("_")) {
				classAreaCategory.add(values[4].split("_")[1]);
				values[4] = values[4].split("_")[0];
			}
			classTypeList.add(values[4] + " (Rs." + values[5] + ")");
		}
	}

	/**
	 * Hides the seat rows and timer label; the countdown is cancelled only while a session is
	 * active.
	 */
	protected void hideSessionData() {
		yourSeatsHolder.setVisibility(View.GONE);
		timerCounter.setVisibility(View.GONE);
		if (SessionTime.getInstance().isActive()) {
			isRunning = false;
			if (timer != null) {
				timer.cancel();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		resetAndPauseSessionTimer(context);
	}

	/**
	 * Resets the order: cost, quantity, timer, fee note, invoice data, event lines, shared seat
	 * maps, terms, photo, CNIC and the food fee flag. Spinners and seat rows are also cleared,
	 * through the deferred clearAllStates, when asked or when a payment option or a pending
	 * spinner change is flagged.
	 */
	protected void clearSelectedSeatData(boolean shouldClearAll) {
		if (shouldClearAll || cashOptionSelected || bankOptionSelected || killingSessionAndClassSelected)
			clearAllStates();
		cost.setText("0");
		quantity = 0;
		timerCounter.setVisibility(View.GONE);
		order_shippingcharges.setVisibility(View.GONE);
		resetAndPauseSessionTimer(context);

		// Assigning new objects leaves any earlier reference to the old invoice and event data
		// unchanged.
		invoiceData = new InvoiceData();
		funSelectedSeatData = new FunSelectedSeatData();
		Navigator.sessionActive = false;
		Navigator.selectedSeatDataMap.clear();
		Navigator.selectedSeatDataMapCineGold.clear();
		selectedTermsId = "";
		user_picture = "";
		cnic = "";
		isTransactionFoodFee = false;
		totalTicketsCost = 0;
	}

	/**
	 * Total label; its text is read back for the invoice and the hold request's Price, so it is
	 * the displayed, possibly comma-grouped figure.
	 */
	TextView cost;
	EditText mobileNo;
	StringBuilder stringBuilder;
	TextView order_shippingcharges;
	/**
	 * Cart returned by the food listing; callServiceForHold sends it Base64-encoded, and setCost
	 * adds its amount when a food fee applies.
	 */
	private FoodCart foodCart;
	private Integer foodTransactionFeeCharges = 0;
	/**
	 * True after the food listing returns a non-empty fee; setCost then skips ticket shipping and
	 * adds the food amount and fee instead.
	 */
	private boolean isTransactionFoodFee;
	/**
	 * Rebuilt as a side effect of foodCartJson and passed to the invoice screen.
	 */
	private FoodCartNew foodCartNew;
	private ArrayList<FoodCartItemNew> foodCartItemArrayList;

	/**
	 * Reads movieDetailRedesignObj: true unless the type is 'event' (exact case) or 'fun', or
	 * seats come from 'superSoft' for a movie.
	 */
	private boolean isSessionStarted() {
		return !movieDetailRedesignObj.getEt_type()
				.equals("event")
				&& !movieDetailRedesignObj.getEt_type().equalsIgnoreCase(
						"fun")
				&& !(Navigator.seatsFrom
						.equalsIgnoreCase("superSoft") && movieDetailRedesignObj
						.getEt_type().equalsIgnoreCase("movie"));
	}

	/**
	 * Posts the order through rest_holdSeats. SelectedSeats has three shapes joined by '##':
	 * 'seatId@seatName' for 'superSoft' movies, 'timingId@qty' for events and fun, and
	 * 'area@areaNo@row@col@name' for other movies. The reply reaches processSucess, which opens
	 * the invoice.
	 */
	protected void callServiceForHold() {
		if (Navigator.isNetworkConnected(OrderActivity.this)) {
			Dialog progressdialog = Navigator.showCustomProgressWebServiceDialog(
					getActivity(), "");

			if (progressdialog == null) {
				return;
			} else {
				progressdialog.setCancelable(false);
			}
			ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
			postParams = new JSONObject();

			int numb = 0;

			try {
				List<SeatData> seatDataList = null;
				List<SelectedSeatData> selectedSetDataList = null;
				if (isVistaAndNonVista()) {
					seatDataList = new ArrayList<>(
							Navigator.selectedSeatDataMapCineGold.values());

					postParams.put("SeatsFrom", Navigator.seatsFrom);
					postParams.put("CineGoldShowId", Navigator.CineGoldShowId);
					String newSelectedSeats = "";
					for (int i = 0; i < seatDataList.size(); i++) {

						if (i == 0) {
							newSelectedSeats = seatDataList.get(i).getSeat_id()
									+ "@"
									+ seatDataList.get(i).getSeat_name();
						} else {
							newSelectedSeats += "##"
									+ seatDataList.get(i).getSeat_id() + "@"
									+ seatDataList.get(i).getSeat_name();
						}
						// Box seats count by box size, so two boxes of 4 give Qty 8; with only
						// plain seats numb stays 0 and Qty falls back to the spinner number.
						if (seatDataList
								.get(i)
								.getSeat_type()
								.equalsIgnoreCase("Box"))
							numb = numb
									+ Integer.parseInt(seatDataList.get(i)
											.getBox_size());
					}
					postParams.put("SelectedSeats", newSelectedSeats);
				} else {
					if (isEventOrFun()) {

						postParams.put("SeatsFrom",
								movieDetailRedesignObj.getEt_type());

						// A single-class event sends one entry, the first line's timing id with
						// the spinner quantity, such as 'T9@3'.
						if (isSingleClass() && funSelectedSeatData.getFunSelectedSeatDataList().size() > 0) {

							postParams.put("SelectedSeats",
									funSelectedSeatData.getFunSelectedSeatDataList().get(0).getMovietimingid() + "@"
											+ Quantitiy.getSelectedItem().toString().split(" ")[0]);
						} else {
							String newSelectedSeats = "";
							for (int i = 0; i < funSelectedSeatData.getFunSelectedSeatDataList().size(); i++) {
								if (i == 0) {
									newSelectedSeats = funSelectedSeatData.getFunSelectedSeatDataList().get(i).getMovietimingid() + "@"
											+ funSelectedSeatData.getFunSelectedSeatDataList().get(i).getQunatity();
								} else {
									newSelectedSeats += "##"
											+ funSelectedSeatData.getFunSelectedSeatDataList().get(i).getMovietimingid() + "@"
											+ funSelectedSeatData.getFunSelectedSeatDataList().get(i).getQunatity();
								}
							}
							postParams.put("SelectedSeats", newSelectedSeats);
						}
					} else {
						// Other movies send the Vista session, cinema and user session ids along
						// with the seats.
						selectedSetDataList = new ArrayList<SelectedSeatData>(
								Navigator.selectedSeatDataMap.values());
						postParams.put("VistaSessionId",
								Navigator.vistaSessionId);
						postParams.put("VistaCinemaId",
								Navigator.vistaCinemaId);
						postParams.put("UserSessionId",
								Navigator.userSessionId);
						String newSelectedSeats = "";
						for (int i = 0; i < selectedSetDataList.size(); i++) {
							if (i == 0) {
								newSelectedSeats = selectedSetDataList.get(i)
										.getAreaCategoryCode()
										+ "@"
										+ selectedSetDataList.get(i).getAreaNumber()
										+ "@"
										+ selectedSetDataList.get(i).getRowIndex()
										+ "@"
										+ selectedSetDataList.get(i).getColumnIndex()
										+ "@"
										+ selectedSetDataList.get(i).getPhysicalName();
							} else {
								newSelectedSeats += "##"
										+ selectedSetDataList.get(i).getAreaCategoryCode()
										+ "@"
										+ selectedSetDataList.get(i).getAreaNumber()
										+ "@"
										+ selectedSetDataList.get(i).getRowIndex()
										+ "@"
										+ selectedSetDataList.get(i).getColumnIndex()
										+ "@"
										+ selectedSetDataList.get(i).getPhysicalName();
							}
						}
						postParams.put("SelectedSeats", newSelectedSeats);

					}
				}

				// Price is the total label's text, so it may contain commas such as '1,400'.
				postParams.put("Price", cost.getText().toString());
				postParams.put("TransactionID", transactionID);
				if (numb > 0) {
					postParams.put("Qty", numb);
				} else {
					postParams.put("Qty",
							Quantitiy.getSelectedItem().toString().split(" ")[0]);
				}
				postParams.put("MovieId",
						Navigator.selectedMovieDetailObject.getID());

				postParams.put("TheaterId", theaterId);
				postParams.put("MovieTiming", st_Code);
				postParams.put("TheaterName", cinimaName);
				postParams.put("PaymentMode", paymentMethod);
				postParams.put("SeatClass", ClassSpinner.getSelectedItem());
				postParams.put("OrderName", firstName.getText().toString());
				postParams.put("OrderEmail", email.getText().toString());
				postParams.put("OrderMobile", mobileNo.getText().toString());
				postParams.put("UserCNIC", Navigator.userInfoPrefs.getString(
						"user_cnic", ""));
				postParams.put("OrderUserPicture", encodedImage);
				postParams.put("CheckedTermsID", selectedTermsId);

				if (responseId != null && !responseId.equalsIgnoreCase("")) {
					postParams.put("evento_questionaire_response_id", responseId);
				}
				// The food cart goes as Base64 of its JSON array and only when it holds items;
				// each foodCartJson call rebuilds foodCartNew.
				if (foodCart != null) {
					try {
						if (foodCartJson(foodCart) != null
								&& foodCartJson(foodCart).size() > 0) {
							byte[] data = foodCartJson(foodCart).toString().getBytes("UTF-8");
							postParams.put("foodCart", Base64.encodeToString(data, Base64.DEFAULT));
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			ExecuteClientParams clientParams = new Navigator.ExecuteClientParams();
			clientParams.method = "POST";
			clientParams.function = getResources()
					.getString(R.string.rest_holdSeats);
			clientParams.getParams = getParams;
			clientParams.postParams = postParams;
			Navigator.apiCalled = (clientParams.function);
			MyAsyncTaskNew asyncTask = new MyAsyncTaskNew();
			asyncTask.setDelegate(OrderActivity.this);
			asyncTask.apiCalled = clientParams.function;
			asyncTask.setProgressDialog(progressdialog);
			asyncTask.execute(clientParams);
		} else {
			Toast.makeText(getApplicationContext(), getResources()
					.getString(R.string.no_internet_message),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Removes commas by splitting on them and joining the pieces, so '1,23,456' gives '123456'.
	 */
	private String splitcomma(String totalcost) {
		String val = "";
		String[] split = totalcost.split(",");
		for (int i = 0; i < split.length; i++) {
			if (split[i] != ",") {
				val = val + split[i];
			}

		}
		return val;
	}

	/**
	 * Fills the list with a 'Code' placeholder, then the second field of every 'country,code'
	 * resource entry whose first field equals CountryCode.
	 */
	public void fillCountryMobileCodes(String CountryCode) {
		String[] split = getResources().getStringArray(
				R.array.country_mobile_codes);
		mobileCodeList.clear();
		mobileCodeList.add("Code");
		for (Integer i = 0; i < split.length; i++) {
			if (split[i].split(",")[0].equals(CountryCode)) {
				mobileCodeList.add(split[i].split(",")[1]);
			}
		}
	}

	/**
	 * Rebuilds the quantity labels after a 'Select Quantity' placeholder. Seat classes list 1 to
	 * maxSeatsPerOrder inclusive, taking singular and plural words from the '|'-separated caption
	 * when one exists, so 'Pass|Passes' gives '1 Pass', '2 Passes'. Other classes list '1 Box' up
	 * to maxBoxSeatsPerOrder minus one.
	 */
	public void fillQuantity() {
		quantityList.clear();
		String[] labelCaptions = null;
		if (Navigator.selectedMovieDetailObject != null
				&& Navigator.selectedMovieDetailObject
						.getTicket_label_caption() != null
				&& !Navigator.selectedMovieDetailObject
						.getTicket_label_caption().equals("")) {
			labelCaptions = Navigator.selectedMovieDetailObject
					.getTicket_label_caption().split("\\|");
		}
		quantityList.add("Select Quantity");
		if (seatType.equals("seat")) {
			for (Integer i = 1; i <= Navigator.maxSeatsPerOrder; i++) {
				if (i == 1) {
					if (labelCaptions != null && labelCaptions[0] != null) {
						quantityList.add(i + " " + labelCaptions[0]);
					} else {
						quantityList.add(i + " Ticket");
					}
				} else {
					if (labelCaptions != null && labelCaptions[1] != null) {
						quantityList.add(i + " " + labelCaptions[1]);
					} else {
						quantityList.add(i + " Tickets");
					}
				}
			}
		} else {
			for (Integer i = 1; i < Navigator.maxBoxSeatsPerOrder; i++) {
				if (i == 1) {
					quantityList.add(i + " Box");
				} else {
					quantityList.add(i + " Boxes");
				}
			}
		}
	}

	/**
	 * Cancels any running order request first; with a session active the user must confirm ending
	 * it, otherwise the order details are cleared and the screen closes.
	 */
	@Override
	public void onBackPressed() {
		if (Navigator.orderResponse != null)
			Navigator.orderResponse.cancel(true);
		if (SessionTime.getInstance().isActive()) {
			showCustomDialog(null, context, "Attention",
					getResources().getString(R.string.finsih_this_session), 2,
					2);
		} else {
			Navigator.orderDetails.clear();
			context.finish();
			super.onBackPressed();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
			// Request code 2 is the seat picker. Seats are shown only when the number picked equals
			// the requested quantity; otherwise everything is reset.
			case 2:
				if (resultCode == RESULT_OK) {
					// 'superSoft' movies are checked against the CineGold map, the other flows
					// against the Vista map.
					if (isVistaAndNonVista()) {
						if (Navigator.selectedSeatDataMapCineGold.size() > 0
								&& Navigator.selectedSeatDataMapCineGold.size() == selectedQuatity) {
							generateMySeatsForCineGold();
						} else {
							Quantitiy.setSelection(0, false);

							Navigator.selectedSeatDataMapCineGold.clear();
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									clearSelectedSeatData(false);
								}
							});
						}
					} else {
						// When the picker allows food, the food listing opens with the ticket
						// total before shipping and the shipping fee, returning under
						// FOOD_LISTING.
						if (intent.hasExtra("food_allow") && intent.getStringExtra("food_allow").equalsIgnoreCase("Y")) {
							Intent resultIntent = new Intent(OrderActivity.this, FoodListingActivity.class);
							resultIntent.putExtra("theaterId", theaterId);
							resultIntent.putExtra("total_price", String.valueOf(totalTicketsCost));
							resultIntent.putExtra("ticketsFee", deliveryCharges);
							startActivityForResult(resultIntent, FOOD_LISTING);
						}
						if (Navigator.selectedSeatDataMap.size() > 0
								&& Navigator.selectedSeatDataMap.size() == selectedQuatity) {
							// A 'time' extra starts the session countdown before the seats are
							// drawn.
							if (intent.hasExtra("time")) {
								long time = intent.getLongExtra("time", 0);
								startTimerSession();
							}
							checkSessionStateAndGenerateSeating(intent);

						} else {
							Quantitiy.setSelection(0, false);
							clearSelectedSeatData(false);
						}
					}
				} else {
					// FINISH_SESSION from the picker resets everything, spinners included.
					if (resultCode == FINISH_SESSION) {
						clearSelectedSeatData(true);
					}
				}

				break;

			case IDENTITY_VERIFICATION:
				if (resultCode == RESULT_OK) {
					// The photo is rotated, compressed to JPEG at quality 70 and Base64-encoded
					// for the hold request's OrderUserPicture.
					if (intent != null
							&& intent.getExtras().containsKey("user_picture")) {
						user_picture = intent.getExtras().getString(
								"user_picture");
						if (!user_picture.equalsIgnoreCase("")) {
							Bitmap bp = JSONhandler.rotatePic(user_picture);
							ByteArrayOutputStream stream = new ByteArrayOutputStream();
							bp.compress(Bitmap.CompressFormat.JPEG, 70, stream);
							byte[] byte_arr = stream.toByteArray();
							encodedImage = Base64.encodeToString(byte_arr, Base64.DEFAULT);
						}
					}
					// Selected terms are stored per movie id, the CNIC is re-read from the stored
					// user info, and proceedAction resumes the chain.
					Navigator.userInfoPrefs.edit()
							.putString("selectedTerms"+ Navigator.selectedMovieDetailObject.getID(), selectedTermsId)
							.commit();
					cnic = Navigator.userInfoPrefs.getString(
							"user_cnic", "");
					proceedAction();
				}
				break;

			case CONFIRM_PHONE:
				if (resultCode == RESULT_OK) {
					// After confirmation the countdown starts when sessions apply and the verified
					// number replaces the typed one; the chain is not resumed here.
					if (isSessionApplicable())
						startTimerSession();

					mobileNo.setText(Navigator.userInfoPrefs.getString(
							"verified_phoneno", ""));
				}
				break;
			case ORDER_TERMS:
				if (resultCode == RESULT_OK) {
					if (intent != null
							&& intent.getExtras().containsKey("checkedId")) {
						// checkedId becomes selectedTermsId, which isTermsSelected then tests on
						// the next proceedAction.
						selectedTermsId = intent.getExtras().getString(
								"checkedId");
					}
					proceedAction();
				}
				break;
			case EVENTO:
				if (resultCode == RESULT_OK) {
					if (intent != null
							&& intent.getExtras().containsKey("responseId")) {
						// The questionnaire id goes to the hold request and to the invoice data,
						// where it no longer matches the empty-string check in proceedAction.
						responseId = intent.getExtras().getString("responseId");
						invoiceData
								.setEvento_questionaire_response_id(responseId);
						proceedAction();
					}
				}
				break;
			case INVOICE_ACTIVTY:
				// Any return from the invoice, whatever its result code, clears the whole order.
				clearSelectedSeatData(true);
				break;
			case FINISH_SESSION:

				break;

			case 1:
				if (resultCode == RESULT_OK) {
					// Request code 1 fills the location label and house number from a map result;
					// an empty or null location hides the label.
					String location_add = intent.getStringExtra("location");
					houseNoFromMap = intent.getStringExtra("houseNo");
					if (location_add == null) {
						location_add = "";
					}

					if (!location_add.equals("")) {
						location.setText(location_add);
						location.setVisibility(View.VISIBLE);
					} else {
						location.setVisibility(View.GONE);
					}
					if (!houseNoFromMap.equals(""))
						order_home.setText(houseNoFromMap);
				}


				break;

			case FOOD_LISTING:
				if (resultCode == RESULT_OK) {
					if (intent != null
							&& intent.getExtras().containsKey("foodCart")) {
						// A non-empty transactionFee switches setCost to its food branch and an
						// empty one switches it off; the total is redrawn right away.
						foodCart = intent.getParcelableExtra("foodCart");
						String fee = intent.getStringExtra("transactionFee");
						if (fee != null && !fee.equals("")) {
							isTransactionFoodFee = true;
							foodTransactionFeeCharges = Integer.valueOf(fee);
						} else {
							isTransactionFoodFee = false;
							foodTransactionFeeCharges = 0;
						}
						setCost();
					}
				}
				break;
			default:
				break;
		}
		// On RESULT_CANCELED, seats are redrawn from the shared maps, except after the three
		// verification screens, whose cancel leaves the form unchanged.
		if (resultCode == RESULT_CANCELED) {

			if (requestCode != IDENTITY_VERIFICATION
					&& requestCode != CONFIRM_PHONE
					&& requestCode != ORDER_TERMS)
				checkSessionStateAndGenerateSeating(intent);
		}

	}

	/**
	 * True only when the shared movie object exists, its type is neither 'event' nor 'fun', and
	 * seats do not come from 'superSoft' for a movie.
	 */
	private boolean isSessionApplicable() {
		if (Navigator.selectedMovieDetailObject != null
				&& ((!(Navigator.seatsFrom.equalsIgnoreCase("superSoft") && Navigator.selectedMovieDetailObject
						.getETType().equalsIgnoreCase(
								"movie")))
							&& !Navigator.selectedMovieDetailObject
									.getETType().equalsIgnoreCase(
											"event")
							&& !Navigator.selectedMovieDetailObject
									.getETType().equalsIgnoreCase(
											"fun") && !((Navigator.seatsFrom
										.equalsIgnoreCase("superSoft") && Navigator.selectedMovieDetailObject
										.getETType()
										.equalsIgnoreCase(
												"movie")))))
			return true;

		else
			return false;
	}

	/**
	 * Redraws the seat rows from the store the flow uses; for the Vista and CineGold maps a size
	 * that differs from the requested count resets the quantity and clears the order, while event
	 * lines are drawn as they are.
	 */
	private void checkSessionStateAndGenerateSeating(Intent intent) {
		if (isSessionApplicable()) {
			if (Navigator.selectedSeatDataMap.size() > 0
					&& Navigator.selectedSeatDataMap.size() == selectedQuatity) {
				generateMySeatsForVista();

			} else {
				Quantitiy.setSelection(0, false);
				Navigator.selectedSeatDataMap.clear();
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						clearSelectedSeatData(false);
					}
				});
			}
		} else if (isVistaAndNonVista()) {
			if (Navigator.selectedSeatDataMapCineGold.size() > 0
					&& Navigator.selectedSeatDataMapCineGold.size() == selectedQuatity) {
				generateMySeatsForCineGold();
			} else {
				Quantitiy.setSelection(0, false);

				Navigator.selectedSeatDataMapCineGold.clear();
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						clearSelectedSeatData(false);
					}
				});
			}
		} else if (isEventOrFun()) {
			generateMySeatsForFun();
		}
	}

	/**
	 * True for movies whose seats come from 'superSoft' (exact case), the flow that uses the
	 * CineGold map and seat ids.
	 */
	private boolean isVistaAndNonVista() {
		return Navigator.seatsFrom.equals("superSoft")
				&& Navigator.selectedMovieDetailObject != null
				&& Navigator.selectedMovieDetailObject.getETType()
						.equalsIgnoreCase("movie");
	}

	/**
	 * Called when the countdown ends: hides and resets the timer, then clears the whole order,
	 * spinners included.
	 */
	public void sessionExpired() {
		timerCounter.setText("00:00");
		timerCounter.setVisibility(View.GONE);
		resetAndPauseSessionTimer(context);
		Toast.makeText(
				context,
				context.getResources().getString(R.string.session_expired),
				Toast.LENGTH_SHORT).show();
		Quantitiy.setSelection(0, false);
		clearSelectedSeatData(true);
	}

	/**
	 * Shows the title and message dialog used for the end-session prompt; dialogType 2 makes it
	 * non-cancellable and is stored in Navigator.showCustomDialogType. OK ends the session or
	 * applies a pending class change, and Cancel, shown when buttons is 2, restores the spinner
	 * named by defaultSelectedView.
	 */
	public void showCustomDialog(final View defaultSelectedView, final Activity context, String title,
			String message, Integer buttons, Integer dialogType) {
		customDialog = new Dialog(context);
		customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		customDialog.setContentView(R.layout.custom_dialog_message_material);
		Navigator.showCustomDialogType = dialogType;
		if (dialogType == 2)
			customDialog.setCancelable(false);
		customDialog.setCanceledOnTouchOutside(false);
		customDialog.getWindow().getAttributes().y = 10;
		TextView message_title = (TextView) customDialog
				.findViewById(R.id.customDialog_titleText);
		if (!title.equals(""))
			message_title.setText(title);

		final TextView message_text = (TextView) customDialog
				.findViewById(R.id.movie_name);
		message_text.setText(message);

		Button OKButton = (Button) customDialog
				.findViewById(R.id.customDialog_okBtn);
		OKButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
				// A spinner view marks the OK as a pending spinner change, so the unhold result
				// keeps the screen open instead of finishing it.
				if (defaultSelectedView != null) {
					if (defaultSelectedView.getId() == R.id.order_classes
							|| defaultSelectedView.getId() == R.id.order_quantity) {
						killingSessionAndClassSelected = true;
					}
				}
				finishSessionAndClearData();

			}
		});
		if (buttons == 2) {
			Button CancelButton = (Button) customDialog
					.findViewById(R.id.customDialog_cancel);
			CancelButton.setVisibility(View.VISIBLE);
			CancelButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (killingSessionAndClassSelected
							&& defaultSelectedView != null) {

						if (defaultSelectedView.getId() == R.id.order_classes) {
							// Restoring a selection fires the listener again, so notCallAgain is
							// set for the class listener to skip that callback.
							ClassSpinner.setSelection(previousClassSelection,
									false);
							notCallAgain = true;
						} else {
							View classSpinnerView = findViewById(R.id.order_classes);
							if (classSpinnerView == defaultSelectedView) {
								ClassSpinner.setSelection(
										previousClassSelection, false);
								notCallAgain = true;
							} else if (defaultSelectedView.getId() == R.id.order_quantity) {
								Quantitiy.setSelection(
										previousQuantitySelection, false);
								notCallAgain = true;
							} else if (findViewById(R.id.order_quantity) == defaultSelectedView) {
								Quantitiy.setSelection(
										previousQuantitySelection, false);
								notCallAgain = true;
							}
						}
					}

					customDialog.dismiss();
					killingSessionAndClassSelected = false;
				}

			});
		}
		customDialog.show();
	}

	/**
	 * With a session, the server request to end it goes out first; without one, a pending class
	 * change is applied and the order cleared.
	 */
	private void finishSessionAndClearData() {

		try {

			if (SessionTime.getInstance().isActive()) {
				finishSession();
			} else if (killingSessionAndClassSelected) {
				previousClassSelection = nextClassSelection;
				ClassSpinner.setSelection(nextClassSelection, false);

				Navigator.orderDetails.clear();
				clearSelectedSeatData(false);
				killingSessionAndClassSelected = false;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts UserSessionId to rest_unhold through restWebServiceUnhold, kept in
	 * Navigator.asyncResponse; the progress dialog is skipped while the screen is finishing.
	 */
	private void finishSession() throws JSONException {

		if (Navigator.isNetworkConnected(OrderActivity.this)) {
			Navigator.requestResponse.clear();
			ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
			postParams = new JSONObject();
			postParams.put("UserSessionId", Navigator.userSessionId);
			Navigator.ExecuteClientParams params = new ExecuteClientParams();
			if (!context.isFinishing()) {
				Navigator.showCustomProgressCancelable(context, "", false);
			}
			params.method = "POST";
			params.function = getResources().getString(R.string.rest_unhold);
			params.getParams = getParams;
			params.postParams = postParams;
			Navigator.asyncResponse = new restWebServiceUnhold()
					.execute(new Navigator.ExecuteClientParams[] { params });
		} else {
			Toast.makeText(getApplicationContext(), getResources()
					.getString(R.string.no_internet_message),
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Redraws one row per event line and scrolls to it. With several classes each row carries its
	 * line as tag, and a tap removes that line by timing id, subtracts its quantity from
	 * ticketQuantity, reprices and redraws; single-class rows cannot be removed.
	 */
	private void generateMySeatsForFun() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				yourSeatsHolder.setVisibility(View.VISIBLE);
			}
		});

		LayoutInflater layoutInflater = getLayoutInflater();
		if (yourSeatlayout.getChildCount() > 0) {
			yourSeatlayout.removeAllViews();
		}
		LinearLayout cellContainer;
		for (int i = 0; i < funSelectedSeatData.getFunSelectedSeatDataList()
				.size(); i++) {
			cellContainer = (LinearLayout) layoutInflater.inflate(
					R.layout.table_cell_with_name_for_order_screen, yourSeatlayout,
					false);
			TextView xTextView = (TextView) cellContainer
					.findViewById(R.id.castName);
			ImageView id = (ImageView) cellContainer
					.findViewById(R.id.table_cells_image);
			if (!isSingleClass()) {
				id.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.your_seat_cross));
				cellContainer.setTag(funSelectedSeatData
						.getFunSelectedSeatDataList().get(i));
				cellContainer.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						FunSelectedSeatDataList tag = (FunSelectedSeatDataList) v
								.getTag();
						ticketQuantity = ticketQuantity
								- Integer.parseInt(tag.getQunatity());
						for (int j = 0; j < funSelectedSeatData
								.getFunSelectedSeatDataList().size(); j++) {

							if (funSelectedSeatData.getFunSelectedSeatDataList()
									.get(j).getMovietimingid()
									.equalsIgnoreCase(tag.getMovietimingid())) {
								funSelectedSeatData.getFunSelectedSeatDataList()
										.remove(j);

								// totalCost is zeroed before recalculateCostAndSet sums all
								// remaining lines again.
								totalCost = 0;
								recalculateCostAndSet();
								generateMySeatsForFun();
								break;
							}
						}
					}
				});
			} else {
				id.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.your_seat));
			}
			xTextView
					.setText(funSelectedSeatData.getFunSelectedSeatDataList()
							.get(i).getName());
			yourSeatlayout.addView(cellContainer);
		}

		scrollDown();
	}

	/**
	 * Scrolls to the bottom after 500 ms, giving newly added rows time to be laid out.
	 */
	private void scrollDown() {
		movieDetailsScrollView.postDelayed(new Runnable() {
			public void run() {
				movieDetailsScrollView.smoothScrollTo(0,
						movieDetailsScrollView.getBottom());
			}
		}, 500);
	}

	/**
	 * Draws one row per seat in the Vista map, labelled with its physical name; the total is not
	 * recomputed here.
	 */
	private void generateMySeatsForVista() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				yourSeatsHolder.setVisibility(View.VISIBLE);
			}
		});

		LayoutInflater layoutInflater = getLayoutInflater();
		if (yourSeatlayout.getChildCount() > 0) {
			yourSeatlayout.removeAllViews();
		}
		LinearLayout cellContainer;
		List<SelectedSeatData> seatDataList = new ArrayList<>(
				Navigator.selectedSeatDataMap.values());
		for (int i = 0; i < seatDataList.size(); i++) {
			cellContainer = (LinearLayout) layoutInflater.inflate(
					R.layout.table_cell_with_name_for_order_screen, yourSeatlayout,
					false);
			TextView xTextView = (TextView) cellContainer
					.findViewById(R.id.castName);
			xTextView.setText(seatDataList.get(i).getPhysicalName());
			yourSeatlayout.addView(cellContainer);
		}

		scrollDown();
	}

	/**
	 * Draws CineGold seats and reprices by seat count. A box adds one row per name in its
	 * comma-separated seat name and counts its box size, so a box of 4 named 'A1,A2,A3,A4' gives 4
	 * rows; a plain seat adds one row and also counts its box size.
	 */
	private void generateMySeatsForCineGold() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				yourSeatsHolder.setVisibility(View.VISIBLE);
			}
		});

		LayoutInflater layoutInflater = getLayoutInflater();
		if (yourSeatlayout.getChildCount() > 0) {
			yourSeatlayout.removeAllViews();
		}
		TextView xTextView;
		LinearLayout cellContainer;
		List<SeatData> seatDataList = new ArrayList<>(
				Navigator.selectedSeatDataMapCineGold.values());
		int quantity = 0;
		for (int i = 0; i < seatDataList.size(); i++) {
			if (seatDataList.get(i).getSeat_type()
					.equalsIgnoreCase("Box")) {
				quantity = quantity
						+ Integer.parseInt(seatDataList.get(i).getBox_size());
				for (int j = 0; j < Integer.parseInt(seatDataList.get(i)
						.getBox_size()); j++) {

					cellContainer = (LinearLayout) layoutInflater.inflate(
							R.layout.table_cell_with_name_for_order_screen,
							yourSeatlayout, false);
					xTextView = (TextView) cellContainer
							.findViewById(R.id.castName);
					xTextView.setText(seatDataList.get(i).getSeat_name()
							.split(",")[j]);
					yourSeatlayout.addView(cellContainer);
				}
			} else {

				cellContainer = (LinearLayout) layoutInflater.inflate(
						R.layout.table_cell_with_name_for_order_screen,
						yourSeatlayout, false);
				xTextView = (TextView) cellContainer
						.findViewById(R.id.castName);
				String x = seatDataList.get(i).getSeat_name();
				quantity = quantity
						+ Integer.parseInt(seatDataList.get(i).getBox_size());
				xTextView.setText(x);
				yourSeatlayout.addView(cellContainer);
			}
		}
		// The total is rebuilt from zero for the counted seats using the current class price and
		// discount.
		setTotalCostEmpty();
		calculateAndSetCost(quantity, false);
		scrollDown();
	}

	/**
	 * Repeats the splash check and starts analytics tracking, paired with the stop report in
	 * onStop.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Navigator.myContext = this;
		if (Navigator.isMemoryCleared == null) {
			Navigator.startSplash(Navigator.myContext);
			finish();
		} else {
			GoogleAnalytics.getInstance(this).reportActivityStart(this);
		}
	}

	/**
	 * An inactive session is reset on return, and shared data is refreshed when its time is over.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!SessionTime.getInstance().isActive())
			SessionTime.getInstance().resetSession(context);

		Navigator.myContext = this;
		if (Navigator.isMemoryCleared == null) {
			Navigator.startSplash(Navigator.myContext);
			finish();
		} else {
			Navigator.crawlLatestDataIfTimeOver(this);
		}

	}

	/**
	 * Sends order details by authenticated SMTP with STARTTLS on port 587. The body is built from
	 * the values map, replacing the message argument, and the CC list holds the email in values
	 * plus a fixed support address. Returns false on a MessagingException, while a bad CC address
	 * is only printed.
	 */
	Boolean sendEmail(String to111, String sub, String message) {
		Properties props = new Properties();
		props.put("mail.smtp.auth", "true");
		props.put("mail.smtp.starttls.enable", "true");
		props.put("mail.smtp.host", "smtp.gmail.com");
		props.put("mail.smtp.port", "587");
		final String noreplay = "no-reply@mail.example";
		final String password = "SMTP_PASSWORD_PLACEHOLDER";
		Session session = Session.getInstance(props,
				new Authenticator() {
					@Override
					protected PasswordAuthentication getPasswordAuthentication() {
						return new PasswordAuthentication(noreplay, password);
					}
				});

		try {
			InternetAddress[] spartness = new InternetAddress[2];
			try {
				spartness[0] = new InternetAddress(values.get("Email"));
				spartness[1] = new InternetAddress("support@mail.example");
			} catch (Exception r) {
				System.out.println(r);
			}
			Message emailMsg = new MimeMessage(session);
			emailMsg.setFrom(new InternetAddress(noreplay));
			emailMsg.setRecipients(Message.RecipientType.TO,
					InternetAddress.parse(to111));
			emailMsg.setRecipients(Message.RecipientType.CC, spartness);
			message = "Please find order details below.\n\n\n";
			message += "Movie Name: " + values.get("MovieName");
			message += "\nMovieTiming: " + values.get("MovieTiming");
			message += "\nUser Name: " + values.get("Name");
			message += "\nEmail: " + values.get("Email");
			message += "\nMobile No: " + values.get("Mobile");
			message += "\nLocation: " + values.get("Location");
			message += "\nHouse No: " + values.get("House No");
			message += "\nTicket Quantitiy: " + values.get("Ticket Quantitiy");
			message += "\nTicket Class: " + values.get("Ticket Class");
			message += "\nTotal Cost: " + values.get("Total Cost");

			message += "\n\n\nEmail sent by ShowPass.";
			emailMsg.setSubject(sub);
			emailMsg.setText(message);
			Transport.send(emailMsg);

			return true;
		} catch (MessagingException e) {
			String ms = e.getMessage();
			return false;
		}
	}

	/**
	 * Handles MyAsyncTaskNew replies by endpoint name: event seats become order lines, a hold
	 * opens the invoice, and any other endpoint shows its message and clears the order.
	 */
	@Override
	public void processSucess(String result, final String message,
			int responseCode, String funName, String taskType) {

		if (funName.equalsIgnoreCase(getResources().getString(
				R.string.rest_getEventSeats))) {
			ticketQuantity = 0;
			// A line already held for the current timing is dropped first, so picking the same
			// class again replaces it, and the total restarts from zero.
			for (int i = 0; i < funSelectedSeatData.getFunSelectedSeatDataList()
					.size(); i++) {

				if (funSelectedSeatData.getFunSelectedSeatDataList().get(i)
						.getMovietimingid().equalsIgnoreCase(st_Code)) {
					funSelectedSeatData.getFunSelectedSeatDataList()
							.remove(i);
					funSelectedSeatData.setTotalCost(0);

					totalCost = 0;

				}
			}

			funSelectedSeatData.setExtraCharges(deliveryCharges);
			funSelectedSeatData.setTotalCost(totalCost);
			// With several classes one line holds the whole quantity, named like 'Gold
			// (Rs.500)(2)'. With one class the list is rebuilt as one line per ticket, named from
			// the first letter of each word of the class label plus a number, so 'Gold Zone
			// (Rs.500)' gives 'GZ(1', 'GZ(2'.
			if (!isSingleClass()) {
				funSelectedSeatData.getFunSelectedSeatDataList().add(
						new FunSelectedSeatDataList(discountOnClassValue,
								discountOnClassMode, Integer
										.parseInt(unitPrice), st_Code,
								Quantitiy.getSelectedItem().toString()
										.split(" ")[0], ClassSpinner
										.getSelectedItem().toString()
										.split("-")[0]
										+ "("
										+ Quantitiy.getSelectedItem()
												.toString().split(" ")[0]
										+ ")"));
			} else {
				funSelectedSeatData.getFunSelectedSeatDataList().clear();
				for (int i = 1; i <= quantity; i++) {
					String[] seatNameArray = ClassSpinner.getSelectedItem()
							.toString().split("-")[0].trim().split(" ");
					String seatName = "";
					for (int j = 0; j < seatNameArray.length; j++) {
						char ch = seatNameArray[j].charAt(0);
						String nn = String.valueOf(ch);
						nn = nn.toUpperCase();
						seatName = seatName + nn;
					}
					seatName = seatName + i;
					funSelectedSeatData.getFunSelectedSeatDataList().add(
							new FunSelectedSeatDataList(discountOnClassValue,
									discountOnClassMode, Integer
											.parseInt(unitPrice), st_Code, "1",
									seatName));
				}
			}

			// ticketQuantity is the sum over all lines, so lines of 2 and 3 give 5.
			for (int i = 0; i < funSelectedSeatData.getFunSelectedSeatDataList()
					.size(); i++) {

				ticketQuantity = ticketQuantity
						+ Integer.parseInt(funSelectedSeatData
								.getFunSelectedSeatDataList().get(i)
								.getQunatity());

			}
			// Spinners reset after 100 ms so another class can be added, then the total and rows
			// are redrawn.
			clearSelectedClassAndQuantityForEvent();
			recalculateCostAndSet();
			generateMySeatsForFun();
		} else if (funName.equalsIgnoreCase(getResources().getString(
				R.string.rest_holdSeats))) {

			// The hold reply is parsed with Gson and attached to the invoice, and the wallet
			// balance it returns is stored as 'balance'.
			Gson gson = new Gson();
			HoldSeatsResponse holdSeatsResponse = gson.fromJson(result,
					HoldSeatsResponse.class);
			invoiceData.setHoldSeatsResponse(holdSeatsResponse);
			openInvoiceScreen();
			Navigator.userInfoPrefs.edit()
					.putString("balance",invoiceData.getHoldSeatsResponse().getData().getWalletBalance()).commit();
		} else {
			// Success from any other endpoint still clears userSessionId and the order after
			// showing its message.
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (message != null && !message.equals("")) {
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(
								context,
								Navigator.myContext.getResources().getString(
										R.string.server_unreachable), 0)
								.show();
					}
					Navigator.userSessionId = "";
					clearSelectedSeatData(false);
				}
			});
		}

	}

	/**
	 * Code 52 returns to the splash screen. An event-seat failure clears lines and spinners for
	 * events or the purchase for movies; a hold failure clears userSessionId and the order.
	 */
	@Override
	public void processFailure(String response, String funName, String taskType,
			final String message, int responseCode) {

		if (responseCode == 52) {
			Navigator.startSplash(Navigator.myContext);
			if (message != null && !message.equals("")) {

				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(
						context,
						Navigator.myContext.getResources().getString(
								R.string.server_unreachable), Toast.LENGTH_SHORT).show();
			}

		} else if (funName.equalsIgnoreCase(getResources().getString(
				R.string.rest_getEventSeats))) {
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (message != null && !message.equals("")) {
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(
								context,
								Navigator.myContext.getResources().getString(
										R.string.server_unreachable), 0)
								.show();
					}
					if (!isEventOrFun()) {
						clearPurchasedData();
					} else {
						if (funSelectedSeatData != null) {
							funSelectedSeatData.getFunSelectedSeatDataList()
									.clear();
						}
						if (yourSeatlayout.getChildCount() > 0) {
							yourSeatlayout.removeAllViews();
						}
						yourSeatsHolder.setVisibility(View.GONE);
						clearSelectedClassAndQuantity();
					}
				}
			});

		} else if (funName.equalsIgnoreCase(getResources().getString(
				R.string.rest_holdSeats))) {
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (message != null && !message.equals("")) {
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(
								context,
								Navigator.myContext.getResources().getString(
										R.string.server_unreachable), 0)
								.show();
					}
					Navigator.userSessionId = "";
					clearSelectedSeatData(false);
				}
			});
		} else if (funName.equalsIgnoreCase(getResources().getString(
				R.string.rest_getEventSeats))) {

		}
	}

	/**
	 * Compares et_type ignoring case, so et_type must be non-null.
	 */
	private boolean isEventOrFun() {
		return et_type.equalsIgnoreCase("fun")
				|| et_type.equalsIgnoreCase("event");
	}

	/**
	 * Reprices all event lines from zero: each line's price and discount are copied into the class
	 * fields and passed to calculateCost, then setCost adds shipping once. The fields keep the
	 * last line's values afterwards; with no lines the total, rows and fee note are cleared.
	 */
	private void recalculateCostAndSet() {
		if (funSelectedSeatData.getFunSelectedSeatDataList().size() == 0) {
			cost.setText("0");
			setTotalCostEmpty();
			yourSeatsHolder.setVisibility(View.GONE);
			order_shippingcharges.setVisibility(View.GONE);
			order_shippingcharges.setText("");
		} else {
			setTotalCostEmpty();
			for (int i = 0; i < funSelectedSeatData.getFunSelectedSeatDataList()
					.size(); i++) {
				unitPrice = funSelectedSeatData.getFunSelectedSeatDataList()
						.get(i).getUnitPrice()
						+ "";
				discountOnClassMode = funSelectedSeatData
						.getFunSelectedSeatDataList().get(i).getDiscountMode();
				discountOnClassValue = funSelectedSeatData
						.getFunSelectedSeatDataList().get(i)
						.getDiscountValue();
				calculateCost(Integer.parseInt(funSelectedSeatData
						.getFunSelectedSeatDataList().get(i).getQunatity()),
						true);
			}
			setCost();
		}
	}

	/**
	 * Zeroes the running total, the event data's charges and total, and the invoice discount; call
	 * it before rebuilding a total.
	 */
	private void setTotalCostEmpty() {
		totalCost = 0;
		funSelectedSeatData.setExtraCharges((float) 0);
		funSelectedSeatData.setTotalCost(0);
		invoiceData.setTotalDiscount(0);
	}

	/**
	 * Deferred by 100 ms, so the reset runs after the spinner callback that requested it has
	 * returned.
	 */
	private void clearQuantityState() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				quantity = 0;
				Quantitiy.setSelection(0, false);

			}
		}, 100);
	}

	/**
	 * After 100 ms empties the event lines and both shared seat maps, zeroes the label, drops the
	 * food cart and hides rows, timer and fee note; the quantity reset it posts runs another 100
	 * ms later.
	 */
	private void clearAllStates() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				funSelectedSeatData.getFunSelectedSeatDataList().clear();
				Navigator.selectedSeatDataMap.clear();
				Navigator.selectedSeatDataMapCineGold.clear();
				cost.setText("0");
				clearQuantityState();
				hideSessionData();
				foodCart = null;
				yourSeatlayout.removeAllViews();
				yourSeatsHolder.setVisibility(View.GONE);
				order_shippingcharges.setVisibility(View.GONE);
				order_shippingcharges.setText("");
			}
		}, 100);
	}

	/**
	 * Resets both spinners after 200 ms, setting notCallAgain so the class listener skips the
	 * change.
	 */
	private void clearSelectedClassAndQuantity() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				notCallAgain = true;
				quantity = 0;
				Quantitiy.setSelection(0, false);
				ClassSpinner.setSelection(0, false);
			}
		}, 200);
	}

	/**
	 * With several classes both spinners return to their placeholders for the next line; with one
	 * class the only class stays selected at index 1.
	 */
	private void clearSelectedClassAndQuantityForEvent() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				quantity = 0;
				if (!isSingleClass()) {
					notCallAgain = true;
					Quantitiy.setSelection(0, false);
					ClassSpinner.setSelection(0, false);
				} else {
					ClassSpinner.setSelection(1, false);
				}

			}
		}, 100);
	}

	/**
	 * Placeholder plus exactly one class.
	 */
	private boolean isSingleClass() {
		return classTypeList.size() == 2 ? true : false;
	}

	/**
	 * Deferred reset for movies: clears the Vista map, total, quantity, seat rows and fee note but
	 * keeps the chosen class.
	 */
	public void clearPurchasedData() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				Navigator.selectedSeatDataMap.clear();
				cost.setText("0");
				quantity = 0;
				Quantitiy.setSelection(0, false);
				yourSeatsHolder.setVisibility(View.GONE);
				order_shippingcharges.setVisibility(View.GONE);
				order_shippingcharges.setText("");
			}
		}, 100);

	}

	/**
	 * AsyncTask variant that reads its outcome from the shared Navigator.response and
	 * Navigator.requestResponse rather than from the returned object, apart from its responseType
	 * and result.
	 */
	protected class restWebService extends
	AsyncTask<ExecuteClientParams, Integer, RequestResponse> {
		public ProgressDialog aSyncProgress;
		private int type;
		public RequestResponse tempResponse;
		private boolean isCancelable;

		public restWebService(boolean cancelable) {
			isCancelable = cancelable;
		}

		@Override
		protected RequestResponse doInBackground(ExecuteClientParams... params)
				throws NullPointerException {

			// response.error is raised before each call; an exception returns a placeholder
			// response with code 0.
			try {
				tempResponse = new RequestResponse(OrderActivity.this);
				tempResponse.responseCode = 0;
				Navigator.response.error = true;
				return new RestClient().Execute(params[0].method,
						params[0].function, params[0].getParams,
						params[0].postParams);
			} catch (Exception e) {
				return tempResponse;
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			// On cancel, a cancellable task closes the progress dialog, shuts down the shared HTTP
			// client and clears the purchase.
			if (isCancelable) {
				while (Navigator.customProgressDialog.isShowing()) {
					Navigator.customProgressDialog.dismiss();
				}
				Navigator.shutdownHttpClient(Navigator.httpClient);
				clearPurchasedData();
			}

		}

		@Override
		protected void onPostExecute(RequestResponse response) {
			// Dismiss is repeated until the shared dialog reports that it is hidden.
			while (Navigator.customProgressDialog.isShowing()) {
				Navigator.customProgressDialog.dismiss();
			}
			if (!Navigator.response.error) {
				// Code 11 is handled per endpoint: event seats with result code 0 show the message
				// and reset, while result 11 for events rebuilds the lines the same way
				// processSucess does.
				if (Navigator.requestResponse.responseCode == 11) {
					if (response.responseType.equals(getResources().getString(
							R.string.rest_getEventSeats))) {

						if (Navigator.requestResponse.responseResultCode == 0) {

							context.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(context,
											Navigator.requestResponse.message,
											Toast.LENGTH_SHORT).show();

									if (!isEventOrFun()) {
										clearPurchasedData();
									} else {
										clearSelectedClassAndQuantityForEvent();
									}

								}
							});

						} else if (Navigator.requestResponse.responseResultCode == 11
								&& isEventOrFun()) {

							clearSelectedClassAndQuantityForEvent();

							for (int i = 0; i < funSelectedSeatData
									.getFunSelectedSeatDataList().size(); i++) {

								if (funSelectedSeatData
										.getFunSelectedSeatDataList().get(i)
										.getMovietimingid()
										.equalsIgnoreCase(st_Code)) {
									funSelectedSeatData
											.getFunSelectedSeatDataList()
											.remove(i);
									funSelectedSeatData.setTotalCost(0);

									totalCost = 0;

								}
							}
							funSelectedSeatData
									.setExtraCharges((float) deliveryCharges);
							funSelectedSeatData.setTotalCost(totalCost);
							if (!isSingleClass()) {
								funSelectedSeatData
										.getFunSelectedSeatDataList()
										.add(new FunSelectedSeatDataList(
												discountOnClassValue,
												discountOnClassMode,
												Integer.parseInt(unitPrice),
												st_Code,
												Quantitiy.getSelectedItem()
														.toString().split(" ")[0],
												ClassSpinner.getSelectedItem()
														.toString()
														.split("-")[0]
														+ "("
														+ Quantitiy.getSelectedItem()
																.toString()
																.split(" ")[0]
														+ ")"));
							} else {
								funSelectedSeatData
										.getFunSelectedSeatDataList().clear();
								for (int i = 1; i <= quantity; i++) {
									String[] seatNameArray = ClassSpinner
											.getSelectedItem().toString()
											.split("-")[0].trim().split(" ");
									String seatName = "";
									for (int j = 0; j < seatNameArray.length; j++) {
										char ch = seatNameArray[j].charAt(0);
										String nn = String.valueOf(ch);
										nn = nn.toUpperCase();
										seatName = seatName + nn;
									}
									seatName = seatName + i;
									funSelectedSeatData
											.getFunSelectedSeatDataList()
											.add(new FunSelectedSeatDataList(
													discountOnClassValue,
													discountOnClassMode,
													Integer.parseInt(unitPrice),
													st_Code, "1", seatName));
								}
							}

							recalculateCostAndSet();

							generateMySeatsForFun();
						}
					} else if (response.responseType.equals(getResources()
							.getString(R.string.rest_holdSeats))) {
						if (Navigator.requestResponse.responseCode == 0) {
							context.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(context,
											Navigator.requestResponse.message,
											Toast.LENGTH_LONG).show();
								}
							});
						} else if (Navigator.requestResponse.responseCode == 11) {
							// The hold result is parsed into HoldSeatsResponse, attached to the
							// invoice, and the invoice screen opens.
							if (response != null) {
								Gson gson = new Gson();
								HoldSeatsResponse holdSeatsResponse = gson
										.fromJson(response.result,
												HoldSeatsResponse.class);
								invoiceData.setHoldSeatsResponse(holdSeatsResponse);
								openInvoiceScreen();
							} else {
								Toast.makeText(context,
										Navigator.requestResponse.message, 0)
										.show();
							}
						}
					} else{
						context.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(context,
										Navigator.requestResponse.message, 0)
										.show();
								Navigator.userSessionId = "";
								clearSelectedSeatData(false);
							}
						});
					}

				} else {
					// Other codes clear event-seat purchases; 52 goes to the splash screen,
					// otherwise the server message or a default toast is shown.
					if (response.responseType.equals(getResources().getString(
							R.string.rest_getEventSeats))) {
						clearPurchasedData();
					}
					if (Navigator.requestResponse.responseCode == 52) {
						Navigator.startSplash(Navigator.myContext);
						Toast.makeText(context,
								Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
					} else if (Navigator.requestResponse.message != null
							&& !Navigator.requestResponse.message.equals("")) {
						context.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(context,
										Navigator.requestResponse.message, 0)
										.show();
							}
						});

					} else {
						context.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(
										context,
										getResources()
										.getString(
												R.string.server_unreachable),
												Toast.LENGTH_SHORT).show();
							}
						});

					}
				}

			} else if (isEventOrFun()) {
				// With the error flag still set, events reset their spinners and show the server
				// message or a default toast.
				context.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						clearSelectedClassAndQuantityForEvent();
						if (Navigator.requestResponse.message != null
								&& !Navigator.requestResponse.message.equals("")) {
							context.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(context,
											Navigator.requestResponse.message, 0)
											.show();
								}
							});
						} else {
							context.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(
											context,
											getResources()
											.getString(
													R.string.server_unreachable),
													Toast.LENGTH_SHORT).show();
								}
							});
						}
					}
				});
			} else if (Navigator.requestResponse.responseCode == 52) {
				Navigator.startSplash(Navigator.myContext);
				Toast.makeText(context,
						Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
			} else if (Navigator.requestResponse.message != null
					&& !Navigator.requestResponse.message.equals("")) {
				context.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(context,
								Navigator.requestResponse.message, 0)
								.show();
					}
				});

			} else {
				context.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(
								context,
								getResources()
								.getString(
										R.string.server_unreachable),
										Toast.LENGTH_SHORT).show();
					}
				});

			}
			super.onPostExecute(response);
		}

	}

	/**
	 * Runs the rest_unhold request started by finishSession.
	 */
	protected class restWebServiceUnhold
	extends
	AsyncTask<ExecuteClientParams, Integer, RequestResponse> {
		public ProgressDialog aSyncProgress;
		private int type;
		public RequestResponse tempResponse;

		@Override
		protected RequestResponse doInBackground(ExecuteClientParams... params)
				throws NullPointerException {

			try {
				tempResponse = new RequestResponse(OrderActivity.this);
				tempResponse.responseCode = 0;
				Navigator.response.error = true;
				return new RestClient().Execute(params[0].method,
						params[0].function, params[0].getParams,
						params[0].postParams);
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
				// On code 11 the order is cleared and the screen closes, unless a spinner change
				// started the request, in which case the flag is reset and the form stays open.
				if (Navigator.requestResponse.responseCode == 11) {
					clearSelectedSeatData(false);
					if (!killingSessionAndClassSelected) {
						context.finish();
					} else {
						killingSessionAndClassSelected = false;
					}

				}
			} else {
				// With the error flag set, only the server message or a default toast is shown and
				// nothing is cleared.
				if (Navigator.requestResponse.message != null
						&& !Navigator.requestResponse.message.equals("")) {
					Toast.makeText(context, Navigator.requestResponse.message,
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context,
							getResources().getString(R.string.server_unreachable),
							Toast.LENGTH_SHORT).show();
				}
			}
			super.onPostExecute(response);
		}

	}

	/**
	 * Converts the cart items to FoodCartItemNew objects and returns them as a Gson JSON array,
	 * empty when there are no items. As a side effect it rebuilds foodCartNew with the items, the
	 * food amount plus food fee (600 and 30 give '630') and totalCost as the tickets cost.
	 */
	private JsonArray foodCartJson(FoodCart fc) {

		JsonArray orderArray = new JsonArray();
		List<FoodCartItem> list = fc.getFoodCartItems();
		foodCartItemArrayList = new ArrayList<>();
		foodCartNew = new FoodCartNew();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				FoodCartItemNew foodItemNew = new FoodCartItemNew();
				foodItemNew.setId(list.get(i).getFoodItem().getId());
				foodItemNew.setName(list.get(i).getFoodItem().getName());
				foodItemNew.setPrice(list.get(i).getFoodItem().getPrice());
				foodItemNew.setQuantity(list.get(i).getQuantity());
				foodCartItemArrayList.add(foodItemNew);
			}
		}

		if (foodCartItemArrayList!=null &&foodCartItemArrayList.size() > 0) {

			if (fc != null && !fc.getFoodAmount().equals(""))
				foodCartNew.setAmount(String.valueOf(Integer.valueOf(fc
						.getFoodAmount()) + foodTransactionFeeCharges));
			else
				foodCartNew.setAmount("");
			foodCartNew.setFoodCartItems(foodCartItemArrayList);
			foodCartNew.setTotalTicketsCost(String.valueOf(totalCost));
			orderArray = new GsonBuilder().create()
					.toJsonTree(foodCartItemArrayList).getAsJsonArray();
		}
		return orderArray;
	}

	/**
	 * Adds two integer strings, treating null or empty as 0, so '1400' and '630' give '2030'.
	 */
	private String addTwoString(String str1, String str2) {
		Integer num1 = 0;
		Integer num2 = 0;
		if (str1 != null && !str1.equals(""))
			num1 = Integer.valueOf(str1);
		if (str2 != null && !str2.equals(""))
			num2 = Integer.valueOf(str2);

		return String.valueOf(num1 + num2);
	}

	/**
	 * With a stored campaign date, an expired campaign triggers the expiry action, otherwise a
	 * stored reporting URL, if any, receives this screen's goal. Without a date the goal goes to a
	 * fixed store referrer link; local analytics hits are dispatched in both non-expired cases.
	 */
	private void reportEasyTicketCampaign(String eventAction) {
		if (Navigator.userInfoPrefs.getString(
				"jalnonix_campaign_date", "") != null
				&& !Navigator.userInfoPrefs.getString(
						"jalnonix_campaign_date", "").equals("")) {
			if (Navigator.isCampaignExpired(Navigator.userInfoPrefs.getString(
					"jalnonix_campaign_date", ""),
					Navigator.EASY_TICKETS_CAMPAIGN_EXPIRY_DAYS)) {
				Navigator.isCampaignExpiredAction();
			} else {
				if (!Navigator.userInfoPrefs.getString(
						"jalnonix_campaign_reporting_url", "").equals(
						"")) {
					((Navigator) this.getApplication()).hitGoal(this
							.getClass().getSimpleName(), Navigator.userInfoPrefs
							.getString("jalnonix_campaign_reporting_url",
									""), eventAction);

				}
				GoogleAnalytics.getInstance(this).dispatchLocalHits();
			}
		} else {
			((Navigator) this.getApplication()).hitGoal(this
					.getClass().getSimpleName(),
					"\nhttps://play.google.com/store/apps/details?id=pk.jalnonix&referrer=utm_source%3Dgeneral",
					eventAction);
			GoogleAnalytics.getInstance(this).dispatchLocalHits();
		}
	}

	/**
	 * Fills the audience report singleton with the type, genre, film industry and parent theater
	 * name; timeObject must be non-null here.
	 */
	private void setReportFacebookAudience() {
		if (movieDetailRedesignObj != null && et_type != null) {
			ReportFacebookAudience.getInstance().setType(
					et_type);
			ReportFacebookAudience.getInstance().setMovie_gener(
					movieDetailRedesignObj.getGenre());
			ReportFacebookAudience.getInstance().setFilm_industry(
					movieDetailRedesignObj.getFilm_industry());
			ReportFacebookAudience.getInstance()
					.setCinema_name(timeObject.getParent_theater_name());
		}
	}
}
