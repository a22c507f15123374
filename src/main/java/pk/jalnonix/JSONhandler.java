/*
 * Sends multipart HTTP POST requests to a JSON web service, turns the replies into shared app
 * state, and prepares JPEG images for upload. Both getJSONfromURL overloads add the common request
 * fields, execute the request, read the whole body into a string, parse it as one JSON object and
 * pick a branch by its responseType; each branch writes into Navigator.response, other static
 * Navigator collections or SharedPreferences, and the method returns Navigator.response. The first
 * overload receives a prepared MultipartEntity, while the second builds the entity from string
 * extras whose meaning depends on Navigator.apiCalled. populateHugeMovieName and
 * populateUserAndCompanyData are helpers for the movie and login replies, and getImage, getBitmap
 * and rotatePic decode, rotate and scale bitmaps from file paths. Every member is static and the
 * parsing scratch fields are shared, so each call overwrites what the previous call left in them.
 */
package pk.jalnonix;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.models.getMyTickets.MyTicketsData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-instance state; every member is static, so callers use the class directly and all
 * calls share the fields below.
 */
public class JSONhandler {
    /**
     * Body stream of the most recent response; each request reassigns it and closes it in a
     * finally block once the body has been read.
     */
    private static InputStream is = null;
    /**
     * Parsed reply of the most recent request. Several branches reassign it to a nested object
     * (for example "houses" or "locations"), so after such a branch it no longer holds the whole
     * reply; populateUserAndCompanyData reads this field directly.
     */
    private static JSONObject JSONResp = null;
    /**
     * Scratch array reused by the parsers, holding either a JSON array from the reply or the key
     * names of a JSON object; its contents belong to whichever loop last set it.
     */
    private static JSONArray items = null;
    /**
     * Scratch object for the element currently being read inside a loop, also reused for the
     * "Fault" object and for "toResult".
     */
    private static JSONObject tempObj = null;
    /**
     * Scratch array holding one movie's "movie_timings" list while its theaters are being read.
     */
    private static JSONArray timings = null;
    /**
     * Scratch object for the theater timing entry currently being read from timings.
     */
    private static JSONObject timingObject = null;
    /**
     * Target aspect ratio of the 640x480 box used by getImage, 640/480 = 1.333...; the cast to
     * double before dividing keeps the fraction, whereas int division would give 1.
     */
    private static double ratio640x480 = (double) 640 / 480;
    /**
     * Last NearPlaces built by a favorites or GetLatLong branch; each entry gets a fresh instance
     * before its fields are filled.
     */
    private static NearPlaces currentPlace;
    /**
     * Raw text of the last response body, kept after parsing and also copied into
     * Navigator.response.faultString.
     */
    private static String result = "";

    // url to make request
    private static String url = "http://demo.api.example/api/post.php";

    /**
     * Nothing is initialised here because all state is static.
     */
    public JSONhandler() {
    }

    /**
     * Decodes the image at the path (EXIF-rotated through rotatePic when rotate is true), scales
     * it to fit inside 640x480 keeping its aspect ratio, and when resize is true writes it back
     * over the same path as JPEG at quality 80. When resize is false the scaled bitmap is
     * discarded and the file is untouched; either way the returned File points at the given path.
     * A null rotate or resize throws NullPointerException when unboxed.
     */
    public static File getImage(String url, Boolean rotate, Boolean resize) throws IOException {
        FileOutputStream out = null;
        Bitmap mBitmap;
        if (rotate)
            mBitmap = rotatePic(url);
        else
            mBitmap = BitmapFactory.decodeFile(url);

        // A file that cannot be decoded becomes a FileNotFoundException naming just the part after
        // the last slash, e.g. "/sdcard/a/b.jpg" gives "b.jpg\nNot Found"; with no slash,
        // lastIndexOf returns -1 and the whole path is used.
        if (mBitmap == null) {
            throw new FileNotFoundException(url.substring(url.lastIndexOf('/') + 1) + "\nNot Found");
        }
        // Width and height are taken as doubles so the ratio below keeps its fractional part.
        double width = mBitmap.getWidth();
        double height = mBitmap.getHeight();

        double ratioImage = width / height;
        // A wider-than-4:3 image is pinned to 640 wide, otherwise to 480 high. Example: 3000x1000
        // has ratio 3 > 1.333, giving 640 x (int)(640/3) = 640x213; 1000x2000 has ratio 0.5,
        // giving (int)(480*0.5) = 240x480. Smaller images are scaled up the same way.
        if (ratioImage > ratio640x480)
            mBitmap = Bitmap.createScaledBitmap(mBitmap, 640, (int) (640 / ratioImage), true);
        else
            mBitmap = Bitmap.createScaledBitmap(mBitmap, (int) (480 * ratioImage), 480, true);

        if (resize) {
            // The stream opens the source path itself, so the original file is overwritten with
            // the scaled JPEG.
            out = new FileOutputStream(url);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
        }
        // The File is built from the path, so it reflects the rewritten image only when resize was
        // true.
        return new File(url);
    }

    /**
     * Returns a new bitmap of the file at the path, or null when the file cannot be decoded or
     * ExifInterface cannot read it. The copy is made through a matrix rotated by 0 degrees, so its
     * pixels match the decoded image.
     */
    public static Bitmap getBitmap(String url) {
        Matrix matrix = new Matrix();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills options.outWidth and outHeight without allocating pixels;
        // those sizes are used as the crop size for the copy below.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(url, options);
        // The second decode loads the real pixels; it returns null for a missing or unreadable
        // file, which is passed straight back to the caller.
        Bitmap bMap = BitmapFactory.decodeFile(url);
        if (bMap == null)
            return null;
        try {
            // Constructing ExifInterface reads the file's metadata and throws IOException when
            // that fails, which is turned into a null result below.
            ExifInterface exif = new ExifInterface(url);


            // The rotation pivots on the bitmap centre, computed with float division so an odd
            // width such as 5 gives 2.5 rather than 2.
            matrix.setRotate(0, (float) bMap.getWidth() / 2,
                    (float) bMap.getHeight() / 2);
            // The crop size comes from the bounds-only decode, which matches the full decode of
            // the same file; filtering is turned on for the transform.
            bMap = Bitmap.createBitmap(bMap, 0, 0, options.outWidth,
                    options.outHeight, matrix, true);


        } catch (IOException e) {
            e.printStackTrace();
            bMap = null;
        }
        return bMap;
    }

    /**
     * Loads the image at the path and turns it upright from its EXIF orientation tag, returning
     * null when the file cannot be decoded or its metadata cannot be read. Only the 90, 180 and
     * 270 degree rotation tags cause a turn; flipped orientations, other values and a missing tag
     * leave the image as decoded.
     */
    public static Bitmap rotatePic(String url) {
        Matrix matrix = new Matrix();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: gives the stored width and height used as the crop size below
        // without loading pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(url, options);
        Bitmap bMap = BitmapFactory.decodeFile(url);
        if (bMap != null) {
            try {
                ExifInterface exif = new ExifInterface(
                        url);
                String Orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                // A missing tag counts as normal orientation; a present tag is parsed as an
                // integer, and a NumberFormatException from a non-numeric value is not caught here
                // and reaches the caller.
                int orientation = Orientation != null ? Integer.parseInt(Orientation) : ExifInterface.ORIENTATION_NORMAL;
                // Stays 0 unless one of the three rotation tags matches, so for instance
                // ORIENTATION_FLIP_HORIZONTAL results in no turn.
                int rotationAngle = 0;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                    rotationAngle = 90;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                    rotationAngle = 180;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                    rotationAngle = 270;

                // Rotating about the centre with createBitmap yields a bitmap whose size follows
                // the rotated bounds, so a 4000x3000 image tagged ROTATE_90 comes out 3000x4000.
                matrix.setRotate(rotationAngle, (float) bMap.getWidth() / 2,
                        (float) bMap.getHeight() / 2);
                bMap = Bitmap.createBitmap(bMap, 0, 0, options.outWidth,
                        options.outHeight, matrix, true);


            } catch (IOException e) {
                e.printStackTrace();
                bMap = null;
            }
        }

        return bMap;
    }

    // Posts the given entity to the web service and parses the JSON response
    public static AddressBook getJSONfromURL(MultipartEntity... multipartEntities)
            throws IOException, JSONException {
        // Only the first entity is used; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        MultipartEntity multipartEntity = multipartEntities[0];
        BasicHttpParams httpParameters = new BasicHttpParams();

        String apiCalled = Navigator.apiCalled;
        // Making HTTP request
        // defaultHttpClient
        HttpClient httpClient = new DefaultHttpClient();
        // The request is stored in the shared Navigator.httpPost field rather than a local, so it
        // stays reachable from Navigator after this method has returned; the address comes from
        // ServerHost.url applied to the url field.
        Navigator.httpPost = new HttpPost(
                pk.jalnonix.apicalls.ServerHost.url(url));

        multipartEntity.addPart("ApplicationKey", new StringBody("YOUR_APPLICATION_KEY", Charset.forName("UTF-8")));

        // TimeStamp and Value come from the same reading of the clock so the two agree. Value is
        // 9*t+2 as a decimal string, e.g. t = 1000 gives "9002"; with real millisecond clocks near
        // 1.7e12 the product stays far below Long.MAX_VALUE.
        long t = System.currentTimeMillis();
        multipartEntity.addPart("TimeStamp", new StringBody(String.valueOf(t), Charset.forName("UTF-8")));

        multipartEntity.addPart("Value", new StringBody(String.valueOf(9L * t + 2L), Charset.forName("UTF-8")));
        // Unlike the neighbouring parts, this one is added without an explicit charset, so
        // StringBody's default charset applies.
        multipartEntity.addPart("validatationParam", new StringBody("YOUR_VALIDATION_PARAM"));
        multipartEntity.addPart("Ver", new StringBody(String.valueOf(Navigator.getVersion()), Charset.forName("UTF-8")));
        multipartEntity.addPart("DeviceId", new StringBody(Navigator.deviceID, Charset.forName("UTF-8")));


        // Email is sent only when a non-empty address is stored; an empty or absent preference
        // leaves the part out.
        if (!Navigator.userInfoPrefs.getString("email", "").equals("")) {
            multipartEntity.addPart("Email", new StringBody(Navigator.userInfoPrefs.getString("email", ""), Charset.forName("UTF-8")));

        }

        // UserId is always sent, as an empty string when no "ChaloUserId" has been stored yet.
        multipartEntity.addPart("UserId", new StringBody(Navigator.userInfoPrefs.getString("ChaloUserId", ""), Charset.forName("UTF-8")));
        multipartEntity.addPart("Type", new StringBody(Navigator.apiCalled, Charset.forName("UTF-8")));
        // Position is left out when apiCalled contains "GetInfo" anywhere or equals "AddPlace" or
        // "EditPlace" exactly; so "GetInfoX" also skips it but "addplace" in another case does
        // not.
        if (!(Navigator.apiCalled.contains("GetInfo")||Navigator.apiCalled.equals("AddPlace")||Navigator.apiCalled.equals("EditPlace"))) {
            multipartEntity.addPart("Lat", new StringBody(Navigator.response.fromLat, Charset.forName("UTF-8")));
            multipartEntity.addPart("Lng", new StringBody(Navigator.response.fromLong, Charset.forName("UTF-8")));
        }
        // The entity must be fully built before this call, as parts added afterwards would not be
        // part of the request being sent.
        Navigator.httpPost.setEntity(multipartEntity);


        // Runs the request synchronously; network failures surface as IOException to the caller,
        // and the HTTP status code is not checked before the body is read.
        HttpResponse httpResponse = httpClient.execute(Navigator.httpPost);
        HttpEntity httpEntity = httpResponse.getEntity();

        is = httpEntity.getContent();

        StringBuilder sb = new StringBuilder();
        try {
            // ISO-8859-1 maps each byte to exactly one char, so multi-byte UTF-8 text in the body
            // arrives as one char per byte; the name and cast fields below are Base64-encoded and
            // decoded as UTF-8 explicitly instead. The reader uses an 8-char buffer.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is, "iso-8859-1"), 8);
            String line = null;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, so one "\n" is re-added per line; the result
                // always ends with a newline when the body is non-empty.
                sb.append(line + "\n");
            }
        } finally {
            // Closing in finally releases the connection's stream even when reading throws.
            is.close();
        }
        result = sb.toString();
        // The raw body is stored as the fault text first, so it is what callers see if parsing
        // below throws or if no later step calls setFaultString.
        Navigator.response.faultString = result;

        // try parse the string to a JSON object
        JSONResp = new JSONObject(result);


        // "page" is optional; when present it is passed on as a string for the paging info in
        // Navigator.response.
        if (JSONResp.has("page"))
            Navigator.response.setPagesInfo(JSONResp.getString("page"));

        // "responseType" is required; a reply without it throws JSONException, and the chain below
        // branches on the stored value.
        Navigator.response.setResponseType(JSONResp.getString("responseType"));
        // Defaults to an empty string so the comparison below is safe when "code" is absent.
        String code = "";
        if (JSONResp.has("code"))
            code = JSONResp.getString("code");
        // Code "06" (matched ignoring case) stores 6 as the result code, clears all data and
        // restarts at the splash screen; the reply is still processed by the branches below
        // afterwards.
        if (code.equalsIgnoreCase("06")) {
            Navigator.requestResponse.responseResultCode = Integer.parseInt(code);

            Navigator.clearAllData();
            Navigator.startSplash(Navigator.myContext);
        }
        // Branch chosen by responseType, compared ignoring case. This method does not reset
        // Navigator.response.error first, so a type with no branch, or a branch that never sets
        // error, leaves whatever value the caller or an earlier call left.
        if (Navigator.response.responseType.equalsIgnoreCase("Fault")) {
            Navigator.response.error = true;
            // A Fault reply must carry a "Fault" object, otherwise getJSONObject throws; its
            // method and message fields are each optional.
            tempObj = JSONResp.getJSONObject("Fault");

            if (tempObj.has("FaultMethod")) {
                Navigator.response.setFaultCode(tempObj.getString("FaultMethod"));
            }

            if (tempObj.has("FaultString")) {
                Navigator.response.setFaultString(tempObj.getString("FaultString"));
            }

        } else if (Navigator.response.responseType.equalsIgnoreCase("getMyTickets")) {
            if (!Navigator.response.responseType.equalsIgnoreCase("Fault")) {
                Navigator.response.error = false;

                // The ticket list is cleared only when "data" is present, so a reply without it
                // keeps the previous tickets.
                if (JSONResp.has("data")) {
                    JSONArray listgetMyTickets = JSONResp.getJSONArray("data");
                    Navigator.listgetMyTickets.clear();

                    for (int i = 0; i < listgetMyTickets.length(); i++) {
                        // The cast assumes each element is an object; any other element type
                        // throws ClassCastException rather than JSONException.
                        JSONObject c = (JSONObject) listgetMyTickets.get(i);
                        MyTicketsData myTicketsData = new MyTicketsData();
                        myTicketsData.setMovie_id(c.getString("movie_id"));
                        myTicketsData.setMovie_logo(c.getString("movie_logo"));

                        // The movie name is Base64 text decoded to bytes and then read as UTF-8;
                        // invalid Base64 makes android.util.Base64 throw IllegalArgumentException,
                        // which is not a JSONException.
                        byte[] data = Base64.decode(c.getString("movie_name"), Base64.DEFAULT);
                        String text = new String(data, "UTF-8");

                        myTicketsData.setMovie_name(text);
                        // Every remaining ticket field is required; a missing key throws
                        // JSONException and stops the loop, leaving the tickets added so far in
                        // the list.
                        myTicketsData.setMovie_cast(c.getString("movie_cast"));
                        myTicketsData.setMovie_show_date(c.getString("movie_show_date"));
                        myTicketsData.setMovie_show_time(c.getString("movie_show_time"));
                        myTicketsData.setTicket_price(c.getString("ticket_price"));
                        myTicketsData.setStatus(c.getString("status"));
                        myTicketsData.setReservation_id(c.getString("reservation_id"));
                        myTicketsData.setTotal_paid(c.getString("total_paid"));
                        myTicketsData.setTotal_price(c.getString("total_price"));
                        myTicketsData.setFee(c.getString("fee"));
                        myTicketsData.setReservation_date(c.getString("reservation_date"));
                        myTicketsData.setTicket_quantity(c.getString("ticket_quantity"));
                        Navigator.listgetMyTickets.add(myTicketsData);
                    }

                }
            }

        } else if (Navigator.response.responseType.equalsIgnoreCase("getJalnoNixHistory")) {
            if (!Navigator.response.responseType.equalsIgnoreCase("Fault")) {
                Navigator.response.error = false;
            }

        } else if (Navigator.response.responseType.equalsIgnoreCase("addBalance")) {
            if (!Navigator.response.responseType.equalsIgnoreCase("Fault")) {
                Navigator.response.error = false;

                if (JSONResp.has("success")) {
                    JSONObject response = JSONResp.getJSONObject("success");
                    // Stores the "String" field of the "success" object; when "success" is missing
                    // the previous encodedHtmlAddBalance stays.
                    Navigator.encodedHtmlAddBalance = response.getString("String");
                }
            }

        } else if (Navigator.response.responseType.equalsIgnoreCase("withdrawAmount")) {
            if (!Navigator.response.responseType.equalsIgnoreCase("Fault")) {
                Navigator.response.error = false;
                // "Msg" is required here; without it getJSONObject throws after error has already
                // been set to false.
                Navigator.response.successString = JSONResp.getString("Msg");
            }

        } else if (Navigator.response.responseType.equalsIgnoreCase("postMovieOrder")) {
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("getTodayMovies_easy_tickets")) {

            // The whole city, theater and movie parse happens in the helper; error becomes false
            // only when it finishes without throwing.
            populateHugeMovieName(JSONResp);
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("getTodayMovies")) {

            // Cleared before reading, so a reply whose "todayMovies" key is missing leaves an
            // empty list and the JSONException propagates.
            Navigator.todayMovies.clear();
            items = JSONResp.getJSONArray("todayMovies");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    tempObj = items.getJSONObject(i);
                    String id = tempObj.getString("id");

                    // Name and cast are Base64 text decoded as UTF-8, as for tickets; vote_average
                    // and path are taken as plain strings.
                    byte[] data = Base64.decode(tempObj.getString("name"), Base64.DEFAULT);
                    String text = new String(data, "UTF-8");

                    String voteAvg = tempObj.getString("vote_average");

                    byte[] data2 = Base64.decode(tempObj.getString("movie_cast"), Base64.DEFAULT);
                    String movieCast = new String(data2, "UTF-8");


                    String moviePath = tempObj.getString("path");
                    timings = tempObj.getJSONArray("movie_timings");
                    ArrayList<MovieTimingDetails> myTheaters = new ArrayList<MovieTimingDetails>();
                    if (timings != null) {
                        for (int j = 0; j < timings.length(); j++) {

                            HashMap<String, String> theaterTiming = new HashMap<String, String>();
                            timingObject = timings.getJSONObject(j);
                            String theaterId = timingObject.getString("theater_id");
                            String theaterName = timingObject.getString("theater_name");
                            // Latitude and longitude must be numeric strings; a value such as ""
                            // or "abc" makes Double.valueOf throw NumberFormatException.
                            Double lat = Double.valueOf(timingObject.getString("theater_lat"));
                            Double lng = Double.valueOf(timingObject.getString("theater_lng"));
                            LatLng theaterLatLng = new LatLng(Double.valueOf(timingObject.getString("theater_lat")), Double.valueOf(timingObject.getString("theater_lng")));
                            String theaterPhone = timingObject.getString("theater_phone");
                            String distance = timingObject.getString("distance");
                            String city = timingObject.getString("city");
                            String theaterAddress = timingObject.getString("theater_address");

                            String[] days = new String[]{
                                    "Monday",
                                    "Tuesday",
                                    "Wednesday",
                                    "Thursday",
                                    "Friday",
                                    "Saturday",
                                    "Sunday"
                            };
                            String movieTimings = timingObject.getString(days[0]);

                            String showTime = timingObject.getString(days[0]);

                            // An empty day string is replaced with "No Timings", e.g. "Monday": ""
                            // is stored as "No Timings" while "Monday": "2:00 PM" is stored as is;
                            // a missing day key throws JSONException.
                            theaterTiming.put("Monday", timingObject.getString("Monday").equals("") ? "No Timings" : timingObject.getString("Monday"));
                            theaterTiming.put("Tuesday", timingObject.getString("Tuesday").equals("") ? "No Timings" : timingObject.getString("Tuesday"));
                            theaterTiming.put("Wednesday", timingObject.getString("Wednesday").equals("") ? "No Timings" : timingObject.getString("Wednesday"));
                            theaterTiming.put("Thursday", timingObject.getString("Thursday").equals("") ? "No Timings" : timingObject.getString("Thursday"));
                            theaterTiming.put("Friday", timingObject.getString("Friday").equals("") ? "No Timings" : timingObject.getString("Friday"));
                            theaterTiming.put("Saturday", timingObject.getString("Saturday").equals("") ? "No Timings" : timingObject.getString("Saturday"));
                            theaterTiming.put("Sunday", timingObject.getString("Sunday").equals("") ? "No Timings" : timingObject.getString("Sunday"));
                            // Every theater built in this branch is flagged true and gets no
                            // per-day dates (null) and an empty last field.
                            Boolean isEasyTicket = true;

                            myTheaters.add(new MovieTimingDetails(theaterId, theaterName, theaterLatLng, theaterPhone, distance, city, theaterTiming, theaterAddress, null, isEasyTicket, ""));

                        }
                    }
                    // One MovieDetailObject per movie, holding the decoded name and cast and the
                    // theater list built above; movies are appended in reply order after the list
                    // was cleared.
                    Navigator.todayMovies.add(new MovieDetailObject("", "", "", null, null, id, text, voteAvg, movieCast, moviePath, myTheaters, "", "", "", "", "", "", "", "", "", "", ""));
                }
            }
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("getAllFriendsOnChalo")) {

            // The friends object is read by keys "0" to "n-1", where n is its key count; it
            // therefore needs keys numbered from 0 with no gaps, or getJSONObject throws for the
            // missing number.
            int pageNumber = Navigator.response.pageNumber;
            JSONResp = JSONResp.getJSONObject("chalo_friends");
            items = JSONResp.names();
            for (int i = 0; i < items.length(); i++) {
                tempObj = JSONResp.getJSONObject(Integer.toString(i));
            }
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("UserRegistration")) {
            // "userName" defaults to an empty string so the preferences below always get a value.
            String userName = "";
            if (JSONResp.has("userName"))
                userName = JSONResp.getString("userName");
            if (JSONResp.has("userId")) {
                // The helper reads "userData" and "companyData" from the static JSONResp field,
                // which at this point is the whole reply.
                populateUserAndCompanyData(JSONResp);

                String userID = JSONResp.getString("userId");
                String profilePic = "";
                if (JSONResp.has("profilePic"))
                    profilePic = JSONResp.getString("profilePic");
                try {
                    if (userID != null) {
                        if (!userID.equals("")) {
                            // The id, name and picture are written together with commit, which
                            // saves synchronously before the next statement runs; an empty id
                            // writes nothing and leaves a fixed failure message instead.
                            Navigator.userInfoPrefs.edit()
                                    .putString("ChaloUserId", userID)
                                    .putString("name", userName)
                                    .putString("ChaloProfilePic", profilePic).commit();
                            Navigator.response.error = false;
                        } else
                            Navigator.response.setFaultString("Server Login failed.\nPlease try later");
                    } else
                        Navigator.response
                                .setFaultString("Server Login failed.\nPlease try later");
                } catch (NumberFormatException e) {
                    Navigator.response
                            .setFaultString("Server Login failed.\nPlease try later");
                }
            }
            // A "Msg" field marks success and becomes successString even when the userId handling
            // above set a failure message.
            if (JSONResp.has("Msg")) {

                Navigator.response.error = false;
                Navigator.response.successString = JSONResp.getString("Msg");
            }

        } else if (Navigator.response.responseType.equalsIgnoreCase("AddFeedback")) {
            // Only the message is read; error is not changed by this branch.
            Navigator.response.successString = JSONResp.getString("Msg");
        } else if (Navigator.response.responseType.equalsIgnoreCase("GetPOIs")) {
            Navigator.nearByPois.clear();

            items = JSONResp.getJSONArray("pois");

            if (items != null) {
                // Each POI gets its array index as id ("0", "1", ...). Values go through
                // get().toString(), so numbers keep their JSON text (31.5 becomes "31.5") and a
                // JSON null becomes the string "null".
                for (int i = 0; i < items.length(); i++) {
                    tempObj = items.getJSONObject(i);
                    POI currentPoi = new POI(Navigator.myContext, String.valueOf(i),
                            tempObj.get("name").toString(), tempObj.get("lat").toString(),
                            tempObj.get("lng").toString(), tempObj.get("category_id").toString(),
                            tempObj.get("sub_category_id").toString(), tempObj.get("sub_category_name").toString(),
                            tempObj.get("group_id").toString(), tempObj.get("group_name").toString());
                    // The list was cleared before reading, so after a successful reply it holds
                    // exactly this reply's POIs.
                    Navigator.nearByPois.add(currentPoi);
                }
            }
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("syncData")) {
            // Local flag set by any failed statement; it decides whether error is cleared at the
            // end.
            Boolean error = false;
            items = JSONResp.getJSONArray("resp");

            if (items != null) {

                for (int i = 0; i < items.length(); i++) {
                    // Only entries whose "message" equals "success" ignoring case are applied;
                    // others are skipped without changing error.
                    if (items.getJSONObject(i).getString("message").equalsIgnoreCase("success")) {
                        // Deletes of an entry run before its inserts, and each entry's statements
                        // run in reply order; a missing "delete" or "insert" array throws outside
                        // the per-statement try and ends the whole call.
                        JSONArray delete = items.getJSONObject(i).getJSONArray("delete");
                        if (delete != null) {
                            for (int j = 0; j < delete.length(); j++) {
                                try {
                                    tempObj = delete.getJSONObject(j);

                                    String deletePlace = tempObj.get("delete_item").toString();

                                    // A JSON null item turns into the string "null" through
                                    // toString and is skipped instead of being executed.
                                    if (!deletePlace.equals("null")) {

                                        Navigator.db.execSQL(deletePlace);
                                    }
                                } catch (Exception ex) {
                                    // A failing statement is caught, marks the result as an error
                                    // and the loop goes on with the next statement, so one bad
                                    // statement does not stop the rest.
                                    error = true;
                                    Navigator.response.error = true;
                                }
                            }
                        }

                        JSONArray insert = items.getJSONObject(i).getJSONArray("insert");
                        if (insert != null) {
                            for (int k = 0; k < insert.length(); k++) {
                                try {

                                    tempObj = insert.getJSONObject(k);

                                    String insertPlace = tempObj.get("insert_item").toString();

                                    if (!insertPlace.equals("null")) {

                                        Navigator.db.execSQL(insertPlace);
                                    }
                                } catch (Exception ex) {
                                    error = true;
                                    Navigator.response.error = true;
                                }
                            }
                        }
                    }
                }
            }
            // Error is cleared only when every statement ran without throwing; otherwise it stays
            // true.
            if (!error)
                Navigator.response.error = false;

        } else if (Navigator.response.responseType.equalsIgnoreCase("AddPlaceRating")) {
            if (JSONResp.has("Msg")) {
                // "Success" must match exactly, including case; the rating, user comment and
                // "isRating" value are required in that case.
                if (JSONResp.getString("Msg").equals("Success")) {
                    Navigator.avgRatingReturned = JSONResp.getString("placeRating");
                    Navigator.userCommentReturned = JSONResp.getString("userComment");
                    Navigator.response.error = false;
                    Navigator.response.successString = JSONResp.getString("isRating");
                } else {
                    JSONResp.getString("Msg");
                    Navigator.response
                            .setFaultString("Server Login failed.\nPlease try later");
                    // On failure the reply's "Error" text goes into successString while
                    // faultString gets a fixed message; a missing "Error" key throws.
                    Navigator.response.successString = JSONResp.getString("Error");
                }
            }
        } else if (Navigator.response.responseType.equalsIgnoreCase("UserLogin")) {
            // Starts as an error and becomes false only after a non-empty userId has been stored.
            Navigator.response.error = true;

            String userName = JSONResp.getString("userName");
            String profilePic = JSONResp.getString("profilePic");
            // The id is first set to "0" with the new name and picture, so a reply without
            // "userId" leaves "0" stored; "userName" and "profilePic" are both required here.
            Navigator.userInfoPrefs.edit().putString("ChaloUserId", "0").putString("name", userName)
                    .putString("ChaloProfilePic", profilePic).commit();
            if (JSONResp.has("userId")) {
                // Reads user and company data from the static JSONResp field, here the whole login
                // reply.
                populateUserAndCompanyData(JSONResp);

                String userID = JSONResp.getString("userId");
                try {
                    if (userID != null) {
                        if (!userID.equals("")) {
                            Navigator.userInfoPrefs.edit()
                                    .putString("ChaloUserId", userID)
                                    .putString("name", userName)
                                    .putString("ChaloProfilePic", profilePic).commit();
                            Navigator.response.error = false;
                        } else
                            Navigator.response.setFaultString("Server Login failed.\nPlease try later");
                    } else
                        Navigator.response
                                .setFaultString("Server Login failed.\nPlease try later");
                } catch (NumberFormatException e) {
                    Navigator.response
                            .setFaultString("Server Login failed.\nPlease try later");
                }
            } else if (JSONResp.has("Msg")) {

                // Without a userId, "Msg" becomes successString while error stays true.
                Navigator.response.successString = JSONResp.getString("Msg");
            }

        } else if (Navigator.response.responseType.equalsIgnoreCase("GetRestaurantDetails")) {
            if (JSONResp.has("photos")) {
                JSONArray images = JSONResp.getJSONArray("photos");
            }
            if (JSONResp.has("menus")) {
                JSONArray menus = JSONResp.getJSONArray("menus");
            }
            // Error is cleared whether or not "photos" or "menus" are present.
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("AddPlace")) {
            Navigator.response.successString = JSONResp.getString("Msg");
            // "Msg" and an integer "place_id" are required; a non-integer place_id throws
            // JSONException.
            Navigator.addedPlaceId = JSONResp.getInt("place_id");

            // Optional url and address default to empty strings so values from an earlier add are
            // not carried over.
            if (JSONResp.has("place_url"))
                Navigator.addedPlaceUrl = JSONResp.getString("place_url");
            else
                Navigator.addedPlaceUrl = "";

            if (JSONResp.has("place_address"))
                Navigator.addedPlaceAddress = JSONResp.getString("place_address");
            else
                Navigator.addedPlaceAddress = "";

            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("EditPlace")) {
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("AddHouse")) {
            Navigator.response.successString = JSONResp.getString("Msg");
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("AddFlat")) {
            Navigator.response.successString = JSONResp.getString("Msg");
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("GetInfo")) {
            // The block synchronizes on locationPrefs because notify below is only allowed while
            // holding that object's monitor; without it notify throws
            // IllegalMonitorStateException.
            synchronized (Navigator.locationPrefs) {
                // City is written only when it is neither "null" nor empty, so a reply with City
                // "null" keeps the previously stored city.
                if (!JSONResp.getString("City").equalsIgnoreCase("null")
                        && !JSONResp.getString("City").equalsIgnoreCase(""))
                    Navigator.locationPrefs.edit()
                            .putString("City",JSONResp.getString("City")).commit();
                // The other address parts turn the text "null" into an empty string, e.g. Block
                // "null" is stored as "" and Block "7" as "7"; all five keys are required, and
                // they are committed in one edit separate from the City edit.
                Navigator.locationPrefs.edit()
                        .putString("Scheme",
                                JSONResp.getString("Scheme").equalsIgnoreCase(
                                        "null") ? "" : JSONResp
                                        .getString("Scheme"))
                        .putString("Phase",
                                JSONResp.getString("Phase").equalsIgnoreCase("null") ? ""
                                        : JSONResp.getString("Phase"))
                        .putString("Block",
                                JSONResp.getString("Block").equalsIgnoreCase("null") ? ""
                                        : JSONResp.getString("Block"))
                        .putString("Street",
                                JSONResp.getString("Street").equalsIgnoreCase("null") ? ""
                                        : JSONResp.getString("Street"))
                        .putString("Plot",
                                JSONResp.getString("Plot").equalsIgnoreCase("null") ? ""
                                        : JSONResp.getString("Plot")).commit();

                // Wakes one thread waiting on locationPrefs after the new values have been
                // committed.
                Navigator.locationPrefs.notify();
            }
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("syncHouses")) {

            // Houses are read by keys "0" to "n-1" as with the other keyed objects; JSONResp now
            // points at the "houses" object.
            JSONResp = JSONResp.getJSONObject("houses");

            // Cleared before inserting so only this reply's houses remain in plotNames.
            Navigator.response.plotNames.clear();
            items = JSONResp.names();
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    tempObj = JSONResp.getJSONObject(Integer.toString(i));
                    // The number and street are set on the shared response and then stored by
                    // insertHouse, so each pair of setters must precede its insert; a missing
                    // street becomes "".
                    Navigator.response.setHouseNumber(tempObj.getString("number"));
                    if (tempObj.has("street"))
                        Navigator.response.setStreetName(tempObj.getString("street"));
                    else
                        Navigator.response.setStreetName("");
                    Navigator.response.insertHouse();
                }
            }
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("FetchFavorites")) {

            // Page numbers below 2 (0 or 1) start a fresh list; higher pages leave myPlaces and
            // lastItemCount as they are.
            if (Navigator.response.pageNumber < 2) {
                Navigator.myPlaces.clear();
                Navigator.lastItemCount = 0;
            }
            if (JSONResp.has("locations")) {

                JSONResp = JSONResp.getJSONObject("locations");

                // The "locations" object must have keys "0" to "n-1"; its key count gives n.
                items = JSONResp.names();
                for (int i = 0; i < items.length(); i++) {
                    tempObj = JSONResp.getJSONObject(Integer.toString(i));

                    currentPlace = new NearPlaces();
                    // The id is read as a long and written back as text, so "12" stays "12"; a
                    // non-numeric id throws JSONException.
                    currentPlace.setID(Long.toString(tempObj.getLong("id")));
                    currentPlace.setIsFavorite(1);
                    currentPlace.setLatLng(tempObj.getString("latlng"));
                    currentPlace.setName(tempObj.getString("name"));
                    currentPlace.setAddress(tempObj.getString("address"));
                    // Distance gets a unit suffix, e.g. "2.5" becomes "2.5 km".
                    currentPlace.setDistance(tempObj.getString("distance") + " km");
                    currentPlace.setPhone(tempObj.getString("phone"));
                    currentPlace.setCatId(tempObj.getString("category_id"));
                    currentPlace.setCatName(tempObj.getString("category_name"));
                    currentPlace.setGroupName(tempObj.getString("group_name"));
                    currentPlace.setSubCatId(tempObj.getString("sub_category_id"));
                    currentPlace.setSubCatName(tempObj.getString("sub_category_name"));

                    if (tempObj.has("hasAtm")) {
                        // Boolean.parseBoolean gives true only for "true" ignoring case, so "1" or
                        // "yes" become false.
                        currentPlace.setHasATM(Boolean.parseBoolean(tempObj.getString("hasAtm")));
                    }


                    Navigator.response.insertNearPlace(currentPlace);
                }
                // Error is cleared only when "locations" was present.
                Navigator.response.error = false;
            }
        }
        // The same shared Navigator.response instance is returned on every path, so callers see
        // the fields every branch wrote into it.
        return Navigator.response;
    }

    /**
     * Fills Navigator.listOfCitesAndTheirTheaters with one Movie_CitiesData per element of
     * "allCities", each holding its theaters (with halls and seat classes) and its movies with
     * per-theater timings and dates. Navigator.todayMovies is cleared here and not added to by
     * this method. A JSONException part-way through leaves the cities finished so far in the list.
     */
    public static void populateHugeMovieName(JSONObject jsonResp) throws JSONException, UnsupportedEncodingException {


        Navigator.todayMovies.clear();
        Navigator.listOfCitesAndTheirTheaters.clear();
        JSONArray multipleCinema;
        // User and company data are read before the cities; the helper reads the static JSONResp
        // field, which is the same object as jsonResp when called from getJSONfromURL.
        populateUserAndCompanyData(jsonResp);
        multipleCinema = jsonResp.getJSONArray("allCities");

        if (multipleCinema != null) {
            for (int m = 0; m < multipleCinema.length(); m++) {
                JSONObject currentCityObj = multipleCinema.getJSONObject(m);

                JSONObject currentCity = currentCityObj.getJSONObject("theaters_data");

                Movie_CitiesData currentCityData = new Movie_CitiesData();


                // getTheaterData on the new Movie_CitiesData is used as the container for the city
                // id, name and theaters.
                currentCityData.getTheaterData().setCityId(currentCity.getString("city_id"));
                currentCityData.getTheaterData().setCityName(currentCity.getString("city_name"));

                JSONArray theaters = currentCity.getJSONArray("theaters");


                if (theaters != null) {
                    // Builds the tree theater, then halls, then classes; each class is added to
                    // its hall and each hall to its theater before the theater is added to the
                    // city.
                    for (int j = 0; j < theaters.length(); j++) {

                        JSONObject currentTheaterObj = theaters.getJSONObject(j);

                        Movie_Theaters currentTheater = new Movie_Theaters();
                        currentTheater.setTheaterId(currentTheaterObj.getString("theater_id"));
                        currentTheater.setTheaterName(currentTheaterObj.getString("theater_name"));
                        currentTheater.setTheaterEmail(currentTheaterObj.getString("theater_email"));

                        JSONArray halls = currentTheaterObj.getJSONArray("halls");


                        if (halls != null) {


                            for (int k = 0; k < halls.length(); k++) {
                                JSONObject currentHallObj = halls.getJSONObject(k);
                                Movie_Halls currentHall = new Movie_Halls();
                                currentHall.setHallId(currentHallObj.getString("hall_id"));
                                currentHall.setHallName(currentHallObj.getString("hall_name"));
                                JSONArray classes = currentHallObj.getJSONArray("classes");
                                if (classes != null) {
                                    for (int l = 0; l < classes.length(); l++) {

                                        JSONObject currentHallClassObj = classes.getJSONObject(l);
                                        Movie_Classes currentHallClasses = new Movie_Classes();
                                        currentHallClasses.setClassType(currentHallClassObj.getString("class_type"));
                                        // The price key is "Price" with a capital P, unlike the
                                        // other keys in this reply.
                                        currentHallClasses.setClassPrice(currentHallClassObj.getString("Price"));
                                        currentHall.addHallClasses(currentHallClasses);

                                    }
                                }
                                currentTheater.addTheaterHall(currentHall);
                            }
                        }
                        currentCityData.getTheaterData().addCityTHeaters(currentTheater);
                    }
                }

                // The movie list is optional per city; when missing, items is set to null so the
                // loop below is skipped instead of reusing the previous city's array left in the
                // shared static field.
                if (currentCityObj.has("all_movies")) {
                    items = currentCityObj.getJSONArray("all_movies");
                } else {
                    items = null;
                }


                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        tempObj = items.getJSONObject(i);

                        String id = tempObj.getString("id");

                        // Name and cast are Base64 text decoded as UTF-8; pathHd and et_type are
                        // required here, unlike in the getTodayMovies branch.
                        byte[] data = Base64.decode(tempObj.getString("name"), Base64.DEFAULT);
                        String text = new String(data, "UTF-8");

                        String voteAvg = tempObj.getString("vote_average");

                        byte[] data2 = Base64.decode(tempObj.getString("movie_cast"), Base64.DEFAULT);
                        String movieCast = new String(data2, "UTF-8");
                        String moviePath = tempObj.getString("path");
                        String moviePathHd = tempObj.getString("pathHd");
                        String etType = tempObj.getString("et_type");
                        timings = tempObj.getJSONArray("movie_timings");
                        ArrayList<MovieTimingDetails> myTheaters = new ArrayList<MovieTimingDetails>();
                        if (timings != null) {
                            for (int j = 0; j < timings.length(); j++) {

                                HashMap<String, String> theaterTiming = new HashMap<String, String>();
                                HashMap<String, String> theaterDates = new HashMap<String, String>();

                                timingObject = timings.getJSONObject(j);
                                String theaterId = timingObject.getString("theater_id");
                                if (theaterId.equals("26838")) {
                                    String theaterName = timingObject.getString("theater_name");
                                }
                                String theaterName = timingObject.getString("theater_name");

                                // Only the exact string "1" makes a theater an easy-ticket
                                // customer; "0", "true" or any other value gives false.
                                Boolean isEasyTicketCustomer = timingObject.getString("easy_ticket_customer").equals("1") ? true : false;

                                Double lat = Double.valueOf(timingObject.getString("theater_lat"));
                                Double lng = Double.valueOf(timingObject.getString("theater_lng"));
                                // Latitude and longitude strings must parse as doubles; a
                                // malformed value throws NumberFormatException, which is not a
                                // JSONException.
                                LatLng theaterLatLng = new LatLng(Double.valueOf(timingObject.getString("theater_lat")), Double.valueOf(timingObject.getString("theater_lng")));

                                String theaterPhone = timingObject.getString("theater_phone");
                                String distance = timingObject.getString("distance");
                                String city = timingObject.getString("city");
                                String theaterAddress = timingObject.getString("theater_address");

                                String[] days = new String[]{
                                        "Monday",
                                        "Tuesday",
                                        "Wednesday",
                                        "Thursday",
                                        "Friday",
                                        "Saturday",
                                        "Sunday"
                                };
                                String movieTimings = timingObject.getString(days[0]);

                                String showTime = timingObject.getString(days[0]);

                                // Empty day strings become "No Timings", e.g. "Friday": "" is
                                // stored as "No Timings"; all seven day keys are required.
                                theaterTiming.put("Monday", timingObject.getString("Monday").equals("") ? "No Timings" : timingObject.getString("Monday"));
                                theaterTiming.put("Tuesday", timingObject.getString("Tuesday").equals("") ? "No Timings" : timingObject.getString("Tuesday"));
                                theaterTiming.put("Wednesday", timingObject.getString("Wednesday").equals("") ? "No Timings" : timingObject.getString("Wednesday"));
                                theaterTiming.put("Thursday", timingObject.getString("Thursday").equals("") ? "No Timings" : timingObject.getString("Thursday"));
                                theaterTiming.put("Friday", timingObject.getString("Friday").equals("") ? "No Timings" : timingObject.getString("Friday"));
                                theaterTiming.put("Saturday", timingObject.getString("Saturday").equals("") ? "No Timings" : timingObject.getString("Saturday"));
                                theaterTiming.put("Sunday", timingObject.getString("Sunday").equals("") ? "No Timings" : timingObject.getString("Sunday"));

                                // The dates map uses plain day names as keys although the reply
                                // keys are "MondayDate" and so on; empty dates also become "No
                                // Timings".
                                theaterDates.put("Monday", timingObject.getString("MondayDate").equals("") ? "No Timings" : timingObject.getString("MondayDate"));
                                theaterDates.put("Tuesday", timingObject.getString("TuesdayDate").equals("") ? "No Timings" : timingObject.getString("TuesdayDate"));
                                theaterDates.put("Wednesday", timingObject.getString("WednesdayDate").equals("") ? "No Timings" : timingObject.getString("WednesdayDate"));
                                theaterDates.put("Thursday", timingObject.getString("ThursdayDate").equals("") ? "No Timings" : timingObject.getString("ThursdayDate"));
                                theaterDates.put("Friday", timingObject.getString("FridayDate").equals("") ? "No Timings" : timingObject.getString("FridayDate"));
                                theaterDates.put("Saturday", timingObject.getString("SaturdayDate").equals("") ? "No Timings" : timingObject.getString("SaturdayDate"));
                                theaterDates.put("Sunday", timingObject.getString("SundayDate").equals("") ? "No Timings" : timingObject.getString("SundayDate"));

                                myTheaters.add(new MovieTimingDetails(theaterId, theaterName, theaterLatLng, theaterPhone, distance, city, theaterTiming, theaterAddress, theaterDates, isEasyTicketCustomer, ""));

                            }
                        }
                        // Movies go into the city's own list rather than Navigator.todayMovies,
                        // with the HD path and et_type filled in.
                        currentCityData.addTodayMovies(new MovieDetailObject("", "", "", null, null, id, text, voteAvg, movieCast, moviePath, myTheaters, moviePathHd, etType, "", "", "", "", "", "", "", "", ""));
                    }
                }

                // A city is appended only after all of its theaters and movies have been built.
                Navigator.listOfCitesAndTheirTheaters.add(currentCityData);
            }
        }
    }

    /**
     * Copies optional user and company settings into Navigator fields, the bank details and the
     * "balance" preference. It reads "userData" and "companyData" from the static JSONResp field,
     * not from its parameter, so the caller must have left the whole reply there. Keys that are
     * absent leave the previous values in place.
     */
    private static void populateUserAndCompanyData(JSONObject jsonResp) throws JSONException {
        JSONObject userData = null, companyData = null;

        if (JSONResp.has("userData"))
            userData = JSONResp.getJSONObject("userData");
        if (JSONResp.has("companyData"))
            companyData = JSONResp.getJSONObject("companyData");

        if (userData != null) {

            if (userData.has("isVerified"))
                Navigator.isVerified = userData.getString("isVerified");
            if (userData.has("onlineBankingUrl"))
                Navigator.onlineBankingUrl = userData.getString("onlineBankingUrl");
            if (userData.has("last_purchase_ticket_id")) {

                Navigator.last_purchase_ticket_id = userData.getString("last_purchase_ticket_id");

                // A "null" text id (any case) is stored as "0".
                if (Navigator.last_purchase_ticket_id.equalsIgnoreCase("null") || Navigator.last_purchase_ticket_id == null)
                    Navigator.last_purchase_ticket_id = "0";
            }

            // The wallet balance is saved as text under "balance" and committed immediately.
            if (userData.has("walletBalance"))
                Navigator.userInfoPrefs.edit().putString("balance", userData.getString("walletBalance")).commit();

            // Each bank field treats "N/A" and "null" (any case) as missing; bankName, nic and
            // accountNumber then store "N/A", while bankCode, accountName and bankType store an
            // empty string.
            if (userData.has("bankName"))
                if (!userData.getString("bankName").equalsIgnoreCase("N/A") && !userData.getString("bankName").equalsIgnoreCase("null"))
                    Navigator.bankDetails.setBankName(userData.getString("bankName"));
                else
                    Navigator.bankDetails.setBankName("N/A");
            if (userData.has("nic"))
                if (!userData.getString("nic").equalsIgnoreCase("N/A") && !userData.getString("nic").equalsIgnoreCase("null"))
                    Navigator.bankDetails.setNic(userData.getString("nic"));
                else
                    Navigator.bankDetails.setNic("N/A");
            if (userData.has("bankCode"))
                if (!userData.getString("bankCode").equalsIgnoreCase("N/A") && !userData.getString("bankCode").equalsIgnoreCase("null"))
                    Navigator.bankDetails.setBankCode(userData.getString("bankCode"));
                else
                    Navigator.bankDetails.setBankCode("");
            if (userData.has("accountNumber"))
                if (!userData.getString("accountNumber").equalsIgnoreCase("N/A") && !userData.getString("accountNumber").equalsIgnoreCase("null"))
                    Navigator.bankDetails.setAccountNumber(userData.getString("accountNumber"));
                else
                    Navigator.bankDetails.setAccountNumber("N/A");
            if (userData.has("accountName"))
                if (!userData.getString("accountName").equalsIgnoreCase("N/A") && !userData.getString("accountName").equalsIgnoreCase("null"))
                    Navigator.bankDetails.setAccountName(userData.getString("accountName"));
                else
                    Navigator.bankDetails.setAccountName("");

            if (userData.has("bankType"))
                if (!userData.getString("bankType").equalsIgnoreCase("N/A") && !userData.getString("bankType").equalsIgnoreCase("null"))
                    Navigator.bankDetails.setBankType(userData.getString("bankType"));
                else
                    Navigator.bankDetails.setBankType("");

        }
        if (companyData != null) {
            // Numeric settings are parsed from their string form; a non-numeric value throws
            // NumberFormatException and stops the remaining company fields.
            if (companyData.has("minMovieTime"))
                Navigator.minMovieTime = Integer.parseInt(companyData.getString("minMovieTime"));
            if (companyData.has("maxSeatsPerOrder"))
                Navigator.maxSeatsPerOrder = Integer.parseInt(companyData.getString("maxSeatsPerOrder"));
            if (companyData.has("vistaUserSessionTimeOutInMins")) {
                // The timeout arrives in minutes and is converted to milliseconds, e.g. "15"
                // becomes 15 * 1000 * 60 = 900000; the long type avoids int overflow for large
                // values.
                Navigator.sessionTime = Long.parseLong(companyData.getString("vistaUserSessionTimeOutInMins"));
                Navigator.sessionTime = Navigator.sessionTime * 1000 * 60;
            }
            // The remaining company strings are copied as given when present, with no "null" or
            // "N/A" filtering.
            if (companyData.has("SCBSms"))
                Navigator.SCBSms = companyData.getString("SCBSms");
            if (companyData.has("SCBVerifyAmount"))
                Navigator.SCBVerifyAmount = companyData.getString("SCBVerifyAmount");
            if (companyData.has("SCBRelationNumber"))
                Navigator.SCBRelationNumber = companyData.getString("SCBRelationNumber");
            if (companyData.has("SCBUsers"))
                Navigator.SCBUsers = companyData.getString("SCBUsers");
            if (companyData.has("bankDetailsGuideLine"))
                Navigator.bankDetailsGuideLine = companyData.getString("bankDetailsGuideLine");
            if (companyData.has("omniTitle"))
                Navigator.omniTitle = companyData.getString("omniTitle");
            if (companyData.has("accountNumber"))
                Navigator.CompanyAccount = companyData.getString("accountNumber");
            if (companyData.has("bankName"))
                Navigator.CompanyAccountName = companyData.getString("bankName");
            if (companyData.has("omniString"))
                Navigator.CompanyOmniString = companyData.getString("omniString");
            if (companyData.has("ibftHint1"))
                Navigator.ibftHint1 = companyData.getString("ibftHint1");
            if (companyData.has("ibftHint2"))
                Navigator.ibftHint2 = companyData.getString("ibftHint2");
            if (companyData.has("ibftHint3"))
                Navigator.ibftHint3 = companyData.getString("ibftHint3");
            if (companyData.has("cashHint1"))
                Navigator.cashHint1 = companyData.getString("cashHint1");
            if (companyData.has("cashHint2"))
                Navigator.cashHint2 = companyData.getString("cashHint2");
            if (companyData.has("creditCardHint"))
                Navigator.creditCardHint = companyData.getString("creditCardHint");
        }
    }

    /**
     * Builds its own multipart request from string extras. extras[0] is sent as "Type" and
     * extras[1] is stored as the search name, so at least two extras are required; the further
     * extras read depend on which name Navigator.apiCalled contains, not on extras[0]. The reply
     * is then parsed like the other overload, with its own set of responseType branches.
     */
    public static AddressBook getJSONfromURL(String... extras)
            throws IOException, JSONException {


        BasicHttpParams httpParameters = new BasicHttpParams();


        // Making HTTP request
        // defaultHttpClient
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
        Navigator.httpPost = new HttpPost(
                pk.jalnonix.apicalls.ServerHost.url(url));

        // The entity uses browser-compatible mode with the fixed boundary "~~~" and UTF-8 for its
        // text.
        MultipartEntity multipartEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE, "~~~", Charset.forName("UTF-8"));

        Navigator.searchType = extras[0];
        Navigator.searchName = extras[1];
        // A third extra, when given, is remembered as the search city.
        if (extras.length > 2)
            Navigator.searchCity = extras[2];
        multipartEntity.addPart("ApplicationKey", new StringBody("YOUR_APPLICATION_KEY", Charset.forName("UTF-8")));
        // This overload sends "ApplicationVersion" from appVersionCode, where the other sends
        // "Ver" from getVersion.
        multipartEntity.addPart("ApplicationVersion", new StringBody(String.valueOf(Navigator.appVersionCode), Charset.forName("UTF-8")));

        long t = System.currentTimeMillis();
        multipartEntity.addPart("validatationParam", new StringBody("YOUR_VALIDATION_PARAM"));
        multipartEntity.addPart("TimeStamp", new StringBody(String.valueOf(t), Charset.forName("UTF-8")));
        multipartEntity.addPart("Value", new StringBody(String.valueOf(9L * t + 2L), Charset.forName("UTF-8")));
        multipartEntity.addPart("DeviceId", new StringBody(Navigator.deviceID, Charset.forName("UTF-8")));
        // Email is sent even when empty, unlike the other overload, which leaves it out.
        multipartEntity.addPart("Email", new StringBody(Navigator.userInfoPrefs.getString("email", ""), Charset.forName("UTF-8")));

        multipartEntity.addPart("Type", new StringBody(extras[0], Charset.forName("UTF-8")));
        // Position comes from the saved location preferences, keys "Lat" and "Long", with "0" as
        // the default for each.
        multipartEntity.addPart("Lat", new StringBody(Navigator.locationPrefs.getString("Lat", "0"), Charset.forName("UTF-8")));
        multipartEntity.addPart("Lng", new StringBody(Navigator.locationPrefs.getString("Long", "0"), Charset.forName("UTF-8")));
        // The first name contained in apiCalled wins, checked in this order; for example
        // "searchNearest" adds Name, Page, City, optional radius or city fields and CurrentUser,
        // while a name matching none of these adds only the common parts.
        if (Navigator.apiCalled.contains("syncSchemes")) {
            multipartEntity.addPart("SchemesAgainst", new StringBody(extras[1], Charset.forName("UTF-8")));
        } else if (Navigator.apiCalled.contains("syncPhases")) {
            multipartEntity.addPart("PhasesAgainst", new StringBody(extras[1], Charset.forName("UTF-8")));
        } else if (Navigator.apiCalled.contains("syncBlocks")) {
            multipartEntity.addPart("BlocksAgainst", new StringBody(extras[1], Charset.forName("UTF-8")));
        } else if (Navigator.apiCalled.contains("syncStreets")) {
            multipartEntity.addPart("StreetsAgainst", new StringBody(extras[1], Charset.forName("UTF-8")));
        } else if (Navigator.apiCalled.contains("searchNearest")) {
            multipartEntity.addPart("Name", new StringBody(extras[1], Charset.forName("UTF-8")));
            // Page sent is one more than the stored page number, e.g. 0 becomes "1".
            multipartEntity.addPart("Page", new StringBody(Integer.toString(Navigator.response.pageNumber + 1), Charset.forName("UTF-8")));
            // searchNearest needs at least three extras; an empty city (any case of "") is
            // replaced by "Lahore".
            String currentCity = extras[2].equalsIgnoreCase("") ? "Lahore" : extras[2];

            multipartEntity.addPart("City", new StringBody(currentCity, Charset.forName("UTF-8")));

            // Four extras add a radius and six add the current-city flag and city id; three or
            // five extras add neither.
            if (extras.length == 4)
                multipartEntity.addPart("Radius", new StringBody(extras[3], Charset.forName("UTF-8")));
            else if (extras.length == 6) {
                multipartEntity.addPart("isInCurrentCity", new StringBody(extras[4], Charset.forName("UTF-8")));
                multipartEntity.addPart("city_id", new StringBody(extras[5], Charset.forName("UTF-8")));
            }
            multipartEntity.addPart("CurrentUser", new StringBody(Navigator.userInfoPrefs.getString("ChaloUserId", ""), Charset.forName("UTF-8")));

        } else if (Navigator.apiCalled.contains("MyFavorite")) {
            JSONObject filesJSON = new JSONObject();

            // Each stored name/value pair becomes a JSON property; JSONObject.put replaces earlier
            // values, so a repeated name keeps only its last value.
            for (ListIterator<NameValuePair> iter = Navigator.plcs.listIterator(); iter.hasNext(); ) {
                final NameValuePair element = iter.next();
                filesJSON.put(element.getName(), element.getValue());

            }
            String fav = filesJSON.toString();

            // The JSON text is added without an explicit charset, so StringBody's default applies.
            multipartEntity.addPart("Places", new StringBody(fav));


            multipartEntity.addPart("Page", new StringBody(Integer.toString(Navigator.response.pageNumber + 1), Charset.forName("UTF-8")));

            // The pairs are cleared as soon as they are copied, before the request is sent, so a
            // failed request does not keep them for a retry.
            Navigator.plcs.clear();
        } else if (Navigator.apiCalled.contains("syncHouses")) {
            // syncHouses needs three extras: the parent id and the street name.
            multipartEntity.addPart("HousesAgainst", new StringBody(extras[1], Charset.forName("UTF-8")));
            multipartEntity.addPart("StreetName", new StringBody(extras[2], Charset.forName("UTF-8")));
        } else if (Navigator.apiCalled.contains("GetLatLong")) {
            // The stored user id is sent only for login types 1, 2 or 3; other types, including
            // the default 0, send an empty UserId.
            if (Navigator.userInfoPrefs.getInt("loginType", 0) == 1 || Navigator.userInfoPrefs.getInt("loginType", 0) == 2 || Navigator.userInfoPrefs.getInt("loginType", 0) == 3) {
                multipartEntity.addPart("UserId", new StringBody(Navigator.userInfoPrefs.getString("ChaloUserId", ""), Charset.forName("UTF-8")));
            } else {
                multipartEntity.addPart("UserId", new StringBody("", Charset.forName("UTF-8")));
            }
            // Thirteen extras give from and to address ids; nine give a from latitude and
            // longitude plus to address ids; any other length sends no route fields.
            if (extras.length == 13) {
                multipartEntity.addPart("FromCityId", new StringBody(extras[1], Charset.forName("UTF-8")));
                multipartEntity.addPart("FromSchemeId", new StringBody(extras[2], Charset.forName("UTF-8")));
                multipartEntity.addPart("FromPhaseId", new StringBody(extras[3], Charset.forName("UTF-8")));
                multipartEntity.addPart("FromBlockId", new StringBody(extras[4], Charset.forName("UTF-8")));
                multipartEntity.addPart("FromStreetId", new StringBody(extras[5], Charset.forName("UTF-8")));
                multipartEntity.addPart("FromHouseId", new StringBody(extras[6], Charset.forName("UTF-8")));
                multipartEntity.addPart("ToCityId", new StringBody(extras[7], Charset.forName("UTF-8")));
                multipartEntity.addPart("ToSchemeId", new StringBody(extras[8], Charset.forName("UTF-8")));
                multipartEntity.addPart("ToPhaseId", new StringBody(extras[9], Charset.forName("UTF-8")));
                multipartEntity.addPart("ToBlockId", new StringBody(extras[10], Charset.forName("UTF-8")));
                // The text "Don't Know Street" is removed from the street sent to the server, so
                // that value becomes "", while setStreetName below keeps the unmodified text.
                multipartEntity.addPart("ToStreetId", new StringBody(extras[11].replace("Don't Know Street", ""), Charset.forName("UTF-8")));
                multipartEntity.addPart("ToHouseId", new StringBody(extras[12], Charset.forName("UTF-8")));

                // The destination parts are also copied into Navigator.response so they are
                // available alongside the reply's coordinates.
                Navigator.response.setCityId(extras[7]);
                Navigator.response.setSchemeId(extras[8]);
                Navigator.response.setPhaseId(extras[9]);
                Navigator.response.setBlockId(extras[10]);
                Navigator.response.setStreetName(extras[11]);
                Navigator.response.setHouseNumber(extras[12]);


            } else if (extras.length == 9) {
                multipartEntity.addPart("FromLat", new StringBody(extras[1], Charset.forName("UTF-8")));
                multipartEntity.addPart("FromLng", new StringBody(extras[2], Charset.forName("UTF-8")));
                multipartEntity.addPart("ToCityId", new StringBody(extras[3], Charset.forName("UTF-8")));
                multipartEntity.addPart("ToSchemeId", new StringBody(extras[4], Charset.forName("UTF-8")));
                multipartEntity.addPart("ToPhaseId", new StringBody(extras[5], Charset.forName("UTF-8")));
                multipartEntity.addPart("ToBlockId", new StringBody(extras[6], Charset.forName("UTF-8")));
                multipartEntity.addPart("ToStreetId", new StringBody(extras[7].replace("Don't Know Street", ""), Charset.forName("UTF-8")));
                multipartEntity.addPart("ToHouseId", new StringBody(extras[8], Charset.forName("UTF-8")));

                Navigator.response.setCityId(extras[3]);
                Navigator.response.setSchemeId(extras[4]);
                Navigator.response.setPhaseId(extras[5]);
                Navigator.response.setBlockId(extras[6]);
                Navigator.response.setStreetName(extras[7]);
                Navigator.response.setHouseNumber(extras[8]);


            }
        } else if (Navigator.apiCalled.contains("ImgTest")) {
            // Uses a fixed file under the external storage's DCIM/Camera folder; getImage scales
            // it and overwrites it in place, and throws FileNotFoundException when it cannot be
            // decoded.
            String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/Eiffel-Tower" + ".jpg";

            File image = getImage(path, false, true);
            // The file is attached as an "image/jpeg" part named "Image".
            FileBody bin = new FileBody(image, "image/jpeg");
            multipartEntity.addPart("Image", bin);
        }
        Log.d("ChaloWebService", "Calling " + extras[0]);
        // All parts must be added before this point, since the entity is attached here and sent
        // next.
        Navigator.httpPost.setEntity(multipartEntity);


        HttpResponse httpResponse = httpClient.execute(Navigator.httpPost);
        HttpEntity httpEntity = httpResponse.getEntity();

        is = httpEntity.getContent();

        // Reads the whole body as ISO-8859-1, one char per byte, adding "\n" after each line as in
        // the other overload.
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is, "iso-8859-1"), 8);
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } finally {
            is.close();
        }
        result = sb.toString();
        // The raw body serves as the fault text until a branch below replaces it.
        Navigator.response.faultString = result;


        // try parse the string to a JSON object
        JSONResp = new JSONObject(result);
        // AddressBook.JSONResp gets the whole reply before any branch below reassigns the static
        // JSONResp to a nested object, so it keeps the full reply.
        AddressBook.JSONResp = JSONResp;
        Navigator.response.setResponseType(JSONResp.getString("responseType"));
        if (JSONResp.has("page"))
            Navigator.response.setPagesInfo(JSONResp.getString("page"));
        // In this overload a Fault reply does not set error to true.
        if (Navigator.response.responseType.equalsIgnoreCase("Fault")) {
            tempObj = JSONResp.getJSONObject("Fault");
            if (tempObj.has("FaultMethod"))
                Navigator.response.setFaultCode(tempObj.getString("FaultMethod"));
            if (tempObj.has("FaultString"))
                Navigator.response.setFaultString(tempObj.getString("FaultString"));
            // optString returns "" for a missing key, so the comparison is safe; feature flags are
            // replaced only for a heartbeatLog fault that carries a "features" array.
            if (tempObj.optString("FaultMethod").equals("heartbeatLog") && JSONResp.has("features")) {
                items = JSONResp.getJSONArray("features");
                SharedPreferences.Editor featuresEditor = Navigator.featuresPrefs.edit();
                // The old flags are cleared and committed before the new ones are written, so
                // features absent from this reply disappear.
                featuresEditor.clear();
                featuresEditor.commit();

                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        tempObj = items.getJSONObject(i);
                        String feature_name = tempObj.getString("name");
                        String feature_status = tempObj.getString("status");
                        // Each feature's status is stored under its name with its own commit;
                        // "msg" is stored only after the whole list has been written.
                        Navigator.featuresPrefs.edit().putString(feature_name, feature_status).commit();
                    }
                    if (JSONResp.has("msg")) {
                        String feature_msg = JSONResp.getString("msg");
                        Navigator.featuresPrefs.edit().putString("msg", feature_msg).commit();
                    }
                }
            }
        } else if (Navigator.response.responseType.equalsIgnoreCase("Handshake")) {
            // "1" (ignoring case) becomes true and anything else false, through the strings "true"
            // and "false".
            Navigator.response
                    .setCityFlag(Boolean.parseBoolean(JSONResp.getString("city").equalsIgnoreCase("1") ? "true" : "false"));
            // All five "...Against" values are required; a missing one throws JSONException after
            // the city flag has already been set.
            Navigator.response.setSchemesAgainst(JSONResp
                    .getString("schemesAgainst"));
            Navigator.response.setPhasesAgainst(JSONResp
                    .getString("phasesAgainst"));
            Navigator.response.setBlocksAgainst(JSONResp
                    .getString("blocksAgainst"));
            Navigator.response.setStreetAgainst(JSONResp
                    .getString("streetsAgainst"));
            Navigator.response.setHouseAgainst(JSONResp
                    .getString("housesAgainst"));
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("syncCities")) {
            JSONResp = JSONResp.getJSONObject("cities");
            // The cities object must have keys "0" to "n-1"; each city's id and name are set on
            // the shared response and then stored by insertCity, so the setters must come before
            // the insert.
            items = JSONResp.names();
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    tempObj = JSONResp.getJSONObject(Integer.toString(i));
                    Navigator.response.setCityId(tempObj.getString("id"));
                    Navigator.response.setCityName(tempObj.getString("name"));
                    Navigator.response.insertCity();
                }
            }
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("syncSchemes")) {

            JSONResp = JSONResp.getJSONObject("schemes");
            items = JSONResp.names();
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    tempObj = JSONResp.getJSONObject(Integer.toString(i));
                    Navigator.response.setSchemeId(tempObj.getString("id"));
                    Navigator.response.setSchemeName(tempObj.getString("name"));
                    // Each scheme carries its parent city id, set together with its own id and
                    // name before insertScheme is called.
                    Navigator.response.setCityId(tempObj.getString("city_id"));
                    Navigator.response.insertScheme();
                }
            }
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("syncPhases")) {

            JSONResp = JSONResp.getJSONObject("phases");
            items = JSONResp.names();
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    tempObj = JSONResp.getJSONObject(Integer.toString(i));
                    Navigator.response.setPhaseId(tempObj.getString("id"));
                    Navigator.response.setPhaseName(tempObj.getString("name"));
                    // Each phase carries its parent scheme id, set before insertPhase is called.
                    Navigator.response.setSchemeId(tempObj.getString("scheme_id"));
                    Navigator.response.insertPhase();
                }
            }
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("syncBlocks")) {

            JSONResp = JSONResp.getJSONObject("blocks");
            items = JSONResp.names();
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    tempObj = JSONResp.getJSONObject(Integer.toString(i));
                    Navigator.response.setBlockId(tempObj.getString("id"));
                    Navigator.response.setBlockName(tempObj.getString("name"));
                    // Each block carries its parent phase id, set before insertBlock is called.
                    Navigator.response.setPhaseId(tempObj.getString("phase_id"));
                    Navigator.response.insertBlock();
                }
            }
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("syncHouses")) {

            JSONResp = JSONResp.getJSONObject("houses");

            // Cleared before inserting so only this reply's houses remain in plotNames; a missing
            // street is set to "".
            Navigator.response.plotNames.clear();
            items = JSONResp.names();
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    tempObj = JSONResp.getJSONObject(Integer.toString(i));
                    Navigator.response.setHouseNumber(tempObj.getString("number"));
                    if (tempObj.has("street"))
                        Navigator.response.setStreetName(tempObj.getString("street"));
                    else
                        Navigator.response.setStreetName("");
                    Navigator.response.insertHouse();
                }
            }
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("searchNearest")) {
            // Pages 0 and 1 start a fresh myPlaces list; later pages keep it. The "locations" data
            // is not read here, only checked for presence before clearing error.
            if (Navigator.response.pageNumber < 2) {
                Navigator.myPlaces.clear();
                Navigator.lastItemCount = 0;
            }
            if (JSONResp.has("locations")) {
                Navigator.response.error = false;
            }
        } else if (Navigator.response.responseType.equalsIgnoreCase("GetLatLong")) {
            // "fromResult" is optional while "toResult" is required; a reply without toResult
            // throws JSONException after the from coordinates may already have been set.
            if (JSONResp.has("fromResult")) {
                Navigator.response.setFromLat(JSONResp.getJSONObject(
                        "fromResult").getString("fromLat"));
                Navigator.response.setfromLong(JSONResp.getJSONObject(
                        "fromResult").getString("fromLng"));
            }
            Navigator.response.setToLat(JSONResp.getJSONObject("toResult")
                    .getString("toLat"));
            Navigator.response.setToLong(JSONResp.getJSONObject("toResult")
                    .getString("toLng"));

            tempObj = JSONResp.getJSONObject("toResult");

            // myPlaces is cleared so it holds at most the single destination place built below.
            Navigator.myPlaces.clear();

            // A place is built only when the destination carries an id; "isFavorite" must then be
            // an integer, and type, url, address and place_name each default to "".
            if (tempObj.has("id")) {
                currentPlace = new NearPlaces();
                currentPlace.setID(Long.toString(tempObj.getLong("id")));
                currentPlace.setIsFavorite(tempObj.getInt("isFavorite"));
                if (tempObj.has("type"))
                    currentPlace.setPlaceType(tempObj.getString("type"));
                else
                    currentPlace.setPlaceType("");
                if (tempObj.has("url"))
                    currentPlace.setChalo_url(tempObj.getString("url"));
                else
                    currentPlace.setChalo_url("");
                if (tempObj.has("address"))
                    currentPlace.setAddress(tempObj.getString("address"));
                else
                    currentPlace.setAddress("");
                if (tempObj.has("place_name"))
                    currentPlace.setName(tempObj.getString("place_name"));
                else
                    currentPlace.setName("");

                Navigator.response.insertNearPlace(currentPlace);
            }
            Navigator.response.error = false;
        } else if (Navigator.response.responseType.equalsIgnoreCase("searchNearest")) {
            if (Navigator.response.pageNumber < 2) {
                Navigator.myPlaces.clear();
                Navigator.lastItemCount = 0;
            }
            if (JSONResp.has("locations")) {
                Navigator.response.error = false;
                return Navigator.response;
            }
        } else if (Navigator.response.responseType.equalsIgnoreCase("FetchFavorites")) {

            // Pages below 2 reset the server favorites list, item count and id list; later pages
            // append to them.
            if (Navigator.response.pageNumber < 2) {
                Navigator.serverFavourties.clear();
                Navigator.lastItemCount = 0;
                Navigator.ServerPlaceIds = "";
            }

            if (JSONResp.has("locations")) {

                JSONResp = JSONResp.getJSONObject("locations");

                items = JSONResp.names();
                // The "locations" object must use keys "0" to "n-1"; any gap makes getJSONObject
                // throw.
                for (int i = 0; i < items.length(); i++) {
                    tempObj = JSONResp.getJSONObject(Integer.toString(i));

                    currentPlace = new NearPlaces();
                    currentPlace.setID(Long.toString(tempObj.getLong("id")));
                    // Builds a comma-separated id list across the page, e.g. ids 4, 9 and 12 give
                    // "4,9,12"; a later page continues the same string with another comma.
                    if (!Navigator.ServerPlaceIds.equals("")) {
                        Navigator.ServerPlaceIds += ",";
                    }
                    Navigator.ServerPlaceIds += Long.toString(tempObj.getLong("id"));
                    currentPlace.setIsFavorite(1);
                    // User and average ratings are both required and stored as text.
                    currentPlace.setUserRating(String.valueOf(tempObj.getString("user_rating")));
                    currentPlace.setAverageRating(String.valueOf(tempObj.getString("avg_rating")));
                    currentPlace.setLatLng(tempObj.getString("latlng"));


                    // A non-empty name is used as is; with an empty name, a "house" place takes
                    // its address as name, and any other type leaves the name unset. "place_type"
                    // is read only when the name is empty.
                    if (!tempObj.getString("name").equals("")) {
                        currentPlace.setName(tempObj.getString("name"));
                    } else if (tempObj.getString("place_type").equals("house")) {
                        currentPlace.setName(tempObj.getString("address"));
                    }

                    currentPlace.setAddress(tempObj.getString("address"));
                    currentPlace.setDistance(tempObj.getString("distance") + " km");
                    currentPlace.setPhone(tempObj.getString("phone"));
                    currentPlace.setCatId(tempObj.getString("category_id"));
                    currentPlace.setCatName(tempObj.getString("category_name"));
                    currentPlace.setGroupName(tempObj.getString("group_name"));
                    currentPlace.setSubCatId(tempObj.getString("sub_category_id"));
                    currentPlace.setSubCatName(tempObj.getString("sub_category_name"));
                    if (tempObj.has("type")) {
                        currentPlace.setPlaceType(tempObj.getString("type"));
                    }

                    if (tempObj.has("hasAtm")) {
                        currentPlace.setHasATM(Boolean.parseBoolean(tempObj.getString("hasAtm")));
                    }
                    if (tempObj.has("url")) {
                        currentPlace.setChalo_url(tempObj.getString("url"));
                    }


                    if (tempObj.has("logo")) {
                        // The optional logo is Base64 image data; BitmapFactory.decodeByteArray
                        // returns null when the bytes are not a decodable image, so the stored
                        // logo can be null.
                        byte[] decodedString = Base64.decode(tempObj.getString("logo"), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);


                        currentPlace.setLogo(decodedByte);
                    }
                    if (tempObj.has("logo_url")) {
                        currentPlace.setLogoUrl(tempObj.getString("logo_url"));
                    }


                    // Place and creator emails and the logo detail are copied only when present.
                    if (tempObj.has("place_email"))
                        currentPlace.setPlaceEmail(tempObj.getString("place_email"));

                    if (tempObj.has("creator_email"))
                        currentPlace.setCreatorEmail(tempObj.getString("creator_email"));

                    if (tempObj.has("logo_detail"))
                        currentPlace.setLogoDetail(tempObj.getString("logo_detail"));


                    Navigator.serverFavourties.add(currentPlace);
                }
            }
            // Runs with the collected id list even when "locations" was absent; on a first page
            // the list is then empty.
            Navigator.getLocalFavourties(Navigator.ServerPlaceIds);

            Navigator.response.error = false;

        }
        // Returns the shared Navigator.response, which holds the reply type, fault text and
        // whatever the matching branch set.
        return Navigator.response;
    }


}
