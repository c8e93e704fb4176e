/*
 * Keeps navigation inside the WebView and, for kind 1, hides the WebViewActivity progress bar once
 * a page finishes. The request-based override loads the URL itself only for kind 1 and defers
 * otherwise. The older string-based override loads it for every kind.
 */
package app.webview;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.ui.activity.WebViewActivity;

public final class AppWebViewClient extends WebViewClient
{
	public final BaseDialerActivity activity;
	public final int kind;
	
	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest rq)
	{
		switch(kind)
		{
			default: return super.shouldOverrideUrlLoading(view, rq);
			case 1: view.loadUrl(String.valueOf(rq.getUrl())); return true;			
		}		
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url)
	{			
		switch(kind)
		{
			case 0: view.loadUrl(url); break;
			default: view.loadUrl(url); break;
		} 
		return true;
	}	
	
	@Override
	public final void onPageFinished(final WebView view, final String url)
	{
		switch(kind)
		{
			default: super.onPageFinished(view, url); break;
			// Kind 1 requires a WebViewActivity and does not call the superclass here.
			case 1: ((WebViewActivity) activity).progressBar.setVisibility(View.GONE); 
		}
	}	
	
	public AppWebViewClient(final BaseDialerActivity myActivity, final int mode)
	{
		kind = mode;
		activity = myActivity;
	}
}
