/*
 * Lets the user create a room tied to a camp and shows that camp in a card on the create-room
 * form. The camp comes from the activity-scoped camps view model and falls back to the fragment
 * arguments. bindCampData fills the card and hides the description and footer. onContinue copies
 * the form into lantaRenViewModel() and moves on to inviting friends.
 */
package com.selrevel.refactor.ixnenor.createroomfromcamp

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ixnenor.camp.navigation.ChangeCampClickListener
import app.anim.hide
import app.anim.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.selrevel.R
import com.selrevel.refactor.ixnenor.campsfromcreateroom.CampsFromCreateRoomViewModel
import com.selrevel.refactor.ixnenor.createroom.CreateRoomFragment
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import kotlin.jvm.internal.Ref

class CreateRoomFromCampFragment : CreateRoomFragment() {
    private val campsViewModel: CampsFromCreateRoomViewModel by activityViewModels()

    override fun goToInterests() {
        findNavController().navigate(
            R.id.action_createRoomFromCampFragment_to_interestsFragment,
            Bundle().apply { }
        )
    }

    override fun onContinue() {
        // A camp picked in the shared view model takes precedence over the one passed in the arguments
        val camp = arguments?.let { campsViewModel.selectedCamp.value ?: it.getParcelable<Camp>("camp") }
        binding {
            // A blank second input (the display name) makes the button do nothing: no fields are
            // written and there is no navigation.
            if (secondInput.text.toString().isNotBlank()) {
                lantaRenViewModel().isPublicRoom = toggleSwitch.isChecked
                lantaRenViewModel().roomDisplayName = secondInput.text.toString()
                lantaRenViewModel().roomTopic = firstInput.text.toString()

                // The camp id is stored as roomPassword. Without a camp the previous roomPassword
                // value is left unchanged.
                camp?.let { lantaRenViewModel().roomPassword = it.id.toString() }

                findNavController().navigate(
                    R.id.action_createRoomFromCampFragment_to_inviteFriendsFragment,
                    Bundle().apply { }
                )
            }
        }
    }

    override fun bindCampData() {
        setupViews()
        // The flag is held in a Ref, so ChangeCampClickListener gets the same holder that is
        // filled from the arguments below. It stays false when there are no arguments.
        val try_change = Ref.BooleanRef()
        val camp = arguments?.let { campsViewModel.selectedCamp.value ?: it.getParcelable<Camp>("camp") }
        arguments?.let {
            try_change.element = it.getBoolean("canChangeCamp")
        }

        // The card is shown and wired only when the camp has data. Otherwise the card is left as
        // the layout or the base class set it.
        camp?.data?.let {
            binding {
                cardView.show()
                cardView.setOnClickListener(
                    ChangeCampClickListener(
                        try_change,
                        this@CreateRoomFromCampFragment
                    )
                )
                Glide.with(this@CreateRoomFromCampFragment)
                    .load(it.media ?: "")
                    .placeholder(R.drawable.ic_placeholder_with_corner_radius)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(iconImage.context.resources.getDimensionPixelOffset(R.dimen.xxsmall_margin))))
                    .into(iconImage)
                titleText.text = it.name
            }
        }
        // These views are hidden and made non-clickable whether or not a camp was found.
        binding {
            descriptionText.hide()
            footerText.hide()
            descriptionText.isClickable = false
            footerText.isClickable = false
        }

    }

    override fun setupViews() {
        // The base setup runs first, so the camp-specific hint set here replaces whatever text it
        // put there.
        super.setupViews()
        binding {
            countText.isSelected = true
            hintText.text = getString(R.string.room_desc_for_camps)
        }
    }

    override fun finishActivity() {
        // Finishes the whole hosting activity rather than only leaving this fragment.
        activity?.finish()
    }

    companion object {
        const val DEFAULT_MAX_CAMPS = 0
    }
}
