/*
 * Orders AgoraUser values by role with compareValues, which sorts null roles first; any other
 * argument type fails the cast.
 */
package app.terms2

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

class RoleComparator<T> : Comparator<Any> {
  override fun compare(a: Any, b: Any): Int {
    return compareValues((a as AgoraUser).role, (b as AgoraUser).role)
  }
}
