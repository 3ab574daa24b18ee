/*
 * Assembles the SessionManager from the camera, editor and video trimmer session providers and
 * helpers, the session params provider, the draft manager and the Android context.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.session.SessionManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * context comes from androidContext(), so Koin must start with an Android context; the other seven
 * arguments are resolved by type.
 */
val SessionManagerDefinition: Scope.(ParametersHolder) -> SessionManager = {
    SessionManager(
        cameraSessionHelper = get(),
        sessionParamsProvider = get(),
        editorSessionProvider = get(),
        videoTrimmerSessionProvider = get(),
        cameraSessionProvider = get(),
        editorSessionHelper = get(),
        context = androidContext(),
        draftManager = get()
    )
}
