package com.solnetro.base.im.stickeroid;

import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.http.p_2;
import com.koushikdutta.ion.g_2;
import com.koushikdutta.ion.q_2;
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

    private static StickeroidDataLoader stickeroidDataLoader;

    private StickeroidDataLoader() {

    }


    /**
     * Both listener and e must be non-null. result may be null; it is only logged.
     */
    public static void reportLoadError(StickerLoadListener listener, Exception e, List result) {

        logAndNotifyLoadError(listener, e, result);
    }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static StickeroidDataLoader getAccess() {

        if (stickeroidDataLoader == null) {

            stickeroidDataLoader = new StickeroidDataLoader();
        }

        return stickeroidDataLoader;
    }


    private static void logAndNotifyLoadError(StickerLoadListener listener, Exception e, List result) {

        // Log results for debugging
        Timber.d("StickeroidDataLoader error: " + e.toString() + " Result: " + result);
        listener.onStickerLoadError(e.getLocalizedMessage());
    }

    /**
     * Nothing is returned; stickers or an error description reach the caller only through
     * listener.
     */
    public void getStickers(String query, final StickerLoadListener listener) {

        final ArrayList<Sticker> stickerList = new ArrayList<>();
        String url = Stickeroid.getBotUrl(query);

        Timber.i(url);

        p_2 middleware = g_2.a(AppContext.getAccess().getContext()).a_3.b;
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

        q_2 ion = g_2.b(AppContext.getAccess().getContext());
        ion.i(url);

        // The anonymous subclass keeps the List<Sticker> element type at runtime, which a plain
        // List.class would lose.
        TypeToken typeToken = new TypeToken<List<Sticker>>() {
        };

        // The listener is handed to PickerCallbackAdapter rather than being called here.
        ion.e(new com.koushikdutta.async.http.d_2(ion.a.f.e(), typeToken)).j(new PickerCallbackAdapter(listener));
    }
}
