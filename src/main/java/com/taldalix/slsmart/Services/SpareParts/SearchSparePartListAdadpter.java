/*
 * Lists spare parts in a RecyclerView, showing each part's name and MRP text, and reports taps on
 * a row to a listener. The list passed to the constructor or to setList is stored as given and
 * read at bind time. setList does not notify the adapter, so the caller has to trigger a refresh
 * after swapping lists. A tap on a row's container calls the listener set through
 * setItemClickListner, with the position from getAdapterPosition.
 */
package com.taldalix.slsmart.Services.SpareParts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.R;

import java.util.List;

public class SearchSparePartListAdadpter extends RecyclerView.Adapter<SearchSparePartListAdadpter.SearchSparePartListViewHolder> {


    private ItemClickListner itemClickListner;

    public SearchSparePartListAdadpter(List<SparePartsResp> spareList)
    {
        this.mSpareList=spareList;
    }
    /**
     * Must be non-null, because getItemCount calls size() on it with no null check.
     */
    private List<SparePartsResp> mSpareList;

    public void setItemClickListner(ItemClickListner mItemClickListner) {
        this.itemClickListner = mItemClickListner;
    }
    @NonNull
    @Override
    public SearchSparePartListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View spare_list_items = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.service_spare_parts_search_recycler_view_resource, parent, false);
        return new SearchSparePartListViewHolder(spare_list_items);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchSparePartListViewHolder holder, final int position) {

        // spare_mrp and spare_name go to the text views as they are, so a null value shows an
        // empty text field.
        holder.spare_mrp_search_resource_tv.setText(mSpareList.get(position).spare_mrp);
        holder.spare_name_search_resource_tv.setText(mSpareList.get(position).spare_name);

    }

    @Override
    public int getItemCount() {
        return mSpareList.size();
    }
    public void setList(List<SparePartsResp> mSpareList) {
        this.mSpareList = mSpareList;
    }
    /**
     * As an inner class, onClick reads the adapter's itemClickListner at tap time, so a listener
     * set after the rows were created still applies.
     */
    class SearchSparePartListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView spare_name_search_resource_tv;
        TextView spare_mrp_search_resource_tv;
        ConstraintLayout spare_search_container_constraint_layout;

        public SearchSparePartListViewHolder(@NonNull View itemView) {
            super(itemView);
            spare_name_search_resource_tv = itemView.findViewById(R.id.spare_name_search_resource_tv);
            spare_mrp_search_resource_tv = itemView.findViewById(R.id.spare_mrp_search_resource_tv);
            spare_search_container_constraint_layout = itemView.findViewById(R.id.spare_search_container_constraint_layout);

            spare_search_container_constraint_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (itemClickListner != null)
            {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) during layout changes,
                // and the listener receives that value as is.
                itemClickListner.onItemClick(v, getAdapterPosition());

            }


        }
    }
}
