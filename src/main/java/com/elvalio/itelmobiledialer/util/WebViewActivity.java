/*
 * Shows a web page inside the app. The two static launchers pack the URL, title, zoom flag and
 * either a POST body or a query suffix into intent extras; onCreate reads them back and picks POST
 * when a body is present, otherwise GET with the suffix appended, otherwise plain GET. The URL is
 * kept in a static field, so it is shared by every instance and starts at
 * DialerService.defaultUrl. A progress bar follows the page load and hides once it reaches 100.
 */
package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alaap.app.R;
import org.apache.http.util.EncodingUtils;
import util.StringUtil;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.util.HashMap;

/**
 * Displays web pages in-app. Supports zoom and POST
 * requests.
 */

public class WebViewActivity extends AppCompatActivity {

    private static final DebugLog logger = new DebugLog("WebViewActivity");
    private String title;
    private boolean zoomEnabled;
    /**
     * Static, so an intent without a "url" extra reloads whatever URL was opened last.
     */
    public static String currentUrl = DialerService.defaultUrl;
    /**
     * Non-null only when a POST body was passed; that alone selects POST in onCreate.
     */
    private byte[] postData=null;
    /**
     * Appended to the URL as given, with no separator added.
     */
    private String urlParameters = null;
    ProgressBar progressBar;

    /**
     * Opens web page using specified parameters.
     * @param context current context
     * @param url url to open
     * @param postParams params for POST request. Pass null to make simple GET request
     * @param title title for activity toolbar
     * @param zoomEnabled Flag indicating support for zoom
     */
    public static void openUrl(Context context, String url, HashMap<String,String> postParams, String title, boolean zoomEnabled) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("zoomEnable", zoomEnabled);
        // A null map yields null here, so no "postData" extra is added and the page loads with
        // GET.
        byte[] data = encodePostData(postParams);
        if(data != null)
            intent.putExtra("postData", data);
        context.startActivity(intent);
    }

    public static void openUrlWithParams (Context context, String url, String urlParameters, String title){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("zoomEnable", false);
        intent.putExtra("urlParameters", urlParameters);
        // encodePostData(null) always returns null, so this launcher never adds a body and the
        // page is always loaded by GET with urlParameters appended.
        byte[] data = encodePostData(null);
        if(data != null)
            intent.putExtra("postData", data);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a "url" extra, currentUrl keeps its previous static value.
        if(getIntent().hasExtra("url"))
            currentUrl = getIntent().getStringExtra("url");
        if(getIntent().hasExtra("title"))
            title = getIntent().getStringExtra("title");
        else
            title = getString(R.string.app_name);
        // The default of true is only read when the extra exists; if it is absent zoomEnabled
        // keeps its field default of false. Both launchers always set it.
        if(getIntent().hasExtra("zoomEnable"))
            zoomEnabled = getIntent().getBooleanExtra("zoomEnable", true);
        if(getIntent().hasExtra("postData"))
            postData = getIntent().getByteArrayExtra("postData");
        if(getIntent().hasExtra("urlParameters")) {
            urlParameters = getIntent().getStringExtra("urlParameters");
        }
        logger.log("url = " + currentUrl);
        logger.log("post data size " + (postData != null ? postData.length : "post data is null"));
        // The layout must be set before the findViewById calls below can return the views.
        setContentView(R.layout.activity_web_view);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);

        ToolbarHelper.setup(this,title);

        WebView webView = findViewById(R.id.webView);
        // Settings are applied before any load call so that the first page already uses them.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // At 100 the bar is hidden; any lower value, such as when a new navigation starts,
                // shows it again.
                if (progress == 100)
                    progressBar.setVisibility(View.GONE);
                else
                    progressBar.setVisibility(View.VISIBLE);
            }
        });

        // openning the specified url

        if(postData == null){
            // For example currentUrl "…/page" with urlParameters "?a=1" loads "…/page?a=1"; the
            // caller must supply the leading separator.
            if(urlParameters != null) {
                logger.log("Loading url " + currentUrl + urlParameters);
                webView.loadUrl(currentUrl + urlParameters);
            }else
                webView.loadUrl(currentUrl);
        }
        else
            webView.postUrl(currentUrl, postData);

        // trying to disable long click
        webView.setOnLongClickListener(v -> true);
        // The listener above already consumes long presses by returning true; long-clicks and
        // haptic feedback are also switched off on the view itself.
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes this activity instead of opening a parent.
        if (item.getItemId() == android.R.id.home) {
            // Back home pressed
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private static byte[] encodePostData(final HashMap<String,String> postParams){
        if(postParams == null)
            return null;

        String data = buildPostString(postParams);
        // The joined string is turned into UTF-8 bytes, the form postUrl expects for its body.
        return EncodingUtils.getBytes(data, "UTF8");
    }

    /**
     * Builds "k1=v1&k2=v2" in HashMap iteration order, which is not stable. Values are URI-encoded
     * and spaces escaped, for example {"name": "a&b c"} gives "name=a%26b%20c".
     */
    private static String buildPostString(HashMap<String, String> postParams) {
        StringBuilder builder = new StringBuilder();

        for(String s : postParams.keySet()) {
            builder.append(s);
            builder.append("=");
            // Only values go through Uri.encode; keys are appended unchanged.
            builder.append(Uri.encode(postParams.get(s)));
            builder.append("&");
        }

        // remove last &
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);

        // Because keys are not encoded, this replace is what escapes a space in a key, for example
        // key "my key" becomes "my%20key"; other characters in keys pass through unchanged.
        return builder.toString().
                replaceAll(" ", "%20");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StringUtil.release(getApplicationContext());
    }
}
