/*
 * Wraps a one-argument function as a LiveData Observer and passes each changed value to it;
 * equality and hash code follow the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.ixnono.app.ui.dashboard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function:Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*>) && (other is FunctionAdapter))
            (this.functionDelegate == other.functionDelegate)
        else
            false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
