package com.taldalix.slsmart.Common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.taldalix.slsmart.Common.Model.LoginResponse;
import com.taldalix.slsmart.Common.session.SessionLite;
import com.taldalix.slsmart.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: signs in with the same login call HomeActivity repeats, stores the session and
 * opens HomeActivity. A stored login goes straight there.
 */
public class LoginActivity extends BaseActivity {

    private SessionLite sessionLite;
    private EditText edtUserName;
    private EditText edtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionLite = new SessionLite(this);
        // A stored login skips the form; the return stops the views from being set up.
        if (sessionLite.getLogin()) {
            goToHome();
            return;
        }
        setContentView(R.layout.activity_login);
        edtUserName = findViewById(R.id.id_login_user_name);
        edtPassword = findViewById(R.id.id_login_password);
        Button btnLogin = findViewById(R.id.id_login_btn);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user name is trimmed but the password is not, so any spaces count as part of
                // it.
                String username = edtUserName.getText().toString().trim();
                String password = edtPassword.getText().toString();
                if (username.isEmpty() || password.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter user name and password", Toast.LENGTH_SHORT).show();
                    return;
                }
                login(username, password);
            }
        });
    }

    private void login(final String username, final String password) {
        // These fixed arguments must match the ones HomeActivity sends when it repeats this login.
        Call<List<LoginResponse>> responseCall = BaseActivity.apiInterface.
                getMobileUserLoginTest(username, password, "ABY", "2.0.0");
        responseCall.enqueue(new Callback<List<LoginResponse>>() {
            @Override
            public void onResponse(Call<List<LoginResponse>> call, Response<List<LoginResponse>> response) {
                // Only the first user in the list is used. A successful reply with an empty list
                // means the credentials were rejected.
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    LoginResponse lg = response.body().get(0);
                    sessionLite.setliteUserid(lg.user_id);
                    sessionLite.setliteCompanyid(lg.company_id);
                    sessionLite.setliteCompanyName(lg.company_full_name);
                    sessionLite.setliteuserfullname(lg.full_name);
                    sessionLite.setliteuseremail(lg.email);
                    sessionLite.setliteloginusername(username);
                    sessionLite.setliteloginpassword(password);
                    // Set last, so that the login flag is written only after the user fields have
                    // been stored.
                    sessionLite.setLogin(true);
                    goToHome();
                } else if (response.isSuccessful()) {
                    Toast.makeText(LoginActivity.this, "Invalid user name or password", Toast.LENGTH_SHORT).show();
                } else {
                    // The server replied with a non-2xx status.
                    Toast.makeText(LoginActivity.this, "Login failed, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<LoginResponse>> call, Throwable t) {
                // Network or parsing failure; the request never got a usable response.
                Toast.makeText(LoginActivity.this, "You are not Connected to server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void goToHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing here keeps the login screen out of the back stack.
        finish();
    }
}
