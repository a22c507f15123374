/*
 * Sends one request in the background and routes the outcome to a MyAsyncResponseNew, optionally
 * tied to a progress dialog that can cancel it. Callers set the delegate, dialog and close
 * listener before execute(); all three are held weakly, so the caller must keep them alive.
 * Execute adds app, device, user and city details as GET headers or POST body fields, stores the
 * request and client in Navigator's static fields and records the status, reason and body.
 * onPostExecute reads msg and code from the JSON body and dispatches on the code.
 */
package pk.jalnonix;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.utils.OnDialogCloseListener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyAsyncTaskNew extends
		AsyncTask<Navigator.ExecuteClientParams, String, String> {


	public int responseCode;
	public String message, response,params;
	JSONObject JSONResp, tempObj;
	JSONArray itemsArray;
	private JSONObject JSONRespNew;
	/**
	 * If the delegate is collected before the end, no result callback is made.
	 */
	private WeakReference<MyAsyncResponseNew> delegate = null;
	public String apiCalled = "";
	String url = "";
	private String controllerType = "";
	private WeakReference<Dialog> progressDialog;
	private WeakReference<OnDialogCloseListener> onDialogCloseListener;

	/**
	 * Makes the outer close listener fire at most once per setProgressDialog call.
	 */
	private boolean isDialogCanceled;
	private String methodName = "";

	public MyAsyncTaskNew() {
		responseCode = 0;

	}

	public MyAsyncTaskNew(String controllerTyPe){
		this.controllerType = controllerTyPe;
	}

	/**
	 * Wires one listener to both dismiss and cancel, so closing the dialog either way cancels the
	 * task with interrupt; a dialog set after execute() gets no listener.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (getProgressDialog() != null) {
			OnDialogCloseListener onDialogCloseListener = new OnDialogCloseListener() {
				@Override
				public void onClose(DialogInterface dialog, int which) {
					if (isCancelled()) {
						return;
					}

					if (!isDialogCanceled && getOnDialogCloseListener() != null) {
						getOnDialogCloseListener().onClose(getProgressDialog(), which);
					}
					isDialogCanceled = true;
					cancel(true);
				}
			};

			if (getProgressDialog() != null) {
				getProgressDialog().setOnDismissListener(onDialogCloseListener);
				getProgressDialog().setOnCancelListener(onDialogCloseListener);
			}
		}
	}

	/**
	 * Cancels only while RUNNING; PENDING or FINISHED tasks are untouched.
	 */
	public void stop() {
		if (getStatus() == Status.RUNNING) {
			this.cancel(true);
		}
	}

	/**
	 * Only params[0] is read; any exception gives an empty result and leaves methodName unset.
	 */
	@Override
	protected String doInBackground(Navigator.ExecuteClientParams... params) {
		String response = "";
		try {
			response = Execute(params[0].method, params[0].function, params[0].getParams,
					params[0].postParams);
			methodName = params[0].function;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		// A cancelled task makes no callbacks; onCancelled handles the dialog instead.
		if (isCancelled()) {
			return;
		}
		String msg = "";
		JSONObject jsonObject = new JSONObject();
		// Fallback before parsing: with a context, status 500 keeps its code with the timeout
		// text, and any other status becomes 0 with the unreachable text; without a context, a
		// fixed English text is used.
		if(Navigator.myContext != null){
			if(responseCode == 500)
				msg = Navigator.myContext.getString(R.string.cinema_timeout);
			else{
				responseCode = 0;
				msg = Navigator.myContext.getString(R.string.server_unreachable);
			}
			// Dismissing fires the listener wired in onPreExecute, which reports even a normal
			// finish to the close listener.
			dismissDialog(getProgressDialog());
		}else{
			msg = "Unable to connect to server. Please try later";
		}

		// An empty or null body goes to processFailure with the fallback; a failed connection, for
		// example, gives code 0 and the unreachable text.
		if (result == null || result.equalsIgnoreCase("")) {
			if(getDelegate() != null){
				if (getDelegate() instanceof MyAsyncResponseNew) {
					delegate.get().processFailure("", apiCalled, params, msg, responseCode);
				}
				return;
			}
			// Reached only when the delegate was never set or has been collected.
			dismissDialog(getProgressDialog());
			return;
		}
		// msg and code come from the nested "response" object if present, else from the top level:
		// {"response":{"msg":"ok","code":"200"}} gives msg "ok" and code 200. A missing or
		// non-numeric code throws and is logged, keeping the fallback code.
		try {
			JSONResp = new JSONObject(response);
			JSONRespNew = new JSONObject(response);
			if(JSONResp.has("response")){
				JSONRespNew = JSONResp.getJSONObject("response");

				if(JSONRespNew.has("msg"))
					msg = JSONRespNew.getString("msg");
				else
					msg = Navigator.myContext.getString(R.string.server_unreachable);
				responseCode = Integer.valueOf(JSONRespNew.getString("code"));
			}
			else{
				if(JSONResp.has("msg"))
					msg = JSONResp.getString("msg");
				else
					msg = Navigator.myContext.getString(R.string.server_unreachable);
				responseCode = Integer.valueOf(JSONResp.getString("code"));
			}
			dismissDialog(getProgressDialog());

		}catch (Exception e){
			Log.e(getClass().getSimpleName(), "onPostExecute: ", e);
		}
		// Codes 200 and 11 go to processSucess; 6 clears Navigator's data and opens the splash
		// screen; 51 shows a toast and the login screen; any other code goes to processFailure.
		// The 6 and 51 branches skip the delegate.
		if(responseCode == 200 || responseCode == 11){
			if(getDelegate() != null)
				getDelegate().processSucess(result, msg,responseCode, apiCalled,params);
		}else if(responseCode == 6) {

			Navigator.clearAllData();
			Navigator.startSplash(Navigator.myContext);


		}else if(responseCode == 51) {

			Toast toast = Toast.makeText(Navigator.myContext, "Session Expire. Please Login Again.", Toast.LENGTH_SHORT);
			toast.show();
			Navigator.showLoginScreen(Navigator.myContext);

		}else{
			if(getDelegate() != null)
				getDelegate().processFailure(result, apiCalled,params, msg, responseCode);
		}
	}

	/**
	 * Method to execute a request against the server
	 * 
	 * @param method
	 *            GET POST PUT DELETE
	 * @param function
	 *            endpoint name appended to the controller URL
	 * @param getParams
	 *            name/value pairs sent as headers, or merged into the
	 *            json body for POST requests
	 * @param postParams
	 *            data in json
	 * @return the response body
	 * @throws Exception
	 */
	public String Execute(String method, String function,
			ArrayList<NameValuePair> getParams, JSONObject postParams)
			throws Exception {

		// The controller type "finpay", in any case, picks the finpay path; any other value,
		// including the empty default, picks the other.
		if (controllerType.equalsIgnoreCase("finpay")){
			this.url = pk.jalnonix.apicalls.ServerHost.url("https://mobapp.booking-service.example/rest/finpay/" + function);
		}else {
			this.url = pk.jalnonix.apicalls.ServerHost.url("https://mobapp.booking-service.example/rest/lnmlEticket/" + function);

		}

		// val is ts times 100000 plus 2, so ts 1234 gives 123400002; both go out as TimeStamp and
		// Value.
		long ts = System.currentTimeMillis();
		long val = ts * 100000 + 2;

		// Email, InvalidDeepLinkPath and jalnoNix_campaign headers are added only when the stored
		// value is non-empty.
		if (method.equals("GET")) {
			Navigator.request = new HttpGet(url);
			Navigator.request.addHeader("AppId","1");
			Navigator.request.addHeader("TimeStamp",String.valueOf(ts));
			Navigator.request.addHeader("Value",String.valueOf(val));
			Navigator.request.addHeader("Ver",Navigator.getVersion());
			Navigator.request.addHeader("AppKey","YOUR_APP_KEY");
			Navigator.request.addHeader("DeviceId",Navigator.deviceID);
			Navigator.request.addHeader("ApplicationKey","YOUR_APPLICATION_KEY");
			Navigator.request.addHeader("UserId", Navigator.userInfoPrefs.getString("ChaloUserId", ""));
			Navigator.request.addHeader("deviceMake",Build.MANUFACTURER);
			Navigator.request.addHeader("deviceModel",Build.MODEL);
			Navigator.request.addHeader("device_osVersion",Build.VERSION.RELEASE);
			// City is the no-wrap Base64 of the trimmed stored city when that city is non-empty
			// and accepted by validateCity, or equals Islamabad/Rawalpindi in any case. Otherwise
			// it is the Base64 of Lahore, which is also the default when nothing is stored.
			String city;
			if (!Navigator.locationPrefs.getString("CurrentCity","Lahore").equals("") &&
					Navigator.validateCity(Navigator.locationPrefs.getString("CurrentCity","Lahore"))){
				city = Base64.encodeToString(Navigator.locationPrefs.getString("CurrentCity","Lahore").trim().getBytes("UTF-8"), Base64.NO_WRAP);
			}
			else if (Navigator.locationPrefs.getString("CurrentCity","Lahore").equalsIgnoreCase("Islamabad/Rawalpindi")){
				city = Base64.encodeToString(Navigator.locationPrefs.getString("CurrentCity","Lahore").trim().getBytes("UTF-8"), Base64.NO_WRAP);
			}else {
				city = Base64.encodeToString("Lahore".getBytes("UTF-8"),Base64.NO_WRAP);
			}
			Navigator.request.addHeader("City",city);

			if(!Navigator.userInfoPrefs.getString("email", "").equals("")) {
				Navigator.request.addHeader("Email", Navigator.userInfoPrefs.getString("email", ""));
			}
			if(!Navigator.userInfoPrefs.getString("invalid_deep_link_path", "").equalsIgnoreCase("")) {
				Navigator.request.addHeader("InvalidDeepLinkPath",Navigator.userInfoPrefs.getString("invalid_deep_link_path",""));
			}
			if(Navigator.userInfoPrefs.getString("jalnonix_campaign","")!=null && !Navigator.userInfoPrefs.getString("jalnonix_campaign","").equals("")) {
				Navigator.request.addHeader("jalnoNix_campaign",Navigator.userInfoPrefs.getString("jalnonix_campaign",""));
			}

		} else if (method.equals("POST")) {

			// With a null postParams, none of these fields or the City header are sent, and
			// getParams stay as headers.
			Navigator.request = new HttpPost(url);

			if (postParams != null) {
				postParams.put("AppId","1");
				postParams.put("AppKey","YOUR_APP_KEY");
				if(!Navigator.userInfoPrefs.getString("email", "").equals("")) {
					postParams.put("Email",Navigator.userInfoPrefs.getString("email", ""));
				}
				postParams.put("UserId",Navigator.userInfoPrefs.getString("ChaloUserId",""));
				postParams.put("Ver",Navigator.getVersion());
				postParams.put("DeviceId",Navigator.deviceID);
				postParams.put("ApplicationKey","YOUR_APPLICATION_KEY");
				postParams.put("Type", "POST");
				postParams.put("Lat",Navigator.locationPrefs.getString("Lat","0"));
				postParams.put("Lng",Navigator.locationPrefs.getString("Long","0"));
				postParams.put("TimeStamp", String.valueOf(ts));
				postParams.put("Value", String.valueOf(val));
				postParams.put("City", Navigator.encodedCity);
				if (!Navigator.locationPrefs.getString("CurrentCity","Lahore").equals("") &&
						Navigator.validateCity(Navigator.locationPrefs.getString("CurrentCity","Lahore"))){
					Navigator.encodedCity = Base64.encodeToString(Navigator.locationPrefs.getString("CurrentCity","Lahore").trim().getBytes("UTF-8"), Base64.NO_WRAP);
				}
				else if (Navigator.locationPrefs.getString("CurrentCity","Lahore").equalsIgnoreCase("Islamabad/Rawalpindi")){
					Navigator.encodedCity = Base64.encodeToString(Navigator.locationPrefs.getString("CurrentCity","Lahore").trim().getBytes("UTF-8"), Base64.NO_WRAP);
				}else {
					Navigator.encodedCity = Base64.encodeToString("Lahore".getBytes("UTF-8"),Base64.NO_WRAP);
				}
				Navigator.request.addHeader("City",Navigator.encodedCity);

				// for POST the extra pairs go into the body instead of the headers
				if (getParams != null) {
					for (NameValuePair param : getParams) {
						postParams.put(param.getName(), param.getValue());
					}
					getParams = null;
				}
				((HttpPost) Navigator.request).setEntity(new StringEntity(
						postParams.toString(), "UTF-8"));
			}
			if (postParams != null) {
				((HttpPost) Navigator.request).setEntity(new StringEntity(
						postParams.toString(), "UTF-8"));
			}

			if(Navigator.userInfoPrefs.getString("jalnonix_campaign","")!=null && !Navigator.userInfoPrefs.getString("jalnonix_campaign","").equals("")) {
				Navigator.request.addHeader("jalnoNix_campaign",Navigator.userInfoPrefs.getString("jalnonix_campaign",""));
			}
		} else if (method.equals("PUT")) {
			// PUT sends postParams unchanged and DELETE sends no body; neither gets the app,
			// device or city details.
			Navigator.request = new HttpPut(url);
			if (postParams != null) {
				((HttpPut) Navigator.request).setEntity(new StringEntity(
						postParams.toString(), "UTF-8"));
			}
		} else if (method.equals("DELETE")) {
			Navigator.request = new HttpDelete(url);
		}

		Navigator.request.addHeader("Content-Type", "application/json");
		if (getParams != null) {
			for (NameValuePair param : getParams) {
				Navigator.request.addHeader(param.getName(), param.getValue());
			}
		}

		// These static fields are replaced on each call, so only the latest call's request and
		// client remain there.
		Navigator.httpClient = new DefaultHttpClient();
		// An IOException zeroes Navigator.requestResponse.responseCode, not this task's field, and
		// returns the previous response, which is null on first use.
		try {
			HttpResponse httpResponse = Navigator.httpClient
					.execute(Navigator.request);
			this.responseCode = httpResponse.getStatusLine().getStatusCode();
			this.message = httpResponse.getStatusLine().getReasonPhrase();

			HttpEntity entity = httpResponse.getEntity();

			if (entity != null) {

				InputStream instream = entity.getContent();
				 this.response = Navigator
				 .convertStreamToString(instream);
			}
		} catch (IOException e) {
			Navigator.requestResponse.responseCode = 0;
			System.err.println("HTTP Status code: " + e.getMessage());
		}
		return this.response;
	}

	/**
	 * Null when no delegate was set or it has been garbage collected.
	 */
	public MyAsyncResponseNew getDelegate() {
		if (delegate == null) {
			return null;
		}
		return delegate.get();
	}

	public void setDelegate(MyAsyncResponseNew delegate) {
		this.delegate = delegate == null ? null : new WeakReference<>(delegate);
	}

	public Dialog getProgressDialog() {
		if (progressDialog == null) {
			return null;
		}
		return progressDialog.get();
	}

	/**
	 * Resets isDialogCanceled so a new dialog can report its close.
	 */
	public void setProgressDialog(Dialog progressDialog) {
		this.progressDialog = progressDialog == null ? null
				: new WeakReference<>(progressDialog);
		isDialogCanceled = false;
	}

	public OnDialogCloseListener getOnDialogCloseListener() {
		if (onDialogCloseListener == null) {
			return null;
		}
		return onDialogCloseListener.get();
	}

	public void setOnDialogCloseListener(
			OnDialogCloseListener onDialogCloseListener) {
		this.onDialogCloseListener = onDialogCloseListener == null ? null
				: new WeakReference<>(onDialogCloseListener);
	}

	/**
	 * Runs instead of onPostExecute after cancel, closing the dialog with no delegate call.
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
		dismissDialog(getProgressDialog());
	}

	/**
	 * Dismisses only a showing dialog whose owner activity exists and isn't finishing; a dialog
	 * without an owner activity stays open.
	 */
	private void dismissDialog(Dialog dialog) {
		if (dialog == null){
			return;
		}
		if (dialog.isShowing() && dialog.getOwnerActivity() != null && !dialog.getOwnerActivity().isFinishing()) {
			getProgressDialog().dismiss();
		}
	}
}
