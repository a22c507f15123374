/*
 * Lets the user edit profile name, email, gender and picture, then posts them as JSON to the
 * profile update endpoint. onCreate checks Navigator's static state, binds the views, fills them
 * from Navigator.userInfoPrefs and wires the listeners. A new picture comes from the gallery or
 * the camera after runtime permission requests. Its file path lives in imagePath, which the picker
 * callbacks, loadImage and the save button all share. Save validates the form, adds the picture as
 * a Base64 JPEG and runs MyAsyncTaskNew with this activity as delegate. processSucess then returns
 * RESULT_OK and closes the screen.
 */
package pk.jalnonix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.utils.PermissionsUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

/**
 * Implements MyAsyncResponseNew so that MyAsyncTaskNew can report the profile update back through
 * processSucess and processFailure.
 */
public class EditActivity extends BaseActivity implements MyAsyncResponseNew {

    /**
     * Set to this in intialization. Anonymous listeners and timer tasks use it for toasts,
     * permission requests and finishing.
     */
    private EditActivity context;
    private CircleImageView profilePic;
    private EditText password;
    private LinearLayout codeLayout;
    private EditText codeEditText;
    private TextView sentSms;
    private TextView securitySettings;
    public boolean messageSentServiceCalled;
    public boolean isRunning;
    public Timer timerSecurity;
    private Button signup_sendLayout;
    private TextView signup_phone,phoneNumber;
    private EditText signupName;
    private RadioGroup radioSex;

    private RadioButton radioMale;
    private RadioButton radioFemale;
    /**
     * Rebuilt on each valid save click, so fields from an earlier attempt are not carried over.
     */
    private JSONObject postParams;
    private EditText signupEmail;
    private Toolbar toolbar;
    TabLayout tabanim_tabs;

    protected static final int CAMERA_PICTURE = 1;

    protected static final int GALLERY_PICTURE = 2;
    /**
     * The picker callbacks and loadImage act only while this contains "image". captureImage sets
     * it before each pick.
     */
    protected String picType="image";
    Integer  menu_Count=0;
    /**
     * Part of the camera file name. It grows after each loaded picture, so successive captures
     * write image_0.jpg, image_1.jpg and so on.
     */
    Integer image_Count=0;

    /**
     * An empty string means no new picture is pending. Otherwise it holds the file path that save
     * rotates, compresses and uploads.
     */
    private String imagePath = "";
    /**
     * Records which picker asked for storage permission, so that a later storage grant resumes the
     * right one: true for the camera, false for the gallery.
     */
    private boolean cameraProcess;

    /**
     * Request code for ConfirmPhoneActivity, matched in onActivityResult.
     */
    protected final int CONFIRM_PHONE = 101;
    public String  phoneNumberForVerifiaction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // myContext is set first because startSplash and later toasts read it. A null
        // isMemoryCleared marks lost static state, so the screen restarts at the splash and
        // returns before any view setup.
        Navigator.myContext=this;
        if(Navigator.isMemoryCleared==null){
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }

        // requestFeature must come before setContentView or Android throws. intialization must run
        // before setToolbar, populateIntialData and addEvents, because they use the fields it
        // binds.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.edit_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        intialization();
        setToolbar();
        populateIntialData();
        addEvents(savedInstanceState);


    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        // The tab strip in the shared layout is not used here, so it is hidden.
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Edit Profile");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext=this;
        // The same lost-state check runs on every return to this screen, before Navigator is asked
        // to refresh its data.
        if(Navigator.isMemoryCleared==null){
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }

        Navigator.crawlLatestDataIfTimeOver(this);

    }



    private void addEvents(Bundle savedInstance) {

        signup_sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog progressDialogBox;

                if (Navigator.isNetworkConnected(EditActivity.this)) {

                    // The progress dialog is shown before validation, so each validation failure
                    // must dismiss it. A null dialog ends the click with nothing sent.
                    progressDialogBox = Navigator.showCustomProgressWebServiceDialog(getActivity(),"");
                    if (progressDialogBox == null)
                        return;
                    progressDialogBox.setCancelable(false);

                    // A name of one character or less is rejected: "A" fails, "Al" passes.
                    if (signupName.getText().length()<=1) {
                        progressDialogBox.dismiss();
                        signupName.setError("Enter Full Name");
                    } else if (Navigator.isValidPhone(phoneNumber.getText().toString()) == false) {
                        progressDialogBox.dismiss();
                        Toast.makeText(context, "Please provide valid phone number", Toast.LENGTH_SHORT).show();
                    } else {
                        // getParams stays empty; every field travels in the JSON body.
                        ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
                        postParams = new JSONObject();

                        try {
                            postParams.put("email", signupEmail.getText().toString());
                            postParams.put("Name", signupName.getText());
                            int selectedId = radioSex.getCheckedRadioButtonId();
                            RadioButton radioSexButton = (RadioButton) findViewById(selectedId);
                            postParams.put("Phone", Navigator.userInfoPrefs.getString("verified_phoneno",""));
                            // No gender is checked for a password login, which stores none.
                            postParams.put("Gender", radioSexButton == null ? "" : radioSexButton.getText());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        Bitmap bit = null;
                        try {
                            // With no new picture, Profile_Pic is sent as an empty string. With
                            // one, the file is rotated by JSONhandler.rotatePic, JPEG-compressed
                            // at quality 70 and Base64 encoded. If rotatePic returns null, no
                            // Profile_Pic key is added at all.
                            if (!imagePath.equals("")) {
                                bit = JSONhandler.rotatePic(imagePath);
                                if (bit != null) {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    bit.compress(Bitmap.CompressFormat.JPEG, 70, baos);


                                    byte[] byteArrayImage = baos.toByteArray();
                                    String file_content = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                                    postParams.put("Profile_Pic", file_content);
                                }
                            } else {
                                postParams.put("Profile_Pic", "");
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }

                        Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
                        // The keyboard is hidden before the request starts. apiCalled is set to
                        // the same rest_updateUserProfile string that processSucess compares
                        // responseType against, and the task gets the dialog to close when it
                        // finishes.
                        hideKeyboard();
                        params.method = "POST";
                        params.function = getResources().getString(R.string.rest_updateUserProfile);
                        params.getParams = getParams;
                        params.postParams = postParams;
                        MyAsyncTaskNew matn = new MyAsyncTaskNew();
                        matn.setDelegate(EditActivity.this);
                        matn.setProgressDialog(progressDialogBox);
                        matn.apiCalled = params.function;
                        matn.execute(params);
                    }
                } else
                    Toast.makeText(context, Navigator.myContext.getResources().getString(R.string.no_interent), Toast.LENGTH_SHORT).show();

            }
        });

        signup_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditActivity.this, ConfirmPhoneActivity.class);
                // Started for a result, so that onActivityResult can reload the verified number on
                // RESULT_OK.
                context.startActivityForResult(intent, CONFIRM_PHONE);

            }

        });


        profilePic.setClickable(true);
        profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery or camera chooser with picType "image", which the picker
                // callbacks need before they touch imagePath.
                captureImage("image",0);
            }
        });
        profilePic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                // A long press drops the chosen picture: with imagePath empty, the next save sends
                // an empty Profile_Pic, and the default drawable is shown.
                imagePath="";
                profilePic.setImageResource(R.drawable.profilepic_new);
                return true;
            }
        });




    }

    private void processCameraPictureTaking() {
        final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File imagesFolder = null;
        File image= null;
        // The target file sits in the root of external storage and is named from picType and
        // image_Count, so "image" and 0 give image_0.jpg. Its path is stored before the camera
        // starts, so loadImage can read the file when the camera returns.
        if(picType.contains("image")) {
            imagesFolder = new File(Environment.getExternalStorageDirectory(), picType + "_" + image_Count+ ".jpg");
            imagePath = imagesFolder.getAbsolutePath();
        }

        image = imagesFolder;


        MimeTypeMap.getSingleton();
        final String file_ext = image.getName().substring(image.getName().lastIndexOf(".") + 1);


        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", image));
        } else {
            intent.putExtra("output", Uri.fromFile(image));
        }
        startActivityForResult(intent, CAMERA_PICTURE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A camera grant still needs storage. If storage is missing, it is requested and
        // cameraProcess is set so the storage grant resumes the camera. Any denial only shows a
        // toast.
        if(requestCode == PermissionsUtils.CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (PermissionsUtils.isWriteExternalStorageAllowed(context)){
                    processCameraPictureTaking();
                }else {
                    PermissionsUtils.requestWriteExteranlStoragePermission(context);
                    cameraProcess = true;
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.camera_permission), Toast.LENGTH_LONG).show();
            }
        }else if(requestCode == PermissionsUtils.WRITE_EXTERNAL_STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(cameraProcess) {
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

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while handling a result, such as an unreadable picture, restores the
        // stored user picture and clears imagePath, so the failed file is not uploaded.
        try {
            if (requestCode == GALLERY_PICTURE) {
                Uri pictureUri = null;
                if (data != null) {
                    pictureUri=data==null?null:data.getData();
                }
                if (pictureUri != null) {
                    // The gallery URI is turned into a file path through the MediaStore DATA
                    // column, because rotatePic and the later upload take path strings.
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };

                    Cursor cursor = getContentResolver().query(pictureUri, filePathColumn, null, null, null);

                    String picturePath;
                    // The finally block closes the cursor even when reading or decoding the
                    // picture throws.
                    try {
                        cursor.moveToFirst();
                        picturePath = cursor.getString(0);
                        if (picType.contains("image")) {
                            imagePath = picturePath;

                            image_Count++;
                            Bitmap bit=null;
                            bit = JSONhandler.rotatePic(picturePath);
                            // Only the preview is rotated, cropped to a square and rounded. The
                            // upload later re-reads the original file from imagePath.
                            Bitmap cropped=Navigator.cropToSquare(bit);
                            Bitmap resizeBit = RoundedImageView.getCroppedBitmap(cropped, 86);
                            profilePic.setImageBitmap(resizeBit);
                        }
                    } finally {
                        cursor.close();
                    }
                    JSONhandler.getImage(picturePath, true, true);

                } else {
                    Toast.makeText(this, "Image not selected.", Toast.LENGTH_LONG).show();
                }

            } else if (requestCode == CAMERA_PICTURE) {
                // The camera writes into the file chosen in processCameraPictureTaking, so on
                // RESULT_OK the preview is built from imagePath and the result intent is not read.
                if (resultCode == RESULT_OK) {
                    loadImage();
                } else {
                    Toast.makeText(this, "Image not selected.", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == CONFIRM_PHONE) {
                if (resultCode == RESULT_OK) {
                    // After a confirmed change, the phone view shows whatever is now saved under
                    // verified_phoneno.
                    phoneNumber.setText(Navigator.userInfoPrefs.getString("verified_phoneno",""));
                }
            }
        } catch (final Exception e) {
            populateDefaultUserPicture();
            Toast.makeText(getApplicationContext(), "There is some problem with this picture, Please choose another.", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Rebuilds the preview from imagePath with the same rotate, square-crop and round steps as the
     * gallery branch, and bumps image_Count for the next capture.
     */
    private void loadImage() throws IOException {

        if (picType.contains("image")) {

            String picturePath = imagePath;

            image_Count++;
            Bitmap bit=null;
            bit = JSONhandler.rotatePic(picturePath);
            Bitmap cropped=Navigator.cropToSquare(bit);
            Bitmap resizeBit = RoundedImageView.getCroppedBitmap(cropped, 86);
            profilePic.setImageBitmap(resizeBit);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // this is where your application handles a configuration change
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The screen is locked to portrait, but whenever this callback does run, the preview is
        // rebuilt from imagePath. Errors from that rebuild are only printed.
        super.onConfigurationChanged(newConfig);
        try {
            loadImage();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void populateIntialData() {

        // Missing preference keys give empty strings, so a fresh profile shows blank fields.
        signupName.setText(Navigator.userInfoPrefs.getString("name", ""));
        signupEmail.setText(Navigator.userInfoPrefs.getString("email",""));
        phoneNumber.setText(Navigator.userInfoPrefs.getString("verified_phoneno",""));
        Integer loginType =  Navigator.userInfoPrefs.getInt("loginType", 0);
        populateDefaultUserPicture();

        String gender =  Navigator.userInfoPrefs.getString("gender", "");
        // Gender is matched case-insensitively to the radio group's children by position, index 0
        // for Male and 1 for Female. Any other value leaves both unchecked.
        if(gender.equalsIgnoreCase("Male")) ((RadioButton)radioSex.getChildAt(0)).setChecked(true);
        else if(gender.equalsIgnoreCase("Female")) ((RadioButton)radioSex.getChildAt(1)).setChecked(true);

        signupName.requestFocus();

    }


    private void populateDefaultUserPicture() {
        // Clearing imagePath means no new picture is pending. If a stored picture URL exists,
        // Glide loads it with a placeholder and cross-fade; otherwise the current image stays.
        imagePath = "";
        String pictureUrl = Navigator.userInfoPrefs.getString("user_picture", "");
        if (pictureUrl.equals(""))
            pictureUrl = "";
        if (!pictureUrl.equals("")) {
            Glide.with(this).load(pictureUrl).apply(new RequestOptions().placeholder(R.drawable.person_placeholder)).transition(DrawableTransitionOptions.withCrossFade()).into(profilePic);
        }
    }

    private void intialization() {

        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        radioFemale = (RadioButton)findViewById(R.id.radioFemale);
        radioMale = (RadioButton)findViewById(R.id.radioMale);
        signup_sendLayout = (Button) findViewById(R.id.signup_sendLayout);
        timerSecurity = new Timer();
        radioSex = (RadioGroup) findViewById(R.id.radioSex);
        profilePic = (CircleImageView) findViewById(R.id.image);
        signupName = (EditText) findViewById(R.id.signup_name);
        // phoneNumber and signup_phone are both bound to R.id.signup_phone, so the same TextView
        // shows the number and opens ConfirmPhoneActivity when tapped.
        phoneNumber = (TextView) findViewById(R.id.signup_phone);
        signup_phone = (TextView) findViewById(R.id.signup_phone);
        signupEmail = (EditText) findViewById(R.id.signup_email);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main, menu);
        // The GoHome item has no id, so onOptionsItemSelected recognises it by its title string.
        menu.add("GoHome").setIcon(R.drawable.et_home)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes this screen. GoHome starts MainActivityMaterial with
        // FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an existing instance in the
        // task.
        if (item != null && item.getItemId() == android.R.id.home) {
            this.finish();
        }else if(item.getTitle().equals("GoHome")){
            Intent intent = new Intent(context, MainActivityMaterial.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }


    protected void captureImage(String picType, Integer imageViewId) {


        // picType is stored for the callbacks that run after the dialog, the permission prompts
        // and the picker return.
        this.picType = picType;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Upload Picture Option");
        builder.setMessage("How do you want to set your picture?");
        builder.setPositiveButton("Gallery", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // The gallery needs only storage permission. When it is missing, cameraProcess is
                // cleared so the grant opens the gallery.
                if (PermissionsUtils.isWriteExternalStorageAllowed(context))
                    processGalleryPictureTaking();
                else{
                    cameraProcess = false;
                    PermissionsUtils.requestWriteExteranlStoragePermission(context);
                }

            }
        });


        // The Camera button is offered only when the device reports a camera. It needs the camera
        // permission first, then storage, and each missing one is requested before
        // onRequestPermissionsResult continues.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

            builder.setNegativeButton("Camera", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {

                    if(PermissionsUtils.isCamreaStorageAllowed(context)){
                        if (PermissionsUtils.isWriteExternalStorageAllowed(context)){
                            processCameraPictureTaking();
                        }else {
                            cameraProcess = true;
                            PermissionsUtils.requestWriteExteranlStoragePermission(context);
                        }
                    }else{
                        PermissionsUtils.requestCameraPermission(context);
                    }
                }
            });
        }

        builder.show();

    }

    private void processGalleryPictureTaking() {
        // Picks from external images. The result comes back to onActivityResult under
        // GALLERY_PICTURE.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("image/*");
        i.putExtra("image-data", true);
        startActivityForResult(i, GALLERY_PICTURE);
    }

    private void hideKeyboard() {
        // Hiding runs once, after 20 ms, on the Timer's background thread, which cancels itself.
        // Meanwhile the focus move to mainlayout is posted to the UI thread.
        long delayAppear1 = 20;
        final Timer keyboardTimer = new Timer();
        keyboardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                keyboardTimer.cancel();
                View v = context.getCurrentFocus();
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, delayAppear1);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.mainlayout).requestFocus();
            }
        });

    }

    @Override
    public void processSucess(String response, String rawResponse, int status, String responseType, String moreInfo) {
        // Only the profile update response is handled. A non-empty raw response is shown, then
        // RESULT_OK is set for the screen that started this one, and this screen closes.
        if(responseType.equals(getResources().getString(R.string.rest_updateUserProfile))){
            if(!rawResponse.equalsIgnoreCase("")) Toast.makeText(context, rawResponse, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            context.finish();
        }

    }

    @Override
    public void processFailure(String key, String msg, String rawResponse, String errormsg, int status) {
        // A non-empty error message is shown as is; an empty one falls back to the
        // server_unreachable text.
        if(!errormsg.equalsIgnoreCase("")) Toast.makeText(context, errormsg, Toast.LENGTH_SHORT).show();
        else Toast.makeText(context, Navigator.myContext.getResources().getString(R.string.server_unreachable), Toast.LENGTH_SHORT).show();
    }




    /**
     * Runs a RestClient request against Navigator's shared dialog and response state. It reports
     * through toasts and setResult, not through the MyAsyncResponseNew callbacks.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public ProgressDialog aSyncProgress;
        public RequestResponse tempResponse;
        TextView signup;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            signup = (TextView) findViewById(R.id.signup);


            if (Navigator.customProgressDialog != null) {
                // Cancelling the shared progress dialog cancels the task held in
                // Navigator.asyncResponse.
                Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Navigator.asyncResponse.cancel(true);
                    }
                });
            }

        }

        @Override
        protected void onCancelled() {

            if (Navigator.customProgressDialog != null)
                if (Navigator.customProgressDialog.isShowing())
                    Navigator.customProgressDialog.dismiss();
            // When Navigator holds a request, the sent-message flag is reset and
            // Navigator.callOnCancel is told.
            if (Navigator.request != null) {
                messageSentServiceCalled = false;
                Navigator.callOnCancel(context,false);

            }
            super.onCancelled();
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {

            try {
                // The shared result is reset to code 0 with error true before the call, so a
                // request that throws leaves the error set. Exceptions are swallowed, and
                // tempResponse, null unless assigned, is returned.
                Navigator.requestResponse.responseCode = 0;
                Navigator.response.error = true;


                RestClient client = new RestClient();
                return client.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);


            } catch (ParseException e) {

            } catch (IOException e) {

            } catch (Exception e) {
                Log.e("", "");
            }
            return tempResponse;
        }

        @Override
        protected void onPostExecute(RequestResponse response) {
            Navigator.hideKeyboard(context);
            if (Navigator.customProgressDialog != null)
                while (Navigator.customProgressDialog.isShowing() == true)
                    Navigator.customProgressDialog.dismiss();
            // Success needs a non-null response and the shared error flag cleared after
            // doInBackground set it. For a profile update, the message is shown, RESULT_OK is set
            // and the screen closes; on failure, only the message is shown.
            if (response != null && !Navigator.response.error) {

                if (response.responseType.equals(getResources().getString(R.string.rest_updateUserProfile))) {

                    Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    context.finish();

                }


            } else {


                context.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
            super.onPostExecute(response);
        }


    }

}
