/*
 * Gathers account calls for the current user and for others: profiles and lookup, deletion, stats,
 * posts and mixed content feeds, subscriptions, billing and Stripe, email verification and change,
 * profile, password and username edits, identity verification, search and follow. Relative paths
 * follow the base URL, while the /api/v3 billing calls and the /api/v4 contents call resolve from
 * the host root. Request data travels as path and query values, JSON bodies, form fields or a
 * multipart upload, chosen per method by its annotations.
 */
package api.endpoints

import com.selrevel.datasource.api.data.followers.FollowResponse
import com.selrevel.datasource.api.data.profile.AvailableMethodResponse
import com.selrevel.datasource.api.data.profile.CategoriesResponse
import com.selrevel.datasource.api.data.profile.CreatePaymentPaypalRequest
import com.selrevel.datasource.api.data.profile.EditEmailResponse
import com.selrevel.datasource.api.data.profile.FollowersResponse
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.datasource.api.data.profile.UserPostResponse
import com.selrevel.datasource.api.data.profile.UserStatsResponse
import com.selrevel.datasource.api.data.profile.UserStripeResponse
import com.selrevel.datasource.api.data.profile.UserVerifyResponse
import com.selrevel.datasource.api.data.profile.UsernameResponse
import com.selrevel.model.EmailVerificationResponse
import com.selrevel.model.PasswordResponse
import com.selrevel.refactor.model.data.api.dto.feed.FeedResponse
import com.selrevel.refactor.model.data.api.dto.live.UserStatusResponse
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse
import retrofit2.Response
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    @GET("users/{user_id}")
    suspend fun getUserProfile(@Path("user_id") id: Int): Response<ProfileResponse.Success>

    @GET("users/me")
    suspend fun getMyProfile(): Response<ProfileResponse.Success>

    @GET("users/find/{name}")
    suspend fun findUserByName(@Path("name") name: String): Response<ProfileResponse.Success>

    @DELETE("users/me")
    suspend fun deleteMyAccount(): Response<ProfileResponse.Success>

    @GET("users/me/stats")
    suspend fun getMyStats(): Response<UserStatsResponse.Success>

    /**
     * Pages by number, unlike getUserContents' cursor; the Boolean goes out as text, so userId 5,
     * page 2 and premium false request users/5/posts?page=2&premium=false.
     */
    @GET("users/{user_id}/posts")
    suspend fun getUserPosts(
        @Path("user_id") userId: Int,
        @Query("page") page: Int,
        @Query("premium") premium: Boolean
    ): Response<UserPostResponse.Success>

    /**
     * One page of everything a user published (posts, plus, live streams, misabex), newest first;
     * premium true gives only the exclusive items. A null page id asks for the first page.
     */
    @GET("/api/v4/users/{user_id}/contents")
    suspend fun getUserContents(
        @Path("user_id") userId: Int,
        @Query("per_page") perPage: Int,
        @Query("page_id") pageId: String?,
        @Query("premium") premium: Boolean
    ): Response<FeedResponse>

    /**
     * The body is parsed as a bare list of subscriptions rather than a wrapper object;
     * getMySubscriptions does the same for the current user.
     */
    @GET("users/{user_id}/subscriptions")
    suspend fun getUserSubscriptions(@Path("user_id") userId: Int): Response<ArrayList<UserSubscriptionResponse>>


    @GET("users/me/status")
    suspend fun getMyStatus(): Response<UserStatusResponse>

    @GET("users/me/subscriptions")
    suspend fun getMySubscriptions(): Response<ArrayList<UserSubscriptionResponse>>

    @GET("/api/v3/billing/available_methods")
    suspend fun getAvailablePaymentMethods(): Response<AvailableMethodResponse>

    /**
     * Delete and create share the /api/v3/billing/paypal path; the verb alone decides which
     * happens, and neither parses a typed reply.
     */
    @DELETE("/api/v3/billing/paypal")
    suspend fun deletePaypalPayment(): Response<ResponseBody>

    @POST("/api/v3/billing/paypal")
    suspend fun createPaypalPayment(@Body requestBody: CreatePaymentPaypalRequest): Response<ResponseBody>

    @GET("users/me/stripe")
    suspend fun getMyStripe(): Response<UserStripeResponse.Success>

    @GET("users/categories")
    suspend fun getCategories(): Response<CategoriesResponse.Success>

    @GET("users/me/categories")
    suspend fun getMyCategories(): Response<CategoriesResponse.Success>

    @DELETE("users/me/stripe")
    suspend fun deleteStripeAccount(): Response<ResponseBody>

    @GET("oauth/email/verified")
    suspend fun isEmailVerified(): Response<EmailVerificationResponse>

    @POST("oauth/email/verification-send")
    suspend fun sendEmailVerification(): Response<Any>

    /**
     * The new address goes into the URL query string, not a body.
     */
    @POST("oauth/email-change/verification-send")
    suspend fun sendEmailChangeVerification(@Query("new_email") newEmail: String): Response<Any>

    /**
     * All six fields are non-null Strings and are always sent, so passing an empty string sends an
     * empty value such as bio= rather than dropping the field.
     */
    @FormUrlEncoded
    @PATCH("users/me")
    suspend fun updateProfile(
        @Field("name") name: String,
        @Field("realname") realName: String,
        @Field("lastname") lastName: String,
        @Field("bio") bio: String,
        @Field("dob") dob: String,
        @Field("website") website: String
    ): Response<ProfileResponse.Success>

    /**
     * Form part names differ from the Kotlin names: realName fills name, status fills know and
     * stringTwo fills account. The image part carries its own name and filename, because Retrofit
     * forbids a name on a MultipartBody.Part.
     */
    @Multipart
    @POST("users/me/verify")
    suspend fun verifyUser(
        @Part("name") realName: RequestBody,
        @Part image: MultipartBody.Part,
        @Part("know") status: RequestBody,
        @Part("account") stringTwo: RequestBody
    ): Response<UserVerifyResponse.Success>

    /**
     * Shares the users path with IxneNorSearchApi.searchFriends but sends only page and name.
     */
    @GET("users")
    suspend fun searchUsers(
        @Query("page") page: Int,
        @Query("name") inputUserName: String
    ): Response<FollowersResponse.Success>

    /**
     * The new name travels as a query parameter on a PATCH with no body.
     */
    @PATCH("users/me/name")
    suspend fun changeUsername(@Query("name") name: String): Response<UsernameResponse.Success>

    @FormUrlEncoded
    @PATCH("users/me/password")
    suspend fun changePassword(@Field("password") currentPassword: String): Response<PasswordResponse>

    /**
     * Mixes encodings: the password goes in the form body while the new email goes in the URL
     * query.
     */
    @FormUrlEncoded
    @PATCH("users/me/email")
    suspend fun changeEmail(
        @Field("password") currentPassword: String,
        @Query("new_email") newEmail: String
    ): Response<EditEmailResponse.Success>

    /**
     * Same follow paths as in InteractionsApi, but here the reply is parsed into
     * FollowResponse.Success instead of kept raw.
     */
    @POST("users/{user_id}/follow")
    suspend fun followUser(
        @Path("user_id") userId: Int
    ): Response<FollowResponse.Success>

    @DELETE("users/{user_id}/follow")
    suspend fun unfollowUser(
        @Path("user_id") userId: Int
    ): Response<FollowResponse.Success>
}
