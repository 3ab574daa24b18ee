/*
 * Sends the given token to the backend inside a NotificationTokenBody tagged with the platform
 * string android. It returns the raw Response subscribed on the io scheduler, leaving the delivery
 * thread to the caller, and HTTP failures are not turned into errors.
 */
package com.selrevel.datasource.api.services

import com.selrevel.datasource.api.base.ApiService
import com.selrevel.datasource.model.NotificationTokenBody
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

class NotificationsApiServiceLegacy(private val apiService: ApiService) {

    /**
     * Sends user token to backend.
     */
    fun postUserToken(token: String): Single<Response<ResponseBody>> {
        val body = NotificationTokenBody(
            token,
            "android"
        )

        return this.apiService.getv2Services()
            .postUserToken(body)
            .subscribeOn(Schedulers.io())

    }
}
