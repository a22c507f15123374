/*
 * Runs one JSON request on a background thread and passes the raw body to a MyAsyncResponse on the
 * main thread. doInBackground takes the first ExecuteClientParams and calls Execute. Execute picks
 * the base path from controllerTyPe, builds the request into the shared static Navigator.request
 * and adds headers. It then sends the request with a new client stored in Navigator.httpClient and
 * records the status code and reason in responseCode and message. onPostExecute hands the result
 * to delegate, together with apiCalled and params as set by the caller.
 */
package pk.jalnonix;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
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

public class MyAsyncTask extends
		AsyncTask<Navigator.ExecuteClientParams, String, String> {


	public int responseCode;
	public String message, response,params;
	JSONObject JSONResp, tempObj;
	JSONArray itemsArray;
	/**
	 * Must be set before execute(), since onPostExecute calls it directly.
	 */
	public MyAsyncResponse delegate = null;
	public String apiCalled = "";
	String url = "";
	String controllerTyPe = "";


	public MyAsyncTask() {
		responseCode = 0;

	}

	/**
	 * A controllerTyPe of "finpay", in any letter case, selects the finpay path in Execute; any
	 * other value, including the empty default, selects the other path.
	 */
	public MyAsyncTask(String controllerTyPe){
		this.controllerTyPe = controllerTyPe;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	/**
	 * Only params[0] is used; if Execute throws anything, it is printed and an empty string is
	 * returned instead.
	 */
	@Override
	protected String doInBackground(Navigator.ExecuteClientParams... params) {

		String response = "";
		try {
			response = Execute(params[0].method, params[0].function, params[0].getParams,
					params[0].postParams);

			Log.d("MyAsynTask","done "+params[0].function);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	@Override
	protected void onPostExecute(String result) {

		super.onPostExecute(result);
		delegate.processFinish(result, apiCalled,params);
	}

	/**
	 * Method to execute a request against the server
	 * 
	 * @param method
	 *            GET POST PUT DELETE
	 * @param function
	 *            endpoint name appended to the controller URL
	 * @param getParams
	 *            name/value pairs sent as headers
	 * @param postParams
	 *            data in json
	 * @return the response body
	 * @throws Exception
	 */
	public String Execute(String method, String function,
			ArrayList<NameValuePair> getParams, JSONObject postParams)
			throws Exception {

		if (controllerTyPe.equalsIgnoreCase("finpay")){
			this.url = pk.jalnonix.apicalls.ServerHost.url("https://mobapp.booking-service.example/rest/finpay/" + function);
		}else {
			this.url = pk.jalnonix.apicalls.ServerHost.url("https://mobapp.booking-service.example/rest/lnmlEticket/" + function);
		}

		if (method.equals("GET")) {
			Navigator.request = new HttpGet(url);

		} else if (method.equals("POST")) {

			Navigator.request = new HttpPost(url);

			if (postParams != null) {
				((HttpPost) Navigator.request).setEntity(new StringEntity(
						postParams.toString(), "UTF-8"));
			}
		} else if (method.equals("PUT")) {
			Navigator.request = new HttpPut(url);
			if (postParams != null) {
				((HttpPut) Navigator.request).setEntity(new StringEntity(
						postParams.toString(), "UTF-8"));
			}
		} else if (method.equals("DELETE")) {
			Navigator.request = new HttpDelete(url);
		}

		// Content-Type goes on every method; getParams entries are added as extra headers, not as
		// a query string.
		Navigator.request.addHeader("Content-Type", "application/json");
		if (getParams != null) {
			for (NameValuePair param : getParams) {
				Navigator.request.addHeader(param.getName(), param.getValue());
			}
		}
		DefaultHttpClient client = new DefaultHttpClient();
		Navigator.httpClient = client;
		// An IOException leaves this.responseCode unchanged, sets
		// Navigator.requestResponse.responseCode to 0 and returns whatever this.response already
		// held, which is null on a first call.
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
		} finally {
			// Shutting down the manager after each call releases the client's connections whether
			// or not the request succeeded.
			client.getConnectionManager().shutdown();
		}
		return this.response;
	}
}
