/*
 * Drives the share sheet over the selection list and callbacks held by a ShareContentImp, which
 * every method reads or mutates. hasRoomForMore caps the selected conversation list at fewer than
 * 10 entries, and the lookups scan that list by id. performItemAction builds a share link once and
 * then dispatches on the item type: user and conversation items toggle selection, the search and
 * more items hand the selection to the host as an intent, and the rest launch external apps, the
 * clipboard or SMS before clearing the selection. shareToConversations sends the selection to the
 * host and also clears it.
 */
package app.share.sheet

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.widget.Toast
import app.share.ShareLinkHelper
import com.selrevel.R
import com.selrevel.model.ItemConversation
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.common.sharecontent.ShareContentImp
import com.selrevel.refactor.common.sharecontent.ShareContentItemType
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Implements [ShareSheetController] with conversation selection state management
 * and share action handling for the bottom sheet.
 */
class ShareActionHandler(
    private val shareContent: ShareContentImp
) : ShareSheetController {

    // ========== Conversation Selection ==========

    override fun hasRoomForMore(): Boolean =
        shareContent.selectedConversations.size < 10

    /**
     * Scans the selected list with compareById on the numeric user id; the first match ends the
     * scan, and an empty list answers false.
     */
    override fun containsConversation(userId: Int): Boolean =
        shareContent.selectedConversations.firstOrNull { it.compareById(userId) } != null

    /**
     * Same scan as the numeric lookup, but through the string overload of compareById.
     */
    override fun containsConversationId(id: String): Boolean =
        shareContent.selectedConversations.firstOrNull { it.compareById(id) } != null

    /**
     * Counts entries as stored, so a duplicate entry in the list counts each time it appears.
     */
    override fun getConversationCount(): Int =
        shareContent.selectedConversations.size

    // ========== Action Sheet Item Handling ==========

    override fun performItemAction(item: ShareContentActionSheetItem) {
        // Callbacks must be set before any item action: this !! throws before the branch is
        // chosen, even for items whose branch later checks callbacks for null.
        val context = shareContent.callbacks!!.getContext()
        // The link is built once from the current content type and is shared by the launch,
        // chooser, clipboard and SMS branches; the selection, search and more branches ignore it.
        val link = ShareLinkHelper(context).createShareLink(2, shareContent.contentType)

        val itemType = item.itemType
        // Only the external-share branches fall through to the reset at the end; the search, more,
        // user and conversation branches and unknown types return early and leave the selection
        // and the sending flag as they are.
        when (itemType) {
            // Shares the link through an external app. It targets that app's composer activity
            // when the package is installed and falls back to a web compose URL. When the package
            // is missing, it uses the install intent.
            ShareContentItemType.ItemNewConversation -> { // twitter
                // Each external branch calls refresh on the callbacks before reading its context
                // or activity.
                shareContent.callbacks?.refresh()
                if (shareContent.callbacks != null) {
                    val pm = shareContent.callbacks!!.getContext().packageManager
                    var sendPackageIntent: Intent? = null
                    // sendPackageIntent stays null when the package check fails, and that null
                    // selects the install intent below.
                    if (shareContent.isPackageInstalled("com.twitter.android", pm)) {
                        var composeIntent: Intent? = null
                        if (shareContent.callbacks != null) {
                            composeIntent = Intent()
                            composeIntent.type = "text/plain"
                            composeIntent.action = Intent.ACTION_SEND
                            composeIntent.putExtra(Intent.EXTRA_TEXT, link);
                            // The new-task flag lets the activity start from a plain context,
                            // which is how the start call below launches it.
                            composeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;

                            var resInfo: List<ResolveInfo>? = null
                            shareContent.callbacks?.let {
                                // From API 33, queryIntentActivities takes a ResolveInfoFlags
                                // object; older releases take int flags, here 0.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    resInfo = it.getContext().packageManager.queryIntentActivities(composeIntent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
                                } else {
                                    resInfo = it.getContext().packageManager.queryIntentActivities(composeIntent, 0)

                                }
                            }
                            // A null query result is treated as an empty list, which leaves
                            // sendPackageIntent null.
                            for (info in resInfo?: listOf()) {
                                // Only the activity with this exact class name is targeted; the
                                // first match wins and stops the scan.
                                if (info.activityInfo.name.equals("com.twitter.composer.ComposerActivity")) {
                                    composeIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                                    sendPackageIntent = composeIntent
                                    break
                                }
                            }
                            // No composer activity resolved, so a VIEW intent opens a web compose
                            // page instead.
                            if (sendPackageIntent == null) {
                                composeIntent = Intent()
                                composeIntent.putExtra(Intent.EXTRA_TEXT, link)
                                composeIntent.setAction(Intent.ACTION_VIEW)
                                var url: String? = null
                                try {
                                    url = URLEncoder.encode(link, "UTF-8")
                                } catch (e: UnsupportedEncodingException) {
                                    url = ""
                                }
                                // The link is URL-encoded before it is appended as the text
                                // parameter, so spaces or ampersands in it stay inside that single
                                // parameter.
                                val uri = Uri.parse("https://twitter.com/intent/tweet?text=" + url)
                                composeIntent.setData(uri)
                                composeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                sendPackageIntent = composeIntent
                            }
                        }
                    }
                    // Reached when the package check failed; the intent then comes from
                    // createTwitterInstallIntent.
                    if (sendPackageIntent == null) {
                        sendPackageIntent = shareContent.createTwitterInstallIntent()
                    }
                    try {
                        shareContent.callbacks!!.getContext().startActivity(sendPackageIntent)
                    } catch (e: ActivityNotFoundException) {
                        val activity = shareContent.callbacks!!.getActivity()
                        if (activity != null) {
                            val sendIntent = shareContent.createTwitterInstallIntent()
                            activity.startActivity(sendIntent)
                        }
                    }
                }
            }

            is ShareContentItemType.ItemSearch,
            is ShareContentItemType.ItemMore -> {
                // Both item types carry their own isEnable, and a disabled item ends the action
                // with no effect.
                val isEnable = if (itemType is ShareContentItemType.ItemSearch) {
                    itemType.isEnable
                } else {
                    (itemType as ShareContentItemType.ItemMore).isEnable
                }
                if (isEnable) {
                    // The sheet is dismissed before callbacks are checked, so an enabled item
                    // closes it even when no intent is sent.
                    shareContent.shareContentActionSheet?.sheet?.dismiss()
                    val callbacks = shareContent.callbacks
                    if (callbacks != null) {
                        // This array snapshot of the selection is serialized with toJson into
                        // whichever intent is built below.
                        val recipients = shareContent.selectedConversations.toTypedArray()
                        val searchText = shareContent.shareContentActionSheet.getSearchText()
                        val contentType = shareContent.contentType
                        if (contentType != null) {
                            // The host receives the content type and the live selection list
                            // before any intent is started.
                            callbacks.setSelected(contentType, shareContent.selectedConversations)
                            var intent: Intent? = null
                            // ItemSearch builds the user-activity intent, and ItemMore builds the
                            // share-activity intent. Only Misabex carries songId and uniqueId; the
                            // other four types use defaults. Any other content type returns
                            // without starting anything.
                            if (itemType is ShareContentItemType.ItemSearch) {
                                intent = when (contentType) {
                                    is ShareContentElementType.Misabex ->
                                        shareContent.createShareUserActivityIntent(
                                            contentType.id, contentType.type,
                                            shareContent.toJson(recipients),
                                            contentType.songId, contentType.uniqueId,
                                            searchText
                                        )
                                    is ShareContentElementType.Story ->
                                        shareContent.createShareUserActivityIntent(
                                            contentType.id, contentType.type,
                                            shareContent.toJson(recipients), message = searchText
                                        )
                                    is ShareContentElementType.Post ->
                                        shareContent.createShareUserActivityIntent(
                                            contentType.id, contentType.type,
                                            shareContent.toJson(recipients), message = searchText
                                        )
                                    is ShareContentElementType.FbPlus ->
                                        shareContent.createShareUserActivityIntent(
                                            contentType.id, contentType.type,
                                            shareContent.toJson(recipients), message = searchText
                                        )
                                    is ShareContentElementType.LiveStream ->
                                        shareContent.createShareUserActivityIntent(
                                            contentType.id, contentType.type,
                                            shareContent.toJson(recipients), message = searchText
                                        )
                                    else -> return
                                }
                            } else {
                                intent = when (contentType) {
                                    is ShareContentElementType.Misabex ->
                                        shareContent.createShareActivityIntent(
                                            contentType.id, contentType.type,
                                            shareContent.toJson(recipients),
                                            contentType.songId, contentType.uniqueId,
                                            searchText
                                        )
                                    is ShareContentElementType.Story ->
                                        shareContent.createShareActivityIntent(
                                            contentType.id, contentType.type,
                                            shareContent.toJson(recipients), message = searchText
                                        )
                                    is ShareContentElementType.Post ->
                                        shareContent.createShareActivityIntent(
                                            contentType.id, contentType.type,
                                            shareContent.toJson(recipients), message = searchText
                                        )
                                    is ShareContentElementType.FbPlus ->
                                        shareContent.createShareActivityIntent(
                                            contentType.id, contentType.type,
                                            shareContent.toJson(recipients), message = searchText
                                        )
                                    is ShareContentElementType.LiveStream ->
                                        shareContent.createShareActivityIntent(
                                            contentType.id, contentType.type,
                                            shareContent.toJson(recipients), message = searchText
                                        )
                                    else -> return
                                }
                            }
                            // The intent built above is started through the callbacks; the
                            // selection is not cleared because this branch returns before the
                            // reset.
                            shareContent.callbacks?.let { callbacks ->
                                callbacks.startIntent(intent)
                                return
                            }
                            return
                        } else {
                            // contentType is null
                            return
                        }
                    }
                }
                return
            }

            // Opens the system chooser with the link as plain text, titled by the invite string;
            // without an activity, nothing is shown.
            ShareContentItemType.ItemSave -> {
                shareContent.callbacks?.refresh()
                if (shareContent.callbacks != null) {
                    val activity = shareContent.callbacks!!.getActivity()
                    if (activity != null) {
                        val title = activity.getString(R.string.invite_friends_share_title)
                        val sharingIntent = Intent()
                        sharingIntent.action = Intent.ACTION_SEND;
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
                        sharingIntent.type = "text/plain";
                        activity.startActivity(Intent.createChooser(sharingIntent, title));
                    }
                }
            }

            is ShareContentItemType.ItemUser, is ShareContentItemType.ItemConversation -> {
                // Toggling goes through shareContent and then returns, so tapping a user or
                // conversation never clears the selection or the sending flag.
                shareContent.toggleConversation(item)
                return
            }

            // Sends the link as plain text to one fixed package when it is installed and otherwise
            // opens that package's store listing; any launch failure retries the store listing
            // from the activity.
            ShareContentItemType.ItemCopyLink -> {
                shareContent.callbacks?.refresh()
                shareContent.callbacks?.let { callbacks ->
                    val pm = callbacks.getContext().packageManager
                    val sendIntent = if (shareContent.isPackageInstalled("com.instagram.android", pm)) {
                        Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, link)
                            `package` = "com.instagram.android"
                        }
                    } else {
                        val uriAppShare = "https://play.google.com/store/apps/details?id=com.instagram.android"
                        val marketIntent = Uri.parse(uriAppShare)
                        Intent(Intent.ACTION_VIEW, marketIntent)
                    }
                    // Set on both intents because the start call uses the callbacks' context,
                    // which need not be an activity.
                    sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        callbacks.getContext().startActivity(sendIntent)
                    } catch (e: Exception) {
                        val activity = callbacks.getActivity()
                        if (activity != null) {
                            val marketIntent = Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android")
                            val installIntent = Intent(Intent.ACTION_VIEW, marketIntent)
                            installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(installIntent)
                        }
                    }
                }
            }

            // Copies the link to the clipboard and shows a confirmation. Both use the activity
            // when present and otherwise the context read at the start of the method.
            ShareContentItemType.ItemDivider -> {
                shareContent.callbacks?.refresh()
                if (shareContent.callbacks != null) {
                    val activity = shareContent.callbacks!!.getActivity()
                    val clipboard = (if (activity != null) {
                        activity.getSystemService(Context.CLIPBOARD_SERVICE)
                    } else {
                        context.getSystemService(Context.CLIPBOARD_SERVICE)
                    }) as ClipboardManager;
                    // The clip label is the fixed text "text", and the clip content is the link
                    // built at the start.
                    val clip = ClipData.newPlainText("text", link);
                    clipboard.setPrimaryClip(clip);
                    val callbacks =shareContent.callbacks
                    Toast.makeText(callbacks!!.getActivity() ?: context, if (callbacks.getActivity() != null) {
                        callbacks.getActivity()!!.getString(R.string.copied_clipboard)
                    } else {
                        context.getString(R.string.copied_clipboard)
                    }, Toast.LENGTH_LONG).show();
                }

            }

            // Opens an SMS compose screen with the link as the message body; if the launch throws,
            // a toast reports the SMS app error.
            ShareContentItemType.ItemInvite -> {
                shareContent.callbacks?.refresh()
                if (shareContent.callbacks != null) {
                    val activity = shareContent.callbacks!!.getActivity()
                    if (activity != null) {
                        try {
                            val smsIntent = Intent(Intent.ACTION_VIEW);
                            smsIntent.setData(Uri.parse("smsto:" + Uri.encode("")));
                            smsIntent.putExtra("sms_body", link);
                            smsIntent.putExtra("address", "");

                            // MATCH_DEFAULT_ONLY limits the results to activities that accept the
                            // default category, which is what startActivity needs.
                            val resolveInfoList: List<ResolveInfo> = activity.packageManager.queryIntentActivities(smsIntent, PackageManager.MATCH_DEFAULT_ONLY);

                            resolveInfoList.forEach {
                                val packageName: String = it.activityInfo.packageName;
                                // Every resolved handler whose package name contains sms
                                // overwrites the component, so the last such match in the list is
                                // used; with no match, the system resolves the intent.
                                if (packageName.contains("sms")) {
                                    smsIntent.setComponent(ComponentName(it.activityInfo.packageName, it.activityInfo.name));
                                }
                            }
                            activity.startActivity(smsIntent);
                        } catch (e: Exception) {
                            // Any exception from the query or the launch lands here, including a
                            // missing handler.
                            Toast.makeText(activity,activity.getString(R.string.sms_app_error),Toast.LENGTH_LONG).show();

                        }
                    }
                }

            }

            else -> return
        }

        // reset selected conversations
        shareContent.selectedConversations.clear()

        // Sending is switched off after an external share, whereas shareToConversations switches
        // it on.
        shareContent.setSending(false)
    }

    // ========== Sheet Lifecycle ==========

    override fun onSheetClosed() {
        // Before the content is loaded, closing sets isSharing instead of refreshing the recent
        // items.
        if (shareContent.isLoaded) {
            shareContent.refreshRecentItems()
        } else {
            shareContent.isSharing = true
        }
    }

    /**
     * Dispatches recipients to the host per content type. Misabex passes songId and uniqueId; the
     * other four use defaults. Other types dispatch nothing, but sending is still switched on and
     * the selection cleared.
     */
    override fun shareToConversations(
        list: Array<ItemConversation>,
        searchText: String?
    ) {
        // A null content type skips the dispatch, but the flag and the clear below still run.
        val contentType = shareContent.contentType
        if (contentType != null) {
            when (contentType) {
                is ShareContentElementType.Misabex -> {
                    // Callbacks are read through a safe call here and null-checked in the other
                    // branches, so a missing host dispatches nothing in every case.
                    shareContent.callbacks?.showShareItems(
                        list,
                        contentType.id,
                        contentType.type,
                        contentType.songId,
                        contentType.uniqueId,
                        searchText
                    )
                }
                is ShareContentElementType.Story -> {
                    val callbacks = shareContent.callbacks
                    if (callbacks != null) {
                        callbacks.showShareItems(list, contentType.id, contentType.type, searchText = searchText)
                    }
                }
                is ShareContentElementType.Post -> {
                    val callbacks = shareContent.callbacks
                    if (callbacks != null) {
                        callbacks.showShareItems(list, contentType.id, contentType.type, searchText = searchText)
                    }
                }
                is ShareContentElementType.FbPlus -> {
                    val callbacks = shareContent.callbacks
                    if (callbacks != null) {
                        callbacks.showShareItems(list, contentType.id, contentType.type, searchText = searchText)
                    }
                }
                is ShareContentElementType.LiveStream -> {
                    val callbacks = shareContent.callbacks
                    if (callbacks != null) {
                        callbacks.showShareItems(list, contentType.id, contentType.type, searchText = searchText)
                    }
                }
                else -> {}
            }
        }
        // The host is called before the shared selection is emptied, so the next share starts with
        // no conversations selected.
        shareContent.setSending(true)
        shareContent.selectedConversations.clear()
    }

    /**
     * Only the visible transition acts, by dismissing through the callbacks; hiding the sheet does
     * nothing.
     */
    override fun onSheetVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            shareContent.callbacks?.dismiss()
        }
    }
}
