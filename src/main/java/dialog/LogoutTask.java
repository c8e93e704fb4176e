/*
 * Runs one of two background jobs, chosen by the constructor. Built from the intercept dialog
 * (mode 0), it sends the username and dialed number to
 * InternationalCallInterceptDialog.interceptUrl and posts the trimmed reply, or null on any error
 * or non-200 status, through the dialog's handler. Built from either activity (mode 1), it shows a
 * progress dialog and logs out off the main thread. It then broadcasts two exit intents within the
 * app and restarts at the splash screen. AsyncTask runs onPreExecute, doInBackground and
 * onPostExecute in that order, the first and last on the main thread.
 */
package dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.alaap.app.R;
import com.google.android.gms.measurement.internal.g7_2;
import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.dialogues.InternationalCallInterceptDialog;
import com.elvalio.itelmobiledialer.recharge.InAppPurchase.InAppPurchaseHelper;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.account.DeleteMyAccountActivity;
import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;

import app.ui.settings.LogoutHelper;
import timber.log.Timber;

public final class LogoutTask extends AsyncTask {
    /**
     * Null in mode 0; only the mode 1 paths show and dismiss it.
     */
    public ProgressDialog progressDialog;
    public final Context context;
    public final int mode;

    /**
     * Account-deletion entry: the same mode 1 flow as the logout constructor, but it does not set
     * DialerService.loggingOut and shows a different message.
     */
    public LogoutTask(DeleteMyAccountActivity context) {
        this.mode = 1;
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(Supplier.getString(R.string.deleting_account_succeeded_msg));
    }

    public LogoutTask(BaseDialerActivity context) {
        this.mode = 1;
        this.context = context;
        // The flag is set when the task is built, not when it starts executing.
        DialerService.loggingOut = true;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(Supplier.getString(R.string.logging_out_msg));
    }

    /**
     * Mode 0 needs no progress dialog because it switches the intercept dialog's own views
     * instead.
     */
    public LogoutTask(InternationalCallInterceptDialog dialog) {
        this.mode = 0;
        this.context = dialog;
        this.progressDialog = null;
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                InternationalCallInterceptDialog dialog = (InternationalCallInterceptDialog) context;
                dialog.progressView.setVisibility(View.GONE);
                dialog.contentView.setVisibility(View.VISIBLE);
                break;

            default:
                progressDialog.show();
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] o) {
        HttpURLConnection conn = null;
        String params = null;
        String response = null;
        switch (mode) {
            case 0:
                // Expects two strings passed to execute(): index 0 is the username and index 1 the
                // dialed number; fewer strings throw inside the try and leave the result null.
                String[] stringArray = (String[]) o;
                try {
                    URL url = new URL(InternationalCallInterceptDialog.interceptUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    // Both timeouts are 20 seconds, so a stalled server ends in a caught exception
                    // and a null result.
                    conn.setConnectTimeout(20000);
                    conn.setReadTimeout(20000);

                    HashMap params1 = new HashMap();
                    params1.put("username", stringArray[0]);
                    params1.put("dialedNumber", stringArray[1]);

                    params = InAppPurchaseHelper.buildQueryString(params1);

                    conn.setDoOutput(true);
                    conn.setRequestMethod("GET");
                    // The fixed length is the parameter string's byte count in the default
                    // charset, which is also what the PrintWriter below writes, so the body
                    // matches the declared length.
                    conn.setFixedLengthStreamingMode(params.getBytes().length);

                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    PrintWriter out = new PrintWriter(conn.getOutputStream());
                    out.print(params);
                    out.close();
                    // Reading the status code completes the request; only a 200 reply has its body
                    // read, and every other code leaves the response null.
                    int statusCode = conn.getResponseCode();
                    Timber.d("HTTP status code " + statusCode);
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        StringBuilder sb = new StringBuilder();
                        String line;
                        // Lines are appended without separators, so a multi-line body comes back
                        // joined into one string.
                        while ((line = in.readLine()) != null) {
                            sb.append(line);
                        }
                        in.close();
                        response = sb.toString().trim();
                        Timber.d("Response before parsing " + response);
                    } else {
                        Timber.e("HTTP status code is not http ok!!!" + ". status code : " + statusCode);
                    }
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The connection is released on every path, including after an exception.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                return response;

            default:
                String[] arg = (String[]) o;
                LogoutHelper.performLogout(context);
                // Always returns true; onPostExecute does not read the value in this mode.
                return true;
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                String response2 = (String) object;
                super.onPostExecute(response2);
                InternationalCallInterceptDialog dialog = (InternationalCallInterceptDialog) context;
                // The response, possibly null, goes back through the dialog's handler inside a
                // g7_2 built with 24, this task and the response.
                dialog.handler.post(new g7_2(24, this, response2));
                break;

            default:
                Context applicationContext = context.getApplicationContext();
                Intent exitIntent = util.StringUtil.createIntent("com.elvalio.itelmobiledialer.dialerguiintent", "exit", "");
                // Each exit broadcast is limited to this app's package.
                exitIntent.setPackage(applicationContext.getPackageName());
                applicationContext.sendBroadcast(exitIntent);

                Context applicationContext1 = context.getApplicationContext();
                Intent exitImIntent = util.StringUtil.createIntent("com.elvalio.itelmobiledialer.exitintent", "exit", "");
                exitImIntent.setPackage(applicationContext1.getPackageName());
                applicationContext1.sendBroadcast(exitImIntent);
                Timber.w("Logging out.. on post ex");

                // The progress dialog is dismissed only after both exit broadcasts have been sent.
                progressDialog.dismiss();

                Intent splashScreenIntent = new Intent(context, SplashScreenActivity.class);
                // CLEAR_TOP closes any activities above an existing splash screen in its task, so
                // the user lands on the splash screen after logout.
                splashScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                splashScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(splashScreenIntent);
                break;
        }
    }
}
