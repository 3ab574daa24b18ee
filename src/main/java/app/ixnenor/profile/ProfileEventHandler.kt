/*
 * Routes events reaching the profile screen to the DvProfileFragment it was built with, acting
 * only on mute, user-information, avatar-change and avatar-request events and leaving every other
 * callback empty. Mute notifications are posted to the activity's UI thread as runnables. Avatar
 * updates reload the profile image only when the event's user id matches the fragment's
 * clickedUser. An avatar request clears the fragment's event-bus subscribers and then starts
 * AldaTroActivity through the fragment's result launcher.
 */
package app.ixnenor.profile

import app.ixnenor.IxneNorActionEvent
import app.ixnenor.IxneNorEvent
import app.ixnenor.IxneNorPingEvent
import app.ixnenor.IxneNorRtmEvent
import app.ixnenor.IxneNorServiceEvent
import app.ixnenor.IxneNorServicePingEvent
import app.ixnenor.IxneNorStateEvent
import app.ixnenor.IxneNorViewEvent
import app.ui.support.NotificationPayload
import app.ixnenor.listener.IxneNorListener
import com.selrevel.refactor.ixnenor.IxneNorMessages
import com.selrevel.refactor.ixnenor.IxneNorUiEvent
import com.selrevel.refactor.ixnenor.IxneNorUiEventMessage
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.ixnenor.profile.DvProfileFragment
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.ui.aldatro.AldaTroActivity

class ProfileEventHandler(private val fragment: DvProfileFragment) : IxneNorListener {
    override fun onDvEventReceived(event: IxneNorEvent) {
        when (event.message) {
            IxneNorMessages.MUTE -> {
                // The safe call drops the refresh when the fragment has no activity, for example
                // after it is detached.
                fragment.activity?.runOnUiThread(ProfileRefreshRunnable(fragment))
            }
            else -> {}
        }
    }

    override fun onDvActionEventReceived(action: IxneNorActionEvent) {

    }

    override fun onMessageEventReceived(messageEvent: NotificationPayload) {

    }

    override fun onRtmEventReceived(rtmEvent: RTMEvent) {
        when (rtmEvent.type){
            RTMEvent.EventTypes.GET_USER_INFORMATION_RESPONSE  -> {
                // The cast throws if the response data is null or is not an AgoraUser.
                val user = rtmEvent.data as AgoraUser
                fragment.serviceManager.user
                // Responses about any other user are ignored, so only the profile being shown is
                // updated.
                if (user.id == fragment.clickedUser.id) {
                    fragment.loadProfileImage(user.avatar)
                }
            }
            else -> {}
        }
    }

    override fun onDvStateEventReceived(state: IxneNorStateEvent) {

    }

    override fun onDvRtmReceived(message: IxneNorRtmEvent) {

    }

    override fun onDvServicePingReceived(pingMessage: IxneNorServicePingEvent) {

    }

    override fun onDvPingReceived(ping: IxneNorPingEvent) {

    }

    override fun onDvServiceEventReceived(message: IxneNorServiceEvent) {

    }

    override fun onDvViewEventReceived(event: IxneNorViewEvent) {

    }

    override fun onDvUiEventReceived(event: IxneNorUiEvent) {
        when (event.eventMessage) {
            IxneNorUiEventMessage.USER_MUTED -> {
                // The runnable receives the whole event; nothing is posted while the fragment has
                // no activity.
                fragment.activity?.runOnUiThread(UiEventRunnable(event, this@ProfileEventHandler.fragment))
            }
            IxneNorUiEventMessage.AVATAR_CHANGED -> {
                val user = event.user
                // A null user ends handling. A matching user both reloads the image and is passed
                // on through postUserEvent.
                if (user != null){
                    fragment.serviceManager.user
                    if (user.id == fragment.clickedUser.id){
                        fragment.loadProfileImage(user.avatar)
                        fragment.postUserEvent(user)
                    }
                }
            }
            IxneNorUiEventMessage.REQUEST_AVATAR_CHANGED -> {
                // Subscribers are cleared before the intent is built and launched. requireContext
                // throws IllegalStateException if the fragment is not attached.
                fragment.eventBusMediator.clearSubscribers()
                fragment.activityResultLauncher.launch(
                    AldaTroActivity.createIxneNorIntent(
                        requireContext = fragment.requireContext(),
                        type = "avatar",
                        roomName = fragment.roomName
                    )
                )
            }
            else -> {}
        }
    }
}
