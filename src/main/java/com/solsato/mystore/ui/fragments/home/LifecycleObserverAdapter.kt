/*
 * Turns a plain function into a LiveData Observer that forwards each value to that function.
 * Equality and hash code come from the wrapped function, so two adapters around one function count
 * as the same observer.
 */
package com.solsato.mystore.ui.fragments.home

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(private val function: (t:Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate;
    }

    override fun hashCode() = functionDelegate.hashCode()
}
