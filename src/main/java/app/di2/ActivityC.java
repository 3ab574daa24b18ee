package app.di2;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;

/**
 * The activity-level component, one per activity, as Hilt's generator writes it: it fills each
 * activity's injected fields and builds the fragment and view components under it.
 */
public final class ActivityC extends AppComponentBase implements dagger.hilt.android.components.ActivityComponent {

    private final AppComponent singletonC;

    private final ActivityRetainedC activityRetainedC;

    private final Activity activity;

    ActivityC(AppComponent singletonC, ActivityRetainedC activityRetainedC, Activity activity) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelC.viewModelKeys(), new ViewModelC.Builder(singletonC, activityRetainedC));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentC.Builder(singletonC, activityRetainedC, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewC.Builder(singletonC);
    }

    @Override
    public void injectDirectMessageActivity(com.selrevel.chat.DirectMessageActivity directMessageActivity) {
    }

    @Override
    public void injectActivity(com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity activity) {
        activity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void inject(com.selrevel.refactor.norveza.CategoriesActivity activity) {
    }

    @Override
    public void inject(com.selrevel.refactor.accountverify.AccountVerifyActivity accountVerifyActivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.ageverification.AgeVerificationActivity ageVerificationActivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.comments.CommentsActivity commentsActivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalActivity createPaymentPaypalActivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.ixnenor.IxneNorActivity ixneNorActivity) {
        ixneNorActivity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void injectCampActivity(com.selrevel.refactor.ixnenor.camp.CampActivity arg) {
    }

    @Override
    public void inject(com.selrevel.refactor.emailedit.EmailEditActivity activity) {
    }

    @Override
    public void inject(com.selrevel.refactor.emailverification.EmailVerificationActivity emailVerificationActivity) {
        emailVerificationActivity.tracker = singletonC.tokenStore();
    }

    @Override
    public void injectEpisodesActivity(com.selrevel.refactor.episodes.EpisodesActivity activity) {
    }

    @Override
    public void injectBlockedUsersActivity(com.selrevel.refactor.selrevel.blockedusers.BlockedUsersActivity activity) {
    }

    @Override
    public void injectInteractionsActivity(com.selrevel.refactor.selrevel.interactions.InteractionsActivity activity) {
    }

    @Override
    public void inject(com.selrevel.refactor.selrevel.login.LoginActivity activity) {
        activity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void inject(com.selrevel.refactor.selrevel.password.UpdatePasswordActivity activity) {
    }

    @Override
    public void injectReportActivity(com.selrevel.refactor.selrevel.report.ReportActivity reportActivity) {
    }

    @Override
    public void injectNotificationSettings(com.selrevel.refactor.selrevel.settings.NotificationSettingsActivity notificationSettingsActivity) {
    }

    @Override
    public void injectSettings(com.selrevel.refactor.selrevel.settings.SettingsActivity settingsActivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.selrevel.share.ShareActivity shareActivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.selrevel.share.ShareContentActivity shareContentActivity) {
    }

    @Override
    public void onUserActivity(com.selrevel.refactor.selrevel.share.ShareContentUserActivity shareContentUserActivity) {
    }

    @Override
    public void injectSplashActivity(com.selrevel.refactor.selrevel.splash.SplashActivity splashActivity) {
        splashActivity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void injectUpdateUsernameActivity(com.selrevel.refactor.selrevel.username.UpdateUsernameActivity updateUsernameActivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity galreBexDetailActivity) {
        galreBexDetailActivity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void inject(com.selrevel.refactor.misabex.edit.EditMisabexActivity editMisabexActivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.misabex.soundclip.FlicksAudioActivity flicksAudioActivity) {
    }

    @Override
    public void injectHashtagExplorer(com.selrevel.refactor.hashtag.HashtagExplorerActivity hashtagExplorerActivity) {
    }

    @Override
    public void injectActivity(com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity activity) {
    }

    @Override
    public void injectPaymentAccountActivity(com.selrevel.refactor.payment.PaymentAccountActivity paymentAccountActivity) {
    }

    @Override
    public void injectPostActivity(com.selrevel.refactor.post.PostActivity postActivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity activity) {
    }

    @Override
    public void inject(com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity revenuePayoutActivity) {
    }

    @Override
    public void injectVideoTrimmerActivity(com.selrevel.refactor.stories.edit.VideoTrimmerActivity videotrimmeractivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.stories.publish.StoriesPublishActivity storiesPublishActivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.stories.stats.StoryStatsActivity storyStatsActivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.stories.view.StoriesViewerActivity storiesViewerActivity) {
        storiesViewerActivity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void inject(com.selrevel.refactor.stream.activities.CameraStreamActivity cameraStreamActivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.stream.activities.LandingStreamActivity landingStreamActivity) {
    }

    @Override
    public void onStreamsScrolled(com.selrevel.refactor.stream.activities.ScrollStreamsActivity mode) {
    }

    @Override
    public void bind(com.selrevel.refactor.stream.activities.StreamingActivity activity) {
    }

    @Override
    public void inject(com.selrevel.refactor.subscriptions.SubscribeToUserActivity subscribeToUserActivity) {
    }

    @Override
    public void inject(com.selrevel.refactor.usersuggestions.UserSuggestionsActivity userSuggestionsActivity) {
    }

    @Override
    public void inject(com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity activity) {
    }

    @Override
    public void bindContainer(com.selrevel.ui.landing.view.LandingContainer landingContainer) {
        landingContainer.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void inject(com.selrevel.ui.aldatro.AldaTroActivity unsafeCastedContext) {
    }

    @Override
    public void inject(com.selrevel.ui.aldatro.editpost.view.EditPostActivity unsafeCastedContext) {
    }

    @Override
    public void injectPostDetailContainer(com.selrevel.ui.postdetails.view.PostDetailContainer postDetailContainer) {
        postDetailContainer.tokenAuthHandler = singletonC.tokenStore();
    }

    static final class Builder implements ActivityComponentBuilder {

        private final AppComponent singletonC;

        private final ActivityRetainedC activityRetainedC;

        private Activity activity;

        Builder(AppComponent singletonC, ActivityRetainedC activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public Builder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityC build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityC(singletonC, activityRetainedC, activity);
        }
    }
}
