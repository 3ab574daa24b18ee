/*
 * Runs a voice room session as an Android service. onStartCommand reads the room, user and tokens
 * from the start intent, registers a local "check" receiver, joins the RTC channel through the
 * shared room component and logs into RTM on an IO coroutine. Engine callbacks arrive through
 * AgoraEventListener and are mostly forwarded to the event bus, which also tells screens whether
 * the service is running or stopped. The room and user are lateinit, so every caller of getRoom or
 * getAgoraUser needs onStartCommand's parsing or showProgressNotification to have run first.
 * Cleanup happens in tearDown, which runs at most once per start because it checks and clears
 * isServiceStarted.
 */
package com.selrevel.refactor.ixnenor

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.components.ServiceComponent
import app.ixnenor.LantaRenServiceBase
import app.core.utils.isGhost
import app.core.utils.updateUser
import app.chatroom.operations.ChatroomOperations
import app.core.voice.domain.usecase.JoinRoomUseCase
import app.core.voice.domain.usecase.LeaveRoomUseCase
import app.core.voice.domain.usecase.ModeratorUseCase
import app.core.voice.domain.usecase.PinLinkUseCase
import app.core.voice.domain.usecase.RaiseHandUseCase
import app.core.voice.domain.usecase.RoomUsersUseCase
import app.core.voice.domain.usecase.StageUseCase
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.lantaren.listeners.AgoraEventListener
import app.core.voice.service.agora.RoomComponent
import app.lantaren.rtm.CreateChannelCallback
import app.lantaren.rtm.LeaveChannelCallback
import app.lantaren.rtm.LogoutCallback
import app.lantaren.rtm.RtmManager
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AvatarViewData
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelPermissions
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import io.agora.rtc2.IRtcEngineEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives engine callbacks as an AgoraEventListener and serves as the IxneNorEventBridge that
 * screens use to register on this service's event bus.
 */
class LantaRenService : LantaRenServiceBase(), AgoraEventListener, IxneNorEventBridge {
    /**
     * Reading this before setRoom assigns it throws UninitializedPropertyAccessException; the same
     * holds for user and setUser.
     */
    private lateinit var room: Room
    private lateinit var user: AgoraUser
    private lateinit var chatroomUseCase: ChatroomOperations
    /**
     * Must be assigned before onStartCommand's coroutine runs, since that coroutine calls login on
     * its client; tearDown later logs out and releases it.
     */
    lateinit var agoraRTM: RtmManager

    lateinit var raiseHandUseCase: RaiseHandUseCase
    lateinit var leaveRoomUseCase: LeaveRoomUseCase
    lateinit var joinRoomUseCase: JoinRoomUseCase
    lateinit var stageUseCase: StageUseCase
    lateinit var moderatorUseCase: ModeratorUseCase
    lateinit var pinLinkUseCase: PinLinkUseCase
    lateinit var roomUsersUseCase: RoomUsersUseCase

    private var eventBus = EventBusMediatorInterfaceImp()
    /**
     * Set true in onStartCommand and cleared by tearDown, so a second tearDown call, for example
     * from onConnectionLost and then onDestroy, does nothing.
     */
    private var isServiceStarted = false
    private var roomName = ""
    private var roomToken = ""
    private var userId = 0
    private var topic: String? = null
    var pinLinkData: PinLinkData? = null
    /**
     * Replaced with a trimmed copy by appendLog rather than cleared.
     */
    private var logBuffer = StringBuffer()
    private var isLoggingEnabled = true
    private val raisedHands = mutableListOf<RaiseHandRequest>()
    private val serviceScope = CoroutineScope(Dispatchers.IO)
    /**
     * Used both as the notification id and as the PendingIntent request code, so a new
     * notification replaces the old one and onDestroy and tearDown can cancel it by this id.
     */
    private val notificationId = 1212121212
    private val notification by lazy {
        val activityIntent = createActivityIntent(false, false)
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            notificationId,
            activityIntent,
            flags
        )
        NotificationCompat.Builder(this, "progress_channel")
            .setSmallIcon(R.drawable.ic_selrevel_initial)
            .setContentTitle(getString(R.string.direct_voice_in_progress))
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
            .build()
    }
    private var currentRoleBroadcastReceiver: RoleChangedReceiver? = null
    private var notificationManager: NotificationManager? = null
    @Volatile
    private var pingState = -1
    /**
     * Becomes true once event code 13 arrives with 3 as its first argument.
     */
    private var hasJoinPosted = false
    /**
     * Kept so that tearDown can pass it to stopSelfResult.
     */
    private var serviceStartId: Int = 0
    lateinit var serviceComponent: ServiceComponent
    /**
     * Created on the first appendLog call and bound to the main looper.
     */
    private var logHandler: Handler? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Returning null means clients can only start this service, never bind to it.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    /**
     * Cancels the notification even when tearDown finds isServiceStarted already false and skips
     * the rest of its cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        //Finish the service
        eventBus.unregisterEventBus()
        if (currentRoleBroadcastReceiver != null) {
            eventBus.unregisterEventBus()
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(currentRoleBroadcastReceiver!!)
        }
        notificationManager?.cancel(notificationId)
        tearDown()
    }


    // connection state listener

    fun onConnectionStateChanged(state: Int, reason: Int) {
        appendLog("onConnectionStateChanged $state $reason")
    }

    override fun onUserOffline(uid: Int, reason: Int) {}

    override fun onUserJoined(uid: Int, elapsed: Int) {}

    override fun onUserCountChanged(userCount: Int) {}

    /**
     * A non-ghost user posts ghost-out with wasClosed set to true. For a ghost user, an analytics
     * event carrying the room name is logged only when the "audio_logs" remote config flag is
     * true, and ghost-out is then posted with its default arguments. tearDown follows in both
     * cases.
     */
    override fun onConnectionLost() {
        if (!isGhost(getAgoraUser())) {
            postDvEventGhostOut(true)
        } else {
            val logData = Bundle()
            logData.putString("room_id", getRoom().name)

            val ref = FirebaseRemoteConfig.getInstance()
            if (ref.getBoolean("audio_logs")) {
                Firebase.analytics.logEvent("audio_server_banned", logData)
            }
            postDvEventGhostOut()
        }
        tearDown()
    }

    /**
     * Arguments are read by position and cast for each event code, so a code sent with too few
     * arguments or with other types throws. Only codes 13 and 18 change this service's state, and
     * code 9 writes an int and a string to the log.
     */
    override fun notifyEvent(eventCode: Int, vararg args: Any?) {
        when (eventCode) {
            13 -> {
                if (args[0] as Int == 3) {
                    hasJoinPosted = true
                }
            }

            18 -> {
                pingState = args[0] as Int
            }

            7 -> {
                val uid = args[0] as Int
                val muted = args[1] as Boolean
            }

            8 -> {
                val speakers = args[0] as Array<IRtcEngineEventHandler.AudioVolumeInfo>
                if (speakers.isNotEmpty() && speakers.size != 1 && speakers[0].uid != 0) {
                    val soundLevelInfoString = StringBuilder()
                    for (ai in speakers) {
                        val uid = ai.uid
                    }
                    if (soundLevelInfoString.isNotEmpty()) {
                        val volumeMsg = soundLevelInfoString.substring(0, soundLevelInfoString.length - 1)
                        this.appendLog(volumeMsg)
                        val tick = System.currentTimeMillis() / 1000 % 10
                    }
                }
            }

            9 -> {
                appendLog("${args[0] as Int} ${args[1] as String}")
            }

            10 -> {
                val uid = args[0] as Int
                val quality = args[1] as Int
                val delay = args[2] as Short
                val lost = args[3] as Short
            }
        }

    }

    /**
     * Forwards the local uid to the event bus so screens learn that the join succeeded.
     */
    override fun onJoinChannelSuccess(channelName: String, uid: Int, elapsed: Int) {
        this.appendLog("onJoinChannelSuccess $channelName $uid $elapsed")
        eventBus.sendChannelUserJoined(uid)
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        eventBus.sendUserMuted(uid, muted)
    }

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {
        eventBus.sendChannelAudioVolumeIndication(speakers)
    }

    fun onLastmileQuality(quality: Int) {
    }

    /**
     * Requires a room component with a live rtcEngine, or the !! throws. The cached user's isMuted
     * flag is set first, so it changes even if the engine call then fails.
     */
    fun muteAudio(value: Boolean) {
        getAgoraUser().isMuted = value
        val room = ApplicationState.instance.getRoomComponent()
        room!!.rtcEngine!!.muteLocalAudioStream(value)
    }

    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) {
        eventBus.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
    }

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        eventBus.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener,
        fromService: Boolean
    ) {
        eventBus.registerLifecycleOwnerEventBus(owner, callbacksInterface, fromService)
    }

    fun updateChannelPermissions(channel: String, permissions: ChannelPermissions, user: AgoraUser) {
        eventBus.sendUserPermissions(channel, permissions, user)
    }

    /**
     * Debounced: every call removes the pending message 4132 and posts a fresh snapshot one second
     * later, so a burst of logs delivers only its last snapshot, one second after the final call.
     * Trim example: a 10050-char buffer keeps chars 90 through 10049.
     */
    fun appendLog(msg: String) {
        // The check runs before appending, so the buffer can pass 10000 chars by one message.
        // Trimming keeps the most recent 9960 chars.
        if (logBuffer.length > 10000) {
            logBuffer = StringBuffer(logBuffer.substring(logBuffer.length - 9960))
        }
        logBuffer.append(System.currentTimeMillis()).append(": ").append(msg).append("\n")

        if (logHandler == null) {
            logHandler = LogHandler(mainLooper)
        }
        logHandler!!.removeMessages(4132)
        val message = Message()
        message.what = 4132
        message.obj = logBuffer.toString()
        logHandler!!.sendMessageDelayed(message, 1000)
    }

    /**
     * START_REDELIVER_INTENT makes the system restart the service with the last intent if it is
     * killed, which repeats the parsing and the join below.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        isServiceStarted = true

        serviceComponent = generatedComponent() as ServiceComponent

        serviceStartId = startId

        // Reads the room extras and joins the channel
        CoroutineScope(Dispatchers.IO).launch {
            if (intent != null) {
                roomName = intent.getStringExtra("ROOM_NAME") ?: ""
                userId = intent.getIntExtra("USER_ID", 0)
                roomToken = intent.getStringExtra("ROOM_TOKEN") ?: ""
                // The ROOM and USER extras must hold valid JSON. Gson returns null for a missing
                // string, and passing that null to the non-null setRoom or setUser throws.
                setRoom(Gson().fromJson(intent.getStringExtra("ROOM"), Room::class.java))
                setUser(Gson().fromJson(intent.getStringExtra("USER"), AgoraUser::class.java))
                // answers a "check" broadcast (another screen asking which room is live) with this room and user
                currentRoleBroadcastReceiver?.let {
                    LocalBroadcastManager.getInstance(this@LantaRenService).unregisterReceiver(it)
                }
                currentRoleBroadcastReceiver = RoleChangedReceiver(room, user)
                LocalBroadcastManager.getInstance(this@LantaRenService).registerReceiver(currentRoleBroadcastReceiver!!, IntentFilter("check"))
                if (!isServiceStarted) {
                    LocalBroadcastManager.getInstance(this@LantaRenService).unregisterReceiver(currentRoleBroadcastReceiver!!)
                }
            }
            // Runs even when the intent is null, reusing whatever roomName, roomToken and userId
            // are already set.
            joinChannel()
            // the room's signalling: log in under this user, then join the room's channel
            agoraRTM.mRtmClient.login(intent?.getStringExtra("ROOM_RTM_TOKEN"), agoraRTM.userId, CreateChannelCallback(roomName, agoraRTM) {})
        }

        // These lines run right away on the calling thread, before the coroutine has set the room,
        // so "running" can reach listeners before getRoom is usable.
        val dvListener = LantaRenServiceListener(this)
        eventBus.registerLifecycleOwnerEventBus(this, dvListener, true)
        eventBus.sendServiceStatusRunning()

        return START_REDELIVER_INTENT
    }

    /**
     * Putting this service into the room component's listener map sends engine callbacks here, and
     * tearDown removes the same key. If no room component exists, nothing is registered or joined.
     */
    private fun joinChannel() {
        ApplicationState.instance.getRoomComponent()?.eventHandler?.listeners?.put(this, 0)
        getRoomSession()?.joinChannel(roomToken, roomName, userId)
    }

    /**
     * lady is the first stage user with role 1. gent is the first stage user with role 2, or
     * failing that, the first with role 3 and agoraRole 1. Either can be null. Example: stage
     * users [role 3 with agoraRole 1, role 1] give lady as the role-1 user and gent as the role-3
     * user.
     */
    fun postStageAvatars() {
        val room = getRoom()
        var lady = room.stage_users.firstOrNull { it.role == 1 }
        val gent = room.stage_users.firstOrNull { it.role == 2 } ?: room.stage_users.firstOrNull {
            it.role == 3 && it.agoraRole == 1
        }
        val modelStage = AvatarViewData(lady, gent)

        eventBus.sendFloatingBarAvatarsChanged(modelStage)
    }

    /**
     * Leaves the channel under the name the room component currently holds and unregisters the
     * listener before stopping the service, so no engine callbacks land in a stopping service.
     */
    fun tearDown() {
        if (isServiceStarted) {
            isServiceStarted = false
            //remove event listeners
            ApplicationState.instance.getRoomComponent()?.channelInfo?.channelName?.let {
                getRoomSession()?.leaveChannel(it)
            }
            ApplicationState.instance.getRoomComponent()?.eventHandler?.listeners?.remove(this)

            stopForeground(true)
            stopSelf()


            stopSelfResult(serviceStartId)

            //LeaveChatroom endpoint API
            serviceScope.launch {
                // Ghost users skip the leave-room endpoint; the call runs on serviceScope, so
                // tearDown returns without waiting for it.
                if (!isGhost(getAgoraUser())) leaveRoomUseCase.repository.leaveRoom(
                    roomName
                )

            }

            //release RTM
            val rtm = getAgoraRtm()
            // The channel may be null if the channel join never completed, so it is accessed with
            // ?.; the client itself is always logged out and released.
            rtm.channel?.leave(LeaveChannelCallback())
            rtm.channel?.release()
            rtm.mRtmClient.logout(LogoutCallback())
            rtm.mRtmClient.release()
            applicationContext.stopService(Intent(this, LantaRenService::class.java))


            notificationManager?.cancel(notificationId)
            eventBus.sendServiceStatusStopped()
        }
    }


    /**
     * The room is set first because createActivityIntent serializes getRoom(). Keeping
     * notificationManager lets onDestroy and tearDown cancel this notification, and reusing
     * notificationId makes repeated calls update a single notification.
     */
    fun showProgressNotification(room: Room) {
        this.setRoom(room)
        val activityIntent = this.createActivityIntent(false, false)
        // On Android S and later a PendingIntent must state whether it is mutable, so FLAG_MUTABLE
        // is added only there.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                notificationId,
                activityIntent,
                flags
            )
        notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification: Notification =
            NotificationCompat.Builder(this, "progress_channel")
                .setSmallIcon(R.drawable.ic_selrevel_initial).setContentTitle(getString(R.string.direct_voice_in_progress))
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true).build()

        notificationManager?.notify(notificationId, notification)
    }

    /**
     * The room's copy is always updated, while the cached self user is replaced only when the ids
     * match. The master moderator is sent over RTM unless its first value is -1.
     */
    fun handleUserUpdate(user: AgoraUser) {
        getRoom().updateUser(user)
        if (getAgoraUser().id == user.id) {
            setUser(user)
        }

        val masterModerator = getRoom().getMasterModerator()
        if (masterModerator.first != -1) {
            CoroutineScope(Dispatchers.IO).launch {
                getAgoraRtm().notifyMasterModerator(masterModerator)
            }
        }
    }

    /**
     * The extras use the keys that onStartCommand reads, so the activity gets the same room, user
     * and tokens. isEnded chooses the flags: false gives NEW_TASK plus CLEAR_TOP, true gives
     * NEW_TASK alone, and it is also sent as IS_CAMP.
     */
    fun createActivityIntent(isClearTop: Boolean, isEnded: Boolean): Intent {

        val activityIntent = Intent(applicationContext, IxneNorActivity::class.java)

        activityIntent.flags =
            if (!isEnded) (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) else Intent.FLAG_ACTIVITY_NEW_TASK

        val json = Gson().toJson(getRoom())

        activityIntent.putExtra("ROOM_NAME", roomName)
        activityIntent.putExtra("USER_ID", userId)
        activityIntent.putExtra("ROOM_TOKEN", roomToken)
        activityIntent.putExtra("ROOM", json)
        activityIntent.putExtra("USER", Gson().toJson(getAgoraUser()))
        activityIntent.putExtra("PENDING_NOTIFICATION", Gson().toJson(null as Any?))
        activityIntent.putExtra("IS_CLEAR_TOP", isClearTop)
        activityIntent.putExtra("IS_CAMP", isEnded)

        return activityIntent
    }


    fun getRoom(): Room = room

    fun getAgoraUser(): AgoraUser = user
    fun setRoom(room: Room) {
        this.room = room

    }

    fun getRoomSession(): RoomComponent? = ApplicationState.instance.getRoomComponent()


    fun setUser(user: AgoraUser) {
        this.user = user
    }

    fun getAgoraRtm() = agoraRTM
    fun getChatroomUseCase() = chatroomUseCase

    /**
     * Keeps the room and user references passed at registration, so later setRoom or setUser calls
     * on the service don't change its reply; only in-place changes to those same objects do. It
     * replies synchronously with a "checked" broadcast carrying both as JSON.
     */
    class RoleChangedReceiver(var room: Room, var user: AgoraUser) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val checkedIntent = Intent("checked")
            checkedIntent.putExtra("ROOM", Gson().toJson(room))
            checkedIntent.putExtra("USER", Gson().toJson(user))
            LocalBroadcastManager.getInstance(context!!).sendBroadcastSync(checkedIntent)
        }
    }

}
