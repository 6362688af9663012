package com.taldalix.slsmart.Fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.taldalix.slsmart.Common.Adapters.ToDoListAdapter;
import com.taldalix.slsmart.Common.Model.ToDoListResp;
import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.Common.activity.TodoDetActivity;
import com.taldalix.slsmart.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ToDoFilterFr extends Fragment {

    private View view;
    /**
     * Holds the host activity's own response object by reference, so isChecked flags written here
     * land on the activity's list entries.
     */
    private ToDoListResp toDoListResp;
    /**
     * Rebuilt on every share click and read by both share methods, which take no arguments and
     * rely on it being set first.
     */
    private String strWhatsAppText;
    /**
     * Anchor view for every snackbar this fragment shows.
     */
    private RelativeLayout layoutMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fr_todo_filter, container, false);

        final AVLoadingIndicatorView avi = view.findViewById(R.id.id_avi_progressbar);

        ImageView imgBackForward = view.findViewById(R.id.id_filter_toolbar_back);
        imgBackForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        layoutMain = view.findViewById(R.id.id_todo_filter);

        RecyclerView recyclerView = view.findViewById(R.id.id_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        toDoListResp = ((TodoDetActivity) getActivity()).toDoListResp;
        ToDoListAdapter adapter = new ToDoListAdapter(getContext(), toDoListResp.list);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new ItemClickListner() {
            @Override
            public void onItemClick(View view, int position) {
                // Only checkbox clicks are handled. The clicked view itself is passed in, so
                // findViewById on its own id returns that same checkbox. Its state is then copied
                // onto the item at the same position in the list the adapter was given.
                if (view.getId() == R.id.id_filter_check) {
                    CheckBox checkBox = view.findViewById(view.getId());
                    switch (view.getId()) {
                        case R.id.id_filter_check:
                            if (checkBox.isChecked()) {
                                toDoListResp.list.get(position).isChecked = true;
                            } else {
                                toDoListResp.list.get(position).isChecked = false;
                            }
                            break;
                    }
                }
            }
        });

        ImageView imgWhatsapp = view.findViewById(R.id.id_todo_filter_whats_app);
        imgWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset first so the text from a previous click is not appended to.
                strWhatsAppText = "";
                // With an empty list nothing is built and no message appears, so the
                // empty-selection snackbar shows only when rows exist but none is ticked.
                if (toDoListResp.list.size() > 0) {
                    for (int index = 0; index < toDoListResp.list.size(); index++) {
                        if (toDoListResp.list.get(index).isChecked) {
                            String todoDate = toDoListResp.list.get(index).todo_datetime.substring(0,10);
                            String title = toDoListResp.list.get(index).title;
                            String priorityName = toDoListResp.list.get(index).priority_name;
                            String modeName = toDoListResp.list.get(index).mode_name;
                            String userName = toDoListResp.list.get(index).cre_full_name;
                            String status = toDoListResp.list.get(index).status_name;
                            // Each ticked row adds one line of six fields joined by " : ". For
                            // example, two ticked rows out of five give exactly two lines, and
                            // unticked rows add nothing.
                            strWhatsAppText += todoDate + " : " + title + " : " + priorityName + " : " + modeName + " : " + userName + " : " + status + "\n";
                        }
                    }
                    // The header and footer frame ticked rows only; with nothing ticked the text
                    // stays empty and shareViaWhatsApp shows the empty-selection message.
                    if (strWhatsAppText.length() > 0)
                        strWhatsAppText = "Sales Logics ToDo  \n" + strWhatsAppText + "Update Now \n";
                    shareViaWhatsApp();
                }
            }
        });

        // The list comes straight from the activity with no load here, so the progress indicator
        // is hidden before the view is returned.
        avi.setVisibility(View.GONE);

        return view;
    }

    private void shareViaWhatsApp() {
        try {
            // Empty text means no row was ticked; then no intent is sent and the fallback is never
            // reached.
            if (strWhatsAppText.length() > 0) {
                // Create Intent for WhatsApp.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, strWhatsAppText);
                // Setting the package lets only that app handle the intent. If it is absent,
                // startActivity throws ActivityNotFoundException and the catch below takes over.
                startActivity(intent);
            } else {
                showSnackBar(layoutMain, "You are not selected any item.");
            }
        } catch (Exception e) {
            // WhatsApp could not be started, fall back to WhatsApp Business.
            shareViaWhatsAppBusiness();
        }
    }

    private void shareViaWhatsAppBusiness() {
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            // Create Intent for WhatsApp Business.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // GET_META_DATA is the flags argument; the call is used for its NameNotFoundException, which
            // lands in the first catch when the business app is absent.
            packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_META_DATA);
            intent.setPackage("com.whatsapp.w4b");
            intent.putExtra(Intent.EXTRA_TEXT, strWhatsAppText);
            // Unlike the first attempt, this goes through a chooser titled "Share with", so the
            // user picks the target.
            startActivity(Intent.createChooser(intent, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            // WhatsApp Business is not installed.
            showSnackBar(layoutMain, "No WhatsApp found in your device.");
        } catch (Exception e) {
            // Any other failure, such as startActivity throwing, shows the same message as a
            // missing app.
            showSnackBar(layoutMain, "No WhatsApp found in your device.");
        }
    }

    private void showSnackBar(View view, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        // The empty listener still gives the snackbar an OK button, and tapping it dismisses the
        // snackbar.
        snackbar.setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        snackbar.setActionTextColor(Color.YELLOW);
        // Replaces the LENGTH_LONG passed to make with a display time of 10000 milliseconds, that
        // is ten seconds.
        snackbar.setDuration(10000);
        snackbar.show();
    }
}
