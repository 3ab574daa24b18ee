/*
 * Shows a short toast naming the position of a banner page in the hashtag feed when that page is
 * tapped. The click causes no navigation and no data change.
 */
package app.discover2;

import android.view.View;
import android.widget.Toast;

import com.selrevel.refactor.discover.hashtagcategoryfeed.HashtagCategoryFeedFragment;
import com.selrevel.ui.base.BaseActivity;
import com.zhpan.bannerview.BannerViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class HashtagFeedItemClickListener implements BannerViewPager.OnPageClickListener {
    public final HashtagCategoryFeedFragment fragment;

    public HashtagFeedItemClickListener(HashtagCategoryFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onPageClick(View view, int position) {
        HashtagCategoryFeedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws an IllegalStateException when the fragment is not attached. The
        // cast also requires the host to be a BaseActivity.
        BaseActivity activity = (BaseActivity) fragment.requireActivity();
        Toast.makeText(activity, "clicked position " + position, Toast.LENGTH_SHORT).show();
    }
}
