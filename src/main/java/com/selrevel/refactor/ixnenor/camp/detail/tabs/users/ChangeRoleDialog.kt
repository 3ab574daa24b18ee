/*
 * Shows a dialog for one camp user that names the user, pre-checks the option matching their
 * current role, and hands role changes and removal to separate listener objects that each receive
 * this dialog. The user, camp and list position come in through the constructor. The view model is
 * activity-scoped, so it is the same instance UsersCampFragment obtains.
 */
package com.selrevel.refactor.ixnenor.camp.detail.tabs.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.selrevel.R
import com.selrevel.databinding.ChangeRoleDialogBinding
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCamp
import app.anim.hide
import app.camp.users.listeners.RemoveUserClickListener
import app.camp.users.listeners.UsersRoleOptionCheckedListener

class ChangeRoleDialog(
    val user: UserCamp,
    val camp: Camp,
    val position: Int
) :
    DialogFragment() {
    private lateinit var binding: ChangeRoleDialogBinding
    /**
     * Activity-scoped, so this is shared with UsersCampFragment, which declares the same view
     * model type the same way.
     */
    val usersCampViewModel: UsersCampViewModel by
    activityViewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.change_role_dialog, container, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCaptionName()
        // Runs before the checked-change listener is attached, so pre-checking the current role
        // does not reach UsersRoleOptionCheckedListener.
        setPreviouslySelectedRole()
        binding.selection.setOnCheckedChangeListener(UsersRoleOptionCheckedListener(view, this))
        binding.remove.setOnClickListener(RemoveUserClickListener(this))
        // Sets the window to full width with height following the content, done once the view
        // exists; nothing happens if there is no dialog or window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setPreviouslySelectedRole() {
        // roleId 2 checks the admin option, and 3 checks member and calls hide on the leader
        // option; any other value leaves the selection as the layout defines it.
        if (user.data.roleId == 2) {
            binding.admin.isChecked = true
        }
        if (user.data.roleId == 3) {
            binding.member.isChecked = true
            binding.leader.hide()
        }
    }

    private fun setCaptionName() {
        // Falls back to name when realname is null or empty, so a realname of "" shows name.
        binding.userName.text = if (!user.data.realname.isNullOrEmpty()) {
            user.data.realname
        } else user.data.name
    }


}
