/*
 * Binds TraverSummary rows into a RecyclerView travel log, where each row pairs an in entry with
 * an optional out entry. onBindViewHolder copies location, distance and comment text straight
 * across. It then reformats the in date and time through getReverseDate and setTime, and shows the
 * out block only when log_date_out is non-null. Taps on the two edit icons go to an optional
 * ItemClickListner with the icon view and row position. Any exception while binding is caught and
 * logged, so one bad row does not stop the list.
 */
package com.taldalix.slsmart.TravelLog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TravelSummaryAdapter extends RecyclerView.Adapter<TravelSummaryAdapter.TravelSummaryViewHolder> {

    private Context mCtx;
    private List<TraverSummary> summaryList;
    private ItemClickListner itemClickListner;

    public TravelSummaryAdapter(Context mCtx, List<TraverSummary> summaryList) {
        this.mCtx = mCtx;
        this.summaryList = summaryList;
    }

    /**
     * Replaces the list reference without notifying the adapter; call a notify method afterwards
     * so the rows redraw.
     */
    public void setSummaryList(List<TraverSummary> summaryList) {
        this.summaryList = summaryList;
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    @Override
    public TravelSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_travel_log_list,null);
        return new TravelSummaryViewHolder(view);
    }

    @Override
     public void onBindViewHolder(TravelSummaryViewHolder holder, int position) {
        try {
            holder.txtComments.setText(summaryList.get(position).log_comments);
            holder.txtLocationIn.setText(summaryList.get(position).log_location_in);
            holder.txtLocationOut.setText(summaryList.get(position).log_location_out);

            holder.txtMapDistanceIn.setText(summaryList.get(position).log_distance_in);
            holder.txtMapDistanceOut.setText(summaryList.get(position).log_distance_out);

            holder.txtEditedDistanceIn.setText(summaryList.get(position).log_distance_edited_in);
            holder.txtEditedDistanceOut.setText(summaryList.get(position).log_distance_edited_out);

            // log_date_in must be non-null. A null value throws at the length check below, and the
            // catch then skips the rest of this bind.
            String strDate = summaryList.get(position).log_date_in;

            if (strDate.length() > 0){
                // "yyyy-MM-dd HH:mm:ss" split into date and time parts
                String[] arrDateTime = strDate.split(" ");
                // The date part is reordered from year-month-day to day-month-year, and a time
                // such as "09:40:00" becomes "9:40 AM". A value with no space leaves only one
                // array element, so reading index 1 throws and the catch ends the bind.
                String date = getReverseDate(arrDateTime[0]);
                String time = setTime(arrDateTime[1]);
                String strDateTime = date+"  "+time;

                holder.txtLogDate.setText(strDateTime);

                // Reuses the already formatted time, so the label reads the type, then the time in
                // brackets, then a trailing space.
                String strLogTypeIn = summaryList.get(position).log_type_in +" ["+time+"] ";
                holder.txtLogTypeIn.setText(strLogTypeIn);

            }
            // Only null hides the out block. An empty string keeps the block visible and skips
            // setting the out label.
            if (summaryList.get(position).log_date_out != null){
                holder.outLayout.setVisibility(View.VISIBLE);
                String strOutDate = summaryList.get(position).log_date_out;
                if (strOutDate.length() > 0){
                    String[] arrDateTime = strOutDate.split(" ");
                    String time = setTime(arrDateTime[1]);
                    String strLogTypeOut = summaryList.get(position).log_type_out +" ["+time+"] ";
                    holder.txtLogTypeOut.setText(strLogTypeOut);
                }
            }else {
                // Holders are reused, so hiding the block must be explicit; without it, a row
                // bound earlier with an out entry would keep its block visible.
                holder.outLayout.setVisibility(View.GONE);
            }
            // The heading is the first character of log_type_in. An empty or null value throws
            // here, and the catch logs it.
            holder.txtHeading.setText(summaryList.get(position).log_type_in.substring(0,1));

        }catch (Exception e){
            // Parse failures never reach here, because setTime and getReverseDate catch their own
            // ParseException and return empty text.
            Log.e("TravelSummaryAdapter",e.getMessage());
        }
     }

    /**
     * Turns 24-hour "H:mm:ss" into "K:mm a", for example "14:05:00" into "2:05 PM" and "12:30:00"
     * into "0:30 PM". Returns "" if it cannot parse.
     */
    private String setTime(String strIntime) {
        String returnTime = "";
        try {
            SimpleDateFormat inFormat = new SimpleDateFormat("H:mm:ss", Locale.getDefault());
            Date intime = inFormat.parse(strIntime);
            // K gives hours 0 to 11 and a appends the locale's AM/PM marker, so the exact output
            // text depends on the device locale.
            SimpleDateFormat outformat = new SimpleDateFormat("K:mm a", Locale.getDefault());
            returnTime = outformat.format(intime);
        } catch (ParseException parse) {
            Log.e("setTime",parse.toString());
        }
        return returnTime;

    }

    /**
     * Reorders a yyyy-MM-dd value into dd-MM-yyyy by parsing and then reformatting. On a
     * ParseException it prints the stack trace and returns an empty string. SimpleDateFormat
     * parses leniently by default, so an out-of-range month such as 13 rolls into the next year
     * instead of failing.
     */
    private String getReverseDate(String strDate) {
        String strFullDate;
        try {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            DateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date date = originalFormat.parse(strDate);
            strFullDate = targetFormat.format(date);

        } catch (ParseException e) {
            strFullDate = "";
            e.printStackTrace();
        }

        return strFullDate;
    }

    @Override
    public int getItemCount() {
        // summaryList must be non-null, since size is called on it directly.
        return summaryList.size();
    }

     class TravelSummaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtLogDate;
        TextView txtLogTypeIn;
        TextView txtLocationIn;
        TextView txtLogTypeOut;
        TextView txtMapDistanceIn;
        TextView txtMapDistanceOut;
        TextView txtEditedDistanceIn;
        TextView txtEditedDistanceOut;
        TextView txtLocationOut;
        TextView txtComments;
        TextView txtHeading;
        ImageView imgEditIn;
        ImageView imgEditOut;
        RelativeLayout outLayout;

        public TravelSummaryViewHolder(View itemView) {
            super(itemView);
            txtLogTypeIn = itemView.findViewById(R.id.id_log_type_in);
            txtLogTypeOut = itemView.findViewById(R.id.id_log_type_out);
            txtLogDate = itemView.findViewById(R.id.id_travel_date);
            txtLocationIn = itemView.findViewById(R.id.id_location_in);
            txtLocationOut = itemView.findViewById(R.id.id_location_out);
            txtComments = itemView.findViewById(R.id.id_out_comments_txt);
            txtMapDistanceIn = itemView.findViewById(R.id.id_actual_distance_in_txt);
            txtMapDistanceOut = itemView.findViewById(R.id.id_actual_distance_out_txt);
            txtEditedDistanceIn = itemView.findViewById(R.id.id_out_edited_distance_in_txt);
            txtEditedDistanceOut = itemView.findViewById(R.id.id_out_edited_distance_out_txt);
            txtHeading = itemView.findViewById(R.id.id_log_user_type_txt);
            outLayout = itemView.findViewById(R.id.id_item_out_layout);
            imgEditIn = itemView.findViewById(R.id.id_distance_edit_in_img);
            imgEditOut = itemView.findViewById(R.id.id_distance_edit_out_img);

            // Only the two edit icons get a click handler here; taps elsewhere in the row reach no
            // listener from this adapter.
            imgEditIn.setOnClickListener(this);
            imgEditOut.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListner != null){
                // Both icons report the same row position, so the view argument is what separates
                // in from out. The position may be RecyclerView.NO_POSITION if the holder is
                // unbound.
                itemClickListner.onItemClick(v,getAbsoluteAdapterPosition());
            }
        }
    }
}
