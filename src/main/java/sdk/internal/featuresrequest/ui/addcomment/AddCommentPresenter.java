package sdk.internal.featuresrequest.ui.addcomment;

import com.instabug.library.user.DeviceInfo;

import java.lang.ref.WeakReference;

import threading.BackgroundExecutor;

/** Fills the add-comment form with the user's known name and email, and hears how sending went. */
public class AddCommentPresenter {
    public final AddCommentView view;
    public WeakReference<AddCommentView> viewRef;

    public AddCommentPresenter(AddCommentView view) {
        this.view = view;
        this.viewRef = new WeakReference<>(view);
    }

    /** Off the main thread: reads the user's name and email, then sets them on the form. */
    public void load() {
        final String name = DeviceInfo.getUserName();
        final String email = DeviceInfo.getUserEmail() != null ? DeviceInfo.getUserEmail() : DeviceInfo.getCachedEmail();
        BackgroundExecutor.runOnMainThread(() -> {
            AddCommentView current = viewRef.get();
            if (current == null) return;
            if (name != null) current.setName(name);
            if (email != null) current.setEmail(email);
        });
    }

    /** Keeps the email typed into the form as the one last entered. */
    public void onSubmitClicked() {
        AddCommentView current = viewRef.get();
        if (current != null) {
            DeviceInfo.setCachedEmail(current.getEmail());
        }
    }

    public void onCommentAdded() {
        AddCommentView current = viewRef.get();
        if (current != null) {
            current.hideProgress();
            current.onCommentAdded();
        }
    }

    public void onCommentFailed() {
        AddCommentView current = viewRef.get();
        if (current != null) {
            current.hideProgress();
            current.showAddCommentError();
        }
    }
}
