package com.taldalix.slsmart.Common.ExpectedClosure.Adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.ExpectedClosure.Model.ExpectedClosureListResp;
import com.taldalix.slsmart.Common.Model.AssignedUsers;
import com.taldalix.slsmart.Common.Model.OrderAdvancedSearch;
import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ExpectedClosureAdaptersTest {

    @Test
    public void aClosureCardShowsItsDatesAndATapTogglesItsDetails() {
        ExpectedClosureListResp.Data closure = new ExpectedClosureListResp.Data();
        closure.client_name = "Periyar Builders";
        // The date "2024-03-15" is shown split into year, day and upper-case short month.
        closure.expected_closure = "2024-03-15";
        closure.last_updated_date = "2024-03-01 09:30:00";
        closure.follow_up_date = "2024-03-10 14:05:00";
        View card = rows(new ExpectedClosureListAdapter(Collections.singletonList(closure))).getChildAt(0);

        assertEquals("Periyar Builders", text(card, R.id.clientNameTextView));
        assertEquals("2024 15 MAR", text(card, R.id.yearTextView) + " " + text(card, R.id.dayTextView) + " " + text(card, R.id.monthTextView));
        // A 24-hour "09:30" becomes "09:30 AM", and the date is reordered to day-month-year.
        assertEquals("01-03-2024 09:30 AM", text(card, R.id.updateOrCreatedDateTv));
        // 14:05 becomes "02:05 PM".
        assertEquals("10-03-2024 02:05 PM", text(card, R.id.followUpDateTv));
        View details = card.findViewById(R.id.hideSubLayoutGroup);
        // The first tap shows the details and the second hides them again.
        card.findViewById(R.id.mainConstraintLayout).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        card.findViewById(R.id.mainConstraintLayout).performClick();
        assertEquals(View.GONE, details.getVisibility());
    }

    @Test
    public void theFilterSheetsListTheirNamesAndReportTheTappedRow() {
        AssignedUsers user = new AssignedUsers();
        user.full_name = "Ravi Kumar";
        OrderAdvancedSearch.ClientRegion region = new OrderAdvancedSearch.ClientRegion();
        region.region_name = "Central Kerala";
        OrderAdvancedSearch.SaveSearchSort sort = new OrderAdvancedSearch.SaveSearchSort();
        sort.save_search_sort_name = "Newest first";
        OrderAdvancedSearch.EnqStatu status = new OrderAdvancedSearch.EnqStatu();
        status.enquiry_status_name = "Pending";
        // An array, so the lambda can write the tapped position.
        int[] tapped = new int[1];
        ItemClickListner tap = (v, position) -> tapped[0] = position;
        // Two equal entries per sheet, so tapping row 1 proves that the reported position is the
        // row's own and not 0.
        ExpectedClosureAssignedUserBottomSheetAdapter users = new ExpectedClosureAssignedUserBottomSheetAdapter(Arrays.asList(user, user));
        users.setItemClickListner(tap);
        ExpectedClosureEnquiryRegionBottomSheetAdapter regions = new ExpectedClosureEnquiryRegionBottomSheetAdapter(Arrays.asList(region, region));
        regions.setItemClickListner(tap);
        ExpectedClosureEnquirySortCodeBottomSheetAdapter sorts = new ExpectedClosureEnquirySortCodeBottomSheetAdapter(Arrays.asList(sort, sort));
        sorts.setItemClickListner(tap);
        ExpectedClosureEnquiryStatusBottomSheetAdapter statuses = new ExpectedClosureEnquiryStatusBottomSheetAdapter(Arrays.asList(status, status));
        statuses.setItemClickListner(tap);

        RecyclerView.Adapter<?>[] sheets = {users, regions, sorts, statuses};
        String[] names = {"Ravi Kumar", "Central Kerala", "Newest first", "Pending"};
        for (int i = 0; i < sheets.length; i++) {
            // All four sheet adapters use the same row view id.
            TextView row = rows(sheets[i]).getChildAt(1).findViewById(R.id.id_assigned_user);
            assertEquals(names[i], row.getText().toString());
            // Reset to -1, so the previous sheet's 1 cannot pass this sheet's check.
            tapped[0] = -1;
            row.performClick();
            assertEquals(1, tapped[0]);
        }
    }

    private static RecyclerView rows(RecyclerView.Adapter<?> adapter) {
        // Each call gets a fresh host activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Without a measure and layout the RecyclerView creates no children, and getChildAt would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
