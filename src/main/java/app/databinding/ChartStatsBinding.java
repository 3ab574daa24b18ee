/*
 * Exposes typed, final references to the views of a statistics screen: three cards, a LineChart
 * from the MPAndroidChart library, labels, captions, eight divider views, eighteen value text
 * views, several ConstraintLayout containers and a nested SettingsBinding for an included header.
 * A subclass supplies the views through the single constructor, in a fixed positional order. After
 * ViewDataBinding has set up the root and local field count, the constructor assigns each field
 * from its matching argument. Nothing is rebound here; the class only holds references for code
 * that fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class ChartStatsBinding extends ViewDataBinding {
    /**
     * Set in the static block rather than at its declaration, so it is not a compile-time constant
     * and callers read its zero value at run time.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Three CardView fields, cardOne to cardThree, each assigned from the argument of the same
     * name rather than by position among the several card arguments.
     */
    public final CardView cardOne;

    public final CardView cardTwo;

    public final CardView cardThree;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    /**
     * dividerOne to dividerEight are plain View fields, so nothing beyond View methods can be
     * called on them without a cast.
     */
    public final View dividerOne;

    public final View dividerTwo;

    public final View dividerThree;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    /**
     * The MPAndroidChart LineChart; this class sets no data or styling on it, so whoever holds the
     * binding must configure and fill it.
     */
    public final LineChart lineChart;

    public final ConstraintLayout chartContainer;

    public final View dividerFour;

    public final TextView captionOne;

    public final View dividerFive;

    public final TextView captionTwo;

    public final ConstraintLayout itemLayout;

    public final View dividerSix;

    public final TextView captionThree;

    /**
     * Binding of an included layout, held as a SettingsBinding rather than a view, so its own
     * views are reached through it. Registering it with setContainedBinding is left to the
     * concrete subclass, as EpisodesBinding2 does for its toolbar.
     */
    public final SettingsBinding headerBinding;

    public final View dividerSeven;

    public final TextView captionFour;

    public final ConstraintLayout headerRow;

    public final View dividerEight;

    /**
     * valueOne to valueEighteen are eighteen separate TextView fields rather than an array, so
     * code that fills them must name each one. Their numbering follows the field names; in the
     * constructor's argument list, extraText arguments sit between them.
     */
    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final TextView valueFive;

    public final TextView valueSix;

    public final TextView valueSeven;

    public final TextView valueEight;

    public final TextView valueNine;

    public final TextView valueTen;

    public final TextView valueEleven;

    public final TextView valueTwelve;

    public final TextView valueThirteen;

    public final TextView valueFourteen;

    public final TextView valueFifteen;

    public final TextView valueSixteen;

    public final TextView valueSeventeen;

    public final TextView valueEighteen;

    public final ConstraintLayout bottomLayout;

    public final ConstraintLayout sideLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are positional and long runs share a type, for example consecutive TextView
     * parameters, so passing two of them in swapped order still compiles but binds the wrong
     * views. A subclass must follow this exact sequence.
     */
    public ChartStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, CardView cardOne, CardView cardTwo, CardView cardThree,
        CardView cardFour, ConstraintLayout constraintLayout, ConstraintLayout innerLayout,
        RelativeLayout lastView, ImageView lastKidError, TextView titleText,
        TextView kidErrorSubtitle, ConstraintLayout contentLayout, View dividerOne,
        View dividerTwo, View dividerThree, TextView labelOne, TextView labelTwo,
        PieChart reportNum, PieChart statsNum, LinearLayout addProfile, RelativeLayout sideContainer,
        ImageView imageView, TextView labelThree, TextView email, Guideline guideline,
        ImageView helpGoogle, ImageView helpCard, ImageView educationImage, ImageView switchWallet,
        ImageView inputWallet, ImageView emailIcon, ImageView helpIcon, ImageView infoIcon,
        LineChart lineChart, ConstraintLayout chartContainer,
        ConstraintLayout categoriesOne, ConstraintLayout categoriesTwo,
        ConstraintLayout categoriesThree, View dividerFour, TextView captionOne, View dividerFive,
        RelativeLayout bitcoinLayout, ImageView bitcoinIcon, TextView captionTwo,
        TextView bitcoinCurrency, LinearLayout editRow, LinearLayout editEmail,
        ConstraintLayout categoriesFour, ConstraintLayout itemLayout2,
        ConstraintLayout itemLayout3, LinearLayout separator, ConstraintLayout itemLayout,
        View dividerSix, ImageView replyIcon, TextView replyText,
        TextView captionThree, LinearLayout messageNum, SettingsBinding headerBinding,
        ConstraintLayout selectedCategory, ConstraintLayout onlyCategories,
        ConstraintLayout checkboxCategories, ScrollView scrollView, View dividerSeven,
        RelativeLayout userNum, ImageView checkRecipient, TextView captionFour, TextView setProfile,
        ImageView selectRecipient, TextView recipientName, ConstraintLayout headerRow,
        View dividerEight, TextView extraText1, TextView extraText2, TextView extraText3,
        TextView valueOne, TextView extraText4, TextView extraText5, TextView extraText6,
        TextView extraText7, TextView extraText8, TextView valueTwo, TextView valueThree,
        TextView valueFour, TextView valueFive, TextView valueSix, TextView valueSeven,
        TextView extraText9, TextView valueEight, TextView valueNine, TextView valueTen,
        TextView extraText10, TextView valueEleven, TextView extraText11, TextView valueTwelve,
        TextView valueThirteen, TextView extraText12, TextView extraText13, TextView valueFourteen,
        TextView extraText14, TextView valueFifteen, TextView extraText15, TextView extraText16,
        TextView valueSixteen, TextView extraText17, TextView valueSeventeen, TextView valueEighteen,
        TextView extraText18, TextView extraText19, TextView extraText20, TextView extraText21,
        ConstraintLayout bottomLayout, TextView extraText22,
        ConstraintLayout sideLayout, TextView extraText23) {
    // ViewDataBinding's constructor must run first, as Java requires; only then is each final
    // field assigned, exactly once, which the compiler enforces for final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.lineChart = lineChart;
    this.chartContainer = chartContainer;
    this.dividerFour = dividerFour;
    this.captionOne = captionOne;
    this.dividerFive = dividerFive;
    this.captionTwo = captionTwo;
    this.itemLayout = itemLayout;
    this.dividerSix = dividerSix;
    this.captionThree = captionThree;
    this.headerBinding = headerBinding;
    this.dividerSeven = dividerSeven;
    this.captionFour = captionFour;
    this.headerRow = headerRow;
    this.dividerEight = dividerEight;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.valueEight = valueEight;
    this.valueNine = valueNine;
    this.valueTen = valueTen;
    this.valueEleven = valueEleven;
    this.valueTwelve = valueTwelve;
    this.valueThirteen = valueThirteen;
    this.valueFourteen = valueFourteen;
    this.valueFifteen = valueFifteen;
    this.valueSixteen = valueSixteen;
    this.valueSeventeen = valueSeventeen;
    this.valueEighteen = valueEighteen;
    this.bottomLayout = bottomLayout;
    this.sideLayout = sideLayout;
  }

}
