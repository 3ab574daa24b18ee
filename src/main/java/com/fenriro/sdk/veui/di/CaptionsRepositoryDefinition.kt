/*
 * Assembles a CaptionsRepository from effect lists built out of EffectsCatalog and the scope's
 * named effect and order providers. Sound effects are built from the output of fxEffectsProvider
 * and are always reordered by the fxEffectsOrderProvider ids, matched against each item's
 * localized name. Transitions are wrapped in TransitionEffectProviderImpl and reordered by id only
 * when transitionEffectsOrderProvider returns a non-empty list. The remaining lists come straight
 * from EffectsCatalog, using the Android context.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProviderImpl
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.CaptionsRepository
import unnamed.EffectsCatalog
import unnamed.EffectsOrderProvider
import unnamed.EffectsProvider
import unnamed.sortedByIds

/**
 * Builds the effect lists; fx effects and transitions are sorted by their order providers
 */
internal object CaptionsRepositoryDefinition : Function2<Scope, ParametersHolder, CaptionsRepository> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CaptionsRepository {
        // Koin's androidContext throws if no Android Context was registered when Koin started.
        val context = scope.androidContext()

        val soundEffects = scope.get<EffectsProvider>(named("fxEffectsProvider"))
            .provide()
            .let { EffectsCatalog.buildFxEffects(context, it) }
            .sortedByIds(
                ids = scope.get<EffectsOrderProvider>(named("fxEffectsOrderProvider")).provide()
            ) { item ->
                context.getString(item.nameRes)
            }

        // generate transition effects
        val transitions: List<TransitionEffectProvider> = EffectsCatalog.transitionDescriptors
            .map {
                // 500 / 1000.0 gives 0.5, so every generated transition lasts half a second.
                TransitionEffectProviderImpl(
                    context = context,
                    durationSec = (500 / 1000.0).toFloat(),
                    descriptor = it.value
                )
            }
        // transitions keep their default order when no order is configured
        val transitionsOrderProvider =
            scope.get<EffectsOrderProvider>(named("transitionEffectsOrderProvider"))
        // provide() is called twice, here and again for the sort ids, so the provider is queried a
        // second time.
        val transitionEffects = if (transitionsOrderProvider.provide().isNotEmpty()) {
            transitions.sortedByIds(
                ids = transitionsOrderProvider.provide(),
                transform = { item -> item.id }
            )
        } else {
            transitions
        }

        return CaptionsRepository(
            soundEffects = soundEffects,
            textAnimationEffects = EffectsCatalog.textAnimationEffects(context),
            textAlignments = EffectsCatalog.textAlignments(context),
            transitionEffects = transitionEffects,
            stickerBlendConfigList = EffectsCatalog.stickerBlendConfigs(context),
            audioBlendConfigList = EffectsCatalog.audioBlendConfigs(context)
        )
    }

}
