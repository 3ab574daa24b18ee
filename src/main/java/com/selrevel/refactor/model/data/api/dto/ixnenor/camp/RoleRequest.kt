/*
 * Request body that sets a role id; _method defaults to PATCH, so callers pass only roleId.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

data class RoleRequest(
    @SerializedName("role_id")
    val roleId: Int,
    @SerializedName("_method")
    val _method: String = "PATCH"
)
