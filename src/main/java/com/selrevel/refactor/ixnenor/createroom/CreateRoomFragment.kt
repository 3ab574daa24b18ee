package com.selrevel.refactor.ixnenor.createroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.createroom.ui.CreateRoomAddListener
import app.databinding.InterestsSettingsBinding
import com.selrevel.R
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel

/**
 * The room form (fragment_create_room): display name, topic, interests and room type. Subclasses
 * say where the form leads (onContinue, goToInterests) and how the screen is left.
 */
abstract class CreateRoomFragment : Fragment() {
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

    abstract fun goToInterests()

    abstract fun onContinue()

    abstract fun bindCampData()

    abstract fun finishActivity()
}
