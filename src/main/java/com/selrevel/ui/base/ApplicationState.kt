package com.selrevel.ui.base

import app.core.AppContext
import app.core.voice.service.agora.RoomComponent
import app.core.ContextProvider2
import app.core.ContextTask
import androidx.lifecycle.ProcessLifecycleOwner
import app.di2.AppLifecycleObserver
import app.di2.BaseApplication
import app.di2.PusherConnectionListener
import app.messaging.AppPreferences
import app.tracking.steps.activity.ActivityTracker
import com.selrevel.datasource.api.base.ApiService
import com.selrevel.model.ForceUpdateModel
import com.selrevel.model.ForceUpdateStyle
import com.google.android.exoplayer2.database.DatabaseProvider
import com.pusher.client.Pusher
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import javax.inject.Inject

/**
 * The application. BaseApplication builds the app component and injects this instance into it;
 * the rest of the app reaches it through [instance].
 */
class ApplicationState : BaseApplication() {

    /** The signed-in user's session and settings, kept in the app's shared preferences. */
    @Inject
    lateinit var preferences: AppPreferences

    /** The app-wide Pusher client; the landing screen builds it once it knows the user's channel. */
    lateinit var pusher: Pusher

    /** The user's Pusher channel, set by the landing screen. */
    @JvmField
    var channelName: String = ""

    /** True from the landing screen's first connect until the app goes to the background. */
    @JvmField
    var pusherConnected: Boolean = false

    private var roomComponent: RoomComponent? = null

    /** The voice room's RTC engine holder, made on first use and kept for the app's life. */
    fun getRoomComponent(): RoomComponent? {
        if (roomComponent == null) roomComponent = RoomComponent(this)
        return roomComponent
    }

    /** When a screen last reported the user active, in ms. */
    var lastActivity = 0L

    fun updateLastActivity() {
        lastActivity = System.currentTimeMillis()
    }

    private var api: ApiService? = null

    /** The Retrofit services, built on first use; login and sign-up build them anew. */
    var apiService: ApiService
        get() = api ?: ApiService.createInstance(this).also { api = it }
        set(value) {
            api = value
        }

    /** The requests that came in for the user; the landing screen sets onNotificationBadgeUpdate to show them on its profile tab. */
    val userRequestManager = UserRequestManager()
    var onNotificationBadgeUpdate: (() -> Unit)? = null
    /** Set by the signed-in user's own profile: a revenue update shows or hides its wallet badge. */
    var onRevenueForReceiverUpdated: ((Boolean) -> Unit)? = null

    /** The force-update settings per feature; none are set here, so no feature asks for an update. */
    var forceUpdate: ForceUpdateModel? = null

    /** type is "selrevelAudio", "directMessage" or, for the app as a whole, anything else. */
    fun isForceUpdateRequired(type: String): Boolean = when (type) {
        "selrevelAudio" -> forceUpdate?.shouldForceUpdateAudio()
        "directMessage" -> forceUpdate?.shouldForceUpdateDM()
        else -> forceUpdate?.shouldForceUpdate()
    } == true

    fun getForceUpdateMessage(type: String): ForceUpdateStyle = when (type) {
        "selrevelAudio" -> forceUpdate?.selrevelAudio?.style
        "directMessage" -> forceUpdate?.directMessage?.style
        else -> forceUpdate?.selrevel?.style
    } ?: ForceUpdateStyle()

    override fun onCreate() {
        instance = this
        super.onCreate()
        // The editor SDK and the bug-report SDK read their context holders; the bug-report SDK
        // follows the front activity and loads its feature states before first use.
        AppContext.init(this)
        ContextProvider2.init(this)
        ActivityTracker.register(this)
        ContextTask(this).run()
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }

    /** Back in the foreground: reconnects the Pusher client, if the landing screen built one. */
    fun connectPusher() {
        if (::pusher.isInitialized) {
            pusher.connect(PusherConnectionListener(this))
        }
    }

    /** The client is connected: listens on the user's channel again (the app left it when paused). */
    fun onPusherConnected() {
        pusherConnected = true
        pusher.subscribe(channelName)
    }

    companion object {
        /** Set first thing in onCreate, so injection and everything after it can use it. */
        @JvmStatic
        lateinit var instance: ApplicationState
            private set

        /** The media database shared by the video cache and the players' download managers. */
        @JvmStatic
        val databaseProvider: DatabaseProvider by lazy { StandaloneDatabaseProvider(instance) }

        /** One disk cache for every feed, story and flick video; a cache folder has one owner. */
        @JvmStatic
        val downloadCache: Cache by lazy {
            SimpleCache(
                File(instance.cacheDir, "media"),
                LeastRecentlyUsedCacheEvictor(MEDIA_CACHE_BYTES),
                databaseProvider
            )
        }

        private const val MEDIA_CACHE_BYTES = 200L * 1024 * 1024
    }
}
