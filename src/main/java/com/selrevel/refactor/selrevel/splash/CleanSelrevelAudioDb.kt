/*
 * Runs audioDbCleaner.clean() as a suspending step, with no other work or result.
 */
package com.selrevel.refactor.selrevel.splash

import unnamed.SplashViewModel

/**
 * Cleans up the Selrevel audio database as part of the splash screen flow.
 */
internal suspend fun SplashViewModel.cleanSelrevelAudioDb() {
    audioDbCleaner.clean()
}
