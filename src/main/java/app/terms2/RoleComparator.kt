package app.terms2

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import x.c.a0_2

/**
 * Casts both arguments to AgoraUser and orders them by role. Any other type throws.
 */
class RoleComparator<T> : Comparator<Any> {
  override fun compare(a: Any, b: Any): Int {
    return a0_2.C((a as AgoraUser).role, (b as AgoraUser).role)
  }
}
