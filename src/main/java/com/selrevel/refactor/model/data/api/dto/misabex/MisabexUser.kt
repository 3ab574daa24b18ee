/*
 * Parcelable user summary for each item; the older mapping sets badge to "gold", "blue" or empty,
 * and V3 passes through what it receives.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MisabexUser(
	val id: Int,
	val name: String,
	val displayName: String,
	val image: String,
	val badge: String?,
	val isFollowing: Boolean
):Parcelable
