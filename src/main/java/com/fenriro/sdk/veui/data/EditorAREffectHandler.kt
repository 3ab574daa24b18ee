/*
 * Holds AR effect state for the editor on top of the base handler. The repository's effect stream
 * feeds two outputs: a mask list that is filtered and ordered for display, and an error stream
 * that also receives download failures. selectedNamesLiveData holds names added once a load
 * attempt returns, and every change rebuilds the mask list so that those entries get isDownloading
 * set. prepareData watches the stream until its first success and passes that data to
 * submitLutsEffects. downloadEffect needs the stream to already hold a success that contains the
 * mask.
 */
package com.fenriro.sdk.veui.data

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil

import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.alvevo.data.source.ArEffectRepository
import app.alvevo.data.source.result.Result2
import app.analytics.external.ExternalAnalyticsDispatcher
import app.camera.control2.sortByOrder
import app.editor.drafts.ColorIndexProvider
import app.editor.model.EffectUriProvider
import gl.render.Effect
import app.media.util.SupportedFormatsProvider
import app.ui.ext.ConsumableEvent

import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import com.fenriro.sdk.core.data.BaseArEffectHandler

import java.io.File

internal class EditorAREffectHandler(
    context: Context,
    overlayServiceId: Int,
    private val musicMaskName: String?,
    private val arEffectsRepository: ArEffectRepository,
    colorFilterOrderProvider: SupportedFormatsProvider,
    private val maskOrderProvider: SupportedFormatsProvider,
    private val colorGenerator: ColorIndexProvider,
    externalSdkAnalyticsDispatcher: ExternalAnalyticsDispatcher,
) : BaseArEffectHandler(context, overlayServiceId, colorFilterOrderProvider, externalSdkAnalyticsDispatcher) {

    val arEffectsLiveData = arEffectsRepository.getEffects()

    val selectedNamesLiveData = MutableLiveData<Set<String>>()

    /**
     * Rebuilt from both the effect stream and the selected names, so either change refreshes the
     * list.
     */
    val arMasksData: LiveData<List<Effect>> = MediatorLiveData<List<Effect>>().apply {

        fun getCurrentEffects(): List<ArEffect> {
            // Loading, error and null results all count as an empty list.
            return when (val value = arEffectsLiveData.value) {
                is Result2.Success -> value.data
                else               -> emptyList()
            }
        }

        fun rebuild() {
            // Keeps type 1001 only, drops the music mask and two fixed names, then orders by the
            // provider's list, matching on name.
            value = getCurrentEffects().filterTo(ArrayList()) { effect ->
                effect.typeId == 1001
                        && effect.name != musicMaskName
                        && effect.name != "XYScanner"
                        && effect.name != "Background"
            }.sortByOrder(maskOrderProvider.provide()) { it.name }.map { effect ->
                Effect(
                    effect.name,
                    1001,
                    effectUri = effect.uri.toUri(),
                    previewUri = when {
                        // A network URL is parsed as is. Any other preview is taken as a local
                        // file path, and a null preview gives Uri.EMPTY.
                        URLUtil.isNetworkUrl(effect.preview) -> effect.preview?.toUri() ?: Uri.EMPTY
                        else -> effect.preview?.let { File(it).toUri() } ?: Uri.EMPTY
                    },
                    provider = EffectUriProvider(effect),
                    colorInt = colorGenerator.indexOf(effect.name),
                    isDownloading = getSelectedNames().contains(effect.name)
                )
            }
        }

        // Rebuilds only on success, so a later error leaves the last list in place.
        addSource(arEffectsLiveData) { arEffects ->
            if (arEffects is Result2.Success) {
                rebuild()
            }
        }
        // A change here before effects load gives an empty list.
        addSource(selectedNamesLiveData) {
            rebuild()
        }
    }

    private val effectErrorSource = MutableLiveData<ConsumableEvent<Exception?>>()

    val effectErrorData: LiveData<ConsumableEvent<Exception?>> =
        MediatorLiveData<ConsumableEvent<Exception?>>().apply {
            // Wraps each stream error in a ConsumableEvent so it is handled once.
            addSource(arEffectsLiveData) { result ->
                if (result is Result2.Error) {
                    value = ConsumableEvent(result.exception)
                }
            }
            addSource(effectErrorSource) { exception -> value = exception }
        }

    /**
     * Removes itself after the first success, so submitLutsEffects runs once for each prepareData
     * call.
     */
    private val effectsObserver: Observer<Result2<List<ArEffect>>> = Observer {
        if (it is Result2.Success) {
            submitLutsEffects(it.data)
            arEffectsLiveData.removeObserver(this.effectsObserver)
        }
    }

    /**
     * observeForever must be called on the main thread, and this function does not switch threads.
     */
    suspend fun prepareData() {
        // observe the effects until they are loaded successfully
        arEffectsLiveData.observeForever(this.effectsObserver)
    }

    /**
     * Downloads the AR mask with [maskName].
     * Posts an error event if loading fails.
     */
    suspend fun downloadEffect(maskName: String) {

        // Throws if the stream holds no success yet or the name is absent.
        val effect =
            arEffectsLiveData.value?.let { result ->
                if (result is Result2.Success) {
                    result.data.firstOrNull { it.name == maskName }
                } else null
            } ?: throw IllegalArgumentException(
                "Mask with $maskName name is not present in list"
            )

        val result = arEffectsRepository.loadEffect(effect)
        // Posted to the main looper because setting a LiveData value requires it. The set is read
        // inside the post, so it builds on the value current on the main thread.
        Handler(Looper.getMainLooper()).post {
            selectedNamesLiveData.value = getSelectedNames() + maskName
        }
        // The name is added even when loading fails. postValue is used because this may run off
        // the main thread.
        if (result is Result2.Error) {
            effectErrorSource.postValue(ConsumableEvent(result.exception))
        } else {
            reportMaskEvent("mask_downloaded", maskName)
        }
    }

    fun reportMaskEvent(
        eventName: String,
        maskName: String
    ) {
        trackEvent(eventName, maskName, "editor")
    }

    /**
     * Treats a null value as no selection.
     */
    fun getSelectedNames(): Set<String> = selectedNamesLiveData.value ?: emptySet()
}
