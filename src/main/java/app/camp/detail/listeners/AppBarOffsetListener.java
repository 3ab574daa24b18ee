/*
 * Ties the app bar's collapse state to pull-to-refresh on the camp detail screen.
 */
package app.camp.detail.listeners;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.MainBinding;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final MainBinding binding;

    public AppBarOffsetListener(MainBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 means the app bar is fully expanded; any collapse gives a nonzero offset and
        // disables swiping to refresh.
        binding.refreshLayout.setEnabled(i == 0);
    }
}
