/*
 * Pairs a camp user with that user's permissions, read from the user and permissions keys.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

data class Included(
    @SerializedName("user") val user: UserCamp,
    @SerializedName("permissions") val permissionsAttribute: PermissionsAttribute
)
