/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each change to it. It bases equals
 * and hashCode on the wrapped function, so two adapters around the same function compare equal and
 * hash alike.
 */
package com.solsato.mystore.ui.fragments.home

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SearchActivityObserverAdapter<T>(private val function : (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
