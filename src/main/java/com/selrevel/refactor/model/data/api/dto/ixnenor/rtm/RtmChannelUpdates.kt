/*
 * Both topic and loves default to null, so an update may carry either; @Parcelize provides
 * Parcelable.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.rtm

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RtmChannelUpdates(val topic: String? = null, val loves: String? = null) : Parcelable
