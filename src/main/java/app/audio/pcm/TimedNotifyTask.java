/*
 * Runs for a DelayedEnumDispatcher and clears its worker. If less than 1 ms remains before the
 * deadline, it passes the owner's key to each callback; otherwise it restarts the worker to wait.
 */
package app.audio.pcm;

public final
		  class TimedNotifyTask implements Runnable {
			public final DelayedEnumDispatcher<?> owner;
			@Override public final void run() {
			  owner.worker = null;
			  if (owner.deadline - System.currentTimeMillis() < 1) {
				Enum key = owner.key;
				for (DelayedEnumDispatcher.EnumListener listener : owner.callbacks) {
				  listener.onDispatch(key);
				}
			  } else {
				owner.startWorker();
			  }
			}

			public TimedNotifyTask(DelayedEnumDispatcher<?> owner) {
			  this.owner = owner;
			}
		  }
