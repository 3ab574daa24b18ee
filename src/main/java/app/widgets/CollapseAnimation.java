/*
 * Animation that shrinks an ExpandableView linearly from targetHeight to zero, and at the end
 * hides the view with GONE instead of setting a final height.
 */
package app.widgets;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import ly.img.android.pesdk.ui.widgets.ExpandableView;

public class CollapseAnimation extends Animation {
  
  public final ExpandableView view;
  public final int targetHeight;
  
  public CollapseAnimation(ExpandableView view, int targetHeight) {
    this.view = view;
    this.targetHeight = targetHeight;
  }
  
  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    // At time 1 the height is left as it is and the view is hidden; before that, a target of 200
    // at time 0.25 gives 200 - 50 = 150.
    if (interpolatedTime == 1) {
      view.setVisibility(View.GONE);
    } else {
      view.setHeight(targetHeight - (int) (targetHeight * interpolatedTime));
    }
  }
  
  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
