package com.taldalix.slsmart.TravelLog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Model.TravelMode;
import com.taldalix.slsmart.Common.Model.TravelType;
import com.taldalix.slsmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TravelAdaptersTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host; each rows() call
     * replaces that host's content view.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aLogRowShowsItsCheckInAndOutAndAnOpenCheckInHidesTheOutBlock() {
        TraverSummary closed = new TraverSummary();
        closed.log_type_in = "Check In";
        closed.log_date_in = "2024-05-02 14:05:00";
        closed.log_type_out = "Check Out";
        closed.log_date_out = "2024-05-02 18:30:00";
        TraverSummary open = new TraverSummary();
        open.log_type_in = "General";
        open.log_date_in = "2024-05-03 09:00:00";
        TravelSummaryAdapter adapter = new TravelSummaryAdapter(host, Arrays.asList(closed, open));
        int[] tapped = {-1};
        adapter.setItemClickListner((v, position) -> tapped[0] = position);
        RecyclerView list = rows(adapter);
        View first = list.getChildAt(0), second = list.getChildAt(1);

        // The input is "yyyy-MM-dd HH:mm:ss". The row is expected as day-month-year, then two
        // spaces, then a 12-hour time: 14:05 gives "2:05 PM" and 18:30 gives "6:30 PM".
        assertEquals("02-05-2024  2:05 PM", text(first, R.id.id_travel_date));
        assertEquals("Check In [2:05 PM] ", text(first, R.id.id_log_type_in));
        assertEquals("Check Out [6:30 PM] ", text(first, R.id.id_log_type_out));
        assertEquals("C", text(first, R.id.id_log_user_type_txt));
        assertEquals(View.VISIBLE, first.findViewById(R.id.id_item_out_layout).getVisibility());
        // The open log sets no out type or date, and its out block is expected to be hidden.
        assertEquals(View.GONE, second.findViewById(R.id.id_item_out_layout).getVisibility());

        // Both edit images report their own row's position: 1 for the second row and 0 for the
        // first.
        second.findViewById(R.id.id_distance_edit_in_img).performClick();
        assertEquals(1, tapped[0]);
        first.findViewById(R.id.id_distance_edit_out_img).performClick();
        assertEquals(0, tapped[0]);
    }

    @Test
    public void aNoonLogShowsAsPm() {
        TraverSummary noon = new TraverSummary();
        noon.log_type_in = "Check In";
        noon.log_date_in = "2024-05-02 12:30:00";
        View row = rows(new TravelSummaryAdapter(host, Arrays.asList(noon))).getChildAt(0);

        // 12:30 is expected as "0:30 PM" because the hour runs 0-11. A 1-12 hour would give "12:30
        // PM" and fail here.
        assertEquals("02-05-2024  0:30 PM", text(row, R.id.id_travel_date));
    }

    @Test
    public void modeAndTypeRowsShowTheirNamesAndReportTheTappedRow() {
        TravelMode bike = new TravelMode(), car = new TravelMode();
        bike.travel_mode = "Bike";
        car.travel_mode = "Car";
        TravelType local = new TravelType(), outstation = new TravelType();
        local.travelmode_type = "Local";
        outstation.travelmode_type = "Outstation";
        int[] tapped = {-1, -1};
        TravelModeAdapter modes = new TravelModeAdapter(host, Arrays.asList(bike, car));
        modes.setItemClickListner((v, position) -> tapped[0] = position);
        TravelTypeAdapter types = new TravelTypeAdapter(host, Arrays.asList(local, outstation));
        types.setItemClickListner((v, position) -> tapped[1] = position);

        // carRow is read before the second rows() call replaces the content view; the detached row
        // keeps its text and click listener.
        View carRow = rows(modes).getChildAt(1), outstationRow = rows(types).getChildAt(1);
        assertEquals("Car", text(carRow, R.id.id_item_list_txt));
        assertEquals("Outstation", text(outstationRow, R.id.id_item_list_txt));
        carRow.findViewById(R.id.id_item_list_txt).performClick();
        outstationRow.findViewById(R.id.id_item_list_txt).performClick();
        assertEquals(1, tapped[0]);
        assertEquals(1, tapped[1]);
    }

    private RecyclerView rows(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
