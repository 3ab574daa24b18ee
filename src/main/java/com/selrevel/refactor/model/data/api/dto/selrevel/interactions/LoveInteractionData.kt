/*
 * Pairs a numeric id with its attributes, and with no annotations the JSON keys must match the
 * property names.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.interactions

class LoveInteractionData(
		val id: Int,
		val attributes: LoveInteractionDataAttributes
)
