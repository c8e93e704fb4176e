/*
 * Keeps one shared TCP session to a top-up server and turns its framed binary replies into stored
 * response objects and app-wide broadcasts. setCredential must run before createConnection, which
 * opens the socket and starts a ReadThread. That thread loops over read(), which returns one whole
 * frame, and passes it to responseReceived. responseReceived switches on the message type. It
 * answers a login challenge with an md5 digest, stores parsed lists and amounts in public fields
 * for listeners to read, and ends the session with a logout and close after a top-up result, an
 * unknown type or a read error. The singleton, credentials and progress dialog are static and
 * shared.
 */
package com.solnetro.base.data.api.did;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.solnetro.base.data.api.topup.AmountListResponse;
import com.solnetro.base.data.api.topup.AmountResponse;
import com.solnetro.base.data.api.topup.CMessage;
import com.solnetro.base.data.api.topup.CountryListResponse;
import com.solnetro.base.data.api.topup.DialerTopUpResponse;
import com.solnetro.base.data.api.topup.OperatorListResponse;
import com.solnetro.base.data.api.topup.TopUpEngine;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;

import timber.log.Timber;

import app.util6.StackTraceLogger;

public class Connector {
    /**
     * Lazily created single instance; getConnector returns null until getInstance has run once.
     */
    private static Connector connector = null;
    private String Tag = "Connector";
    private Socket mtuSocket = null;
    private Context context = null;
    public String mobileNo;
    public CountryListResponse countryListResponse = null;
    public OperatorListResponse operatorListResponse = null;
    public AmountResponse amountResponse = null;
    public DialerTopUpResponse dialerTopupResponse = null;
    public String loginChallengePassword = null;
    public ArrayList<DialerTopUpResponse> topupStatusResponse = null;
    public AmountListResponse amountListResponse = null;
    /**
     * Loop flag for ReadThread. createConnection sets it true; closeConnection, the default branch
     * and read errors set it false so the loop ends.
     */
    private boolean readResponse = true;
    /**
     * userID and password are static and are joined with loginChallengePassword in every md5
     * digest sent, both for challenge replies and for logouts.
     */
    public static String userID = "";
    public static String password = "";
    private static String serverIP = "";
    private static int serverPort;

    /**
     * Only setCredential sets this, to true.
     */
    public static boolean IS_AVAILABLE = false;
    public static boolean FLAG = true;
    /**
     * One dialog is shared by all callers; responseReceived dismisses it on amount-list,
     * login-failed and unrecognised replies.
     */
    public static ProgressDialog dialog;
    public static final int MAX_RESPONSE_SIZE = 8192;

    ReadThread readThread = null;

    private Connector() {

    }

    /*
     * This method will be used to take reference of Connector
     */
    public static Connector getInstance(Context context) {
        if (connector == null) {
            connector = new Connector();
        }
        // A new dialog is built only when none is showing, so a visible dialog is not replaced by
        // one from a later caller's context.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ProgressDialog(context);
        }
        // Stores the application context rather than the caller's, so the singleton does not keep
        // a reference to the passed-in context; it is refreshed on every call.
        connector.context = context.getApplicationContext();
        return connector;
    }

    /*
     * Returning current connector object
     */
    public static Connector getConnector() {
        return connector;
    }

    /*
     * Used to check if Socket is connected or not
     */
    public boolean isConnected() {
        // Socket.isConnected stays true after a socket is closed, so the closed and shutdown
        // checks are what detect a finished session.
        if (connector != null && mtuSocket != null && mtuSocket.isConnected()
                && !mtuSocket.isClosed() && !mtuSocket.isInputShutdown()
                && !mtuSocket.isOutputShutdown())
            return true;
        else
            return false;
    }

    /*
     * Socket Connection Creation
     */
    public void createConnection() {
        try {
            // A second call while connected does nothing, so only one ReadThread ever reads the
            // stream.
            if (isConnected()) {
                Timber.w("Already connected.. Doing nothing..");
                return;
            }
            Timber.i("Connecting to " + serverIP + " on " + serverPort + "...");

            // On an IOException, the catch below only logs: mtuSocket keeps its previous value and
            // no reader thread is started.
            mtuSocket = new Socket(serverIP, serverPort);
            // Must be reset before the thread starts because the previous close left it false, and
            // the new loop would otherwise exit at once.
            readResponse = true;
            readThread = new ReadThread();
            readThread.start();
            Timber.v("Connected");
        } catch (IOException e) {
            Timber.e("Not Connected");
            Timber.w(e);
        }
    }

    /*
     * Method to read for Response
     */
    public byte[] read() throws Exception {
        // Reads exactly one frame: a 2-byte type, then a 2-byte body length, then that many body
        // bytes. With a body length of 5 it returns 2 + 2 + 5 = 9 bytes. readFully throws if the
        // stream ends inside the header.
        int dataSize = 0;
        InputStream mInputStream;
        byte[] type = new byte[2], dataSizeByte = new byte[2];
        mInputStream = mtuSocket.getInputStream();
        int n;
        DataInputStream dataIn = new DataInputStream(mInputStream);
        dataIn.readFully(type, 0, 2);
        Timber.d("ReadData: Type : %s", CMessage.twoBytesToInt(type, 0));

        dataIn.readFully(dataSizeByte, 0, 2);
        dataSize = CMessage.twoBytesToInt(dataSizeByte, 0);
        byte[] remainingData = new byte[dataSize];
        // A single read may return fewer bytes than requested, so the loop advances i by each
        // chunk until the body is full.
        for (int i = 0; i < dataSize; ) {
            mInputStream = mtuSocket.getInputStream();
            n = mInputStream.read(remainingData, i, dataSize - i);
            i += n;
        }

        byte[] resvData;
        // The header is copied back in front of the body because CMessage.getMessageType and the
        // TopUpEngine parsers receive the whole frame.
        resvData = new byte[type.length + dataSizeByte.length
                + remainingData.length];
        System.arraycopy(type, 0, resvData, 0, type.length);
        System.arraycopy(dataSizeByte, 0, resvData, type.length,
                dataSizeByte.length);
        System.arraycopy(remainingData, 0, resvData, type.length
                        + dataSizeByte.length, remainingData.length);
        Timber.d("ReadData: Returning : %s", new String(resvData));
        return resvData;
    }

    /**
     * Runs on its own thread, so responseReceived and its broadcasts also run off the caller's
     * thread. It reads through the singleton rather than its enclosing instance.
     */
    public class ReadThread extends Thread {
        @Override
        public void run() {

            while (readResponse == true && isConnected()) {
                try {
                    Timber.d("waiting");
                    byte[] response = Connector.getConnector().read();
                    responseReceived(response);
                } catch (Exception e) {
                    Timber.w(e);
                    readResponse = false;
                    if (isConnected()) {
                        TopUpEngine.sendLogoutRequest(mtuSocket, userID, TopUpEngine.md5Hex(loginChallengePassword + userID + password));
                    }
                    closeConnection();
                }
            }
        }
    }

    /*
     * Processing server response according to Type
     */
    public void responseReceived(byte[] message) {
        // Each handled type stores its parsed result in a public field, then broadcasts an action
        // with no extras; receivers fetch the data from the singleton.
        int msgType = CMessage.getMessageType(message);
        Timber.i("Message Type: %s", Integer.toHexString(msgType));
        Intent onTopUpIntent = new Intent();

        switch (msgType) {
            case 271:
                // The challenge is stored and answered with md5Hex of challenge + userID +
                // password; for example, challenge "c", user "u" and password "p" digest the
                // string "cup".
                loginChallengePassword = TopUpEngine
                        .processLoginChallengeRequest(message);

                Timber.d("Login challenge password: %s", loginChallengePassword);

                TopUpEngine.sendLoginChallengeResponse(mtuSocket, TopUpEngine
                        .md5Hex(loginChallengePassword + userID + password));
                break;
            case 522:
                countryListResponse = TopUpEngine
                        .processTopupCountryListResponse(message);
                // The value from the country list replaces the challenge string, so later logout
                // digests are built from it.
                loginChallengePassword = countryListResponse.getPassword();

                onTopUpIntent
                        .setAction("com.elvalio.itelmobiledialer.topup.TOP_UP_COUNTRY_LIST");
                context.getApplicationContext().sendBroadcast(onTopUpIntent);

                break;
            case 523:
                operatorListResponse = TopUpEngine
                        .processTopupOperatorListResponse(message);

                onTopUpIntent
                        .setAction("com.elvalio.itelmobiledialer.topup.TOP_UP_OPERATOR_LIST");
                context.getApplicationContext().sendBroadcast(onTopUpIntent);

                break;
            case 524:
                amountResponse = TopUpEngine
                        .processTopUpAmountResponse(message);

                onTopUpIntent
                        .setAction("com.elvalio.itelmobiledialer.topup.TOP_UP_AMOUNT");
                context.getApplicationContext().sendBroadcast(onTopUpIntent);

                break;
            case 525:
                dialerTopupResponse = TopUpEngine
                        .processDialerTopupResponse(message);

                onTopUpIntent
                        .setAction("com.elvalio.itelmobiledialer.topup.TOP_UP");
                context.getApplicationContext().sendBroadcast(onTopUpIntent);

                // A top-up result ends the session: after the broadcast, a logout is sent and the
                // socket is closed, so the next request needs createConnection again.
                if (isConnected()) {
                    TopUpEngine.sendLogoutRequest(mtuSocket, userID,
                            TopUpEngine.md5Hex(loginChallengePassword + userID + password));
                }
                closeConnection();
                break;

            case 526:
                topupStatusResponse = TopUpEngine
                        .processCheckTopupStatusResponse(message);

                onTopUpIntent.setAction("com.elvalio.itelmobiledialer.topup.TOP_UP_CHECK_STATUS");
                context.getApplicationContext().sendBroadcast(onTopUpIntent);
                break;
            case 530:
                dialog.dismiss();
                amountListResponse = TopUpEngine
                        .processAmountListResponse(message);
                onTopUpIntent
                        .setAction("com.elvalio.itelmobiledialer.topup.TOP_UP_AMOUNT_LIST");
                context.getApplicationContext().sendBroadcast(onTopUpIntent);
                Timber.i("Broadcasting amount list");
                break;
            case 514:
                dialog.dismiss();
                Timber.i("Login Failed");
                StackTraceLogger.logStackTrace();

                onTopUpIntent.setAction("com.elvalio.itelmobiledialer.topup.LOGIN_FAILED");
                context.getApplicationContext().sendBroadcast(onTopUpIntent);

                Timber.i("Login Failed broadcast Message Sent");
                break;

            default:

                Timber.w("TopUpEngine default response : %s", Integer.toHexString(msgType));
                // Any type not listed above is treated as a failure: reading stops and the session
                // is closed before the failure broadcast goes out.
                readResponse = false;
                if (isConnected()) {
                    TopUpEngine.sendLogoutRequest(mtuSocket, userID, TopUpEngine
                            .md5Hex(loginChallengePassword + userID + password));
                }
                closeConnection();
                onTopUpIntent.setAction("com.elvalio.itelmobiledialer.topup.TOP_UP_REQUEST_FAILED");
                context.getApplicationContext().sendBroadcast(onTopUpIntent);
                dialog.dismiss();
                break;
        }

    }

    /*
     * Stores the credentials and server address used by the next connection
     */
    public static void setCredential(String ID, String pass, String ip,
                                     int port) {
        // Only stored here; an already-open socket keeps its server, and the new user and password
        // apply to the digests sent from now on.
        userID = ID;
        password = pass;
        serverIP = ip;
        serverPort = port;
        IS_AVAILABLE = true;
    }

    public Socket getSocket() {
        return mtuSocket;
    }

    /*
     * Method for closing connection
     */
    public void closeConnection() {
        // A repeated call finds mtuSocket null or closed and only logs.
        if (mtuSocket != null && !mtuSocket.isClosed()) {
            Timber.i("Clossing Connection " + serverIP + " on " + serverPort + "...");

            try {
                readResponse = false;
                // interrupt() does not unblock a socket read, but close() does: a blocked read in
                // ReadThread then throws, and its handler's own closeConnection call finds the
                // socket already null.
                readThread.interrupt();
                mtuSocket.close();
                mtuSocket = null;
                Timber.v("Connection Closed");
            } catch (Exception e) {
                Timber.e("Connection not Closed");
                Timber.w(e);
            }

        } else {
            Timber.w("Connection already closed.. Nothing to do..");
        }

    }

    /**
     * Dereferences amountResponse directly, so it is valid only after a type-524 reply has been
     * handled and before resetAllData.
     */
    public String getTopupAmount() {
        return amountResponse.getTopUpAmount();
    }

    /**
     * These three getters need a type-525 reply to have been handled since the last resetAllData.
     */
    public String getStatusID() {
        return dialerTopupResponse.getStatusID();
    }

    public String getStatusMessage() {
        return dialerTopupResponse.getStatusMessage();
    }

    public String getTopupId() {
        return dialerTopupResponse.getTopUpID();
    }

    /*
     * This method resets the stored response objects
     */
    public void resetAllData() {
        // Only these four fields are cleared; topupStatusResponse, amountListResponse and
        // loginChallengePassword keep their values.
        countryListResponse = null;
        operatorListResponse = null;
        amountResponse = null;
        dialerTopupResponse = null;
    }

}
