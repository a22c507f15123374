/*
 * Shows a full-screen, untitled overlay whose review button opens PayNinjaActivity.
 */
package pk.jalnonix.payninja_feature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import pk.jalnonix.R;
import pk.jalnonix.activities.BaseActivity;

public class PayNinjaMerchantActivity extends BaseActivity {


    private Button btnReviewTickets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.payninja_insufficient_overlay_layout);

        // The button is looked up before the listener is attached, since setListener dereferences
        // it.
        initialization();
        setListener();

    }

    private void initialization() {
        btnReviewTickets = findViewById(R.id.btn_review_tickets);
    }

    private void setListener() {
        btnReviewTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts PayNinjaActivity on top of this one without finishing it, so Back returns
                // here.
                Intent intent = new Intent(PayNinjaMerchantActivity.this,PayNinjaActivity.class);
                startActivity(intent);
            }
        });
    }

}
