/*
 * Opens a URL in a WebView under a toolbar titled from the intent, with a progress bar that tracks
 * page loading. start packs url, title and zoomEnable into the intent. onCreate reads them before
 * the layout and toolbar are set up, because the toolbar needs the title, and it looks up the
 * progress bar before handleWebView, whose chrome client updates it. URL is a static field, so
 * when the url extra is missing it keeps the value from an earlier launch.
 */
package com.solnetro.base.newsfeed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.d_2;

import helper.ToolbarHelper;

public class NewsfeedWebviewActivity extends AppCompatActivity {

  public static String URL;
  private String title;
  private boolean zoomEnable;
  ProgressBar progressBar;

  private void handleWebView() {

    WebView myWebView = (WebView) findViewById(R.id.webView);
    //using the zoom mechanisms
    myWebView.getSettings().setBuiltInZoomControls(zoomEnable);
    myWebView.getSettings().setJavaScriptEnabled(true);

    myWebView.getSettings().setDomStorageEnabled(true);
    myWebView.getSettings().setAllowFileAccess(false);
    myWebView.getSettings().setAllowContentAccess(false);
    myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    myWebView.setWebViewClient(new WebViewClient() {
      // Loading the URL in the same view and returning true keeps link navigation inside this
      // WebView instead of handing it to another app.
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
      }
    });

    myWebView.setWebChromeClient(new WebChromeClient() {
      public void onProgressChanged(WebView view, int newProgress) {

        progressBar.setProgress(newProgress);

        // The bar is hidden at 100 and shown again while a later page loads.
        if (newProgress == 100) {
          progressBar.setVisibility(View.GONE);
        } else {
          progressBar.setVisibility(View.VISIBLE);
        }

      }
    });


    // Loaded after both clients are attached, so progress for the first page already reaches the
    // bar.
    myWebView.loadUrl(URL);
    // Just consume long click.
    myWebView.setOnLongClickListener(v -> true);
    myWebView.setLongClickable(false);
    myWebView.setHapticFeedbackEnabled(false);
  }



  private void initProgress(){
    progressBar = (ProgressBar) findViewById(R.id.progressBar);
    progressBar.setProgress(0);
  }

  private void readData() {
    if (getIntent().hasExtra("url")) {
      URL = getIntent().getStringExtra("url");
    }

    if (getIntent().hasExtra("title")) {
      title = getIntent().getStringExtra("title");
    } else {
      // Without a title extra the toolbar shows the app name string.
      title = getString(com.alaap.app.R.string.app_name);
    }

    if (getIntent().hasExtra("zoomEnable")) {
      // Without the extra, zoomEnable keeps its field default of false; the true default here
      // applies only when the key is present.
      zoomEnable = getIntent().getBooleanExtra("zoomEnable", true);
    }
  }

  public static void start(Context context, String url,String title, boolean zoomEnable) {
    Intent intent = new Intent(context, NewsfeedWebviewActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("title", title);
    intent.putExtra("zoomEnable", zoomEnable);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    readData();

    setContentView(R.layout.activity_newsfeed_webview);
    initProgress();

    // For set back ActionBar
    ToolbarHelper.setupActionBar(this, title, true);

    handleWebView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    d_2.k(this);

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
