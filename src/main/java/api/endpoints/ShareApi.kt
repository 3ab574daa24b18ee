/*
 * Starts direct-message conversations and shares content. The two dm calls use root paths that
 * bypass any path in the base URL, while share is relative to it. shareTalvodor sends the same
 * TalvodorEventBody as the event calls in TalvodorApi, but it parses a PublishMisabexResponse.
 */
package api.endpoints

import com.selrevel.datasource.api.data.messages.ShareMessageBody
import com.selrevel.datasource.api.data.messages.ShareMessageTypedBody
import com.selrevel.datasource.api.data.messages.ShareModel
import com.selrevel.refactor.model.data.api.dto.misabex.PublishMisabexResponse
import com.selrevel.refactor.model.data.api.dto.misabex.TalvodorEventBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ShareApi {
    @POST("/dm/conversations")
    suspend fun createConversation(
        @Body body: ShareMessageBody,
    ): Response<ShareModel>

    @POST("share")
    suspend fun shareTalvodor(
        @Body body: TalvodorEventBody,
    ): Response<PublishMisabexResponse>

    /**
     * Both dm calls parse a ShareModel; this one takes the typed body.
     */
    @POST("/dm/share")
    suspend fun shareDirectMessage(
        @Body body: ShareMessageTypedBody,
    ): Response<ShareModel>
}
