package app.di2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.chat.camera.CameraFragmentInjector;
import app.chat.listeners.ConversationCallback;
import app.chat.listeners.UploadMediaCallback;
import app.chat.details.FragmentAttachListener;
import app.chat.inbox.ChatInboxNavigator;
import app.chat.newmessage.NewMessageCallback;
import app.chat.request.ChatRequestFragmentCallback;
import app.notifications.tab.TabFragmentBinder;
import app.misabex.adapter.MisabexFragmentCallback;
import app.profile.posts.UserPostFragmentCallback;
import app.player.ui.SearchPostFragmentCallback;
import app.chatroom.PostFragmentInjector;
import app.comments.CommentsFragmentInjector;
import app.common.editrules.EditRulesInjector;
import lantaren.pinlink.listeners.PinLinkDialogCallback;
import app.lantaren.options.OptionsSheetCallback;
import app.lantaren.options.moreoptions.MoreOptionsSheetCallback;
import app.ixnenor.pingpeople.listeners.PeopleSelectionCallback;
import app.ixnenor.profile.ProfileFragmentListener;
import app.discover.feed.DiscoverFragmentCallback;
import app.discover.feed.DiscoverHomeContentCallback;
import app.discover.feed.DiscoverHomeFragmentCallback;
import app.discover.feed.DiscoverInternalsCallback;
import app.discover.feed.DiscoverTabCallback;
import app.discover.feed.GridPostCallback;
import app.discover2.HashtagFeedCallback;
import app.discover.tagstab.callbacks.TagsTabCallback;
import app.discover.usertab.callbacks.UserTabCallback;
import app.misabex.feed.FeedFragmentCallback;
import app.misabex.feedback.ItemFragmentCallback;
import app.player.events.PublishMisabexInjector;
import app.misabex.adapters.TalvodorSelectionInjector;
import app.talvodor.trimming.TrimmingCallback;
import app.followers.FollowersInjector;
import app.following.FollowingInjector;
import app.loves.purchase.LovesFragmentCallback;
import app.campaigns.CampaignCallback;
import app.subscriptions.SubscriptionFragmentCallback;
import app.mainfeed.ui.MainFeedInjector;
import app.payment.PaymentAccountFragmentInjector;
import app.payment.PaymentProfileFragmentInjector;
import app.payment.TaxInfoFragmentInjector;
import app.profile.ProfileCallback;
import app.revenue.RevenueFragmentBinder;
import app.stories.display.StoryDisplayBinder;
import app.stream.listeners2.FragmentCallback;
import app.stream.listeners2.ScrollStreamFragmentCallback;
import app.stream.listeners2.StreamsFeedCallback;
import stream.profile.dialog.ProfileActionListener;
import app.subscribers.SubscribersCallback;
import app.selrevel.publish.listeners.PublishFragmentCallback;
import galrebex.typeselection.injection.FBPlusTypeFragmentInjector;
import app.selrevel.ytlink.listeners.YtLinkCallback;
import app.callbacks.PublishPostFragmentAttacher;
import app.syvovia.observe.SyvoViaComponent;

/**
 * Combines every interface listed here into one abstract type. It compiles without implementing
 * any of their methods, but a concrete subclass must supply all of them. If two interfaces declare
 * a method with the same name and parameters, a single implementation satisfies both. Their return
 * types must be compatible, or compilation fails. The order of the list carries no meaning, so
 * entries can be sorted or regrouped without effect. Each interface added here enlarges what the
 * subclass must implement, and removing one drops its methods from this type. Like the other
 * abstract bases in this package, it also implements GeneratedComponent.
 */
public abstract class AbstractAppComponent implements
    CameraFragmentInjector,
    UploadMediaCallback,
    ConversationCallback,
    FragmentAttachListener,
    ChatInboxNavigator,
    NewMessageCallback,
    ChatRequestFragmentCallback,
    CommentsFragmentInjector,
    EditRulesInjector,
    PeopleSelectionCallback,
    ProfileFragmentListener,
    OptionsSheetCallback,
    MoreOptionsSheetCallback,
    PinLinkDialogCallback,
    DiscoverFragmentCallback,
    DiscoverHomeContentCallback,
    DiscoverHomeFragmentCallback,
    DiscoverInternalsCallback,
    DiscoverTabCallback,
    GridPostCallback,
    HashtagFeedCallback,
    TagsTabCallback,
    UserTabCallback,
    TabFragmentBinder,
    MisabexFragmentCallback,
    UserPostFragmentCallback,
    SearchPostFragmentCallback,
    FeedFragmentCallback,
    ItemFragmentCallback,
    PublishMisabexInjector,
    TalvodorSelectionInjector,
    TrimmingCallback,
    FollowersInjector,
    FollowingInjector,
    LovesFragmentCallback,
    CampaignCallback,
    SubscriptionFragmentCallback,
    MainFeedInjector,
    PaymentAccountFragmentInjector,
    PaymentProfileFragmentInjector,
    TaxInfoFragmentInjector,
    PostFragmentInjector,
    ProfileCallback,
    RevenueFragmentBinder,
    StoryDisplayBinder,
    ProfileActionListener,
    ScrollStreamFragmentCallback,
    StreamsFeedCallback,
    FragmentCallback,
    SubscribersCallback,
    FBPlusTypeFragmentInjector,
    PublishFragmentCallback,
    YtLinkCallback,
    PublishPostFragmentAttacher,
    SyvoViaComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
