package app.webview;

import android.view.View;

import com.elvalio.itelmobiledialer.did.FileUploadWebViewActivity;
import com.elvalio.itelmobiledialer.ui.activity.WebViewActivity;

/**
 * Kind 0 reads the file-upload page URL; any other kind reads the general web view's URL.
 */
public final class WebViewLongClickListener implements View.OnLongClickListener
{
	public final int kind;
	
	// The long click is only consumed; the current URL is read but not used.
	@Override
	public final boolean onLongClick(View v)
	{	
		switch(kind)
		{
			case 0: final String url = FileUploadWebViewActivity.url; break;
			default:
				final String value = WebViewActivity.currentUrl;
			break;			
		}
		// Returning true consumes the long click so no default handling follows.
		return true;
	}
	
	public WebViewLongClickListener(final int mode)
	{
		kind = mode;
	}
}
