/*
 * Two-call contract for starting and stopping a media change observer.
 */
package app.media.observer

interface MediaObserverController {
    fun startObserving()
    fun stopObserving()
}
