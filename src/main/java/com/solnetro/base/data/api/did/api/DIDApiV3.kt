/*
 * Builds form-parameter maps for phone-number (DID) operations and posts them through
 * ApiClient.getInstance2().postInBackgroundQueued to one of two JSP routes. These operations are
 * listing countries, states and cities, finding numbers for sale, buying, subscribing, renewing,
 * unsubscribing, forwarding, do-not-disturb and auto-renew. Most methods encode DID_TYPE as
 * serviceType 1 or 2 and the operation as a numeric requestType. Each wraps the caller's listener
 * in a ResultCallback that parses the JSON reply with Gson or JSONObject and forwards typed data
 * or an error string. The companion's mutable socialMediaFlag is read when most requests are
 * built. updateDID writes the first DID of a renew or unsubscribe reply into DIDRepo.
 */
package com.solnetro.base.data.api.did.api

import android.text.TextUtils
import com.solnetro.base.apputil.utils.GsonSingleton
import com.solnetro.base.data.api.did.api.listeners.OnAvailabilityResponse
import com.solnetro.base.data.api.did.api.listeners.OnCityListResponse
import com.solnetro.base.data.api.did.api.listeners.OnCountryListResponse
import com.solnetro.base.data.api.did.api.listeners.OnDIDListResponse
import com.solnetro.base.data.api.did.api.listeners.OnDIDNumberForwardResponse
import com.solnetro.base.data.api.did.api.listeners.OnDIDUnsubscribedResponse
import com.solnetro.base.data.api.did.api.listeners.OnDoNotDisturbResponse
import com.solnetro.base.data.api.did.api.listeners.OnDoNotDisturbStatusResponse
import com.solnetro.base.data.api.did.api.listeners.OnRequirementsByCountryISO2Response
import com.solnetro.base.data.api.did.api.listeners.OnStateListResponse
import com.solnetro.base.data.api.did.api.models.CheckAvailabilityOfDid
import com.solnetro.base.data.api.did.api.models.CityResponse
import com.solnetro.base.data.api.did.api.models.CountryResponse
import com.solnetro.base.data.api.did.api.models.DIDListResponse
import com.solnetro.base.data.api.did.api.models.RequirementByCountryIso
import com.solnetro.base.data.api.did.api.models.StateResponse
import com.solnetro.base.data.api.did.api.models.SubscribedDIDListResponse
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.repo.DIDRepo
import com.solnetro.base.data.model.did.DIDV3
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.util.DataUtil
import com.elvalio.api.fileApi.ApiClient
import callback.ResultCallback
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Singleton: the constructor is private, and the only instance is created eagerly in the companion
 * and handed out by getAccess, so every caller shares the same object.
 */
class DIDApiV3 private constructor() {

    /**
     * Each constant carries a lowercase string in type, read through the property rather than
     * through the enum name.
     */
    enum class PURCHASE_TYPE(val type: String) {
        BUY_DID("buy"),
        SUBSCRIBE_DID("subscribe"),
        RENEW_DID("renew")
    }

    /**
     * Selects the serviceType value sent with a request: ROAMING_DID becomes 1, and every other
     * value, which here is only FORWARDING_DID, becomes 2.
     */
    enum class DID_TYPE{
        ROAMING_DID,
        FORWARDING_DID
    }

    /**
     * Builds the second parameter map that some calls pass to postInBackgroundQueued; the request
     * body is passed separately. It always holds username, password and nonce keys, and the last
     * two are empty here. A value of -1 means "leave this key out". For example, (-1, -1) yields
     * only the three fixed keys, while (2, 8) also adds serviceType "2" and requestType "8".
     */
    private fun getNonceFetchParams(serviceType: Int, requestType: Int): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        val userName = PreferenceDataManager.getUserName()
        map["username"] = userName
        map["password"] = ""
        map["nonce"] = ""
        if (serviceType != -1)
            map["serviceType"] = "" + serviceType
        if (requestType != -1)
            map["requestType"] = "" + requestType
        return map
    }

    /**
     * Sends requestType 12 to routeV3. The body carries no username; the username only travels in
     * the getNonceFetchParams map, which gets the same serviceType and requestType as the body.
     * The raw server response is passed through to listener.onSuccess unchanged.
     */
    fun autoRenew(didId: Int, autoRenew: String, type: DID_TYPE, listener: ResultCallback) {
        val map = HashMap<String, String?>()
        // For example, FORWARDING_DID gives serviceType 2, so both maps carry serviceType "2" and
        // requestType "12".
        val serviceType = if (type == DID_TYPE.ROAMING_DID) 1 else 2
        val requestType = 12
        map["serviceType"] = "" + serviceType
        map["requestType"] = "" + requestType
        map["didID"] = "" + didId
        map["autoRenew"] = autoRenew
        // Reads the companion's current flag at call time, so a later change to socialMediaFlag
        // affects only requests built afterwards.
        map["socialMediaFlag"] = socialMediaFlag

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV3,
            map,
            getNonceFetchParams(serviceType, requestType),
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    Timber.d("autoRenew onSuccess " + response)
                    listener.onSuccess(response)
                }

                override fun onFailed(e: Exception, response: String) {}
                override fun onFailed(response: String) {
                    Timber.d("autoRenew onFailed $response")
                    listener.onFailed(response)

                }
            }, false)
    }

    /**
     * Purchases a number with requestType 5 on routeV2. The chosen number goes under
     * availableNumber and the ID under didID. autoRenew and didOwner are sent as their decimal
     * strings.
     */
    fun buyDID(
        didID: String, countryISO2: String, didOwner: Int, didForMonth: Int, type: DID_TYPE,
        didNumber: String, autoRenew: Int, listener: ResultCallback
    ) {
        val map = HashMap<String, String?>()
        val serviceType = if (type == DID_TYPE.ROAMING_DID) 1 else 2
        val requestType = 5
        val userName = PreferenceDataManager.getUserName()
        map["username"] = userName
        map["serviceType"] = "" + serviceType
        map["requestType"] = "" + requestType
        map["didID"] = didID
        map["countryISO2"] = countryISO2
        map["didOwner"] = "" + didOwner
        map["didForMonth"] = "" + didForMonth
        map["availableNumber"] = didNumber
        map["autoRenew"] = "" + autoRenew
        map["socialMediaFlag"] = socialMediaFlag

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV2,
            map,
            null,
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    Timber.d("buyDID onSuccess " + response)
                    try {
                        // The caller gets a fixed success message rather than the server body,
                        // which is only logged. The try block catches exceptions thrown by the
                        // listener's own onSuccess and turns them into an onFailed call carrying
                        // the exception text.
                        listener.onSuccess("DID bought Successfully.")
                    } catch (e: Exception) {
                        Timber.e(e)
                        listener.onFailed(e.toString())
                    }
                }

                override fun onFailed(e: Exception, response: String) {}
                override fun onFailed(response: String) {
                    Timber.d("buyDID onFailed $response")
                    // The raw failure body is turned into a user-facing message by
                    // DataUtil.parseApiResponse before it reaches the caller.
                    listener.onFailed(DataUtil.parseApiResponse("$response").message)
                }
            }, false)
    }

    /**
     * Called from the success paths of renewOrSubscribeDID and unsubscribeDID with the raw reply.
     * It parses the reply as a DIDListResponse and passes its first DID to DIDRepo.updateDidById.
     * Nothing is reported back to a listener, so failures only appear in the log.
     */
    fun updateDID(response: String) {
        // Parse the response and store the first DID off the calling thread
        Executor.ex {
            try {
                val responseData = GsonSingleton.getInstance().getObject(
                    response,
                    DIDListResponse::class.java
                )
                Timber.d("updateDID responseData $responseData")
                if (responseData == null)
                    Timber.e("updateDID DID list not found")
                else {
                    val didList = responseData.dids
                    Timber.d("updateDID didList: $didList")
                    // If dids is empty, indexing element 0 throws. The catch below logs that and
                    // the repository is left unchanged.
                    DIDRepo.get().updateDidById(didList[0])
                }
            } catch (e: Exception) {
                Timber.e("updateDID error: ${e.message}")
            }
        }
    }

    /**
     * Sets the do-not-disturb flag for one DID with requestType 7 on routeV2, where status is sent
     * as its decimal string. The key is didId, spelled as in getDoNotDisturbStatus. The raw reply
     * is forwarded to listener.onSuccess.
     */
    fun changeDoNotDisturbStatus(
        didId: Int,
        status: Int,
        type: DID_TYPE,
        listener: OnDoNotDisturbResponse
    ) {
        val map = HashMap<String, String?>()
        val serviceType = if (type == DID_TYPE.ROAMING_DID) 1 else 2
        val requestType = 7 // Change status flag for Do not disturb
        val userName = PreferenceDataManager.getUserName()
        map["username"] = userName
        map["serviceType"] = "" + serviceType
        map["requestType"] = "" + requestType
        map["didId"] = "" + didId
        map["status"] = "" + status
        map["socialMediaFlag"] = socialMediaFlag

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV2,
            map,
            null,
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    Timber.d("forwardDIDtoNumber onSuccess " + response)
                    listener.onSuccess(response)
                }

                override fun onFailed(e: Exception, response: String) {}
                override fun onFailed(response: String) {
                    Timber.d("forwardDIDtoNumber onFailed $response")
                    listener.onFailed(response)

                }
            }, false)
    }

    /**
     * Asks routeV3 which numbers exist for a prefix, with requestType 11. citySubPrefixList is
     * sent as one string under subPrefixList. The body has no username, and the extra map is built
     * with (-1, -1), so it carries only username, password and nonce.
     */
    fun checkAvailabilityWithDidPrefix(
        didPrefix: String,
        type: DID_TYPE,
        countryISO2: String,
        citySubPrefixList: String,
        listener: OnAvailabilityResponse
    ) {
        val map = HashMap<String, String?>()
        val serviceType = if (type == DID_TYPE.ROAMING_DID) 1 else 2
        val requestType = 11
        map["requestType"] = "" + requestType
        map["serviceType"] = "" + serviceType
        map["countryISO2"] = countryISO2
        map["didPrefix"] = didPrefix
        map["subPrefixList"] = citySubPrefixList
        map["socialMediaFlag"] = socialMediaFlag

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV3,
            map,
            getNonceFetchParams(-1, -1),
            object : ResultCallback {
                override fun onSuccess(response: String?) {
                    Timber.d("availability onSuccess $response")
                    try {
                        val result = GsonSingleton.getInstance().getObject(
                            response,
                            CheckAvailabilityOfDid::class.java
                        )
                        // A reply that Gson parses to null makes the non-null assertion throw.
                        // Like any parse error, this is caught and sent to onFailed as the
                        // exception's text instead of onAvailable.
                        listener.onAvailable(result!!)
                    } catch (e: Exception) {
                        Timber.e(e)
                        listener.onFailed(e.toString())
                    }
                }

                override fun onFailed(e: Exception, response: String) {
                }

                override fun onFailed(response: String) {
                    Timber.d("availability onFailed $response")
                    listener.onFailed(response)
                }
            }, false)
    }

    /**
     * Forwards a DID to another number with requestType 3 on routeV2. forwardedNumber is sent as
     * given, and the raw server reply goes to onForwardSuccess.
     */
    fun forwardDIDtoNumber(
        didId: Int,
        forwardedNumber: String,
        type: DID_TYPE,
        listener: OnDIDNumberForwardResponse
    ) {
        val map = HashMap<String, String?>()
        val serviceType = if (type == DID_TYPE.ROAMING_DID) 1 else 2
        val userName = PreferenceDataManager.getUserName()

        val requestType = 3
        map["username"] = userName
        map["serviceType"] = "" + serviceType
        map["requestType"] = "" + requestType
        map["didID"] = "" + didId
        map["forwardedNumber"] = forwardedNumber
        map["socialMediaFlag"] = socialMediaFlag

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV2,
            map,
            null,
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    Timber.d("forwardDIDtoNumber onSuccess " + response)
                    listener.onForwardSuccess(response)
                }

                override fun onFailed(e: Exception, response: String) {}
                override fun onFailed(response: String) {
                    Timber.d("forwardDIDtoNumber onFailed $response")
                    listener.onFailed(response)

                }
            }, false)
    }

    /**
     * Lists numbers for sale with requestType 2 on routeV2. stateCode, cityCode and cityID are
     * optional filters, where -1 (or -1L for cityID) omits the key. For example, stateCode -1,
     * cityCode 7 and cityID -1L send only cityCode "7" alongside the fixed keys.
     */
    fun getAvailableDidForPurchase(
        countryIso: String,
        stateCode: Int,
        cityCode: Int,
        cityID: Long,
        type: DID_TYPE,
        listener: OnDIDListResponse
    ) {
        val map = HashMap<String, String?>()
        val serviceType = if (type == DID_TYPE.ROAMING_DID) 1 else 2
        val requestType = 2
        val userName = PreferenceDataManager.getUserName()
        map["username"] = userName
        map["serviceType"] = "" + serviceType
        map["requestType"] = "" + requestType
        map["countryISO2"] = countryIso
        map["socialMediaFlag"] = socialMediaFlag
        if (stateCode != -1)
            map["stateCode"] = "" + stateCode
        if (cityCode != -1)
            map["cityCode"] = "" + cityCode
        if (cityID != -1L)
            map["cityID"] = "" + cityID

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV2,
            map,
            null,
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    Timber.d("getAvailableDidForPurchase onSuccess $response")
                    try {
                        val responseData = GsonSingleton.getInstance().getObject(
                            response,
                            DIDListResponse::class.java
                        )
                        Timber.d("getAvailableDidForPurchase responseData $responseData")
                        // A reply that Gson parses to null is reported as "DID list not found".
                        // The dids list itself is passed to the listener as is, including when it
                        // is empty.
                        if (responseData == null)
                            listener.onFailed("DID list not found")
                        else {
                            val didList = responseData.dids
                            Timber.d("didList.size() " + didList.size)
                            listener.onDidListResponse(didList)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        listener.onFailed(e.toString())
                    }
                }

                override fun onFailed(e: Exception, response: String) {
                }

                override fun onFailed(response: String) {
                    Timber.d("getAvailableDidForPurchase onFailed $response")
                    listener.onFailed(response)
                }
            }, false)
    }

    /**
     * Uses serviceType 5 and no requestType, unlike the DID operations. stateCode is always sent,
     * even when it is -1. Any exception from parsing or reading cities is caught and reported
     * through onFailed with the exception text.
     */
    fun getDIDCityList(countryIso: String, stateCode: Int, listener: OnCityListResponse) {
        val map = HashMap<String, String?>()
        val userName = PreferenceDataManager.getUserName()

        val serviceType = 5
        map["username"] = userName
        map["serviceType"] = "" + serviceType
        map["countryISO2"] = countryIso
        map["stateCode"] = "" + stateCode
        map["socialMediaFlag"] = socialMediaFlag

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV2,
            map,
            null,
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    try {
                        val getCityResponse = GsonSingleton.getInstance().getObject(
                            response,
                            CityResponse::class.java
                        )
                        val list = getCityResponse.cities
                        Timber.d("getDIDCityList onSuccess " + list.size)
                        listener.onCityListResponse(list)
                    } catch (e: Exception) {
                        Timber.e(e)
                        listener.onFailed(e.toString())
                    }
                }

                override fun onFailed(e: Exception, response: String) {}
                override fun onFailed(response: String) {
                    Timber.d("getDIDCityList onFailed $response")
                    listener.onFailed(response)

                }
            }, false)
    }

    /**
     * Fetches the country list with serviceType 3 and no requestType. Apart from the flag,
     * username is the only parameter.
     */
    fun getDIDCountryList(listener: OnCountryListResponse) {
        val map = HashMap<String, String?>()
        val userName = PreferenceDataManager.getUserName()

        val serviceType = 3
        map["username"] = userName
        map["serviceType"] = "" + serviceType
        map["socialMediaFlag"] = socialMediaFlag

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV2,
            map,
            null,
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    try {
                        val countryResponseData = GsonSingleton.getInstance().getObject(
                            response,
                            CountryResponse::class.java
                        )
                        Timber.d("getDIDCountryList countryResponseData $countryResponseData")
                        // A null parse becomes a "Country list not found" failure rather than an
                        // exception, and the countries list is passed on without filtering.
                        if (countryResponseData == null)
                            listener.onFailed("Country list not found")
                        else {
                            val countryItemList = countryResponseData.countries

                            Timber.d("getDIDCountryList countryItemList.size() " + countryItemList.size)
                            listener.onCountryListResponse(countryItemList)
                        }
                    } catch (e: Exception) {
                        Timber.e("getDIDCountryList Exception: ${e.message}")
                        listener.onFailed(e.toString())
                    }
                }

                override fun onFailed(e: Exception, response: String) {}
                override fun onFailed(response: String) {
                    Timber.d("getDIDCountryList onFailed $response")
                    listener.onFailed(response)

                }
            }, false)
    }

    /**
     * Fetches states for one country with serviceType 4. The reply is parsed as a StateResponse,
     * and its states list goes to onStateListResponse.
     */
    fun getDIDStateList(countryIso: String, listener: OnStateListResponse) {
        val map = HashMap<String, String?>()
        val userName = PreferenceDataManager.getUserName()

        val serviceType = 4
        map["username"] = userName
        map["serviceType"] = "" + serviceType
        map["countryISO2"] = countryIso
        map["socialMediaFlag"] = socialMediaFlag

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV2,
            map,
            null,
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    try {
                        val getStateResponse = GsonSingleton.getInstance().getObject(
                            response,
                            StateResponse::class.java
                        )
                        // Any exception from this access or the parse above goes to onFailed with
                        // the exception text, so the listener receives exactly one of the two
                        // callbacks.
                        val list = getStateResponse.states
                        Timber.d("StateList onSuccess " + list.size)
                        listener.onStateListResponse(list)
                    } catch (e: Exception) {
                        Timber.e(e)
                        listener.onFailed(e.toString())
                    }
                }

                override fun onFailed(e: Exception, response: String) {
                }

                override fun onFailed(response: String) {
                    Timber.d("getDIDStateList onFailed $response")
                    listener.onFailed(response)
                }
            }, false)
    }

    /**
     * Reads the do-not-disturb status with requestType 6. This is the only routeV2 call here that
     * also passes a getNonceFetchParams map, built with the same serviceType and requestType as
     * the body.
     */
    fun getDoNotDisturbStatus(
        didId: Int,
        type: DID_TYPE,
        listener: OnDoNotDisturbStatusResponse
    ) {
        val map = HashMap<String, String?>()
        val serviceType = if (type == DID_TYPE.ROAMING_DID) 1 else 2
        val requestType = 6 // Fetch the Do not disturb status
        val userName = PreferenceDataManager.getUserName()
        map["username"] = userName
        map["serviceType"] = "" + serviceType
        map["requestType"] = "" + requestType
        map["didId"] = "" + didId
        map["socialMediaFlag"] = socialMediaFlag

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV2,
            map,
            getNonceFetchParams(serviceType, requestType),
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    Timber.d("forwardDIDtoNumber onSuccess " + response)
                    try {
                        val jsonObject = JSONObject(response)
                        // Only a reply containing a status key reaches onStatus. If that value
                        // cannot be read as an int, getInt throws, and the catch reports the
                        // exception text. A reply without the key gets the fixed "Did not receive
                        // any status" message.
                        if (jsonObject.has("status")) {
                            listener.onStatus(jsonObject.getInt("status"))
                        } else {
                            listener.onFailed("Did not receive any status")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listener.onFailed(e.toString())
                    }
                }

                override fun onFailed(e: Exception, response: String) {}
                override fun onFailed(response: String) {
                    Timber.d("forwardDIDtoNumber onFailed $response")
                    listener.onFailed(response)
                }
            }, false)
    }

    /**
     * Asks routeV3 whether a country needs address verification, with requestType 8. The body has
     * no username and no socialMediaFlag. The extra map is always built with serviceType 2 and
     * requestType 2, whatever type is passed, while the body's serviceType still follows type.
     */
    fun getRequirementsByCountryISO2(
        countryISO2: String, type: DID_TYPE,
        listener: OnRequirementsByCountryISO2Response
    ) {
        Timber.d("getAvailableRequirementsByCountry $countryISO2")
        val map = HashMap<String, String?>()
        val serviceType = if (type == DID_TYPE.ROAMING_DID) 1 else 2
        val requestType = 8
        map["serviceType"] = "" + serviceType
        map["requestType"] = "" + requestType
        map["countryISO2"] = countryISO2

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV3,
            map,
            getNonceFetchParams(2, 2),
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    Timber.d("getAvailableRequirementsByCountry onSuccess $response")
                    try {
                        val responseData =
                            GsonSingleton.getInstance().getObject(
                                response,
                                RequirementByCountryIso::class.java
                            )
                        // Only the isAddressVerificationNeeded value reaches the listener; the
                        // rest of the parsed object is dropped.
                        val requirement = responseData.isAddressVerificationNeeded
                        Timber.d("Verification Needed: $requirement")
                        listener.onRequirementsByCountryResponse(requirement)
                    } catch (e: Exception) {
                        Timber.e(e)
                        listener.onFailed(e.toString())
                    }
                }

                override fun onFailed(e: Exception, response: String) {
                }

                override fun onFailed(response: String) {
                    Timber.d("getAvailableRequirementsByCountry onFailed $response")
                    listener.onFailed(response)
                }
            }, false)
    }

    /**
     * Queries the social-DID status with requestType 13 on routeV2, sending only serviceType and
     * requestType. It reports the result through the listener but does not itself change
     * socialMediaFlag.
     */
    fun getSocialDidFlagStatus(type: DID_TYPE, listener: ResultCallback) {
        val map = HashMap<String, String?>()
        val serviceType = if (type == DID_TYPE.ROAMING_DID) 1 else 2
        val requestType = 13
        map["serviceType"] = "" + serviceType
        map["requestType"] = "" + requestType

        ApiClient.getInstance2().postInBackgroundQueued(
            routeV2,
            map,
            null,
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    Timber.d("getSocialDidFlagStatus onSuccess $response")
                    try {
                        val jsonObject = JSONObject(response)
                        // Success requires all three conditions: the key is present, its value is
                        // not JSON null, and it equals 1. For example, {"socialDIDFlag":0} and
                        // {"socialDIDFlag":null} both end in onFailed with the fixed message.
                        if (jsonObject.has("socialDIDFlag") && !jsonObject.isNull("socialDIDFlag") && jsonObject.getInt("socialDIDFlag") == 1)
                            listener.onSuccess("Success")
                        else
                            listener.onFailed("Not receive any status (Error response from server)")
                    } catch (e: Exception) {
                        Timber.e("getSocialDidFlagStatus Exception: ${e.message}")
                        listener.onFailed("Not receive any status (${e.message})")
                    }
                }

                override fun onFailed(e: Exception, response: String) {
                }

                override fun onFailed(response: String) {
                    Timber.e("getSocialDidFlagStatus onFailed: $response")
                    // Every failure path, including exceptions above, passes the listener a
                    // message starting with "Not receive any status" and wrapping the detail in
                    // parentheses.
                    listener.onFailed("Not receive any status ($response)")
                }
            }, false)
    }

    /**
     * Fetches the user's subscribed DIDs with requestType 1 on routeV2. The body has no
     * socialMediaFlag. The reply is parsed as SubscribedDIDListResponse rather than the
     * DIDListResponse used by the purchase calls.
     */
    fun getSubscribedDIDList(type: DID_TYPE, listener: OnDIDListResponse) {
        val map = HashMap<String, String?>()
        val serviceType = if (type == DID_TYPE.ROAMING_DID) 1 else 2
        val requestType = 1
        val userName = PreferenceDataManager.getUserName()

        map["username"] = userName
        map["serviceType"] = "" + serviceType
        map["requestType"] = "" + requestType

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV2,
            map,
            null,
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    Timber.d("getSubscribedDIDList onSuccess $response")
                    try {
                        val responseData =
                            GsonSingleton.getInstance().getObject(
                                response,
                                SubscribedDIDListResponse::class.java
                            )
                        val list = responseData.dids
                        Timber.d("didList.size() " + list.size)
                        val didList = arrayListOf<DIDV3>()
                        // Each item whose verificationStatus is null or empty is set to "" in
                        // place. The same objects are then passed on, so the list given to the
                        // auto-selector and the listener carries the normalised values.
                        for (i in list) {
                            if (TextUtils.isEmpty(i.verificationStatus))
                                i.verificationStatus = ""
                            didList.add(i)
                        }
                        // DIDAutoSelector receives the full list before the listener does, so any
                        // selection it makes is already applied when onDidListResponse runs.
                        DIDAutoSelector.autoSelectDID(list)
                        listener.onDidListResponse(list)
                    } catch (e: Exception) {
                        Timber.e(e)
                        listener.onFailed(e.toString())
                    }
                }

                override fun onFailed(e: Exception, response: String) {}
                override fun onFailed(response: String) {
                    Timber.d("getSubscribedDIDList onFailed $response")
                    listener.onFailed(response)
                }
            }, false)
    }

    /**
     * Renews or subscribes by number with requestType 12 on routeV2; autoRenew uses the same code
     * on routeV3. didNumber, didForMonth and autoRenew are the operation's inputs.
     */
    fun renewOrSubscribeDID(
        didNumber: String,
        autoRenew: Int,
        didForMonth: Int,
        type: DID_TYPE,
        listener: ResultCallback
    ) {
        val map = HashMap<String, String?>()
        val serviceType = if (type == DID_TYPE.ROAMING_DID) 1 else 2
        val requestType = 12
        val userName = PreferenceDataManager.getUserName()

        map["username"] = userName
        map["serviceType"] = "" + serviceType
        map["requestType"] = "" + requestType
        map["didNumber"] = didNumber
        map["didForMonth"] = "" + didForMonth
        map["autoRenew"] = "" + autoRenew
        map["socialMediaFlag"] = socialMediaFlag

        ApiClient.getInstance2().postInBackgroundQueued(
            routeV2,
            map,
            null,
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    Timber.d("subscribeDID onSuccess $response")
                    // The listener gets a fixed message first. updateDID is only queued after
                    // that, so the repository may not yet hold the new data when the caller
                    // reacts.
                    listener.onSuccess("DID bought Successfully.")
                    updateDID(response)
                }

                override fun onFailed(e: Exception, response: String) {}
                override fun onFailed(response: String) {
                    Timber.d("subscribeDID onFailed $response")
                    listener.onFailed(DataUtil.parseApiResponse("$response").message)
                }
            }, false)
    }

    /**
     * Subscribes by numeric ID with requestType 5, the code buyDID also uses. The key here is
     * didId, while buyDID sends didID. countryName is sent only when it is neither null nor empty,
     * and the DIDs returned in the reply are handed to onDidListResponse.
     */
    fun subscribeDID(
        countryName: String,
        didId: Int,
        didOwner: Int,
        didForMonth: Int,
        type: DID_TYPE,
        listener: OnDIDListResponse
    ) {
        val map = HashMap<String, String?>()
        val serviceType = if (type == DID_TYPE.ROAMING_DID) 1 else 2
        val requestType = 5
        val userName = PreferenceDataManager.getUserName()

        map["username"] = userName
        map["serviceType"] = "" + serviceType
        map["requestType"] = "" + requestType
        map["didId"] = "" + didId
        map["didOwner"] = "" + didOwner
        map["didForMonth"] = "" + didForMonth
        map["socialMediaFlag"] = socialMediaFlag
        if (!TextUtils.isEmpty(countryName))
            map["countryName"] = countryName

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV2,
            map,
            null,
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    Timber.d("subscribeDID onSuccess $response")
                    try {
                        val responseData = GsonSingleton.getInstance().getObject(
                            response,
                            DIDListResponse::class.java
                        )
                        val list = responseData.dids
                        Timber.d("didList.size() " + list.size)
                        listener.onDidListResponse(list)
                    } catch (e: Exception) {
                        Timber.e(e)
                        listener.onFailed(e.toString())
                    }
                }

                override fun onFailed(e: Exception, response: String) {
                }

                override fun onFailed(response: String) {
                    Timber.d("subscribeDID onFailed $response")
                    listener.onFailed(response)
                }
            }, false)
    }

    /**
     * Unsubscribes a number with requestType 4 on routeV2. Among the parameters, only didNumber
     * identifies the DID in the request body.
     */
    fun unsubscribeDID(
        didId: Int?,
        didForMonth: Int?,
        didNumber: String,
        type: DID_TYPE,
        listener: OnDIDUnsubscribedResponse
    ) {
        val map = HashMap<String, String?>()
        val serviceType = if (type == DID_TYPE.ROAMING_DID) 1 else 2
        val requestType = 4
        val userName = PreferenceDataManager.getUserName()

        map["username"] = userName
        map["serviceType"] = "" + serviceType
        map["requestType"] = "" + requestType
        map["didNumber"] = didNumber
        map["socialMediaFlag"] = socialMediaFlag

        ApiClient.getInstance2().postInBackgroundQueued(
                routeV2,
            map,
            null,
            object : ResultCallback {
                override fun onSuccess(response: String) {
                    Timber.d("unsubscribeDID onSuccess $response")
                    // As in renewOrSubscribeDID, the listener gets a fixed message before
                    // updateDID queues the repository write from the raw reply. A reply without a
                    // usable DID list changes nothing and is only logged.
                    listener.onUnsubscribeSuccess("DID unsubscribe successfully.")
                    updateDID(response)
                }

                override fun onFailed(e: Exception, response: String) {}
                override fun onFailed(response: String) {
                    Timber.d("unsubscribeDID onFailed $response")
                    listener.onFailed(DataUtil.parseApiResponse("$response").message)
                }
            }, false)
    }


    /**
     * Holds the shared instance and the social-media flag that the request builders read.
     */
    companion object {
        private const val TAG = "DidApi"

        private val didApi = DIDApiV3()

        /**
         * A public var read by every request that includes socialMediaFlag and by isSocialDid. Any
         * code may set it, and it applies to requests built after the change.
         */
        var socialMediaFlag = "0"

        fun getAccess(): DIDApiV3 = didApi

        /**
         * Returns the nonce field only when statusCode equals "106", compared ignoring case. Any
         * other status gives an empty string. Invalid JSON, or a missing statusCode or nonce,
         * throws JSONException, which is caught, logged as a warning, and also turned into an
         * empty string.
         */
        fun getNonce(response: String): String {
            try {
                val obj = JSONObject(response)
                if (obj.getString("statusCode").equals("106", true)) {
                    return obj.getString("nonce")
                }
                return ""
            } catch (e: JSONException) {
                Timber.w(e)
                return ""
            }
        }

        /**
         * True only for the exact string "1"; any other value, including "0", counts as not
         * social.
         */
        fun isSocialDid(): Boolean {
            return socialMediaFlag == "1"
        }
    }

    /**
     * Recomputed on each access as a relative path string; autoRenew, the availability check and
     * the requirements call post to this route.
     */
    private val routeV3: String
        get() = "api/v2/didapiv3.jsp"

    /**
     * Relative path used by every other request builder in this class.
     */
    private val routeV2: String
        get() = "api/v2/didAPI.jsp"
}
