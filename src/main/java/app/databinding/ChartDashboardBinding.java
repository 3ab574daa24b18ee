/*
 * Abstract holder of typed references to twenty views of a dashboard layout with a pie chart,
 * three progress bars and many text labels; subclasses inflate the layout and pass the views in.
 * The constructor accepts far more views than it keeps. Only the arguments assigned to final
 * fields can be reached afterwards, so views such as the PieChart, the guideline and the many
 * layouts cannot be reached through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

public abstract class ChartDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ProgressBar progressFirst;

  @NonNull
  public final ProgressBar progressSecond;

  @NonNull
  public final ProgressBar progressThird;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView earningsText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView noteText;

  /**
   * Arguments are matched by position only, so swapping two parameters of the same type would
   * still compile but bind the wrong view.
   */
  public ChartDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ConstraintLayout buttonRetry, ImageView iconImage, TextView titleText,
      ConstraintLayout rootLayout, ConstraintLayout messageLayout, ConstraintLayout thirdLayout,
      ConstraintLayout progressLayout, ConstraintLayout progressBar, ConstraintLayout progressThirdLayout,
      TextView subtitleText, ImageView iconCheck, TextView badgeText, TextView dateText,
      ImageView leftIcon, ImageView rightIcon, TextView countText, Guideline guideline19,
      ConstraintLayout recycler, ImageView statusIcon, TextView statusText, ImageView bottomIcon,
      ImageView topIcon, ImageView centerIcon, ImageView permissionsImg, ImageView logoImg,
      LinearLayout verifyResult, LinearLayout emptyLayout, ConstraintLayout queue,
      ConstraintLayout resultContainer, ImageView scannerImage, TextView valueText,
      PieChart pieChart, TextView title, TextView title2, TextView disclaimer, TextView choose,
      ProgressBar progressFirst, ProgressBar progressSecond, ProgressBar progressThird,
      ConstraintLayout contentLayout, TextView addFile, ConstraintLayout errorLayout,
      TextView title3, TextView disclaimer2, TextView choose2, TextView labelText,
      ConstraintLayout timelineLayout, TextView amountText, TextView earningsText, TextView rateText,
      TextView totalText, TextView periodText, TextView viewTopic, TextView footerText,
      TextView noteText, ConstraintLayout detailLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    // The iconImage field takes the leftIcon argument; the iconImage parameter itself is not
    // stored.
    this.iconImage = leftIcon;
    this.countText = countText;
    this.statusText = statusText;
    this.valueText = valueText;
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
    this.progressThird = progressThird;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.amountText = amountText;
    this.earningsText = earningsText;
    this.rateText = rateText;
    this.totalText = totalText;
    this.periodText = periodText;
    this.footerText = footerText;
    this.noteText = noteText;
  }
}
