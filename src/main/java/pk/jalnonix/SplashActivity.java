package pk.jalnonix;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.utils.JalnoNixUtils;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import pk.jalnonix.MyOrdersScreen.MyTicketsActivity;
import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

/**
 * Launcher: loads the home payload (cities, theaters, movies, tabs, user and company data) into
 * Navigator, honours the update and notice codes of the reply and opens the home screen. Without
 * a connection it falls back to the last cached payload, or offers the offline tickets. Each start
 * counts towards the rating prompt and sets the monthly come-back reminder.
 */
public class SplashActivity extends BaseActivity {

    private ProgressBar progressBar;
    private TextView statusText;
    private Dialog customDialog;
    private boolean gameOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        progressBar = (ProgressBar) findViewById(R.id.splashProgress);
        statusText = (TextView) findViewById(R.id.splashStatus);
        TextView version = (TextView) findViewById(R.id.splashVersion);
        version.setText(getString(R.string.splash_version, Navigator.getVersion()));
        JalnoNixUtils.initializeLocalNotification(this);
        loadHomeData();
    }

    @Override
    protected void onDestroy() {
        gameOver = true;
        super.onDestroy();
    }

    private void loadHomeData() {
        if (Navigator.isNetworkConnected(this)) {
            progressBar.setVisibility(View.VISIBLE);
            statusText.setText(R.string.splash_loading);
            Navigator.requestResponse.clear();
            Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
            params.method = "GET";
            params.function = getString(R.string.rest_getTodayMovies_easy_tickets);
            params.getParams = new ArrayList<NameValuePair>();
            params.postParams = new JSONObject();
            Navigator.apiCalled = params.function;
            // RestClient cancels Navigator.asyncResponse when the reply asks for a new login (06).
            Navigator.asyncResponse = new restWebService().execute(params);
        } else {
            loadOffline();
        }
    }

    /**
     * Offline start: the payload cached by the last successful load opens the home screen; without
     * one a signed-in user may look at the tickets stored on the phone.
     */
    private void loadOffline() {
        progressBar.setVisibility(View.GONE);
        if (loadCachedHomeData()) {
            Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            openHome();
            return;
        }
        statusText.setText(R.string.network_error);
        showDialog(getString(R.string.oops), getString(R.string.splash_offline_message),
                getString(R.string.no_internet_retry_button), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        loadHomeData();
                    }
                }, isLoggedIn() ? getString(R.string.splash_offline_tickets) : getString(R.string.splash_close),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        if (isLoggedIn()) {
                            Intent tickets = new Intent(SplashActivity.this, MyTicketsActivity.class);
                            tickets.putExtra(MyTicketsActivity.IS_FROM_SPLASH, true);
                            startActivity(tickets);
                        }
                        finish();
                    }
                });
    }

    /** Rebuilds Navigator's home data from the last cached reply; false when there is none. */
    private boolean loadCachedHomeData() {
        String cache = Navigator.userInfoPrefs.getString("heartbeat_data_cache", "");
        if (cache.equals("")) {
            return false;
        }
        try {
            RestClient.populateHugeMovieName(new JSONObject(cache), "movies");
            Navigator.isMemoryCleared = false;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isLoggedIn() {
        int loginType = Navigator.userInfoPrefs.getInt("loginType", 0);
        return loginType == 1 || loginType == 2 || loginType == 3;
    }

    private void onHomeDataLoaded() {
        int resultCode = Navigator.requestResponse.responseResultCode;
        // 51: the session is over; RestClient has opened the login screen.
        if (resultCode == 51) {
            finish();
            return;
        }
        // 07: the server keeps the data the app has and only has a notice for the user.
        if (resultCode == 7) {
            if (Navigator.tabsData.isEmpty()) {
                loadCachedHomeData();
            }
            showDialog(getString(R.string.app_name), Navigator.requestResponse.message, getString(R.string.splash_ok),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            checkForUpdate();
                        }
                    }, null, null);
            return;
        }
        checkForUpdate();
    }

    /**
     * companyData.appVersion newer than this build asks for an update; with mandatoryUpdate "Y"
     * the app cannot be used until it is updated.
     */
    private void checkForUpdate() {
        if (isNewerVersion(Navigator.appVersion, Navigator.getVersion())) {
            if (Navigator.mandatoryUpdate.equalsIgnoreCase("Y") || Navigator.mandatoryUpdate.equalsIgnoreCase("yes")
                    || Navigator.mandatoryUpdate.equals("1")) {
                showDialog(getString(R.string.splash_update_title), getString(R.string.splash_update_mandatory),
                        getString(R.string.splash_update), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openPlayStore();
                                finish();
                            }
                        }, null, null);
            } else {
                showDialog(getString(R.string.splash_update_title), getString(R.string.splash_update_optional),
                        getString(R.string.splash_update), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                                openPlayStore();
                                openHome();
                            }
                        }, getString(R.string.splash_later), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                                openHome();
                            }
                        });
            }
            return;
        }
        openHome();
    }

    /** Compares dotted version names number by number, e.g. "6.21" is newer than "6.3". */
    static boolean isNewerVersion(String latest, String current) {
        if (latest == null || latest.trim().equals("") || current == null) {
            return false;
        }
        String[] l = latest.trim().split("\\.");
        String[] c = current.trim().split("\\.");
        for (int i = 0; i < Math.max(l.length, c.length); i++) {
            int lv = i < l.length ? toNumber(l[i]) : 0;
            int cv = i < c.length ? toNumber(c[i]) : 0;
            if (lv != cv) {
                return lv > cv;
            }
        }
        return false;
    }

    private static int toNumber(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.equals("")) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Home screen; a notification that started the app hands its extras on so the home screen
     * routes it. A guest sees the start-up promotion over it when the payload has one.
     */
    private void openHome() {
        if (gameOver) {
            return;
        }
        Intent home = new Intent(this, MainActivityMaterial.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            home.putExtras(getIntent().getExtras());
        }
        startActivity(home);
        if (!isLoggedIn() && Navigator.fullScreenPromotionOBJ != null) {
            startActivity(new Intent(this, FullScreenPromoActivity.class));
        }
        finish();
    }

    private void showDialog(String title, String message, String okText, View.OnClickListener okListener,
                            String cancelText, View.OnClickListener cancelListener) {
        if (gameOver) {
            return;
        }
        customDialog = new Dialog(this, R.style.MyDialogTheme);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_message_material);
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        ((TextView) customDialog.findViewById(R.id.customDialog_titleText)).setText(title);
        ((TextView) customDialog.findViewById(R.id.movie_name)).setText(message);
        Button ok = (Button) customDialog.findViewById(R.id.customDialog_okBtn);
        ok.setText(okText);
        ok.setOnClickListener(okListener);
        Button cancel = (Button) customDialog.findViewById(R.id.customDialog_cancel);
        if (cancelText != null) {
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(cancelText);
            cancel.setOnClickListener(cancelListener);
        } else {
            cancel.setVisibility(View.GONE);
        }
        customDialog.show();
    }

    /** Fetches the home payload; RestClient folds it into Navigator and caches it. */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) {
            RequestResponse tempResponse = new RequestResponse(SplashActivity.this);
            tempResponse.responseCode = 0;
            Navigator.response.error = true;
            // Set before the reply arrives: a login screen opened by RestClient on the way must
            // not be sent back here.
            Navigator.isMemoryCleared = false;
            try {
                return new RestClient(SplashActivity.this).Execute(params[0].method, params[0].function,
                        params[0].getParams, params[0].postParams);
            } catch (Exception e) {
                return tempResponse;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Only RestClient cancels this task (reply code 06): the login screen is open already.
            finish();
        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            super.onPostExecute(result);
            if (gameOver) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            if (Navigator.requestResponse.responseCode == 11
                    && (!Navigator.response.error || Navigator.requestResponse.responseResultCode == 7
                    || Navigator.requestResponse.responseResultCode == 51)) {
                onHomeDataLoaded();
            } else {
                Navigator.isMemoryCleared = null;
                if (Navigator.requestResponse.responseCode == 11 && !Navigator.requestResponse.message.equals("")) {
                    Toast.makeText(SplashActivity.this, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
                }
                loadOffline();
            }
        }
    }
}
