/*
 * Collects connection states into the view model, storing in isFirstLoad whether each state counts
 * as connected.
 */
package com.fenriro.sdk.veui.ui.`object`

import com.fenriro.sdk.core.data.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.isConnected

class ConnectionStateCollector(private val model: ObjectEffectEditorViewModel) : FlowCollector<ConnectionState> {

    override suspend fun emit(value: ConnectionState) {
        model.isFirstLoad = value.isConnected()
    }
}
