/*
 * Runnable that restarts the shutter button's animation. It stops a run already in progress before
 * calling start again.
 */
package app.ui.buttons.actions;

import ly.img.android.pesdk.ui.activity.widgets.buttons.ShutterButton;

public class ShutterAnimationRestarter implements Runnable {

  public final ShutterButton shutterButton;

  public ShutterAnimationRestarter(ShutterButton shutterButton) {
    this.shutterButton = shutterButton;
  }

  @Override public void run() {
    if (this.shutterButton.animation.isRunning()) {
      this.shutterButton.animation.stop();
    }
    this.shutterButton.animation.start();
  }
}
