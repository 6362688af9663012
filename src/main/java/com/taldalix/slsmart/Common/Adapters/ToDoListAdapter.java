package com.taldalix.slsmart.Common.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Model.ToDoListResp;
import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.R;

import java.util.List;

public class ToDoListAdapter extends RecyclerView.Adapter<ToDoListAdapter.ToDoViewHolder> {

    private Context mCtx;
    private List<ToDoListResp.ToDo> toDoList;
    private ItemClickListner itemClickListner;

    /**
     * No click listener is set until setItemClickListener is called.
     */
    public ToDoListAdapter(Context mCtx, List<ToDoListResp.ToDo> toDoList) {
        this.mCtx = mCtx;
        this.toDoList = toDoList;
    }

    public void setItemClickListener(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    @NonNull
    @Override
    public ToDoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_todo_list, parent, false);
        return new ToDoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToDoViewHolder holder, int position) {
        // The check state comes from the model on every bind. A toggle that the click handler does
        // not save into isChecked is undone when the row is rebound.
        holder.checkBox.setChecked(toDoList.get(position).isChecked);
        holder.checkBox.setText(toDoList.get(position).title);
        holder.txtDetails.setText(toDoList.get(position).todo_datetime + " : " + toDoList.get(position).status_name);
    }

    @Override
    public int getItemCount() {
        return toDoList.size();
    }

    class ToDoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CheckBox checkBox;
        TextView txtDetails;

        public ToDoViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.id_filter_check);
            txtDetails = itemView.findViewById(R.id.id_todo_details_txt);
            // Only the check box is clickable, not the whole row.
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListner != null) {
                // This can be RecyclerView.NO_POSITION (-1) while the item is being removed or
                // laid out.
                itemClickListner.onItemClick(v, getAbsoluteAdapterPosition());
            }
        }
    }
}
