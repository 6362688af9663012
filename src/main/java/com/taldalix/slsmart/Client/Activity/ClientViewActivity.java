/*
 * Shows one client's dashboard. It reads the client id, name and function from the launching
 * intent and wires nine cards to open related screens. It then fetches summary figures over Volley
 * and fills six text views with them. onCreate must run initParams before getClientdata, because
 * the request URL uses clientid and the response handler writes to views that initParams looks up.
 * Each card passes the client under the extra keys its target screen reads, so the same id travels
 * as "client_id", "clientid_checkin" or not at all.
 */
package com.taldalix.slsmart.Client.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.taldalix.slsmart.Common.Utility.Config;
import com.taldalix.slsmart.Common.Utility.Utils;
import com.taldalix.slsmart.Common.activity.OrderEnquiryAddActivity;
import com.taldalix.slsmart.Common.activity.OrderadvancedsearchActivity;
import com.taldalix.slsmart.Common.activity.ReportActivity;
import com.taldalix.slsmart.Common.activity.TodoDetActivity;
import com.taldalix.slsmart.Common.app.AppController;
import com.taldalix.slsmart.Common.session.SessionLite;
import com.taldalix.slsmart.History.Activity.NewHistoryActivity;
import com.taldalix.slsmart.R;
import com.taldalix.slsmart.Services.activity.ServiceActivity;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen holds no data of its own beyond the three intent values and the session; everything
 * shown comes from the single request made in getClientdata.
 */
public class ClientViewActivity extends AppCompatActivity {
    private CardView addenquiry,addorder,orderlist,enquirylist,payment,todo,document,editclient,attendancecard;
    private TextView tvtotalenquiries,tvclosedenquiries,tvcreateddate,tvtotalamount,tvpaidamount,tvbalanceamount;
    /**
     * These are filled from intent extras in initParams; if an extra is absent the field stays
     * null, and clientid is then concatenated into the request URL as the text "null".
     */
    private String clientid,clientname,function;
    private SessionLite sessionLite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_view);
        // Order matters: getClientdata builds its URL from clientid and writes into the TextViews,
        // both of which are only set inside initParams.
        initParams();
        getClientdata();
    }


    private void initParams() {
        // getSupportActionBar can return null when the theme has no action bar, so the title and
        // up arrow are set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Client View");
        }
        // The session is read later, at click time, for the company id (payment card) and the user
        // id (document card).
        sessionLite = new SessionLite(this);
        editclient=findViewById(R.id.addclientcardid);
        addenquiry=findViewById(R.id.addenquirycardid);
        addorder=findViewById(R.id.addordercardid);
        orderlist=findViewById(R.id.orderlistcardid);
        enquirylist=findViewById(R.id.enquiriescardid);
        payment=findViewById(R.id.clientscardid);
        todo=findViewById(R.id.todocardid);
        document=findViewById(R.id.documentcardid);
        attendancecard=findViewById(R.id.attendancecardid);

        tvtotalenquiries=findViewById(R.id.tvtotalenquiries);
        tvclosedenquiries=findViewById(R.id.tvclosedenquiries);
        tvcreateddate=findViewById(R.id.tvcreateddate);
        tvtotalamount=findViewById(R.id.tvtotalamount);
        tvpaidamount=findViewById(R.id.tvpaidamount);
        tvbalanceamount=findViewById(R.id.tvbalanceamount);

        Intent intent = getIntent();
        clientid = intent.getStringExtra("client_id");
        clientname = intent.getStringExtra("client_name");
        function = intent.getStringExtra("function");

        TextView client_name_id = findViewById(R.id.id_client_name_txt);
        client_name_id.setText(clientname);
        // Unlike the other cards, adding an order does not set Utils' order-selected flag, so it
        // keeps whatever value the last card click left there.
        addorder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), OrderEnquiryAddActivity.class);
                intent.putExtra("activity", "addorderfrom_checkin");
                intent.putExtra("clientid_checkin", clientid);
                intent.putExtra("clientname_checkin", clientname);
                intent.putExtra("function", function);
                intent.putExtra("Enquiryid","0");
                startActivity(intent);
                // finish() takes this screen off the back stack, so Back from the order form does
                // not return here; the enquiry card below keeps it.
                finish();
            }
        });
        addenquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared order-selected flag is cleared here and set to true by the order list
                // card, so later screens see which of the two was last chosen.
                Utils.getInstance().setOrderSelected(false);
                Intent intent = new Intent(getApplicationContext(), OrderEnquiryAddActivity.class);
                intent.putExtra("activity", "addenquiryfrom_checkin");
                intent.putExtra("clientid_checkin", clientid);
                intent.putExtra("clientname_checkin", clientname);
                intent.putExtra("function", function);
                intent.putExtra("Enquiryid","0");
                startActivity(intent);
            }
        });
        orderlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.getInstance().setOrderSelected(true);
                Intent intent = new Intent(getApplicationContext(), OrderadvancedsearchActivity.class);
                intent.putExtra("activity", "orderlist");
                intent.putExtra("client_id", clientid);
                intent.putExtra("client_name", clientname);
                // The incoming function value is not forwarded; both list cards always send
                // "call_report" instead.
                intent.putExtra("function", "call_report");
                startActivity(intent);
            }
        });
        enquirylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), OrderadvancedsearchActivity.class);
                // The enquiry list opens the same search screen as the order list and is told
                // apart only by this activity tag, which matches the one used when adding an
                // enquiry.
                intent.putExtra("activity", "addenquiryfrom_checkin");
                intent.putExtra("client_id", clientid);
                intent.putExtra("client_name", clientname);
                intent.putExtra("function", "call_report");
                startActivity(intent);
            }
        });
        editclient.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ClientEditActivity.class);
                intent.putExtra("activity", "client_view");
                intent.putExtra("clientid_checkin", clientid);
                intent.putExtra("clientname_checkin", clientname);
                intent.putExtra("function", "client_view");
                // is_edit is a boolean extra, while every other value sent from this screen is a
                // String.
                intent.putExtra("is_edit", true);
                startActivity(intent);
            }
        });
        payment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The enquiry id is fixed at "0" and the company id is turned into a String, so
                // the history screen receives every value as text.
                Intent intent = new Intent(ClientViewActivity.this, NewHistoryActivity.class);
                intent.putExtra("pagename","Checkin");
                intent.putExtra("function",function);
                intent.putExtra("client_id",clientid);
                intent.putExtra("enquiry_id","0");
                intent.putExtra("company_id",String.valueOf(sessionLite.getliteCompanyid()));
                startActivity(intent);
            }
        });
        todo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientViewActivity.this, TodoDetActivity.class);
                // Function and Clientid are sent as empty strings, so this card passes nothing
                // about the current client.
                intent.putExtra("pagename","main");
                intent.putExtra("function","");
                intent.putExtra("Clientid","");
                startActivity(intent);
            }
        });

        attendancecard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No extras are sent, so the report screen opens with no link to this client.
                Intent intent = new Intent(ClientViewActivity.this, ReportActivity.class);
                startActivity(intent);
            }
        });
        document.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientViewActivity.this, ServiceActivity.class);
                intent.putExtra("enquiryid", "0");
                intent.putExtra("activity", "ServiceActivity");
                // The user id comes from the session rather than the intent and is sent as a
                // String, like the fixed activities value "2" and the empty date and type filters.
                intent.putExtra("userid", String.valueOf(sessionLite.getliteUserid()));
                intent.putExtra("activities", "2");
                intent.putExtra("fromdate", "");
                intent.putExtra("todate", "");
                intent.putExtra("servicetype", "");
                intent.putExtra("clientid_checkin", clientid);
                intent.putExtra("clientname_checkin", clientname);
                startActivity(intent);
            }
        });
    }




    public void getClientdata() {
        // The tag only labels the request inside the shared queue kept by AppController.
        String tag_string_req = "req_login";
        // The path is the base URL plus the client id plus a literal "/null" segment, so a client
        // id of 42 requests Config.CLIENT_DATA_URL followed by "42/null".
        String url = Config.CLIENT_DATA_URL + clientid + "/null";
        StringRequest strReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObj = new JSONObject(response);
                            // The reply must hold a "clients" object; if it or any of the keys
                            // read below is missing, a JSONException jumps to the Toast handler
                            // and no view is updated.
                            JSONObject client = jObj.getJSONObject("clients");
                            String total_enq = client.getString("total_enq");
                            String closed_enq = client.getString("closed_enq");
                            String grand_total = client.getString("grand_total");
                            String advance = client.getString("advance");



                            // Only the text before the first space is kept, which drops a trailing
                            // time part from a "yyyy-MM-dd HH:mm:ss" value.
                            String created_date = client.getString("created_date").split(" ")[0];
                            String crteddate = null;
                            // zero date shows nothing
                            if (created_date.equals("0000-00-00")) {
                                crteddate = "";

                                // otherwise show the date as dd-MM-yyyy
                            } else {
                                // If the date text does not match yyyy-MM-dd, parse throws
                                // ParseException before any TextView has been set, so none of the
                                // six figures are shown.
                                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                Date createdDate = df.parse(created_date);
                                SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                                crteddate = displayFormat.format(createdDate);
                            }
                            tvcreateddate.setText(crteddate);
                            // When a pattern has several grouping separators, DecimalFormat uses
                            // only the last interval, so grouping is every three digits: 1500000
                            // shows as "1,500,000", with the default locale's separator.
                            DecimalFormat formatter = new DecimalFormat("##,##,##0");
                            tvtotalenquiries.setText(total_enq);
                            tvclosedenquiries.setText(closed_enq);
                            // org.json's getString turns a JSON null into the text "null", so null
                            // amounts are caught by comparing strings and shown as "0".
                            if(grand_total.equals("null")){

                                tvtotalamount.setText("0");
                            }
                            else {
                                long price = Long.parseLong(grand_total);
                                tvtotalamount.setText(formatter.format(price));
                            }
                            if(advance.equals("null")){

                                tvpaidamount.setText("0");
                            }
                            else {
                                long price = Long.parseLong(advance);
                                tvpaidamount.setText(formatter.format(price));
                            }
                            // The balance is shown as 0 unless both amounts are present; one null
                            // amount is not treated as zero in the subtraction.
                            if(grand_total.equals("null") || advance.equals("null")){
                                tvbalanceamount.setText("0");
                            }
                            else{
                                // Both values are parsed as long, like the total and paid fields
                                // above.
                                long total_amount=Long.parseLong(grand_total),adv=Long.parseLong(advance);
                                // The subtraction is done in long, e.g.
                                // 15000 - 4000 gives 11000 shown as "11,000"; a negative balance
                                // is shown with a minus sign when more was paid than the total.
                                long value=total_amount-adv;
                                tvbalanceamount.setText(formatter.format(value));
                            }


                        } catch (JSONException e) {
                            // JSON error
                            e.printStackTrace();
                            // The Toast shows the raw exception text with "json" prepended, which
                            // reveals the parse failure on screen.
                            Toast.makeText(ClientViewActivity.this, "json"+e.toString(), Toast.LENGTH_SHORT).show();
                        } catch (ParseException e) {
                            // A bad date is only logged, so the views keep whatever text the
                            // layout gave them.
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }


}
