/*
 * Records one activity on a model, given by type and id, between the from and to values. Every
 * field is private.
 */
package app.gallery.model2

import com.google.gson.annotations.SerializedName

data class UserActivityModel(
    @SerializedName("model_type") private var modelType: String,
    @SerializedName("model_id") private var modelId: Int,
    @SerializedName("type") private var type: String?,
    @SerializedName("from") private var from: Long,
    @SerializedName("to") private var to: Long
)
