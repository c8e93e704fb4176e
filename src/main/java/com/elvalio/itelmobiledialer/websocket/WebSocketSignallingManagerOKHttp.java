/*
 * Keeps one WebSocket signalling connection over OkHttp and tracks its lifecycle in the shared
 * state field. connect builds a client with optional custom trust managers and hostname verifier,
 * and its listener moves the state through CONNECTED, REGISTERED or ERROR. When the socket opens,
 * a stored number triggers register. A 401 registration reply is answered with a digest of the
 * server's nonce, and a 200 reply sends the queued messages. send writes to the socket only when
 * REGISTERED and otherwise queues the message. disconnect closes the socket and can wait briefly
 * for the close callback.
 */
package com.elvalio.itelmobiledialer.websocket;

import android.os.Handler;

import android.text.TextUtils;

import java.io.IOException;
import java.net.ProtocolException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

import okio.ByteString;

import org.json.JSONObject;

import timber.log.Timber;

public class WebSocketSignallingManagerOKHttp extends WebSocketSignallingManager
{

	/**
	 * Static, so it is shared by every instance of this class; onOpen sets it, and connect,
	 * disconnect, onClosed and onFailure clear it.
	 */
	protected static volatile WebSocket webSocket;
	// The listener of the latest connect: a socket closed before it reports its close late, and must not close the new one.
	private volatile WebSocketListener currentListener;

	public WebSocketSignallingManagerOKHttp( Handler handler,
															 WebSocketChannelEvents events,
															 String registrarServerAddress, String imei )
	{
		super(handler, events, registrarServerAddress, imei);
	}



	/**
	 * REGISTERED is lowered to CONNECTED first so a registered socket also takes the close branch;
	 * in NEW, CONNECTING, REGISTERING or CLOSED the socket is neither closed nor cleared.
	 */
	@Override
	public void disconnect(boolean waitForClose) {
		Timber.tag("WSSignallingManager").w("Disconnect WebSocket. State: %s", state);
		if( state == WebSocketConnectionState.REGISTERED) {
			state = WebSocketConnectionState.CONNECTED;
		}
		if (webSocket != null && ( state == WebSocketConnectionState.CONNECTED || state == WebSocketConnectionState.ERROR ) )
		{
			( (RealWebSocket ) webSocket ).close(1000,"Closing from disconnect method.. :)");
			state = WebSocketConnectionState.CLOSED;

			// Wait for the websocket close event.
			if (waitForClose) {
				synchronized (closeEventLock) {
					// The loop waits once, for at most 1000 ms, then leaves even if closeEvent is
					// still false; only an interrupt makes it wait again.
					while (!closeEvent) {
						try {
							closeEventLock.wait(1000);
							break;
						} catch (InterruptedException e) {
							Timber.tag("WSSignallingManager").e(e, "Wait error: ");
						}
					}
				}
			}
			webSocket = null;
		}
		Timber.tag("WSSignallingManager").w("Disconnecting WebSocket done.");
	}

	/**
	 * Wakes a waiting disconnect at once, then on the handler thread notifies every listener,
	 * unless state is already CLOSED when the posted block runs.
	 */
	private void sendWebSocketClosedEvent() {
		Timber.tag("WSSignallingManager").i("WebSocket Closed");
		synchronized (closeEventLock) {
			closeEvent = true;
			closeEventLock.notify();
		}
		handler.post(() -> {
			if (state != WebSocketConnectionState.CLOSED) {
				state = WebSocketConnectionState.CLOSED;
				// Iteration holds the events lock, the same one onMessage holds while dispatching
				// messages.
				synchronized (events) {
					for (WebSocketChannelEvents event : events) {
						event.onWebSocketClose();
					}
				}
			}
		});
	}



	@Override
	public void connect(String url) throws Exception
	{

		state = WebSocketConnectionState.CONNECTING;
		// Reset before the old socket is closed, so a later disconnect waits for a close that
		// comes after this connect; a failure closing the old socket is only logged.
		closeEvent = false;

		try
		{
			if( webSocket != null ){
				( (RealWebSocket ) webSocket ).close(1000, "Going to create new connection. So closing this one" );
				webSocket = null;
			}
		}catch ( Exception e ){
			 Timber.w(e);
		}



		Timber.tag("WSSignallingManager").i("WSS WebSocket Going to connect to:"+url+" state: "+state);

		OkHttpClient.Builder mClientBuilder = new OkHttpClient.Builder();

		mClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
		// A read timeout of 0 means OkHttp never times out an idle read on the long-lived socket.
		mClientBuilder.readTimeout( 0, TimeUnit.MILLISECONDS);
		// The first trust manager is cast to X509TrustManager, so a different type throws out of
		// connect; with no trust managers OkHttp's default TLS setup is kept.
		if(trustManagers != null){
			SSLContext sslContext = SSLContext.getInstance("SSL" );
			sslContext.init(null,trustManagers,new SecureRandom() );
			mClientBuilder.sslSocketFactory( sslContext.getSocketFactory(), (X509TrustManager ) trustManagers[0] );
		}

		HostnameVerifier localHostnameVerifier = hostnameVerifier;
		if (localHostnameVerifier != null)
		{
			mClientBuilder.hostnameVerifier( localHostnameVerifier );
		}

		OkHttpClient mClient = mClientBuilder.build();

		Request.Builder mBuilder = new Request.Builder();
		mBuilder.url( url );
		Request mRequest = mBuilder.build();
		WebSocketListener mWebSocketListener = new WebSocketListener(){

			@Override
			public void onClosed( WebSocket webSocket , int code, String reason )
			{
				// A listener from an earlier connect returns here without touching the state or
				// the shared socket.
				if (this != currentListener) return;
				Timber.tag("WSSignallingManager").w( "Websocket Closed with code %s and reason %s",code,reason  );
				// ERROR is set first so the posted block in sendWebSocketClosedEvent finds a state
				// other than CLOSED and notifies listeners, unless something sets CLOSED before it
				// runs.
				state = WebSocketConnectionState.ERROR;
				sendWebSocketClosedEvent();
				WebSocketSignallingManagerOKHttp.webSocket = null;
			}

			@Override
			public void onClosing( WebSocket webSocket , int code, String reason )
			{
				Timber.tag("WSSignallingManager").w( "Websocket going to close with code %s and reason %s",code,reason  );
			}

			@Override
			public void onFailure(WebSocket webSocket, Throwable e, Response response )
			{
				if (this != currentListener) return;
				try
				{
					// With no HTTP response, code -1 and an empty body are logged; if reading the
					// body throws IOException, only the code is logged.
					Timber.tag("WSSignallingManager").w(e,  "Websocket failed with code %s and body %s" , (response != null?response.code() : -1 ), (response != null) ? response.body().string() : "" );
				}catch ( IOException e1 )
				{
					Timber.tag("WSSignallingManager").w(e,  "Websocket failed with code %s " , (response != null?response.code() : -1 ) );
				}
				state = WebSocketConnectionState.ERROR;
				WebSocketSignallingManagerOKHttp.webSocket = null;
				sendWebSocketClosedEvent();
			}

			// Binary frames are ignored; only text frames are handled.
			@Override
			public void onMessage( WebSocket webSocket , ByteString bytes ){

			}

			@Override
			public void onOpen( WebSocket webSocket , Response response )
			{
				// A socket that opens after a newer connect is closed at once, so only the latest
				// connection is ever stored.
				if (this != currentListener) {
					webSocket.close(1000, "A newer connection replaced this one");
					return;
				}
				WebSocketSignallingManagerOKHttp.webSocket = webSocket;
				state = WebSocketConnectionState.CONNECTED;
				Timber.tag("WSSignallingManager").i("WSS WebSocket connected " + state + " ws: "+webSocket );

				// Re-register.
				handler.post(() -> {
					// Registration runs on the handler thread and only once register has stored a
					// number, so a first connect opens without logging in.
					if (number != null) {
						register(number, imei, password);
					}
				});
			}

			@Override
			public void onMessage( WebSocket webSocket , String message )
			{
				try
				{
					JSONObject msg = new JSONObject( message );
					Timber.tag("WSSignallingManager").i("WSS->C: \n%s", msg.toString(4));
					// rType 0 replies are registration results: 200 sets REGISTERED, 401 with a
					// nonce answers the challenge, and any other status falls back to CONNECTED.
					if( msg.has("rType") && msg.getInt("rType")==0){
						if( msg.has("sts") && msg.getInt("sts") == 200 ){
							state = WebSocketConnectionState.REGISTERED;
							Timber.tag("WSSignallingManager").d("C->WSS: Sending pending messages if any");
							// Send any previously accumulated messages.
							synchronized (wsSendQueue) {
								for (JSONObject sendMsg : wsSendQueue) {
									// Skip messages with an empty uid.
									if(sendMsg.has("uid") && TextUtils.isEmpty(sendMsg.getString("uid"))){
										continue;
									}
									Timber.tag("WSSignallingManager").w("C->WSS: pending message: "+sendMsg);
									// The state was just set to REGISTERED, so send writes the
									// message straight to the socket and does not queue it again.
									send(sendMsg);
								}
								// Cleared after the loop, so messages skipped for an empty uid are
								// dropped as well.
								wsSendQueue.clear();
							}
						}else if( msg.has("sts") && msg.getInt("sts") == 401 ){
							if( msg.has("nonce"))
							{
								// The nonce is kept in the field for later register calls. For
								// example, nonce "abc", number "100" and password "pw" give
								// getMD5Digest("abc100pw"). Unlike register, this login adds a ts
								// field and leaves the state unchanged.
								nonce = msg.getString("nonce");
								JSONObject json = new JSONObject();
								try
								{
									json.put("type", 0);
									json.put("uid", number);
									json.put("pass", getMD5Digest(nonce+number+password));
									json.put("nonce",nonce);
									json.put("imei",imei);
									json.put("ts", System.currentTimeMillis());
									((RealWebSocket) webSocket).send( json.toString(4) );
									// Keep the password digest out of the log.
									json.remove("pass");
									Timber.tag("WSSignallingManager").i("C->WSS: %s", json.toString(4));
								}
								catch ( Exception e )
								{
									Timber.tag("WSSignallingManager").e(e, "error sending login");
									reportError("WebSocket register JSON error", e);
								}
							}
						}else{
							state = WebSocketConnectionState.CONNECTED;
						}
					}
					// A 401 reply leaves the state at REGISTERING, so it is not passed to
					// listeners; a 200 reply is passed on because the state is then REGISTERED.
					if (state == WebSocketConnectionState.CONNECTED || state == WebSocketConnectionState.REGISTERED) {
						synchronized (events) {
							for (WebSocketChannelEvents event : events) {
								event.onWebSocketMessage(msg);
							}
						}
					}
				}
				catch ( Exception ex)
				{
					// Both a parse failure and any JSON or send error thrown while handling the
					// message end here.
					Timber.tag("WSSignallingManager").e(ex, "JSON Parsing error: payload : %s", message);
					reportError( "JSON Parsing error", ex);
				}
			}
		};


		// The client opens the connection with a WebSocket upgrade request.
		currentListener = mWebSocketListener;
		// currentListener is set before newWebSocket, so callbacks from this socket pass the
		// staleness checks.
		mClient.newWebSocket( mRequest , mWebSocketListener );
	}


	/**
	 * Proceeds only from CONNECTED; a call in any other state returns before storing the
	 * credentials that onOpen later reuses.
	 */
	@Override
	public void register( final String number,  String imei, final String password )
	{
		if ( state != WebSocketConnectionState.CONNECTED )
		{
			Timber.tag("WSSignallingManager").w("WebSocket register() in state %s", state);
			return;
		}else{
			state = WebSocketConnectionState.REGISTERING;
		}

		this.number = number;
		this.imei = imei;
		this.password = password;

		Timber.tag("WSSignallingManager").i("Registering WebSocket for number %s", number);

		JSONObject json = new JSONObject();
		try
		{
			json.put("type", 0);
			json.put("uid", number);
			// Uses the nonce field as last set by a 401 reply.
			json.put( "pass",getMD5Digest(nonce+number+password) );
			json.put( "nonce",nonce );
			json.put( "imei",imei );
			// With no stored socket, nothing is sent and the state stays REGISTERING.
			if( webSocket != null ){
				((RealWebSocket) webSocket).send( json.toString(4) );
			}
			// Keep the password digest out of the log.
			json.remove("pass");
			Timber.tag("WSSignallingManager").i("C->WSS: %s", json.toString(4));
		}
		catch ( Exception e )
		{
			Timber.tag("WSSignallingManager").e(e, "error sending login");
			reportError("WebSocket register JSON error", e);
		}


	}



	/**
	 * Only REGISTERED writes to the socket; every other state hands the message to
	 * addToFailedQueue.
	 */
	@Override
	public void send(JSONObject message)
	{
		Timber.tag("WSSignallingManager").i("WSSignallingManager WS State during sending : " + state);
		try{
			switch( state )
			{
				case NEW:
				case CONNECTED:
					Timber.tag("WSSignallingManager").w("WSSignallingManager WS putting to wsSendQueue : "+message);
					addToFailedQueue(message);
					return;
				case CLOSED:
				case ERROR:
					Timber.tag("WSSignallingManager").e("WSSignallingManager WebSocket send() in error or closed state : " + message);
					addToFailedQueue(message);
					return;
				case REGISTERED:
					try
					{
						if( webSocket != null ) {
							((RealWebSocket) webSocket).send(message.toString());
						}
						Timber.tag("WSSignallingManager").i("WSSignallingManager C->WSS: \n" + message.toString( 4 ) );
					} catch ( Exception e )
					{
						reportError( "WebSocket send JSON error", e );
					}
					return;
				// Reached by states not listed above, such as CONNECTING and REGISTERING.
				default:
					addToFailedQueue(message);
					Timber.tag("WSSignallingManager").w("WSSignallingManager WS putting to wsSendQueue : %s", message);
					break;
			}
		}catch ( Exception ex ){
			Timber.w(ex);
		}
	}

}
