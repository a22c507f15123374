/*
 * getJsonString fetches directions as raw JSON text, and parse turns that text into Route objects.
 * The fetch blocks, so it runs off the main thread. parse walks routes, then legs, then steps. It
 * fills ValueText, Step and Leg objects and appends every step's decoded polyline to one flat
 * point list per route. decodePoly turns the service's encoded polyline strings into LatLng
 * values, and the nested classes hold the results, whose fields only parse sets.
 */
package pk.jalnonix;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the Google Directions web service for routes between two points and turns its JSON reply
 * into routes, each with its legs, their steps and the decoded path points.
 */
public class GMapV2DirectionJson {

    private static final String DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/json";

    /**
     * Blocking HTTP call, so run it off the main thread. Alternative routes are asked for too.
     * Returns null when the service cannot be reached.
     */
    public String getJsonString(LatLng start, LatLng end, String mode) {
        // Coordinates use Java's default double text, e.g. 31.5 and 74.35 give origin=31.5,74.35;
        // mode is inserted as given, with no URL encoding.
        String url = pk.jalnonix.apicalls.ServerHost.url(DIRECTIONS_URL) + "?origin=" + start.latitude + "," + start.longitude
                + "&destination=" + end.latitude + "," + end.longitude
                + "&sensor=false&units=metric&alternatives=true&mode=" + mode;
        // The key is added only when a context is available; otherwise the request goes out
        // without one.
        if (Navigator.myContext != null) {
            url += "&key=" + Navigator.myContext.getString(R.string.google_maps_key);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each give up after 20 seconds; a timeout is an IOException
            // and so yields null.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            // getInputStream throws for an HTTP error status, so such replies also return null
            // rather than an error body.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line ends, so a newline is put back after each line; JSON ignores
                // the extra whitespace.
                sb.append(line).append('\n');
            }
            reader.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // This runs after both the success and the failure return, so the connection is always
            // released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Throws when the reply is missing or its status is not OK. Each route's points start at
     * start and end at end, so the route's first and last points are the two ends the user asked
     * for.
     */
    public ArrayList<Route> parse(String json, Context context, LatLng start, LatLng end) throws Exception {
        // getJsonString returns null on a network failure, so that case gets its own message.
        if (json == null) {
            throw new Exception("No reply from the directions service");
        }
        JSONObject reply = new JSONObject(json);
        String status = reply.optString("status");
        // Any other status, such as ZERO_RESULTS, or a missing status, throws with the status in
        // the message.
        if (!status.equals("OK")) {
            throw new Exception("Directions status " + status);
        }

        ArrayList<Route> routes = new ArrayList<Route>();
        JSONArray jRoutes = reply.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            JSONObject jRoute = jRoutes.getJSONObject(i);
            Route route = new Route();
            route.summary = jRoute.optString("summary", "");
            // start goes in before any step point and end after the last, so one leg with steps A
            // and B gives start, A's points, B's points, end.
            route.points.add(start);

            JSONArray jLegs = jRoute.getJSONArray("legs");
            for (int j = 0; j < jLegs.length(); j++) {
                JSONObject jLeg = jLegs.getJSONObject(j);
                Leg leg = new Leg();
                leg.distance = parseValueText(jLeg.optJSONObject("distance"));
                leg.duration = parseValueText(jLeg.optJSONObject("duration"));

                JSONArray jSteps = jLeg.getJSONArray("steps");
                for (int k = 0; k < jSteps.length(); k++) {
                    JSONObject jStep = jSteps.getJSONObject(k);
                    Step step = new Step();
                    step.htmlInstructions = jStep.optString("html_instructions", "");
                    step.distance = parseValueText(jStep.optJSONObject("distance"));
                    step.duration = parseValueText(jStep.optJSONObject("duration"));
                    // getJSONObject makes both locations required: a step without one throws
                    // JSONException and aborts the whole parse.
                    step.startLocation = parseLatLng(jStep.getJSONObject("start_location"));
                    step.endLocation = parseLatLng(jStep.getJSONObject("end_location"));
                    JSONObject polyline = jStep.optJSONObject("polyline");
                    if (polyline != null) {
                        step.points.addAll(decodePoly(polyline.getString("points")));
                    }
                    // A step with no polyline, or one that decodes to nothing, falls back to a
                    // straight segment from its start to its end, so each step adds at least two
                    // points.
                    if (step.points.isEmpty()) {
                        step.points.add(step.startLocation);
                        step.points.add(step.endLocation);
                    }
                    route.points.addAll(step.points);
                    leg.steps.add(step);
                }
                route.legs.add(leg);
            }
            route.points.add(end);
            routes.add(route);
        }
        return routes;
    }

    /**
     * A missing distance or duration object leaves value 0 and empty text instead of failing.
     */
    private static ValueText parseValueText(JSONObject object) {
        ValueText valueText = new ValueText();
        if (object != null) {
            valueText.value = object.optLong("value", 0);
            valueText.text = object.optString("text", "");
        }
        return valueText;
    }

    private static LatLng parseLatLng(JSONObject object) throws JSONException {
        return new LatLng(object.getDouble("lat"), object.getDouble("lng"));
    }

    // Decodes Google's encoded polyline format.
    private static ArrayList<LatLng> decodePoly(String encoded) {
        ArrayList<LatLng> poly = new ArrayList<LatLng>();
        // Each character minus 63 gives 5 data bits plus the continuation bit 0x20, joined low
        // bits first. For example, "AA" gives 'A' = 65, 65 - 63 = 2, with no continuation, so each
        // half is 2, which yields 1, and the point is (0.00001, 0.00001).
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20 && index < len);
            // The lowest bit is the sign, so an odd result is negated through ~(result >> 1): 3
            // gives ~1 = -2, while 2 gives 1.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // Each pair is a delta from the previous point, so lat and lng accumulate along the
            // string.
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20 && index < len);
            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            // Coordinates are encoded times 100000, so dividing by 1E5 restores degrees to five
            // decimal places.
            poly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return poly;
    }

    /**
     * The getters hand out the live lists, so a caller that changes one changes the route itself.
     */
    public static class Route {
        private String summary = "";
        private final List<Leg> legs = new ArrayList<Leg>();
        private final ArrayList<LatLng> points = new ArrayList<LatLng>();

        public String getSummary() {
            return summary;
        }

        public List<Leg> getLegs() {
            return legs;
        }

        /**
         * The whole path, step by step.
         */
        public ArrayList<LatLng> getPoints() {
            return points;
        }
    }

    /**
     * distance and duration start as empty ValueText objects, so their getters do not return null.
     */
    public static class Leg {
        private ValueText distance = new ValueText();
        private ValueText duration = new ValueText();
        private final ArrayList<Step> steps = new ArrayList<Step>();

        public ArrayList<Step> getSteps() {
            return steps;
        }

        public ValueText getDistance() {
            return distance;
        }

        public ValueText getDuration() {
            return duration;
        }
    }

    public static class Step {
        private String htmlInstructions = "";
        private ValueText distance = new ValueText();
        private ValueText duration = new ValueText();
        private LatLng startLocation;
        /**
         * Both locations are set by parse for every step it builds.
         */
        private LatLng endLocation;
        private final ArrayList<LatLng> points = new ArrayList<LatLng>();

        public String getHtmlInstructions() {
            return htmlInstructions;
        }

        public ValueText getDistance() {
            return distance;
        }

        public ValueText getDuration() {
            return duration;
        }

        public LatLng getStartLocation() {
            return startLocation;
        }

        public LatLng getEndLocation() {
            return endLocation;
        }

        public ArrayList<LatLng> getPoints() {
            return points;
        }
    }

    /**
     * A distance (metres) or duration (seconds) with the service's display text, e.g. 1200 and
     * "1.2 km".
     */
    public static class ValueText {
        /**
         * Stays 0 when the service omits the value.
         */
        private long value;
        private String text = "";

        public long getValue() {
            return value;
        }

        public String getText() {
            return text;
        }
    }
}
