/*
 * Walks the user through changing their phone number: an info page, then old and new number
 * inputs, then a one-time code check of the new number through VerificationManager, and finally a
 * caller-id update request to the server. VerificationManager's answers arrive as EventBus events
 * in onEvent. The requestType field records which stage is waiting, so the same handler can tell
 * the first answer (code sent) from the second (code accepted). The nonce from the first answer
 * and the prefixed new number are kept in fields and reused when the code is submitted. The server
 * update runs only after the second answer reports status 1, and the session number changes only
 * when that update succeeds.
 */
package com.elvalio.itelmobiledialer.account;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.elvalio.api.fileApi.FileApiClient;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.processor.verification.VerificationManager;
import com.elvalio.itelmobiledialer.server.ResultCallback;
import com.elvalio.itelmobiledialer.server.ServerApi;
import com.elvalio.itelmobiledialer.server.ServerApi$1;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeNumberActivity extends BaseActivity {
    /**
     * Hold the typed numbers with at most one leading zero removed and no country prefix;
     * newNumber is the form shown in the verification dialogs.
     */
    String oldNumber, newNumber;
    private ProgressDialog progressDialog;
    EditText oldPhoneInput, newPhoneInput;
    /**
     * Prefixed forms of the two numbers; these are what go to VerificationManager and to the
     * server request.
     */
    String oldNumberWithCode,newNumberWithCode;
    /**
     * Made visible while the caller-id update request is in flight, and hidden again by either
     * callback.
     */
    View progressHolder;
    /**
     * Stays NONE until the second Next button passes validation, so onEvent does nothing beyond
     * closing the spinner for events that arrive before that.
     */
    RequestType requestType = RequestType.NONE;
    /**
     * Filled from the first verification answer and passed back with the typed code; it stays null
     * if that answer carried no nonce extra.
     */
    private String verificationNonce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number);
        ToolbarHelper.setupToolbar(this, getString(R.string.change_number));

        progressHolder = findViewById(R.id.progressHolder);
        oldPhoneInput = (EditText) findViewById(R.id.oldPhone);
        newPhoneInput = (EditText) findViewById(R.id.newPhone);

        // The screen opens on the info page; the input page stays hidden until the first Next
        // button is pressed.
        findViewById(R.id.layout_info).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_input).setVisibility(View.GONE);

        findViewById(R.id.first_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.layout_info).setVisibility(View.GONE);
                findViewById(R.id.layout_input).setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.second_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oldNumber = oldPhoneInput.getText().toString();
                newNumber = newPhoneInput.getText().toString();

                // Only emptiness is checked, so any non-empty text, including spaces or letters,
                // goes on to verification.
                boolean ok = oldNumber.length() != 0 && newNumber.length() != 0;

                if (ok) {
                    // Set before the request is made so the answer event is routed to the
                    // code-sent branch of onEvent.
                    requestType = RequestType.REQUEST_FOR_OTP;
                    showProgress(getString(R.string.please_wait));
                    // Each number loses one leading zero before the prefix is added. For example,
                    // "01711000000" becomes "8801711000000".
                    if (newNumber.startsWith("0")) {
                        newNumber = newNumber.substring(1);
                    }
                    if (oldNumber.startsWith("0")) {
                        oldNumber = oldNumber.substring(1);
                    }

                    // numbers are sent with the 880 country code prefix
                    newNumberWithCode = "880" + newNumber;
                    oldNumberWithCode = "880" + oldNumber;
                    Logger.log("CallerIdApiAct", "requestPhoneNumberVerification newNumberWithCountryCode = " + newNumberWithCode);

                    // Only the new number is verified here; the old number is used only later, in
                    // the server request.
                    VerificationManager.getInstance().requestVerification(newNumberWithCode, 0);
                } else {
                    Toast.makeText(ChangeNumberActivity.this, "Please give both old and new phone number", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events posted while the
        // activity is stopped do not reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subscribes to Object, so every event posted on the default bus while the activity is started
     * lands here on the main thread and is then cast to Intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(Object event) {
        // The spinner is closed first for either stage, and also for any event that arrives with
        // no stage pending.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.log("CallerIdApiAct", "onEvent Called");

        Intent msg = (Intent) event;

        if (requestType == RequestType.REQUEST_FOR_OTP) {
            if (msg != null) {
                Logger.log("CallerIdApiAct", "onEvent intent not null");

                if (msg.hasExtra("PHONE_TO_VERIFY")) {
                    String phoneToVerify = msg.getStringExtra("PHONE_TO_VERIFY");
                    Logger.log("CallerIdApiAct", "phoneToVerify " + phoneToVerify);
                }

                // Defaults to -1, so an answer without this extra is handled as a failure, because
                // only a status of 1 opens the code dialog.
                int firstStatus = -1;

                if (msg.hasExtra("PHONE_OR_EMAIL_VERIFICATION_FIRST_STATUS")) {
                    firstStatus = msg.getIntExtra("PHONE_OR_EMAIL_VERIFICATION_FIRST_STATUS", -1);
                    Logger.log("CallerIdApiAct", "firstStatus " + firstStatus);
                }

                if (msg.hasExtra("PHONE_OR_EMAIL_VERIFICATION_NONCE")) {
                    verificationNonce = msg.getStringExtra("PHONE_OR_EMAIL_VERIFICATION_NONCE");
                    Logger.log("CallerIdApiAct", "nonce " + verificationNonce);
                }

                // A status of 1 opens a numeric code-entry dialog; any other value, including the
                // -1 default, shows the failure dialog for the new number.
                if (firstStatus == 1) {
                    try {
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                        builder2.setTitle(R.string.verification);
                        builder2.setMessage(String.format(getString(R.string.verification_code_sent_to_number), newNumber));

                        // Converts 10dp to pixels for the side margins; for example, at a display
                        // density of 2.0 this gives 20 pixels.
                        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                        final EditText editText = new EditText(this);

                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

                        // setTextAlignment exists only from API 17, the level after JELLY_BEAN, so
                        // older devices keep the default alignment.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                            editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.setMargins(padding, 0, padding, 0);
                        editText.setLayoutParams(layoutParams);

                        builder2.setView(editText);

                        // Done passes the typed code to onVerifyCodeEntered, which moves the stage
                        // on to REQUEST_FOR_VERIFICATION.
                        builder2.setPositiveButton(R.string.done, (di, which) -> {
                            onVerifyCodeEntered(editText, di, which);
                        });
                        builder2.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showVerificationFailedDialog(newNumber);
                }
            }
        } else if (requestType == RequestType.REQUEST_FOR_VERIFICATION) {
            if (msg != null) {
                // Same -1 default as the first status: a missing extra goes to the failure dialog.
                int secondStatus = -1;

                if (msg.hasExtra("PHONE_OR_EMAIL_VERIFICATION_SECOND_STATUS")) {
                    secondStatus = msg.getIntExtra("PHONE_OR_EMAIL_VERIFICATION_SECOND_STATUS", -1);
                    Logger.log("CallerIdApiAct", "secondStatus " + secondStatus);
                }

                if (secondStatus == 1) {
                    progressHolder.setVisibility(View.VISIBLE);
                    ServerApi serverApi = ServerApi.getInstance();
                    // The request uses the prefixed numbers, such as "8801711000000", rather than
                    // the forms shown to the user.
                    String oldNumberForServer = oldNumberWithCode;
                    String newNumberForServer = newNumberWithCode;
                    ResultCallback callback = new ResultCallback() {
                        @Override
                        public void onSuccess() {
                            Logger.log("CallerIdApiAct", "handleChangeCallerIDv2 onSuccess");

                            progressHolder.setVisibility(View.GONE);

                            // The stored session number changes only here, after the server has
                            // reported success, and it uses the prefixed new number.
                            UserSession.updatePhoneNumber(newNumberWithCode);

                            boolean isSuccess = true;
                            String msg = isSuccess ? "Change number is successful" : "Change number is failed";

                            AlertDialog.Builder builder = new AlertDialog.Builder(ChangeNumberActivity.this, R.style.StatusThemeDialogue);
                            builder.setTitle(msg);
                            builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            final AlertDialog alert = builder.create();
                            alert.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    // Button colours are applied in onShow because an
                                    // AlertDialog's buttons are created only when the dialog is
                                    // shown.
                                    Button negativeBtn = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                    negativeBtn.setTextColor(getResources().getColor(R.color.red));
                                    Button positiveBtn = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                    positiveBtn.setTextColor(getResources().getColor(R.color.appTheme));
                                }
                            });
                            alert.show();
                        }

                        @Override
                        public void onFailed() {
                            Logger.log("CallerIdApiAct", "handleChangeCallerIDv2 onFailed");

                            progressHolder.setVisibility(View.GONE);

                            boolean isSuccess = false;
                            String msg = isSuccess ? "Change number is successful" : "Change number is failed";

                            AlertDialog.Builder builder = new AlertDialog.Builder(ChangeNumberActivity.this, R.style.StatusThemeDialogue);
                            builder.setTitle(msg);
                            builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            final AlertDialog alert = builder.create();
                            alert.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    Button negativeBtn = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                    negativeBtn.setTextColor(getResources().getColor(R.color.red));
                                    Button positiveBtn = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                    positiveBtn.setTextColor(getResources().getColor(R.color.appTheme));
                                }
                            });
                            alert.show();
                        }
                    };
                    // request parameters for the caller id update
                    HashMap params = new HashMap<>();
                    // The request names the current caller id, the new one and the session user,
                    // and sets updatePhone to "1".
                    params.put("type", "update");
                    params.put("callerID", oldNumberForServer);
                    params.put("newCallerID", newNumberForServer);
                    params.put("user", UserSession.getUser());
                    params.put("updatePhone", "1");
                    FileApiClient.getInstance();
                    // The request goes to the ServerApi base URL and request path with a
                    // ServerApi$1 built from serverApi, the params and the callback, so the server
                    // outcome ends in onSuccess or onFailed above.
                    FileApiClient.sendRequest(ServerApi.getBaseUrl(), ServerApi.getRequestPath(),
                            new ServerApi$1(serverApi, params, callback));
                    // This toast appears as soon as the request is sent, before the server
                    // answers, so it reports only that the code check passed.
                    Toast.makeText(ChangeNumberActivity.this, "Verification Successful", Toast.LENGTH_LONG).show();
                    Logger.log("CallerIdApiAct", "call handleChangeCallerID ");

                } else {
                    showVerificationFailedDialog(newNumber);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Home finishes the screen; every item, home or not, returns true as handled.
        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }

    /**
     * The dialog cannot be cancelled, so the user waits until onEvent dismisses it; each call
     * replaces the dialog held in the field.
     */
    private void showProgress(String msg) {
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(msg);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The prompt is closed and the stage is switched before the code is submitted, so the answer
     * event reaches the verification branch of onEvent; the nonce and prefixed number come from
     * the first stage.
     */
    private void onVerifyCodeEntered(EditText editText, DialogInterface dialog, int which) {
        dialog.dismiss();
        showProgress(getString(R.string.please_wait));
        requestType = RequestType.REQUEST_FOR_VERIFICATION;
        VerificationManager.getInstance().submitVerificationCode(newNumberWithCode,verificationNonce, editText.getText().toString());
    }

    /**
     * Shows the number without its prefix inside the failure text, with a Done button that only
     * closes the dialog.
     */
    private void showVerificationFailedDialog(String phoneNumber) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.verification);
            builder.setMessage(String.format(getString(R.string.verification_phone_number_failed), phoneNumber));
            builder.setPositiveButton(R.string.done, (dialog, which) -> dismissDialog(dialog, which));
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Stages of the flow: waiting for the code-sent answer, waiting for the code-accepted answer,
     * or nothing pending.
     */
    enum RequestType {REQUEST_FOR_OTP, REQUEST_FOR_VERIFICATION, NONE}
}
