/*
 * Renders the part of a video composition that falls at the current time into one framebuffer
 * texture. The requested crop is mapped into the decoded frame's coordinates and drawn with the
 * source rotation. In preview mode the time comes from a wall clock that wraps back into the trim
 * range. Two part textures take turns: one plays the current part while the other seeks ahead to
 * the following part. In non-preview mode, time instead advances by one frame duration per drawn
 * frame, and each step waits for seekReady to be set from outside.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.Matrix
import android.opengl.GLES20.GL_LINEAR
import android.opengl.GLES20.GL_MIRRORED_REPEAT
import app.lazy.list.pool.Transformation2
import app.model.rect.RectInfo
import app.media.util2.TimeUtils2
import app.video.composition.RoxOperation.LazyProperty
import app.video.gl.GlTexture
import app.video.gl.GlVideoTexture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ceil
import kotlin.math.max
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.decoder.sound.AudioSourceMixPlayer
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings.CompositionPart
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.utils.SingletonReference

/**
 * Rox Operation that draws the current part of the video composition, resized and rotated, into the result texture.
 */
open class RoxVideoCompositionOperation : RoxGlOperation() {

  private val loadState by lazy { stateHandler.getStateModel(LoadState::class.java) }
  val videoState by lazy { stateHandler.getStateModel(VideoState::class.java) }
  val trimSettings by lazy { stateHandler.getStateModel(TrimSettings::class.java) }
  private val editorShowState by lazy { stateHandler.getStateModel(EditorShowState::class.java) }
  private val compositionSettings by lazy { stateHandler.getStateModel(VideoCompositionSettings::class.java) }
  private val audioPlayerReference = SingletonReference { AudioSourceMixPlayer(stateHandler) }
  val audioPlayer by audioPlayerReference

  /**
   * Linear filtering with mirrored-repeat wrapping on both axes.
   */
  private val resultTexture by LazyProperty { GlFrameBufferTexture().apply { setFilterAndWrap(GL_LINEAR, GL_LINEAR, GL_MIRRORED_REPEAT, GL_MIRRORED_REPEAT) } }

  /**
   * only two instances! Only!
   */
  private val videoTextureBuffer by LazyProperty { Array(2) { VideoPartTexture() } }

  private val trimStart: Long get() = trimSettings.startTimeInNanoseconds
  /**
   * The two slots form a pair: (index + 1) and 1 maps 0 to 1 and 1 to 0, so otherBuffer is always
   * the slot currentBuffer is not.
   */
  private val currentBuffer get() = videoTextureBuffer[currentBufferIndex]
  private val otherBuffer get() = videoTextureBuffer[(currentBufferIndex + 1) and 1]

  /**
   * In non-preview mode this is the timeline position, advanced one frame per drawn frame; in
   * preview mode it holds the time frozen by setPlaying(false).
   */
  var playbackTime: Long = 0L
  /**
   * Clock origin, so that preview time = System.nanoTime() - startNanos; a negative value means
   * the clock has not started and currentTime restarts it.
   */
  var startNanos: Long = -1L
  var updateRequired = false
  var stopped = false
  var ended = false
  var currentPart: CompositionPart? = null
  private var nextPart: CompositionPart? = null
  private var currentBufferIndex = 0
  private var seekRequired = false
  var isActive = false
  var forceReset = false
  /**
   * doOperation consumes this with compareAndSet(true, false) in non-preview mode; while it is
   * false, nothing is drawn and the operation is flagged incomplete.
   */
  var seekReady = AtomicBoolean(false)
  private var playing = true
  private val memoryFactor = 1.0f

  /**
   * A one-shot listener on the first slot starts the clock when the first frame is decoded, unless
   * it already runs, and requests a seek; it then removes itself.
   */
  override fun glSetup(): Boolean {
    return super.glSetup().also {
      currentBuffer.onFrameListener = {
        if (startNanos < 0L) {
          startNanos = System.nanoTime()
          seekRequired = true
        }
        it.onFrameListener = null
      }
    }
  }

  /**
   * A value of -1 means unknown; it is computed once, on the first non-preview frame.
   */
  var frameDurationNanos: Long = -1
  private var frameRate = -1

  override fun doOperation(requested: RectInfo): GlTexture? {

    // With no videos, the audio is stopped and null is returned, so no texture is produced.
    if (compositionSettings.videosValue.isEmpty()) {
      if (audioPlayer.isPlaying()) audioPlayer.stop()
      isActive = false
      return null
    }

    var isReady = false

    if (requested.isPreviewMode) {
      if (!stopped) {
        if (!audioPlayer.isPlaying() && playing) {
          audioPlayer.play()
        }
      }
      isActive = true

      val time = currentTime
      val timelineSourcePart: CompositionPart = compositionSettings.findPartAtTime(time) ?: return null
      // The part after the one at this time; if there is none, the current part is reused, so no
      // preloading happens.
      val timelineTargetPart = compositionSettings.findPartAtTime(time, 1) ?: timelineSourcePart

      if (timelineSourcePart != currentPart || seekRequired) {
        seekRequired = false
        // Source position for the trim start, clamped so it never lies before the part's own
        // source start.
        val toSourceTime = max(timelineSourcePart.sourceStart, timelineSourcePart.toSourceTime(trimStart))
        if (currentBuffer.part != timelineSourcePart) { // if current part not equals with next we could switch
          if (otherBuffer.part == timelineSourcePart) { // ok we swap to other buffer
            // The other slot already preloaded this part, so flipping the index reuses it instead
            // of reopening the source.
            currentBufferIndex = (currentBufferIndex + 1).takeIf { compositionSettings.videosValue.isNotEmpty() }?.let { it and 1 } ?: -1
          }
          if (currentBuffer.part != timelineSourcePart) { // if still not the same we discard current buffer
            currentBuffer.part = null // release current
            // part = null first releases the old slot's resources, then a fresh texture takes the
            // slot.
            videoTextureBuffer[currentBufferIndex] = VideoPartTexture() // discard current
            currentBuffer.part = timelineSourcePart  // and set it to right part
            currentBuffer.syncTimeNs = toSourceTime // and set it under seek to
          }
        }
        currentBuffer.prepareAndPlay(toSourceTime, softVideoSyncReset = true, restartOnSeek = false)
        currentPart = timelineSourcePart
      } else if (updateRequired) {
        updateRequired = false
        val currentBuffer = currentBuffer

        val valueDecoder = currentBuffer.videoDecoderState

        val rangeStart: Long = max(timelineSourcePart.sourceStart, timelineSourcePart.toSourceTime(trimStart))
        val rangeEnd: Long = timelineSourcePart.sourceEnd

        currentBuffer.videoDecoderState = GlVideoTexture.VideoDecoderState.copyFrom(valueDecoder).also { decoderState ->
          decoderState.rangeStart = rangeStart
          decoderState.rangeEnd = rangeEnd

        }

        currentBuffer.wakeDecoder()
      }

      // Preload the following part into the idle slot once; the nextPart check stops the seek from
      // being repeated on every frame.
      if (timelineSourcePart != timelineTargetPart && timelineTargetPart != nextPart) {
        otherBuffer.part = timelineTargetPart
        otherBuffer.seekTo(max(timelineTargetPart.sourceStart, timelineTargetPart.toSourceTime(trimStart)))
        nextPart = timelineTargetPart
      }

      // Converts timeline time to the part's source time, so the decoder presents the matching
      // frame.
      val syncTime: Long = timelineSourcePart.toSourceTime(time)

      videoState.presentationTime = time
      currentBuffer.syncTimeNs = syncTime
      isReady = true
    } else {
      val nextPart = compositionSettings.findPartAtTime(currentTime)
      if (nextPart == null) {
        // if no part was found at this time
        videoState.playing = false
        seekReady.set(false)
      } else {
        isReady = if (seekReady.compareAndSet(true, false)) {
          val changeToNewPart = nextPart != currentPart || forceReset
          if (changeToNewPart) {
            forceReset = false
            currentBuffer.part = nextPart  // and set it to right part
            // Seeks to the later of current time and trim start, mapped into the source and
            // clamped at zero.
            currentBuffer.seekTo(max(nextPart.toSourceTime(max(currentTime, trimStart)), 0L))
            currentPart = nextPart
          }
          // Waits for the decoder when the part changed or when the last decoded frame, mapped to
          // the timeline, is not ahead of the current time.
          val untilFirstReady = changeToNewPart || nextPart.toTimelineTime(currentBuffer.lastFrameTime) <= currentTime
          if (untilFirstReady) {
            val allReady = currentBuffer.blockingReady(true)
            // Playback stays on if every frame is ready, or if another part follows this one.
            videoState.playing = allReady || nextPart.next != null
          }
          videoState.presentationTime = currentTime

          val time = playbackTime
          if (frameDurationNanos <= 0) {
            // Without a video source, the fallback uses its frame rate or 30: ceil(1,000,000,000 /
            // 30) = 33,333,334 ns.
            frameDurationNanos = loadState.videoSource?.framesDurationInNanoseconds(1) ?: run {
              val singleFrameDuration = TimeUtils2.convertLongDuration(1, TimeUnit.SECONDS, TimeUnit.NANOSECONDS)

              if (frameRate <= 0) {
                frameRate = loadState.videoSource?.frameRate ?: 30
                frameDurationNanos = -1
              }

              ceil(singleFrameDuration.toDouble() / frameRate).toLong()
            }
          }

          // Advances even when no wait was needed, for example from 0 to 33,333,334 ns at 30 fps.
          playbackTime = time + frameDurationNanos
          untilFirstReady
        } else {
          // No seek confirmed yet, so the frame is marked incomplete and not drawn.
          flagAsIncomplete()
          false
        }

      }
    }

    if (isReady) {
      resultTexture.setSize(requested.getWidth(), requested.getHeight())

      val cropRectPixel = requested.rect
      val sourceRectInPixel = MultiRect.obtainCopy(cropRectPixel)

      // Transform the sourceRect to fit the new bounds
      val matrix = Transformation2.obtain()
      val transformedTextureRect = MultiRect.obtain()

      MultiRect.fitInto(
        transformedTextureRect,
        loadState.sourceSize.width.toDouble(),
        loadState.sourceSize.height.toDouble(),
        currentBuffer.width.toDouble(),
        currentBuffer.height.toDouble(),
        false
      )

      // Maps the permanent crop onto the fitted texture rect, so applying the matrix to the
      // requested crop gives its region inside the decoded frame.
      matrix.setRectToRect(
        editorShowState.permanentCropRect,
        transformedTextureRect,
        Matrix.ScaleToFit.CENTER
      )
                matrix.mapRect(sourceRectInPixel)

      // Goes back to the pool once the crop rect is mapped, since it is not needed after that.
      matrix.recycle2()

      val videoTexture = currentBuffer
      // frame size and rotation of the video source, width and height kept for multiples of 180 degrees
      val keepOrientation = (videoTexture.videoSource?.rotation ?: 0) % 180 == 0
      resultTexture.renderTexture(
        videoTexture,
        sourceRectInPixel,
        if (keepOrientation) videoTexture.width else videoTexture.height,
        if (keepOrientation) videoTexture.height else videoTexture.width,
        videoTexture.videoSource?.rotation ?: 0,
        true,
        0xFF000000.toInt()
      )
      sourceRectInPixel.recycle2()
    }

    // Runs on every call that gets here, drawn or not, so the operation is rendered again.
    flagAsDirty()

    return resultTexture
  }

  override fun getEstimatedMemoryConsumptionFactor() = memoryFactor

  /**
   * While playing and not ended, time is the elapsed clock; if the clock is unset or outside
   * trimStart to endTime, it restarts at the trim start and a seek is requested. Example:
   * trimStart is 2 s and 0.5 s has elapsed, so startNanos = now - 2 s and the time returned is 2
   * s.
   */
  private val currentTime: Long
    get() {
      var relativeTime = 0L

      if (playing && !ended) {
        val additionalTime = System.nanoTime() - startNanos
        val startTime = trimStart
                val endTime =
              trimSettings.endTimeInNanoseconds.takeIf { it > 0 } ?: compositionSettings.videosValue.lastOrNull()?.timelineEnd
              ?: 1L

        relativeTime = additionalTime

        if (startNanos < 0 || startTime > additionalTime || endTime < additionalTime) {
          startNanos = System.nanoTime() - startTime
          seekRequired = true

          relativeTime = trimStart
        }
      } else {
        relativeTime = playbackTime
      }

      return relativeTime
    }

  /**
   * Stops the audio, points the decoder seek target at the current part's timeline start, marks
   * the slot for redraw, and requests a seek for the next preview frame.
   */
  override fun onRelease() {
    super.onRelease()
    audioPlayerReference.withValue {
      it.stop()
    }
    if (isSetup()) {
      val currentBuffer = currentBuffer

      val valueDecoder = currentBuffer.videoDecoderState

      val seekTarget: Long = currentPart?.timelineStart ?: 0L

      currentBuffer.videoDecoderState = GlVideoTexture.VideoDecoderState.copyFrom(valueDecoder).also { decoderState ->
        decoderState.seekTarget = seekTarget
      }
      currentBuffer.wakeDecoder()
      currentBuffer.needsDraw.set(true)
    }
    seekRequired = true
  }

  open fun resetVideoPart() {
    if (isActive && !ended) {
      // Assigning the same part runs its setter again, which reopens the source and resets the
      // decode range.
      currentBuffer.part = currentBuffer.part
      seekRequired = true
    }
  }

  fun isPlaying() = playing

  /**
   * Pausing freezes the time in playbackTime; resuming moves startNanos back so the clock
   * continues from there. Example: paused at 5 s, so resume sets startNanos = now - 5 s.
   */
  fun setPlaying(value: Boolean) {
    if (!value) {
      playbackTime = currentTime
    } else {
      startNanos = System.nanoTime() - playbackTime
    }
    playing = value
  }

  /**
   * One video texture bound to one composition part, decoding only that part's source range.
   */
  private inner class VideoPartTexture : GlVideoTexture() {

    init {
      setFilterMode(GL_LINEAR)
      // Timing follows the audio clock rather than the texture's own timing.
      useAudioClock = true
    }

    var part: CompositionPart? = null
      set(part) {
        field = part
        // A null part only releases resources; any other part releases them, then attaches its
        // video source.
        if (part == null) {
          releaseResources(false)
        } else {
          val source: VideoSource = part.videoSource
          releaseResources(true)
          videoSource = source
          // An audio source is kept only if it was created without an exception and has audio; it
          // is not played as output.
          audioSource = try {
            AudioSource.create(source).also {
              it.playAsOutput = false
            }.let { audioSource ->
              if (audioSource.hasAudio()) audioSource else null
            }
          } catch (e: Exception) {
            null
          }
          if (audioSource != null) {
            // The texture's own audio playback is turned off when the part has audio.
            setAudioEnabled(false)
            playAudio = false
          }
          // The decoder starts here only if the GL texture already exists.
          if (textureBound && textureId != -1) {
            startVideoDecoder()
          }
          // Decoding is limited to the part's source range, starting no earlier than the trim
          // start.
          val toSourceTime: Long = max(part.sourceStart, part.toSourceTime(trimStart))
          val rangeStart: Long = toSourceTime
          val sourceEnd: Long = part.sourceEnd
          videoDecoderState = GlVideoTexture.VideoDecoderState.copyFrom(videoDecoderState).also { decoderState ->
            decoderState.rangeStart = rangeStart
            decoderState.rangeEnd = sourceEnd
          }
          wakeDecoder()
        }
      }
  }
}
