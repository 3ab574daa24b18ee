/*
 * Drives a share bottom sheet for one piece of content and ties a conversations subscription to a
 * screen's lifecycle. After attach registers it with a LifecycleOwner, ON_RESUME subscribes one
 * shared observer to the conversations LiveData that the attached view supplies, and ON_PAUSE
 * removes it. An atomic flag guards against a second subscription. sendElement records the
 * content, clears the selection, then builds and shows a sheet controller. refreshRecentItems,
 * setSending and the intent builders then act through that stored controller and the attached
 * view. Selected conversations are toggled by id and can be serialized to a JSON string.
 */
package com.selrevel.refactor.common.sharecontent

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.chat.model.ConversationItem
import app.share.sheet.ShareActionHandler
import app.share.sheet.ShareContentItemFactory
import app.share.sheet.ShareContentListObserver
import app.share.sheet.ShareContentSheetController
import app.share.sheet.ShareContentSheetView
import app.share.sheet.ShareSheetCallback
import com.selrevel.R
import com.selrevel.model.ConversationType
import com.selrevel.model.ItemConversation
import com.selrevel.model.map
import com.selrevel.refactor.selrevel.share.ShareContentActivity
import com.selrevel.refactor.selrevel.share.ShareContentUserActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicBoolean

class ShareContentImp : ShareSheetCallback, LifecycleEventObserver {
    var callbacks: ShareContentSheetView? = null
    /**
     * Set only by sendElement. Every reader checks isInitialized first, since a lateinit read
     * before assignment throws.
     */
    lateinit var shareContentActionSheet: ShareContentSheetController
    var contentType: ShareContentElementType? = null
    var items: List<ConversationItem> = emptyList()
    /**
     * Holds the conversations picked in the sheet. Membership is managed by id through
     * toggleConversation, not by object equality.
     */
    var selectedConversations: MutableSet<ItemConversation> = mutableSetOf()
    var isLoaded: Boolean = false
    var isSharing: Boolean = false

    /**
     * A single observer instance, so that removeObserver on pause removes exactly the one added on
     * resume.
     */
    val conversationsObserver: Observer<List<ConversationItem>> =
        ShareContentListObserver(this)

    /**
     * True while conversationsObserver is registered. It stops repeated ON_RESUME events from
     * adding the observer twice.
     */
    var observing = AtomicBoolean(false)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                val data = callbacks?.getConversationsLiveData()
                // Detaches on pause and clears the flag so the next resume subscribes again.
                data?.removeObserver(conversationsObserver)
                observing.set(false)
            }

            Lifecycle.Event.ON_RESUME -> {
                if (observing.get()) return
                val data = callbacks?.getConversationsLiveData()
                if (data != null) {
                    // Observing with the lifecycle source lets LiveData deliver updates only while
                    // that owner is active.
                    data.observe(source, conversationsObserver)
                }
                observing.set(true)
            }

            else -> Unit
        }
    }

    /**
     * When sending is true, shows a confirmation toast if a context is available. In both cases it
     * dismisses the sheet, but only if sendElement has already created one.
     */
    override fun setSending(sending: Boolean) {
        if (sending) {
            callbacks?.getContext()?.let {
                Toast.makeText(
                    it,
                    it.resources.getString(R.string.update_post_success),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        if (this::shareContentActionSheet.isInitialized) {
            shareContentActionSheet.sheet.dismiss()
        }
    }

    /**
     * callbacks is assigned before addObserver because adding an observer to a lifecycle replays
     * events up to its current state. If the owner is already resumed, ON_RESUME arrives at once
     * and needs callbacks to find the LiveData.
     */
    fun attach(owner: LifecycleOwner, callbacks: ShareContentSheetView) {
        this.callbacks = callbacks
        owner.lifecycle.addObserver(this)
    }

    /**
     * Asks PackageManager for the package's info and treats a successful lookup as installed. From
     * API 33 it uses the PackageInfoFlags overload, and below that the deprecated int overload
     * with no flags. NameNotFoundException maps to false; any other exception reaches the caller.
     */
    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                val flags = 0
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, flags)
            }
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    // Fills the sheet with at most 10 recent conversations while it shows fewer than that
    fun refreshRecentItems() {
        if (!this::shareContentActionSheet.isInitialized) return
        shareContentActionSheet.let {
            // A sheet without its adapter yet has no list to fill; it asks for a refresh once its
            // view is created. Ten or more rows already shown means nothing to do.
            val shownCount = try {
                it.sheet.conversationAdapter.itemCount
            } catch (_: UninitializedPropertyAccessException) {
                return@let
            }
            if (shownCount >= 10) return@let
            val conversationItems = ArrayList<ItemConversation>()
            // Takes the first min(items.size, 10) conversations: 14 items give 10 rows, and 4
            // items give 4.
            var count = if (items.size >= 10) {
                10
            } else {
                items.size
            }
            for (i in 0 until count) {
                // Converts each ConversationItem to the ItemConversation type the sheet displays.
                conversationItems.add(i, items[i].map())
            }
            if (items.size >= 10) {
                it.showItems(conversationItems, true)
            } else {
                it.showItems(conversationItems, showSearch = true)
            }
        }
    }

    /**
     * Each conversation becomes an object with name, firstAvatar, an optional secondAvatar, a type
     * tag and a data object. A User with id 5 gives type "user" and data {"id":5}. A Conversation
     * also lists its user ids under "users", and any other type gives "empty" with an empty data
     * object. An empty array yields "[]", and any exception yields "".
     */
    fun toJson(conversations: Array<ItemConversation>): String {
        return try {
            val jsonAr = JsonArray()
            conversations.forEach { item ->
                val entry = JsonObject()
                entry.addProperty("name", item.name)
                entry.addProperty("firstAvatar", item.firstAvatar)
                item.secondAvatar?.let {
                    entry.addProperty("secondAvatar", it)
                }
                val data = JsonObject()
                val type = when (item.type) {
                    is ConversationType.Conversation -> {
                        data.addProperty("id", item.type.id)
                        val usersId = JsonArray()
                        item.type.usersId.forEach {
                            usersId.add(it)
                        }
                        data.add("users", usersId)
                        "conversation"
                    }

                    ConversationType.Empty -> "empty"

                    is ConversationType.User -> {
                        data.addProperty("id", item.type.id)
                        "user"
                    }

                    else -> "empty"
                }
                entry.addProperty("type", type)
                entry.add("data", data)
                jsonAr.add(entry)
            }
            jsonAr.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Clears the previous selection and stores the element, then builds the five share options in
     * the order shown.
     */
    override fun sendElement(element: ShareContentElementType) {
        if (element != null) {
            selectedConversations.clear()
            contentType = element
        } else {
            // Restore the element and selection from the sheet that is still showing
            if (callbacks?.isShowing() == true) {
                contentType = callbacks?.getElementType()
                selectedConversations = callbacks!!.getSelectedItems().toMutableSet()
            }
        }
        // Needs attach to have run first, because the `!!` throws when callbacks or its fragment
        // manager is null.
        val manager = callbacks?.getFragmentManager()!!

        val factory = ShareContentItemFactory()
        val items = arrayListOf(
            factory.createItem("OPTION_NATIVE_SHARE"),
            factory.createItem("OPTION_COPY_LINK"),
            factory.createItem("OPTION_SMS"),
            factory.createItem("OPTION_TWITTER"),
            factory.createItem("OPTION_INSTAGRAM")
        )
        val handler =
            ShareActionHandler(this)
        ShareContentSheetController(
            manager,
            items,
            handler
        ).also {
            // Stored before show so that setSending and refreshRecentItems can reach the sheet
            // once it is visible.
            this.shareContentActionSheet = it
            // The sheet gets its option list before show, so the list is present when the sheet's
            // view is built.
            it.sheet.actionSheetItems = it.optionItems
            it.sheet.show(it.fragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Builds the intent for ShareContentActivity. Nullable extras are put even when null, and
     * callbacks must be attached or the `!!` throws.
     */
    fun createShareActivityIntent(
        id: Int, type: String, conversationId: String? = null,
        songId: String? = null, uniqueId: String? = null, message: String? = null,
    ) = callbacks!!.let {
        val intent = Intent(it.getActivity(), ShareContentActivity::class.java)
        return@let intent.apply {
            putExtra("id", id)
            putExtra("type", type)
            putExtra("conversationId", conversationId)
            putExtra("songId", songId)
            putExtra("uniqueId", uniqueId)
            putExtra("message", message)
        }
    }

    /**
     * Carries the same extras as createShareActivityIntent, targets ShareContentUserActivity, and
     * also sets fromActivity to true.
     */
    fun createShareUserActivityIntent(
        id: Int, type: String, conversationId: String? = null,
        songId: String? = null, uniqueId: String? = null, message: String? = null,
    ) = callbacks!!.let {
        val intent = Intent(it.getActivity(), ShareContentUserActivity::class.java)
        return@let intent.apply {
            putExtra("id", id)
            putExtra("type", type)
            putExtra("conversationId", conversationId)
            putExtra("songId", songId)
            putExtra("uniqueId", uniqueId)
            putExtra("fromActivity", true)
            putExtra("message", message)
        }
    }

    /**
     * Opens the store page for the app. FLAG_ACTIVITY_NEW_TASK lets the intent start from a
     * context that is not an Activity.
     */
    fun createTwitterInstallIntent(): Intent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.twitter.android")
        )
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }

    /**
     * Matches by compareById against a freshly converted copy, so a new object for an already
     * selected conversation still finds the stored one. A match is removed; otherwise the
     * conversation is added.
     */
    fun toggleConversation(item: ShareContentActionSheetItem) {
        val existing =
            selectedConversations.find { it.compareById(item.toItemConversation()) }
        if (existing != null) {
            selectedConversations.remove(existing)
        } else {
            selectedConversations.add(item.toItemConversation())
        }
    }
}
