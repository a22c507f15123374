/*
 * Runs a screen that collects an amount and a mobile account number, checks them when Proceed is
 * tapped, and posts them as a JSON body through RestClient on a background task. Request and
 * result pass through static fields on Navigator: callService clears Navigator.requestResponse
 * before each call, and onPostExecute reads that object and Navigator.response.error to decide
 * between success and error. A result code of 11 for the add-balance function shows the server
 * message and closes the screen. Any other result shows the server message, or a generic
 * unreachable text when that message is empty. With no network, an error panel is shown, and its
 * action button calls callService again.
 */
package pk.jalnonix;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.getBanksData.GetBanksData;
import com.google.android.material.tabs.TabLayout;
import com.models.AddBalanceEPWallet.AddBalanceEPWallet;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.model.Keenu.KeenuPaymentResponse;

public class QuickAddEasypayActivity extends BaseActivity {
	/**
	 * Rebuilt on every callService call, so a retry always sends the text currently in the two
	 * fields.
	 */
	private JSONObject postParams;

	TabLayout tabanim_tabs;
	private LinearLayout enterDetailLayout;
	private Spinner spinnerBanks;
	private List<String> banksName;
	private Button proceed;
	private TextView noTicketsFound;
	EditText amount,mobile;
	private View errorscreen;
	private QuickAddEasypayActivity context;
	private TextView heading, subHeading, action;
	ImageView illustration;
	private LinearLayout mainLayout;
	private ArrayAdapter<String> adapter_state;
	private AddBalanceEPWallet addBalanceEPWallet;
	private GetBanksData getBanksResponse;
	private KeenuPaymentResponse keenuPaymentResponse;
	private Toolbar toolbar;
	/**
	 * Codes for showErrorScreen, which only acts on NODATA and RETRY; any other value leaves the
	 * views unchanged.
	 */
	private static final int ERROR_STATE_NODATA = 0;
	private static final int ERROR_STATE_DONTKNOW = 1;
	private static final int ERROR_STATE_RETRY = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_add_easypay);
		// intialization must run first, because addEvents and setToolbar use the views it looks
		// up, and they would be null otherwise.
		intialization();
		addEvents();
		setToolbar();
	}


	private void callService() {
		if (Navigator.isNetworkConnected(this)) {
			Navigator.showCustomProgressCancelable(context, "", false);
			errorscreen.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
			// Clears the shared result so that onPostExecute reads only this request's message and
			// code, not one left over from an earlier call.
			Navigator.requestResponse.clear();
			// The query list is sent empty; both values travel in the JSON body.
			ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			postParams = new JSONObject();
			try {
				postParams.put("amount",amount.getText().toString());
				postParams.put("mobileAccountNumber",mobile.getText().toString());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
			params.method = "POST";
			params.function = getResources().getString(R.string.rest_addBalanceEP_MA);
			params.getParams = nameValuePair;
			params.postParams = postParams;


			// The task is built with cancelable=false and finishActivity=false, so onCancelled
			// does nothing and a failed request leaves the screen open for another try.
			Navigator.asyncResponse = new restWebService(false, false)
					.execute(params);
		} else {
			showErrorScreen(ERROR_STATE_RETRY);
		}
	}

	/**
	 * The parameter takes any state code, not only NODATA.
	 */
	protected void showErrorScreen(int error_state_nodata) {
		if (error_state_nodata == ERROR_STATE_NODATA) {
			illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.illustration_events));
			errorscreen.setVisibility(View.VISIBLE);
			heading.setText("Oops!");
			subHeading.setText(getResources().getString(R.string.something_wrong));
			mainLayout.setVisibility(View.INVISIBLE);
			action.setVisibility(View.GONE);
		} else if (error_state_nodata == ERROR_STATE_RETRY) {
			illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.illustration_events));
			errorscreen.setVisibility(View.VISIBLE);
			heading.setText(getResources().getString(R.string.oops));
			subHeading.setText(getResources().getString(R.string.network_error));
			mainLayout.setVisibility(View.INVISIBLE);
			action.setText(getResources().getString(R.string.no_internet_retry_button));
			// Only the retry state wires the action button to callService; the no-data state hides
			// that button instead.
			callActionButonClicked(ERROR_STATE_RETRY);
		}
	}

	private void intialization() {

		banksName = new ArrayList<String>();
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
		enterDetailLayout = (LinearLayout) findViewById(R.id.enterDetailLayout);
		proceed = (Button) findViewById(R.id.proceed);
		noTicketsFound = (TextView) findViewById(R.id.noTicketsFound);
		amount = (EditText) findViewById(R.id.amount);
		mobile = (EditText) findViewById(R.id.mobile_no);
		errorscreen = findViewById(R.id.errorscreen);
		heading = (TextView) errorscreen
				.findViewById(R.id.heading);
		illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
		subHeading = (TextView) errorscreen
				.findViewById(R.id.subHeading);
		action = (TextView) errorscreen.findViewById(R.id.actionBtn);
		context = this;
		mainLayout = (LinearLayout) findViewById(R.id.mainLayout);

	}

	private void setToolbar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
		getSupportActionBar().setHomeButtonEnabled(true);
		tabanim_tabs.setVisibility(View.GONE);
		setTitle("EasyPay Wallet");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// onOptionsItemSelected finds this item by its title, so the "GoHome" string must match in
		// both places.
		menu.add("GoHome").setIcon(R.drawable.et_home)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up finishes this screen. GoHome uses CLEAR_TOP, so an existing MainActivityMaterial in
		// the task is brought forward and the activities above it are closed. Every item still
		// reaches super.
		if (item != null && item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getTitle().equals("GoHome")) {
			Intent intentGoBooking = new Intent(this, MainActivityMaterial.class);
			intentGoBooking.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentGoBooking);
		}
		return super.onOptionsItemSelected(item);
	}





	private void callActionButonClicked(int error_state_retry) {
		if (error_state_retry == ERROR_STATE_RETRY) {
			action.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					callService();
				}
			});
		}
	}

	private void addEvents() {

		proceed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checks run in order: empty, not numeric, below 1, then phone; the first
				// failure shows a toast and stops. For example, "0.5" that passes isNumeric parses
				// to 0.5 < 1 and is rejected at the third check.
				if (amount.getText().toString().trim().equals("")) {
					Toast.makeText(context,
							"Please enter an amount (must be greater than Rs. 0)", Toast.LENGTH_SHORT).show();
				} else if(!Navigator.isNumeric(amount.getText().toString())){
					Toast.makeText(getApplicationContext(),
							"Please enter a valid amount", Toast.LENGTH_SHORT).show();
				}else if (Float.parseFloat(amount.getText().toString().trim()) < 1) {
					Toast.makeText(context,
							"Please enter an amount (must be greater than Rs. 0)", Toast.LENGTH_SHORT).show();
				}else if(mobile.getText().toString().length()<11 || !Navigator.isValidPhone(mobile.getText().toString())) {
					Toast.makeText(context,
							"Please enter a valid phone number", Toast.LENGTH_SHORT).show();
				}else
				{
					callService();
				}

			}
		});

	}

	/**
	 * Runs one RestClient request off the UI thread and handles its outcome on the UI thread.
	 */
	protected class restWebService extends
	AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
		private boolean cancelable = false;
		private boolean finishActivity = false;
		public ProgressDialog aSyncProgress;
		public RequestResponse tempResponse;
		private int type;

		public restWebService(boolean cancelable, boolean finishActivity) {
			this.cancelable = cancelable;
			this.finishActivity = finishActivity;
		}


		@Override
		protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params)
				throws NullPointerException {
			try {
				// This fallback, with code 0, is returned if Execute throws. The shared error flag
				// is set to true beforehand, so a thrown exception leaves it marking an error.
				tempResponse = new RequestResponse(context);
				tempResponse.responseCode = 0;
				Navigator.response.error = true;
				return new RestClient().Execute(params[0].method,
						params[0].function, params[0].getParams,
						params[0].postParams);
			} catch (Exception ex) {
				return tempResponse;
			}

		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			if (cancelable) {
				// Keeps dismissing until the shared dialog reports that it is no longer showing.
				while (Navigator.customProgressDialog.isShowing()) {
					Navigator.customProgressDialog.dismiss();
				}
				// Shuts down the shared HTTP client, then closes the screen only if the task was
				// built with finishActivity.
				Navigator.shutdownHttpClient(Navigator.httpClient);
				if (finishActivity)
					context.finish();
			}

		}

		@Override
		protected void onPostExecute(final RequestResponse rssResponse) {
			// Stays true unless the success branch below runs, which selects the error toast path.
			boolean showerror = true;
			Navigator.hideProgressBar();


			// Response code 11 marks a successful add-balance request
			if(!Navigator.response.error && Navigator.requestResponse.responseCode.intValue() == 11 && rssResponse.responseType
					.equals(getResources().getString(R.string.rest_addBalanceEP_MA))){
				if (rssResponse != null) {

					Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_LONG)
							.show();

					showerror = false;
					QuickAddEasypayActivity.this.finish();

				}
			}

			if (showerror) {
				// Prefers the server's own message; a null or empty message falls back to the
				// generic server_unreachable text.
				if (Navigator.requestResponse.message != null
						&& !Navigator.requestResponse.message.equals("")) {

					Toast.makeText(context, Navigator.requestResponse.message,
							Toast.LENGTH_SHORT).show();
				} else {

					Toast.makeText(context,
							getResources().getString(R.string.server_unreachable),
							Toast.LENGTH_SHORT).show();
				}

				// Requests from callService pass false here, so on error the screen stays open
				// with its inputs intact.
				if (finishActivity) {
					QuickAddEasypayActivity.this.finish();
				}
			}
			super.onPostExecute(rssResponse);
		}
	}

	private void  prepareWebViewAndPopulate() {


	}

}
