/*
 * Posts a StageUserUpdateRunnable built from the fragment, user id and mute flag to the main
 * looper, so it runs on the UI thread about 200 ms after invoke.
 */
package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

import android.os.Handler
import android.os.Looper
import app.lantaren.listeners.StageUserUpdateRunnable

class LantaRenWithServiceFragmentChangeUserMuteState1(
    private val fragment: LantaRenWithServiceFragment,
    private val userId: Int,
    private val muted: Boolean,
) : Function0<Unit> {

    override fun invoke() {
        Handler(Looper.getMainLooper()).postDelayed(StageUserUpdateRunnable(fragment, userId, muted), 200)
    }
}
