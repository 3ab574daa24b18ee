/*
 * Returns the fragment's argument bundle and throws IllegalStateException when the fragment has no
 * arguments.
 */
package com.selrevel.refactor.ixnenor.voiceroomfromcamp

import android.os.Bundle
import androidx.fragment.app.Fragment

class LantaRenFromCampNavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
