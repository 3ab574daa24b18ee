/*
 * Callback that navigates up from the fragment through the fragment's NavController.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.functions.Function0

internal class InitAction5Action2(private val fragment: LantaRenWithServiceFragment) :
  Function0<Unit> {
  override fun invoke() {
    NavHostFragment.findNavController(fragment).navigateUp()
  }
}
