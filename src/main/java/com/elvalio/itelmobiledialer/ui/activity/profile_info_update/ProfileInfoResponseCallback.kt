/*
 * Handles server replies for three flows, chosen by requestType: 0 is the profile-update form, 1
 * is card recharge, and any other value is a rate lookup before a call. The fields context, target
 * and extra are untyped and are cast differently in each branch, so a caller must pass the types
 * that branch expects or the cast throws. The secondary constructor fixes the types for the
 * profile form.
 */
package com.elvalio.itelmobiledialer.ui.activity.profile_info_update

import android.app.Activity
import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import callback.ResultCallback

import com.alaap.app.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.util.I
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.CardRechargeSubmitter
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.DebitCreditCardActivity
import com.elvalio.itelmobiledialer.util.CallLauncher

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

import util.RechargeResultHandler

class ProfileInfoResponseCallback(
    val context: Any?,
    val requestType: Int,
    val target: Any?,
    val extra: Any,
) : ResultCallback {

    /**
     * Profile-update form: requestType is 0, the full name goes in as context, the gender as
     * target and the view model as extra.
     */
    constructor(
        name: String?,
        model: ProfileInfoUpdateViewModel,
        gender: String?,
    ) : this(name, 0, gender, model)

override fun onFailed(s: String?) {
when (requestType) {
0 -> {
// Profile form failure posts (false, false) and changes no preference.
val model = extra as ProfileInfoUpdateViewModel
model.uploadProfileInfoResponse.setValue(UploadProfileInfoResponse(false, false))
Timber.e("updateProfileInfoRequest onFailed %s", s)
}

    1 -> {
        val activity = context as DebitCreditCardActivity
        val submitter = extra as CardRechargeSubmitter
        val receiver = target as RechargeResultHandler
        Timber.e("rechargeAccountByCard onFailed: $s")
        activity.dismissProgress()
        try {
            // A status field in the failure body is passed as an int to the recharge handler. A
            // non-JSON body or a non-numeric status lands in the catch and shows the generic
            // failure alert.
            val jsonStatusObject = JSONObject(s)
            if (jsonStatusObject.has("status")) {
                val status = jsonStatusObject.getString("status")
                receiver.handleStatus(Integer.parseInt(status.toString()))
            } else activity.alert(submitter.activity.getString(R.string.card_recharge_failed))
        } catch (e: Exception) {
            Timber.e("rechargeAccountByCard error: ${e.message}")
            activity.alert(submitter.activity.getString(R.string.card_recharge_failed))
        }
    }

    else -> {
        // On failure the call is still placed, with a null rate.
        val dialog = context as ProgressDialog
        val activity = target as Activity
        val destNum = extra as String
        I.err(s)
        dialog.dismiss()
        CallLauncher.launch(activity, null, destNum)
    }
}
}

override fun onSuccess(s: String?) {
when (requestType) {
0 -> {
val gender = target as String?
val model = extra as ProfileInfoUpdateViewModel
val fullname = context as String?
Timber.d("updateProfileInfoRequest onSuccess: %s", s)
try {
val mainObject = JSONObject(s)
// A missing status or errorCode defaults to 1, and either one being 0 counts as success. For
// example, {"errorCode":0} gives status 1 and errorCode 0, so the profile is saved.
val status = if (mainObject.has("status")) mainObject.getInt("status") else 1
val errorCode = if (mainObject.has("errorCode")) mainObject.getInt("errorCode") else 1
if (status == 0 || errorCode == 0) {
PreferenceDataManager.setFullName(fullname)
PreferenceDataManager.setEmail(model.emailData.getValue() as String?)
PreferenceDataManager.setContactNumber(model.contactNumber)
PreferenceDataManager.setNationality(model.countryCode.toString())
PreferenceDataManager.setState(model.state)

PreferenceDataManager.setAddress(model.address)
PreferenceDataManager.setUserDOB(model.dateOfBirth)
PreferenceDataManager.setGender(gender)
PreferenceDataManager.setNid(model.nidData.getValue() as String?)
// Success posts (true, false) and rejection posts (false, false). A JSONException below posts
// (true, true), which is the only path that sets the second flag, and no preference is written on
// it.
model.uploadProfileInfoResponse.setValue(UploadProfileInfoResponse(true, false))
} else {
model.uploadProfileInfoResponse.setValue(UploadProfileInfoResponse(false, false))
}

            } catch (e: JSONException) {
                Timber.e("updateProfileInfoRequest onSuccess JSONException: %s", e.message)
            model.uploadProfileInfoResponse.setValue(UploadProfileInfoResponse(true, true))
        }

    }

    1 -> {
        val activity = context as DebitCreditCardActivity
        
        Timber.d("rechargeAccountByCard response: $s");
        // The progress dialog and success alert are shown 2000 ms later on the main looper, using
        // the activity captured here.
        Handler(Looper.getMainLooper()).postDelayed({
            activity.dismissProgress()
            activity.alert(
                "", activity.getString(R.string.card_recharge_successfull), false, true
            )
        }, 2000)
    }

    else -> {
        val dialog = context as ProgressDialog
        val activity = target as Activity
        val destNum = extra as String
        dialog.dismiss()
        Timber.d(" getRate response %s", s)
        var jsonResponse: JSONObject
        var jsonArray: JsonArray
        var rate = ""
        var jobj: JsonObject
        try {
            // It starts as an empty object, so an unrecognised shape or an empty array leaves rate
            // as "".
            jsonResponse = JSONObject()
            // Gson decides between object and array. For an array, only the first element is read,
            // as in [{"rate":"0.05"}].
            val jelement = JsonParser.parseString(s)
            if (jelement.isJsonObject) {
                jsonResponse = JSONObject(s)
                Timber.d("jsonResponse found: -------- \n$jsonResponse\n")
            } else if (jelement.isJsonArray) {
                jsonArray = jelement.asJsonArray
                Timber.d("jsonArray found: -------- \n$jsonArray\n")
                if (jsonArray.size() > 0) {
                    jobj = jsonArray[0].asJsonObject
                    jsonResponse = JSONObject(jobj.toString())
                }
            }
            rate = if (jsonResponse.has("rate")) jsonResponse.getString("rate") else ""
            // A country of "not found" clears any rate that was read.
            if (jsonResponse.has("country") && jsonResponse.getString("country") == "not found") {
                rate = ""
            }
            // An empty rate or "-1" (in any case) launches the call with a null rate; "0.05" is
            // passed through as given.
            if (!TextUtils.isEmpty(rate) && !rate.equals("-1", ignoreCase = true)) {
                CallLauncher.launch(activity, rate, destNum)
            } else {
                CallLauncher.launch(activity, null, destNum)
            }
        } catch (e: Exception) {
            // Any parse error still places the call, with a null rate.
            Timber.e(" getRate Exception %s", e.message)
            CallLauncher.launch(activity, null, destNum)
        }
    }
}
}
}
