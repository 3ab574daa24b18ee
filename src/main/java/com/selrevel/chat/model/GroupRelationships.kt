/*
 * Holds a nullable, mutable count of remaining invitations read from invitations_left.
 */
package com.selrevel.chat.model

import unnamed.JsonName

data class GroupRelationships(
    @field:JsonName(
        "invitations_left"
    ) var invitationsLeft: Int?
)
