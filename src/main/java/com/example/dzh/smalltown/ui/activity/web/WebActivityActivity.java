/*
 * Shows a web page in an embedded WebView, taking its address from the launching Intent's "url"
 * extra and keeping link navigation inside that WebView. onCreate calls initView first because it
 * binds every view field and configures the WebView settings before anything else uses them. An
 * optional "download" extra decides whether a tappable text view is shown, and tapping it passes
 * that same extra to PublicUtils.copyText. A checkbox switches the requested orientation between
 * landscape and portrait. The lifecycle methods pause and resume WebView timers, and swap in an
 * empty content view once the activity is finishing.
 */
package com.example.dzh.smalltown.ui.activity.web;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.utils.PublicUtils;

public class WebActivityActivity extends AppCompatActivity {

    private ImageView return_web;
    private WebView webview;
    private CheckBox sign_crossscreen;
    /**
     * Set from the "url" extra in onCreate and used again by onPause when the activity is
     * finishing.
     */
    private String url;
    private TextView web_url_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_activity);
        initView();

        // Portrait is requested only when some other orientation is currently requested, so an
        // already-portrait activity gets no extra call.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置竖屏
        }
        //返回键事件;
        return_web.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //上个页面传过来的URL;
        final Intent intent = getIntent();
        url = intent.getStringExtra("url");

        String download = intent.getStringExtra("download");
        // TextUtils.isEmpty treats both a missing extra (null) and "" as empty, so the text view
        // is hidden in either case.
        if (!TextUtils.isEmpty(download)) {
            web_url_text.setVisibility(View.VISIBLE);
        } else {
            web_url_text.setVisibility(View.GONE);
        }
        webview.loadUrl(url);
        /*通过监听 WebViewClient 事件,让网页跳转在当前 WebView 中打开
        */
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the host handled this navigation, and loading
                // it into the same view keeps the link in the app.
                view.loadUrl(url);
                return true;
            }
        });
        //切屏事件;
        sign_crossscreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked requests landscape and unchecked requests portrait; the label is set to
                // the other orientation, the one the next tap switches to.
                if (isChecked){
                    sign_crossscreen.setText("竖屏");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }else{
                    sign_crossscreen.setText("横屏");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        web_url_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the extra again from the Intent captured in onCreate each time the text is
                // tapped.
                String download = intent.getStringExtra("download");
                PublicUtils.copyText(download,WebActivityActivity.this);
            }
        });
    }
    /*
    * 设置 WebView 属性
    */
    private void initView() {
        return_web = (ImageView) findViewById(R.id.return_web);
        webview = (WebView) findViewById(R.id.webview);
        sign_crossscreen = (CheckBox) findViewById(R.id.sign_crossscreen);
        web_url_text = (TextView) findViewById(R.id.web_url_text);


        // These settings are applied before onCreate calls loadUrl, so the first page already
        // loads with JavaScript, DOM storage and zoom configured.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true); //设置 WebView 属性,运行执行 js 脚本;
        webSettings.setSupportZoom(true); //设置是否支持缩放
        webSettings.setBuiltInZoomControls(true); //启用内置的缩放装置
        webSettings.setDisplayZoomControls(false); //是否显示原生的缩放控件
        //设置支持 js
        webSettings.setJavaScriptEnabled(true);
        //设置允许 js 弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes every load go to the network instead of using cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setSavePassword(true); //设置保存密码
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        webSettings.setUseWideViewPort(true);//设置此属性,可任意比例缩放
    }

    /*
    * onPause : webView 调用 pauseTimers 暂停网页中的定时器
    */
    protected void onPause() {
        super.onPause();
        // pauseTimers acts on all WebViews in the process, which is why it is paired with
        // resumeTimers in onResume.
        webview.pauseTimers();
        // Only when the activity is finishing is the WebView detached, by replacing the whole
        // content view with an empty FrameLayout.
        if (isFinishing()) {
            //退出时重新加载当前 url；
            webview.loadUrl(url);
            //移除 webView：用空容器作为新的内容视图；
            setContentView(new FrameLayout(this));
        }
    }
    /*
    * onResume: webView 调用 resumeTimers 恢复定时器;
    */
    protected void onResume() {
        super.onResume();
        webview.resumeTimers();
    }
}
