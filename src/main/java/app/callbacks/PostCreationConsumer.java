package app.callbacks;

import com.selrevel.datasource.api.data.post.PostCreationResponse;
import com.selrevel.ui.aldatro.AldaTroActivity;
import com.selrevel.ui.aldatro.publishpost.PublishPostFragment;

import io.reactivex.functions.Consumer;

/**
 * The create-post answer: a created post ends the creation flow with RESULT_OK; an error answer keeps the
 * publish screen open with the generic error.
 */
public final class PostCreationConsumer implements Consumer<Object> {
    public final PublishPostFragment fragment;

    public PostCreationConsumer(PublishPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object response) {
        if (fragment.getActivity() instanceof AldaTroActivity) {
            ((AldaTroActivity) fragment.getActivity()).getViewModel().hideLoading();
            ((AldaTroActivity) fragment.getActivity()).onUploadFinished(response instanceof PostCreationResponse.Success, null, null);
        }
    }
}
