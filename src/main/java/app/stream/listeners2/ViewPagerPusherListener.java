/*
 * Callback for a stream page. Every call to f posts a new RecreatePlayerTask for the fragment
 * through ThreadUtils, and calls to a are passed unchanged to t.t.a.f.f.a.
 */
package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class ViewPagerPusherListener implements t.t.a.f.g_2 {
    public final ViewPagerStreamViewItemFragment fragment;

    public ViewPagerPusherListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override // t.t.a.f.g_2
    public void a(String str, Exception exc) {
        t.t.a.f.f.a(this, str, exc);
    }

    @Override // t.t.a.f.g_2
    public final void f(t.t.a.f.e eVar) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        int i = ViewPagerStreamViewItemFragment.pagerIndex;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        // The event argument is not read; the same task is posted for every event.
        ThreadUtils.Companion_2.g(new RecreatePlayerTask(viewPagerStreamViewItemFragment));
    }
}
