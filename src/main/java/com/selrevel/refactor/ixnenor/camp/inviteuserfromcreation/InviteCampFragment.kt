/*
 * Shows a searchable, paged list of users to pick from, and on the toolbar's end action asks
 * CreateCampViewModel to create a camp with the picked user ids. All three view models are
 * activity-scoped, so their state is shared with other fragments of the same activity and outlives
 * this view. Typing goes through a debounced subject to InviteSearchConsumer on the main thread.
 * Scrolling to the bottom requests the next page. Clicks toggle selection inside
 * InviteFriendsViewModel. The text watcher is only attached between onResume and onPause.
 */
package com.selrevel.refactor.ixnenor.camp.inviteuserfromcreation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToolbarScreenBinding2
import androidx.appcompat.app.AlertDialog
import app.camp.invite.callbacks.CreateCampStateObserver
import app.camp.invite.callbacks.InviteErrorLogger
import app.camp.invite.callbacks.InviteSearchConsumer
import app.camp.invite.callbacks.InviteUsersObserver
import app.ixnenor.roomusers.UserAdapter
import com.selrevel.R
import com.selrevel.refactor.ixnenor.camp.addadmin.AdminCampViewModel
import com.selrevel.refactor.ixnenor.camp.create.CreateCampViewModel
import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsViewModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Open so a subclass can change how the list is loaded and how clicks and the toolbar action
 * behave while reusing the layout, search and paging set up here.
 */
open class InviteCampFragment : Fragment(), UserAdapter.OnUserClickListener {

    lateinit var binding: ToolbarScreenBinding2
    var loadingDialog: AlertDialog? = null
    val createCampViewModel by activityViewModels<CreateCampViewModel>()
    private val createCampObserver = CreateCampStateObserver(this)
    var adapter: UserAdapter? = null
    val inviteViewModel by activityViewModels<InviteFriendsViewModel>()
    private val searchWatcher = object : TextWatcher {
        private val searchSubject = PublishSubject.create<CharSequence>()

        init {
            // The subscription is made once per fragment instance, not per view, so re-attaching
            // the watcher does not add subscribers.
            searchSubject
                .debounce(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InviteSearchConsumer(this@InviteCampFragment), InviteErrorLogger.INSTANCE)
        }

        override fun afterTextChanged(editable: Editable?) {
            // A null editable becomes an empty string because RxJava 2 subjects reject null items.
            searchSubject.onNext(editable ?: "")
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    val adminViewModel by activityViewModels<AdminCampViewModel>()
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite_camp, container, false)

        createCampViewModel.uiState.observe(viewLifecycleOwner, createCampObserver)

        // The activity-scoped view model would otherwise keep picks from an earlier visit to this
        // screen.
        inviteViewModel.selectedUsers.clear()
        refreshInvites()
        inviteViewModel.users.observe(viewLifecycleOwner, InviteUsersObserver(this))

        binding.toolbar.setActionEnd {
            // Only the user ids of the selected entries are sent.
            createCampViewModel.createCamp(inviteViewModel.selectedUsers.map { it.user.id })
        }
        adapter = UserAdapter(mutableListOf(), this, true)
        binding.contentState.resultsList.adapter = adapter
        binding.contentState.resultsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down, so the
                // bottom has been reached.
                if (!recyclerView.canScrollVertically(1)) {
                    // Comparing with false means a null, not yet known value does not start a
                    // load.
                    if (inviteViewModel.endOfList.value == false) {
                        // Reuses the current search text so the next page matches the shown
                        // results; passes false where refreshInvites passes true.
                        inviteViewModel.getData(binding.contentState.searchInput.text.toString(), false, type = 0)
                    }
                }
            }
        })

        return binding.root
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun refreshInvites() {
        // Initial load with an empty query; the subclass overrides this to add a camp id.
        inviteViewModel.getData("", true, type = 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so search events only arrive while the fragment is resumed.
        binding.contentState.searchInput.removeTextChangedListener(searchWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.contentState.searchInput.addTextChangedListener(searchWatcher)
    }

    override fun onUserClicked(user: UserDv) {
        inviteViewModel.toggleSelection(user)
    }
}
