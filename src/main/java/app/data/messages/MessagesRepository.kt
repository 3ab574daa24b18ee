package app.data.messages

import com.selrevel.datasource.api.data.messages.ShareMessageBody
import com.selrevel.datasource.api.data.messages.ShareMessageTypedBody
import com.selrevel.datasource.api.data.messages.ShareModel
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.misabex.PublishMisabexResponse

// Interface defining the contract for message-related operations
interface MessagesRepository {

    // Function to share a message with given body asynchronously
    suspend fun shareMessage(body: ShareMessageBody): ApiResource<ShareModel?>

    // Function to share a message with a different type of body asynchronously
    suspend fun shareMessageTyped(body: ShareMessageTypedBody): ApiResource<ShareModel?>

    /**
     * userId and id are both strings, so swapping them still compiles. Keep userId first.
     */
    suspend fun publishMisabex(userId: String, id: String): ApiResource<PublishMisabexResponse?>
}
