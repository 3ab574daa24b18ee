/*
 * Resolves data-binding objects for the 35 chat layouts the same way as the audio module's mapper:
 * a resource id is looked up in layoutIds to get a local index, the root view's tag must equal
 * that layout's expected string, and the case builds the binding class tied to it. Unknown ids
 * give null, a missing tag throws RuntimeException, and a wrong tag throws
 * IllegalArgumentException naming both the layout and the tag received.
 */
package com.selrevel.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.AudioMessageBinding;
import app.ui.binding2.AudioPostBindingImpl;
import app.ui.binding2.ChatCameraBinding;
import app.ui.binding2.ChatInboxBinding;
import app.ui.binding2.ChatMembersBindingImpl;
import app.ui.binding2.ChatScreenBinding;
import app.ui.binding2.ConversationBinding;
import app.ui.binding2.ConversationGroupBindingImpl;
import app.ui.binding2.ConversationItemBinding;
import app.ui.binding2.ConversationItemBindingImpl;
import app.ui.binding2.ConversationSwipeBindingImpl;
import app.ui.binding2.MisabexPostBindingImpl;
import app.ui.binding2.MisabexUploadBinding;
import app.ui.binding2.GalleryBindingImpl;
import app.ui.binding2.GalleryItemBinding;
import app.ui.binding2.ImagePostBindingImpl;
import app.ui.binding2.LiveItemBinding;
import app.ui.binding2.LivePostBindingImpl;
import app.ui.binding2.MediaBinding;
import app.ui.binding2.MessageItemBinding;
import app.ui.binding2.PostItemBinding;
import app.ui.binding2.PostItemBinding3;
import app.ui.binding2.PostItemBinding4;
import app.ui.binding2.PostItemBindingImpl;
import app.ui.binding2.PostSubscribeBinding;
import app.ui.binding2.PostUnlockItemBinding;
import app.ui.binding2.ReplyItemBinding;
import app.ui.binding2.ReplyItemBindingImpl;
import app.ui.binding2.SelrevelEditBinding;
import app.ui.binding2.TextItemBinding;
import app.ui.binding2.UnlockablePostBindingImpl;
import app.ui.binding2.UserBannerBinding;
import app.ui.binding2.VideoPlayerBinding;
import app.ui.binding2.VideoPostBinding;
import app.ui.binding2.VideoReplyBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run 1 to 35 in alphabetical order of constant name; 0 stays free because
   * SparseIntArray.get returns it for absent keys.
   */
  private static final int LAYOUT_ACTIVITYDIRECTMESSAGE = 1;

  private static final int LAYOUT_CHATJOINITEM = 2;

  private static final int LAYOUT_CHATOTHERAUDIOITEM = 3;

  /**
   * This constant is named FLICKZ but is registered for chat_other_misabex_item, and
   * LAYOUT_CHATSELFFLICKZITEM likewise for chat_self_misabex_item, so search by layout name.
   */
  private static final int LAYOUT_CHATOTHERFLICKZITEM = 4;

  private static final int LAYOUT_CHATOTHERITEMVIEW = 5;

  private static final int LAYOUT_CHATOTHERLIVEITEM = 6;

  private static final int LAYOUT_CHATOTHERPHOTOITEM = 7;

  private static final int LAYOUT_CHATOTHERPLUSITEM = 8;

  private static final int LAYOUT_CHATOTHERPOSTITEM = 9;

  private static final int LAYOUT_CHATOTHERSTORYITEM = 10;

  private static final int LAYOUT_CHATOTHERVIDEOITEM = 11;

  private static final int LAYOUT_CHATSELFAUDIOITEM = 12;

  private static final int LAYOUT_CHATSELFFLICKZITEM = 13;

  private static final int LAYOUT_CHATSELFITEMVIEW = 14;

  private static final int LAYOUT_CHATSELFLIVEITEM = 15;

  private static final int LAYOUT_CHATSELFPHOTOITEM = 16;

  private static final int LAYOUT_CHATSELFPLUSITEM = 17;

  private static final int LAYOUT_CHATSELFPOSTITEM = 18;

  private static final int LAYOUT_CHATSELFSTORYITEM = 19;

  private static final int LAYOUT_CHATSELFVIDEOITEM = 20;

  private static final int LAYOUT_CONVERSATIONITEMVIEW = 21;

  private static final int LAYOUT_FRAGMENTCHATCAMERA = 22;

  private static final int LAYOUT_FRAGMENTCHATINBOX = 23;

  private static final int LAYOUT_FRAGMENTCHATMEDIADETAIL = 24;

  private static final int LAYOUT_FRAGMENTCHATREQUEST = 25;

  private static final int LAYOUT_FRAGMENTCHATUPLOADMEDIA = 26;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 27;

  private static final int LAYOUT_FRAGMENTDETAILS = 28;

  private static final int LAYOUT_FRAGMENTMEDIASELECTOR = 29;

  private static final int LAYOUT_GROUPDETAILITEM = 30;

  private static final int LAYOUT_MEDIASELECTORVIEWITEM = 31;

  private static final int LAYOUT_NEWMESSAGEFRAGMENT = 32;

  private static final int LAYOUT_NEWMESSAGEITEM = 33;

  private static final int LAYOUT_REQUESTITEMVIEW = 34;

  private static final int LAYOUT_SELECTEDUSERITEM = 35;

  /**
   * Sized for exactly the 35 entries added below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(35);

  static {
    // Filled once when the class initializes; each put keys a global R.layout id to its local
    // index.
    layoutIds.put(com.selrevel.R.layout.activity_direct_message, LAYOUT_ACTIVITYDIRECTMESSAGE);
    layoutIds.put(com.selrevel.R.layout.chat_join_item, LAYOUT_CHATJOINITEM);
    layoutIds.put(com.selrevel.R.layout.chat_other_audio_item, LAYOUT_CHATOTHERAUDIOITEM);
    layoutIds.put(com.selrevel.R.layout.chat_other_misabex_item, LAYOUT_CHATOTHERFLICKZITEM);
    layoutIds.put(com.selrevel.R.layout.chat_other_item_view, LAYOUT_CHATOTHERITEMVIEW);
    layoutIds.put(com.selrevel.R.layout.chat_other_live_item, LAYOUT_CHATOTHERLIVEITEM);
    layoutIds.put(com.selrevel.R.layout.chat_other_photo_item, LAYOUT_CHATOTHERPHOTOITEM);
    layoutIds.put(com.selrevel.R.layout.chat_other_plus_item, LAYOUT_CHATOTHERPLUSITEM);
    layoutIds.put(com.selrevel.R.layout.chat_other_post_item, LAYOUT_CHATOTHERPOSTITEM);
    layoutIds.put(com.selrevel.R.layout.chat_other_story_item, LAYOUT_CHATOTHERSTORYITEM);
    layoutIds.put(com.selrevel.R.layout.chat_other_video_item, LAYOUT_CHATOTHERVIDEOITEM);
    layoutIds.put(com.selrevel.R.layout.chat_self_audio_item, LAYOUT_CHATSELFAUDIOITEM);
    layoutIds.put(com.selrevel.R.layout.chat_self_misabex_item, LAYOUT_CHATSELFFLICKZITEM);
    layoutIds.put(com.selrevel.R.layout.chat_self_item_view, LAYOUT_CHATSELFITEMVIEW);
    layoutIds.put(com.selrevel.R.layout.chat_self_live_item, LAYOUT_CHATSELFLIVEITEM);
    layoutIds.put(com.selrevel.R.layout.chat_self_photo_item, LAYOUT_CHATSELFPHOTOITEM);
    layoutIds.put(com.selrevel.R.layout.chat_self_plus_item, LAYOUT_CHATSELFPLUSITEM);
    layoutIds.put(com.selrevel.R.layout.chat_self_post_item, LAYOUT_CHATSELFPOSTITEM);
    layoutIds.put(com.selrevel.R.layout.chat_self_story_item, LAYOUT_CHATSELFSTORYITEM);
    layoutIds.put(com.selrevel.R.layout.chat_self_video_item, LAYOUT_CHATSELFVIDEOITEM);
    layoutIds.put(com.selrevel.R.layout.conversation_item_view, LAYOUT_CONVERSATIONITEMVIEW);
    layoutIds.put(com.selrevel.R.layout.fragment_chat_camera, LAYOUT_FRAGMENTCHATCAMERA);
    layoutIds.put(com.selrevel.R.layout.fragment_chat_inbox, LAYOUT_FRAGMENTCHATINBOX);
    layoutIds.put(com.selrevel.R.layout.fragment_chat_media_detail, LAYOUT_FRAGMENTCHATMEDIADETAIL);
    layoutIds.put(com.selrevel.R.layout.fragment_chat_request, LAYOUT_FRAGMENTCHATREQUEST);
    layoutIds.put(com.selrevel.R.layout.fragment_chat_upload_media, LAYOUT_FRAGMENTCHATUPLOADMEDIA);
    layoutIds.put(com.selrevel.R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    layoutIds.put(com.selrevel.R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    layoutIds.put(com.selrevel.R.layout.fragment_media_selector, LAYOUT_FRAGMENTMEDIASELECTOR);
    layoutIds.put(com.selrevel.R.layout.group_detail_item, LAYOUT_GROUPDETAILITEM);
    layoutIds.put(com.selrevel.R.layout.media_selector_view_item, LAYOUT_MEDIASELECTORVIEWITEM);
    layoutIds.put(com.selrevel.R.layout.new_message_fragment, LAYOUT_NEWMESSAGEFRAGMENT);
    layoutIds.put(com.selrevel.R.layout.new_message_item, LAYOUT_NEWMESSAGEITEM);
    layoutIds.put(com.selrevel.R.layout.request_item_view, LAYOUT_REQUESTITEMVIEW);
    layoutIds.put(com.selrevel.R.layout.selected_user_item, LAYOUT_SELECTEDUSERITEM);
  }

  /**
   * Lists the same two dependency mappers as the audio module's mapper, so the framework can
   * resolve layouts owned by either of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selrevel.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id from another module get returns 0, the switch is skipped and null is returned,
    // leaving the lookup to other mappers.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout in the table requires a tag, so an untagged root fails here before any case
      // runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The direct-message activity layout binds MediaBinding; each case below makes the same
        // exact tag check and differs only in layout name and binding class.
        case  LAYOUT_ACTIVITYDIRECTMESSAGE: {
          if ("layout/activity_direct_message_0".equals(tag)) {
            return new MediaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATJOINITEM: {
          if ("layout/chat_join_item_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_join_item is invalid. Received: " + tag);
        }
        // Audio items bind a different class per side: AudioPostBindingImpl here and
        // AudioMessageBinding for chat_self_audio_item, so code must not assume one binding type
        // for both sides.
        case  LAYOUT_CHATOTHERAUDIOITEM: {
          if ("layout/chat_other_audio_item_0".equals(tag)) {
            return new AudioPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_other_audio_item is invalid. Received: " + tag);
        }
        // Misabex items also split: MisabexPostBindingImpl here, PostItemBinding4 for
        // chat_self_misabex_item.
        case  LAYOUT_CHATOTHERFLICKZITEM: {
          if ("layout/chat_other_misabex_item_0".equals(tag)) {
            return new MisabexPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_other_misabex_item is invalid. Received: " + tag);
        }
        // ReplyItemBinding serves chat_other_item_view while ReplyItemBindingImpl serves
        // chat_other_photo_item, so an Impl suffix does not mean the same layout.
        case  LAYOUT_CHATOTHERITEMVIEW: {
          if ("layout/chat_other_item_view_0".equals(tag)) {
            return new ReplyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_other_item_view is invalid. Received: " + tag);
        }
        // Live items: LiveItemBinding here, LivePostBindingImpl for chat_self_live_item.
        case  LAYOUT_CHATOTHERLIVEITEM: {
          if ("layout/chat_other_live_item_0".equals(tag)) {
            return new LiveItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_other_live_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATOTHERPHOTOITEM: {
          if ("layout/chat_other_photo_item_0".equals(tag)) {
            return new ReplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_other_photo_item is invalid. Received: " + tag);
        }
        // The plus item binds PostItemBindingImpl on this side and UnlockablePostBindingImpl on
        // the self side.
        case  LAYOUT_CHATOTHERPLUSITEM: {
          if ("layout/chat_other_plus_item_0".equals(tag)) {
            return new PostItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_other_plus_item is invalid. Received: " + tag);
        }
        // Post items: PostSubscribeBinding here, plain PostItemBinding for chat_self_post_item.
        case  LAYOUT_CHATOTHERPOSTITEM: {
          if ("layout/chat_other_post_item_0".equals(tag)) {
            return new PostSubscribeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_other_post_item is invalid. Received: " + tag);
        }
        // Story items: PostItemBinding3 here, PostUnlockItemBinding for chat_self_story_item.
        case  LAYOUT_CHATOTHERSTORYITEM: {
          if ("layout/chat_other_story_item_0".equals(tag)) {
            return new PostItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_other_story_item is invalid. Received: " + tag);
        }
        // Video items: VideoPostBinding here, VideoReplyBindingImpl for chat_self_video_item.
        case  LAYOUT_CHATOTHERVIDEOITEM: {
          if ("layout/chat_other_video_item_0".equals(tag)) {
            return new VideoPostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_other_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSELFAUDIOITEM: {
          if ("layout/chat_self_audio_item_0".equals(tag)) {
            return new AudioMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_self_audio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSELFFLICKZITEM: {
          if ("layout/chat_self_misabex_item_0".equals(tag)) {
            return new PostItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_self_misabex_item is invalid. Received: " + tag);
        }
        // The self item view binds MessageItemBinding, not the ReplyItemBinding used for
        // chat_other_item_view.
        case  LAYOUT_CHATSELFITEMVIEW: {
          if ("layout/chat_self_item_view_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_self_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSELFLIVEITEM: {
          if ("layout/chat_self_live_item_0".equals(tag)) {
            return new LivePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_self_live_item is invalid. Received: " + tag);
        }
        // The self photo item binds ImagePostBindingImpl, while chat_other_photo_item uses
        // ReplyItemBindingImpl.
        case  LAYOUT_CHATSELFPHOTOITEM: {
          if ("layout/chat_self_photo_item_0".equals(tag)) {
            return new ImagePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_self_photo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSELFPLUSITEM: {
          if ("layout/chat_self_plus_item_0".equals(tag)) {
            return new UnlockablePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_self_plus_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSELFPOSTITEM: {
          if ("layout/chat_self_post_item_0".equals(tag)) {
            return new PostItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_self_post_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSELFSTORYITEM: {
          if ("layout/chat_self_story_item_0".equals(tag)) {
            return new PostUnlockItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_self_story_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSELFVIDEOITEM: {
          if ("layout/chat_self_video_item_0".equals(tag)) {
            return new VideoReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_self_video_item is invalid. Received: " + tag);
        }
        // The remaining cases have no self and other counterpart; each layout still maps to
        // exactly one binding class.
        case  LAYOUT_CONVERSATIONITEMVIEW: {
          if ("layout/conversation_item_view_0".equals(tag)) {
            return new ConversationSwipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATCAMERA: {
          if ("layout/fragment_chat_camera_0".equals(tag)) {
            return new ChatCameraBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATINBOX: {
          if ("layout/fragment_chat_inbox_0".equals(tag)) {
            return new ChatInboxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_inbox is invalid. Received: " + tag);
        }
        // Class names do not follow layout names here: fragment_chat_media_detail binds
        // VideoPlayerBinding and fragment_chat_request binds SelrevelEditBinding.
        case  LAYOUT_FRAGMENTCHATMEDIADETAIL: {
          if ("layout/fragment_chat_media_detail_0".equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_media_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATREQUEST: {
          if ("layout/fragment_chat_request_0".equals(tag)) {
            return new SelrevelEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATUPLOADMEDIA: {
          if ("layout/fragment_chat_upload_media_0".equals(tag)) {
            return new MisabexUploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_upload_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if ("layout/fragment_conversation_0".equals(tag)) {
            return new ConversationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
        // fragment_details binds ChatMembersBindingImpl and fragment_media_selector binds
        // GalleryBindingImpl, while media_selector_view_item below uses GalleryItemBinding.
        case  LAYOUT_FRAGMENTDETAILS: {
          if ("layout/fragment_details_0".equals(tag)) {
            return new ChatMembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIASELECTOR: {
          if ("layout/fragment_media_selector_0".equals(tag)) {
            return new GalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_selector is invalid. Received: " + tag);
        }
        // ConversationItemBinding serves group_detail_item while ConversationItemBindingImpl
        // serves new_message_item, another pair bound to different layouts.
        case  LAYOUT_GROUPDETAILITEM: {
          if ("layout/group_detail_item_0".equals(tag)) {
            return new ConversationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIASELECTORVIEWITEM: {
          if ("layout/media_selector_view_item_0".equals(tag)) {
            return new GalleryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for media_selector_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWMESSAGEFRAGMENT: {
          if ("layout/new_message_fragment_0".equals(tag)) {
            return new ChatScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWMESSAGEITEM: {
          if ("layout/new_message_item_0".equals(tag)) {
            return new ConversationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_message_item is invalid. Received: " + tag);
        }
        // request_item_view binds ConversationGroupBindingImpl, not a request-named class.
        case  LAYOUT_REQUESTITEMVIEW: {
          if ("layout/request_item_view_0".equals(tag)) {
            return new ConversationGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTEDUSERITEM: {
          if ("layout/selected_user_item_0".equals(tag)) {
            return new UserBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for selected_user_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry, since every index from 1 to 35 either returns or
    // throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root overload: null for a null or empty array or an unknown id; for a known id it only
    // checks the first view's tag, throwing when it is absent, and never builds a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
