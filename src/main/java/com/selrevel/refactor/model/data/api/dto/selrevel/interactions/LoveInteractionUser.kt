/*
 * Gathers one user's love-interaction details, such as loves given, amount, follow state and owner
 * flag, into one unannotated object whose var fields can change after creation.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.interactions

class LoveInteractionUser(
		val userId: Int,
		val givedLoves: Int,
		val name: String,
		val avatar: String,
		val realName: String,
		val liked: Boolean,
		var isFollowed: Boolean = false,
		var followageUpdated: Boolean = false,
		var loves_amount:Double,
		var isShowLoves:Boolean = true,
		var category:String? = null,
		var isOwner:Boolean
)
