/*
 * Retrofit suspend endpoints for camps: permissions, search and listing, detail, create, edit and
 * delete, rules, membership and roles, and invites. Every method returns a Response wrapper, so a
 * non-2xx status arrives as an unsuccessful Response for the caller to check rather than as a
 * thrown exception. The multipart methods expect each text field already wrapped as a RequestBody
 * by the caller. Several changes to existing resources go out as POST carrying a _method part
 * instead of as PUT or PATCH.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampDetailResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampRulesUpdate
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampsResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CreateCampResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.DeleteCampResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.InviteRequest
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.PermissionsResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCampResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCampsResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UsersCampResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * In searchCamps, a null myCamps is left out of the query string by Retrofit, so the search is not
 * narrowed by that flag. In createCamp, a null image, adminInvites or invites part is skipped and
 * the part is not sent. Each array-style field such as interests[] is sent as a single RequestBody
 * part.
 */
interface CampApi {

    // ── Permissions ──────────────────────────────────────────────
    @GET("camps/permissions")
    suspend fun getCampPermissions(): Response<PermissionsResponse>

    // ── Camps list & search ──────────────────────────────────────
    @GET("camps")
    suspend fun searchCamps(
        @Query("search") search: String,
        @Query("page") page: Int,
        @Query("my_camps") myCamps: Int?,
        @Query("per_page") perPage: Int
    ): Response<CampsResponse>

    /** The camps a user belongs to, with the user's role in each; links.next_page_url while more are left. */
    @GET("users/{user_id}/camps")
    suspend fun getUserCamps(
        @Path("user_id") userId: Int,
        @Query("page") page: Int
    ): Response<UserCampsResponse>

    // ── Camp detail ──────────────────────────────────────────────
    @GET("camps/{campId}")
    suspend fun getCamp(@Path("campId") campId: Int): Response<CampDetailResponse>

    // ── Create camp (multipart) ──────────────────────────────────
    @Multipart
    @POST("camps")
    suspend fun createCamp(
        @Part("camp_type_id") campTypeId: RequestBody,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part image: MultipartBody.Part?,
        @Part("interests[]") interests: RequestBody,
        @Part("admin_invites[]") adminInvites: RequestBody?,
        @Part("invites[]") invites: RequestBody?
    ): Response<CreateCampResponse>

    // ── Delete camp ──────────────────────────────────────────────
    @DELETE("camps/{campId}")
    suspend fun deleteCamp(@Path("campId") campId: Int): Response<DeleteCampResponse>

    // ── Edit camp (multipart) ────────────────────────────────────
    @Multipart
    @POST("camps/{campId}")
    suspend fun editCamp(
        @Path("campId") campId: Int,
        @Part("_method") method: RequestBody,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part image: MultipartBody.Part?,
        @Part("interests[]") interests: RequestBody
    ): Response<ResponseBody>

    // ── Camp rules ───────────────────────────────────────────────
    @POST("camps/{campId}")
    suspend fun updateCampRules(
        @Path("campId") campId: Int,
        @Body body: CampRulesUpdate
    ): Response<CampDetailResponse>

    // ── Camp users ───────────────────────────────────────────────
    @GET("camps/{campId}/users")
    suspend fun getCampUsers(
        @Path("campId") campId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<UsersCampResponse>

    /**
     * joinCamp and removeCampUser share the camps/{campId}/users collection. A POST with no body
     * joins it, and a DELETE on a user id removes that user, returning the same DeleteCampResponse
     * type that deleteCamp returns.
     */
    @POST("camps/{campId}/users")
    suspend fun joinCamp(
        @Path("campId") campId: Int
    ): Response<UserCampResponse>

    @DELETE("camps/{campId}/users/{userId}")
    suspend fun removeCampUser(
        @Path("campId") campId: Int,
        @Path("userId") userId: Int
    ): Response<DeleteCampResponse>

    /**
     * A role change is a multipart POST to the member's own path, with roleId and the _method
     * value both sent as RequestBody parts. The raw ResponseBody is left for the caller to read or
     * ignore.
     */
    @Multipart
    @POST("camps/{campId}/users/{userId}")
    suspend fun updateCampUserRole(
        @Path("campId") campId: Int,
        @Path("userId") userId: Int,
        @Part("role_id") roleId: RequestBody,
        @Part("_method") method: RequestBody
    ): Response<ResponseBody>

    // ── Invites ──────────────────────────────────────────────────
    @POST("camps/{campId}/invites")
    suspend fun inviteToCamp(
        @Path("campId") campId: Int,
        @Body body: InviteRequest
    ): Response<ResponseBody>

    /**
     * This shares the camps/{campId}/invites path with inviteToCamp. inviteToCamp sends a JSON
     * InviteRequest, while this call sends multipart status and _method parts.
     */
    @Multipart
    @POST("camps/{campId}/invites")
    suspend fun updateInviteStatus(
        @Path("campId") campId: Int,
        @Part("_method") method: RequestBody,
        @Part("status") status: RequestBody
    ): Response<ResponseBody>
}
