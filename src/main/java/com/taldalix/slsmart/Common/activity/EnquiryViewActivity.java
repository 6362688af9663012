/*
 * Shows one enquiry, whose id arrives as the "enquiry_id" Intent extra. onCreate finds every view
 * and gives the product RecyclerView an adapter over an empty list. It then requests the enquiry
 * through apiInterface, and the Retrofit callback fills the text fields, priority badge and
 * product rows from the response. A down arrow next to the client name opens and closes the hidden
 * constraintLayout3 section. The static expand and collapse methods animate that section's height,
 * and the iconsVisible flag decides which one to run.
 */
package com.taldalix.slsmart.Common.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Adapters.ProductAdapter;
import com.taldalix.slsmart.Common.Model.EnqByIdResp;
import com.taldalix.slsmart.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnquiryViewActivity extends BaseActivity {
    String mEnquiryId;
    ConstraintLayout constraintLayout3;
    int iconsHeight;
    /**
     * True while constraintLayout3 is expanded. It starts false to match the GONE visibility set
     * in onCreate, and the arrow's click handler flips it after each animation it starts.
     */
    boolean iconsVisible = false;
    RecyclerView recyclerView;
    ProductAdapter productAdapter;
    List<EnqByIdResp.Product> mProductList;
    ImageView clientNameDownArrow;
    TextView followUpTime,comments,followUpDate,expClosureDate,netAmount,deduction,itemsNo,grandTotal,sourceTxt;
    TextView budgetTxt,regionTxt,branchTxt,mobileNo,locationTxt,statusName,assignedUser,clientName,priorityTxt;
    String followUpDateStr,followUpTimeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_enquiry);

        mEnquiryId = getIntent().getStringExtra("enquiry_id");
        Log.e("mEnquiryId",mEnquiryId);

        iconsHeight = 0;
        constraintLayout3 = findViewById(R.id.constraintLayout3);
        iconsHeight = constraintLayout3.getMaxHeight();
        recyclerView = findViewById(R.id.recyclerViewProducts);
        clientNameDownArrow = findViewById(R.id.client_name_arrow_img);
        followUpTime = findViewById(R.id.time_txt_content);
        comments = findViewById(R.id.comments_txt_content);
        netAmount = findViewById(R.id.net_amount);
        deduction = findViewById(R.id.deduction_amount);
        itemsNo = findViewById(R.id.items_count);
        grandTotal = findViewById(R.id.grand_total_amount);
        sourceTxt = findViewById(R.id.source_txt_content);
        budgetTxt = findViewById(R.id.budget_txt_content);
        regionTxt = findViewById(R.id.region_txt_content);
        branchTxt = findViewById(R.id.branch_txt_content);
        followUpDate = findViewById(R.id.date_txt_content);
        expClosureDate = findViewById(R.id.exp_closure_txt_content);
        mobileNo = findViewById(R.id.mobile_no_txt_content);
        locationTxt = findViewById(R.id.location_txt_content);
        statusName = findViewById(R.id.status_txt_content);
        assignedUser = findViewById(R.id.assigned_user_txt_content);
        clientName = findViewById(R.id.client_name_txt_content);
        priorityTxt = findViewById(R.id.priority_txt);

        // The section starts hidden, and expand() measures it again on demand, so its starting
        // size here does not matter.
        constraintLayout3.setVisibility(View.GONE);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        mProductList = new ArrayList<>();
        // The adapter starts with an empty list so the RecyclerView can draw at once, and the
        // response handler later hands it the fetched products through setData.
        productAdapter = new ProductAdapter(this, mProductList);
        recyclerView.setAdapter(productAdapter);

        clientNameDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotating the arrow by 180 degrees points it up while the section is open, and
                // rotating back to 0 restores it on collapse.
                if(iconsVisible) {

                    clientNameDownArrow.animate().rotation(0);
                    collapse(constraintLayout3);
                }else if (!iconsVisible) {

                    clientNameDownArrow.animate().rotation(180);
                    expand(constraintLayout3);
                }
                iconsVisible = !iconsVisible;

            }
        });

        // The request runs asynchronously, so every view update below happens in the callback
        // after onCreate has returned.
        apiInterface.getDetailsbyID(mEnquiryId).enqueue(new Callback<EnqByIdResp>() {
            @Override
            public void onResponse(Call<EnqByIdResp> call, Response<EnqByIdResp> response) {
                if (response.isSuccessful()) {
                    EnqByIdResp resp = response.body();
                    comments.setText(resp.enquiry.comments);
                    netAmount.setText(resp.enquiry.total);
                    deduction.setText(resp.enquiry.discount_percentage);
                    // The count comes from the size of the products list, so three products gives
                    // "(3 items) :".
                    itemsNo.setText("(" + resp.products.size() + " items) :");
                    grandTotal.setText(resp.enquiry.grand_total);
                    sourceTxt.setText(resp.enquiry.source_name);
                    budgetTxt.setText(resp.enquiry.budget_value);
                    regionTxt.setText(resp.enquiry.region_name);
                    branchTxt.setText(resp.enquiry.branch_name);
                    mobileNo.setText(resp.enquiry.client_mobile_number);
                    statusName.setText(resp.enquiry.enquiry_status_name);
                    assignedUser.setText(resp.enquiry.full_name);
                    clientName.setText(resp.enquiry.client_name);
                    productAdapter.setData(resp.products);
                    productAdapter.notifyDataSetChanged();

                    // A missing location is shown as "Not Available" rather than left blank.
                    if (resp.enquiry.client_location == null) {
                        locationTxt.setText("Not Available");
                    } else {
                        locationTxt.setText(resp.enquiry.client_location);
                    }

                    // Priority ids "1", "2" and "3" map to H, W and C badges with hot, warm and
                    // cold backgrounds. Any other value leaves the badge as the layout defines it.
                    if (resp.enquiry.priority_id.equals("1")) {
                        priorityTxt.setText(" H ");
                        priorityTxt.setBackgroundResource(R.drawable.hot_bg);
                    } else if (resp.enquiry.priority_id.equals("2")) {
                        priorityTxt.setText(" W ");
                        priorityTxt.setBackgroundResource(R.drawable.warm_bg);
                    } else if (resp.enquiry.priority_id.equals("3")) {
                        priorityTxt.setText(" C ");
                        priorityTxt.setBackgroundResource(R.drawable.cold_bg);
                    }

                    followUpDateStr = resp.enquiry.follow_up_date;
                    // follow_up_date is split on its first space into a date part and a time part,
                    // so "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd" and "HH:mm:ss".
                    String[] splitFollowUp = followUpDateStr.split(" ");
                    followUpDateStr = splitFollowUp[0];
                    followUpTimeStr = splitFollowUp[1];

                    // An all-zero date marks an unset follow-up. In that case the date field is
                    // cleared and the time field is left untouched.
                    if (!followUpDateStr.equals("0000-00-00")) {
                        String[] splitDate = followUpDateStr.split("-");

                        // Reorders the date to day-month-year, so "yyyy-MM-dd" is displayed as
                        // "dd-MM-yyyy".
                        String sendingDate = splitDate[2] + "-" + splitDate[1] + "-" + splitDate[0];
                        followUpDate.setText(sendingDate);

                        followUpTime.setText(followUpTimeStr);

                    } else {
                        followUpDate.setText("");
                    }

                    // Joining the three parts without dashes turns "0000-00-00" into "00000000",
                    // the unset marker. Any other value is shown as received, in year-month-day
                    // order, unlike the follow-up date.
                    String[] splitClosureDate = resp.enquiry.expected_closure.split("-");
                    String checkClosureDate = splitClosureDate[0]+splitClosureDate[1]+splitClosureDate[2];
                    if (checkClosureDate.equals("00000000")) {
                        expClosureDate.setText("");
                    } else {
                        expClosureDate.setText(resp.enquiry.expected_closure);
                    }
                } else {
                    // Reached when the server answers with a non-2xx status.
                    Toast.makeText(EnquiryViewActivity.this, "Could not load the enquiry", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EnqByIdResp> call, Throwable t) {

            }
        });

    }


    /**
     * Measures the view at its parent's exact width with an unbounded height to find its natural
     * height. It shrinks the view to 1 px, makes it visible, and grows its height in step with the
     * animation progress. On the last frame it switches to WRAP_CONTENT, so later content changes
     * can still resize the section.
     */
    public static void expand(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp per 3ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density) * 3);
        // For example, 300 px at density 2.0 is 150 dp, giving 450 ms. The division result is cast
        // to int before multiplying, so fractional dp are dropped.
        v.startAnimation(a);
    }

    /**
     * Starts from the height measured in the last layout pass and subtracts the same fraction of
     * it on each frame. On the final frame it makes the view INVISIBLE instead of setting a
     * height, and the next expand() resets the height to 1 before showing it.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.INVISIBLE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Collapse speed of 1dp per 3ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density) * 3);
        // The duration rule matches expand(): 450 px at density 3.0 is 150 dp, giving 450 ms.
        v.startAnimation(a);
    }
}
