package com.fenriro.sdk.cameraui.data

import android.content.Context
import android.util.Size
import app.camera.control2.EffectListProvider
import app.camera.controls.PipLayout

/**
 * The picture-in-picture layouts the camera offers (CameraViewModel's pipLayoutProvider), in the
 * order EditorPipLayoutSettings declares them; the react and floating layouts place their sources
 * on the given render size.
 */
class EditorPipLayoutProvider(private val context: Context) : EffectListProvider {

    override fun loadEffects(screenOrientation: Int, maxSize: Size): List<PipLayout> = listOf(
        EditorPipLayoutSettings.LeftRight(),
        EditorPipLayoutSettings.TopBottom(),
        EditorPipLayoutSettings.React(context, physicalScreenSize = maxSize),
        EditorPipLayoutSettings.Floating(context, maxSize)
    )
}
