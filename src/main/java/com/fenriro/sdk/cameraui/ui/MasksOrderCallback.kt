/*
 * Receives loaded AR effects and publishes them to a mediator LiveData, sorted against a fixed
 * list of names.
 */
package com.fenriro.sdk.cameraui.ui

import androidx.lifecycle.MediatorLiveData
import app.camera.control2.sortByOrder
import gl.render.CheckableArEffect

internal class MasksOrderCallback(
    private val masksLiveData: MediatorLiveData<List<CheckableArEffect>>,
    private val masksOrder: List<String>
) : (List<CheckableArEffect>) -> Unit {

    override fun invoke(loadResult: List<CheckableArEffect>) {
        // Each call replaces the whole list, with effects matched to masksOrder by effect name.
        masksLiveData.value =
            loadResult.sortByOrder(masksOrder) { effect -> effect.arEffect.name }
    }
}
