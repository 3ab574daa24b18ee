/*
 * Contract to start and stop connectivity tracking and observe ConnectionState as a StateFlow.
 */
package app.garnerex.state

import com.fenriro.sdk.garnerex.data.ConnectionState
import kotlinx.coroutines.flow.StateFlow

interface ConnectionMonitor {
    fun startListening()
    fun stopListening()
    fun getConnectionState() : StateFlow<ConnectionState>
}
