/*
 * A no-argument action that asks the fragment's view model for revenue share content.
 */
package com.selrevel.refactor.revenue

class RevenueFragmentShareBehavior(private val fragment: RevenueFragment): () -> Unit {
  override fun invoke() {
    fragment.viewModel.getRevenueShareContent()
  }
}
