package app.lantaren.options.moderation

import app.anim.hide
import app.anim.show
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.InfoPanelBinding
import app.ixnenor.listener.IxneNorEventBridge
import app.lantaren.options.FragmentViewFactory
import app.lantaren.options.UserProfileRoomOptionsBottomSheetArgs
import com.selrevel.R
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp

/**
 * Builds the options panel for another user's or one's own profile. Action buttons start with the
 * visibility the layout gives them and are then hidden or shown from the clicked user's role and
 * the room permissions.
 */
class MyProfileRoomOptions(
    val goToProfile: () -> Unit,
    val args: UserProfileRoomOptionsBottomSheetArgs,
    val viewModel: LantaRenViewModel
) : FragmentViewFactory, IxneNorEventBridge by EventBusMediatorInterfaceImp() {
    lateinit var binding: InfoPanelBinding
    lateinit var fragment: Fragment

    override fun createView(
        fragment: Fragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // Kept for canNavigateBack, which throws UninitializedPropertyAccessException if it is
        // called before createView.
        this.fragment = fragment
        // With attachToParent true, the inflated view is added to container here. The caller must
        // not add binding.root a second time.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mm_profile_room_options, container, true)

        // changeMyAvatar is set both ways here, so it never keeps its layout visibility.
        if (args.sessionUser.id != args.clickedUser.id) {
            binding.changeMyAvatar.hide() //Don't let the sessionUser change the clickedUser avatar

        } else {
            binding.changeMyAvatar.show() //Unless clickedUser == sessionUser
        }

        // A role other than 1, 2 or 3 hides nothing, so every button keeps its layout visibility.
        when (args.clickedUser.role) {
            // Role 1 loses all five moderation buttons. Only the action button and, for a self
            // click, changeMyAvatar remain.
            1 -> {
                binding.removeModerator.hide()
                binding.makeAModerator.hide()
                binding.makeAMasterModerator.hide()
                binding.inviteToStage.hide()
                binding.moveToAudience.hide()
            }

            // Under role 2, makeAModerator and inviteToStage are always hidden. The other three
            // buttons depend on permissions.
            2 -> {
                if (!args.room.permissions.manageMasterMods) { //Show make master mod to those with these permissions
                    binding.makeAMasterModerator.hide()
                }

                if (!args.room.permissions.manageModerators) { //Show remove mod to those with these permissions
                    binding.removeModerator.hide()
                }

                if (!args.room.permissions.moveAnyoneToAudience) { //Show move to audience to those with these permissions
                    binding.moveToAudience.hide()
                }

                binding.makeAModerator.hide()
                binding.inviteToStage.hide()
            }

            3 -> {
                // An agoraRole other than 1 or 2 hides nothing here.
                when (args.clickedUser.agoraRole) {
                    1 -> { //On stage
                        if (!args.room.permissions.manageMasterMods) {
                            binding.makeAMasterModerator.hide()
                        }

                        if (!args.room.permissions.manageModerators) {
                            binding.makeAModerator.hide()
                        }

                        if (!args.room.permissions.moveAnyoneToAudience) {
                            binding.moveToAudience.hide()
                        }

                        binding.removeModerator.hide()
                        binding.inviteToStage.hide()
                    }

                    2 -> { //In the audience
                        if (!args.room.permissions.moveAnyoneToStage) { //Show invite to stage to those with these permissions
                            binding.inviteToStage.hide()
                        }

                        binding.removeModerator.hide()
                        binding.makeAModerator.hide()
                        binding.makeAMasterModerator.hide()
                        binding.moveToAudience.hide()
                    }
                }
            }
        }

        // Listeners are attached whatever the visibility, so hidden buttons still carry them.
        binding.actionButton.setOnClickListener(InvokeActionClickListener(this))

        binding.changeMyAvatar.setOnClickListener(ShowDialogClickListener(this))

        binding.removeModerator.setOnClickListener(ToggleUserActionClickListener(this))

        binding.makeAModerator.setOnClickListener(MakeModeratorClickListener(this))

        binding.makeAMasterModerator.setOnClickListener(MakeMasterModClickListener(this))

        //Set the user binding moveToAudience
        binding.moveToAudience.setOnClickListener(ViewModelActionClickListener(this))

        binding.inviteToStage.setOnClickListener(RemoveUserClickListener(this))

        return binding.root
    }

    fun canNavigateBack(): Boolean {
        return r.r.a.g(fragment).l()
    }

}
