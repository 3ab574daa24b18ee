package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;

/**
 * The fragment-level component, one per fragment, as Hilt's generator writes it: it fills each
 * fragment's injected fields and shares its activity's view-model factories.
 */
public final class FragmentC extends AbstractAppComponent implements FragmentComponent {

    private final AppComponent singletonC;

    private final ActivityRetainedC activityRetainedC;

    private final ActivityC activityC;

    private final Fragment fragment;

    FragmentC(AppComponent singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC, Fragment fragment) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.activityC = activityC;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectCameraFragment(com.selrevel.chat.cameraandpicker.ChatCameraFragment chatCameraFragment) {
    }

    @Override
    public void onUploadMediaSelected(com.selrevel.chat.conversation.ChatUploadMediaFragment chatUploadMediaFragment) {
    }

    @Override
    public void onConversationReady(com.selrevel.chat.conversation.ConversationFragment conversationFragment) {
    }

    @Override
    public void attachFragment(com.selrevel.chat.details.DetailsFragment detailsFragment) {
    }

    @Override
    public void bindFragment(com.selrevel.chat.inbox.ChatInboxFragment chatInboxFragment) {
    }

    @Override
    public void onAttached(com.selrevel.chat.newmessage.NewMessageFragment newMessageFragment) {
    }

    @Override
    public void bindFragment(com.selrevel.chat.request.ChatRequestFragment fragment) {
    }

    @Override
    public void inject(com.selrevel.refactor.comments.CommentsFragment commentsFragment) {
    }

    @Override
    public void inject(com.selrevel.refactor.common.editrulesdialog.EditRulesDialog editRulesDialog) {
    }

    @Override
    public void onPeopleSelected(com.selrevel.refactor.ixnenor.pingpeople.SelectPeopleDialog dialog) {
    }

    @Override
    public void onFragmentReady(com.selrevel.refactor.ixnenor.profile.DvProfileFragment fragment) {
    }

    @Override
    public void onSheetReady(com.selrevel.refactor.ixnenor.userprofileroom.UserProfileRoomOptionsBottomSheet userProfileRoomOptionsBottomSheet) {
    }

    @Override
    public void onMoreSheetReady(com.selrevel.refactor.ixnenor.userprofileroom.moreoptions.MoreOptionsBottomSheet moreOptionsBottomSheet) {
    }

    @Override
    public void onPinLinkDialog(com.selrevel.refactor.ixnenor.lantaren.pinlinkdialog.PinLinkDialog pinLinkDialog) {
    }

    @Override
    public void onFragmentReady(com.selrevel.refactor.discover.discoverfeed.DiscoverFragment fragment) {
    }

    @Override
    public void onHomeContentReady(com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment fragment) {
    }

    @Override
    public void onHomeFragmentReady(com.selrevel.refactor.discover.discoverfeed.DiscoverHomeFragment fragment) {
    }

    @Override
    public void onInternalsReady(com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment discoverInternalsFragment) {
    }

    @Override
    public void onTabContentReady(com.selrevel.refactor.discover.discoverfeed.DiscoverTabContentFragment discoverTabContentFragment) {
    }

    @Override
    public void onGridPostReady(com.selrevel.refactor.discover.discoverfeed.DiscoverTabGridPostFragment discoverTabGridPostFragment) {
    }

    @Override
    public void onFeedReady(com.selrevel.refactor.discover.hashtagcategoryfeed.HashtagCategoryFeedFragment fragment) {
    }

    @Override
    public void onTagsTabReady(com.selrevel.refactor.discover.tagstab.TagsTabFragment tagsTabFragment) {
    }

    @Override
    public void onUserTabReady(com.selrevel.refactor.discover.usertab.UserTabFragment userTabFragment) {
    }

    @Override
    public void attach(com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabFragment fragment) {
    }

    @Override
    public void bindFragment(com.selrevel.refactor.selrevel.profile.userflickz.UserMisabexProfileFragment userMisabexProfileFragment) {
    }

    @Override
    public void bindFragment(com.selrevel.refactor.selrevel.profile.userpost.UserPostFragment userPostFragment) {
    }

    @Override
    public void attachSearchFragment(com.selrevel.refactor.selrevel.searchpost.SearchPostFragment searchPostFragment) {
    }

    @Override
    public void onFeedFragmentReady(com.selrevel.refactor.misabex.feed.MisabexFeedFragment fragment) {
    }

    @Override
    public void onItemFragmentReady(com.selrevel.refactor.misabex.item.MisabexItemFragment fragment) {
    }

    @Override
    public void inject(com.selrevel.refactor.misabex.publish.PublishMisabexFragment publishMisabexFragment) {
    }

    @Override
    public void inject(com.selrevel.refactor.misabex.soundclip.selector.TalvodorSelectionFragment talvodorSelectionFragment) {
    }

    @Override
    public void bindFragment(com.selrevel.refactor.misabex.soundclip.trimming.TalvodorTrimmingFragment fragment) {
    }

    @Override
    public void injectFollowers(com.selrevel.refactor.followers.FollowersFragment followersFragment) {
    }

    @Override
    public void injectFollowing(com.selrevel.refactor.following.FollowingFragment followingFragment) {
    }

    @Override
    public void onFragmentReady(com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment fragment) {
    }

    @Override
    public void onCampaignSelected(com.selrevel.refactor.lovesandsubscriptions.lovestab.campaigns.CampaignFragment campaignFragment) {
    }

    @Override
    public void onSubscriptionFragmentReady(com.selrevel.refactor.lovesandsubscriptions.subscriptionstab.SubscriptionFragment subscriptionFragment) {
    }

    @Override
    public void inject(com.selrevel.refactor.mainfeed.MainFeedFragment mainFeedFragment) {
    }

    @Override
    public void injectPaymentAccountFragment(com.selrevel.refactor.payment.PaymentAccountFragment paymentAccountFragment) {
    }

    @Override
    public void injectPaymentProfileFragment(com.selrevel.refactor.payment.PaymentProfileFragment paymentProfileFragment) {
    }

    @Override
    public void injectTaxInfoFragment(com.selrevel.refactor.payment.TaxInfoFragment taxInfoFragment) {
    }

    @Override
    public void injectPostFragment(com.selrevel.refactor.post.PostFragment postFragment) {
    }

    @Override
    public void apply(com.selrevel.refactor.profile.ProfileFragment profileFragment) {
    }

    @Override
    public void bindFragment(com.selrevel.refactor.revenue.RevenueFragment fragment) {
    }

    @Override
    public void bindFragment(com.selrevel.refactor.stories.view.StoryDisplayFragment fragment) {
    }

    @Override
    public void onSheetAction(com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet sheet) {
    }

    @Override
    public void bindFragment(com.selrevel.refactor.stream.fragments.ScrollStreamFragment fragment) {
        fragment.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void onFeedFragment(com.selrevel.refactor.stream.fragments.StreamsFeedFragment feedFragment) {
    }

    @Override
    public void onFragment(com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment fragment) {
    }

    @Override
    public void onSubscribers(com.selrevel.refactor.subscribers.SubscribersFragment subscribersFragment) {
    }

    @Override
    public void inject(com.selrevel.ui.fanbasepluscreation.fanbaseplustypeselection.FBPlusTypeFragment fragment) {
    }

    @Override
    public void notifyFragment(com.selrevel.ui.fanbasepluscreation.videopublish.FBPlusPublishFragment fbPlusPublishFragment) {
    }

    @Override
    public void notifyYoutubeLinkFragment(com.selrevel.ui.fanbasepluscreation.ytlink.YoutubeLinkFragment youtubeLinkFragment) {
    }

    @Override
    public void injectPublishPostFragment(com.selrevel.ui.aldatro.publishpost.PublishPostFragment publishPostFragment) {
    }

    @Override
    public void injectSyvoViaFragment(com.selrevel.ui.syvovia.SyvoViaFragment syvoViaFragment) {
    }

    static final class Builder implements FragmentComponentBuilder {

        private final AppComponent singletonC;

        private final ActivityRetainedC activityRetainedC;

        private final ActivityC activityC;

        private Fragment fragment;

        Builder(AppComponent singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
        }

        @Override
        public Builder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentC(singletonC, activityRetainedC, activityC, fragment);
        }
    }
}
