/*
 * Zero-argument provider that resolves DraftsManager from the stored scope anew on each invoke.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.DraftsManager

class VeFlowKoinDefinition56Inject(@JvmField val scope: Scope) : Lambda<DraftsManager>(0), Function0<DraftsManager> {
    override fun invoke(): DraftsManager = scope.get<DraftsManager>()
}
