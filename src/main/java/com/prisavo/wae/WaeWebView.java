package com.prisavo.wae;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.prisavo.wae.jsobject.JsKeyBinding;
import com.prisavo.wae.jsobject.JsKeyHandler;
import com.prisavo.wae.jsobject.JsObjectRegistry;
import com.prisavo.wae.jsobject.event.JsEventDispatcher;
import com.prisavo.wae.jsobject.params.JsParams;
import com.prisavo.wae.loader.PackageLoader;
import com.prisavo.wae.loader.PackageLoader$1;
import com.prisavo.wae.loader.PackageLoader$2;
import com.prisavo.wae.uiAcceleration.progress.ProgressPanel;
import com.prisavo.wae.uiAcceleration.progress.ProgressPanel$1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class WaeWebView extends WebView {
	public static HashMap<String,WaeWebView> instances = new HashMap<String, WaeWebView>();
	public static boolean enabled = true;
	/**
	 * Incremented in the constructor, so the first view gets id 1; viewId alone drives hashCode
	 * and equals.
	 */
	private static int idCounter = 0;
	public static int mode = 1;
	/**
	 * -1 is MATCH_PARENT for both width and height; this one static params object is passed to
	 * setLayoutParams by every view.
	 */
	private final static LinearLayout.LayoutParams matchParentParams = new LinearLayout.LayoutParams(-1,-1);
	/**
	 * Set when a load finds its package already downloading; the download callback then loads the
	 * page into this view and clears the field one second later.
	 */
	private static WaeWebView downloadingView = null;
	/**
	 * A JavaScript function expression taking a key character and a key code; it creates a keydown
	 * KeyboardEvent, replaces its keyCode with the given number and dispatches it on the document.
	 * registerKeyScripts appends an argument list such as ('a',65) to turn it into a call.
	 */
	public static String keyEventScript = "(function(c,v){ console.log(\"get key: \" + v); var e=document.createEvent(\"KeyboardEvent\"); e.initKeyboardEvent('keydown',true,true,document.defaultView,c,0,'',0); delete e.keyCode; Object.defineProperty(e,'keyCode',{'value': v}); document.dispatchEvent(e); })";

	private int viewId;
	public WaeActivity activity;
	String tag;
	public int backgroundColor = 0;
	public String lastUrl = null;
	/**
	 * Created only by setCanbeMonitored(true); destroy clears it and sets it to null.
	 */
	public Set<WaeWebView> monitoredViews = null;
	boolean canBeMonitored = true;

    public boolean flag = true;

    public int delay = 200;

	public String pendingUrl = null;
	
	/**
	 * Views laid over the page whose JSONObject tags give their position and size in page units;
	 * measureAtouchViews rescales them and destroy empties the set.
	 */
	private Set<View> atouchViews = new HashSet<View>(5);
	float scale = -1;
	
	public boolean requestFocusOnTouch = false;
    public DebugFlags chromeClient = null;
    private Handler handler = null;

    /**
     * Holds the last script passed to runJs.
     */
    public String pendingJs = "";
    /**
     * Bumped for every foreground download and copied into that loader; a download callback acts
     * only if its loader's copy still equals this value. Example: downloads started in turn get 1
     * and 2; when the first ends, 1 != 2 and its callback returns without loading.
     */
    int loadUrlIndex = 0;

    boolean loading = false;

    private long startTime = 0;

    private int lastKeyCode = -1;

    public long keyRepeatDelay = 800L;

    private long lastKeyTime = 0;

    /**
     * Key code to script, evaluated on key down by dispatchKeyEvent; a null or empty script hands
     * the key to JsKeyHandler instead. Empty until registerKeyScripts is called.
     */
    public HashMap<Integer, String> keyScripts = new HashMap<Integer, String>();

    /**
     * -1 means unset; onCreateInputConnection then requests a numeric keyboard with a Next action.
     */
    public int softInputType = -1;

    /**
     * Run by onKeyPreIme on key down of back or escape while an input method is active.
     */
    public Runnable imeActionRunnable = null;

    /**
     * Checked first in dispatchKeyEvent; each binding names the web view and JavaScript object
     * that receive the key, which may be a different view.
     */
    public HashMap<Integer, JsKeyBinding> jsKeyBindings = new HashMap<Integer,JsKeyBinding>();
    /**
     * Checked second in dispatchKeyEvent; the stored string is evaluated as JavaScript, not loaded
     * as an address.
     */
    public HashMap<Integer, String> keyUrls = new HashMap<Integer, String>();

    /**
     * Exposed to pages as "iwae"; destroy releases its modules, then the interface itself, and
     * sets the field to null.
     */
    public WaeJsInterface jsInterface = new WaeJsInterface(this);

    /**
     * Exposed to pages as "waeparams"; released and set to null in destroy.
     */
    public JsParams paramsInterface = new JsParams(this);


    /**
     * Passing true replaces monitoredViews with a new empty set on each call; false leaves any
     * existing set in place.
     */
    public final void setCanbeMonitored(boolean canbeMonitored) {
        this.canBeMonitored = canbeMonitored;
        if (canbeMonitored) monitoredViews = new HashSet<WaeWebView>(5);
    }

	public WaeWebView( WaeActivity context ) {
		super(context);

		// Pre-increment, so ids start at 1 and each view constructed gets the next number.
		viewId = ++idCounter;
		this.activity = context;

        this.instrumentation = new Instrumentation();

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

		if( requestFocusOnTouch ) requestFocusFromTouch();

		final WebSettings s = getSettings();
		
		// performance improvements
		if( WaeSettings.getInstance().keepAlive ) {
			setLayerType(LAYER_TYPE_HARDWARE, null);
			s.setMediaPlaybackRequiresUserGesture(false);
			
		}
		
		s.setAllowUniversalAccessFromFileURLs(false);
		s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setJavaScriptEnabled(true);
		s.setNeedInitialFocus(true);

		s.setBuiltInZoomControls(false);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setLayoutAlgorithm( WebSettings.LayoutAlgorithm.NARROW_COLUMNS );
        s.setSavePassword(true);
        s.setSaveFormData(true);

        s.setGeolocationEnabled(true);
        s.setDatabaseEnabled(true);
        s.setDomStorageEnabled(true);

        s.setSupportMultipleWindows(true);


		if( WaeSettings.getInstance().userAgent!=null )
			s.setUserAgentString( WaeSettings.getInstance().userAgent );

        // Geolocation, database and app cache stores are kept under the home directory from
        // WaeSettings, in the subfolders geo, db and app.
        String path = WaeSettings.getInstance().getHomeDirectory( getContext() );
        s.setGeolocationDatabasePath( path + "/geo" );
        s.setDatabasePath( path + "/db" );
        s.setAppCachePath( path + "/app" );

        s.setAppCacheEnabled(true);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        s.setAppCacheMaxSize( WaeSettings.getInstance().memoryLimit );
		s.setDefaultTextEncodingName("UTF-8");
		
		// The assignment inside the call keeps the backgroundColor field equal to the colour
		// actually applied.
		setBackgroundColor( backgroundColor = WaeSettings.spareCounter );

        super.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		// Both clients are also kept in fields; destroy uses chromeClient to detach its owner and
		// listener.
		setWebViewClient( webViewClient = new WaeWebViewClient());
        setWebChromeClient( chromeClient = new DebugFlags(this) );

		CookieManager.getInstance().setAcceptCookie(true);

		setLayoutParams( matchParentParams );

        // Called again for every view constructed, not once per process.
        JsObjectRegistry.init();


        // Downloads are not saved here; they are handed to another app through openMimeView with
        // the reported MIME type.
        this.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                openMimeView(url , mimetype);
            }
        });

        Log.w("wae", "<__>" + this.toString() );

        // Registered after the settings above, so pages loaded later can call window.iwae and
        // window.waeparams.
        addJavascriptInterface(jsInterface, "iwae");
        addJavascriptInterface(paramsInterface, "waeparams");

        if( requestFocusOnTouch ) requestFocus();

	}

	/**
	 * Each view's tag must be a JSONObject with integer width, height, x and y in page units. Each
	 * is multiplied by the current WebView scale and written into the view's AbsoluteLayout
	 * params. A value of zero or below leaves that param as it was. Example: width 100 at scale
	 * 1.5 becomes 150 pixels. A missing key throws JSONException before any param is changed, so
	 * that view keeps its old layout and the loop continues with the next view.
	 */
	public void measureAtouchViews() {
		
		for( View a : atouchViews ) {
			log("measureAtouchView... from  atouchViews " + a );
			Object atag = a.getTag();
			log("measureAtouchView... from  tag " + atag );
			if( atag!=null ) {
				JSONObject tag = (JSONObject)atag;
				try {
					int width = (Integer)tag.get("width");
					int height = (Integer)tag.get("height");
					int x = (Integer)tag.get("x");
					int y = (Integer)tag.get("y");
					
					// The view's layout params must be AbsoluteLayout params; they are edited in
					// place and reapplied below so the change triggers a new layout.
					AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams)a.getLayoutParams();
					float scale = getScale();
					int newHeight = height;
					if( newHeight>0 ) {
						lp.height = (int)( (float)height * scale);
					}
					if( width>0 ) {
						lp.width = (int)( (float)width * scale);
					}
					
					if( x>0 ) {
						lp.x = (int)( (float)x * scale);
					}
					if( y>0 ) {
						lp.y = (int)( (float)y * scale);
					}
					a.setLayoutParams( lp );
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}

	public int getViewID() {
        return viewId;
    }

    /**
     * On API 19 and later, with kitkatOrLater set, the script is posted to the UI thread and run
     * with evaluateJavascript. Otherwise it is encoded with WaeSettings.encodeUrl, wrapped in
     * eval(decodeURIComponent("...")) and loaded as a javascript: address. Both paths return
     * silently when activity is null, and nothing runs once destroy has disabled the view.
     */
    public void evaluateJs( final String script ) {

    	if( WaeSettings.kitkatOrLater && android.os.Build.VERSION.SDK_INT>=19 ) {

            if( activity==null ) return;
            activity.runOnUiThread(new Runnable() {
                public void run() {
	    	        // Concatenating with "" turns a null script into the text "null" instead of
	    	        // passing null.
	    	        if( isEnabled() ) evaluateJavascript("" + script, null);
                }
            });
    	}
    	else {
    		final String url = "eval(decodeURIComponent(\"" + WaeSettings.encodeUrl( script ) + "\"));";
            loadUrlOnUi( "javascript:" + url );
    	}
    }

	/**
	 * The setTimeout wrapper with a 1 ms delay makes the page run the script on a later turn of
	 * its event loop rather than inside the evaluate call. Unlike evaluateJs, this checks only the
	 * kitkatOrLater flag, not the SDK level.
	 */
	public void runJs( final String script ){
		this.pendingJs = script;

		final String wrapped = "setTimeout(function(){" + script + "},1);";

		if( WaeSettings.kitkatOrLater  ) {
            if( activity==null ) return;
			activity.runOnUiThread(new Runnable() {
                public void run() {
	                if( isEnabled() ) {
	                    evaluateJavascript(wrapped, null);
	                }
                }
            });
		}
		else {
            loadUrlOnUi("javascript:" + wrapped);
		}
	}
	
	// return errorurl string if there is errors
	private String convertToStandardUrl( String url ) {
        if( this.activity == null ) {
            Log.e("wae", "convertTvaUrlToStandardUrl , activity is null" );
            return PackageLoader.errorUrl;
        }
        
        // parse url
        int splitFormIndex = url.indexOf('#');
        String packageUrl = url;
        String pageFile = "index.html";
        boolean forceForeground = false;
        
        if( splitFormIndex>0 ) {
            packageUrl = url.substring(0,splitFormIndex);
            pageFile = url.substring( splitFormIndex + 1 );
            if( pageFile!=null && pageFile.startsWith("#")) {
            	 forceForeground = true;
            	 pageFile = pageFile.substring(1);
            }
        } 
        
        // respect forcesync
        if( WaeSettings.getInstance().loadMode == WaeSettings.LOADMODE.FORCE_SYNC ) {
            forceForeground = true;
        }

        // use http or https
        packageUrl = packageUrl.replace("tva://", "http://").replace("tvas://", "https://");

        activity.loadCount = 0;
        PackageLoader loader = new PackageLoader(this.activity , packageUrl , url);

        String currentPath = loader.getCurrentPath();
        
        String localurl = "";
        
        // A local address exists only when the loader reports a non-empty current path for this
        // package.
        if( currentPath != null && currentPath.length()>0 ) {
        	localurl = "file://" + currentPath + "/" + pageFile;
        }
        
        // With no local copy, the exit hook runs if one is set, and WaeSettings.pendingUrl, when
        // set, becomes the result.
        if( localurl==null || localurl.length()==0 ) {
            if( WaeSettings.getInstance().onExitRunnable != null )
                WaeSettings.getInstance().onExitRunnable.run();

            if( WaeSettings.getInstance().pendingUrl != null ) {
                localurl = WaeSettings.getInstance().pendingUrl;
            }
        }

    	WaeActivity.log( "localurl： " + localurl );

        if( this.handler == null )
        	this.handler = new Handler();

        // A local copy exists and no foreground download is forced, so the local page is returned
        // at once. PackageLoader checks for updates in the background, and updateRunnable then
        // tells the page through wae.onUpdate with updateUrl.
        if( loader.getCurrentPath().equals("") == false &&
        	forceForeground == false ) {
           
        	if( pageFile!=null && pageFile.equals("")==false ) {
            }
			
	        // have package on local, push update to background
	        WaeActivity.log( "before updateOnBg... " );

            this.updateUrl = url;
	        loader.updateOnBg(this.handler, this.updateRunnable );


            // Clears the back stack one second after the local page starts loading, so earlier
            // pages are no longer reachable with Back.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if( WaeWebView.this == null ) return;
                    clearHistory();
                }
            }, 1000);

            return localurl;
        }
        else {
            WaeActivity.log( "convertTvaUrlToStandardUrl getCurrentPath empty or forceForegroundUpdate is true " );
            // The same package is already downloading, so this view is remembered and "" ends the
            // loadUrl loop; the running download's callback loads the page here.
            if( PackageLoader.isDownloading( packageUrl ) ) {
                WaeActivity.log( "convertTvaUrlToStandardUrl: " + packageUrl + " isDownloading! load errorurl: " + PackageLoader.errorUrl );
                downloadingView = this;
                return "";
            }
            else {

	            // Tags this loader with a new index so the callback below can tell whether a newer
	            // load has started since.
	            loader.loadUrlIndex = ++loadUrlIndex;

                final WaeActivity activity = this.activity;
                final Handler handler = this.handler;

                final PackageLoader pl = loader;
                final String _pagefile = pageFile;
                final String _url = url;


                // Passed to the download thread. It first drops results from superseded loads.
                // With no current path it loads the error page; otherwise it loads the new page
                // into downloadingView if one is waiting, else into this view, and clears that
                // view's history a second later.
                Runnable callback = new Runnable() {
                    public void run() {

                    	WaeActivity.log( "Wae callback is called, load_url_idx is " + pl.loadUrlIndex  + " current is " + loadUrlIndex );
                    	if( pl.loadUrlIndex != loadUrlIndex ) {
                    		log( "Wae callback is called, load_url_idx is not same!" );
                    		return;
                    	}

                        String currentPath = pl.getCurrentPath();
                        if( currentPath.equals("") ) {
                            loadUrl( PackageLoader.errorUrl );
                        }
                        else {
                            String pf = "file://" + currentPath + "/" + _pagefile;

                            WaeActivity.log("load url in callback is " + pf + " in " + WaeWebView.this.activity );

                            if( downloadingView != null ) {
                                downloadingView.loadUrl(pf);
                                downloadingView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if( downloadingView == null ) return;
                                        downloadingView.clearHistory();
                                        downloadingView = null;
                                    }
                                }, 1000);
                            } else {
                                loadUrl( pf );
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if( WaeWebView.this == null ) return;
                                        clearHistory();
                                    }
                                }, 1000);
                            }
                        }

                        // updatedByLocal makes the loader start a background update again and
                        // notify the page through updateRunnable.
                        if( pl.updatedByLocal ) {
                            WaeActivity.log( "found update by local, so do update again ... " );
                            WaeWebView.this.updateUrl = _url;
                            pl.updateOnBg( WaeWebView.this.handler, WaeWebView.this.updateRunnable );
                        }
                    }
                };


                // show the update progress panel, then run the update in the background
                PackageLoader.log( "updateWithProgress ... " );
                // The progress panel is a static on PackageLoader, so an older panel is dismissed
                // and dropped first; a failure while dismissing it is only logged.
                loader.updateDone = false;
                PackageLoader.updateStartTime = System.currentTimeMillis();
                if( PackageLoader.progressPanel != null ) {
                    PackageLoader.log( "found old dialog ...." );
                    try {
                        if( PackageLoader.progressPanel != null ) {
                            PackageLoader.progressPanel.dismiss();
                        }
                    } catch (Exception e) {
                        PackageLoader.log( "dialog dismiss error! : " + e.getLocalizedMessage() );
                    }
                    PackageLoader.progressPanel = null;
                }

                ProgressPanel progressPanel = new ProgressPanel( activity );
                PackageLoader.progressPanel = progressPanel;
                progressPanel.setProgress(0);
                if( PackageLoader.progressConfig != null ) {
                    progressPanel.config = PackageLoader.progressConfig;
                }
                loader.progressListener = new PackageLoader$1( loader, handler, progressPanel );

                // The dialog is built unless hideUpdateDialog is set. requestWindowFeature(1)
                // removes the title, -2 is WRAP_CONTENT, orientation 1 is vertical and gravity 80
                // is bottom, giving a translucent strip along the bottom of the screen.
                if( !WaeSettings.getInstance().hideUpdateDialog && ( progressPanel.dialog == null || !progressPanel.dialog.isShowing() ) ) {
                    progressPanel.dialog = null;
                    progressPanel.dialog = new ProgressPanel$1( progressPanel, progressPanel.context );
                    progressPanel.dialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
                    progressPanel.dialog.requestWindowFeature( 1 );
                    progressPanel.dialog.setCancelable( true );

                    Dialog dialog = progressPanel.dialog;
                    LinearLayout layout = new LinearLayout( progressPanel.context );
                    layout.setLayoutParams( new LinearLayout.LayoutParams( -1, -2 ) );
                    layout.setOrientation( 1 );
                    layout.setGravity( 80 );
                    layout.setBackgroundColor( Color.parseColor( "#77000000" ) );
                    layout.addView( progressPanel.progressView );
                    dialog.setContentView( layout );

                    Window window = progressPanel.dialog.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    window.setGravity( 80 );
                    Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
                    attributes.x = 0;
                    attributes.y = 0;
                    // A 40-pixel-high window spanning the full display width, applied through
                    // onWindowAttributesChanged.
                    attributes.height = 40;
                    attributes.width = defaultDisplay.getWidth();
                    progressPanel.dialog.onWindowAttributesChanged( attributes );
                    // If the dialog cannot be shown, the error is logged and the download still
                    // starts below.
                    try {
                        progressPanel.dialog.show();
                    } catch (Exception e) {
                        Log.e( "TVA found System Error", "it maybe a system error, please check it later!" );
                        e.printStackTrace();
                    }
                }

                PackageLoader.updateStartTime = System.currentTimeMillis();
                PackageLoader.activeLoader = loader;
                // The download runs on its own thread; the loader, handler, activity, progress
                // panel and callback go with it.
                new Thread( new PackageLoader$2( loader, loader, handler, activity, progressPanel, callback ) ).start();

	            // With still no current path, the error page is returned for loadUrl to show now;
	            // otherwise "" lets the callback load the page later.
	            if( loader.getCurrentPath().equals("") ) {
	            	WaeActivity.log("load url WaePackage.errorUrlString" + PackageLoader.errorUrl );
	            	return PackageLoader.errorUrl;
	            }
            }
            return "";
        }
    }

   // set by convertToStandardUrl
   public String updateUrl = null;
	/**
	 * Builds a wae.onUpdate(...) call whose argument is updateUrl, encoded with
	 * WaeSettings.encodeUrl and decoded in the page, and runs it through runJs. The page must
	 * define wae.onUpdate.
	 */
	public Runnable updateRunnable = new Runnable(){
        public void run() {
            String ret = "wae.onUpdate( decodeURIComponent(\"" + WaeSettings.encodeUrl( updateUrl ) + "\") );";
            runJs( ret );
        }
    };


    public void loadUrl( String url , Map<String, String> additionalHttpHeaders ) {
        do{
            WaeActivity.log( "loadUrl: " + url  );

            String _url = url.toLowerCase();
            if( _url.indexOf("tva://")==0 || _url.indexOf("tvas://")==0 ) {
                url = convertToStandardUrl( url );
            }
            else {
                super.loadUrl(url, additionalHttpHeaders);
                break;
            }

        } while( url!=null && !"".equals( url) );
    }

    /**
     * Same loop as the overload above, without headers; each converted address is also logged.
     */
    public void loadUrl( String url ) {

        do{
            String _url = url.toLowerCase();
            if( _url.indexOf("tva://")==0 || _url.indexOf("tvas://")==0 ) {
                url = convertToStandardUrl( url );
                WaeActivity.log( "load realUrl: " + url  );
            }
            else {
                super.loadUrl( url );
                break;
            }

        } while( url!=null && url.length()>0 );

    }

    /**
     * Posts to the UI thread through this class's loadUrl, so javascript: addresses go through the
     * tva check first; it does nothing when activity is null or the view is disabled.
     */
    private void loadUrlOnUi(final String url ) {

        if( activity==null ) return;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if( isEnabled() ) {
                    loadUrl( url );
                }
            }
        });
    }

    /**
     * Starts an ACTION_VIEW intent with the address and MIME type; if no app can handle it, the
     * failure is logged and not thrown.
     */
    public void openMimeView(String url , String mime) {
        // open one for user
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mime);

        try {
            this.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            log("Couldn't find activity to view mimetype: " + mime);
        }
    }

    /**
     * Like openMimeView but with a caller-chosen intent action and no type.
     */
    public void openAction(String url , String action) {
        // open one for user
        Intent intent = new Intent(action);
        intent.setData(Uri.parse(url));

        try {
            this.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            log("Couldn't find activity for action: " + action );
        }
    }

    /**
     * Only logs the measured width and height; sizing itself is left to WebView.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	int w = View.MeasureSpec.getSize( widthMeasureSpec );
		int h = View.MeasureSpec.getSize( heightMeasureSpec );
		
		log( "onMeasure: " + w + "x" + h );
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Writes only when DebugFlags.logEnabled is true.
     */
    public static void log(String msg) {
    	if( DebugFlags.logEnabled==false ) return;
        Log.d( "WaeView" , msg );
    }
    
    /**
     * Releases the modules, then the two JavaScript interfaces, then disables the view and clears
     * caches and the monitored set. It detaches the chrome client and destroys the WebView before
     * dropping activity. evaluateJs and loadUrlOnUi check activity before posting, and the posted
     * tasks check isEnabled when they run.
     */
    public void destroy() {
        this.log( this + "will destory " );
    	this.atouchViews.clear();
        if (this.jsInterface != null && this.jsInterface.modules != null) {
            if (!this.jsInterface.modules.isEmpty()) {
                // The loop runs over a copy of the module values, not the map itself, while each
                // module is released; the map is cleared afterwards.
                List<ModuleBase> moduleList = new ArrayList<ModuleBase>(this.jsInterface.modules.values());
                for (ModuleBase aModuleList : moduleList) aModuleList.release();
                moduleList.clear();
            }
            this.jsInterface.modules.clear();
        }
        if (this.paramsInterface != null) {
            this.paramsInterface.release();
            this.paramsInterface = null;
        }
        if (this.jsInterface != null) {
            this.jsInterface.release();
            this.jsInterface = null;
        }
        // Disabling the view makes any tasks already posted by evaluateJs, runJs or loadUrlOnUi do
        // nothing when they run.
        setEnabled(false);
        destroyDrawingCache();
    	// Thread id 1 is taken as the main thread; freeMemory is called only there.
    	if (Thread.currentThread().getId() == 1L) {
    		freeMemory();
    	}

        if( this.monitoredViews != null ) {
            monitoredViews.clear();
            monitoredViews = null;
        }
        if( this.chromeClient !=null ) {
            this.chromeClient.owner = null;
            this.chromeClient.listener = null;
            this.chromeClient = null;
        }
        super.destroy();
        this.activity = null;
    }

    Instrumentation instrumentation;

    private WebViewCallback loader = null;
    public WaeWebViewClient webViewClient = null;

    public enum WebViewStatus {
        PageStarted, ProgressChanged, PageFinished
    }

    public interface WebViewCallback {

    }

    /**
     * Injects a key press and release on a new thread, because Instrumentation's synchronous key
     * injection cannot run on the main thread. The injected key then passes through
     * dispatchKeyEvent like a real one.
     */
    private void sendKey( final int keyCode ) {
        new Thread() {
            @Override
            public void run() {
                try {
                    if ( instrumentation==null ) instrumentation = new Instrumentation();
                    instrumentation.sendKeyDownUpSync(keyCode);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * A set softInputType replaces the editor's input type. When it is unset, every input
     * connection gets a numeric input type with the Next action added to the existing IME options.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        Log.d("SoftInput", "SoftInput onCreateInputConnection:   " + this.softInputType );
        if( this.softInputType != -1 ) {
            outAttrs.inputType = this.softInputType;
            InputConnection a = super.onCreateInputConnection(outAttrs);
            return a;
        }
        else {
            Log.d("SoftInput", "SoftInput onCreateInputConnection:   " + outAttrs.imeOptions );
            outAttrs.imeOptions |=  EditorInfo.IME_ACTION_NEXT;
            outAttrs.inputType =     EditorInfo.TYPE_CLASS_NUMBER;
            Log.d("SoftInput", "SoftInput onCreateInputConnection: 2 :  " + outAttrs.imeOptions );
            InputConnection a = super.onCreateInputConnection(outAttrs);
            return a;
        }
    }

    /**
     * Maps the D-pad to the key codes of W, A, S and D, and centre and Enter to F, each as a call
     * of keyEventScript with that character and code. dispatchKeyEvent then evaluates these calls
     * instead of default handling.
     */
    public void registerKeyScripts() {

        keyScripts.put( KeyEvent.KEYCODE_DPAD_LEFT , this.keyEventScript + "('a',65)" );
        keyScripts.put( KeyEvent.KEYCODE_DPAD_RIGHT , this.keyEventScript + "('d',68)" );
        keyScripts.put( KeyEvent.KEYCODE_DPAD_UP , this.keyEventScript + "('w',87)" );
        keyScripts.put( KeyEvent.KEYCODE_DPAD_DOWN , this.keyEventScript + "('s',83)" );
        keyScripts.put( KeyEvent.KEYCODE_DPAD_CENTER , this.keyEventScript + "('f',70)" );
        keyScripts.put( KeyEvent.KEYCODE_ENTER, this.keyEventScript + "('f',70)" );
    }

    /**
     * If WebView does not handle a key other than back and the key is escape, the same event is
     * offered again as back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean retval = super.onKeyDown(keyCode, event);
        if( !retval && keyCode != KeyEvent.KEYCODE_BACK ) {
            log( "webview onkeydown return false!" );
            if( keyCode==KeyEvent.KEYCODE_ESCAPE ) {
                log( "retry escape as back!" );
                retval = super.onKeyDown( KeyEvent.KEYCODE_BACK, event );
            }
        }
        return retval;
    }

    /**
     * The handler runs only on the down event, and the key is then still passed to WebView's own
     * pre-IME handling.
     */
    @Override
    public boolean onKeyPreIme( int keyCode, KeyEvent event ) {

        if( this.imeActionRunnable != null ) {

            // run the ime action when user presses back or esc key while the input method is active
            if( keyCode==KeyEvent.KEYCODE_ESCAPE || keyCode==KeyEvent.KEYCODE_BACK ) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                Log.d("waewebview", "SoftInput onKeyPreIme 1 " + keyCode + " : " + imm.isActive() );
                if( imm.isActive() ) {
                    Log.d("waewebview", "SoftInput onKeyPreIme 2 " + keyCode );
                    if( event.getAction() == KeyEvent.ACTION_DOWN ) {
                        this.imeActionRunnable.run();
                    }
                }
            }
        }
        return super.onKeyPreIme( keyCode, event );

    }

    /**
     * Keys are checked in a fixed order: jsKeyBindings, keyUrls, keyScripts, global aliases, then
     * the back mode, and the first match wins. Each table consumes both down and up events but
     * acts only on down. Example: back listed in keyUrls never reaches the back-mode checks or
     * default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode();

        // jsKeyBindings
        if( jsKeyBindings.containsKey( keyCode ) ) {
            if( event.getAction() == KeyEvent.ACTION_DOWN ) {
                JsKeyBinding kb = jsKeyBindings.get( keyCode );

                // A binding either has its own script for this key, evaluated in its target view,
                // or the key is dispatched to its named JavaScript object as a KeyEvent.
                if( kb.scripts.containsKey( keyCode ) ) {
                    String script = kb.scripts.get(keyCode);
                    kb.webView.evaluateJs( script );
                }
                else {
                    JsEventDispatcher.dispatch( kb.webView, kb.objectName, "KeyEvent", Integer.valueOf(keyCode));
                }

            }
            return true;
        }
        // keyUrls
        else if( this.keyUrls.containsKey( keyCode ) ) {
            if( event.getAction() == KeyEvent.ACTION_DOWN ) {
                String url = this.keyUrls.get(keyCode);

                if( url==null || url.equals("") ) {
                    JsKeyHandler.handleKey( keyCode );
                } else {
                    evaluateJs(url);
                }
            }
            return true;
        }
        // keyScripts
        else if( this.keyScripts.containsKey( keyCode ) ) {
            if( event.getAction() == KeyEvent.ACTION_DOWN ) {
                String script = this.keyScripts.get(keyCode);

                if( script==null || script.equals("") ) {
                    JsKeyHandler.handleKey(keyCode);
                } else {
                    evaluateJs( script );
                }
            }
            return true;
        }

        // global key alias
        if( !JsObjectRegistry.keyAliases.isEmpty() ) {

            // An alias replaces the key with another code. Without a modifier it is injected as a
            // press and release. With one, four events are sent in order: modifier down, key down,
            // key up, modifier up.
            Integer aliasKeyCode = JsObjectRegistry.keyAliases.get( keyCode );
            if( aliasKeyCode != null ) {
                if( event.getAction() == KeyEvent.ACTION_DOWN ) {
                    if( JsObjectRegistry.modifierKey == 0 )
                        sendKey(aliasKeyCode);
                    else {
                        final int finalAliasKeyCode = aliasKeyCode;
                        final int modifier = JsObjectRegistry.modifierKey;

                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    if ( instrumentation==null ) instrumentation = new Instrumentation();
                                    KeyEvent modifierDown = new KeyEvent( KeyEvent.ACTION_DOWN, modifier );
                                    KeyEvent keydown = new KeyEvent( KeyEvent.ACTION_DOWN , finalAliasKeyCode );
                                    KeyEvent keyup = new KeyEvent( KeyEvent.ACTION_UP , finalAliasKeyCode );
                                    KeyEvent modifierUp = new KeyEvent( KeyEvent.ACTION_UP, modifier);

                                    instrumentation.sendKeySync(modifierDown);
                                    instrumentation.sendKeySync(keydown);
                                    instrumentation.sendKeySync(keyup);
                                    instrumentation.sendKeySync(modifierUp);
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }

                }
                return true;
            }

        }

        WaeSettings settings = WaeSettings.getInstance();
        // ESCASBACK turns escape into an injected back key. BACKESCFORCEGOBACK makes back or
        // escape step back in history when possible, and otherwise falls through to default
        // handling.
        if( settings.backMode == WaeSettings.TVA_BACK_MODE.ESCASBACK ) {
    		if( keyCode==KeyEvent.KEYCODE_ESCAPE ) {
    			log( "webview dispatchKeyEvent try fix escape to back keycode " + keyCode  );
    			if( event.getAction() == KeyEvent.ACTION_DOWN ) sendKey( KeyEvent.KEYCODE_BACK );
    			return true;
    		}
    	}
        else if( settings.backMode == WaeSettings.TVA_BACK_MODE.BACKESCFORCEGOBACK && ( keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE ) ) {
            log( "webview dispatchKeyEvent force back , " + keyCode  );
            if( event.getAction() == KeyEvent.ACTION_DOWN && canGoBack() ) {
                goBack();
                return true;
            }
        }



    	boolean ret = super.dispatchKeyEvent(event);
    	log( "webview dispatchKeyEvent " + "use default , return  " + ret  );
    	return ret;
    }

    public void setOneBackStepUrl( String url ) {
        this.oneBackStepUrl = url;
    }

    /**
     * Adds to WebView's own check: an empty history gives false, and a single entry gives true
     * only when the current address differs from it, ignoring case.
     */
    public boolean canGoBack() {

        boolean retval = super.canGoBack();

        if( ! retval ) {
            log( "check can Go Back is false !!" );
            return false;
        }

        WebBackForwardList h = copyBackForwardList();
        int count = h.getSize();
        log( "can go back is false , history count is : " + count  );
        if( count==0 ) {
            retval = false;
        }
        else if( count==1 ) {

            String realUrl = getUrl();
            String historyUrl = h.getItemAtIndex(0).getUrl();

            retval = realUrl.compareToIgnoreCase( historyUrl ) !=0;
        }

        return retval;
    }

    String oneBackStepUrl = null;

    /**
     * With oneBackStepUrl set, it searches back from the entry before the current one for the
     * first entry starting with that prefix. index counts down with i, so it holds the negative
     * step. Example: current index 4 and match at 2 give -2. A match clears the prefix; with no
     * match the finally block steps back one.
     */
    public void goBack() {

        int offset = 0;
        int index = -1;
        WebBackForwardList h = copyBackForwardList();
        if( this.oneBackStepUrl != null ) {

            try {

                for( int i = h.getCurrentIndex() - 1 ; i >= 0; i-- , index--) {
                    String i_url = h.getItemAtIndex(i).getUrl();
                    if( i_url.startsWith( this.oneBackStepUrl ) ) {
                        goBackOrForward( index );
                        oneBackStepUrl = null;
                        break;
                    }
                }
            }
            finally {
                if( oneBackStepUrl!=null ) goBackOrForward( -1 );
            }
        }
        else {
            // Without a prefix, it finds the highest entry at or below the current index equal to
            // the current address and steps one past it. Example: current index 5 and match at 3
            // give 3-5-1 = -3; with no match it steps back one.
            for( int i = h.getCurrentIndex() ; i >= 0 ; i--  ) {
                String i_url = h.getItemAtIndex(i).getUrl();
                if( WaeWebView.this.getUrl().equals( i_url ) ) {
                    offset = i - h.getCurrentIndex();
                    offset = offset - 1;
                    Log.w("wae_test", "goBack steps : " + offset );
                    goBackOrForward(offset);
                    return;
                }
            }
            goBackOrForward( -1 );
        }
    }

    /**
     * Uses only viewId, matching equals, so views with the same id are treated as one in hash sets
     * such as monitoredViews.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        return viewId + prime;
    }

    @Override
    public boolean equals (Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        WaeWebView other = (WaeWebView) obj;
        return viewId == other.viewId;
    }

}
