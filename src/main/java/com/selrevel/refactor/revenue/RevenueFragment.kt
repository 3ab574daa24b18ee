/*
 * Runs a revenue screen. After the view is created it asks RevenueViewModel to refresh and
 * observes its loading, revenue and share-content LiveData through observer classes that take this
 * fragment. Detail, payout and tab clicks go to listener classes built the same way. The public
 * methods below hold the formatting and chart logic those helpers can reach, taking views and data
 * as arguments. The binding is created once per fragment instance and outlives view recreation,
 * while viewCache is emptied each time the view is destroyed. On detach the activity's revenue
 * share button is switched off.
 */
package com.selrevel.refactor.revenue

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.selrevel.R
import com.selrevel.databinding.FragmentRevenueTabBinding
import com.selrevel.refactor.model.data.api.dto.revenue.Charts
import com.selrevel.refactor.model.data.api.dto.revenue.RevenuePayment
import com.selrevel.ui.landing.view.LandingContainer
import app.anim.hide
import app.anim.show
import app.revenue.DetailsClickListener
import app.revenue.LoadingObserver
import app.revenue.PayoutClickListener
import app.revenue.RevenueDetailsTab1ClickListener
import app.revenue.RevenueDetailsTab2ClickListener
import app.revenue.RevenueFragmentArgs
import app.revenue.RevenueRefreshClickListener
import app.revenue.RevenueShareObserver
import app.revenue.RevenueUpdateObserver
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class RevenueFragment: Hilt_RevenueFragment() {

  val viewModel: RevenueViewModel by viewModels()
  /**
   * Lazy and inflated without a parent, so onCreateView returns the same root view every time this
   * fragment instance builds its view.
   */
  val binding by lazy {
    FragmentRevenueTabBinding.inflate(LayoutInflater.from(activity))
  }
  /**
   * Emptied in onDestroyView so it keeps no views from a destroyed hierarchy.
   */
  private val viewCache = mutableMapOf<Int, View>()
  val args: RevenueFragmentArgs by navArgs()
  lateinit var alertDialog: AlertDialog

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewCache.clear()
  }

  /**
   * The as? cast makes this a no-op when the host activity is not a LandingContainer.
   */
  override fun onDetach() {
    super.onDetach()

      (activity as? LandingContainer)?.setRevenueShareButton(
        state = false,
        onClick = {}
      )
  }

  fun getChartTextColor(
    data: Charts,
    isDefault: Boolean
  ): Int {
    // Both chart branches resolve to white, so any non-default chart gets white text and the
    // default state gets grey 500; requireContext throws if the fragment is detached.
    return if(!isDefault ){
      ContextCompat.getColor(
        context ?: requireContext(),
        if(data == Charts.REVENUE_CHART || data == Charts.NO_REVENUE_CHART ) {
          R.color.white
        } else {
          R.color.white
        }
      )
    }else{
      ContextCompat.getColor(context ?: requireContext(), R.color.color_grey_500)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    alertDialog = AlertDialog.Builder(requireContext()).create()
    // refresh runs before the observers are attached; LiveData still gives each new observer the
    // latest value once the view lifecycle is started.
    viewModel.refresh()
    viewModel.isLoading.observe(viewLifecycleOwner, LoadingObserver(this))
    viewModel.revenueInfo.observe(viewLifecycleOwner, RevenueUpdateObserver(this))
    viewModel.revenueShareContent.observe(viewLifecycleOwner, RevenueShareObserver(this))
    binding.viewDetails?.setOnClickListener(DetailsClickListener(this))
    binding.viewPayments?.setOnClickListener(PayoutClickListener(this))
    binding.llLovesRev?.setOnClickListener(RevenueDetailsTab1ClickListener(this))
    binding.llSubscriptionsRev?.setOnClickListener(RevenueDetailsTab2ClickListener(this))
    // From a profile, the toolbar is shown with its love, camera, live and message views hidden
    // and refresh wired to RevenueRefreshClickListener; otherwise the whole toolbar is hidden.
    if (args.fromProfile) {
      // The toolbar's binding has fields for its first views only; the others are looked up.
      binding.profileToolbar?.toolbar?.let { toolbar ->
        toolbar.show()
        toolbar.findViewById<View>(R.id.tool_bar_love_container).hide()
        toolbar.findViewById<View>(R.id.tool_bar_cam).hide()
        toolbar.findViewById<View>(R.id.tool_bar_live).hide()
        toolbar.findViewById<View>(R.id.tool_bar_love_container).hide()
        toolbar.findViewById<View>(R.id.tool_bar_msg).hide()
        toolbar.findViewById<View>(R.id.tool_bar_refresh).setOnClickListener(RevenueRefreshClickListener(this))
      }
    } else binding.profileToolbar?.toolbar?.hide()
  }

  fun bindPayment(
    date: TextView,
    dates: TextView,
    price: TextView,
    item: RevenuePayment
  ) {
    val unformattedDate = item.date
    // Parses with the default locale; a date string that does not match this pattern makes parse
    // throw ParseException.
    val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
    val parsedDate = unformattedDate.run(formatter::parse)

    val outputFormatter = SimpleDateFormat("MMM")
    val futureDateFormatter = SimpleDateFormat("d")
    val futureYearFormatter = SimpleDateFormat("yyyy")
    // date gets the month abbreviation and day of month, and dates gets the four-digit year, each
    // in the default locale.
    val newdate = outputFormatter.format(parsedDate)
    val year = futureYearFormatter.format(parsedDate)
    val day = futureDateFormatter.format(parsedDate)
    date.text = "$newdate $day"
    dates.text = year
    // Groups digits by the device locale before the dollar prefix; an ammount of 1234.5 becomes "$
    // 1,234.5" in an English locale.
    val currancyFormatter =
      NumberFormat.getNumberInstance(java.util.Locale.getDefault())
    val formattedNumber: String =
      currancyFormatter.format(item.ammount.toFloat())
    price.text = "$ $formattedNumber"

  }

  fun setupPieChart(viewId: Int, pieEntries: ArrayList<PieEntry>, label: String, colors: ArrayList<Int>, textColor: Int, text: String) {
    // Looks the chart up in the current view, so every call does nothing while view is null,
    // before onCreateView or after onDestroyView.
    val chart = view?.findViewById<PieChart>(viewId)

    chart?.setUsePercentValues(true)
    chart?.getDescription()?.setEnabled(false)
    chart?.centerText = text
    chart?.setDrawCenterText(true)
    val l = chart?.getLegend()
    l?.apply {
      verticalAlignment = Legend.LegendVerticalAlignment.TOP
      horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
      orientation = Legend.LegendOrientation.VERTICAL
      setDrawInside(false)
      this.textColor = ContextCompat.getColor(context ?: requireContext(), R.color.color_grey_500)
      isEnabled = false
    }

    chart?.setEntryLabelColor(textColor)
    chart?.setEntryLabelTextSize(16f)
    val dataSet = PieDataSet(pieEntries, label)
    dataSet.setDrawValues(false)
    dataSet.colors = colors
    val data = PieData(dataSet)
    data.setValueFormatter(PercentFormatter(chart))
    data.setValueTextSize(12f)
    data.setValueTypeface(Typeface.DEFAULT_BOLD)
    data.setValueTextColor(textColor)
    chart?.data = data
    // Clears any selected slice before redrawing so a highlight from the old data does not remain.
    chart?.highlightValues(null)
    chart?.invalidate()

  }

  fun buildChartColors(
    data: Charts,
    isDefault: Boolean,
    positionsToRemove: ArrayList<Int>
  ): ArrayList<Int> {
    // The default state always yields a single grey color; otherwise each chart type starts from
    // its own palette, which positionsToRemove trims.
    return if(!isDefault){
      when(data){
        Charts.REVENUE_CHART -> {
          val colors = arrayListOf(
            ContextCompat.getColor(context ?: requireContext(), R.color.big_love_500),
            ContextCompat.getColor(context ?: requireContext(), R.color.big_love_1)
          )

          // Remove from the highest position down so earlier removals don't shift later ones
          positionsToRemove.sortDescending()
          // sortDescending reorders the caller's list in place. Only positions below the last
          // index are removed, so one color always stays: with positionsToRemove [1, 0], 1 is
          // skipped and 0 drops big_love_500, leaving big_love_1.
          for (position in positionsToRemove) {
            if (position < colors.size - 1) {
              colors.removeAt(position)
            }
          }

          colors
        }
        Charts.NO_REVENUE_CHART -> {
          val colors= arrayListOf(
            ContextCompat.getColor(context ?: requireContext(), R.color.transparent_black_60),
            ContextCompat.getColor(context ?: requireContext(), R.color.color_active_blue),
            ContextCompat.getColor(context ?: requireContext(), R.color.color_grey_700),
            ContextCompat.getColor(context ?: requireContext(), R.color.color_grey_500)
          )

          // The four revenue_blue colors are trimmed by the same rule; for [3, 1] only index 1
          // goes, since 3 is the last index, leaving three colors.
          arrayListOf(
            ContextCompat.getColor(context ?: requireContext(), R.color.revenue_blue_1),
            ContextCompat.getColor(context ?: requireContext(), R.color.revenue_blue_2),
            ContextCompat.getColor(context ?: requireContext(), R.color.revenue_blue_3),
            ContextCompat.getColor(context ?: requireContext(), R.color.revenue_blue_4)
          ).also { newColors ->
            positionsToRemove.sortDescending()
            for (position in positionsToRemove) {
              if (position < newColors.size - 1) {
                newColors.removeAt(position)
              }
            }
          }
        }
      }
    }else {
      arrayListOf(ContextCompat.getColor(context ?: requireContext(), R.color.color_grey_500))
    }
  }

  fun reformatDate(dateStr: String, format: String): String {
    // The zone part is read by the Z pattern letter, which accepts offsets such as +0000; parse
    // throws ParseException on input of another shape, and the result is written in the caller's
    // pattern in the device time zone.
    val formatter = "yyyy-MM-dd'T'HH:mm:ssZ"
      .run {
        SimpleDateFormat(this, Locale.getDefault())
      }

    return format.run {
      SimpleDateFormat(this, Locale.getDefault())
    }.format(formatter.parse(dateStr) ?: "")
  }

}
