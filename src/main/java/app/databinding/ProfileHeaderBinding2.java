/*
 * Exposes eight nested bindings as final fields, one per included layout, so callers reach the
 * views inside each include through that include's own binding class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the streaming screen layout (fragment_streaming). The concrete subclass supplies every view and
 * nested binding through the constructor.
 */
public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
  /**
   * Field names do not follow the nested binding types (endBinding is a SwitchRowBinding, for
   * example), so the type, not the name, shows which layout a field wraps.
   */
  public final SimpleLayoutBinding connectionBinding;

  public final PlanCardsBinding streamerInfoBinding;

  public final SwitchRowBinding endBinding;

  public final SearchPanelBinding interactionBinding;

  public final DualTextBinding liveAlertBinding;

  public final RootOnlyBinding pausedBinding;

  public final ChartDashboardBinding statsBinding;

  public final CoordinatorBinding streamerBinding;

  /**
   * Only the eight nested bindings are stored. The two AppCompatButtons, layoutButtonsPanel,
   * statusIndicators, statusButtonsPanel and statusProgressSpinner are accepted, but no field here
   * exposes them.
   */
  public ProfileHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButtonPrimary, AppCompatButton actionButtonSecondary, SimpleLayoutBinding connectionBinding,
      PlanCardsBinding streamerInfoBinding, SwitchRowBinding endBinding, SearchPanelBinding interactionBinding,
      DualTextBinding liveAlertBinding, RootOnlyBinding pausedBinding, ChartDashboardBinding statsBinding,
      CoordinatorBinding streamerBinding, ConstraintLayout layoutButtonsPanel, FrameLayout statusIndicators,
      LinearLayout statusButtonsPanel, ProgressBar statusProgressSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionBinding = connectionBinding;
    this.streamerInfoBinding = streamerInfoBinding;
    this.endBinding = endBinding;
    this.interactionBinding = interactionBinding;
    this.liveAlertBinding = liveAlertBinding;
    this.pausedBinding = pausedBinding;
    this.statsBinding = statsBinding;
    this.streamerBinding = streamerBinding;
  }
}
