/*
 * Shows the page whose address is stored in the Utils singleton inside an embedded WebView, with
 * JavaScript, DOM storage and zoom controls turned on.
 */
package com.taldalix.slsmart.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taldalix.slsmart.Common.Utility.Utils;
import com.taldalix.slsmart.R;

public class WebViewFr extends Fragment {

    View view;
    String postUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fr_web_view,container,false);

        WebView webView = view.findViewById(R.id.id_web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        webView.setHorizontalScrollBarEnabled(true);

        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // The address must be set on Utils before this fragment creates its view; it is read each
        // time the view is created.
        postUrl = Utils.getInstance().getWebViewUrl();

        webView.loadUrl(postUrl);

        // These calls run right after loadUrl is issued. clearCache(true) also deletes cached
        // files on disk, and clearHistory empties the back-forward list.
        webView.clearCache(true);
        webView.clearHistory();

        return view;
    }
}
