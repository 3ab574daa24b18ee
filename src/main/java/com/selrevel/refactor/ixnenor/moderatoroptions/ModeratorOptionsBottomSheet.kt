/*
 * Bottom sheet of moderator actions for the user passed in navigation arguments, sharing
 * LantaRenViewModel with the host activity. onCreateView inflates the layout, gives each of the
 * four text views a click listener built with this sheet, and then sets their visibility from
 * user.role and user.agoraRole. For example, role 2 shows titleText and subtitleText and hides
 * valueText and actionText. A role/agoraRole pair that matches no branch leaves every view as the
 * layout declared it.
 */
package com.selrevel.refactor.ixnenor.moderatoroptions

import app.anim.hide
import app.anim.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.selrevel.R
import app.databinding.HeaderInfoBinding
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ixnenor.moderator.ForbidRaiseHandsClickListener
import app.ixnenor.moderator.ModeratorOptionsBottomSheetArgs
import app.ixnenor.moderator.OpenRaisedHandsClickListener
import app.ixnenor.moderator.RaiseHandsClickListener
import app.ixnenor.moderator.RemoveUserClickListener

class ModeratorOptionsBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: HeaderInfoBinding

    /**
     * Activity-scoped, so it is the same instance the other fragments of that activity use.
     */
    val viewModel: LantaRenViewModel by activityViewModels()
    val navArgs: ModeratorOptionsBottomSheetArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_moderator_options_bottom_sheet,
            container,
            false
        )


        // The listeners are attached before the role check, so even views hidden below keep a
        // listener.
        binding.valueText.setOnClickListener(ForbidRaiseHandsClickListener(this))
        binding.actionText.setOnClickListener(RaiseHandsClickListener(this))
        binding.titleText.setOnClickListener(OpenRaisedHandsClickListener(this))
        binding.subtitleText.setOnClickListener(RemoveUserClickListener(this))

        // Role 1 shows the three raise-hands related views and hides subtitleText.
        if (navArgs.user.role == 1) {
            binding.valueText.show()
            binding.actionText.show()
            binding.titleText.show()
            binding.subtitleText.hide()
        } else if (navArgs.user.role == 2) {
            binding.valueText.hide()
            binding.actionText.hide()
            binding.titleText.show()
            binding.subtitleText.show()
        } else if (navArgs.user.role == 3 &&
            navArgs.user.agoraRole == 1
        ) {
            // Reached only when role is 3 and agoraRole is 1. Role 3 with any other agoraRole
            // changes no visibility here.
            binding.valueText.hide()
            binding.actionText.hide()
            binding.titleText.hide()
            binding.subtitleText.show()
        }

        return binding.root
    }

    /**
     * Only delegates to the superclass; binding is not cleared.
     */
    override fun onDestroyView() = super.onDestroyView()

    companion object {
        const val defaultCode = 0
    }
}
