package app.callbacks;

import com.selrevel.ui.aldatro.AldaTroActivity;
import com.selrevel.ui.aldatro.publishpost.PublishPostFragment;

import io.reactivex.functions.Consumer;

/** A create-post call that failed (no answer, or one that could not be read): the flow stays open with the error. */
public final class PostErrorConsumer implements Consumer<Throwable> {
    public final PublishPostFragment fragment;

    public PostErrorConsumer(PublishPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable error) {
        if (fragment.getActivity() instanceof AldaTroActivity) {
            ((AldaTroActivity) fragment.getActivity()).getViewModel().hideLoading();
            ((AldaTroActivity) fragment.getActivity()).onUploadFinished(false, null, null);
        }
    }
}
