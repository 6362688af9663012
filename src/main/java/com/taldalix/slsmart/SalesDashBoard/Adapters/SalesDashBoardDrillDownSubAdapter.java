/*
 * Shows month labels beside their values in a RecyclerView, pairing the two lists index by index.
 * The constructor keeps both lists only when their sizes match, so getItemCount reports zero
 * otherwise. Each bound row sets the month and value text found at the same position. A tap on a
 * row's container goes to the listener set through setItemClickListner, together with the row's
 * absolute adapter position.
 */
package com.taldalix.slsmart.SalesDashBoard.Adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.R;

import java.util.ArrayList;

public class SalesDashBoardDrillDownSubAdapter extends RecyclerView.Adapter<SalesDashBoardDrillDownSubAdapter.SalesDashBoardDrillDownViewHolder>  {

    /**
     * Stays null until setItemClickListner is called, and row taps are ignored while it is null.
     */
    private ItemClickListner itemClickListner;
    /**
     * Both fields stay null when the constructor got lists of different sizes.
     */
    private ArrayList<String> dataList ,monthList ;

    /**
     * Example: three months with two values leave both fields null, so the list shows no rows.
     */
    public SalesDashBoardDrillDownSubAdapter(ArrayList<String> monthList,ArrayList<String> dataList) {
        // Lists are only kept when every month has a matching value
        if (monthList.size()==dataList.size())
        {
            this.monthList = monthList;
            this.dataList = dataList;
        }

    }
    public void setItemClickListner(ItemClickListner mItemClickListner) {
        this.itemClickListner = mItemClickListner;
    }
    @NonNull
    @Override
    public SalesDashBoardDrillDownViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_dash_board_drill_down_sub_adapter_single_row, parent,false);
        return new SalesDashBoardDrillDownViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SalesDashBoardDrillDownViewHolder holder, int position) {

        // If either setText throws, the exception is logged under this tag and the rest of the
        // bind is skipped, so a recycled row can keep text from the item it showed before.
        try {
            holder.moth_text_view_id.setText(monthList.get(position));
            holder.value_text_view_id.setText(dataList.get(position));
        }catch (Exception e)
        {
            Log.e("SalesDashBoardDrillDownSubAdapter_onBindViewHolder", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Only dataList is counted, because the constructor keeps monthList the same size, so both
        // indexes in onBindViewHolder stay in range.
        return dataList == null ? 0 : dataList.size();
    }

    public class SalesDashBoardDrillDownViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView moth_text_view_id,value_text_view_id;
        ConstraintLayout constraint_layout_id;
        public SalesDashBoardDrillDownViewHolder(@NonNull View itemView) {
            super(itemView);
            moth_text_view_id = itemView.findViewById(R.id.moth_text_view_id);
            value_text_view_id = itemView.findViewById(R.id.value_text_view_id);
            constraint_layout_id = itemView.findViewById(R.id.constraint_layout_id);
            // Only the container carries the click listener, so the listener receives the
            // container view and not a text view.
            constraint_layout_id.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (itemClickListner != null) {
                // getAbsoluteAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                // row is being removed, and the listener gets that value as is.
                itemClickListner.onItemClick(v, getAbsoluteAdapterPosition());
            }
        }
    }
}
