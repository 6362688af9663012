package com.taldalix.slsmart.Services.SpareParts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SparePartsAdaptersTest {

    @Test
    public void aFoundSparePartShowsNameAndMrpAndATapReportsIt() {
        // Both parts carry MRP "100" (see part), so the second row is expected to show "100".
        SearchSparePartListAdadpter adapter = new SearchSparePartListAdadpter(Arrays.asList(part("Filter", "0"), part("Drive belt", "0")));
        int[] tapped = {-1};
        adapter.setItemClickListner((v, position) -> tapped[0] = position);
        View row = rows(adapter).getChildAt(1);

        assertEquals("Drive belt", ((TextView) row.findViewById(R.id.spare_name_search_resource_tv)).getText().toString());
        assertEquals("100", ((TextView) row.findViewById(R.id.spare_mrp_search_resource_tv)).getText().toString());
        row.findViewById(R.id.spare_search_container_constraint_layout).performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void theQuantityTimesMrpIsTheTotalWithTaxAddedWhenTheMrpExcludesIt() {
        List<SparePartsResp> parts = Arrays.asList(part("Filter", "0"), part("Drive belt", "1"));
        SelectedSparePatrtsAdapter adapter = new SelectedSparePatrtsAdapter(parts);
        int[] reported = {-1, -1};
        // Events from the quantity field go to slot 0; events from any other view (the inc and dec
        // views) go to slot 1.
        adapter.setItemClickListner((v, position) -> reported[v.getId() == R.id.tvquantity ? 0 : 1] = position);
        RecyclerView list = rows(adapter);
        View excludingTax = list.getChildAt(0), includingTax = list.getChildAt(1);

        ((EditText) excludingTax.findViewById(R.id.tvquantity)).setText("3");
        ((EditText) includingTax.findViewById(R.id.tvquantity)).setText("3");
        // Row 0 has tax_mode "0": 3 × 100 = 300, plus the 18% tax, gives 354.0. Row 1 has tax_mode
        // "1" and stays at 300.0.
        assertEquals("354.0", ((TextView) excludingTax.findViewById(R.id.tvtotalprize)).getText().toString());
        assertEquals("300.0", ((TextView) includingTax.findViewById(R.id.tvtotalprize)).getText().toString());
        // Row 1's quantity was edited last, so slot 0 holds 1.
        assertEquals(1, reported[0]);

        excludingTax.findViewById(R.id.tvinc).performClick();
        assertEquals(0, reported[1]);
        includingTax.findViewById(R.id.tvdec).performClick();
        assertEquals(1, reported[1]);
    }

    @Test
    public void aRowBoundAgainShowsTheTotalOfItsNewPart() {
        SelectedSparePatrtsAdapter adapter = new SelectedSparePatrtsAdapter(Arrays.asList(part("Filter", "0"), part("Drive belt", "1")));
        RecyclerView list = rows(adapter);
        View row = list.getChildAt(0);

        // the row is reused for the drive belt and shows its own sale value
        adapter.onBindViewHolder((SelectedSparePatrtsAdapter.SelectedSparePatrtsViewHolder) list.getChildViewHolder(row), 1);
        assertEquals("100", ((TextView) row.findViewById(R.id.tvtotalprize)).getText().toString());
    }

    @Test
    public void aQuantityPastTheIntRangeLeavesTheTotal() {
        View row = rows(new SelectedSparePatrtsAdapter(Arrays.asList(part("Filter", "0")))).getChildAt(0);

        ((EditText) row.findViewById(R.id.tvquantity)).setText("99999999999");
        // 99999999999 is past Integer.MAX_VALUE (2147483647), and the total is expected to keep
        // its bound value "100".
        assertEquals("100", ((TextView) row.findViewById(R.id.tvtotalprize)).getText().toString());
    }

    /**
     * Every part has MRP and sale value 100, tax 18 and quantity 1; only the name and tax mode
     * differ.
     */
    private static SparePartsResp part(String name, String taxMode) {
        SparePartsResp part = new SparePartsResp();
        part.spare_name = name;
        part.spare_mrp = "100";
        part.spare_sale_value = "100";
        part.taxamountvalueSpare = "18";
        part.tax_mode = taxMode;
        part.quantity = "1";
        return part;
    }

    private static RecyclerView rows(RecyclerView.Adapter<?> adapter) {
        // Each call builds a fresh Activity, so lists from earlier calls do not share a window.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }
}
