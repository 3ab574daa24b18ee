/*
 * A dedicated thread that owns an offscreen EGL context and runs queued work on it. The context
 * draws into a 100x100 window surface backed by a SurfaceTexture. Other threads queue runnables,
 * GlObjects to release or GlObjects to rebind, then call wakeLoop. Each loop pass first honours
 * releasePending, builds the context if it is not initialized, drains the release queue and then
 * the rebind queue, and runs at most one runnable. When idle it waits up to a second.
 * runOnGlThread blocks the caller until a result is ready. shutdownForResume moves the live
 * GlObjects into a ResumeState, which a new GLThread adopts in its init block.
 */
package ly.img.android.opengl.egl

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.os.Process
import android.os.SystemClock
import android.util.Log
import java.util.concurrent.locks.ReentrantLock
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLSurface
import kotlin.concurrent.withLock
import ly.img.android.opengl.canvas.GlObject
import ly.img.android.opengl.canvas.GlViewport
import ly.img.android.pesdk.utils.SpeedDeque
import ly.img.android.pesdk.utils.TerminableThread
import ly.img.android.pesdk.utils.ThreadUtils
import app.audio.pcm.Latch

/**
 * This the Thread will hold the whole opengl stuff.
 */
class GLThread(
  private val resumeState: ResumeState? = null,
  private val retainOnResume: Boolean = false,
) : TerminableThread("GLThread-${SystemClock.elapsedRealtime()}", null),
  GlThreadRunner {

  /**
   * Holds every GlObject tied to this thread's context; shutdownForResume moves its contents into
   * a ResumeState.
   */
  override val glObjectSet: GlObject.GlObjectSet = GlObject.GlObjectSet()

  /**
   * This is a queue of runnable. This Queue will be executed on the Gl Thread
   */
  internal val runnables = SpeedDeque<Runnable>()

  /**
   * This is a queue of GlObject. Every object in this Queue will released
   */
  private val releaseQueue = SpeedDeque<GlObject>()

  /**
   * This is a queue of GlObject. Every object in this Queue will reloaded
   */
  private val reboundQueue = SpeedDeque<GlObject>()

  /**
   * Set this is true if you want to release the GlContext
   */
  var releasePending = false

  /**
   * true if the EGL context is set up
   */
  var initialized = false
    private set
  /**
   * Fair lock that serializes wakeLoop against the poll-then-sleep step in onLoop, so the
   * two never interleave.
   */
  private val queueLock = ReentrantLock(true)
  /**
   * Guards callbacks both when addCallback appends to them and while releaseEgl iterates over
   * them.
   */
  private val callbackLock = ReentrantLock()
  private val callbacks = CallbackList<GlObject.ContextCallback>()
  private val eglContextHelper = EglContextHelper().apply {
    surfaceTexture = SurfaceTexture(0)
    eglSurface = EGL10.EGL_NO_SURFACE
    viewport = GlViewport()
    configChooser = ConfigChooser()
    contextFactory = DefaultContextFactory(9)
  }

  override val eglContext: EGLContext?
    get() = eglContextHelper.eglContext

  /**
   * Adopts the GlObjects carried over from an earlier thread's shutdownForResume and empties the
   * carrier, so the objects belong to this thread only.
   */
  init {
    resumeState?.glObjects?.let { glObjects ->
      glObjects.forEach { glObjectSet.addObject(it) }
      glObjects.clear()
    }
  }

  override fun queueRebind(obj: GlObject) {
    reboundQueue.add(obj)
    wakeLoop()
  }

  /**
   * Ready means the loop has stopped running, not that the context exists.
   */
  override fun isReady(): Boolean {
    return !loop.enabled
  }

  override fun queueRelease(obj: GlObject, sync: Boolean) {
    releaseQueue.add(obj)

    // With sync, the caller busy-waits without sleeping while the loop runs and the release
    // queue's head still has a successor; only the GL thread drains that queue.
    if (sync) {
      while (!isReady() && releaseQueue.head.next != null) {
      }
    }

    wakeLoop()
  }

  override fun addCallback(callback: GlObject.ContextCallback) {
    callbackLock.withLock {
      callbacks.add(callback, false)
    }
  }

  /**
   * Deconstructor
   */
  @SuppressWarnings("Finalize")
  fun finalize() {
    terminate()
  }

  override fun wakeLoop() {
    queueLock.withLock {
      super.wakeLoop()
    }
  }

  override fun onLoop(loop: Latch) {
    // Lower values mean higher scheduling priority, so this raises the GL thread above normal
    // priority.
    Process.setThreadPriority(-10)

    // Forces the first pass to build a fresh context.
    initialized = false

    while (loop.enabled) {
      // A release requested from another thread is carried out here on the GL thread. releaseEgl
      // resets initialized, so the same pass then rebuilds the context.
      if (releasePending) {
        releaseEgl(false)
        releasePending = false
      }

      if (!initialized) {
        val surfaceTexture = eglContextHelper.surfaceTexture
        eglContextHelper.egl = EGLContext.getEGL() as EGL10
        eglContextHelper.eglDisplay =
          eglContextHelper.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)

        if (eglContextHelper.eglDisplay === EGL10.EGL_NO_DISPLAY) {
          throw RuntimeException("eglGetDisplay failed")
        }

        val version = IntArray(2)

        if (!eglContextHelper.egl.eglInitialize(eglContextHelper.eglDisplay, version)) {
          throw RuntimeException("eglInitialize failed")
        }
        val egl = eglContextHelper.egl
        val display = eglContextHelper.eglDisplay

        val configChooser: ConfigChooser = eglContextHelper.configChooser
        // This first eglChooseConfig call passes a null array, so it only counts the matches; the
        // count is used to size the array for the second call.
        val numConfigResult = IntArray(1)
        require(
          egl.eglChooseConfig(
            display,
            configChooser.configSpec,
            null,
            0,
            numConfigResult,
          ),
        ) { "eglChooseConfig failed" }

        // Get the number of configurations that match our spec
        val num_config = numConfigResult[0]
        require(num_config > 0) { "No configs match configSpec" }

        // Allocate enough memory for all of them
        val allConfigs: Array<EGLConfig?> = arrayOfNulls<EGLConfig>(num_config)

        // Fill the array with proper configs
        require(
          egl.eglChooseConfig(
            display,
            configChooser.configSpec,
            allConfigs,
            num_config,
            numConfigResult,
          ),
        ) { "eglChooseConfig#2 failed" }

        var config: EGLConfig? = null

        // Takes the first config whose depth is at least depthSize and whose red, green, blue and
        // alpha sizes equal the chooser's exactly; stencil may have any size. For example, if
        // 8/8/8/8 is wanted, a config of 8/8/8/0 is skipped even when its depth is 24.
        for (i in 0 until num_config) {
          val d: Int = ConfigChooser.getConfigAttribute(
            egl,
            display,
            allConfigs[i],
            EGL10.EGL_DEPTH_SIZE,
          )
          val s = ConfigChooser.getConfigAttribute(
            egl,
            display,
            allConfigs[i],
            EGL10.EGL_STENCIL_SIZE,
          )

          if (d >= configChooser.depthSize && s >= 0) {
            val r = ConfigChooser.getConfigAttribute(
              egl,
              display,
              allConfigs[i],
              EGL10.EGL_RED_SIZE,
            )
            val g = ConfigChooser.getConfigAttribute(
              egl,
              display,
              allConfigs[i],
              EGL10.EGL_GREEN_SIZE,
            )
            val b = ConfigChooser.getConfigAttribute(
              egl,
              display,
              allConfigs[i],
              EGL10.EGL_BLUE_SIZE,
            )
            val a = ConfigChooser.getConfigAttribute(
              egl,
              display,
              allConfigs[i],
              EGL10.EGL_ALPHA_SIZE,
            )

            if (r == configChooser.redSize &&
              g == configChooser.greenSize &&
              b == configChooser.blueSize &&
              a == configChooser.alphaSize
            ) {
              config = allConfigs[i]
              break
            }
          }
        }
        // Logs the failure before requireNotNull throws IllegalArgumentException.
        when (config) {
          null -> {
            Log.e("EGL", "config is null")
          }
        }

        requireNotNull(config) { "No config chosen" }

        eglContextHelper.eglConfig = config

        // Requests an OpenGL ES 2 context; the attribute list must end with EGL_NONE.
        val contextAttrs = intArrayOf(
          EGL14.EGL_CONTEXT_CLIENT_VERSION,
          2,
          EGL10.EGL_NONE,
        )

        eglContextHelper.eglContext = egl.eglCreateContext(
          display,
          config,
          EGL10.EGL_NO_CONTEXT,
          contextAttrs,
        )

        // Detaches the SurfaceTexture from any GL context before it serves as the native window.
        // An exception thrown here, for example when the texture is not attached, is swallowed.
        try {
          surfaceTexture.detachFromGLContext()
          surfaceTexture.setDefaultBufferSize(100, 100)
        } catch (ime: Exception) {
        }

        val surface: EGLSurface =
          egl.eglCreateWindowSurface(
            display,
            config,
            surfaceTexture,
            null,
          )

        eglContextHelper.eglSurface = surface

        egl.eglMakeCurrent(
          display,
          surface,
          surface,
          eglContextHelper.eglContext,
        )

        val context = eglContextHelper.eglContext
        // eglCreateContext reports failure with EGL_NO_CONTEXT. The field is cleared first so that
        // a later releaseEgl does not try to destroy it.
        if (context == null || context === EGL10.EGL_NO_CONTEXT) {
          eglContextHelper.eglContext = null
          throw RuntimeException("createContext failed: ${EglUtils.getErrorString(egl.eglGetError())}")
        }

        // Invalidate the size after context creation
        eglContextHelper.viewport.setSize(100, 100)

        eglContextHelper.viewport.enable(true)
        // GlObjects are told about the new context before initialized becomes true.
        GlObject.onGlContextCreated(this)
        initialized = true
      }

      // Releases run before rebinds, and both run before any queued task in the same pass.
      releaseQueued()
      do {
        val glObject = reboundQueue.pop()
        glObject?.reboundGlContext(this)
      } while (glObject != null)

      var task: Runnable?

      queueLock.withLock {
        // Only one runnable runs per pass. When the queue is empty, sleep is requested while
        // queueLock is still held.
        task = runnables.pop()

        if (task == null) {
          loop.fired = true
        }
      }

      task?.let {
        // runLock lives in the companion object, so tasks from different GLThread instances never
        // run at the same time.
        runLock.withLock {
          it.run()
        }
      }

      // The wait is capped at 1000 ms. An InterruptedException is swallowed, and the loop then
      // re-checks isRunning.
      synchronized(loop.lock) {
        if (loop.enabled && loop.fired) {
          try {
            (loop.lock as Object).wait(1000L)
          } catch (e: InterruptedException) {
          }
        }
      }
    }

    // On exit, callbacks are notified and then cleared because sync is true; the EGL state is torn
    // down before the thread's EGL resources are released.
    releaseEgl(true)

    EGL14.eglReleaseThread()
  }

  /**
   * Polls until the queue returns null, so objects added while the drain is running are also
   * released.
   */
  fun releaseQueued() {
    do {
      val glObject = releaseQueue.pop()
      glObject?.releaseGlContext()
    } while (glObject != null)
  }

  /**
   * Do not perform any Gl related task.
   */
  fun queueRunnable(runnable: Runnable) {
    runnables.add(runnable)
    wakeLoop()
  }

  /**
   * The teardown runs on the GL thread through runOnGlThread and stops the loop from inside. If
   * this thread was built from a ResumeState, that same instance is filled and returned.
   * terminate runs even when an exception is thrown.
   */
  fun shutdownForResume(): ResumeState {
    return try {
      val resumeState = this.resumeState ?: ResumeState()
      runOnGlThread {
        try {
          releaseEgl(false)
        } catch (ignore: Exception) {
        }
        try {
          EGL14.eglReleaseThread()
        } catch (ignore: Exception) {
        }
        resumeState.glObjects.run {
          glObjectSet.forEach { addObject(it) }
          glObjectSet.clear()
        }
        // Ends onLoop after this task finishes. The closing releaseEgl(true) then returns early
        // because initialized is already false.
        loop.enabled = false
      }

      // Anything still queued is dropped without being run or released.
      runnables.clear()
      releaseQueue.clear()
      reboundQueue.clear()

      resumeState
    } finally {
      terminate()
    }
  }

  /**
   * Call this if you like to ennigulifully release the GlContext.
   * This only valid on the GlThread.
   *
   * @param sync if this is true the registered callbacks are removed after they got notified.
   */
  fun releaseEgl(sync: Boolean) {
    // Do not release context if it was not initialized
    val callbacks = callbacks
    // Returns early when the context is not initialized, so calling this twice does nothing the
    // second time.
    if (!initialized) {
      return
    }

    callbackLock.withLock {
      // Walks the callbacks by index until elementAt yields null. endIteration is called both on
      // normal completion and before rethrowing a callback's exception.
      if (callbacks.beginIteration()) {
        var index = 0
        while (true) {
          val notified = try {
            callbacks.elementAt(index)?.onContextRelease(eglContext)
          } catch (e: Throwable) {
            callbacks.endIteration()
            throw e
          }
          if (notified == null) {
            callbacks.endIteration()
            break
          }
          index++
        }
      }
      // With sync the list is emptied, so these callbacks are not notified of any later release.
      if (sync) {
        callbacks.clear()
      }
    }

    // The order is: callbacks first, then GlObjects, then queued releases, and only after that the
    // surface, context and display.
    GlObject.onGlContextReleased(this, sync)

    releaseQueued()

    eglContextHelper.eglSurface?.let {
      eglContextHelper.egl.eglDestroySurface(eglContextHelper.eglDisplay, it)
      eglContextHelper.eglSurface = null
    }

    eglContextHelper.eglContext?.let {
      val egl = eglContextHelper.egl
      val display = eglContextHelper.eglDisplay
      // If destroying the context fails, this throws, leaving the display and initialized
      // unchanged.
      if (!egl.eglDestroyContext(display, it)) {
        Log.e("DefaultContextFactory", "display:$display context: $it")
        throw RuntimeException("eglDestroyContext" + egl.eglGetError())
      }
      Log.i("DefaultContextFactory", "display:$display context: $it was destroyed as intended.")
      eglContextHelper.eglContext = null
    }

    eglContextHelper.eglDisplay?.let {
      eglContextHelper.egl.eglTerminate(it)
      eglContextHelper.eglDisplay = null
    }

    initialized = false
  }

  /**
   * Run the given `Function` on the OpenGL thread and return the result
   * Call this if you ned the result from the OpenGL thread
   */
  fun <T> runOnGlThread(function: () -> T): T {
    // On the GL thread the function runs inline, because a queued task would wait behind the
    // caller itself.
    if (currentThread() == this) {
      return function()
    }
    val waiter = ThreadUtils.ResultWaiter()
    waiter.prepare()

    queueRunnable(ResultRunnable(waiter, function))

    val signal = waiter.signal
    // Waits in slices of at most 2000 ms until the task has run and released the signal, or the
    // thread stops running (a stopped loop never runs the task).
    synchronized(signal.lock) {
      while (!signal.isReleased && isRunning) {
        (signal.lock as Object).wait(2000L)
      }
    }

    val result = waiter.result
    // Clears the waiter's reference so it no longer keeps the result alive.
    waiter.result = null

    @Suppress("UNCHECKED_CAST")
    return result as T
  }

  /**
   * Carries GlObjects from one GLThread to the next across shutdownForResume.
   */
  class ResumeState {
    val glObjects = GlObject.GlObjectSet()
  }

  companion object {
    /**
     * A fair lock shared by all instances, so queued tasks from every GLThread run one at a time.
     */
    private val runLock = ReentrantLock(true)
  }
}
