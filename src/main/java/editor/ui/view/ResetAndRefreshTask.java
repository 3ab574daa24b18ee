/*
 * Posted to an EditorSurfaceView to clear its paused and stopped flags and then call
 * resumeRendering on it.
 */
package editor.ui.view;

public final
      class ResetAndRefreshTask implements Runnable {
        public final EditorSurfaceView owner;
        @Override public final void run() {
          owner.renderPaused.set(false);
          owner.renderStopped.set(false);
          owner.resumeRendering();
        }

        public ResetAndRefreshTask(EditorSurfaceView owner) {
          this.owner = owner;
        }
      }
