/*
 * Sends the user's chosen category ids to the v2 API and turns the raw HTTP reply into a typed
 * CategoriesResponse. postUserCategories builds the call, passes each Response to
 * mapCategoriesResponse through flatMap, and then moves delivery to the Android main thread. A
 * non-2xx status is not an Rx error: it becomes an Error value parsed from the error body. Only
 * thrown exceptions reach onError.
 */
package com.selrevel.datasource.api.services

import com.selrevel.datasource.api.base.ApiService
import com.selrevel.datasource.api.data.profile.CategoriesResponse
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.ResponseBody
import retrofit2.Response
import app.chat.listeners.JsonParser

class CategoryApiService(private val apiService: ApiService) {

    /**
     * Posts user categories.
     */
    fun postUserCategories(ids: String): Single<CategoriesResponse> {
        return apiService.getv2Services()
            .postUserCategories(ids)
            .flatMap(::mapCategoriesResponse)
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {

        /**
         * Maps post categories response.
         */
        private fun mapCategoriesResponse(response: Response<ResponseBody>): SingleSource<CategoriesResponse> {
            return try {
                if (response.isSuccessful) {
                    // string() reads the whole body, and a body can be consumed only once. An I/O
                    // failure here throws and ends in the catch below as Single.error.
                    val json = response.body()?.string()
                    val data = JsonParser.fromJson(
                        json,
                        CategoriesResponse.Success::class.java,
                        "CategoryApiService.CategoriesResponse.Success"
                    ) ?: CategoriesResponse.Success()
                    Single.just(data)
                } else {
                    val json = response.errorBody()?.string()
                    val data = JsonParser.fromJson(
                        json,
                        CategoriesResponse.Error::class.java,
                        "CategoryApiService.CategoriesResponse.Error"
                    ) ?: CategoriesResponse.Error()
                    Single.just(data)
                }
            } catch (e: Exception) {
                Single.error(e)
            }
        }
    }
}
