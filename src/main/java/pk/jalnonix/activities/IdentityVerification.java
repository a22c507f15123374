/*
 * Collects the user's identity number one character per box, plus an optional profile photo, and
 * hands the photo path back as an activity result. onCreate finds the views, builds the character
 * boxes, then fills the boxes and the picture from Navigator's preferences and the selected event.
 * Tapping a picture view opens a Gallery/Camera chooser that checks permissions first.
 * onRequestPermissionsResult resumes the chosen flow, and onActivityResult decodes the image,
 * crops it square, rounds it into profilePic and records imagePath. Proceed validates the number
 * and the photo rule, stores the number and finishes with RESULT_OK; back or home finishes with
 * RESULT_CANCELED.
 */
package pk.jalnonix.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.material.tabs.TabLayout;
import com.utils.PermissionsUtils;

import java.io.File;
import java.io.IOException;

import pk.jalnonix.JSONhandler;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.RoundedImageView;

public class IdentityVerification extends BaseActivity {
    /**
     * One inflated item view per character box, in order. generateBankEditFields builds it, and
     * populateCNIC, getCNICNumber and isCNICValid read it, so its length is the expected number
     * length.
     */
    private View[] viewsAccount = null;
    private LayoutInflater inflater;
    Button proceed;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    protected static final int CAMERA_PICTURE = 1;
    protected static final int GALLERY_PICTURE = 2;
    Activity context;
    /**
     * Picture kind set by captureImage; camera file naming and result handling act only when it
     * contains "image".
     */
    protected String picType = "image";

    Toolbar toolbar;
    private LinearLayout cnic_layout;
    private View account_item;
    ImageView profilePic;
    private ImageButton cameraEditBtn;

    /**
     * Counter appended to the camera file name; it is bumped after each gallery or camera image is
     * loaded.
     */
    Integer image_Count;
    Integer menu_Count = 0;


    private TabLayout tabanim_tabs;
    TextView note3;
    ImageView profilePicCircle;
    RelativeLayout profilePicLayout;

    /**
     * Set while the camera flow waits for storage permission, so a storage grant in
     * onRequestPermissionsResult launches the camera instead of the gallery.
     */
    private boolean cameraProcess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_identity_verification);
        // Reset before any capture so the first camera file name ends in _0.
        image_Count = 0;
        // Views must be looked up before setToolbar and addEvents use them.
        initilization(savedInstanceState);
        setToolbar();
        addEvents();

        // Only the argument's length is used: it sets how many single-character boxes are built,
        // and each box starts holding a space.
        generateBankEditFields("AAAAAAAAAAAAA");

        // Runs after the boxes exist, since populateCNIC writes into them.
        populateInitialData();



    }

    private void setToolbar() {

        // The home arrow set up here is handled in onOptionsItemSelected; the layout's tab strip
        // is hidden on this screen.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));

        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Identity Verification");
    }

    /**
     * Loads the stored picture URL into profilePic as a rounded image, with the bundled drawable
     * as placeholder; an empty stored value falls back to setUserPictureDefault.
     */
    private void setUserPicture() {
        String imageUrl = Navigator.userInfoPrefs.getString("user_picture","" );

        if(imageUrl.equals("")){
            imageUrl = "";
        }

        if(!imageUrl.equals("")){
            Bitmap bm = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.women);
            Navigator.imageLoader.DisplayImageRounded(imageUrl, profilePic, bm);
        }else {
            setUserPictureDefault();
        }
    }

    /**
     * Shows the bundled drawable by giving the image loader an empty URL with it as the fallback
     * bitmap.
     */
    private void setUserPictureDefault(){
        Bitmap bm = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.women);
        Navigator.imageLoader.DisplayImageRounded("", profilePic, bm);
    }

    private void populateInitialData() {
        if(isToSetUserPicture()){
            setUserPicture();
        }else{
            setUserPictureDefault();
        }
        // An empty or wrong-length saved value leaves the boxes as built, because populateCNIC
        // checks the length first.
        String cnic = Navigator.userInfoPrefs.getString("user_cnic", "");
        populateCNIC(cnic);

        note3.setText("Thank you for helping us make "+ Navigator.selectedMovieDetailObject.getName() +" a safe and special family event.");

    }

    /**
     * The result depends only on is_photo_uploaded_by_user being Y (any case); the event's
     * verification flag never changes it. Required/uploaded of Y/Y and N/Y give true, Y/N and N/N
     * give false.
     */
    private boolean isToSetUserPicture() {
        boolean isPuv = Navigator.selectedMovieDetailObject.getValidation().getIsPhotoVerificationRequired().equalsIgnoreCase("Y");
        boolean isPup = Navigator.is_photo_uploaded_by_user.equalsIgnoreCase("Y");

        if ((isPuv && isPup) || (!isPuv && isPup))
            return true;
            else
        return false;
    }

    /**
     * Writes one character into each box and moves each caret to the end. A value whose length
     * differs from the box count is ignored entirely.
     */
    public void populateCNIC(String cnic){

        if(viewsAccount.length !=  cnic.length() ){
            return;
        }
        // Each box's EditText is found by the shared id inside its own item view.
        for(int i=0; i<viewsAccount.length; i++){
            ((EditText)viewsAccount[i].findViewById(R.id.account_item_edit)).setText(String.valueOf(cnic.charAt(i)));
            ((EditText)viewsAccount[i].findViewById(R.id.account_item_edit)).setSelection(((EditText)viewsAccount[i].findViewById(R.id.account_item_edit)).getText().length());
        }

        if(viewsAccount != null && cnic.equals("") )
        ((EditText)viewsAccount[0].findViewById(R.id.account_item_edit)).requestFocus();
    }

    /**
     * Every picture view opens the same chooser on tap. A long press on any of them clears the
     * chosen path and shows the default picture.
     */
    private void addEvents() {

        cameraEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                captureImage("image",0);
            }
        });
        profilePic.setClickable(true);
        profilePicCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureImage("image",0);
            }
        });

        profilePicCircle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // With imagePath empty, isPhotoValidationValid fails again when the event requires
                // a photo the user hasn't uploaded.
                imagePath = "";

                setUserPictureDefault();
                return true;
            }
        });


        profilePicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureImage("image",0);
            }
        });

        profilePicLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                imagePath = "";

                setUserPictureDefault();
                return true;
            }
        });

        profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureImage("image",0);
            }
        });

        profilePic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                imagePath = "";

                setUserPictureDefault();
                return true;
            }
        });

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(isDataValid()){

                    // A newly picked or captured image replaces the returned value; otherwise
                    // encodedImage keeps what it held, which starts empty.
                    if(!imagePath.equals("")){
                        encodedImage = imagePath;
                    }

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("user_picture", encodedImage);

                    // commit writes synchronously, so the number is stored before the activity
                    // finishes.
                    Navigator.userInfoPrefs.edit().putString("user_cnic", getCNICNumber()).commit();

                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }


            }
        });

    }

    /**
     * Value returned under the user_picture extra; it holds the last imagePath accepted by
     * Proceed.
     */
    private String encodedImage = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Exiting by back sets RESULT_CANCELED with an empty intent.
        Intent resultIntent = new Intent();
        setResult(Activity.RESULT_CANCELED, resultIntent);
        finish();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // The toolbar back arrow ends the screen with RESULT_CANCELED; any other item goes
        // straight to the superclass.
        if(item != null && item.getItemId() == android.R.id.home){
            Intent resultIntent = new Intent();
            setResult(Activity.RESULT_CANCELED, resultIntent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the number first, then the photo rule. The first failure shows its toast and returns
     * false.
     */
    public boolean isDataValid(){

        boolean isValid = true;


        isValid = isCNICValid(getCNICNumber());

        if(!isValid) {
            Toast.makeText(this, getResources().getString(R.string.valid_cnic), Toast.LENGTH_SHORT).show();
            return false;
        }

        isValid = isPhotoValidationValid();

        if(!isValid) {
            Toast.makeText(this, getResources().getString(R.string.take_a_profile_picture), Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }

    /**
     * Fails only when the event requires verification, the user has no uploaded photo and no image
     * is chosen. For example, required=Y, uploaded=N with an empty imagePath gives false;
     * uploaded=Y or required=N gives true.
     */
    private boolean isPhotoValidationValid() {
        boolean isValid = false;

        boolean isPuv = Navigator.selectedMovieDetailObject.getValidation().getIsPhotoVerificationRequired().equalsIgnoreCase("Y");
        boolean isPup = Navigator.is_photo_uploaded_by_user.equalsIgnoreCase("Y");

        if ((isPuv && isPup) || (!isPuv && !isPup))
            return true;
        else if ((!isPuv && isPup))
            return true;
        else if ((isPuv && !isPup)  && !imagePath.equalsIgnoreCase(""))
            return true;

        return isValid;
    }

    /**
     * Only lengths are compared. getCNICNumber drops blank boxes and spaces, so with N boxes and
     * one left blank the string has N-1 characters and fails.
     */
    private boolean isCNICValid(String cnic) {
        if(cnic.length() != viewsAccount.length){
           return false;
        }

        return true;
    }

    /**
     * Concatenates the box texts in order, then strips spaces. A blank box holds one space, so
     * only typed characters remain.
     */
    private String getCNICNumber(){
        String cnic = "";
        for(int i=0; i<viewsAccount.length; i++){
            EditText et = (EditText) viewsAccount[i].findViewById(R.id.account_item_edit);
            if(!et.getText().toString().equals("")){
                cnic = cnic+et.getText().toString();
            }
        }

        cnic = cnic.replaceAll(" ", "");

        return cnic;
    }

    private void initilization(Bundle savedInstanceState) {
        context = this;
        toolbar		 = (Toolbar) findViewById(R.id.toolbar);

        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);

        // Used by generateBankEditFields to inflate each box.
        inflater = (LayoutInflater) getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        cnic_layout = (LinearLayout) findViewById(R.id.cnic_layout);


        profilePic = (ImageView) findViewById(R.id.profilePic);

        proceed = (Button) findViewById(R.id.proceed);
        cameraEditBtn = (ImageButton) findViewById(R.id.cameraEditBtn);

        note3 = (TextView) findViewById(R.id.note3);
        profilePicCircle  = (ImageView) findViewById(R.id.profilePicCircle);
        profilePicLayout = (RelativeLayout) findViewById(R.id.profilepic_layout);

        // On recreation, restores the saved imagePath, and shows in profilePic whatever bitmap is
        // stored under "bitmap".
        if (savedInstanceState != null) {

            Bitmap bitmap = savedInstanceState.getParcelable("bitmap");
            imagePath = savedInstanceState.getString("imagePath", "");

            profilePic.setImageBitmap(bitmap);

        }
    }

    // One single-character box per CNIC digit; typing moves focus forward, clearing a blank box moves it back.
    private void generateBankEditFields(String cnic) {

        // The first loop inflates every box before the second loop links neighbours, since each
        // box needs the next one to exist.
        viewsAccount = new View[cnic.length()];

        for(int i=0; i<cnic.length(); i++){
            account_item = inflater.inflate(
                    R.layout.account_number_item_small, null);
            viewsAccount[i] = account_item;
            // The tag records the box index. The starting space lets a backspace on a blank box
            // still produce a change the watcher can see.
            viewsAccount[i].findViewById(R.id.account_item_edit).setTag(i);
            ((EditText)viewsAccount[i].findViewById(R.id.account_item_edit)).setText(" ");
        }

        for(int i=0; i<cnic.length(); i++){
            View v;
            EditText et, etPre, etNext;
            // The first box has no previous neighbour; the last has no next and shows a Done
            // action. The first branch reads viewsAccount[1], so at least two boxes are required.
            if(i == 0){
                v = viewsAccount[i];
                et =(EditText)v.findViewById(R.id.account_item_edit);
                etPre = null;
                v = viewsAccount[i+1];
                etNext =(EditText)v.findViewById(R.id.account_item_edit);

            }else if(i == cnic.length()-1){
                v = viewsAccount[i-1];
                etPre =(EditText)v.findViewById(R.id.account_item_edit);

                v = viewsAccount[i];
                et =(EditText)v.findViewById(R.id.account_item_edit);
                et.setImeOptions(EditorInfo.IME_ACTION_DONE);
                etNext = null;

            }else{
                v = viewsAccount[i-1];
                etPre =(EditText)v.findViewById(R.id.account_item_edit);

                v = viewsAccount[i];
                et =(EditText)v.findViewById(R.id.account_item_edit);

                v = viewsAccount[i+1];
                etNext =(EditText)v.findViewById(R.id.account_item_edit);

            }

            // Final copies let the anonymous listeners capture the current, previous and next
            // boxes.
            final EditText e2 = et;
            final EditText e1 = etPre;
            final EditText e3 = etNext;
            et.addTextChangedListener(new TextWatcher() {
                // discart skips the change caused by the watcher's own reset. beforeLastChar and
                // lenghtBefore hold the single character and length seen just before an edit.
                boolean discart;
                char beforeLastChar;
                int lenghtBefore;
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                    // The call triggered by the reset's setText consumes the flag here, so the
                    // reset doesn't re-enter the logic.
                    if (discart) {
                        discart = false;
                        return;
                    }

                    // The box was emptied, so the space goes back with the caret after it. If the
                    // box held only a space, delete was pressed on a blank box and focus moves
                    // back. Deleting a typed digit just leaves the box blank.
                    if(s == null || s.length()==0) {
                        discart = true;
                        e2.setText(" ");
                        e2.setSelection(1);

                        if (lenghtBefore > 0) {
                            if (beforeLastChar == ' ') {
                                if (e1 != null) {
                                    e1.requestFocus();
                                }
                            }
                        }

                        return;
                    }

                    // For one character, the caret goes to its end. A space stays in place; any
                    // other character moves focus to the next box.
                    if(s.length() == 1){
                        e2.setSelection(1);

                        if(s.toString().equals(" ")){
                            return;
                        }

                        if (e3 != null) {
                            e3.requestFocus();
                        }
                    }


                    // Two characters mean the user typed into a filled box, and the new character
                    // is kept. Old '5' with '7' typed after it gives "57"; the last char differs,
                    // so charAt(1) '7' stays. If '7' is inserted before, "75" ends with the old
                    // char, so charAt(0) stays. This setText sets no flag, so the single-character
                    // branch then advances focus.
                    if(s.length() > 1 ){
                        char lastChar = s.charAt(s.length()-1);
                        if(beforeLastChar == lastChar){
                            e2.setText(""+s.charAt(0));
                        }else{
                            e2.setText(""+s.charAt(1));
                        }
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                    if (discart) {
                        return;
                    }
                    if(s == null || s.length()<1){
                        lenghtBefore = 0;
                        return;
                    }
                    if(s.length()==1){
                        beforeLastChar = s.charAt(0);
                    }
                    lenghtBefore = s.length();

                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            });
            et.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View arg0, boolean hasFocus) {
                    // Keeps the caret after the box's character, so the next keystroke appends and
                    // the two-character branch resolves it.
                    if(hasFocus){

                        e2.setSelection(1);
                    }

                }
            });
        }

        // Lays the finished boxes into cnic_layout.
        populateText(cnic_layout, viewsAccount, this);
    }

    /**
     * Flows the views into rows of horizontal LinearLayouts, each view wrapped in its own holder,
     * and starts a new row when the running width reaches the display width minus 20 pixels.
     */
    private void populateText(ViewGroup myLayout, View[] views,
                              Context activityContext) {
        Display display = getWindowManager().getDefaultDisplay();

        // Clears earlier rows so a rebuild doesn't stack duplicate boxes.
        myLayout.removeAllViews();

        int maxSize = display.getWidth() - 20;
        int currentSize = 0;

        LinearLayout linLayout = new LinearLayout(activityContext);
        linLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linLayout.setGravity(Gravity.LEFT);
        linLayout.setOrientation(LinearLayout.HORIZONTAL);


        for (int i = 0; i < views.length; i++) {

            LinearLayout tempLayout = new LinearLayout(activityContext);
            tempLayout.setOrientation(LinearLayout.HORIZONTAL);
            tempLayout.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
            tempLayout.setLayoutParams(new AbsListView.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            views[i].setLayoutParams(new ViewGroup.LayoutParams(views[i].getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            // Measured unconstrained to get the view's natural width, which sizes its params and
            // counts toward the row width.
            views[i].measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(views[i].getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);

            tempLayout.addView(views[i], params);
            tempLayout.measure(0, 0);
            currentSize = currentSize + (views[i].getMeasuredWidth());

            // Once the running width reaches maxSize, the row is added and the current item starts
            // a new one, restarting the count at its holder's width. With maxSize 700 and
            // 100-pixel items, item 7 reaches 700 and begins row two at 100.
            if(currentSize >= maxSize ){
                myLayout.addView(linLayout);
                currentSize = 0;
                linLayout = new LinearLayout(activityContext);
                linLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linLayout.setOrientation(LinearLayout.HORIZONTAL);
                linLayout.setGravity(Gravity.LEFT);
                linLayout.addView(tempLayout, new LinearLayout.LayoutParams(tempLayout.getMeasuredWidth(), tempLayout.getMeasuredHeight()));

                currentSize = currentSize + (tempLayout.getMeasuredWidth());
            }else{
                linLayout.addView(tempLayout);
            }

        }

        // The last, possibly partial, row is added after the loop.
        myLayout.addView(linLayout);


    }

    /**
     * Shows a chooser with Gallery always and Camera only if the device reports a camera. Each
     * button either launches its picker or requests the missing permission; cameraProcess tells
     * onRequestPermissionsResult which flow to resume.
     */
    protected void captureImage(String pic_Type, Integer imgNo) {
        picType = pic_Type;
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("Upload Picture Option");

        adb.setMessage("How do you want to set your picture?");

        adb.setPositiveButton("Gallery", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if(PermissionsUtils.isWriteExternalStorageAllowed(context))
                    processGalleryPictureTaking();
                else {
                    PermissionsUtils.requestWriteExteranlStoragePermission(context);
                    // Gallery flow: clearing the flag makes a later storage grant open the
                    // gallery.
                    cameraProcess = false;
                }
            }
        });
        if (getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            adb.setNegativeButton("Camera", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    if(PermissionsUtils.isCamreaStorageAllowed(context)) {
                        if(PermissionsUtils.isWriteExternalStorageAllowed(context))
                            processCameraPictureTaking();
                        else {
                            // Camera is allowed but storage is not, so the camera flow is
                            // remembered before asking for storage.
                            cameraProcess = true;
                            PermissionsUtils.requestWriteExteranlStoragePermission(context);
                        }
                    }else{
                        // After a camera grant, onRequestPermissionsResult checks storage next.
                        PermissionsUtils.requestCameraPermission(context);
                    }

                }
            });
        }




        adb.show();

    }

    /**
     * A camera grant launches the camera, or sets the flag and chains a storage request. A storage
     * grant launches the camera if the flag is set, clearing it, and otherwise the gallery. A
     * denial or empty result shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if(requestCode == PermissionsUtils.CAMERA_PERMISSION_CODE){
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(PermissionsUtils.isWriteExternalStorageAllowed(context))
                processCameraPictureTaking();
                else {
                    cameraProcess = true;
                    PermissionsUtils.requestWriteExteranlStoragePermission(context);
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.camera_permission), Toast.LENGTH_LONG).show();
            }
        }else if(requestCode == PermissionsUtils.WRITE_EXTERNAL_STORAGE_PERMISSION_CODE){
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(cameraProcess){
                    processCameraPictureTaking();
                    cameraProcess = false;
                }else {
                    processGalleryPictureTaking();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.storage_permission), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void processGalleryPictureTaking() {

        // Opens the system picker over external image media; the choice returns to
        // onActivityResult under GALLERY_PICTURE.
        Intent intent = new Intent(Intent.ACTION_PICK,

                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        intent.setType("image/*");
        intent.putExtra("image-data", true);

        startActivityForResult(intent, GALLERY_PICTURE);
    }

    private void processCameraPictureTaking() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = null;

        // Names the output file from picType and image_Count in the external storage root, such as
        // image_0.jpg. The path is recorded before launch so loadImage can read it afterwards.
        if (picType.contains("image")) {

            file = new File(Environment.getExternalStorageDirectory(), picType
                    + "_" + image_Count + ".jpg");

            imagePath = file.getAbsolutePath();

        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,  FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

        }

        startActivityForResult(intent, CAMERA_PICTURE);
    }

    /**
     * Path of the picked or captured image; empty means none is chosen. The camera sets it before
     * capture and the gallery after selection. Long press and loadDefaultImage clear it, and it is
     * saved across recreation.
     */
    private String imagePath = "";

    /**
     * Any exception in either branch resets to the default picture and shows a toast.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            String filePath = "";
            Bitmap bitmap;
            Uri selectedImage = null;

            // resultCode isn't checked here; a pick that returns no data reaches the "Image not
            // selected." toast.
            if (requestCode == GALLERY_PICTURE) {
                selectedImage = data == null ? null : data.getData();
                if (selectedImage != null) {
                    // Resolves the content URI to a file path through the media DATA column,
                    // reading the first row.
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    try {
                    cursor.moveToFirst();
                    filePath = cursor.getString(0);



                    if (picType.contains("image")) {
                        imagePath = filePath;
                        // Bumps the counter so a later camera capture gets a new file name.
                        image_Count++;
                        // Same rotate, square-crop and round chain as loadImage(String).
                        bitmap = JSONhandler.rotatePic(filePath);
                        bitmap = Navigator.cropToSquare(bitmap);
                        if (bitmap != null) {
                            bitmap = RoundedImageView.getCroppedBitmap(bitmap, 86);
                            profilePic.setImageBitmap(bitmap);

                        } else {
                            Toast.makeText(getApplicationContext(),
                                    R.string.something_wrong, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    } finally {
                        // Closed in finally so the cursor is released even if decoding throws.
                        cursor.close();
                    }
                } else {
                    Toast.makeText(this, "Image not selected.",
                            Toast.LENGTH_LONG).show();
                }
            } else {

                if (requestCode == CAMERA_PICTURE) {
                    if (resultCode == Activity.RESULT_OK) {
                        // The camera app wrote to the imagePath set before launch.
                        loadImage();
                    } else {
                        loadDefaultImage();
                        Toast.makeText(this, "Image not selected.", Toast.LENGTH_LONG).show();
                    }

                }
            }
        } catch (Exception e) {
            loadDefaultImage();
            Toast.makeText(getApplicationContext(),
                    "There is some problem with this picture, Please choose another.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts only for the image type: it bumps the counter and shows the file at imagePath.
     */
    private void loadImage() throws IOException {
        if (picType.contains("image")) {
            image_Count++;
            loadImage(imagePath);
        }
    }

    /**
     * Clearing imagePath makes photo validation treat no image as chosen.
     */
    private void loadDefaultImage() {
        imagePath = "";
        profilePic.setImageDrawable(getResources().getDrawable(
                R.drawable.profilepic_new));
    }

    /**
     * Rotates the file's bitmap, crops it square and rounds it before showing it in profilePic.
     */
    private void loadImage(String imagePath) throws IOException {

        Bitmap bitmap = JSONhandler.rotatePic(imagePath);

        bitmap = Navigator.cropToSquare(bitmap);

        bitmap = RoundedImageView.getCroppedBitmap(bitmap, 86);

        profilePic.setImageBitmap(bitmap);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initilization reads this back after recreation.
        outState.putString("imagePath", imagePath);

    }

    /**
     * Reloads imagePath into profilePic, which also bumps image_Count. An IOException is printed
     * and leaves the view as it was.
     */
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);

        try {
            loadImage();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
