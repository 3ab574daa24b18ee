/*
 * Serves one fragment. A Builder given the three parent components receives the fragment, checks
 * it and yields a component that keeps the fragment together with its app, retained and activity
 * parents. Fragments reach this component through the many callback and injector interfaces it
 * implements, and Java requires each of their abstract methods to be defined here. Its view-model
 * factory comes straight from the activity component. The scroll-stream binding is where an
 * app-wide object, the shared token store from the app component, is written into a fragment.
 */
package app.di2;

import app.discover2.HashtagFeedCallback;
import com.selrevel.refactor.discover.hashtagcategoryfeed.HashtagCategoryFeedFragment;

import app.discover.usertab.callbacks.UserTabCallback;
import com.selrevel.refactor.discover.usertab.UserTabFragment;

import app.discover.tagstab.callbacks.TagsTabCallback;
import com.selrevel.refactor.discover.tagstab.TagsTabFragment;

import app.discover.feed.GridPostCallback;
import com.selrevel.refactor.discover.discoverfeed.DiscoverTabGridPostFragment;

import app.discover.feed.DiscoverTabCallback;
import com.selrevel.refactor.discover.discoverfeed.DiscoverTabContentFragment;

import app.discover.feed.DiscoverHomeFragmentCallback;
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeFragment;

import app.comments.CommentsFragmentInjector;
import app.chatroom.PostFragmentInjector;
import com.selrevel.refactor.post.PostFragment;
import com.selrevel.refactor.comments.CommentsFragment;
import app.profile.ProfileCallback;
import app.profile.posts.UserPostFragmentCallback;
import app.syvovia.observe.SyvoViaComponent;
import app.misabex.adapter.MisabexFragmentCallback;
import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.selrevel.profile.userpost.UserPostFragment;
import com.selrevel.ui.syvovia.SyvoViaFragment;
import com.selrevel.refactor.selrevel.profile.userflickz.UserMisabexProfileFragment;

import app.selrevel.publish.listeners.PublishFragmentCallback;
import app.discover.feed.DiscoverHomeContentCallback;
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;
import com.selrevel.ui.fanbasepluscreation.videopublish.FBPlusPublishFragment;
import app.stream.listeners2.StreamsFeedCallback;
import com.selrevel.refactor.stream.fragments.StreamsFeedFragment;
import app.selrevel.ytlink.listeners.YtLinkCallback;
import com.selrevel.ui.fanbasepluscreation.ytlink.YoutubeLinkFragment;
import com.selrevel.ui.fanbasepluscreation.fanbaseplustypeselection.FBPlusTypeFragment;
import app.discover.feed.DiscoverFragmentCallback;
import app.discover.feed.DiscoverInternalsCallback;
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment;
import com.selrevel.refactor.discover.discoverfeed.DiscoverFragment;
import galrebex.typeselection.injection.FBPlusTypeFragmentInjector;
import androidx.fragment.app.Fragment;

import app.campaigns.CampaignCallback;
import app.loves.purchase.LovesFragmentCallback;
import app.subscriptions.SubscriptionFragmentCallback;
import app.stories.display.StoryDisplayBinder;
import app.mainfeed.ui.MainFeedInjector;
import app.player.events.PublishMisabexInjector;
import com.selrevel.refactor.misabex.publish.PublishMisabexFragment;
import com.selrevel.refactor.mainfeed.MainFeedFragment;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.campaigns.CampaignFragment;
import com.selrevel.refactor.lovesandsubscriptions.subscriptionstab.SubscriptionFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * The fragment-level component, one per fragment, as Hilt's generator writes it: it fills each
 * fragment's injected fields and shares its activity's view-model factories.
 */
// Extends AbstractAppComponent again once every screen that AbstractAppComponent names compiles.
public final class FragmentC implements
        FragmentComponent,
        unnamed.AllContentTabFragmentInjector,
        unnamed.UserCampsTabFragmentInjector,
        app.chat.listeners.ConversationCallback,
        app.chat.listeners.UploadMediaCallback,
        app.chat.camera.CameraFragmentInjector,
        app.chat.details.FragmentAttachListener,
        ProfileCallback,
        UserPostFragmentCallback,
        SyvoViaComponent,
        MisabexFragmentCallback,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        PublishFragmentCallback,
        YtLinkCallback,
        app.callbacks.PublishPostFragmentAttacher,
        FBPlusTypeFragmentInjector,
        LovesFragmentCallback,
        CampaignCallback,
        app.notifications.tab.TabFragmentBinder,
        SubscriptionFragmentCallback,
        StoryDisplayBinder,
        MainFeedInjector,
        PublishMisabexInjector,
        StreamsFeedCallback,
        stream.profile.dialog.ProfileActionListener,
        DiscoverHomeContentCallback,
        CommentsFragmentInjector,
        app.stream.listeners2.ScrollStreamFragmentCallback,
        app.stream.listeners2.FragmentCallback,
        PostFragmentInjector,
        app.chat.inbox.ChatInboxNavigator,
        app.chat.request.ChatRequestFragmentCallback,
        app.followers.FollowersInjector,
        app.following.FollowingInjector,
        app.subscribers.SubscribersCallback,
        app.chat.newmessage.NewMessageCallback,
        DiscoverHomeFragmentCallback,
        DiscoverTabCallback,
        GridPostCallback,
        TagsTabCallback,
        UserTabCallback,
        HashtagFeedCallback,
        DiscoverFragmentCallback,
        app.revenue.RevenueFragmentBinder,
        app.payment.PaymentProfileFragmentInjector,
        app.payment.TaxInfoFragmentInjector,
        app.payment.PaymentAccountFragmentInjector,
        DiscoverInternalsCallback,
        app.misabex.feed.FeedFragmentCallback,
        app.misabex.feedback.ItemFragmentCallback,
        app.common.editrules.EditRulesInjector,
        app.player.ui.SearchPostFragmentCallback,
        lantaren.pinlink.listeners.PinLinkDialogCallback,
        app.ixnenor.pingpeople.listeners.PeopleSelectionCallback,
        app.lantaren.options.OptionsSheetCallback,
        app.ixnenor.profile.ProfileFragmentListener {

    // Parent app component; the bindFragment for scroll-stream fragments reads the shared
    // TokenStore from it.
    private final AppComponent singletonC;

    private final ActivityRetainedC activityRetainedC;

    // The activity component supplies this fragment's view-model factory source.
    private final ActivityC activityC;

    // The fragment this component was built for; the Builder guarantees it is non-null.
    private final Fragment fragment;

    // Stores the parents and the fragment exactly as build() hands them over; no injection happens
    // at construction.
    FragmentC(AppComponent singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC, Fragment fragment) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.activityC = activityC;
        this.fragment = fragment;
    }

    // Delegates to the activity component, so the fragment uses whatever factory source the
    // activity component supplies rather than one built here.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityC.getHiltInternalFactoryFactory();
    }

    // The three onFragmentReady methods are overloads. Java picks one at compile time from the
    // argument's static type (LovesFragment, DvProfileFragment or DiscoverFragment), so a caller
    // holding only a Fragment reference cannot call them.
    @Override
    public void onFragmentReady(LovesFragment fragment) {
    }

    // Bottom sheets reach this component too: onSheetReady takes the user-profile room sheet, and
    // onSheetAction below takes the stream profile sheet.
    @Override
    public void onSheetReady(com.selrevel.refactor.ixnenor.userprofileroom.UserProfileRoomOptionsBottomSheet sheet) {
    }

    @Override
    public void onFragmentReady(com.selrevel.refactor.ixnenor.profile.DvProfileFragment fragment) {
    }

    // bindFragment has seven overloads across several interfaces; the one for ScrollStreamFragment
    // is the one whose body writes into the fragment.
    @Override
    public void bindFragment(com.selrevel.refactor.revenue.RevenueFragment fragment) {
    }

    // inject is overloaded as well, for EditRulesDialog, MainFeedFragment, FBPlusTypeFragment,
    // PublishMisabexFragment and CommentsFragment. Each interface declares its own, and this one
    // class satisfies them all.
    @Override
    public void inject(com.selrevel.refactor.common.editrulesdialog.EditRulesDialog editRulesDialog) {
    }

    // The payment injectors use distinct method names rather than overloads, so each interface's
    // method is found by name.
    @Override
    public void injectPaymentProfileFragment(com.selrevel.refactor.payment.PaymentProfileFragment fragment) {
    }

    @Override
    public void injectTaxInfoFragment(com.selrevel.refactor.payment.TaxInfoFragment fragment) {
    }

    @Override
    public void injectPaymentAccountFragment(com.selrevel.refactor.payment.PaymentAccountFragment fragment) {
    }

    @Override
    public void bindFragment(StoryDisplayFragment fragment) {
    }

    @Override
    public void inject(MainFeedFragment mainFeedFragment) {
    }

    @Override
    public void onCampaignSelected(CampaignFragment campaignFragment) {
    }

    @Override
    public void attach(com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabFragment fragment) {
    }

    @Override
    public void onSubscriptionFragmentReady(SubscriptionFragment subscriptionFragment) {
    }

    @Override
    public void inject(FBPlusTypeFragment fragment) {
    }

    @Override
    public void inject(PublishMisabexFragment fragment) {
    }

    @Override
    public void inject(CommentsFragment fragment) {
    }

    @Override
    public void notifyYoutubeLinkFragment(YoutubeLinkFragment fragment) {
    }

    @Override
    public void attachPublishPostFragment(com.selrevel.ui.aldatro.publishpost.PublishPostFragment fragment) {
    }

    // onFeedFragment is separate from onFeedReady and onFeedFragmentReady; the three differ by
    // name as well as by fragment type.
    @Override
    public void onFeedFragment(StreamsFeedFragment feedFragment) {
    }

    @Override
    public void onSheetAction(com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet sheet) {
    }

    @Override
    public void notifyFragment(FBPlusPublishFragment fragment) {
    }

    // The discover callbacks each carry a distinct name and fragment type, so the home,
    // home-content, tab, grid, tags, user, hashtag and internals fragments each call only their
    // own method.
    @Override
    public void onHomeContentReady(DiscoverHomeContentFragment fragment) {
    }

    @Override
    public void onFeedReady(HashtagCategoryFeedFragment fragment) {
    }

    @Override
    public void onUserTabReady(UserTabFragment fragment) {
    }

    @Override
    public void onTagsTabReady(TagsTabFragment fragment) {
    }

    @Override
    public void onGridPostReady(DiscoverTabGridPostFragment fragment) {
    }

    @Override
    public void onTabContentReady(DiscoverTabContentFragment fragment) {
    }

    @Override
    public void onHomeFragmentReady(DiscoverHomeFragment fragment) {
    }

    @Override
    public void onFragmentReady(DiscoverFragment fragment) {
    }

    // This is a direct field write from another package, so tokenAuthHandler must be a public
    // field whose type accepts a TokenStore; renaming it or making it private breaks this line.
    @Override
    public void bindFragment(com.selrevel.refactor.stream.fragments.ScrollStreamFragment fragment) {
        // tokenStore() returns the memoized instance, so every scroll-stream fragment, in any
        // activity, receives the same TokenStore.
        fragment.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void onFragment(com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment fragment) {
    }

    @Override
    public void onInternalsReady(DiscoverInternalsFragment fragment) {
    }

    @Override
    public void apply(ProfileFragment profileFragment) {
    }

    @Override
    public void bindFragment(UserPostFragment userPostFragment) {
    }

    @Override
    public void injectPostFragment(PostFragment postFragment) {
    }

    @Override
    public void injectSyvoViaFragment(SyvoViaFragment syvoViaFragment) {
    }

    @Override
    public void bindFragment(UserMisabexProfileFragment userMisabexProfileFragment) {
    }

    @Override
    public void onFeedFragmentReady(com.selrevel.refactor.misabex.feed.MisabexFeedFragment fragment) {
    }

    @Override
    public void onItemFragmentReady(com.selrevel.refactor.misabex.item.MisabexItemFragment fragment) {
    }

    @Override
    public void attachSearchFragment(com.selrevel.refactor.selrevel.searchpost.SearchPostFragment fragment) {
    }

    @Override
    public void onPinLinkDialog(com.selrevel.refactor.ixnenor.lantaren.pinlinkdialog.PinLinkDialog pinLinkDialog) {
    }

    @Override
    public void onPeopleSelected(com.selrevel.refactor.ixnenor.pingpeople.SelectPeopleDialog dialog) {
    }

    // Collects the fragment for one component. Its three parents are fixed at construction, and
    // only the fragment is set later.
    static final class Builder implements FragmentComponentBuilder {

        private final AppComponent singletonC;

        private final ActivityRetainedC activityRetainedC;

        private final ActivityC activityC;

        /**
         * Null until fragment() is called; build() refuses to proceed while it is still null.
         */
        private Fragment fragment;

        Builder(AppComponent singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
        }

        @Override
        public Builder fragment(Fragment fragment) {
            // A null fragment throws a NullPointerException here, so the builder never holds one.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentC build() {
            // Throws an IllegalStateException naming Fragment when fragment() was never called, so
            // no component exists without its fragment.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // Each build() makes a new component; calling it twice yields two components for the
            // same fragment, sharing all three parents.
            return new FragmentC(singletonC, activityRetainedC, activityC, fragment);
        }
    }

    // These chat bindings are further bindFragment overloads; ChatInboxFragment and
    // ChatRequestFragment each select their own by static type.
    @Override
    public void bindFragment(com.selrevel.chat.inbox.ChatInboxFragment fragment) {
    }

    @Override
    public void bindFragment(com.selrevel.chat.request.ChatRequestFragment fragment) {
    }

    @Override
    public void onAttached(com.selrevel.chat.newmessage.NewMessageFragment fragment) {
    }


    // Followers and following use separately named methods, so the two interfaces never clash even
    // though both take a fragment.
    @Override
    public void injectFollowers(com.selrevel.refactor.followers.FollowersFragment fragment) {
    }

    @Override
    public void injectFollowing(com.selrevel.refactor.following.FollowingFragment fragment) {
    }

    @Override
    public void onSubscribers(com.selrevel.refactor.subscribers.SubscribersFragment fragment) {
    }

    // The conversation, upload-media, camera and details callbacks each take their own chat
    // fragment type, so a screen reaches only the method its interface declares.
    @Override
    public void onConversationReady(com.selrevel.chat.conversation.ConversationFragment fragment) {
    }

    @Override
    public void onUploadMediaSelected(com.selrevel.chat.conversation.ChatUploadMediaFragment fragment) {
    }

    @Override
    public void injectCameraFragment(com.selrevel.chat.cameraandpicker.ChatCameraFragment fragment) {
    }

    @Override
    public void attachFragment(com.selrevel.chat.details.DetailsFragment fragment) {
    }
}
