/*
 * Adapts a Kotlin lambda into a LiveData Observer that passes each changed value to it; equality
 * and hash code follow the wrapped lambda, so two wrappers of one lambda match.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.report

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver<T>(private val callback: (T) -> Unit) : Observer<T>,
	FunctionAdapter {

	override fun equals(other: Any?): Boolean {
		// This matches any Observer that is also a FunctionAdapter whose delegate equals this
		// callback.
		return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
	}

	override fun getFunctionDelegate(): Function<*> {
		return callback
	}

	override fun hashCode(): Int {
		return callback.hashCode()
	}

	override fun onChanged(t: T) {
		callback.invoke(t)
	}
}
