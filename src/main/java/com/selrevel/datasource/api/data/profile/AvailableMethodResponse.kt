/*
 * Lists the methods for one type; @Keep stops shrinkers from renaming these unannotated fields.
 */
package com.selrevel.datasource.api.data.profile

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class AvailableMethodResponse(
    val type: String,
    val methods: ArrayList<String>
)
