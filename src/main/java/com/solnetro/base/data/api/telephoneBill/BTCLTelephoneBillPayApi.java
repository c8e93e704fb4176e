/*
 * Singleton client for pending-bill lookup and bill payment, with every call posted to one route.
 * Each flow runs in two steps: a plain form post returns a nonce as its body, then an
 * authenticated post sends the real request with an MD5 password built from that nonce. A payment
 * then needs an OTP step, and payTelephoneBillWithOtp reuses the bill fields and nonce that
 * payTelephoneBill stored on the instance, so payTelephoneBill must run first. Failure bodies all
 * go through handleError, which can still report success based on the statusCode in the JSON.
 */
package com.solnetro.base.data.api.telephoneBill;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;

import callback.ResultCallback;

import java.util.HashMap;

import org.json.JSONObject;

import timber.log.Timber;

/*
 * Work :
 * 1. getPendingBills -> To get All the Pending PostPaid Bills of a phone number
 * 2. payTelephoneBill -> To Pay a Selected Bill
 *
 * */
public class BTCLTelephoneBillPayApi {

  /**
   * Bill fields are stored by payTelephoneBill so the OTP step can resend the same payment.
   * Because the instance is shared, starting a second payment before its OTP step overwrites them.
   */
  private String mPhoneNumber;
  private String mTxnID;
  private String mToken;
  private String mBill;
  private String mTotalAmount;
  /**
   * Nonce from the last successful BillPaymentRequest nonce fetch; it stays null until one
   * succeeds.
   */
  private String mNonce;

  private static volatile BTCLTelephoneBillPayApi instance = null;

  /**
   * Double-checked locking: the volatile field lets the unlocked first check see a fully built
   * instance, and the second check inside the lock stops two threads from each creating one.
   */
  public static BTCLTelephoneBillPayApi getInstance() {
    if (instance == null){
      synchronized (BTCLTelephoneBillPayApi.class){
        if (instance == null){
          instance = new BTCLTelephoneBillPayApi();
        }
      }
    }
    return instance;
  }

  private String getRoute(){
    // All three request kinds share this route; the requestType form field tells them apart.
    return "api/v2/btclTelephoneBill.jsp?";
  }

  /**
   * Params for the first step of a flow: the same requestType and user as the real request, with
   * an empty nonce, so the success body carries a fresh nonce.
   */
  private HashMap<String, String> getNonceFetchParams(String requestType){
    HashMap<String, String> params = new HashMap<>();
    params.put("requestType", requestType);
    params.put("user", PreferenceDataManager.getUserName());
    params.put("nonce", "");
    return params;
  }

  private void saveNonce(String s){
    mNonce = s;
  }
  private void setBillInfo(String txnID, String token, String billNo, String totalAmount, String phoneNumber){
    mPhoneNumber = phoneNumber;
    mTxnID = txnID;
    mToken = token;
    mBill = billNo;
    mTotalAmount = totalAmount;
  }
  /**
   * Fetches a nonce, then on success sends the pending-bills request with it; the result or the
   * error reaches the listener asynchronously.
   */
  public void getPendingBills(BTCLTelephoneBillPayListener listener, String phoneNumber){
    ApiClient apiClient = ApiClient.getInstance2();
    apiClient.postForm(
        getRoute(),
        getNonceFetchParams("getPendingBills"),
        new ResultCallback() {
          @Override
          public void onSuccess(String s) {
            Timber.d("got nonce success = %s", s);
            // The whole success body is used as the nonce, unparsed.
            sendRequestToGetPendingBillsWithNonce(listener, s, phoneNumber);
          }  
          @Override
          public void onFailed(Exception e, String s) {
          }  
          @Override
          public void onFailed(String s) {
            Timber.d("got nonce failed s= %s", s);
            handleError(s, listener);
          }
        });
  }

  private void sendRequestToGetPendingBillsWithNonce(BTCLTelephoneBillPayListener listener, String nonce, String phoneNumber){
    HashMap<String, String> params = new HashMap<>();
    params.put("user", PreferenceDataManager.getUserName());
    // The password field is Util.createMD5Password built from the nonce, user name and stored
    // password, so each request's value depends on the nonce just fetched.
    params.put("password",
        Util.createMD5Password(nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword()));
    params.put("nonce", nonce);

    params.put("requestType", "getPendingBills");
    params.put("phoneNumber", phoneNumber);
    ApiClient apiClient = ApiClient.getInstance2();
    apiClient.postFormWithAuth(
        getRoute(),
        params,
        new ResultCallback() {
          @Override
          public void onSuccess(String s) {
            Timber.d("sendRequestToGetPendingBillsWithNonce onSuccess %s", s);
            listener.onSuccess(s);
          }  
          @Override
          public void onFailed(Exception e, String s) {
          }  
          @Override
          public void onFailed(String s) {
            Timber.d("sendRequestToGetPendingBillsWithNonce onFailed %s", s);
            handleError(s, listener);
          }
        });
  }

  public void payTelephoneBill(BTCLTelephoneBillPayListener listener, String txnID, String token, String billNo, String totalAmount, String phoneNumber){
    // Bill info is stored before the nonce fetch, so it is kept even if that fetch fails.
    setBillInfo( txnID, token, billNo, totalAmount, phoneNumber);
    ApiClient apiClient = ApiClient.getInstance2();
    apiClient.postForm(
        getRoute(),
        getNonceFetchParams("BillPaymentRequest"),
        new ResultCallback() {
          @Override
          public void onSuccess(String s) {
            Timber.d("got nonce success = %s", s);
            saveNonce(s); // Keep the nonce for the OTP request
            sendRequestToPayTelephoneBillWithNonce(listener, s, txnID, token, billNo, totalAmount, phoneNumber);
          }  
          @Override
          public void onFailed(Exception e, String s) {
          }  
          @Override
          public void onFailed(String s) {
            Timber.d("got nonce failed s= %s", s);
            handleError(s, listener);
          }
        });
  }

  /**
   * Second payment step: it sends the bill fields with the fresh nonce but no otp field; the OTP
   * round is then sent by payTelephoneBillWithOtp.
   */
  private void sendRequestToPayTelephoneBillWithNonce(BTCLTelephoneBillPayListener listener, String nonce,
      String txnID, String token, String billNo, String totalAmount, String phoneNumber){
    HashMap<String, String> params = new HashMap<>();
    params.put("user", PreferenceDataManager.getUserName());
    params.put("password",
        Util.createMD5Password(nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword()));
    params.put("nonce", nonce);
    params.put("requestType", "BillPaymentRequest");
    params.put("txnID", txnID);
    params.put("token", token);
    params.put("BillNo", billNo);

    params.put("amount", totalAmount);
    params.put("phoneNumber", phoneNumber);
    ApiClient apiClient = ApiClient.getInstance2();
    apiClient.postFormWithAuth(
        getRoute(),
        params,
        new ResultCallback() {
          @Override
          public void onSuccess(String s) {
            Timber.d("sendRequestToPayTelephoneBillWithNonce onSuccess %s", s);
            listener.onSuccess(s);
          }  
          @Override
          public void onFailed(Exception e, String s) {
          }  
          @Override
          public void onFailed(String s) {
            Timber.d("sendRequestToPayTelephoneBillWithNonce onFailed %s", s);
            handleError(s, listener);
          }
        });
  }

  /**
   * Precondition: payTelephoneBill must have run and its nonce fetch succeeded, or mNonce and the
   * bill fields are still null. The same nonce is reused here instead of fetching a new one.
   */
  public void payTelephoneBillWithOtp(BTCLTelephoneBillPayListener listener, String otp){
    HashMap<String, String> params = new HashMap<>();
    params.put("user", PreferenceDataManager.getUserName());
    params.put("password",
        Util.createMD5Password(mNonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword()));
    params.put("nonce", mNonce);
    params.put("requestType", "BillPaymentRequest");
    params.put("txnID", mTxnID);
    params.put("token", mToken);
    params.put("BillNo", mBill);
    params.put("amount", mTotalAmount);
    params.put("phoneNumber", mPhoneNumber);
    params.put("otp", otp);
    ApiClient apiClient = ApiClient.getInstance2();
    apiClient.postFormWithAuth(getRoute(), params, new ResultCallback() {
      @Override public void onFailed(Exception e, String s) {
      }

      @Override
      public void onSuccess(String s) {
        Timber.d("payTelephoneBillWithOtp onSuccess %s", s);
        listener.onSuccess(s);
      }

      @Override public void onFailed(String s) {
        Timber.d("payTelephoneBillWithOtp onFailed %s", s);
        handleError(s, listener);
      }
    });
  }

  /**
   * Turns a failure body into a listener call. For example,
   * {"statusCode":5,"reason":"A","errorReason":"B"} gives onFailed("B"), and {"statusCode":199}
   * gives onSuccess with the full body.
   */
  private void handleError(String s, BTCLTelephoneBillPayListener listener) {
    String message = "Somethings went wrong";
    try {
      JSONObject jsonObject = new JSONObject(s);
      if(jsonObject.has("statusCode")){
        int statusCode = jsonObject.getInt("statusCode");
        // Status codes 0 and 199 count as success even on the failure path, and the raw body is
        // passed on.
        if (statusCode == 0){
          listener.onSuccess(s);
          return;
        }else if(statusCode == 199){
            listener.onSuccess(s);
            return;
        }
      }
      if (jsonObject.has("reason")) {
        message = jsonObject.getString("reason");
      }
      // errorReason is checked after reason, so it wins when both keys are present.
      if (jsonObject.has("errorReason")) {
        message = jsonObject.getString("errorReason");
      }
      listener.onFailed(message);
    } catch (Exception e) {
      Timber.e("Exception %s", e.toString());
      listener.onFailed(message);
      e.printStackTrace();
    }
  }

  /**
   * onSuccess receives the raw response body string; onFailed receives a message ready for
   * display.
   */
  public interface BTCLTelephoneBillPayListener {
    void onSuccess(String s);

    void onFailed(String message);
  }
}
