/*
 * Fetches a rate for a dialed number through the checkRate query and reports it to a
 * RateFetchListener. fetchRate screens the number, then getRateForNumber sends it as dialedNumber
 * and parses the price from the text before the first <br/> in the reply.
 */
package com.solnetro.base.data.api.rates

import callback.ResultCallback
import com.elvalio.api.fileApi.ApiCallback
import com.elvalio.api.fileApi.ApiClient
import timber.log.Timber

class RateFetcher {
    companion object{
        private fun getRateForNumber(number: String, listener: RateFetchListener) {
            Timber.d("IN API ")
            val params: HashMap<String, String?> = HashMap()
            params["dialedNumber"] = number

            val apiClient = ApiClient.getInstance2()
            val callback = object : ResultCallback {
                override fun onFailed(e: Exception?, s: String?) {}

                override fun onSuccess(response: String) {
                    // the rate is the text before the first "<br/>"
                    if (response.contains("<br/>")) {
                        // For "1.25 <br/>more" this yields "1.25 ", which trims and parses to
                        // 1.25.
                        val anovaId = response.substring(0, response.indexOf("<br/>"))
                        Timber.d("Api,Reponse: "+response)
                        // The catch only sees exceptions thrown by the listener's own onRateFound,
                        // which then also gets onFailed.
                        try {
                            val cost: Double? = anovaId.trim().toDoubleOrNull()
                            listener.onRateFound(cost)
                        } catch (ex: Exception) {
                            listener.onFailed()
                        }
                    } else {
                        listener.onFailed()
                    }
                }

                override fun onFailed(reason: String) {
                    listener.onFailed()
                    Timber.e("rateDuration Fetching failed $reason")
                }
            }
            // The ApiCallback adapter forwards both outcomes into the ResultCallback above.
            ApiClient.fetchWithQuery(
                "/api/checkRate.jsp",
                params,
                object : ApiCallback {
                    override fun onSuccess(response: String) = callback.onSuccess(response)
                    override fun onFailed(errorMessage: String) = callback.onFailed(errorMessage)
                }
            )
        }

        @JvmStatic
        fun fetchRate(number: String?, listener: RateFetchListener) {
            Timber.w("FETCHING for "+number)
            number?.let {
                // Empty and one-character numbers fail without a network call: "5" fails, "55" is
                // sent.
                if(it.length<2){
                    listener.onFailed()
                    // return@let leaves only the lambda, and the null check below is false for a
                    // non-null number, so onFailed fires once.
                    return@let
                }
                getRateForNumber(it, listener)
            }
            if(number==null){
                listener.onFailed()
            }
        }
    }
}
