/*
 * Fills the video selector screen when the media list changes. For a non-empty list it sets up the
 * folder spinner once, hides the empty layout, shows the spinner and gives the recycler view a new
 * GalleryAdapter2 over the list. An empty list changes nothing.
 */
package app.stories.edit;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.gallery.model2.MediaItem;
import app.post.adapter.GalleryAdapter2;
import com.selrevel.R;
import com.selrevel.refactor.stories.edit.StoriesVideoSelectorFragment;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class VideoSelectorObserver implements Observer<ArrayList<MediaItem>> {
  public final StoriesVideoSelectorFragment fragment;

  public VideoSelectorObserver(StoriesVideoSelectorFragment storiesVideoSelectorFragment) {
    this.fragment = storiesVideoSelectorFragment;
  }

  public final void onChanged(ArrayList<MediaItem> arrayList) {
    StoriesVideoSelectorFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    if (arrayList.size() > 0) {
      // The adapter check sets up the spinner only on the first non-empty list. Later lists keep
      // the existing folder names and item listener.
      if (fragment.getBinding().sortSpinner.getAdapter() == null) {
        Context requireContext = fragment.requireContext();
        Context context = requireContext;
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.custom_spinner_item, fragment.getViewModel().getFolderNames());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragment.getBinding().sortSpinner.setAdapter(arrayAdapter);
        fragment.getBinding().sortSpinner.setOnItemSelectedListener(new VideoSelectorItemListener(fragment));
      }
      View view = fragment.getBinding().emptyLayout;
      Intrinsics.checkNotNullExpressionValue(view, "binding.soundclipProgress");
      // Hide the progress indicator, then show the spinner.
      view.setVisibility(View.GONE);
      View view2 = fragment.getBinding().sortSpinner;
      Intrinsics.checkNotNullExpressionValue(view2, "binding.subTitle");
      view2.setVisibility(View.VISIBLE);
      RecyclerView recyclerView = fragment.getBinding().videosList;
      Intrinsics.checkNotNullExpressionValue(arrayList, "it");
      FragmentActivity requireActivity = fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
      // Each non-empty list gets a new adapter that replaces any earlier one, so the list's
      // contents are shown as delivered.
      recyclerView.setAdapter(new GalleryAdapter2(arrayList, requireActivity, true, fragment, false));
      return;
    }
  }
}
