/*
 * Holds id, loves and revenue, defaulting to zero; @Parcelize makes it Parcelable, and it is also
 * Serializable.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.rtm

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Keep
@Parcelize
data class LoveInfo(
    val id: Int = 0,
    val loves: Int = 0,
    val revenue: Float = 0f
) : Parcelable, Serializable
