/*
 * Converts the grouped interests response into app models in three nested levels.
 * mapToInterestsModel maps each group in data, each group maps its nodes, and each node becomes an
 * InterestItem. Each field is copied one to one, and selected becomes isSelected. Because every
 * step uses map, list order is kept: two groups with three nodes each give two InterestGroupItems
 * with three interests each, in the same order.
 */
package com.selrevel.refactor.model.data.api.dto.interests

class InterestsMapper {
    companion object {
        fun mapInterestGroupItemResponseToModel(response: InterestGroupItemResponse): InterestGroupItem {
            val item = InterestGroupItem()
            item.id = response.id
            item.name = response.name
            item.isSelected = response.selected
            // ArrayList wraps the List that map returns, because the interests field is typed as
            // an ArrayList. An empty nodes list gives an empty interests list.
            item.interests = ArrayList(response.nodes.map { mapInterestItemResponseToModel(it) })
            return item
        }

        fun mapInterestItemResponseToModel(response: InterestItemResponse): InterestItem {
            val item = InterestItem()
            item.id = response.id
            item.name = response.name
            item.isSelected = response.selected
            return item
        }

        fun mapToInterestsModel(response: InterestsGroupedResponse): InterestsModel {
            return InterestsModel().apply {
                this.interestsGroups = ArrayList(response.data.map {
                    mapInterestGroupItemResponseToModel(
                        it
                    )
                })
            }
        }
    }
}
