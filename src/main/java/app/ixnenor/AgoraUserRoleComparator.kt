/*
 * Orders items by their AgoraUser role; a non-AgoraUser item fails the cast.
 */
package app.ixnenor

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

class AgoraUserRoleComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return x.c.a0_2.C((o1 as AgoraUser).role, (o2 as AgoraUser).role)
    }
}
