/*
 * Typed navigation arguments for the camp destination, rebuilt from a Bundle that holds one
 * optional boolean.
 */
package app.lantaren.camp

import android.os.Bundle
import androidx.navigation.NavArgs

data class LantaRenFromCampArgs(
        val haveFinishActivity: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LantaRenFromCampArgs {
            bundle.setClassLoader(LantaRenFromCampArgs::class.java.classLoader)
            // A missing key gives false, the same as the constructor default, so an empty bundle
            // still yields valid args.
            val haveFinishActivity: Boolean = when {
                bundle.containsKey("haveFinishActivity") -> bundle.getBoolean("haveFinishActivity")
                else -> false
            }
            return LantaRenFromCampArgs(haveFinishActivity)
        }
    }
}
