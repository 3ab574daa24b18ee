/*
 * Converts two API response shapes into MisabexItemModel and MisabexListModel. The older shape
 * pairs each data entry with a User from a separate included list, matched by userId, and flattens
 * nested attributes. The V3 shape carries user, actions and interaction counts inline in each
 * item. Only the three public companion functions are entry points, and the two private converters
 * do the per-item work.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import com.selrevel.core.models.User

class MisabexMapper {

	companion object {
		private fun misabexDataToMisabexItemModel(data: MisabexData, userData: User): MisabexItemModel {
			val user = with(userData) {
				MisabexUser(
					userData.userId,
					userData.attributes.firstName ?: "",
					userData.attributes.userName,
					userData.attributes.avatar,
					when {
						// The when checks investor first, so an investor who is also verified gets
						// "gold"; a user who is neither gets an empty string.
						userData.attributes.isInvestor -> "gold"
						userData.attributes.isVerified -> "blue"
						else -> ""
					},
					userData.attributes.isFollowing
				)
			}
			val actions = with(data) {
				Actions(
					attributes.url,
					attributes.isDeletable,
					getIsPostHideable(),
					attributes.isIndexed
				)
			}
			val audio = data.attributes.audio?.let { audioData: MisabexAudio ->
				with(audioData) {
					Audio(
						id,
						attributes.title,
						attributes.artist,
						attributes.album,
						attributes.coverUrl,
						attributes.explicit
					)
				}
			}
			// In this path requiredLoves is always 100, and a null caption becomes an empty title.
			return with(data) {
				MisabexItemModel(
					id,
					attributes.firstFrame,
					attributes.media,
					attributes.caption ?: "",
					100,
					isMuted = attributes.isAudioMuted,
					user,
					likesCount = attributes.likes,
					lovesCount = attributes.loves,
					commentCount = attributes.comments,
					viewCount = attributes.views,
					actions = actions,
					audio = audio,
					createdAt = attributes.createdAt
				)
			}
		}

		private fun misabexV3DataToMisabexItemModel(data: MisabexItem): MisabexItemModel {
			val user = with(data.user) {
				MisabexUser(
					id = id,
					name = name,
					displayName = displayName,
					image = image,
					badge = badge,
					isFollowing = isFollowing
				)
			}
			data.actions.isDeletable
			val actions = with(data.actions) {
				Actions(
					shareUrl = shareUrl ?: "",
					isDeletable = isDeletable,
					isHiddeable = isHideable,
					isIndexed = isIndexed
				)
			}
			// V3 items always get null audio here, and a null share URL or title becomes an empty
			// string.
			return with(data) {
				MisabexItemModel(
					id = id,
					firstFrame = attributes.firstFrame,
					media = attributes.media,
					title = attributes.title ?: "",
					requiredLoves = attributes.requiredLoves,
					isMuted = attributes.isMuted,
					user = user,
					likesCount = interactions.likesCount,
					lovesCount = interactions.lovesCount,
					commentCount = interactions.commentsCount,
					viewCount = interactions.viewsCount,
					actions = actions,
					audio = null,
					createdAt = attributes.createdAt
				)
			}
		}

		fun misabexV3ResponseToMisabexListModel(response: MisabexV3Response): MisabexListModel {
			return MisabexListModel(response.data.map {
				misabexV3DataToMisabexItemModel(it)
			}, response.nextPage)
		}

		fun listResponseToListOfMisabexItemModel(response: GetMisabexResponse): MisabexListModel {
			val result = mutableListOf<MisabexItemModel>()
			// first throws NoSuchElementException when no included user matches an entry, which
			// fails the whole list; when several match, the earliest is used.
			response.data.forEach { data ->
				response.included.first { it.userId == data.attributes.userId }.let { userData ->
					val item = misabexDataToMisabexItemModel(data, userData)
					result.add(item)
				}
			}
			// This path always returns a null nextPage.
			return MisabexListModel(result, null)
		}

		fun singleResponseToMisabexItemModel(response: GetSingleMisabexResponse): MisabexItemModel =
			misabexDataToMisabexItemModel(
				response.data,
				response.included.user
			)
	}

}
