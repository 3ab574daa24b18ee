/*
 * Orders AgoraUser elements by role, null roles first; any other element type throws
 * ClassCastException.
 */
package app.lantaren.listeners

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

class AgoraUserRoleComparator2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as AgoraUser).role, (b as AgoraUser).role)
    }
}
