/*
 * Abstract binding for a conversation row that has a group photo area. Its constructor receives
 * thirteen views in a fixed positional order but keeps only the root ConstraintLayout as a field.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ConversationGroupBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * Arguments are matched by position alone, so the twelve views other than root are accepted and
   * dropped. Swapping two same-typed parameters still compiles and changes nothing stored here.
   */
  public ConversationGroupBinding(@Nullable Object bindingComponent,
      @NonNull android.view.View root_, int localFieldCount,
      android.widget.ImageView backgroundGroupImage2, android.widget.ImageView conversationBadge,
      android.widget.ImageView conversationCheck, android.widget.ImageView conversationGroupImage1,
      android.widget.ImageView conversationGroupImage2, android.widget.ImageView conversationImage,
      androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView conversationPreview,
      android.widget.TextView conversationTimestamp, android.widget.TextView conversationTitle,
      androidx.constraintlayout.widget.ConstraintLayout photoContainer,
      androidx.constraintlayout.widget.ConstraintLayout photoGroupContainer,
      androidx.constraintlayout.widget.ConstraintLayout previewArea) {
    super(bindingComponent, root_, localFieldCount);
    this.root = root;
  }
}
