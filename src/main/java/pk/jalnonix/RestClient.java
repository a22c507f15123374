/*
 * Sends HTTP requests to the ticketing backend and folds its JSON replies into the app's shared
 * static state. Execute builds a GET, POST, PUT or DELETE request on Navigator.request, adds
 * device, user and city details as headers or body fields, and runs it on a new DefaultHttpClient.
 * It then parses the reply and, when apiRespCode is 11, dispatches on the reply's apiName to set
 * Navigator.response.error, write preferences or fill Navigator's lists. populateHugeMovieName and
 * populateUserAndCompanyData turn nested city, theater, merchant, tab and company JSON into models
 * on Navigator, and fillMerchantData writes merchant rows to the ORMLite database. Every call
 * returns the same Navigator.requestResponse object, so each call resets and overwrites the
 * previous call's result.
 */
package pk.jalnonix;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.db.DatabaseHelperORMLITE;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.models.Bus;
import com.models.DialogData;
import com.models.FullScreenPromotion;
import com.models.TheaterTheme;
import com.models.UserTabCompanyNetworkData.NetworkData;
import com.models.UserTabCompanyNetworkData.Tab;
import com.models.getMovieRating.GetMovieRating;
import com.models.getMyTickets.MyTicketsData;
import com.models.merchantInfo.DeviceInfo;
import com.models.merchantInfo.MerchantInfo;
import com.security.SecurityET;
import com.prisavex.SessionTime;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONObject;

import pk.jalnonix.model.getWalletHistoryResponse.WalletHistoryResponse;
import pk.jalnonix.payninja_feature.models.DeviceInfoResponse;
import pk.jalnonix.payninja_feature.models.MerchantInfoResponse;

/**
 * Holds options for one call (controller type, movie navigation, calling activity) and the raw
 * HTTP status and body of the last exchange. Parsed results go to Navigator rather than to
 * instance fields.
 */
public class RestClient {

    /**
     * HTTP status code of the last response, set by Execute or executeRequest. It stays 0 until a
     * response arrives. The app-level code from apiRespCode is stored separately, in
     * Navigator.requestResponse.responseCode.
     */
    public int responseCode = 0;
    /**
     * HTTP reason phrase of the last response, taken from the status line next to responseCode.
     */
    public String message;
    /**
     * Raw body text of the last response as built by convertStreamToString, with a newline after
     * every line. Execute also copies it to Navigator.requestResponse.result and feeds it to the
     * JSON parser and Gson.
     */
    public String response;
    /**
     * Shared Gson instance used by the static parsers for the promotion and dialog models. It is
     * static because populateHugeMovieName and populateUserAndCompanyData are static.
     */
    public static Gson gson = new Gson();
    /**
     * Navigation type from setNavigationMovieDetails. On the two movie URLs it decides whether a
     * MovieId header is sent: an empty value or "ticket_screen" (ignoring case) sends it, and any
     * other value leaves it out.
     */
    private String navigationMovieDetail = "";
    /**
     * Movie id sent in the MovieId header on the two movie URLs. It defaults to empty, so the
     * header goes out with an empty value when setNavigationMovieDetails was never called.
     */
    private String movie_id = "";
    /**
     * Compared ignoring case in Execute to choose between the two REST base paths. The no-argument
     * and Activity constructors leave it empty, which selects the second path.
     */
    String controllerTYpe = "";
    /**
     * Full request URL, rebuilt at the start of every Execute from the base path and the relative
     * URL. It is static, so all instances share it and each call overwrites it.
     */
    private static String url;
    /**
     * Static scratch slot that populateHugeMovieName fills with each movie object before passing
     * it to the parser.
     */
    static JSONObject tempObj;
    /**
     * Activity passed to Navigator.showLoginScreen when a reply carries code "06". It is null
     * unless the Activity constructor was used; the "51" path uses Navigator.myContext instead.
     */
    Activity mContext;

    public RestClient() {
    }

    /**
     * Use this constructor when a "06" session reply must be able to open the login screen from
     * the calling activity.
     */
    public RestClient(Activity context) {
        mContext = context;
    }

    /**
     * Use this constructor to choose the REST base path. The activity stays null.
     */
    public RestClient(String controllerType) {
        controllerTYpe = controllerType;
    }

    /**
     * Must be called before Execute for the MovieId header to carry this id. The values stay on
     * the instance and apply to every later movie call made through it.
     */
    public void setNavigationMovieDetails(String type, String movieId) {
        this.navigationMovieDetail = type;
        this.movie_id = movieId;
    }

    /**
     * Runs one request and returns Navigator.requestResponse. The first argument must exactly
     * match "GET", "POST", "PUT" or "DELETE", case-sensitive, and URL is appended to the base path
     * as given. An IOException from the network is caught and turned into a timeout message with
     * responseCode 0. A body that is not JSON, a missing apiRespCode, or a non-numeric code throws
     * out of this method, after result already holds the raw body.
     */
    public RequestResponse Execute(String extraShit, String URL, ArrayList<NameValuePair> params, JSONObject json)
            throws Exception {

        // Picks one of two base paths through ServerHost.url. The controller type is the only
        // input, so the same relative URL can reach two different backends.
        if (controllerTYpe.equalsIgnoreCase("finpay")) {
            url = pk.jalnonix.apicalls.ServerHost.url("https://app.booking-service.example/rest/finpay/");
        } else {
            url = pk.jalnonix.apicalls.ServerHost.url("https://app.booking-service.example/rest/lnmlEticket/");
        }
        // The relative URL is appended verbatim, so any trailing slash it carries, as in
        // "getMovieRating/", stays in the final URL and in the header checks below.
        url += URL;
        long timestamp = System.currentTimeMillis();
        // Derived check value sent as Value next to TimeStamp: the millisecond time multiplied by
        // 10000, plus 2. For example a timestamp of 123 gives 1230002. The product fits in a long
        // for any millisecond count below about 9.2e14.
        long timestamp_value = (timestamp * 10000) + 2;
        // The shared result object is cleared before anything is written to it, because every call
        // returns this same object and leftover fields from the last call would otherwise look
        // like this call's reply.
        Navigator.requestResponse.clear();
        // A device id of length 0 or 1 counts as missing and is fetched again before the headers
        // and body read Navigator.deviceID.
        if (Navigator.deviceID.length() <= 1) {
            Navigator.getDeviceID();
        }
        // Connection and read timeouts in milliseconds: 30 seconds for GET, PUT and DELETE. The
        // POST branch raises both to 90 seconds.
        int timeOut = 30000;
        int timeOut1 = 30000;
        // GET carries no body, so every identifying value goes into headers: app and device
        // identity, the stored user id, the city, and optional email, movie, deep link and
        // campaign values.
        if (extraShit.equals("GET")) {

            Navigator.request = new HttpGet(url);

            // Set Required HEADER
            Navigator.request.addHeader("AppId", "1");
            Navigator.request.addHeader("TimeStamp", String.valueOf(timestamp));
            Navigator.request.addHeader("Value", String.valueOf(timestamp_value));
            Navigator.request.addHeader("Ver", Navigator.getVersion());
            Navigator.request.addHeader("AppKey", "YOUR_APP_KEY");
            Navigator.request.addHeader("DeviceId", Navigator.deviceID);

            Navigator.request.addHeader("ApplicationKey", "YOUR_APPLICATION_KEY");

            // User id from the user preferences; it falls back to an empty string when none is
            // stored, so the header is always present.
            Navigator.request.addHeader("UserId", Navigator.userInfoPrefs.getString("ChaloUserId", ""));
            Navigator.request.addHeader("deviceMake", android.os.Build.MANUFACTURER);
            Navigator.request.addHeader("deviceModel", android.os.Build.MODEL);
            Navigator.request.addHeader("device_osVersion", android.os.Build.VERSION.RELEASE);

            // City header rule: use the stored city when it is non-empty and passes validateCity,
            // or when it equals "Islamabad/Rawalpindi" ignoring case; otherwise send "Lahore". A
            // missing preference also yields "Lahore". For example, a stored "Lahore " that
            // validates is trimmed to "Lahore" before encoding.
            byte[] cityBytes;
            if (!Navigator.locationPrefs.getString("CurrentCity", "Lahore").equals("")
                    && Navigator.validateCity(Navigator.locationPrefs.getString("CurrentCity", "Lahore"))) {
                cityBytes = Navigator.locationPrefs.getString("CurrentCity", "Lahore").trim().getBytes("UTF-8");
            } else if (Navigator.locationPrefs.getString("CurrentCity", "Lahore").equalsIgnoreCase("Islamabad/Rawalpindi")) {
                cityBytes = Navigator.locationPrefs.getString("CurrentCity", "Lahore").trim().getBytes("UTF-8");
            } else {
                cityBytes = "Lahore".getBytes("UTF-8");
            }
            // The UTF-8 bytes are Base64-encoded with NO_WRAP so the header holds no line breaks
            // and non-ASCII city names can travel in it. The encoded value is also left on
            // Navigator.encodedCity for other code.
            Navigator.encodedCity = Base64.encodeToString(cityBytes, Base64.NO_WRAP);
            Navigator.request.addHeader("City", Navigator.encodedCity);
            if (!Navigator.userInfoPrefs.getString("email", "").equals("")) {
                Navigator.request.addHeader("Email", Navigator.userInfoPrefs.getString("email", ""));
            }

            // MovieId is added only for these two relative URLs. Both inner branches add the same
            // header, so the navigation type only decides whether the header is sent, never its
            // value.
            if (URL.equals("movieDetails") || URL.equals("getMovieRating/")) {
                if (navigationMovieDetail.equalsIgnoreCase("")) {
                    Navigator.request.addHeader("MovieId", movie_id);

                } else if (navigationMovieDetail.equalsIgnoreCase("ticket_screen")) {
                    Navigator.request.addHeader("MovieId", movie_id);
                }
            }

            // While the invalid_deep_link_path preference is non-empty it is forwarded on every
            // GET. populateHugeMovieName removes that preference when it rebuilds the movies list.
            if (!Navigator.userInfoPrefs.getString("invalid_deep_link_path", "").equalsIgnoreCase("")) {
                Navigator.request.addHeader("InvalidDeepLinkPath",
                        Navigator.userInfoPrefs.getString("invalid_deep_link_path", ""));
            }

            // Extra parameters on GET become request headers, not query string entries, and each
            // pair is added as its own header, so repeated names produce repeated headers.
            if (params != null) {
                for (NameValuePair param : params) {
                    Navigator.request.addHeader(param.getName(), param.getValue());
                }

            }

            // The campaign value goes out under the header name "jalnoNix_campaign" only when the
            // stored campaign preference is non-empty.
            if (Navigator.userInfoPrefs.getString("jalnonix_campaign", "") != null
                    && !Navigator.userInfoPrefs.getString("jalnonix_campaign", "").equals("")) {
                Navigator.request.addHeader("jalnoNix_campaign",
                        Navigator.userInfoPrefs.getString("jalnonix_campaign", ""));
            }

        } else if (extraShit.equals("POST")) {
            Navigator.request = new HttpPost(url);
            if (json != null) {
                json.put("AppId", "1");
                json.put("Ver", Navigator.getVersion());
                json.put("AppKey", "YOUR_APP_KEY");
                json.put("DeviceId", Navigator.deviceID);
                json.put("ApplicationKey", "YOUR_APPLICATION_KEY");
                if (!Navigator.userInfoPrefs.getString("email", "").equals(""))
                    json.put("Email", Navigator.userInfoPrefs.getString("email", ""));
                // Type records the method name, here always "POST".
                json.put("Type", extraShit);
                // Location is sent as strings from the location preferences, defaulting to "0";
                // longitude is read from the "Long" key but sent as "Lng".
                json.put("Lat", Navigator.locationPrefs.getString("Lat", "0"));
                json.put("Lng", Navigator.locationPrefs.getString("Long", "0"));
                json.put("UserId", Navigator.userInfoPrefs.getString("ChaloUserId", ""));
                json.put("TimeStamp", String.valueOf(timestamp));
                json.put("Value", String.valueOf(timestamp_value));
                byte[] cityBytes;
                if (!Navigator.locationPrefs.getString("CurrentCity", "Lahore").equals("")
                        && Navigator.validateCity(Navigator.locationPrefs.getString("CurrentCity", "Lahore"))) {
                    cityBytes = Navigator.locationPrefs.getString("CurrentCity", "Lahore").trim().getBytes("UTF-8");
                } else if (Navigator.locationPrefs.getString("CurrentCity", "Lahore").equalsIgnoreCase("Islamabad/Rawalpindi")) {
                    cityBytes = Navigator.locationPrefs.getString("CurrentCity", "Lahore").trim().getBytes("UTF-8");
                } else {
                    cityBytes = "Lahore".getBytes("UTF-8");
                }
                // The same city rule as the GET branch is applied again, but here the encoded city
                // still goes out as a header rather than a body field.
                Navigator.encodedCity = Base64.encodeToString(cityBytes, Base64.NO_WRAP);
                Navigator.request.addHeader("City", Navigator.encodedCity);
                // The body is serialised as UTF-8 only after every put above, so all the added
                // fields are included. Putting a field after this line would not reach the server.
                StringEntity se = new StringEntity(json.toString(), "UTF-8");
                ((HttpPost) Navigator.request).setEntity(se);

                if (Navigator.userInfoPrefs.getString("jalnonix_campaign", "") != null
                        && !Navigator.userInfoPrefs.getString("jalnonix_campaign", "").equals("")) {
                    Navigator.request.addHeader("jalnoNix_campaign",
                            Navigator.userInfoPrefs.getString("jalnonix_campaign", ""));
                }
            }
            // POST calls get 90 seconds for both the connection and the read timeout.
            timeOut = 90000;
            timeOut1 = 90000;
        } else if (extraShit.equals("PUT")) {

            // PUT sends the caller's JSON unchanged as the body, with none of the identifying
            // fields or headers added to GET and POST.
            Navigator.request = new HttpPut(url);
            if (json != null) {
                StringEntity se = new StringEntity(json.toString(), "UTF-8");
                ((HttpPut) Navigator.request).setEntity(se);
            }

        } else if (extraShit.equals("DELETE")) {

            // DELETE carries only the URL and the Content-Type header added below.
            Navigator.request = new HttpDelete(url);

        }

        // Added after the method branch so every request type declares a JSON body.
        Navigator.request.addHeader("Content-Type", "application/json");

        Calendar c = Calendar.getInstance();
        // Start of the elapsed-time measurement that is logged once a response body has been read.
        long startTime = System.currentTimeMillis();

        // Instantiate an HttpClient
        BasicHttpParams httpParameters = new BasicHttpParams();
        // Set the timeout in milliseconds until a connection is established.
        // The default value is zero, that means the timeout is not used.
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeOut);
        // Set the default socket timeout (SO_TIMEOUT)
        // in milliseconds which is the timeout for waiting for data.
        HttpConnectionParams.setSoTimeout(httpParameters, timeOut1);

        // A new client is built for each call with this call's timeouts and stored on Navigator,
        // replacing the previous one.
        Navigator.httpClient = new DefaultHttpClient(httpParameters);

        // Default message set before the request runs. It remains when the response has no entity;
        // a parsed reply replaces it, and an IOException replaces it with the timeout text.
        Navigator.requestResponse.message =
                Navigator.myContext.getResources().getString(R.string.server_unreachable);
        try {
            // Runs synchronously and blocks the calling thread until the response arrives or a
            // timeout raises an IOException.
            HttpResponse httpResponse = Navigator.httpClient.execute(Navigator.request);
            // Only the HTTP-level status goes into the instance fields; the app-level outcome
            // comes from the JSON below.
            responseCode = httpResponse.getStatusLine().getStatusCode();
            message = httpResponse.getStatusLine().getReasonPhrase();

            HttpEntity entity = httpResponse.getEntity();

            if (entity != null) {

                InputStream instream = entity.getContent();
                // Reads the whole body into one string; convertStreamToString also closes the
                // stream after a full read.
                response = convertStreamToString(instream);
                long endTime = System.currentTimeMillis();
                // Logs the round-trip time in milliseconds, tagged with the relative URL.
                Log.i("Execution Time: " + URL + " = ", "" + (endTime - startTime));

                if (response != null) {
                    // The raw body is kept on the result even when the parsing below throws, so
                    // callers can still read it.
                    Navigator.requestResponse.result = response;
                }

                // A body that is not valid JSON throws a JSONException here. It is not an
                // IOException, so it leaves Execute instead of being caught below.
                JSONResp = new JSONObject(response);

                // apiRespCode is read as a string and parsed to an int, for example "11" gives 11.
                // A missing key throws a JSONException and a non-numeric value throws a
                // NumberFormatException, both out of Execute.
                Navigator.requestResponse.responseCode = Integer.valueOf(JSONResp.getString("apiRespCode"));

                // The server's msg is used unless it is missing, empty, or the text "null" in any
                // case, which is what getString returns for a JSON null. In those cases the
                // unreachable-server text is used.
                if (JSONResp.has("msg") && !(JSONResp.getString("msg").equalsIgnoreCase("null"))
                        && !(JSONResp.getString("msg").equalsIgnoreCase(""))) {
                    Navigator.requestResponse.message = JSONResp.getString("msg");
                } else
                    Navigator.requestResponse.message =
                            Navigator.myContext.getResources().getString((R.string.server_unreachable));

                // Use a service-specific timeout message for third-party cinema and payment calls
                if (((httpResponse.getStatusLine().getStatusCode() == 500) || (JSONResp.equals("")))
                        && (isThirdPartySites(URL)))
                {
                    // On HTTP 500 from one of the listed cinema or bus endpoints the message
                    // becomes the cinema timeout text. The cinema list is checked first, so a URL
                    // in both lists gets the cinema text.
                    Navigator.requestResponse.message =
                            Navigator.myContext.getResources().getString(R.string.cinema_timeout);
                } else if (((httpResponse.getStatusLine().getStatusCode() == 500) || (JSONResp.equals("")))
                        && (isThirdPartyPaymentServices(URL))) {
                    // Same substitution for the listed payment endpoints, with the payment timeout
                    // text.
                    Navigator.requestResponse.message =
                            Navigator.myContext.getResources().getString(R.string.payment_service_timeout);
                }

                // apiName drives the dispatch below. Some branches compare it with equals, which
                // is case-sensitive, and others with equalsIgnoreCase, so the exact spelling the
                // server sends matters.
                if (JSONResp.has("apiName"))
                    Navigator.requestResponse.responseType = JSONResp.getString("apiName");

                // Starts empty so the string comparisons below are safe when the reply has no code
                // key; several branches treat "" as any code other than "00".
                String code = "";

                // Per-API handling runs only when apiRespCode is 11. For any other value none of
                // this block runs, and Navigator.response is not touched in this method.
                if (Navigator.requestResponse.responseCode == 11) {
                    if (JSONResp.has("code")) {
                        // The secondary code is parsed with parseInt, so "06" becomes 6. A
                        // non-numeric code throws a NumberFormatException out of Execute.
                        code = JSONResp.getString("code");
                        Navigator.requestResponse.responseResultCode = Integer.parseInt(code);
                    }
                    // Code "06" opens the login screen through the activity given to the
                    // constructor and cancels the shared async task. Processing then continues
                    // into the apiName branches.
                    if (code.equalsIgnoreCase("06")) {
                        Navigator.requestResponse.responseResultCode = Integer.parseInt(code);
                        Navigator.showLoginScreen(mContext);
                        Navigator.asyncResponse.cancel(true);
                    }

                    // "51" shows a toast and the login screen through Navigator.myContext rather
                    // than mContext. It also falls through to the branches below. Execute runs off
                    // the main thread, so the toast is posted to the main looper.
                    if (code.equals("51")) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Navigator.myContext, "Session Expire. Please Login Again.", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                        Navigator.showLoginScreen(Navigator.myContext);

                    }

                    // Chain keyed on apiName. Branches that return leave Execute at once; the
                    // others fall through to the stream close and the final return. An apiName
                    // that matches no branch leaves Navigator.response as it was.
                    if (Navigator.requestResponse.responseType.equals("addBankDetails")) {
                        // For the bank details call, code "11" refreshes user and company data
                        // from data, forces isVerified to "n", and copies SCBUsers when present.
                        // The error flag is cleared even when data is missing.
                        if (code.equalsIgnoreCase("11")) {

                            if (JSONResp.has("data")) {
                                JSONObject JSONobj = JSONResp.getJSONObject("data");
                                populateUserAndCompanyData(JSONobj);
                                Navigator.isVerified = "n";
                                if (JSONobj.has("SCBUsers"))
                                    Navigator.SCBUsers = JSONobj.getString("SCBUsers");

                            }
                            Navigator.response.error = false;
                        }
                    } else if ((Navigator.requestResponse.responseType.equalsIgnoreCase("openFinpayAuthChannel"))) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                        }
                    } else if ((Navigator.requestResponse.responseType.equalsIgnoreCase("ForgotPassword"))) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                        }

                    } else if ((Navigator.requestResponse.responseType.equalsIgnoreCase("getBusSchedules"))) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                        }
                    } else if ((Navigator.requestResponse.responseType.equalsIgnoreCase("getFoodAndBeverages"))) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                        }

                    } else if ((Navigator.requestResponse.responseType.equalsIgnoreCase("getBuses"))) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                        }
                    } else if ((Navigator.requestResponse.responseType.equalsIgnoreCase("finpayWalletAuth"))) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                        }
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("getOfferForInvoice")) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                        }
                        return Navigator.requestResponse;
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("getNewsDetail")) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                        }
                        return Navigator.requestResponse;
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("getQuickPayBanks")) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                        }
                        return Navigator.requestResponse;
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("applyMerchantDiscount")) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                        }
                        return Navigator.requestResponse;
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("getFormData")) {
                        if (code.equalsIgnoreCase("11")) {
                            if (JSONResp.has("data")) {
                                JSONObject dataObj = JSONResp.getJSONObject("data");
                                // The timeout from data is in seconds and is stored in
                                // milliseconds, so 600 gives 600000. A value of -1 leaves the
                                // session timing alone, and the changed flag is set only when a
                                // new time is stored.
                                if (dataObj.has("vistaTimeOut")
                                        && !(String.valueOf(dataObj.getLong("vistaTimeOut")).equalsIgnoreCase("-1"))) {
                                    SessionTime.getInstance().setSessionTime(dataObj.getLong("vistaTimeOut") * 1000);
                                    SessionTime.getInstance().setSessionTimeChanged(true);
                                }
                            }
                            Navigator.response.error = false;
                        }
                        return Navigator.requestResponse;
                    } else if ((Navigator.requestResponse.responseType.equalsIgnoreCase("unHoldSeats"))) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                        }
                    }         else if (Navigator.requestResponse.responseType.equalsIgnoreCase("updateInstallationSource")) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                            JSONObject data = JSONResp.getJSONObject("data");
                            if (data.has("vistaTimeOut")) {
                                Navigator.sessionTimeRunning = data.getLong("vistaTimeOut") * 1000;
                            }
                            populateUserAndCompanyData(data);
                        } else {
                            Navigator.response.error = true;
                        }
                        return Navigator.requestResponse;

                    }
                    else if (Navigator.requestResponse.responseType.equalsIgnoreCase("registerGCM")) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                        } else {
                            Navigator.response.error = true;
                        }
                        return Navigator.requestResponse;
                    }else if(Navigator.requestResponse.responseType.equalsIgnoreCase("getMovieRating")){
                        if(code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                            // The whole body, not just data, is deserialised into GetMovieRating
                            // and stored on Navigator. Any code other than "11" falls through
                            // without clearing the error flag.
                            Navigator.getMovieRating = new Gson().fromJson(response,GetMovieRating.class);
                            return Navigator.requestResponse;
                        }
                    }
                    else if (Navigator.requestResponse.responseType.equalsIgnoreCase("getOffers")) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;
                        }
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("generateCashInvoice")) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;
                        }
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("applyMasterCardDiscount")) {
                        // For this discount type the error flag is cleared before the code is
                        // checked, so any code counts as success; only code "11" returns early.
                        Navigator.response.error = false;
                        if (code.equalsIgnoreCase("11")) {
                            return Navigator.requestResponse;

                        }
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("getPaymentMethods")) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;
                        }
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("rateMovie")) {
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;
                        }
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("UserRegistration")) {
                        // Registration first removes the push_registered preference and saves the
                        // phone number when present. The user name and picture default to empty
                        // when absent.
                        Navigator.userInfoPrefs.edit().remove("push_registered").commit();

                        if (JSONResp.has("PhoneNo")) {
                            String phoneNo = JSONResp.getString("PhoneNo");
                            Navigator.userInfoPrefs.edit().putString("verified_phoneno", phoneNo).commit();
                        }

                        String userName = JSONResp.has("userName") == true ? JSONResp.getString("userName") : "";
                        if (JSONResp.has("jalnonix_campaign_reporting_url"))
                            Navigator.userInfoPrefs.edit().putString("jalnonix_campaign_reporting_url",
                                    JSONResp.getString("jalnonix_campaign_reporting_url")).commit();

                        // With a userId present, user and company data are refreshed; an empty id
                        // sets a fault string, and a non-empty one is saved with the name and
                        // picture and clears the error flag.
                        if (JSONResp.has("userId")) {
                            populateUserAndCompanyData(JSONResp);
                            String userId = JSONResp.getString("userId");
                            String profilePic = JSONResp.has("profilePic") == true ? JSONResp.getString("profilePic") : "";
                            try {
                                if (userId == null || userId.equals("")) {
                                    Navigator.response.setFaultString("Server Login failed.\nPlease try later");
                                } else {
                                    Navigator.userInfoPrefs.edit().putString("ChaloUserId", userId)
                                            .putString("name", userName).putString("user_picture", profilePic).commit();
                                    Navigator.response.error = false;
                                }
                            } catch (NumberFormatException nfe) {
                                Log.i("Exc", nfe.toString());
                                Navigator.response.setFaultString("Server Login failed.\nPlease try later");
                            }
                        }
                        if (JSONResp.has("transactionid")) {
                            Navigator.saveTransactionId(JSONResp.getString("transactionid"));
                        }

                        if (JSONResp.has("publicKey")) {
                            SecurityET.savePublicKeySharedByServer(JSONResp.getString("publicKey"));

                        }
                        // A Msg key clears the error flag and sets successString even when no
                        // userId came back.
                        if (JSONResp.has("Msg")) {
                            Navigator.response.error = false;
                            Navigator.response.successString = JSONResp.getString("Msg");
                        }
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("getEventSeats")) {
                        Navigator.response.error = false;
                        if (JSONResp.has("code")) {
                            Navigator.requestResponse.responseResultCode =
                                    Integer.parseInt(JSONResp.getString("code"));
                        }
                    } else if (Navigator.requestResponse.responseType.equals("applyCouponDiscount")) {
                        Navigator.response.error = false;
                        if (JSONResp.has("code")) {
                            Navigator.requestResponse.responseResultCode =
                                    Integer.parseInt(JSONResp.getString("code"));
                        }

                        return Navigator.requestResponse;
                    }
                    else if (Navigator.requestResponse.responseType.equals("rateMovie")) {
                        if (JSONResp.has("data")) {
                            JSONObject obj = JSONResp.getJSONObject("data");
                        }
                    } else if (Navigator.requestResponse.responseType.equals("movieDetails")) {
                        // Movie details count as success only when code is "11" and data contains
                        // cast. Otherwise the chain falls through with the error flag unchanged.
                        code = JSONResp.has("code") == true ? JSONResp.getString("code") : "";
                        if (code.equalsIgnoreCase("11")) {
                            if (JSONResp.has("data") && JSONResp.has("apiRespCode")) {
                                JSONObject tempData = JSONResp.getJSONObject("data");
                                if (tempData.has("cast")) {
                                    Navigator.response.error = false;
                                    return Navigator.requestResponse;
                                }
                            }
                        }

                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("getTodayMovies_easy_tickets")
                            || Navigator.requestResponse.responseType.equalsIgnoreCase("getHeartBeatData")) {

                        if (JSONResp.has("code")) {
                            code = JSONResp.getString("code");
                        }

                        // Code "07" keeps the server's msg as the message and loads nothing. Code
                        // "06" wipes stored data through clearAllData and then reloads the movies.
                        if (code.equalsIgnoreCase("07")) {
                            Navigator.requestResponse.responseResultCode = Integer.parseInt(code);
                            if (JSONResp.has("msg")) {
                                Navigator.requestResponse.message = JSONResp.getString("msg");
                            }

                        } else if (code.equalsIgnoreCase("06")) {
                            Navigator.requestResponse.responseResultCode = Integer.parseInt(code);
                            Navigator.clearAllData();
                            populateHugeMovieName(JSONResp, "movies");

                        } else if (!code.equalsIgnoreCase("00")) {
                            populateHugeMovieName(JSONResp, "movies");
                            Navigator.response.error = false;
                            // Save the response in the cache, so it can be read next time.
                            Navigator.userInfoPrefs.edit().putString("heartbeat_data_cache", response).apply();
                        }
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("confirmPhoneNumber")) {

                        // Any code except "00" counts as success, and data must then be present or
                        // getJSONObject throws. A non-empty timeout string in seconds is stored as
                        // milliseconds, so "300" gives 300000.
                        code = JSONResp.has("code") == true ? JSONResp.getString("code") : "";
                        if (!code.equalsIgnoreCase("00")) {
                            JSONObject JSONobj = JSONResp.getJSONObject("data");
                            if (JSONobj.has("vistaTimeOut")) {
                                if (!JSONobj.getString("vistaTimeOut").equals("")) {
                                    Navigator.sessionTimeRunning = Long.parseLong(JSONobj.getString("vistaTimeOut"))
                                            * 1000;
                                }
                            }
                            populateUserAndCompanyData(JSONobj);
                            Navigator.response.error = false;
                            return Navigator.requestResponse;
                        }

                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("updateUserProfile")) {
                        // Same success rule as phone confirmation: any code but "00" requires
                        // data, refreshes user and company data and returns.
                        code = JSONResp.has("code") == true ? JSONResp.getString("code") : "";
                        if (!code.equalsIgnoreCase("00")) {
                            JSONObject JSONobj = JSONResp.getJSONObject("data");
                            populateUserAndCompanyData(JSONobj);
                            Navigator.response.error = false;
                            return Navigator.requestResponse;
                        }
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("getUserDetail")) {
                        // This and the next two types count any code but "00" as success. A
                        // missing code is read as "" and so also counts as success.
                        code = JSONResp.has("code") == true ? JSONResp.getString("code") : "";
                        if (!code.equalsIgnoreCase("00")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;
                        }
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("getBusArrivals")) {
                        code = JSONResp.has("code") == true ? JSONResp.getString("code") : "";
                        if (!code.equalsIgnoreCase("00")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;
                        }
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("postUserComment")) {
                        code = JSONResp.has("code") == true ? JSONResp.getString("code") : "";
                        if (!code.equalsIgnoreCase("00")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;
                        }
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("getFunItems")) {
                        if (JSONResp.has("code")) {
                            code = JSONResp.getString("code");
                        }

                        // Fun items follow the heartbeat pattern with one difference: code "06"
                        // reloads the list without calling clearAllData, and "00" clears the error
                        // flag without loading anything.
                        if (code.equalsIgnoreCase("07")) {
                            Navigator.requestResponse.responseResultCode = Integer.parseInt(code);
                            if (JSONResp.has("msg")) {
                                Navigator.requestResponse.message = JSONResp.getString("msg");
                            }

                        } else if (code.equalsIgnoreCase("06")) {
                            Navigator.requestResponse.responseResultCode = Integer.parseInt(code);
                            populateHugeMovieName(JSONResp, "fun");

                        } else if (!code.equalsIgnoreCase("00")) {

                            populateHugeMovieName(JSONResp, "fun");
                            Navigator.response.error = false;
                        } else if (code.equalsIgnoreCase("00")) {
                            Navigator.response.error = false;
                        }

                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("getEventsData")) {

                        // Events follow the same code rules as fun items, writing into the events
                        // lists.
                        if (JSONResp.has("code")) {
                            code = JSONResp.getString("code");
                        }
                        if (code.equalsIgnoreCase("07")) {
                            Navigator.requestResponse.responseResultCode = Integer.parseInt(code);
                            if (JSONResp.has("msg")) {
                                Navigator.requestResponse.message = JSONResp.getString("msg");
                            }

                        } else if (code.equalsIgnoreCase("06")) {
                            Navigator.requestResponse.responseResultCode = Integer.parseInt(code);
                            populateHugeMovieName(JSONResp, "events");

                        } else if (!code.equalsIgnoreCase("00")) {
                            populateHugeMovieName(JSONResp, "events");
                            Navigator.response.error = false;
                        } else if (code.equalsIgnoreCase("00")) {
                            Navigator.response.error = false;
                        }
                    } else if (Navigator.requestResponse.responseType.equals("sendOTP")) {
                        // The error flag is cleared only when the reply carries a code; without
                        // one the chain falls through with the flag unchanged.
                        if (JSONResp.has("code")) {
                            Navigator.requestResponse.responseResultCode = Integer.parseInt(JSONResp.getString("code"));
                            Navigator.response.error = false;
                            return Navigator.requestResponse;
                        }
                    } else if (Navigator.requestResponse.responseType.equals("sendOtpHbl")) {
                        if (JSONResp.has("code")) {
                            Navigator.requestResponse.responseResultCode = Integer.parseInt(JSONResp.getString("code"));
                            Navigator.response.error = false;
                            return Navigator.requestResponse;
                        }

                    } else if (Navigator.requestResponse.responseType.equals("shareWalletBalance")) {
                        // code "11" clears the error flag and refreshes user and company data from
                        // data when present. The result code is parsed only when code exists.
                        String eachCode = "";
                        if (JSONResp.has("code")) {
                            eachCode = JSONResp.getString("code");
                            Navigator.requestResponse.responseResultCode = Integer.parseInt(eachCode);
                        }
                        if (eachCode.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                            if (JSONResp.has("data")) {
                                JSONObject dataObject = JSONResp.getJSONObject("data");
                                populateUserAndCompanyData(dataObject);
                            }
                            return Navigator.requestResponse;
                        }
                    } else if (Navigator.requestResponse.responseType.equals("getUserRewards")) {
                        // From here to the user info branch each type clears the error flag and
                        // returns only for code "11".
                        String eachCode = "";
                        if (JSONResp.has("code")) {
                            eachCode = JSONResp.getString("code");
                        }
                        if (eachCode.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;

                        }
                    } else if (Navigator.requestResponse.responseType.equals("getNewsListing")) {
                        String eachCode = "";
                        if (JSONResp.has("code")) {
                            eachCode = JSONResp.getString("code");
                        }
                        if (eachCode.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;

                        }
                    } else if (Navigator.requestResponse.responseType.equals("getNewsListing")) {
                        String eachCode = "";
                        if (JSONResp.has("code")) {
                            eachCode = JSONResp.getString("code");
                        }
                        if (eachCode.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;

                        }
                    } else if (Navigator.requestResponse.responseType.equals("getNewsComments")) {
                        String eachCode = "";
                        if (JSONResp.has("code")) {
                            eachCode = JSONResp.getString("code");
                        }
                        if (eachCode.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;

                        }
                    } else if (Navigator.requestResponse.responseType.equals("sendSMS")) {
                        String eachCode = "";
                        if (JSONResp.has("code")) {
                            eachCode = JSONResp.getString("code");
                        }
                        if (eachCode.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;

                        }
                    } else if (Navigator.requestResponse.responseType.equals("getUserInfo")) {
                        String eachCode = "";
                        if (JSONResp.has("code")) {
                            eachCode = JSONResp.getString("code");
                        }
                        // Codes "11" and "01" both copy the wallet balance, bank details and
                        // verification flag from data; the error flag is cleared only when data
                        // exists.
                        if (eachCode.equalsIgnoreCase("11") || eachCode.equalsIgnoreCase("01")) {
                            if (JSONResp.has("data")) {
                                JSONObject obj = JSONResp.getJSONObject("data");

                                if (obj.has("walletBalance")) {
                                    Navigator.userInfoPrefs.edit().putString("balance", obj.getString("walletBalance"))
                                            .commit();
                                }
                                if (obj.has("nic")) {
                                    Navigator.bankDetails.setNic(obj.getString("nic"));
                                }
                                if (obj.has("nic")) {
                                    Navigator.bankDetails.setNic(obj.getString("nic"));
                                }
                                if (obj.has("accountNumber")) {
                                    Navigator.bankDetails.setAccountNumber(obj.getString("accountNumber"));
                                }
                                if (obj.has("bankName")) {
                                    Navigator.bankDetails.setBankName(obj.getString("bankName"));
                                }
                                if (obj.has("bankCode")) {
                                    Navigator.bankDetails.setBankCode(obj.getString("bankCode"));
                                }
                                if (obj.has("bankType")) {
                                    Navigator.bankDetails.setBankType(obj.getString("bankType"));
                                }
                                if (obj.has("accountName")) {
                                    Navigator.bankDetails.setAccountName(obj.getString("accountName"));
                                }
                                if (obj.has("isVerified")) {
                                    Navigator.isVerified = obj.getString("isVerified");
                                }
                                Navigator.response.error = false;
                            }

                        }
                        // For code "01" on the two add-balance URLs, responseType is renamed after
                        // the branch was chosen, so the caller sees the add-balance type although
                        // this reply was handled as user info.
                        if (eachCode.equalsIgnoreCase("01")) {
                            if (URL.equals("addBalanceEP_MA")) {
                                Navigator.requestResponse.responseType = "addBalanceEP_MA";
                            }else if (URL.equals("addBalanceViaJazzCashWallet")) {
                                Navigator.requestResponse.responseType = "addBalanceViaJazzCashWallet";
                            }
                        }
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase("UserLogin")) {
                        // Login starts with the error flag set and clears it only after a usable
                        // userId is saved. userName and profilePic are required here, and
                        // getString throws if either is missing.
                        Navigator.response.error = true;

                        String userName = JSONResp.getString("userName");

                        if (JSONResp.has("PhoneNo")) {
                            String phoneNo = JSONResp.getString("PhoneNo");

                            Navigator.userInfoPrefs.edit().putString("verified_phoneno", phoneNo).commit();
                        }

                        if (JSONResp.has("jalnonix_campaign_reporting_url"))
                            Navigator.userInfoPrefs.edit().putString("jalnonix_campaign_reporting_url",
                                    JSONResp.getString("jalnonix_campaign_reporting_url")).commit();
                        if (JSONResp.has("transactionid")) {
                            Navigator.saveTransactionId(JSONResp.getString("transactionid"));
                        }
                        if (JSONResp.has("publicKey")) {
                            SecurityET.savePublicKeySharedByServer(JSONResp.getString("publicKey"));
                        }
                        String profilePic = JSONResp.getString("profilePic");
                        // The stored user id is set to "0" first and replaced only when a real id
                        // comes back, so a failed login leaves "0" rather than the previous user's
                        // id.
                        Navigator.userInfoPrefs.edit().putString("ChaloUserId", "0").putString("name", userName)
                                .putString("user_picture", profilePic).commit();
                        if (JSONResp.has("userId")) {
                            populateUserAndCompanyData(JSONResp);
                            String userId = JSONResp.getString("userId");
                            try {
                                // A userId that reads "null" (a JSON null) takes FaultString from
                                // Fault when present, else the default login failure text. An
                                // empty id gets the default text.
                                if (userId == null
                                        || userId.equalsIgnoreCase("null")) {
                                    if (JSONResp.has("Fault")
                                            && JSONResp.getJSONObject("Fault")
                                            .has("FaultString")) {
                                        String faultString = JSONResp
                                                .getJSONObject("Fault")
                                                .getString("FaultString");

                                        Navigator.response
                                                .setFaultString(faultString);
                                    } else {
                                        Navigator.response
                                                .setFaultString("Server Login failed.\nPlease try later");
                                    }
                                } else {
                                    if (userId.equals("")) {
                                        Navigator.response
                                                .setFaultString("Server Login failed.\nPlease try later");
                                    } else {
                                        Navigator.userInfoPrefs
                                                .edit()
                                                .putString("ChaloUserId", userId)
                                                .putString("name", userName)
                                                .putString("user_picture",
                                                        profilePic).commit();
                                        Navigator.response.error = false;
                                    }
                                }
                            } catch (NumberFormatException nfe) {
                                Log.i("Exc", nfe.toString());
                                Navigator.response
                                        .setFaultString("Server Login failed.\nPlease try later");
                            }

                        } else if (JSONResp.has("Msg")) {
                            Navigator.response.successString = JSONResp.getString("Msg");
                        }
                    } else if (Navigator.requestResponse.responseType.equals("payThroughFinpayWallet")
                            || Navigator.requestResponse.responseType.equals("transferFundsThroughHbl")) {
                        if (JSONResp.has("code")) {
                            code = JSONResp.getString("code");
                        }
                        // For these two payment types, codes "400", "401" and "403" return at once
                        // with the error flag unchanged. Code "11" stores ticket data and clears
                        // the flag; every other code returns without clearing it.
                        if (code.equalsIgnoreCase("401") || code.equalsIgnoreCase("403")
                                || code.equalsIgnoreCase("400")) {
                            return Navigator.requestResponse;
                        }
                        if (code.equalsIgnoreCase("11")) {

                            if (JSONResp.has("ticketData"))
                                Navigator.popoulateTicketData(JSONResp);

                            Navigator.response.error = false;
                        } else
                            return Navigator.requestResponse;
                    }
                    else if (Navigator.requestResponse.responseType.equals("completeOrder")) {

                        // Order completion uses the same early return for "400", "401" and "403",
                        // but then treats any other code except "00", including an absent one, as
                        // success.
                        if (JSONResp.has("code"))
                            code = JSONResp.getString("code");

                        if (code.equalsIgnoreCase("401") || code.equalsIgnoreCase("403")
                                || code.equalsIgnoreCase("400")) {
                            return Navigator.requestResponse;
                        }

                        if (!code.equalsIgnoreCase("00")) {

                            if (JSONResp.has("ticketData"))
                                Navigator.popoulateTicketData(JSONResp);

                            Navigator.response.error = false;
                        }

                    } else if (Navigator.requestResponse.responseType.equals("keenuPayment")) {
                        // This test uses code as read near the top of the block, which stays ""
                        // when the reply has no code key. The timeout here is a top-level key,
                        // stored in milliseconds.
                        if (code.equalsIgnoreCase("11")) {

                            if (JSONResp.has("vistaTimeOut")) {
                                Navigator.sessionTimeRunning = JSONResp.getLong("vistaTimeOut") * 1000;
                            }

                            Navigator.response.error = false;
                        }
                        return Navigator.requestResponse;

                    } else if (Navigator.requestResponse.responseType.equals("paymentConfirmation")) {

                        // Payment confirmation clears the error flag whatever the code; data is
                        // processed only when code is not "00" and data exists.
                        code = JSONResp.has("code") == true ? JSONResp.getString("code") : "";

                        if (!code.equalsIgnoreCase("00") && JSONResp.has("data")) {
                            JSONObject JSONObject = JSONResp.getJSONObject("data");
                            populateUserAndCompanyData(JSONObject);
                            if (JSONObject.has("ticketData"))
                                Navigator.popoulateTicketData(JSONObject);
                        }
                        Navigator.response.error = false;
                        return Navigator.requestResponse;

                    } else if (Navigator.requestResponse.responseType.equals("ccPayment")) {
                        // Card payment succeeds for any code but "00" and returns; "00" falls
                        // through with the flag unchanged.
                        code = JSONResp.has("code") == true ? JSONResp.getString("code") : "";
                        if (!code.equalsIgnoreCase("00")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;
                        }
                    } else if (Navigator.requestResponse.responseType.equals("getBanks")) {
                    } else if (Navigator.requestResponse.responseType.equals("getMyTickets")) {
                        code = JSONResp.has("code") == true ? JSONResp.getString("code") : "";
                        if (!code.equalsIgnoreCase("00")) {
                            if (JSONResp.has("data")) {
                                JSONArray dataArray = JSONResp.getJSONArray("data");
                                // The ticket list is cleared unless a scroll is loading more
                                // pages, so page results are appended to earlier ones. For
                                // example, two pages of 10 give 20 entries.
                                if (!Navigator.isMyTicketScrolling) {
                                    Navigator.listgetMyTickets.clear();
                                }
                                for (int i = 0; i < dataArray.length(); i++) {
                                    // Each element must be a JSON object; a different element type
                                    // makes the cast throw ClassCastException.
                                    JSONObject tempObj = (JSONObject) dataArray.get(i);
                                    MyTicketsData singleTicket = new MyTicketsData();
                                    singleTicket = Navigator.getTicketObject(tempObj);

                                    Navigator.listgetMyTickets.add(singleTicket);
                                }

                                if (JSONResp.has("totCount")) {
                                    Navigator.totalTicketsCount = JSONResp.getInt("totCount");
                                }
                                Navigator.response.error = false;
                            }
                        }

                    } else if (Navigator.requestResponse.responseType.equals("addFeedback")) {
                    } else if (Navigator.requestResponse.responseType.equals("holdSeats")) {
                        // Seat hold always clears the error flag and returns. A non-empty timeout
                        // string in data, in seconds, is stored as milliseconds, with the changed
                        // flag set before the time and setDefaults called after it.
                        if (JSONResp.has("data")) {
                            JSONObject JSONobj = JSONResp.getJSONObject("data");
                            if (JSONobj.has("vistaTimeOut")) {
                                if (!JSONobj.getString("vistaTimeOut").equals("")) {
                                    SessionTime.getInstance().setSessionTimeChanged(true);
                                    SessionTime.getInstance()
                                            .setSessionTime(Long.parseLong(JSONobj.getString("vistaTimeOut")) * 1000);
                                    SessionTime.getInstance().setDefaults();
                                }
                            }

                        }
                        Navigator.response.error = false;
                        return Navigator.requestResponse;
                    } else if (Navigator.requestResponse.responseType.equals("registerEvent")) {
                        Navigator.response.error = false;
                        return Navigator.requestResponse;
                    } else if (Navigator.requestResponse.responseType.equals("addBalanceEP_MA") || Navigator.requestResponse.responseType.equals("addBalanceViaJazzCashWallet")) {
                        code = JSONResp.has("code") == true ? JSONResp.getString("code") : "";
                        if (!code.equalsIgnoreCase("00")) {
                            if (JSONResp.has("walletBalance")) {
                                Navigator.userInfoPrefs.edit().putString("balance", JSONResp.getString("walletBalance"))
                                        .commit();
                            }

                            String completeOrderCode = JSONResp.has("completeOrderCode") == true ? JSONResp
                                    .getString("completeOrderCode") : "";

                            if (completeOrderCode.equalsIgnoreCase("11")) {
                                if (JSONResp.has("ticketData"))
                                    Navigator.popoulateTicketData(JSONResp);
                            }

                            Navigator.response.error = false;
                        }
                    }else if (Navigator.requestResponse.responseType.equals("addEasypayBalance")) {
                        Navigator.response.error = false;
                        return Navigator.requestResponse;
                    } else if (Navigator.requestResponse.responseType.equals("addCashBalance")) {
                        Navigator.response.error = false;
                        return Navigator.requestResponse;
                    } else if (Navigator.requestResponse.responseType.equals("addWithdrawalRequest")) {
                        Navigator.response.error = false;
                        return Navigator.requestResponse;
                    } else if (Navigator.requestResponse.responseType.equals("getInvoices") || (Navigator.requestResponse.responseType.equals("getEasypayInvoices"))) {
                        // Invoices use code as read above, so a reply without code, read as "",
                        // leaves the flag unchanged.
                        if (code.equalsIgnoreCase("11")) {
                            Navigator.response.error = false;
                            return Navigator.requestResponse;

                        }
                    } else if (Navigator.requestResponse.responseType.equals("getWalletHistory")) {
                        // Wallet history stores the new balance in preferences but does not change
                        // the error flag.
                        if (JSONResp.has("walletBalance")) {

                            Navigator.userInfoPrefs.edit().putString("balance", JSONResp.getString("walletBalance"))
                                    .commit();
                        }
                        WalletHistoryResponse walletHistoryResponse = Navigator.gson.fromJson(response, WalletHistoryResponse.class);

                    }
                    // convertStreamToString already closed this stream after reading. This close
                    // is reached only on the apiRespCode 11 path when no branch returned early.
                    instream.close();
                }
            }

        } catch (java.io.IOException e) {
            Log.i("Exc", e.toString());
            Navigator.requestResponse.message = Navigator.myContext.getResources().getString(R.string.server_timeout);
            Navigator.requestResponse.responseCode = 0;
            System.err.println("HTTP Status code: " + e.getMessage());
            if (Navigator.customProgressDialog != null) {
                Navigator.customProgressDialog.dismiss();
            }

        }

        String str = Navigator.requestResponse.result;
        // The returned object is the shared static instance, so a later call replaces its
        // contents.
        return Navigator.requestResponse;
    }

    /**
     * True when the relative URL equals, ignoring case, one of five string resources for bus and
     * seat calls. Here it is used only to choose the HTTP 500 message.
     */
    private boolean isThirdPartySites(String URL) {
        if (URL.equalsIgnoreCase(Navigator.myContext.getResources().getString(R.string.rest_getBusSchedules))
                || URL.equalsIgnoreCase(Navigator.myContext.getResources().getString(R.string.rest_getBusSeats))
                || URL.equalsIgnoreCase(Navigator.myContext.getString(R.string.rest_holdSeats))
                ||URL.equalsIgnoreCase(Navigator.myContext.getString(R.string.rest_complete_order))
                ||URL.equalsIgnoreCase(Navigator.myContext.getResources().getString(R.string.rest_getBusArrivals)))
        {

            return true;

        }

        return false;
    }

    /**
     * True for the five payment endpoint resources, compared ignoring case; it picks the payment
     * timeout message on HTTP 500.
     */
    private boolean isThirdPartyPaymentServices(String URL) {
        if (URL.equalsIgnoreCase(Navigator.myContext.getResources().getString(R.string.rest_addBalanceEP_MA))
                ||URL.equalsIgnoreCase(Navigator.myContext.getResources().getString(R.string.rest_addBalanceViaJazzCashWallet))

                || URL.equalsIgnoreCase(Navigator.myContext.getString(R.string.rest_keenuPayment))
                || URL.equalsIgnoreCase(Navigator.myContext.getString(R.string.rest_finpayWalletAuth))
                || URL.equalsIgnoreCase(Navigator.myContext.getResources().getString(R.string.rest_openFinpayAuthChannel)))
        {
            return true;
        }

        return false;
    }

    /**
     * Rebuilds one catalogue from allCities. The second argument "movies", "fun" or anything else
     * (events) selects which lists are cleared and filled. The lists are cleared before parsing,
     * so a throw halfway leaves them partly filled. allCities, theaters, halls and classes are
     * required, and a missing one throws JSONException to the caller.
     */
    public static void populateHugeMovieName(JSONObject JSONResp, String code) throws Exception {

        JSONArray tempArray;
        Movie_CitiesData cities_data;
        Movie_Theaters theaters;

        Movie_Halls halls;

        // Movies also reset tabs, city lists and the dialog, and drop the invalid deep link flag,
        // before reading the new deep link path.
        if (code.equals("movies")) {
            Navigator.userInfoPrefs.edit().remove("invalid_deep_link_path").commit();
            Navigator.todayMovies.clear();
            Navigator.tabsData.clear();
            Navigator.listOfCitesAndTheirTheaters.clear();
            Navigator.tabsData.clear();
            Navigator.dialogData = null;


            try {
                if (JSONResp.has("deepLinkPath")) {
                    Navigator.userInfoPrefs.edit().putString("deep_link_path", JSONResp.getString("deepLinkPath"))
                            .commit();
                }
                // tabsData was just cleared, so the tabs this call appends are not added twice.
                // Errors from the deep link or user data are printed and swallowed, so the city
                // parse still runs.
                populateUserAndCompanyData(JSONResp);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (code.equalsIgnoreCase("fun")) {
            Navigator.todayFun.clear();
            Navigator.listOfCitesAndTheirTheatersFun.clear();
        } else {
            Navigator.todayEvents.clear();
            Navigator.listOfCitesAndTheirTheatersEvents.clear();
        }
        if (JSONResp.has("jalnonix_campaign_reporting_url")) {
            Navigator.userInfoPrefs.edit().putString("jalnonix_campaign_reporting_url",
                    JSONResp.getString("jalnonix_campaign_reporting_url")).commit();
        }
        // The promotion is reset for all three kinds and rebuilt only when startUpReferralCampaign
        // exists in this reply.
        Navigator.fullScreenPromotionOBJ = null;
        if (JSONResp.has("startUpReferralCampaign")) {

            JSONObject fullScreenPromotion = JSONResp.getJSONObject("startUpReferralCampaign");

            if (fullScreenPromotion != null) {
                Navigator.fullScreenPromotionOBJ = gson.fromJson(fullScreenPromotion.toString(),
                        FullScreenPromotion.class);
            }

        }

        // getJSONArray throws when allCities is missing, so a reply without it aborts the rebuild.
        tempArray = JSONResp.getJSONArray("allCities");

        if (tempArray != null) {
            for (int i = 0; i < tempArray.length(); i++) {

                // Each city needs theaters_data with city_id and city_name; each theater needs
                // theater_id, theater_name, theater_email and a halls array.
                JSONObject cityObj = tempArray.getJSONObject(i);
                JSONObject theaterData = cityObj.getJSONObject("theaters_data");
                cities_data = new Movie_CitiesData();
                cities_data.getTheaterData().setCityId(theaterData.getString("city_id"));
                cities_data.getTheaterData().setCityName(theaterData.getString("city_name"));

                JSONArray tempArray1 = theaterData.getJSONArray("theaters");
                if (tempArray1 != null) {
                    JSONObject theatersOBj;
                    for (int j = 0; j < tempArray1.length(); j++) {
                        theatersOBj = tempArray1.getJSONObject(j);
                        // The theme is optional. A theater without theater_theme still gets an
                        // empty TheaterTheme, so later code gets a theme object for every theater.
                        JSONObject theaterTheme = null;
                        if (theatersOBj.has("theater_theme"))
                            theaterTheme = theatersOBj.getJSONObject("theater_theme");
                        theaters = new Movie_Theaters();
                        theaters.setTheaterId(theatersOBj.getString("theater_id"));
                        theaters.setTheaterName(theatersOBj.getString("theater_name"));
                        theaters.setTheaterEmail(theatersOBj.getString("theater_email"));

                        JSONArray temparray2 = theatersOBj.getJSONArray("halls");
                        if (temparray2 != null) {
                            JSONObject hallsObj;
                            for (int k = 0; k < temparray2.length(); k++) {
                                hallsObj = temparray2.getJSONObject(k);
                                halls = new Movie_Halls();
                                halls.setHallId(hallsObj.getString("hall_id"));
                                halls.setHallName(hallsObj.getString("hall_name"));

                                // Each hall needs a classes array. A class is a type plus a price
                                // kept as a string from the "Price" key, with a capital P.
                                JSONArray tempArray3 = hallsObj.getJSONArray("classes");
                                if (tempArray3 != null) {
                                    JSONObject classesObj;
                                    for (int l = 0; l < tempArray3.length(); l++) {
                                        classesObj = tempArray3.getJSONObject(l);
                                        Movie_Classes classes = new Movie_Classes();
                                        classes.setClassType(classesObj.getString("class_type"));
                                        classes.setClassPrice(classesObj.getString("Price"));
                                        halls.addHallClasses(classes);
                                    }
                                }
                                theaters.addTheaterHall(halls);
                            }
                        }
                        TheaterTheme theme = new TheaterTheme();
                        if (theaterTheme != null) {
                            // When a theme object exists, all eight fields are required; getString
                            // throws if one is missing.
                            theme.setIs_active(theaterTheme.getString("is_active"));
                            theme.setTheme_logo_url(theaterTheme.getString("theme_logo_url"));
                            theme.setTheme_button_color(theaterTheme.getString("theme_button_color"));
                            theme.setTheme_font_color(theaterTheme.getString("theme_font_color"));
                            theme.setTheme_background_color(theaterTheme.getString("theme_background_color"));
                            theme.setTheme_seprator_color(theaterTheme.getString("theme_seprator_color"));
                            theme.setTheme_button_color_pressed(theaterTheme.getString("theme_button_color_pressed"));
                            theme.setTheme_day_background_color(theaterTheme.getString("theme_day_background_color"));
                        }
                        theaters.setTheater_theme(theme);
                        cities_data.getTheaterData().addCityTHeaters(theaters);
                    }
                }

                // The static items field is reset for each city, so a city without all_movies is
                // still added, with no movies.
                items = null;
                if (cityObj.has("all_movies")) {
                    items = cityObj.getJSONArray("all_movies");
                }

                if (items != null) {

                    for (int j = 0; j < items.length(); j++) {

                        tempObj = items.getJSONObject(j);

                        // Each movie is parsed by Navigator.parseMovieTheatreAndTimings and added
                        // to the current city.
                        cities_data.addTodayMovies(Navigator.parseMovieTheatreAndTimings(tempObj));

                    }
                }

                // The finished city goes to the list for the chosen kind, in reply order.
                if (code.equalsIgnoreCase("movies")) {
                    Navigator.listOfCitesAndTheirTheaters.add(cities_data);
                } else if (code.equalsIgnoreCase("fun")) {
                    Navigator.listOfCitesAndTheirTheatersFun.add(cities_data);
                } else {
                    Navigator.listOfCitesAndTheirTheatersEvents.add(cities_data);
                }
            }
        }

    }

    /**
     * Applies the optional sections of a reply in a fixed order: dialog, networks, merchants,
     * tabs, user data, then company settings. A missing section leaves its state as it was, but a
     * parse failure in one section stops the later ones.
     */
    public static void populateUserAndCompanyData(JSONObject JSONResp) throws Exception {
        JSONObject userDataObj = JSONResp.has("userData") == true ? JSONResp.getJSONObject("userData") : null;
        JSONObject companyDataObj = JSONResp.has("companyData") == true ? JSONResp.getJSONObject("companyData") : null;
        JSONArray tabsDataObj  = JSONResp.has("tabs") ? JSONResp.getJSONArray("tabs") : null;
        JSONArray merchantDataObj = null;
        if (JSONResp.has("dialog")) {
            JSONObject dialog = JSONResp.getJSONObject("dialog");
            // An empty dialog object leaves Navigator.dialogData as it was instead of replacing
            // it.
            if (dialog.length() != 0)
                Navigator.dialogData = gson.fromJson(dialog.toString(), DialogData.class);
        }

        if (JSONResp.has("merchants"))
            merchantDataObj = JSONResp.getJSONArray("merchants");
        // The networks list is cleared only when the key is present, then filled with a name and
        // value from each entry; both are required.
        if(JSONResp.has("networks")){
            Navigator.networks.clear();
            JSONArray dataArray = JSONResp.getJSONArray("networks");
            for(int i =0;i < dataArray.length();i++){
                JSONObject networkObj = dataArray.getJSONObject(i);
                NetworkData network = new NetworkData();
                network.setName(networkObj.getString("name"));
                network.setValue(networkObj.getString("value"));
                Navigator.networks.add(network);
            }

        }
        // When merchants is present, the stored device and merchant caches are wiped before the
        // new rows are written, so the database holds only the latest list. An empty array just
        // clears both.
        if (merchantDataObj != null) {
            getHelper().ClearCacheOfDevice();
            getHelper().ClearCacheOfMerchant();
            JSONObject tempMerchantObj = null;
            MerchantInfoResponse merchanData = null;
            DeviceInfoResponse deviceInfoResponse = null;
            List<MerchantInfoResponse> merchantDataList = new ArrayList<MerchantInfoResponse>();
            for (int i = 0; i < merchantDataObj.length(); i++) {
                merchanData = new MerchantInfoResponse();
                tempMerchantObj = merchantDataObj.getJSONObject(i);
                // Device details are optional, and each device and merchant field is copied only
                // when its key exists, so missing fields stay unset.
                if (tempMerchantObj.has("device")) {
                    deviceInfoResponse = new DeviceInfoResponse();
                    JSONObject deviceObj = tempMerchantObj.getJSONObject("device");
                    if (deviceObj.has("ssid"))
                        deviceInfoResponse.setSsid(deviceObj.getString("ssid"));
                    if (deviceObj.has("bssid"))
                        deviceInfoResponse.setBssid(deviceObj.getString("bssid"));
                    if (deviceObj.has("capabilities"))
                        deviceInfoResponse.setCapabilities(deviceObj.getString("capabilities"));
                    if (deviceObj.has("password"))
                        deviceInfoResponse.setPassword(deviceObj.getString("password"));
                    if (deviceObj.has("id"))
                        deviceInfoResponse.setId(deviceObj.getString("id"));
                    merchanData.setDeviceInfoResponse(deviceInfoResponse);
                }
                if (tempMerchantObj.has("merchant_id"))
                    merchanData.setMerchantId(tempMerchantObj.getString("merchant_id"));
                if (tempMerchantObj.has("merchant_name"))
                    merchanData.setMerchantName(tempMerchantObj.getString("merchant_name"));
                if (tempMerchantObj.has("merchant_category"))
                    merchanData.setMerchantCategory(tempMerchantObj.getString("merchant_category"));
                if (tempMerchantObj.has("merchant_subcategory"))
                    merchanData.setMerchantSubCategory(tempMerchantObj.getString("merchant_subcategory"));
                if (tempMerchantObj.has("merchant_location"))
                    merchanData.setMerchantLocation(tempMerchantObj.getString("merchant_location"));
                if (tempMerchantObj.has("merchant_logo"))
                    merchanData.setMerchantLogo(tempMerchantObj.getString("merchant_logo"));
                merchantDataList.add(merchanData);
            }
            fillMerchantData(merchantDataList);
        }
        // Tabs are appended without clearing here; the movies path clears tabsData before calling
        // this method.
        if(tabsDataObj != null){
            for(int i =0;i< tabsDataObj.length();i++){
                Tab singleTab = new Tab();
                JSONObject singObj = tabsDataObj.getJSONObject(i);
                if(singObj.has("id"))
                    singleTab.setId(singObj.getString("id"));
                if(singObj.has("tab_name"))
                    singleTab.setTab_name(singObj.getString("tab_name"));
                if(singObj.has("tab_icon"))
                    singleTab.setTab_icon(singObj.getString("tab_icon"));
                if(singObj.has("tab_type"))
                    singleTab.setTab_type(singObj.getString("tab_type"));
                if(singObj.has("tab_color"))
                    singleTab.setTab_color(singObj.getString("tab_color"));
                if(singObj.has("buses")){
                    JSONArray data = singObj.getJSONArray("buses");
                    // A non-empty bus list gets a prompt entry with id "-1" first, so two buses
                    // give three entries; an empty list gets no prompt.
                    if(data.length() > 0) {
                        Bus bus = new Bus();
                        bus.setId("-1");
                        bus.setName("Please select a Bus");
                        singleTab.getBus().add(bus);
                    }
                    for(int j =0; j<data.length();j++){
                        JSONObject busObj = data.getJSONObject(j);
                        Bus bus = new Bus();
                        if(busObj.has("id"))
                            bus.setId(busObj.getString("id"));
                        if(busObj.has("name"))
                            bus.setName(busObj.getString("name"));
                        singleTab.getBus().add(bus);
                    }
                }
                Navigator.tabsData.add(singleTab);

            }
        }
        if (userDataObj != null)
            Navigator.populateUserData(userDataObj);

        if (companyDataObj != null) {

            if (companyDataObj.has("mandatoryUpdate"))
                Navigator.mandatoryUpdate = companyDataObj.getString("mandatoryUpdate");
            if (companyDataObj.has("appVersion"))
                Navigator.appVersion = companyDataObj.getString("appVersion");
            if (companyDataObj.has("accountTitle"))
                Navigator.accountTitle = companyDataObj.getString("accountTitle");

            // The integer settings are sent as strings and parsed with parseInt. A non-numeric
            // value throws and skips every company field after it.
            if (companyDataObj.has("maxBoxSeatsPerOrder"))
                Navigator.maxBoxSeatsPerOrder = Integer.parseInt(companyDataObj.getString("maxBoxSeatsPerOrder"));

            // The on/off value is kept in memory and also saved to its own preference.
            if (companyDataObj.has("is_payninja_on")){
                Navigator.isPayninjaOn = companyDataObj.getString("is_payninja_on");
                Navigator.isPayNinjaPref.edit().putString("isPayninjaOnOff",companyDataObj.getString("is_payninja_on")).commit();
            }

            if (companyDataObj.has("showNews"))
                Navigator.showNews = companyDataObj.getString("showNews");

            if (companyDataObj.has("companyPhone"))
                Navigator.companyPhone = companyDataObj.getString("companyPhone");

            if (companyDataObj.has("minMovieTime"))
                Navigator.minMovieTime = Integer.parseInt(companyDataObj.getString("minMovieTime"));

            if (companyDataObj.has("maxSeatsPerOrder"))
                Navigator.maxSeatsPerOrder = Integer.parseInt(companyDataObj.getString("maxSeatsPerOrder"));

            if (companyDataObj.has("vistaUserSessionTimeOutInMins")) {
                // The session timeout arrives in minutes and is stored in milliseconds, in both
                // SessionTime and Navigator.sessionTime, so 15 gives 900000.
                SessionTime.getInstance().setSessionTimeout(
                        Long.parseLong(companyDataObj.getString("vistaUserSessionTimeOutInMins")) * 1000 * 60);
                Navigator.sessionTime = Long.parseLong(companyDataObj.getString("vistaUserSessionTimeOutInMins"));
                Navigator.sessionTime = (Navigator.sessionTime * 1000 * 60);
            }

            if (companyDataObj.has("SCBSms"))
                Navigator.SCBSms = companyDataObj.getString("SCBSms");
            if (companyDataObj.has("SCBVerifyAmount"))
                Navigator.SCBVerifyAmount = companyDataObj.getString("SCBVerifyAmount");
            if (companyDataObj.has("SCBRelationNumber"))
                Navigator.SCBRelationNumber = companyDataObj.getString("SCBRelationNumber");
            if (companyDataObj.has("cashHintEasyPay1"))
                Navigator.cashHintEasyPay1 = companyDataObj.getString("cashHintEasyPay1");
            if (companyDataObj.has("cashHintEasyPay2"))
                Navigator.cashHintEasyPay2 = companyDataObj.getString("cashHintEasyPay2");
            if (companyDataObj.has("SCBUsers"))
                Navigator.SCBUsers = companyDataObj.getString("SCBUsers");

            if (companyDataObj.has("bankDetailsGuideLine"))
                Navigator.bankDetailsGuideLine = companyDataObj.getString("bankDetailsGuideLine");
            if (companyDataObj.has("omniTitle"))
                Navigator.omniTitle = companyDataObj.getString("omniTitle");
            if (companyDataObj.has("accountNumber"))
                Navigator.CompanyAccount = companyDataObj.getString("accountNumber");
            if (companyDataObj.has("bankName"))
                Navigator.CompanyAccountName = companyDataObj.getString("bankName");

            if (companyDataObj.has("omniString"))
                Navigator.CompanyOmniString = companyDataObj.getString("omniString");

            if (companyDataObj.has("easyPayString"))
                Navigator.EasyPayString = companyDataObj.getString("easyPayString");

            if (companyDataObj.has("ibftHint1"))
                Navigator.ibftHint1 = companyDataObj.getString("ibftHint1");
            if (companyDataObj.has("ibftHint2"))
                Navigator.ibftHint2 = companyDataObj.getString("ibftHint2");
            if (companyDataObj.has("ibftHint3"))
                Navigator.ibftHint3 = companyDataObj.getString("ibftHint3");
            if (companyDataObj.has("ibftHint4"))
                Navigator.ibftHint4 = companyDataObj.getString("ibftHint4");

            if (companyDataObj.has("cashHint1"))
                Navigator.cashHint1 = companyDataObj.getString("cashHint1");
            if (companyDataObj.has("cashHint2"))
                Navigator.cashHint2 = companyDataObj.getString("cashHint2");

            if (companyDataObj.has("creditCardHint"))
                Navigator.creditCardHint = companyDataObj.getString("creditCardHint");

            // Both time limit values are simply overwritten from the reply when their keys are
            // present.
            if (companyDataObj.has("time_limit_msg")) {
                Navigator.timmingRestrictionMsg = "";
                Navigator.timmingRestrictionMsg = companyDataObj.getString("time_limit_msg");
            }
            if (companyDataObj.has("time_limit")) {
                Navigator.timmingRestriction = "";
                Navigator.timmingRestriction = companyDataObj.getString("time_limit");
            }
        }

    }

    /**
     * Writes one device row and one merchant row for each merchant. A merchant without a device
     * still gets an empty device row and a null device id. A SQLException is printed and the loop
     * goes on with the next merchant.
     */
    private static void fillMerchantData(List<MerchantInfoResponse> merchantListResponse) {
        for (int i = 0; i < merchantListResponse.size(); i++) {
            DeviceInfoResponse deviceInfoResponse = merchantListResponse.get(i).getDeviceInfoResponse();
            DeviceInfo tempdeviceInfo = new DeviceInfo();
            if (merchantListResponse.get(i).getDeviceInfoResponse() != null) {
                tempdeviceInfo.setBssid(deviceInfoResponse.getBssid());
                tempdeviceInfo.setId(deviceInfoResponse.getId());
                tempdeviceInfo.setSsid(deviceInfoResponse.getSsid());
                tempdeviceInfo.setCapabilities(deviceInfoResponse.getCapabilities());
                tempdeviceInfo.setPassword(deviceInfoResponse.getPassword());
                tempdeviceInfo.setMerchantId(merchantListResponse.get(i).getMerchantId());
            }
            MerchantInfo merchantInfo = new MerchantInfo();
            merchantInfo.setDeviceId(deviceInfoResponse != null ? deviceInfoResponse.getId() : null);
            merchantInfo.setMerchanId(merchantListResponse.get(i).getMerchantId());
            merchantInfo.setMerchantName(merchantListResponse.get(i).getMerchantName());
            merchantInfo.setMerchantCategory(merchantListResponse.get(i).getMerchantCategory());
            // A missing subcategory is stored as an empty string; the other merchant fields keep
            // whatever value was parsed, null included.
            merchantInfo.setMerchantSubCategory(merchantListResponse.get(i).getMerchantSubCategory() != null
                    ? merchantListResponse.get(i).getMerchantSubCategory() : "");
            merchantInfo.setMerchantLocation(merchantListResponse.get(i).getMerchantLocation());
            merchantInfo.setMerchantLogo(merchantListResponse.get(i).getMerchantLogo());
            try {
                getHelper().getDeviceDao().create(tempdeviceInfo);
                getHelper().getMerchantDao().create(merchantInfo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the stream line by line with the platform's default charset and ends every line with a
     * newline, so "a\r\nb" becomes "a\nb\n". An IOException midway is logged and the text read so
     * far is returned. The stream is closed only after a full read.
     */
    @SuppressWarnings("deprecation")
    private static String convertStreamToString(InputStream is) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));

        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            is.close();
        } catch (IOException e) {
            Log.i("Exc", e.toString());
        }
        return sb.toString();
    }

    /**
     * Static scratch fields used while parsing; items holds the current city's movie array in
     * populateHugeMovieName.
     */
    private static JSONArray items;
    private static JSONObject timingObject;
    private static JSONArray timings;

    /**
     * Last parsed reply of this instance, set by Execute before dispatch.
     */
    JSONObject JSONResp;
    JSONArray itemsArray;

    /**
     * Each call asks OpenHelperManager for the DatabaseHelperORMLITE helper bound to
     * Navigator.myContext, so that context must be set before merchant data is stored.
     */
    public static DatabaseHelperORMLITE getHelper() {
        return OpenHelperManager.getHelper(Navigator.myContext, DatabaseHelperORMLITE.class);
    }

    /**
     * Appends a JSON Content-Type pair to the given list and returns that same list, not a copy.
     */
    private ArrayList<NameValuePair> addCommonHeaderField(ArrayList<NameValuePair> headers) {
        headers.add(new BasicNameValuePair("Content-Type", "application/json"));
        return headers;
    }

    /**
     * Runs a prepared request on a default client with no timeouts set, and stores the status,
     * reason phrase and body in the instance fields. Any exception is only logged, so the fields
     * keep their old values after a failure.
     */
    private void executeRequest(HttpUriRequest request, String url) {
        HttpClient client = new DefaultHttpClient();

        HttpResponse httpResponse;

        try {
            httpResponse = client.execute(request);
            responseCode = httpResponse.getStatusLine().getStatusCode();
            message = httpResponse.getStatusLine().getReasonPhrase();

            HttpEntity entity = httpResponse.getEntity();

            if (entity != null) {

                InputStream instream = entity.getContent();
                response = convertStreamToString(instream);

                // Closing the input stream will trigger connection
                // release
                instream.close();
            }

        } catch (Exception e) {
            Log.i("Exc", e.toString());
        }
    }

}
