/*
 * Binds expected-closure entries to expandable cards. Each card shows the client, assigned user,
 * enquiry status, amounts and branch, the expected closure date split into year, month
 * abbreviation and day, and the last-updated and follow-up timestamps rewritten for display.
 * onBindViewHolder takes every field from the Data entry at the position and sends the date
 * strings through setDate and formatDateFromRailwayTime. Tapping a card's root shows or hides its
 * hideSubLayoutGroup; that state is held only in the view.
 */
package com.taldalix.slsmart.Common.ExpectedClosure.Adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.ExpectedClosure.Model.ExpectedClosureListResp;
import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExpectedClosureListAdapter extends RecyclerView.Adapter<ExpectedClosureListAdapter.ExpectedClosureListViewHolder> {
    private static final String TAG = "ExpectedClosureListAdap";
    private List<ExpectedClosureListResp.Data> closureList;
    ItemClickListner itemClickListner;

    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public ExpectedClosureListAdapter(List<ExpectedClosureListResp.Data> closureList) {
        this.closureList = closureList;
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    @NonNull
    @Override
    public ExpectedClosureListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expected_closure, parent, false);
        return new ExpectedClosureListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpectedClosureListViewHolder holder, int position) {
        // A reused card starts collapsed, whatever the entry it showed before.
        holder.hideSubLayoutGroup.setVisibility(View.GONE);
        // One try wraps every setText call, so an exception partway through is logged and skips
        // the remaining lines, leaving those views with whatever a reused card showed last.
        try {
            holder.clientNameTextView.setText(closureList.get(position).client_name);
            holder.assignedUserTextView.setText(closureList.get(position).full_name);
            holder.enquiryStatusTextView.setText(closureList.get(position).enquiry_status_name);
            holder.grandTotalTextView.setText(closureList.get(position).grand_total);
            holder.balanceTextView.setText(closureList.get(position).balance);
            holder.branchTv.setText(closureList.get(position).branch_name);
            holder.paidTv.setText(closureList.get(position).advance);
            // setDate and formatDateFromRailwayTime catch their own parse failures, so a bad date
            // string affects only its own views and does not stop the lines after it.
            setDate(closureList.get(position).expected_closure, holder);

            holder.updateOrCreatedDateTv.setText(formatDateFromRailwayTime(closureList.get(position).last_updated_date));
            holder.followUpDateTv.setText(formatDateFromRailwayTime(closureList.get(position).follow_up_date));

        } catch (Exception e) {
            Log.e(TAG, "onBindViewHolder: " + e.toString());
        }
    }

    // Expects a date starting with year-month-day
    private void setDate(String date, ExpectedClosureListViewHolder holder) {
        try {
            // Splitting on "-" gives the year, the month and the day with any trailing time text.
            // A null date throws here and is caught below, leaving all three views untouched.
            String[] parts = date.trim().split("-");
            String year = parts[0];
            // The month is parsed as an int, so a leading zero is dropped: for example, "03"
            // becomes 3 and selects "MAR". A non-numeric month throws before any view is set.
            int number = Integer.parseInt(parts[1].trim());
            // Takes the first two characters of the third part, which drops any time after the
            // day. A third part shorter than two characters throws
            // StringIndexOutOfBoundsException, which is caught and leaves all three views
            // unchanged.
            String day = parts[2].substring(0, 2);

            holder.yearTextView.setText(year);
            holder.dayTextView.setText(day);
            String month = "N/A";

            // A number outside 1 to 12 falls to the default and shows "N/A", while the year and
            // day have already been set.
            switch (number) {
                case 1:
                    month = "JAN";
                    break;
                case 2:
                    month = "FEB";
                    break;
                case 3:
                    month = "MAR";
                    break;
                case 4:
                    month = "APR";
                    break;
                case 5:
                    month = "MAY";
                    break;
                case 6:
                    month = "JUN";
                    break;
                case 7:
                    month = "JUL";
                    break;
                case 8:
                    month = "AUG";
                    break;
                case 9:
                    month = "SEP";
                    break;
                case 10:
                    month = "OCT";
                    break;
                case 11:
                    month = "NOV";
                    break;
                case 12:
                    month = "DEC";
                    break;
                default:
                    month = "N/A";
                    break;
            }
            holder.monthTextView.setText(month);
        } catch (Exception e) {
            Log.e(TAG, "setDate: " + e.toString());
        }
    }

    private String formatDateFromRailwayTime(String strDate) {
        String outputDate = "";
        try {
            // Reads a 24-hour timestamp and rewrites it day first with a 12-hour clock and marker,
            // so a time of 14:05:00 comes out as 02:05 PM in an English locale. The default locale
            // decides the marker text.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = inputFormat.parse(strDate);
            DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
            outputDate = outputFormat.format(date);
            Log.d("outdate", outputDate);
        } catch (ParseException | NullPointerException e) {
            // A string that does not parse, or none, returns "", leaving that text view blank.
            e.printStackTrace();
        }
        return outputDate;
    }

    @Override
    public int getItemCount() {
        return closureList.size();
    }

    /**
     * Replaces the list reference only; the RecyclerView shows the new entries after a notify call
     * on the adapter.
     */
    public void setData(List<ExpectedClosureListResp.Data> closureList) {
        this.closureList = closureList;
    }

    public class ExpectedClosureListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView yearTextView;
        TextView monthTextView;
        TextView dayTextView;
        TextView clientNameTextView;
        TextView assignedUserTextView;
        TextView enquiryStatusTextView;
        TextView grandTotalTextView;
        TextView balanceTextView;
        TextView followUpDateTv;
        TextView updateOrCreatedDateTv;
        TextView branchTv;
        TextView paidTv;
        ConstraintLayout mainConstraintLayout;
        Group hideSubLayoutGroup;


        public ExpectedClosureListViewHolder(@NonNull View itemView) {
            super(itemView);
            yearTextView = itemView.findViewById(R.id.yearTextView);
            dayTextView = itemView.findViewById(R.id.dayTextView);
            monthTextView = itemView.findViewById(R.id.monthTextView);
            clientNameTextView = itemView.findViewById(R.id.clientNameTextView);
            assignedUserTextView = itemView.findViewById(R.id.assignedUserTextView);
            enquiryStatusTextView = itemView.findViewById(R.id.enquiryStatusTextView);
            grandTotalTextView = itemView.findViewById(R.id.grandTotalTextView);
            balanceTextView = itemView.findViewById(R.id.balanceTextView);
            followUpDateTv = itemView.findViewById(R.id.followUpDateTv);
            updateOrCreatedDateTv = itemView.findViewById(R.id.updateOrCreatedDateTv);
            branchTv = itemView.findViewById(R.id.branchTv);
            paidTv = itemView.findViewById(R.id.paidTv);
            mainConstraintLayout = itemView.findViewById(R.id.mainConstraintLayout);
            hideSubLayoutGroup = itemView.findViewById(R.id.hideSubLayoutGroup);

            // Only the card root listens for clicks, so taps inside the hidden group's views are
            // not routed to onClick by this holder.
            mainConstraintLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // mainConstraintLayout is the only view registered with this holder, so the check
            // passes for every click it receives.
            if (v.getId() == R.id.mainConstraintLayout) {
                // Each tap flips the group between GONE and VISIBLE. The choice is not stored in
                // the Data entry, so it lasts only until the holder is bound again.
                if (hideSubLayoutGroup.getVisibility() == View.GONE) {
                    hideSubLayoutGroup.setVisibility(View.VISIBLE);
                } else {
                    hideSubLayoutGroup.setVisibility(View.GONE);
                }
            }
        }
    }
}
