/*
 * Carries the nullable count read from the JSON key invitations_left.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class GroupRelationships(@SerializedName("invitations_left") var invitationsLeft: Int?)
