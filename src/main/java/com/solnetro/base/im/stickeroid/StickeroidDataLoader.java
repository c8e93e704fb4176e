/*
 * Fetches the stickers for a search query over HTTP with Ion and hands them to a
 * StickerLoadListener. getAccess returns one shared, lazily created instance. getStickers builds
 * the request URL with Stickeroid.getBotUrl and loads it. It parses the JSON body as a
 * List<Sticker> and passes the outcome to a PickerCallbackAdapter built around the listener.
 * reportLoadError logs an exception along with the raw result, then passes the exception's message
 * to onStickerLoadError.
 */
package com.solnetro.base.im.stickeroid;

import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.http.AsyncSSLSocketMiddleware;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.koushikdutta.ion.gson.GsonSerializer;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.im.chatList.picker.PickerCallbackAdapter;
import com.solnetro.base.other.helper_chat.Sticker;
import com.solnetro.base.other.helper_chat.Stickeroid;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import timber.log.Timber;

public class StickeroidDataLoader {

    /**
     * Shared instance; it stays null until the first getAccess call.
     */
    private static StickeroidDataLoader stickeroidDataLoader;

    /**
     * Private so that instances come only from getAccess.
     */
    private StickeroidDataLoader() {

    }


    public static void reportLoadError(StickerLoadListener listener, Exception e, List result) {

        logAndNotifyLoadError(listener, e, result);
    }

    public static StickeroidDataLoader getAccess() {

        if (stickeroidDataLoader == null) {

            stickeroidDataLoader = new StickeroidDataLoader();
        }

        return stickeroidDataLoader;
    }


    private static void logAndNotifyLoadError(StickerLoadListener listener, Exception e, List result) {

        // Log results for debugging
        Timber.d("StickeroidDataLoader error: " + e.toString() + " Result: " + result);
        // The listener must be non-null. getLocalizedMessage can return null, and that null is
        // passed on unchanged.
        listener.onStickerLoadError(e.getLocalizedMessage());
    }

    public void getStickers(String query, final StickerLoadListener listener) {

        final ArrayList<Sticker> stickerList = new ArrayList<>();
        String url = Stickeroid.getBotUrl(query);

        Timber.i(url);

        AsyncSSLSocketMiddleware middleware = Ion.getDefault(AppContext.getAccess().getContext()).getHttpClient().getSSLSocketMiddleware();
        // Created but never installed on the client
        new X509TrustManager() {
            @Override
            public void checkClientTrusted(
                    X509Certificate[] chain,
                    String authType) throws CertificateException {
            }

            @Override
            public void checkServerTrusted(
                    X509Certificate[] chain,
                    String authType) throws CertificateException {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };

        Builders.Any.B ion = Ion.with(AppContext.getAccess().getContext())
        .load(url);

        // The anonymous subclass keeps the generic type List<Sticker>, so Gson builds each element
        // as a Sticker rather than as a generic map.
        TypeToken typeToken = new TypeToken<List<Sticker>>() {
        };

        // Uses the Gson configured on the default Ion instance. The adapter wrapping the listener
        // gets the request outcome asynchronously, after this method has returned.
        ion.as(new GsonSerializer<List<Sticker>>(Ion.getDefault(AppContext.getAccess().getContext()).configure().getGson(), typeToken)).setCallback(new PickerCallbackAdapter(listener));
    }
}
