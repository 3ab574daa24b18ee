/*
 * Bundles the Android context, the effects resource and assets managers and an IO dispatcher into
 * one holder object.
 */
package ar.renrenix.di

import android.content.Context
import ar.renrenix.resources.EffectsAssetsManager
import ar.renrenix.resources.EffectsResourceManager
import kotlinx.coroutines.CoroutineDispatcher

class EffectsDependencies(
    val context: Context,
    val arEffectsResourceManager: EffectsResourceManager,
    val arEffectsAssetsManager: EffectsAssetsManager,
    val ioDispatcher: CoroutineDispatcher
)
