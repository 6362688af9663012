package com.taldalix.slsmart.SalesDashBoard.Adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SalesDashBoardDrillDownSubAdapterTest {

    @Test
    public void eachMonthShowsItsValueAndATapReportsTheRow() {
        SalesDashBoardDrillDownSubAdapter adapter = new SalesDashBoardDrillDownSubAdapter(
                new ArrayList<>(Arrays.asList("Apr", "May")), new ArrayList<>(Arrays.asList("41111", "110580")));
        // A one-slot array, because the lambda may only capture an effectively final local; -1
        // means no tap yet.
        int[] tapped = {-1};
        adapter.setItemClickListner((v, position) -> tapped[0] = position);
        View may = rows(adapter).getChildAt(1);

        assertEquals("May", ((TextView) may.findViewById(R.id.moth_text_view_id)).getText().toString());
        assertEquals("110580", ((TextView) may.findViewById(R.id.value_text_view_id)).getText().toString());
        may.findViewById(R.id.constraint_layout_id).performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void monthsAndValuesOfDifferentLengthsShowNoRows() {
        SalesDashBoardDrillDownSubAdapter adapter = new SalesDashBoardDrillDownSubAdapter(
                new ArrayList<>(Arrays.asList("Apr", "May")), new ArrayList<>(Arrays.asList("41111")));
        // Two months but one value: no rows are expected when the two lists differ in length.
        assertEquals(0, rows(adapter).getChildCount());
    }

    private static RecyclerView rows(RecyclerView.Adapter<?> adapter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Without measure and layout the RecyclerView makes no child views and getChildAt returns
        // null; 1000 by 2000 px leaves room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }
}
