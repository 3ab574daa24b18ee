/*
 * Builds a PlaybackController from a Context and an EglCore.
 */
package app.pip

import android.content.Context
import app.gl.EglCore

interface PipDrawDataFactory {

    fun createDrawData(context: Context, eglCore: EglCore): PlaybackController
}
