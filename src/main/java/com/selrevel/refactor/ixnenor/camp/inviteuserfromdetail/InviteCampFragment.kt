/*
 * Reuses the creation-time invite screen to invite users to an existing camp. Loading is narrowed
 * to the current camp's id, and the toolbar action is replaced by a "save" action that is disabled
 * until a user is picked. The subclass keeps its own list of picked ids, toggled on each click
 * alongside the parent's view-model selection. Saving sends an InviteRequest built from
 * adminRoleId and a copy of those ids, then navigates up.
 */
package com.selrevel.refactor.ixnenor.camp.inviteuserfromdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selrevel.R
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampViewModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.InviteRequest
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv

class InviteCampFragment : com.selrevel.refactor.ixnenor.camp.inviteuserfromcreation.InviteCampFragment() {

    private val usersViewModel by activityViewModels<UsersCampViewModel>()
    private val viewCache3 = mutableMapOf<Int, View>()
    val selectedUserIds = mutableListOf<Int>()
    override fun refreshInvites() {
        // The camp id may be null if UsersCampViewModel has no camp yet.
        inviteViewModel.getData("", true, usersViewModel.camp?.id, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The parent builds the binding and sets its createCamp action first; the lines below
        // replace that action.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.toolbar.setTextAction(getString(R.string.save))
        binding.toolbar.setEnableActionEnd(false)
        binding.toolbar.setActionEnd {
            // ArrayList copies the ids so later clicks do not change the sent request.
            usersViewModel.inviteUsersToCamp(InviteRequest(adminRoleId, ArrayList(selectedUserIds)))
            findNavController().navigateUp()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache3.clear()
    }

    override fun clearViewCache() {
        viewCache3.clear()
    }

    override fun onUserClicked(user: UserDv) {
        super.onUserClicked(user)
        val userId = user.id
        // Clicking user 5 twice adds then removes 5, leaving the list empty and save disabled
        // again.
        if (selectedUserIds.any { it == userId }) {
            selectedUserIds.remove(userId)
        } else {
            selectedUserIds.add(userId)
        }
        binding.toolbar.setEnableActionEnd(selectedUserIds.isNotEmpty())
    }

    companion object {
        private const val adminRoleId = 3
    }
}
