/*
 * Fetches the invitations still available to the user and posts a list of numbers to invite, both
 * through the injected ApiService's v2 services. Each call passes the raw Response into a
 * companion mapper with flatMap and then delivers on the main thread. The mappers read the body on
 * success, or the error body otherwise, and parse it into InvitationsResponse.Success or Error.
 * HTTP failures therefore arrive through onSuccess, and only exceptions arrive through onError.
 */
package com.selrevel.datasource.api.services

import android.util.Log
import com.selrevel.datasource.api.base.ApiService
import com.selrevel.datasource.api.data.invitations.InvitationsResponse
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import okhttp3.ResponseBody
import retrofit2.Response
import app.chat.listeners.JsonParser

class InvitationsApiService(private val apiService: ApiService) {

    /**
     * Gets available invitations.
     */
    fun getAvailableInvitations(): Single<InvitationsResponse> {
        return apiService.getv2Services()
            .getAvailableInvitations()
            .flatMap(::mapAvailableInvitationsResponse)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Send invitations.
     */
    fun sendInvitations(numbers: ArrayList<String>): Single<InvitationsResponse> {
        return this.apiService.getv2Services()
            .sendInvitations(numbers)
            .flatMap(::mapSendInvitationsResponse)
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {

        /**
         * Maps available invitations response.
         */
        private fun mapAvailableInvitationsResponse(
            response: Response<ResponseBody>
        ): SingleSource<InvitationsResponse> {
            return try {
                if (response.isSuccessful) {
                    val json = response.body()?.string()
                    val data = JsonParser.fromJson(
                        json,
                        InvitationsResponse.Success::class.java,
                        "InvitationsApiService.InvitationsResponse.Success()"
                    ) ?: InvitationsResponse.Success()
                    // Single.just emits at once inside flatMap, so parsing runs on whatever thread
                    // delivered the Response, before the switch to the main thread.
                    Single.just(data)
                } else {
                    val json = response.errorBody()?.string()
                    val data = JsonParser.fromJson(
                        json,
                        InvitationsResponse.Error::class.java,
                        "InvitationsApiService.InvitationsResponse.Error()"
                    ) ?: InvitationsResponse.Error()
                    Single.just(data)
                }
            } catch (e: Exception) {
                Single.error(e)
            }
        }

        /**
         * Has the same shape as mapAvailableInvitationsResponse but also logs the raw text under
         * the tag asd. The body is read once into json, so logging and parsing share one string
         * instead of consuming the body twice.
         */
        private fun mapSendInvitationsResponse(
            response: Response<ResponseBody>
        ): SingleSource<InvitationsResponse> {
            return try {
                if (response.isSuccessful) {
                    val json = response.body()?.string()
                    Log.i("asd", "sendInvitations: " + json)
                    val data =
                        JsonParser.fromJson(
                            json,
                            InvitationsResponse.Success::class.java,
                            "InvitationsApiService.InvitationsResponse.Sucess-1()"
                        ) ?: InvitationsResponse.Success()

                    Single.just(data)
                } else {

                    val json = response.errorBody()?.string()
                    Log.i("asd", "sendInvitations: " + json)
                    val data =
                        JsonParser.fromJson(
                            json,
                            InvitationsResponse.Error::class.java,
                            "InvitationsApiService.InvitationsResponse.Error-1()"
                        ) ?: InvitationsResponse.Error()

                    Single.just(data)
                }
            } catch (e: Exception) {
                Single.error(e)
            }
        }
    }
}
