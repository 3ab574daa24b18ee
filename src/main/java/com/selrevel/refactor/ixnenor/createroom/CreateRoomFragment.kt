package com.selrevel.refactor.ixnenor.createroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.anim.hide
import app.createroom.ui.CreateRoomAddListener
import app.databinding.InterestsSettingsBinding
import com.selrevel.R
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.refactor.ixnenor.lantaren.RoomTag

/**
 * The room form (fragment_create_room): display name, topic, interests and room type. The rooms
 * graph opens it (createRoomFragment) for the type chosen on the create-room sheet; subclasses
 * such as the camp's form say otherwise where the form leads and how the screen is left.
 */
open class CreateRoomFragment : Fragment() {
    lateinit var binding: InterestsSettingsBinding

    /**
     * Activity-scoped: the room fields set here are read by the room screen that creates the room.
     */
    private val roomViewModel: LantaRenViewModel by activityViewModels()

    fun lantaRenViewModel(): LantaRenViewModel = roomViewModel

    fun binding(block: InterestsSettingsBinding.() -> Unit) = binding.block()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_room, container, false)
        bindCampData()
        return binding.root
    }

    open fun setupViews() {
        binding.toolbarComponent.setActionStart { finishActivity() }
        binding.toolbarComponent.setActionEnd { submitRoom() }
        binding.interestsComponent.setOnClickListener(CreateRoomAddListener(this))
    }

    fun submitRoom() {
        onContinue()
    }

    fun addInterest() {
        goToInterests()
    }

    open fun goToInterests() {
        findNavController().navigate(R.id.interestsFragment)
    }

    /**
     * The room's name (it may be left empty), topic and public flag go to the room view model, with
     * no camp password, and the form goes on to the invite list, whose "create room" makes the room.
     */
    open fun onContinue() {
        binding {
            lantaRenViewModel().isPublicRoom = toggleSwitch.isChecked
            lantaRenViewModel().roomDisplayName = secondInput.text.toString()
            lantaRenViewModel().roomTopic = firstInput.text.toString()
        }
        lantaRenViewModel().roomPassword = ""
        findNavController().navigate(R.id.inviteFriendsFragment)
    }

    /**
     * No camp here: the camp card stays hidden, and the type chosen on the sheet is the one marked.
     */
    open fun bindCampData() {
        setupViews()
        val roomType = lantaRenViewModel().roomType
        binding {
            cardView.hide()
            countText.isSelected = roomType == RoomTag.PUBLIC.name.lowercase()
            headerText.isSelected = roomType == RoomTag.EXCLUSIVE.name.lowercase()
            descriptionText.isSelected = roomType == RoomTag.PRIVATE.name.lowercase()
        }
    }

    /** Back to the screen the form was opened from. */
    open fun finishActivity() {
        findNavController().popBackStack()
    }
}
