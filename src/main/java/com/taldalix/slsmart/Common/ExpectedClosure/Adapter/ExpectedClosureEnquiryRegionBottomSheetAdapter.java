/*
 * Lists client regions in a RecyclerView, reusing the assigned_users_list row layout and its
 * id_assigned_user text view to show each entry's region_name. A tap on that text view passes the
 * row's adapter position to the ItemClickListner if one is set, and the listener is left to turn
 * that position back into a region.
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

public class ExpectedClosureEnquiryRegionBottomSheetAdapter extends RecyclerView.Adapter<ExpectedClosureEnquiryRegionBottomSheetAdapter.ExpectedClosureEnquiryRegionBottomSheetViewHolder> {
    private ItemClickListner itemClickListner;
    private List<OrderAdvancedSearch.ClientRegion> regionList;

    /**
     * The list must not be null, because getItemCount calls size on it as soon as the RecyclerView
     * asks for the item count.
     */
    public ExpectedClosureEnquiryRegionBottomSheetAdapter(List<OrderAdvancedSearch.ClientRegion> regionList) {
        this.regionList = regionList;
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    /**
     * Replaces the reference and nothing more; rows already on screen keep their old text until
     * the adapter is notified of the change.
     */
    public void setList(List<OrderAdvancedSearch.ClientRegion> regionList) {
        this.regionList = regionList;
    }

    @NonNull
    @Override
    public ExpectedClosureEnquiryRegionBottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assigned_users_list, parent, false);
        return new ExpectedClosureEnquiryRegionBottomSheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpectedClosureEnquiryRegionBottomSheetViewHolder holder, int position) {
        holder.txtfullname.setText(regionList.get(position).region_name);
    }

    @Override
    public int getItemCount() {
        return regionList.size();
    }

    public class ExpectedClosureEnquiryRegionBottomSheetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtfullname;

        public ExpectedClosureEnquiryRegionBottomSheetViewHolder(@NonNull View itemView) {
            super(itemView);
            txtfullname = itemView.findViewById(R.id.id_assigned_user);
            // Clicks are taken only on the text view, not on the whole inflated row.
            txtfullname.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The field is checked at each tap, so the listener may be set or replaced after
            // binding; without one the tap is ignored. getAbsoluteAdapterPosition returns
            // RecyclerView.NO_POSITION for a row that is no longer part of the adapter.
            if (itemClickListner != null) {
                itemClickListner.onItemClick(v, getAbsoluteAdapterPosition());
            }
        }
    }
}
