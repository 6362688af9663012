/*
 * Fills a RecyclerView with enquiry statuses, each row showing one entry's enquiry_status_name in
 * the id_assigned_user text view of the shared assigned_users_list layout. A tap on that text view
 * hands the row's adapter position to the ItemClickListner when one is set, and the listener is
 * left to pick the status out of its own list.
 */
package com.taldalix.slsmart.Common.ExpectedClosure.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Model.OrderAdvancedSearch;
import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.R;

import java.util.List;

public class ExpectedClosureEnquiryStatusBottomSheetAdapter extends RecyclerView.Adapter<ExpectedClosureEnquiryStatusBottomSheetAdapter.ExpectedClosureEnquiryStatusBottomSheetViewHolder> {
    private ItemClickListner itemClickListner;
    private List<OrderAdvancedSearch.EnqStatu> statusList;

    /**
     * getItemCount calls size on this list, so it must not be null.
     */
    public ExpectedClosureEnquiryStatusBottomSheetAdapter(List<OrderAdvancedSearch.EnqStatu> statusList) {
        this.statusList = statusList;
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    /**
     * Only swaps the reference; nothing on screen changes until the adapter is notified.
     */
    public void setList(List<OrderAdvancedSearch.EnqStatu> statusList) {
        this.statusList = statusList;
    }

    @NonNull
    @Override
    public ExpectedClosureEnquiryStatusBottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assigned_users_list, parent, false);
        return new ExpectedClosureEnquiryStatusBottomSheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpectedClosureEnquiryStatusBottomSheetViewHolder holder, int position) {
        // Binding reads the entry at this position, so the list must cover every position the
        // RecyclerView was last told about.
        holder.txtfullname.setText(statusList.get(position).enquiry_status_name);
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    public class ExpectedClosureEnquiryStatusBottomSheetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtfullname;

        public ExpectedClosureEnquiryStatusBottomSheetViewHolder(@NonNull View itemView) {
            super(itemView);
            txtfullname = itemView.findViewById(R.id.id_assigned_user);
            // Clicks register on the text view only, not on the rest of the row.
            txtfullname.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A listener set after rows were created still gets taps, because the field is read
            // here, and with no listener the tap is dropped. The position may be
            // RecyclerView.NO_POSITION for a row that has left the adapter.
            if (itemClickListner != null) {
                itemClickListner.onItemClick(v, getAbsoluteAdapterPosition());
            }
        }
    }
}
