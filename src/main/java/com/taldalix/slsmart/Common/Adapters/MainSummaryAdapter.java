package com.taldalix.slsmart.Common.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Model.MainSummary;
import com.taldalix.slsmart.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Dashboard summary tiles: heading, count and amount.
 */
public class MainSummaryAdapter extends RecyclerView.Adapter<MainSummaryAdapter.MainSummaryViewHolder> {

    private Context mCtx;
    private List<MainSummary> mainSummaryList;

    /**
     * The list is used as given, not copied. Any change to it needs a notify call before the view
     * shows it.
     */
    public MainSummaryAdapter(Context mCtx, List<MainSummary> mainSummaryList) {
        this.mCtx = mCtx;
        this.mainSummaryList = mainSummaryList;
    }

    @Override
    public MainSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_main_summary, parent, false);
        return new MainSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainSummaryViewHolder holder, int position) {
        MainSummary ms = mainSummaryList.get(position);
        holder.txtHeading.setText(ms.HEADING);
        holder.txtCount.setText(ms.COUNT);
        try {
            // The pattern groups by three, because DecimalFormat uses only the last grouping
            // interval, and rounds to a whole number. For example, 1234567.8 becomes "1,234,568"
            // with English separators.
            holder.txtAmount.setText(new DecimalFormat("##,##,##0").format(Double.parseDouble(ms.AMOUNT)));
        } catch (Exception ex) {
            // An amount that is not a number, or is null, is shown as it came.
            holder.txtAmount.setText(ms.AMOUNT);
        }
    }

    @Override
    public int getItemCount() {
        return mainSummaryList.size();
    }

    class MainSummaryViewHolder extends RecyclerView.ViewHolder {
        TextView txtHeading;
        TextView txtCount;
        TextView txtAmount;

        public MainSummaryViewHolder(View itemView) {
            super(itemView);
            txtHeading = itemView.findViewById(R.id.id_summary_heading_txt);
            txtCount = itemView.findViewById(R.id.id_summary_count_txt);
            txtAmount = itemView.findViewById(R.id.id_summary_amount_txt);
        }
    }
}
