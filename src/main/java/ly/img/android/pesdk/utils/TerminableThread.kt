package ly.img.android.pesdk.utils

import app.audio.pcm.Latch

/**
 * Thread that runs its work with a [Latch] which can be woken up and disabled to end the work.
 *
 * @property [loop] The latch handed to the work; disabling it asks the work to end.
 */
open class TerminableThread(name: String, run: ((Latch) -> Unit)?) : Thread(name) {
  private var uncaughtHandler: UncaughtExceptionHandler? = null

  @Volatile
  var running = false
  private val work: (Latch) -> Unit = run ?: {
    onLoop(it)
  }
  val loop = Latch()

  open var onTerminated: () -> Unit = {}
    set(value) {
      field = value
      // Setting onTerminated also disables the latch and wakes it, so it ends the work.
      loop.enabled = false
      wakeLoop()
    }

  open fun wakeLoop() {
    synchronized(loop.lock) {
      loop.fired = false
      (loop.lock as java.lang.Object).notifyAll()
    }
  }

  open val isRunning: Boolean
    get() = state != State.TERMINATED && loop.enabled

  override fun setUncaughtExceptionHandler(handler: UncaughtExceptionHandler?) {
    uncaughtHandler = handler
  }

  override fun getUncaughtExceptionHandler(): UncaughtExceptionHandler? = uncaughtHandler

  open fun onLoop(loop: Latch) {}

  open fun terminateNow() {
    loop.enabled = false
    wakeLoop()
  }

  open fun terminate(waitForEnd: Boolean = true) {
    if (currentThread() != this) {
      // Without waitForEnd the latch stays enabled; the loop below still waits until the thread
      // stops.
      if (waitForEnd) {
        loop.enabled = false
      }
      while (true) {
        wakeLoop()
        // Wakes the latch every millisecond until the thread ends or running is cleared.
        if (!(state != State.TERMINATED && running)) {
          return
        }
        sleep(1)
      }
    } else {
      // On its own thread, waiting for the end would never return.
      terminateNow()
    }
  }

  final override fun run() {
    super.run()
    running = true
    // The handler below replaces uncaughtHandler, so keep the one set before for delegation.
    val delegateHandler = uncaughtHandler
    currentThread().uncaughtExceptionHandler = object : UncaughtExceptionHandler {
      override fun uncaughtException(t: Thread?, e: Throwable?) {
        // Clearing running lets terminate() callers stop waiting after a crash.
        running = false
        loop.enabled = false
        delegateHandler?.uncaughtException(t, e)
      }
    }

    work(loop)
    onTerminated()
    running = false
  }
}
