package com.taldalix.slsmart.History.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Utility.Utils;
import com.taldalix.slsmart.History.Model.NewHistoryMainResponse;
import com.taldalix.slsmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ClientActivityFromHistoryTest {

    static {
        // Runs when the class loads, so StubServer is set up before the screen asks for the
        // client.
        StubServer.url();
    }

    @Test
    public void showsTheClientItsEnquiryAndOrderSummaryAndLogo() throws InterruptedException {
        NewHistoryMainResponse history = new NewHistoryMainResponse();
        history.content = new NewHistoryMainResponse.Content();
        // There are two contacts and only the first is named. The history is handed over through
        // the Utils singleton before the screen starts.
        history.content.mul = Arrays.asList(new NewHistoryMainResponse.contact(), new NewHistoryMainResponse.contact());
        history.content.mul.get(0).contact_name = "Suresh";
        Utils.getInstance().setHistoryResponses(Collections.singletonList(history));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ClientActivityFromHistory.class)
                .putExtra("activity", "NewHistoryActivity").putExtra("clientId", "101").putExtra("enquiryId", "202");
        ClientActivityFromHistory screen = Robolectric.buildActivity(ClientActivityFromHistory.class, start).setup().get();
        ImageView logo = screen.findViewById(R.id.clientImageView);
        // The logo arrives last. Waiting for it as a BitmapDrawable means the text fields are
        // filled by the time they are checked.
        for (long end = System.currentTimeMillis() + 10_000; !(logo.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Lakshmi Hardware", text(screen, R.id.clientNameTextView));
        assertEquals("Asha Menon", text(screen, R.id.clientCreatedUserNameTv));
        assertEquals("26000", text(screen, R.id.enquiryAmountValueTv));
        assertEquals("36100", text(screen, R.id.orderAmountValueTv));
        assertEquals("30000", text(screen, R.id.paidValueTv));
        // balance = order amount - paid: 36,100 - 30,000
        assertEquals("6100.0", text(screen, R.id.balanceValueTv));
        assertTrue(logo.getDrawable() instanceof BitmapDrawable);

        RecyclerView contacts = screen.findViewById(R.id.multipleContactRecyclerView);
        contacts.measure(0, 0);
        // Rows exist only after measure and layout; two rows, one for each contact.
        contacts.layout(0, 0, 1000, 1000);
        assertEquals(2, contacts.getChildCount());
        assertEquals("Suresh", ((TextView) contacts.getChildAt(0).findViewById(R.id.id_contact_name_txt)).getText().toString());
    }

    private static String text(ClientActivityFromHistory screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
