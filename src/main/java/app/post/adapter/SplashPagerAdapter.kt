/*
 * Supplies a ViewPager with one image page for each of the sixteen drawables in slideImages.
 * instantiateItem builds a page's view when the pager asks for a position, and destroyItem removes
 * it when the pager discards it. The inflated view itself serves as the page's key object.
 */
package app.post.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selrevel.R

class SplashPagerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * Array order is page order; position indexes straight into it.
     */
    private val slideImages = arrayOf(
       R.drawable.swipeimage,

            R.drawable.splash_1,
            R.drawable.splash_2,
            R.drawable.splash_3,
            R.drawable.splash_4,
            R.drawable.splash_5,
            R.drawable.splash_6,
            R.drawable.splash_7,
            R.drawable.splash_8,

        R.drawable.splash_9,
        R.drawable.splash_10,
        R.drawable.splash_11,
        R.drawable.splash_12,
        R.drawable.splash_13,
        R.drawable.splash_14,
        R.drawable.splash_15

    )

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view === `object`
    }

    override fun getCount(): Int {
        return slideImages.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)   as LayoutInflater
        // Inflated without a parent, so the view is not in the pager until addView.
        val view = LayoutInflater.from(context).inflate(R.layout.slider_item, null)

        val slideImageView = view.findViewById<View>(R.id.slider_image) as ImageView
        slideImageView.setImageResource(slideImages[position])

        val vp = container as ViewPager
        vp.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val vp = container as ViewPager
        // The object is the view that instantiateItem returned for this position.
        vp.removeView(`object` as View)
    }

}
