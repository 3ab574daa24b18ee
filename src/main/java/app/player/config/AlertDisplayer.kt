/*
 * Contract for showing a confirmation alert. Its texts and icon come from a LayoutMetrics value,
 * and one of three callbacks runs: positive, negative or back.
 */
package app.player.config

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.media.effects.LayoutMetrics
import java.lang.ref.WeakReference

interface AlertDisplayer {
    fun show(
        contextReference: WeakReference<Context>,
        fragmentManager: FragmentManager,
        alertType: LayoutMetrics,
        isCancelable: Boolean,
        doOnPositive: () -> Unit,
        doOnNegative: () -> Unit,
        doOnBack: () -> Unit
    )
}
