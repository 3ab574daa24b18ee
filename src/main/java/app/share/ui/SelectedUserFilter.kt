/*
 * Holds selected user ids and checks whether a user's id is listed.
 */
package app.share.ui

import com.selrevel.core.models.User

class SelectedUserFilter {

  val selectedUserIds = mutableListOf<Int>()

  fun containsUser(user: User): Boolean {
    return selectedUserIds.contains(user.attributes.id)
  }
}
