/*
 * Builds the options panel for a clicked room user, hiding entries so that only the actions
 * allowed for the clicked user's role and stage position, and by the room's permission flags, stay
 * visible. titleText depends only on whether the session user clicked themself. The other entries
 * depend on role, then on agoraRole for role 3, then on individual permission flags. Click
 * listeners built with this instance are attached once visibility is settled. canNavigateBack uses
 * the fragment stored by createView, so createView must run first.
 */
package app.lantaren.options.moderation

import app.anim.hide
import app.anim.show
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.InfoPanelBinding
import app.ixnenor.listener.IxneNorEventBridge
import app.lantaren.options.FragmentViewFactory
import app.lantaren.options.UserProfileRoomOptionsBottomSheetArgs
import com.selrevel.R
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp

class MyProfileRoomOptions(
    val goToProfile: () -> Unit,
    val args: UserProfileRoomOptionsBottomSheetArgs,
    val viewModel: LantaRenViewModel
) : FragmentViewFactory, IxneNorEventBridge by EventBusMediatorInterfaceImp() {
    /**
     * Assigned in createView; the listeners and canNavigateBack read state that exists only after
     * that call.
     */
    lateinit var binding: InfoPanelBinding
    lateinit var fragment: Fragment

    override fun createView(
        fragment: Fragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        this.fragment = fragment
        // Because attachToRoot is true, the inflated layout is also added to container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mm_profile_room_options, container, true)

        if (args.sessionUser.id != args.clickedUser.id) {
            binding.titleText.hide() //Don't let the sessionUser change the clickedUser avatar

        } else {
            binding.titleText.show() //Unless clickedUser == sessionUser
        }

        // A role outside 1 to 3 hides none of the five role-dependent entries.
        when (args.clickedUser.role) {
            // Hides all five role-dependent entries, so titleText and hintText are the only
            // entries this method does not hide here.
            1 -> {
                binding.noteText.hide()
                binding.actionText.hide()
                binding.descriptionText.hide()
                binding.subtitleText.hide()
                binding.footerText.hide()
            }

            // descriptionText, noteText and footerText each follow one flag, while actionText and
            // subtitleText are hidden regardless. Example: with manageModerators true and the
            // other two flags false, noteText is the only one of the five left visible.
            2 -> {
                if (!args.room.permissions.manageMasterMods) { //Show make master mod to those with these permissions
                    binding.descriptionText.hide()
                }

                if (!args.room.permissions.manageModerators) { //Show remove mod to those with these permissions
                    binding.noteText.hide()
                }

                if (!args.room.permissions.moveAnyoneToAudience) { //Show move to audience to those with these permissions
                    binding.footerText.hide()
                }

                binding.actionText.hide()
                binding.subtitleText.hide()
            }

            3 -> {
                // agoraRole values other than 1 and 2 hide nothing in this branch.
                when (args.clickedUser.agoraRole) {
                    1 -> { //On stage
                        if (!args.room.permissions.manageMasterMods) {
                            binding.descriptionText.hide()
                        }

                        // In this branch manageModerators controls actionText, whereas in role 2
                        // it controls noteText.
                        if (!args.room.permissions.manageModerators) {
                            binding.actionText.hide()
                        }

                        if (!args.room.permissions.moveAnyoneToAudience) {
                            binding.footerText.hide()
                        }

                        binding.noteText.hide()
                        binding.subtitleText.hide()
                    }

                    2 -> { //In the audience
                        // subtitleText is the only one of the five entries that can stay visible
                        // here.
                        if (!args.room.permissions.moveAnyoneToStage) { //Show invite to stage to those with these permissions
                            binding.subtitleText.hide()
                        }

                        binding.noteText.hide()
                        binding.actionText.hide()
                        binding.descriptionText.hide()
                        binding.footerText.hide()
                    }
                }
            }
        }

        // hintText is never hidden by this method.
        binding.hintText.setOnClickListener(InvokeActionClickListener(this))

        binding.titleText.setOnClickListener(ShowDialogClickListener(this))

        binding.noteText.setOnClickListener(ToggleUserActionClickListener(this))

        binding.actionText.setOnClickListener(MakeModeratorClickListener(this))

        binding.descriptionText.setOnClickListener(MakeMasterModClickListener(this))

        //Set the user binding moveToAudience
        binding.footerText.setOnClickListener(ViewModelActionClickListener(this))

        binding.subtitleText.setOnClickListener(RemoveUserClickListener(this))

        return binding.root
    }

    /**
     * Calls navigateUp and returns its result; before createView the lateinit fragment is unset,
     * so this throws.
     */
    fun canNavigateBack(): Boolean {
        return NavHostFragment.findNavController(fragment).navigateUp()
    }

}
