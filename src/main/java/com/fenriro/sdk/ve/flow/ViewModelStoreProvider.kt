/*
 * Returns the activity's ViewModelStore, read from the activity on each call rather than cached.
 */
package com.fenriro.sdk.ve.flow

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
