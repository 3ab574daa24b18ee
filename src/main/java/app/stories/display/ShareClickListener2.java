/*
 * Starts sharing the story on screen when clicked. It marks the share view model as sharing,
 * pauses playback, and sends a share element built from the current story's id, owner and URL to
 * the fragment's share content manager.
 */
package app.stories.display;

import android.view.View;

import com.selrevel.model.Story;
import com.selrevel.refactor.common.sharecontent.ShareContentElementType;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener2 implements View.OnClickListener {
    public ShareClickListener2(StoryDisplayFragment storyDisplayFragment) {
        this.fragment = storyDisplayFragment;
    }
    public final StoryDisplayFragment fragment;



    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StoryDisplayFragment storyDisplayFragment = this.fragment;
        int i = StoryDisplayFragment.zeroIndex;
        Intrinsics.checkNotNullParameter(storyDisplayFragment, "this$0");


        // The sharing flag is set and playback paused before the element is sent, and nothing in
        // this listener resumes playback afterwards.
        storyDisplayFragment.getShareViewModel().sharing.set(true);
        storyDisplayFragment.storiesManager.pause();

        ArrayList<Story> arrayList = storyDisplayFragment.stories;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stories");
            throw null;
        }
        // Each field is read from the stories list at the viewer's current index. An unset list
        // throws before anything is sent, though by then the flag and the pause above have already
        // taken effect.
        int id = arrayList.get(storyDisplayFragment.getViewerViewModel().getCurrentIndex()).getId();
        ArrayList<Story> arrayList2 = storyDisplayFragment.stories;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stories");
            throw null;
        }
        String url = arrayList2.get(storyDisplayFragment.getViewerViewModel().getCurrentIndex()).getUrl();
        ArrayList<Story> arrayList3 = storyDisplayFragment.stories;
        if (arrayList3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stories");
            throw null;
        }
        ShareContentElementType.Story2 story = new ShareContentElementType.Story2(id, arrayList3.get(storyDisplayFragment.getViewerViewModel().getCurrentIndex()).getUserId(), null, url, 4);
        storyDisplayFragment.shareContentManager.sendElement(story);
    }
}
