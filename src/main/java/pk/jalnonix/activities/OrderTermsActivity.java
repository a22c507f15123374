/*
 * Shows the terms and conditions for the movie held in Navigator.selectedMovieDetailObject and
 * reports the user's acceptance back to the calling activity. onCreate binds the views, wires the
 * events, sets up the toolbar, fills the header from the terms data and then builds the checkbox
 * list. The list adapter's callbacks keep checkedTerms in step with the ticks. Proceed runs
 * isDataValid, which refuses until every compulsory term is ticked and builds checkedId. On
 * success the ids return as the "checkedId" extra with RESULT_OK, while the home button returns
 * RESULT_CANCELED.
 */
package pk.jalnonix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.OrderTermsAdapter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.models.getMovies.Terms;

import java.util.ArrayList;
import java.util.List;

import pk.jalnonix.Navigator;
import pk.jalnonix.R;

public class OrderTermsActivity extends BaseActivity {

    RecyclerView termsList;
    RelativeLayout mainContainer;
    NestedScrollView scrollView;
    private ImageView icon;
    TextView heading,desc;
    Button proceed;
    /**
     * Terms currently ticked, added and removed by the adapter's check callbacks. Membership is
     * tested with contains, so it depends on Terms equality.
     */
    List checkedTerms;
    Toolbar toolbar;
    TabLayout tabanim_tabs;
    private OrderTermsActivity activity;
    /**
     * Comma-joined term ids built by isDataValid and sent back as the result extra. It is reset to
     * empty when validation fails.
     */
    private String checkedId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_rules);
        // initilization must run first, because every later step dereferences the views it looks
        // up and the check callbacks need checkedTerms to exist.
        initilization();
        addEvents();
        setToolbar();
        populateData();
        setAdapters();
    }

    private void addEvents() {
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedAction();
            }
        });

        // This listener removes itself on the first layout pass, so only the first layout scrolls
        // the view back to the top.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    private void proceedAction() {
        // On failure isDataValid has already shown a toast, so the screen simply stays open.
        if (isDataValid() == true) {
            Intent data = new Intent();
            data.putExtra("checkedId", checkedId);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private void setAdapters() {
        // The rows come from the selected movie's terms, so Navigator.selectedMovieDetailObject
        // must already be set when this activity starts.
        mAdapter = new OrderTermsAdapter(
                OrderTermsActivity.this,
                Navigator.selectedMovieDetailObject.getTermsData().getTerms(),
                new OrderTermsAdapter.OnItemCheckListener() {
                    @Override
                    public void onItemCheck(Terms terms) {
                        checkedTerms.add(terms);
                    }

                    @Override
                    public void onItemUncheck(Terms terms) {
                        checkedTerms.remove(terms);
                    }
                });

        // onCreate runs on the UI thread, so runOnUiThread executes this block at once instead of
        // queuing it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                termsList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mLayoutManager = new LinearLayoutManager(OrderTermsActivity.this, LinearLayoutManager.VERTICAL, false);
                termsList.setLayoutManager(mLayoutManager);
                termsList.setNestedScrollingEnabled(false);
                termsList.setHasFixedSize(false);
                mLayoutManager.setAutoMeasureEnabled(true);
            }
        });
        // Scrolls to the top a second time, 200 ms later, on a Handler bound to the main thread,
        // after the list rows have been added below the header.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        }, 200);
    }

    private void populateData() {
        Glide.with(this).load(Navigator.selectedMovieDetailObject.getTermsData().getImage()).into(icon);
        heading.setText(Navigator.selectedMovieDetailObject.getTermsData().getHeading());
        desc.setText(Navigator.selectedMovieDetailObject.getTermsData().getDescription());
    }

    private void initilization() {
        mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        checkedTerms = new ArrayList();
        icon = (ImageView) findViewById(R.id.icon);
        heading = (TextView) findViewById(R.id.heading);
        desc = (TextView) findViewById(R.id.desc);
        termsList = (RecyclerView) findViewById(R.id.rules);
        proceed = (Button) findViewById(R.id.proceed);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        activity = this;
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Terms & Conditions");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        // Home, the toolbar back arrow, cancels with an empty result intent. super is still called
        // afterwards for every item.
        if (item != null) {
            if (item.getItemId() == android.R.id.home) {
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private OrderTermsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Walks the terms in order. The first compulsory term ("Y", in any case) that is not in
     * checkedTerms shows a toast, clears checkedId and returns false. Otherwise each term's id is
     * appended as it passes, so ids "4", "7" and "9" give "4, 7, 9". An empty terms list returns
     * true and leaves checkedId as it was.
     */
    public boolean isDataValid() {

        for (int i = 0; i < Navigator.selectedMovieDetailObject.getTermsData().getTerms().size(); i++) {
            if (Navigator.selectedMovieDetailObject.getTermsData().getTerms().get(i).getCompulsory().equalsIgnoreCase("Y")) {
                if (checkedTerms.contains(Navigator.selectedMovieDetailObject.getTermsData().getTerms().get(i)) == false) {
                    Toast.makeText(this, getResources().getString(R.string.select_terms), Toast.LENGTH_SHORT).show();
                    checkedId = "";
                    return false;
                }
            }
            if (i == 0) {
                checkedId = Navigator.selectedMovieDetailObject.getTermsData().getTerms().get(i).getId();
            } else {
                checkedId = checkedId + ", " + Navigator.selectedMovieDetailObject.getTermsData().getTerms().get(i).getId();
            }

        }
        return true;
    }


}
