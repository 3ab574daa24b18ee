/*
 * Adapts the per-item lambda to an index-based function by fetching items[index]. An index outside
 * the list throws IndexOutOfBoundsException.
 */
package com.selrevel.refactor.welcome.termsandconditions

import com.selrevel.refactor.model.data.api.dto.accepttermandcond.BulletsPoint

/** Looks up the bullet point at an index and returns its content type. */
class BulletPointItemLambda(
    private val defaultKeyLambda: BulletPointKeyLambda,
    private val items: List<BulletsPoint>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = defaultKeyLambda(items[index])
}
