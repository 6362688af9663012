/*
 * Shows a list of TravelType entries as single text rows in a RecyclerView and forwards taps to an
 * optional ItemClickListner. The adapter keeps the caller's list object as given and fills each
 * row's text from travelmode_type. On a tap it hands the text view and the holder's adapter
 * position to the listener, and does nothing if no listener is set.
 */
package com.taldalix.slsmart.TravelLog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Model.TravelType;
import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.R;

import java.util.List;

public class TravelTypeAdapter extends RecyclerView.Adapter<TravelTypeAdapter.TravelTypeViewHolder> {

    private Context mCtx;
    private List<TravelType> travelTypeList;
    private ItemClickListner itemClickListner;

    public TravelTypeAdapter(Context mCtx, List<TravelType> travelTypeList) {
        this.mCtx = mCtx;
        this.travelTypeList = travelTypeList;
    }

    @Override
    public TravelTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_comon_list,null);
        return new TravelTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TravelTypeViewHolder holder, int position) {
        holder.txtItemName.setText(travelTypeList.get(position).travelmode_type);
    }

    @Override
    public int getItemCount() {
        // Calls size on the stored list directly, so the list passed in must never be null.
        return travelTypeList.size();
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    public void setTravelTypeList(List<TravelType> travelTypeList) {
        // Only swaps the stored reference. Nothing redraws until the caller triggers a notify
        // method on this adapter.
        this.travelTypeList = travelTypeList;
    }

    class TravelTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView txtItemName;

        public TravelTypeViewHolder(View itemView) {
            super(itemView);
            txtItemName = itemView.findViewById(R.id.id_item_list_txt);
            txtItemName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListner != null){
                // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // has been unbound, so the listener may receive it.
                itemClickListner.onItemClick(v,getAbsoluteAdapterPosition());
            }
        }
    }
}
