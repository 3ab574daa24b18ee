/*
 * Passes the first value it receives to the delegate and then detaches itself, so each
 * registration delivers exactly one change.
 */
package app.terms2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class SelfRemovingObserver<T>(
  private val delegate: Observer<T>,
  private val source: LiveData<T>
) : Observer<T> {
  override fun onChanged(value: T) {
    delegate.onChanged(value)
    source.removeObserver(this)
  }
}
