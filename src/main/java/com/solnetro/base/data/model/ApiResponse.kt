/*
 * Holds a numeric status code and a message that defaults to empty.
 */
package com.solnetro.base.data.model

data class ApiResponse(
    val statusCode: Int,
    val message: String = "",
)
