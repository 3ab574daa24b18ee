/*
 * Dialog fragment that builds a share bottom sheet with three horizontal lists: a placeholder list
 * filled with ten shimmer rows, a conversation list and an options list. An optional
 * ShareSheetController supplies the conversation count, which decides whether the root layout or
 * the options list is shown. The controller also gets onSheetClosed once the view is set up.
 * Dialog show and cancel events and both button clicks go to listener objects that receive this
 * fragment. showSecondaryItems later replaces the placeholders with conversations.
 */
package com.selrevel.refactor.common.sharecontent

import app.anim.hide
import app.anim.makeInvisible
import app.anim.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.IxneNorBinding
import app.sheet.recycler.SheetAdapter
import app.common.actionsheet.ShareContentActionSheetAdapter
import app.share.sheet.ModalSheetDelegate
import app.share.sheet.NoOpSheetDelegate
import app.share.sheet.ShareContentCancelListener
import app.share.sheet.ShareContentClearClickListener
import app.share.sheet.ShareContentSendClickListener
import app.share.sheet.ShareContentShowListener
import app.share.sheet.ShareSheetController
import com.bumptech.glide.Glide
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShareContentModalBottomSheet internal constructor(
    val sheetListener: ShareSheetController? = null
) : BottomSheetDialogFragment() {
    lateinit var binding: IxneNorBinding
    lateinit var conversationAdapter: ShareContentActionSheetAdapter
    lateinit var optionsAdapter: ShareContentActionSheetAdapter
    lateinit var shimmerAdapter: SheetAdapter
    /**
     * Read only in onViewCreated, so it must be set before the view is created; later changes are
     * not pushed to the options adapter.
     */
    var actionSheetItems: List<ShareContentActionSheetItem>? = null
    /**
     * true shows an empty search field; false shows the default title with the empty group.
     */
    var showNewMessage = false

    fun updateMessageVisibility() {
        if (showNewMessage) {
            binding.searchInput.text = null
            binding.searchInput.show()
            binding.emptyGroup.hide()
        } else {
            binding.searchInput.hide()

            // Falls back to an empty title when the fragment is not attached and context is null.
            val title = context?.resources?.getString(R.string.share_content_default_message) ?: ""
            binding.titleText.text = title
            binding.emptyGroup.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onResume() {
        super.onResume()
        updateButtonsVisibility()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates from the fragment context with no parent, so the root is not attached to the
        // container.
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.share_content_action_sheet_content, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both listeners are set only if the dialog already exists at this point; with a null
        // dialog the calls are skipped.
        dialog?.setOnShowListener(ShareContentShowListener)
        dialog?.setOnCancelListener(ShareContentCancelListener(this))

        updateMessageVisibility()

        val primaryManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val tertiaryManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val managerShimmerAdapter =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding.secondaryList.layoutManager = managerShimmerAdapter
        binding.primaryList.layoutManager = primaryManager
        binding.tertiaryList.layoutManager = tertiaryManager

        shimmerAdapter = SheetAdapter()
        binding.secondaryList.adapter = shimmerAdapter

        // Ten placeholder rows are shown in the secondary list until real conversations arrive.
        val usersToShimmer = mutableListOf<ShareContentActionSheetShimmerItem>()
        for (i in 0 until 10) {
            usersToShimmer.add(ShareContentActionSheetShimmerItem())
        }
        shimmerAdapter.updateItems(usersToShimmer.toList())

        // requireContext throws IllegalStateException if the fragment is detached here.
        conversationAdapter = ShareContentActionSheetAdapter(
            requestManager = Glide.with(context ?: requireContext()),
            callbacks = ModalSheetDelegate(this)
        )

        // Same adapter type as the conversation list, but given a different callbacks delegate.
        optionsAdapter = ShareContentActionSheetAdapter(
            requestManager = Glide.with(context ?: requireContext()),
            callbacks = NoOpSheetDelegate(this)
        )

        binding.primaryList.adapter = conversationAdapter
        binding.tertiaryList.adapter = optionsAdapter
        // Adds the preset items only when actionSheetItems is non-null.
        actionSheetItems?.apply(optionsAdapter::addItems)

        sheetListener?.onSheetClosed()

        binding.actionButton.setOnClickListener(ShareContentSendClickListener(this))
        binding.backButton.setOnClickListener(ShareContentClearClickListener(this))
    }

    // Shows the recent conversations in place of the placeholder rows
    fun showSecondaryItems(items: List<ShareContentActionSheetItem>) {
        // Needs onViewCreated to have run, or the lateinit binding and adapter throw on access.
        binding.secondaryList.hide()
        conversationAdapter.addItems(items)
    }

    fun updateButtonsVisibility() {
        // A missing controller counts as -1, so it behaves like zero conversations. For example, a
        // count of 3 shows rootLayout and makes tertiaryList invisible, while 0 hides rootLayout
        // and shows the options.
        if ((sheetListener?.getConversationCount() ?: -1) > 0) {
            binding.rootLayout.show()
            binding.tertiaryList.makeInvisible()
        } else {
            binding.rootLayout.hide()
            binding.tertiaryList.show()
        }
        // The message state is refreshed after every visibility change so the title or search
        // field matches showNewMessage.
        updateMessageVisibility()
    }
}
