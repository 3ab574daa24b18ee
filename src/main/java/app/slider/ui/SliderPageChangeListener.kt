package app.slider.ui

import android.text.Html
import androidx.viewpager.widget.ViewPager
import com.selrevel.R
import com.selrevel.refactor.slider.SliderActivity

/**
 * On each page selection this records the page on the activity, sets the title from a string
 * resource in sliderTexts, and shows the logo icon only on page 0. It then restarts the activity's
 * runnable five seconds out.
 */
class SliderPageChangeListener(
    private val activity: SliderActivity,
    private val sliderTexts: ArrayList<Int>,
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        activity.currentPage = position
        // Pages past index 4 reuse the fifth text, e.g. page 6 shows sliderTexts[4].
        var validPos = if (position < 4) {
            position
        } else {
            4
        }
        activity.binding.titleText.text = Html.fromHtml(
            activity.getString(
                sliderTexts[validPos]
            )
        )
        if(position == 0){
            activity.binding.iconImage.setImageResource(R.drawable.ic_selrevel_logo)
        }else{
            activity.binding.iconImage.setImageResource(R.drawable.ic_selrevel_initial)
        }
        // Removing the callback before posting keeps a single pending run, so the delay counts
        // from the latest selection.
        activity.handler.removeCallbacks(activity.runnable)
        activity.handler.postDelayed(activity.runnable, 5 * 1000)
    }


    override fun onPageScrollStateChanged(state: Int) {

    }
}
