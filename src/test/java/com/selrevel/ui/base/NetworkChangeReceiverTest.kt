/*
 * The first part checks that the manifest declares NetworkChangeReceiver for CONNECTIVITY_ACTION,
 * and that a real broadcast reaching the declared instance logs under the NETWORK_RECEIVER_ERROR
 * tag. The second part calls onReceive directly on an instance built with a listener that records
 * events. The first call uses Robolectric's default network, and the second follows a switch to a
 * disconnected Wi-Fi network. The listener must get started, then stopped, in that order.
 */
package com.selrevel.ui.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo

/** The receiver declared for connectivity changes turns each one into a session start or stop. */
@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {

    @Test
    fun aConnectivityChangeReachesTheDeclaredReceiverWhichReportsStartOrStop() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(ConnectivityManager.CONNECTIVITY_ACTION)
        // queryBroadcastReceivers reads the receivers declared in the manifest, so this checks the
        // declaration, not a registration made at run time.
        assertTrue(context.packageManager.queryBroadcastReceivers(intent, 0)
            .any { it.activityInfo.name == NetworkChangeReceiver::class.java.name })
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("NETWORK_RECEIVER_ERROR").isNotEmpty())

        val events = mutableListOf<String>()
        val receiver = NetworkChangeReceiver(object : app.stream.control.StreamLifecycleListener {
            override fun onSessionStarted() { events.add("started") }
            override fun onSessionStopped() { events.add("stopped") }
        })
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // With Robolectric's default active network, which is connected, this call must report a
        // session start.
        receiver.onReceive(context, intent)
        // The arguments are the detailed state, the network type, subtype 0, available true, and
        // state DISCONNECTED.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        receiver.onReceive(context, intent)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly two events, in order: each onReceive call reports once.
        assertEquals(listOf("started", "stopped"), events)
    }
}
