/*
 * Exercises the promotions list, news with comments and referrals under Robolectric. Each is
 * reached by clicking a side-menu item on the home screen and building the started activity by
 * hand. AppHost starts the stub backend before each test and stops it after, and the tests read
 * and overwrite its stored JSON through StubServer.state(). Signed-in homes, layout and the
 * server-side user lookup come from WalletJobsTest. The helpers at the end find pages, rows and
 * input boxes in views that exist only after asynchronous loads or layout.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pk.jalnonix.WalletJobsTest.homeOfAsad;
import static pk.jalnonix.WalletJobsTest.homeOfSara;
import static pk.jalnonix.WalletJobsTest.layOut;
import static pk.jalnonix.WalletJobsTest.serverUser;
import static pk.jalnonix.WalletJobsTest.text;
import static pk.jalnonix.WalletJobsTest.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.models.getNewsListing.News;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.activities.news.NewsActivity;
import pk.jalnonix.activities.news.NewsDetail;
import stubs.server.StubServer;

/**
 * Promotions (their pages served by the stub backend), news with comments, and referring
 * a friend, each reached from the home screen's side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    @After
    public void tearDown() {
        AppHost.stopBackend();
    }

    @Test
    public void promotionsListTheOffersAndOpenOneOnItsPage() throws Exception {
        GetOffersActivity offers = openOffers(AppHost.startHome());
        // Once the list has loaded, the progress dialog must be gone and the screen still open.
        assertFalse(Navigator.customProgressDialog.isShowing());
        assertFalse(offers.isFinishing());
        ListView list = offers.findViewById(R.id.myTicketsListView);
        assertEquals(Arrays.asList("Buy one, get one free", "10% off bus tickets", "Free popcorn"), rows(list, R.id.offerTitle));
        assertEquals("Daewoo Express, booked in the app", rows(list, R.id.offerDesc).get(1));

        // Clicks the second offer's inflated row, and the detail screen is built from the intent
        // that click started.
        list.getAdapter().getView(1, null, list).findViewById(R.id.main_container).performClick();
        OfferDetails detail = Robolectric.buildActivity(OfferDetails.class, AppHost.nextStarted(offers)).setup().get();
        assertEquals("10% off bus tickets", detail.getTitle().toString());
        // Robolectric's WebView only records the URL, so the page is fetched from the stub server
        // with get to check its text.
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StubServer.baseUrl()));
        assertTrue(get(url).contains("Get 10% off Daewoo Express tickets booked in the app"));
    }

    @Test
    public void promotionsSayThereAreNoneWhenTheServerHasNone() {
        // An empty array of offers leads to the error screen with the no-promotions heading and a
        // hidden list.
        StubServer.state().put("offers", "[]");
        GetOffersActivity offers = openOffers(AppHost.startHome());
        assertEquals(View.VISIBLE, offers.findViewById(R.id.error_screen).getVisibility());
        assertEquals(offers.getString(R.string.no_promotions_found), text(offers, R.id.heading));
        assertEquals(View.GONE, offers.findViewById(R.id.myTicketsListView).getVisibility());
    }

    @Test
    public void aPostedCommentIsKeptAndItsCountReachesTheNewsCard() throws Exception {
        // homeOfAsad is signed in as the user whose id, 1001, is stored with the new comment
        // below.
        NewsActivity news = openNews(homeOfAsad());
        View card = card(news, "Monsoon Letters breaks opening records");
        assertEquals("Movies", ((TextView) card.findViewById(R.id.newsCategory)).getText().toString());
        assertEquals("2", ((TextView) card.findViewById(R.id.commentCount)).getText().toString());

        card.performClick();
        // The detail is started for a result, which is handed back later so the card can show the
        // new count.
        ShadowActivity.IntentForResult started = shadowOf(news).getNextStartedActivityForResult();
        NewsDetail detail = Robolectric.buildActivity(NewsDetail.class, started.intent).setup().get();
        RecyclerView comments = detail.findViewById(R.id.commentsList);
        AppHost.idleUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Asad Karim", "Bilal Ahmed"), commentRows(comments, R.id.name));

        // Typed in Urdu ("Loved the songs"): the server keeps it letter for letter.
        commentBox(detail.getWindow().getDecorView()).setText("گانے بہت اچھے لگے");
        detail.findViewById(R.id.send).performClick();
        // The list grows from 2 to 3 rows and the new comment comes first, while the server
        // appends it at index 2 of the first item's comments.
        AppHost.idleUntil(() -> comments.getAdapter().getItemCount() == 3);
        assertFalse(Navigator.customProgressDialog.isShowing());
        assertEquals("Your comment has been posted.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("گانے بہت اچھے لگے", "Watching it again this weekend.", "Well deserved!"),
                commentRows(comments, R.id.comment));
        assertEquals("3", text(detail, R.id.commentCount));
        JSONArray stored = new JSONArray(StubServer.state().get("news")).getJSONObject(0).getJSONArray("comments");
        assertEquals("گانے بہت اچھے لگے", stored.getJSONObject(2).getString("comment"));
        assertEquals("1001", stored.getJSONObject(2).getString("userId"));

        // Back sets the detail's result, and receiveResult passes it to the news screen. layOut
        // then runs so the pager's pages exist when card searches them.
        detail.onBackPressed();
        shadowOf(news).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        layOut((ViewGroup) news.getWindow().getDecorView());
        assertEquals("3", ((TextView) card(news, "Monsoon Letters breaks opening records")
                .findViewById(R.id.commentCount)).getText().toString());
    }

    @Test
    public void aGuestCannotComment() throws Exception {
        // startHome without signing in gives a guest, so Send shows the log-in message and the
        // second item's comments stay empty on the server.
        NewsActivity news = openNews(AppHost.startHome());
        card(news, "Lahore Music Night line-up announced").performClick();
        NewsDetail detail = Robolectric.buildActivity(NewsDetail.class,
                shadowOf(news).getNextStartedActivityForResult().intent).setup().get();
        type(detail, R.id.comment, "First!");
        detail.findViewById(R.id.send).performClick();
        assertEquals(detail.getString(R.string.login_first_news), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new JSONArray(StubServer.state().get("news")).getJSONObject(1).getJSONArray("comments").length());
    }

    @Test
    public void aNewsPushOpensTheItemByItsIdWithItsComments() {
        // A push of type newsDetail carries the item's id in movie_id. Reopening the home with it
        // starts the detail screen for item 43.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivityMaterial.class)
                .putExtra("type", "newsDetail").putExtra("movie_id", "43");
        AppHost.startHome();
        MainActivityMaterial home = AppHost.openHome(push);
        Intent open = AppHost.nextStarted(home);
        assertEquals(NewsDetail.class.getName(), open.getComponent().getClassName());
        NewsDetail detail = Robolectric.buildActivity(NewsDetail.class, open).setup().get();
        // Waits for the title to fill in, because the item arrives after the screen has opened.
        AppHost.idleUntil(() -> text(detail, R.id.newsTitle).equals("New recliner hall at Super Cinema"));
        assertFalse(Navigator.customProgressDialog.isShowing());
        assertEquals("1", text(detail, R.id.commentCount));
        RecyclerView comments = detail.findViewById(R.id.commentsList);
        assertEquals(Arrays.asList("Finally!"), commentRows(comments, R.id.comment));
    }

    @Test
    public void aFriendsReferralCodeCreditsTheNewUserOnce() throws Exception {
        Intent install = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=asad_invite&utm_medium=sms");
        // The install-referrer broadcast is sent before the refer screen opens, and its campaign
        // is later checked on the server user's installSource.
        RuntimeEnvironment.getApplication().sendBroadcast(install);
        ReferYourFriendActivity refer = openRefer(homeOfSara());
        assertEquals("SARA1002", text(refer, R.id.inviteCode));
        refer.findViewById(R.id.shareButtonLayout).performClick();
        Intent share = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Invite your friends and earn Rs. 100 on their first booking. \nhttps://www.tickets.example/refer",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // A friend's code credits Rs. 50: the server stores the code and a balance of 50, and the
        // local balance preference shows the same 50.
        enterReferralCode(refer, "ASAD1001");
        assertEquals("Rs. 50 has been added to your wallet.", ShadowToast.getTextOfLatestToast());
        JSONObject sara = serverUser("1002");
        assertEquals("ASAD1001", sara.getString("referredBy"));
        assertEquals("50", sara.getString("walletBalance"));
        assertEquals("asad_invite", sara.getJSONObject("installSource").getString("utm_campaign"));
        assertEquals("50", Navigator.userInfoPrefs.getString("balance", ""));

        // Reopening the refer screen from a fresh home hides the referred-by-friend entry, so the
        // credit can be claimed only once.
        ReferYourFriendActivity again = openRefer(AppHost.openHome(null));
        assertEquals(View.GONE, again.findViewById(R.id.byFriend).getVisibility());
    }

    @Test
    public void aUsersOwnReferralCodeIsRefused() throws Exception {
        // Entering one's own code is refused. The server user gains no referredBy field and keeps
        // the balance of 6252.
        enterReferralCode(openRefer(homeOfAsad()), "ASAD1001");
        assertEquals("You can not use your own referral code.", ShadowToast.getTextOfLatestToast());
        assertFalse(serverUser("1001").has("referredBy"));
        assertEquals("6252", serverUser("1001").getString("walletBalance"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static GetOffersActivity openOffers(MainActivityMaterial home) {
        home.findViewById(R.id.menuOffers).performClick();
        GetOffersActivity offers = Robolectric.buildActivity(GetOffersActivity.class, AppHost.nextStarted(home)).setup().get();
        ListView list = offers.findViewById(R.id.myTicketsListView);
        // Either an adapter is set, or the list is hidden when there are no offers, so both
        // outcomes end the wait.
        AppHost.idleUntil(() -> list.getAdapter() != null || list.getVisibility() == View.GONE);
        return offers;
    }

    private static NewsActivity openNews(MainActivityMaterial home) {
        home.findViewById(R.id.menuNews).performClick();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, AppHost.nextStarted(home)).setup().get();
        ViewPager pager = news.findViewById(R.id.newsPager);
        // Lays out the window after the adapter appears, so the pager has attached the pages that
        // card searches.
        AppHost.idleUntil(() -> pager.getAdapter() != null);
        layOut((ViewGroup) news.getWindow().getDecorView());
        return news;
    }

    /** The page of the pager showing the news item with this title. */
    private static View card(NewsActivity news, String title) {
        ViewPager pager = news.findViewById(R.id.newsPager);
        // Only attached pager children are searched, so the wanted page must already be laid out.
        // A title with no page fails the test with an AssertionError.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.newsTitle)).getText().toString().equals(title)) {
                return page;
            }
        }
        throw new AssertionError("no card " + title);
    }

    private static List<String> commentRows(RecyclerView list, int id) {
        // An unchecked cast lets holders of any type be created and bound through one adapter
        // reference.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a fresh holder for each position instead of reading attached rows,
            // so every item is read whether or not it is on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The box a comment is written in (each comment row shows its text under the same id). */
    private static EditText commentBox(View v) {
        // Searches depth-first: a match here returns at once, otherwise each child subtree is
        // searched in order and the first match wins. Returns null when there is none.
        if (v instanceof EditText && v.getId() == R.id.comment) {
            return (EditText) v;
        }
        // The instanceof test in the loop condition makes leaf views skip the loop entirely.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText box = commentBox(((ViewGroup) v).getChildAt(i));
            if (box != null) {
                return box;
            }
        }
        return null;
    }

    private static ReferYourFriendActivity openRefer(MainActivityMaterial home) {
        home.findViewById(R.id.menuRefer).performClick();
        return Robolectric.buildActivity(ReferYourFriendActivity.class, AppHost.nextStarted(home)).setup().get();
    }

    /** "Referred by a friend", the code, Submit; waits for the reply. */
    private static void enterReferralCode(ReferYourFriendActivity refer, String code) {
        refer.findViewById(R.id.byFriend).performClick();
        // The referral dialog is the latest one shown, and its dismissal marks that the server has
        // replied.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.couponValue)).setText(code);
        dialog.findViewById(R.id.customDialog_okBtn).performClick();
        AppHost.idleUntil(() -> !dialog.isShowing());
    }

    static List<String> rows(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // Each row is inflated with a null convert view, so every position gets its own view and
        // rows off screen are read too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** What the WebView fetches for the page. */
    static String get(String url) throws Exception {
        // Reads the response in 4096-byte chunks until read returns no more bytes, then decodes
        // them as UTF-8. Try-with-resources closes the stream, even on failure.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
