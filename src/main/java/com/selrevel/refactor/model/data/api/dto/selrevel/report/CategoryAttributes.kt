/*
 * Holds a report category's id and name; @Keep stops shrinking from removing them.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.report

import androidx.annotation.Keep

@Keep
data class CategoryAttributes(
    val id: Int,
    val name: String
)
