/*
 * Assembles the editor's effect catalog for Koin: enabled visual effects in a configured order,
 * transition providers, and speed and equalizer providers. Visual effects are first filtered by
 * EffectRegistry against the list from the fxEffectsProvider qualifier. They are then ordered by
 * the list from fxEffectsOrderProvider, with each descriptor keyed by its resource string.
 * Transitions are wrapped with a fixed duration and reordered by id only when
 * transitionEffectsOrderProvider returns entries.
 */
package com.fenriro.sdk.veui.di

import app.camera.control2.longMsToSeconds
import app.camera.control2.sortByOrder
import app.editor.drafts.EditorEffects
import app.effects.catalog.EffectDescriptor
import app.effects.catalog.EffectRegistry
import app.media.util.ListProvider
import app.media.util.SupportedFormatsProvider
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object EditorEffectsDefinition : (Scope, ParametersHolder) -> EditorEffects {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EditorEffects {
        val context = scope.androidContext()

        val providerListFx =
            EffectRegistry.getEnabledProviders(
                context,
                scope.get<ListProvider>(named("fxEffectsProvider")).provide(),
            )

        // SortedFxEffectsNameMapper turns each descriptor into its resolved resource string, and
        // that string is the key compared against the order list.
        val sortedFxEffects = providerListFx.sortByOrder(
            scope.get<SupportedFormatsProvider>(named("fxEffectsOrderProvider")).provide(),
            SortedFxEffectsNameMapper(context)
        )

        // every transition gets a duration of 500 ms
        val providerListTransitions = EffectRegistry.transitionEffects
            .map { (_, desc) ->
                TransitionEffectProviderImpl(
                    context,
                    longMsToSeconds(500L).toFloat(),
                    desc
                )
            }

        val transitionsOrderProvider = scope.get<SupportedFormatsProvider>(
            named("transitionEffectsOrderProvider"),
        )
        // An empty order list keeps the registry's iteration order. Otherwise provide() is called
        // a second time to get the list for sorting.
        val sortedProviderListTransitions =
            if (transitionsOrderProvider.provide().isEmpty()) providerListTransitions
            else providerListTransitions.sortByOrder(transitionsOrderProvider.provide(), SortedTransitionsIdMapper)

        // Speed and equalizer providers come straight from the registry with no ordering step.
        return EditorEffects(
            visual = sortedFxEffects,
            time = EffectRegistry.createSpeedProviders(context),
            equalizer = EffectRegistry.createEqualizerProviders(context),
            transitions = sortedProviderListTransitions
        )
    }
}
