/*
 * Base for operations that produce a GL texture. The SourceHolder entry point delegates to a
 * texture-returning doOperation and marks the result dirty when the frame is incomplete.
 */
package ly.img.android.pesdk.backend.operator.rox

import app.video.gl.GlTexture
import app.model.rect.RectEditor
import app.model.rect.RectInfo
import app.model.rect.SourceHolder
import ly.img.android.pesdk.backend.operator.rox.models.SourceResultI
import app.video.composition.RoxOperation

abstract class RoxGlOperation : RoxOperation() {
  var isIncomplete = false
    private set

  override fun doOperation(requested: RectInfo,
                           result: SourceHolder) {
    // The flag is reset on each run. flagAsIncomplete, or an upstream answer that is not ready,
    // sets it again, and its value then goes to setDirty. A null texture leaves the holder's
    // texture unset.
    isIncomplete = false
    doOperation(requested)?.let(result::setTexture)
    result.setDirty(isIncomplete)
  }

  abstract fun doOperation(requested: RectInfo): GlTexture?

  fun flagAsIncomplete() {
    isIncomplete = true
  }

  override fun requestSourceAnswer(requestI: RectEditor): SourceResultI {
    return super.requestSourceAnswer(requestI).also {
      if (!it.isReady) {
        isIncomplete = true
      }
    }
  }

  override fun setup() {
    glSetup()
  }

  open fun glSetup(): Boolean = true

  override fun requestSourceAsTextureOrNull(requestI: RectEditor): GlTexture? {
    return super.requestSourceAsTextureOrNull(requestI)
  }

  override fun toString() = "RoxGlOperation{id=${javaClass.name}}"
}
