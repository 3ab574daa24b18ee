/*
 * Sorts AgoraUser elements by role, nulls first, exactly as AgoraUserRoleComparator2's compare
 * does.
 */
package app.lantaren.listeners

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

class AgoraUserRoleOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as AgoraUser).role, (b as AgoraUser).role)
    }
}
