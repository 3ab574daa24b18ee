/*
 * Runnable that gives each SpaceFillItem in the controller's data source the space its list has
 * left over, along with the sum of every such item's h, and pushes each item back through
 * updateItem. The leftover is the list's height or width, chosen by isVertical, minus each child's
 * measured size, floored at zero. A null item list leaves everything untouched.
 */
package app.ui.panels.layout;

import android.view.View;

import java.util.List;

import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem;

public final class SpaceFillLayoutRunnable implements Runnable {

  public final FilterListAdapter controller;

  public SpaceFillLayoutRunnable(FilterListAdapter controller) {
    this.controller = controller;
  }

  @Override public final void run() {
    FilterListAdapter controller = this.controller;

    List<DataSourceInterface> dataSourceInterfaces = controller.dataSource.items;

    if (dataSourceInterfaces != null) {
      // Example: items with h values 1 and 2 sum to 3; a vertical list 1000 px tall with children
      // measuring 700 px leaves 300, so both items get j = 300 and i = 3.
      int denominatorValue = 0;

      for (DataSourceInterface item : dataSourceInterfaces) {
        if (item instanceof SpaceFillItem) {
          denominatorValue += ((SpaceFillItem) item).h;
        }
      }

      // Space left over after the measured children along the list's orientation
      int onLayoutSize = controller.isVertical ? controller.listView.getHeight() :
          controller.listView.getWidth();

      for (int i = 0; i < controller.listView.getChildCount(); i++) {
        View childAt = controller.listView.getChildAt(i);
        if (childAt != null) {
          onLayoutSize -=
              controller.isVertical ? childAt.getMeasuredHeight() : childAt.getMeasuredWidth();
        }
      }
      // Children that overflow the list would make the leftover negative, so it is clamped at
      // zero.
      onLayoutSize = Math.max(onLayoutSize, 0);

      for (int i = 0; i < dataSourceInterfaces.size(); i++) {
        DataSourceInterface item = dataSourceInterfaces.get(i);
        if (item instanceof SpaceFillItem) {
          SpaceFillItem fillItem = (SpaceFillItem) item;
          fillItem.j = onLayoutSize;
          fillItem.i = denominatorValue;
          controller.updateItem(fillItem);
        }
      }
    }
  }
}
