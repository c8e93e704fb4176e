/*
 * Drives WebView progress, file choosing, JavaScript alerts and console logging for two host
 * activities, picking the behavior by kind. Kind 0 casts the activity to FileUploadWebViewActivity
 * and runs its file chooser. Other kinds cast it to WebViewActivity, and only kind 1 shows alerts
 * in the app's own dialog. The activity passed in must match the kind, or a ClassCastException
 * follows.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.did.FileUploadWebViewActivity;
import com.elvalio.itelmobiledialer.ui.activity.WebViewActivity;

import app.listeners2.DialogClickListener;

import timber.log.Timber;

public final class AppWebChromeClient extends WebChromeClient
{
	/**
	 * Kind 0 selects the file-upload behavior.
	 */
	public static final int DEFAULT_KIND = 0x00000000;
	
	public final BaseDialerActivity activity;
	public final int kind;
	
	@Override
	public final void onProgressChanged(final WebView view, final int newProgress)
	{
		switch(kind)
		{
			case 0:
				((FileUploadWebViewActivity) activity).progressBar.setProgress(newProgress);
				if(newProgress==100)
				{
					((FileUploadWebViewActivity) activity).progressBar.setVisibility(View.GONE);
				}
				else
				{
					((FileUploadWebViewActivity) activity).progressBar.setVisibility(View.VISIBLE);
				}
			break;
			default:
				((WebViewActivity) activity).progressBar.setVisibility(View.VISIBLE);
				((WebViewActivity) activity).progressBar.setProgress(newProgress);
				// At 100 the bar turns indeterminate rather than hiding; AppWebViewClient of kind
				// 1 hides it when the page finishes.
				if(newProgress==100)
				{
					((WebViewActivity) activity).progressBar.setIndeterminate(true);
				}
			break;
		}
	}
	
    @Override
    public final boolean onShowFileChooser(final WebView webView,final ValueCallback<Uri[]> filePathCallback,final WebChromeClient.FileChooserParams fileChooserParams)
    {
    	boolean value;
		switch(kind)
		{
			// Any pending callback is answered with null before the new one is stored, so the
			// earlier chooser request is not left waiting.
			case 0:
				// Double check that we don't have any existing callbacks
				if(((FileUploadWebViewActivity) activity).filePathCallback != null)
				{
					((FileUploadWebViewActivity) activity).filePathCallback.onReceiveValue(null);
					((FileUploadWebViewActivity) activity).filePathCallback = null;
				}
				((FileUploadWebViewActivity) activity).filePathCallback = filePathCallback;

				// The chooser intent comes from the page's parameters, but its type is widened to
				// any file; the result returns with request code 100.
				Intent intent = fileChooserParams.createIntent();
				intent.setType("*/*");
				value = true;
				try
				{
					((FileUploadWebViewActivity) activity).startActivityForResult(intent, 100);
				}				
				catch (ActivityNotFoundException e)
				{
					((FileUploadWebViewActivity) activity).filePathCallback = null;
					Toast.makeText(((FileUploadWebViewActivity) activity), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
					// Returning false tells the WebView no chooser opened, after the stored
					// callback was cleared.
					value = false;
				}
			break;		
			default: value = super.onShowFileChooser(webView, filePathCallback, fileChooserParams); break;
		}		
		return value;
    }
    
	@Override
	public final boolean onJsAlert(final WebView webView, final String url, final String message, final JsResult result)
	{
		switch(kind)
		{
			// The dialog cannot be cancelled, so the page's alert stays blocked until the OK
			// button passes the result to DialogClickListener. Returning true keeps the WebView
			// from showing its own dialog.
			case 1: 
				Timber.e("JsAlert %s\n--%s", url, message);
				((WebViewActivity) activity).getDialogBuilder().setMessage(message).setPositiveButton(android.R.string.ok, new DialogClickListener(result, 4)).setCancelable(false).create().show();
			break;
			default: return super.onJsAlert(webView, url, message, result); 
		}
		return true;
	}
    
    @Override
    public final boolean onConsoleMessage(ConsoleMessage cm) {
    	switch(kind)
    	{
    		case 0: Timber.d("onConsoleMessage: %s", cm.message()); break;
    		default: Timber.d("onConsoleMessage: %s", cm.message()); break;
    	}
        // Returning true marks each console message as handled after it is logged at debug level.
        return true;
    }
    
	public AppWebChromeClient(final BaseDialerActivity myActivity, final int value)
	{
		super();
		kind = value;
		activity = myActivity;
	}
}
