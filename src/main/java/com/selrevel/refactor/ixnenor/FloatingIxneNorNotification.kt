/*
 * Shows a floating bar for an ongoing voice room and keeps it in step with events from an event
 * bus. The constructor inflates the layout, binds the views, asks the room service whether it is
 * still alive, registers the bus and installs one listener object whose handlers do the work. A
 * STILL_ALIVE ping with a room fills in the room name, speaker, stage users, room type and
 * microphone state, and makes the bar visible. Later mute, topic, stage, avatar and room-type
 * events update it in place. View changes go through runOnUi onto the activity's UI thread, and
 * bus registration follows window attach and detach.
 */
package com.selrevel.refactor.ixnenor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.ui.support.NotificationPayload
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.ixnenor.CallRunnable
import app.ixnenor.IxneNorActionEvent
import app.ixnenor.IxneNorEvent
import app.ixnenor.IxneNorPingEvent
import app.ixnenor.IxneNorRtmEvent
import app.ixnenor.IxneNorServiceEvent
import app.ixnenor.IxneNorServicePingEvent
import app.ixnenor.IxneNorStateEvent
import app.ixnenor.IxneNorViewEvent
import app.ixnenor.FloatingNotificationClickListener
import app.ixnenor.MuteHideRunnable
import app.ixnenor.MuteToggleClickListener
import app.ixnenor.TopicUpdateRunnable
import app.anim.hide
import app.anim.makeInvisible
import app.anim.show
import app.common.extensions.isMicrophoneVisible
import app.tracking.steps.activity.ActivityTracker
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.IxneNorUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RtmChannelUpdates
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AvatarViewData
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp

/**
 * Floating bar for an ongoing direct voice room. It stays GONE until a STILL_ALIVE ping carrying a
 * room arrives. The IxneNorEventBridge calls are passed straight to eventBusMediator.
 */
class FloatingIxneNorNotification : ConstraintLayout, IxneNorEventBridge {

    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) {
        eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
    }

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    override fun registerLifecycleOwnerEventBus(owner: LifecycleOwner, callbacksInterface: IxneNorListener, stickyBroadcast: Boolean) {
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, stickyBroadcast)
    }

    /**
     * Passes a listener to the mediator the same way the constructor passes its own.
     */
    fun setCallbacks(eventBusCallbacks: IxneNorListener) {
        eventBusMediator.setEventBusCallbacks(eventBusCallbacks)
    }

    /**
     * Created with the view and shared by every handler and forwarding method, so all sends and
     * registrations go through this one instance.
     */
    val eventBusMediator = EventBusMediatorInterfaceImp()

    /**
     * Bound once in setUpView from the inflated layout; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userName: TextView
    lateinit var roomName: TextView
    lateinit var avatar: ImageView
    lateinit var avatar2: ImageView
    lateinit var floatingContainer: ConstraintLayout
    lateinit var microphoneBtn: ImageView
    lateinit var microphoneContainer: RelativeLayout
    lateinit var roomIconType: ImageView

    /**
     * Local user taken from the last STILL_ALIVE ping with a room; its isMuted flag picks the
     * microphone icon and its id is matched against USER_MUTE view events.
     */
    var user: AgoraUser? = null
    /**
     * The two stage slots, filled from the first two entries of the room's stage list and replaced
     * when a MOVED_TO_STAGE event names a user with a matching id.
     */
    var firstStageUser: AgoraUser? = null
    var secondStageUser: AgoraUser? = null

    /**
     * Set true by any STILL_ALIVE ping, even one with no room, and nothing in this class clears
     * it. Mute, topic and avatar events are dropped while it is false.
     */
    var isRunning: Boolean = false

    /**
     * True only between onDetachedFromWindow and the next onAttachedToWindow, so the first attach
     * does not register the bus again after the constructor already did.
     */
    private var busDetached = false

    /**
     * The bar starts GONE so nothing shows until a ping carrying a room arrives, and setUpView
     * binds the lateinit views before any callback can touch them. The layout is inflated with the
     * application base context rather than the view's own context.
     */
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes, 0) {
        val appContext = ApplicationState.instance.baseContext
        val view = LayoutInflater.from(appContext).inflate(R.layout.floating_direct_voide, this, true)
        visibility = View.GONE
        eventBusMediator.sendServiceStillAlive()
        setUpView(view)
        // The listener object is built here and handed to the mediator only after the bus is
        // registered.
        val callbacks: IxneNorListener = getEventBusCallbacks()
        eventBusMediator.registerEventBus()
        eventBusMediator.setEventBusCallbacks(callbacks)
    }

    /**
     * Builds the single listener whose handlers react to bus events; handlers with empty bodies
     * ignore their event type.
     */
    private fun getEventBusCallbacks(): IxneNorListener {
        return object : IxneNorListener {
            override fun onDvEventReceived(event: IxneNorEvent) {
                when (event.message) {
                    // MUTE and UNMUTE act only after a STILL_ALIVE ping has set isRunning; each
                    // sets the local user's flag and swaps the microphone icon to match, so the
                    // two stay in step.
                    IxneNorMessages.UNMUTE -> {
                        if (isRunning) {
                            runOnUi {
                                user?.isMuted = false
                                microphoneBtn.setImageDrawable(ContextCompat.getDrawable(ApplicationState.instance.baseContext, R.drawable.ic_microphone_black_shape))
                            }
                        }
                    }
                    IxneNorMessages.MUTE -> {
                        if (isRunning) {
                            runOnUi {
                                user?.isMuted = true
                                microphoneBtn.setImageDrawable(ContextCompat.getDrawable(ApplicationState.instance.baseContext, R.drawable.ic_mute_mic_large))
                            }
                        }
                    }
                    else -> Unit
                }
            }

            override fun onDvServicePingReceived(pingMessage: IxneNorServicePingEvent) {

            }

            override fun onDvPingReceived(ping: IxneNorPingEvent) {
                // Pings are handled on the UI thread because handlePing writes to views.
                runOnUi { handlePing(ping) }
            }

            override fun onDvUiEventReceived(event: IxneNorUiEvent) {
                when (event.eventMessage) {
                    // Both closing cases end the same way: the bar is hidden and the service is
                    // told it has finished.
                    IxneNorUiEventMessage.CHANNEL_CLOSED -> {
                        runOnUi {
                            hide()
                            eventBusMediator.sendServiceFinished()
                        }
                    }
                    IxneNorUiEventMessage.REMOVED_FROM_ROOM -> {
                        runOnUi {
                            hide()
                            eventBusMediator.sendServiceFinished()
                        }
                    }
                    else -> Unit
                }
            }

            override fun onDvViewEventReceived(event: IxneNorViewEvent) {
                // View events are ignored while the bar is not VISIBLE, which includes the GONE
                // state before the first ping with a room.
                if (this@FloatingIxneNorNotification.visibility == View.VISIBLE) {
                    when (event.message) {
                        IxneNorViewMessages.SERVICE_FINISHED -> {
                            runOnUi { setVisibility(View.GONE) }
                        }
                        IxneNorViewMessages.USER_MUTE -> {
                            runOnUi {
                                // event.position is compared with the local user's id; on a match,
                                // isHighlighted true gives the muted icon and false the normal
                                // microphone icon.
                                if (event.position == user!!.id) {
                                    val drawableId = if (event.isHighlighted) R.drawable.ic_mute_mic_large else R.drawable.ic_microphone_black_shape
                                    microphoneBtn.setImageDrawable(ContextCompat.getDrawable(ApplicationState.instance.baseContext, drawableId))
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }

            override fun onDvActionEventReceived(action: IxneNorActionEvent) {

            }

            override fun onMessageEventReceived(messageEvent: NotificationPayload) {

            }

            override fun onDvStateEventReceived(state: IxneNorStateEvent) {

            }

            override fun onDvRtmReceived(message: IxneNorRtmEvent) {

            }

            override fun onDvServiceEventReceived(message: IxneNorServiceEvent) {

            }

            override fun onRtmEventReceived(rtmEvent: RTMEvent) {
                when (rtmEvent.type) {
                    RTMEvent.EventTypes.MUTE_USER -> {
                        // The MuteHideRunnable is given this view and posted to the activity's UI
                        // thread only while isRunning is set.
                        if (isRunning) {
                            (context as AppCompatActivity).runOnUiThread(MuteHideRunnable(this@FloatingIxneNorNotification))
                        }
                    }
                    RTMEvent.EventTypes.MOVED_TO_STAGE -> {
                        runOnUi {
                            // The moved user replaces the stored slot with the same id. For
                            // example, with slots A and B and a new copy of B arriving, B is
                            // replaced; with only slot A held, any moved user fills the empty
                            // second slot, even one matching A. Avatars are then requested again.
                            val stageUser: AgoraUser = (rtmEvent.data as IxneNorUser).user as AgoraUser
                            if (firstStageUser != null) {
                                if (firstStageUser!!.id == stageUser.id) {
                                    firstStageUser = stageUser
                                }
                            }

                            if (secondStageUser != null) {
                                if (secondStageUser!!.id == stageUser.id) {
                                    secondStageUser = stageUser
                                }
                            } else {
                                secondStageUser = stageUser
                            }

                            eventBusMediator.sendRequestUserAvatars()
                        }
                    }
                    RTMEvent.EventTypes.CHANGE_TOPIC -> {
                        if (isRunning) { // handle update
                            // The event data is cast to RtmChannelUpdates; data of another type
                            // throws ClassCastException.
                            val attributes = rtmEvent.data as RtmChannelUpdates
                            (context as AppCompatActivity).runOnUiThread(TopicUpdateRunnable(
                                    this@FloatingIxneNorNotification, attributes))
                        }
                    }
                    RTMEvent.EventTypes.NOTIFY_DV_FLOATING_BAR_AVATARS_CHANGED -> {
                        // The cast runs before the isRunning check, so it happens even when the
                        // bar is not running.
                        val avatarData = rtmEvent.data as AvatarViewData

                        if (isRunning) {
                            // A null first user leaves the first avatar and name as they were; the
                            // name is set only when a first user is present.
                            if (avatarData.firstUser != null) {
                                runOnUi {
                                    avatar.show()
                                    if (avatarData.firstUser != null) {
                                        userName.text = avatarData.firstUser!!.name
                                    }
                                    // Glide loads are bound to the current activity and skipped
                                    // when none is tracked; the placeholder shows until the image
                                    // loads.
                                    val currentFragment = ActivityTracker.getCurrentActivity()
                                    if (currentFragment != null) {
                                        Glide.with(currentFragment)
                                                .load(avatarData.firstUser?.avatar)
                                                .placeholder(R.drawable.ic_placeholder_profile)
                                                .circleCrop()
                                                .into(avatar)
                                    }
                                }
                            }

                            if (avatarData.secondUser != null) {
                                runOnUi {
                                    avatar2.show()
                                    val currentFragment = ActivityTracker.getCurrentActivity()
                                    if (currentFragment != null) {
                                        Glide.with(currentFragment)
                                                .load(avatarData.secondUser?.avatar)
                                                .placeholder(R.drawable.ic_placeholder_profile)
                                                .circleCrop()
                                                .into(avatar2)
                                    }
                                }
                            } else {
                                // With no second user, the second avatar is made invisible instead
                                // of loaded.
                                runOnUi { avatar2.makeInvisible() }
                            }
                        }
                    }
                    RTMEvent.EventTypes.MAKE_ROOM_PUBLIC -> {
                        runOnUi {
                            // Room type 1 selects the public background and icon; this runs
                            // whether or not isRunning is set.
                            setTypeRoom(1)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Removing any child view from this layout also unregisters the bus; busDetached is left
     * unchanged here.
     */
    override fun onViewRemoved(view: View?) {
        super.onViewRemoved(view)
        eventBusMediator.unregisterEventBus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (busDetached) {
            busDetached = false
            eventBusMediator.registerEventBus()
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering and marking busDetached lets the next attach register the bus again.
        eventBusMediator.unregisterEventBus()
        busDetached = true
        super.onDetachedFromWindow()
    }

    /**
     * Only STILL_ALIVE is acted on. isRunning becomes true at once, but views change only when the
     * ping carries a room.
     */
    fun handlePing(ping: IxneNorPingEvent) {
        when (ping.message) {
            IxneNorPingMessages.STILL_ALIVE -> {
                isRunning = true
                val room: Room? = ping.room
                if (room != null) {
                    setVisibility(View.VISIBLE)
                    // This name is overwritten further down by the first stage user with role 1.
                    userName.text = room.user.attributes.userName
                    roomName.text = room.topic

                    eventBusMediator.sendRequestUserAvatars()

                    // Only the first two stage users are kept. For example, stage list [A, B, C]
                    // gives slots A and B; a one-entry list sets the first slot and leaves
                    // secondStageUser as it was.
                    if (room.stage_users.size > 0) {
                        firstStageUser = room.stage_users[0]
                        if (room.stage_users.size > 1) {
                            secondStageUser = room.stage_users[1]
                        }
                    }

                    setTypeRoom(room.room_type.id)

                    // ping.user must be non-null here, since the microphone checks below
                    // dereference it with !!.
                    user = ping.user
                    var possibleUser: AgoraUser? = null

                    // Picks the first stage user with role 1. For example, [A role 2, B role 1, C
                    // role 1] gives B; with no role-1 user the name text is set to null, so the
                    // label shows empty.
                    for (stageUser in room.stage_users) {
                        if (stageUser.role == 1) {
                            possibleUser = stageUser
                            break
                        }
                    }

                    userName.text = possibleUser?.name

                    // The microphone container is shown or taken out of layout depending on
                    // isMicrophoneVisible for the local user.
                    if (user!!.isMicrophoneVisible()) {
                        microphoneContainer.visibility = View.VISIBLE
                    } else {
                        microphoneContainer.visibility = View.GONE
                    }

                    microphoneBtn.setImageDrawable(ContextCompat
                            .getDrawable(ApplicationState.instance.baseContext, if (user!!.isMuted) R.drawable.ic_mute_mic_large else R.drawable.ic_microphone_black_shape))
                    // The click listener is set again on each ping with a room, replacing the
                    // previous one.
                    microphoneBtn.setOnClickListener(MuteToggleClickListener(this@FloatingIxneNorNotification))
                }
            }
            else -> Unit
        }
    }

    private fun setUpView(view: View) {
        floatingContainer = view.findViewById(R.id.floating_container)
        userName = view.findViewById(R.id.user_name)
        roomName = view.findViewById(R.id.room_name)
        avatar = view.findViewById(R.id.avatar)
        avatar2 = view.findViewById(R.id.avatar2)
        roomIconType = view.findViewById(R.id.room_icon_type)
        microphoneBtn = view.findViewById(R.id.microphoneBtn)
        microphoneContainer = view.findViewById(R.id.microphoneContainer)
        // The container click and its starting public background are set once here; setTypeRoom
        // later replaces the background.
        floatingContainer.setOnClickListener(FloatingNotificationClickListener(this@FloatingIxneNorNotification))
        floatingContainer.setBackgroundResource(R.drawable.background_public_room)
    }

    /**
     * Background and icon use separate mappings. Background: 2 social, 3 exclusive, 4 private,
     * anything else public. Icon: 1 public, 2 social, 4 lock, anything else the exclusive star.
     * For example, id 5 gives the public background with the star icon, and id 3 gives exclusive
     * for both.
     */
    private fun setTypeRoom(idTypeRoom: Int) {
        var background = R.drawable.background_public_room
        when (idTypeRoom) {
            2 -> {
                background = R.drawable.background_social_room
            }
            3 -> {
                background = R.drawable.background_exclusive_room
            }
            4 -> {
                background = R.drawable.background_private_room
            }
        }

        floatingContainer.setBackgroundResource(background)

        // The icon is updated only while a current activity is tracked; otherwise the previous
        // icon stays.
        val fragment = ActivityTracker.getCurrentActivity()
        if (fragment != null) {
            val roomTypeImg = when (idTypeRoom) {
                1 -> {
                    R.drawable.ic_public_room
                }
                4 -> {
                    R.drawable.ic_lock
                }
                2 -> {
                    R.drawable.ic_social_room
                }
                else -> {
                    R.drawable.ic_star_gray_exclusive
                }
            }
            roomIconType.setImageDrawable(ContextCompat.getDrawable(fragment, roomTypeImg))
        }
    }

    /** Asks the room service again whether a room is running; its ping shows or keeps the bar. */
    fun refresh() {
        eventBusMediator.sendServiceStillAlive()
    }

    /**
     * Wraps the lambda in CallRunnable and runs it on the activity's UI thread; the view's context
     * must be an AppCompatActivity or the cast throws ClassCastException.
     */
    fun runOnUi(callback: () -> Unit) {
        (context as AppCompatActivity).runOnUiThread(CallRunnable(callback))
    }
}
