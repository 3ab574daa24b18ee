/*
 * Keeps a local chatroom database in step with the chatroom API and wraps the remaining chatroom
 * endpoints. Calls that touch the server go through the inherited getResult, which yields an
 * ApiResource carrying a status and data; database work runs on Dispatchers.IO.
 * getChatroomMessages fetches one page of messages, upserts the users it mentions, rewrites every
 * stored user's mute flag from the server's muted list, stores the messages and returns a cursor
 * for the next page. Writes tag rows with a "created" or "updated" action string, and the
 * clear-actions DAO calls reset those tags, but only while isMember reports true.
 */
package com.selrevel.refactor.model.repository.chatroom

import app.chat.listeners.JsonParser
import app.chatroom.model.ChatroomInformationModel
import app.chatroom.model.ChatroomUserModel
import api.endpoints.ChatroomApi
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.chatroom.data.ChatroomDatabase
import com.selrevel.refactor.chatroom.model.ChatroomLovesBodyRequest
import com.selrevel.refactor.chatroom.model.ChatroomMessageBodyRequest
import com.selrevel.refactor.chatroom.model.ChatroomMessageModel
import com.selrevel.refactor.chatroom.model.GetChatroomMessageResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.MuteChatroomUserParams
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.SetChatroomStatusParams
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ChatroomRepository(
    private val chatroomApiService: ChatroomApi,
    val chatroomDatabase: ChatroomDatabase
) : BaseRepository() {

    suspend fun getChatroomMessages(chatroomId: String, page: Int?): Int? {
        // The current user id is read before switching to the IO dispatcher and later compared
        // with each message's userId to flag the user's own messages.
        val currentUserId = ApplicationState.instance.preferences.user.userId

        return withContext(Dispatchers.IO) {
            var nextId: Int? = null

            // Action tags are cleared before the request is sent, so they are reset even when the
            // request then fails; a null isMember counts as not a member.
            if (chatroomDatabase.chatroomDao().isMember() == true) {
                chatroomDatabase.chatroomDao().clearMessageActions("")
                chatroomDatabase.chatroomDao().clearActions("")
            }

            val messagesApiResponse: ApiResource<GetChatroomMessageResponse> = getResult {
                chatroomApiService.getChatroomMessages(
                    chatId = chatroomId,
                    maxId = page,
                    null
                )
            }

            // Any status other than SUCCESS leaves the database as it is and returns null.
            when (messagesApiResponse.status) {
                Status.SUCCESS -> {
                    messagesApiResponse.data!!.let { chatroomResponseData ->

                        chatroomResponseData.nextPageId

                        chatroomResponseData.data?.let {
                            if (it.isNotEmpty()) {
                                // A cursor is produced only for a full page: 50 messages whose
                                // last id is 901 return 901, while 49 messages or an empty list
                                // return null, which the caller can take as the end of the
                                // history. The returned value is meant to be passed back as page,
                                // which is sent as maxId.
                                if (it.size >= 50) {
                                    it.last()?.id?.let { id ->
                                        nextId = id
                                    }
                                }
                            }
                        }



                        // Each user in the response's relationships is upserted: first() reads the
                        // current value of the stored user's flow, and a write happens only when
                        // the user is new or the avatar or display name differs.
                        chatroomResponseData.relationships.users.forEach { user ->
                            val chatroomUserLocal: ChatroomUserModel? = chatroomDatabase
                                .chatroomDao()
                                .getChatroomUserLive(user.id)
                                .first()


                            if (chatroomUserLocal != null) {
                                //update the user if there is a change in username or image of user
                                if (chatroomUserLocal.avatar != user.image ||
                                    chatroomUserLocal.nickname != user.displayName) {
                                    chatroomDatabase.chatroomDao()
                                        .updateUserProfile(
                                            userId = user.id,
                                            avatar = user.image,
                                            nickname = user.displayName,
                                            userAction = "updated"
                                        )
                                }
                            } else {
                                //add the user to the database
                                val chatroomUserModel = ChatroomUserModel(
                                    id = user.id,
                                    avatar = user.image,
                                    nickname = user.displayName,
                                    userAction = "created"
                                )
                                // New users are stored with the action "created".
                                chatroomDatabase.chatroomDao().addChatroomUser(
                                    chatroomUserModel
                                )
                            }

                        }

                        // For the first page (page is null), the stored message with the highest
                        // id in this response is deleted; the loop at the end then inserts it
                        // again with the rest of the page.
                        if (page == null) {
                            if (chatroomResponseData.data?.isNotEmpty() == true) {
                                val lastid = chatroomResponseData.data.maxOf { it.id }
                                chatroomDatabase.chatroomDao().deleteMessage(lastid)
                            }
                        }


                       val mutedIds = chatroomResponseData.relationships?.mutedIds ?:
                        emptyList()

                        // Every stored user not in the muted list is set unmuted and tagged
                        // "updated", including users this response did not mention; this must run
                        // before the loop below, which sets the muted flag on the listed ids.
                        chatroomDatabase.chatroomDao().let { dao ->

                            dao.getUsers().filter {
                                it.id !in mutedIds
                            }.onEach {
                                it.isMuted = false
                                it.userAction = "updated"
                            }.let {
                                dao.updateUsers(it)
                            }
                        }

                        // Each muted id is updated by id alone, so an id with no stored user row
                        // gets no new row here.
                        mutedIds.forEach { id ->

                            chatroomDatabase.chatroomDao().updateUserMuted(
                                userAction = "updated",
                                isMuted = true,
                                userId = id
                            )
                        }


                        // Each message is converted by JsonParser, flagged as the user's own when
                        // its userId equals the id read at the start, tagged "created" and added.
                        chatroomResponseData.data.forEach { messageResponse ->
                            JsonParser.toChatroomMessageModel(messageResponse).apply {
                                isMyOwnMessage = userId == currentUserId
                                messageAction = "created"
                            }.let { chatroomMessageModel ->
                                chatroomDatabase
                                    .chatroomDao()
                                    .addMessages(chatroomMessageModel)
                            }
                        }
                    }
                }

                else -> {}
            }


            return@withContext nextId
        }
    }


    /**
     * Adds a message that is not stored yet, tagged "created"; a stored message is rewritten only
     * when its text differs, and that rewrite stores a null text as "" and sets the loves count to
     * 0. A stored message with the same text is left untouched.
     */
    suspend fun addMessageIfNoExistToDb(chatroomMessageModel: ChatroomMessageModel) =
        withContext(Dispatchers.IO) {
            val dbMessageModel =
                chatroomDatabase.chatroomDao()
                    .getMessageLive(chatroomMessageModel.id)
                    .first()

            if (dbMessageModel != null) {
                if (dbMessageModel.text != chatroomMessageModel.text) {
                    chatroomDatabase
                        .chatroomDao()
                        .updateMessage(
                            messageId = chatroomMessageModel.id,
                            text = chatroomMessageModel.text ?: "",
                            messageAction = "updated",
                            lovesCount = 0
                        )
                }
            } else {
                chatroomMessageModel.messageAction = "created"
                chatroomDatabase.chatroomDao().addMessages(chatroomMessageModel)
            }
        }


    /**
     * Inserts the user directly, with no existence check and no change to its action tag.
     */
    suspend fun addUser(chatroomUserModel: ChatroomUserModel) = withContext(Dispatchers.IO) {
        chatroomDatabase.chatroomDao().addChatroomUser(chatroomUserModel)
    }

    /**
     * Same upsert as in getChatroomMessages: insert tagged "created" when absent, update nickname
     * and avatar tagged "updated" only when either differs, otherwise no write.
     */
    suspend fun addUserIfNoExistToDb(chatroomUserModel: ChatroomUserModel) = withContext(Dispatchers.IO) {
        val dbChatroomUserModel = chatroomDatabase
            .chatroomDao()
            .getChatroomUserLive(chatroomUserModel.id)
            .first()


        if (dbChatroomUserModel != null) {
            if (dbChatroomUserModel.nickname != chatroomUserModel.nickname ||
                dbChatroomUserModel.avatar != chatroomUserModel.avatar) {
                chatroomDatabase
                    .chatroomDao()
                    .updateUserProfile(
                        userId = chatroomUserModel.id,
                        avatar = chatroomUserModel.avatar,
                        nickname = chatroomUserModel.nickname,
                        userAction = "updated"
                    )
            }
        } else {
            chatroomUserModel.userAction = "created"
            chatroomDatabase.chatroomDao().addChatroomUser(chatroomUserModel)
        }
    }

    /**
     * Sends the new status to the server only; the local chatroom information row is not changed
     * here.
     */
    suspend fun changeChatroomStatusApi(
        chatroomId: String,
        setChatroomStatusParams: SetChatroomStatusParams
    ) = getResult { chatroomApiService.updateChatroomStatus(chatroomId, setChatroomStatusParams) }

    /**
     * Resets user and message action tags, doing nothing unless isMember returns exactly true.
     */
    suspend fun cleanActionsInMessageAndUsers() = withContext(Dispatchers.IO) {

        val isMember = chatroomDatabase.chatroomDao().isMember()
        if (isMember != true)
            return@withContext

        chatroomDatabase.chatroomDao().clearActions("")
        chatroomDatabase.chatroomDao().clearMessageActions("")
    }

    /**
     * Builds a ChatroomInformationModel from the arguments, mapping chatroomDescription to topic,
     * and saves it; chatroomUserStatus defaults to null.
     */
    suspend fun createChatroomStatus(
        chatroomId: String,
        chatroomName: String,
        chatroomDescription: String,
        chatroomStatus: String,
        masterModeratorUsername: String,
        masterModeratorId: Int,
        chatroomServiceStatus: String,
        chatroomUserStatus: String? = null
    ) = withContext(Dispatchers.IO) {
        val chatroomInformationModel = ChatroomInformationModel(
            id = chatroomId,
            chatroomName = chatroomName,
            topic = chatroomDescription,
            chatroomStatus = chatroomStatus,
            userStatus = chatroomUserStatus,
            masterModeratorUsername = masterModeratorUsername,
            serviceStatus = chatroomServiceStatus,
            masterModeratorId = masterModeratorId
        )
        chatroomDatabase.chatroomDao().saveChatroomInfo(chatroomInformationModel)
    }


    /**
     * Removes the stored chatroom information without touching users or messages.
     */
    suspend fun deleteChatroomInformation() = withContext(Dispatchers.IO) {
        chatroomDatabase.chatroomDao().deleteChatroomInfo()
    }

    /**
     * Clears every stored message; users and chatroom information stay.
     */
    suspend fun deleteChatroomMessages() = withContext(Dispatchers.IO) {
        chatroomDatabase.chatroomDao().clearMessages()
    }

    /**
     * Deletes all stored users, which also drops their mute flags until the next message fetch
     * rewrites them.
     */
    suspend fun deleteChatroomUsers() = withContext(Dispatchers.IO) {
        chatroomDatabase.chatroomDao().deleteAllUsers()
    }


    /**
     * Returns the server's chatroom information as an ApiResource without storing anything
     * locally.
     */
    suspend fun getChatroomInformationFromApi(chatroomId: String) =
        getResult { chatroomApiService.getChatroomInfo(chatroomId) }

    /**
     * Sends the mute or unmute request to the server; the local isMuted flag is changed only by a
     * later getChatroomMessages call.
     */
    suspend fun muteOrUnMuteUser(
        chatroomId: String,
        userId: Int,
        muteChatroomUserParams: MuteChatroomUserParams,
    ) = getResult { chatroomApiService.muteChatroomUser(chatroomId, userId, muteChatroomUserParams) }

    /**
     * Posts loves for a message to the server; the local sent-loves count is stored separately
     * through updateMessageInDbLovesSent.
     */
    suspend fun postLovesOnMessage(chatroomId: String, chatroomLovesBodyRequest: ChatroomLovesBodyRequest) =
        getResult { chatroomApiService.sendMessageLove(chatroomId, chatroomLovesBodyRequest) }

    /**
     * Sends the message to the server only; the local copy is added through
     * addMessageIfNoExistToDb.
     */
    suspend fun sendMessage(chatroomId: String, chatroomMessageBodyRequest: ChatroomMessageBodyRequest) =
        getResult { chatroomApiService.sendChatroomMessage(chatroomId, chatroomMessageBodyRequest) }

    /**
     * Updates the service status of the stored chatroom information.
     */
    suspend fun setServiceStatus(status: String) = withContext(Dispatchers.IO) {
        chatroomDatabase.chatroomDao().updateServiceStatus(status)
    }

    /**
     * Unlike addMessageIfNoExistToDb, this update keeps the model's loves count; a null text is
     * still stored as "", and the message is tagged "updated" even when nothing changed.
     */
    suspend fun updateMessageInDb(chatroomMessageModel: ChatroomMessageModel) = withContext(Dispatchers.IO) {
        chatroomDatabase
            .chatroomDao()
            .updateMessage(
                messageId = chatroomMessageModel.id,
                text = chatroomMessageModel.text ?: "",
                messageAction = "updated",
                lovesCount = chatroomMessageModel.lovesCount
            )
    }

    /**
     * Stores how many loves were sent on the message with this id.
     */
    suspend fun updateMessageInDbLovesSent(messageId: Int, lovesSent: Int) = withContext(Dispatchers.IO) {
        chatroomDatabase.chatroomDao().updateSentLoves(messageId, lovesSent)
    }



}
