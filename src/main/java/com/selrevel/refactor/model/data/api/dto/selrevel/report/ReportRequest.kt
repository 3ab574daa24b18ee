/*
 * Holds a report to send: category id, target id and type, an optional message, image files and
 * user id.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.report

import com.google.gson.annotations.SerializedName
import java.io.File
import java.util.ArrayList

/**
 * message and userId default to null, and images to an empty list.
 */
data class ReportRequest(
    @SerializedName("report_category_id") var report_category_id: Int,
    @SerializedName("reportable_id") var reportable_id: Int,
    @SerializedName("reportable_type") var reportable_type: String,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("images")
    val images: ArrayList<File> = arrayListOf(),
    @SerializedName("user_id")
    var userId: Int? = null
)
