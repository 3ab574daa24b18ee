package com.fenriro.sdk.veui.di

import com.fenriro.sdk.playback.PlayerScaleType
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * The player scale type is hardwired to FIT_SCREEN_HEIGHT, and scope and parameters are ignored.
 */
internal object VeUiSdkKoinModuleDefinition39 : Function2<Scope, a, PlayerScaleType> {
    override fun invoke(
        scope: Scope,
        it: a
    ): PlayerScaleType = PlayerScaleType.FIT_SCREEN_HEIGHT
}
