/*
 * Screen for two call-forwarding switches, each kept in step with its own store. The GSM switch
 * asks for a target number, posts a request as an in-app local broadcast, shows a progress dialog
 * and starts a ten-second timeout. forwardingReceiver handles the three reply actions and writes
 * PreferenceStore and the views, and responseReceived tells the timeout whether an answer came.
 * The BTCL switch calls BTCLCallForwardingApi with flag "1" plus a condition code, or flag "0",
 * and updates UserSession only when the JSON statusCode is 0. On open, onCreate shows cached
 * state, then queries both kinds.
 */
package com.elvalio.itelmobiledialer.dialer.callForward;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.elvalio.api.fileApi.FileApiClient;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.types.DashboardType;
import com.solnetro.base.data.api.btcl.BTCLCallForwardingApi;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CallForwardingActivity extends BaseActivity {

    /**
     * Mirrors UserSession.isCallForwardEnabled(); failed requests reset it from there.
     */
    Switch btclSwitch;
    /**
     * Mirrors the "IS_ENABLED_CALL_FORWARDING" preference; failed or timed-out requests reset it
     * from there.
     */
    Switch gsmSwitch;
    TextView gsmForwardText;
    /**
     * Condition code last picked in the BTCL dialog ("CFU", "CFB" or "CFNR"); each handler copies
     * it into a final local for its listener.
     */
    String pendingForwardType;
    TextView btclSelectedOption;
    LinearLayout btclLayout;
    LinearLayout gsmLayout;
    TextView gsmSelectedNumber;
    /**
     * Holds the one dialog this screen shows; showProgress replaces it and dismissProgress clears
     * it.
     */
    ProgressDialog progressDialog;
    /**
     * Created in onCreate, so its callbacks run on the main thread; used only for the request
     * timeout.
     */
    Handler handler;
    /**
     * Shared by the receiver, which sets it, and onQueryTimeout, which reads it;
     * scheduleTimeoutCheck clears it for each new request.
     */
    volatile boolean responseReceived = false;
    /**
     * Runs for any of the three actions registered in onCreate, and marks a reply received and
     * closes the progress dialog before looking at the action. A null extra counts as failure for
     * add and disable, while a null number on a query leaves everything unchanged.
     */
    private BroadcastReceiver forwardingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            responseReceived = true;
            dismissProgress();
            String action = intent.getAction();
            if ("CALL_FORWARDING_QUERY_ACTION".equals(action)) {
                String number = intent.getStringExtra("call_forwarding_number");
                if (number != null) {
                    PreferenceStore.putString("CALL_FORWARDING", number);
                    PreferenceStore.putBoolean("IS_ENABLED_CALL_FORWARDING", true);
                    gsmSwitch.setChecked(true);
                    gsmLayout.setVisibility(View.VISIBLE);
                    gsmSelectedNumber.setText(number);

                }
            } else if ("CALL_FORWARDING_ADD_OR_CHANGE_ACTION".equals(action)) {
                // A non-null number is taken as the confirmed target and stored as the forwarding
                // number.
                String number = intent.getStringExtra("call_forwarding_number");
                Intent responseIntent = new Intent();
                if (number != null) {
                    Toast.makeText(getApplicationContext(), R.string.call_forwarding_set_successfully, Toast.LENGTH_SHORT).show();
                    PreferenceStore.putString("CALL_FORWARDING", number);
                    PreferenceStore.putBoolean("IS_ENABLED_CALL_FORWARDING", true);
                    gsmSwitch.setChecked(true);
                    gsmLayout.setVisibility(View.VISIBLE);
                    gsmSelectedNumber.setText(number);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.call_forwarding_set_failed, Toast.LENGTH_SHORT).show();
                    // The switch was flipped on before the request, so it goes back to the stored
                    // flag rather than to a fixed value.
                    gsmSwitch.setChecked(PreferenceStore.getBoolean("IS_ENABLED_CALL_FORWARDING", false));
                }
            } else if ("CALL_FORWARDING_DISABLE_ACTION".equals(action)) {
                // Only null versus non-null matters here; the status text itself is not read.
                String status = intent.getStringExtra("call_forwarding_disable_status");
                if (status != null) {
                    Toast.makeText(getApplicationContext(), R.string.call_forwarding_disabled_successfully, Toast.LENGTH_SHORT).show();
                    PreferenceStore.putBoolean("IS_ENABLED_CALL_FORWARDING", false);
                    // Clearing the number also makes the disable guard in the GSM click handler
                    // false until a new number is stored.
                    PreferenceStore.putString("CALL_FORWARDING", "");
                    gsmSwitch.setChecked(false);
                    gsmLayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.call_forwarding_disable_failed, Toast.LENGTH_SHORT).show();
                    gsmSwitch.setChecked(PreferenceStore.getBoolean("IS_ENABLED_CALL_FORWARDING", false));
                }
            }
        }
    };

    // Fails the pending request if no broadcast answer arrives within ten seconds.
    void scheduleTimeoutCheck() {
        // Reset before posting, so a flag left true by an earlier reply cannot suppress this
        // timeout.
        responseReceived = false;
        // Drops any earlier pending timeout so only the newest request is timed; the handler
        // carries nothing else.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> onQueryTimeout(), 10 * 1000);
    }

    /**
     * Does nothing if any reply arrived first; otherwise closes the dialog and puts the GSM switch
     * back to the stored flag, leaving preferences as they were.
     */
    private void onQueryTimeout() {
        if (!responseReceived) {
            dismissProgress();
            Toast.makeText(getApplicationContext(), R.string.network_dialog_title, Toast.LENGTH_SHORT).show();
            gsmSwitch.setChecked(PreferenceStore.getBoolean("IS_ENABLED_CALL_FORWARDING", false));
        }
    }

    /**
     * The request kind travels as the extra's key and the number as its value, e.g. a disable
     * sends key "call_forwarding_disable_request" with "". LocalBroadcastManager keeps the intent
     * inside this app.
     */
    void sendBroadcastRequest(String request, String number) {
        Intent broadcastIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        broadcastIntent.putExtra(request, number);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
    }

    void showProgress() {
        // Indeterminate dialog with an empty title; the field is overwritten without closing any
        // dialog it held before.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.please_wait), true);
    }

    /**
     * Nulls the field after dismissing, so later calls from the receiver, the timeout or onDestroy
     * do nothing; exceptions from dismiss are caught and printed.
     */
    private void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_forwarding2);

        String title = getBaseContext().getResources().getString(R.string.call_forwarding);
        ToolbarHelper.setupToolbar(this, title);

        // No-argument Handler binds to the calling thread's looper, here the main one.
        handler = new Handler();

        btclSwitch = findViewById(R.id.switch1);
        gsmSwitch = findViewById(R.id.switch2);

        btclLayout = findViewById(R.id.selected_layout);
        gsmLayout = findViewById(R.id.selected_layout_gsm);
        btclSelectedOption = findViewById(R.id.selected_option_btcl);
        gsmSelectedNumber = findViewById(R.id.selected_gsm_number);
        gsmSwitch.setText(getApplicationContext().getResources().getString(R.string.forward_to_gsm));
        gsmForwardText = findViewById(R.id.gsm_forward_text);
        gsmForwardText.setText(getApplicationContext().getResources().getString(R.string.forward_to_gsm_description));
        String address = UserSession.getUserName();
        // Shows the BTCL section only for user names starting "8802", e.g. "88021..." shows it and
        // "88017..." hides it.
        if (address.startsWith("8802"))
            findViewById(R.id.receive_incoming_btcl_layout).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.receive_incoming_btcl_layout).setVisibility(View.GONE);

        gsmSwitch.setChecked(PreferenceStore.getBoolean("IS_ENABLED_CALL_FORWARDING", false));
        // A click has already toggled the switch, so isChecked() is the state the user asked for.
        gsmSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gsmSwitch.isChecked()) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(CallForwardingActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.call_forwarding_input_number_dialog, null);
                    final TextView cancel = dialogView.findViewById(R.id.tv_cancel);
                    final TextView setCallFwrd = dialogView.findViewById(R.id.tv_continue);
                    final EditText etNumber = dialogView.findViewById(R.id.etNumber);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setCancelable(true);
                    // Back or outside-tap cancel restores the stored state, since nothing was
                    // sent.
                    dialogBuilder.setOnCancelListener(dialog -> gsmSwitch.setChecked(PreferenceStore.getBoolean("IS_ENABLED_CALL_FORWARDING", false)));

                    final AlertDialog alertDialog = dialogBuilder.create();

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Ends at the stored flag whatever the first call set.
                            gsmSwitch.setChecked(false);
                            gsmSwitch.setChecked(PreferenceStore.getBoolean("IS_ENABLED_CALL_FORWARDING", false));
                            alertDialog.dismiss();
                        }
                    });

                    setCallFwrd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before validation, so invalid input means toggling
                            // the switch again to retry.
                            alertDialog.dismiss();
                            String number = etNumber.getText().toString().trim();
                            // The text is already trimmed, so only empty input or whitespace-only
                            // input is rejected here.
                            if (number.trim().length() == 0) {
                                Toast.makeText(CallForwardingActivity.this, "Invalid number", Toast.LENGTH_LONG).show();
                                gsmSwitch.setChecked(PreferenceStore.getBoolean("IS_ENABLED_CALL_FORWARDING", false));
                                return;
                            }

                            // Forwarding to the user's own number is rejected
                            boolean isSelfNumberInValid = false;
                            // For ALAAP the entry is compared by its prefix: a number starting
                            // "88" against the full session number, one starting "0" against the
                            // session number minus its first two characters (session "8801..."
                            // compares as "01..."). Entries starting with neither are never
                            // treated as the user's own.
                            if (AppConfig3.getDashboardType() == DashboardType.ALAAP) {
                                if (number.startsWith("88")) {
                                    isSelfNumberInValid = number.equalsIgnoreCase(UserSession.getPhoneNumber());
                                } else if (number.startsWith("0")) {
                                    isSelfNumberInValid = number.equalsIgnoreCase(UserSession.getPhoneNumber().substring(2));
                                }
                            } else {
                                // Other dashboards compare the whole entry, ignoring case.
                                isSelfNumberInValid = UserSession.getPhoneNumber().equalsIgnoreCase(number);
                            }

                            if (isSelfNumberInValid) {
                                Toast.makeText(CallForwardingActivity.this, getResources().getString(R.string.call_forward_error_own_number), Toast.LENGTH_LONG).show();
                                gsmSwitch.setChecked(PreferenceStore.getBoolean("IS_ENABLED_CALL_FORWARDING", false));
                                return;
                            }

                            // scheduleTimeoutCheck clears responseReceived, so it must run before
                            // the reply is handled; LocalBroadcastManager.sendBroadcast delivers
                            // on a later main-looper turn, which keeps this order.
                            showProgress();
                            sendBroadcastRequest("call_forwarding_add_or_change_request", number);
                            scheduleTimeoutCheck();
                        }
                    });

                    alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_gray_round_corner_bg);
                    alertDialog.show();
                } else {
                    // A disable is sent only when forwarding is stored as on with a non-empty
                    // number; otherwise the switch simply stays off, with no request and no
                    // preference change.
                    if (PreferenceStore.getBoolean("IS_ENABLED_CALL_FORWARDING", false) && PreferenceStore.getString("CALL_FORWARDING", "").length() > 0) {
                        showProgress();
                        sendBroadcastRequest("call_forwarding_disable_request", "");
                        scheduleTimeoutCheck();
                    }
                }
            }
        });

        // Starts from the cached session value; the status query below may overwrite it.
        btclSwitch.setChecked(UserSession.isCallForwardEnabled());
        btclSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On means the switch was off before the click, so a condition must be chosen; off
                // sends a disable with the stored condition.
                if (btclSwitch.isChecked()) {
                    final CallForwardingActivity activity = CallForwardingActivity.this;
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dialog_call_forwarding_btcl, null);
                    final TextView always = dialogView.findViewById(R.id.always);
                    final TextView busy = dialogView.findViewById(R.id.busy);
                    final TextView noReply = dialogView.findViewById(R.id.no_reply);
                    final TextView cancel = dialogView.findViewById(R.id.tv_cancel);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog alertDialog = dialogBuilder.create();
                    // Outside touches don't close it, which leaves a condition or Cancel to end
                    // the dialog.
                    alertDialog.setCanceledOnTouchOutside(false);

                    always.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // "CFU" is shown as "Always" by getForwardTypeLabel.
                            pendingForwardType = "CFU";
                            alertDialog.dismiss();
                            String flag;
                            final String condition = pendingForwardType;
                            // Flag "1" asks to enable; forwardFlag copies it so the listener takes
                            // the enabling branch.
                            flag = "1";
                            final String forwardFlag = flag;
                            BTCLCallForwardingApi apiClient = BTCLCallForwardingApi.getInstance();
                            BTCLCallForwardingApi.BTCLCallForwardingApiListener responseListener = new BTCLCallForwardingApi.BTCLCallForwardingApiListener() {
                                @Override
                                public void onSuccess(String response) {
                                    Log.i("CallForwarding", "setCallForward onSuccess " + response);
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // getInt throws JSONException when the key is missing or
                                        // not numeric; the catch below then restores the switch.
                                        int statusCode = jsonObject.getInt("statusCode");
                                        // Only statusCode 0 changes UserSession; any other code
                                        // toasts and resets the switch from the unchanged session
                                        // state.
                                        if (statusCode == 0) {
                                            if (forwardFlag.equalsIgnoreCase("1")) {
                                                btclSwitch.setChecked(true);
                                                UserSession.setCallForwardEnabled(true);
                                                UserSession.setCallForwardCondition(condition);
                                                // Reads back the condition just stored, so the label
                                                // matches the choice, e.g. "CFU" gives "Always".
                                                btclSelectedOption.setText(getForwardTypeLabel(UserSession.getCallForwardCondition()));
                                                btclLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                btclSwitch.setChecked(false);
                                                UserSession.setCallForwardEnabled(false);
                                                UserSession.setCallForwardCondition(condition);
                                                btclLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            Toast.makeText(CallForwardingActivity.this, "CallForward status change failed", Toast.LENGTH_LONG).show();
                                            btclSwitch.setChecked(UserSession.isCallForwardEnabled());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        btclSwitch.setChecked(UserSession.isCallForwardEnabled());
                                    }
                                }

                                @Override
                                public void onFailed(String response) {
                                    Log.i("CallForwarding", "setCallForward onFailed " + response);
                                    // UserSession changes only on success, so this puts the switch
                                    // back to the state before the click.
                                    btclSwitch.setChecked(UserSession.isCallForwardEnabled());
                                }
                            };
                            FileApiClient.getInstance();
                            apiClient.setCallForward(flag, condition, responseListener);
                        }
                    });

                    busy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // "CFB" is shown as "When Busy"; the rest of this handler matches the
                            // "CFU" one.
                            pendingForwardType = "CFB";
                            alertDialog.dismiss();
                            String flag;
                            final String condition = pendingForwardType;
                            flag = "1";
                            final String forwardFlag = flag;
                            BTCLCallForwardingApi apiClient = BTCLCallForwardingApi.getInstance();
                            BTCLCallForwardingApi.BTCLCallForwardingApiListener responseListener = new BTCLCallForwardingApi.BTCLCallForwardingApiListener() {
                                @Override
                                public void onSuccess(String response) {
                                    Log.i("CallForwarding", "setCallForward onSuccess " + response);
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        int statusCode = jsonObject.getInt("statusCode");
                                        if (statusCode == 0) {
                                            if (forwardFlag.equalsIgnoreCase("1")) {
                                                btclSwitch.setChecked(true);
                                                UserSession.setCallForwardEnabled(true);
                                                UserSession.setCallForwardCondition(condition);
                                                btclSelectedOption.setText(getForwardTypeLabel(UserSession.getCallForwardCondition()));
                                                btclLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                btclSwitch.setChecked(false);
                                                UserSession.setCallForwardEnabled(false);
                                                UserSession.setCallForwardCondition(condition);
                                                btclLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            Toast.makeText(CallForwardingActivity.this, "CallForward status change failed", Toast.LENGTH_LONG).show();
                                            btclSwitch.setChecked(UserSession.isCallForwardEnabled());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        btclSwitch.setChecked(UserSession.isCallForwardEnabled());
                                    }
                                }

                                @Override
                                public void onFailed(String response) {
                                    Log.i("CallForwarding", "setCallForward onFailed " + response);
                                    btclSwitch.setChecked(UserSession.isCallForwardEnabled());
                                }
                            };
                            FileApiClient.getInstance();
                            apiClient.setCallForward(flag, condition, responseListener);
                        }
                    });

                    noReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // "CFNR" is shown as "No Reply"; the rest of this handler matches the
                            // "CFU" one.
                            pendingForwardType = "CFNR";
                            alertDialog.dismiss();
                            String flag;
                            final String condition = pendingForwardType;
                            flag = "1";
                            final String forwardFlag = flag;
                            BTCLCallForwardingApi apiClient = BTCLCallForwardingApi.getInstance();
                            BTCLCallForwardingApi.BTCLCallForwardingApiListener responseListener = new BTCLCallForwardingApi.BTCLCallForwardingApiListener() {
                                @Override
                                public void onSuccess(String response) {
                                    Log.i("CallForwarding", "setCallForward onSuccess " + response);
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        int statusCode = jsonObject.getInt("statusCode");
                                        if (statusCode == 0) {
                                            if (forwardFlag.equalsIgnoreCase("1")) {
                                                btclSwitch.setChecked(true);
                                                UserSession.setCallForwardEnabled(true);
                                                UserSession.setCallForwardCondition(condition);
                                                btclSelectedOption.setText(getForwardTypeLabel(UserSession.getCallForwardCondition()));
                                                btclLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                btclSwitch.setChecked(false);
                                                UserSession.setCallForwardEnabled(false);
                                                UserSession.setCallForwardCondition(condition);
                                                btclLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            Toast.makeText(CallForwardingActivity.this, "CallForward status change failed", Toast.LENGTH_LONG).show();
                                            btclSwitch.setChecked(UserSession.isCallForwardEnabled());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        btclSwitch.setChecked(UserSession.isCallForwardEnabled());
                                    }
                                }

                                @Override
                                public void onFailed(String response) {
                                    Log.i("CallForwarding", "setCallForward onFailed " + response);
                                    btclSwitch.setChecked(UserSession.isCallForwardEnabled());
                                }
                            };
                            FileApiClient.getInstance();
                            apiClient.setCallForward(flag, condition, responseListener);
                        }
                    });

                    // The switch was off before this dialog opened, so unchecking it restores the
                    // prior state without a request.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btclSwitch.setChecked(false);
                            btclLayout.setVisibility(View.GONE);
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();

                    WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
                    // Only the height of this copy is used, and it is then set to WRAP_CONTENT.
                    lWindowParams.copyFrom(alertDialog.getWindow().getAttributes());

                    lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int width = displaymetrics.widthPixels;

                    // Width is 60% of the screen's pixel width, e.g. 1080 px gives 648 px.
                    int alertDialogWidth = (int) (width * 0.60);
                    alertDialog.getWindow().setLayout(alertDialogWidth, lWindowParams.height);
                } else {
                    String flag;
                    // Disabling sends the stored condition with flag "0"; on success the else
                    // branch below clears the enabled flag and stores that same condition again.
                    final String condition = UserSession.getCallForwardCondition();
                    flag = "0";
                    final String forwardFlag = flag;
                    BTCLCallForwardingApi apiClient = BTCLCallForwardingApi.getInstance();
                    BTCLCallForwardingApi.BTCLCallForwardingApiListener responseListener = new BTCLCallForwardingApi.BTCLCallForwardingApiListener() {
                        @Override
                        public void onSuccess(String response) {
                            Log.i("CallForwarding", "setCallForward onSuccess " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int statusCode = jsonObject.getInt("statusCode");
                                if (statusCode == 0) {
                                    if (forwardFlag.equalsIgnoreCase("1")) {
                                        btclSwitch.setChecked(true);
                                        UserSession.setCallForwardEnabled(true);
                                        UserSession.setCallForwardCondition(condition);
                                        btclSelectedOption.setText(getForwardTypeLabel(UserSession.getCallForwardCondition()));
                                        btclLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        btclSwitch.setChecked(false);
                                        UserSession.setCallForwardEnabled(false);
                                        UserSession.setCallForwardCondition(condition);
                                        btclLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    Toast.makeText(CallForwardingActivity.this, "CallForward status change failed", Toast.LENGTH_LONG).show();
                                    btclSwitch.setChecked(UserSession.isCallForwardEnabled());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                btclSwitch.setChecked(UserSession.isCallForwardEnabled());
                            }
                        }

                        @Override
                        public void onFailed(String response) {
                            Log.i("CallForwarding", "setCallForward onFailed " + response);
                            btclSwitch.setChecked(UserSession.isCallForwardEnabled());
                        }
                    };
                    FileApiClient.getInstance();
                    apiClient.setCallForward(flag, condition, responseListener);
                }
            }
        });

        // Registered before the query broadcast at the end of onCreate so its reply can be
        // received; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("CALL_FORWARDING_QUERY_ACTION");
        filter.addAction("CALL_FORWARDING_ADD_OR_CHANGE_ACTION");
        filter.addAction("CALL_FORWARDING_DISABLE_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(forwardingReceiver, filter);

        // Asks the BTCL service for the current state each time the screen opens.
        BTCLCallForwardingApi apiClient = BTCLCallForwardingApi.getInstance();
        BTCLCallForwardingApi.BTCLCallForwardingApiListener responseListener = new BTCLCallForwardingApi.BTCLCallForwardingApiListener() {
            @Override
            public void onSuccess(String response) {
                Log.i("CallForwarding", "onSuccess response " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int statusCode = jsonObject.getInt("statusCode");
                    Log.i("CallForwarding", "statusCode " + statusCode);
                    // Both keys are read before statusCode is checked, so a reply missing either
                    // one goes to the catch and changes nothing.
                    int callForwardStatus = jsonObject.getInt("CallForwardStatus");
                    Log.i("CallForwarding", "callForwardStatus " + callForwardStatus);
                    String condition = jsonObject.getString("condition");
                    Log.i("CallForwarding", "condition " + condition);
                    if (statusCode == 0) {
                        // 1 enables and stores the reported condition, 0 disables but keeps the
                        // stored condition, and any other value is ignored.
                        if (callForwardStatus == 1) {
                            btclSwitch.setChecked(true);
                            UserSession.setCallForwardEnabled(true);
                            UserSession.setCallForwardCondition(condition);
                            btclLayout.setVisibility(View.VISIBLE);
                            btclSelectedOption.setText(getForwardTypeLabel(UserSession.getCallForwardCondition()));
                        } else if (callForwardStatus == 0) {
                            btclSwitch.setChecked(false);
                            UserSession.setCallForwardEnabled(false);
                            btclLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String response) {
                // Only logs; the switch keeps the cached session state.
                Log.i("CallForwarding", "onFailed response " + response);
            }
        };

        FileApiClient.getInstance();
        apiClient.queryCallForwardStatus(responseListener);
        // Views are drawn from cached state here; the query listener above updates the same views
        // when it gets a successful reply.
        if (btclSwitch.isChecked()) {
            btclLayout.setVisibility(View.VISIBLE);
            btclSelectedOption.setText(getForwardTypeLabel(UserSession.getCallForwardCondition()));
        }
        if (gsmSwitch.isChecked()) {
            gsmLayout.setVisibility(View.VISIBLE);
            gsmSelectedNumber.setText(PreferenceStore.getString("CALL_FORWARDING", ""));
        }
        // The GSM query gets no progress dialog and no timeout; a reply is handled by the
        // receiver's query branch.
        sendBroadcastRequest("call_forwarding_query_request", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and dropping pending callbacks stop late replies and timeouts from
        // touching a destroyed screen; closing the dialog keeps its window from outliving the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(forwardingReceiver);
        handler.removeCallbacksAndMessages(null);
        dismissProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        // The toolbar's up arrow just closes this screen.
        if (itemID == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps condition codes to display labels; unknown codes give "", and a null code throws
     * NullPointerException because a String switch calls hashCode().
     */
    static String getForwardTypeLabel (String condition) {
        switch (condition) {
            case "CFB": return "When Busy";
            case "CFU": return "Always";
            case "CFNR": return "No Reply";
            default: return "";
        }
    }
}
