/*
 * Definition function that ignores the scope and the parameters and returns a fresh MediaStore
 * each time it runs.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.Bf1
import unnamed.MediaStore

internal object VeFlowModuleDef13 :
    Function2<Scope, Bf1, MediaStore> {
    override operator fun invoke(
        scope: Scope,
        parameters: Bf1,
    ): MediaStore {
        return MediaStore()
    }
}
