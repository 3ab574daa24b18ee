/*
 * Runnable that sets the given ExpandableView's height to 1, not 0, each time it runs.
 */
package app.widgets;

import ly.img.android.pesdk.ui.widgets.ExpandableView;

public class CollapseRunnable implements Runnable {
  
  public final ExpandableView view;
  
  public CollapseRunnable(ExpandableView view) {
    this.view = view;
  }
  
  @Override
  public void run() {
    view.setHeight(1);
  }
}
