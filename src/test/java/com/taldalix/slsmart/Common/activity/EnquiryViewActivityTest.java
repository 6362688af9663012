package com.taldalix.slsmart.Common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EnquiryViewActivityTest {

    static {
        // Runs once when the class loads, before any activity is built, so its requests reach the
        // server replacement.
        StubServer.url();
    }

    @Test
    public void showsTheEnquiryAndItsProducts() throws InterruptedException {
        EnquiryViewActivity screen = open("203");
        assertEquals("Green Leaf Traders", text(screen, R.id.client_name_txt_content));
        // Priority shows as one letter padded by a space on each side, here with the hot
        // background.
        assertEquals(" H ", text(screen, R.id.priority_txt));
        assertEquals(R.drawable.hot_bg, shadowOf(screen.findViewById(R.id.priority_txt).getBackground()).getCreatedFromResId());
        assertEquals("41111", text(screen, R.id.grand_total_amount));
        assertEquals("(2 items) :", text(screen, R.id.items_count));
        // Dates are relative to today, so the expected values are computed the same way.
        assertEquals(LocalDate.now().plusDays(4).toString(), text(screen, R.id.exp_closure_txt_content));

        RecyclerView products = screen.findViewById(R.id.recyclerViewProducts);
        // Measuring and laying out in a 1000-pixel box makes the RecyclerView create its rows;
        // without it there are no children.
        products.measure(0, 0);
        products.layout(0, 0, 1000, 1000);
        assertEquals(2, products.getChildCount());
        assertEquals("Binding wire roll", ((TextView) products.getChildAt(1).findViewById(R.id.id_product_name_txt)).getText().toString());
    }

    @Test
    public void aFollowUpShowsAsDayMonthYearAndZeroDatesShowBlank() throws InterruptedException {
        EnquiryViewActivity screen = open("202");
        // A follow-up date shows as day-month-year with dashes; its time shows as received.
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(screen, R.id.date_txt_content));
        assertEquals("11:00:00", text(screen, R.id.time_txt_content));

        screen = open("201");
        assertEquals(" W ", text(screen, R.id.priority_txt));
        assertEquals("", text(screen, R.id.date_txt_content));
        assertEquals("", text(screen, R.id.exp_closure_txt_content));
    }

    private static EnquiryViewActivity open(String enquiryId) throws InterruptedException {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EnquiryViewActivity.class).putExtra("enquiry_id", enquiryId);
        EnquiryViewActivity screen = Robolectric.buildActivity(EnquiryViewActivity.class, start).setup().get();
        // Waits up to 10 s for the client name; it does not fail on timeout itself, the asserts
        // that follow do.
        for (long end = System.currentTimeMillis() + 10_000; text(screen, R.id.client_name_txt_content).isEmpty()
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private static String text(EnquiryViewActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
