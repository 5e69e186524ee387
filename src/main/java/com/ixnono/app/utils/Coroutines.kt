package com.ixnono.app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs work off the main thread where no lifecycle scope exists (the messaging service). */
object Coroutines {
    fun io(work: suspend CoroutineScope.() -> Unit) = CoroutineScope(Dispatchers.IO).launch { work() }
}
