/*
 * Abstract binding for conversation_item_view, a conversation row built around a
 * SwipeRevealLayout. Next to the usual title, preview, timestamp and photo views it holds mute and
 * delete text views and subscribed, unread, muted and camera indicators. The constructor takes
 * twenty views by position and keeps seventeen as final fields. ConversationSwipeBindingImpl
 * supplies them, and inflate builds the binding from the layout.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ConversationSwipeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * No observable local fields; matches the literal 0 the Impl passes to the constructor.
   */
  public static final int LOCAL_FIELD_COUNT = 0;
  // views
  @NonNull
  public final android.widget.TextView chatDelete;
  @NonNull
  public final android.widget.TextView chatMute;
  @NonNull
  public final android.widget.ImageView conversationBadge;
  @NonNull
  public final android.widget.ImageView badgeSubscribed;
  @NonNull
  public final android.widget.ImageView conversationCamera;
  @NonNull
  public final android.widget.ImageView groupImage1;
  @NonNull
  public final android.widget.ImageView groupImage2;
  @NonNull
  public final android.widget.ImageView conversationImage;
  /**
   * The outermost ConstraintLayout, which the Impl reads from slot 0. It is distinct from
   * mainLayout, which comes from slot 4.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  @NonNull
  public final android.widget.ImageView mutedIndicator;
  @NonNull
  public final android.widget.TextView preview;
  @NonNull
  public final android.widget.TextView timestamp;
  @NonNull
  public final android.widget.TextView title;
  @NonNull
  public final android.widget.ImageView unreadIndicator;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout photoGroupContainer;
  /**
   * Container type from the SwipeRevealLayout library, taken from slot 1 of the Impl's array.
   */
  @NonNull
  public final com.chauthai.swipereveallayout.SwipeRevealLayout swipeRevealLayout;

  /**
   * Twelve of the twenty parameters are ImageViews or TextViews that the compiler cannot tell
   * apart. A reordered argument list therefore binds the wrong view with no error.
   * backgroundGroupImage2, photoContainer and previewArea are accepted for position only and not
   * stored.
   */
  public ConversationSwipeBinding(@Nullable Object bindingComponent,
      @NonNull android.view.View root_, int localFieldCount,
      android.widget.ImageView backgroundGroupImage2, android.widget.TextView chatDelete,
      android.widget.TextView chatMute, android.widget.ImageView conversationBadge,
      android.widget.ImageView badgeSubscribed, android.widget.ImageView conversationCamera,
      android.widget.ImageView groupImage1, android.widget.ImageView groupImage2,
      android.widget.ImageView conversationImage, androidx.constraintlayout.widget.ConstraintLayout root,
      android.widget.ImageView mutedIndicator, android.widget.TextView preview, android.widget.TextView timestamp,
      android.widget.TextView title, android.widget.ImageView unreadIndicator,
      androidx.constraintlayout.widget.ConstraintLayout mainLayout,
      androidx.constraintlayout.widget.ConstraintLayout photoContainer,
      androidx.constraintlayout.widget.ConstraintLayout photoGroupContainer,
      androidx.constraintlayout.widget.ConstraintLayout previewArea,
      com.chauthai.swipereveallayout.SwipeRevealLayout swipeRevealLayout) {
    // The super call comes before the field assignments, as Java requires; the fields are final
    // and assigned once here.
    super(bindingComponent, root_, localFieldCount);
    this.chatDelete = chatDelete;
    this.chatMute = chatMute;
    this.conversationBadge = conversationBadge;
    this.badgeSubscribed = badgeSubscribed;
    this.conversationCamera = conversationCamera;
    this.groupImage1 = groupImage1;
    this.groupImage2 = groupImage2;
    this.conversationImage = conversationImage;
    this.root = root;
    this.mutedIndicator = mutedIndicator;
    this.preview = preview;
    this.timestamp = timestamp;
    this.title = title;
    this.unreadIndicator = unreadIndicator;
    this.mainLayout = mainLayout;
    this.photoGroupContainer = photoGroupContainer;
    this.swipeRevealLayout = swipeRevealLayout;
  }

  @NonNull
  public static ConversationSwipeBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates conversation_item_view with no custom DataBindingComponent; the library picks the
    // concrete binding for that layout.
    return inflateInternal(inflater, com.selrevel.R.layout.conversation_item_view, root, attachToRoot, null);
  }
}
