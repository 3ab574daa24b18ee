/*
 * Fields are named to match snake_case JSON keys directly, and @Keep keeps those names under
 * shrinking; every field is nullable.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import androidx.annotation.Keep

@Keep
class RaisedHandStatusResponse(
    val id: Int?,
    val user_id: Int?,
    val topic: String?,
    val name: String?,
    val deleted_at: String?,
    val created_at: String?,
    val updated_at: String?,
    val state: String?,
    val raise_hand_status: Int?,
    val voice_channel_type_id: Int?,
    val pinged_at: String?,
    val users_count: Int?
)
