/*
 * Holds the one navigation argument, fromProfile, and rebuilds it from a Bundle, falling back to
 * false when the key is missing.
 */
package app.revenue

import android.os.Bundle
import androidx.navigation.NavArgs

data class RevenueFragmentArgs(val fromProfile: Boolean = false) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RevenueFragmentArgs {
      // Sets the class loader before reading, so the bundle can unparcel its contents.
      bundle.setClassLoader(RevenueFragmentArgs::class.java.classLoader)
      val __fromProfile : Boolean
      if (bundle.containsKey("fromProfile")) {
        __fromProfile = bundle.getBoolean("fromProfile")
      } else {
        __fromProfile = false
      }
      return RevenueFragmentArgs(__fromProfile)
    }
  }
}
