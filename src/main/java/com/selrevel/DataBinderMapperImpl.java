/*
 * Finds the data binding class to build for the root view of an inflated layout, and checks that
 * the view's tag matches that layout. A static block fills INTERNAL_LAYOUT_ID_LOOKUP, which maps
 * each R.layout id to a dense local number from 1 to 337. getDataBinder turns a layout id into
 * that number and requires the view to carry a tag. It then picks a switch by (number - 1) / 50,
 * and that case builds the binding only when the tag equals the literal "layout/<name>_0",
 * throwing otherwise. getLayoutId goes the other way, from such a tag back to the R.layout id,
 * through a HashMap built on first use. collectDependencies returns four further mappers from
 * other packages.
 */
package com.selrevel;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AccountSettingsBinding;
import app.databinding.AccountVerifyBinding2;
import app.databinding.ActionSheetBinding;
import app.databinding.ActionSheetBinding2;
import app.databinding.ActivityItemBinding;
import app.databinding.AddFriendsBinding;
import app.databinding.AddFriendsBinding2;
import app.databinding.AddPeopleBinding;
import app.databinding.AgeVerificationBinding2;
import app.databinding.AudioExtractorBinding2;
import app.databinding.BannerBinding2;
import app.databinding.BlockedUserItemBindingImpl;
import app.databinding.BlockedUsersBinding2;
import app.databinding.CameraCaptureBinding;
import app.databinding.CameraLiveBinding;
import app.databinding.CampActionSheetBinding;
import app.databinding.CommunityDetailBinding;
import app.databinding.CampRoomBinding;
import app.databinding.CampRulesEditBinding;
import app.databinding.CampaignImageBinding;
import app.databinding.CampaignsBinding;
import app.databinding.CampsBinding;
import app.databinding.CardItemBinding;
import app.databinding.CardItemBinding2;
import app.databinding.CategoriesBinding2;
import app.databinding.CategoryItemBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.ChangeTopicBinding;
import app.databinding.ChannelToolbarBinding;
import app.databinding.ChatInputBinding;
import app.databinding.ChatInputBinding2;
import app.databinding.ChatItemBinding;
import app.databinding.ChatMessageBinding;
import app.databinding.ChatPanelBinding;
import app.databinding.ChatRoomBinding;
import app.databinding.ChatViewerBinding;
import app.databinding.ChatroomBinding;
import app.databinding.CheckingConnectionBinding;
import app.databinding.ClickButtonsBinding;
import app.databinding.ColorBadgeBinding;
import app.databinding.CommentInputBinding;
import com.selrevel.databinding.PostCommentViewItemBindingImpl;
import app.databinding.CommentsBinding;
import app.databinding.CommunityGuidelinesBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.ConnectionLostBindingImpl;
import app.databinding.ConstraintRootBinding;
import app.databinding.ConversationItemBindingImpl;
import app.databinding.CreateButtonBinding;
import app.databinding.CreateMisabexBinding;
import app.databinding.CreatePostBinding;
import app.databinding.CredentialsEditBinding;
import app.databinding.CustomViewMutedTextBinding;
import app.databinding.DialogSubscribeBinding;
import app.databinding.IxneNorFragmentBinding;
import app.databinding.DiscoverFeedBinding;
import app.databinding.DiscoverFeedBinding2;
import app.databinding.DiscoverFeedBinding5;
import app.databinding.DiscoverHomeContentBinding;
import app.databinding.DiscoverSearchBinding;
import app.databinding.DiscoverSearchBinding3;
import app.databinding.DiscoverSearchBinding4;
import app.databinding.DiscoverUserTabBinding;
import app.databinding.EditMisabexBinding;
import app.databinding.EditPostBinding2;
import app.databinding.EditRuleItemBinding;
import app.databinding.EmailEditBinding2;
import app.databinding.EmailEntryBinding;
import app.databinding.EmojiPickerBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.EmptyStateBinding2;
import app.databinding.EmptyStatesBinding;
import app.databinding.EpisodesBinding2;
import app.databinding.FbPlusCoverBinding;
import app.databinding.FeedHeaderBinding2;
import app.databinding.FeedItemBindingImpl;
import app.databinding.FeedPostBinding;
import app.databinding.FeedPostBinding2;
import app.databinding.FeedPostBinding3;
import app.databinding.FilmLoveBinding;
import app.databinding.FilterPanelBinding;
import app.databinding.FilterVideoBinding;
import app.databinding.FindFriendsPromptBinding;
import app.databinding.MisabexFeedBinding2;
import app.databinding.MisabexItemBinding;
import app.databinding.MisabexPublishFragmentBinding;
import app.databinding.MisabexPublishBinding3;
import app.databinding.FloatingVoiceNotificationBinding;
import app.databinding.FoldersGalleryBinding;
import app.databinding.FollowItemBinding;
import app.databinding.FollowUserItemBinding;
import app.databinding.FollowersBinding2;
import app.databinding.FollowingBinding2;
import app.databinding.ForceUpdateBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.FragmentContainerAltBinding;
import app.databinding.FragmentContainerBinding2;
import app.databinding.FragmentContainerBinding4;
import app.databinding.GalleryItemBinding;
import app.databinding.GroupSettingsBinding;
import app.databinding.HashtagCategoryBinding2;
import app.databinding.HashtagRecommendationBinding;
import app.databinding.ImportAudioBinding;
import app.databinding.InteractionsBarBinding;
import app.databinding.InterestBinding;
import app.databinding.InterestItemBinding;
import app.databinding.InterestsBinding2;
import app.databinding.InterestsBinding3;
import app.databinding.InvitationsBinding2;
import app.databinding.InviteFriendsBinding;
import app.databinding.InviteToolbarBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.ItemTextBinding;
import app.databinding.ItemTextBinding2;
import app.databinding.ReportRoomBinding;
import app.databinding.LikesBinding;
import app.databinding.LikesLovesBinding;
import app.databinding.LiveEndedBinding;
import app.databinding.LiveItemBinding;
import app.databinding.LiveRoomBinding;
import app.databinding.LiveStreamBinding;
import app.databinding.LiveStreamBinding2;
import app.databinding.LiveStreamCardBinding;
import app.databinding.LiveStreamCardBinding2;
import app.databinding.LiveUserItemBinding;
import app.databinding.LiveViewerItemBindingImpl;
import app.databinding.LiveViewersBinding;
import app.databinding.LivestreamViewerBinding;
import app.databinding.LoadingBinding;
import app.databinding.LockedPostBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginBinding3;
import app.databinding.LoginCategoriesBinding;
import app.databinding.LottieBackgroundBinding;
import app.databinding.LoveHistoryBinding;
import app.databinding.LoveItemBinding;
import app.databinding.LoveListBinding;
import app.databinding.LoveMessageBinding;
import app.databinding.LovesAndSubsBinding2;
import app.databinding.MainActivityBinding;
import app.databinding.MediaNavBinding;
import app.databinding.MediaPickerBinding;
import app.databinding.MediaThumbnailBinding;
import app.databinding.MediaThumbnailBinding2;
import app.databinding.MemberCardBinding;
import app.databinding.MemberItemBinding;
import app.databinding.MemberRoleRowBinding;
import app.databinding.MessageBubbleBinding;
import app.databinding.MessageItemBinding;
import app.databinding.MessageLoveBinding;
import app.databinding.MessagesBinding;
import app.databinding.ModeratorMenuBinding;
import app.databinding.MusicSelectorBinding3;
import app.databinding.MusicSelectorFragmentBinding;
import app.databinding.NameBinding;
import app.databinding.NameItemBinding;
import app.databinding.NotificationSettingsBinding2;
import app.databinding.NotificationsTabBinding;
import app.databinding.NotificationsTabBinding3;
import app.databinding.NowLiveItemBinding;
import app.databinding.OnboardingBinding;
import app.databinding.PausePageBinding;
import app.databinding.PaymentAccountBinding2;
import app.databinding.PaymentAccountBinding4;
import app.databinding.PaymentAccountBinding6;
import app.databinding.PaymentAccountFragmentBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.PhotoFilterItemBinding;
import app.databinding.PinLinkBindingImpl;
import app.databinding.PingItemBinding;
import app.databinding.PlayerBinding3;
import app.databinding.PlayerControlBinding;
import app.databinding.PlayerTrimBinding2;
import app.databinding.PlayerViewBinding2;
import app.databinding.PlaylistHomeSectionBinding;
import app.databinding.PlaylistItemBinding;
import app.databinding.PlaylistSectionBinding2;
import app.databinding.PlaylistVerticalBinding;
import app.databinding.GalreBexCreationBinding3;
import app.databinding.GalreBexCreationBinding5;
import app.databinding.GalreBexCreationBinding7;
import app.main.databinding.PlusDetailBindingImpl;
import app.databinding.GalreBexPublishBinding;
import app.databinding.GalreBexPublishBinding2;
import com.selrevel.databinding.PostViewItemBindingImpl;
import app.databinding.PostCreationBinding;
import app.databinding.PostDetailBinding;
import app.databinding.PostDetailBinding2;
import com.selrevel.databinding.CustomViewFeedFooterBindingImpl;
import com.selrevel.databinding.ViewInteractionItemBindingImpl;
import com.selrevel.databinding.LoveInteractionItemBindingImpl;
import com.selrevel.databinding.LikeInteractionItemBindingImpl;
import com.selrevel.databinding.FragmentTabViewsBindingImpl;
import com.selrevel.databinding.FragmentTabLovesBindingImpl;
import com.selrevel.databinding.FragmentTabLikesBindingImpl;
import com.selrevel.databinding.MainFeedVideoPostViewHolderBindingImpl;
import com.selrevel.databinding.MainFeedPlusViewHolderBindingImpl;
import com.selrevel.databinding.MainFeedImagePostViewHolderBindingImpl;
import com.selrevel.databinding.MainFeedMisabexViewHolderBindingImpl;
import app.databinding.PostInteractionsBinding;
import app.databinding.PostItemBinding2;
import app.databinding.PostSectionBinding;
import app.databinding.ProfileBinding2;
import app.databinding.ProfileBinding3;
import app.databinding.ProfileFollowBinding;
import app.databinding.ProfileFollowBinding2;
import app.databinding.ProfileHeaderBinding;
import app.databinding.ProfileInfoBinding;
import app.databinding.ProfileItemBinding;
import app.databinding.ProfileItemBinding2;
import app.databinding.ProfileMenuBinding;
import app.databinding.ProfileMenuSmallBinding;
import app.databinding.ProfileOptionsBinding;
import app.databinding.ProfilePostsBinding;
import app.databinding.RaiseHandOptionsBinding;
import app.databinding.RaisedHandUserBinding;
import app.databinding.RaisedHandUsersBinding;
import app.databinding.RaisedHandsBinding;
import app.databinding.ReportProblemBinding;
import app.databinding.ReportUserBinding;
import app.databinding.RevenueDetailsBinding2;
import app.databinding.RevenuePayoutBinding2;
import com.selrevel.databinding.FragmentRevenueTabBindingImpl;
import app.databinding.RoomCardBinding;
import app.databinding.RoomCardBinding2;
import app.databinding.RoomCardBinding3;
import app.databinding.RoomInfoBinding;
import app.databinding.RoomListBinding;
import app.databinding.RoomSettingsBinding;
import app.databinding.RoomSettingsBinding2;
import app.databinding.RootBinding;
import app.databinding.RootBinding2;
import app.databinding.SearchPostBinding2;
import app.databinding.SearchResultsBinding3;
import app.databinding.SelectUsersBinding;
import app.databinding.SelectableButtonBinding;
import app.databinding.SerieItemBinding;
import app.databinding.SharePanelBinding;
import app.databinding.ShimmerItemBinding;
import app.databinding.ShimmerItemBinding2;
import app.databinding.ShimmerProfileBinding;
import app.databinding.ShimmerSquaredBinding;
import app.databinding.ShimmerSquaredBinding2;
import app.databinding.SingleViewBinding;
import app.databinding.SkeletonCampsBinding;
import app.databinding.SoundClipBinding2;
import app.databinding.SoundClipBindingImpl;
import app.databinding.SoundclipHistoryBinding;
import app.databinding.SpeakerItemBinding;
import app.databinding.SpeakerItemBinding2;
import app.databinding.SpeakerItemBinding3;
import app.databinding.SpeakerReactionBinding;
import app.databinding.SquaredImageBinding;
import app.databinding.SquaredLogoBindingImpl;
import app.databinding.StoriesPublishBinding2;
import app.databinding.StoriesSectionBinding;
import app.databinding.StoriesVideoSelectorBinding2;
import app.databinding.StoryDisplayBinding;
import app.databinding.StoryItemBinding;
import app.databinding.StoryStatsBinding;
import app.databinding.StreamBinding;
import app.databinding.StreamLiveBinding;
import app.databinding.StreamStatsBinding;
import app.databinding.StreamUrlBinding;
import app.databinding.StreamsBinding;
import app.databinding.StreamsFeedBinding;
import app.databinding.StreamsListBinding;
import app.databinding.SubscribersAndSubscriptionsBinding;
import app.databinding.SubscriptionDetailsBinding;
import app.databinding.SubscriptionsBinding;
import app.databinding.SubscriptionsBinding2;
import app.databinding.TagItemBinding;
import app.databinding.TagsListBinding;
import app.databinding.TagsTabBinding2;
import app.databinding.TaxIdBinding;
import app.databinding.TermsBinding;
import app.databinding.TermsItemBinding;
import app.databinding.ThumbnailItemBinding;
import app.databinding.TitleBinding;
import app.databinding.TitleDescriptionBinding;
import app.databinding.TitleItemBinding;
import app.databinding.TitleOnlyBinding2;
import app.databinding.TitledListBinding2;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarBinding10;
import app.databinding.ToolbarBinding2;
import app.databinding.ToolbarBinding7;
import app.databinding.ToolbarBinding8;
import app.databinding.ToolbarInviteBinding;
import app.databinding.ToolbarPlusBinding;
import app.databinding.ToolbarTitleBinding;
import app.databinding.ToolbarTitleBinding2;
import app.databinding.TransactionItemBinding;
import app.databinding.TrimPlayerBinding;
import app.databinding.UnlockDialogBinding;
import app.databinding.UpsellBinding;
import app.databinding.UserAddItemBinding;
import app.databinding.SyvoViaBinding2;
import app.databinding.UserHeaderBinding;
import app.databinding.UserItemBinding;
import app.databinding.UserNameVerifiedBinding;
import app.databinding.UserPostBinding2;
import app.databinding.UserProfileBinding;
import app.databinding.UserProfileItemBinding;
import app.databinding.UserProfileItemBinding2;
import app.databinding.UserRoleBinding;
import app.databinding.UserSearchBindingImpl;
import app.databinding.UserSelectionBinding;
import app.databinding.UsersListBinding;
import app.databinding.VerifyDialogBinding;
import app.databinding.VideoCoverPreviewBindingImpl;
import app.databinding.VideoFeedItemBinding;
import app.databinding.VideoItemBinding;
import app.databinding.VideoItemBinding2;
import app.databinding.VideoThumbnailBinding;
import app.databinding.VideoTrimBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.WebViewBinding;
import app.databinding.WelcomeBinding;
import app.databinding.YoutubeLinkBinding2;
import com.selrevel.databinding.ActivityBonusLoveDetailsBindingImpl;
import com.selrevel.databinding.CampaignsDetailsItemBindingImpl;
import com.selrevel.databinding.CampaignsItemBindingImpl;
import com.selrevel.databinding.CommentsBottomSheetBindingImpl;
import com.selrevel.databinding.CommentsEmojisItemBindingImpl;
import com.selrevel.databinding.FragmentBonusLoveBindingImpl;
import com.selrevel.databinding.FragmentProfileFeedBindingImpl;
import com.selrevel.databinding.FragmentUserAllContentBindingImpl;
import com.selrevel.databinding.FragmentUserCampsBindingImpl;
import com.selrevel.databinding.InterestsChildViewHolderBindingImpl;
import com.selrevel.databinding.InterestsGroupParentViewHolderBindingImpl;
import com.selrevel.databinding.MainFeedLivestreamExclusiveViewHolderBindingImpl;
import com.selrevel.databinding.MainFeedLivestreamViewHolderBindingImpl;
import com.selrevel.databinding.MainFeedPlusExclusiveViewHolderBindingImpl;
import com.selrevel.databinding.MisabexViewerPlayerControlBindingImpl;
import com.selrevel.databinding.ProfileFeedToolbarBindingImpl;
import com.selrevel.databinding.ProfileInformationSectionBindingImpl;
import com.selrevel.databinding.ShareContentActionSheetOptionItemBindingImpl;
import com.selrevel.databinding.StoryHeaderBindingImpl;
import com.selrevel.databinding.StreamViewExclusiveBindingImpl;
import com.selrevel.databinding.TabIconCustomBindingImpl;
import com.selrevel.databinding.UserAllContentTabItemBindingImpl;
import com.selrevel.databinding.UserCampsTabItemBindingImpl;
import com.selrevel.databinding.ViewVideoComponentBindingImpl;
import com.selrevel.databinding.ViewVideoComponentFullScreenBindingImpl;
import com.selrevel.databinding.WatchPartyBottomSheetBindingImpl;

/**
 * Has no instance fields. Both tables are static and are filled once, when their class is first
 * initialized, so every instance reads the same data. One layout is wired up in four places that
 * must agree: its LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch
 * that its number's block selects, and an sKeys entry whose string equals the literal that case
 * compares. A layout missing from any one of these either resolves to null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Localized ids are dense, one-based and sorted the same way as the layout names. The block
   * dispatch in getDataBinder divides (id - 1) by 50, so each constant's number decides which switch handles
   * it. Numbering must start at 1, because a lookup miss returns 0. Inserting a layout in the
   * middle shifts every later number across block edges, so the cases would also have to move
   * between the helper methods.
   */
  private static final int LAYOUT_ACCOUNTBILLINGTOOLBAR = 1;

  /**
   * Most constant names are LAYOUT_ followed by the layout file name in capitals with the
   * underscores dropped, as action_sheet_content becomes ACTIONSHEETCONTENT. Some use other words
   * than their layout, and those are noted where they occur. When looking for the constant of a
   * given layout, search the put lines rather than guessing the constant name.
   */
  private static final int LAYOUT_ACTIONSHEETCONTENT = 2;

  /**
   * (3 - 1) / 50 = 0. Like every number up to 50, this one is built by the first inline switch in
   * getDataBinder, not by a helper method.
   */
  private static final int LAYOUT_ACTIONSHEETCONTENTRULES = 3;

  private static final int LAYOUT_ACTIONSHEETITEM = 4;

  private static final int LAYOUT_ACTIVITYACCEPTTERMSANDCOND = 5;

  private static final int LAYOUT_ACTIVITYACCOUNTCATEGORIES = 6;

  private static final int LAYOUT_ACTIVITYACCOUNTVERIFY = 7;

  private static final int LAYOUT_ACTIVITYADDCATEGORY = 8;

  private static final int LAYOUT_ACTIVITYADDFRIENDS = 9;

  private static final int LAYOUT_ACTIVITYAGEVERIFICATION = 10;

  private static final int LAYOUT_ACTIVITYAUDIOCHAT = 11;

  /**
   * Its case builds BlockedUsersBinding2. The similar class BlockedUserItemBindingImpl belongs to
   * raised_hand_user_item at 247, not to this layout.
   */
  private static final int LAYOUT_ACTIVITYBLOCKEDUSERS = 12;

  private static final int LAYOUT_ACTIVITYCAMERASTREAM = 13;

  private static final int LAYOUT_ACTIVITYCAMP = 14;

  private static final int LAYOUT_ACTIVITYCREATEPAYMENTPAYPAL = 15;

  private static final int LAYOUT_ACTIVITYDIRECTVOICE = 16;

  /**
   * Paired with R.layout.activity_edit_misabex and the tag "layout/activity_edit_misabex_0". The
   * word FLICKZ here does not appear in the layout name, so a text search for the layout will not
   * find this constant.
   */
  private static final int LAYOUT_ACTIVITYEDITFLICKZ = 17;

  private static final int LAYOUT_ACTIVITYEDITPOST = 18;

  private static final int LAYOUT_ACTIVITYEMAILEDIT = 19;

  private static final int LAYOUT_ACTIVITYEMAILVERIFICATION = 20;

  private static final int LAYOUT_ACTIVITYEPISODES = 21;

  private static final int LAYOUT_ACTIVITYFBPLUSEDIT = 22;

  /**
   * Paired with R.layout.activity_selrevel_camera. Constants for selrevel layouts carry FANBASE
   * instead: this one (23) and 24, 25, 75, 90, 95, 96, 129, 265 and 299. Match them through the
   * put lines.
   */
  private static final int LAYOUT_ACTIVITYFANBASECAMERA = 23;

  private static final int LAYOUT_ACTIVITYFANBASEPLUSCREATION = 24;

  private static final int LAYOUT_ACTIVITYFANBASEPLUSDETAIL = 25;

  private static final int LAYOUT_ACTIVITYFINDFRIENDS = 26;

  /**
   * Paired with R.layout.activity_draronia. This constant's name shares no word with that layout,
   * so the put line and the case label in block 0 are the only links between them.
   */
  private static final int LAYOUT_ACTIVITYHOWGETPAID = 27;

  private static final int LAYOUT_ACTIVITYINVITATIONS = 28;

  private static final int LAYOUT_ACTIVITYLANDING = 29;

  private static final int LAYOUT_ACTIVITYLANDINGSTREAM = 30;

  private static final int LAYOUT_ACTIVITYLOGIN = 31;

  /**
   * Numbers 31 to 40 all lie in block 0, since (31 - 1) / 50 and (40 - 1) / 50 both give 0.
   */
  private static final int LAYOUT_ACTIVITYLOVESANDSUBSCRIPTIONS = 32;

  private static final int LAYOUT_ACTIVITYMEDIAPICKER = 33;

  private static final int LAYOUT_ACTIVITYMONTHLYSUBSCRIPTIONS = 34;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 35;

  private static final int LAYOUT_ACTIVITYPASSWORD = 36;

  private static final int LAYOUT_ACTIVITYPAYMENTACCOUNT = 37;

  private static final int LAYOUT_ACTIVITYPOSTDETAIL = 38;

  private static final int LAYOUT_ACTIVITYREPORT = 39;

  /**
   * Paired with R.layout.activity_dorrevo. As with 27, the constant name and the layout name share
   * no word.
   */
  private static final int LAYOUT_ACTIVITYREPORTDISCLAIMER = 40;

  private static final int LAYOUT_ACTIVITYREVENUEDETAILS = 41;

  private static final int LAYOUT_ACTIVITYREVENUEPAYOUT = 42;

  private static final int LAYOUT_ACTIVITYSCROLLSTREAMS = 43;

  /**
   * Every number from 1 to 50 shares one inline switch. Giving this constant another value within
   * 1 to 50 only reorders the cases; a value past 50 would need its case moved to the next switch.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS = 44;

  private static final int LAYOUT_ACTIVITYSHARE = 45;

  private static final int LAYOUT_ACTIVITYSHARECONTENT = 46;

  private static final int LAYOUT_ACTIVITYSHARECONTENTCONVERSATIONS = 47;

  private static final int LAYOUT_ACTIVITYSHARECONTENTUSER = 48;

  private static final int LAYOUT_ACTIVITYSLIDER = 49;

  /**
   * (50 - 1) / 50 = 0, so this is the last number handled by the first inline switch in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 50;

  /**
   * (51 - 1) / 50 = 1, so this number opens the second inline switch, which covers 51 to 100.
   */
  private static final int LAYOUT_ACTIVITYSTORIES = 51;

  private static final int LAYOUT_ACTIVITYSTORIESPUBLISH = 52;

  private static final int LAYOUT_ACTIVITYSTORIESVIEWER = 53;

  private static final int LAYOUT_ACTIVITYSTORYSTATS = 54;

  private static final int LAYOUT_ACTIVITYSTREAMING = 55;

  private static final int LAYOUT_ACTIVITYSUBSCRIBETOUSER = 56;

  private static final int LAYOUT_ACTIVITYUSERSUGGESTIONS = 57;

  private static final int LAYOUT_ACTIVITYUSERNAME = 58;

  private static final int LAYOUT_ACTIVITYVIDEOTRIMMER = 59;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 60;

  private static final int LAYOUT_ACTIVITYWELCOME = 61;

  private static final int LAYOUT_CAMPITEM = 62;

  private static final int LAYOUT_CAMPITEMSKELETON = 63;

  private static final int LAYOUT_CATEGORYITEM = 64;

  /**
   * Its case builds MemberRoleRowBinding. Class names in blocks 0 and 1 rarely follow the layout
   * names, so read the case rather than guessing the class.
   */
  private static final int LAYOUT_CHANGEROLEDIALOG = 65;

  private static final int LAYOUT_CHANGEROOMTOPICDIALOG = 66;

  private static final int LAYOUT_CHATROOMCUSTOMHEADER = 67;

  private static final int LAYOUT_CHATROOMCUSTOMINPUTTEXT = 68;

  private static final int LAYOUT_CHATROOMCUSTOMLOVESPOPUP = 69;

  private static final int LAYOUT_CHATROOMCUSTOMPOPUP = 70;

  private static final int LAYOUT_CONTENTROOMINFO = 71;

  private static final int LAYOUT_CUSTOMDIALOG = 72;

  private static final int LAYOUT_CUSTOMVIEWDISCOVERHOMESECTION = 73;

  private static final int LAYOUT_CUSTOMVIEWDISCOVERHOMESECTIONITEM = 74;

  private static final int LAYOUT_CUSTOMVIEWDISCOVERHOMESECTIONITEMFANBASEPLUS = 75;

  private static final int LAYOUT_CUSTOMVIEWFEEDFOOTER = 76;

  private static final int LAYOUT_CUSTOMVIEWFEEDHEADER = 77;

  private static final int LAYOUT_CUSTOMVIEWPLAYLISTHOMESECTION = 78;

  private static final int LAYOUT_CUSTOMVIEWPLAYLISTHOMESECTIONHORIZONTALDYNAMIC = 79;

  private static final int LAYOUT_CUSTOMVIEWPLAYLISTHOMESECTIONITEMHORIZONTAL = 80;

  private static final int LAYOUT_CUSTOMVIEWPLAYLISTHOMESECTIONVERTICAL = 81;

  /**
   * Paired with R.layout.dialog_select_ein_or_ssn_layout, and handled in block 1 because (82 - 1)
   * / 50 = 1.
   */
  private static final int LAYOUT_DIALOGSELECTEINORSSNLAYOUT = 82;

  private static final int LAYOUT_DIALOGSUBSCRIBEVIEW = 83;

  private static final int LAYOUT_DIALOGTOPBASELAYOUT = 84;

  private static final int LAYOUT_DIALOGTOPNOTIFICATION = 85;

  private static final int LAYOUT_DIALOGUNLOCKVIEW = 86;

  private static final int LAYOUT_DIALOGUPSELLVIEW = 87;

  private static final int LAYOUT_DISCOVERCONTENTCREATEITEM = 88;

  private static final int LAYOUT_DISCOVERINTERNALSBANNERITEM = 89;

  private static final int LAYOUT_DISCOVERINTERNALSFANBASEPLUSITEM = 90;

  private static final int LAYOUT_DISCOVERINTERNALSVERTICALITEM = 91;

  private static final int LAYOUT_DISCOVERUSERITEM = 92;

  private static final int LAYOUT_EDITRULEITEMLIST = 93;

  private static final int LAYOUT_EDITRULESDIALOG = 94;

  private static final int LAYOUT_FANBASECOMPLETETOOLBAR = 95;

  private static final int LAYOUT_FANBASEPLUSTOOLBAR = 96;

  private static final int LAYOUT_FOLLOWERSITEM = 97;

  private static final int LAYOUT_FOLLOWERSTOOLBAR = 98;

  private static final int LAYOUT_FOLLOWINGTOOLBAR = 99;

  /**
   * (100 - 1) / 50 = 1, so this is the last number in the second inline switch.
   */
  private static final int LAYOUT_FORGOTPASSWORDDIALOG = 100;

  /**
   * (101 - 1) / 50 = 2, so from this number on, getDataBinder hands the work to
   * createBinding101To150 and the helpers after it.
   */
  private static final int LAYOUT_FRAGMENTADMINCAMP = 101;

  private static final int LAYOUT_FRAGMENTCAMPROOMS = 102;

  private static final int LAYOUT_FRAGMENTCAMPUSERS = 103;

  private static final int LAYOUT_FRAGMENTCAMPAIGN = 104;

  private static final int LAYOUT_FRAGMENTCAMPS = 105;

  private static final int LAYOUT_FRAGMENTCAMPSFROMCREATEROOM = 106;

  private static final int LAYOUT_FRAGMENTCHATROOM = 107;

  private static final int LAYOUT_FRAGMENTCOMMENTS = 108;

  private static final int LAYOUT_FRAGMENTCREATECAMP = 109;

  private static final int LAYOUT_FRAGMENTCREATEROOM = 110;

  private static final int LAYOUT_FRAGMENTCREATOROPTIONSROOM = 111;

  private static final int LAYOUT_FRAGMENTDETAILCAMP = 112;

  private static final int LAYOUT_FRAGMENTDIALOGALLCONTENT = 113;

  private static final int LAYOUT_FRAGMENTDIALOGFORCEUPDATE = 114;

  private static final int LAYOUT_FRAGMENTDISCOVER = 115;

  private static final int LAYOUT_FRAGMENTDISCOVERHOME = 116;

  private static final int LAYOUT_FRAGMENTDISCOVERHOMECONTENT = 117;

  /**
   * Numbers 115 to 121 are the discover fragments. Their bindings come from two families,
   * DiscoverSearchBinding and DiscoverFeedBinding, with numbered variants that do not follow the
   * layout order.
   */
  private static final int LAYOUT_FRAGMENTDISCOVERINTERNALS = 118;

  private static final int LAYOUT_FRAGMENTDISCOVERINTERNALSAUX = 119;

  private static final int LAYOUT_FRAGMENTDISCOVERTABCONTENT = 120;

  private static final int LAYOUT_FRAGMENTDISCOVERTABGRIDPOST = 121;

  private static final int LAYOUT_FRAGMENTDVPROFILE = 122;

  private static final int LAYOUT_FRAGMENTEMPTYPROFILE = 123;

  private static final int LAYOUT_FRAGMENTFBPLUSCOVER = 124;

  private static final int LAYOUT_FRAGMENTFBPLUSFILTER = 125;

  private static final int LAYOUT_FRAGMENTFBPLUSPREVIEW = 126;

  private static final int LAYOUT_FRAGMENTFBPLUSPUBLISH = 127;

  private static final int LAYOUT_FRAGMENTFBPLUSTYPE = 128;

  private static final int LAYOUT_FRAGMENTFANBASEVIDEOCAMERA = 129;

  private static final int LAYOUT_FRAGMENTFEED = 130;

  /**
   * Misabex layouts are paired with constants spelled FLICKZ: 17, 131 to 134, 159, 190, 220, 226,
   * 266, 300 and 301. The later misabex_viewer_player_control, at 326, keeps the word MISABEX.
   */
  private static final int LAYOUT_FRAGMENTFLICKZAUDIOEXTRACTOR = 131;

  private static final int LAYOUT_FRAGMENTFLICKZAUDIOEXTRACTORTRIMMER = 132;

  private static final int LAYOUT_FRAGMENTFLICKZFEED = 133;

  private static final int LAYOUT_FRAGMENTFLICKZITEM = 134;

  private static final int LAYOUT_FRAGMENTFOLLOWERS = 135;

  private static final int LAYOUT_FRAGMENTFOLLOWING = 136;

  private static final int LAYOUT_FRAGMENTHASHTAGCATEGORYFEED = 137;

  private static final int LAYOUT_FRAGMENTIMAGEEDITOR = 138;

  private static final int LAYOUT_FRAGMENTINTERESTS = 139;

  private static final int LAYOUT_FRAGMENTINVITECAMP = 140;

  private static final int LAYOUT_FRAGMENTINVITEFRIENDS = 141;

  private static final int LAYOUT_FRAGMENTLOVEHISTORYROOM = 142;

  private static final int LAYOUT_FRAGMENTLOVEINTERACTIONS = 143;

  private static final int LAYOUT_FRAGMENTLOVES = 144;

  private static final int LAYOUT_FRAGMENTMEDIAGRID = 145;

  private static final int LAYOUT_FRAGMENTMEDIAPICKER = 146;

  private static final int LAYOUT_FRAGMENTMMPROFILEROOMOPTIONS = 147;

  private static final int LAYOUT_FRAGMENTMODERATOROPTIONSBOTTOMSHEET = 148;

  private static final int LAYOUT_FRAGMENTMODERATOROPTIONSROOM = 149;

  /**
   * (150 - 1) / 50 = 2, so this is the last number handled by createBinding101To150.
   */
  private static final int LAYOUT_FRAGMENTMODERATORPROFILEROOMOPTIONS = 150;

  /**
   * (151 - 1) / 50 = 3, so this is the first number sent to createBinding151To200.
   */
  private static final int LAYOUT_FRAGMENTMOREUSEROPTIONSBOTTOMSHEET = 151;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 152;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSTAB = 153;

  private static final int LAYOUT_FRAGMENTPAYMENTACCOUNT = 154;

  private static final int LAYOUT_FRAGMENTPAYMENTPROFILE = 155;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 156;

  private static final int LAYOUT_FRAGMENTPREVIEWROOM = 157;

  private static final int LAYOUT_FRAGMENTPROFILE = 158;

  private static final int LAYOUT_FRAGMENTPUBLISHFLICKZ = 159;

  private static final int LAYOUT_FRAGMENTPUBLISHPOST = 160;

  private static final int LAYOUT_FRAGMENTRAISEDHANDBOTTOMSHEET = 161;

  private static final int LAYOUT_FRAGMENTREGULAROPTIONSROOM = 162;

  private static final int LAYOUT_FRAGMENTREGULARUSERPROFILEROOMOPTIONS = 163;

  /**
   * One of four numbers in block 3 whose binding class comes from com.selrevel.databinding. The
   * other three are the fragment_tab_ layouts at 183 to 185.
   */
  private static final int LAYOUT_FRAGMENTREVENUETAB = 164;

  private static final int LAYOUT_FRAGMENTROOMSDIRECTVOICE = 165;

  private static final int LAYOUT_FRAGMENTSCROLLSTREAM = 166;

  private static final int LAYOUT_FRAGMENTSEARCHPOST = 167;

  private static final int LAYOUT_FRAGMENTSERIESCREATION = 168;

  private static final int LAYOUT_FRAGMENTSERIESSELECTION = 169;

  private static final int LAYOUT_FRAGMENTSHARECONTENTCONVERSATION = 170;

  private static final int LAYOUT_FRAGMENTSHARECONTENTUSER = 171;

  /**
   * Paired with R.layout.fragment_talvodor_selection. The next constant is paired with
   * fragment_talvodor_trimming in the same way, and neither constant name contains that word.
   */
  private static final int LAYOUT_FRAGMENTSONGCLIPSELECTION = 172;

  private static final int LAYOUT_FRAGMENTSONGCLIPTRIMMING = 173;

  private static final int LAYOUT_FRAGMENTSTORIESVIDEOSELECTOR = 174;

  private static final int LAYOUT_FRAGMENTSTORIESVIDEOTRIMMER = 175;

  private static final int LAYOUT_FRAGMENTSTORYDISPLAY = 176;

  private static final int LAYOUT_FRAGMENTSTREAMUSERPROFILEBOTTOMSHEET = 177;

  private static final int LAYOUT_FRAGMENTSTREAMING = 178;

  private static final int LAYOUT_FRAGMENTSTREAMSFEED = 179;

  private static final int LAYOUT_FRAGMENTSTREAMSLIST = 180;

  private static final int LAYOUT_FRAGMENTSUBSCRIBERS = 181;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 182;

  /**
   * Numbers 183, 184 and 185 are built by FragmentTabLikesBindingImpl, FragmentTabLovesBindingImpl
   * and FragmentTabViewsBindingImpl, all from com.selrevel.databinding.
   */
  private static final int LAYOUT_FRAGMENTTABLIKES = 183;

  private static final int LAYOUT_FRAGMENTTABLOVES = 184;

  private static final int LAYOUT_FRAGMENTTABVIEWS = 185;

  private static final int LAYOUT_FRAGMENTTAGS = 186;

  private static final int LAYOUT_FRAGMENTTAGSTAB = 187;

  private static final int LAYOUT_FRAGMENTTAXINFO = 188;

  private static final int LAYOUT_FRAGMENTUSEREPISODE = 189;

  private static final int LAYOUT_FRAGMENTUSERFLICKZPROFILE = 190;

  private static final int LAYOUT_FRAGMENTUSERPOST = 191;

  private static final int LAYOUT_FRAGMENTUSERPROFILEROOMOPTIONSBOTTOMSHEET = 192;

  private static final int LAYOUT_FRAGMENTUSERSEARCH = 193;

  private static final int LAYOUT_FRAGMENTUSERTAB = 194;

  private static final int LAYOUT_FRAGMENTVIDEOCOVER = 195;

  private static final int LAYOUT_FRAGMENTVIDEOTRIM = 196;

  private static final int LAYOUT_FRAGMENTVIEWPAGERSTREAMVIEWITEM = 197;

  private static final int LAYOUT_FRAGMENTVIEWSTREAM = 198;

  private static final int LAYOUT_FRAGMENTVOICEROOM = 199;

  /**
   * (200 - 1) / 50 = 3, so this is the last number handled by createBinding151To200.
   */
  private static final int LAYOUT_FRAGMENTYOUTUBELINK = 200;

  /**
   * (201 - 1) / 50 = 4, so this is the first number sent to createBinding201To250.
   */
  private static final int LAYOUT_GALLERYIMAGEVIEWITEM = 201;

  private static final int LAYOUT_HASHTAGITEM = 202;

  private static final int LAYOUT_HASHTAGSTOOLBAR = 203;

  private static final int LAYOUT_IMAGEFILTERVIEWITEM = 204;

  private static final int LAYOUT_IMAGEREPORTITEM = 205;

  private static final int LAYOUT_INTERESTBUTTON = 206;

  private static final int LAYOUT_INTERESTSITEM = 207;

  private static final int LAYOUT_INVITECOMPONENT = 208;

  private static final int LAYOUT_ITEMCHATROOMOTHERMESSAGE = 209;

  private static final int LAYOUT_ITEMCHATROOMSELFMESSAGE = 210;

  private static final int LAYOUT_ITEMEMOJI = 211;

  private static final int LAYOUT_ITEMSKINTONE = 212;

  private static final int LAYOUT_ITEMTERMSANDCOND = 213;

  private static final int LAYOUT_LIKEINTERACTIONITEM = 214;

  private static final int LAYOUT_LIVEVIEWERSVIEW = 215;

  private static final int LAYOUT_LIVESTREAMVIEWERCOMMENTBOX = 216;

  private static final int LAYOUT_LIVESTREAMVIEWERCOMMENTSVIEW = 217;

  private static final int LAYOUT_LIVESTREAMVIEWERFOOTER = 218;

  private static final int LAYOUT_LOVEINTERACTIONITEM = 219;

  /**
   * Numbers 220, 221, 222 and 224 build main feed bindings from com.selrevel.databinding. 223,
   * between them, builds FeedHeaderBinding2 from app.databinding.
   */
  private static final int LAYOUT_MAINFEEDFLICKZVIEWHOLDER = 220;

  private static final int LAYOUT_MAINFEEDIMAGEPOSTVIEWHOLDER = 221;

  private static final int LAYOUT_MAINFEEDPLUSVIEWHOLDER = 222;

  private static final int LAYOUT_MAINFEEDROOMVIEWHOLDER = 223;

  private static final int LAYOUT_MAINFEEDVIDEOPOSTVIEWHOLDER = 224;

  private static final int LAYOUT_MEMBERHEADERITEM = 225;

  private static final int LAYOUT_MESSAGEFLICKZITEM = 226;

  private static final int LAYOUT_MESSAGEOTHERITEM = 227;

  private static final int LAYOUT_MESSAGEPOSTITEM = 228;

  private static final int LAYOUT_MESSAGESELFITEM = 229;

  private static final int LAYOUT_MUTEDCUSTOMVIEW = 230;

  private static final int LAYOUT_NOMUSICIMPORTAUDIOFRAGMENT = 231;

  private static final int LAYOUT_OPTIONSREPORTITEM = 232;

  private static final int LAYOUT_PAYOUTFILTERBUTTON = 233;

  private static final int LAYOUT_PINLINKDIALOG = 234;

  private static final int LAYOUT_PINGPEOPLEBOTTOMSHEET = 235;

  private static final int LAYOUT_PINGPEOPLEDIALOG = 236;

  private static final int LAYOUT_PINGPEOPLEITEM = 237;

  private static final int LAYOUT_PINGPEOPLEITEMNEW = 238;

  private static final int LAYOUT_POSTCOMMENTVIEWITEM = 239;

  private static final int LAYOUT_POSTDETAILTOOLBAR = 240;

  private static final int LAYOUT_POSTFRAGMENT = 241;

  private static final int LAYOUT_POSTSECTIONVIEWITEM = 242;

  private static final int LAYOUT_POSTVIEWITEM = 243;

  private static final int LAYOUT_PROFILETOOLBAR = 244;

  private static final int LAYOUT_PURCHASELOVESVIEWHOLDER = 245;

  private static final int LAYOUT_RAISEHANDDIALOGLAYOUT = 246;

  private static final int LAYOUT_RAISEDHANDUSERITEM = 247;

  private static final int LAYOUT_REACTIONSBOTTOMSHEET = 248;

  private static final int LAYOUT_REVENUEDETAILSITEM = 249;

  /**
   * (250 - 1) / 50 = 4, so this is the last number handled by createBinding201To250.
   */
  private static final int LAYOUT_REVENUEFILTERSHEET = 250;

  /**
   * (251 - 1) / 50 = 5, so this is the first number sent to createBinding251To300.
   */
  private static final int LAYOUT_REVENUEPAYOUTITEM = 251;

  private static final int LAYOUT_ROOMITEM = 252;

  private static final int LAYOUT_ROOMITEMSKELETON = 253;

  private static final int LAYOUT_ROOMLOVEHISTORYITEM = 254;

  private static final int LAYOUT_ROOMPOSTITEM = 255;

  private static final int LAYOUT_SELECTEDCOMPONENT = 256;

  /**
   * Its case is the only one that names its class with the full package,
   * com.selrevel.databinding.SelectedComponentLegacyBindingImpl, because the imports list no such
   * class.
   */
  private static final int LAYOUT_SELECTEDCOMPONENTLEGACY = 257;

  private static final int LAYOUT_SERIEITEM = 258;

  private static final int LAYOUT_SHARECONTENTACTIONSHEETCONTENT = 259;

  private static final int LAYOUT_SHARECONTENTACTIONSHEETITEM = 260;

  private static final int LAYOUT_SHARECONTENTACTIONSHEETSHIMMERITEM = 261;

  private static final int LAYOUT_SHARECONTENTITEM = 262;

  private static final int LAYOUT_SHARECONTENTSHIMMERITEM = 263;

  private static final int LAYOUT_SHAREITEM = 264;

  private static final int LAYOUT_SHIMMERITEMFANBASEPLUS = 265;

  private static final int LAYOUT_SHIMMERITEMFLICKZ = 266;

  private static final int LAYOUT_SHIMMERITEMPOST = 267;

  private static final int LAYOUT_SOUNDCLIPHISTORYITEMVIEW = 268;

  private static final int LAYOUT_SOUNDCLIPITEMVIEW = 269;

  private static final int LAYOUT_STORYSECTIONVIEWITEM = 270;

  private static final int LAYOUT_STORYVIEWITEM = 271;

  private static final int LAYOUT_STREAMCHECKINGCONNECTION = 272;

  private static final int LAYOUT_STREAMCONNECTIONLOST = 273;

  private static final int LAYOUT_STREAMEND = 274;

  private static final int LAYOUT_STREAMFEEDITEM = 275;

  private static final int LAYOUT_STREAMINTERACTIONSTREAMER = 276;

  private static final int LAYOUT_STREAMISLIVENOWALERT = 277;

  private static final int LAYOUT_STREAMITEM = 278;

  private static final int LAYOUT_STREAMPAUSED = 279;

  private static final int LAYOUT_STREAMSTATS = 280;

  private static final int LAYOUT_STREAMSTREAMERUSERINFORMATIONGROUP = 281;

  private static final int LAYOUT_STREAMVIEWDELETED = 282;

  private static final int LAYOUT_STREAMVIEWLOADING = 283;

  private static final int LAYOUT_STREAMVIEWPROCESSING = 284;

  /**
   * Its case builds LottieBackgroundBinding. The neighbouring stream_view_ states 282, 283 and 284
   * build LiveStreamBinding, LoadingBinding and LiveStreamBinding2.
   */
  private static final int LAYOUT_STREAMVIEWSKELETON = 285;

  private static final int LAYOUT_STREAMVIEWUSERINFORMATIONGROUP = 286;

  private static final int LAYOUT_STREAMVIEWERPLAYERCONTROL = 287;

  private static final int LAYOUT_STREAMVIEWERS = 288;

  private static final int LAYOUT_SUBSCRIBERSTOOLBAR = 289;

  private static final int LAYOUT_SUGGESTEDFRIENDSITEM = 290;

  private static final int LAYOUT_SUGGESTIONLAYOUT = 291;

  private static final int LAYOUT_TAGITEM = 292;

  private static final int LAYOUT_TITLECAMPITEM = 293;

  private static final int LAYOUT_USERAUDIENCEITEM = 294;

  private static final int LAYOUT_USERCAMPITEM = 295;

  private static final int LAYOUT_USERCUSTOM = 296;

  private static final int LAYOUT_USERDIRECTVOICEINDISCOVERITEM = 297;

  private static final int LAYOUT_USEREPISODESITEM = 298;

  private static final int LAYOUT_USERFANBASEPLUSINDISCOVERITEM = 299;

  /**
   * (300 - 1) / 50 = 5, so this is the last number handled by createBinding251To300.
   */
  private static final int LAYOUT_USERFLICKZINDISCOVERITEM = 300;

  /**
   * (301 - 1) / 50 = 6, so this is the first number sent to createBinding301To337, even though its
   * layout name sorts among the user_ layouts just before it.
   */
  private static final int LAYOUT_USERFLICKZITEM = 301;

  private static final int LAYOUT_USERITEM = 302;

  private static final int LAYOUT_USERPOSTITEM = 303;

  private static final int LAYOUT_USERPUBLICITEM = 304;

  private static final int LAYOUT_USERROOMFEEDITEM = 305;

  private static final int LAYOUT_USERROOMITEM = 306;

  private static final int LAYOUT_USERSTAGEITEM = 307;

  private static final int LAYOUT_VIEWINTERACTIONITEM = 308;

  private static final int LAYOUT_VIEWRULEDETAILITEMSHEET = 309;

  private static final int LAYOUT_VIEWERANIMATIONPOOL = 310;

  private static final int LAYOUT_WASLIVEVIEWINTERACTIONGROUP = 311;

  // The layouts after 311 were added to the module later, so they follow it rather than the name order.
  private static final int LAYOUT_ACTIVITYBONUSLOVEDETAILS = 312;

  /**
   * Each number from 312 to 337 builds a class imported from com.selrevel.databinding whose name
   * follows its layout name, for example campaigns_details_item building
   * CampaignsDetailsItemBindingImpl.
   */
  private static final int LAYOUT_CAMPAIGNSDETAILSITEM = 313;

  private static final int LAYOUT_CAMPAIGNSITEM = 314;

  private static final int LAYOUT_COMMENTSBOTTOMSHEET = 315;

  private static final int LAYOUT_COMMENTSEMOJISITEM = 316;

  private static final int LAYOUT_FRAGMENTBONUSLOVE = 317;

  private static final int LAYOUT_FRAGMENTPROFILEFEED = 318;

  private static final int LAYOUT_FRAGMENTUSERALLCONTENT = 319;

  private static final int LAYOUT_FRAGMENTUSERCAMPS = 320;

  private static final int LAYOUT_INTERESTSCHILDVIEWHOLDER = 321;

  private static final int LAYOUT_INTERESTSGROUPPARENTVIEWHOLDER = 322;

  private static final int LAYOUT_MAINFEEDLIVESTREAMEXCLUSIVEVIEWHOLDER = 323;

  private static final int LAYOUT_MAINFEEDLIVESTREAMVIEWHOLDER = 324;

  private static final int LAYOUT_MAINFEEDPLUSEXCLUSIVEVIEWHOLDER = 325;

  /**
   * The one misabex layout whose constant keeps the word MISABEX instead of FLICKZ.
   */
  private static final int LAYOUT_MISABEXVIEWERPLAYERCONTROL = 326;

  private static final int LAYOUT_PROFILEFEEDTOOLBAR = 327;

  private static final int LAYOUT_PROFILEINFORMATIONSECTION = 328;

  private static final int LAYOUT_SHARECONTENTACTIONSHEETOPTIONITEM = 329;

  private static final int LAYOUT_STORYHEADER = 330;

  private static final int LAYOUT_STREAMVIEWEXCLUSIVE = 331;

  private static final int LAYOUT_TABICONCUSTOM = 332;

  private static final int LAYOUT_USERALLCONTENTTABITEM = 333;

  private static final int LAYOUT_USERCAMPSTABITEM = 334;

  private static final int LAYOUT_VIEWVIDEOCOMPONENT = 335;

  private static final int LAYOUT_VIEWVIDEOCOMPONENTFULLSCREEN = 336;

  /**
   * This is the highest localized id. The table capacity and the range of createBinding301To337
   * both depend on it.
   */
  private static final int LAYOUT_WATCHPARTYBOTTOMSHEET = 337;

  /**
   * The initial capacity of 337 equals the number of puts below and the highest localized id, so
   * the array does not grow while the static block fills it. Adding a layout means raising this
   * number along with the new constant.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(337);

  static {
    // Each put pairs one R.layout id with its local number. The puts run in local-number order,
    // not key order; SparseIntArray keeps its keys sorted on insertion, so this order does not
    // change any lookup. Putting the same R.layout id twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_billing_toolbar, LAYOUT_ACCOUNTBILLINGTOOLBAR);
    // The R.layout id is the key and the constant the value. Swapping them would compile, because
    // both are int, but getDataBinder would then look up the wrong numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_sheet_content, LAYOUT_ACTIONSHEETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_sheet_content_rules, LAYOUT_ACTIONSHEETCONTENTRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_sheet_item, LAYOUT_ACTIONSHEETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accept_terms_and_cond, LAYOUT_ACTIVITYACCEPTTERMSANDCOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_categories, LAYOUT_ACTIVITYACCOUNTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_verify, LAYOUT_ACTIVITYACCOUNTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_category, LAYOUT_ACTIVITYADDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friends, LAYOUT_ACTIVITYADDFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_age_verification, LAYOUT_ACTIVITYAGEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_chat, LAYOUT_ACTIVITYAUDIOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blocked_users, LAYOUT_ACTIVITYBLOCKEDUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_stream, LAYOUT_ACTIVITYCAMERASTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camp, LAYOUT_ACTIVITYCAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_payment_paypal, LAYOUT_ACTIVITYCREATEPAYMENTPAYPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_direct_voice, LAYOUT_ACTIVITYDIRECTVOICE);
    // Links activity_edit_misabex to a FLICKZ constant. Its case in block 0 builds
    // EditMisabexBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_misabex, LAYOUT_ACTIVITYEDITFLICKZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_post, LAYOUT_ACTIVITYEDITPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_edit, LAYOUT_ACTIVITYEMAILEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_verification, LAYOUT_ACTIVITYEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_episodes, LAYOUT_ACTIVITYEPISODES);
    // activity_f_b_plus_edit follows the plain naming rule, becoming ACTIVITYFBPLUSEDIT. Its case
    // builds GalreBexPublishBinding, while fragment_f_b_plus_publish at 127 builds
    // GalreBexPublishBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_f_b_plus_edit, LAYOUT_ACTIVITYFBPLUSEDIT);
    // This put and the next two link selrevel layouts to FANBASE constants. Numbers 23, 24 and 25
    // all resolve in block 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selrevel_camera, LAYOUT_ACTIVITYFANBASECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selrevel_plus_creation, LAYOUT_ACTIVITYFANBASEPLUSCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selrevel_plus_detail, LAYOUT_ACTIVITYFANBASEPLUSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_friends, LAYOUT_ACTIVITYFINDFRIENDS);
    // Links activity_draronia to 27, whose case builds PaymentMethodBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_draronia, LAYOUT_ACTIVITYHOWGETPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitations, LAYOUT_ACTIVITYINVITATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing_stream, LAYOUT_ACTIVITYLANDINGSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loves_and_subscriptions, LAYOUT_ACTIVITYLOVESANDSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_picker, LAYOUT_ACTIVITYMEDIAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthly_subscriptions, LAYOUT_ACTIVITYMONTHLYSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_account, LAYOUT_ACTIVITYPAYMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_detail, LAYOUT_ACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    // Links activity_dorrevo to 40, whose case builds LoginBinding. activity_login at 31 builds
    // LoginBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dorrevo, LAYOUT_ACTIVITYREPORTDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_revenue_details, LAYOUT_ACTIVITYREVENUEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_revenue_payout, LAYOUT_ACTIVITYREVENUEPAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scroll_streams, LAYOUT_ACTIVITYSCROLLSTREAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_content, LAYOUT_ACTIVITYSHARECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_content_conversations, LAYOUT_ACTIVITYSHARECONTENTCONVERSATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_content_user, LAYOUT_ACTIVITYSHARECONTENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slider, LAYOUT_ACTIVITYSLIDER);
    // activity_splash, at 50, is the last put whose number lies in block 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // From activity_stories at 51 onward, the numbers lie in block 1, the second inline switch in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stories, LAYOUT_ACTIVITYSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stories_publish, LAYOUT_ACTIVITYSTORIESPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stories_viewer, LAYOUT_ACTIVITYSTORIESVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_stats, LAYOUT_ACTIVITYSTORYSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_streaming, LAYOUT_ACTIVITYSTREAMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_to_user, LAYOUT_ACTIVITYSUBSCRIBETOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_suggestions, LAYOUT_ACTIVITYUSERSUGGESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_username, LAYOUT_ACTIVITYUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_trimmer, LAYOUT_ACTIVITYVIDEOTRIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camp_item, LAYOUT_CAMPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camp_item_skeleton, LAYOUT_CAMPITEMSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item, LAYOUT_CATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_role_dialog, LAYOUT_CHANGEROLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_room_topic_dialog, LAYOUT_CHANGEROOMTOPICDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chatroom_custom_header, LAYOUT_CHATROOMCUSTOMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chatroom_custom_input_text, LAYOUT_CHATROOMCUSTOMINPUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chatroom_custom_loves_popup, LAYOUT_CHATROOMCUSTOMLOVESPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chatroom_custom_popup, LAYOUT_CHATROOMCUSTOMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_room_info, LAYOUT_CONTENTROOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_discover_home_section, LAYOUT_CUSTOMVIEWDISCOVERHOMESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_discover_home_section_item, LAYOUT_CUSTOMVIEWDISCOVERHOMESECTIONITEM);
    // Another selrevel layout paired with a FANBASE constant (75). Its case builds
    // VideoItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_discover_home_section_item_selrevel_plus, LAYOUT_CUSTOMVIEWDISCOVERHOMESECTIONITEMFANBASEPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_feed_footer, LAYOUT_CUSTOMVIEWFEEDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_feed_header, LAYOUT_CUSTOMVIEWFEEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_playlist_home_section, LAYOUT_CUSTOMVIEWPLAYLISTHOMESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_playlist_home_section_horizontal_dynamic, LAYOUT_CUSTOMVIEWPLAYLISTHOMESECTIONHORIZONTALDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_playlist_home_section_item_horizontal, LAYOUT_CUSTOMVIEWPLAYLISTHOMESECTIONITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_playlist_home_section_vertical, LAYOUT_CUSTOMVIEWPLAYLISTHOMESECTIONVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_ein_or_ssn_layout, LAYOUT_DIALOGSELECTEINORSSNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe_view, LAYOUT_DIALOGSUBSCRIBEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top_base_layout, LAYOUT_DIALOGTOPBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top_notification, LAYOUT_DIALOGTOPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_view, LAYOUT_DIALOGUNLOCKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upsell_view, LAYOUT_DIALOGUPSELLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_content_create_item, LAYOUT_DISCOVERCONTENTCREATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_internals_banner_item, LAYOUT_DISCOVERINTERNALSBANNERITEM);
    // Paired with a FANBASE constant at 90, whose case builds VideoItemBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_internals_selrevel_plus_item, LAYOUT_DISCOVERINTERNALSFANBASEPLUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_internals_vertical_item, LAYOUT_DISCOVERINTERNALSVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_user_item, LAYOUT_DISCOVERUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_rule_item_list, LAYOUT_EDITRULEITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_rules_dialog, LAYOUT_EDITRULESDIALOG);
    // The two selrevel toolbar layouts go to FANBASE constants 95 and 96, which build
    // ToolbarBinding2 and ToolbarPlusBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selrevel_complete_toolbar, LAYOUT_FANBASECOMPLETETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selrevel_plus_toolbar, LAYOUT_FANBASEPLUSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.followers_item, LAYOUT_FOLLOWERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.followers_toolbar, LAYOUT_FOLLOWERSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.following_toolbar, LAYOUT_FOLLOWINGTOOLBAR);
    // forgot_password_dialog, at 100, closes block 1. The next put starts the numbers served by
    // createBinding101To150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_dialog, LAYOUT_FORGOTPASSWORDDIALOG);
    // fragment_admin_camp at 101 is the first layout resolved through a helper method instead of
    // an inline switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_camp, LAYOUT_FRAGMENTADMINCAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camp_rooms, LAYOUT_FRAGMENTCAMPROOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camp_users, LAYOUT_FRAGMENTCAMPUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_campaign, LAYOUT_FRAGMENTCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camps, LAYOUT_FRAGMENTCAMPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camps_from_create_room, LAYOUT_FRAGMENTCAMPSFROMCREATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chatroom, LAYOUT_FRAGMENTCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_camp, LAYOUT_FRAGMENTCREATECAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_room, LAYOUT_FRAGMENTCREATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_options_room, LAYOUT_FRAGMENTCREATOROPTIONSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_camp, LAYOUT_FRAGMENTDETAILCAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_all_content, LAYOUT_FRAGMENTDIALOGALLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_force_update, LAYOUT_FRAGMENTDIALOGFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_home, LAYOUT_FRAGMENTDISCOVERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_home_content, LAYOUT_FRAGMENTDISCOVERHOMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_internals, LAYOUT_FRAGMENTDISCOVERINTERNALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_internals_aux, LAYOUT_FRAGMENTDISCOVERINTERNALSAUX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_tab_content, LAYOUT_FRAGMENTDISCOVERTABCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_tab_grid_post, LAYOUT_FRAGMENTDISCOVERTABGRIDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dv_profile, LAYOUT_FRAGMENTDVPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty_profile, LAYOUT_FRAGMENTEMPTYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_f_b_plus_cover, LAYOUT_FRAGMENTFBPLUSCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_f_b_plus_filter, LAYOUT_FRAGMENTFBPLUSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_f_b_plus_preview, LAYOUT_FRAGMENTFBPLUSPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_f_b_plus_publish, LAYOUT_FRAGMENTFBPLUSPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_f_b_plus_type, LAYOUT_FRAGMENTFBPLUSTYPE);
    // fragment_selrevel_video_camera is linked to FANBASEVIDEOCAMERA (129), whose case builds
    // CameraCaptureBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selrevel_video_camera, LAYOUT_FRAGMENTFANBASEVIDEOCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    // The four fragment_misabex_ puts link to FLICKZ constants 131 to 134, all in
    // createBinding101To150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_misabex_audio_extractor, LAYOUT_FRAGMENTFLICKZAUDIOEXTRACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_misabex_audio_extractor_trimmer, LAYOUT_FRAGMENTFLICKZAUDIOEXTRACTORTRIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_misabex_feed, LAYOUT_FRAGMENTFLICKZFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_misabex_item, LAYOUT_FRAGMENTFLICKZITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_followers, LAYOUT_FRAGMENTFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_following, LAYOUT_FRAGMENTFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hashtag_category_feed, LAYOUT_FRAGMENTHASHTAGCATEGORYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_editor, LAYOUT_FRAGMENTIMAGEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interests, LAYOUT_FRAGMENTINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_camp, LAYOUT_FRAGMENTINVITECAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_friends, LAYOUT_FRAGMENTINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_love_history_room, LAYOUT_FRAGMENTLOVEHISTORYROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_love_interactions, LAYOUT_FRAGMENTLOVEINTERACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loves, LAYOUT_FRAGMENTLOVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_grid, LAYOUT_FRAGMENTMEDIAGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_picker, LAYOUT_FRAGMENTMEDIAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mm_profile_room_options, LAYOUT_FRAGMENTMMPROFILEROOMOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moderator_options_bottom_sheet, LAYOUT_FRAGMENTMODERATOROPTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moderator_options_room, LAYOUT_FRAGMENTMODERATOROPTIONSROOM);
    // fragment_moderator_profile_room_options, at 150, is the last put handled by
    // createBinding101To150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moderator_profile_room_options, LAYOUT_FRAGMENTMODERATORPROFILEROOMOPTIONS);
    // fragment_more_user_options_bottom_sheet, at 151, opens the range of createBinding151To200.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_user_options_bottom_sheet, LAYOUT_FRAGMENTMOREUSEROPTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications_tab, LAYOUT_FRAGMENTNOTIFICATIONSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_account, LAYOUT_FRAGMENTPAYMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_profile, LAYOUT_FRAGMENTPAYMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_room, LAYOUT_FRAGMENTPREVIEWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    // fragment_publish_misabex goes to PUBLISHFLICKZ (159), whose case builds
    // MisabexPublishFragmentBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_misabex, LAYOUT_FRAGMENTPUBLISHFLICKZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_post, LAYOUT_FRAGMENTPUBLISHPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raised_hand_bottom_sheet, LAYOUT_FRAGMENTRAISEDHANDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regular_options_room, LAYOUT_FRAGMENTREGULAROPTIONSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regular_user_profile_room_options, LAYOUT_FRAGMENTREGULARUSERPROFILEROOMOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_revenue_tab, LAYOUT_FRAGMENTREVENUETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rooms_direct_voice, LAYOUT_FRAGMENTROOMSDIRECTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scroll_stream, LAYOUT_FRAGMENTSCROLLSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_post, LAYOUT_FRAGMENTSEARCHPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_creation, LAYOUT_FRAGMENTSERIESCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_selection, LAYOUT_FRAGMENTSERIESSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_content_conversation, LAYOUT_FRAGMENTSHARECONTENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_content_user, LAYOUT_FRAGMENTSHARECONTENTUSER);
    // This put and the next link the talvodor layouts to the SONGCLIP constants 172 and 173. Their
    // cases build MusicSelectorFragmentBinding and SoundClipBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talvodor_selection, LAYOUT_FRAGMENTSONGCLIPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talvodor_trimming, LAYOUT_FRAGMENTSONGCLIPTRIMMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stories_video_selector, LAYOUT_FRAGMENTSTORIESVIDEOSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stories_video_trimmer, LAYOUT_FRAGMENTSTORIESVIDEOTRIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_display, LAYOUT_FRAGMENTSTORYDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stream_user_profile_bottom_sheet, LAYOUT_FRAGMENTSTREAMUSERPROFILEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streaming, LAYOUT_FRAGMENTSTREAMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streams_feed, LAYOUT_FRAGMENTSTREAMSFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streams_list, LAYOUT_FRAGMENTSTREAMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscribers, LAYOUT_FRAGMENTSUBSCRIBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_likes, LAYOUT_FRAGMENTTABLIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_loves, LAYOUT_FRAGMENTTABLOVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_views, LAYOUT_FRAGMENTTABVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tags, LAYOUT_FRAGMENTTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tags_tab, LAYOUT_FRAGMENTTAGSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tax_info, LAYOUT_FRAGMENTTAXINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_episode, LAYOUT_FRAGMENTUSEREPISODE);
    // fragment_user_misabex_profile goes to USERFLICKZPROFILE (190), whose case builds
    // ProfilePostsBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_misabex_profile, LAYOUT_FRAGMENTUSERFLICKZPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_post, LAYOUT_FRAGMENTUSERPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile_room_options_bottom_sheet, LAYOUT_FRAGMENTUSERPROFILEROOMOPTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_search, LAYOUT_FRAGMENTUSERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_tab, LAYOUT_FRAGMENTUSERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_cover, LAYOUT_FRAGMENTVIDEOCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_trim, LAYOUT_FRAGMENTVIDEOTRIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_pager_stream_view_item, LAYOUT_FRAGMENTVIEWPAGERSTREAMVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_stream, LAYOUT_FRAGMENTVIEWSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_room, LAYOUT_FRAGMENTVOICEROOM);
    // fragment_youtube_link, at 200, is the last put served by createBinding151To200.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtube_link, LAYOUT_FRAGMENTYOUTUBELINK);
    // gallery_image_view_item, at 201, opens the range of createBinding201To250.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_image_view_item, LAYOUT_GALLERYIMAGEVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hashtag_item, LAYOUT_HASHTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hashtags_toolbar, LAYOUT_HASHTAGSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_filter_view_item, LAYOUT_IMAGEFILTERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_report_item, LAYOUT_IMAGEREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interest_button, LAYOUT_INTERESTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interests_item, LAYOUT_INTERESTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_component, LAYOUT_INVITECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatroom_other_message, LAYOUT_ITEMCHATROOMOTHERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatroom_self_message, LAYOUT_ITEMCHATROOMSELFMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji, LAYOUT_ITEMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skin_tone, LAYOUT_ITEMSKINTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_terms_and_cond, LAYOUT_ITEMTERMSANDCOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.like_interaction_item, LAYOUT_LIKEINTERACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_viewers_view, LAYOUT_LIVEVIEWERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.livestream_viewer_comment_box, LAYOUT_LIVESTREAMVIEWERCOMMENTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.livestream_viewer_comments_view, LAYOUT_LIVESTREAMVIEWERCOMMENTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.livestream_viewer_footer, LAYOUT_LIVESTREAMVIEWERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.love_interaction_item, LAYOUT_LOVEINTERACTIONITEM);
    // main_feed_misabex_view_holder goes to MAINFEEDFLICKZVIEWHOLDER (220). Its case builds
    // MainFeedMisabexViewHolderBindingImpl, whose name keeps the layout's word.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_feed_misabex_view_holder, LAYOUT_MAINFEEDFLICKZVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_feed_image_post_view_holder, LAYOUT_MAINFEEDIMAGEPOSTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_feed_plus_view_holder, LAYOUT_MAINFEEDPLUSVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_feed_room_view_holder, LAYOUT_MAINFEEDROOMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_feed_video_post_view_holder, LAYOUT_MAINFEEDVIDEOPOSTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_header_item, LAYOUT_MEMBERHEADERITEM);
    // message_misabex_item goes to MESSAGEFLICKZITEM (226), whose case builds ChatItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_misabex_item, LAYOUT_MESSAGEFLICKZITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_other_item, LAYOUT_MESSAGEOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_post_item, LAYOUT_MESSAGEPOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_self_item, LAYOUT_MESSAGESELFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.muted_custom_view, LAYOUT_MUTEDCUSTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_music_import_audio_fragment, LAYOUT_NOMUSICIMPORTAUDIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.options_report_item, LAYOUT_OPTIONSREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payout_filter_button, LAYOUT_PAYOUTFILTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_link_dialog, LAYOUT_PINLINKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ping_people_bottom_sheet, LAYOUT_PINGPEOPLEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ping_people_dialog, LAYOUT_PINGPEOPLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ping_people_item, LAYOUT_PINGPEOPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ping_people_item_new, LAYOUT_PINGPEOPLEITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_comment_view_item, LAYOUT_POSTCOMMENTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_toolbar, LAYOUT_POSTDETAILTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_fragment, LAYOUT_POSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_section_view_item, LAYOUT_POSTSECTIONVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_view_item, LAYOUT_POSTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_toolbar, LAYOUT_PROFILETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_loves_viewholder, LAYOUT_PURCHASELOVESVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raise_hand_dialog_layout, LAYOUT_RAISEHANDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raised_hand_user_item, LAYOUT_RAISEDHANDUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reactions_bottom_sheet, LAYOUT_REACTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.revenue_details_item, LAYOUT_REVENUEDETAILSITEM);
    // revenue_filter_sheet, at 250, is the last put served by createBinding201To250.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.revenue_filter_sheet, LAYOUT_REVENUEFILTERSHEET);
    // revenue_payout_item, at 251, opens the range of createBinding251To300.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.revenue_payout_item, LAYOUT_REVENUEPAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item, LAYOUT_ROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_skeleton, LAYOUT_ROOMITEMSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_love_history_item, LAYOUT_ROOMLOVEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_post_item, LAYOUT_ROOMPOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_component, LAYOUT_SELECTEDCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_component_legacy, LAYOUT_SELECTEDCOMPONENTLEGACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.serie_item, LAYOUT_SERIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_content_action_sheet_content, LAYOUT_SHARECONTENTACTIONSHEETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_content_action_sheet_item, LAYOUT_SHARECONTENTACTIONSHEETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_content_action_sheet_shimmer_item, LAYOUT_SHARECONTENTACTIONSHEETSHIMMERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_content_item, LAYOUT_SHARECONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_content_shimmer_item, LAYOUT_SHARECONTENTSHIMMERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_item, LAYOUT_SHAREITEM);
    // shimmer_item_selrevel_plus and shimmer_item_misabex go to SHIMMERITEMFANBASEPLUS (265) and
    // SHIMMERITEMFLICKZ (266). Their cases build ShimmerItemBinding2 and ShimmerSquaredBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_item_selrevel_plus, LAYOUT_SHIMMERITEMFANBASEPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_item_misabex, LAYOUT_SHIMMERITEMFLICKZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_item_post, LAYOUT_SHIMMERITEMPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soundclip_history_item_view, LAYOUT_SOUNDCLIPHISTORYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soundclip_item_view, LAYOUT_SOUNDCLIPITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_section_view_item, LAYOUT_STORYSECTIONVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_view_item, LAYOUT_STORYVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_checking_connection, LAYOUT_STREAMCHECKINGCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_connection_lost, LAYOUT_STREAMCONNECTIONLOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_end, LAYOUT_STREAMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_feed_item, LAYOUT_STREAMFEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_interaction_streamer, LAYOUT_STREAMINTERACTIONSTREAMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_is_live_now_alert, LAYOUT_STREAMISLIVENOWALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_item, LAYOUT_STREAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_paused, LAYOUT_STREAMPAUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_stats, LAYOUT_STREAMSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_streamer_user_information_group, LAYOUT_STREAMSTREAMERUSERINFORMATIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_view_deleted, LAYOUT_STREAMVIEWDELETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_view_loading, LAYOUT_STREAMVIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_view_processing, LAYOUT_STREAMVIEWPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_view_skeleton, LAYOUT_STREAMVIEWSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_view_user_information_group, LAYOUT_STREAMVIEWUSERINFORMATIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_viewer_player_control, LAYOUT_STREAMVIEWERPLAYERCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_viewers, LAYOUT_STREAMVIEWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribers_toolbar, LAYOUT_SUBSCRIBERSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggested_friends_item, LAYOUT_SUGGESTEDFRIENDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggestion_layout, LAYOUT_SUGGESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_item, LAYOUT_TAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_camp_item, LAYOUT_TITLECAMPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_audience_item, LAYOUT_USERAUDIENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_camp_item, LAYOUT_USERCAMPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_custom, LAYOUT_USERCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_direct_voice_in_discover_item, LAYOUT_USERDIRECTVOICEINDISCOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_episodes_item, LAYOUT_USEREPISODESITEM);
    // The three user_*_in_discover_item and user_misabex_item puts here link to FANBASE and FLICKZ
    // constants 299, 300 and 301. These numbers sit on the edge between blocks 5 and 6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_selrevel_plus_in_discover_item, LAYOUT_USERFANBASEPLUSINDISCOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_misabex_in_discover_item, LAYOUT_USERFLICKZINDISCOVERITEM);
    // user_misabex_item, at 301, is the first put served by createBinding301To337.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_misabex_item, LAYOUT_USERFLICKZITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item, LAYOUT_USERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_post_item, LAYOUT_USERPOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_public_item, LAYOUT_USERPUBLICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_room_feed_item, LAYOUT_USERROOMFEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_room_item, LAYOUT_USERROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_stage_item, LAYOUT_USERSTAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_interaction_item, LAYOUT_VIEWINTERACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rule_detail_item_sheet, LAYOUT_VIEWRULEDETAILITEMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_animation_pool, LAYOUT_VIEWERANIMATIONPOOL);
    // was_live_view_interaction_group, at 311, is the last put in layout-name order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.was_live_view_interaction_group, LAYOUT_WASLIVEVIEWINTERACTIONGROUP);
    // From here the puts run from 312 to 337, again in name order among themselves. All of them
    // are served by createBinding301To337.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bonus_love_details, LAYOUT_ACTIVITYBONUSLOVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campaigns_details_item, LAYOUT_CAMPAIGNSDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campaigns_item, LAYOUT_CAMPAIGNSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_bottom_sheet, LAYOUT_COMMENTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_emojis_item, LAYOUT_COMMENTSEMOJISITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bonus_love, LAYOUT_FRAGMENTBONUSLOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_feed, LAYOUT_FRAGMENTPROFILEFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_all_content, LAYOUT_FRAGMENTUSERALLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_camps, LAYOUT_FRAGMENTUSERCAMPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interests_child_view_holder, LAYOUT_INTERESTSCHILDVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interests_group_parent_view_holder, LAYOUT_INTERESTSGROUPPARENTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_feed_livestream_exclusive_view_holder, LAYOUT_MAINFEEDLIVESTREAMEXCLUSIVEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_feed_livestream_view_holder, LAYOUT_MAINFEEDLIVESTREAMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_feed_plus_exclusive_view_holder, LAYOUT_MAINFEEDPLUSEXCLUSIVEVIEWHOLDER);
    // misabex_viewer_player_control maps to a constant with MISABEX in its name, unlike the FLICKZ
    // constants of the older misabex layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.misabex_viewer_player_control, LAYOUT_MISABEXVIEWERPLAYERCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_feed_toolbar, LAYOUT_PROFILEFEEDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_information_section, LAYOUT_PROFILEINFORMATIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_content_action_sheet_option_item, LAYOUT_SHARECONTENTACTIONSHEETOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_header, LAYOUT_STORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_view_exclusive, LAYOUT_STREAMVIEWEXCLUSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_icon_custom, LAYOUT_TABICONCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_all_content_tab_item, LAYOUT_USERALLCONTENTTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_camps_tab_item, LAYOUT_USERCAMPSTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_component, LAYOUT_VIEWVIDEOCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_component_full_screen, LAYOUT_VIEWVIDEOCOMPONENTFULLSCREEN);
    // The last put, at 337, is the highest number any lookup can return. With the 337 puts above
    // it, the SparseIntArray holds exactly as many entries as the capacity it was given.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watch_party_bottom_sheet, LAYOUT_WATCHPARTYBOTTOMSHEET);
  }

  /**
   * Builds the binding for one root view. A layout id unknown here returns null before the view is
   * read; a known one needs a tag, and then the block and case for its local number decide the
   * class. Example: a view inflated from fragment_revenue_tab gets number 164, (164 - 1) / 50 = 3
   * selects createBinding151To200, and the tag "layout/fragment_revenue_tab_0" there yields
   * FragmentRevenueTabBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not put by the static block, including 0 and negative values, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values from 1 to 337 pass, because those are the only values put. A 0 skips the tag
    // read, and the method ends with null.
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed to the chosen helper, so the helpers never call
      // getTag themselves.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws RuntimeException, not the IllegalArgumentException used for a wrong
        // tag. A caller that catches only IllegalArgumentException will not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50; blocks after the second go to helper methods.
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0:
          // The inner switch matches the exact local number. In blocks 0 and 1 it is written
          // inline, while blocks 2 to 6 call helpers that hold the same kind of switch.
          switch(localizedLayoutId) {
            case  LAYOUT_ACCOUNTBILLINGTOOLBAR: {
              // The literal comes first in equals, so a tag that is not a String, such as an
              // Integer, compares false and reaches the throw below without a ClassCastException.
              if ("layout/account_billing_toolbar_0".equals(tag)) {
                return new ToolbarBinding(component, view);
              }
              // The message appends the tag through string concatenation, which calls its
              // toString; the tag is known to be non-null here. A tag that belongs to another
              // layout also ends here. For example, "layout/action_sheet_item_0" on a view passed
              // with account_billing_toolbar's id throws with that text.
              throw new IllegalArgumentException("The tag for account_billing_toolbar is invalid. Received: " + tag);
            }
            // Builds ActionSheetBinding. share_content_action_sheet_content at 259 builds
            // ActionSheetBinding2, so the suffix tells the two layouts apart.
            case  LAYOUT_ACTIONSHEETCONTENT: {
              if ("layout/action_sheet_content_0".equals(tag)) {
                return new ActionSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for action_sheet_content is invalid. Received: " + tag);
            }
            // action_sheet_content_rules builds CampActionSheetBinding, not a numbered
            // ActionSheetBinding.
            case  LAYOUT_ACTIONSHEETCONTENTRULES: {
              if ("layout/action_sheet_content_rules_0".equals(tag)) {
                return new CampActionSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for action_sheet_content_rules is invalid. Received: " + tag);
            }
            // action_sheet_item builds ColorBadgeBinding. Here, as in most block 0 cases, the
            // class name does not follow the layout, so renaming a class means finding it through
            // its case.
            case  LAYOUT_ACTIONSHEETITEM: {
              if ("layout/action_sheet_item_0".equals(tag)) {
                return new ColorBadgeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for action_sheet_item is invalid. Received: " + tag);
            }
            // activity_accept_terms_and_cond builds TermsBinding, while item_terms_and_cond at 213
            // builds TermsItemBinding.
            case  LAYOUT_ACTIVITYACCEPTTERMSANDCOND: {
              if ("layout/activity_accept_terms_and_cond_0".equals(tag)) {
                return new TermsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_accept_terms_and_cond is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYACCOUNTCATEGORIES: {
              if ("layout/activity_account_categories_0".equals(tag)) {
                return new CategoriesBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_account_categories is invalid. Received: " + tag);
            }
            // Builds AccountVerifyBinding2, a numbered class with no unnumbered sibling among the
            // cases.
            case  LAYOUT_ACTIVITYACCOUNTVERIFY: {
              if ("layout/activity_account_verify_0".equals(tag)) {
                return new AccountVerifyBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_account_verify is invalid. Received: " + tag);
            }
            // activity_add_category builds LoginCategoriesBinding, while
            // activity_account_categories at 6 builds CategoriesBinding2.
            case  LAYOUT_ACTIVITYADDCATEGORY: {
              if ("layout/activity_add_category_0".equals(tag)) {
                return new LoginCategoriesBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_add_category is invalid. Received: " + tag);
            }
            // activity_add_friends builds AddFriendsBinding2, while activity_user_suggestions at
            // 57 builds AddFriendsBinding. The two classes differ only by the suffix.
            case  LAYOUT_ACTIVITYADDFRIENDS: {
              if ("layout/activity_add_friends_0".equals(tag)) {
                return new AddFriendsBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_add_friends is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAGEVERIFICATION: {
              if ("layout/activity_age_verification_0".equals(tag)) {
                return new AgeVerificationBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_age_verification is invalid. Received: " + tag);
            }
            // activity_audio_chat builds ChatRoomBinding, with a capital R. fragment_chatroom at
            // 107 builds ChatroomBinding, whose name differs only in that letter's case.
            case  LAYOUT_ACTIVITYAUDIOCHAT: {
              if ("layout/activity_audio_chat_0".equals(tag)) {
                return new ChatRoomBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_audio_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBLOCKEDUSERS: {
              if ("layout/activity_blocked_users_0".equals(tag)) {
                return new BlockedUsersBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_blocked_users is invalid. Received: " + tag);
            }
            // activity_camera_stream builds CameraLiveBinding. activity_streaming at 55 builds
            // StreamLiveBinding.
            case  LAYOUT_ACTIVITYCAMERASTREAM: {
              if ("layout/activity_camera_stream_0".equals(tag)) {
                return new CameraLiveBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_camera_stream is invalid. Received: " + tag);
            }
            // activity_camp builds FloatingVoiceNotificationBinding. The tag check is the only
            // link between this layout and that class.
            case  LAYOUT_ACTIVITYCAMP: {
              if ("layout/activity_camp_0".equals(tag)) {
                return new FloatingVoiceNotificationBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_camp is invalid. Received: " + tag);
            }
            // activity_create_payment_paypal builds EmailEntryBinding. activity_email_edit at 19
            // builds EmailEditBinding2.
            case  LAYOUT_ACTIVITYCREATEPAYMENTPAYPAL: {
              if ("layout/activity_create_payment_paypal_0".equals(tag)) {
                return new EmailEntryBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_create_payment_paypal is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDIRECTVOICE: {
              if ("layout/activity_direct_voice_0".equals(tag)) {
                return new ConstraintRootBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_direct_voice is invalid. Received: " + tag);
            }
            // Builds EditMisabexBinding, while activity_selrevel_camera at 23 builds
            // CreateMisabexBinding.
            case  LAYOUT_ACTIVITYEDITFLICKZ: {
              if ("layout/activity_edit_misabex_0".equals(tag)) {
                return new EditMisabexBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_edit_misabex is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEDITPOST: {
              if ("layout/activity_edit_post_0".equals(tag)) {
                return new EditPostBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_edit_post is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEMAILEDIT: {
              if ("layout/activity_email_edit_0".equals(tag)) {
                return new EmailEditBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_email_edit is invalid. Received: " + tag);
            }
            // activity_email_verification builds VerifyDialogBinding, and the account verification
            // screen at 7 builds AccountVerifyBinding2.
            case  LAYOUT_ACTIVITYEMAILVERIFICATION: {
              if ("layout/activity_email_verification_0".equals(tag)) {
                return new VerifyDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_email_verification is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEPISODES: {
              if ("layout/activity_episodes_0".equals(tag)) {
                return new EpisodesBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_episodes is invalid. Received: " + tag);
            }
            // Builds GalreBexPublishBinding. fragment_f_b_plus_publish at 127 builds
            // GalreBexPublishBinding2 from the same family.
            case  LAYOUT_ACTIVITYFBPLUSEDIT: {
              if ("layout/activity_f_b_plus_edit_0".equals(tag)) {
                return new GalreBexPublishBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_f_b_plus_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFANBASECAMERA: {
              if ("layout/activity_selrevel_camera_0".equals(tag)) {
                return new CreateMisabexBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_selrevel_camera is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFANBASEPLUSCREATION: {
              if ("layout/activity_selrevel_plus_creation_0".equals(tag)) {
                return new GalreBexCreationBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_selrevel_plus_creation is invalid. Received: " + tag);
            }
            // PlusDetailBindingImpl, built below, is the only class in the imports from
            // app.main.databinding.
            case  LAYOUT_ACTIVITYFANBASEPLUSDETAIL: {
              if ("layout/activity_selrevel_plus_detail_0".equals(tag)) {
                return new PlusDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_selrevel_plus_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFINDFRIENDS: {
              if ("layout/activity_find_friends_0".equals(tag)) {
                return new FindFriendsPromptBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_find_friends is invalid. Received: " + tag);
            }
            // The case for activity_draronia, filed under the HOWGETPAID constant. It builds
            // PaymentMethodBinding.
            case  LAYOUT_ACTIVITYHOWGETPAID: {
              if ("layout/activity_draronia_0".equals(tag)) {
                return new PaymentMethodBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_draronia is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINVITATIONS: {
              if ("layout/activity_invitations_0".equals(tag)) {
                return new InvitationsBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_invitations is invalid. Received: " + tag);
            }
            // activity_landing builds MainActivityBinding. activity_landing_stream, in the next
            // case, builds RootBinding.
            case  LAYOUT_ACTIVITYLANDING: {
              if ("layout/activity_landing_0".equals(tag)) {
                return new MainActivityBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
            }
            // Builds RootBinding. activity_scroll_streams at 43 builds RootBinding2.
            case  LAYOUT_ACTIVITYLANDINGSTREAM: {
              if ("layout/activity_landing_stream_0".equals(tag)) {
                return new RootBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_landing_stream is invalid. Received: " + tag);
            }
            // activity_login builds LoginBinding3, while activity_dorrevo at 40 builds
            // LoginBinding.
            case  LAYOUT_ACTIVITYLOGIN: {
              if ("layout/activity_login_0".equals(tag)) {
                return new LoginBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOVESANDSUBSCRIPTIONS: {
              if ("layout/activity_loves_and_subscriptions_0".equals(tag)) {
                return new LovesAndSubsBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_loves_and_subscriptions is invalid. Received: " + tag);
            }
            // activity_media_picker builds MediaNavBinding. fragment_media_picker at 146 builds
            // MediaPickerBinding.
            case  LAYOUT_ACTIVITYMEDIAPICKER: {
              if ("layout/activity_media_picker_0".equals(tag)) {
                return new MediaNavBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_media_picker is invalid. Received: " + tag);
            }
            // activity_monthly_subscriptions builds SubscriptionsBinding. fragment_subscription at
            // 182 builds SubscriptionsBinding2.
            case  LAYOUT_ACTIVITYMONTHLYSUBSCRIPTIONS: {
              if ("layout/activity_monthly_subscriptions_0".equals(tag)) {
                return new SubscriptionsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_monthly_subscriptions is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
              if ("layout/activity_notification_settings_0".equals(tag)) {
                return new NotificationSettingsBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPASSWORD: {
              if ("layout/activity_password_0".equals(tag)) {
                return new ChangePasswordBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
            }
            // activity_payment_account builds PaymentAccountFragmentBinding. The numbered
            // PaymentAccountBinding2, 4 and 6 belong to fragment_tax_info (188),
            // fragment_payment_account (154) and fragment_payment_profile (155).
            case  LAYOUT_ACTIVITYPAYMENTACCOUNT: {
              if ("layout/activity_payment_account_0".equals(tag)) {
                return new PaymentAccountFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_payment_account is invalid. Received: " + tag);
            }
            // activity_post_detail builds PostDetailBinding2, while post_fragment at 241 builds
            // PostDetailBinding.
            case  LAYOUT_ACTIVITYPOSTDETAIL: {
              if ("layout/activity_post_detail_0".equals(tag)) {
                return new PostDetailBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREPORT: {
              if ("layout/activity_report_0".equals(tag)) {
                return new ReportProblemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
            }
            // The case for activity_dorrevo, filed under the REPORTDISCLAIMER constant. It builds
            // LoginBinding.
            case  LAYOUT_ACTIVITYREPORTDISCLAIMER: {
              if ("layout/activity_dorrevo_0".equals(tag)) {
                return new LoginBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_dorrevo is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREVENUEDETAILS: {
              if ("layout/activity_revenue_details_0".equals(tag)) {
                return new RevenueDetailsBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_revenue_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREVENUEPAYOUT: {
              if ("layout/activity_revenue_payout_0".equals(tag)) {
                return new RevenuePayoutBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_revenue_payout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSCROLLSTREAMS: {
              if ("layout/activity_scroll_streams_0".equals(tag)) {
                return new RootBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_scroll_streams is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTINGS: {
              if ("layout/activity_settings_0".equals(tag)) {
                return new AccountSettingsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            // activity_share builds ChatInputBinding2. chatroom_custom_input_text at 68 builds
            // ChatInputBinding.
            case  LAYOUT_ACTIVITYSHARE: {
              if ("layout/activity_share_0".equals(tag)) {
                return new ChatInputBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
            }
            // activity_share_content builds FragmentContainerBinding2. activity_share_content_user
            // at 48 builds FragmentContainerBinding4, and activity_video_trimmer at 59 builds
            // FragmentContainerAltBinding.
            case  LAYOUT_ACTIVITYSHARECONTENT: {
              if ("layout/activity_share_content_0".equals(tag)) {
                return new FragmentContainerBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_share_content is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSHARECONTENTCONVERSATIONS: {
              if ("layout/activity_share_content_conversations_0".equals(tag)) {
                return new MessagesBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_share_content_conversations is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSHARECONTENTUSER: {
              if ("layout/activity_share_content_user_0".equals(tag)) {
                return new FragmentContainerBinding4(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_share_content_user is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSLIDER: {
              if ("layout/activity_slider_0".equals(tag)) {
                return new OnboardingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_slider is invalid. Received: " + tag);
            }
            // activity_splash, at 50, is the last case of block 0, and it builds
            // ItemDetailBinding.
            case  LAYOUT_ACTIVITYSPLASH: {
              if ("layout/activity_splash_0".equals(tag)) {
                return new ItemDetailBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
          }
          // Reached only when a number from 1 to 50 has no case above. Because this return ends
          // case 0, control never falls into case 1.
          return null;
        // Numbers 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1:
          switch(localizedLayoutId) {
            // activity_stories, at 51, opens block 1 and builds SingleViewBinding.
            case  LAYOUT_ACTIVITYSTORIES: {
              if ("layout/activity_stories_0".equals(tag)) {
                return new SingleViewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_stories is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSTORIESPUBLISH: {
              if ("layout/activity_stories_publish_0".equals(tag)) {
                return new StoriesPublishBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_stories_publish is invalid. Received: " + tag);
            }
            // activity_stories_viewer builds ViewPagerBinding. The class name gives no hint of the
            // layout it serves.
            case  LAYOUT_ACTIVITYSTORIESVIEWER: {
              if ("layout/activity_stories_viewer_0".equals(tag)) {
                return new ViewPagerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_stories_viewer is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSTORYSTATS: {
              if ("layout/activity_story_stats_0".equals(tag)) {
                return new StoryStatsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_story_stats is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSTREAMING: {
              if ("layout/activity_streaming_0".equals(tag)) {
                return new StreamLiveBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_streaming is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSUBSCRIBETOUSER: {
              if ("layout/activity_subscribe_to_user_0".equals(tag)) {
                return new SubscriptionDetailsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_subscribe_to_user is invalid. Received: " + tag);
            }
            // Builds AddFriendsBinding, without the suffix carried by activity_add_friends's class
            // at 9.
            case  LAYOUT_ACTIVITYUSERSUGGESTIONS: {
              if ("layout/activity_user_suggestions_0".equals(tag)) {
                return new AddFriendsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_user_suggestions is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUSERNAME: {
              if ("layout/activity_username_0".equals(tag)) {
                return new CredentialsEditBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_username is invalid. Received: " + tag);
            }
            // activity_video_trimmer builds FragmentContainerAltBinding, the third container class
            // beside the numbered ones for 46 and 48.
            case  LAYOUT_ACTIVITYVIDEOTRIMMER: {
              if ("layout/activity_video_trimmer_0".equals(tag)) {
                return new FragmentContainerAltBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_video_trimmer is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWEBVIEW: {
              if ("layout/activity_webview_0".equals(tag)) {
                return new WebViewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWELCOME: {
              if ("layout/activity_welcome_0".equals(tag)) {
                return new WelcomeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            }
            // camp_item builds MemberItemBinding, and camp_item_skeleton in the next case builds
            // MemberCardBinding.
            case  LAYOUT_CAMPITEM: {
              if ("layout/camp_item_0".equals(tag)) {
                return new MemberItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for camp_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CAMPITEMSKELETON: {
              if ("layout/camp_item_skeleton_0".equals(tag)) {
                return new MemberCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for camp_item_skeleton is invalid. Received: " + tag);
            }
            // category_item builds UserNameVerifiedBinding. CategoryItemBinding, despite its name,
            // belongs to options_report_item at 232.
            case  LAYOUT_CATEGORYITEM: {
              if ("layout/category_item_0".equals(tag)) {
                return new UserNameVerifiedBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CHANGEROLEDIALOG: {
              if ("layout/change_role_dialog_0".equals(tag)) {
                return new MemberRoleRowBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for change_role_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_CHANGEROOMTOPICDIALOG: {
              if ("layout/change_room_topic_dialog_0".equals(tag)) {
                return new ChangeTopicBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for change_room_topic_dialog is invalid. Received: " + tag);
            }
            // chatroom_custom_header builds SpeakerItemBinding. SpeakerItemBinding2 and
            // SpeakerItemBinding3 belong to user_room_feed_item (305) and user_audience_item
            // (294).
            case  LAYOUT_CHATROOMCUSTOMHEADER: {
              if ("layout/chatroom_custom_header_0".equals(tag)) {
                return new SpeakerItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for chatroom_custom_header is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATROOMCUSTOMINPUTTEXT: {
              if ("layout/chatroom_custom_input_text_0".equals(tag)) {
                return new ChatInputBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for chatroom_custom_input_text is invalid. Received: " + tag);
            }
            // The two chatroom popups build MessageLoveBinding (69) and MessageItemBinding (70).
            case  LAYOUT_CHATROOMCUSTOMLOVESPOPUP: {
              if ("layout/chatroom_custom_loves_popup_0".equals(tag)) {
                return new MessageLoveBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for chatroom_custom_loves_popup is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATROOMCUSTOMPOPUP: {
              if ("layout/chatroom_custom_popup_0".equals(tag)) {
                return new MessageItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for chatroom_custom_popup is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTROOMINFO: {
              if ("layout/content_room_info_0".equals(tag)) {
                return new CampRoomBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for content_room_info is invalid. Received: " + tag);
            }
            // custom_dialog builds ConfirmDialogBinding2. dialog_top_base_layout at 84 builds
            // ConfirmDialogBinding.
            case  LAYOUT_CUSTOMDIALOG: {
              if ("layout/custom_dialog_0".equals(tag)) {
                return new ConfirmDialogBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
            }
            // The discover home section builds ProfileHeaderBinding, and its item at 74 builds
            // LiveItemBinding.
            case  LAYOUT_CUSTOMVIEWDISCOVERHOMESECTION: {
              if ("layout/custom_view_discover_home_section_0".equals(tag)) {
                return new ProfileHeaderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_view_discover_home_section is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMVIEWDISCOVERHOMESECTIONITEM: {
              if ("layout/custom_view_discover_home_section_item_0".equals(tag)) {
                return new LiveItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_view_discover_home_section_item is invalid. Received: " + tag);
            }
            // Builds VideoItemBinding. discover_internals_selrevel_plus_item at 90 builds
            // VideoItemBinding2.
            case  LAYOUT_CUSTOMVIEWDISCOVERHOMESECTIONITEMFANBASEPLUS: {
              if ("layout/custom_view_discover_home_section_item_selrevel_plus_0".equals(tag)) {
                return new VideoItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_view_discover_home_section_item_selrevel_plus is invalid. Received: " + tag);
            }
            // Among numbers 1 to 100, this is the only case whose class comes from
            // com.selrevel.databinding. The one from app.main.databinding is at 25, and the rest
            // come from app.databinding.
            case  LAYOUT_CUSTOMVIEWFEEDFOOTER: {
              if ("layout/custom_view_feed_footer_0".equals(tag)) {
                return new CustomViewFeedFooterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_view_feed_footer is invalid. Received: " + tag);
            }
            // custom_view_feed_header builds PostItemBinding2, while the feed footer just above
            // builds CustomViewFeedFooterBindingImpl.
            case  LAYOUT_CUSTOMVIEWFEEDHEADER: {
              if ("layout/custom_view_feed_header_0".equals(tag)) {
                return new PostItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_view_feed_header is invalid. Received: " + tag);
            }
            // The four playlist home section layouts, 78 to 81, build PlaylistSectionBinding2,
            // PlaylistHomeSectionBinding, PlaylistItemBinding and PlaylistVerticalBinding.
            case  LAYOUT_CUSTOMVIEWPLAYLISTHOMESECTION: {
              if ("layout/custom_view_playlist_home_section_0".equals(tag)) {
                return new PlaylistSectionBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_view_playlist_home_section is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMVIEWPLAYLISTHOMESECTIONHORIZONTALDYNAMIC: {
              if ("layout/custom_view_playlist_home_section_horizontal_dynamic_0".equals(tag)) {
                return new PlaylistHomeSectionBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_view_playlist_home_section_horizontal_dynamic is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMVIEWPLAYLISTHOMESECTIONITEMHORIZONTAL: {
              if ("layout/custom_view_playlist_home_section_item_horizontal_0".equals(tag)) {
                return new PlaylistItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_view_playlist_home_section_item_horizontal is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMVIEWPLAYLISTHOMESECTIONVERTICAL: {
              if ("layout/custom_view_playlist_home_section_vertical_0".equals(tag)) {
                return new PlaylistVerticalBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_view_playlist_home_section_vertical is invalid. Received: " + tag);
            }
            // dialog_select_ein_or_ssn_layout builds TaxIdBinding. fragment_tax_info at 188 builds
            // PaymentAccountBinding2.
            case  LAYOUT_DIALOGSELECTEINORSSNLAYOUT: {
              if ("layout/dialog_select_ein_or_ssn_layout_0".equals(tag)) {
                return new TaxIdBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_select_ein_or_ssn_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSUBSCRIBEVIEW: {
              if ("layout/dialog_subscribe_view_0".equals(tag)) {
                return new DialogSubscribeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_subscribe_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGTOPBASELAYOUT: {
              if ("layout/dialog_top_base_layout_0".equals(tag)) {
                return new ConfirmDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_top_base_layout is invalid. Received: " + tag);
            }
            // dialog_top_notification builds TitleOnlyBinding2.
            case  LAYOUT_DIALOGTOPNOTIFICATION: {
              if ("layout/dialog_top_notification_0".equals(tag)) {
                return new TitleOnlyBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_top_notification is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGUNLOCKVIEW: {
              if ("layout/dialog_unlock_view_0".equals(tag)) {
                return new UnlockDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_unlock_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGUPSELLVIEW: {
              if ("layout/dialog_upsell_view_0".equals(tag)) {
                return new UpsellBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_upsell_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DISCOVERCONTENTCREATEITEM: {
              if ("layout/discover_content_create_item_0".equals(tag)) {
                return new CreateButtonBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for discover_content_create_item is invalid. Received: " + tag);
            }
            // discover_internals_banner_item builds BannerBinding2.
            case  LAYOUT_DISCOVERINTERNALSBANNERITEM: {
              if ("layout/discover_internals_banner_item_0".equals(tag)) {
                return new BannerBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for discover_internals_banner_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DISCOVERINTERNALSFANBASEPLUSITEM: {
              if ("layout/discover_internals_selrevel_plus_item_0".equals(tag)) {
                return new VideoItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for discover_internals_selrevel_plus_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DISCOVERINTERNALSVERTICALITEM: {
              if ("layout/discover_internals_vertical_item_0".equals(tag)) {
                return new LiveUserItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for discover_internals_vertical_item is invalid. Received: " + tag);
            }
            // discover_user_item builds UserProfileItemBinding. room_love_history_item at 254
            // builds UserProfileItemBinding2.
            case  LAYOUT_DISCOVERUSERITEM: {
              if ("layout/discover_user_item_0".equals(tag)) {
                return new UserProfileItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for discover_user_item is invalid. Received: " + tag);
            }
            // edit_rule_item_list builds EditRuleItemBinding, and edit_rules_dialog in the next
            // case builds CampRulesEditBinding.
            case  LAYOUT_EDITRULEITEMLIST: {
              if ("layout/edit_rule_item_list_0".equals(tag)) {
                return new EditRuleItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for edit_rule_item_list is invalid. Received: " + tag);
            }
            case  LAYOUT_EDITRULESDIALOG: {
              if ("layout/edit_rules_dialog_0".equals(tag)) {
                return new CampRulesEditBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for edit_rules_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_FANBASECOMPLETETOOLBAR: {
              if ("layout/selrevel_complete_toolbar_0".equals(tag)) {
                // Each toolbar layout has its own numbered ToolbarBinding variant: 2 for
                // selrevel_complete_toolbar, 7 for following_toolbar, 8 for hashtags_toolbar, 10
                // for profile_toolbar, and the plain ToolbarBinding for account_billing_toolbar.
                return new ToolbarBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for selrevel_complete_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_FANBASEPLUSTOOLBAR: {
              if ("layout/selrevel_plus_toolbar_0".equals(tag)) {
                return new ToolbarPlusBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for selrevel_plus_toolbar is invalid. Received: " + tag);
            }
            // followers_item builds ProfileItemBinding2. share_item at 264 builds
            // ProfileItemBinding.
            case  LAYOUT_FOLLOWERSITEM: {
              if ("layout/followers_item_0".equals(tag)) {
                return new ProfileItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for followers_item is invalid. Received: " + tag);
            }
            // followers_toolbar builds ToolbarTitleBinding2. subscribers_toolbar at 289 builds
            // ToolbarTitleBinding.
            case  LAYOUT_FOLLOWERSTOOLBAR: {
              if ("layout/followers_toolbar_0".equals(tag)) {
                return new ToolbarTitleBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for followers_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_FOLLOWINGTOOLBAR: {
              if ("layout/following_toolbar_0".equals(tag)) {
                return new ToolbarBinding7(component, view);
              }
              throw new IllegalArgumentException("The tag for following_toolbar is invalid. Received: " + tag);
            }
            // forgot_password_dialog, at 100, is the last case of block 1.
            case  LAYOUT_FORGOTPASSWORDDIALOG: {
              if ("layout/forgot_password_dialog_0".equals(tag)) {
                return new ForgotPasswordBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for forgot_password_dialog is invalid. Received: " + tag);
            }
          }
          // Reached only when a number from 51 to 100 has no case above.
          return null;
        // Numbers 101 to 150: (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2. The helper's result, null
        // or a binding, is returned unchanged, and its exceptions pass through.
        case 2:
          return createBinding101To150(component, view, localizedLayoutId, tag);
        // Numbers 151 to 200: (151 - 1) / 50 = 3 and (200 - 1) / 50 = 3.
        case 3:
          return createBinding151To200(component, view, localizedLayoutId, tag);
        // Numbers 201 to 250: (201 - 1) / 50 = 4 and (250 - 1) / 50 = 4.
        case 4:
          return createBinding201To250(component, view, localizedLayoutId, tag);
        // Numbers 251 to 300: (251 - 1) / 50 = 5 and (300 - 1) / 50 = 5.
        case 5:
          return createBinding251To300(component, view, localizedLayoutId, tag);
        case 6:
          // Block 6 gives ids 301 to 350, but only 301 to 337 exist. The helper is named for the
          // ids it actually holds.
          return createBinding301To337(component, view, localizedLayoutId, tag);
        // With 337 the highest localized id, (337 - 1) / 50 = 6 is the largest block. No positive
        // lookup result reaches this branch unless constants are added past 350 without a new
        // case.
        default:
          // The break leaves the outer switch and reaches the final return null.
          break;
      }
    }
    // Reached when the lookup gave 0, or through the default branch. Blocks 0 to 6 all return
    // before this line.
    return null;
  }

  /**
   * Returns four mappers, each newly built on every call, in a fixed order: the androidx base
   * adapters mapper first, then those of the com.selrevel audio, chat and ui packages. This class
   * only supplies the list, and the data binding runtime decides how to use it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below, so the list does not grow. A fifth dependency
    // would still work, since ArrayList grows as needed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selrevel.audio.DataBinderMapperImpl());
    result.add(new com.selrevel.chat.DataBinderMapperImpl());
    result.add(new com.selrevel.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variant for a layout inflated as several root views. A known id first gets the same checks as
   * in getDataBinder, applied to the first view only. An id that is not in the lookup skips the views
   * entirely, so a null array is never touched for foreign layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views == null || views.length == 0) {
        return null;
      }
      final Object tag = views[0].getTag();
      // As in getDataBinder, a known layout whose first root has no tag throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles localized ids 101 to 150 for getDataBinder. The caller has already checked that the tag is
   * non-null and chose this method by block, so only this range arrives here. It is public, so
   * other callers can pass any id; ids outside the range return null instead of throwing.
   */
  public final ViewDataBinding createBinding101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Only numbers 101 to 150 have cases here. Any other value matches nothing and returns null,
    // so no range check is needed. Each case in this method builds a class imported from
    // app.databinding.
    switch(localizedLayoutId) {
      // fragment_admin_camp builds ToolbarInviteBinding, while fragment_invite_camp at 140 builds
      // InviteToolbarBinding, the same words in the other order.
      case  LAYOUT_FRAGMENTADMINCAMP: {
        if ("layout/fragment_admin_camp_0".equals(tag)) {
          return new ToolbarInviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_camp is invalid. Received: " + tag);
      }
      // The two camp fragments build RoomListBinding (102) and UsersListBinding (103).
      case  LAYOUT_FRAGMENTCAMPROOMS: {
        if ("layout/fragment_camp_rooms_0".equals(tag)) {
          return new RoomListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_rooms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMPUSERS: {
        if ("layout/fragment_camp_users_0".equals(tag)) {
          return new UsersListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_users is invalid. Received: " + tag);
      }
      // fragment_campaign builds CampaignImageBinding, while fragment_loves at 144 builds
      // CampaignsBinding.
      case  LAYOUT_FRAGMENTCAMPAIGN: {
        if ("layout/fragment_campaign_0".equals(tag)) {
          return new CampaignImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_campaign is invalid. Received: " + tag);
      }
      // fragment_camps builds CampsBinding, and fragment_camps_from_create_room in the next case
      // builds SkeletonCampsBinding.
      case  LAYOUT_FRAGMENTCAMPS: {
        if ("layout/fragment_camps_0".equals(tag)) {
          return new CampsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMPSFROMCREATEROOM: {
        if ("layout/fragment_camps_from_create_room_0".equals(tag)) {
          return new SkeletonCampsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camps_from_create_room is invalid. Received: " + tag);
      }
      // Builds ChatroomBinding, with a lower-case r. activity_audio_chat at 11 builds
      // ChatRoomBinding.
      case  LAYOUT_FRAGMENTCHATROOM: {
        if ("layout/fragment_chatroom_0".equals(tag)) {
          return new ChatroomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chatroom is invalid. Received: " + tag);
      }
      // fragment_comments builds CommentsBinding. comments_bottom_sheet at 315 builds
      // CommentsBottomSheetBindingImpl.
      case  LAYOUT_FRAGMENTCOMMENTS: {
        if ("layout/fragment_comments_0".equals(tag)) {
          return new CommentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATECAMP: {
        if ("layout/fragment_create_camp_0".equals(tag)) {
          return new GroupSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_camp is invalid. Received: " + tag);
      }
      // fragment_create_room builds RoomSettingsBinding, and fragment_creator_options_room in the
      // next case builds RoomSettingsBinding2.
      case  LAYOUT_FRAGMENTCREATEROOM: {
        if ("layout/fragment_create_room_0".equals(tag)) {
          return new RoomSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATOROPTIONSROOM: {
        if ("layout/fragment_creator_options_room_0".equals(tag)) {
          return new RoomSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_creator_options_room is invalid. Received: " + tag);
      }
      // fragment_detail_camp builds CommunityDetailBinding. fragment_regular_options_room at 162
      // builds CommunityGuidelinesBinding.
      case  LAYOUT_FRAGMENTDETAILCAMP: {
        if ("layout/fragment_detail_camp_0".equals(tag)) {
          return new CommunityDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_camp is invalid. Received: " + tag);
      }
      // fragment_dialog_all_content builds CardItemBinding. interest_button at 206 builds
      // CardItemBinding2.
      case  LAYOUT_FRAGMENTDIALOGALLCONTENT: {
        if ("layout/fragment_dialog_all_content_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_all_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGFORCEUPDATE: {
        if ("layout/fragment_dialog_force_update_0".equals(tag)) {
          return new ForceUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_force_update is invalid. Received: " + tag);
      }
      // The discover layouts map as follows: fragment_discover builds DiscoverSearchBinding3,
      // fragment_discover_home builds 4, fragment_discover_tab_content builds the plain
      // DiscoverSearchBinding, fragment_discover_internals builds DiscoverFeedBinding2, its _aux
      // variant builds DiscoverFeedBinding, and fragment_discover_tab_grid_post builds
      // DiscoverFeedBinding5.
      case  LAYOUT_FRAGMENTDISCOVER: {
        if ("layout/fragment_discover_0".equals(tag)) {
          return new DiscoverSearchBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERHOME: {
        if ("layout/fragment_discover_home_0".equals(tag)) {
          return new DiscoverSearchBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERHOMECONTENT: {
        if ("layout/fragment_discover_home_content_0".equals(tag)) {
          return new DiscoverHomeContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_home_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERINTERNALS: {
        if ("layout/fragment_discover_internals_0".equals(tag)) {
          return new DiscoverFeedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_internals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERINTERNALSAUX: {
        if ("layout/fragment_discover_internals_aux_0".equals(tag)) {
          return new DiscoverFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_internals_aux is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERTABCONTENT: {
        if ("layout/fragment_discover_tab_content_0".equals(tag)) {
          return new DiscoverSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_tab_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERTABGRIDPOST: {
        if ("layout/fragment_discover_tab_grid_post_0".equals(tag)) {
          return new DiscoverFeedBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_tab_grid_post is invalid. Received: " + tag);
      }
      // fragment_dv_profile builds ProfileBinding3. fragment_profile at 158 builds
      // ProfileBinding2.
      case  LAYOUT_FRAGMENTDVPROFILE: {
        if ("layout/fragment_dv_profile_0".equals(tag)) {
          return new ProfileBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dv_profile is invalid. Received: " + tag);
      }
      // fragment_empty_profile builds EmptyStatesBinding, with an s. fragment_user_search at 193
      // builds EmptyStateBinding2.
      case  LAYOUT_FRAGMENTEMPTYPROFILE: {
        if ("layout/fragment_empty_profile_0".equals(tag)) {
          return new EmptyStatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty_profile is invalid. Received: " + tag);
      }
      // The five fragment_f_b_plus_ layouts, 124 to 128, build FbPlusCoverBinding,
      // FilterVideoBinding, PlayerBinding3, GalreBexPublishBinding2 and ClickButtonsBinding.
      case  LAYOUT_FRAGMENTFBPLUSCOVER: {
        if ("layout/fragment_f_b_plus_cover_0".equals(tag)) {
          return new FbPlusCoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_f_b_plus_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFBPLUSFILTER: {
        if ("layout/fragment_f_b_plus_filter_0".equals(tag)) {
          return new FilterVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_f_b_plus_filter is invalid. Received: " + tag);
      }
      // Builds PlayerBinding3. fragment_view_stream at 198 builds PlayerViewBinding2, and
      // stream_viewer_player_control at 287 builds PlayerControlBinding.
      case  LAYOUT_FRAGMENTFBPLUSPREVIEW: {
        if ("layout/fragment_f_b_plus_preview_0".equals(tag)) {
          return new PlayerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_f_b_plus_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFBPLUSPUBLISH: {
        if ("layout/fragment_f_b_plus_publish_0".equals(tag)) {
          return new GalreBexPublishBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_f_b_plus_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFBPLUSTYPE: {
        if ("layout/fragment_f_b_plus_type_0".equals(tag)) {
          return new ClickButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_f_b_plus_type is invalid. Received: " + tag);
      }
      // fragment_selrevel_video_camera builds CameraCaptureBinding. activity_camera_stream at 13
      // builds CameraLiveBinding.
      case  LAYOUT_FRAGMENTFANBASEVIDEOCAMERA: {
        if ("layout/fragment_selrevel_video_camera_0".equals(tag)) {
          return new CameraCaptureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selrevel_video_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEED: {
        if ("layout/fragment_feed_0".equals(tag)) {
          // fragment_feed builds MisabexPublishBinding3, while fragment_publish_misabex in the next
          // block builds MisabexPublishFragmentBinding. Check the class names when editing either one.
          return new MisabexPublishBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
      }
      // The audio extractor builds AudioExtractorBinding2, and its trimmer in the next case builds
      // PlayerTrimBinding2.
      case  LAYOUT_FRAGMENTFLICKZAUDIOEXTRACTOR: {
        if ("layout/fragment_misabex_audio_extractor_0".equals(tag)) {
          return new AudioExtractorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_misabex_audio_extractor is invalid. Received: " + tag);
      }
      // Builds PlayerTrimBinding2. fragment_stories_video_trimmer at 175 builds TrimPlayerBinding,
      // the same words in the other order.
      case  LAYOUT_FRAGMENTFLICKZAUDIOEXTRACTORTRIMMER: {
        if ("layout/fragment_misabex_audio_extractor_trimmer_0".equals(tag)) {
          return new PlayerTrimBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_misabex_audio_extractor_trimmer is invalid. Received: " + tag);
      }
      // The misabex feed and item build MisabexFeedBinding2 and MisabexItemBinding, under the
      // FLICKZ constants 133 and 134.
      case  LAYOUT_FRAGMENTFLICKZFEED: {
        if ("layout/fragment_misabex_feed_0".equals(tag)) {
          return new MisabexFeedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_misabex_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLICKZITEM: {
        if ("layout/fragment_misabex_item_0".equals(tag)) {
          return new MisabexItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_misabex_item is invalid. Received: " + tag);
      }
      // fragment_followers and fragment_following build FollowersBinding2 and FollowingBinding2.
      // Their toolbars, 98 and 99, build ToolbarTitleBinding2 and ToolbarBinding7.
      case  LAYOUT_FRAGMENTFOLLOWERS: {
        if ("layout/fragment_followers_0".equals(tag)) {
          return new FollowersBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_followers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWING: {
        if ("layout/fragment_following_0".equals(tag)) {
          return new FollowingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_following is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHASHTAGCATEGORYFEED: {
        if ("layout/fragment_hashtag_category_feed_0".equals(tag)) {
          return new HashtagCategoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hashtag_category_feed is invalid. Received: " + tag);
      }
      // fragment_image_editor builds PostCreationBinding, while fragment_publish_post at 160
      // builds CreatePostBinding.
      case  LAYOUT_FRAGMENTIMAGEEDITOR: {
        if ("layout/fragment_image_editor_0".equals(tag)) {
          return new PostCreationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_editor is invalid. Received: " + tag);
      }
      // fragment_interests builds InterestsBinding2. interests_item at 207 builds
      // InterestItemBinding.
      case  LAYOUT_FRAGMENTINTERESTS: {
        if ("layout/fragment_interests_0".equals(tag)) {
          return new InterestsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interests is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITECAMP: {
        if ("layout/fragment_invite_camp_0".equals(tag)) {
          return new InviteToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_camp is invalid. Received: " + tag);
      }
      // fragment_invite_friends builds InviteFriendsBinding. invite_component at 208 builds
      // UserSearchBindingImpl.
      case  LAYOUT_FRAGMENTINVITEFRIENDS: {
        if ("layout/fragment_invite_friends_0".equals(tag)) {
          return new InviteFriendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOVEHISTORYROOM: {
        if ("layout/fragment_love_history_room_0".equals(tag)) {
          return new LoveHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_love_history_room is invalid. Received: " + tag);
      }
      // fragment_love_interactions builds PostInteractionsBinding. The per-type tabs at 183 to 185
      // build the FragmentTab classes.
      case  LAYOUT_FRAGMENTLOVEINTERACTIONS: {
        if ("layout/fragment_love_interactions_0".equals(tag)) {
          return new PostInteractionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_love_interactions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOVES: {
        if ("layout/fragment_loves_0".equals(tag)) {
          return new CampaignsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loves is invalid. Received: " + tag);
      }
      // fragment_media_grid builds FoldersGalleryBinding, and fragment_media_picker in the next
      // case builds MediaPickerBinding.
      case  LAYOUT_FRAGMENTMEDIAGRID: {
        if ("layout/fragment_media_grid_0".equals(tag)) {
          return new FoldersGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAPICKER: {
        if ("layout/fragment_media_picker_0".equals(tag)) {
          return new MediaPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_picker is invalid. Received: " + tag);
      }
      // fragment_mm_profile_room_options builds ModeratorMenuBinding, and
      // fragment_moderator_profile_room_options at 150 builds ProfileMenuBinding.
      case  LAYOUT_FRAGMENTMMPROFILEROOMOPTIONS: {
        if ("layout/fragment_mm_profile_room_options_0".equals(tag)) {
          return new ModeratorMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mm_profile_room_options is invalid. Received: " + tag);
      }
      // fragment_moderator_options_bottom_sheet builds RaiseHandOptionsBinding. The raised-hand
      // names elsewhere are RaisedHandUsersBinding (161), RaisedHandUserBinding (246) and
      // RaisedHandsBinding (235).
      case  LAYOUT_FRAGMENTMODERATOROPTIONSBOTTOMSHEET: {
        if ("layout/fragment_moderator_options_bottom_sheet_0".equals(tag)) {
          return new RaiseHandOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moderator_options_bottom_sheet is invalid. Received: " + tag);
      }
      // fragment_moderator_options_room builds ReportRoomBinding.
      // fragment_more_user_options_bottom_sheet at 151 builds ReportUserBinding.
      case  LAYOUT_FRAGMENTMODERATOROPTIONSROOM: {
        if ("layout/fragment_moderator_options_room_0".equals(tag)) {
          return new ReportRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moderator_options_room is invalid. Received: " + tag);
      }
      // Last case of this method, at 150. It builds ProfileMenuBinding, while
      // fragment_regular_user_profile_room_options at 163 builds ProfileMenuSmallBinding.
      case  LAYOUT_FRAGMENTMODERATORPROFILEROOMOPTIONS: {
        if ("layout/fragment_moderator_profile_room_options_0".equals(tag)) {
          return new ProfileMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moderator_profile_room_options is invalid. Received: " + tag);
      }
    }
    // Any number outside 101 to 150 returns null from here, including one a direct caller passes
    // from another block. Only a matching case with a wrong tag throws.
    return null;
  }

  /**
   * Handles localized ids 151 to 200. Its first case, LAYOUT_FRAGMENTMOREUSEROPTIONSBOTTOMSHEET,
   * is 151 and its last, LAYOUT_FRAGMENTYOUTUBELINK, is 200. The tag must already be non-null, as
   * getDataBinder guarantees.
   */
  public final ViewDataBinding createBinding151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Numbers 151 to 200 have cases here. Four of them build classes from
    // com.selrevel.databinding: fragment_revenue_tab and the three fragment_tab_ layouts. The rest
    // come from app.databinding.
    switch(localizedLayoutId) {
      // fragment_more_user_options_bottom_sheet builds ReportUserBinding. activity_report at 39
      // builds ReportProblemBinding.
      case  LAYOUT_FRAGMENTMOREUSEROPTIONSBOTTOMSHEET: {
        if ("layout/fragment_more_user_options_bottom_sheet_0".equals(tag)) {
          return new ReportUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_user_options_bottom_sheet is invalid. Received: " + tag);
      }
      // fragment_notifications builds NotificationsTabBinding, and fragment_notifications_tab in
      // the next case builds NotificationsTabBinding3.
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new NotificationsTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSTAB: {
        if ("layout/fragment_notifications_tab_0".equals(tag)) {
          return new NotificationsTabBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications_tab is invalid. Received: " + tag);
      }
      // fragment_payment_account builds PaymentAccountBinding4, and fragment_payment_profile in
      // the next case builds PaymentAccountBinding6.
      case  LAYOUT_FRAGMENTPAYMENTACCOUNT: {
        if ("layout/fragment_payment_account_0".equals(tag)) {
          return new PaymentAccountBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTPROFILE: {
        if ("layout/fragment_payment_profile_0".equals(tag)) {
          return new PaymentAccountBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_profile is invalid. Received: " + tag);
      }
      // fragment_play_list builds MusicSelectorBinding3. fragment_talvodor_selection at 172 builds
      // MusicSelectorFragmentBinding.
      case  LAYOUT_FRAGMENTPLAYLIST: {
        if ("layout/fragment_play_list_0".equals(tag)) {
          return new MusicSelectorBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_list is invalid. Received: " + tag);
      }
      // fragment_preview_room builds RoomInfoBinding. content_room_info at 71 builds
      // CampRoomBinding.
      case  LAYOUT_FRAGMENTPREVIEWROOM: {
        if ("layout/fragment_preview_room_0".equals(tag)) {
          return new RoomInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_room is invalid. Received: " + tag);
      }
      // Builds ProfileBinding2. fragment_dv_profile at 122 builds ProfileBinding3.
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISHFLICKZ: {
        if ("layout/fragment_publish_misabex_0".equals(tag)) {
          return new MisabexPublishFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_misabex is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISHPOST: {
        if ("layout/fragment_publish_post_0".equals(tag)) {
          return new CreatePostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_post is invalid. Received: " + tag);
      }
      // fragment_raised_hand_bottom_sheet builds RaisedHandUsersBinding, plural with a d.
      case  LAYOUT_FRAGMENTRAISEDHANDBOTTOMSHEET: {
        if ("layout/fragment_raised_hand_bottom_sheet_0".equals(tag)) {
          return new RaisedHandUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raised_hand_bottom_sheet is invalid. Received: " + tag);
      }
      // fragment_regular_options_room builds CommunityGuidelinesBinding.
      case  LAYOUT_FRAGMENTREGULAROPTIONSROOM: {
        if ("layout/fragment_regular_options_room_0".equals(tag)) {
          return new CommunityGuidelinesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regular_options_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGULARUSERPROFILEROOMOPTIONS: {
        if ("layout/fragment_regular_user_profile_room_options_0".equals(tag)) {
          return new ProfileMenuSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regular_user_profile_room_options is invalid. Received: " + tag);
      }
      // Builds FragmentRevenueTabBindingImpl from com.selrevel.databinding.
      // activity_revenue_details and activity_revenue_payout, at 41 and 42, build
      // RevenueDetailsBinding2 and RevenuePayoutBinding2 from app.databinding.
      case  LAYOUT_FRAGMENTREVENUETAB: {
        if ("layout/fragment_revenue_tab_0".equals(tag)) {
          return new FragmentRevenueTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_revenue_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOMSDIRECTVOICE: {
        if ("layout/fragment_rooms_direct_voice_0".equals(tag)) {
          return new IxneNorFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rooms_direct_voice is invalid. Received: " + tag);
      }
      // fragment_scroll_stream builds StreamsBinding. fragment_streaming at 178 builds
      // StreamBinding, one letter shorter.
      case  LAYOUT_FRAGMENTSCROLLSTREAM: {
        if ("layout/fragment_scroll_stream_0".equals(tag)) {
          return new StreamsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scroll_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPOST: {
        if ("layout/fragment_search_post_0".equals(tag)) {
          return new SearchPostBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIESCREATION: {
        if ("layout/fragment_series_creation_0".equals(tag)) {
          // The series creation and selection layouts build PlusCreationBinding5 and 7, from
          // app.ui.databinding, next to PlusCreationBinding3 for activity_selrevel_plus_creation.
          return new GalreBexCreationBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIESSELECTION: {
        if ("layout/fragment_series_selection_0".equals(tag)) {
          return new GalreBexCreationBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series_selection is invalid. Received: " + tag);
      }
      // fragment_share_content_conversation builds AddPeopleBinding, and
      // fragment_share_content_user in the next case builds SelectUsersBinding.
      case  LAYOUT_FRAGMENTSHARECONTENTCONVERSATION: {
        if ("layout/fragment_share_content_conversation_0".equals(tag)) {
          return new AddPeopleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_content_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARECONTENTUSER: {
        if ("layout/fragment_share_content_user_0".equals(tag)) {
          return new SelectUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_content_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSONGCLIPSELECTION: {
        if ("layout/fragment_talvodor_selection_0".equals(tag)) {
          return new MusicSelectorFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talvodor_selection is invalid. Received: " + tag);
      }
      // fragment_talvodor_trimming builds SoundClipBindingImpl, imported from app.databinding
      // despite the Impl suffix. soundclip_item_view at 269 builds SoundClipBinding2.
      case  LAYOUT_FRAGMENTSONGCLIPTRIMMING: {
        if ("layout/fragment_talvodor_trimming_0".equals(tag)) {
          return new SoundClipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talvodor_trimming is invalid. Received: " + tag);
      }
      // The stories selector builds StoriesVideoSelectorBinding2, and the trimmer in the next case
      // builds TrimPlayerBinding.
      case  LAYOUT_FRAGMENTSTORIESVIDEOSELECTOR: {
        if ("layout/fragment_stories_video_selector_0".equals(tag)) {
          return new StoriesVideoSelectorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stories_video_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORIESVIDEOTRIMMER: {
        if ("layout/fragment_stories_video_trimmer_0".equals(tag)) {
          return new TrimPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stories_video_trimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORYDISPLAY: {
        if ("layout/fragment_story_display_0".equals(tag)) {
          return new StoryDisplayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_display is invalid. Received: " + tag);
      }
      // fragment_stream_user_profile_bottom_sheet builds ProfileInfoBinding.
      case  LAYOUT_FRAGMENTSTREAMUSERPROFILEBOTTOMSHEET: {
        if ("layout/fragment_stream_user_profile_bottom_sheet_0".equals(tag)) {
          return new ProfileInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stream_user_profile_bottom_sheet is invalid. Received: " + tag);
      }
      // Builds StreamBinding. fragment_scroll_stream at 166 builds StreamsBinding.
      case  LAYOUT_FRAGMENTSTREAMING: {
        if ("layout/fragment_streaming_0".equals(tag)) {
          return new StreamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streaming is invalid. Received: " + tag);
      }
      // fragment_streams_feed and fragment_streams_list build StreamsFeedBinding and
      // StreamsListBinding.
      case  LAYOUT_FRAGMENTSTREAMSFEED: {
        if ("layout/fragment_streams_feed_0".equals(tag)) {
          return new StreamsFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streams_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMSLIST: {
        if ("layout/fragment_streams_list_0".equals(tag)) {
          return new StreamsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streams_list is invalid. Received: " + tag);
      }
      // fragment_subscribers builds SubscribersAndSubscriptionsBinding, and fragment_subscription
      // in the next case builds SubscriptionsBinding2.
      case  LAYOUT_FRAGMENTSUBSCRIBERS: {
        if ("layout/fragment_subscribers_0".equals(tag)) {
          return new SubscribersAndSubscriptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTION: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new SubscriptionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      // The three fragment_tab_ cases, 183 to 185, build Impl classes from
      // com.selrevel.databinding that are named after their layouts.
      case  LAYOUT_FRAGMENTTABLIKES: {
        if ("layout/fragment_tab_likes_0".equals(tag)) {
          return new FragmentTabLikesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_likes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABLOVES: {
        if ("layout/fragment_tab_loves_0".equals(tag)) {
          return new FragmentTabLovesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_loves is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABVIEWS: {
        if ("layout/fragment_tab_views_0".equals(tag)) {
          return new FragmentTabViewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_views is invalid. Received: " + tag);
      }
      // fragment_tags builds TagsListBinding, and fragment_tags_tab in the next case builds
      // TagsTabBinding2. tag_item at 292 builds TagItemBinding.
      case  LAYOUT_FRAGMENTTAGS: {
        if ("layout/fragment_tags_0".equals(tag)) {
          return new TagsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGSTAB: {
        if ("layout/fragment_tags_tab_0".equals(tag)) {
          return new TagsTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tags_tab is invalid. Received: " + tag);
      }
      // fragment_tax_info builds PaymentAccountBinding2, the third numbered PaymentAccountBinding
      // beside 4 and 6 above.
      case  LAYOUT_FRAGMENTTAXINFO: {
        if ("layout/fragment_tax_info_0".equals(tag)) {
          return new PaymentAccountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tax_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSEREPISODE: {
        if ("layout/fragment_user_episode_0".equals(tag)) {
          return new SyvoViaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERFLICKZPROFILE: {
        if ("layout/fragment_user_misabex_profile_0".equals(tag)) {
          return new ProfilePostsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_misabex_profile is invalid. Received: " + tag);
      }
      // fragment_user_post builds UserPostBinding2. user_post_item at 303 builds
      // VideoThumbnailBinding.
      case  LAYOUT_FRAGMENTUSERPOST: {
        if ("layout/fragment_user_post_0".equals(tag)) {
          return new UserPostBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_post is invalid. Received: " + tag);
      }
      // fragment_user_profile_room_options_bottom_sheet builds ProfileOptionsBinding.
      case  LAYOUT_FRAGMENTUSERPROFILEROOMOPTIONSBOTTOMSHEET: {
        if ("layout/fragment_user_profile_room_options_bottom_sheet_0".equals(tag)) {
          return new ProfileOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_room_options_bottom_sheet is invalid. Received: " + tag);
      }
      // fragment_user_search builds EmptyStateBinding2. fragment_empty_profile at 123 builds
      // EmptyStatesBinding.
      case  LAYOUT_FRAGMENTUSERSEARCH: {
        if ("layout/fragment_user_search_0".equals(tag)) {
          return new EmptyStateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERTAB: {
        if ("layout/fragment_user_tab_0".equals(tag)) {
          return new DiscoverUserTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_tab is invalid. Received: " + tag);
      }
      // Builds VideoCoverPreviewBindingImpl, imported from app.databinding. An Impl suffix does
      // not show which package a class comes from; check the imports.
      case  LAYOUT_FRAGMENTVIDEOCOVER: {
        if ("layout/fragment_video_cover_0".equals(tag)) {
          return new VideoCoverPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOTRIM: {
        if ("layout/fragment_video_trim_0".equals(tag)) {
          return new VideoTrimBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_trim is invalid. Received: " + tag);
      }
      // fragment_view_pager_stream_view_item builds LivestreamViewerBinding. stream_viewers at 288
      // builds LiveViewersBinding, and stream_view_user_information_group at 286 builds
      // LiveViewerItemBindingImpl.
      case  LAYOUT_FRAGMENTVIEWPAGERSTREAMVIEWITEM: {
        if ("layout/fragment_view_pager_stream_view_item_0".equals(tag)) {
          return new LivestreamViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_pager_stream_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWSTREAM: {
        if ("layout/fragment_view_stream_0".equals(tag)) {
          return new PlayerViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_stream is invalid. Received: " + tag);
      }
      // fragment_voice_room builds LiveRoomBinding.
      case  LAYOUT_FRAGMENTVOICEROOM: {
        if ("layout/fragment_voice_room_0".equals(tag)) {
          return new LiveRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_room is invalid. Received: " + tag);
      }
      // Last case of this method, at 200. It builds YoutubeLinkBinding2.
      case  LAYOUT_FRAGMENTYOUTUBELINK: {
        if ("layout/fragment_youtube_link_0".equals(tag)) {
          return new YoutubeLinkBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_youtube_link is invalid. Received: " + tag);
      }
    }
    // Numbers outside 151 to 200 return null from here.
    return null;
  }

  /**
   * Handles localized ids 201 to 250, from LAYOUT_GALLERYIMAGEVIEWITEM (201) to
   * LAYOUT_REVENUEFILTERSHEET (250). It relies on the same null-tag check in getDataBinder.
   */
  public final ViewDataBinding createBinding201To250(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Numbers 201 to 250 have cases here. Eight of them build com.selrevel.databinding classes:
    // the like and love interaction items, four main feed view holders, post_comment_view_item and
    // post_view_item.
    switch(localizedLayoutId) {
      // gallery_image_view_item, at 201, opens this range and builds GalleryItemBinding.
      case  LAYOUT_GALLERYIMAGEVIEWITEM: {
        if ("layout/gallery_image_view_item_0".equals(tag)) {
          return new GalleryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_image_view_item is invalid. Received: " + tag);
      }
      // hashtag_item builds HashtagRecommendationBinding. fragment_hashtag_category_feed at 137
      // builds HashtagCategoryBinding2.
      case  LAYOUT_HASHTAGITEM: {
        if ("layout/hashtag_item_0".equals(tag)) {
          return new HashtagRecommendationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hashtag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HASHTAGSTOOLBAR: {
        if ("layout/hashtags_toolbar_0".equals(tag)) {
          return new ToolbarBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for hashtags_toolbar is invalid. Received: " + tag);
      }
      // image_filter_view_item builds PhotoFilterItemBinding, and image_report_item in the next
      // case builds ThumbnailItemBinding.
      case  LAYOUT_IMAGEFILTERVIEWITEM: {
        if ("layout/image_filter_view_item_0".equals(tag)) {
          return new PhotoFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_filter_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEREPORTITEM: {
        if ("layout/image_report_item_0".equals(tag)) {
          return new ThumbnailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_report_item is invalid. Received: " + tag);
      }
      // interest_button builds CardItemBinding2. fragment_dialog_all_content at 113 builds
      // CardItemBinding.
      case  LAYOUT_INTERESTBUTTON: {
        if ("layout/interest_button_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for interest_button is invalid. Received: " + tag);
      }
      case  LAYOUT_INTERESTSITEM: {
        if ("layout/interests_item_0".equals(tag)) {
          return new InterestItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for interests_item is invalid. Received: " + tag);
      }
      // invite_component builds UserSearchBindingImpl, imported from app.databinding.
      case  LAYOUT_INVITECOMPONENT: {
        if ("layout/invite_component_0".equals(tag)) {
          return new UserSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_component is invalid. Received: " + tag);
      }
      // item_chatroom_other_message builds FilmLoveBinding, and the self message in the next case
      // builds LoveMessageBinding.
      case  LAYOUT_ITEMCHATROOMOTHERMESSAGE: {
        if ("layout/item_chatroom_other_message_0".equals(tag)) {
          return new FilmLoveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chatroom_other_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATROOMSELFMESSAGE: {
        if ("layout/item_chatroom_self_message_0".equals(tag)) {
          return new LoveMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chatroom_self_message is invalid. Received: " + tag);
      }
      // item_emoji builds ItemTextBinding. view_rule_detail_item_sheet at 309 builds
      // ItemTextBinding2.
      case  LAYOUT_ITEMEMOJI: {
        if ("layout/item_emoji_0".equals(tag)) {
          return new ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
      }
      // item_skin_tone builds TitleItemBinding.
      case  LAYOUT_ITEMSKINTONE: {
        if ("layout/item_skin_tone_0".equals(tag)) {
          return new TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_skin_tone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTERMSANDCOND: {
        if ("layout/item_terms_and_cond_0".equals(tag)) {
          return new TermsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_terms_and_cond is invalid. Received: " + tag);
      }
      // Builds LikeInteractionItemBindingImpl from com.selrevel.databinding. love_interaction_item
      // (219) and view_interaction_item (308) follow the same pattern.
      case  LAYOUT_LIKEINTERACTIONITEM: {
        if ("layout/like_interaction_item_0".equals(tag)) {
          return new LikeInteractionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for like_interaction_item is invalid. Received: " + tag);
      }
      // live_viewers_view builds TitledListBinding2. stream_viewers at 288 builds
      // LiveViewersBinding.
      case  LAYOUT_LIVEVIEWERSVIEW: {
        if ("layout/live_viewers_view_0".equals(tag)) {
          return new TitledListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for live_viewers_view is invalid. Received: " + tag);
      }
      // The livestream viewer comment box, comments view and footer build CommentInputBinding,
      // ChatViewerBinding and TitleDescriptionBinding.
      case  LAYOUT_LIVESTREAMVIEWERCOMMENTBOX: {
        if ("layout/livestream_viewer_comment_box_0".equals(tag)) {
          return new CommentInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for livestream_viewer_comment_box is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVESTREAMVIEWERCOMMENTSVIEW: {
        if ("layout/livestream_viewer_comments_view_0".equals(tag)) {
          return new ChatViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for livestream_viewer_comments_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVESTREAMVIEWERFOOTER: {
        if ("layout/livestream_viewer_footer_0".equals(tag)) {
          return new TitleDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for livestream_viewer_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LOVEINTERACTIONITEM: {
        if ("layout/love_interaction_item_0".equals(tag)) {
          return new LoveInteractionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for love_interaction_item is invalid. Received: " + tag);
      }
      // Main feed view holders 220, 221, 222 and 224 build Impl classes from
      // com.selrevel.databinding named after their layouts. The room holder at 223 does not follow
      // this pattern.
      case  LAYOUT_MAINFEEDFLICKZVIEWHOLDER: {
        if ("layout/main_feed_misabex_view_holder_0".equals(tag)) {
          return new MainFeedMisabexViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_feed_misabex_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINFEEDIMAGEPOSTVIEWHOLDER: {
        if ("layout/main_feed_image_post_view_holder_0".equals(tag)) {
          return new MainFeedImagePostViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_feed_image_post_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINFEEDPLUSVIEWHOLDER: {
        if ("layout/main_feed_plus_view_holder_0".equals(tag)) {
          return new MainFeedPlusViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_feed_plus_view_holder is invalid. Received: " + tag);
      }
      // main_feed_room_view_holder builds FeedHeaderBinding2 from app.databinding, unlike its main
      // feed neighbours.
      case  LAYOUT_MAINFEEDROOMVIEWHOLDER: {
        if ("layout/main_feed_room_view_holder_0".equals(tag)) {
          return new FeedHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for main_feed_room_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINFEEDVIDEOPOSTVIEWHOLDER: {
        if ("layout/main_feed_video_post_view_holder_0".equals(tag)) {
          return new MainFeedVideoPostViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_feed_video_post_view_holder is invalid. Received: " + tag);
      }
      // member_header_item builds NameItemBinding. user_room_item at 306 builds NameBinding.
      case  LAYOUT_MEMBERHEADERITEM: {
        if ("layout/member_header_item_0".equals(tag)) {
          return new NameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for member_header_item is invalid. Received: " + tag);
      }
      // The four message_ items build different families: misabex builds ChatItemBinding, other
      // builds MessageBubbleBinding, post builds LockedPostBinding, and self builds
      // ChatMessageBinding.
      case  LAYOUT_MESSAGEFLICKZITEM: {
        if ("layout/message_misabex_item_0".equals(tag)) {
          return new ChatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_misabex_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEOTHERITEM: {
        if ("layout/message_other_item_0".equals(tag)) {
          return new MessageBubbleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_other_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEPOSTITEM: {
        if ("layout/message_post_item_0".equals(tag)) {
          return new LockedPostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_post_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGESELFITEM: {
        if ("layout/message_self_item_0".equals(tag)) {
          return new ChatMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_self_item is invalid. Received: " + tag);
      }
      // muted_custom_view builds CustomViewMutedTextBinding, and no_music_import_audio_fragment in
      // the next case builds ImportAudioBinding.
      case  LAYOUT_MUTEDCUSTOMVIEW: {
        if ("layout/muted_custom_view_0".equals(tag)) {
          return new CustomViewMutedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for muted_custom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NOMUSICIMPORTAUDIOFRAGMENT: {
        if ("layout/no_music_import_audio_fragment_0".equals(tag)) {
          return new ImportAudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_music_import_audio_fragment is invalid. Received: " + tag);
      }
      // options_report_item builds CategoryItemBinding. category_item at 64 builds
      // UserNameVerifiedBinding.
      case  LAYOUT_OPTIONSREPORTITEM: {
        if ("layout/options_report_item_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for options_report_item is invalid. Received: " + tag);
      }
      // payout_filter_button builds SelectableButtonBinding. revenue_filter_sheet at 250 builds
      // FilterPanelBinding.
      case  LAYOUT_PAYOUTFILTERBUTTON: {
        if ("layout/payout_filter_button_0".equals(tag)) {
          return new SelectableButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payout_filter_button is invalid. Received: " + tag);
      }
      // pin_link_dialog builds PinLinkBindingImpl, imported from app.databinding.
      case  LAYOUT_PINLINKDIALOG: {
        if ("layout/pin_link_dialog_0".equals(tag)) {
          return new PinLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_link_dialog is invalid. Received: " + tag);
      }
      // ping_people_bottom_sheet builds RaisedHandsBinding, and ping_people_dialog in the next
      // case builds SharePanelBinding.
      case  LAYOUT_PINGPEOPLEBOTTOMSHEET: {
        if ("layout/ping_people_bottom_sheet_0".equals(tag)) {
          return new RaisedHandsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ping_people_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_PINGPEOPLEDIALOG: {
        if ("layout/ping_people_dialog_0".equals(tag)) {
          return new SharePanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ping_people_dialog is invalid. Received: " + tag);
      }
      // ping_people_item builds PingItemBinding, and ping_people_item_new in the next case builds
      // UserAddItemBinding.
      case  LAYOUT_PINGPEOPLEITEM: {
        if ("layout/ping_people_item_0".equals(tag)) {
          return new PingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ping_people_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PINGPEOPLEITEMNEW: {
        if ("layout/ping_people_item_new_0".equals(tag)) {
          return new UserAddItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ping_people_item_new is invalid. Received: " + tag);
      }
      // Builds PostCommentViewItemBindingImpl from com.selrevel.databinding.
      case  LAYOUT_POSTCOMMENTVIEWITEM: {
        if ("layout/post_comment_view_item_0".equals(tag)) {
          return new PostCommentViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_comment_view_item is invalid. Received: " + tag);
      }
      // post_detail_toolbar builds ChannelToolbarBinding, not one of the numbered ToolbarBinding
      // classes.
      case  LAYOUT_POSTDETAILTOOLBAR: {
        if ("layout/post_detail_toolbar_0".equals(tag)) {
          return new ChannelToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for post_detail_toolbar is invalid. Received: " + tag);
      }
      // post_fragment builds PostDetailBinding. activity_post_detail at 38 builds
      // PostDetailBinding2.
      case  LAYOUT_POSTFRAGMENT: {
        if ("layout/post_fragment_0".equals(tag)) {
          return new PostDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for post_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTSECTIONVIEWITEM: {
        if ("layout/post_section_view_item_0".equals(tag)) {
          return new PostSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for post_section_view_item is invalid. Received: " + tag);
      }
      // Builds PostViewItemBindingImpl from com.selrevel.databinding. post_section_view_item, just
      // above, builds PostSectionBinding from app.databinding.
      case  LAYOUT_POSTVIEWITEM: {
        if ("layout/post_view_item_0".equals(tag)) {
          return new PostViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILETOOLBAR: {
        if ("layout/profile_toolbar_0".equals(tag)) {
          return new ToolbarBinding10(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_toolbar is invalid. Received: " + tag);
      }
      // purchase_loves_viewholder builds LoveItemBinding.
      case  LAYOUT_PURCHASELOVESVIEWHOLDER: {
        if ("layout/purchase_loves_viewholder_0".equals(tag)) {
          return new LoveItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchase_loves_viewholder is invalid. Received: " + tag);
      }
      // raise_hand_dialog_layout builds RaisedHandUserBinding, singular.
      case  LAYOUT_RAISEHANDDIALOGLAYOUT: {
        if ("layout/raise_hand_dialog_layout_0".equals(tag)) {
          return new RaisedHandUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for raise_hand_dialog_layout is invalid. Received: " + tag);
      }
      // raised_hand_user_item builds BlockedUserItemBindingImpl, imported from app.databinding.
      // activity_blocked_users at 12 builds BlockedUsersBinding2.
      case  LAYOUT_RAISEDHANDUSERITEM: {
        if ("layout/raised_hand_user_item_0".equals(tag)) {
          return new BlockedUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for raised_hand_user_item is invalid. Received: " + tag);
      }
      // reactions_bottom_sheet builds EmojiPickerBinding.
      case  LAYOUT_REACTIONSBOTTOMSHEET: {
        if ("layout/reactions_bottom_sheet_0".equals(tag)) {
          return new EmojiPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reactions_bottom_sheet is invalid. Received: " + tag);
      }
      // revenue_details_item builds ActivityItemBinding, a name that begins with Activity although
      // the layout does not.
      case  LAYOUT_REVENUEDETAILSITEM: {
        if ("layout/revenue_details_item_0".equals(tag)) {
          return new ActivityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for revenue_details_item is invalid. Received: " + tag);
      }
      // Last case of this method, at 250. It builds FilterPanelBinding.
      case  LAYOUT_REVENUEFILTERSHEET: {
        if ("layout/revenue_filter_sheet_0".equals(tag)) {
          return new FilterPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for revenue_filter_sheet is invalid. Received: " + tag);
      }
    }
    // Numbers outside 201 to 250 return null from here.
    return null;
  }

  /**
   * Handles localized ids 251 to 300, from LAYOUT_REVENUEPAYOUTITEM (251) to
   * LAYOUT_USERFLICKZINDISCOVERITEM (300). It relies on the same null-tag check in getDataBinder.
   */
  public final ViewDataBinding createBinding251To300(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Numbers 251 to 300 have cases here. One case, selected_component_legacy, names its class
    // with the full package, because the imports list no SelectedComponentLegacyBindingImpl.
    switch(localizedLayoutId) {
      // revenue_payout_item, at 251, opens this range and builds TransactionItemBinding.
      case  LAYOUT_REVENUEPAYOUTITEM: {
        if ("layout/revenue_payout_item_0".equals(tag)) {
          return new TransactionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for revenue_payout_item is invalid. Received: " + tag);
      }
      // room_item builds RoomCardBinding, room_item_skeleton builds RoomCardBinding2, and
      // room_post_item at 255 builds RoomCardBinding3.
      case  LAYOUT_ROOMITEM: {
        if ("layout/room_item_0".equals(tag)) {
          return new RoomCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMSKELETON: {
        if ("layout/room_item_skeleton_0".equals(tag)) {
          return new RoomCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_skeleton is invalid. Received: " + tag);
      }
      // room_love_history_item builds UserProfileItemBinding2. discover_user_item at 92 builds
      // UserProfileItemBinding.
      case  LAYOUT_ROOMLOVEHISTORYITEM: {
        if ("layout/room_love_history_item_0".equals(tag)) {
          return new UserProfileItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for room_love_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMPOSTITEM: {
        if ("layout/room_post_item_0".equals(tag)) {
          return new RoomCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for room_post_item is invalid. Received: " + tag);
      }
      // selected_component builds InterestBinding. interests_item at 207 builds
      // InterestItemBinding.
      case  LAYOUT_SELECTEDCOMPONENT: {
        if ("layout/selected_component_0".equals(tag)) {
          return new InterestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_component is invalid. Received: " + tag);
      }
      // The class is written in full, com.selrevel.databinding.SelectedComponentLegacyBindingImpl.
      // Importing it would allow the short name.
      case  LAYOUT_SELECTEDCOMPONENTLEGACY: {
        if ("layout/selected_component_legacy_0".equals(tag)) {
          return new com.selrevel.databinding.SelectedComponentLegacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_component_legacy is invalid. Received: " + tag);
      }
      case  LAYOUT_SERIEITEM: {
        if ("layout/serie_item_0".equals(tag)) {
          return new SerieItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for serie_item is invalid. Received: " + tag);
      }
      // share_content_action_sheet_content builds ActionSheetBinding2. action_sheet_content at 2
      // builds ActionSheetBinding.
      case  LAYOUT_SHARECONTENTACTIONSHEETCONTENT: {
        if ("layout/share_content_action_sheet_content_0".equals(tag)) {
          return new ActionSheetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for share_content_action_sheet_content is invalid. Received: " + tag);
      }
      // share_content_action_sheet_item builds ConversationItemBindingImpl, imported from
      // app.databinding. share_content_action_sheet_option_item at 329 builds a
      // com.selrevel.databinding class.
      case  LAYOUT_SHARECONTENTACTIONSHEETITEM: {
        if ("layout/share_content_action_sheet_item_0".equals(tag)) {
          return new ConversationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_content_action_sheet_item is invalid. Received: " + tag);
      }
      // share_content_action_sheet_shimmer_item builds ShimmerItemBinding.
      // shimmer_item_selrevel_plus at 265 builds ShimmerItemBinding2.
      case  LAYOUT_SHARECONTENTACTIONSHEETSHIMMERITEM: {
        if ("layout/share_content_action_sheet_shimmer_item_0".equals(tag)) {
          return new ShimmerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_content_action_sheet_shimmer_item is invalid. Received: " + tag);
      }
      // share_content_item builds UserSelectionBinding, and share_content_shimmer_item in the next
      // case builds ShimmerProfileBinding.
      case  LAYOUT_SHARECONTENTITEM: {
        if ("layout/share_content_item_0".equals(tag)) {
          return new UserSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_content_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARECONTENTSHIMMERITEM: {
        if ("layout/share_content_shimmer_item_0".equals(tag)) {
          return new ShimmerProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_content_shimmer_item is invalid. Received: " + tag);
      }
      // share_item builds ProfileItemBinding. followers_item at 97 builds ProfileItemBinding2.
      case  LAYOUT_SHAREITEM: {
        if ("layout/share_item_0".equals(tag)) {
          return new ProfileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIMMERITEMFANBASEPLUS: {
        if ("layout/shimmer_item_selrevel_plus_0".equals(tag)) {
          return new ShimmerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_item_selrevel_plus is invalid. Received: " + tag);
      }
      // shimmer_item_misabex and shimmer_item_post build ShimmerSquaredBinding and
      // ShimmerSquaredBinding2.
      case  LAYOUT_SHIMMERITEMFLICKZ: {
        if ("layout/shimmer_item_misabex_0".equals(tag)) {
          return new ShimmerSquaredBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_item_misabex is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIMMERITEMPOST: {
        if ("layout/shimmer_item_post_0".equals(tag)) {
          return new ShimmerSquaredBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_item_post is invalid. Received: " + tag);
      }
      // soundclip_history_item_view builds SoundclipHistoryBinding, with a lower-case c. The item
      // view in the next case builds SoundClipBinding2, with a capital C.
      case  LAYOUT_SOUNDCLIPHISTORYITEMVIEW: {
        if ("layout/soundclip_history_item_view_0".equals(tag)) {
          return new SoundclipHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for soundclip_history_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SOUNDCLIPITEMVIEW: {
        if ("layout/soundclip_item_view_0".equals(tag)) {
          return new SoundClipBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for soundclip_item_view is invalid. Received: " + tag);
      }
      // story_section_view_item builds StoriesSectionBinding, and story_view_item in the next case
      // builds StoryItemBinding. story_header at 330 builds StoryHeaderBindingImpl.
      case  LAYOUT_STORYSECTIONVIEWITEM: {
        if ("layout/story_section_view_item_0".equals(tag)) {
          return new StoriesSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for story_section_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STORYVIEWITEM: {
        if ("layout/story_view_item_0".equals(tag)) {
          return new StoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for story_view_item is invalid. Received: " + tag);
      }
      // stream_checking_connection builds CheckingConnectionBinding, and stream_connection_lost in
      // the next case builds ConnectionLostBindingImpl from app.databinding.
      case  LAYOUT_STREAMCHECKINGCONNECTION: {
        if ("layout/stream_checking_connection_0".equals(tag)) {
          return new CheckingConnectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_checking_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMCONNECTIONLOST: {
        if ("layout/stream_connection_lost_0".equals(tag)) {
          return new ConnectionLostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_connection_lost is invalid. Received: " + tag);
      }
      // stream_end builds LiveEndedBinding.
      case  LAYOUT_STREAMEND: {
        if ("layout/stream_end_0".equals(tag)) {
          return new LiveEndedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_end is invalid. Received: " + tag);
      }
      // stream_feed_item builds LiveStreamCardBinding. stream_streamer_user_information_group at
      // 281 builds LiveStreamCardBinding2.
      case  LAYOUT_STREAMFEEDITEM: {
        if ("layout/stream_feed_item_0".equals(tag)) {
          return new LiveStreamCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_feed_item is invalid. Received: " + tag);
      }
      // stream_interaction_streamer builds ChatPanelBinding, and stream_is_live_now_alert in the
      // next case builds NowLiveItemBinding.
      case  LAYOUT_STREAMINTERACTIONSTREAMER: {
        if ("layout/stream_interaction_streamer_0".equals(tag)) {
          return new ChatPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_interaction_streamer is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMISLIVENOWALERT: {
        if ("layout/stream_is_live_now_alert_0".equals(tag)) {
          return new NowLiveItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_is_live_now_alert is invalid. Received: " + tag);
      }
      // stream_item builds StreamUrlBinding, and stream_paused in the next case builds
      // PausePageBinding.
      case  LAYOUT_STREAMITEM: {
        if ("layout/stream_item_0".equals(tag)) {
          return new StreamUrlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMPAUSED: {
        if ("layout/stream_paused_0".equals(tag)) {
          return new PausePageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_paused is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMSTATS: {
        if ("layout/stream_stats_0".equals(tag)) {
          return new StreamStatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMSTREAMERUSERINFORMATIONGROUP: {
        if ("layout/stream_streamer_user_information_group_0".equals(tag)) {
          return new LiveStreamCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_streamer_user_information_group is invalid. Received: " + tag);
      }
      // stream_view_deleted builds LiveStreamBinding. stream_view_processing at 284 builds
      // LiveStreamBinding2.
      case  LAYOUT_STREAMVIEWDELETED: {
        if ("layout/stream_view_deleted_0".equals(tag)) {
          return new LiveStreamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_view_deleted is invalid. Received: " + tag);
      }
      // stream_view_loading builds LoadingBinding.
      case  LAYOUT_STREAMVIEWLOADING: {
        if ("layout/stream_view_loading_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_view_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMVIEWPROCESSING: {
        if ("layout/stream_view_processing_0".equals(tag)) {
          return new LiveStreamBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_view_processing is invalid. Received: " + tag);
      }
      // stream_view_skeleton builds LottieBackgroundBinding.
      case  LAYOUT_STREAMVIEWSKELETON: {
        if ("layout/stream_view_skeleton_0".equals(tag)) {
          return new LottieBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_view_skeleton is invalid. Received: " + tag);
      }
      // stream_view_user_information_group builds LiveViewerItemBindingImpl from app.databinding.
      // The streamer variant at 281 builds LiveStreamCardBinding2.
      case  LAYOUT_STREAMVIEWUSERINFORMATIONGROUP: {
        if ("layout/stream_view_user_information_group_0".equals(tag)) {
          return new LiveViewerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_view_user_information_group is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMVIEWERPLAYERCONTROL: {
        if ("layout/stream_viewer_player_control_0".equals(tag)) {
          return new PlayerControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_viewer_player_control is invalid. Received: " + tag);
      }
      // stream_viewers builds LiveViewersBinding. live_viewers_view at 215 builds
      // TitledListBinding2.
      case  LAYOUT_STREAMVIEWERS: {
        if ("layout/stream_viewers_0".equals(tag)) {
          return new LiveViewersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_viewers is invalid. Received: " + tag);
      }
      // subscribers_toolbar builds ToolbarTitleBinding. followers_toolbar at 98 builds
      // ToolbarTitleBinding2.
      case  LAYOUT_SUBSCRIBERSTOOLBAR: {
        if ("layout/subscribers_toolbar_0".equals(tag)) {
          return new ToolbarTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscribers_toolbar is invalid. Received: " + tag);
      }
      // suggested_friends_item builds FollowUserItemBinding, and suggestion_layout in the next
      // case builds SearchResultsBinding3.
      case  LAYOUT_SUGGESTEDFRIENDSITEM: {
        if ("layout/suggested_friends_item_0".equals(tag)) {
          return new FollowUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for suggested_friends_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SUGGESTIONLAYOUT: {
        if ("layout/suggestion_layout_0".equals(tag)) {
          return new SearchResultsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for suggestion_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGITEM: {
        if ("layout/tag_item_0".equals(tag)) {
          return new TagItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_item is invalid. Received: " + tag);
      }
      // title_camp_item builds TitleBinding.
      case  LAYOUT_TITLECAMPITEM: {
        if ("layout/title_camp_item_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for title_camp_item is invalid. Received: " + tag);
      }
      // user_audience_item builds SpeakerItemBinding3. chatroom_custom_header at 67 builds
      // SpeakerItemBinding, and user_room_feed_item at 305 builds SpeakerItemBinding2.
      case  LAYOUT_USERAUDIENCEITEM: {
        if ("layout/user_audience_item_0".equals(tag)) {
          return new SpeakerItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for user_audience_item is invalid. Received: " + tag);
      }
      // user_camp_item builds UserRoleBinding, and user_custom in the next case builds
      // UserProfileBinding.
      case  LAYOUT_USERCAMPITEM: {
        if ("layout/user_camp_item_0".equals(tag)) {
          return new UserRoleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_camp_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERCUSTOM: {
        if ("layout/user_custom_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_custom is invalid. Received: " + tag);
      }
      // user_direct_voice_in_discover_item builds SquaredImageBinding.
      // user_selrevel_plus_in_discover_item at 299 builds SquaredLogoBindingImpl.
      case  LAYOUT_USERDIRECTVOICEINDISCOVERITEM: {
        if ("layout/user_direct_voice_in_discover_item_0".equals(tag)) {
          return new SquaredImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_direct_voice_in_discover_item is invalid. Received: " + tag);
      }
      // user_episodes_item builds VideoFeedItemBinding. activity_episodes at 21 builds
      // EpisodesBinding2.
      case  LAYOUT_USEREPISODESITEM: {
        if ("layout/user_episodes_item_0".equals(tag)) {
          return new VideoFeedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_episodes_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFANBASEPLUSINDISCOVERITEM: {
        if ("layout/user_selrevel_plus_in_discover_item_0".equals(tag)) {
          return new SquaredLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_selrevel_plus_in_discover_item is invalid. Received: " + tag);
      }
      // Last case of this method, at 300. It builds MediaThumbnailBinding, and user_misabex_item
      // at 301, in the next method, builds MediaThumbnailBinding2.
      case  LAYOUT_USERFLICKZINDISCOVERITEM: {
        if ("layout/user_misabex_in_discover_item_0".equals(tag)) {
          return new MediaThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_misabex_in_discover_item is invalid. Received: " + tag);
      }
    }
    // Numbers outside 251 to 300 return null from here.
    return null;
  }

  /**
   * Handles the last localized ids, 301 to 337. A layout appended after the last one still
   * lands in block 6 up to 350 and needs its case added here.
   */
  public final ViewDataBinding createBinding301To337(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Cases 301 to 311 mostly build app.databinding classes; the exception is
    // view_interaction_item at 308. Cases 312 to 337 all build com.selrevel.databinding classes
    // named after their layouts.
    switch(localizedLayoutId) {
      // user_misabex_item, at 301, is the first case here and builds MediaThumbnailBinding2.
      case  LAYOUT_USERFLICKZITEM: {
        if ("layout/user_misabex_item_0".equals(tag)) {
          return new MediaThumbnailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for user_misabex_item is invalid. Received: " + tag);
      }
      // user_item builds UserHeaderBinding. UserItemBinding belongs to user_public_item at 304.
      case  LAYOUT_USERITEM: {
        if ("layout/user_item_0".equals(tag)) {
          return new UserHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item is invalid. Received: " + tag);
      }
      // user_post_item builds VideoThumbnailBinding.
      case  LAYOUT_USERPOSTITEM: {
        if ("layout/user_post_item_0".equals(tag)) {
          return new VideoThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_post_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPUBLICITEM: {
        if ("layout/user_public_item_0".equals(tag)) {
          return new UserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_public_item is invalid. Received: " + tag);
      }
      // user_room_feed_item builds SpeakerItemBinding2, and user_room_item in the next case builds
      // NameBinding.
      case  LAYOUT_USERROOMFEEDITEM: {
        if ("layout/user_room_feed_item_0".equals(tag)) {
          return new SpeakerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for user_room_feed_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERROOMITEM: {
        if ("layout/user_room_item_0".equals(tag)) {
          return new NameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_room_item is invalid. Received: " + tag);
      }
      // user_stage_item builds SpeakerReactionBinding.
      case  LAYOUT_USERSTAGEITEM: {
        if ("layout/user_stage_item_0".equals(tag)) {
          return new SpeakerReactionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_stage_item is invalid. Received: " + tag);
      }
      // Builds ViewInteractionItemBindingImpl from com.selrevel.databinding, the third of the
      // interaction items with 214 and 219.
      case  LAYOUT_VIEWINTERACTIONITEM: {
        if ("layout/view_interaction_item_0".equals(tag)) {
          return new ViewInteractionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_interaction_item is invalid. Received: " + tag);
      }
      // view_rule_detail_item_sheet builds ItemTextBinding2. item_emoji at 211 builds
      // ItemTextBinding.
      case  LAYOUT_VIEWRULEDETAILITEMSHEET: {
        if ("layout/view_rule_detail_item_sheet_0".equals(tag)) {
          return new ItemTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rule_detail_item_sheet is invalid. Received: " + tag);
      }
      // viewer_animation_pool builds LikesLovesBinding.
      case  LAYOUT_VIEWERANIMATIONPOOL: {
        if ("layout/viewer_animation_pool_0".equals(tag)) {
          return new LikesLovesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_animation_pool is invalid. Received: " + tag);
      }
      // was_live_view_interaction_group, at 311, builds InteractionsBarBinding.
      case  LAYOUT_WASLIVEVIEWINTERACTIONGROUP: {
        if ("layout/was_live_view_interaction_group_0".equals(tag)) {
          return new InteractionsBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for was_live_view_interaction_group is invalid. Received: " + tag);
      }
      // From 312 on, each class name is the layout name in camel case followed by BindingImpl, so
      // activity_bonus_love_details builds ActivityBonusLoveDetailsBindingImpl.
      case  LAYOUT_ACTIVITYBONUSLOVEDETAILS: {
        if ("layout/activity_bonus_love_details_0".equals(tag)) {
          return new ActivityBonusLoveDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bonus_love_details is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPAIGNSDETAILSITEM: {
        if ("layout/campaigns_details_item_0".equals(tag)) {
          return new CampaignsDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campaigns_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPAIGNSITEM: {
        if ("layout/campaigns_item_0".equals(tag)) {
          return new CampaignsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campaigns_item is invalid. Received: " + tag);
      }
      // comments_bottom_sheet builds CommentsBottomSheetBindingImpl. fragment_comments at 108
      // builds CommentsBinding from app.databinding.
      case  LAYOUT_COMMENTSBOTTOMSHEET: {
        if ("layout/comments_bottom_sheet_0".equals(tag)) {
          return new CommentsBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comments_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTSEMOJISITEM: {
        if ("layout/comments_emojis_item_0".equals(tag)) {
          return new CommentsEmojisItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comments_emojis_item is invalid. Received: " + tag);
      }
      // fragment_bonus_love builds FragmentBonusLoveBindingImpl. It shares its words with
      // activity_bonus_love_details at 312.
      case  LAYOUT_FRAGMENTBONUSLOVE: {
        if ("layout/fragment_bonus_love_0".equals(tag)) {
          return new FragmentBonusLoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bonus_love is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEFEED: {
        if ("layout/fragment_profile_feed_0".equals(tag)) {
          return new FragmentProfileFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERALLCONTENT: {
        if ("layout/fragment_user_all_content_0".equals(tag)) {
          return new FragmentUserAllContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_all_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERCAMPS: {
        if ("layout/fragment_user_camps_0".equals(tag)) {
          return new FragmentUserCampsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_camps is invalid. Received: " + tag);
      }
      // The interests child and group parent holders, 321 and 322, build their own Impl classes.
      // interests_item at 207 builds InterestItemBinding.
      case  LAYOUT_INTERESTSCHILDVIEWHOLDER: {
        if ("layout/interests_child_view_holder_0".equals(tag)) {
          return new InterestsChildViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interests_child_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_INTERESTSGROUPPARENTVIEWHOLDER: {
        if ("layout/interests_group_parent_view_holder_0".equals(tag)) {
          return new InterestsGroupParentViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interests_group_parent_view_holder is invalid. Received: " + tag);
      }
      // The two livestream main feed holders and the plus exclusive holder, 323 to 325, sit apart
      // from the main feed holders at 220 to 224, which lie in block 4.
      case  LAYOUT_MAINFEEDLIVESTREAMEXCLUSIVEVIEWHOLDER: {
        if ("layout/main_feed_livestream_exclusive_view_holder_0".equals(tag)) {
          return new MainFeedLivestreamExclusiveViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_feed_livestream_exclusive_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINFEEDLIVESTREAMVIEWHOLDER: {
        if ("layout/main_feed_livestream_view_holder_0".equals(tag)) {
          return new MainFeedLivestreamViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_feed_livestream_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINFEEDPLUSEXCLUSIVEVIEWHOLDER: {
        if ("layout/main_feed_plus_exclusive_view_holder_0".equals(tag)) {
          return new MainFeedPlusExclusiveViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_feed_plus_exclusive_view_holder is invalid. Received: " + tag);
      }
      // misabex_viewer_player_control builds MisabexViewerPlayerControlBindingImpl.
      // stream_viewer_player_control at 287 builds PlayerControlBinding.
      case  LAYOUT_MISABEXVIEWERPLAYERCONTROL: {
        if ("layout/misabex_viewer_player_control_0".equals(tag)) {
          return new MisabexViewerPlayerControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for misabex_viewer_player_control is invalid. Received: " + tag);
      }
      // profile_feed_toolbar builds ProfileFeedToolbarBindingImpl. profile_toolbar at 244 builds
      // ToolbarBinding10.
      case  LAYOUT_PROFILEFEEDTOOLBAR: {
        if ("layout/profile_feed_toolbar_0".equals(tag)) {
          return new ProfileFeedToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_feed_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEINFORMATIONSECTION: {
        if ("layout/profile_information_section_0".equals(tag)) {
          return new ProfileInformationSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_information_section is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARECONTENTACTIONSHEETOPTIONITEM: {
        if ("layout/share_content_action_sheet_option_item_0".equals(tag)) {
          return new ShareContentActionSheetOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_content_action_sheet_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STORYHEADER: {
        if ("layout/story_header_0".equals(tag)) {
          return new StoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for story_header is invalid. Received: " + tag);
      }
      // stream_view_exclusive builds StreamViewExclusiveBindingImpl, beside the stream_view_
      // states at 282 to 286.
      case  LAYOUT_STREAMVIEWEXCLUSIVE: {
        if ("layout/stream_view_exclusive_0".equals(tag)) {
          return new StreamViewExclusiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_view_exclusive is invalid. Received: " + tag);
      }
      case  LAYOUT_TABICONCUSTOM: {
        if ("layout/tab_icon_custom_0".equals(tag)) {
          return new TabIconCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_icon_custom is invalid. Received: " + tag);
      }
      // user_all_content_tab_item and user_camps_tab_item build their own Impl classes. The
      // fragments they appear beside are at 319 and 320.
      case  LAYOUT_USERALLCONTENTTABITEM: {
        if ("layout/user_all_content_tab_item_0".equals(tag)) {
          return new UserAllContentTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_all_content_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERCAMPSTABITEM: {
        if ("layout/user_camps_tab_item_0".equals(tag)) {
          return new UserCampsTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_camps_tab_item is invalid. Received: " + tag);
      }
      // view_video_component and its full-screen variant, 335 and 336, build two separate Impl
      // classes.
      case  LAYOUT_VIEWVIDEOCOMPONENT: {
        if ("layout/view_video_component_0".equals(tag)) {
          return new ViewVideoComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_component is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOCOMPONENTFULLSCREEN: {
        if ("layout/view_video_component_full_screen_0".equals(tag)) {
          return new ViewVideoComponentFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_component_full_screen is invalid. Received: " + tag);
      }
      // watch_party_bottom_sheet, at 337, is the last case and the highest number the lookup
      // returns.
      case  LAYOUT_WATCHPARTYBOTTOMSHEET: {
        if ("layout/watch_party_bottom_sheet_0".equals(tag)) {
          return new WatchPartyBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for watch_party_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Ids outside 301 to 337 return null here.
    return null;
  }

  /**
   * Does the reverse of the tag check: maps "layout/<name>_0" to the R.layout id, or 0 for null or
   * any string not listed. Example: "layout/fragment_tab_likes_0" gives
   * R.layout.fragment_tab_likes. Passing that id to getDataBinder with a view tagged the same way
   * builds FragmentTabLikesBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never touches InnerLayoutIdLookup. HashMap.get would also
    // accept a null key and just return null.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup, so its static block runs once, on
    // the first non-null tag, not when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives null and becomes 0, the same value INTERNAL_LAYOUT_ID_LOOKUP uses for
    // "unknown". A hit is unboxed to the int resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A holder class. Because its static block runs only when sKeys is first read, the tag table is
   * built only if getLayoutId is called with a tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 337 becomes a table of 512 buckets, whose threshold at the 0.75 load
     * factor is 384. The 337 puts below therefore fit without a resize.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(337);

    static {
      // Each key must match, character for character, the literal compared in the getDataBinder
      // case for that layout, and each value must be the R.layout id used in its put above.
      // Otherwise a tag from getLayoutId would not lead back to the same binding.
      sKeys.put("layout/account_billing_toolbar_0", R.layout.account_billing_toolbar);
      sKeys.put("layout/action_sheet_content_0", R.layout.action_sheet_content);
      sKeys.put("layout/action_sheet_content_rules_0", R.layout.action_sheet_content_rules);
      sKeys.put("layout/action_sheet_item_0", R.layout.action_sheet_item);
      sKeys.put("layout/activity_accept_terms_and_cond_0", R.layout.activity_accept_terms_and_cond);
      sKeys.put("layout/activity_account_categories_0", R.layout.activity_account_categories);
      sKeys.put("layout/activity_account_verify_0", R.layout.activity_account_verify);
      sKeys.put("layout/activity_add_category_0", R.layout.activity_add_category);
      sKeys.put("layout/activity_add_friends_0", R.layout.activity_add_friends);
      sKeys.put("layout/activity_age_verification_0", R.layout.activity_age_verification);
      sKeys.put("layout/activity_audio_chat_0", R.layout.activity_audio_chat);
      sKeys.put("layout/activity_blocked_users_0", R.layout.activity_blocked_users);
      sKeys.put("layout/activity_camera_stream_0", R.layout.activity_camera_stream);
      sKeys.put("layout/activity_camp_0", R.layout.activity_camp);
      sKeys.put("layout/activity_create_payment_paypal_0", R.layout.activity_create_payment_paypal);
      sKeys.put("layout/activity_direct_voice_0", R.layout.activity_direct_voice);
      // The key keeps the layout's own word, misabex, even though its constant uses FLICKZ.
      sKeys.put("layout/activity_edit_misabex_0", R.layout.activity_edit_misabex);
      sKeys.put("layout/activity_edit_post_0", R.layout.activity_edit_post);
      sKeys.put("layout/activity_email_edit_0", R.layout.activity_email_edit);
      sKeys.put("layout/activity_email_verification_0", R.layout.activity_email_verification);
      sKeys.put("layout/activity_episodes_0", R.layout.activity_episodes);
      sKeys.put("layout/activity_f_b_plus_edit_0", R.layout.activity_f_b_plus_edit);
      // The three selrevel keys here are the tags checked by the FANBASE cases at 23 to 25.
      sKeys.put("layout/activity_selrevel_camera_0", R.layout.activity_selrevel_camera);
      sKeys.put("layout/activity_selrevel_plus_creation_0", R.layout.activity_selrevel_plus_creation);
      sKeys.put("layout/activity_selrevel_plus_detail_0", R.layout.activity_selrevel_plus_detail);
      sKeys.put("layout/activity_find_friends_0", R.layout.activity_find_friends);
      // The tag "layout/activity_draronia_0" is the literal checked in the HOWGETPAID case at 27.
      sKeys.put("layout/activity_draronia_0", R.layout.activity_draronia);
      sKeys.put("layout/activity_invitations_0", R.layout.activity_invitations);
      sKeys.put("layout/activity_landing_0", R.layout.activity_landing);
      sKeys.put("layout/activity_landing_stream_0", R.layout.activity_landing_stream);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_loves_and_subscriptions_0", R.layout.activity_loves_and_subscriptions);
      sKeys.put("layout/activity_media_picker_0", R.layout.activity_media_picker);
      sKeys.put("layout/activity_monthly_subscriptions_0", R.layout.activity_monthly_subscriptions);
      sKeys.put("layout/activity_notification_settings_0", R.layout.activity_notification_settings);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      sKeys.put("layout/activity_payment_account_0", R.layout.activity_payment_account);
      sKeys.put("layout/activity_post_detail_0", R.layout.activity_post_detail);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      // The tag "layout/activity_dorrevo_0" is the literal checked in the REPORTDISCLAIMER case at
      // 40.
      sKeys.put("layout/activity_dorrevo_0", R.layout.activity_dorrevo);
      sKeys.put("layout/activity_revenue_details_0", R.layout.activity_revenue_details);
      sKeys.put("layout/activity_revenue_payout_0", R.layout.activity_revenue_payout);
      sKeys.put("layout/activity_scroll_streams_0", R.layout.activity_scroll_streams);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_share_content_0", R.layout.activity_share_content);
      sKeys.put("layout/activity_share_content_conversations_0", R.layout.activity_share_content_conversations);
      sKeys.put("layout/activity_share_content_user_0", R.layout.activity_share_content_user);
      sKeys.put("layout/activity_slider_0", R.layout.activity_slider);
      // The last tag whose layout resolves in block 0.
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      // The first tag whose layout resolves in block 1.
      sKeys.put("layout/activity_stories_0", R.layout.activity_stories);
      sKeys.put("layout/activity_stories_publish_0", R.layout.activity_stories_publish);
      sKeys.put("layout/activity_stories_viewer_0", R.layout.activity_stories_viewer);
      sKeys.put("layout/activity_story_stats_0", R.layout.activity_story_stats);
      sKeys.put("layout/activity_streaming_0", R.layout.activity_streaming);
      sKeys.put("layout/activity_subscribe_to_user_0", R.layout.activity_subscribe_to_user);
      sKeys.put("layout/activity_user_suggestions_0", R.layout.activity_user_suggestions);
      sKeys.put("layout/activity_username_0", R.layout.activity_username);
      sKeys.put("layout/activity_video_trimmer_0", R.layout.activity_video_trimmer);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/camp_item_0", R.layout.camp_item);
      sKeys.put("layout/camp_item_skeleton_0", R.layout.camp_item_skeleton);
      sKeys.put("layout/category_item_0", R.layout.category_item);
      sKeys.put("layout/change_role_dialog_0", R.layout.change_role_dialog);
      sKeys.put("layout/change_room_topic_dialog_0", R.layout.change_room_topic_dialog);
      sKeys.put("layout/chatroom_custom_header_0", R.layout.chatroom_custom_header);
      sKeys.put("layout/chatroom_custom_input_text_0", R.layout.chatroom_custom_input_text);
      sKeys.put("layout/chatroom_custom_loves_popup_0", R.layout.chatroom_custom_loves_popup);
      sKeys.put("layout/chatroom_custom_popup_0", R.layout.chatroom_custom_popup);
      sKeys.put("layout/content_room_info_0", R.layout.content_room_info);
      sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
      sKeys.put("layout/custom_view_discover_home_section_0", R.layout.custom_view_discover_home_section);
      sKeys.put("layout/custom_view_discover_home_section_item_0", R.layout.custom_view_discover_home_section_item);
      sKeys.put("layout/custom_view_discover_home_section_item_selrevel_plus_0", R.layout.custom_view_discover_home_section_item_selrevel_plus);
      sKeys.put("layout/custom_view_feed_footer_0", R.layout.custom_view_feed_footer);
      sKeys.put("layout/custom_view_feed_header_0", R.layout.custom_view_feed_header);
      sKeys.put("layout/custom_view_playlist_home_section_0", R.layout.custom_view_playlist_home_section);
      sKeys.put("layout/custom_view_playlist_home_section_horizontal_dynamic_0", R.layout.custom_view_playlist_home_section_horizontal_dynamic);
      sKeys.put("layout/custom_view_playlist_home_section_item_horizontal_0", R.layout.custom_view_playlist_home_section_item_horizontal);
      sKeys.put("layout/custom_view_playlist_home_section_vertical_0", R.layout.custom_view_playlist_home_section_vertical);
      sKeys.put("layout/dialog_select_ein_or_ssn_layout_0", R.layout.dialog_select_ein_or_ssn_layout);
      sKeys.put("layout/dialog_subscribe_view_0", R.layout.dialog_subscribe_view);
      sKeys.put("layout/dialog_top_base_layout_0", R.layout.dialog_top_base_layout);
      sKeys.put("layout/dialog_top_notification_0", R.layout.dialog_top_notification);
      sKeys.put("layout/dialog_unlock_view_0", R.layout.dialog_unlock_view);
      sKeys.put("layout/dialog_upsell_view_0", R.layout.dialog_upsell_view);
      sKeys.put("layout/discover_content_create_item_0", R.layout.discover_content_create_item);
      sKeys.put("layout/discover_internals_banner_item_0", R.layout.discover_internals_banner_item);
      sKeys.put("layout/discover_internals_selrevel_plus_item_0", R.layout.discover_internals_selrevel_plus_item);
      sKeys.put("layout/discover_internals_vertical_item_0", R.layout.discover_internals_vertical_item);
      sKeys.put("layout/discover_user_item_0", R.layout.discover_user_item);
      sKeys.put("layout/edit_rule_item_list_0", R.layout.edit_rule_item_list);
      sKeys.put("layout/edit_rules_dialog_0", R.layout.edit_rules_dialog);
      sKeys.put("layout/selrevel_complete_toolbar_0", R.layout.selrevel_complete_toolbar);
      sKeys.put("layout/selrevel_plus_toolbar_0", R.layout.selrevel_plus_toolbar);
      sKeys.put("layout/followers_item_0", R.layout.followers_item);
      sKeys.put("layout/followers_toolbar_0", R.layout.followers_toolbar);
      sKeys.put("layout/following_toolbar_0", R.layout.following_toolbar);
      // The last tag whose layout resolves in block 1, the second inline switch.
      sKeys.put("layout/forgot_password_dialog_0", R.layout.forgot_password_dialog);
      // The first tag whose layout resolves through createBinding101To150.
      sKeys.put("layout/fragment_admin_camp_0", R.layout.fragment_admin_camp);
      sKeys.put("layout/fragment_camp_rooms_0", R.layout.fragment_camp_rooms);
      sKeys.put("layout/fragment_camp_users_0", R.layout.fragment_camp_users);
      sKeys.put("layout/fragment_campaign_0", R.layout.fragment_campaign);
      sKeys.put("layout/fragment_camps_0", R.layout.fragment_camps);
      sKeys.put("layout/fragment_camps_from_create_room_0", R.layout.fragment_camps_from_create_room);
      sKeys.put("layout/fragment_chatroom_0", R.layout.fragment_chatroom);
      sKeys.put("layout/fragment_comments_0", R.layout.fragment_comments);
      sKeys.put("layout/fragment_create_camp_0", R.layout.fragment_create_camp);
      sKeys.put("layout/fragment_create_room_0", R.layout.fragment_create_room);
      sKeys.put("layout/fragment_creator_options_room_0", R.layout.fragment_creator_options_room);
      sKeys.put("layout/fragment_detail_camp_0", R.layout.fragment_detail_camp);
      sKeys.put("layout/fragment_dialog_all_content_0", R.layout.fragment_dialog_all_content);
      sKeys.put("layout/fragment_dialog_force_update_0", R.layout.fragment_dialog_force_update);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_discover_home_0", R.layout.fragment_discover_home);
      sKeys.put("layout/fragment_discover_home_content_0", R.layout.fragment_discover_home_content);
      sKeys.put("layout/fragment_discover_internals_0", R.layout.fragment_discover_internals);
      sKeys.put("layout/fragment_discover_internals_aux_0", R.layout.fragment_discover_internals_aux);
      sKeys.put("layout/fragment_discover_tab_content_0", R.layout.fragment_discover_tab_content);
      sKeys.put("layout/fragment_discover_tab_grid_post_0", R.layout.fragment_discover_tab_grid_post);
      sKeys.put("layout/fragment_dv_profile_0", R.layout.fragment_dv_profile);
      sKeys.put("layout/fragment_empty_profile_0", R.layout.fragment_empty_profile);
      sKeys.put("layout/fragment_f_b_plus_cover_0", R.layout.fragment_f_b_plus_cover);
      sKeys.put("layout/fragment_f_b_plus_filter_0", R.layout.fragment_f_b_plus_filter);
      sKeys.put("layout/fragment_f_b_plus_preview_0", R.layout.fragment_f_b_plus_preview);
      sKeys.put("layout/fragment_f_b_plus_publish_0", R.layout.fragment_f_b_plus_publish);
      sKeys.put("layout/fragment_f_b_plus_type_0", R.layout.fragment_f_b_plus_type);
      sKeys.put("layout/fragment_selrevel_video_camera_0", R.layout.fragment_selrevel_video_camera);
      sKeys.put("layout/fragment_feed_0", R.layout.fragment_feed);
      sKeys.put("layout/fragment_misabex_audio_extractor_0", R.layout.fragment_misabex_audio_extractor);
      sKeys.put("layout/fragment_misabex_audio_extractor_trimmer_0", R.layout.fragment_misabex_audio_extractor_trimmer);
      sKeys.put("layout/fragment_misabex_feed_0", R.layout.fragment_misabex_feed);
      sKeys.put("layout/fragment_misabex_item_0", R.layout.fragment_misabex_item);
      sKeys.put("layout/fragment_followers_0", R.layout.fragment_followers);
      sKeys.put("layout/fragment_following_0", R.layout.fragment_following);
      sKeys.put("layout/fragment_hashtag_category_feed_0", R.layout.fragment_hashtag_category_feed);
      sKeys.put("layout/fragment_image_editor_0", R.layout.fragment_image_editor);
      sKeys.put("layout/fragment_interests_0", R.layout.fragment_interests);
      sKeys.put("layout/fragment_invite_camp_0", R.layout.fragment_invite_camp);
      sKeys.put("layout/fragment_invite_friends_0", R.layout.fragment_invite_friends);
      sKeys.put("layout/fragment_love_history_room_0", R.layout.fragment_love_history_room);
      sKeys.put("layout/fragment_love_interactions_0", R.layout.fragment_love_interactions);
      sKeys.put("layout/fragment_loves_0", R.layout.fragment_loves);
      sKeys.put("layout/fragment_media_grid_0", R.layout.fragment_media_grid);
      sKeys.put("layout/fragment_media_picker_0", R.layout.fragment_media_picker);
      sKeys.put("layout/fragment_mm_profile_room_options_0", R.layout.fragment_mm_profile_room_options);
      sKeys.put("layout/fragment_moderator_options_bottom_sheet_0", R.layout.fragment_moderator_options_bottom_sheet);
      sKeys.put("layout/fragment_moderator_options_room_0", R.layout.fragment_moderator_options_room);
      // The last tag served by createBinding101To150.
      sKeys.put("layout/fragment_moderator_profile_room_options_0", R.layout.fragment_moderator_profile_room_options);
      // The first tag served by createBinding151To200.
      sKeys.put("layout/fragment_more_user_options_bottom_sheet_0", R.layout.fragment_more_user_options_bottom_sheet);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_notifications_tab_0", R.layout.fragment_notifications_tab);
      sKeys.put("layout/fragment_payment_account_0", R.layout.fragment_payment_account);
      sKeys.put("layout/fragment_payment_profile_0", R.layout.fragment_payment_profile);
      sKeys.put("layout/fragment_play_list_0", R.layout.fragment_play_list);
      sKeys.put("layout/fragment_preview_room_0", R.layout.fragment_preview_room);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_publish_misabex_0", R.layout.fragment_publish_misabex);
      sKeys.put("layout/fragment_publish_post_0", R.layout.fragment_publish_post);
      sKeys.put("layout/fragment_raised_hand_bottom_sheet_0", R.layout.fragment_raised_hand_bottom_sheet);
      sKeys.put("layout/fragment_regular_options_room_0", R.layout.fragment_regular_options_room);
      sKeys.put("layout/fragment_regular_user_profile_room_options_0", R.layout.fragment_regular_user_profile_room_options);
      sKeys.put("layout/fragment_revenue_tab_0", R.layout.fragment_revenue_tab);
      sKeys.put("layout/fragment_rooms_direct_voice_0", R.layout.fragment_rooms_direct_voice);
      sKeys.put("layout/fragment_scroll_stream_0", R.layout.fragment_scroll_stream);
      sKeys.put("layout/fragment_search_post_0", R.layout.fragment_search_post);
      sKeys.put("layout/fragment_series_creation_0", R.layout.fragment_series_creation);
      sKeys.put("layout/fragment_series_selection_0", R.layout.fragment_series_selection);
      sKeys.put("layout/fragment_share_content_conversation_0", R.layout.fragment_share_content_conversation);
      sKeys.put("layout/fragment_share_content_user_0", R.layout.fragment_share_content_user);
      // The two talvodor keys are the literals checked in the SONGCLIP cases at 172 and 173.
      sKeys.put("layout/fragment_talvodor_selection_0", R.layout.fragment_talvodor_selection);
      sKeys.put("layout/fragment_talvodor_trimming_0", R.layout.fragment_talvodor_trimming);
      sKeys.put("layout/fragment_stories_video_selector_0", R.layout.fragment_stories_video_selector);
      sKeys.put("layout/fragment_stories_video_trimmer_0", R.layout.fragment_stories_video_trimmer);
      sKeys.put("layout/fragment_story_display_0", R.layout.fragment_story_display);
      sKeys.put("layout/fragment_stream_user_profile_bottom_sheet_0", R.layout.fragment_stream_user_profile_bottom_sheet);
      sKeys.put("layout/fragment_streaming_0", R.layout.fragment_streaming);
      sKeys.put("layout/fragment_streams_feed_0", R.layout.fragment_streams_feed);
      sKeys.put("layout/fragment_streams_list_0", R.layout.fragment_streams_list);
      sKeys.put("layout/fragment_subscribers_0", R.layout.fragment_subscribers);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/fragment_tab_likes_0", R.layout.fragment_tab_likes);
      sKeys.put("layout/fragment_tab_loves_0", R.layout.fragment_tab_loves);
      sKeys.put("layout/fragment_tab_views_0", R.layout.fragment_tab_views);
      sKeys.put("layout/fragment_tags_0", R.layout.fragment_tags);
      sKeys.put("layout/fragment_tags_tab_0", R.layout.fragment_tags_tab);
      sKeys.put("layout/fragment_tax_info_0", R.layout.fragment_tax_info);
      sKeys.put("layout/fragment_user_episode_0", R.layout.fragment_user_episode);
      sKeys.put("layout/fragment_user_misabex_profile_0", R.layout.fragment_user_misabex_profile);
      sKeys.put("layout/fragment_user_post_0", R.layout.fragment_user_post);
      sKeys.put("layout/fragment_user_profile_room_options_bottom_sheet_0", R.layout.fragment_user_profile_room_options_bottom_sheet);
      sKeys.put("layout/fragment_user_search_0", R.layout.fragment_user_search);
      sKeys.put("layout/fragment_user_tab_0", R.layout.fragment_user_tab);
      sKeys.put("layout/fragment_video_cover_0", R.layout.fragment_video_cover);
      sKeys.put("layout/fragment_video_trim_0", R.layout.fragment_video_trim);
      sKeys.put("layout/fragment_view_pager_stream_view_item_0", R.layout.fragment_view_pager_stream_view_item);
      sKeys.put("layout/fragment_view_stream_0", R.layout.fragment_view_stream);
      sKeys.put("layout/fragment_voice_room_0", R.layout.fragment_voice_room);
      // The last tag served by createBinding151To200.
      sKeys.put("layout/fragment_youtube_link_0", R.layout.fragment_youtube_link);
      // The first tag served by createBinding201To250.
      sKeys.put("layout/gallery_image_view_item_0", R.layout.gallery_image_view_item);
      sKeys.put("layout/hashtag_item_0", R.layout.hashtag_item);
      sKeys.put("layout/hashtags_toolbar_0", R.layout.hashtags_toolbar);
      sKeys.put("layout/image_filter_view_item_0", R.layout.image_filter_view_item);
      sKeys.put("layout/image_report_item_0", R.layout.image_report_item);
      sKeys.put("layout/interest_button_0", R.layout.interest_button);
      sKeys.put("layout/interests_item_0", R.layout.interests_item);
      sKeys.put("layout/invite_component_0", R.layout.invite_component);
      sKeys.put("layout/item_chatroom_other_message_0", R.layout.item_chatroom_other_message);
      sKeys.put("layout/item_chatroom_self_message_0", R.layout.item_chatroom_self_message);
      sKeys.put("layout/item_emoji_0", R.layout.item_emoji);
      sKeys.put("layout/item_skin_tone_0", R.layout.item_skin_tone);
      sKeys.put("layout/item_terms_and_cond_0", R.layout.item_terms_and_cond);
      sKeys.put("layout/like_interaction_item_0", R.layout.like_interaction_item);
      sKeys.put("layout/live_viewers_view_0", R.layout.live_viewers_view);
      sKeys.put("layout/livestream_viewer_comment_box_0", R.layout.livestream_viewer_comment_box);
      sKeys.put("layout/livestream_viewer_comments_view_0", R.layout.livestream_viewer_comments_view);
      sKeys.put("layout/livestream_viewer_footer_0", R.layout.livestream_viewer_footer);
      sKeys.put("layout/love_interaction_item_0", R.layout.love_interaction_item);
      // The tag of the main feed holder filed under the FLICKZ constant at 220.
      sKeys.put("layout/main_feed_misabex_view_holder_0", R.layout.main_feed_misabex_view_holder);
      sKeys.put("layout/main_feed_image_post_view_holder_0", R.layout.main_feed_image_post_view_holder);
      sKeys.put("layout/main_feed_plus_view_holder_0", R.layout.main_feed_plus_view_holder);
      sKeys.put("layout/main_feed_room_view_holder_0", R.layout.main_feed_room_view_holder);
      sKeys.put("layout/main_feed_video_post_view_holder_0", R.layout.main_feed_video_post_view_holder);
      sKeys.put("layout/member_header_item_0", R.layout.member_header_item);
      sKeys.put("layout/message_misabex_item_0", R.layout.message_misabex_item);
      sKeys.put("layout/message_other_item_0", R.layout.message_other_item);
      sKeys.put("layout/message_post_item_0", R.layout.message_post_item);
      sKeys.put("layout/message_self_item_0", R.layout.message_self_item);
      sKeys.put("layout/muted_custom_view_0", R.layout.muted_custom_view);
      sKeys.put("layout/no_music_import_audio_fragment_0", R.layout.no_music_import_audio_fragment);
      sKeys.put("layout/options_report_item_0", R.layout.options_report_item);
      sKeys.put("layout/payout_filter_button_0", R.layout.payout_filter_button);
      sKeys.put("layout/pin_link_dialog_0", R.layout.pin_link_dialog);
      sKeys.put("layout/ping_people_bottom_sheet_0", R.layout.ping_people_bottom_sheet);
      sKeys.put("layout/ping_people_dialog_0", R.layout.ping_people_dialog);
      sKeys.put("layout/ping_people_item_0", R.layout.ping_people_item);
      sKeys.put("layout/ping_people_item_new_0", R.layout.ping_people_item_new);
      sKeys.put("layout/post_comment_view_item_0", R.layout.post_comment_view_item);
      sKeys.put("layout/post_detail_toolbar_0", R.layout.post_detail_toolbar);
      sKeys.put("layout/post_fragment_0", R.layout.post_fragment);
      sKeys.put("layout/post_section_view_item_0", R.layout.post_section_view_item);
      sKeys.put("layout/post_view_item_0", R.layout.post_view_item);
      sKeys.put("layout/profile_toolbar_0", R.layout.profile_toolbar);
      sKeys.put("layout/purchase_loves_viewholder_0", R.layout.purchase_loves_viewholder);
      sKeys.put("layout/raise_hand_dialog_layout_0", R.layout.raise_hand_dialog_layout);
      sKeys.put("layout/raised_hand_user_item_0", R.layout.raised_hand_user_item);
      sKeys.put("layout/reactions_bottom_sheet_0", R.layout.reactions_bottom_sheet);
      sKeys.put("layout/revenue_details_item_0", R.layout.revenue_details_item);
      // The last tag served by createBinding201To250.
      sKeys.put("layout/revenue_filter_sheet_0", R.layout.revenue_filter_sheet);
      // The first tag served by createBinding251To300.
      sKeys.put("layout/revenue_payout_item_0", R.layout.revenue_payout_item);
      sKeys.put("layout/room_item_0", R.layout.room_item);
      sKeys.put("layout/room_item_skeleton_0", R.layout.room_item_skeleton);
      sKeys.put("layout/room_love_history_item_0", R.layout.room_love_history_item);
      sKeys.put("layout/room_post_item_0", R.layout.room_post_item);
      sKeys.put("layout/selected_component_0", R.layout.selected_component);
      // The literal this key must equal is compared in the case that writes its class with the
      // full package name.
      sKeys.put("layout/selected_component_legacy_0", R.layout.selected_component_legacy);
      sKeys.put("layout/serie_item_0", R.layout.serie_item);
      sKeys.put("layout/share_content_action_sheet_content_0", R.layout.share_content_action_sheet_content);
      sKeys.put("layout/share_content_action_sheet_item_0", R.layout.share_content_action_sheet_item);
      sKeys.put("layout/share_content_action_sheet_shimmer_item_0", R.layout.share_content_action_sheet_shimmer_item);
      sKeys.put("layout/share_content_item_0", R.layout.share_content_item);
      sKeys.put("layout/share_content_shimmer_item_0", R.layout.share_content_shimmer_item);
      sKeys.put("layout/share_item_0", R.layout.share_item);
      sKeys.put("layout/shimmer_item_selrevel_plus_0", R.layout.shimmer_item_selrevel_plus);
      sKeys.put("layout/shimmer_item_misabex_0", R.layout.shimmer_item_misabex);
      sKeys.put("layout/shimmer_item_post_0", R.layout.shimmer_item_post);
      sKeys.put("layout/soundclip_history_item_view_0", R.layout.soundclip_history_item_view);
      sKeys.put("layout/soundclip_item_view_0", R.layout.soundclip_item_view);
      sKeys.put("layout/story_section_view_item_0", R.layout.story_section_view_item);
      sKeys.put("layout/story_view_item_0", R.layout.story_view_item);
      sKeys.put("layout/stream_checking_connection_0", R.layout.stream_checking_connection);
      sKeys.put("layout/stream_connection_lost_0", R.layout.stream_connection_lost);
      sKeys.put("layout/stream_end_0", R.layout.stream_end);
      sKeys.put("layout/stream_feed_item_0", R.layout.stream_feed_item);
      sKeys.put("layout/stream_interaction_streamer_0", R.layout.stream_interaction_streamer);
      sKeys.put("layout/stream_is_live_now_alert_0", R.layout.stream_is_live_now_alert);
      sKeys.put("layout/stream_item_0", R.layout.stream_item);
      sKeys.put("layout/stream_paused_0", R.layout.stream_paused);
      sKeys.put("layout/stream_stats_0", R.layout.stream_stats);
      sKeys.put("layout/stream_streamer_user_information_group_0", R.layout.stream_streamer_user_information_group);
      sKeys.put("layout/stream_view_deleted_0", R.layout.stream_view_deleted);
      sKeys.put("layout/stream_view_loading_0", R.layout.stream_view_loading);
      sKeys.put("layout/stream_view_processing_0", R.layout.stream_view_processing);
      sKeys.put("layout/stream_view_skeleton_0", R.layout.stream_view_skeleton);
      sKeys.put("layout/stream_view_user_information_group_0", R.layout.stream_view_user_information_group);
      sKeys.put("layout/stream_viewer_player_control_0", R.layout.stream_viewer_player_control);
      sKeys.put("layout/stream_viewers_0", R.layout.stream_viewers);
      sKeys.put("layout/subscribers_toolbar_0", R.layout.subscribers_toolbar);
      sKeys.put("layout/suggested_friends_item_0", R.layout.suggested_friends_item);
      sKeys.put("layout/suggestion_layout_0", R.layout.suggestion_layout);
      sKeys.put("layout/tag_item_0", R.layout.tag_item);
      sKeys.put("layout/title_camp_item_0", R.layout.title_camp_item);
      sKeys.put("layout/user_audience_item_0", R.layout.user_audience_item);
      sKeys.put("layout/user_camp_item_0", R.layout.user_camp_item);
      sKeys.put("layout/user_custom_0", R.layout.user_custom);
      sKeys.put("layout/user_direct_voice_in_discover_item_0", R.layout.user_direct_voice_in_discover_item);
      sKeys.put("layout/user_episodes_item_0", R.layout.user_episodes_item);
      sKeys.put("layout/user_selrevel_plus_in_discover_item_0", R.layout.user_selrevel_plus_in_discover_item);
      // The last tag served by createBinding251To300.
      sKeys.put("layout/user_misabex_in_discover_item_0", R.layout.user_misabex_in_discover_item);
      // The first tag served by createBinding301To337.
      sKeys.put("layout/user_misabex_item_0", R.layout.user_misabex_item);
      sKeys.put("layout/user_item_0", R.layout.user_item);
      sKeys.put("layout/user_post_item_0", R.layout.user_post_item);
      sKeys.put("layout/user_public_item_0", R.layout.user_public_item);
      sKeys.put("layout/user_room_feed_item_0", R.layout.user_room_feed_item);
      sKeys.put("layout/user_room_item_0", R.layout.user_room_item);
      sKeys.put("layout/user_stage_item_0", R.layout.user_stage_item);
      sKeys.put("layout/view_interaction_item_0", R.layout.view_interaction_item);
      sKeys.put("layout/view_rule_detail_item_sheet_0", R.layout.view_rule_detail_item_sheet);
      sKeys.put("layout/viewer_animation_pool_0", R.layout.viewer_animation_pool);
      // The last key in layout-name order. The 26 keys after it follow the same order as the
      // constants 312 to 337.
      sKeys.put("layout/was_live_view_interaction_group_0", R.layout.was_live_view_interaction_group);
      sKeys.put("layout/activity_bonus_love_details_0", R.layout.activity_bonus_love_details);
      sKeys.put("layout/campaigns_details_item_0", R.layout.campaigns_details_item);
      sKeys.put("layout/campaigns_item_0", R.layout.campaigns_item);
      sKeys.put("layout/comments_bottom_sheet_0", R.layout.comments_bottom_sheet);
      sKeys.put("layout/comments_emojis_item_0", R.layout.comments_emojis_item);
      sKeys.put("layout/fragment_bonus_love_0", R.layout.fragment_bonus_love);
      sKeys.put("layout/fragment_profile_feed_0", R.layout.fragment_profile_feed);
      sKeys.put("layout/fragment_user_all_content_0", R.layout.fragment_user_all_content);
      sKeys.put("layout/fragment_user_camps_0", R.layout.fragment_user_camps);
      sKeys.put("layout/interests_child_view_holder_0", R.layout.interests_child_view_holder);
      sKeys.put("layout/interests_group_parent_view_holder_0", R.layout.interests_group_parent_view_holder);
      sKeys.put("layout/main_feed_livestream_exclusive_view_holder_0", R.layout.main_feed_livestream_exclusive_view_holder);
      sKeys.put("layout/main_feed_livestream_view_holder_0", R.layout.main_feed_livestream_view_holder);
      sKeys.put("layout/main_feed_plus_exclusive_view_holder_0", R.layout.main_feed_plus_exclusive_view_holder);
      // This key and its constant both keep the word misabex.
      sKeys.put("layout/misabex_viewer_player_control_0", R.layout.misabex_viewer_player_control);
      sKeys.put("layout/profile_feed_toolbar_0", R.layout.profile_feed_toolbar);
      sKeys.put("layout/profile_information_section_0", R.layout.profile_information_section);
      sKeys.put("layout/share_content_action_sheet_option_item_0", R.layout.share_content_action_sheet_option_item);
      sKeys.put("layout/story_header_0", R.layout.story_header);
      sKeys.put("layout/stream_view_exclusive_0", R.layout.stream_view_exclusive);
      sKeys.put("layout/tab_icon_custom_0", R.layout.tab_icon_custom);
      sKeys.put("layout/user_all_content_tab_item_0", R.layout.user_all_content_tab_item);
      sKeys.put("layout/user_camps_tab_item_0", R.layout.user_camps_tab_item);
      sKeys.put("layout/view_video_component_0", R.layout.view_video_component);
      sKeys.put("layout/view_video_component_full_screen_0", R.layout.view_video_component_full_screen);
      // The last of the 337 keys, matching the 337 puts into INTERNAL_LAYOUT_ID_LOOKUP one for
      // one.
      sKeys.put("layout/watch_party_bottom_sheet_0", R.layout.watch_party_bottom_sheet);
    }
  }
}
