/*
 * Static HTTP helpers built on OkHttp, holding a static token, context, cache path and verbose
 * flag, and one shared TransferManager. uploadFiles optionally replaces each file with an
 * encrypted copy, then hands the request to TransferManager for either the Kt server or the file
 * API. sendAsyncStringRequest builds a GET or POST and delivers the result through
 * StringResponseCallback. sendSyncStringRequest posts a form on the calling thread and returns the
 * body after TransferManager.toJson has converted it.
 */
package com.elvalio.api.fileApi;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import crypto.FileCrypto;

import encryption.EncryptionParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import response.ResponseListener2;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Its a singleton. HTTPBaseClient to make http calls.
 */
public final class FileApiClient {
   public static FileApiClient instance = null;
   /**
    * Shared by uploadFiles and UploadDownloadTask for uploads and for downloads that are not Kt
    * files.
    */
   public static final TransferManager transferManager = new TransferManager();

   public static String cachePath = "";

   public static String token = "";

   public static Context context;

   /**
    * When true, sendSyncStringRequest logs the raw response body before JSON conversion.
    */
   public static boolean verbose = false;

   // the reason of the last failed upload attempt, set before each retry
   public static String errorMessage;

   /**
    * Returns the singleton instance, creating it on first use.
    * @return the shared FileApiClient
    */
   public static FileApiClient getInstance() {

      // The second check, made under the class lock, stops a thread that waited on the lock from
      // replacing an instance another thread has just created.
      if (instance == null) {
         synchronized (FileApiClient.class) {
            if (instance == null) {
               instance = new FileApiClient();
            }
         }
      }
      return instance;
   }

   public static String getToken() {
      return token;
   }

   public static void setToken(String token) {
      FileApiClient.token = token;
   }

   private static final ConcurrentHashMap<String, StringResponseCallback> mapHttpUrlConnection = new ConcurrentHashMap<>();

   /**
    * Charset for the form bodies built by both string request methods.
    */
   public static final Charset utf8Charset = Charset.forName("UTF-8");

   // CONTENT-TYPE for payloads encoded as JSON
   public static final MediaType jsonMediaType =
      MediaType.parse("application/json");

   static {
      MediaType.parse("text/pain");
   }

   /**
    * Status -2 is reported before any encryption, and 0 once the files are ready, just before the
    * transfer starts. Without encryption params the files are sent as they are.
    */
   public static void uploadFiles(FileTransferRequest requestParam) {
      if (requestParam.encryption != null) {
         requestParam.responseListener.onStatusCode(-2);
         Map<String, File> originalFiles = requestParam.uploadingFiles;
         if (originalFiles != null) {
            for (String key : originalFiles.keySet()) {
               File originalFile = originalFiles.get(key);
               String filePath = originalFile.getAbsolutePath();
               // A file name without a '.' gets no extension. For example, /a/b/pic.jpg becomes
               // /a/b/pic_enc.jpg in the same folder.
               int dotIndex = filePath.lastIndexOf(".");
               // This check also ignores a '.' in a folder name, so /a.b/pic becomes /a.b/pic_enc.
               if (dotIndex <= filePath.lastIndexOf(File.separator)) {
                  dotIndex = filePath.length();
               }
               String extension = filePath.substring(dotIndex);
               String newPath = filePath.substring(0, dotIndex) + "_enc" + extension;

               Timber.tag("OKHttpRequest").w("Encrypting file : %s -> %s", filePath, newPath);
               File newFile = new File(newPath);
               EncryptionParams encryption = requestParam.encryption;
               boolean encrypted = false;
               // Both streams close when this block ends. Exceptions here are printed, not
               // rethrown; a failed copy is removed below, the upload is not started and the
               // request's listener gets the error.
               try (FileInputStream fileInputStream = new FileInputStream(originalFile);
                    OutputStream fileOutputStream = FileCrypto.openEncryptedOutput(encryption, newFile).second) {
                  // Copies in 1 KB chunks; encrypted is set only after the whole file has been
                  // written.
                  final byte[] buff = new byte[1024];
                  int len;
                  while ((len = fileInputStream.read(buff)) > 0) {
                     fileOutputStream.write(buff, 0, len);
                  }
                  encrypted = true;
               } catch (FileNotFoundException fileNotFoundException) {
                  fileNotFoundException.printStackTrace();
               } catch (IOException e) {
                  e.printStackTrace();
               } catch (Exception e) {
                  e.printStackTrace();
               }
               // The first failure stops the whole request. Files handled earlier in the loop keep
               // their encrypted replacements, and their originals have already been deleted.
               if (!encrypted) {
                  newFile.delete();
                  requestParam.responseListener.onError(new IOException("Could not encrypt " + filePath));
                  return;
               }

               // Replacing the value of an existing key leaves the key set unchanged, so the
               // iteration goes on. The upload then sends the encrypted copy.
               originalFiles.put(key, newFile);
               if (originalFile.exists()) {
                  originalFile.delete();
                  Timber.tag("OKHttpRequest").w("Deleted uploading File saved at : %s", filePath);
               }
            }
         }
      }

      requestParam.responseListener.onStatusCode(0);

      Timber.tag("OKHttpRequest").w("Going to upload file: %s", requestParam);
      // isKtFile selects the server; both transfers start with 0 as their second argument.
      if (requestParam.isKtFile) {
         transferManager.uploadToKtServer(requestParam, 0);
      } else {
         transferManager.uploadToFileApi(requestParam, 0);
      }
   }

   /**
    * Requests that carry neither JSON nor form fields go out as GET, the default of
    * Request.Builder. Non-empty jsonData makes a JSON POST and takes priority over form fields;
    * otherwise form fields make a form POST. An invalid URL goes to onError and no request is
    * made. The response arrives on OkHttp's callback thread in StringResponseCallback, which also
    * receives isMessageResponse.
    */
   public static void sendAsyncStringRequest(
      String url,
      HashMap<String, String> headers,
      Map<String, String> formlyParams,
      String jsonData,
      boolean isMessageResponse,
      FormDataType formDataType,
      ResponseListener2 responseListener
   ) {
      String makeRequestUrl;

      // A null type is treated as form fields in the body.
      if (formDataType == null) {
         formDataType = FormDataType.BODY_FORM_DATA;
      }

      // Keys go in as they are, values URI-encoded; a null value becomes the text "null". The url
      // must carry no query string, because the first pair always starts with '?'. For example,
      // base/path with {a=1, b=2} gives base/path?a=1&b=2, with pair order set by the map.
      if (formlyParams != null && formDataType == FormDataType.URL_PARAM) {
         makeRequestUrl = url;
         boolean isFirstParam = true;
         for (String key : formlyParams.keySet()) {
            if (isFirstParam) {
               makeRequestUrl += "?" + key + "=" + Uri.encode(formlyParams.get(key));
               isFirstParam = false;
            } else {
               makeRequestUrl += "&" + key + "=" + Uri.encode(formlyParams.get(key));
            }
         }
      } else {
         makeRequestUrl = url;
      }

      Timber.tag("OKHttpRequest").i("makeStringRequest url : %s", makeRequestUrl);

      // Each call builds its own client, with a 10 s connect timeout and a 60 s read timeout.
      OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
      clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
      clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
      OkHttpClient client = clientBuilder.build();
      FormBody.Builder formBody = null;
      // With URL_PARAM the params are already in the URL, so no form body is built and, without
      // JSON, the call is a GET.
      if (formlyParams != null && formDataType == FormDataType.BODY_FORM_DATA) {
         formBody = new FormBody.Builder(utf8Charset);
         for (String key : formlyParams.keySet()) {
            Timber.tag("OKHttpRequest").i("makeStringRequest param : formbody : " + key + "  =   " + formlyParams.get(key));
            String value = formlyParams.get(key);
            // Null values are skipped. If every value is null, the body is an empty form, but the
            // call is still a POST.
            if (value != null) {
               formBody.add(key, value);
            }
         }
      }
      // The check runs after any query string has been appended, so it covers the final URL.
      if (!URLUtil.isValidUrl(makeRequestUrl)) {
         Timber.tag("OKHttpRequest").i("URL is not valid : returning");
         responseListener.onError(new Exception("URL is not valid"));
         return;
      }

      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(makeRequestUrl);

      if (headers != null) {
         for (String key : headers.keySet()) {
            Timber.tag("OKHttpRequest").i("makeStringRequest param : header : " + key);
            String value = headers.get(key);
            // Null header values are skipped rather than sent empty.
            if (value != null) {
               requestBuilder.addHeader(key, value);
            }
         }
      }
      if (!TextUtils.isEmpty(jsonData)) {
         RequestBody body = RequestBody.Companion.create(jsonData, jsonMediaType);
         requestBuilder.post(body);
      } else if (formBody != null) {
         requestBuilder.post(formBody.build());
      }

      Request request = requestBuilder.build();

      client.newCall(request).enqueue(new StringResponseCallback(responseListener, isMessageResponse));
   }

   /**
    * Blocks the calling thread and always sends a POST form. formlyParams must not be null,
    * because it is iterated without a check. Returns "" for an invalid URL or for a response with
    * no body; network failures surface as IOException.
    */
   public static String sendSyncStringRequest(
      String url,
      Map<String, String> headers,
      HashMap<String, String> formlyParams
   ) throws IOException, JSONException {

      Timber.tag("OKHttpRequest").i("makeSynchronizedStringRequest String req url : " + url);

      Timber.tag("OKHttpRequest").i("makeStringRequest url : %s", url);

      OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
      clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
      clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
      OkHttpClient client = clientBuilder.build();

      if (!URLUtil.isValidUrl(url)) {
         Timber.tag("OKHttpRequest").e("URL is not valid");
         return "";
      }

      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(url);

      FormBody.Builder formBody = new FormBody.Builder(utf8Charset);
      for (String key : formlyParams.keySet()) {
         Timber.tag("OKHttpRequest").i("makeStringRequest param : formbody : " + key + "  =   " + formlyParams.get(key));
         String value = formlyParams.get(key);
         if (value != null) {
            formBody.add(key, value);
         }
      }
      requestBuilder.post(formBody.build());

      if (headers != null) {
         for (String key : headers.keySet()) {
            Timber.tag("OKHttpRequest").i("makeStringRequest param : " + key);
            String value = headers.get(key);
            if (value != null) {
               requestBuilder.addHeader(key, value);
            }
         }
      }

      Request request = requestBuilder.build();

      String responseString = "";

      // try-with-resources closes the response, and with it the connection, on every return or
      // exception.
      try (Response response = client.newCall(request).execute()) {
         ResponseBody responseBody = response.body();

         if (responseBody == null) {
            return responseString;
         }

         responseString = responseBody.string();

         if (verbose) {
            Timber.tag("OKHttpRequest").i("makeSynchronizedStringRequest: response: " + responseString);
         }

         // The value returned is what TransferManager.toJson gives for the body text, not the raw
         // body.
         responseString = TransferManager.toJson(responseString);
         Timber.tag("OKHttpRequest").i("makeSynchronizedStringRequest: after json conversion: " + responseString);
      }

      return responseString;
   }
}
