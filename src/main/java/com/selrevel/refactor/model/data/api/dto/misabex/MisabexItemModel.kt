/*
 * Parcelable model for one item, built by MisabexMapper from either response shape; title is its
 * only mutable field, and audio may be null.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MisabexItemModel(
	val id: Int,
	val firstFrame: String,
	val media: String,
	var title: String,
	val requiredLoves: Int,
	val isMuted: Boolean,
	val user: MisabexUser,
	val likesCount: Int,
	val lovesCount: Int,
	val commentCount: Int,
	val viewCount: Int,
	val actions: Actions,
	val audio: Audio?,
	val createdAt: String,
):Parcelable
