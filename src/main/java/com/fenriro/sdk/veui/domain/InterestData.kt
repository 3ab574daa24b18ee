/*
 * Parcelable holder for the single interest string an Interest interaction carries.
 */
package com.fenriro.sdk.veui.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InterestData(
    val interest: String
) : Parcelable
