/*
 * Shows locally saved merchant records in a list screen, each row with logo, name, category and
 * location. onCreate first checks Navigator's shared state, then builds the toolbar, fills the
 * merchants list once through loadMerchants from the helper's merchant DAO, and only then attaches
 * the adapter, which reads that same list by position. An empty result hides the list and shows
 * the noMerchants text instead. Both onCreate and onResume point Navigator.myContext at this
 * screen.
 */
package pk.jalnonix.payninja_feature;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.models.merchantInfo.MerchantInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.activities.BaseActivity;

/**
 * Lists the merchants that take payments through their device, as saved from the home data: logo,
 * name, category and location. The "category" extra narrows the list to one category; empty
 * shows all.
 */
public class MerchantListActivity extends BaseActivity {

    private Toolbar toolbar;
    private ListView merchantList;
    private TextView noMerchants;
    /**
     * Filled only by loadMerchants before the adapter is attached; the adapter holds no copy, so
     * its count and rows come straight from this list.
     */
    private final List<MerchantInfo> merchants = new ArrayList<MerchantInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // With Navigator.isMemoryCleared null the screen hands over to the splash and closes; the
        // return keeps the layout from being set or any view from being touched.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setContentView(R.layout.activity_merchant_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        merchantList = (ListView) findViewById(R.id.merchantList);
        noMerchants = (TextView) findViewById(R.id.noMerchants);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.merchant_list_title));

        String category = getIntent().getStringExtra("category");
        // A missing extra becomes the empty string, so loadMerchants never calls equals on null
        // and falls back to loading every merchant.
        loadMerchants(category == null ? "" : category);
        merchantList.setAdapter(new MerchantAdapter());
        // Checked once here; nothing reloads the list later, so the empty message stays for the
        // life of the screen.
        if (merchants.isEmpty()) {
            merchantList.setVisibility(View.GONE);
            noMerchants.setVisibility(View.VISIBLE);
        }
    }

    private void loadMerchants(String category) {
        try {
            // An empty category runs queryForAll; any other value is an exact match on the
            // MERCHANT_CATEGORY column. On SQLException the stack trace is printed and merchants
            // stays empty, so the empty message shows. addAll appends, so a second call would list
            // rows twice.
            if (category.equals("")) {
                merchants.addAll(getHelper().getMerchantDao().queryForAll());
            } else {
                merchants.addAll(getHelper().getMerchantDao().queryForEq(MerchantInfo.MERCHANT_CATEGORY, category));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        // Same check as onCreate, repeated on each return to the screen; no return is needed
        // because nothing follows.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class MerchantAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return merchants.size();
        }

        @Override
        public Object getItem(int position) {
            return merchants.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A fresh row inflates the layout once and keeps its four views in a ViewHolder tag; a
            // recycled row reads them back, so scrolling skips findViewById.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.row_merchant_list_item, parent, false);
                holder = new ViewHolder();
                holder.logo = (ImageView) convertView.findViewById(R.id.merchantLogo);
                holder.name = (TextView) convertView.findViewById(R.id.merchantName);
                holder.category = (TextView) convertView.findViewById(R.id.merchantCategory);
                holder.location = (TextView) convertView.findViewById(R.id.merchantLocation);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MerchantInfo merchant = merchants.get(position);
            holder.name.setText(merchant.getMerchantName());
            holder.category.setText(merchant.getMerchantCategory());
            holder.location.setText(merchant.getMerchantLocation());
            // Glide follows this activity's lifecycle and shows poster_place until the logo loads;
            // loading into a recycled ImageView replaces that view's earlier request, so a reused
            // row does not keep another merchant's logo.
            Glide.with(MerchantListActivity.this)
                    .load(merchant.getMerchantLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.poster_place))
                    .into(holder.logo);
            return convertView;
        }
    }

    static class ViewHolder {
        ImageView logo;
        TextView name;
        TextView category;
        TextView location;
    }
}
