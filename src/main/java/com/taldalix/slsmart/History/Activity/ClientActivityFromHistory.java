/*
 * Shows one client's profile, contact list, and enquiry and order counts and amounts, reached from
 * a history screen. onCreate binds views and reads the caller's extras, then callClientDetails
 * fetches the client record. Only after that succeeds does callHistorySummery fetch the summary,
 * and only once both responses are held are the views filled. assignValuesFromClientSetDetails
 * depends on both responses and on historyList taken from the Utils singleton, so that sequence
 * must be kept. Failures are only logged, and the screen keeps its layout defaults.
 */
package com.taldalix.slsmart.History.Activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldalix.slsmart.Common.Utility.Config;
import com.taldalix.slsmart.Common.Utility.Utils;
import com.taldalix.slsmart.Common.activity.BaseActivity;
import com.taldalix.slsmart.Common.session.SessionLite;
import com.taldalix.slsmart.History.Adapter.NewMultipleContactAdapter;
import com.taldalix.slsmart.History.Model.ClientDataResp;
import com.taldalix.slsmart.History.Model.HistorySummeryResp;
import com.taldalix.slsmart.History.Model.NewHistoryMainResponse;
import com.taldalix.slsmart.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientActivityFromHistory extends AppCompatActivity {

    private static final String TAG = "ClientActivityFromHistory";
    private TextView clientNameTextView;
    private TextView clientTypeTextView;
    private TextView clientLocationTextView;
    private TextView clientCreatedDateTextView;
    private TextView clientCreatedUserNameTv;
    private TextView clientCreatedUserLocationTv;
    private TextView enquiryCountValueTv;
    private TextView orderCountValueTv;
    private TextView enquiryAmountValueTv;
    private TextView orderAmountValueTv;
    private TextView balanceValueTv;
    private TextView paidValueTv;
    private TextView nextFollowUpValueTv;
    private TextView lastUpdateValueTv;
    private TextView clientMobileTextView;
    private TextView enquiryCreatedUserNameTv;
    private TextView enquiryCreatedUserMobileNumberTv;
    private Group hideContactDetailsGroup;
    private ImageView clientImageView;
    private ImageView clientCreatedUserImageView;
    private ImageView enquiryCreatedUserImageView;
    private RecyclerView multipleContactRecyclerView;
    /**
     * Name of the calling screen, taken from the intent; only "NewHistoryActivity" causes the ids
     * and history to be loaded.
     */
    private String activity = "";
    /**
     * Taken from Utils; its first entry supplies the contacts shown in the recycler view.
     */
    private List<NewHistoryMainResponse> historyList;
    private SessionLite sessionLite;
    private String clientId = "";
    private String enquiryId = "";
    /**
     * Replaced by the response body once the client request succeeds; the empty instance created
     * in onCreate is what remains if it fails.
     */
    private ClientDataResp clientDataResp;
    private HistorySummeryResp historySummeryResp;
    private NewMultipleContactAdapter newMultipleContactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_from_history);
        try {
            clientNameTextView = findViewById(R.id.clientNameTextView);
            clientTypeTextView = findViewById(R.id.clientTypeTextView);
            clientLocationTextView = findViewById(R.id.clientLocationTextView);
            clientCreatedDateTextView = findViewById(R.id.clientCreatedDateTextView);
            clientCreatedUserNameTv = findViewById(R.id.clientCreatedUserNameTv);
            clientCreatedUserLocationTv = findViewById(R.id.clientCreatedUserLocationTv);
            enquiryCountValueTv = findViewById(R.id.enquiryCountValueTv);
            orderCountValueTv = findViewById(R.id.orderCountValueTv);
            enquiryAmountValueTv = findViewById(R.id.enquiryAmountValueTv);
            orderAmountValueTv = findViewById(R.id.orderAmountValueTv);
            balanceValueTv = findViewById(R.id.balanceValueTv);
            paidValueTv = findViewById(R.id.paidValueTv);
            nextFollowUpValueTv = findViewById(R.id.nextFollowUpValueTv);
            lastUpdateValueTv = findViewById(R.id.lastUpdateValueTv);
            clientMobileTextView = findViewById(R.id.clientMobileTextView);
            hideContactDetailsGroup = findViewById(R.id.hideContactDetailsGroup);
            clientImageView = findViewById(R.id.clientImageView);
            clientCreatedUserImageView = findViewById(R.id.clientCreatedUserImageView);
            multipleContactRecyclerView = findViewById(R.id.multipleContactRecyclerView);
            sessionLite = new SessionLite(this);
            // A missing extra gives null here, so equals throws, the catch logs it and no request
            // is sent. Any other caller name leaves clientId and enquiryId empty, and the request
            // still goes out with them.
            activity = getIntent().getStringExtra("activity");
            if (activity.equals("NewHistoryActivity")) {
                historyList = Utils.getInstance().getHistoryResponses();
                clientId = getIntent().getStringExtra("clientId");
                enquiryId = getIntent().getStringExtra("enquiryId");
            }
            clientDataResp = new ClientDataResp();
            callClientDetails();
        } catch (Exception e) {
            Log.e(TAG, "onCreate:" + e.getMessage());
        }
    }

    private void callClientDetails() {
        // enquiryId is already a String, so String.valueOf passes it through unchanged, or turns a
        // null into the text "null".
        BaseActivity.apiInterface.getClentData(clientId,String.valueOf(enquiryId)).enqueue(new Callback<ClientDataResp>() {
            // Retrofit on Android delivers these callbacks on the main thread, which the later
            // setText calls rely on.
            @Override
            public void onResponse(Call<ClientDataResp> call, Response<ClientDataResp> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "callClientDetails: Success");
                    clientDataResp = response.body();
                    // The summary request starts only after the client record is stored, so when
                    // both are assigned below, clientDataResp holds the fetched data.
                    callHistorySummery();
                } else {
                    Log.i(TAG, "callClientDetails: Not Success");
                }
            }

            @Override
            public void onFailure(Call<ClientDataResp> call, Throwable t) {
                Log.i(TAG, "callClientDetails: fail" + t.getMessage());
            }
        });
    }

    private void callHistorySummery() {
        BaseActivity.apiInterface.getHistorySummery(clientId).enqueue(new Callback<HistorySummeryResp>() {
            @Override
            public void onResponse(Call<HistorySummeryResp> call, Response<HistorySummeryResp> response) {
                if (response.isSuccessful()) {
                    // Any exception while filling views, such as a null body or an unparsable
                    // amount, ends here and is logged, leaving the remaining views unset.
                    try {
                        Log.e(TAG, "callHistorySummery: Success");
                        historySummeryResp = response.body();
                        // Summary values are assigned first, so the four count and amount views
                        // are filled even when the client part below throws.
                        assignValuesFromHistorySummery();
                        assignValuesFromClientSetDetails();
                    } catch (Exception e) {
                        Log.e(TAG, "callHistorySummery: exception" + e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<HistorySummeryResp> call, Throwable t) {
                Log.e(TAG, "callHistorySummery onFailure: " + t.toString());
            }
        });
    }

    private void assignValuesFromClientSetDetails() {
        // clientDataResp.clients must be present; if it is null, this line throws before any
        // client field is shown.
        clientNameTextView.setText(clientDataResp.clients.client_name);
        clientTypeTextView.setText(clientDataResp.clients.type_name);
        clientCreatedDateTextView.setText(clientDataResp.clients.created_date);
        clientLocationTextView.setText(clientDataResp.clients.client_location);

        // Set Client Image
        String strUrl = Config.IMAGE_URL_UPLOADS + clientDataResp.clients.user_logo;
        // Loads the logo file name appended to the uploads base URL and crops it to a circle.
        // DiskCacheStrategy.ALL keeps both the downloaded data and the cropped result on disk.
        RequestBuilder<Drawable> requestBuilder = Glide.with(ClientActivityFromHistory.this)
                .load(strUrl).circleCrop();
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL).into(clientImageView);
        paidValueTv.setText(clientDataResp.clients.advance);

        // Amounts arrive as strings and are parsed here; a null or non-numeric value throws, and
        // callHistorySummery catches it.
        float close_amount = Float.parseFloat(historySummeryResp.summery_for_history.get(0).closed_amount);
        float advance = Float.parseFloat(clientDataResp.clients.advance);
        // A closed amount of zero shows a zero balance whatever the advance is. For example,
        // closed "5000" and advance "1200" give 3800.0, shown as "3800.0"; closed "0" gives 0.0.
        float balance = close_amount != 0 ? close_amount - advance : 0;
        balanceValueTv.setText(String.valueOf(balance));
        clientMobileTextView.setText(clientDataResp.clients.client_mobile_number);
        clientCreatedUserNameTv.setText(clientDataResp.clients.full_name);

        // historyList is set only on the NewHistoryActivity path. On other paths this get throws,
        // the caller's catch logs it, and the recycler stays empty.
        newMultipleContactAdapter = new NewMultipleContactAdapter(historyList.get(0).content.mul,this);
        multipleContactRecyclerView.setAdapter(newMultipleContactAdapter);
    }

    private void assignValuesFromHistorySummery() {
        // Only the first summary row is used; an empty list makes get(0) throw into the caller's
        // catch before any count is shown.
        enquiryCountValueTv.setText(historySummeryResp.summery_for_history.get(0).active);
        enquiryAmountValueTv.setText(historySummeryResp.summery_for_history.get(0).active_amount);
        orderCountValueTv.setText(historySummeryResp.summery_for_history.get(0).closed);
        orderAmountValueTv.setText(historySummeryResp.summery_for_history.get(0).closed_amount);
    }
}
