/*
 * Wraps an activity so each invocation returns its ViewModel store, read at call time.
 */
package com.selrevel.ui.landing.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LandingStoreProvider5(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
