/*
 * Handles a tap on the auto-cut action in the gallery pager. Unless a preview is open, it checks
 * that enough items are pending, collects the trimmed length of each pending video, and counts the
 * pending images. It then asks the duration config whether they fit. If they do, it passes the
 * source URIs of the pending items, in list order, to the fragment's result handler in AUTOCUT
 * mode. If not, it shows a snackbar with the capacity in whole seconds. All state is read from the
 * fragment's view model at the moment of the click.
 */
package app.gallery.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.fenriro.sdk.core.domain.OpenGalleryMode;
import com.fenriro.sdk.gallery.ui.GalleryPagerFragment;
import com.selrevel.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.gallery.model.ImageGalleryResource;
import app.gallery.model.MediaResource;
import app.gallery.model.VideoGalleryResource;
import app.media.util.GalleryLauncher;
import app.ui.anim.PermissionAndToastUtils;

public final class AutoCutClickListener implements View.OnClickListener {
    /**
     * Pager fragment whose view model, arguments, resources and view are read on each click.
     */
    public final GalleryPagerFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GalleryPagerFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // While the preview is open the click does nothing, so no message or launch can appear
        // over it.
        if (!fragment.getViewModel().getPreviewHandler().isPreviewOpen()) {
            List<MediaResource> pending2 = fragment.getViewModel().getPendingResources();
            // With fewer pending items than minItems, this calls j5 and skips the auto-cut check.
            if (pending2.size() < fragment.getArgs().getMinItems()) {
                fragment.showChooseAtLeastMessage();
                return;
            }
            GalleryViewModel2 viewModel = fragment.getViewModel();
            Iterable pending = viewModel.getPendingResources();
            ArrayList videos = new ArrayList<>();
            for (Object element : pending) {
                if (element instanceof VideoGalleryResource) {
                    videos.add(element);
                }
            }
            // Each entry is playTo minus playFrom in milliseconds, e.g. a clip trimmed from 2000
            // to 7500 gives 5500, and entries keep the order of the videos among the pending
            // items.
            ArrayList<Long> durations = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(videos, 10));
            for (VideoGalleryResource video : (ArrayList<VideoGalleryResource>) videos) {
                durations.add(Long.valueOf(video.getPlayToMs() - video.getPlayFromMs()));
            }
            List<MediaResource> pending3 = viewModel.getPendingResources();
            int imagesCount = 0;
            // A List is always a Collection, so this only skips the loop when nothing is pending;
            // the overflow branch fires only if the count wraps past Integer.MAX_VALUE.
            if (!(pending3 instanceof Collection) || !pending3.isEmpty()) {
                Iterator<MediaResource> it = pending3.iterator();
                while (it.hasNext()) {
                    if (it.next() instanceof ImageGalleryResource) {
                        imagesCount++;
                        if (imagesCount < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            if (viewModel.getDurationConfigProvider().hasCapacityFor(durations, imagesCount)) {
                // URIs come from the list fetched before the size check, which holds images and
                // videos alike.
                ArrayList uris = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pending2, 10));
                Iterator<MediaResource> it5 = pending2.iterator();
                while (it5.hasNext()) {
                    uris.add(it5.next().getSourceUri());
                }
                GalleryLauncher galleryLauncher = fragment.getResultHandler();
                // With no result handler attached, a passing capacity check ends without any
                // visible effect.
                if (galleryLauncher == null) {
                    return;
                }
                galleryLauncher.openGallery(OpenGalleryMode.AUTOCUT, uris);
                return;
            }
            // Capacity is in milliseconds and is divided by 1000 with integer division, so 90500
            // ms is shown as 90 seconds.
            String string = fragment.getResources().getString(R.string.auto_cut_length, Long.valueOf(fragment.getViewModel().getDurationConfigProvider().getCapacityMs() / 1000));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026VideoDurationInSeconds())");
            FrameLayout frameLayout = (FrameLayout) fragment.requireView().findViewById(R.id.galleryAlbumsListContainer);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "galleryAlbumsListContainer");
            // The container is looked up in the fragment's root view, which requireView demands
            // exist, else it throws IllegalStateException.
            PermissionAndToastUtils.showSnackbar(frameLayout, string, 0);
        }
    }

    public AutoCutClickListener(GalleryPagerFragment galleryPagerFragment) {
        this.fragment = galleryPagerFragment;
    }
}
