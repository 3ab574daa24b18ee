/*
 * Holds the parsed list of report categories found under "data".
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.report

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ReportResponse(
    @SerializedName("data")
    val data: ArrayList<ReportCategory>
)
