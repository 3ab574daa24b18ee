/*
 * Builds the options panel for an ordinary room user. It shows titleText only when the session
 * user clicked themself, and also shows subtitleText when that user is on stage and the room
 * grants moveToAudience. It never hides anything, so for clicks on other users every entry keeps
 * the visibility the layout gives it. After visibility is settled, listeners built with this
 * instance are attached to three entries.
 */
package app.lantaren.options.moderation

import app.anim.show
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.TextDetailBinding
import app.ixnenor.listener.IxneNorEventBridge
import app.common.extensions.isOnStage
import app.lantaren.options.FragmentViewFactory
import app.lantaren.options.UserProfileRoomOptionsBottomSheetArgs
import com.selrevel.R
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp

class RegularUserRoomOptions(
    val goToProfile: () -> Unit,
    val args: UserProfileRoomOptionsBottomSheetArgs,
    val viewModel: LantaRenViewModel
) : FragmentViewFactory, IxneNorEventBridge by EventBusMediatorInterfaceImp() {
    /**
     * Set by createView; the listeners can rely on it only after that call.
     */
    lateinit var binding: TextDetailBinding
    lateinit var fragment: Fragment

    override fun createView(
        fragment: Fragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        this.fragment = fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_regular_user_profile_room_options, container, true)

        if (args.sessionUser.id == args.clickedUser.id) { //Self click
            binding.titleText.show()
            // Example: on a self click where isOnStage() is false, subtitleText is left untouched
            // even when moveToAudience is true.
            val enableShowMoveToAudience = args.clickedUser.isOnStage()
                    && args.room.permissions.moveToAudience
            if (enableShowMoveToAudience) {
                binding.subtitleText.show()
            }
        }

        binding.detailText.setOnClickListener(InvokeFragmentActionClickListener(this))

        binding.titleText.setOnClickListener(ShowFragmentDialogClickListener(this))

        binding.subtitleText.setOnClickListener(NavigateUpFragmentClickListener(this))

        return binding.root
    }

}
