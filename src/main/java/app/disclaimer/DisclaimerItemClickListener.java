package app.disclaimer;

import android.view.View;
import android.widget.AdapterView;

/**
 * {@link android.widget.AdapterView.OnItemClickListener} implementation for handling click events
 * on a list of items. Clicks on clickable disclaimer items are forwarded to the fragment's listener.
 */
public class DisclaimerItemClickListener implements AdapterView.OnItemClickListener {

    public final com.instabug.bug.view.disclaimer.d fragment;

    public DisclaimerItemClickListener(com.instabug.bug.view.disclaimer.d fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter may not be set yet, and clicks that arrive before then are ignored.
        DisclaimerAdapter adapter = fragment.d;
        if (adapter != null) {
            // The position indexes the adapter's list directly, so it must match the row getView
            // showed.
            final com.instabug.bug.view.disclaimer.a item = (com.instabug.bug.view.disclaimer.a) adapter.items.get(position);
            // Only items with c set are forwarded, and only while f_3 is non-null.
            if (item.c && fragment.f_3 != null) {
                fragment.f_3.o0(item);
            }
        }
    }
}
