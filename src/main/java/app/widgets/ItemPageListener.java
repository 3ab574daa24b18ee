/*
 * Moves a pager to the page matching a clicked item, using the item's position in the source
 * adapter's item list.
 */
package app.widgets;

import app.ui.panels.layout.FilterListAdapter;
import app.ui.panels.layout.FilterListAdapter.ColorClickListener;

import ly.img.android.pesdk.ui.adapter.DataSourceInterface;

public final class ItemPageListener<T extends DataSourceInterface> implements ColorClickListener<DataSourceInterface> {
  public final FilterListAdapter source;
  public final ChatMessageAdapter pager;

  @Override
  public final void onItemClick(DataSourceInterface item) {
    // indexOf gives the first match when an item appears twice, and -1 when it is absent, which
    // reaches setPage unchanged.
    pager.setPage(source.items.getList().indexOf(item));
  }

  public ItemPageListener(FilterListAdapter source, ChatMessageAdapter pager) {
    this.source = source;
    this.pager = pager;
  }
}
