/*
 * Fetches text for a URL and keeps an on-disk response cache. fetch reads asset and file URLs
 * directly and sends HTTP GET requests for everything else. HTTPS connections are checked against
 * the platform trust store and per-host public-key pins, and an optional time-windowed auth header
 * can be sent. putCacheData stores text under a digest-derived path inside a cache directory that
 * init creates once per process. CacheUpdater is a Runnable that drains a queue of URLs,
 * refetching and storing each, and flushCacheDb writes recently accessed entries to the cache
 * database.
 */
package com.prisavo.wae.jsobject.Net;

import android.util.Base64;
import android.util.Log;

import com.prisavo.tools.CacheDatabase;
import com.prisavo.tools.CacheDatabase.CacheEntry;
import com.prisavo.wae.DebugFlags;
import com.prisavo.wae.ModuleBase;
import com.prisavo.wae.WaeSettings;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.cert.X509Certificate;

public final class HttpClient extends ModuleBase {
		
	private Thread worker;
	CacheUpdater  cacheUpdater;
	Map<String, List<String>> responseHeaders;
	/**
	 * Timeouts are in seconds. fetch multiplies them by 1000, so 10 becomes a 10000 ms connect
	 * timeout.
	 */
	private int connectTimeoutSec = 10;
	private int readTimeoutSec = 60;
	/**
	 * When this is null or blank, fetch decodes HTTP bodies with the platform default charset.
	 */
	private String charset;
	
	@Override
	public final void init(){
        worker = host.worker.thread;
        cacheUpdater = new CacheUpdater(this);
        
        // cacheDir is static, so the directory tree is built by the first instance whose setup
        // succeeds. If the directory is not a writable directory, cacheDir stays null and the next
        // init tries again.
        if(cacheDir == null){
        	
	        String dir = WaeSettings.getInstance().getHomeDirectory(host.context) + "/hccache/";
	        File _cacheDir = new File(dir);
	        if(!_cacheDir.exists()){
	        	_cacheDir.mkdir();
	        }
	        
	        // Creates one subdirectory per hex digit 0–F, matching the first path segment that
	        // cacheFilePath produces.
	        for(int i=0; i<hexDigits.length; i++){
	        	File subDir = new File(dir + "/" + hexDigits[i]);
	        	if(! subDir.exists())
	        		subDir.mkdir();
	        }
	        
	        if(_cacheDir.isDirectory() && _cacheDir.canWrite()){
	        	// The stored path ends with a slash, which cacheFilePath relies on when it appends
	        	// the file name.
	        	cacheDir = dir;
	        }
        }
	}
	
	static String cacheDir;
	/**
	 * Both are static and shared by every request. The auth header is sent only once
	 * authHeaderName is non-null.
	 */
	public static String secretKey = "";
	public static String authHeaderName;
	
	public static void setAuthHeaderName(String name){
		authHeaderName = name;
	}
	
	/**
	 * Builds name:secret:interval, where interval is Unix seconds divided by 180, so the token
	 * changes every three minutes. The digest is read as an unsigned BigInteger, and toString(16)
	 * omits leading zeros. The hex timestamp is then appended: at 1,000,000 s the interval is 5555
	 * and the suffix is f4240. If the digest is unavailable, the method returns an empty string.
	 */
	private static String generateAuthToken() {
		long timestampLong = System.currentTimeMillis() / 1000;
		long interval = timestampLong / 60 / 3;

		String text = authHeaderName + ":" + secretKey + ":" + interval;
		byte[] raw = null ;
		try {
			raw = MessageDigest.getInstance("").digest(text.getBytes());
		} catch (NoSuchAlgorithmException e) {
			return "";
		}
		String signhash = new BigInteger(1, raw).toString(16);

		for (int i = 0; i < 32 - signhash.length(); i++)
			signhash = "" + signhash;

		signhash = signhash + Long.toHexString(timestampLong);

		return signhash;
	}
	
	
	
	/**
	 * When set, every debug line is appended to it and flushed immediately.
	 */
	static FileOutputStream logStream;
	
	/**
	 * Does nothing unless DebugFlags.debug is true.
	 */
	private static void log(String text){
		if(DebugFlags.debug == false)
			return;
		Log.d("",text);
		
		if(logStream!=null){
			try {
				String nextLineFlag = "\n";
				StringBuffer sb = new StringBuffer().append(text).append(nextLineFlag);
				logStream.write(sb.toString().getBytes());
				logStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Files are spread over the 16 subdirectories by the low four bits of the first digest byte,
	 * so 0x3C picks C. The file name is the whole digest in URL-safe Base64 with no padding or
	 * wrapping, so it contains no slash.
	 */
	private static String cacheFilePath(String url){
		String fname = null;
		
		try {
            MessageDigest md = MessageDigest.getInstance("");
            byte []digestValue = md.digest(url.getBytes());
            fname = hexDigits[digestValue[0]&0x0f]+"/"+Base64.encodeToString(digestValue, Base64.NO_WRAP|Base64.NO_PADDING|Base64.URL_SAFE);
        } catch (NoSuchAlgorithmException e) {
            
        }
        // Reached only when the digest algorithm is unavailable. The name is then derived from the
        // URL itself.
        if(fname == null)
        	fname =  url.replaceAll("","");
        return cacheDir + fname;
	}
	
	static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
		'9', 'A', 'B', 'C', 'D', 'E', 'F' };
	
	/**
	 * Overwrites any earlier entry for the key, and FileUtils creates missing parent directories.
	 * On IOException the method logs and returns false.
	 */
	public static boolean putCacheData(String key, String value){
		File f = new File(cacheFilePath(key));
		log("setCacheData : " + f.getAbsolutePath() + " : " + f.canWrite());
		try {
			FileUtils.writeStringToFile(f, value);
			return true;
		} catch (IOException e) {
			 e.printStackTrace();
			 log("setCacheData failed : " + e.getLocalizedMessage());
		}
		return false;
	}

	
	/**
	 * Only HTTP status 200 returns a body. Any other status throws HttpClientException carrying
	 * that status, and a null body stream throws it with -1. Asset and file URLs return before
	 * responseHeaders is touched, so it keeps its previous value for them.
	 */
	private String fetch(String url, int connectionTimeoutSec,int readTimeoutSec, String charset)
		throws HttpClientException, IOException, KeyManagementException, NoSuchAlgorithmException{
	
		InputStream is = null;
		if(url.startsWith("file:///android_asset/")){
			String filename = url.substring(22);
			is = host.context.getAssets().open(filename);
    		return IOUtils.toString(is,charset);
		}else if(url.startsWith("file://")){
			File f = new File(URI.create(url));
    		return FileUtils.readFileToString(f, charset);
		}
			
		// Cleared before connecting, so a failed request leaves no headers from an earlier one.
		responseHeaders = null;
		
		URL realHttpClientUrl = new URL(url);
		log("HttpClient URL-->"+url + " : " + realHttpClientUrl.getHost());
		HttpURLConnection httpConn = (HttpURLConnection) realHttpClientUrl.openConnection();
		
		
		// Caching is turned off so every GET reaches the network. This class keeps its own file
		// cache instead.
		httpConn.setUseCaches(false);
		httpConn.setDefaultUseCaches(false);
		
		//ssl
		if(httpConn instanceof HttpsURLConnection){
			// The socket factory and hostname verifier set here apply only to this connection, not
			// to the process defaults.
			SSLContext sslContext = SSLContext.getInstance("SSL");
			sslContext.init(null, new TrustManager[]{new SystemTrustManager()}, new SecureRandom());
			((HttpsURLConnection)httpConn).setSSLSocketFactory(sslContext.getSocketFactory());
			((HttpsURLConnection)httpConn).setHostnameVerifier(new SslPinVerifier());
		}
		
		httpConn.setConnectTimeout(connectionTimeoutSec * 1000);
		httpConn.setReadTimeout(readTimeoutSec * 1000);
		httpConn.setRequestMethod("GET");

		if (authHeaderName != null)
			httpConn.setRequestProperty(authHeaderName, generateAuthToken());
		
		log("HttpClient SSLdebug: connect...");
		httpConn.connect();
		log("HttpClient SSLdebug: connected!");
		
		// getHeaderFields and getResponseCode wait for the response headers before returning.
		responseHeaders = httpConn.getHeaderFields();
		
		int responseCode = httpConn.getResponseCode();
		log("HttpClient URL-->"+url + " : " + responseCode);
		if (responseCode == 200) {
			is = httpConn.getInputStream();
			if(is != null){
				if(charset == null || charset.trim().length()<=0){
					log("HttpClient get result ...");
					return IOUtils.toString(is);
				}else{
					log("HttpClient get result ..." + charset);
					return IOUtils.toString(is,charset);
				}
			}else{
				log("HttpClient URL-->"+url + " inputStream is null ");
				throw new HttpClientException(-1);
			}
		} else {
			throw new HttpClientException(responseCode);
		}
	}
	
	@Override
	public final void flushCacheDb(){
		// Reopens the database if an earlier flush closed it. This method closes it again at the
		// end.
		CacheDatabase cache = CacheDatabase.getInstance(host.context);
		if(cache.db == null || !cache.db.isOpen()){
			cache.db = cache.helper.getWritableDatabase();
		}
		// An entry is written when it was accessed within maxAge and after the previous flush. For
		// example, with now 10,000, maxAge 3,000 and lastFlushTime 7,500, an entry with lastAccess
		// 8,000 is written and one with 7,200 is not.
		long expireBefore = System.currentTimeMillis() - cache.maxAge;
		ArrayList<CacheEntry> expired = new ArrayList<CacheEntry>(20);
		ArrayList<CacheEntry> changed = new ArrayList<CacheEntry>(20);
		for(CacheEntry entry : cache.entries.values()){
			if(entry.lastAccess >= expireBefore && entry.lastAccess > cache.lastFlushTime){
				changed.add(entry);
			}
		}
		// All inserts share one transaction, so they commit together.
		cache.db.beginTransaction();
		for(CacheEntry entry : changed){
			cache.db.execSQL("insert into CacheData values( ?, ? , ?,?);",
					new Object[]{entry.url, Integer.valueOf(entry.hitCount), Long.valueOf(entry.lastAccess), null});
		}
		cache.db.setTransactionSuccessful();
		cache.db.endTransaction();
		// nothing is added to expired here, so no entry is removed
		for(CacheEntry entry : expired){
			cache.db.beginTransaction();
			cache.db.execSQL("delete  from CacheData where url = ?", new Object[]{entry.url});
			new File(cache.cacheDir + "/" + URLEncoder.encode(entry.url)).delete();
			cache.db.setTransactionSuccessful();
			cache.db.endTransaction();
		}
		cache.db.close();
		cache.lastFlushTime = System.currentTimeMillis();
		super.flushCacheDb();
	}
    
	@Override
	public final void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * Empties pendingUrls one URL at a time, refetching each with the owner's timeouts and charset
	 * and storing the body under its URL. It returns once the list is empty. Anything that adds
	 * URLs must lock the same list.
	 */
	public static final class CacheUpdater implements Runnable{
		public HttpClient owner;
		ArrayList<String> pendingUrls = new ArrayList<String>();
		public boolean running = false;
		
		public CacheUpdater(HttpClient owner){
			this.owner = owner;
		}
		
		@Override
		public final void run(){
			// running is true from here until the queue is found empty.
			running = true;
			while(true){
				String url = null;
				// The lock covers only the removal, so the network fetch runs without holding it.
				synchronized(pendingUrls){
					if (pendingUrls.size()>0)
						url = pendingUrls.remove(0);
				}
				if(url == null)
					break;
				// A URL whose fetch or store throws is dropped and not queued again.
				try{
					log("getWithSyncByCache start update with list size [" + pendingUrls.size() +  "] for " + url);
					String result = owner.fetch(url,owner.connectTimeoutSec,owner.readTimeoutSec,owner.charset);
					HttpClient.putCacheData(url, result);
					log("getWithSyncByCache get update result ["+ result.length() + "] for "+url);
					
				}catch(Exception e){
				}
			}
			running = false;
		}
	}

	static class HttpClientException extends Exception{
		private static final long serialVersionUID = 7707217313044052742L;
		/**
		 * HTTP status of a non-200 response, or -1 when the body stream was null.
		 */
		public int responseCode = -1;
		
		public HttpClientException(int responseCode){
			super();
			this.responseCode = responseCode;
		}
	}

	public static final class SslPinVerifier implements HostnameVerifier{
		/**
		 * A pinned host passes when any certificate in the peer chain has a public key whose
		 * SHA-256 digest, in Base64, matches the pin ignoring case. Hosts with no pin go to
		 * fallbackVerify.
		 */
		@Override
		public final boolean verify(String hostname,SSLSession session){
			// Kept because hostname is reassigned to each lookup candidate in the loop, while the
			// fallback must check the name originally requested.
			final String requestedHost = hostname;
			
			log("SSLdebug: verify: "+ hostname + " : " + session.getPeerHost());
			String sslpin = sslPins.get(hostname);
			
			log("get sslpin " + hostname + " : " + sslpin);
			
			String subst = hostname;
			// While no pin is found, a new candidate is derived from subst. The search gives up
			// when the candidate is null, shorter than three characters or equal to the last name
			// tried.
			while (sslpin == null){
				subst = subst.replaceFirst("","");
				
				log("get next sslpin for " + subst);
				
				if(subst == null || subst.length() < 3 || hostname.equalsIgnoreCase(subst))
					return fallbackVerify(requestedHost, session);
				
				sslpin = sslPins.get(subst);
				log("get sslpin is " + sslpin);
				hostname = subst;
				
			}

			try {
				X509Certificate[] certs = session.getPeerCertificateChain();
				for (int i = 0; i < certs.length; i++) {
					X509Certificate cert = certs[i];
					MessageDigest digest = MessageDigest.getInstance("SHA-256");
					byte[] publicKeyData = cert.getPublicKey().getEncoded();
					digest.update(publicKeyData, 0, publicKeyData.length);
					// NO_WRAP gives padded Base64 on one line, so pins in sslPins must be stored
					// in that same form.
					String sslPinBase64 = Base64.encodeToString(digest.digest(), Base64.NO_WRAP); 
					if(sslPinBase64.compareToIgnoreCase(sslpin) == 0)
					{
						return true;
					}
					else
					{
						log("SSLdebug: check pin failed: " + sslPinBase64 + ":" + sslpin);
					}

				}
			} catch (SSLPeerUnverifiedException e1) {
				// Exceptions fall through to the final false, so a chain that cannot be read
				// rejects the host.
				e1.printStackTrace();
			} catch (NoSuchAlgorithmException e2) {
				e2.printStackTrace();
			}
			return false;
		}
		
		// without a configured pin, the platform's hostname check decides
		private static boolean fallbackVerify(String hostname, SSLSession session){
			// With defaultVerifyResult false, every host without a pin is rejected.
			return defaultVerifyResult && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
		}
	}
	
	/**
	 * Maps a host name to its expected Base64 SHA-256 public-key digest. It is static, so pins
	 * apply to every connection.
	 */
	public static HashMap<String, String> sslPins = new HashMap<String, String>();
	public static boolean defaultVerifyResult = true;
	
	public static final class SystemTrustManager implements X509TrustManager{
		@Override
		public final void checkClientTrusted(java.security.cert.X509Certificate[] certificates, String authType) {
		}

		// server chains are checked against the platform's default trust store
		@Override
		public final void checkServerTrusted(java.security.cert.X509Certificate[] certificates, String authType) throws CertificateException {
			X509TrustManager systemManager = null;
			try {
				// A null KeyStore selects the default store. The factory is rebuilt on every call,
				// and its first X509TrustManager does the check.
				TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				factory.init((KeyStore) null);
				for (TrustManager manager : factory.getTrustManagers()) {
					if (manager instanceof X509TrustManager) {
						systemManager = (X509TrustManager) manager;
						break;
					}
				}
			} catch (NoSuchAlgorithmException e) {
				// Lookup failures are rethrown as CertificateException, so the handshake fails
				// instead of continuing without a check.
				throw new CertificateException(e);
			} catch (KeyStoreException e) {
				throw new CertificateException(e);
			}
			if (systemManager == null)
				throw new CertificateException("no default trust manager");
			systemManager.checkServerTrusted(certificates, authType);
		}

		@Override
		public final java.security.cert.X509Certificate[] getAcceptedIssuers() {
			// An empty array, so no acceptable issuers are advertised.
			return new java.security.cert.X509Certificate[0];
		}
	}
}
