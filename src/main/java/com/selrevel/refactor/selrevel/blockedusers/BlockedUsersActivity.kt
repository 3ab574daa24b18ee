/*
 * Shows the user's blocked accounts in a searchable list and asks for confirmation before
 * unblocking one. The activity binds its layout to BlockedUsersViewModel, starts the paged fetch,
 * and hands the view model's list object to BlockedUsersAdapter, whose filter is driven by the
 * search field. List updates reach the screen through BlockedUsersObserver. Tapping an item opens
 * a confirm dialog whose positive button goes to UnblockConfirmClickListener with that item's
 * position and username.
 */
package com.selrevel.refactor.selrevel.blockedusers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.Dialogs
import app.databinding.BlockedUsersBinding
import app.blockedusers.BlockedUsersObserver
import app.blockedusers.NoOpDialogClickListener
import app.main.features.account.blockedusers.UnblockConfirmClickListener
import app.blockedusers2.BlockedUsersAdapter
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BlockedUsersActivity : Hilt_BlockedUsersActivity(),
    BlockedUsersAdapter.ItemListener {

    val viewModel: BlockedUsersViewModel by viewModels()

    lateinit var binding: BlockedUsersBinding
    private lateinit var adapter: BlockedUsersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating with no parent and then calling setContentView makes the binding's root the
        // whole screen; setting the lifecycle owner lets layout expressions that read view-model
        // LiveData refresh while the activity is active.
        binding = DataBindingUtil.inflate<BlockedUsersBinding>(layoutInflater, R.layout.activity_blocked_users, null, false).also {
            setContentView(it.root)
            it.setViewModel(viewModel)
            it.lifecycleOwner = this
        }

        // Each call asks for the page after the last one this view model requested, and keeps
        // going while the server reports a next page.
        viewModel.getBlockedUsers()

        // The list value is never null here: it starts as an empty list, and the view model adds
        // each fetched page to that same list, so the adapter shows every page, also when rebuilt.
        adapter = BlockedUsersAdapter(this, viewModel.blockedUserList.value!!)

        val linearLayoutManager = LinearLayoutManager(this)
        // Items run top to bottom, with the first item at the top.
        linearLayoutManager.stackFromEnd = false
        linearLayoutManager.reverseLayout = false
        binding.blockedUsersList.run {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            adapter = this@BlockedUsersActivity.adapter
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Every text change re-filters the adapter's list with the full current text, not
                // just the changed characters.
                adapter.filter.filter(charSequence.toString())
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // The activity is the owner, so LiveData stops delivering to this observer once the
        // activity is destroyed.
        viewModel.blockedUserList.observe(this, BlockedUsersObserver(this))
    }

    override fun onItemSelected(position: Int, username: String) {
        // The alertDialog field is also set by UnblockUserAction, which replaces this dialog with
        // its own.
        alertDialog = Dialogs.createUsernameConfirmDialog(
            this,
            title = resources.getString(R.string.blocked_users_alert_title),
            messageFirstPart = resources.getString(R.string.blocked_users_alert_description_first),
            username = username,
            messageSecondPart = resources.getString(R.string.unblocked_users_alert_description_last_message),
            positiveText = resources.getString(R.string.unblock),
            negativeText = resources.getString(R.string.blocked_users_alert_no),
            listener = UnblockConfirmClickListener(this, position, username),
            listenerNegative = NoOpDialogClickListener.INSTANCE
        )
        alertDialog.show()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
