/*
 * Builds the moderator options panel for a clicked room user. It inflates a layout into the
 * container and hides entries according to the clicked user's role, stage position and the room's
 * permission flags. createView must run first, because it stores the fragment and binding that
 * canNavigateBack and the click listeners rely on. Each listener is built with this instance, so
 * it can reach args, viewModel, goToProfile and the fragment.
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
import app.databinding.TextPriceBinding
import app.ixnenor.listener.IxneNorEventBridge
import app.lantaren.options.FragmentViewFactory
import app.lantaren.options.UserProfileRoomOptionsBottomSheetArgs
import com.selrevel.R
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp

class ModeratorProfileRoomOptions(
    val goToProfile: () -> Unit,
    val args: UserProfileRoomOptionsBottomSheetArgs,
    val viewModel: LantaRenViewModel
) : FragmentViewFactory, IxneNorEventBridge by EventBusMediatorInterfaceImp() {
    /**
     * Set only inside createView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TextPriceBinding
    lateinit var fragment: Fragment

    override fun createView(
        fragment: Fragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        this.fragment = fragment
        // Because attachToRoot is true, the inflated layout is added to container as well as
        // returned through binding.root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_moderator_profile_room_options, container, true)

        // This only shows titleText; when another user was clicked, titleText keeps whatever
        // visibility the layout gives it.
        if (args.sessionUser.id == args.clickedUser.id) { //Self click
            binding.titleText.show()
        }

        // A role outside 1 to 3 matches no branch, so no entry is hidden.
        when (args.clickedUser.role) {
            1 -> {
                binding.subtitleText.hide()
                binding.priceText.hide()
            }
            2 -> {
                binding.subtitleText.hide()

                // Which flag applies depends on who was clicked: another user needs
                // moveAnyoneToAudience, and oneself needs moveToAudience. Example: with session id
                // 5, clicked id 7 and moveAnyoneToAudience false, priceText is hidden whatever
                // moveToAudience says.
                if (args.sessionUser.id != args.clickedUser.id
                    && !args.room.permissions.moveAnyoneToAudience
                ) {
                    binding.priceText.hide()
                }

                if (args.sessionUser.id == args.clickedUser.id
                    && !args.room.permissions.moveToAudience
                ) {
                    binding.priceText.hide()
                }
            }
            3 -> {
                // Any agoraRole other than 1 or 2 leaves both entries unchanged.
                when (args.clickedUser.agoraRole) {
                    1 -> { //On stage
                        if (!args.room.permissions.moveAnyoneToAudience) {
                            binding.priceText.hide()
                        }
                        binding.subtitleText.hide()
                    }
                    2 -> { //In the audience
                        if (!args.room.permissions.moveAnyoneToStage) {
                            binding.subtitleText.hide()
                        }
                        binding.priceText.hide()
                    }
                }
            }
        }

        binding.dateText.setOnClickListener(InvokeRoomActionClickListener(this))

        binding.titleText.setOnClickListener(ShowRoomDialogClickListener(this))

        binding.subtitleText.setOnClickListener(RemoveRoomUserClickListener(this))

        binding.priceText.setOnClickListener(ViewModelRoomActionClickListener(this))

        return binding.root
    }

    /**
     * Calls navigateUp on the fragment's nav controller and returns whether it moved; calling it
     * before createView throws because fragment is unset.
     */
    fun canNavigateBack(): Boolean {
        return NavHostFragment.findNavController(fragment).navigateUp()
    }

}
