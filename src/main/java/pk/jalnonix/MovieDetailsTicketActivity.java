/*
 * Shows one purchased e-ticket, passed in as the "movie_data" parcelable, and lets a cancellable
 * bus ticket be cancelled through a web call. onCreate runs intialization, which binds views,
 * reads intent extras, may show a promotion or message dialog and draws the seats. It then runs
 * addEvents for the expand toggles, bottom buttons and QR code, then setToolbar and populateData,
 * which fills dates, amounts, the status icon and the ticket and food breakdown lists. A
 * successful cancel marks the ticket cancelled, stores it and its payment history through the
 * helper DAOs, and returns "pos" and "data" to the caller through setResult. onCreate, onStart and
 * onResume each hand over to the splash screen and finish when Navigator.isMemoryCleared is null.
 */
package pk.jalnonix;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.FoodItemInCartListAdapter;
import com.adapter.TicketDetailItemListAdapter;
import com.adapter.TicketDetailsAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ixdavik.CONSTANTS;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.models.BaseResponse;
import com.models.FullScreenPromotion;
import com.models.foodcartNew.FoodCartItemNew;
import com.models.getMyTickets.MyTicketsData;
import com.models.getMyTickets.TicketPaymentHistory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.SimSimDownloadActivity;

/**
 * Implements MyAsyncResponseNew so that MyAsyncTaskNew, started in callService, reports the cancel
 * request back through processSucess or processFailure.
 */
public class MovieDetailsTicketActivity extends BaseActivity implements MyAsyncResponseNew,
GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

	private ImageView imageMDT, qrCodeImageMDT, ivEventoCoverImage;
	private TextView nameMDT, reservationId, ticketsQuantity, castMDT, timeMDT, dateMDT,
			reservedIDMDT, reservedDateMDT, screenHeading, totalCostValue, screenName;
	private Button doneMDT, movieDetails;
	private MovieDetailsTicketActivity activity;
	private LinearLayout yourSeatLayout, yourSeatHolder, llBottomButtonView;
	private RelativeLayout rlInstallNow;
	private RelativeLayout totalCostHeadingLayout, totalCostValueLayout;
	private TextView name, cnic;
	private RelativeLayout nameContainer, cnicContainer;
	private Intent intent;
	private ScrollView scrollView;
	private TextView tvTicketDay, tvTicketMonth, tvTicketYear, tvCinemaScreen, tvTicketQuantity, tvBookingID, tvTicketAmount, tvTicketValue, tvTotalValue;
	private ImageView ivBookingId;
	private LinearLayout llTicketView;
	private RecyclerView lvTicket, lvFoodCart;
	private ImageView ivTicketArrow, ivArrowFoodView;
	private RelativeLayout rlTicketParent, rlEventoLayout;
	private TicketDetailsAdapter mAdapter;
	/**
	 * The ticket on screen, read from the "movie_data" extra in intialization; nearly every method
	 * below dereferences it, so it must be non-null once intialization has run.
	 */
	private com.models.getMyTickets.MyTicketsData data;
	private TextView tvDiscountValue;
	private TicketDetailItemListAdapter ticketDetailItemListAdapter;
	private FoodItemInCartListAdapter foodItemInCartListAdapter;
	private LinearLayoutManager mLayoutManager;
	/**
	 * Turns true the first time window focus changes when the launch intent carries "fromOrder"
	 * true, so that branch runs only once.
	 */
	private boolean screenShottaken;
	/**
	 * True when launched with "fromSplash" true; it hides the details button, skips building and
	 * handling the options menu, and stops onResume from refreshing data.
	 */
	private boolean fromSplash;
	private Dialog customCancelDialog;
	private String qrCodeData = "asdsdsad";
	private ImageLoader imageLoader;
	private TextView tvDiscount, tvTotalAmount, tvConvenienceFee;
	private TextView tvConvenienceFeeAmount;
	private RelativeLayout rlFoodContainerParent;
	private LinearLayout llConvenienceView, food_amount_layout;
	private LinearLayout llDiscountLayout;
	private LinearLayout llTotalAmountLayout;
	private RelativeLayout screenHeadingLayout, screenTextLayout;
	TabLayout tabanim_tabs;
	private TextView food_amount, food_amount_value;
	private TextView txtInstallNow;
	/**
	 * Shared by showDialogMessage and showDialogMaterial; each call replaces it, and their button
	 * listeners dismiss whatever dialog the field holds at click time.
	 */
	private Dialog dialogMessage;
	private FullScreenPromotion fullScreenPromotion;
	/**
	 * Text of the "message" extra; when non-empty and no full-screen promotion is pending,
	 * intialization shows it through showDialogMaterial.
	 */
	String message = "";
	private ListView ticketDetailList;
	private Toolbar toolbar;
	/**
	 * Filled from the "isDownloadSimSim" extra; only "Y", in any case, lets anyActionRequired open
	 * the download screen.
	 */
	private String isDownloadSimSim = "";
	/**
	 * Index of this ticket in the caller's list, from the "pos" extra; it stays -1 when the extra
	 * is absent, and showDialogMessage sets a result only when it is 0 or more.
	 */
	private int position = -1;
	/**
	 * Starts as an empty list so populateFoodCartData can test its size even when the ticket has
	 * no food cart.
	 */
	private List<FoodCartItemNew> foodCartItemNewListView = new ArrayList<>();

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// myContext is set before the check so that startSplash receives this activity as its
		// context.
		Navigator.myContext = this;
		// A null isMemoryCleared means shared state is gone; returning here skips setContentView,
		// so no view is bound and none of the setup below runs.
		if(Navigator.isMemoryCleared == null){
			Navigator.startSplash(Navigator.myContext);
			finish();
			return;
		}

		setContentView(R.layout.activity_movie_details);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// intialization must come first: it sets data and binds every view that addEvents,
		// setToolbar and populateData touch.
		intialization();
		addEvents();
		setToolbar();
		populateData();
		anyActionRequired();

		populateEventoPromotionalView();
	}

	private void anyActionRequired() {

		// Opens SimSimDownloadActivity only when isDownloadSimSim is "Y" and the package named by
		// CONSTANTS.FINJA_PACKAGE is not installed; the event name comes from
		// Navigator.historyData rather than from data.
		if (isDownloadSimSim.equalsIgnoreCase("Y")) {
			if (!Navigator.isPackageInstalled(CONSTANTS.FINJA_PACKAGE, this)) {
				Intent i = new Intent(this, SimSimDownloadActivity.class);
				i.putExtra("eventName", Navigator.historyData.getMovie_name());
				startActivity(i);
			}
		}
	}

	private void setToolbar() {
		// The bound toolbar becomes the action bar with a back arrow, so a tap on it reaches
		// onOptionsItemSelected as android.R.id.home.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationIcon(getResources()
				.getDrawable(R.drawable.back_arrow_new));
		getSupportActionBar().setHomeButtonEnabled(true);

		// The tab strip in the shared layout has no role on this screen and is hidden.
		tabanim_tabs.setVisibility(View.GONE);
		setTitle("E-Ticket");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Navigator.myContext = this;
		// Repeats the onCreate check so analytics start is not reported for an activity that is
		// about to finish.
		if(Navigator.isMemoryCleared == null){
			Navigator.startSplash(Navigator.myContext);
			finish();
			return;
		}
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	private void populateData() {
		// The poster loads asynchronously with a placeholder and a cross-fade, while the text
		// fields below are set at once.
		Glide.with(activity)
				.load(data.getMovie_logo())
				.apply(new RequestOptions().placeholder(R.drawable.poster_place))
				.transition(DrawableTransitionOptions.withCrossFade())
				.into(imageMDT);

		nameMDT.setText(data.getMovie_name());
		castMDT.setText(data.getTheater_name());

		timeMDT.setText(data.getMovie_show_time());
		dateMDT.setVisibility(View.GONE);

		if(data != null){
			// Fills the separate day, month and year views; dateMDT, hidden just above, is not
			// used for the date.
			populateDate(data.getMovie_show_date());

		}
		//tvCinemaScreen
		if(data != null && data.getTheater_screen() != null && !data.getTheater_screen().equals("")){
			tvCinemaScreen.setText(data.getTheater_screen());
			tvCinemaScreen.setVisibility(View.VISIBLE);

		} else {
			tvCinemaScreen.setText("");
			tvCinemaScreen.setVisibility(View.GONE);

		}

		//tvBookingID
		if(data != null && data.getReservation_id() != null && !data.getReservation_id().equals("")){
			tvBookingID.setText(data.getReservation_id());

		}

		//tvTicketQuantity
		if(data != null && data.getTicket_quantity() != null && !data.getTicket_quantity().equals("")){
			// The quantity must be integer text here; for example "3" shows "3 Tickets", while "1"
			// or "0" shows the singular form.
			if(Integer.valueOf(data.getTicket_quantity()) > 1){
				tvTicketQuantity.setText(data.getTicket_quantity() + " Tickets");
			} else {
				tvTicketQuantity.setText(data.getTicket_quantity() + " Ticket");
			}
		}

		//llConvenienceView
		if(data != null && data.getFee() != null && !data.getFee().equals("")){
			// The fee row appears only when the fee parses to more than 0; for example "50" shows
			// "Rs. 50", while "0", an empty string or null hides the row.
			if(Integer.valueOf(data.getFee()) > 0){
				llConvenienceView.setVisibility(View.VISIBLE);
				tvConvenienceFeeAmount.setText("Rs. " + data.getFee());

			} else {
				llConvenienceView.setVisibility(View.GONE);
			}

		} else {
			llConvenienceView.setVisibility(View.GONE);
		}

		//llDiscountLayout

		if(data != null && data.getDiscount() != null && !data.getDiscount().equals("")){
			// Same rule as the fee: a discount of "0" or none hides the row, and "100" shows "Rs.
			// 100".
			if(Integer.valueOf(data.getDiscount()) > 0){
				llDiscountLayout.setVisibility(View.VISIBLE);
				tvDiscountValue.setText("Rs. " + data.getDiscount());


			} else {
				llDiscountLayout.setVisibility(View.GONE);
			}

		} else {
			llDiscountLayout.setVisibility(View.GONE);
		}


		//tvTotalValue
		if(data != null && data.getTotal_paid() != null && !data.getTotal_paid().equals("")){
			tvTotalValue.setText("Rs. " + data.getTotal_paid());

		}


		//ivBookingId (check ticket status)
		if(data != null && data.getStatus() != null){
			// "expired" and "cancelled" share one icon, "unpaid" and "pending" another, and
			// "valid" gets the tick; any other status, or none, makes the icon INVISIBLE, which
			// keeps its layout space, unlike GONE.
			if(data.getStatus().equalsIgnoreCase("expired") || data.getStatus().equalsIgnoreCase("cancelled")){
				ivBookingId.setImageResource(R.drawable.expired_ticket_icon);

			} else if(data.getStatus().equalsIgnoreCase("unpaid") || data.getStatus().equalsIgnoreCase("pending")){
				ivBookingId.setImageResource(R.drawable.pending_ticket_icon);

			} else if(data.getStatus().equalsIgnoreCase("valid")){
				ivBookingId.setImageResource(R.drawable.tick_icon);

			} else {
				ivBookingId.setVisibility(View.INVISIBLE);

			}

		} else {
			ivBookingId.setVisibility(View.INVISIBLE);

		}

		populateTicketsListingData();
		populateFoodCartData();

		// For "fun" tickets the total-cost rows show total_paid without the "Rs. " prefix that
		// tvTotalValue uses. populateData runs on the UI thread from onCreate, so runOnUiThread
		// runs this block at once.
		if (data.getEt_type().equalsIgnoreCase("fun")) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {


					totalCostHeadingLayout.setVisibility(View.VISIBLE);
					totalCostValueLayout.setVisibility(View.VISIBLE);

					totalCostValue.setText(data.getTotal_paid());
				}
			});
		}
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// With "fromOrder" true the flag flips on the first focus change only, because it is never
		// reset.
		if ((intent.getBooleanExtra("fromOrder", false)) && !screenShottaken) {
			screenShottaken = true;
		}

		if (ticketDetailList != null) {
			// Focus arrives after layout, when row heights are known, so Navigator can size the
			// ticket ListView to its rows inside the ScrollView.
			Navigator.setListViewHeightBasedOnChildren(ticketDetailList, 0, scrollView);
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		Navigator.myContext = this;
		if(Navigator.isMemoryCleared == null){
			Navigator.startSplash(Navigator.myContext);
			finish();
			return;
		}
		// The refresh through Navigator.crawlLatestDataIfTimeOver is skipped when the screen was
		// opened from the splash.
		if (!fromSplash) {
			Navigator.crawlLatestDataIfTimeOver(MovieDetailsTicketActivity.this);
		}
	}

	private void addEvents() {

		//lvTicket
		lvTicket.setVisibility(View.GONE);
		llTicketView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(lvTicket.getVisibility() == View.VISIBLE){
					lvTicket.setVisibility(View.GONE);
					ivTicketArrow.setVisibility(View.VISIBLE);
					ivTicketArrow.setRotation(0);

				} else {
					lvTicket.setVisibility(View.VISIBLE);
					ivTicketArrow.setVisibility(View.VISIBLE);
					ivTicketArrow.setRotation(180);
				}
			}
		});

		//lvFoodCart
		lvFoodCart.setVisibility(View.GONE);
		rlFoodContainerParent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(lvFoodCart.getVisibility() == View.VISIBLE){
					lvFoodCart.setVisibility(View.GONE);
					ivArrowFoodView.setVisibility(View.VISIBLE);
					ivArrowFoodView.setRotation(0);

				} else {
					lvFoodCart.setVisibility(View.VISIBLE);
					ivArrowFoodView.setVisibility(View.VISIBLE);
					ivArrowFoodView.setRotation(180);
				}

			}
		});

		// This runs after intialization and overrides the visibility it set for
		// llBottomButtonView: the bottom bar stays visible only for a "bus" ticket whose
		// can_cancel_ticket is "Y", and there the done button is hidden and movieDetails acts as
		// the cancel button.
		if(data.getEt_type().equalsIgnoreCase("bus") && data.getCan_cancel_ticket().equalsIgnoreCase("Y")){

			llBottomButtonView.setVisibility(View.VISIBLE);
			doneMDT.setVisibility(View.GONE);
			movieDetails.setVisibility(View.VISIBLE);
		} else{
			llBottomButtonView.setVisibility(View.GONE);
		}

		doneMDT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		movieDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Uses the same test as above, so the button either opens the cancel dialog or
				// opens MovieTrailerDetailsActivity with navigation "ticket_screen" plus the
				// ticket's type and movie_id.
				if (data.getEt_type().equalsIgnoreCase("bus") && data.getCan_cancel_ticket().equalsIgnoreCase("Y")) {
					showCancelTicketDialog();

				} else {
					Intent intent = new Intent(activity, MovieTrailerDetailsActivity.class);
					intent.putExtra("navigation", "ticket_screen");
					intent.putExtra("type", data.getEt_type());
					intent.putExtra("movie_id", data.getMovie_id());

					activity.startActivity(intent);
				}
			}

		});

		// The QR code is built here because it needs qrCodeImageMDT bound and data set.
		generateQrCode();
	}

	public void showCancelTicketDialog() {
		// Confirmation text comes from the ticket's cancel_confirmation_msg; a touch outside does
		// not close the dialog, so one of its two buttons must be pressed.
		customCancelDialog = new Dialog(this);
		customCancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		customCancelDialog.setContentView(R.layout.custom_dialog_message_material);
		customCancelDialog.setCanceledOnTouchOutside(false);


		customCancelDialog.getWindow().getAttributes().y = 10;
		TextView txtHeading = (TextView) customCancelDialog.findViewById(R.id.customDialog_titleText);
		txtHeading.setText("Cancel Ticket");

		TextView tvcConfirmMsg = (TextView) customCancelDialog.findViewById(R.id.movie_name);
		tvcConfirmMsg.setText(data.getCancel_confirmation_msg());

		Button btnDiscard = (Button) customCancelDialog.findViewById(R.id.customDialog_okBtn);

		btnDiscard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The request starts before the dismiss, and the progress view shown by
				// callService covers the wait, since the dialog closes at once.
				callService();

				customCancelDialog.dismiss();
			}
		});

		Button btnCancel = (Button) customCancelDialog.findViewById(R.id.customDialog_cancel);
		btnCancel.setVisibility(View.VISIBLE);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				customCancelDialog.dismiss();
			}
		});
		customCancelDialog.show();

	}

	private void callService() {

		// Without a network only a toast appears and no request is made.
		if (Navigator.isNetworkConnected(this.getActivity())) {

			showCustomProgressCancelable(this, false, false);

			ArrayList<NameValuePair> getParams = new ArrayList<>();

			JSONObject postParams = new JSONObject();

			// The reservation id goes as a query parameter, while the JSON body stays empty.
			getParams.add(new BasicNameValuePair("reservationId", data.getReservation_id()));

			final String urlString = getResources().getString(R.string.rest_cancelTickets);
			try {
				Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
				params.method = "POST";
				params.function = urlString;
				params.getParams = getParams;
				params.postParams = postParams;

				// The URL is recorded both on Navigator and on the loader before execute, and the
				// loader's delegate is this activity, which receives the response.
				Navigator.apiCalled = urlString;

				MyAsyncTaskNew loader = new MyAsyncTaskNew();
				loader.setDelegate(this);
				loader.apiCalled = urlString;

				//Asynchronous
				loader.execute(params);
			} catch (Exception ex) {
			}
		} else {
			hideProgressBar();
			Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void processSucess(String jsonInString, String msg, int code, String postParams, String x) {

		// The progress view is hidden first, so it also goes away when getActivity is null and the
		// method returns early.
		hideProgressBar();
		if (getActivity() == null)
			return;
		// Only a callback code of 11 can succeed, and then the body's own code must also be "11";
		// every other case just shows msg in a toast and leaves the ticket unchanged.
		switch (code) {
			case 11: {
				BaseResponse baseResponse = new Gson().fromJson(jsonInString, BaseResponse.class);

				// if response contain code = 11 that its success else other errors

				if (baseResponse != null && baseResponse.getCode().equalsIgnoreCase("11")) {

					if (baseResponse != null && baseResponse.getWalletBalance() != null && !baseResponse.getWalletBalance().equals("")) {
						// A non-empty wallet balance from the response is saved under "balance",
						// and commit writes it synchronously before the UI continues.
						Navigator.userInfoPrefs.edit().putString("balance", baseResponse.getWalletBalance()).commit();
					}
					// The local copy is changed before it is saved, so both the stored row and the
					// result sent back show a cancelled ticket that cannot be cancelled again.
					data.setCan_cancel_ticket("N");
					data.setStatus("cancelled");

					createOrUpdate(data);

					Intent intent = new Intent();
					intent.putExtra("pos", position);
					intent.putExtra("data", data);
					// The result is set here, and showDialogMessage sets the same extras again on
					// OK when position is 0 or more, then finishes the activity.
					setResult(RESULT_OK, intent);

					showDialogMessage("", baseResponse.getMsg(), false, true);

				} else {
					Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
				}
			}
			break;

			default: {
				Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	private void createOrUpdate(MyTicketsData item) {

		try {
			// Writes the ticket first and then each payment-history row through its own DAO;
			// getPayment_history must be non-null, and an SQLException skips the writes after it
			// and is only printed.
			getHelper().getMyTicketsDataDAO().createOrUpdate(item);

			for (int i = 0; i < item.getPayment_history().size(); i++) {
				getHelper().getTicketPaymentHistoryDAO().createOrUpdate(item.getPayment_history().get(i));
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void processFailure(String jsonInString, String methodName, String loginType, String msg, int apiCode) {

		// A failed call hides the progress view and shows msg, and the ticket state stays as it
		// was.
		hideProgressBar();

		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	private void showDialogMessage(String titleOfDialog, String message,
								  boolean cancelable, final boolean finishActivity) {

		// Reuses the message layout with its cancel button hidden; when cancelable is false, OK is
		// the only way to close it. titleOfDialog must be non-null, and an empty title hides the
		// title view.
		dialogMessage = new Dialog(this, R.style.MyDialogTheme);
		dialogMessage.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogMessage.setContentView(R.layout.custom_dialog_message_material);

		if (!cancelable) {
			dialogMessage.setCanceledOnTouchOutside(false);
			dialogMessage.setCancelable(false);
		}

		dialogMessage.getWindow().getAttributes().y = 10;

		TextView titleText = (TextView) dialogMessage.findViewById(R.id.customDialog_titleText);
		if (titleOfDialog.equalsIgnoreCase("")) {
			titleText.setVisibility(View.GONE);
		} else {
			titleText.setText(titleOfDialog);
		}

		Button btnDiscard = (Button) dialogMessage.findViewById(R.id.customDialog_okBtn);

		Button btnCancel = (Button) dialogMessage.findViewById(R.id.customDialog_cancel);
		btnCancel.setVisibility(View.GONE);

		TextView tvCountryName = (TextView) dialogMessage.findViewById(R.id.movie_name);

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialogMessage.dismiss();
			}
		});

		tvCountryName.setText(message);
		btnDiscard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogMessage.dismiss();

				if (finishActivity) {

					// The result is set only when a list position was passed in, and the activity
					// finishes either way.
					if (position >= 0) {
						Intent intent = new Intent();
						intent.putExtra("pos", position);
						intent.putExtra("data", data);
						setResult(RESULT_OK, intent);
					}

					finish();
				}

			}
		});

		dialogMessage.show();
	}

	// it returns the bitmap of specified height and width passed in this
	// function
	public Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
		// The bitmap uses four bytes per pixel, so a 1080 by 3000 capture takes 12,960,000 bytes;
		// a view without a background is drawn over white so the saved JPEG has no transparent
		// areas.
		Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		Drawable bgDrawable = view.getBackground();
		if (bgDrawable != null)
			bgDrawable.draw(canvas);
		else
			canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		return returnedBitmap;
	}

	public void takescreenshot(int mainLayout, int scrollViewName) {

		final View ticketDetail = activity.findViewById(mainLayout);
		ticketDetail.setDrawingCacheEnabled(true);

		ScrollView scrollViewTicketDetail = (ScrollView) activity
				.findViewById(scrollViewName);

		// The size comes from the ScrollView's first child, so the capture covers the whole
		// scrolling content, not only the visible part.
		Bitmap bitmapScreenShot = getBitmapFromView(ticketDetail, scrollViewTicketDetail
				.getChildAt(0).getMeasuredHeight(), scrollViewTicketDetail
				.getChildAt(0).getMeasuredWidth());

		String easyTicketFolderPath = makeEasyTicketFolderAndRetrunPath();
		// The name is "et_" plus the show date, an underscore, the show time and ".jpg", so two
		// captures of the same show share one file and the later one overwrites it.
		String fileName = "et_" + this.data.getMovie_show_date() + "_"
				+ this.data.getMovie_show_time() + ".jpg";

		File imageFile = new File(easyTicketFolderPath, fileName);

		FileOutputStream fOut;
		try {
			fOut = new FileOutputStream(imageFile);
			bitmapScreenShot.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
			fOut.close();

			// Besides the file, the bitmap is also inserted into the media store, and the toast
			// reports the folder path, not the file name.
			MediaStore.Images.Media.insertImage(getContentResolver(),
					bitmapScreenShot, "JalnoNix", "jalnonix");
			Toast.makeText(this, "Your e-Ticket has been saved at: " + easyTicketFolderPath, Toast.LENGTH_SHORT)
					.show();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	// this function create folder and send back to save screenshots of
	// MovieDetailTicketActivity
	private String makeEasyTicketFolderAndRetrunPath() {
		File sdCardDir = Environment.getExternalStorageDirectory();
		String sdCardPath = sdCardDir.toString();
		File dir = new File(sdCardPath + "/JalnoNix");
		boolean isDirectoryCreated = true;
		// An existing folder counts as success; only a failed mkdir makes the method fall back to
		// the storage root itself.
		if (!dir.exists()) {
			isDirectoryCreated = dir.mkdir();
		}

		if (isDirectoryCreated) {
			return sdCardPath + "/JalnoNix";
		} else {
			return sdCardPath;
		}
	}

	private void intialization() {
		cnicContainer = (RelativeLayout) findViewById(R.id.cnicContainer);
		nameContainer = (RelativeLayout) findViewById(R.id.nameContainer);
		cnic = (TextView) findViewById(R.id.cnic);
		name = (TextView) findViewById(R.id.name);

		screenHeading = (TextView) findViewById(R.id.screen_heading);

		totalCostHeadingLayout = (RelativeLayout) findViewById(R.id.totalCostHeadingLayout);
		totalCostValueLayout = (RelativeLayout) findViewById(R.id.totalCostValueLayout);
		totalCostValue = (TextView) findViewById(R.id.totalCostValue);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);

		// Besides binding views, this reads the intent extras and may show a dialog before the
		// views below are bound; those dialogs use their own views and read only data, which is
		// set just below.
		intent = getIntent();
		activity = this;
		yourSeatLayout = (LinearLayout) findViewById(R.id.yourSeatsLayout);
		// data must be present in the intent, because the code below and the later setup steps
		// dereference it without a check.
		data = intent.getParcelableExtra("movie_data");
		if (intent.hasExtra("fromSplash")) {
			fromSplash = intent.getBooleanExtra("fromSplash", false);
		}
		if (intent.hasExtra("isDownloadSimSim")) {
			isDownloadSimSim = intent.getExtras().getString("isDownloadSimSim", "N");
		}

		if (intent.hasExtra("message")) {
			message = intent.getExtras().getString("message", "");
		}

		// A pending full-screen promotion wins over the "message" extra, so at most one of the two
		// dialogs opens here.
		if (Navigator.fullScreenPromotionOBJ != null) {
			showReferralContactsDialog();
		} else if (!message.equalsIgnoreCase("")) {
			showDialogMaterial();
		}

		if (intent.hasExtra("pos")) {
			position = intent.getIntExtra("pos", 0);
		}

		ticketDetailList = (ListView) findViewById(R.id.ticketDetailList);

		screenHeadingLayout = (RelativeLayout) findViewById(R.id.screenHeadingLayout);
		screenTextLayout = (RelativeLayout) findViewById(R.id.screenTextLayout);

		imageMDT = (ImageView) findViewById(R.id.movie_grid_item_view)
				.findViewById(R.id.movieImage);
		nameMDT = (TextView) findViewById(R.id.nameMovieDetailsTicket);
		castMDT = (TextView) findViewById(R.id.castMovieDetailsTicket);
		timeMDT = (TextView) findViewById(R.id.timeMovieDetailsTicket);
		movieDetails = (Button) findViewById(R.id.movieDetails);
		dateMDT = (TextView) findViewById(R.id.dateMovieDetailsTicket);
		yourSeatHolder = (LinearLayout) findViewById(R.id.yourSeatHolder);
		reservationId = (TextView) findViewById(R.id.reaservationId);
		ticketsQuantity = (TextView) findViewById(R.id.ticketsQuantity);
		qrCodeImageMDT = (ImageView) findViewById(R.id.qrCodeMovieDetailTicket);
		doneMDT = (Button) findViewById(R.id.doneMovieDetailsTicket);
		screenName = (TextView) findViewById(R.id.screenName);
		scrollView = (ScrollView) findViewById(R.id.scrollView);


		tvTicketDay = (TextView) findViewById(R.id.tv_day);
		tvTicketMonth = (TextView) findViewById(R.id.tv_month);
		tvTicketYear = (TextView) findViewById(R.id.tv_year);
		tvCinemaScreen = (TextView) findViewById(R.id.tv_cinema_screen);
		tvTicketQuantity = (TextView) findViewById(R.id.tvTicketQuantity);
		tvBookingID = (TextView) findViewById(R.id.tv_booking_id);
		ivBookingId = (ImageView) findViewById(R.id.iv_booking_id_tick);
		llTicketView = (LinearLayout) findViewById(R.id.ll_ticket_view);
		rlTicketParent = (RelativeLayout) findViewById(R.id.rl_ticket_parent);
		tvTicketAmount = (TextView) findViewById(R.id.tv_ticket_amount);
		tvTicketValue = (TextView) findViewById(R.id.tv_ticket_value);
		ivTicketArrow = (ImageView) findViewById(R.id.iv_ticket_arrow);
		lvTicket = (RecyclerView) findViewById(R.id.lv_ticket);
		rlFoodContainerParent = (RelativeLayout) findViewById(R.id.rl_food_container_parent);
		food_amount_layout = (LinearLayout) findViewById(R.id.food_amount_layout);
		food_amount = (TextView) findViewById(R.id.food_amount);
		food_amount_value = (TextView) findViewById(R.id.food_amount_value);
		lvFoodCart = (RecyclerView) findViewById(R.id.lv_food_cart);
		ivArrowFoodView = (ImageView) findViewById(R.id.iv_arrow);
		llConvenienceView = (LinearLayout) findViewById(R.id.ll_convenience_fee_view);
		tvConvenienceFee = (TextView) findViewById(R.id.tv_convenience_fee);
		tvConvenienceFeeAmount = (TextView) findViewById(R.id.tv_convenience_fee_amount);
		llDiscountLayout = (LinearLayout) findViewById(R.id.ll_discount_layout);
		tvDiscount = (TextView) findViewById(R.id.tv_discount);
		tvDiscountValue = (TextView) findViewById(R.id.tv_discount_value);
		llTotalAmountLayout = (LinearLayout) findViewById(R.id.ll_total_amount_layout);
		tvTotalAmount = (TextView) findViewById(R.id.tv_total_amount);
		tvTotalValue = (TextView) findViewById(R.id.tv_total_amount_value);
		llBottomButtonView = (LinearLayout) findViewById(R.id.ll_bottom_button_view);
		rlEventoLayout = (RelativeLayout)findViewById(R.id.coverImgLayout);
		ivEventoCoverImage = (ImageView) findViewById(R.id.coverImg);
		rlInstallNow = (RelativeLayout)findViewById(R.id.headingLayout);

		llBottomButtonView = (LinearLayout) findViewById(R.id.ll_bottom_button_view);
		llBottomButtonView = (LinearLayout) findViewById(R.id.ll_bottom_button_view);

		txtInstallNow = (TextView)findViewById(R.id.heading);

		imageLoader = new ImageLoader(this);
		// drawSeats relies on data and yourSeatLayout, both set above, and on yourSeatHolder.
		drawSeats();
		if (fromSplash) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					movieDetails.setVisibility(View.GONE);
				}
			});
		}

		// The button label follows et_type; any type not matched here gets "Movie Details". For
		// "bus" the button shows only when the ticket can be cancelled.
		if (data.getEt_type().equalsIgnoreCase("fun")) {
			movieDetails.setText("Entertainment Details");
		} else if (data.getEt_type().equalsIgnoreCase("event")) {
			movieDetails.setText("Event Details");
		} else if (data.getEt_type().equalsIgnoreCase("bus")) {

			if (data.getCan_cancel_ticket().equalsIgnoreCase("Y")) {
				movieDetails.setText(getString(R.string.cancel_ticket));
				llBottomButtonView.setVisibility(View.VISIBLE);
				movieDetails.setVisibility(View.VISIBLE);
			} else {
				llBottomButtonView.setVisibility(View.GONE);
				movieDetails.setVisibility(View.GONE);
			}

		} else {
			movieDetails.setText("Movie Details");
		}

		// customer_name and customer_cnic must be non-null; an empty value hides its row.
		if (data.getCustomer_name().equalsIgnoreCase("")) {
			nameContainer.setVisibility(View.GONE);
		} else {
			name.setText(data.getCustomer_name());
			nameContainer.setVisibility(View.VISIBLE);
		}
		if (data.getCustomer_cnic().equalsIgnoreCase("")) {
			cnicContainer.setVisibility(View.GONE);
		} else {
			cnicContainer.setVisibility(View.VISIBLE);
			cnic.setText(data.getCustomer_cnic());
		}
	}

	private void showDialogMaterial() {
		dialogMessage = new Dialog(this, R.style.MyDialogTheme);
		dialogMessage.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogMessage.setContentView(R.layout.custom_dialog_message_material);
		dialogMessage.setCanceledOnTouchOutside(false);
		// The dialog cannot be dismissed by touching outside or by back, so one of its buttons
		// must be pressed.
		dialogMessage.setCancelable(false);

		// change in dialog up
		dialogMessage.getWindow().getAttributes().y = 10;


		TextView titleText = (TextView) dialogMessage.findViewById(R.id.customDialog_titleText);
		titleText.setVisibility(View.GONE);

		Button btnDiscard = (Button) dialogMessage.findViewById(R.id.customDialog_okBtn);

		Button btnCancel = (Button) dialogMessage.findViewById(R.id.customDialog_cancel);
		btnCancel.setVisibility(View.VISIBLE);
		TextView tvCountryName = (TextView) dialogMessage.findViewById(R.id.movie_name);

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialogMessage.dismiss();

			}
		});

		tvCountryName.setText(message);

		// set Share button if needed
		if (!data.getShare_url().equalsIgnoreCase("")) {
			btnCancel.setText("SKIP");
			btnDiscard.setVisibility(View.VISIBLE);
		} else {
			btnDiscard.setVisibility(View.GONE);
			btnCancel.setText("OK");
		}
		btnDiscard.setText("SHARE");

		btnDiscard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Sharing starts before the dialog closes, and proceedFacebookShare chooses the
				// text by ticket count.
				proceedFacebookShare();
				dialogMessage.dismiss();
			}
		});

		dialogMessage.show();
	}

	private void showReferralContactsDialog() {
		fullScreenPromotion = Navigator.fullScreenPromotionOBJ;
		// A local dialog is used here, separate from the dialogMessage field, so it does not
		// interfere with the message dialogs.
		final Dialog dialogMessage = new Dialog(this, R.style.MyDialogTheme);
		dialogMessage.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogMessage.setContentView(R.layout.full_screen_promo_activity);
		dialogMessage.setCanceledOnTouchOutside(false);
		dialogMessage.setCancelable(false);

		WindowManager.LayoutParams layoutParams = dialogMessage.getWindow().getAttributes();
		// 290 by 400 dp become pixels through the display density; at density 2.0 this is 580 by
		// 800 pixels.
		layoutParams.width = Integer.valueOf((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 290, this.getResources().getDisplayMetrics()));
		layoutParams.height = Integer.valueOf((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, this.getResources().getDisplayMetrics()));
		dialogMessage.getWindow().setAttributes(layoutParams);


		ImageView ivCoupleBackgroundImage = (ImageView) dialogMessage.findViewById(R.id.iv_careem_par_rozee);
		TextView message = (TextView) dialogMessage.findViewById(R.id.tv_message);
		Button btncancel = (Button) dialogMessage.findViewById(R.id.btn_ok);
		Button btnSkip = (Button) dialogMessage.findViewById(R.id.btn_cancel);
		Button btnClose = (Button) dialogMessage.findViewById(R.id.btn_close);

		if (fullScreenPromotion != null) {
			Glide.with(this)
					.load(fullScreenPromotion.getImage())
					.apply(new RequestOptions().placeholder(R.drawable.promotion_placeholder))
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(ivCoupleBackgroundImage);

			if (fullScreenPromotion.getMessage() != null && !fullScreenPromotion.getMessage().equals("")) {
				message.setText(fullScreenPromotion.getMessage());
			} else {
				// With no promotion message the dialog returns before show, so nothing appears and
				// Navigator.fullScreenPromotionOBJ stays set.
				dialogMessage.dismiss();
				return;
			}

			// The "Yes" button is shown only when the promotion's action is "referralContacts".
			if (fullScreenPromotion.getAction() != null && fullScreenPromotion.getAction().equalsIgnoreCase("referralContacts")) {

				btncancel.setVisibility(View.VISIBLE);
			} else {
				btncancel.setVisibility(View.GONE);
			}
		}

		btncancel.setText("Yes");

		btnSkip.setText("No");
		btnSkip.setVisibility(View.VISIBLE);

		btnSkip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogMessage.dismiss();
				// Clearing the shared promotion object means the check in intialization no longer
				// finds it on later launches.
				Navigator.fullScreenPromotionOBJ = null;
			}
		});

		btncancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent  = new Intent(MovieDetailsTicketActivity.this, LuckyDrawNumberActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
				dialogMessage.dismiss();
			}
		});

		dialogMessage.show();
	}

	private void proceedFacebookShare() {

		if (data.getTicket_quantity() != null && !data.getTicket_quantity().equalsIgnoreCase("")) {
			// The quantity must be integer text; "0" or "1" picks the singular message, "4" the
			// plural one, and a missing quantity also uses the plural.
			if (Integer.parseInt(data.getTicket_quantity()) <= 1) {

				processFacebookSharing(data.getCover_image(), data.getMovie_name(), data.getShare_url(),
						getResources().getString(R.string.just_bought_ticket));

			} else {
				processFacebookSharing(data.getCover_image(), data.getMovie_name(), data.getShare_url(),
						getResources().getString(R.string.just_bought_tickets));
			}
		} else {

			processFacebookSharing(data.getCover_image(), data.getMovie_name(), data.getShare_url(),
					getResources().getString(R.string.just_bought_tickets));
		}
	}

	private void drawSeats() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				yourSeatHolder.setVisibility(View.VISIBLE);
			}
		});

		LayoutInflater inflater = getLayoutInflater();
		// Old seat cells are removed first, so redrawing does not duplicate them.
		if (yourSeatLayout.getChildCount() > 0) {
			yourSeatLayout.removeAllViews();
		}

		// physical_seats is split on commas, one cell per entry: "A1,A2,A3" gives three cells,
		// while an empty string gives a single blank cell.
		String[] seats = data.getPhysical_seats().split(",");

		for (int i = 0; i < seats.length; i++) {

			LinearLayout cinemaSeat = (LinearLayout) inflater.inflate(
					R.layout.table_cell_with_name_for_ticket_detail_screen,
					yourSeatLayout, false);

			TextView seatNumberTV = (TextView) cinemaSeat
					.findViewById(R.id.castName);
			seatNumberTV.setText(seats[i]);
			yourSeatLayout.addView(cinemaSeat);
		}
	}

	private void generateQrCode() {

		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);

		int width = point.x;
		int height = point.y;
		// The QR code takes three quarters of the shorter screen side; on a 1080 by 1920 screen
		// that is 1080 * 3 / 4 = 810 pixels.
		int smallerDimension = width < height ? width : height;
		smallerDimension = smallerDimension * 3 / 4;

		QrCodeEncoder qrCodeEncoder = null;

		// The encoded text is the reservation id alone; a WriterException leaves the image view
		// empty and is only printed.
		qrCodeEncoder = new QrCodeEncoder(data.getReservation_id(), null,
                "TEXT_TYPE", BarcodeFormat.QR_CODE.toString(),
				smallerDimension);
		Bitmap bitmap;
		try {
			bitmap = qrCodeEncoder.encodeAsBitmap();
			qrCodeImageMDT.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// When opened from the splash no menu is built, and the method still returns true.
		if (!fromSplash) {
			getMenuInflater().inflate(R.menu.main, menu);
			// The "Share" item is added in code only when share_url is non-empty, and
			// onOptionsItemSelected matches it by title, not by id.
			if (!data.getShare_url().equalsIgnoreCase("")) {
				menu.add("Share")
						.setIcon(R.drawable.share).setShowAsAction(5);

			}
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (!fromSplash) {
			// Home finishes the screen; when fromSplash is true neither action runs, but the item
			// still goes to the superclass.
			if (item != null && item.getItemId() == android.R.id.home) {
				finish();
			} else if (item.getTitle().equals("Share")) {


				proceedFacebookShare();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	private void populateEventoPromotionalView() {
		// The promotion block shows only when is_conference is exactly "Y", and it stays visible
		// only when both the promotion image URL and the app URL are non-empty; with only one of
		// them the whole layout is hidden.
		if (this.data.getIs_conference() != null && this.data.getIs_conference().equals("Y")) {

			rlEventoLayout.setVisibility(View.VISIBLE);
			ivEventoCoverImage.setVisibility(View.VISIBLE);

			if (data.getEvento_promotion_url() != null && !data.getEvento_promotion_url().equals("")) {
				Glide.with(this).load(data.getEvento_promotion_url()).into(ivEventoCoverImage);
			} else {
				ivEventoCoverImage.setVisibility(View.GONE);
			}

			if (data.getEvento_app_url() == null || data.getEvento_app_url().equals("")) {
				txtInstallNow.setVisibility(View.GONE);
			}

			if (data.getEvento_app_url() == null ||
					data.getEvento_app_url().equals("") ||
					data.getEvento_promotion_url() == null ||
					data.getEvento_promotion_url().equals("")) {

				rlEventoLayout.setVisibility(View.GONE);
			}

			txtInstallNow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The click re-checks the app URL, so a tap does nothing when it is missing.
					if (data.getEvento_app_url() != null && !data.getEvento_app_url().equals("")) {
						openPlayStoreForEvento(data.getEvento_app_url());
					}
				}
			});
		} else {
			rlEventoLayout.setVisibility(View.GONE);
		}
	}

	private void openPlayStoreForEvento(String app_url) {

		try {
			// Tries the ticket's own app URL first; if no activity can handle it, a store listing
			// for the app opens instead.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app_url)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=pk.evento")));
		}
	}

	@Override
	public void onConnected(Bundle bundle) {

	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	// splits a "day month year" date into the three ticket date fields
	private void populateDate(String movie_show_date){
		// Acts only when the value splits on single spaces into exactly three tokens; anything
		// else, or null, leaves the three date fields as they were.
		if(movie_show_date != null){
			String[] arryDt = movie_show_date.split(" ");
			if(arryDt != null && arryDt.length == 3){
				String day = arryDt[0];
				String month = arryDt[1];
				String year = arryDt[2];

				tvTicketDay.setText(day);
				tvTicketMonth.setText(month);
				tvTicketYear.setText(year);

			}


		}

	}

	private void populateTicketsListingData() {

		// The ticket total is shown whether or not payment rows exist.
		if(data != null && data.getTotal_price() != null && !data.getTotal_price().equals("")){
			tvTicketValue.setText("Rs. " + data.getTotal_price());

		}

		if(data != null && data.getPayment_history() != null && data.getPayment_history().size() > 0){
			// The list is kept GONE even when it has rows; only the llTicketView click from
			// addEvents expands it.
			lvTicket.setVisibility(View.GONE);

			TicketPaymentHistory tmpHeaderObj = new TicketPaymentHistory();
			tmpHeaderObj.setType("header");
			tmpHeaderObj.setTicket_class("Items");
			tmpHeaderObj.setTicket_price("Total");
			tmpHeaderObj.setTicket_quantity("Qty");

			// A header row is inserted at index 0 of a copy of the list returned by
			// getPayment_history. It is typed "header" and carries the column titles Items, Total and Qty.
			ArrayList<TicketPaymentHistory> historyRows = new ArrayList<>(data.getPayment_history());
			historyRows.add(0, tmpHeaderObj);

			ticketDetailItemListAdapter = new TicketDetailItemListAdapter(this, historyRows);
			// Called from onCreate on the UI thread, so this runs at once; auto-measure and
			// disabled nested scrolling let the list size itself inside the outer ScrollView.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					lvTicket.setAdapter(ticketDetailItemListAdapter);
					ticketDetailItemListAdapter.notifyDataSetChanged();
					mLayoutManager = new LinearLayoutManager(MovieDetailsTicketActivity.this, LinearLayoutManager.VERTICAL, false);
					lvTicket.setLayoutManager(mLayoutManager);
					lvTicket.setNestedScrollingEnabled(false);
					lvTicket.setHasFixedSize(false);
					mLayoutManager.setAutoMeasureEnabled(true);
				}
			});
		} else {

			lvTicket.setVisibility(View.GONE);
		}
	}

	private void populateFoodCartData() {
		// The food amount gets the "Rs. " prefix only when present; otherwise the text is cleared.
		if(data != null && data.getFoodCartNew() != null && data.getFoodCartNew().getAmount() != null && !data.getFoodCartNew().getAmount().equals("")){
			food_amount_value.setText("Rs. " + data.getFoodCartNew().getAmount());
		} else {
			food_amount_value.setText("");

		}

		if(data != null && data.getFoodCartNew() != null && data.getFoodCartNew().getFoodCartItems() != null) {
			// Replaces the empty default list only when the ticket carries food items; otherwise
			// the empty list hides the section below.
			foodCartItemNewListView = data.getFoodCartNew().getFoodCartItems();
		}

		if(foodCartItemNewListView != null && foodCartItemNewListView.size() > 0){
			rlFoodContainerParent.setVisibility(View.VISIBLE);

			FoodCartItemNew fcin = new FoodCartItemNew();
			fcin.setType("header");
			fcin.setName("Items");
			fcin.setPrice("Price");
			fcin.setQuantity("Qty");
			// The header row goes in at index 0 of the list from getFoodCartItems; unlike the
			// ticket rows, this code makes no copy first.
			foodCartItemNewListView.add(0, fcin);

			foodItemInCartListAdapter = new FoodItemInCartListAdapter(this, foodCartItemNewListView, false);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					lvFoodCart.setAdapter(foodItemInCartListAdapter);
					foodItemInCartListAdapter.notifyDataSetChanged();
					// This overwrites the mLayoutManager field used for the ticket list; each
					// RecyclerView keeps the manager it was given, so the field ends up holding
					// the food list's manager.
					mLayoutManager = new LinearLayoutManager(MovieDetailsTicketActivity.this, LinearLayoutManager.VERTICAL, false);
					lvFoodCart.setLayoutManager(mLayoutManager);
					lvFoodCart.setNestedScrollingEnabled(false);
					lvFoodCart.setHasFixedSize(false);
					mLayoutManager.setAutoMeasureEnabled(true);
				}
			});

		} else {
			rlFoodContainerParent.setVisibility(View.GONE);

		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
