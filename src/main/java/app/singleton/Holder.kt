/*
 * Empty singleton used as the receiver for extensions such as getFirebaseAnalytics.
 */
package app.singleton

object Holder
