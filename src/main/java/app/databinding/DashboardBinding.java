package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Base binding for a dashboard. Only 25 of the constructor's view arguments are kept in fields.
 */
abstract public class DashboardBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout topPanel;
    public final ConstraintLayout midPanel;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView captionText;
    public final TextView labelText;
    public final ConstraintLayout cardOne;
    public final ConstraintLayout cardTwo;
    public final ConstraintLayout cardThree;
    public final ConstraintLayout cardFour;
    public final ImageView iconView;
    public final TextView statusText;
    public final ConstraintLayout footerOne;
    public final ConstraintLayout footerTwo;
    public final ConstraintLayout footerThree;
    public final TextView amountText;
    public final PieChart chartView;
    public final TextView percentText;
    public final ProgressBar progressBar;
    public final TextView countText;
    public final TextView detailText;
    public final TextView summaryText;

    /**
     * Arguments are positional and long runs share a type: four ConstraintLayouts, then four
     * ImageViews, then TextViews. For example, titleText is the 9th view argument and summaryText
     * the last. Reordering within a run compiles but binds the wrong views.
     */
    public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout topPanel, ConstraintLayout midPanel, ConstraintLayout leftPanel, ConstraintLayout rightPanel, ImageView panelIconOne, ImageView panelIconTwo, ImageView panelIconThree, ImageView panelIconFour, TextView titleText, TextView subtitleText, TextView valueText, TextView captionText, TextView amount, TextView time, TextView hours, TextView hourLabel, TextView labelText, ImageView avatar, ConstraintLayout slabThree, ConstraintLayout slabTwo, ConstraintLayout slabFour, ConstraintLayout slabOne, ConstraintLayout cardOne, ConstraintLayout cardTwo, ConstraintLayout bottomTabButton, ConstraintLayout cardThree, ImageView rowIconOne, ImageView rowIconTwo, ImageView rowIconThree, ImageView rowIconFour, ImageView rowIconFive, ImageView rowIconSix, ConstraintLayout cardFour, ConstraintLayout bottomContainer, Toolbar toolbar, Guideline guideline, ImageView settings, ImageView iconView, ImageView notification, ImageView menuIcon, TextView statusText, ConstraintLayout footerOne, ConstraintLayout footerTwo, ImageView arrowIcon, ConstraintLayout footerThree, TextView amountText, PieChart chartView, TextView expenseTitle, TextView taxes, TextView royalties, TextView expensesAmountTitle, TextView percentText, ProgressBar progressBar, ConstraintLayout revenueBar, ConstraintLayout expensesBar, TextView countText, ImageView bottomArrow, TextView streamsTitle, TextView streamsText, TextView revenueTitle, TextView restOfTheYear, TextView revenueAmountTitle, TextView revenueText, TextView detailText, TextView revenueAmount, TextView availableBalance, TextView summaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topPanel = topPanel;
        this.midPanel = midPanel;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.labelText = labelText;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.iconView = iconView;
        this.statusText = statusText;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
        this.footerThree = footerThree;
        this.amountText = amountText;
        // The only PieChart argument, so a type mismatch here fails to compile rather than binding
        // silently.
        this.chartView = chartView;
        this.percentText = percentText;
        this.progressBar = progressBar;
        this.countText = countText;
        this.detailText = detailText;
        this.summaryText = summaryText;
    }

    public static final int sNoFlags = 0;

}
