/*
 * An open subclass of BaseViewModel that declares no members of its own.
 */
package app.splash.listeners

import app.di2.BaseViewModel

open class ReferrerDefaultCallback : BaseViewModel()
