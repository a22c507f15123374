package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.models.getMyTickets.MyTicketsData;
import com.rentavan.SmsReceiver;
import com.zalnevan.MoviesFragment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import pk.jalnonix.MovieDetailNewSection.DashboardChildFragment;
import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.model.HoldSeats.PaymentOption;
import stubs.server.StubServer;

/** Steps of the checkout tests: from the app's start to the invoice, the payment screens and the gateway pages. */
final class CheckoutFlow {

    private CheckoutFlow() {
    }

    static void setUp() throws Exception {
        AppHost.startBackend();
        // The payment screens register SmsReceiver while they are open; the manifest's copy of it
        // would hand every SMS to their listener a second time (reported to the lead).
        for (ShadowApplication.Wrapper r : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (r.broadcastReceiver instanceof SmsReceiver) {
                RuntimeEnvironment.getApplication().unregisterReceiver(r.broadcastReceiver);
            }
        }
        // Spinners report a selection when they are laid out, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    static void tearDown() {
        AppHost.stopBackend();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * From the app's start to the invoice of two seats of the first show at the cinema of the
     * given block of "The Silver Horizon" (the path MovieJobsTest drives), signed in as user 1001.
     */
    static InvoiceActivity openInvoice(int cinema) {
        signIn();
        MovieDetailUpdatedActivity detail = openDetail("The Silver Horizon");
        ViewGroup blocks = fragment(detail, DashboardChildFragment.class).getView().findViewById(R.id.movieTimingLayout);
        AppHost.idleUntil(() -> blocks.getChildCount() > cinema);
        layOut(blocks);
        GridView times = (GridView) blocks.getChildAt(cinema).findViewById(R.id.day_timing);
        times.performItemClick(times.getChildAt(0), 0, 0);
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((RadioGroup) quantity.findViewById(R.id.radiogroup)).check(1);
        quantity.findViewById(R.id.proceed).performClick();

        OrderActivity order = open(OrderActivity.class, AppHost.nextStarted(detail));
        layOut((ViewGroup) order.getWindow().getDecorView());
        layOut((ViewGroup) order.getWindow().getDecorView());
        Intent seatsIntent = AppHost.nextStarted(order);
        // Laying the order screen out may report its quantity more than once: one seat map is followed.
        drainStarts();
        SeatingVista seating = open(SeatingVista.class, seatsIntent);
        List<ToggleButton> free = new ArrayList<>();
        AppHost.idleUntil(() -> {
            layOut((ViewGroup) seating.getWindow().getDecorView());
            free.clear();
            collectSeats(seating.getWindow().getDecorView(), free);
            return !free.isEmpty();
        });
        free.get(0).setChecked(true);
        free.get(1).setChecked(true);
        seating.findViewById(R.id.source).performClick();
        returnTo(order, seatsIntent, seating);
        order.findViewById(R.id.order_buy).performClick();
        Intent invoice = AppHost.nextStarted(order);
        while (!invoice.getComponent().getClassName().equals(InvoiceActivity.class.getName())) {
            invoice = AppHost.nextStarted(order);
        }
        drainStarts();
        return open(InvoiceActivity.class, invoice);
    }

    /** Picks the payment method in the invoice's grid (or in the list of the option holding it) and taps Pay. */
    static void pay(InvoiceActivity invoice, String methodId) {
        GridView grid = invoice.findViewById(R.id.paymentGrid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            PaymentOption option = (PaymentOption) grid.getAdapter().getItem(i);
            if (methodId.equals(option.getPaymentMethodId())) {
                grid.performItemClick(null, i, i);
            }
            for (int j = 0; option.getSubType() != null && j < option.getSubType().size(); j++) {
                if (methodId.equals(option.getSubType().get(j).getPaymentMethodId())) {
                    grid.performItemClick(null, i, i);
                    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, j, j);
                }
            }
        }
        invoice.findViewById(R.id.payButton).performClick();
    }

    /** The e-ticket the invoice opens once the order is paid. */
    static MyTicketsData ticketShown(Activity invoice) {
        Intent next = AppHost.nextStarted(invoice);
        assertEquals(MovieDetailsTicketActivity.class.getName(), next.getComponent().getClassName());
        return next.getParcelableExtra("movie_data");
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void returnTo(Activity caller, Intent started, Activity done) {
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** The SMS Retriever's broadcast of a message for the app, as the device sends it. */
    static void receiveSms(String text) {
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text);
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A field of the first entry of the backend's collection whose fields have the given values (name, value ...). */
    static String stored(String collection, String field, String... match) {
        for (JsonElement e : new JsonParser().parse(StubServer.state().get(collection)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            boolean all = true;
            for (int i = 0; i < match.length; i += 2) {
                all &= o.has(match[i]) && o.get(match[i]).getAsString().equals(match[i + 1]);
            }
            if (all) {
                return o.get(field).getAsString();
            }
        }
        return null;
    }

    // ---- gateway pages: what the web view would load and post ----------------------------------

    /** Posts the form the web view's script builds (its "to" URL and "p" fields); returns the page. */
    static String submitLoadedForm(WebView web) throws IOException {
        String script = shadowOf(web).getLastLoadedUrl();
        Matcher m = Pattern.compile("var to = (\"[^\"]*\");\\s*var p = (\\{.*?\\});").matcher(script);
        assertTrue(script, m.find());
        Gson gson = new Gson();
        Map<String, String> fields = gson.fromJson(m.group(2), new TypeToken<Map<String, String>>() { }.getType());
        return post(gson.fromJson(m.group(1), String.class), fields);
    }

    /** Fills the gateway page's card form with the card and submits it; returns the result page. */
    static String payOnCardPage(String page, String card) throws IOException {
        Matcher action = Pattern.compile("action='([^']*)'").matcher(page);
        assertTrue(page, action.find());
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher hidden = Pattern.compile("type='hidden' name='([^']*)' value='([^']*)'").matcher(page);
        while (hidden.find()) {
            fields.put(hidden.group(1), hidden.group(2));
        }
        fields.put("cardNumber", card);
        fields.put("expiry", "12/39");
        fields.put("cvv", "123");
        return post(StubServer.baseUrl() + action.group(1), fields);
    }

    /** Runs the result page's MyHandler.setResult(...) call on the bridge the web view registered. */
    static void runBridge(WebView web, String page) throws Exception {
        String call = "MyHandler.setResult(";
        assertTrue(page, page.contains(call));
        String args = page.substring(page.indexOf(call) + call.length(), page.indexOf(");</script>"));
        JsonArray a = new JsonParser().parse("[" + args + "]").getAsJsonArray();
        Object bridge = shadowOf(web).getJavascriptInterface("MyHandler");
        bridge.getClass().getMethod("setResult", long.class, String.class, String.class, String.class)
                .invoke(bridge, a.get(0).getAsLong(), a.get(1).getAsString(), a.get(2).getAsString(), a.get(3).getAsString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String post(String url, Map<String, String> fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(f.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(f.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    // ---- screens -----------------------------------------------------------------------------

    static void signIn() {
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", "1001")
                .putString("name", "Asad Karim").putString("email", "asad@example.com")
                .putString("verified_phoneno", "03001234567").commit();
    }

    private static MovieDetailUpdatedActivity openDetail(String name) {
        MainActivityMaterial home = AppHost.startHome();
        GridView grid = fragment(home, MoviesFragment.class).getView().findViewById(R.id.movie_imageGridView);
        int i = 0;
        while (!Navigator.todayMovies.get(i).getName().equals(name)) {
            i++;
        }
        grid.performItemClick(null, i, i);
        return open(MovieDetailUpdatedActivity.class, AppHost.nextStarted(home));
    }

    private static void drainStarts() {
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void collectSeats(View v, List<ToggleButton> out) {
        if (v instanceof ToggleButton && v.isEnabled()) {
            out.add((ToggleButton) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectSeats(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static Fragment fragment(FragmentActivity host, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static void layOut(ViewGroup v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of one view of every row of the list, top first. */
    static List<String> rows(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }
}
