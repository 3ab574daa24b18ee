/*
 * One report category entry: its type, id and nested name attributes.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.report

import androidx.annotation.Keep

@Keep
data class ReportCategory(
    val type: String,
    val id: Int,
    val attributes: CategoryAttributes
)
