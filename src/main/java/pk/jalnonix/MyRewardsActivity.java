package pk.jalnonix;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.adapter.MyRewardsAdapter;
import com.google.gson.Gson;
import com.models.getRewards.Data;
import com.models.getRewards.Rewards;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import pk.jalnonix.activities.BaseActivity;

/**
 * The user's rewards ("getUserRewards"): how many there are, the server's message, and one row
 * per reward. When the reply carries a link, tapping the message opens it in the browser.
 */
public class MyRewardsActivity extends BaseActivity {

    private static final int ERROR_STATE_NODATA = 0;
    private static final int ERROR_STATE_RETRY = 2;

    private MyRewardsActivity mActivity;
    private Toolbar toolbar;
    private ListView rewardsList;
    private TextView rewardCount;
    private TextView rewardMessage;
    private View errorscreen;
    private TextView heading;
    private TextView subHeading;
    private ImageView illustration;
    private Button action;
    private final List<Rewards> listRewards = new ArrayList<Rewards>();
    private MyRewardsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setContentView(R.layout.activity_my_rewards);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        intialization();
        setToolbar();
        LoadPageProcessGet();
    }

    private void intialization() {
        mActivity = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rewardsList = (ListView) findViewById(R.id.rewardsList);
        rewardCount = (TextView) findViewById(R.id.rewardCount);
        rewardMessage = (TextView) findViewById(R.id.rewardMessage);
        errorscreen = findViewById(R.id.errorscreen);
        heading = (TextView) errorscreen.findViewById(R.id.heading);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (Button) errorscreen.findViewById(R.id.actionBtn);
        mAdapter = new MyRewardsAdapter(this, listRewards);
        rewardsList.setAdapter(mAdapter);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.my_rewards_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        Navigator.crawlLatestDataIfTimeOver(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void LoadPageProcessGet() {
        if (Navigator.isNetworkConnected(this)) {
            errorscreen.setVisibility(View.GONE);
            Navigator.requestResponse.clear();
            Navigator.showCustomProgress(this, "");

            Navigator.ExecuteClientParams parameters = new Navigator.ExecuteClientParams();
            parameters.method = "GET";
            parameters.function = getResources().getString(R.string.rest_getUserRewards);
            parameters.getParams = new ArrayList<NameValuePair>();
            parameters.postParams = new JSONObject();

            Navigator.asyncResponse = new restWebService().execute(parameters);
        } else {
            showErrorScreen(ERROR_STATE_RETRY);
        }
    }

    private void populateRewards(final Data data) {
        listRewards.clear();
        if (data.getRewards() != null) {
            listRewards.addAll(data.getRewards());
        }
        if (listRewards.isEmpty()) {
            showErrorScreen(ERROR_STATE_NODATA);
            return;
        }
        errorscreen.setVisibility(View.GONE);
        rewardsList.setVisibility(View.VISIBLE);
        rewardCount.setVisibility(View.VISIBLE);
        String count = data.getReward_count() != null && !data.getReward_count().equals("")
                ? data.getReward_count() : String.valueOf(listRewards.size());
        rewardCount.setText(getString(R.string.my_rewards_count, count));
        if (data.getMsgToShow() != null && !data.getMsgToShow().equals("")) {
            rewardMessage.setText(data.getMsgToShow());
            rewardMessage.setVisibility(View.VISIBLE);
        } else {
            rewardMessage.setVisibility(View.GONE);
        }
        if (data.getLink() != null && !data.getLink().equals("")) {
            rewardMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getLink())));
                }
            });
        }
        mAdapter.notifyDataSetChanged();
    }

    protected void showErrorScreen(int state) {
        errorscreen.setVisibility(View.VISIBLE);
        rewardsList.setVisibility(View.GONE);
        rewardCount.setVisibility(View.GONE);
        rewardMessage.setVisibility(View.GONE);
        if (state == ERROR_STATE_NODATA) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.no_invoice_illustration));
            heading.setText(getResources().getString(R.string.no_rewards_found));
            subHeading.setText(getResources().getString(R.string.no_rewards_subheading));
            action.setVisibility(View.GONE);
        } else {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.network_error_icon));
            heading.setText(getResources().getString(R.string.oops));
            subHeading.setText(getResources().getString(R.string.network_error));
            action.setVisibility(View.VISIBLE);
            action.setText(getResources().getString(R.string.no_internet_retry_button));
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadPageProcessGet();
                }
            });
        }
    }

    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public RequestResponse tempResponse;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Navigator.asyncResponse.cancel(false);
                }
            });
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) {
            try {
                tempResponse = new RequestResponse(MyRewardsActivity.this);
                tempResponse.responseCode = 0;
                RestClient client = new RestClient();
                // Execute clears the flag only for a reply it understood.
                Navigator.response.error = true;
                return client.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
            } catch (Exception e) {
                Navigator.customProgressDialog.dismiss();
            }
            return tempResponse;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }
            Navigator.callOnCancel(mActivity, true);
        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }
            if (!Navigator.response.error && result != null
                    && Navigator.requestResponse.responseType.equals(getResources().getString(R.string.rest_getUserRewards))) {
                try {
                    JSONObject reply = new JSONObject(result.result);
                    Data data = new Gson().fromJson(reply.getJSONObject("data").toString(), Data.class);
                    populateRewards(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorScreen(ERROR_STATE_NODATA);
                }
            } else if (!Navigator.response.error) {
                showErrorScreen(ERROR_STATE_NODATA);
            } else {
                Toast.makeText(mActivity, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                mActivity.finish();
            }
            super.onPostExecute(result);
        }
    }
}
