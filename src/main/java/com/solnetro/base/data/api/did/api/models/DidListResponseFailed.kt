/*
 * Pairs a failure reason text with an integer status code.
 */
package com.solnetro.base.data.api.did.api.models

data class DidListResponseFailed(

    val reason:String,

    val statusCode: Int

)
