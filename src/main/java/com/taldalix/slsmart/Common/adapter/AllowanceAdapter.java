package com.taldalix.slsmart.Common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.Common.bean.AllowancelistResp;
import com.taldalix.slsmart.R;

import java.util.List;

/**
 * Lists the allowances (expense modes), one tappable name each, and reports taps through the listener.
 */
public class AllowanceAdapter extends RecyclerView.Adapter<AllowanceAdapter.AllowanceViewHolder> {

    private Context mCtx;
    private List<AllowancelistResp> allowanceList;
    private ItemClickListner itemClickListner;

    /**
     * The list is kept by reference, not copied; changes to it show only after a notify call on
     * this adapter.
     */
    public AllowanceAdapter(Context mCtx, List<AllowancelistResp> allowanceList) {
        this.mCtx = mCtx;
        this.allowanceList = allowanceList;
    }

    @Override
    public AllowanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_comon_list, parent, false);
        return new AllowanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AllowanceViewHolder holder, int position) {
        holder.txtItemName.setText(allowanceList.get(position).allowance_name);
    }

    @Override
    public int getItemCount() {
        return allowanceList.size();
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    /**
     * Swaps the list without notifying; the caller must call notifyDataSetChanged, or the shown
     * rows and item count stay stale.
     */
    public void setList(List<AllowancelistResp> allowanceList) {
        this.allowanceList = allowanceList;
    }

    class AllowanceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtItemName;

        AllowanceViewHolder(View itemView) {
            super(itemView);
            txtItemName = itemView.findViewById(R.id.id_item_list_txt);
            itemView.setOnClickListener(this);
        }

        /**
         * getAbsoluteAdapterPosition returns NO_POSITION (-1) while a row is being removed or
         * before layout, so listeners must check it before indexing.
         */
        @Override
        public void onClick(View v) {
            // Taps made before a listener is set are dropped.
            if (itemClickListner != null) {
                itemClickListner.onItemClick(v, getAbsoluteAdapterPosition());
            }
        }
    }
}
