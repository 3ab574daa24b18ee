package app.disclaimer;

import android.view.View;
import android.widget.AdapterView;

import com.instabug.bug.view.disclaimer.DisclaimerFragment;
import com.instabug.bug.view.disclaimer.DisclaimerItem;

/**
 * {@link android.widget.AdapterView.OnItemClickListener} implementation for handling click events
 * on a list of items. Clicks on clickable disclaimer items are forwarded to the fragment's listener.
 */
public class DisclaimerItemClickListener implements AdapterView.OnItemClickListener {

    public final DisclaimerFragment fragment;

    public DisclaimerItemClickListener(DisclaimerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter may not be set yet, and clicks that arrive before then are ignored.
        DisclaimerAdapter adapter = fragment.adapter;
        if (adapter != null) {
            // The position indexes the adapter's list directly, so it must match the row getView
            // showed.
            final DisclaimerItem item = (DisclaimerItem) adapter.items.get(position);
            // Only items with c set are forwarded, and only while f_3 is non-null.
            if (item.multiline && fragment.disclaimerCallbacks != null) {
                fragment.disclaimerCallbacks.onItemClicked(item);
            }
        }
    }
}
