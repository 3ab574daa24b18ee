/*
 * Click handler that forwards one list item to the adapter's item listener. The item is fixed when
 * the handler is built, so each row needs its own instance.
 */
package app.misabex.adapter;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel;

public final class MisabexItemClickListener implements View.OnClickListener {
    public final MisabexAdapter adapter;
    public final MisabexItemModel currentItem;

    public MisabexItemClickListener(MisabexAdapter misabexAdapter, MisabexItemModel misabexItemModel) {
        this.adapter = misabexAdapter;
        this.currentItem = misabexItemModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is fetched from the adapter on every click rather than stored, so the click
        // goes to whatever getListener returns at that moment.
        adapter.getListener().onItemClick(currentItem);
    }
}
