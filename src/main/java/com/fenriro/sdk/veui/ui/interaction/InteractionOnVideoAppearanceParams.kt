/*
 * Groups the background choice with resolved colour values for the hint text, the text and the
 * answer backgrounds.
 */
package com.fenriro.sdk.veui.ui.interaction

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InteractionOnVideoAppearanceParams(
    val bgType: Background,
    @ColorInt val hintTextColor: Int,
    @ColorInt val textColor: Int,
    @ColorInt val answerBgColor: Int,
) : Parcelable
