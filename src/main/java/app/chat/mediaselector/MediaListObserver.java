/*
 * Fills the media-picker screen each time a new media list arrives. On the first non-empty list it
 * attaches a folder spinner built from the view model's folder names, with a
 * MediaSelectorSpinnerListener tied to the same fragment. Each non-empty list then hides the
 * progress view, shows the spinner and gives the gallery RecyclerView a fresh MediaSelectorAdapter
 * over that list.
 */
package app.chat.mediaselector;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.chat.mediaselector.MediaSelectorFragment;

import java.util.ArrayList;

import app.gallery.model2.MediaItem;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class MediaListObserver implements Observer<ArrayList<MediaItem>> {
    public final MediaSelectorFragment fragment;

    @Override
    public final void onChanged(ArrayList<MediaItem> list) {
        MediaSelectorFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An empty list changes nothing, so the progress view stays visible and any earlier
        // gallery adapter is kept.
        if (list.size() > 0) {
            // The spinner is set up only while it has no adapter, so later lists do not rebuild
            // the folder list or register a second item listener.
            if (fragment.getBinding().subTitle.getAdapter() == null) {
                Context context = fragment.requireContext();
                ArrayList items = fragment.getViewModel().getFolderNames();
                ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, items);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                fragment.getBinding().subTitle.setAdapter(adapter);
                fragment.getBinding().subTitle.setOnItemSelectedListener(new MediaSelectorSpinnerListener(fragment));
            }
            View soundclipProgress = fragment.getBinding().soundclipProgress;
            Intrinsics.checkNotNullExpressionValue(soundclipProgress, "binding.soundclipProgress");
            soundclipProgress.setVisibility(View.GONE);
            View subTitle = fragment.getBinding().subTitle;
            Intrinsics.checkNotNullExpressionValue(subTitle, "binding.subTitle");
            subTitle.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = fragment.getBinding().gallery;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // A new adapter is created for every non-empty list, replacing the previous one along
            // with whatever selection it held.
            recyclerView.setAdapter(new MediaSelectorAdapter(list, activity, true, fragment, false));
        }
    }

    public MediaListObserver(MediaSelectorFragment fragment) {
        this.fragment = fragment;
    }
}
