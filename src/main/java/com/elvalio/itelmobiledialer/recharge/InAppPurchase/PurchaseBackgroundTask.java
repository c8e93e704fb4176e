/*
 * Runs one of three jobs chosen by the kind each constructor sets: kinds 0 and 1 form a two-step
 * balance recharge, and kind 2 saves a fetched group. Kind 0 writes a preference flag, shows a
 * short toast, then builds a kind-1 task with the same values and hands it to Executor.ex. Kind 1
 * gets a response code from InAppPurchaseHelper.requestOnlinePayment, retrying once on -1, and
 * passes that code to a kind-0 PurchaseResultTask through Gui.get().run. Kind 2 stores the group,
 * adds a system message stamped with the group's creation time, and schedules a DbActionTask on
 * the handler. The untyped owner and argument fields are cast per kind, so each constructor must
 * match the branch that reads them.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupInfoMessageForSignup;

import app.sms.DbActionTask;
import kotlin.jvm.internal.Intrinsics;
import service.ServiceHandler;

import timber.log.Timber;

public final class PurchaseBackgroundTask implements Runnable {
    /**
     * Picks the branch of run(): 0 and 1 come from the purchase constructors and 2 from the group
     * constructor, and any value other than 0 or 1 reaches the group branch.
     */
    public final int kind;
    /**
     * InAppPurchaseHelper for kinds 0 and 1, the WSE2EGroupInfoMessageForSignup for kind 2.
     */
    public final Object owner;
    /**
     * Context for kinds 0 and 1, the ServiceHandler for kind 2; run() casts it back to Context or
     * Handler.
     */
    public final Object argument;
    public final String groupId;
    public final String groupName;
    public final String membersString;
    public final String adminString;
    /**
     * The kind-0 constructor always sets "USD" here, and kind 1 passes it to requestOnlinePayment
     * in the slot after adminString.
     */
    public final String creator;
    public final String ownerId;
    /**
     * Message id for the purchase kinds, and the id of the stored system message for kind 2.
     */
    public final String callId;

    /**
     * Builds the kind-1 step; here the Context is the last parameter, while the kind-0 constructor
     * takes the activity second.
     */
    public PurchaseBackgroundTask(InAppPurchaseHelper inAppPurchaseHelper, String groupId, String groupName, String membersString, String adminString, String creator, String ownerId, String callId, Context context) {
        this.kind = 1;
        this.owner = inAppPurchaseHelper;
        this.groupId = groupId;
        this.groupName = groupName;
        this.membersString = membersString;
        this.adminString = adminString;
        this.creator = creator;
        this.ownerId = ownerId;
        this.callId = callId;
        this.argument = context;
    }

    /**
     * Builds the kind-0 step from the purchase activity; with no creator parameter, creator is
     * fixed to "USD".
     */
    public PurchaseBackgroundTask(InAppPurchaseHelper inAppPurchaseHelper, GoogleInAppPurchaseActivity context, String groupId, String groupName, String membersString, String adminString, String ownerId, String callId) {
        this.kind = 0;
        this.owner = inAppPurchaseHelper;
        this.argument = context;
        this.groupId = groupId;
        this.groupName = groupName;
        this.membersString = membersString;
        this.adminString = adminString;
        this.creator =  "USD";
        this.ownerId = ownerId;
        this.callId = callId;
    }

    /**
     * Builds the kind-2 group job; groupInfo goes into owner and the handler into argument, and
     * run() recovers both by cast.
     */
    public PurchaseBackgroundTask(String groupId, String groupName, String membersString, String adminString, String creator, String ownerId, WSE2EGroupInfoMessageForSignup groupInfo, String callId, ServiceHandler handler) {
        this.kind = 2;
        this.groupId = groupId;
        this.groupName = groupName;
        this.membersString = membersString;
        this.adminString = adminString;
        this.creator = creator;
        this.ownerId = ownerId;
        this.owner = groupInfo;
        this.callId = callId;
        this.argument = handler;
    }

    public final void run() {
        String members = this.membersString;
        String groupName = this.groupName;
        String groupId = this.groupId;
        int responseCode;
        switch (this.kind) {
            case 0: {
                InAppPurchaseHelper inAppPurchaseHelper = (InAppPurchaseHelper) this.owner;
                Context context = (Context) this.argument;


                String adminString = this.adminString;
                String creator = this.creator;
                String ownerId = this.ownerId;
                String messageId = this.callId;

                // The helper's preferences field now points at this private (mode 0) file, and
                // commit() writes the flag synchronously before the kind-1 task is queued.
                inAppPurchaseHelper.preferences = context.getSharedPreferences("GoogleInAppPurchaseAct", 0);
                SharedPreferences.Editor editor = inAppPurchaseHelper.preferences.edit();
                editor.putBoolean("isBackEnabledIap", true);
                editor.commit();
                Timber.i("RechargeAsyncTask onPreExecute", new Object[0]);
                // A failing toast is only logged, so the kind-1 task below is still scheduled.
                try {
                    Toast.makeText(context, "Updating Balance", 0).show();
                } catch (Exception ex) {
                    Timber.d("Updating Balance : " + ex.toString(), new Object[0]);
                }

                // Carries the same values forward as kind 1, so creator stays "USD" and context
                // comes from the argument field.
                Executor.ex(new PurchaseBackgroundTask(inAppPurchaseHelper, groupId, groupName, members, adminString, creator, ownerId, messageId, context));
                return;
            }
            case 1: {
                InAppPurchaseHelper inAppPurchaseHelper = (InAppPurchaseHelper) this.owner;
                String adminString = this.adminString;
                String creator = this.creator;
                String ownerId = this.ownerId;
                String messageId = this.callId;
                Context context = (Context) this.argument;


                Timber.i("RechargeAsyncTask doInBackground", new Object[0]);
                // A null group id, group name or members string skips the request and counts as
                // failure (-1); members is checked although it is not sent, and adminString,
                // creator and ownerId are not checked.
                if (!(groupId == null || groupName == null || members == null)) {
                    try {
                        responseCode = InAppPurchaseHelper.requestOnlinePayment(context, groupId, groupName, adminString, creator, ownerId, messageId);
                        Timber.d("INBackgroudResponse code : " + responseCode + " Description : ", new Object[0]);
                    } catch (Exception ex) {
                        // Exceptions map to -1, the same code a failed null check gives.
                        responseCode = -1;
                        ex.printStackTrace();
                    }
                } else {
                    responseCode = -1;
                }
                // one retry when the first attempt failed
                if (responseCode == -1 && groupId != null && groupName != null && members != null) {
                    try {
                        responseCode = InAppPurchaseHelper.requestOnlinePayment(context, groupId, groupName, adminString, creator, ownerId, messageId);
                        Timber.d("INBackgroudResponse code : " + responseCode + " Description : ", new Object[0]);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        responseCode = -1;
                    }
                }
                // adminString is passed as the result task's amount, which PurchaseResultTask
                // gives to logAddedToCart on codes 0 and 138.
                Runnable resultTask = new PurchaseResultTask(inAppPurchaseHelper, responseCode, context, ownerId, messageId, adminString);
                Gui.get().run(resultTask);
                return;
            }
            default: {

                String ownerId = this.ownerId;
                WSE2EGroupInfoMessageForSignup groupInfo = (WSE2EGroupInfoMessageForSignup) this.owner;
                // The ServiceHandler from the constructor is used as an android Handler for the
                // delayed post at the end.
                Handler handler = (Handler) this.argument;

                // Each checkNotNullParameter throws on null and stops the job before any database
                // write; ownerId is not checked.
                Intrinsics.checkNotNullParameter(groupId, "$groupId");
                Intrinsics.checkNotNullParameter(groupName, "$finalGroupName");
                Intrinsics.checkNotNullParameter(members, "$membersString");
                Intrinsics.checkNotNullParameter(this.adminString, "$adminString");
                Intrinsics.checkNotNullParameter(this.creator, "$creator");
                Intrinsics.checkNotNullParameter(groupInfo, "$groupInfo");
                Intrinsics.checkNotNullParameter(this.callId, "$callId");
                Intrinsics.checkNotNullParameter(handler, "$mServiceHandler");
                Timber.Forest.d("E2EGroup Creating Group From 59 \nGroup id %s\nGroup Name : %s\nmembersString : %s\nadminString : %s\ncreator : %s\n", new Object[]{groupId, groupName, members, this.adminString, this.creator});
                // The group is created, or updated by id, before the system message below is added
                // under its id.
                GroupRepo.get().createOrUpdateGroup(groupId, groupName, ownerId, members, this.adminString, this.creator, 0, 1);
                String jsonSystemMessageOnGroupInfoFetched = JsonMessageBuilder.getJsonSystemMessageOnGroupInfoFetched(this.creator);
                // Stays 0 when the group info has no creation time; otherwise it takes the unboxed
                // creation time.
                long j = 0;
                if (groupInfo.getBody().getCreationTime() != null) {
                    Long creationTime = groupInfo.getBody().getCreationTime();
                    Intrinsics.checkNotNull(creationTime);
                    j = creationTime;
                }

                MessageRepo.get().createSystemMessageWithNoTimeShifting(this.callId, groupId, jsonSystemMessageOnGroupInfoFetched, j, (short) 0, 1);
                // The DbActionTask for this group runs 5000 ms (five seconds) later on the
                // handler's looper.
                handler.postDelayed(new DbActionTask(groupId, 10), (long) 5000);
                return;
            }
        }
    }
}
