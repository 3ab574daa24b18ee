/*
 * Runs for a DelayedCallDispatcher and clears its worker. If less than 1 ms remains before the
 * deadline, it calls the single listener's onCall once for each entry in listeners; otherwise it
 * starts a new WorkerThread to wait again.
 */
package app.audio.pcm;

import java.util.Iterator;

public final
class TimedNotifyThreadTask implements Runnable {
  public final DelayedCallDispatcher owner;
  @Override
  public final void run() {
    owner.worker = null;
    if((double)(owner.deadline - System.currentTimeMillis()) < 1.0D) {
      Iterator iterator = owner.listeners.iterator();

      while(iterator.hasNext()) {
        Object key = iterator.next();
        owner.listener.onCall(key);
      }
    } else if (owner.worker == null) {
      owner.worker = owner.new WorkerThread(null);
      owner.worker.start();
    }

  }

  public TimedNotifyThreadTask(DelayedCallDispatcher owner) {
    this.owner = owner;
  }
}
