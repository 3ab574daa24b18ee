/*
 * Integer role ids that are compared against the user's roleId in a camp detail response.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

object CampRoles {
    const val NON_MEMBER = 0
    const val LEADER = 1
    const val ADMIN = 2
    const val MEMBER = 3
}
