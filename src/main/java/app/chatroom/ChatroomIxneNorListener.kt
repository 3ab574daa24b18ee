/*
 * Handles IxneNor callbacks for a ChatroomFragment, and only the view event and RTM event
 * callbacks do anything. A speakers view event takes the first volume report at or above 20, looks
 * for its uid among the room's stage users and then its audience users, and updates the chatroom
 * mute state. RTM events are handled by the ordinal of their type. Ordinal 0 checks stage invites,
 * ordinals 25 to 28 show a notification and update the user, and ordinal 36 updates a user's
 * avatar.
 */
package app.chatroom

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
import com.selrevel.R
import com.selrevel.refactor.ixnenor.IxneNorUiEvent
import com.selrevel.refactor.ixnenor.IxneNorViewMessages
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.refactor.post.ChatroomFragment

class ChatroomIxneNorListener(private val fragment: ChatroomFragment) :
    IxneNorListener {
    override fun onDvStateEventReceived(state: IxneNorStateEvent) {
    }

    override fun onDvViewEventReceived(event: IxneNorViewEvent) {
        when (event.message) {
            IxneNorViewMessages.SPEAKERS -> {
                // Reports with a volume below 20 are ignored, and if no report reaches 20 the
                // event is dropped.
                val volumeInfo = event.volumeInfos?.firstOrNull { it.volume >= 20 } ?: return
                // Stage users are searched first, so a uid found in both lists resolves to the
                // stage entry.
                val volumeUser =
                    fragment.lantaRenViewModel.room?.stage_users?.firstOrNull {
                        it.id == volumeInfo.uid
                    }
                        ?: fragment.lantaRenViewModel.room?.audience_users?.firstOrNull {
                            it.id == volumeInfo.uid
                        }
                if (volumeUser != null) {
                    // Passes the negation of (current muted value or the user's own isMuted), with
                    // a null live data value counting as false. For example, false and false gives
                    // setMuted(true), and if either is true it gives setMuted(false).
                    fragment.chatroomViewModel.setMuted(
                        !((fragment.chatroomViewModel.mutedLiveData.value
                            ?: false) || volumeUser.isMuted)
                    )
                } else {
                    // When no room user matches, the value is true only if a local user exists and
                    // its isMuted is false.
                    fragment.chatroomViewModel.setMuted(
                        fragment.lantaRenViewModel.localUser?.isMuted == false
                    )
                }
            }
            else -> {}
        }
    }

    override fun onDvPingReceived(ping: IxneNorPingEvent) {
    }

    override fun onDvServicePingReceived(pingMessage: IxneNorServicePingEvent) {
    }

    override fun onDvServiceEventReceived(message: IxneNorServiceEvent) {
    }

    override fun onMessageEventReceived(messageEvent: NotificationPayload) {
    }

    override fun onDvActionEventReceived(action: IxneNorActionEvent) {
    }

    override fun onDvUiEventReceived(event: IxneNorUiEvent) {
    }

    override fun onDvRtmReceived(message: IxneNorRtmEvent) {
    }

    override fun onDvEventReceived(event: IxneNorEvent) {
    }

    override fun onRtmEventReceived(rtmEvent: RTMEvent) {
        // event types are matched by their ordinal
        val messageText: Int = when (rtmEvent.type.ordinal) {
            0 -> {
                // The invite check action runs only while the fragment is both visible and
                // resumed, and only for a current user whose agoraRole is 2.
                if (fragment.isVisible && fragment.isResumed) {
                    val username = fragment.getUserNameById(rtmEvent.senderId)
                    if (fragment.currentUser.agoraRole == 2) {

                        ChatroomFragment.VerifyPendingInvitesForStageAction(fragment, username).invoke()
                    }
                } else {
                    fragment.lantaRenViewModel.localUser?.isPendingInviteToStage(
                        fragment.getUserNameById(
                            rtmEvent.senderId
                        )
                    )

                }
                // Returns early so that the ordinal 0 case never reaches the notification code
                // after the when.
                return
            }

            // Ordinals 25 to 28 each pick a string resource and go on to the shared notification
            // and user update after the when.
            25 -> R.string.removed_moderator
            26 -> R.string.demoted_moderator
            27 -> R.string.promoted_moderator
            28 -> R.string.promoted_master_moderator
            36 -> {
                // The cast throws ClassCastException if data is not an AgoraUser.
                val currentUser = rtmEvent.data as AgoraUser
                fragment.chatroomViewModel.changeUserAvatar(
                    currentUser.userId,
                    currentUser.avatar
                )
                return
            }

            else -> return
        }
        val user = rtmEvent.data as AgoraUser
        // The notification is shown before updateUser runs, using the resource picked above, and
        // the cast above it throws if data is not an AgoraUser.
        fragment.showTopNotification(
            fragment.getString(messageText)
        )

        fragment.updateUser(user)
    }
}
