/*
 * Shows a stream page's viewer count. Each Integer from the observed data is formatted by
 * NumericConversionUtils.formatCompactCount and written into the sectionEight text view of the
 * iInformation section.
 */
package app.stream.listeners2;

import android.widget.TextView;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.ui.utils.NumericConversionUtils;

import app.databinding.ViewPagerStreamViewItemBinding;

public final class ViewerCountObserver implements r.u.g0 {
    public final ViewPagerStreamViewItemFragment fragment;

    public ViewerCountObserver(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override // r.u.g0
    public final void onChanged(Object obj) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        // The cast assumes the observed data only carries Integer values; any other type throws
        // ClassCastException.
        Integer num = (Integer) obj;
        int i = ViewPagerStreamViewItemFragment.pagerIndex;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding = viewPagerStreamViewItemFragment.binding;
        // The text is only set when binding exists. Otherwise a0.l.b.f.p is called with "binding",
        // and the method ends by throwing.
        if (viewPagerStreamViewItemBinding != null) {
            TextView textView = viewPagerStreamViewItemBinding.iInformation.sectionEight;
            a0.l.b.f.h(num, "it");
            textView.setText(NumericConversionUtils.formatCompactCount(num.intValue()));
        } else {
            a0.l.b.f.p("binding");
            throw null;
        }
    }
}
