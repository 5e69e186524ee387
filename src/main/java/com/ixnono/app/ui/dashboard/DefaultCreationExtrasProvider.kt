package com.ixnono.app.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the producer's extras when given, otherwise the activity's default extras.
class DefaultCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The producer's extras always win when one is supplied; the activity's defaults are used
        // only when the producer is null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
