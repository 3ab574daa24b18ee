package app.plus.detail.listeners;

import a0.l.b.Intrinsics;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.View;

import com.selrevel.refactor.comments.CommentsViewModel;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import r.u.Observer;

/**
 * On every fullscreen change, re-fetches the comment named by comment_id, then shows or hides the
 * bottom sheet.
 */
public final class FullscreenObserver implements Observer {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onChanged(Object value) {
        final GalreBexDetailActivity this$0 = this.activity;
        final Boolean bool = (Boolean)value;
        GalreBexDetailActivity.Companion companion = GalreBexDetailActivity.Companion;
        Intrinsics.i(((Object)this$0), "this$0");
        Bundle extras = this$0.getIntent().getExtras();
        final int defaultCommentId = -1;
        // Missing extras give -1 and an absent key gives 0, so only a positive comment_id triggers
        // a fetch.
        if ((extras != null ? extras.getInt("comment_id") : -1) > 0) {
            CommentsViewModel commentsViewModel = (CommentsViewModel)this$0.commentsViewModelLazy.getValue();
            Bundle commentExtras = this$0.getIntent().getExtras();
            commentsViewModel.fetchComment(commentExtras != null ? commentExtras.getInt("comment_id") : defaultCommentId);
        }
        Intrinsics.h(bool, "it");
        // true removes the layout transition so the change is not animated. false installs a fresh
        // LayoutTransition.
        if (bool.booleanValue()) {
            this$0.getBinding().rootLayout.setLayoutTransition(null);
            final BottomSheetBehavior<View> behavior = this$0.bottomSheetBehavior;
            if (behavior != null) {
                behavior.N(3);
                return;
            } else {
                // bottomSheetBehavior must be set before the first value arrives, or this throws.
                Intrinsics.p("bottomSheetBehavior");
                throw null;
            }
        } else {
            this$0.getBinding().rootLayout.setLayoutTransition(new LayoutTransition());
            final BottomSheetBehavior<View> behavior = this$0.bottomSheetBehavior;
            if (behavior != null) {
                behavior.N(4);
                return;
            } else {
                Intrinsics.p("bottomSheetBehavior");
                throw null;
            }
        }
    }

    public FullscreenObserver(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
