package app.callbacks;

import android.view.View;

import app.databinding.NotificationSettingsBinding;

/**
 * The badge beside the publish screen's place: clears the place (the view model's videoUrl, which the
 * binding shows as the location), so "Add location" shows again and the badge hides.
 */
public final class ClearLocationClickListener implements View.OnClickListener {
    public final NotificationSettingsBinding binding;

    public ClearLocationClickListener(NotificationSettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        if (binding.mViewModel != null) {
            binding.mViewModel.getVideoUrl().setValue("");
        }
    }
}
