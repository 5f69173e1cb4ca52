/*
 * Opens the URL passed as extra "contractUrls" in a WebView. JavaScript is enabled and the default
 * WebViewClient is set in initView. initData loads the page only when the extra is non-empty;
 * otherwise it shows contract_invalid and leaves the WebView blank.
 */
package com.example.dzh.smalltown.ui.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.utils.ToastUtil;

/**
 * 查看合同：在 WebView 中打开订单的合同地址（extra "contractUrls"）
 */
public class SeeContractActivity extends BaseActivity implements View.OnClickListener {
    private ImageView return_see_contract;
    private WebView webview_see_contract;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_contract;
    }

    @Override
    protected void initView() {
        return_see_contract = (ImageView) findViewById(R.id.return_see_contract);
        webview_see_contract = (WebView) findViewById(R.id.webview_see_contract);
        return_see_contract.setOnClickListener(this);
        // JavaScript is turned on so scripts on the loaded page run.
        webview_see_contract.getSettings().setJavaScriptEnabled(true);
        //页面内的跳转仍在当前 WebView 中打开
        webview_see_contract.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String contractUrls = getIntent().getStringExtra("contractUrls");
        // TextUtils.isEmpty treats both a missing (null) extra and an empty string as invalid.
        if (TextUtils.isEmpty(contractUrls)) {
            ToastUtil.showMessage(this, getString(R.string.contract_invalid));
        } else {
            webview_see_contract.loadUrl(contractUrls);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_see_contract:
                finish();
                break;
        }
    }
}
