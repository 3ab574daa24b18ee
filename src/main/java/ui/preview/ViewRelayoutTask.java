package ui.preview;

/**
 * Runnable that requests a new layout of the view.
 */
public final class ViewRelayoutTask implements Runnable {
  public final PreviewView2 view;

  /**
   * ViewRelayoutTask Constructor
   *
   * @param view - PreviewView2
   */
  public ViewRelayoutTask(PreviewView2 view) {

    this.view = view;
  }

  @Override
  public final void run() {
    // Request a layout and update the size while the width is still unknown.
    view.requestLayout();
    // A zero width means no size has been taken yet; a nonzero width is left for the layout pass
    // to update.
    if (view.surfaceWidth == 0) {
      view.updateSize();
    }
  }
}
