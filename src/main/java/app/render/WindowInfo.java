/*
 * Immutable holder pairing a window's root view with its bounds and layout parameters, used when
 * drawing windows onto a snapshot.
 */
package app.render;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public final class WindowInfo {
   public final View view;
   public final Rect bounds;
   public final WindowManager.LayoutParams layoutParams;

   public WindowInfo(View view, Rect bounds, WindowManager.LayoutParams layoutParams) {
      this.view = view;
      this.bounds = bounds;
      this.layoutParams = layoutParams;
   }
}
