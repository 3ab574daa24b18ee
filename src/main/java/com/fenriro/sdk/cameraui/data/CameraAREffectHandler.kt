/*
 * Keeps the camera's AR mask state and publishes it as LiveData for the UI. The stored effect
 * list, observed from prepareData on, fills the colour-filter and mask lists. A picked mask is
 * downloaded if needed and then applied through the SDK manager. applyEffect either sends an
 * effect to the overlay or disables it, and updates effectAllowed and effectStatus.
 * allMaskEffects, pendingDownloads and currentEffect are shared by these paths, and
 * submitMasksEffects turns them into maskEffects. onCleared removes the observer that prepareData
 * registered.
 */
package com.fenriro.sdk.cameraui.data

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.camera.control.SdkManagerProvider
import app.alvevo.data.source.ArEffectRepository
import app.alvevo.data.source.result.Result2
import app.camera.control2.CameraEffectListener
import app.camera.control2.sortByOrder
import androidx.lifecycle.Observer
import app.media.effects.EffectParams
import app.media.io.item.MediaItem
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import app.analytics.external.ExternalAnalyticsDispatcher
import app.media.effects.EffectHandler
import app.media.effects.EffectHandlerFactory
import app.media.effects.EffectInfoHandler
import app.ui.ext.ConsumableEvent
import gl.render.ArEffectInfo
import gl.render.CheckableArEffect
import app.media.util.SupportedFormatsProvider
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import com.fenriro.sdk.core.data.BaseArEffectHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode.NONE

internal class CameraAREffectHandler(
    context: Context,
    val sdkManagerProvider: SdkManagerProvider,
    private val licenseKey: String?,
    private val clientId: String?,
    private val arEffectsRepository: ArEffectRepository,
    private val ioDispatcher: CoroutineDispatcher,
    colorFilterOrderProvider: SupportedFormatsProvider,
    private val maskOrderProvider: SupportedFormatsProvider,
    val effectPlayerActionDataManager: EffectHandlerFactory,
    externalSdkAnalyticsDispatcher: ExternalAnalyticsDispatcher,
) : BaseArEffectHandler(context, 1000, colorFilterOrderProvider, externalSdkAnalyticsDispatcher) {

    /**
     * Posted to false only by clearLoadingState, and only when its content is true, so observers
     * get no repeated false events from here.
     */
    val loadingState = MutableLiveData<ConsumableEvent<Boolean>>()

    /**
     * Published by submitMasksEffects, with check marks taken from currentEffect and
     * pendingDownloads.
     */
    val maskEffects = MutableLiveData<List<CheckableArEffect>>()

    /**
     * Set by applyEffect from whether currentEffect differs from normalMaskEffect, and set to
     * false by disableEffect.
     */
    val effectAllowed = MutableLiveData<Boolean>()

    /**
     * Receives exceptions from failed downloads and failed list loads.
     */
    val errors = MutableLiveData<ConsumableEvent<Exception>>()


    /** Reports whether the current [ArEffect] is active. */
    val effectStatus = MutableLiveData<ConsumableEvent<Boolean>>(ConsumableEvent(false))


    /**
     * While this is null, applyBackground and onEffectActivated do nothing; disableEffect replaces
     * it with a handler over an empty ArEffectInfo.
     */
    val playerState = MutableLiveData<EffectHandler>()

    /**
     * Has only typeId 1001, the type the mask filter keeps; it is the default currentEffect, the
     * first list entry and the uncheckable entry.
     */
    val normalMaskEffect: ArEffect by lazy {
        ArEffect(typeId = 1001)
    }

    /**
     * Holds normalMaskEffect first, then the filtered and sorted masks from maskListState.
     */
    private val allMaskEffects = mutableListOf<ArEffect>()
    /**
     * Names of effects being downloaded; a name added twice is removed one occurrence per finished
     * download.
     */
    private val pendingDownloads = mutableListOf<String>()

    /**
     * applyEffect assigns this before any check, so an effect that ends up disabled still becomes
     * current.
     */
    var currentEffect = normalMaskEffect
    /**
     * The stored effect named clientId, or null when no effect has that name.
     */
    var pendingEffect: ArEffect? = null

    fun applyEffect(arEffect: ArEffect) {
        currentEffect = arEffect
        // An effect whose URI parses to Uri.EMPTY is treated as no effect and disables the current
        // one.
        val effectUri = Uri.parse(arEffect.uri)

        if (effectUri == Uri.EMPTY) {
            disableEffect()
        }
        else {
            // Effects the handler factory does not support are disabled and only logged.
            if (effectPlayerActionDataManager.supports(arEffect)) {
                sdkManagerProvider.provide().setOverlay(arEffect.uri, effectActivatedListener)
                // The overlay is set first; the SDK's URI check then decides effectStatus, and
                // only a supported URI gets the initial sendEffectText with sub-effect 0.
                val isSupportedUri = sdkManagerProvider.provide().isSupportedUri(Uri.parse(arEffect.uri))
                effectStatus.value = ConsumableEvent(isSupportedUri)

                if (isSupportedUri) {
                    sendEffectText("", 0)
                }
            } else {
                disableEffect()
                Log.w(
                    "BaseArEffectHandler",
                    "Feature ${arEffect.name} is not allowed in your plan. Please contact Examplesoft sales manager"
                )
            }
        }

        effectAllowed.value = currentEffect != normalMaskEffect
    }

    fun clearLoadingState() {
        if (loadingState.value?.content == true) {
            loadingState.postValue(ConsumableEvent(false))
        }
    }

    fun sendEffectText(text: String, subEffect: Int) {
        // Always targets currentEffect's URI, whichever effect was applied last.
        sdkManagerProvider.provide().saveFrame(Uri.parse(currentEffect.uri), text, subEffect)
    }

    fun disableEffect() {
        playerState.value = EffectInfoHandler(ArEffectInfo())
        sdkManagerProvider.provide().stopRecording()
        effectAllowed.value = false
        effectStatus.value = ConsumableEvent(false)
    }

    suspend fun invokeEffectPlayerMethod(playerMethods: List<String>) {
        // Runs on ioDispatcher, unloading each named method in list order.
        withContext(ioDispatcher) {
            playerMethods.forEach {
                sdkManagerProvider.provide().videoSource.unloadEffect(it)
            }
        }
    }

    fun submitMasksEffects() {
        val checkedMaskEffects = buildCheckableEffects(
            list = allMaskEffects,
            checkedEffect = currentEffect,
            uncheckableEffect = normalMaskEffect,
            cacheableArEffects = pendingDownloads
        )
        maskEffects.value = checkedMaskEffects
    }

    /**
     * Not synchronized, so it should be first read from one thread; applyEffect reads it whenever
     * the factory supports an effect.
     */
    private val effectActivatedListener by lazy(NONE) {
        CameraEffectListener(this)
    }

    /** Downloads the clicked effect of the list in [scope]. */
    fun downloadEffect(effect: CheckableArEffect, scope: kotlinx.coroutines.CoroutineScope) {
        // The name is added before launching so the republished list marks the effect as pending
        // at once.
        pendingDownloads.add(effect.arEffect.name)
        submitMasksEffects()
        scope.launch { downloadEffect(effect.arEffect) }
    }

    /** The beauty effect is switched on: the effect list is applied again. */
    fun activate() {
        submitMasksEffects()
    }

    private suspend fun downloadEffect(arEffect: ArEffect) {
        val result = arEffectsRepository.loadEffect(arEffect)
        // Removed whatever the result, so the pending mark clears on both success and error.
        pendingDownloads.remove(arEffect.name)
        val arEffectName = arEffect.name

        when (result) {
            is Result2.Success -> {
                trackEvent("mask_downloaded", arEffectName, "camera")
                // The download is applied only if that effect is still current; a mask picked
                // meanwhile keeps its place.
                if (currentEffect.name == arEffect.name) {
                    clearLoadingState()
                    trackEvent("mask_applied", arEffectName, "camera")
                    applyEffect(result.data)
                }
            }

            is Result2.Error -> {
                errors.value = ConsumableEvent(result.exception)
                // Republished so the failed effect no longer shows as pending.
                submitMasksEffects()
            }
        }
    }

    /**
     * Example: A (type 1001), the clientId mask, Background (type 1001) and B (another type), with
     * an invalid license, give the mask list [normal, A].
     */
    private val maskListState = Observer<Result2<List<ArEffect>>> { result ->
        when (result) {
            is Result2.Success -> {
                submitLutsEffects(result.data)
                // The beauty mask (named clientId) is kept aside; the mask list starts with the
                // normal mask, then the other masks in the configured order.
                pendingEffect = result.data.firstOrNull { it.name == clientId }
                allMaskEffects.clear()
                allMaskEffects.add(normalMaskEffect)
                allMaskEffects.addAll(
                    result.data.filter {
                        it.typeId == 1001 && it.name != clientId &&
                            (it.name != "Background" || FenriroLicenseManager.isLicenseValid)
                    }.sortByOrder(maskOrderProvider.provide()) { it.name }
                )
                submitMasksEffects()
            }
            is Result2.Error -> {
                errors.value = ConsumableEvent(result.exception)
                submitMasksEffects()
            }
        }
    }

    /** Sends the background's commands for [item] to the current effect. */
    suspend fun applyBackground(item: MediaItem) {
        // Nothing is sent when playerState is null.
        playerState.value?.let { invokeEffectPlayerMethod(it.backgroundCommands(EffectParams.BackgroundFile(item))) }
    }

    /** Stops the current effect's music and interactive part once it is activated. */
    suspend fun onEffectActivated() {
        // An empty stop list is skipped rather than sent to the IO dispatcher.
        playerState.value?.stopCommands(EffectParams.NoBackground)?.takeIf { it.isNotEmpty() }
            ?.let { invokeEffectPlayerMethod(it) }
    }

    fun onCleared() {
        storedEffects?.removeObserver(maskListState)
        effectPlayerActionDataManager.release()
    }

    /** The stored effects, observed from the first [prepareData] on. */
    private var storedEffects: LiveData<Result2<List<ArEffect>>>? = null

    suspend fun prepareData() {
        // The stored effects fill the colour-effect and mask lists (maskListState) as they change.
        if (storedEffects == null) {
            // The observer is registered once; observeForever must be called on the main thread,
            // and onCleared removes it.
            storedEffects = arEffectsRepository.getEffects().also { it.observeForever(maskListState) }
        }
        // The fetch runs on every call; the registered observer handles the results.
        arEffectsRepository.fetchEffects()
    }
}
