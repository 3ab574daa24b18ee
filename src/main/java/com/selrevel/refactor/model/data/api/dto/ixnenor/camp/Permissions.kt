/*
 * Holds the camp permission flags that Gson reads from a JSON attributes object, each boolean
 * bound to its @SerializedName key; PermissionsAttribute and PermissionsResponse both nest one of
 * these.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

/**
 * All sixteen flags are non-null constructor vals, so the object cannot be changed after parsing.
 */
data class Permissions (
    @SerializedName("can_create_camp")
    val canCreateCamp: Boolean,
    @SerializedName("can_create_direct_voice")
    val canCreateDv: Boolean,
    @SerializedName("can_update_camp")
    val canUpdateCamp: Boolean,
    @SerializedName("can_create_leader")
    val canCreateLeader: Boolean,
    @SerializedName("can_create_admin")
    val canCreateAdmin: Boolean,
    @SerializedName("can_create_member")
    val canCreateMember: Boolean,
    @SerializedName("can_update_leader")
    val canUpdateLeader: Boolean,
    @SerializedName("can_update_admin")
    val canUpdateAdmin: Boolean,
    @SerializedName("can_update_member")
    val canUpdateMember: Boolean,
    @SerializedName("can_delete_leader")
    val canDeleteLeader: Boolean,
    @SerializedName("can_delete_admin")
    val canDeleteAdmin: Boolean,
    @SerializedName("can_delete_member")
    val canDeleteMember: Boolean,
    @SerializedName("can_delete_camp")
    val canDeleteCamp: Boolean,
    @SerializedName("can_change_rol")
    val canChangeRole: Boolean,
    @SerializedName("can_leave_camp")
    val canLeaveCamp: Boolean,
    @SerializedName("can_create_invitation")
    val canCreateInvitation: Boolean,
)
