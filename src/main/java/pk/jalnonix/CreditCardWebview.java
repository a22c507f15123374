/*
 * Shows a payment page in a WebView and returns the outcome to the activity that started it.
 * Intent extras read in intialization choose the path: the bank flag loads
 * Navigator.onlineBankingUrl directly, while the FormData type parses the result JSON into a
 * target URL and parameters and auto-posts them as an HTML form through a javascript: URL. The
 * processing flag blocks back and home from a WebView-initiated navigation until the next page
 * finishes. Exits report through setResult, using RESULT_OK (with orderID for merchant flows) or
 * FINISH_SESSION when the session dialog is confirmed. The unhold service reply clears shared seat
 * and session state in Navigator and SessionTime.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;
import com.handlers.JavaScriptHandler;
import com.models.ccPayment.CCPayment;
import com.prisavex.SessionTime;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

public class CreditCardWebview extends BaseActivity implements MyAsyncResponseNew,View.OnTouchListener,Handler.Callback,GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener{
	
	private static final String FORMAT = "%02d:%02d";
	private CreditCardWebview context;
	private String  url;
	CreditCardWebview mActivity;
	/**
	 * Message codes for handler: a touch queues CLICK_ON_WEBVIEW after a delay, and CLICK_ON_URL
	 * cancels that pending message.
	 */
	private static final int CLICK_ON_WEBVIEW = 1;
	private static final int CLICK_ON_URL = 2;
	private boolean isSessionActive;
	private long temp;
	private CountDownTimer timer;
	/**
	 * True from the moment the WebView asks to follow a URL until the next page finishes; while
	 * true, back and home are refused with a toast.
	 */
	private boolean processing;
	/**
	 * Result code used when the user confirms the session dialog, distinct from RESULT_OK so the
	 * caller can tell the two exits apart.
	 */
	private final int FINISH_SESSION = 121;
	/**
	 * Routes messages to handleMessage; it is created with the activity, so it uses the main
	 * thread's looper.
	 */
	private final Handler handler = new Handler(this);

	private String response;

	private String type;

	private JSONObject jsonParams;
	private TextView balanceMenu;


	private String userSessionID;

	private Object unholdAsync;

	private Dialog customDialog;
	
	
	protected boolean isRunning;
	private WebView webview;
	private String finalUrl = "";
	private WebViewClient client;
	private Toolbar toolbar;
	private TextView timerCounter;
	TabLayout tabanim_tabs;
	private String screenName = "Payment Transfer";
	private RelativeLayout onlineFund;
	private Button done;
	private boolean showTimer = true;
	/**
	 * Set from the pay_ninja extra; when non-empty, orderId is read from the response and returned
	 * with the result, and javascriptCallFinished leaves the session timer running.
	 */
	private String merchant_type = "";
	private String orderID = "";
	
	private JSONObject postParams;

	private ProgressBar progressBar;
	/**
	 * Set from the bank extra; when true, addEvents loads Navigator.onlineBankingUrl and skips
	 * both the timer and the form building.
	 */
	private boolean bankNavigated = false;
	private CCPayment ccPayment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Navigator.myContext=this;
		// A null Navigator.isMemoryCleared is treated as lost app state: the splash screen
		// restarts and this activity closes before any layout is set.
		if(Navigator.isMemoryCleared==null){
			Navigator.startSplash(Navigator.myContext);
			pauseSessionTimer();
			finish();
			return;
		}
		setContentView(R.layout.activity_credit_card_webview);
		context =this;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Order matters: intialization reads the extras and binds the views that setToolbar
		// (toolbar, screenName) and addEvents (webview, type, response) depend on.
		intialization();
		setToolbar();
		// A missing or malformed "result" payload raises JSONException here. It is logged, and the
		// activity finishes without loading a page.
		try {
			addEvents();
		} catch (JSONException e) {
			e.printStackTrace();
			pauseSessionTimer();
			finish();
		}
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// On finger down, CLICK_ON_WEBVIEW is queued 500 ms later; returning false leaves the
		// touch to the WebView's own handling.
		if (v.getId() == R.id.webView) {
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				handler.sendEmptyMessageDelayed(CLICK_ON_WEBVIEW, 500);
		}
		return false;
	}
	@Override
	public boolean handleMessage(Message msg) {
		// Both known codes return true; CLICK_ON_WEBVIEW is only consumed, and any other code is
		// left unhandled.
		if (msg.what == CLICK_ON_URL) {// Here we remove click on webview
										// runnable
			handler.removeMessages(CLICK_ON_WEBVIEW);
			return true;

		}
		if (msg.what == CLICK_ON_WEBVIEW) {
			return true;
		}
		return false;
	}
	
	/**
	 * Activity Starts
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Navigator.myContext=this;
		// Same lost-state guard as onCreate, since onStart also runs when returning from the
		// background; analytics start is reported only if the activity stays.
		if(Navigator.isMemoryCleared==null){
			Navigator.startSplash(Navigator.myContext);
			pauseSessionTimer();
			finish();
			return;
		} 
		GoogleAnalytics.getInstance(this).reportActivityStart(this);

	}

	/**
	 * Calls the unhold service for the current user session
	 */
	private void callServiceUnhold() throws JSONException {
		// Without a network, only a toast is shown. Otherwise UserSessionId is posted to the
		// rest_unhold endpoint through MyAsyncTaskNew, with this activity as delegate, so the
		// reply arrives in processSucess or processFailure.
		if (Navigator.isNetworkConnected(CreditCardWebview.this)) {
			Dialog pd = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");

			// If no progress dialog is available, no request is sent.
			if (pd == null) return;
			pd.setCancelable(true);
			
			Navigator.requestResponse.clear();
			
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			
			postParams = new JSONObject();
			postParams.put("UserSessionId", userSessionID);

			Navigator.ExecuteClientParams exeParams = new Navigator.ExecuteClientParams();
			exeParams.method = "POST";
			exeParams.function = getResources().getString(R.string.rest_unhold);
			exeParams.getParams = nameValuePairs;
			exeParams.postParams = postParams;
			// The function name is recorded both in Navigator.apiCalled and on the task;
			// processSucess matches apiName against this same rest_unhold string.
			Navigator.apiCalled = exeParams.function;
			MyAsyncTaskNew asyncTask = new MyAsyncTaskNew();
			asyncTask.setDelegate(this);
			asyncTask.setProgressDialog(pd);
			asyncTask.apiCalled = exeParams.function;
			asyncTask.execute(exeParams);

		} else {
			Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_internet_message),Toast.LENGTH_LONG).show();
		}
		
		
		
	}
	
	
	/**
	 * While SessionTime is active, the user is asked through a dialog that ignores back presses;
	 * otherwise the timers stop and RESULT_OK is returned. After the unhold reply,
	 * clearSelectedSeatData has already made SessionTime inactive, so that path takes the else
	 * branch.
	 */
	private void finishSession() {
		if (SessionTime.getInstance().isActive()) {
			showCustomDialog(context, "Attention", getResources().getString(R.string.finsih_this_session), 2, 2);
		} else {
			stopTimer();
			SessionTime.getInstance().stopSessionTimer(context);
			Intent intentToReturn = new Intent();
			setResult(Activity.RESULT_OK, intentToReturn);
			finish();
		}
	}

	private void stopTimer() {
		pauseSessionTimer();

	}
	
	/**
	 * On stop calls analytics
	 */
	@Override
	protected void onStop() {
		// Paired with reportActivityStart in onStart.
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		super.onStop();

	}

	/**
	 * Method show custom dialog
	 * 
	 * @param activity
	 * @param title
	 * @param message
	 */
	public void showCustomDialog(Activity activity, String title,	String message, final Integer cancelable, Integer dialogueType) {
		// dialogueType 2 makes the dialog ignore back presses and is stored in
		// Navigator.showCustomDialogType; cancelable 2 reveals a cancel button that only
		// dismisses. OK always ends the session. finishSession passes 2 for both.
		customDialog = new Dialog(activity,R.style.MyDialogTheme);
		customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		customDialog.setContentView(R.layout.custom_dialog_message_material);
		Navigator.showCustomDialogType = dialogueType;

		if (dialogueType == 2) {

			customDialog.setCancelable(false);
		}
		
		customDialog.setCanceledOnTouchOutside(false);

		WindowManager.LayoutParams wmlp = customDialog.getWindow().getAttributes();

		wmlp.y = 10;

		// An empty title leaves the layout's own heading text in place.
		TextView textHeading = (TextView) customDialog.findViewById(R.id.customDialog_titleText);
		// set the custom dialog components - text, image and button
		if (!title.equals("")) {
			textHeading.setText(title);
			
		}
		
		// text and button

		TextView text = (TextView) customDialog.findViewById(R.id.movie_name);
		
		Button action = (Button) customDialog.findViewById(R.id.customDialog_okBtn);
		
		text.setText(message);
		
		action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// OK clears the shared session flag before the activity finishes with
				// FINISH_SESSION.
				customDialog.dismiss();
				Navigator.sessionActive = false;
				finishActivityAfterSessionExpired();
			}
		});
		
 if (cancelable == 2) {
	 

			Button action1 = (Button) customDialog.findViewById(R.id.customDialog_cancel);
			action1.setVisibility(View.VISIBLE);

			action1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) { 
					customDialog.dismiss();

				}
			});
		}
	
		customDialog.show();

	}
	
	
	/**
	 * Pauses the timer and finishes with result code FINISH_SESSION (121) instead of RESULT_OK.
	 */
	private void finishActivityAfterSessionExpired() {
		pauseSessionTimer();
		Intent intent = new Intent();
		setResult(FINISH_SESSION, intent);
		context.finish();
	}

	/**
	 * A JSONException from a missing key propagates to onCreate, which finishes the activity.
	 */
	private void addEvents() throws JSONException {
		if (bankNavigated) {
			webview.loadUrl(Navigator.onlineBankingUrl);
		} else {
			// The countdown starts only when both the showTimer extra (default true) and the
			// session_active extra are true.
			if (showTimer) {
				if (isSessionActive) {
					startTimerSession();// Here we start countdown
				}
			}
			// Only the FormData flow builds a page. The response's data object supplies url and
			// params, either directly or nested under formData.
			if(type.equalsIgnoreCase("FormData")){
				// Page scripts can reach a JavaScriptHandler bound to this activity under the name
				// MyHandler.
				webview.addJavascriptInterface(new JavaScriptHandler(this), "MyHandler");
				JSONObject jsonResult = new JSONObject(response);
				JSONObject jsonResultNew = jsonResult.getJSONObject("data");
				if (jsonResultNew.has("url")) {
					url = jsonResultNew.getString("url");
					jsonParams = jsonResultNew.getJSONObject("params");
				} else {
					if (jsonResultNew.has("formData")) {
						JSONObject obj = jsonResultNew.getJSONObject("formData");
						url = obj.getString("url");
						jsonParams = obj.getJSONObject("params");
					}
				}

				// Merchant flows keep the orderId so that onBackPressed and javascriptCallFinished
				// can hand it back.
				if (merchant_type != null && !merchant_type.equals("")) {
					if (jsonResultNew.has("orderId")) {
						orderID = jsonResultNew.getString("orderId");
					}
				}
				// Every piece passes through jsString, so the URL, keys and values are embedded as
				// quoted JavaScript string literals, not raw text.
				finalUrl = "javascript:var to = " + jsString(url) + ";var p = {";

				if (jsonParams != null) {
					// The first pass only counts keys, so the second pass knows which entry must
					// close the object literal.
					Iterator<String> keysItr = jsonParams.keys();
					int keyCount = 0;
					while (keysItr.hasNext()) {
						String key = keysItr.next();
						keyCount++;
					}

					// Example: for url u and params {a:1, b:2}, keyCount is 2, so the loop appends
					// "a":"1", and then "b":"2"};. This gives javascript:var to = "u";var p =
					// {"a":"1","b":"2"};
					keysItr = jsonParams.keys();
					int kCount = 0;
					while (keysItr.hasNext()) {
						kCount++;
						String key = keysItr.next();
						String value = jsonParams.getString(key);
						if (kCount == keyCount) {
							finalUrl = finalUrl + jsString(key) + ":" + jsString(value) + "};";
						} else {
							finalUrl = finalUrl + jsString(key) + ":" + jsString(value) + ",";
						}
					}
					// With no params, the literal is closed as an empty object, p = {}.
					if (keyCount == 0) {
						finalUrl = finalUrl + "};";
					}
				}
				// The script builds a POST form aimed at to, with one text input per entry of p.
				// It submits the form and removes it, so the WebView navigates as if that form had
				// been posted.
				finalUrl = finalUrl + "var myForm = document.createElement('form');"
						+ "myForm.method='post' ;"
						+ "myForm.action = to;"
						+ "for (var k in p) {"
						+ "var myInput = document.createElement('input') ;"
						+ "myInput.setAttribute('type', 'text');"
						+ "myInput.setAttribute('name', k) ;"
						+ "myInput.setAttribute('value', p[k]);"
						+ "myForm.appendChild(myInput) ;" + "}"
						+ "document.body.appendChild(myForm) ;" + "myForm.submit() ;"
						+ "document.body.removeChild(myForm) ;";
			}
			// JavaScript must be enabled for the javascript: URL to run.
			webview.getSettings().setJavaScriptEnabled(true);
			webview.loadUrl(finalUrl);
			webview.setVisibility(View.VISIBLE);
		}
	}

	private static String jsString(String s) {
		return JSONObject.quote(s).replace("%", "\\u0025");
	}
		
		/**
		 * Copies each recognised extra into its field, keeping the defaults for absent keys, then
		 * binds the views and installs the WebViewClient.
		 */
		private void  intialization() {

			if(getIntent().getExtras() != null){
				if(getIntent().getExtras().containsKey("ccPayment")){
					ccPayment = getIntent().getExtras().getParcelable("ccPayment");
				}
				if(getIntent().getExtras().containsKey("type")){
					type = getIntent().getExtras().getString("type");
				}
				if(getIntent().getExtras().containsKey("result")){
					response = getIntent().getExtras().getString("result");
				}
				if(getIntent().getExtras().containsKey("screenName")){
					screenName = getIntent().getExtras().getString("screenName");
				}
				
				if(getIntent().getExtras().containsKey("showTimer")){
					showTimer = getIntent().getExtras().getBoolean("showTimer");
				} 
				
				if(getIntent().getExtras().containsKey("userSessionId")){
					userSessionID = getIntent().getExtras().getString("userSessionId");
				} 
				if(getIntent().getExtras().containsKey("pay_ninja")){
					merchant_type = getIntent().getExtras().getString("pay_ninja");
				}
				if(getIntent().getExtras().containsKey("session_active")){
					isSessionActive = getIntent().getExtras().getBoolean("session_active");
				}
				
			}
			toolbar = (Toolbar) findViewById(R.id.toolbar);
			tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
			done = (Button) findViewById(R.id.done);
			progressBar = (ProgressBar) findViewById(R.id.progressBar1);
			webview = (WebView) findViewById(R.id.webView);
			balanceMenu = (TextView) findViewById(R.id.balanceMenu);
			onlineFund = (RelativeLayout)findViewById(R.id.onlineFund);

			timerCounter = (TextView) findViewById(R.id.timerCounter);

			context=this;

			intializeGlobalVariables(timerCounter,context);
			intializeGlobalVariables(timerCounterG,contextG);

			
			if (getIntent().getExtras() != null) {
				// The online fund panel is shown whenever a bank key exists, whatever its value;
				// with no extras at all, it is hidden.
				if (getIntent().getExtras().containsKey("bank")) {
					bankNavigated = getIntent().getExtras().getBoolean("bank");
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							 onlineFund.setVisibility(View.VISIBLE);

						}
					});
				}

			} else {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						 onlineFund.setVisibility(View.GONE);
					}
				});
			}
			// The client drives processing: it is set when the WebView asks to follow a URL, and
			// cleared, with the progress bar hidden, when a page finishes. Returning false lets
			// the WebView load the URL itself.
			client= new WebViewClient() {

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					progressBar.setVisibility(View.GONE);
					processing=false;
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view,
														String url) {
					processing=true;
					return false;
				}
			};
			webview.setWebViewClient(client);
		}
		@Override
		protected void onResume() {
			super.onResume();
			Navigator.myContext=this;
			// Same lost-state guard as onCreate and onStart.
			if(Navigator.isMemoryCleared==null){
				Navigator.startSplash(Navigator.myContext);
				pauseSessionTimer();
				finish();
				return;
			} 
			Navigator.crawlLatestDataIfTimeOver(this);

		}

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
		}
		/**
		 * Returns balance as a string, together with status, msg and data, under RESULT_OK.
		 * orderID is added only for merchant flows, and the session timer is paused only for
		 * non-merchant ones.
		 */
		public void javascriptCallFinished(long balance,String msg,String status,String data) {
			Intent intentToReturn = new Intent();
			intentToReturn.putExtra("balance", String.valueOf(balance));
			intentToReturn.putExtra("status", status);
			intentToReturn.putExtra("msg", msg);
			intentToReturn.putExtra("data", data);

			if (merchant_type != null && !merchant_type.equals("")) {
				intentToReturn.putExtra("orderID", orderID);
			}
			setResult(Activity.RESULT_OK, intentToReturn);

			if (merchant_type == null || merchant_type.equals("")) {

				pauseSessionTimer();
			}

			finish();
		}

		@Override
		public void onBackPressed() {
			// Leaving is refused with a toast while a navigation is in progress. Otherwise the
			// timer is paused and RESULT_OK is returned, with orderID for merchant flows.
			if(!processing){

				pauseSessionTimer();

				Intent intentToReturn = new Intent();
				if (merchant_type != null && !merchant_type.equals("")) {
					intentToReturn.putExtra("orderID", orderID);
				}
				setResult(Activity.RESULT_OK, intentToReturn);
				finish();
			}else{
				Toast.makeText(this,"Please wait, your order is in processing mode",Toast.LENGTH_SHORT).show();
			}
		}

		private void setToolbar() {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true); 
			toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
			getSupportActionBar().setHomeButtonEnabled(true);
			tabanim_tabs.setVisibility(View.GONE);
			setTitle(screenName);
		
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item1) {
			
			// Home uses the same processing guard as back. Other items are matched by title, and
			// GoHome returns to MainActivityMaterial, clearing the activities above it; super is
			// called in every case.
			if(item1!=null && item1.getItemId()==android.R.id.home){
				if(!processing){
					pauseSessionTimer();
					setResult(Activity.RESULT_OK, new Intent());
					finish();
				}else{
					Toast.makeText(this,"Please wait, your order is in processing mode",Toast.LENGTH_SHORT).show();
				}
			}else{
				if(item1.getTitle().equals("GoHome")){
					Intent intent = new Intent(this, MainActivityMaterial.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
			return super.onOptionsItemSelected(item1);
		}

		
		/**
		 * Replaces the contents of element test1 with the text in bold; jsString keeps quotes in
		 * the text from ending the literal early.
		 */
		public void changeText(String textValue) {
			Log.v("mylog", "changeText is called");
			webview.loadUrl("javascript:document.getElementById('test1').innerHTML = '<strong>' + " + jsString(textValue) + " + '</strong>'");
		}


	
	/**
	 * The GoogleApiClient callbacks do nothing here.
	 */
	@Override
		public void onConnected(Bundle bundle) {
			
		}

		@Override
		public void onConnectionFailed(ConnectionResult result) {
			
		}

		@Override
		public void onConnectionSuspended(int cause) {
			
		}

	@Override
	public void processSucess(String tag, String jsonResponse, int serviceStatus, String apiName, String code) {
		// Only the unhold reply is acted on: shared seat and session state is cleared first, then
		// finishSession closes the activity.
		if(apiName.equals(getResources().getString(R.string.rest_unhold))){
			clearSelectedSeatData();
			finishSession();
		}
		
	}

	@Override
	public void processFailure(String tag, String url, String apiName, final String message, int serviceStatus) {
		
		// The toast is posted to the UI thread; an empty message falls back to the
		// server_unreachable string.
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(!message.equals("")){
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, Navigator.myContext.getString(R.string.server_unreachable), Toast.LENGTH_SHORT).show();
				}
				
			}
		});

	}
	
	
	/**
	 * Hides the countdown, stops the session, resets Navigator.sessionTimeRunning to the full
	 * sessionTime and empties both selected-seat maps.
	 */
	protected void clearSelectedSeatData() {
		timerCounter.setVisibility(View.GONE);
		finishSessionAuto();

		// reset Session time remaining
		Navigator.sessionTimeRunning = Navigator.sessionTime;
		Navigator.sessionActive = false;
		
		Navigator.selectedSeatDataMap.clear();
		Navigator.selectedSeatDataMapCineGold.clear();

	}

	
	/**
	 * Pauses the local timer, then stops SessionTime and marks it inactive, which steers
	 * finishSession away from its confirmation dialog.
	 */
	private void finishSessionAuto() {
		stopTimer();
		// stop Session
		SessionTime.getInstance().stopSession(context);
		SessionTime.getInstance().setActive(false);
	
	}
}
