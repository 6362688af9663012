package com.taldalix.slsmart.Client.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.taldalix.slsmart.Common.activity.OrderEnquiryAddActivity;
import com.taldalix.slsmart.Common.activity.OrderadvancedsearchActivity;
import com.taldalix.slsmart.Common.activity.ReportActivity;
import com.taldalix.slsmart.Common.activity.TodoDetActivity;
import com.taldalix.slsmart.History.Activity.NewHistoryActivity;
import com.taldalix.slsmart.R;
import com.taldalix.slsmart.Services.activity.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ClientViewActivityTest {

    static {
        // This runs once when the class loads, before any screen is built.
        StubServer.url();
    }

    @Test
    public void showsTheClientsTotalsAndOpensEachCardsScreen() throws InterruptedException {
        // client 102: order 203 (41,950 less 2% = 41,111) and order 208 (13,000); paid 15,000 + 13,000
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ClientViewActivity.class)
                .putExtra("client_id", "102").putExtra("client_name", "Green Leaf Traders").putExtra("function", "as_clientview");
        ClientViewActivity screen = Robolectric.buildActivity(ClientViewActivity.class, start).setup().get();
        TextView balance = screen.findViewById(R.id.tvbalanceamount);
        // Polls for up to 10 s, draining the main looper every 20 ms, until the balance has been
        // filled in.
        for (long end = System.currentTimeMillis() + 10_000; balance.length() == 0 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Green Leaf Traders", text(screen, R.id.id_client_name_txt));
        assertEquals("2", text(screen, R.id.tvtotalenquiries));
        assertEquals("2", text(screen, R.id.tvclosedenquiries));
        // Order 203 comes to 41,111 and order 208 to 13,000, so the total is 54,111.
        assertEquals("54,111", text(screen, R.id.tvtotalamount));
        // The payments 15,000 + 13,000 make 28,000.
        assertEquals("28,000", text(screen, R.id.tvpaidamount));
        // The balance is 54,111 − 28,000 = 26,111.
        assertEquals("26,111", text(screen, R.id.tvbalanceamount));

        int[] cards = {R.id.addenquirycardid, R.id.orderlistcardid, R.id.enquiriescardid, R.id.addclientcardid,
                R.id.clientscardid, R.id.todocardid, R.id.attendancecardid, R.id.documentcardid, R.id.addordercardid};
        // These match cards index for index. Two cards open the advanced search, and two open the
        // enquiry add screen.
        Class<?>[] opens = {OrderEnquiryAddActivity.class, OrderadvancedsearchActivity.class, OrderadvancedsearchActivity.class,
                ClientEditActivity.class, NewHistoryActivity.class, TodoDetActivity.class, ReportActivity.class,
                ServiceActivity.class, OrderEnquiryAddActivity.class};
        for (int i = 0; i < cards.length; i++) {
            screen.findViewById(cards[i]).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
            // The screens take the client under either extra name. When a started screen has
            // neither, the id check is skipped.
            String id = next.hasExtra("client_id") ? "client_id" : next.hasExtra("clientid_checkin") ? "clientid_checkin" : null;
            if (id != null) assertEquals("102", next.getStringExtra(id));
        }
        // Checked only after all nine taps, since a card that finishes the screen must not stop
        // the later taps.
        assertTrue(screen.isFinishing());
    }

    private static String text(ClientViewActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
