/*
 * Holds one camp as parsed from JSON by Gson: its text fields, interests, member count, the user's
 * role, and three fixed rule title and description pairs. It is Parcelable and Serializable, so it
 * can be passed between Android components.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor, so DataInterest must stay Parcelable for
 * the interests list. The var fields can be changed after parsing. The media and interests
 * defaults apply only when the object is built in Kotlin code.
 */
@Parcelize
data class DataCamp(
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("media") val media: String? = "",
    @SerializedName("type") val type: String,
    @SerializedName("interests") val interests: ArrayList<DataInterest>? = null,
    @SerializedName("members_count") var membersCount: Int,
    @SerializedName("is_my_camp") val isMyCamp: Boolean,
    @SerializedName("role_id") var roleId: Int,
    @SerializedName("rule_title_1") var ruleTitle1: String,
    @SerializedName("rule_description_1") var ruleDescription1: String,
    @SerializedName("rule_title_2") var ruleTitle2: String,
    @SerializedName("rule_description_2") var ruleDescription2: String,
    @SerializedName("rule_title_3") var ruleTitle3: String,
    @SerializedName("rule_description_3") var ruleDescription3: String,
): Parcelable, Serializable
