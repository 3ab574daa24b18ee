package com.selrevel.ui.landing.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// The initializer is accepted but not used; the activity's default extras are returned.
class LandingExtrasProvider6(
    initializer: (() -> Any?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * A null initializer gives the same extras as any non-null one.
     */
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
