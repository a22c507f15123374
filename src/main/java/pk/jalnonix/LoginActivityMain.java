/*
 * Runs the login screen, with three ways in: email and password, Facebook through LoginManager and
 * a Graph "me" request, and Google Sign-In through GoogleApiClient plus a background token fetch.
 * Both social paths fill the shared user_* fields and end in callRegisterService, which posts the
 * profile and token to the registration endpoint through restWebService. Email login posts to the
 * login endpoint through restWebServiceChaloLogin. Both tasks read the outcome from shared
 * Navigator state. On response code 11 they either return RESULT_OK to hotel or top-up callers or
 * open MainActivityMaterial, forwarding bus data from the order screen. onCreate, onStart and
 * onResume each go to the splash screen and finish when Navigator.isMemoryCleared is null.
 */
package pk.jalnonix;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmetec.FirebaseUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.models.BusPostData;
import com.security.SecurityET;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

public class LoginActivityMain extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks{

    /**
     * When a result with this request code comes back RESULT_OK, onActivityResult clears
     * mConnectionResult.
     */
    private static final int REQUEST_CODE_RESOLVE_ERR = 9000;
    /**
     * Read from the "fromHotelFragment" extra in onCreate. The skip button and both login tasks
     * check it, alongside fromMobileTopUp, to decide whether to return a result to the caller
     * instead of opening the main screen.
     */
    @SuppressWarnings("unused")
	private boolean fromHotelFragment;
	/**
	 * Read from the "fromMobileTopUp" extra, defaulting to false. When true, skipping returns
	 * RESULT_CANCELED and a successful login returns RESULT_OK, so the calling screen stays in
	 * control.
	 */
	private Boolean fromMobileTopUp;
	static final String[] SCOPES = { "profile" };
    private static final int REQUEST_CODE_SHARE = 9001;
    /**
     * Used when the Google token fetch needs user consent. Its result is handled in the same
     * branch as RC_SIGN_IN, so consent leads to a fresh sign-in result and a new token task.
     */
    private static final int REQ_SIGN_IN_REQUIRED = 55664;
    private ConnectionResult mConnectionResult;
	@SuppressWarnings("unused")
	private ProgressDialog mConnectionProgressDialog;
    /**
     * Profile of the login in progress, filled by facebookLogin, by the Google branch of
     * onActivityResult or by a successful email login. restWebService.onPostExecute saves these
     * fields rather than the request body. In this declaration only user_picture gets the
     * initializer "", so the other fields start as null.
     */
    String user_id,user_name, user_email, user_gender,user_source,user_phone, user_picture = "";
    Boolean user_isPlusUser;
    Dialog customProgressDialog_Instance;
    /**
     * Together with busData, read from the launching intent. When both are set, the bus data is
     * passed on to whichever screen opens next, so an interrupted order can resume.
     */
    boolean fromOrderScreen;
    private BusPostData busData;

    /**
     * Request code for the Google sign-in intent started by googleAction.
     */
    private int RC_SIGN_IN=101;

    Boolean fb_login_Called =false;
    /**
     * Assigned to this in onCreate. It is the Context for toasts and for RetrieveTokenTask, whose
     * tempResponse initializer reads it when the task is constructed.
     */
    private LoginActivityMain context;
    /**
     * Holds the Facebook access token or the Google OAuth token that is sent as idToken. It is set
     * to an empty string before each Google fetch, and RetrieveTokenTask.onPostExecute treats
     * empty as failure.
     */
    private String user_id_token = "";
	private EditText loginPass;
	private AutoCompleteTextView loginEmail;
	private Button fpTV;
	/**
	 * Counts automatic Facebook retries after an SDK error and is never reset. Trace: 0 leads to a
	 * retry and becomes 1, 1 leads to a retry and becomes 2, and at 2 no retry happens. So at most
	 * two automatic retries occur in the activity's lifetime.
	 */
	private int triedFBLoginAfterError=0; 
    private JSONObject postParams;
    /**
     * Set in onDestroy. The Graph callback and restWebService.onPostExecute return early when it
     * is true, so late network results do not start screens from a destroyed activity.
     */
    private boolean gameOver;
    private LinearLayout fb_loginButtonLayout;
    /**
     * Stays null until the first Facebook attempt, and each attempt replaces it. onActivityResult
     * offers every result to it first.
     */
    private CallbackManager callbackManager;

    /**
     * Called from the Graph callback after user_id_token holds the Facebook access token. It
     * copies the arguments into the fields because the registration task's success handler reads
     * the fields. The phone comes from the saved "verified_phoneno", or is empty if none is saved.
     */
    public void facebookLogin(String user_email, String user_id, String user_name, String user_gender)
    {
        Navigator.showCustomProgressDark(this, "");
        user_source = "facebook";
        // Saved before the server replies, so the id stays stored even when registration later
        // fails.
        Navigator.userInfoPrefs.edit().putString("facebook_id", user_id).apply();
        Boolean isPlusUser = false;
        user_isPlusUser = isPlusUser;

        user_phone = Navigator.userInfoPrefs.getString("verified_phoneno","");

        this.user_name = user_name;
        this.user_email = user_email;
        this.user_gender = user_gender;
        this.user_id = user_id;

        callRegisterService(user_name, user_email, user_phone, user_gender, user_id, "facebook", user_id_token);
    }
	
	/**
	 * Builds the registration body shared by both social providers. Password is empty, FacebookId
	 * carries whatever user_id the provider gave (the Google account id on that path), and
	 * publicKey comes from SecurityET. When offline, it dismisses the shared progress dialog and
	 * shows a toast instead of sending anything.
	 */
	protected void callService(String user_name, String user_email,	String user_phone, String user_gender, String user_id, String source, String idToken) throws JSONException {
		if (Navigator.isNetworkConnected(LoginActivityMain.this)) {

			// Clears the result of any earlier request, since the task's onPostExecute reads its
			// response code from this shared object.
			Navigator.requestResponse.clear();
			ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();

            postParams = new JSONObject();
            postParams.put("Name",user_name);
            postParams.put("Password", "");
            postParams.put("Email",user_email);
            postParams.put("Phone",user_phone);
            postParams.put("Gender",user_gender);
            postParams.put("Source", source);
            postParams.put("FacebookId", user_id);
            postParams.put("idToken",idToken);
            postParams.put("publicKey", SecurityET.getPublicKeyToShareWithServer());
            Navigator.ExecuteClientParams client = new Navigator.ExecuteClientParams();
            client.method = "POST";
            client.function = getResources().getString(R.string.rest_user_registration);
            client.getParams = getParams;
            client.postParams = postParams;

            // Stored in Navigator.asyncResponse so the progress dialog's cancel listener, set in
            // onPreExecute, can cancel this task.
            Navigator.asyncResponse = new restWebService().execute(client);

		}else{
			if (Navigator.customProgressDialog != null
					&& Navigator.customProgressDialog.isShowing()) {
				Navigator.customProgressDialog.dismiss();
			}
			Toast.makeText(context, getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * If building the JSON body throws, the stack trace is printed and no request is sent. A
	 * progress dialog shown by the caller is not dismissed here.
	 */
	public void callRegisterService(String user_name, String user_email,	String user_phone, String user_gender, String user_id, String source, String idToken) {
		try {
			callService(user_name, user_email, user_phone, user_gender, user_id, source, idToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    /**
     * Bound to a button by its View parameter. It is also called with null from onActivityResult
     * to restart sign-in when no result can be read. It needs Navigator.mGoogleApiClient, which
     * setUpGoogleLogin builds in onCreate. The progress dialog is shown after the sign-in screen
     * is launched and is dismissed in the result handlers.
     */
    public void googleAction(View view) {
        FirebaseUtils.addToFirebaseAnalyticsContentType("google_login","button","google_login");
        FirebaseUtils.addToFirebaseAnalyticsContentType("all_login","user","login");
        if(Navigator.isNetworkConnected(context)){
            startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(Navigator.mGoogleApiClient), RC_SIGN_IN);
            Navigator.showCustomProgressDark(LoginActivityMain.this,"");
        }else{
            if (Navigator.customProgressDialog != null
                    && Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }
            Toast.makeText(context, getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
        }
    }


    @Override
	protected void onResume() {
		super.onResume();
		Navigator.myContext = this;
        
		if(Navigator.isMemoryCleared == null){
			Navigator.startSplash(Navigator.myContext);
			this.finish();
			return;
		}
		// Reads getIntent(), which onNewIntent keeps current.
		checkIfFromPushNotification(getIntent());
        Navigator.crawlLatestDataIfTimeOver(this);
	}
	
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);//must store the new intent unless getIntent() will return the old one
    }
    
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		
		overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);

        super.onActivityResult(requestCode, resultCode, data);

        if(callbackManager!=null? !callbackManager.onActivityResult(requestCode,resultCode,data):true) {

            if (requestCode == REQUEST_CODE_RESOLVE_ERR && resultCode == RESULT_OK) {
                mConnectionResult = null;
            } else if (requestCode == REQUEST_CODE_SHARE) {
                mConnectionResult = null;
                Log.i("", "result = " + resultCode);
            } else if (requestCode == 600) {

            } else if (requestCode == 12) {

                // On RESULT_OK the profile is taken from the extras, but the saved "email" is the
                // text typed in the login field, stored with loginType 3.
                if (resultCode == RESULT_OK) {

                    user_id = data.getStringExtra("id");
                    user_name = data.getStringExtra("name");
                    user_email = data.getStringExtra("email");
                    user_gender = data.getStringExtra("gender");
                    user_source = data.getStringExtra("source");
                    user_phone = data.getStringExtra("phone");

                    if (customProgressDialog_Instance.isShowing())
                        customProgressDialog_Instance.dismiss();

                    Navigator.userInfoPrefs.edit().putString("email", loginEmail.getText().toString()).putInt("loginType", 3).apply();

                    FirebaseUtils.addToFirebaseAnalyticsContentType("login", "user", user_source);

                    Intent intent = new Intent(LoginActivityMain.this, MainActivityMaterial.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    if (fromOrderScreen && busData != null) {
                        intent.putExtra("busData", busData);
                        intent.putExtra("fromOrderScreen", true);
                    }
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
                    LoginActivityMain.this.finish();

                } else if (resultCode == RESULT_CANCELED) {
                    if (Navigator.customProgressDialog.isShowing())
                        Navigator.customProgressDialog.dismiss();

                    if (customProgressDialog_Instance.isShowing())
                        customProgressDialog_Instance.dismiss();

                }
            } else {
                try {
                    if (resultCode == RESULT_OK) {

                        if (requestCode == REQ_SIGN_IN_REQUIRED || requestCode == RC_SIGN_IN) {
                            // A null result restarts sign-in through googleAction, which opens the
                            // sign-in screen again.
                            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                            if (result == null) {
                                googleAction(null);
                                return;
                            }
                            GoogleSignInAccount acct = result.getSignInAccount();


                            user_id = acct.getId();
                            // The token task's onPostExecute runs on the main thread after this
                            // method returns. So the name, email and source set below are in place
                            // before it calls callRegisterService, even though they are assigned
                            // after execute().
                            new RetrieveTokenTask(acct).execute();

                                user_name = acct.getDisplayName();
                                user_email = acct.getEmail();
                                // Google logins always register with gender "male" and an empty
                                // phone.
                                user_gender = "male";
                                user_source = "google";
                                user_phone = "";
                                Boolean isPlusUser = true;
                                user_isPlusUser = isPlusUser;


                        }
                    } else if (resultCode == RESULT_CANCELED) {
                        // Request code 1 also dismisses customProgressDialog_Instance. Every other
                        // cancelled request only dismisses the shared dialog, after a null check.
                        if (requestCode == 1) {
                            if (Navigator.customProgressDialog != null
                                    && Navigator.customProgressDialog.isShowing()) {
                                Navigator.customProgressDialog.dismiss();
                            }

                            if (customProgressDialog_Instance.isShowing())
                                customProgressDialog_Instance.dismiss();

                        } else {
                            if (Navigator.customProgressDialog != null
                                    && Navigator.customProgressDialog.isShowing()) {
                                Navigator.customProgressDialog.dismiss();
                            }

                        }

                    }
                } catch (Exception e) {
                    // Any exception in the branches above dismisses the shared dialog and shows a
                    // fixed toast.
                    if (Navigator.customProgressDialog != null
                            && Navigator.customProgressDialog.isShowing()) {
                        Navigator.customProgressDialog.dismiss();
                    }
                    Toast.makeText(context, "There is some problem with this picture, Please choose another.", Toast.LENGTH_SHORT).show();
                }
            }
        }
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {

	}

	/**
	 * enableAutoManage connects the client while the activity is started, so this runs on each
	 * connection and calls Navigator.revokeGoolgeAccount every time.
	 */
	@Override
	public void onConnected(Bundle connectionHint) {
        Log.d(">>>>>> Connected","");
        Navigator.revokeGoolgeAccount();
	}
	

	@Override
	public void onConnectionSuspended(int cause) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Navigator.myContext = this;

        // Status bar colouring needs API 21 or later.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar));
        }

		if(Navigator.isMemoryCleared == null){
			Navigator.startSplash(Navigator.myContext);
			this.finish();
			return;
		}
		setContentView(R.layout.main_new);

        setUpGoogleLogin();
		context = this;

		fb_loginButtonLayout = (LinearLayout) findViewById(R.id.fb_loginButtonLayout);
        fb_loginButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseUtils.addToFirebaseAnalyticsContentType("facebook_login","button","facebook_login");
                FirebaseUtils.addToFirebaseAnalyticsContentType("all_login","user","login");
                processFBLogin();
            }
        });

		fpTV = (Button) findViewById(R.id.fpTV);

		loginPass = (EditText) findViewById(R.id.chalo_password);
		loginEmail = (AutoCompleteTextView)findViewById(R.id.chalo_username);
		
		// Suggests the addresses in Navigator.possibleEmail in the email field.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(LoginActivityMain.this, android.R.layout.simple_spinner_dropdown_item, Navigator.possibleEmail);

        // Both extras are read only when present. Otherwise busData stays null and fromOrderScreen
        // stays false, so nothing is forwarded.
        if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey("busData")){
            busData =  getIntent().getExtras().getParcelable("busData");
        }

        if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey("fromOrderScreen")){
            fromOrderScreen =  getIntent().getBooleanExtra("fromOrderScreen", false);
        }
        loginEmail.setAdapter(adapter);

		loginPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				
				// Either the Enter key or the keyboard's Done action starts the email login, and
				// any exception from it is swallowed. Returning false leaves the event unconsumed,
				// so the default keyboard handling still runs.
				if((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE){
					try{
					callService();
					}catch(Exception e){
						
					}

				}

				return false;
			}
		});
		fpTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivityMain.this, ForgotPassword.class);
				startActivity(intent);

			}
		});

        ((Navigator) getApplication()).getTracker(Navigator.TrackerName.APP_TRACKER);

        Button btnRegister = (Button) findViewById(R.id.btnRegister);

        // Forwards the order-screen bus data and starts RegisterActivity with request code 600,
        // then finishes this activity right away.
        btnRegister.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                FirebaseUtils.addToFirebaseAnalyticsContentType("register","button","signup");

				Intent intent = new Intent(LoginActivityMain.this, RegisterActivity.class);

                if (fromOrderScreen && busData != null) {
                    intent.putExtra("busData", busData);
                    intent.putExtra("fromOrderScreen", true);
                }

				startActivityForResult(intent, 600);
				overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);

				LoginActivityMain.this.finish();
			}
		});


		// Read after the listeners are attached, which works because the click handlers read these
		// fields only when clicked.
		fromMobileTopUp = getIntent().getBooleanExtra("fromMobileTopUp", false);
		fromHotelFragment = getIntent().getBooleanExtra("fromHotelFragment", false);


        Button btnSkipLogin = (Button) findViewById(R.id.btnSkipLogin);

        // Sets Navigator.SkipLogin in every case. Top-up and hotel callers get RESULT_CANCELED and
        // this activity finishes. Otherwise the main screen opens with CLEAR_TOP and any
        // order-screen bus data.
        btnSkipLogin.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if(fromMobileTopUp){
                  Navigator.SkipLogin = true;
                  FirebaseUtils.addToFirebaseAnalyticsContentType("skip","button","skip");

                  overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
                  setResult(RESULT_CANCELED);
                  LoginActivityMain.this.finish();
                  return;
              }

              if(fromHotelFragment){
                  Navigator.SkipLogin = true;
                  FirebaseUtils.addToFirebaseAnalyticsContentType("skip","button","skip");
                  overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
                  setResult(RESULT_CANCELED);
                  LoginActivityMain.this.finish();
                  return;
              }

              Navigator.SkipLogin = true;
              FirebaseUtils.addToFirebaseAnalyticsContentType("skip","button","skip");
              Intent intent = new Intent(LoginActivityMain.this, MainActivityMaterial.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

              if (fromOrderScreen && busData != null) {
                  intent.putExtra("busData", busData);
                  intent.putExtra("fromOrderScreen", true);
              }

              startActivity(intent);
              overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
              LoginActivityMain.this.finish();
          }
        });

      ((Navigator) getApplication()).getTracker(Navigator.TrackerName.APP_TRACKER);

      checkIfFromPushNotification(getIntent());
	}

    /**
     * Entry point for the Facebook button and for the retries from onError. When offline it only
     * shows a toast, and a retry does not happen.
     */
    private void processFBLogin() {
        if (Navigator.isNetworkConnected(this)) {
            setUpFacebookLogin();
        } else {
            Toast.makeText(context, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates a new CallbackManager on each attempt, so onActivityResult forwards results to the
     * latest callback. Registering after logInWithReadPermissions still works, because the login
     * result arrives later through onActivityResult on this thread.
     */
    private void setUpFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();

        LoginManager loginManager = LoginManager.getInstance();
        loginManager.logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        loginManager.registerCallback(callbackManager,
            new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {

                    // After login, asks Graph for the user's profile. The callback stores the
                    // access token before the null check on the response object, so the token is
                    // kept even when no profile comes back.
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            if(gameOver)
                                return;
                                user_id_token = loginResult.getAccessToken().getToken();

                                if (object == null)
                                    return;

                                try {
                                    String user_id = object.getString("id");

                                    try {
                                        // The picture URL is built only to be logged. user_picture
                                        // is not changed here.
                                        String profilePicture = "http://graph.facebook.com/" + user_id + "/picture?type=large";
                                        URL urlObj = new URL(profilePicture);
                                        Log.i("profile_pic", urlObj + "");
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }

                                    String user_name = object.getString("name");
                                    String user_email;
                                    String user_gender;

                                    // Email is required. Without it the user is told to add one,
                                    // permissions are revoked, and nothing is registered.
                                    if (object.has("email")) {
                                        user_email = object.getString("email");
                                    } else {
                                        Toast.makeText(context, "Could not retrieve your email address from your Facebook account. Please add your email address in your Facebook account and retry.", Toast.LENGTH_LONG).show();
                                        Navigator.revokeFacebookPermissions();
                                        return;
                                    }

                                    // Gender falls back to "male" when Facebook does not return
                                    // it.
                                    if(object.has("gender")){
                                        user_gender = object.getString("gender");
                                    }else{
                                        user_gender = "male";
                                    }

                                    facebookLogin(user_email, user_id, user_name, user_gender);
                                } catch (JSONException e) {
                                    Navigator.revokeFacebookPermissions();
                                }
                        }
                    });
                    Bundle parameters = new Bundle();
                    // Graph returns only the fields listed here.
                    parameters.putString("fields", "id,name,email,gender, birthday");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                    // Permissions are revoked before retrying, so each retry starts a fresh login
                    // request.
                    Navigator.revokeFacebookPermissions();
                    if(triedFBLoginAfterError<2) {
                        triedFBLoginAfterError++;
                        processFBLogin();
                    }
                }
            });
    }

    private void setUpGoogleLogin() {
        // Requests the email scope on top of the default sign-in. enableAutoManage ties the
        // client's connection to this activity and sends failures to onConnectionFailed. The
        // client is kept in Navigator for googleAction.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        Navigator.mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }


    /**
     * Fetches an OAuth token for the signed-in Google account off the main thread, and then
     * registers on the main thread. It is executed without parameters, and doInBackground does not
     * read them.
     */
    protected class RetrieveTokenTask extends
            AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        GoogleSignInAccount acct;
        public RequestResponse tempResponse = new RequestResponse(context);
        public ProgressDialog aSyncProgress;

        public RetrieveTokenTask(GoogleSignInAccount acct) {
            this.acct = acct;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected RequestResponse doInBackground(
                Navigator.ExecuteClientParams... clientParams)
                throws NullPointerException {

            try {

                // GoogleAuthUtil.getToken blocks, so it runs here on the background thread. Every
                // failure is swallowed and leaves user_id_token empty, which onPostExecute
                // treats as failure.
                user_id_token = "";
                user_id_token = GoogleAuthUtil.getToken(context, acct.getEmail(), "oauth2:email https://www.googleapis.com/auth/plus.login");

            } catch (ParseException p) {
            } catch (UserRecoverableAuthException e) {
                // The consent screen's result comes back under REQ_SIGN_IN_REQUIRED. Marking the
                // response "ignore" makes onPostExecute return without a toast or a registration.
                Intent recover = e.getIntent();
				startActivityForResult(recover, REQ_SIGN_IN_REQUIRED);
                tempResponse.message = "ignore";
            } catch (SocketTimeoutException s) {
            } catch (UnknownHostException u) {
            } catch(IOException i){

            } catch (Exception e) {
                Log.e("", "");
            }
            return tempResponse;
        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            if(tempResponse.message.equalsIgnoreCase("ignore")){
                return;
            }
            // An empty token means the fetch failed or threw.
            if(user_id_token.equalsIgnoreCase("")){
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.something_wrong, Toast.LENGTH_SHORT).show();

                    }
                });
            }
            else{

                // Uses the fields that the Google branch of onActivityResult set before this task
                // finished.
                callRegisterService(user_name, user_email, user_phone, user_gender, user_id, user_source, user_id_token);
            }
            super.onPostExecute(result);
        }
    }
	
	
	/**
	 * Sends the social registration request. The returned RequestResponse is not inspected.
	 * Success and fault text are read from Navigator.response and Navigator.requestResponse
	 * instead.
	 */
	protected class restWebService extends
			AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

		public RequestResponse tempResponse;
		public ProgressDialog aSyncProgress;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Cancelling the shared progress dialog cancels the task in Navigator.asyncResponse
			// without interrupting it. Cancellation then runs onCancelled instead of
			// onPostExecute.
			if(Navigator.customProgressDialog != null){
			Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					Navigator.asyncResponse.cancel(false);
				}
			});
		}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			// Dismisses in a loop until the dialog reports it is no longer showing. It then aborts
			// Navigator.httpPost, if one is set, to stop the request in flight.
			while(Navigator.customProgressDialog.isShowing()){
				Navigator.customProgressDialog.dismiss();
			}
			if(Navigator.httpPost != null){
				Navigator.httpPost.abort();
			}
		}
		
		@Override
		protected RequestResponse doInBackground(
				Navigator.ExecuteClientParams... clientParams)
				throws NullPointerException {

			try {

				// Returned only when RestClient.Execute throws, with responseCode 0.
				tempResponse = new RequestResponse(LoginActivityMain.this);
				tempResponse.responseCode = 0;
               
				// Resets the fault text and marks the response as an error before the call. A
				// success can only come from the request path clearing that flag.
				Navigator.response.setFaultString("");
				Navigator.response.error = true;
				return

				new RestClient().Execute(clientParams[0].method,
						clientParams[0].function, clientParams[0].getParams,
						clientParams[0].postParams);

			} catch (ParseException p) {
			} catch (IOException i) {
			} catch (Exception e) {
				Log.e("", "");
			}
			return tempResponse;
		}

		@Override
		protected void onPostExecute(RequestResponse result) {

            if(gameOver)
                return;
		
			if (Navigator.customProgressDialog != null){
				while (Navigator.customProgressDialog.isShowing()) {
					Navigator.customProgressDialog.dismiss();
				}
			}

			// Success needs both a cleared error flag and response code 11. In every other case
			// the server's fault text is shown if there is any, or else the server_unreachable
			// message.
			if (Navigator.response.error == false) {

                if (Navigator.requestResponse.responseCode == 11) {
                    
                    // Saves the provider id under "facebookid" whichever provider was used, with
                    // loginType 1. For Google the second edit below changes loginType to 2 and
                    // stores isPlusUser.
                    Navigator.userInfoPrefs
                            .edit()
                            .putString("email", user_email)
                            .putString("name", user_name)
                            .putString("user_picture", user_picture)
                            .putString("facebookid",user_id)
                            .putString("gender", user_gender)
                            .putInt("loginType",1)
                            .apply();
                    if(user_source.equals("google")) {
                        Navigator.userInfoPrefs
                                .edit()
                                .putBoolean("isPlusUser",user_isPlusUser)
                                .putInt("loginType",2)
                                .apply();
                     }

                    FirebaseUtils.addToFirebaseAnalyticsContentType("login","user",user_source);
                    FirebaseUtils.addToFirebaseAnalyticsContentType("all_login","user","login");

                    // Callers from the hotel and top-up flows get RESULT_OK back instead of the main
                    // screen opening.
                    if(fromHotelFragment || fromMobileTopUp) {
                        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
                        setResult(RESULT_OK);
                        LoginActivityMain.this.finish();
                        return;
                    }

                    Intent intent = new Intent(LoginActivityMain.this, MainActivityMaterial.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    if (fromOrderScreen && busData != null) {
                        intent.putExtra("busData", busData);
                        intent.putExtra("fromOrderScreen", true);
                    }
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
                    LoginActivityMain.this.finish();


                } else if (!Navigator.response.faultString.equalsIgnoreCase("")) {

                    Toast.makeText(LoginActivityMain.this, Navigator.response.faultString, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.server_unreachable), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (!Navigator.response.faultString.equalsIgnoreCase("")) {
                    Toast.makeText(LoginActivityMain.this, Navigator.response.faultString, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.server_unreachable), Toast.LENGTH_SHORT).show();
                }
            }
			super.onPostExecute(result);
		}

	}

	/**
	 * Email login. It checks the network, the email format through Navigator.isEmailValid and a
	 * non-empty password, in that order, and each failure shows a field error or toast. The
	 * progress dialog is shown only after every check passes, just before the request starts.
	 */
	protected void callService() {
		if (Navigator.isNetworkConnected(LoginActivityMain.this)) {
			
			if(Navigator.isEmailValid(loginEmail.getText().toString())){
				if(loginPass.getText().toString().length() >= 1){	
			Navigator.requestResponse.clear();
			ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();

            postParams = new JSONObject();
			try {
					postParams.put("Email", loginEmail.getText().toString());
					postParams.put("Password", loginPass.getText().toString());
					postParams.put("publicKey", SecurityET.getPublicKeyToShareWithServer());

			} catch (JSONException e) {
				e.printStackTrace();
			}
            Navigator.ExecuteClientParams client = new Navigator.ExecuteClientParams();
            Navigator.showCustomProgressDark(LoginActivityMain.this, "");
            client.method = "POST";
            client.function = getResources().getString(R.string.rest_user_login);
            client.getParams = getParams;
            client.postParams = postParams;

            Navigator.asyncResponse = new restWebServiceChaloLogin().execute(client);
		}else {
			// Reached when the password field is empty.
			loginPass.setError("A valid password (minimum of 7 characters) is required");
		}
			}else {
				loginEmail.setError("A valid email address is required");
			}
		} else {
			if (Navigator.customProgressDialog != null
					&& Navigator.customProgressDialog.isShowing()) {
				Navigator.customProgressDialog.dismiss();
			}
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.network_error),
					Toast.LENGTH_LONG).show();

		}

	}
	
	/**
	 * Sends the email login request and, like restWebService, judges the outcome by the shared
	 * Navigator state. If the error flag is cleared but the code is not 11, the dialog is
	 * dismissed and nothing else happens.
	 */
	protected class restWebServiceChaloLogin extends
	AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

public RequestResponse tempResponse;
public ProgressDialog aSyncProgress;
@Override
protected void onPreExecute() {
	super.onPreExecute();
	if(Navigator.customProgressDialog != null){
	Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

		@Override
		public void onCancel(DialogInterface dialog) {
			Navigator.asyncResponse.cancel(false);
		}
	});
}
}

@Override
protected RequestResponse doInBackground(
		Navigator.ExecuteClientParams... clientParams)
		throws NullPointerException {

	try {

		tempResponse = new RequestResponse(LoginActivityMain.this);
		tempResponse.responseCode = 0;
		// Starts as an error, so only the request path can mark success. The fault text is not
		// reset here, so it still holds whatever the last request left.
		Navigator.response.error = true;
		return

		new RestClient().Execute(clientParams[0].method,
				clientParams[0].function, clientParams[0].getParams,
				clientParams[0].postParams);

	} catch (ParseException p) {
	} catch (IOException i) {
	} catch (Exception e) {
		Log.e("", "");
	}
	return tempResponse;
}

@Override
protected void onPostExecute(RequestResponse result) {
	
	
	while (Navigator.customProgressDialog.isShowing()) {
		Navigator.customProgressDialog.dismiss();

	}

	if (!Navigator.response.error) {
		

		if (Navigator.requestResponse.responseCode == 11) {
			
			
            // The typed email becomes user_id and the source is "chalo". The email is saved with
            // loginType 3.
            user_id = loginEmail.getText().toString();
            user_source = "chalo";
            user_phone = Navigator.userInfoPrefs.getString("verified_phoneno","");

            FirebaseUtils.addToFirebaseAnalyticsContentType("all_login","user","loggedin");

            Navigator.userInfoPrefs.edit().putString("email", loginEmail.getText().toString())
                    .putInt("loginType", 3)
                    .apply();
		
			// The hotel check comes before the top-up check, and both return RESULT_OK without
			// opening the main screen.
			if(fromHotelFragment) {

                setResult(RESULT_OK);
                LoginActivityMain.this.finish();
                return;
            }


		    if(fromMobileTopUp){
		        setResult(RESULT_OK);
		        LoginActivityMain.this.finish();
		        return;
            }

            Intent intent = new Intent(LoginActivityMain.this, MainActivityMaterial.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (fromOrderScreen && busData != null) {
                intent.putExtra("busData", busData);
                intent.putExtra("fromOrderScreen", true);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
            // Called only on the main-screen path, after startActivity and before finish.
            Navigator.reportUserInfoToFabric(true);
            LoginActivityMain.this.finish();

		} 

	}else {
		if (!Navigator.response.faultString.equals("")) {

			Toast.makeText(getApplicationContext(),
					Navigator.response.faultString, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(
					getApplicationContext(),
					"Unable to complete action. Please try later.",
					Toast.LENGTH_SHORT).show();
		}
	}
	super.onPostExecute(result);
}

}

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with reportActivityStart in onStart.
        GoogleAnalytics.getInstance(LoginActivityMain.this).reportActivityStop(LoginActivityMain.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy, so the network callbacks that check it stop acting on this
        // activity.
        gameOver = true;

    }

    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            this.finish();
            return;
        }
        GoogleAnalytics.getInstance(LoginActivityMain.this).reportActivityStart(LoginActivityMain.this);
    }

}
