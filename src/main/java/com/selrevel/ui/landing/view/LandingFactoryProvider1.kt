/*
 * Wraps an activity so that each invocation returns that activity's default ViewModel factory,
 * reading the property anew at every call.
 */
package com.selrevel.ui.landing.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LandingFactoryProvider1(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
