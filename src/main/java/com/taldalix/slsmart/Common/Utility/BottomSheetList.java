package com.taldalix.slsmart.Common.Utility;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taldalix.slsmart.R;

/**
 * A bottom sheet with a title over a list shown by the given adapter; the adapter's own click
 * listener handles the pick and hides the sheet.
 */
public class BottomSheetList {

    private BottomSheetDialog dialog;

    /**
     * type: every caller passes 0 (the one plain list sheet there is).
     */
    public BottomSheetList(Context context, String title, RecyclerView.Adapter adapter, int type) {
        // The sheet is built once, so showDialog and hideDialog can repeat on the same instance.
        dialog = new BottomSheetDialog(context);
        View view = View.inflate(context, R.layout.dlg_bottom_sheet_list, null);
        ((TextView) view.findViewById(R.id.id_bottom_sheet_title)).setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.id_bottom_sheet_recycler_view);
        // A vertical list; the adapter's rows define how each one looks.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        dialog.setContentView(view);
    }

    public void showDialog() {
        dialog.show();
    }

    public void hideDialog() {
        dialog.dismiss();
    }
}
