/*
 * Click handler for a viewer closing the stream. It sets RESULT_OK on the host activity, reports
 * the close as "stream_closed_by_viewer", finishes the stream view through the fragment's static
 * finishStreamView, and then finishes the activity. setResult runs before finish so the caller
 * sees the result.
 */
package app.stream.listeners2;

import android.app.Activity;
import android.view.View;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class StreamClosedClickListener implements View.OnClickListener {
    public final ViewPagerStreamViewItemFragment fragment;

    public StreamClosedClickListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requireActivity().setResult(Activity.RESULT_OK);
        fragment.reportStreamClose("stream_closed_by_viewer", null);
        ViewPagerStreamViewItemFragment.finishStreamView(fragment, "stream_closed_by_viewer", null, 2);
        fragment.requireActivity().finish();
    }
}
