/*
 * Items are held by reference, and the adapter keeps one selected item that it compares by
 * identity. View types are assigned lazily, one per distinct pair of layout resource and holder
 * class, and a sample item is kept for each type so onCreateViewHolder can inflate and construct
 * the holder. Each holder gets a back reference to the adapter, which it uses to change the
 * selection or reach the click listener.
 */
package app.ui.panels.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;

/**
 * RecyclerView adapter over the editor's list items. Each item names its layout and the view
 * holder class that binds it; a click selects the item and is passed to the click listener.
 */
public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.ViewHolder> {

    public interface ColorClickListener<T extends DataSourceInterface> {
        void onItemClick(T item);
    }

    /**
     * Starts empty so counts and lookups work before setDataSource; the list passed there is kept
     * as is, so its later changes show only after updateItem or a notify call.
     */
    private List<? extends AbstractItem> items = new ArrayList<>();
    /**
     * The first item seen for each view type; its index in this list is the view type number.
     */
    private final List<AbstractItem> viewTypes = new ArrayList<>();
    private ColorClickListener listener;
    private AbstractItem selectedItem;

    public void setDataSource(List<? extends AbstractItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<? extends AbstractItem> getItems() {
        return items;
    }

    public void setOnItemClickListener(ColorClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(AbstractItem item) {
        // The old row is found before the selection changes, so both the old and the new row get
        // refreshed; a null item just clears the selection.
        int old = items.indexOf(selectedItem);
        if (selectedItem != null) selectedItem.setSelected(false);
        selectedItem = item;
        if (item != null) item.setSelected(true);
        if (old >= 0) notifyItemChanged(old);
        updateItem(item);
    }

    public int getSelectedIndex() {
        return items.indexOf(selectedItem);
    }

    public AbstractItem getItem(int position) {
        return items.get(position);
    }

    public void updateItem(AbstractItem item) {
        int index = items.indexOf(item);
        if (index >= 0) notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        AbstractItem item = items.get(position);
        // Example: items with layout and holder pairs A, B, A get view types 0, 1, 0, and type 0
        // keeps the first A item as its sample.
        for (int i = 0; i < viewTypes.size(); i++) {
            AbstractItem type = viewTypes.get(i);
            if (type.getLayoutResId() == item.getLayoutResId() && type.getLayerClass() == item.getLayerClass()) return i;
        }
        viewTypes.add(item);
        return viewTypes.size() - 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument is the view type from getItemViewType, not a list position, so it
        // indexes viewTypes.
        AbstractItem item = viewTypes.get(position);
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        try {
            // The holder class needs a public constructor taking a single View; without one,
            // creation fails with IllegalStateException.
            ViewHolder holder = item.getLayerClass().getConstructor(View.class).newInstance(view);
            holder.adapter = this;
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No view holder for " + item.getClass().getName(), e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        AbstractItem item = items.get(position);
        holder.item = item;
        item.bindView(holder.itemView);
        holder.bindData(item);
        // Identity check: an equal but distinct instance is not shown as selected.
        holder.setSelectedState(item == selectedItem);
    }

    /**
     * Binds one item of type T; D is the data a holder may load for it in the background.
     */
    public abstract static class ViewHolder<T extends DataSourceInterface, D> extends RecyclerView.ViewHolder {
        FilterListAdapter adapter;
        T item;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindData(T item);

        public void setSelectedState(boolean selected) {
            itemView.setSelected(selected);
        }

        public void dispatchSelection() {
            // Taps on disabled items leave the selection unchanged.
            if (adapter != null && item.isEnabled()) adapter.setSelectedItem((AbstractItem) item);
        }

        @SuppressWarnings("unchecked")
        public void dispatchOnItemClick() {
            if (adapter != null && adapter.listener != null) adapter.listener.onItemClick(item);
        }
    }
}
