/*
 * Implements one interceptor with three modes, chosen once by the type field. Type 0 adds token
 * headers and type 1 makes the HTTP call itself; any other value adds device, app and user-agent
 * headers plus an SDK version parameter. Modes 0 and others pass a request, rebuilt when changed,
 * on through chain.proceed, while mode 1 ends the chain by turning the client's response into a
 * Response. The only shared state written is DeviceInfo.phoneModel, read and filled under the
 * DeviceInfo class lock. Any Throwable from a mode reaches the caller unchanged through
 * sneakyThrow.
 */
package net.jalvovia;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.location.lite.common.http.exception.AuthException;
import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;
import com.elvalio.api.fileApi.ApiClient;

import auth.AuthManager;
import auth.TokenInfo;
import config.DialpadViewModel;
import device.DeviceInfo;
import header.HeaderMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import okhttp3.c0_2;
import okhttp3.e0_2;
import okhttp3.f0_2;
import okhttp3.j0_2;
import okhttp3.l0_2;
import okhttp3.m0_2;
import okhttp3.n0_2;
import okhttp3.s_2;
import okhttp3.x_2;

import okio.ByteString;

import request.RequestBuilder;
import holder.CardHolder;
import interceptor.Chain;
import interceptor.Interceptor;
import interceptor.Response;
import interceptor.ResponseData;

public final class ClientInterceptor implements Interceptor {
    /**
     * Fixed at construction; intercept switches on it for every call.
     */
    public final int type;
    /**
     * A NullPointerException or IllegalArgumentException from the builder is caught and only
     * traced, so that header is dropped and the request still goes on.
     */
    public static void addHeader(RequestBuilder get, String s, String value) {

        try {
            get.addHeader(s, value);
        }
        catch (NullPointerException | IllegalArgumentException ignored)
        {
            DialpadViewModel.trace();
        }
    }
    /**
     * Type 2 falls to the switch's default branch, so this constructor gives the common-headers
     * mode.
     */
    public ClientInterceptor() {
        this.type = 2;
    }
    public ClientInterceptor(int lambdaType) {
        this.type = lambdaType;
    }
    @Override
    public final Response intercept(Chain chain) throws AuthException {
        try {
            switch (type) {
                case 1:
                    return executeLiteRequest(chain);
                case 0:
                    return addTokenHeaders(chain);
                default:
                    return addCommonHeaders(chain);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException escape intercept this way even though it
            // declares only AuthException.
            throw sneakyThrow(thrown);
        }
    }
    private Response addCommonHeaders(Chain chain) throws Exception {
        RequestBuilder request = chain.request.newBuilder();

        addHeader(request, "X-Device-Type", Integer.toString(DeviceInfo.getDeviceType(com.bumptech.glide.e_2.m())));
        String phoneModel;
        // The first caller to find the cached model empty fills it from Build.MODEL; reading it
        // under the same lock means every caller sees the filled value.
        synchronized (DeviceInfo.class) {
            if (TextUtils.isEmpty(DeviceInfo.phoneModel)) {
                DeviceInfo.phoneModel = Build.MODEL;
            }
            phoneModel = DeviceInfo.phoneModel;
        }
        addHeader(request, "X-PhoneModel", phoneModel);

        String appid = AuthManager.getInstance().getAppId();
        addHeader(request, "appid", appid);

        String userAgent;
        String property = System.getProperty("http.agent");
        // A null or empty http.agent property yields an empty User-Agent value rather than a
        // missing header.
        if (TextUtils.isEmpty(property)) {
            userAgent = "";
        } else {
            StringBuilder builder = new StringBuilder();
            int length = property.length();
            for (int i = 0; i < length; i++) {
                char charAt = property.charAt(i);
                // Characters outside printable ASCII are written as \\uXXXX escapes
                if (charAt > '\u001f' && charAt < '\u007f') {
                    builder.append(charAt);
                } else {
                    builder.append(String.format("\\u%04x", Integer.valueOf(charAt)));
                }
            }
            userAgent = builder.toString();
        }
        HeaderMap header = request.headers;
        // The literal is never empty, so the removal depends only on the builder having a header
        // map; it clears any earlier User-Agent before the escaped value is added.
        if (!(header == null || TextUtils.isEmpty("User-Agent"))
        ) {
            header.values.remove("User-Agent");
        }
        addHeader(request, "User-Agent", userAgent);

        int sdkVersion = 20900300;
        DialpadViewModel.log("CommonHeadsInterceptor", "clientLiteSDKVersion:" + sdkVersion);

        String valueOf = String.valueOf(sdkVersion);
        // String.valueOf of an int is never empty and the key is a literal, so this branch always
        // runs.
        if (!(TextUtils.isEmpty("clientLiteSDKVersion") || TextUtils.isEmpty(valueOf))) {
            if (request.params == null) {
                // params is created on demand as a TreeMap, which keeps parameter names sorted.
                request.params = new TreeMap<>();
            }
            request.params.put("clientLiteSDKVersion", valueOf);
        }

        return chain.proceed(request.build());
    }

    /**
     * With no token info the original request goes on unchanged; here addHeader is called on the
     * builder directly, so a failure there is not swallowed.
     */
    public static Response addTokenHeaders(Chain chain) throws Exception {
        RequestBuilder request = chain.request;
        TokenInfo tokenInfo = AuthManager.getInstance().getTokenInfo();
        if (tokenInfo != null) {
            RequestBuilder builder = request.newBuilder();
            builder.addHeader("expireTime", String.valueOf(tokenInfo.getExpireTime()));
            builder.addHeader("token", tokenInfo.getToken());
            request = builder.build();
        }
        return chain.proceed(request);
    }

    /**
     * Terminal step: copies the chain's request into a new request object, runs it through the
     * client held by chain.holder and reads the whole response body into memory.
     */
    public static Response executeLiteRequest(Chain chain) throws Exception {
        System.currentTimeMillis();
        DialpadViewModel.trace();
        CardHolder cardHolder = chain.holder;
        RequestBuilder request = chain.request;
        // The holder keeps the request being sent, set before any conversion can fail.
        cardHolder.request = request;
        e0_2 requestBuilder = new e0_2();
        f0_2 httpRequest = null;
        // A null request leaves httpRequest null, and that null is still handed to the client.
        if (request != null) {
            request.toString();
            DialpadViewModel.trace();
            String method = request.method;
            j0_2 body = null;
            // Only POST carries a body; every other method gets a null body, and a POST without a
            // content type is sent as JSON in UTF-8.
            if (TextUtils.equals("POST", method)) {

                String contentType = request.contentType;
                x_2 mediaType = TextUtils.isEmpty(contentType) ? ApiClient.parseMediaTypeOrNull("application/json; charset=utf-8") : ApiClient.parseMediaTypeOrNull(contentType);
                body = j0_2.create(mediaType, ByteString.of(request.body));
            }
            try {
                requestBuilder.f(request.getUrl());
                requestBuilder.d(method, body);
            } catch (IllegalArgumentException unused) {
                com.huawei.location.lite.common.http.exception.a error = com.huawei.location.lite.common.http.exception.a.a(10309);
                throw new OnErrorException(error);
            }
            HashMap<String, String> headerValues = request.headers.values;
            if (headerValues != null) {
                for (Map.Entry<String, String> entry : headerValues.entrySet()) {
                    // Headers whose value is null or empty are skipped instead of being sent
                    // blank.
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        requestBuilder.a(entry.getKey(), entry.getValue());
                    }
                }
            }
            httpRequest = requestBuilder.b();
        }
        l0_2 httpResponse = ((c0_2) cardHolder.client).b(httpRequest).f();
        n0_2 responseBody = httpResponse.g;
        // A response without a body object skips to the OnFailureException with code 10307 at the
        // end.
        if (responseBody != null) {
            Map<String, String> map = getHeadersMap(httpResponse);
            x_2 mediaType = responseBody.c();
            ResponseData responseData = new ResponseData();
            InputStream inputStream = ((m0_2) responseBody).c.inputStream();
            // If the stream is null, bytes stays empty; it is assigned only after the whole body has
            // been read, and a failed read is thrown, as a failed call is.
            byte[] bytes = new byte[0];

            if (inputStream != null) {
                try (InputStream bodyStream = inputStream;
                     ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    // The body is copied in 4096-byte chunks; a 10,000-byte body takes reads of
                    // 4096, 4096 and 1808 before read returns -1.
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    bytes = byteArrayOutputStream.toByteArray();
                } catch (IOException e) {
                    DialpadViewModel.trace();
                    throw e;
                }
            }
            responseData.bytes = bytes;

            // A body with no media type is reported with an empty content type.
            String contentType = mediaType != null ? mediaType.a_3 : "";

            responseData.contentType = contentType;
            responseData.contentLength = ((m0_2) responseBody).b;
            // The copy holds the same byte array, not a duplicate, along with the type and length.
            ResponseData responseDataCopy = new ResponseData();
            responseDataCopy.contentType = contentType;
            responseDataCopy.contentLength = responseData.contentLength;
            responseDataCopy.bytes = responseData.bytes;

            Response builder = new Response();
            builder.data = responseDataCopy;
            new HeaderMap(1).values.putAll(map);
            builder.code = httpResponse.d;
            String url = httpResponse.a.a_3.i;
            Response built = builder.build();
            // The returned Response carries only the copied data and the status code.
            Response result = new Response();
            result.data = built.data;
            result.code = built.code;
            System.currentTimeMillis();
            return result.build();
        }
        com.huawei.location.lite.common.http.exception.a failure = com.huawei.location.lite.common.http.exception.a.a(10307);
        throw new OnFailureException(failure);
    }
    /**
     * Names are gathered into a case-insensitive TreeSet, so names differing only in case merge
     * under the spelling added first. Each value listed for a name is put in turn, so only the
     * last remains; two "Set-Cookie" values "a" then "b" leave just "b".
     */
    private static Map<String, String> getHeadersMap(l0_2 httpResponse) {
        s_2 headers = httpResponse.f;
        HashMap<String, String> hashMap = new HashMap<>();
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        TreeSet treeSet = new TreeSet(comparator);
        int size = headers.size();
        for (int i = 0; i < size; i = i + 1) {
            treeSet.add(headers.b(i));
        }
        Set unmodifiableSet = Collections.unmodifiableSet(treeSet);
        Iterator it = unmodifiableSet.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            List values = headers.j(name);
            if (!values.isEmpty()) {
                Iterator it2 = values.iterator();
                while (it2.hasNext()) {
                    hashMap.put(name, (String) it2.next());
                }
            }
        }
        return hashMap;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the throw.
        // The method never returns normally, and its return type lets callers write "throw
        // sneakyThrow(...)" to end a branch.
        throw (T) thrown;
    }

}
