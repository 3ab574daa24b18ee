/*
 * Pairs one Permissions object with its id and type, reading the permissions from the JSON
 * attributes key.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

data class PermissionsAttribute(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("attributes")
    val permissions: Permissions,
)
