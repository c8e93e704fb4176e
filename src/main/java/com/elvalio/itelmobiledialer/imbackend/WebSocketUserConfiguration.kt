/*
 * Holds login settings. Callers set the Builder's mutable properties, then build() copies them
 * into read-only fields, except dynamicDataHook, which stays reassignable.
 */
package com.elvalio.itelmobiledialer.imbackend

import app.signalling.DynamicDataHook

class WebSocketUserConfiguration private constructor(builder: Builder) {

    val username: String = builder.username

    val password: String = builder.password
    val imei: String = builder.imei
    val e2eFeature: Boolean = builder.e2eFeature
    val historyFetch: Boolean = builder.historyFetch

    var dynamicDataHook: DynamicDataHook? = null

    init {
        dynamicDataHook = builder.dynamicDataHook
    }

    class Builder {
        var username: String = ""
        var password: String = ""
        var imei: String = ""
        /**
         * Both feature flags default to true unless the caller clears them; the string fields
         * default to empty.
         */
        var e2eFeature = true
        var historyFetch = true
        var dynamicDataHook: DynamicDataHook? = null
        fun build(): WebSocketUserConfiguration {
            return WebSocketUserConfiguration(this)
        }

        fun setDynamicDataHookFromDialerService(dynamicDataHookInput: DynamicDataHook): Builder {
            dynamicDataHook = dynamicDataHookInput
            return this
        }
    }
}
