/*
 * Turns a CompoundButton checked-change event into a callback that also receives the position
 * fixed at construction, so one callback can serve many rows.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckedChangeCallback callback;
    public final int position;

    public interface CheckedChangeCallback {
        void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
    }

    public CheckedChangeListener(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The callback must be non-null, or this throws NullPointerException.
        this.callback.onItemChecked(this.position, buttonView, isChecked);
    }
}
