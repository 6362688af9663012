/*
 * Shows saved search sort options in a RecyclerView, one row per entry with its
 * save_search_sort_name placed in the id_assigned_user text view of the shared assigned_users_list
 * layout. When that text view is tapped, the row's adapter position goes to the ItemClickListner,
 * if one is set, which is left to look the option up in its own copy of the list.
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

public class ExpectedClosureEnquirySortCodeBottomSheetAdapter extends RecyclerView.Adapter<ExpectedClosureEnquirySortCodeBottomSheetAdapter.ExpectedClosureEnquirySortCodeBottomSheetViewHolder> {
    private ItemClickListner itemClickListner;
    private List<OrderAdvancedSearch.SaveSearchSort> sortCodeList;

    /**
     * A null list is not accepted in practice, since getItemCount calls size on it directly.
     */
    public ExpectedClosureEnquirySortCodeBottomSheetAdapter(List<OrderAdvancedSearch.SaveSearchSort> sortCodeList) {
        this.sortCodeList = sortCodeList;
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    /**
     * Stores the new list reference only; the RecyclerView picks up the new entries after one of
     * the adapter's notify calls.
     */
    public void setList(List<OrderAdvancedSearch.SaveSearchSort> sortCodeList) {
        this.sortCodeList = sortCodeList;
    }

    @NonNull
    @Override
    public ExpectedClosureEnquirySortCodeBottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assigned_users_list, parent, false);
        return new ExpectedClosureEnquirySortCodeBottomSheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpectedClosureEnquirySortCodeBottomSheetViewHolder holder, int position) {
        // The text comes straight from the entry at this position, so the list must still hold at
        // least getItemCount entries when binding runs.
        holder.txtfullname.setText(sortCodeList.get(position).save_search_sort_name);
    }

    @Override
    public int getItemCount() {
        return sortCodeList.size();
    }

    public class ExpectedClosureEnquirySortCodeBottomSheetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtfullname;

        public ExpectedClosureEnquirySortCodeBottomSheetViewHolder(@NonNull View itemView) {
            super(itemView);
            txtfullname = itemView.findViewById(R.id.id_assigned_user);
            // Only this text view is wired for clicks, so the rest of the row does not respond.
            txtfullname.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Because the listener is read when the tap happens, setItemClickListner can be called
            // after rows exist. The position passed can be RecyclerView.NO_POSITION if the row was
            // removed from the adapter.
            if (itemClickListner != null) {
                itemClickListner.onItemClick(v, getAbsoluteAdapterPosition());
            }
        }
    }
}
