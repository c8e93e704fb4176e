/*
 * Screen for looking up unpaid telephone bills by invoice ID and listing them. A text watcher
 * enables the submit button only while the input holds non-blank text. A click either parses a
 * built-in sample response or, for NID-verified users, sends a pending-bills request whose
 * callback parses the reply. The reply is read as a TelephoneBillInfo plus a separate Bills list
 * for BillListAdapter, and then the input layout is swapped for the details layout. The
 * progressDialog field is shared by the click handler, both callbacks and onDestroy, and whichever
 * dismisses it first also clears it.
 */
package com.elvalio.itelmobiledialer.billPay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.elvalio.api.fileApi.FileApiClient;
import com.elvalio.itelmobiledialer.b.ApiClient2;
import com.elvalio.itelmobiledialer.b.ApiClient2$1;
import com.elvalio.itelmobiledialer.billPay.data.Bills;
import com.elvalio.itelmobiledialer.billPay.data.TelephoneBillInfo;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.KeyboardUtil;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TelephoneBillActivity extends BaseActivity {

    public static String TAG = "TelephoneBillActivity";

    EditText invoiceIdInput;
    TextView balanceText;
    LinearLayout inputLayout;
    LinearLayout detailsLayout;
    RecyclerView billList;
    LinearLayoutManager layoutManager;
    BillListAdapter adapter;

    Button submitButton;

    /**
     * Created on each server submit and dismissed by onSuccess, onFailure or onDestroy; each
     * checks for null and isShowing first, so a second dismissal is skipped.
     */
    ProgressDialog progressDialog;

    /**
     * Overwritten with the trimmed input on every server submit; onSuccess reads this field, not a
     * copy, when it builds the adapter.
     */
    String invoiceId;

    // When set, a built-in sample response is shown instead of querying the server
    boolean useSampleData = false;
    boolean paymentInProgress = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telephone_bill);
        ToolbarHelper.setupToolbar(this, getString(R.string.bill_pay));

        invoiceIdInput = (EditText) findViewById(R.id.etInvoiceID);
        inputLayout = (LinearLayout) findViewById(R.id.bill_input_layout);
        detailsLayout = (LinearLayout) findViewById(R.id.bill_details_layout);
        billList = (RecyclerView) findViewById(R.id.telephone_bill_list);

        layoutManager = new LinearLayoutManager(this);
        billList.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        billList.setItemAnimator(itemAnimator);

        submitButton = (Button) findViewById(R.id.billPaySubmit);
        // Starts disabled because the input is empty at creation; only the watcher below enables
        // it.
        submitButton.setEnabled(false);
        submitButton.setTextColor(getResources().getColor(R.color.appTheme));

        invoiceIdInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means whitespace-only input such as "   " keeps the button disabled, so
                // a blank invoice ID is never submitted.
                if (invoiceIdInput.getText().toString().trim().length() > 0) {
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.drawable.ic_continue_up);
                    submitButton.setTextColor(getResources().getColor(R.color.white));
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.ic_continue_down);
                    submitButton.setTextColor(getResources().getColor(R.color.appBlue));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sample branch skips both the NID check and the network call, and hands the
                // adapter a fixed number string instead of the typed invoice ID.
                if (useSampleData) {

                    String jsonString = "{\n" +
                            "   \"statusCode\":\"0\",\n" +
                            "   \"token\":\"1212121212\",\n" +
                            "   \"txnID\":\"20201119000830\",\n" +
                            "   \" bills\":[\n" +
                            "      {\n" +
                            "         \"SL\":\"1\",\n" +
                            "         \"BillNo\":\"645654654\",\n" +
                            "         \"BillMonth\":\u201d10\u201d,\n" +
                            "         \"BillYear\":\u201d2020\u201d,\n" +
                            "         \"BTCLAmount\":\u201d2000\u201d,\n" +
                            "         \"OverDueAmount\":\u201d50\u201d,\n" +
                            "         \"VAT\":\u201d30\u201d,\n" +
                            "         \"BillPayStatus\":\"\u201dU\u201d\"\n" +
                            "      },\n" +
                            "      {\n" +
                            "         \" SL\":\"2\",\n" +
                            "         \"BillNo\":\"2343243\",\n" +
                            "         \"BillMonth\":\u201d09\u201d,\n" +
                            "         \"BillYear\":\u201d2020\u201d,\n" +
                            "         \"BTCLAmount\":\u201d4343\u201d,\n" +
                            "         \"OverDueAmount\":\u201d344\u201d,\n" +
                            "         \"VAT\":\u201d123\u201d,\n" +
                            "         \"BillPayStatus\":\"U\"\n" +
                            "      }\n" +
                            "   ]\n" +
                            "}\n";
                    Gson gson = new GsonBuilder().create();
                    TelephoneBillInfo telephoneBillInfo = gson.fromJson(jsonString, TelephoneBillInfo.class);
                    Logger.debug(TAG, "telephoneBillInfo getStatusCode " + telephoneBillInfo.getStatusCode());
                    Logger.debug(TAG, "telephoneBillInfo getTxnID  " + telephoneBillInfo.getTxnID());
                    Logger.debug(TAG, "telephoneBillInfo getToken  " + telephoneBillInfo.getToken());
                    // Cuts out the bill array the same way the server path does, from the last '['
                    // to the first ']', inclusive.
                    int firstIndex = jsonString.lastIndexOf("[");
                    int lastIndex = jsonString.indexOf("]");
                    String responseArr = jsonString.substring(firstIndex, lastIndex + 1);
                    Logger.debug(TAG, "responseArr ".concat(String.valueOf(responseArr)));

                    // The anonymous TypeToken subclass keeps the generic List<Bills> type at
                    // runtime, which Gson needs to build Bills elements rather than plain maps.
                    Type listType = new TypeToken<List<Bills>>() {
                    }.getType();
                    ArrayList<Bills> list = new Gson().fromJson(responseArr, listType);
                    Logger.debug(TAG, "list size ".concat(String.valueOf(list.size())));

                    Logger.debug(TAG, "telephoneBillInfo list  " + gson.toJson(list));

                    adapter = new BillListAdapter(TelephoneBillActivity.this, telephoneBillInfo, list, "8802000000000");
                    billList.setAdapter(adapter);
                    adapter.b.b();

                    // Once results are shown, the input form stays hidden; no shown code brings it
                    // back, so a new lookup means leaving and reopening the screen.
                    inputLayout.setVisibility(View.GONE);
                    detailsLayout.setVisibility(View.VISIBLE);
                } else {
                    // Only a status of exactly 1 lets the lookup proceed; any other value shows
                    // the NID alert and sends nothing.
                    if (UserSession.getNidVerificationStatus() == 1) {
                        // The keyboard is hidden before the dialog appears so it does not cover
                        // the progress indicator.
                        KeyboardUtil.hideKeyBoard(v);

                        invoiceId = invoiceIdInput.getText().toString().trim();

                        // The four-argument show makes an indeterminate dialog that the user
                        // cannot cancel, so it stays up until a callback or onDestroy dismisses
                        // it.
                        progressDialog = ProgressDialog.show(TelephoneBillActivity.this, "",
                                getString(R.string.please_wait), true);
                        ApiClient2 apiClient = ApiClient2.getInstance();
                        ApiClient2.ApiCallback callback = new ApiClient2.ApiCallback() {
                            @Override
                            public void onSuccess(String response) {

                                try {
                                    // Guarded in its own try so that a failure while dismissing
                                    // never stops the response handling that follows.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                try {
                                    JSONObject jobj = new JSONObject(response);
                                    // getInt throws if "statusCode" is missing or not numeric. The
                                    // catch below then shows a generic failure toast.
                                    int statusCode = jobj.getInt("statusCode");
                                    Logger.debug(TAG, "onSuccess statusCode ".concat(String.valueOf(statusCode)));
                                    // A status of 0 means bills were returned; any other number
                                    // takes the error branch, which shows the server's reason when
                                    // one is present.
                                    if (statusCode == 0) {
                                        Gson gson = new GsonBuilder().create();
                                        TelephoneBillInfo telephoneBillInfo = gson.fromJson(response, TelephoneBillInfo.class);

                                        Logger.debug(TAG, "telephoneBillInfo getStatusCode " + telephoneBillInfo.getStatusCode());
                                        Logger.debug(TAG, "telephoneBillInfo getTxnID  " + telephoneBillInfo.getTxnID());
                                        // Only whether a token is present gets logged, never its
                                        // value.
                                        Logger.debug(TAG, "telephoneBillInfo getToken  " + (telephoneBillInfo.getToken() != null ? "<hidden>" : null));

                                        // The bill array is cut out of the raw response text, from
                                        // the last '[' to the first ']'. This only holds when the
                                        // response carries a single array with no nested brackets.
                                        // If the first ']' came before the last '[', substring
                                        // would throw and the outer catch would report it.
                                        int firstIndex = response.lastIndexOf("[");
                                        int lastIndex = response.indexOf("]");
                                        // Without either bracket, for example in a reply that has
                                        // no bill array, nothing is parsed and the user sees a
                                        // no-pending-bills toast.
                                        if (firstIndex != -1 && lastIndex != -1) {
                                            String responseArr = response.substring(firstIndex, lastIndex + 1);
                                            Logger.debug(TAG, "responseArr ".concat(String.valueOf(responseArr)));

                                            Type listType = new TypeToken<List<Bills>>() {
                                            }.getType();
                                            ArrayList<Bills> list = new Gson().fromJson(responseArr, listType);
                                            Logger.debug(TAG, "list size ".concat(String.valueOf(list.size())));

                                            Logger.debug(TAG, "telephoneBillInfo list  " + gson.toJson(list));

                                            // Replacing the adapter discards any earlier result,
                                            // so repeated successful lookups show only the latest
                                            // list.
                                            adapter = new BillListAdapter(TelephoneBillActivity.this, telephoneBillInfo, list, invoiceId);
                                            billList.setAdapter(adapter);
                                            adapter.b.b();

                                            inputLayout.setVisibility(View.GONE);
                                            detailsLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            Toast.makeText(TelephoneBillActivity.this, "No pending bill list found", Toast.LENGTH_LONG).show();
                                        }

                                    } else {
                                        // For instance, a reply with statusCode 3 and reason
                                        // "Invalid invoice" shows "Invalid invoice"; without a
                                        // reason field the fixed "No bill found" text is used.
                                        if (jobj.has("reason")) {
                                            String reason = jobj.getString("reason");
                                            Toast.makeText(TelephoneBillActivity.this, reason, Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(TelephoneBillActivity.this, "No bill found", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Toast.makeText(TelephoneBillActivity.this, "Bill info fetch failed from server", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(String errorMsg) {

                                try {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                Toast.makeText(TelephoneBillActivity.this, "Bill info fetch failed from server", Toast.LENGTH_LONG).show();
                            }
                        };
                        // The invoice ID is copied into a local variable so the request object
                        // gets the value typed at click time.
                        String requestedInvoiceId = invoiceId;
                        FileApiClient.getInstance();
                        // The request goes to the server address and the "getPendingBills"
                        // endpoint URL from ApiClient2, together with an object built from the
                        // client, the callback above and the invoice ID.
                        FileApiClient.sendRequest(ApiClient2.getServerAddress(), ApiClient2.getApiUrl("getPendingBills"),
                                new ApiClient2$1(apiClient, callback, requestedInvoiceId));
                    } else {
                        Toast.makeText(TelephoneBillActivity.this, getString(R.string.nid_alert_for_bill_pay), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        balanceText = (TextView) findViewById(R.id.balance_text);
        String balance = UserSession.getBalance();
        String val = "\u09F3" + balance;
        // An empty balance is shown as 0.00 after the sign; for example "" becomes the sign
        // followed by "0.00", while "125.50" is shown as the sign followed by "125.50".
        if ("".equals(balance)) {
            val = "\u09F3" + "0.00";
        }
        balanceText.setText(val);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The soft keyboard is hidden whenever the screen loses focus so it does not linger over
        // the next screen.
        KeyboardUtil.hideSoftKeyboard(TelephoneBillActivity.this);
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from outliving its window; clearing the field also
        // makes a callback that arrives later skip its own dismissal.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button closes the screen, yet true is returned for every item, so
        // every menu selection counts as handled here.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

}
