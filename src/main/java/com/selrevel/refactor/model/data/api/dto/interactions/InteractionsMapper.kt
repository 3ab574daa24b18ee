/*
 * Converts interaction API responses into InteractionsModel objects, building each id from a
 * content-kind prefix plus the server id, then copying counters, the liked flag and the
 * commenter's details. responseToModel maps one record, taking its kind from data.type and its
 * user and comment from the included block. responseV3ToModel maps every entry of a v3 list,
 * taking the kind from attributes.contentType and the user from inside the comment.
 */
package com.selrevel.refactor.model.data.api.dto.interactions


class InteractionsMapper {

    companion object {

        fun responseToModel(response: InteractionsResponse): InteractionsModel {
            val interactions = InteractionsModel()
            // There is no else branch, so an unknown type leaves id as the model's default empty
            // string; for example, type "post_interactions" with id 42 gives "post42".
            when (response.data.type) {
                "misabex_interactions" -> interactions.id = "misabex" + response.data.id
                "tv_interactions" -> interactions.id = "tv" + response.data.id
                "post_interactions" -> interactions.id = "post" + response.data.id
            }
            interactions.likes = response.data.attributes.likes
            interactions.loves = response.data.attributes.loves
            interactions.comments = response.data.attributes.comments
            interactions.views = response.data.attributes.views
            interactions.totalViews = response.data.attributes.totalViews
            interactions.givedLoves = response.data.attributes.givedLoves
            interactions.liked = response.data.attributes.liked

            // A missing user or comment in the included block sets userId, userName, avatar and
            // comment to null, not to the model's 0 or empty defaults.
            val user = response.included.user
            interactions.userId = user?.attributes?.id
            interactions.userName = user?.attributes?.userName
            interactions.avatar = user?.attributes?.avatar
            interactions.comment = response.included.comment?.attributes?.comment
            return interactions
        }

        fun responseV3ToModel(response: InteractionsResponsev3): List<InteractionsModel> {
            // Entries keep the order of response.data, and an empty data array gives an empty
            // list.
            val interactions = ArrayList<InteractionsModel>()
            for (data in response.data) {
                val interaction = InteractionsModel()
                // "plus" content is keyed with the "tv" prefix
                when (data.attributes.contentType) {
                    "misabex" -> interaction.id = "misabex" + data.id
                    "plus" -> interaction.id = "tv" + data.id
                    "post" -> interaction.id = "post" + data.id
                }
                interaction.likes = data.attributes.likes
                interaction.loves = data.attributes.loves
                interaction.comments = data.attributes.comments
                interaction.views = data.attributes.views
                interaction.totalViews = data.attributes.totalViews
                interaction.givedLoves = data.attributes.givenLoves
                interaction.liked = data.attributes.liked

                // The v3 user is nested in the comment, so a null comment also nulls all three
                // user fields.
                val commentAttributes = data.attributes.comment

                interaction.userId = commentAttributes?.user?.id
                interaction.userName = commentAttributes?.user?.displayName
                interaction.avatar = commentAttributes?.user?.image
                interaction.comment = commentAttributes?.comment

                interactions.add(interaction)
            }
            return interactions
        }

    }

}
