/*
 * Orders AgoraUser objects by ascending role; any argument that is not an AgoraUser throws
 * ClassCastException.
 */
package app.lantaren.listeners

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import java.util.Comparator

class AgoraUserRoleComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AgoraUser).role, (o2 as AgoraUser).role)
    }
}
