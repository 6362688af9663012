package com.taldalix.slsmart.Common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.Common.bean.Expensebean;
import com.taldalix.slsmart.R;

import java.util.List;

/**
 * The extra expenses added on the check-out screen: mode and amount per row. A tap on a row
 * reports its position, which the screen uses to edit that expense.
 */
public class Extraexpenseadapter extends RecyclerView.Adapter<Extraexpenseadapter.ExpenseViewHolder> {

    private Context mCtx;
    private List<Expensebean> expenseList;
    private ItemClickListner itemClickListner;

    /**
     * The list is kept by reference; the screen must notify this adapter after it adds, edits or
     * removes an expense.
     */
    public Extraexpenseadapter(Context mCtx, List<Expensebean> expenseList) {
        this.mCtx = mCtx;
        this.expenseList = expenseList;
    }

    @Override
    public ExpenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_extra_expense, parent, false);
        return new ExpenseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpenseViewHolder holder, int position) {
        holder.txtMode.setText(expenseList.get(position).mode);
        // Mode and amount are shown as stored, with no formatting or currency added.
        holder.txtAmount.setText(expenseList.get(position).expense);
    }

    @Override
    public int getItemCount() {
        return expenseList.size();
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    class ExpenseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtMode, txtAmount;

        ExpenseViewHolder(View itemView) {
            super(itemView);
            txtMode = itemView.findViewById(R.id.id_expense_mode_txt);
            txtAmount = itemView.findViewById(R.id.id_expense_amount_txt);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps made before a listener is set are dropped.
            if (itemClickListner != null) {
                // The position can be NO_POSITION (-1) while a row is being removed, so the screen
                // must check it before editing that expense.
                itemClickListner.onItemClick(v, getAbsoluteAdapterPosition());
            }
        }
    }
}
