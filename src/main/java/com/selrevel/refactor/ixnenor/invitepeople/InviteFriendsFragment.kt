/*
 * A fragment for choosing users to invite, listing results from the activity-scoped
 * InviteFriendsViewModel through a UserAdapter. onCreateView clears earlier selections, requests
 * the first page with an empty query, and wires the observers, click, refresh and paging
 * listeners. Typed text goes through a PublishSubject debounced by 750 ms, and SearchTextConsumer
 * receives it on the main thread. The watcher is attached only between onResume and onPause.
 * Clicking a user toggles that user's selection in the view model.
 */
package com.selrevel.refactor.ixnenor.invitepeople

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.DiscoverSearchBinding2
import app.ixnenor.invitepeople.InviteErrorHandler
import app.ixnenor.invitepeople.InviteFriendsRefreshListener
import app.ixnenor.invitepeople.InviteListObserver
import app.ixnenor.invitepeople.InviteRoomClickListener
import app.ixnenor.invitepeople.NavigateBackClickListener
import app.ixnenor.invitepeople.SearchStatusObserver
import app.ixnenor.invitepeople.SearchTextConsumer
import app.ixnenor.roomusers.UserAdapter
import com.selrevel.R
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class InviteFriendsFragment : Fragment(), UserAdapter.OnUserClickListener {

    lateinit var binding: DiscoverSearchBinding2

    /**
     * LoadMoreScrollListener sets this to true before each page request and reads it back through
     * its isLoading(); nothing in this file clears it.
     */
    var isLoading = false

    val inviteViewModel: InviteFriendsViewModel by activityViewModels()


    /**
     * An empty roomPassword gives null. A non-numeric value makes toInt throw
     * NumberFormatException.
     */
    fun getSearchId(): Int?{
        if (lantaRenViewModel.roomPassword.isNotEmpty())
            return (lantaRenViewModel.roomPassword.toInt())
        else
            return null
    }

    val lantaRenViewModel: LantaRenViewModel by activityViewModels()


    /**
     * The adapter is created once, with an empty list, when the fragment is built, and each new
     * view reattaches it in onCreateView.
     */
    val adapter = UserAdapter(
        ArrayList(),
        this,
        true
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite_friends, container, false)

        // Clearing first means each new view starts with no users selected, even though the view
        // model is shared with the activity.
        inviteViewModel.selectedUsers.clear()

        // The first load passes true with an empty query, while LoadMoreScrollListener passes
        // false with the current input text.
        inviteViewModel.getData("", true, getSearchId())
        inviteViewModel.emptyResult.observe(viewLifecycleOwner, SearchStatusObserver(this))
        inviteViewModel.users.observe(viewLifecycleOwner, InviteListObserver(this))

        binding.avatar.setOnClickListener(NavigateBackClickListener(this))
        binding.title.setOnClickListener(InviteRoomClickListener(this))

        binding.refresh.setOnRefreshListener(InviteFriendsRefreshListener(this))

        binding.list.adapter = adapter

        binding.list.addOnScrollListener(
            LoadMoreScrollListener(
                this,
                binding,
                binding.list.layoutManager
            )
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val searchWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            val searchSubject: PublishSubject<CharSequence> =
                PublishSubject.create<CharSequence>()

            // The subscription is made once, when the watcher object is created. Removing the
            // watcher in onPause only stops new text from reaching the subject.
            init {
                searchSubject
                    .debounce(750, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        SearchTextConsumer(this@InviteFriendsFragment),
                        InviteErrorHandler.INSTANCE
                    )
            }

            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is sent as an empty string, so the subject never receives null.
                searchSubject.onNext(editable ?: "")
            }
        }




    override fun onUserClicked(user: UserDv) {
        inviteViewModel.toggleSelection(user)
    }

    override fun onPause() {
        super.onPause()
        binding.input.removeTextChangedListener(searchWatcher)

    }

    override fun onResume() {
        super.onResume()
        binding.input.addTextChangedListener(searchWatcher)

    }
}
