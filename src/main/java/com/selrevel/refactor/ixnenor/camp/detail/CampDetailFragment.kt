/*
 * Shows one camp's details and reacts to the camp's state. onCreateView inflates the layout and
 * subscribes stateObserver to the activity-scoped CampDetailViewModel. onResume asks that view
 * model to load the camp for args.campId, and the results reach the screen through that observer.
 * setupButtons wires the buttons for a role. Each listener and dialog helper is handed this
 * fragment, which exposes its binding, view models, alertDialog and helper methods as public
 * members for them to use. alertDialog is reassigned by every confirm dialog, including those
 * built by the more-options action, so onDestroy dismisses only the most recent one.
 */
package com.selrevel.refactor.ixnenor.camp.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import app.databinding.MainBinding
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.anim.hide
import app.anim.makeInvisible
import app.anim.show
import app.camp.detail.listeners.AcceptInvitationDialogListener
import app.camp.detail.listeners.CampDetailFragmentArgs
import app.camp.detail.listeners.CampDetailNavigateBackListener
import app.camp.detail.listeners.CampDetailNeutralDialogListener
import app.camp.detail.listeners.CampDetailOnClickListener
import app.camp.detail.listeners.CampDetailStateObserver
import app.camp.detail.listeners.DismissCancelClickListener
import app.camp.detail.listeners.DismissDialogClickListener
import app.camp.detail.listeners.JoinCampClickListener
import app.camp.detail.listeners.LeaveCampClickListener
import app.camp.detail.listeners.LeaveRoomClickListener
import app.camp.detail.listeners.NavigateClickListener
import app.camp.detail.listeners.NavigateFallbackClickListener
import app.chat.listeners.JsonParser
import app.dialog.Dialogs
import com.selrevel.R
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampViewModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp

class CampDetailFragment : Fragment(),
    IxneNorEventBridge {


    /**
     * Assigned in onCreateView; as a lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainBinding

    val args: CampDetailFragmentArgs by navArgs()

    /**
     * activityViewModels scopes both view models to the host activity, so they outlive this
     * fragment and are the same instances other fragments of that activity get.
     */
    val campViewModel: CampDetailViewModel by activityViewModels()
    val usersCampViewModel: UsersCampViewModel by activityViewModels()

    lateinit var loadingDialog: AlertDialog
    lateinit var alertDialog: AlertDialog

    var roomUpdated = false

    /**
     * On each broadcast it sets roomUpdated and replaces roomFromService. A missing "ROOM" extra
     * is passed to the parser as an empty string, and a null parse result falls back to a default
     * Room(), so the field is always assigned after any broadcast.
     */
    var roomReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            roomUpdated = true
            val jsonRoom = intent?.getStringExtra("ROOM") ?: ""
            roomFromService = JsonParser.fromJson(jsonRoom, Room::class.java, "CampDetailFragment.Room.40") ?: Room()
        }
    }

    /**
     * Only roomReceiver assigns this. As a lateinit, it throws if read before any broadcast has
     * arrived, for example by CampDetailFragmentFactoryAction.
     */
    lateinit var roomFromService: Room

    /**
     * The IxneNorEventBridge overrides at the end of the class forward to this instance.
     */
    val eventBus = EventBusMediatorInterfaceImp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs again when the fragment is recreated, so the invitation dialog is shown
        // again each time while the nav argument stays true.
        if(args.isInviteToBeAdmin) {
            val title = getString(R.string.change_admin_role_title)
            val description = getString(R.string.change_admin_role_descrition)
            val acceptAction = getString(R.string.accept)
            val denyAction = getString(R.string.deny)

            alertDialog = Dialogs.createConfirmDialog(
                requireActivity(),
                title,
                description,
                acceptAction,
                denyAction,
                listener = AcceptInvitationDialogListener(this),
                listenerNegative = DismissDialogClickListener(this)
            )
            alertDialog.show()
        }
    }

    /**
     * Role 1 or 2 gives invite plus create room (LeaveRoomClickListener). Role 3 also shows
     * shareImage and uses the fallback invite listener and a leave button. Any other value, such
     * as 0 or 4, shows only the join button. Roles 1 and 2 leave shareImage as it was.
     */
    fun setupButtons(role: Int) {
        when (role) {
            1, 2 -> {
                binding.contentGroup.show()
                binding.firstText.makeInvisible()
                binding.secondText.setText(R.string.invite)
                binding.secondText.setOnClickListener(NavigateClickListener(this))
                binding.thirdText.setText(R.string.create_room)
                binding.thirdText.setOnClickListener (LeaveRoomClickListener(this))
            }
            3 -> {
                binding.shareImage.show()
                binding.contentGroup.show()
                binding.firstText.makeInvisible()
                binding.secondText.setText(R.string.invite)
                binding.secondText.setOnClickListener(NavigateFallbackClickListener(this))
                binding.thirdText.setText(R.string.leave)
                binding.thirdText.setOnClickListener(CampDetailOnClickListener(this))
            }
            else -> {
                binding.shareImage.hide()
                binding.contentGroup.makeInvisible()
                binding.firstText.show()
                binding.firstText.setText(R.string.join)
                binding.firstText.setOnClickListener(JoinCampClickListener(this))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_camp, container, false)
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so
        // each new view registers again here.
        campViewModel.state.observe(viewLifecycleOwner, stateObserver)

        dismissLoadingDialog()
        return binding.root
    }

    /**
     * The same instance goes to observe and to removeObserver, which is what lets onDestroy remove
     * it.
     */
    val stateObserver = CampDetailStateObserver(this)

    override fun onDestroy() {
        super.onDestroy()
        // The guard is needed because alertDialog is only assigned once some dialog has been
        // shown.
        if (::alertDialog.isInitialized) {
            alertDialog.dismiss()
        }
        campViewModel.state.removeObserver(stateObserver);
        // This removes only observers registered with the fragment itself as owner. Those
        // registered with viewLifecycleOwner are removed by that lifecycle.
        usersCampViewModel.events.removeObservers(this);
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun dismissLoadingDialog() {
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        dismissLoadingDialog()
        // The camp is reloaded on every resume, so returning from another screen refreshes it.
        campViewModel.getCampById(args.campId)
    }

    fun openIxneNor() {
        // Nothing happens until campViewModel.campDetail has been loaded.
        val campDetail = campViewModel.campDetail ?: return
        val intent = Intent(requireContext(), IxneNorActivity::class.java)
        val extras = Bundle()
        extras.putParcelable("camp", campDetail.camp)
        intent.putExtras(extras)
        startActivity(intent)
    }

    /**
     * Also reached from the more-options "view rules" entry.
     */
    fun loadRulesToDisplay() {
        val campViewModel = campViewModel
        val campId = args.campId
        campViewModel.getRulesToDisplayRules(campId)
    }

    fun showLeaveCampDialog() {
        val title = getString(R.string.leave_camp_general_title)
        val description = getString(R.string.leave_camp_general_description)
        val acceptAction = getString(R.string.leave_camp_general_action_accept)
        val denyAction = getString(R.string.leave_camp_general_action_cancel)

        alertDialog = Dialogs.createConfirmDialog(
            requireActivity(),
            title,
            description,
            acceptAction,
            denyAction,
            null,
            LeaveCampClickListener(this),
            DismissCancelClickListener(this)
        )
        alertDialog.show()
    }

    /**
     * textView.layout is null until the view has been laid out, so this must only be called
     * afterwards. Example: with 3 lines and the last one truncated, getEllipsisCount(2) is greater
     * than 0 and the method returns true.
     */
    fun isTextEllipsized(textView: TextView): Boolean {
        val lines = textView.layout.lineCount
        return lines > 0 && textView.layout.getEllipsisCount(lines - 1) > 0
    }

    fun showErrorDialog(description: String?, isFeedNavigationRequired: Boolean = false) {
        var description = description
        val title = getString(R.string.error_camps_common_title)
        // A null description falls back to the generic camp error message.
        description = description ?: getString(R.string.error_camps_common_message)

        // This dialog is kept in a local rather than in alertDialog, so onDestroy does not dismiss
        // it.
        val dialog = Dialogs.createConfirmDialog(
            requireActivity(),
            title,
            description,
            getString(R.string.alert_dialog_ok),
            "",
            listener = CampDetailNavigateBackListener(isFeedNavigationRequired, this),
            listenerNegative = CampDetailNeutralDialogListener.INSTANCE
        )
        dialog.show()
    }

    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener,
        isCamp: Boolean
    ): Unit = eventBus.registerLifecycleOwnerEventBus(owner, callbacksInterface, isCamp)

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean): Unit = eventBus.postDvServicePingReturnToRoom(isClearTop, isCamp)

    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean): Unit = eventBus.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)

}
