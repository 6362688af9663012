/*
 * Shows chosen spare parts as editable rows with a name, an MRP, a total and a quantity field, and
 * recomputes the row total as the quantity text changes. Each bind swaps the quantity field's
 * TextWatcher: the old watcher is removed, the stored quantity is written, and then a new watcher
 * for this position is attached. Every quantity edit, and every tap on the increment, decrement or
 * name views, goes to the listener set through setItemClickListner. The watcher also writes the
 * quantity times the MRP into the total view, adding tax first when tax_mode is "0".
 */
package com.taldalix.slsmart.Services.SpareParts;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.R;

import java.util.List;

public class SelectedSparePatrtsAdapter extends RecyclerView.Adapter<SelectedSparePatrtsAdapter.SelectedSparePatrtsViewHolder> {


    private ItemClickListner itemClickListner;

    public void setItemClickListner(ItemClickListner mItemClickListner) {
        this.itemClickListner = mItemClickListner;
    }
    public  SelectedSparePatrtsAdapter(List<SparePartsResp> spareList)
    {
        this.mSpareList=spareList;
    }
    /**
     * Read on every bind and every keystroke, so it must stay non-null and keep the same items at
     * the same indexes while rows are visible. setList swaps it without notifying the adapter.
     */
    private List<SparePartsResp> mSpareList;
    public void setList(List<SparePartsResp> mSpareList) {
        this.mSpareList = mSpareList;
    }
    @NonNull
    @Override
    public SelectedSparePatrtsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View additem =     LayoutInflater.from(parent.getContext())
                .inflate(R.layout.additem_singlerow, parent, false);
        return new SelectedSparePatrtsViewHolder(additem);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedSparePatrtsViewHolder holder, int position) {
        holder.produtname.setText(mSpareList.get(position).spare_name);
        holder.defaultprize.setText(mSpareList.get(position).spare_mrp);
        // totalprize starts from the stored spare_sale_value, and the watcher replaces it only
        // once the quantity text changes.
        holder.totalprize.setText(mSpareList.get(position).spare_sale_value);
        // The watcher of the row's earlier bind goes before the setText below, so it neither
        // fires for this item nor keeps the earlier position.
        holder.quantity.removeTextChangedListener(holder.quantityWatcher);
        // A null quantity shows an empty field.
        holder.quantity.setText(mSpareList.get(position).quantity);

        holder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs before afterTextChanged, so the listener sees the new
                // quantity text while totalprize still shows the previous total.
                try {
                    if (itemClickListner != null) {
                        itemClickListner.onItemClick(holder.quantity, holder.getAbsoluteAdapterPosition());
                    }
                } catch (Exception e) {
                    Log.e("SelectedSparePatrtsViewHolder_afterTextChanged ", e.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


                // An empty field, non-digit or out-of-range text leaves the shown total as it is.
                if (s.length() != 0)
                {
                    int quentity;
                    try {
                        // A leading minus still parses, so "-2" gives -2 and a negative total.
                        quentity = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        Log.e("SelectedSparePatrtsViewHolder_afterTextChanged ", e.toString());
                        return;
                    }
                    // Uses the position captured at bind time, not the holder's current position.
                    // Both spare_mrp and taxamountvalueSpare must parse as numbers here, since
                    // this parse sits outside the try above.
                    double sale_value = Double.parseDouble(mSpareList.get(position).spare_mrp);
                    double tax_value = Double.parseDouble(mSpareList.get(position).taxamountvalueSpare);

                    // Tax mode "0" means the MRP excludes tax, so it is added here
                    if (!mSpareList.get(position).tax_mode.equals("0"))
                    {

                    }else {
                        // Example: MRP 200 with tax 18 gives 200 + 200*18/100 = 236, while any
                        // other tax_mode leaves the price at 200.
                        sale_value = sale_value + ((sale_value * tax_value) / 100);

                    }
                    // Example continued: a quantity of 3 gives 3 * 236.0 = 708.0, which
                    // String.valueOf shows with its decimal point.
                    double sale_value_with_quentity = quentity * sale_value;
                    holder.totalprize.setText(String.valueOf(sale_value_with_quentity));
                }

            }
        };
        // Attached after setText, so only later changes to the text trigger it.
        holder.quantity.addTextChangedListener(holder.quantityWatcher);
    }

    @Override
    public int getItemCount() {
        return mSpareList.size();
    }

    class SelectedSparePatrtsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView produtname;
        TextView defaultprize;
        TextView totalprize;
        EditText quantity;
        /**
         * Holds the watcher attached by the latest bind, so the next bind of the same row can
         * detach exactly that watcher.
         */
        TextWatcher quantityWatcher;
        ImageView decrement;
        ImageView increment;

        LinearLayout productnamelinearid;

        public SelectedSparePatrtsViewHolder(@NonNull View itemView) {
            super(itemView);
            produtname = itemView.findViewById(R.id.tvproductname);
            defaultprize = itemView.findViewById(R.id.tvdefaultprize);
            decrement = itemView.findViewById(R.id.tvdec);
            increment = itemView.findViewById(R.id.tvinc);
            quantity = itemView.findViewById(R.id.tvquantity);
            totalprize = itemView.findViewById(R.id.tvtotalprize);
            productnamelinearid = itemView.findViewById(R.id.productnamelinearid);

            // These views change nothing themselves; each tap only reaches itemClickListner with
            // the tapped view and the row position.
            increment.setOnClickListener(this);
            decrement.setOnClickListener(this);
            productnamelinearid.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (itemClickListner != null)
            {
                itemClickListner.onItemClick(v, getAbsoluteAdapterPosition());

            }
        }
    }
}
