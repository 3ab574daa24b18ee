/*
 * On click, passes the stream owner's id through StringsKt__IndentKt.f0 and hands the resulting
 * number to the fragment's setQuality.
 */
package app.stream.listeners2;

import android.view.View;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import kotlin.text.StringsKt__IndentKt;

import app.stream.ui.StreamUiModel;

public final class QualityClickListener implements View.OnClickListener {
    public final ViewPagerStreamViewItemFragment fragment;

    @Override
    public final void onClick(View view) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        int i = ViewPagerStreamViewItemFragment.$r8$clinit;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        StreamUiModel streamUiModel = viewPagerStreamViewItemFragment.getViewModel().streamUiModel;
        // A missing stream model, a null ownerId or a null result from f0 each make the click do
        // nothing, since only a non-null Number reaches setQuality.
        if (streamUiModel != null) {
            String str = streamUiModel.ownerId;
            if (str != null) {
                Number number = StringsKt__IndentKt.f0(str);
                if (number != null) {
                    viewPagerStreamViewItemFragment.setQuality(number.intValue());
                }
            }
        }
    }

    public QualityClickListener(ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment) {
        this.fragment = viewPagerStreamViewItemFragment;
    }
}
