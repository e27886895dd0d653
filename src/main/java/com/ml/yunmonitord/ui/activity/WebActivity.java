package com.ml.yunmonitord.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

/**
 * Shows a web page: extras "url", "title" and "type" (0 the privacy policy, 3 the cloud storage
 * page). The cloud storage purchase is not offered in this build: type 3 shows the local page
 * that says no plan is purchased.
 */
public class WebActivity extends AppCompatActivity implements TitleView.TitleClick {
    private static final String CLOUD_STORAGE_PAGE = "file:///android_asset/cloud_storage.html";
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TitleView title = findViewById(R.id.web_title);
        title.initTitleView(R.mipmap.arrow_left_white, getIntent().getStringExtra("title"), this);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getIntExtra("type", 0) == 3 ? CLOUD_STORAGE_PAGE : getIntent().getStringExtra("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rigthClick() {
    }
}
