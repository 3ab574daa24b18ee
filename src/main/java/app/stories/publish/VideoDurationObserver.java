/*
 * When the view model has a media source and the video media type, passes each qualifying integer
 * with the view model to a new StoriesPublishViewModel$getDurationAndThumb$3$1 via n.B0.
 */
package app.stories.publish;

import a0.l.b.Intrinsics;
import a0.q.t.a.s.n.d1.n;

import b0.a.n0;

import com.selrevel.refactor.stories.publish.StoriesPublishViewModel;
import com.selrevel.refactor.stories.publish.StoriesPublishViewModel$getDurationAndThumb$3$1;

import r.u.g0;

public final class VideoDurationObserver implements g0 {
    public final StoriesPublishViewModel viewModel;

    public VideoDurationObserver(StoriesPublishViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        StoriesPublishViewModel viewModel = this.viewModel;
        Integer integer = (Integer) obj;
        // Only multiples of three pass the modulo test, so 0, 3 and 6 trigger the call while 4
        // does not; mediaType must equal videoData exactly.
        if (viewModel.mediaSource.d() != null && (integer.intValue() % 3 == 0 || integer.intValue() == 0)
                && Intrinsics.areEqual(viewModel.mediaType.d(), "videoData")) {
            n.B0(r.r.a.j(viewModel), n0.c, null, new StoriesPublishViewModel$getDurationAndThumb$3$1(viewModel, integer, null), 2,
                    null);
        }
    }
}
