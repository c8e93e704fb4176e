/*
 * Sends a recharge request built from CreditCardActivity's stored fields. onPreExecute disables
 * submit and shows the progress bar on the UI thread. doInBackground opens a socket and builds a
 * RechargeSession over its streams, giving it the credentials and payment details. It then writes
 * a header plus username and auth-key attributes into the shared buffer, sends it, and starts the
 * session on its own thread. onPostExecute either shows an error toast or calls resetForm,
 * depending on the string the background call returned.
 */
package com.elvalio.itelmobiledialer.recharge.authorizeNet;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.util.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

final class RechargeRequestTask extends AsyncTask {
    final CreditCardActivity activity;
    final String username;
    final String password;
    final byte[] buffer;

    RechargeRequestTask(CreditCardActivity activity, String username, String password, byte[] buffer) {
        super();
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.buffer = buffer;
    }

    @Override
    protected final String doInBackground(Object[] objects) {
        return sendRechargeRequest();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The raw AsyncTask type passes the result as Object; it is the String returned by
        // sendRechargeRequest.
        String returnedResult = (String) result;
        super.onPostExecute(returnedResult);

        if (!"".equalsIgnoreCase(returnedResult)) {
            Toast.makeText(activity.context, "Unexpected Error Occured. Please Try Later", Toast.LENGTH_LONG).show();
        } else {
            activity.resetForm();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.binding.submitButton.setEnabled(false);
        activity.binding.progressBar.setVisibility(View.VISIBLE);

    }

    /**
     * Any exception is caught and only logged, so a failure to connect or write does not reach the
     * caller as an exception.
     */
    private String sendRechargeRequest()
    {
        String error = "";
        Log.e("Recharge Request", "Started");

        Log.e("Expiration Date", activity.expiryDate);
        try {
            Socket socket = new Socket("", 590);
            Log.e("Request ", activity.amountText + " User: " + username);
            DataInputStream dataInputStream = new DataInputStream(socket.getInputStream());
            DataOutputStream dataOutputStream = new DataOutputStream(socket.getOutputStream());
            RechargeSession session = new RechargeSession(dataInputStream, dataOutputStream);
            session.sessionId = "";
            Logger.log("CreditCardAPI", "setCredentials ++");
            session.userName = username;
            session.password = password;
            Logger.log("CreditCardAPI", "setCredentials userName " + session.userName);
            Logger.log("CreditCardAPI", "setCredentials pass received");
            Logger.log("CreditCardAPI", "setCredentials --");
            Context context = activity.context;
            // A null amount is replaced before it is passed to setPaymentDetails.
            if (activity.amountText == null) {
                activity.amountText = "";
            }
            RechargeSession.setPaymentDetails(activity.amountText, activity.cardNumber, activity.cvv,
                    activity.expiryDate, activity.firstName, activity.firstName,
                    activity.town, activity.addressLine2, activity.addressLine1, activity.postalCode,
                    activity.countryCode, activity.email);
            PacketWriter.writeHeader(buffer, 3082);
            PacketWriter.addAttribute(1536, username, buffer);
            String authKey = RegistrationRequest.buildAuthKey(username, password, "nonce");
            // The value returned by the last addAttribute call is used as the byte count to send
            // from offset 0. The header and both attributes therefore go out in one write.
            int len = PacketWriter.addAttribute(1543, authKey, buffer);
            dataOutputStream.write(buffer, 0, len);
            dataOutputStream.flush();
            // The session starts on a new thread only after the packet is flushed, and this method
            // returns without waiting for that thread.
            new Thread(session).start();
        }catch (Exception e){
            Log.e(CreditCardActivity.TAG, e.getMessage());
        }

        return error;
    }

}
