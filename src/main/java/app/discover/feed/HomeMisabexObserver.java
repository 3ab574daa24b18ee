package app.discover.feed;

import android.os.Handler;
import android.os.Looper;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;
import app.databinding.DiscoverHomeBinding;

import com.selrevel.datasource.api.data.discover.DiscoverResponseData;
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;
import com.selrevel.utils.customviews.CustomViewDiscoverHomeSection;

import java.util.ArrayList;

/**
 * Fills the home Misabex section from the emitted list. A null list changes nothing, and no delayed
 * task is posted.
 */
public final class HomeMisabexObserver implements Observer {
    public final DiscoverHomeContentFragment fragment;

    public HomeMisabexObserver(final DiscoverHomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        DiscoverHomeContentFragment fragment = this.fragment;
        ArrayList list = (ArrayList) value;
        if (list != null) {
            ArrayList items = new ArrayList<>();
            items.addAll(CollectionsKt.take(list, 5));
            int size = items.size();
            // Fewer than two items hides the section. With two or more, a "create" tile is
            // appended after them.
            if (size >= 2) {
                if (items.size() >= 1) {
                    // Trailing tile that opens Misabex creation
                    DiscoverResponseData data = new DiscoverResponseData();
                    data.setId("misabex");
                    data.setType("create");
                    items.add(data);
                }
                DiscoverHomeBinding binding = fragment.binding;
                binding.customViewDiscoverMisabex.setItems(items);
            } else {
                DiscoverHomeBinding binding = fragment.binding;
                CustomViewDiscoverHomeSection misabexSection = binding.customViewDiscoverMisabex;
                ViewAnimations.hide(misabexSection);
            }
            DiscoverHomeBinding binding = fragment.binding;
            // "View all" follows the size of the incoming list, not the items shown. For example,
            // 4 received shows it and 3 does not.
            binding.customViewDiscoverMisabex.setViewAllVisibility(list.size() >= 4);
            // HomeMisabexDelayedTask runs on the main thread one second later. It is posted even
            // when the section was hidden.
            new Handler(Looper.getMainLooper()).postDelayed(new HomeContentRunnable(fragment), 1000L);
        }
    }
}
