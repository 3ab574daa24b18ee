/*
 * Sets up a live room for tests: it signs in, grants the audio and storage permissions, and starts
 * IxneNorActivity with the room's name. It then pumps the main looper until LantaRenService has
 * been started and the room's view model has a target user. `open` must run before any field or
 * `room` is read. The fixture keeps the controller so that tests can pause, stop or recreate the
 * activity.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.LantaRenService
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.backend.BackendStandIn

/** Opens the live room of a room by name, as IxneNorActivity does for a room open to the user, signed in as email. */
class LiveRoomFixture(private val backend: BackendStandIn) {
    /**
     * These are set only by `open`; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: ActivityController<IxneNorActivity>
    lateinit var activity: IxneNorActivity
    lateinit var host: NavHostFragment
    /** The services the room started, in order. */
    val startedServices = mutableListOf<Intent>()

    /**
     * Looked up again on every read through `host`, so after a recreate the test must reassign
     * `host` first. `first` throws if no LantaRenWithServiceFragment is attached.
     */
    val room: LantaRenWithServiceFragment
        get() = host.childFragmentManager.fragments.first { it is LantaRenWithServiceFragment } as LantaRenWithServiceFragment

    /**
     * Returns the condition's final value so that callers can assert on it. It waits at most about
     * 500 passes, advancing the looper clock 20 ms on each.
     */
    fun idleUntil(condition: () -> Boolean): Boolean {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        return condition()
    }

    fun open(email: String, roomName: String): LiveRoomFixture {
        runBlocking { testUserRepository(backend.baseUrl()).login(email, "secret") }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(app, IxneNorActivity::class.java).putExtra("name", roomName)
        controller = Robolectric.buildActivity(IxneNorActivity::class.java, intent).setup()
        activity = controller.get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        idleUntil {
            // Each started intent is appended as it is pulled, but `any` stops pulling at the
            // voice service, so intents queued after it stay in the shadow application.
            generateSequence { shadowOf(app).nextStartedService }.onEach { startedServices += it }
                .any { it.component?.className == LantaRenService::class.java.name }
        }
        // The room is only ready for tests once its view model knows the target user.
        idleUntil { room.lantaRenViewModel.targetUser != null }
        return this
    }
}
