/*
 * Shows a full-screen promotion whose image, texts, button labels and action come from the object
 * held in Navigator.fullScreenPromotionOBJ, which must be set before this screen starts. onCreate
 * inflates the layout, binds the views in init, fills them from the promotion in dataPopulate, and
 * then wires the buttons in setListener. The close button only finishes this screen. The positive
 * button opens registration and the negative button opens login, and both finish this screen so
 * that Back does not return to the promotion.
 */
package pk.jalnonix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.models.FullScreenPromotion;

import java.io.FileInputStream;

import pk.jalnonix.activities.BaseActivity;

public class FullScreenPromoActivity extends BaseActivity {

    private ImageView ivCareemParRozee;
    private TextView tvMessage, tvMessage2;
    private Button btnPositive, btnNegative;
    /**
     * Assigned in dataPopulate from the shared Navigator field, and stays null if no promotion was
     * stored there.
     */
    private FullScreenPromotion fullScreenPromotion;
    Button btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("CrashNotFound", "FullScreenPromo onCreate Start");
        // Clearing the translucent status flag and asking the window to draw system bar
        // backgrounds lets the theme's status bar color show instead of content drawing under a
        // see-through bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setContentView(R.layout.full_screen_promo_activity);
        // The order matters: init must run first, because dataPopulate and setListener use the
        // view fields it assigns and would hit null without it.
        init();
        dataPopulate();
        setListener();
    }

    private void init(){
        ivCareemParRozee = findViewById(R.id.iv_careem_par_rozee);
        tvMessage = findViewById(R.id.tv_message);
        tvMessage2 = findViewById(R.id.tv_message_2);
        btnPositive = findViewById(R.id.btn_ok);
        btnNegative = findViewById(R.id.btn_cancel);
        btnClose = findViewById(R.id.btn_close);
    }

    private void dataPopulate(){
        // The shared field is read once per creation, so a promotion stored after this point is
        // not shown until the screen is created again.
        fullScreenPromotion = Navigator.fullScreenPromotionOBJ;
        // When no promotion is stored, every view keeps whatever its layout defines and only the
        // listeners are attached.
        if (fullScreenPromotion!=null){
            if (fullScreenPromotion.getImage()!=null){
                // Glide shows the placeholder until the image loads and then cross-fades to it. A
                // null image skips the load and leaves the layout's own drawable in place.
                Glide.with(getActivity())
                        .load(fullScreenPromotion.getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.promotion_placeholder))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivCareemParRozee);
            }
            // A null or empty message hides the view with GONE, so it takes no space and the
            // layout below moves up.
            if (fullScreenPromotion.getMessage()!=null && !fullScreenPromotion.getMessage().equals("")){
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(fullScreenPromotion.getMessage());
            } else {
               tvMessage.setVisibility(View.GONE);
            }

            if (fullScreenPromotion.getMessage_2()!=null && !fullScreenPromotion.getMessage_2().equals("")){
                tvMessage2.setVisibility(View.VISIBLE);
                tvMessage2.setText(fullScreenPromotion.getMessage_2());
            }else {
                tvMessage2.setVisibility(View.GONE);
            }

            // An empty or null title falls back to a fixed label. For example, a title of "" gives
            // "Done", while "Join now" is shown as given.
            if (fullScreenPromotion.getButtonTitle()!=null && !fullScreenPromotion.getButtonTitle().equalsIgnoreCase("")){
                btnPositive.setText(fullScreenPromotion.getButtonTitle());
            } else {
                btnPositive.setText("Done");
            }
            // The comparison ignores case, so an action of "REGISTER" or "register" shows the
            // positive button. A null action or any other value, such as "login", hides it.
            if (fullScreenPromotion.getAction()!=null && fullScreenPromotion.getAction().equalsIgnoreCase("register")){
                btnPositive.setVisibility(View.VISIBLE);
            } else {
                btnPositive.setVisibility(View.GONE);
            }
            // Whenever a promotion exists, the negative button is made visible, because the only
            // other path off this screen is the close button.
            btnNegative.setVisibility(View.VISIBLE);
            if (fullScreenPromotion.getButtonTitle2()!=null && !fullScreenPromotion.getButtonTitle2().equalsIgnoreCase("")){
                btnNegative.setText(fullScreenPromotion.getButtonTitle2());
            } else {
                btnNegative.setText("Skip");
            }
        }
    }

    private void showReferralContactsDialog(){
        final FullScreenPromotion fullScreenPromotion = Navigator.fullScreenPromotionOBJ;

        final Dialog dialogMessage = new Dialog(FullScreenPromoActivity.this, R.style.MyDialogTheme);
        dialogMessage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMessage.setContentView(R.layout.full_screen_promo_activity);
        dialogMessage.setCanceledOnTouchOutside(false);
        dialogMessage.setCancelable(false);

        WindowManager.LayoutParams params = dialogMessage.getWindow().getAttributes();
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 290, getResources().getDisplayMetrics());
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, getResources().getDisplayMetrics());
        dialogMessage.getWindow().setAttributes(params);

        ImageView ivDialogImage = dialogMessage.findViewById(R.id.iv_careem_par_rozee);
        TextView tvDialogMessage = dialogMessage.findViewById(R.id.tv_message);
        Button btnDialogPositive = dialogMessage.findViewById(R.id.btn_ok);
        Button btnDialogNegative = dialogMessage.findViewById(R.id.btn_cancel);
        Button btnClose1 = dialogMessage.findViewById(R.id.btn_close);

        if (fullScreenPromotion!=null){
            if (fullScreenPromotion.getImage()!=null){
                Glide.with(getActivity())
                        .load(fullScreenPromotion.getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.promotion_placeholder))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivDialogImage);
            }
            if (fullScreenPromotion.getMessage()!=null && !fullScreenPromotion.getMessage().equals("")){
                tvDialogMessage.setText(fullScreenPromotion.getMessage());
            } else {
                finish();
            }
            if (fullScreenPromotion.getButtonTitle()!=null && !fullScreenPromotion.getButtonTitle().equalsIgnoreCase("")){
                btnDialogPositive.setText(fullScreenPromotion.getButtonTitle());
            } else {
                btnDialogPositive.setText("Yes");
            }
            if (fullScreenPromotion.getAction()!=null && fullScreenPromotion.getAction().equalsIgnoreCase("referralContacts")){
                btnDialogPositive.setVisibility(View.VISIBLE);
            } else {
                btnDialogPositive.setVisibility(View.GONE);
            }
        }
        btnDialogNegative.setText("No");
        btnDialogNegative.setVisibility(View.VISIBLE);

        btnDialogNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMessage.dismiss();
            }
        });
        btnDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(FullScreenPromoActivity.this, LuckyDrawNumberActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
                dialogMessage.dismiss();
            }
        });

        dialogMessage.show();
    }

    /**
     * The view fields must already be bound, so this runs after init.
     */
    private void setListener(){
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Registration slides in from the bottom. finish() removes this promotion, so Back
                // from registration skips it.
                Intent intent = new Intent(FullScreenPromoActivity.this, RegisterActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
                finish();
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is the fallback path and uses the opposite slide direction from the
                // registration path.
                Intent intent = new Intent(FullScreenPromoActivity.this, LoginActivityMain.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
                finish();
            }
        });
    }

    /**
     * Reads a bitmap from the app's private files directory by file name. It returns null when the
     * file is missing or cannot be opened, or when any exception occurs, and callers must handle
     * that null.
     */
    public Bitmap loadImageBitmap(Context context, String imageName) {
        Bitmap bitmap = null;
        FileInputStream fiStream;
        try {
            // openFileInput takes a plain name, not a path. A name containing a path separator
            // throws, and the catch below turns that into a null result.
            fiStream = context.openFileInput(imageName);
            bitmap = BitmapFactory.decodeStream(fiStream);
            fiStream.close();
        } catch (Exception e) {
            Log.d("saveImage", "Exception 3, Something went wrong!");
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
