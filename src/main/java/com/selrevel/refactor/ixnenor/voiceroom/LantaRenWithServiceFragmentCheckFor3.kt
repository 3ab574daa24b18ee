/*
 * Runs the wrapped callback when invoked; a null callback does nothing.
 */
package com.selrevel.refactor.ixnenor.voiceroom

class LantaRenWithServiceFragmentCheckFor3(private val callback: (() -> Unit)?) :
    Function0<Unit> {

    override fun invoke() {
        callback?.invoke()
    }
}
