/*
 * Shows a web page inside the app, loaded from launch extras by GET or POST, with back navigation
 * that walks the page history. start builds the launch intent. onCreate reads the extras into
 * fields, configures the WebView and loads the page. handleBackPressed then chooses between
 * history, teardown and the default back. currentUrl is static, so its value is shared by all
 * instances and outlives each one.
 */
package com.elvalio.itelmobiledialer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.service.DialerService;

import toolbar.ToolbarHelper;

import app.webview.AppWebChromeClient;
import app.webview.AppWebViewClient;
import app.webview.WebViewLongClickListener;

import timber.log.Timber;

public class WebViewActivity extends BaseDialerActivity {
    /**
     * Starts as DialerService.billingUrl and is overwritten only when a launch carries a "url"
     * extra, so a launch without one reuses the URL of the most recent launch that had one.
     */
    public static String currentUrl = DialerService.billingUrl;
    /**
     * True unless the launch sets "overrideBackPressed"; when false, back destroys the WebView
     * instead of walking its history.
     */
    public boolean overrideBackPressed = true;
    public byte[] postData = null;
    public String urlParameters = null;
    public ProgressBar progressBar;
    public boolean zoomEnabled;
    public WebView webView;
    public String title;

    /**
     * Packs only url, title and zoomEnable, so postData, urlParameters and overrideBackPressed
     * keep their defaults for launches made through this helper.
     */
    public static void start(FragmentActivity context, String url, String title, boolean zoomEnable) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("zoomEnable", zoomEnable);
        context.startActivity(intent);
    }

    @Override
    public final void handleBackPressed() {
        // With override on, back steps through page history and leaves the screen only once there
        // is no earlier page; with override off, the WebView is destroyed and nulled before the
        // default back handling runs.
        if (webView != null) {
            if (overrideBackPressed) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return;
                }
            } else {
                webView.destroy();
                webView = null;
            }

        }
        super.handleBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returns before setContentView, so no view or WebView field is set when WebView is
        // unavailable.
        if (!Util.isWebViewEnabled()) {
            toastLong(R.string.webview_not_available);
            finish();
            return;
        }

        if (getIntent().hasExtra("url")) {
            currentUrl = getIntent().getStringExtra("url");
        }

        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        } else {
            title = getString(R.string.app_name);
        }

        if (getIntent().hasExtra("postData")) {
            this.postData = getIntent().getByteArrayExtra("postData");
        }

        if (getIntent().hasExtra("urlParameters")) {
            this.urlParameters = getIntent().getStringExtra("urlParameters");
        }
        // Without this extra zoomEnabled stays at the Java default of false, so built-in zoom
        // controls are off.
        if (getIntent().hasExtra("zoomEnable")) {
            this.zoomEnabled = getIntent().getBooleanExtra("zoomEnable", true);
        }

        if (getIntent().hasExtra("overrideBackPressed")) {
            this.overrideBackPressed = getIntent().getBooleanExtra("overrideBackPressed", true);
        }

        Timber.d("url = %s", currentUrl);
        Timber.d("post data size %s", postData != null ? postData.length : "post data is null");

        setContentView(R.layout.activity_web_view);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);

        ToolbarHelper.setUpToolbar(this, title, true);

        webView = findViewById(R.id.webView);
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 9_3 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13E233 Safari/601.1");
        webView.setWebViewClient(new AppWebViewClient(this, 1));
        webView.setWebChromeClient(new AppWebChromeClient(this, 1));
        // postData wins: when present the page is POSTed to currentUrl and urlParameters is
        // ignored; otherwise urlParameters is appended by plain concatenation with no separator
        // added, so a value like "?id=5" must carry its own '?' or '&'.
        if (postData == null) {
            if (urlParameters != null) {
                Timber.d("Loading url " + currentUrl + urlParameters);
                webView.loadUrl(currentUrl + urlParameters);
            } else
                webView.loadUrl(currentUrl);
        } else {
            webView.postUrl(currentUrl, postData);
        }

        webView.setOnLongClickListener(new WebViewLongClickListener(1));
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button finishes the activity directly, so unlike back it does not
            // step through page history.
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
