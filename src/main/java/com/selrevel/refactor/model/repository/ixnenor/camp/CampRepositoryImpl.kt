/*
 * Wraps CampService so callers reach the camp endpoints through one object: each method forwards
 * its arguments to a single service call and returns that call's result unchanged. The class keeps
 * no state, so calls need no set order. Page sizes for the two list queries are fixed here, not
 * chosen by callers.
 */
package com.selrevel.refactor.model.repository.ixnenor.camp

import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampRulesUpdate
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.InviteRequest
import com.selrevel.refactor.model.data.api.service.CampService
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CampRepositoryImpl(private val api: CampService) {

    /**
     * Page size is fixed at 40 rows. The query goes out as searchBy, and a null categoryId is
     * passed on as category.
     */
    suspend fun getCamps(
        query: String,
        page: Int,
        categoryId: Int?
    ) = api.searchCamps(
        searchBy = query,
        page = page,
        category = categoryId,
        row = 40
    )

    suspend fun getCampDetail(
        campId: Int
    ) = api.getCamp(
        campId = campId
    )

    suspend fun createCamp(
        nameBody: RequestBody,
        descriptionBody: RequestBody,
        imageBody: RequestBody,
        imagePart: MultipartBody.Part,
        typeBody: RequestBody,
        permissionCampBody: RequestBody,
        permissionPostBody: RequestBody
    ) = api.createCamp(
        name = nameBody,
        description = descriptionBody,
        image = imageBody,
        imageFile = imagePart,
        type = typeBody,
        permissionCamp = permissionCampBody,
        permissionPost = permissionPostBody
    )

    /**
     * The name part is sent as title. imagePart is non-nullable, so every update carries an image
     * file part.
     */
    suspend fun updateCamp(
        campId: Int,
        nameBody: RequestBody,
        descriptionBody: RequestBody,
        imageBody: RequestBody,
        imagePart: MultipartBody.Part,
        privacyBody: RequestBody
    ) = api.editCamp(
        campId = campId,
        title = nameBody,
        description = descriptionBody,
        image = imageBody,
        imageFile = imagePart,
        privacy = privacyBody
    )

    suspend fun deleteCamp(
        campId: Int
    ) = api.deleteCamp(
        campId = campId
    )

    suspend fun saveRules(
        campId: Int,
        rules: CampRulesUpdate
    ) = api.updateCampRules(campId, rules)

    suspend fun joinCamp(
        campId: Int
    ) = api.joinCamp(
        campId = campId
    )

    /**
     * Leaving works by removing the given userId from the camp, so the caller supplies the id of
     * the user who is leaving.
     */
    suspend fun leaveCamp(
        campId: Int,
        userId: Int
    ) = api.removeCampUser(
        campId = campId,
        userId = userId
    )

    /**
     * Member lists use 20 rows per page, half the page size of camp search.
     */
    suspend fun getUsersByCamp(
        campId: Int,
        page: Int
    ) = api.getCampUsers(
        campId = campId,
        page = page,
        row = 20
    )

    suspend fun getPermissions() = api.getCampPermissions()

    /**
     * Arguments are passed by position, so their order must match the service method's parameter
     * order.
     */
    suspend fun updateRoleUserInCamp(
        campId: Int,
        userId: Int,
        roleBody: RequestBody,
        permsBody: RequestBody
    ) = api.updateCampUserRole(campId, userId, roleBody, permsBody)

    suspend fun inviteUsers(campId: Int, list: InviteRequest) = api.inviteToCamp(campId, list)
    suspend fun updateInvitation(
        campId: Int,
        statusBody: RequestBody,
        roleBody: RequestBody
    ) = api.updateInviteStatus(
        campId,
        statusBody,
        roleBody
    )
}
