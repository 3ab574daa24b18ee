/*
 * Merges each emitted batch of chatroom messages into the fragment's message adapter, then adjusts
 * the list's scroll position and the fragment's emptyMessage view. Visible row positions are read
 * from the LinearLayoutManager before the adapter changes, so later scroll decisions reflect what
 * the user saw before the merge. The batch's first and last ids are compared with the view model's
 * stored userInformation to classify the batch as older, newer, both or neither. That stored value
 * is then replaced. Some follow-up scrolling is posted to the main thread through ThreadUtils.
 */
package app.chatroom

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anim.hide
import app.anim.show
import app.chatroom.model.ChatroomListData
import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel
import com.selrevel.refactor.post.ChatroomFragment
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Holds the fragment so each onChanged call can reach its adapter, binding and chatroomViewModel.
 */
class ChatroomMessageObserver (val fragment: ChatroomFragment) : Observer<List<ChatroomMessageComposedModel>> {
    override fun onChanged(chatroomMessages: List<ChatroomMessageComposedModel>) {
        val messageList = chatroomMessages as List<ChatroomMessageComposedModel>?
        if (fragment.messageAdapter != null && messageList!!.isNotEmpty()) {
            val binding = fragment.binding
            val layoutManager = binding.resultList.layoutManager as LinearLayoutManager
            // These positions are captured before notifyDataSetChanged, and itemCount at the same
            // moment, so the bottom check for newly arrived messages uses the layout the user was
            // looking at.
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val firstFullyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            val lastFullyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            val totalItemCount = layoutManager.itemCount
            val lastMessage = messageList.lastOrNull()
            val firstMessage = messageList.firstOrNull()
            // The ids of the batch's first and last elements stand for its range, so they are
            // taken by position, not by searching for the minimum and maximum.
            val newListData = ChatroomListData(
                    firstMessage?.id,
                    lastMessage?.id,
                    messageList.size,
                    lastMessage?.ownMessage)
            binding.rootLayout.hide()
            val messageAdapter = fragment.messageAdapter!!
            messageAdapter.apply {
                // With nothing held yet, the whole batch is appended as is, including entries with
                // no action.
                if (messages.isNullOrEmpty()) {
                    appendMessages(messageList)
                } else {
                    // Entries whose userAction and messageAction are both empty strings are
                    // dropped, so only actioned entries can update or add rows.
                    val actionMessages: List<ChatroomMessageComposedModel> = (messageList).filterNot {
                        model -> model.userAction == "" && model.messageAction == ""
                    }
                    val updatedMessages: List<ChatroomMessageComposedModel> = actionMessages.filter {
                        it.userAction == "updated" || it.messageAction == "updated"
                    }
                    // Each update is copied into the held message with the same id; an update for
                    // an id that is not held is ignored.
                    updatedMessages.forEach { uMessage ->
                        messages.find { it.id == uMessage.id }?.apply {
                            nickname = uMessage.nickname
                            avatar = uMessage.avatar
                            text = uMessage.text
                            isMuted = uMessage.isMuted
                            lovesCount = uMessage.lovesCount
                            sentLoves = uMessage.sentLoves
                        }
                    }
                    var newMessages: List<ChatroomMessageComposedModel> = ArrayList()
                    // Only messageAction "created" adds rows; an entry that is only updated
                    // changes fields and never inserts.
                    actionMessages.forEach { newMessage ->
                        if (newMessage.messageAction == "created") (newMessages as MutableList).add(newMessage)
                    }
                    if (newMessages.isNotEmpty()) {
                        val currentMaxId = messages.maxOfOrNull { it.id }
                        val currentMinId = messages.minOfOrNull { it.id }
                        val minNewId = newMessages.minOf { it.id }
                        val maxNewId = newMessages.maxOf { it.id }

                        // The case is chosen by comparing the created ids' range with the held
                        // range: 1 extends past the top only, 2 past the bottom only, 3 past both
                        // ends, and 4 lies inside. 0 is left for a null held range.
                        when (when {
                            currentMaxId!=null && currentMinId!=null && (maxNewId>currentMaxId && minNewId>=currentMinId) -> 1
                            currentMaxId!=null && currentMinId!=null && (minNewId<currentMinId && maxNewId<=currentMaxId) -> 2
                            currentMaxId!=null && currentMinId!=null && (maxNewId>currentMaxId && minNewId<currentMinId) -> 3
                            currentMaxId!=null && currentMinId!=null && (minNewId>=currentMinId && maxNewId<=currentMaxId) -> 4
                            else -> 0
                        }) {
                            1 -> { // if list is new
                                // The slicing relies on newMessages being in ascending id order.
                                // With held ids 10..20 and new [15,22,25], the first id above 20
                                // is 22 at index 1, so [22,25] is appended and insertSorted gets
                                // [15].
                                val firstMessageSameOrBiggerByMaxId = newMessages.find {it.id>currentMaxId!!}
                                val indexOfSamePosition = newMessages.indexOf(firstMessageSameOrBiggerByMaxId)
                                val listToAppend = newMessages.subList(indexOfSamePosition, newMessages.size)
                                messages.addAll(listToAppend)
                                if(indexOfSamePosition!=0) {
                                    newMessages = newMessages.subList(0,indexOfSamePosition)
                                    insertSorted(newMessages)
                                }
                            }
                            2 -> { // are older
                                // With held ids 10..20 and new [5,7,12], the last id below 10 is 7
                                // at index 1, so [5,7] is added at the start and insertSorted gets [12].
                                val firstMessageSameOrSmallerByMinId = newMessages.findLast {it.id<currentMinId!!}
                                val indexOfSamePosition = newMessages.indexOf(firstMessageSameOrSmallerByMinId)
                                val listToAppend = newMessages.subList(0, indexOfSamePosition + 1)
                                messages.addAll(0, listToAppend)
                                if(indexOfSamePosition!=newMessages.size-1) {
                                    newMessages = newMessages.subList(indexOfSamePosition + 1,newMessages.size)
                                    insertSorted(newMessages)
                                }
                            }
                            3 -> {// are older and newer
                                val firstMessageSameOrSmallerByMinId = newMessages.findLast {it.id<currentMinId!!}
                                val indexOfMinSamePosition = newMessages.indexOf(firstMessageSameOrSmallerByMinId)
                                // The older slice stops before indexOfMinSamePosition, so the last
                                // id below the held minimum goes through insertSorted with the
                                // middle ids. With held ids 10..20 and new [5,7,15,22], [5] goes
                                // first, [22] is appended and insertSorted gets [7,15].
                                val listToAppendOlder = newMessages.subList(0, indexOfMinSamePosition)
                                messages.addAll(0, listToAppendOlder)
                                val firstMessageSameOrBiggerByMaxId = newMessages.find {it.id> currentMaxId!!}
                                val indexOfMaxSamePosition = newMessages.indexOf(firstMessageSameOrBiggerByMaxId)
                                val listToAppendNewer = newMessages.subList(indexOfMaxSamePosition, newMessages.size)
                                messages.addAll(listToAppendNewer)
                                insertSorted(newMessages.subList(indexOfMinSamePosition, indexOfMaxSamePosition))
                            }
                            4 -> {// are within the current range
                                insertSorted(newMessages)
                            }
                            else -> { // no current id range
                                appendMessages(newMessages)
                            }
                        }
                    }
                }
                // The list is fully refreshed after every path, including one where only updates
                // were applied.
                notifyDataSetChanged()
            }
            val oldListData = fragment.chatroomViewModel.userInformation
            val oldMinId = oldListData.minId
            val newMinId = newListData.minId
            // Null stored ids count as no prior range, so the first batch is classified as both
            // older and newer.
            val isOlderMessageIsComing = newMinId!=null && (oldMinId==null || newMinId<oldMinId)
            val oldMaxId = oldListData.maxId
            val newMaxId = newListData.maxId
            val isNewerMessageIsComing = newMaxId!=null && (oldMaxId==null || newMaxId>oldMaxId)
            when (when {
                isOlderMessageIsComing && isNewerMessageIsComing -> "bothMessageArrived"
                isOlderMessageIsComing -> "historicMessageArrived"
                isNewerMessageIsComing -> "newMessageArrived"
                else -> "dataChange"
            }) {
                "bothMessageArrived" -> {
                    binding.emptyMessage.hide()
                    // When the range grew in both directions, the list jumps to the newest
                    // message.
                    fragment.scrollToLatest()
                    fragment.chatroomViewModel.userInformation = newListData
                }
                "historicMessageArrived" -> {
                    binding.emptyMessage.hide()
                    fragment.chatroomViewModel.userInformation = newListData
                }
                "newMessageArrived" -> {
                    // All four positions must be valid. If nothing is laid out, no scroll or
                    // emptyMessage action runs, but the stored list data is still replaced.
                    if (
                            firstVisiblePosition != RecyclerView.NO_POSITION
                            && firstFullyVisiblePosition != RecyclerView.NO_POSITION
                            && lastVisiblePosition != RecyclerView.NO_POSITION
                            && lastFullyVisiblePosition != RecyclerView.NO_POSITION
                    ) {
                        val maxVisible = maxOf(lastVisiblePosition, lastFullyVisiblePosition)
                        // With 30 rows before the merge and last visible position 29, the user was
                        // at the bottom, so MoreMessagesHider is posted instead of showing
                        // emptyMessage.
                        val ifLatest = totalItemCount - 1 == maxVisible && totalItemCount > 0
                        if (ifLatest) {
                            ThreadUtils.runOnMainThread(MoreMessagesHider(fragment))
                        } else if (newListData.maxIdIsOwnMessage != true) {
                            binding.emptyMessage.show()
                        } else {
                            ThreadUtils.runOnMainThread(ChatroomUpdateTask(fragment))
                        }
                    }
                    fragment.chatroomViewModel.userInformation = newListData
                }
                "dataChange" -> {
                    // The empty branch keeps the current position while rows are laid out. Only
                    // when a position is missing does the list scroll to the latest.
                    if (firstVisiblePosition != RecyclerView.NO_POSITION
                            && firstFullyVisiblePosition != RecyclerView.NO_POSITION
                            && lastVisiblePosition != RecyclerView.NO_POSITION
                            && lastFullyVisiblePosition != RecyclerView.NO_POSITION) { }
                    else {
                        fragment.scrollToLatest()
                    }
                    binding.emptyMessage.hide()
                    fragment.chatroomViewModel.userInformation = newListData
                }
            }
            // While chatroomVisible is false, the batch jumps to the row at the incoming batch's
            // size minus one. Setting the flag stops later batches from repeating this jump.
            if (!fragment.chatroomViewModel.chatroomVisible) {
                fragment.chatroomViewModel.apply {
                    chatroomVisible = true
                    layoutManager.scrollToPosition(newListData.size-1)
                }
            }
            // The highest id across the whole batch, actioned or not, is passed to setLastId.
            val lastMessageActionId = messageList.maxOf { it.id }
            fragment.chatroomViewModel.setLastId(lastMessageActionId)
        } else {
            fragment.binding.rootLayout.show()
        }
    }
}
