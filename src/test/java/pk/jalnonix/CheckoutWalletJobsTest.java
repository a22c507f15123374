/*
 * Pays invoice 0 with each wallet and bank account against the stub backend, every test following
 * one shape. It opens the invoice, chooses a method by its key, fills in the screen that opens and
 * waits for that screen to finish. It then hands the result back with returnTo and checks the
 * ticket and the stored account balance. Each payment is for the full Rs. 1800. The two
 * one-time-code flows take the code from the stub and deliver it as an incoming SMS.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static pk.jalnonix.CheckoutFlow.open;
import static pk.jalnonix.CheckoutFlow.openInvoice;
import static pk.jalnonix.CheckoutFlow.pay;
import static pk.jalnonix.CheckoutFlow.receiveSms;
import static pk.jalnonix.CheckoutFlow.returnTo;
import static pk.jalnonix.CheckoutFlow.stored;
import static pk.jalnonix.CheckoutFlow.ticketShown;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.models.getMyTickets.MyTicketsData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pk.jalnonix.activities.SimSimDownloadActivity;
import stubs.server.StubServer;

/** An Easypaisa account, a JazzCash wallet, a SIM SIM wallet and an HBL account pay an order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutWalletJobsTest {
    @Before
    public void setUp() throws Exception {
        CheckoutFlow.setUp();
    }

    @After
    public void tearDown() {
        CheckoutFlow.tearDown();
    }

    @Test
    public void anEasypaisaAccountPaysTheOrder() {
        InvoiceActivity invoice = openInvoice(0);
        pay(invoice, "EPWallet");
        Intent epIntent = AppHost.nextStarted(invoice);
        QuickPayEasypayActivity ep = open(QuickPayEasypayActivity.class, epIntent);
        ((EditText) ep.findViewById(R.id.mobile_no)).setText("03001234567");
        ep.findViewById(R.id.proceed).performClick();
        // The wallet screen finishes itself after the backend answers, and only then does returnTo
        // deliver its result to the invoice.
        AppHost.idleUntil(ep::isFinishing);
        returnTo(invoice, epIntent, ep);

        assertEquals("1800", ticketShown(invoice).getTotal_paid());
        assertEquals("18200", stored("mobileAccounts", "balance", "provider", "easypaisa", "number", "03001234567"));
    }

    @Test
    public void aJazzCashWalletPaysTheOrder() {
        InvoiceActivity invoice = openInvoice(0);
        pay(invoice, "MobiWallet");
        Intent jazzIntent = AppHost.nextStarted(invoice);
        QuickPayMobiWalletActivity jazz = open(QuickPayMobiWalletActivity.class, jazzIntent);
        ((EditText) jazz.findViewById(R.id.mobile_no)).setText("03001234567");
        jazz.findViewById(R.id.proceed).performClick();
        AppHost.idleUntil(jazz::isFinishing);
        returnTo(invoice, jazzIntent, jazz);

        assertEquals("1800", ticketShown(invoice).getTotal_paid());
        assertEquals("3200", stored("mobileAccounts", "balance", "provider", "mobicash", "number", "03001234567"));
    }

    @Test
    public void aSimSimWalletIsLinkedByOtpAndPaysTheOrder() {
        InvoiceActivity invoice = openInvoice(0);
        pay(invoice, "finpayWallet");
        Intent linkIntent = AppHost.nextStarted(invoice);
        QuickPayFinpayActivity link = open(QuickPayFinpayActivity.class, linkIntent);
        ((EditText) link.findViewById(R.id.mobile_no)).setText("03001234567");
        link.findViewById(R.id.proceed).performClick();
        // The screen swaps its number entry for the OTP entry once the backend has sent the SMS.
        View numberLayout = link.findViewById(R.id.enterDetailLayout);
        // The SMS is delivered only after the number entry has gone, so the screen is already
        // showing the code entry when it arrives.
        AppHost.idleUntil(() -> numberLayout.getVisibility() == View.GONE);
        // The code is the last one the stub sent to that number, wrapped in the text of a
        // plausible message.
        receiveSms("Your SIM SIM OTP: " + StubServer.state().lastSmsCode("03001234567") + "\nDo not share it.");
        AppHost.idleUntil(link::isFinishing);
        returnTo(invoice, linkIntent, link);

        // The linked wallet pays at once, the amount signed with the device's key.
        Intent ticketIntent = AppHost.nextStarted(invoice);
        // Reads the ticket straight from the intent's movie_data extra instead of through
        // ticketShown, because the ticket screen is opened below to see where it leads.
        MyTicketsData ticket = ticketIntent.getParcelableExtra("movie_data");
        assertEquals("1800", ticket.getTotal_paid());
        assertEquals("6200", stored("mobileAccounts", "balance", "provider", "simsim", "number", "03001234567"));
        // Without the SIM SIM app on the device, the e-ticket points to it.
        MovieDetailsTicketActivity shown = open(MovieDetailsTicketActivity.class, ticketIntent);
        assertEquals(SimSimDownloadActivity.class.getName(), AppHost.nextStarted(shown).getComponent().getClassName());
    }

    @Test
    public void anHblAccountPaysWithTheOtpFromItsSms() {
        InvoiceActivity invoice = openInvoice(0);
        pay(invoice, "hblOpenApi");
        Intent hblIntent = AppHost.nextStarted(invoice);
        QuickPayHBLActivity hbl = open(QuickPayHBLActivity.class, hblIntent);
        ((EditText) hbl.findViewById(R.id.cnic)).setText("3520212345671");
        ((EditText) hbl.findViewById(R.id.account_number)).setText("24567890123456");
        hbl.findViewById(R.id.proceed).performClick();
        View otpLayout = hbl.findViewById(R.id.personInfoLayout);
        // Waits for the person info layout to become visible before delivering the code.
        AppHost.idleUntil(() -> otpLayout.getVisibility() == View.VISIBLE);
        // The code is looked up by the phone number 03001234567, not by the identity card or
        // account number typed above.
        receiveSms("Your HBL OTP: " + StubServer.state().lastSmsCode("03001234567") + "\nIt is valid for 5 minutes.");
        AppHost.idleUntil(hbl::isFinishing);
        returnTo(invoice, hblIntent, hbl);

        assertEquals("1800", ticketShown(invoice).getTotal_paid());
        // The bank account is matched by the account number that was entered on the screen.
        assertEquals("48200", stored("bankAccounts", "balance", "accountNumber", "24567890123456"));
    }
}
