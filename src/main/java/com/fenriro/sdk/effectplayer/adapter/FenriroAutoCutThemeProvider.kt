/*
 * Produces auto-cut theme outputs by handing a project's audio path, effects and transitions to a
 * native VisualClip proxy. The proxy then processes the project's video clips with fixed sample
 * and theme counts. The caller supplies a cancellation check, which the proxy polls through a
 * listener. Processing runs inside a WorkThread that is started and then joined, so renderProject
 * waits in join until processing finishes. The result is null if the process call returns null.
 */
package com.fenriro.sdk.effectplayer.adapter

import gl.render.ProjectRenderer
import gl.render.VideoProject
import app.effect.listeners.WorkThread
import com.fenriro.sdk.visual_clip.VisualClip
import com.fenriro.sdk.visual_clip.VisualClipListener
import com.fenriro.sdk.visual_clip.VisualClipVideo

/**
 * Builds auto cut themes with [VisualClip].
 * The processing runs on a separate [WorkThread] and is awaited.
 */
class FenriroAutoCutThemeProvider : ProjectRenderer {

    /**
     * The frame counts are ignored; whether processing continues depends only on the caller's
     * shouldContinue.
     */
    private class ContinueProcessingListener(private val shouldContinue: () -> Boolean) :
        VisualClipListener {

        override fun shouldContinueProcessing(
            completedFramesCount: Int,
            totalFramesCount: Int
        ): Boolean = shouldContinue.invoke()
    }

    override suspend fun renderProject(
        project: VideoProject,
        shouldContinue: () -> Boolean
    ): List<String>? {
        val audioDataPath = project.audioDataPath
        val visualEffects = project.visualEffects
        val transitions = project.transitions

        val visualClip =
            VisualClip.CppProxy.create(
                audioDataPath,
                ArrayList(visualEffects),
                ArrayList(transitions),
                ContinueProcessingListener(shouldContinue)
            )
                ?: throw Exception("Can't create VisualClip instance")
        // The worker thread writes this value, and it is read only after join.
        var result: List<String>? = null
        val workThread = WorkThread {
            val videoClips = project.videoClips.map {
                VisualClipVideo(it.videoSourcePath, it.startPosition, it.duration)
            }
            result = visualClip.process(
                ArrayList(videoClips),
                SAMPLES_AMOUNT,
                THEMES_AMOUNT
            )
        }

        // join makes the caller wait for the worker to finish, so result holds the output of
        // process before it is returned.
        workThread.start()
        workThread.join()

        return result
    }

    companion object {
        private const val SAMPLES_AMOUNT = 5
        private const val THEMES_AMOUNT = 30
    }
}
