/*
 * Two-method contract for showing and hiding a progress indicator.
 */
package app.subscribe

interface SubscribeCallbacks {
    fun showProgress()
    fun hideProgress()
}
