/*
 * Carries the audio on/off flag that feed view holders receive through EventBus.
 */
package app.mainfeed.ui

class AudioStatusEvent(val audioOn: Boolean)
