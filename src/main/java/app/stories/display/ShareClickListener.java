/*
 * Starts sharing the current story. It marks the share helper as sharing, pauses playback, then
 * builds a ShareContentElementType.Story from the current story's id, owner id and url and passes
 * it to the fragment's sendElement. The story is looked up three times by the view model's current
 * index, once for each field.
 */
package app.stories.display;

import android.view.View;

import com.selrevel.model.Story;
import com.selrevel.refactor.common.sharecontent.ShareContentElementType;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final StoryDisplayFragment fragment;

    public ShareClickListener(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StoryDisplayFragment fragment = this.fragment;
        // The sharing flag is set here first, and ShowDialogResultCallback clears it when a share
        // result comes back without a true ShowDialog extra.
        fragment.getShareContentImp().setSharing(true);
        fragment.storiesManager.pause();
        ArrayList<Story> stories = fragment.stories;
        // stories must be set by now; each lookup repeats this check and reads the current index
        // again.
        if (stories == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stories");
            throw null;
        }
        int id = stories.get(fragment.getViewerViewModel().currentIndex()).getId();
        ArrayList<Story> stories1 = fragment.stories;
        if (stories1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stories");
            throw null;
        }
        String url = stories1.get(fragment.getViewerViewModel().currentIndex()).getUrl();
        ArrayList<Story> stories2 = fragment.stories;
        if (stories2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stories");
            throw null;
        }
        int userId = stories2.get(fragment.getViewerViewModel().currentIndex()).getUserId();
        // The arguments go in the order id, userId, the type tag "story", then url, which is not
        // the order the fields are read in.
        ShareContentElementType.Story element = new ShareContentElementType.Story(id, userId, "story", url);
        fragment.sendElement(element);
    }
}
