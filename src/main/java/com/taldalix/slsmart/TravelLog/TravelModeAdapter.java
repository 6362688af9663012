/*
 * Shows a list of TravelMode entries as single text rows in a RecyclerView and reports taps
 * through an optional ItemClickListner. The adapter keeps the caller's list object rather than a
 * copy and binds each row from its travel_mode field. A tap passes the text view and the holder's
 * adapter position to the listener, if one has been set.
 */
package com.taldalix.slsmart.TravelLog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Model.TravelMode;
import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.R;

import java.util.List;

public class TravelModeAdapter extends RecyclerView.Adapter<TravelModeAdapter.TravelModeViewHolder> {

    private Context mCtx;
    private List<TravelMode> travelModeList;
    private ItemClickListner itemClickListner;

    public TravelModeAdapter(Context mCtx, List<TravelMode> travelModeList) {
        this.mCtx = mCtx;
        this.travelModeList = travelModeList;
    }

    @Override
    public TravelModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_comon_list,null);
        return new TravelModeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TravelModeViewHolder holder, int position) {
        holder.txtItemName.setText(travelModeList.get(position).travel_mode);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null from construction on, since size is called on it directly.
        return travelModeList.size();
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    /**
     * Replaces the list reference only and sends no notification, so the caller must call a notify
     * method for the RecyclerView to redraw.
     */
    public void setTravelModeList(List<TravelMode> travelModeList) {
        this.travelModeList = travelModeList;
    }

    class TravelModeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView txtItemName;

        public TravelModeViewHolder(View itemView) {
            super(itemView);
            txtItemName = itemView.findViewById(R.id.id_item_list_txt);
            txtItemName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListner != null){
                // The position can be RecyclerView.NO_POSITION (-1) if the holder is no longer
                // bound when the tap arrives.
                itemClickListner.onItemClick(v,getAbsoluteAdapterPosition());
            }
        }
    }
}
