/*
 * Runs the refer-a-friend screen: it shows the user's invite code and referral text, taken from
 * static fields on Navigator, and offers ways to copy, share or redeem a code. onCreate loads the
 * layout, then intilization binds views and fills the text, addEvents wires the three buttons, and
 * setToolbar sets up the action bar. Tapping the invite code copies it; the share button sends the
 * referral message and URL to another app; the byFriend button opens a dialog whose code is posted
 * by the restWebService AsyncTask. That task shares the Navigator response, progress and async
 * fields, and it closes the dialog when it finishes.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

public class ReferYourFriendActivity extends BaseActivity{
	private static final String STATE_POSITION = "STATE_POSITION";

	ViewPager pager;
	private TextView subHeading,inviteCode, referHeading;

	GestureDetector gestureDetector;

	Integer startFromPageNo;


	private Button shareButtonLayout,byFriend;
	private Dialog dialogShare,dialogCoupon;
	private Toolbar toolbar;
	/**
	 * Holds this activity and is set in intilization; showDialogMaterial uses it as the Dialog
	 * context, so it must be set before that dialog opens.
	 */
	private ReferYourFriendActivity context;
	TabLayout tabanim_tabs;

	ArrayList<Integer> images=new ArrayList<Integer>();
	ArrayList<String> imagesHeading=new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refer);

		// intilization must run first, because addEvents and setToolbar use the view fields it
		// assigns; calling either earlier would give a NullPointerException.
		intilization();
		addEvents();
		setToolbar();

	}

	private void setToolbar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
		getSupportActionBar().setHomeButtonEnabled(true);
		// The layout has a tab strip that this screen does not use, so it is removed from layout
		// rather than only made invisible.
		tabanim_tabs.setVisibility(View.GONE);
		setTitle("Refer Your Friends");
	}

	/**
	 * Below API 11 it uses the older text ClipboardManager; later versions store a plain-text
	 * ClipData labelled "Copied Text". Both paths show the same toast, and addEvents passes
	 * Navigator.inviteCode here.
	 */
	public void copyCompanyNumberToClipboard(Activity activity, String phoneNumber) {
		if(Build.VERSION.SDK_INT<11){
			android.text.ClipboardManager clipboard3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard3.setText(phoneNumber);
			Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
		}else{
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("Copied Text", phoneNumber);
			clipboard.setPrimaryClip(clip);
			Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
		}
	}

	private void showDFPAd(){
		// Needs setContentView to have run, since the ad view is looked up in the activity layout;
		// an empty default request is loaded.
		PublisherAdView mPublisherAdView = (PublisherAdView) findViewById(R.id.publisherAdView);
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		mPublisherAdView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// This item has no id, so onOptionsItemSelected matches it by the title "GoHome"; renaming
		// the title breaks that branch.
		MenuItem modifye=menu.add("GoHome").setIcon(R.drawable.et_home);
		modifye.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up finishes this screen. GoHome starts MainActivityMaterial with CLEAR_TOP, so an
		// existing instance in the task is brought forward and the activities above it are closed.
		// Both cases still pass through to super.
		if (item != null && item.getItemId() == android.R.id.home) {
			finish();
		}else if(item.getTitle().equals("GoHome")){
			Intent  intent=new Intent(this,MainActivityMaterial.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);
	}

	@SuppressWarnings("deprecation")
	private void addEvents()
	{
		inviteCode.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				copyCompanyNumberToClipboard(ReferYourFriendActivity.this,Navigator.inviteCode);
			}

		});

		shareButtonLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				shareOthers();
			}
		});

		byFriend.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				showDialogMaterial();
			}

		});
	}


	protected void hideDialog()
	{
		// The null check covers a request finishing when the coupon dialog was never created or is
		// already closed.
		if(dialogCoupon!=null && dialogCoupon.isShowing())
			dialogCoupon.dismiss();

	}
	
	/****
	 * Show referral code entry dialog
	 */
	protected void showDialogMaterial() {

		// A new dialog is built on every tap and replaces the old reference, so hideDialog and
		// cancelCouponDialog only affect the latest one.
		dialogCoupon = new Dialog(context);

		dialogCoupon.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialogCoupon.setContentView(R.layout.custom_dialog_message_coupon);

		dialogCoupon.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimationrtr;

		final EditText value = (EditText) dialogCoupon.findViewById(R.id.couponValue);
		value.setHint("Enter Referral Code");

		TextView titleText = (TextView) dialogCoupon.findViewById(R.id.customDialog_titleText);

		Button submitBtn = (Button) dialogCoupon.findViewById(R.id.customDialog_okBtn);

		titleText.setText("Referral Code");

		Button cancelBtn = (Button) dialogCoupon.findViewById(R.id.customDialog_cancel);

		submitBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Only codes longer than one character are sent: "A" is ignored with no message,
				// while "AB" is posted. The text is not trimmed, so two spaces also pass.
				if(value.getText().toString().length()>1)
					callServiceForReferral(value.getText().toString());
			}
		});

		cancelBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				cancelCouponDialog();
			}
		});

		// Back presses and touches outside the dialog go through the same dismiss path as the
		// Cancel button.
		dialogCoupon.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialogInterface) {
				cancelCouponDialog();
			}
		});

		dialogCoupon.show();

	}


	protected void cancelCouponDialog() {

		// Only reached from listeners on dialogCoupon itself, so the field is always set when this
		// runs.
		dialogCoupon.dismiss();
	}

	/**
	 * Without a network it only shows a toast. Otherwise it resets the shared Navigator response,
	 * shows a progress indicator and builds a JSON body with ReferrerId, utm_campaign and
	 * referrer, plus an empty query list. It then starts restWebService, which hides the progress
	 * and the dialog when it completes.
	 */
	protected void callServiceForReferral( String referralCode){
		if(Navigator.isNetworkConnected(this)){
			Navigator.requestResponse.clear();
			Navigator.showCustomProgress(this,"");
			ArrayList<NameValuePair> getParams  = new ArrayList<NameValuePair>();
			postParams = new JSONObject();
			PackageInfo pinfo = null;
			try {
				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}
			String versionName = pinfo.versionName;

			try {
				postParams.put("ReferrerId",referralCode);
				// utm_campaign takes the value saved under the "utm_source" preference key; both
				// fields fall back to MANUAL_REFERER when nothing is stored.
				postParams.put("utm_campaign", Navigator.userInfoPrefs.getString("utm_source","MANUAL_REFERER"));
				postParams.put("referrer", Navigator.userInfoPrefs.getString("referrer","MANUAL_REFERER"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Navigator.ExecuteClientParams params1 = new Navigator.ExecuteClientParams();
			params1.method = "POST";
			// The endpoint name comes from a string resource, and onPostExecute compares the
			// response type with that same resource.
			params1.function = getResources().getString(R.string.rest_updateInstallationSource);
			params1.getParams = getParams;
			params1.postParams = postParams;
			// The running task is kept in Navigator.asyncResponse so other code can reach it.
			Navigator.asyncResponse = new restWebService().execute(params1);
		}else
			Toast.makeText(this, getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();

	}



	/***
	 * Show Dialog for Share
	 */
	protected void showDialogShare() {

		// The dialog text is Navigator.shareMessage. Share-to-contacts sends an SMS and then
		// dismisses; share-to-others calls shareOthers, which dismisses on its own.
		dialogShare = new Dialog(this);

		dialogShare.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialogShare.setContentView(R.layout.custom_dialog_share);

		dialogShare.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimationrtr;

		TextView shareMessageText = (TextView) dialogShare.findViewById(R.id.shareMessage);

		shareMessageText.setText(Navigator.shareMessage);

		Button shareContacts = (Button) dialogShare.findViewById(R.id.shareContacts);

		Button shareOthers = (Button) dialogShare.findViewById(R.id.shareOthers);

		shareContacts.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				sendSms();

				if(dialogShare!=null && dialogShare.isShowing())
					dialogShare.dismiss();
			}
		});

		shareOthers.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				shareOthers();
			}
		});

		Button cancelBtn = (Button) dialogShare.findViewById(R.id.cancel);

		cancelBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				dialogShare.dismiss();

			}
		});

		dialogShare.show();

	}
	/**
	 * Rebuilt on each referral submission and passed to the task by reference through
	 * ExecuteClientParams.
	 */
	private JSONObject postParams;
	/**
	 * doInBackground runs RestClient.Execute off the main thread. Any exception makes it return
	 * tempResponse, which has code 0 and an empty message and type. onPostExecute runs on the main
	 * thread.
	 */
	protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
		public RequestResponse tempResponse;
		public ProgressDialog aSyncProgress;
		private int type;
		private boolean verifyAccount=false;

		@Override
		protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {

			try {
				tempResponse = new RequestResponse(ReferYourFriendActivity.this);
				this.tempResponse.responseCode = 0;


				// The shared error flag is preset to true before the request. onPostExecute reads
				// this flag, not the returned object, so an exception leaves the request counted
				// as an error.
				Navigator.response.error = true;
				return new RestClient().Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
			}catch (ParseException e) {
			} catch (IOException e) {
			}catch (Exception ex) {
				Log.e("", "");
			}

			return this.tempResponse;


		}

		@Override
		protected void onPostExecute(RequestResponse response) {
			// On success a toast appears only if the response type matches the referral endpoint;
			// on error the message is always shown, and it may be empty.
			if (!Navigator.response.error) {
				if (response.responseType.equals(getResources().getString(R.string.rest_updateInstallationSource)) ) {
					Toast.makeText(ReferYourFriendActivity.this, response.message, Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(ReferYourFriendActivity.this, response.message, Toast.LENGTH_SHORT).show();
			}

			// The progress indicator and the referral dialog are closed on both the success and
			// error paths.
			Navigator.hideProgressBar();
			hideDialog();
			super.onPostExecute(response);
		}
	}
	/***
	 * Share with others
	 */
	private void shareOthers() {

		// Message and URL are joined by a space and a newline. The intent is started directly, so
		// the system chooses or asks for the target app.
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT,Navigator.referrerFlowMessage+" \n"+Navigator.referrerFlowUrl);

		sendIntent.setType("text/plain");

		startActivity(sendIntent);

		// Also reached from the main share button when no share dialog exists, hence the null and
		// showing checks.
		if(dialogShare!=null && dialogShare.isShowing())
			dialogShare.dismiss();



	}

	/***
	 * Share with friends' contacts via SMS.
	 */
	protected void sendSms() {
		// From API 19 on, an smsto: SENDTO intent is used, aimed at the default SMS app when one
		// is reported. Older versions use a VIEW intent with the mms-sms MIME type. Both put the
		// text in the "sms_body" extra.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			String newSMSAppPackageName="";
			newSMSAppPackageName=Telephony.Sms.getDefaultSmsPackage(ReferYourFriendActivity.this);
			Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
			smsIntent.setType("text/plain");
			smsIntent.setData(Uri.parse("smsto:"));
			smsIntent.putExtra("sms_body",Navigator.referrerFlowMessage+" "+Navigator.referrerFlowUrl);

			// A null package means no default SMS app is reported, so any app able to handle the
			// intent may receive it.
			if (newSMSAppPackageName != null) {
				smsIntent.setPackage(newSMSAppPackageName);

			}
			startActivity(smsIntent);
		}
		else{
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			sendIntent.setType("vnd.android-dir/mms-sms");
			sendIntent.putExtra("sms_body", Navigator.referrerFlowMessage+" "+Navigator.referrerFlowUrl);
			startActivity(sendIntent);
		}

	}

	private void intilization()
	{
		context=this;
		toolbar=(Toolbar)findViewById(R.id.toolbar);
		tabanim_tabs = (TabLayout)findViewById(R.id.tabanim_tabs);
		byFriend=(Button)findViewById(R.id.byFriend);
		shareButtonLayout=(Button)(findViewById(R.id.shareButtonLayout));
		// A manualReferralEntry of "n" (any case) hides the enter-a-code button, so
		// showDialogMaterial cannot be reached.
		if(Navigator.manualReferralEntry.equalsIgnoreCase("n"))
			byFriend.setVisibility(View.GONE);

		subHeading = (TextView) findViewById(R.id.subHeading);
		referHeading = (TextView) findViewById(R.id.referHeading);
		inviteCode=(TextView)findViewById(R.id.inviteCode);
		// When isPaidReferal is "Y" in any case, the sub-heading shows Navigator.shareMessage;
		// otherwise it shows referrerFlowMessage.
		if(Navigator.isPaidReferal.equalsIgnoreCase("Y")){
			if(Navigator.isPaidReferal.equalsIgnoreCase("y"))
				subHeading.setText(Navigator.shareMessage);
			else {
				if (Navigator.referralAmount.equalsIgnoreCase(Navigator.referreAmount))
					subHeading.setText("Every time a new JalnoNix user signs up with your invite code, they'll get " + Navigator.referralAmount + " balance and you will too");
				else
					subHeading.setText("Every time a new JalnoNix user signs up with your invite code, they'll get " + Navigator.referralAmount + " balance and  you will " + Navigator.referreAmount + " balance");
			}
		}else {
			subHeading.setText(Navigator.referrerFlowMessage);
		}
		referHeading.setText("Share your Referral Code");
		inviteCode.setText(Navigator.inviteCode);
	}
}
