/*
 * Runnable that rotates an expand toggle button to match its checked state, running one animator
 * for 500 ms with a bounce.
 */
package app.ui.buttons.actions;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.BounceInterpolator;
import android.widget.ToggleButton;

import ly.img.android.pesdk.ui.activity.widgets.buttons.ExpandToggleButton;

public class ExpandToggleRotation implements Runnable {

  public final ExpandToggleButton toggleButton;

  public ExpandToggleRotation(ExpandToggleButton toggleButton) {
    this.toggleButton = toggleButton;
  }

  @Override public void run() {
    ToggleButton toggleButton = this.toggleButton;

    final boolean checked = toggleButton.isChecked();
    AnimatorSet animatorSet = new AnimatorSet();
    // The animation starts from the current rotation, not a fixed angle, so a run that interrupts
    // another continues from mid-turn. For example, an unchecked button at 0 degrees turns to 180,
    // and a checked one turns back to 0.
    ObjectAnimator toggle =
        ObjectAnimator.ofFloat(toggleButton, "rotation", toggleButton.getRotation(),
                               checked ? 0 : 180);
    animatorSet.play(toggle);
    animatorSet.setDuration(500);
    animatorSet.setInterpolator(new BounceInterpolator());
    animatorSet.start();
  }
}
