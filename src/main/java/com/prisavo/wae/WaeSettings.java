/*
 * Holds the process-wide configuration as a single lazily created object: public fields with
 * defaults, option enums, per-origin permission strings and named scripts. The first getInstance
 * call also lowers kitkatOrLater on old devices, loads a class-path script into scriptMap and
 * seeds the default permissions. getHomeDirectory maps homeType to a storage path. encodeUrl is an
 * independent static percent-encoding helper.
 */
package com.prisavo.wae;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class WaeSettings implements Parcelable {

	public String appName = "TVA VideoPlayer 1.0";
	public int pageLimit = 0;
	public boolean cacheEnabled = true;
	public boolean debugMode = false;
	public boolean keepAlive = true;
	public TVA_LICENSE_TYPE licenseType = TVA_LICENSE_TYPE.INIT_ONLY;
	public boolean fullscreen = false;
	public int startupDelay = 0;
	public int retryCount = 0;
	public boolean clearOnExit = false;
	public boolean jsEnabled = true;
	public TVA_HOME_TYPE homeType = TVA_HOME_TYPE.INTERNAL;
	public boolean pluginsEnabled = false;
	public ActionForSystemBar systemBarAction = ActionForSystemBar.SKIP;
	public LOADMODE loadMode = LOADMODE.SYNC;
	public FORCE_TV_UI tvUiMode = FORCE_TV_UI.UI1080;
	public boolean zoomEnabled = true;
	public boolean incognito = false;
	public String exitPrompt = "Press BACK again to exit!";
	public boolean ignoreSslErrors = false;
	public boolean sharedCookies = false;
	public ResReleaseAction resReleaseAction = ResReleaseAction.NONE;
	
	public boolean imageBlocking = false;
	public boolean javaScriptLogging = true;
	public boolean autoLoadImages = true;
	
	public String initScript = null;
	public String userScript = null;
	
	public String proxyHost = null;
    
    public int fontSize = 200;

    public int maxTabs = 5;
    public boolean handleBackKey = true;
    
    public enum TVA_HOME_TYPE{
    	INTERNAL,
    	EXTERNAL,
    	AUTO,
    	FORCE_SDCARD
    }
    
    public enum BackAction{
    	DO_NOTHING,
    	RETAIN_SOLE_WEBVIEW,
    	SKIP,
    	EXIT,
    	EXIT_LAST,
    	CONFIRM,
    	EXIT_DBBACK_LAST,
    }
    
    public enum ActionForSystemBar{
    	FORCE_HIDE,
    	AUTO_HIDE,
    	SKIP
    }
    
    public enum LOADMODE{
    	SYNC,
    	FAST,
    	AUTO,
    	SKIP,
    	FORCE_SYNC,
    }
    
    public enum ResReleaseAction{
    	NONE,
    	CLEARALL,
    }
    
    public enum TVA_BACK_MODE{
    	NONE,
    	ESCASBACK,
    	BACKESCFORCEGOBACK
    }
    
    public enum FORCE_TV_UI{
    	SKIP,
    	AUTO,
    	UI1080,
    	UI720
    }
    
    public enum TVA_LICENSE_TYPE{
    	INIT_ONLY,
    	EACH_TIME_BYDEV,
    	EACH_TIME_BYSERVER
    }
    
    /**
     * Static, so it is shared across the process rather than held per settings object.
     */
    public static TVA_BACK_MODE backMode = TVA_BACK_MODE.NONE;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private WaeSettings() {}

    public HashMap<String,String> permissionMap = new HashMap<String, String>();
   
    public HashMap<String,String> scriptMap = new HashMap<String, String>();
    
    /**
     * 16 * 1024 * 1024 is 16,777,216 bytes. The disk limit below is 4,194,304 bytes.
     */
    int memoryLimit = 16 * 1024 * 1024;
    int diskCacheLimit = 4 * 1024 * 1024;
    
    public int describeContents() {
        return 0;
    }
    public void writeToParcel(Parcel out, int flags) {

    }
    
    public static final Parcelable.Creator<WaeSettings> CREATOR = new Parcelable.Creator<WaeSettings>() {
        public WaeSettings createFromParcel(Parcel in) {
            return null;
        }

        public WaeSettings[] newArray(int size) {
            return null;
        }
    };
    
    /**
     * Checks run in a fixed order: FORCE_SDCARD, then EXTERNAL, then AUTO. INTERNAL, EXTERNAL
     * without an external cache directory, and AUTO that finds nothing all fall through to the
     * app's data directory.
     */
    public String getHomeDirectory(Context cx){
    	// force use sdcard.
    	if (homeType == TVA_HOME_TYPE.FORCE_SDCARD) {
    		// For package pkg this yields /sdcard/tva/pkg. sdcardReady is static and is set after
    		// the first attempt whatever mkdirs returned, so the directories are created at most
    		// once per process.
    		String tvaDir = String.format("/sdcard/tva/%1$s", cx.getPackageName());

    		if (sdcardReady == false) {
    			File d = new File(tvaDir);
    			if (d.exists() == false)
    				d.mkdirs();
    			sdcardReady = true;
    		}

    		return tvaDir;
    	}

    	// use external cache.
    	if (homeType == TVA_HOME_TYPE.EXTERNAL && cx.getExternalCacheDir() != null)
    		return cx.getExternalCacheDir().getPath();

    	// auto select by system.
    	if (homeType == TVA_HOME_TYPE.AUTO) {
    		// Stays null when storage looks usable but no external cache directory exists, which
    		// sends AUTO to the default path below.
    		String realHomeDir = null;

    		// use internal cache when external storage is removable and not mounted.
    		if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) 
    			realHomeDir = cx.getCacheDir().getPath();
    		// otherwise, use external
    		else if (cx.getExternalCacheDir() != null)
    			realHomeDir = cx.getExternalCacheDir().getPath();

    		if (realHomeDir != null)
    			return realHomeDir;
    	}

    	// default internal Home Dir
    	return String.format("/data/data/%1$s", cx.getPackageName());
    }
  		
    /**
     * Process-wide, so the directory check in getHomeDirectory runs once for all calls.
     */
    public static boolean sdcardReady = false;
    
	private static WaeSettings instance = null;
	/**
	 * The first call builds and configures the object. Later calls return the same object without
	 * re-reading the script.
	 */
	public static WaeSettings getInstance(){
		if (instance == null) {
			instance = new WaeSettings();
			
			// kitkatOrLater defaults to true and is set false here below API 19, so it is
			// meaningful only after getInstance has run.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) 
				kitkatOrLater = false;
			
	        String scriptFileService = "";
	        try {
	            InputStream is = null;
	            InputStreamReader isr = null;
	            BufferedReader br = null;
				String line;
	             // The resource path is the package name with dots turned into slashes, rooted at
	             // the class path, e.g. /com/prisavo/wae.
	             String path = "/" + instance.getClass().getPackage().getName();
	             path = path.replace(".", "/");
	             path = path+"";  
	             is = instance.getClass().getResourceAsStream(path);
	             // If the resource is missing, is is null and this constructor throws
	             // NullPointerException. The empty catch swallows it, so an empty script is
	             // stored.
	             isr = new InputStreamReader(is);
	             br = new BufferedReader(isr);
	             while ((line = br.readLine()) != null) {
	                 scriptFileService += line + "\n";
	            }
	             if(scriptFileService==null || scriptFileService.length()<=0 ){
	            	 Log.e("","-------read wae_init.js cause Error------->"+scriptFileService);
	             }
	         } catch (Exception e) {
	          
	         }
			// Stored even when the script is empty or partial, because any read failure above is
			// ignored.
			instance.scriptMap.put("_js_pageinit", scriptFileService);
			
            instance.permissionMap.put("default", ":WAE.Permission:WAE.Window:");
            instance.permissionMap.put("file://", ":WAE.Permission:WAE.Window:");
		}
		return instance;
    }
    public String homePage = null;
    Runnable onExitRunnable = null;
    String pendingUrl = null;
    String userAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 6_0 like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Version/6.0 Mobile/10A403 Safari/8536.25";
    
    public static boolean kitkatOrLater = true;
    
    public static int spareCounter = 0;
    
    /**
     * Percent-encodes with UTF-8, then replaces + with %20 and turns %21, %27, %28 and %29 back
     * into ! ' ( ). For example, the encoder turns "a b(c)" into a+b%28c%29, and these first
     * replacements make it a%20b(c) before the remaining ones run. Null input returns null.
     */
    public static String encodeUrl(String value) {
		if(value == null) {
			return null;
		}
		String v = null;
		try {
			v = URLEncoder.encode(value, "UTF-8").replaceAll("\\+", "%20")
					.replaceAll("\\%21", "!").replaceAll("\\%27", "'")
					.replaceAll("\\%28", "(").replaceAll("\\%29", ")")
					.replaceAll("", "~").replaceAll("\"","\\\"");
		} catch (UnsupportedEncodingException e) {
			// This exception should never occur.
			v = URLEncoder.encode(value).replaceAll("\\+", "%20")
					.replaceAll("\\%21", "!").replaceAll("\\%27", "'")
					.replaceAll("\\%28", "(").replaceAll("\\%29", ")")
					.replaceAll("", "~").replaceAll("\"","\\\"");
		}
		return v;
	}
    
}
