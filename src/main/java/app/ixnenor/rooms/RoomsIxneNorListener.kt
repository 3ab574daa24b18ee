/*
 * Handles listener callbacks for the rooms fragment. Only action events do anything, and every
 * other callback is left empty. ENTER_NEW_ROOM hands a navigation runnable to the activity's UI
 * thread. CREATE_NEW_ROOM clears the search text and room state, then navigates to the
 * room-creation bottom sheet.
 */
package app.ixnenor.rooms

import app.ixnenor.IxneNorActionEvent
import app.ixnenor.IxneNorEvent
import app.ixnenor.IxneNorPingEvent
import app.ixnenor.IxneNorRtmEvent
import app.ixnenor.IxneNorServiceEvent
import app.ixnenor.IxneNorServicePingEvent
import app.ixnenor.IxneNorStateEvent
import app.ixnenor.IxneNorViewEvent
import app.ixnenor.listener.IxneNorListener
import app.ui.support.NotificationPayload
import androidx.navigation.fragment.findNavController
import com.selrevel.R
import com.selrevel.refactor.ixnenor.IxneNorActionMessages
import com.selrevel.refactor.ixnenor.IxneNorUiEvent
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.ixnenor.listroom.RoomsFragment

class RoomsIxneNorListener(private val roomsFragment: RoomsFragment) : IxneNorListener {
    override fun onDvViewEventReceived(event: IxneNorViewEvent) {

    }

    override fun onDvStateEventReceived(state: IxneNorStateEvent) {

    }

    override fun onDvUiEventReceived(event: IxneNorUiEvent) {

    }

    override fun onDvPingReceived(ping: IxneNorPingEvent) {

    }

    override fun onMessageEventReceived(messageEvent: NotificationPayload) {

    }

    override fun onRtmEventReceived(rtmEvent: RTMEvent) {

    }

    override fun onDvRtmReceived(message: IxneNorRtmEvent) {

    }

    override fun onDvServicePingReceived(pingMessage: IxneNorServicePingEvent) {

    }

    override fun onDvServiceEventReceived(message: IxneNorServiceEvent) {

    }

    override fun onDvEventReceived(event: IxneNorEvent) {

    }

    override fun onDvActionEventReceived(action: IxneNorActionEvent) {
        // Any other message matches no branch and has no effect.
        when(action.message)
        {
            IxneNorActionMessages.ENTER_NEW_ROOM->{


                // If the fragment has no activity, the safe call drops the event. runOnUiThread
                // runs the runnable at once when called on the UI thread and posts it otherwise.
                roomsFragment.activity?.runOnUiThread(NavigateToLantaRenRunnable(roomsFragment,action))

            }
            IxneNorActionMessages.CREATE_NEW_ROOM->{

                // This branch resets state and navigates directly on the calling thread, unlike
                // ENTER_NEW_ROOM, which goes through runOnUiThread.
                roomsFragment.viewModel.currentText=""
                roomsFragment.lantaRenViewModel.clearRoomState()

                val navController = roomsFragment.findNavController()


                navController?.navigate( R.id.action_roomsFragment_to_createRoomContainerBottomSheet, null, null, null)
            }
        }
    }
}
