/*
 * Holds the mapped interest groups; it is empty until mapToInterestsModel fills it.
 */
package com.selrevel.refactor.model.data.api.dto.interests

class InterestsModel {

    var interestsGroups: ArrayList<InterestGroupItem> = arrayListOf()
}
