package com.taldalix.slsmart.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.taldalix.slsmart.Common.Utility.Utils;
import com.taldalix.slsmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewFrTest {

    @Test
    public void loadsTheAddressKeptInUtils() {
        // The address is set on the Utils singleton before the fragment is made, since the
        // fragment reads it from there.
        Utils.getInstance().setWebViewUrl("http://127.0.0.1:8080/uploads/price-list.html");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WebViewFr()).commitNow();
        WebView page = host.findViewById(R.id.id_web_view);
        // The shadow records the loaded address; no page is fetched.
        assertEquals("http://127.0.0.1:8080/uploads/price-list.html", shadowOf(page).getLastLoadedUrl());
    }
}
