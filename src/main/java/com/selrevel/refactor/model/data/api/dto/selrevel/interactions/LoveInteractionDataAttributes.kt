/*
 * Holds a name and an avatar, plus realname, category and is_following, which are optional and
 * default to null.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.interactions

class LoveInteractionDataAttributes(
		val name: String,
		val avatar: String,
		val realname: String? = null,
		val category: String? = null,
		val is_following: Boolean? = null
)
