/*
 * Animation that grows an ExpandableView linearly from zero toward targetHeight, then switches to
 * WRAP_CONTENT at the end so the final height follows the content.
 */
package app.widgets;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import ly.img.android.pesdk.ui.widgets.ExpandableView;

public class ExpandAnimation extends Animation {
  public final ExpandableView view;
  public final int targetHeight;

  public ExpandAnimation(ExpandableView view, int targetHeight) {
    this.view = view;
    this.targetHeight = targetHeight;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    // A target of 300 at time 0.5 gives 150; at time 1 WRAP_CONTENT replaces the 300.
    view.setHeight(interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime));
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
