package app.bugreport.ui;

import android.net.Uri;

import com.instabug.library.Feature;
import com.instabug.library.model.Attachment;

import io.reactivex.disposables.CompositeDisposable;

import app.attachments.ui.BugReportView;
import app.bugreport.ReportManager;
import app.core.FeatureFlags;
import app.core.events.SdkEventBus;
import app.ui.presenter.BasePresenter;

/**
 * Presenter for the BugReportView.
 * Handles user actions and updates the view accordingly.
 * Also listens for SDK state changes.
 */
public class BugReportPresenter extends BasePresenter {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public BugReportPresenter(BugReportView viewRef) {
        // The subscription is kept in disposables so dispose() can end it. Until then
        // BugPluginStateConsumer holds its own reference to the view.
        super(viewRef);

        // Subscribe to SDK state changes
        disposables.add(SdkEventBus.getInstance().stateObservable.
                n(new BugPluginStateConsumer(viewRef),
                        x.e.z.b.a.e,
                        x.e.z.b.a.c,
                        x.e.z.b.a.d));
    }

    /**
     * Handles an action based on its ID.
     *
     * @param actionId The ID of the action to handle
     */
    public void handleAction(int actionId) {
        if (viewRef == null)
            return;

        BugReportView view = (BugReportView) viewRef.get();
        if (view == null)
            return;

        // Action ids other than 161, 162, 163 and 167 are ignored.
        switch (actionId) {
            case 161: // BUG action
                view.onBugOption();
                break;
            case 162: // FEEDBACK action
                view.onFeedbackOption();
                break;
            case 163: // ASK_A_QUESTION action
                // With no current report, ask-a-question does nothing, not even the view callback
                // or the white-labeling update.
                if (ReportManager.getInstance().report != null) {
                    ReportManager.getInstance().report.type = "ask a question";
                    String mainScreenshotUri = ReportManager.getInstance().report.mainScreenshotUri;
                    // The main screenshot is attached at most once: skipped when the report
                    // already has one or when no URI was recorded.
                    if (!ReportManager.getInstance().report.hasMainScreenshot() && mainScreenshotUri != null) {
                        ReportManager.getInstance().report.addAttachment(Uri.parse(mainScreenshotUri), Attachment.Type.MAIN_SCREENSHOT, false);
                    }
                    if (viewRef != null) {
                        BugReportView viewRef1 = (BugReportView) viewRef.get();
                        if (viewRef1 != null) {
                            viewRef1.onAskQuestion();
                        }
                    }
                    updateWhiteLabeling();
                }
                break;
            case 167: // VIDEO action
                view.onVideoOption();
                break;
        }
    }

    /**
     * Applies the report type based on the current report.
     * Sets the appropriate UI based on the report type.
     */
    public void applyReportType() {
        if (viewRef == null)
            return;

        BugReportView view = (BugReportView) viewRef.get();
        if (view == null)
            return;

        if (ReportManager.getInstance().report != null) {
            // Report types other than these three leave the view unchanged.
            switch (ReportManager.getInstance().report.type) {
                case "bug":
                    view.showBugForm();
                    break;
                case "feedback":
                    view.showFeedbackForm();
                    break;
                case "ask a question":
                    view.onAskQuestion();
                    break;
            }
        }
    }

    /**
     * Disposes of resources when the presenter is no longer needed.
     */
    public void dispose() {
        // viewRef is cleared first so later calls return early; the isDisposed check keeps a
        // second dispose() from disposing again.
        viewRef = null;
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Updates the view's white labeling status based on the current feature flag.
     * Hides the "Powered by" footer if white labeling is enabled.
     */
    public void updateWhiteLabeling() {
        if (viewRef == null)
            return;

        BugReportView view = (BugReportView) viewRef.get();
        if (view == null)
            return;

        // The footer shows unless WHITE_LABELING is exactly ENABLED; every other state keeps it
        // visible.
        view.setShowPoweredBy(FeatureFlags.getFeatureState(Feature.WHITE_LABELING) != Feature.State.ENABLED);
    }
}
