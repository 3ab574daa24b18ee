package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the profile header layout. The concrete subclass supplies every view and
 * nested binding through the constructor.
 */
public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
  public final TopBarBinding topBar;

  public final ContentListBinding contentList;

  public final EmptyStateBinding emptyState;

  public final LoadingIndicatorBinding loadingIndicator;

  public final FooterBarBinding footerBar;

  public final AvatarViewBinding avatarView;

  public final TitleViewBinding titleView;

  public final ActionPanelBinding actionPanel;

  /**
   * Only the eight included-layout bindings are kept as fields. The two buttons, the two panels,
   * the status frame and the spinner are accepted but not retained, so code that needs them must
   * find them under the root.
   */
  public ProfileHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButtonPrimary, AppCompatButton actionButtonSecondary, TopBarBinding topBar,
      ContentListBinding contentList, EmptyStateBinding emptyState, LoadingIndicatorBinding loadingIndicator,
      FooterBarBinding footerBar, AvatarViewBinding avatarView, TitleViewBinding titleView,
      ActionPanelBinding actionPanel, ConstraintLayout layoutButtonsPanel, FrameLayout statusIndicators,
      LinearLayout statusButtonsPanel, ProgressBar statusProgressSpinner) {
    // _localFieldCount is the number of observable slots the base class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.contentList = contentList;
    this.emptyState = emptyState;
    this.loadingIndicator = loadingIndicator;
    this.footerBar = footerBar;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.actionPanel = actionPanel;
  }
}
