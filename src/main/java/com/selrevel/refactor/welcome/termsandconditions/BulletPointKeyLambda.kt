/*
 * Ignores its argument, so every bullet point shares the same null content type.
 */
package com.selrevel.refactor.welcome.termsandconditions

import com.selrevel.refactor.model.data.api.dto.accepttermandcond.BulletsPoint

/** Default content type of a bullet point item: always null. */
object BulletPointKeyLambda : (BulletsPoint) -> Any? {
    override fun invoke(item: BulletsPoint): Any? = null
}
