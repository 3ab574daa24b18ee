/*
 * Handles the close control on a stream page. It sets the hosting activity's result, logs the
 * close, finishes the stream view with the same reason tag, and then finishes the activity.
 */
package app.stream.listeners2;

import android.view.View;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class CloseStreamClickListener implements View.OnClickListener {
    public final ViewPagerStreamViewItemFragment fragment;

    public CloseStreamClickListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        int i = ViewPagerStreamViewItemFragment.pagerIndex;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        // The value -1 is Activity.RESULT_OK. It is set before finish() so the activity that
        // started this one receives it.
        viewPagerStreamViewItemFragment.requireActivity().setResult(-1);
        viewPagerStreamViewItemFragment.logEvent("stream_closed_by_viewer", null);
        // The mask 2 tells the Kotlin default-argument helper to use the default for the second
        // parameter, so the null passed in that slot is not used.
        ViewPagerStreamViewItemFragment.finishStreamView$default(viewPagerStreamViewItemFragment, "stream_closed_by_viewer", null, 2);
        viewPagerStreamViewItemFragment.requireActivity().finish();
    }
}
