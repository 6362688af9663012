package com.taldalix.slsmart.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taldalix.slsmart.Common.Model.SuperUserListResp;
import com.taldalix.slsmart.Common.activity.BaseActivity;
import com.taldalix.slsmart.Common.activity.HomeActivity;
import com.taldalix.slsmart.Common.session.SessionLite;
import com.taldalix.slsmart.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the company's users; the picked one is loaded into HomeActivity in place of the admin.
 */
public class SuperAdminFr extends Fragment {

    private List<SuperUserListResp> userList = new ArrayList<>();
    private List<String> userNames = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /**
     * Both parameters are ignored; the fragment takes no arguments.
     */
    public static SuperAdminFr newInstance(String param1, String param2) {
        return new SuperAdminFr();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_super_admin, container, false);
        ListView listView = view.findViewById(R.id.id_super_admin_list);
        // The adapter wraps userNames itself, so names must change in that same list and then be
        // followed by notifyDataSetChanged.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, userNames);
        listView.setAdapter(adapter);
        // The host activity must be a HomeActivity, or the cast throws ClassCastException.
        // userList and userNames are filled together, so one position indexes both.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ((HomeActivity) getActivity()).getSuMobileUserLogin(userList.get(position).user_id);
                // Pops the top back stack entry right after the pick, so the list closes once the
                // user is handed over.
                getParentFragmentManager().popBackStack();
            }
        });
        getUsers();
        return view;
    }

    private void getUsers() {
        // Sends "0" as the company id when no company is stored in the session.
        String companyId = String.valueOf(new SessionLite(getActivity()).getliteCompanyid());
        Call<List<SuperUserListResp>> responseCall = BaseActivity.apiInterface.getToDoAllUsers(companyId);
        responseCall.enqueue(new Callback<List<SuperUserListResp>>() {
            @Override
            public void onResponse(Call<List<SuperUserListResp>> call, Response<List<SuperUserListResp>> response) {
                // On an error response or a null body the previous list stays as it was, and
                // onFailure leaves it unchanged too.
                if (response.isSuccessful() && response.body() != null) {
                    // Both lists are cleared and refilled in the same order, which keeps list
                    // positions aligned between them.
                    userList.clear();
                    userNames.clear();
                    userList.addAll(response.body());
                    for (SuperUserListResp user : userList) {
                        userNames.add(user.full_name);
                    }
                    // Retrofit on Android delivers this callback on the main thread, so the
                    // adapter can be notified directly here.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<SuperUserListResp>> call, Throwable t) {
            }
        });
    }
}
