/*
 * One quiz answer option, with its id, its text and whether it is selected.
 */
package com.fenriro.sdk.veui.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuizData(
    val id: Long,
    val text: String,
    val isSelected: Boolean
) : Parcelable
