/*
 * Full-screen web page for a listing's VR view. BaseActivity inflates activity_web_vr, and
 * initView wires the back icon and sets up the WebView with JavaScript and DOM storage. initData
 * then loads the address passed in the intent's "url" extra. The back icon only finishes the
 * activity.
 */
package com.example.dzh.smalltown.ui.activity.web;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;

/**
 * VR看房：在 WebView 中打开房源的 VR 地址
 */
public class WebVRActivity extends BaseActivity implements View.OnClickListener {

    private ImageView return_web_vr;
    private WebView webview_vr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_vr;
    }

    @Override
    protected void initView() {
        return_web_vr = (ImageView) findViewById(R.id.return_web_vr);
        return_web_vr.setOnClickListener(this);
        webview_vr = (WebView) findViewById(R.id.webview_vr);
        WebSettings webSettings = webview_vr.getSettings();
        webSettings.setJavaScriptEnabled(true); //VR 页面靠 js 运行
        webSettings.setDomStorageEnabled(true);
        // 页面内的跳转留在本 WebView 中打开
        webview_vr.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true marks the navigation as handled, so the loadUrl above is what
                // actually opens it.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Relies on initView having already set webview_vr, since this is the only place the page
        // is loaded.
        webview_vr.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_web_vr:
                finish();
                break;
        }
    }
}
