/*
 * Pairs a loves data object with its included section, read from the JSON keys "data" and
 * "included".
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.pusher

import com.selrevel.datasource.api.data.post.loves.LovesData
import com.selrevel.refactor.model.data.api.dto.ixnenor.loves.Included
import com.google.gson.annotations.SerializedName

data class LoveResponse(
		@SerializedName("data") val data: LovesData,
		@SerializedName("included") val included: Included
)
