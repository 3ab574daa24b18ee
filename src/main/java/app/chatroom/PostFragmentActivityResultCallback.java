package app.chatroom;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.post.PostFragment;

import r.a.n.ActivityResultCallback;

public final class PostFragmentActivityResultCallback implements ActivityResultCallback {
    public final PostFragment postFragment;

    public PostFragmentActivityResultCallback(PostFragment postFragment2) {
        this.postFragment = postFragment2;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PostFragment postFragment = this.postFragment;
        ActivityResult activityResult = (ActivityResult) obj;
        int defaultIndex = PostFragment.DEFAULT_INDEX;
        // Only RESULT_OK with an intent refreshes the first row. Cancelled results and results
        // with no data are ignored.
        if (activityResult.mResultCode == -1 && activityResult.mData != null) {
            postFragment.getPostAdapter().notifyItemChanged(0);
        }
    }
}
