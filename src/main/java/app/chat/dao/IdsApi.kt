/*
 * Retrofit endpoints returning subscriber and subscription id payloads as raw Responses, leaving
 * status checks to the caller.
 */
package app.chat.dao

import app.chat.model.IntegerListPayload
import app.chat.model.IntegerListResponse
import retrofit2.Response
import retrofit2.http.GET

interface IdsApi {

    @GET("/api/v3/subscribers/ids")
    suspend fun getSubscriberIds(): Response<IntegerListPayload.Data2>

    @GET("/api/v3/subscriptions/ids")
    suspend fun getSubscriptionIds(): Response<IntegerListResponse.Data2>
}
