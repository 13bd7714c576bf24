/*
 * Web page screen opened through start, which puts the URL in the intent under the "url" key.
 * initViewsAndListener must have set webView before initData loads into it and before onDestroy
 * releases it. The back button in the title bar just finishes the screen.
 */
package com.evvavex.mk.mvp.webdetail;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseActivity;

/**
 * A web page: loads the URL it is started with and keeps the links it follows inside.
 */
public class CampaignActivity extends BaseActivity {
    private static final String URL = "url";

    private WebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CampaignActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_campaign);
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void initToolbar() {
        findViewById(R.id.back_title).setOnClickListener(v -> finish());
    }

    @Override
    public void initViewsAndListener() {
        webView = findViewById(R.id.webview);
        // Without a WebViewClient, a clicked link would be handed to another app instead of
        // loading in this view.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra(URL);
        // Without a url extra, the WebView stays blank.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        webView.destroy();
        super.onDestroy();
    }
}
