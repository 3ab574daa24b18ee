/*
 * Boolean gate: awaitSignaled blocks on the gate's own monitor until setSignaled(true), and
 * waiters are woken only when the state actually changes.
 */
package intent.extras;

public final class DecodeGate {
  public boolean signaled;
  public final Object lock;

  public final void setSignaled(boolean state) {
    synchronized (this.lock) {
      if (this.signaled != state) {
        this.signaled = state;
        lock.notifyAll();
      }

    }
  }

  public final void awaitSignaled() {
    try {
      synchronized (this.lock) {
        // Re-checks after each wake-up, so spurious wake-ups keep waiting; an InterruptedException
        // is rethrown unchecked.
        while (!this.signaled) {
          lock.wait();
        }

      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public DecodeGate(boolean signaled) {
    this.signaled = signaled;
    lock = this;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
