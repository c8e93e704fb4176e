/*
 * Opens a web view that loads either a full URL from the intent extras or a page inside a packaged
 * config under the home directory or server base, with http rewritten to tva. onCreate sets
 * PackageLoader's mode before the superclass setup and its download-failure messages after it,
 * extends the page permissions, builds the target URL, creates the web view and scales it to a
 * 1280- or 1920-wide design. onNewIntent reuses the same web view to load a new target. A stop
 * extra of force ends the activity on either path.
 */
package com.prisavo.wae.tvapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.tvata.tv.launcher.R;
import com.prisavo.common.ServerConfig;
import com.prisavo.wae.WaeActivity;
import com.prisavo.wae.WaeSettings;
import com.prisavo.wae.WaeWebView;
import com.prisavo.wae.loader.PackageLoader;

public class TvAppActivity extends WaeActivity {

	public static String configFileName = "ZIP_CONFIG.xml";

	public String targetUrl = "";

	public String intentUrl = "";

	WaeWebView webView = null;

	public int retryCount = 0;

	public boolean finishing = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			intentUrl = extras.getString("url");

			// The check is case-insensitive and returns before any setup, so no web view is
			// created.
			if ("force".equalsIgnoreCase(extras.getString("stop"))) {
				finish();
				return;

			}
		}

		// Assigned before super.onCreate so the mode is already in place while the superclass sets
		// up.
		PackageLoader.loaderMode = 4;
		super.onCreate(savedInstanceState);

		PackageLoader.downloadFail1= getString(R.string.downloadfail1);
		PackageLoader.downloadFail2= getString(R.string.downloadfail2);
		PackageLoader.downloadFail3= getString(R.string.downloadfail3);

		// 保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		String permission = WaeSettings.getInstance().permissionMap
				.get("default");
		String permissionAdd = configMap.get("PERMISSIONS_CONFIG");
		WaeSettings.getInstance().permissionMap.put("file://", permission
				+ permissionAdd);
		WaeSettings.getInstance().permissionMap.put("default", permission
				+ permissionAdd);

		backAction = WaeSettings.BackAction.EXIT_LAST;

		// A URL is used as given only if "://" appears after its first character or it contains
		// "file:"; anything else is taken as a page path inside the package.
		if (intentUrl == null
				|| (intentUrl.indexOf("://") <= 0 && intentUrl
						.indexOf("file:") == -1)) {
			String urls = WaeActivity.getHomeDirectory(this);
			if (urls == null || urls.length() == 0) {
				urls = ServerConfig.serverUrl;
			}
			urls = urls != null ? urls.replace("http", "tva")
					: "tva://www.launcher.example/";
			urls += "wae/release/" + configFileName;

			// "##" loads the package synchronously, "#" asynchronously
			String jointag = "#";
			if (WaeSettings.getInstance().loadMode == WaeSettings.LOADMODE.SYNC) {
				jointag = "##";
			}

			// With no url extra the package's index.html opens, as in
			// ...ZIP_CONFIG.xml#index.html.
			if (intentUrl == null || intentUrl.equals("")) {
				targetUrl = urls + jointag + "index.html";
			}else{
				targetUrl = urls + jointag + intentUrl;
			}
		}else{
			targetUrl = intentUrl;
		}
		webView = createWebView(R.layout.main, targetUrl);


		// A positive viewport extra is used directly as the design width and tvUiMode is not
		// consulted.
		int uiSetting = extras != null ? extras.getInt("viewport") : 0;
	
		if (uiSetting <= 0) {
			// SKIP leaves the page unscaled and returns early after the same key-script and
			// window-flag setup that ends this method.
			if (WaeSettings.getInstance().tvUiMode == WaeSettings.FORCE_TV_UI.SKIP) {
				webView.registerKeyScripts();
				// FLAG_ALT_FOCUSABLE_IM
				getWindow().setFlags(0x00020000, 0x00020000);
				return;
			} else if (WaeSettings.getInstance().tvUiMode == WaeSettings.FORCE_TV_UI.AUTO) {
				String resolution = com.prisavo.wae.jsobject.ui.UISettings
						.getSavedResolution(this);
				Log.d("UISetting", "UISettings.getSavedResolution "
						+ resolution);
				// Any saved value other than "720" is treated as 1080.
				if (resolution.equals("720")) {
					// resolution is 720,
					uiSetting = 1280;
				} else {
					uiSetting = 1920;
				}

			} else if (WaeSettings.getInstance().tvUiMode == WaeSettings.FORCE_TV_UI.UI1080) {
				// resolution is 1080,
				uiSetting = 1920;
			} else if (WaeSettings.getInstance().tvUiMode == WaeSettings.FORCE_TV_UI.UI720) {
				// resolution is 720,
				uiSetting = 1280;
			}
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Log.d("Tvluancher", "launcher tvapp get ui resolution metrics density: "
				+ metrics.density + " densityDpi: " + metrics.densityDpi
				+ " scaledDensity: " + metrics.scaledDensity);

		// scale the page so that the UI width fills the screen
		int scaleRate = metrics.widthPixels * 100 / uiSetting;

		Log.d("Tvluancher", "launcher get ui setting resolution scale rate "
				+ scaleRate + " : " + uiSetting + " metrics.widthPixels: "
				+ metrics.widthPixels + " metrics.scaledDensity : "
				+ metrics.scaledDensity);
		// Worked: a 1920-pixel-wide screen with a 1280 design gives 150, and a scaledDensity of
		// 1.5 turns that into 100 as the initial scale percent.
		scaleRate = (int) (scaleRate / metrics.scaledDensity);
		Log.d("Tvluancher", "launcher get ui setting resolution scale rate 2 "
				+ scaleRate);
		webView.setInitialScale(scaleRate);

		webView.registerKeyScripts();
		// FLAG_ALT_FOCUSABLE_IM
		getWindow().setFlags(0x00020000, 0x00020000);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.d("TVapp", "onNewIntent");
		super.onNewIntent(intent);
		if (intent == null) {
			return;
		}
		Bundle extras = intent.getExtras();

		if (extras == null) {
			return;
		}

		intentUrl = extras.getString("url");
		if ("force".equalsIgnoreCase(extras.getString("stop"))) {
			finish();
			return;

		}

		// Unlike onCreate, only a "://" separator counts as a full URL here, and the separator is
		// always a single "#" whatever the load mode.
		if (intentUrl != null  && intentUrl != "") {
			if (intentUrl.indexOf("://") > 0) {
				targetUrl = intentUrl;
			} else {
				String urls = WaeActivity.getHomeDirectory(this);
				if (urls == null || urls.length() == 0) {
					urls = ServerConfig.serverUrl;
				}
				urls = urls != null ? urls.replace("http", "tva")
						: "tva://www.launcher.example/";
				urls += "wae/release/" + configFileName;
				if (intentUrl == null || intentUrl.equals("")) {
					targetUrl = urls + "#index.html";
				} else {
					targetUrl = urls + "#" + intentUrl;
				}
			}

			Log.d("TAG", "onNewIntent mUrl>>>" + targetUrl);

			// Clearing history first keeps pages from the previous target out of back navigation.
			webView.clearHistory();
			webView.loadUrl(targetUrl);
		}

	}

	@Override
	public void onResume() {
		Log.d("TVapp", "onResume");
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

	}

	@Override
	public void finish() {
		super.finish();

	}

	@Override
	public void onPause() {
		Log.i("TVAPP", "onPause()");
		super.onPause();
	}

}
