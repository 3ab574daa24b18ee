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

class ModeratorOptionsBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: HeaderInfoBinding

    private val viewModel: LantaRenViewModel by activityViewModels()
    private val navArgs: ModeratorOptionsBottomSheetArgs by navArgs()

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


        // All four listeners are attached whatever the role. Only the visibility set below decides
        // which buttons can be tapped.
        binding.offBtn.setOnClickListener(ForbidRaiseHandsClickListener(this))
        binding.openToEveryone.setOnClickListener(RaiseHandsClickListener(this))
        binding.manageRaisedHandUsers.setOnClickListener(OpenRaisedHandsClickListener(this))
        binding.moveToAudience.setOnClickListener(RemoveUserClickListener(this))

        // Role 1 gets both hand-raise switches and the raised-hands list, but not move to
        // audience.
        if (navArgs.user.role == 1) {
            binding.offBtn.show()
            binding.openToEveryone.show()
            binding.manageRaisedHandUsers.show()
            binding.moveToAudience.hide()
        } else if (navArgs.user.role == 2) {
            // Role 2 can manage raised hands and move users to the audience, but cannot change the
            // hand-raise setting.
            binding.offBtn.hide()
            binding.openToEveryone.hide()
            binding.manageRaisedHandUsers.show()
            binding.moveToAudience.show()
        } else if (navArgs.user.role == 3 &&
            navArgs.user.agoraRole == 1
        ) {
            // Role 3 is handled only with agoraRole 1. Any other role combination leaves the
            // layout's own default visibility.
            binding.offBtn.hide()
            binding.openToEveryone.hide()
            binding.manageRaisedHandUsers.hide()
            binding.moveToAudience.show()
        }

        return binding.root
    }

    override fun onDestroyView() = super.onDestroyView()

    companion object {
        const val defaultCode = 0
    }
}
