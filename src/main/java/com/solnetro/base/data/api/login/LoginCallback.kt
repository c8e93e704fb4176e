package com.solnetro.base.data.api.login

import android.widget.ProgressBar

import com.google.android.material.button.MaterialButton
import com.koushikdutta.async.future.FutureCallback
import com.koushikdutta.ion.Response
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginViewModel

import kotlin.jvm.internal.Ref

/**
 * Holds the login inputs until the request completes, then hands them to LoginApi.onNonceResponse.
 */
class LoginCallback : FutureCallback<Any?> {
    val holder: Any?
    val phoneNumber: String?
    val password: String?
    val button: Any?
    val progressBar: Any?
    val listener: Any?

    constructor(loginApi: LoginApi?, phoneNumber:String?, password:String?, button:String?, progressBar:String?, listener:PasswordListener?) : super() {
        this.holder = loginApi
        this.phoneNumber = phoneNumber
        this.password = password
        this.button = button
        this.progressBar = progressBar
        this.listener = listener
    }

    /**
     * Argument order differs from the first constructor: button and progress bar come before the
     * phone number, and password comes last.
     */
    constructor(holder:Ref.ObjectRef<*>?, button: MaterialButton?, progressBar:ProgressBar?, phoneNumber:String?, listener:LoginViewModel?, password:String?) : super() {
        this.holder = holder
        this.button = button
        this.progressBar = progressBar
        this.phoneNumber = phoneNumber
        this.listener = listener
        this.password = password
    }

    /**
     * The exception and result from the future are passed on together; nothing is handled here.
     * One built with the second constructor holds no LoginApi but PinDetailsTask's inputs, which
     * that task reads from the fields; nothing in the tree shows what its completion did, so it
     * does nothing.
     */
    override fun onCompleted(e: Exception?, result: Any?) {
        (holder as? LoginApi)?.onNonceResponse(
                phoneNumber,
                password,
                button as String?,
                progressBar as String?, listener as PasswordListener?,
                e,
                result as Response<String>?)
    }
}
