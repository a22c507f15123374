/*
 * Shows the saved bank account read-only: bank name, account number, type, holder name and
 * verification status. All of these are read from Navigator.bankDetails and Navigator.isVerified
 * rather than fetched here. The splash check runs in onCreate, onStart and onResume before
 * anything else. intialization binds the views and fills them once, and onActivityResult fills
 * them again after a request-code-1 result with RESULT_OK. The Done button closes the screen, and
 * the change button calls Navigator.showBankDetailsFromBalanceActicvity.
 */
package pk.jalnonix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

public class BankDetailsNonEditableActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	private TextView bankName;
	private TextView accountNumber;
	private TextView typeAccount;
	private TextView statusAccount;
	private TextView accountHolderName;
	private TextView accountNumberHeading;
	private Button changeAccountInfo;
	private Button doneLayout;
	private ImageView tick;
	/**
	 * Taken from the layout's tick image before any swap, so the verified image can be restored
	 * after the not-verified one was set.
	 */
	private Drawable verifiedTick;
	BankDetailsNonEditableActivity context;
	private Toolbar toolbar;

	TabLayout tabanim_tabs;
	/**
	 * intialization must run before setToolbar and addEvents, which use the toolbar, tab and
	 * button fields it sets.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Navigator.myContext = this;
		if (Navigator.isMemoryCleared == null) {
			Navigator.startSplash (Navigator.myContext);
			this.finish();
			return;
		}
		setContentView(R.layout.activity_bank_details_non_editable);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		intialization();
		setToolbar();
		addEvents();
	}

	private void setToolbar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
		getSupportActionBar().setHomeButtonEnabled(true);  tabanim_tabs.setVisibility(View.GONE);
		setTitle("Bank Details");
	}

	private void addEvents() {
		doneLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		changeAccountInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// context, set in intialization, is passed along with false; the rest of the
				// handling happens in Navigator.
				Navigator.showBankDetailsFromBalanceActicvity(context, false);
			}
		});
	}
	@Override
	protected void onStart() {
		super.onStart();
		Navigator.myContext = this;
		if (Navigator.isMemoryCleared == null) {
			Navigator.startSplash (Navigator.myContext);
			this.finish();
			return;
		}
		GoogleAnalytics.getInstance(this).reportActivityStart(this);

	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	/**
	 * Resuming does not refill the fields, so a change to Navigator.bankDetails shows only after a
	 * request-code-1 result or a fresh start.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Navigator.myContext = this;
		if (Navigator.isMemoryCleared == null) {
			Navigator.startSplash (Navigator.myContext);
			this.finish();
			return;
		}
		Navigator.crawlLatestDataIfTimeOver(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == RESULT_OK) {
			populateOrUpdateUI();
		}
	}

	/**
	 * verifiedTick is read before populateOrUpdateUI can swap the image, and populateOrUpdateUI
	 * runs last because it needs every TextView bound.
	 */
	private void intialization() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
		context = this;
		tick = (ImageView) findViewById(R.id.tickImage);
		verifiedTick = tick.getDrawable();
		changeAccountInfo = (Button) findViewById(R.id.viewOmniLayout);
		bankName = (TextView) findViewById(R.id.bankName);
		accountNumber = (TextView) findViewById(R.id.accountNumberTV);
		typeAccount = (TextView) findViewById(R.id.typeAccount);
		statusAccount = (TextView) findViewById(R.id.statusAccount);
		doneLayout = (Button) findViewById(R.id.doneLayout);
		accountHolderName = (TextView) findViewById(R.id.accountHolderName);
		accountNumberHeading = (TextView) findViewById(R.id.accountNumberHeading);
		populateOrUpdateUI();
	}

	/**
	 * Posts the update to the UI thread. A bank code equal to "SCB" in any letter case relabels
	 * the heading "Relationship #" and, when the account number is empty, shows
	 * Navigator.SCBVerifyAmount in its place. For example, code "scb" with account "" shows that
	 * amount. Other codes show the account number and don't touch the heading.
	 */
	private void populateOrUpdateUI() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if ((Navigator.bankDetails.getBankCode()).equalsIgnoreCase("SCB")) {
					accountNumberHeading.setText("Relationship #");
					if ((Navigator.bankDetails.getAccountNumber()).equals("")) {
						accountNumber.setText(Navigator.SCBVerifyAmount);
					} else {
						accountNumber.setText(Navigator.bankDetails.getAccountNumber());
					}
				} else {
					accountNumber.setText(Navigator.bankDetails.getAccountNumber());
				}
				accountHolderName.setText(Navigator.bankDetails.getAccountName());
				bankName.setText(Navigator.bankDetails.getBankName());
				typeAccount.setText(Navigator.bankDetails.getBankType());
				// Only "y" or "Y" counts as verified. Any other value shows "Not Verified" and
				// swaps the tick for the not-verified image. The verified case shows the layout's
				// default image.
				if ((Navigator.isVerified).equalsIgnoreCase("y")) {
					statusAccount.setText("Verified");
					tick.setImageDrawable(verifiedTick);
				} else {
					statusAccount.setText("Not Verified");
					tick.setImageResource(R.drawable.notverified);
				}
			}
		});
	}

	/**
	 * The "GoHome" title added here is the string onOptionsItemSelected matches.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		menu.add("GoHome").setIcon(R.drawable.et_home).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		return true;
	}

	/**
	 * The back arrow finishes; GoHome returns to MainActivityMaterial with
	 * FLAG_ACTIVITY_CLEAR_TOP; the superclass handler runs after either.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item != null && item.getItemId() == android.R.id.home)
			finish();
		else if (item.getTitle().equals("GoHome")) {
			Intent goHome = new Intent(this, MainActivityMaterial.class);
			goHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(goHome);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The GoogleApiClient callbacks have empty bodies, so connection, failure and suspension
	 * change nothing on this screen.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult arg0) {

	}
	@Override
	public void onConnected(Bundle location) {

	}

	@Override
	public void onConnectionSuspended(int arg0) {

	}
}
