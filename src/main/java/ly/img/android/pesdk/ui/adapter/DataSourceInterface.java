/*
 * Contract for parcelable list entries that bind onto a settings view, resolve an index from an
 * id, report a view-holder class, and expose enabled, open and selected state.
 */
package ly.img.android.pesdk.ui.adapter;

import android.os.Parcelable;
import android.view.View;

import app.ui.panels.layout.FilterListAdapter;

public interface DataSourceInterface extends Parcelable {

    public abstract void bindView(View settingsEntryView);

    public abstract int findIndex(String id);

    public abstract Class<? extends FilterListAdapter.ViewHolder> getLayerClass();

    public abstract boolean isEnabled();

    public abstract boolean isOpen();

    public abstract void setSelected(boolean selected);
}
