/*
 * Checks that NotificationsTabViewModel loads the signed-in user's notifications with no explicit
 * call; constructing it is enough. Ann gets two notifications and signs in. The view model is then
 * built over NotificationsApi, LantaRenApi and RoomApi through their repositories and holders. The
 * test idles the main looper until emptyState gets a value, then compares the loaded titles and
 * expects emptyState to be false.
 */
package com.selrevel.refactor.selrevel.notifications.notificationstab

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.LantaRenApi
import api.endpoints.NotificationsApi
import api.endpoints.RoomApi
import app.di.LantaRenSpeakerUseCase
import app.di.NotificationsHolder
import app.di.OptionsRoomProvider
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.repo.room.options.OptionsRoomRepository
import app.repo.selrevel.notifications.NotificationsRepository
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The notifications tab: the user's notifications load as the view model is made. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTabViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theUsersNotificationsLoad() {
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addNotification("ann@example.test", "New follower", "Bo follows you")
        // Added second and expected first in the loaded list, so the list comes back in reverse
        // order of adding.
        backend.addNotification("ann@example.test", "New comment", "Bo commented on your post")
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
            tokens.saveLoginToken(login.body()!!.data.accessToken)
        }

        // Loading starts here, and no method is called afterwards, so anything that needs the
        // token must already be saved above.
        val viewModel = NotificationsTabViewModel(
            NotificationsHolder(NotificationsRepository(retrofit.create(NotificationsApi::class.java))),
            LantaRenSpeakerUseCase(LantaRenRepositoryImpl(retrofit.create(LantaRenApi::class.java))),
            OptionsRoomProvider(OptionsRoomRepository(retrofit.create(RoomApi::class.java)))
        )
        val deadline = System.currentTimeMillis() + 10_000
        // emptyState stays null until loading has finished, so it serves as the done signal. A
        // timeout leaves the list null, and the non-null assertion on it throws.
        while (viewModel.emptyState.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("New comment", "New follower"), viewModel.notificationsLiveData.value!!.map { it.attributes.title })
        // false means the loaded list was not empty.
        assertEquals(false, viewModel.emptyState.value)
    }
}
