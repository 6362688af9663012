/*
 * Feeds a RecyclerView with one row per assigned user, where each row shows only that user's
 * full_name in the text view of the assigned_users_list layout. A tap on that text view reports
 * the row's adapter position to an optional ItemClickListner, which is left to find the matching
 * entry.
 */
package com.taldalix.slsmart.Common.ExpectedClosure.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Model.AssignedUsers;
import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.R;

import java.util.List;

public class ExpectedClosureAssignedUserBottomSheetAdapter extends RecyclerView.Adapter<ExpectedClosureAssignedUserBottomSheetAdapter.ExpectedClosureAssignedUserViewHolder> {
    private ItemClickListner itemClickListner;
    private List<AssignedUsers> assignedUsers;

    /**
     * The list must not be null, because getItemCount calls size on it before any row is bound.
     */
    public ExpectedClosureAssignedUserBottomSheetAdapter(List<AssignedUsers> assignedUsers) {
        this.assignedUsers = assignedUsers;
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    /**
     * Swaps only the stored reference; the RecyclerView draws from the new list once one of the
     * adapter's notify methods runs.
     */
    public void setList(List<AssignedUsers> assignedUsers) {
        this.assignedUsers = assignedUsers;
    }

    @NonNull
    @Override
    public ExpectedClosureAssignedUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assigned_users_list, parent, false);
        return new ExpectedClosureAssignedUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpectedClosureAssignedUserViewHolder holder, int position) {
        holder.txtfullname.setText(assignedUsers.get(position).full_name);
    }

    @Override
    public int getItemCount() {
        return assignedUsers.size();
    }

    public class ExpectedClosureAssignedUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtfullname;

        public ExpectedClosureAssignedUserViewHolder(@NonNull View itemView) {
            super(itemView);
            txtfullname = itemView.findViewById(R.id.id_assigned_user);

            // Only the name text view takes clicks, so taps on other parts of the row are not
            // reported.
            txtfullname.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener field is read at click time, so a listener set after rows were created
            // still receives taps, and with none set a tap does nothing. The position can be
            // RecyclerView.NO_POSITION if the row has already left the adapter.
            if (itemClickListner != null) {
                itemClickListner.onItemClick(v, getAbsoluteAdapterPosition());
            }
        }
    }
}
