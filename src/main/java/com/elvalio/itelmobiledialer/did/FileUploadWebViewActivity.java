/*
 * Shows a web page in a WebView that can run JavaScript and ask the user for files to upload.
 * onCreate reads the address and zoom flag from the launching intent, sets up the WebView's
 * settings and clients, then loads the page. A file pick comes back through onActivityResult,
 * which hands the result to the stored callback once and then clears it. The back key and
 * onDestroy both destroy the WebView and null the field, so whichever runs first does the work and
 * the other skips it.
 */
package com.elvalio.itelmobiledialer.did;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

import app.webview.AppWebChromeClient;
import app.webview.AppWebViewClient;
import app.webview.WebViewLongClickListener;

import timber.log.Timber;

public class FileUploadWebViewActivity extends BaseDialerActivity {

    /**
     * Static, so a value set by one launch stays for the next: an intent without a "url" extra
     * loads the address from the previous launch, or null on the first.
     */
    public static String url;
    public boolean zoomEnabled;
    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Held between a file-chooser request and its result; onActivityResult delivers to it at most
     * once and then clears it.
     */
    public ValueCallback filePathCallback;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 counts as a file pick; parseResult turns a cancelled result or
        // missing data into null, so the page still gets an answer.
        if (requestCode == 100) {
            if (filePathCallback == null) return;
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    @Override
    public final void onBackPressed() {
        if (webView != null) {
            webView.destroy();
            webView = null;
            Timber.d("webview.destroy() called");
        }
        super.onBackPressed();
    }

    /**
     * Every other way out (the toolbar's up arrow, the system finishing the screen) leaves the
     * WebView to be destroyed here.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Checked before setContentView so that a device without a usable WebView never inflates
        // the layout that contains one.
        if (!Util.isWebViewEnabled()) {
            toastLong(R.string.webview_not_available);
            finish();
            return;
        }


        if (getIntent().hasExtra("url"))
            url = getIntent().getStringExtra("url");
        if (getIntent().hasExtra("title"))
            getIntent().getStringExtra("title");
        else
            getString(R.string.app_name);

        // Without the extra, zoomEnabled keeps its default of false; with it, the extra's value is
        // used.
        if (getIntent().hasExtra("zoomEnable"))
            zoomEnabled = getIntent().getBooleanExtra("zoomEnable", true);

        setContentView(R.layout.activity_web_view);

        ToolbarHelper.setupToolbar(this, getString(R.string.address_verification_did), true);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);

        webView = findViewById(R.id.webView);
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.setWebViewClient(new AppWebViewClient(FileUploadWebViewActivity.this, 0));
        webView.setWebChromeClient(new AppWebChromeClient(FileUploadWebViewActivity.this, 0));
        webView.loadUrl(url);

        webView.setOnLongClickListener(new WebViewLongClickListener(0));
        //disable text selection
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
