/*
 * Shows a searchable list of users to share an item with and records which users were picked.
 * onCreate copies the launch extras into ShareViewModel, then hands the search field, list, action
 * button and the two LiveData streams to helper classes that each receive this activity. Row
 * selections come back through onUserSelected, which behaves in one of two ways depending on
 * viewModel.searchEnabled. newIntent writes the same keys that onCreate reads, so the two must
 * change together.
 */
package com.selrevel.refactor.selrevel.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchListBinding3
import app.share.ui.ShareActivityItemsObserver
import app.share.ui.ShareActivityStateObserver
import app.share.ui.ShareButtonClickListener
import app.share.ui.ShareSearchWatcher
import app.share.ui.UserShareAdapter
import com.selrevel.R
import com.selrevel.ui.base.ApplicationState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareActivity : Hilt_ShareActivity(), UserShareAdapter.UserSelectListener {

    val viewModel: ShareViewModel by viewModels()

    lateinit var binding: SearchListBinding3

    lateinit var adapter: UserShareAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_share)
        ApplicationState.instance.updateLastActivity()

        viewModel.apply {
            // A missing id extra reads back as 0.
            shareSource = intent.getIntExtra(PARAM_ID, 0)
            // A missing type extra falls back to an empty string, so type in the view model is
            // never null.
            type = intent.getStringExtra(PARAM_TYPE) ?: ""
            // The message extra is read but not used
            intent.getStringExtra(PARAM_MESSAGE)
            // The songId extra feeds flicksName and the uniqueID extra feeds flicksId; either is
            // null when newIntent was given null.
            flicksName = intent.getStringExtra(PARAM_SONG_ID)
            flicksId = intent.getStringExtra(PARAM_UNIQUE_ID)
        }

        adapter = UserShareAdapter(this)

        binding.searchInput.addTextChangedListener(ShareSearchWatcher(this))
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapter

        binding.actionButton.setOnClickListener(ShareButtonClickListener(this))

        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.searchResults.observe(this, ShareActivityItemsObserver(this))
        viewModel.shareStatus.observe(this, ShareActivityStateObserver(this))
    }

    override fun onUserSelected(userId: Int, isSelected: Boolean) {
        // When searchEnabled is true, several users can be selected and their ids are collected in
        // the follow checker. When it is false, only a single target is kept.
        if (viewModel.searchEnabled) {
            val followChecker = viewModel.followChecker
            if (isSelected) {
                followChecker.selectedUserIds.add(userId)
            } else {
                followChecker.selectedUserIds.remove(userId)
            }
        } else {
            // In this branch isSelected is ignored. Tapping user 7 sets targetId to 7 and marks
            // only the item whose id is 7, clearing every other item.
            viewModel.targetId = userId

            adapter.items.forEach {
                it.isSelected = it.user.attributes.id == userId
            }

            // A full refresh is used because any number of rows may have changed their checked
            // state.
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val PARAM_ID = "id"
        private const val PARAM_TYPE = "type"
        private const val PARAM_MESSAGE = "message"
        private const val PARAM_SONG_ID = "songId"
        private const val PARAM_UNIQUE_ID = "uniqueID"

        fun newIntent(context: Context, id: Int, type: String, message: String?, songId: String?, uniqueId: String?): Intent =
            Intent(context, ShareActivity::class.java).apply {
                putExtra(PARAM_ID, id)
                putExtra(PARAM_TYPE, type)
                // Absent extras read back as null; BaseActivity reads every extra with toString().
                message?.let { putExtra(PARAM_MESSAGE, it) }
                songId?.let { putExtra(PARAM_SONG_ID, it) }
                uniqueId?.let { putExtra(PARAM_UNIQUE_ID, it) }
            }
    }
}
