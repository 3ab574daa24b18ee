/*
 * An action whose invoke body is empty, so calling it has no effect.
 */
package com.selrevel.refactor.ixnenor.camp.detail

object CampDetailFragmentShowRulesAction : () -> Unit {

    override fun invoke() {}

}
