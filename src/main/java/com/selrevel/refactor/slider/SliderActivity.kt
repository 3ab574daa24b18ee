/*
 * Shows a fullscreen onboarding pager with a row of indicator dots, a title built from one string
 * resource per page, and signup and login buttons handled by separate listener classes. A
 * main-thread Handler reposts the same Runnable every 5000 ms, and each run hands
 * SliderAutoAdvanceTask to the UI thread. Page changes go to SliderPageChangeListener, which
 * receives the activity and the description strings. The companion's setActiveDot highlights one
 * dot by resetting all 16 and then marking one. The repeating post starts at the end of onCreate
 * and is removed in onDestroy, before the superclass call.
 */
package com.selrevel.refactor.slider

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.PagerBinding2
import app.slider.ui.SliderAutoAdvanceTask
import app.slider.ui.SliderLoginClickListener
import app.slider.ui.SliderPageChangeListener
import app.slider.ui.SliderSignupClickListener
import app.post.adapter.SplashPagerAdapter
import com.selrevel.R
import com.selrevel.ui.base.BaseActivity

class SliderActivity : BaseActivity()
{
    lateinit var binding: PagerBinding2
    /**
     * Bound to the main looper, so everything posted here runs on the UI thread alongside view
     * updates.
     */
    val handler = Handler(Looper.getMainLooper())
    var currentPage = 0
    /**
     * Reposts itself after every run, so the single post in onCreate repeats every 5 seconds until
     * onDestroy removes it.
     */
    val runnable = object : Runnable
    {
        override fun run()
        {
            runOnUiThread(SliderAutoAdvanceTask(this@SliderActivity))
            // Inside the object expression `this` is the Runnable itself, so the same instance is
            // rescheduled and removeCallbacks(runnable) can cancel it.
            handler.postDelayed(this, 5000L)
        }
    }

    /**
     * Filled in onCreate; setActiveDot indexes it directly, so calling that before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dots: ArrayList<ImageView>

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Setup fullscreen mode
        @Suppress("DEPRECATION")
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Inflated with no parent and not attached, then installed as the whole content view on
        // the next line.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_slider, null, false)
        setContentView(binding.root)

        // Initialize string resources, one per page
        val descriptionStrings = arrayListOf(
            R.string.slider_text_welcome,
            R.string.slider_text_follow,
            R.string.slider_text_like,
            R.string.slider_text_create,
            R.string.slider_text_we_pay
        )

        // Set the adapter for the ViewPager
        val pagerAdapter = SplashPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        // Add slider dots to the UI
        dots = ArrayList()
        // Creates 16 dots whatever the number of description strings; setActiveDot loops over the
        // same fixed 16, so both counts must change together.
        repeat(16) {
            val dot = ImageView(this).apply {
                setImageDrawable(ContextCompat.getDrawable(this@SliderActivity, R.drawable.non_active_dot))
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes raw pixels, so the 8-pixel gap varies in physical size with screen
            // density.
            layoutParams.setMargins(8, 0, 8, 0)
            binding.rootLayout.addView(dot, layoutParams)
            dots.add(dot)
        }
        // Page 0 is shown first, so its dot starts active to match the initial title.
        dots[0].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_dot))

        // Initialize the title text with the first page's description
        binding.titleText.text = Html.fromHtml(getString(descriptionStrings[0]))
        binding.iconImage.setImageResource(R.drawable.ic_selrevel_logo)

        // Handle ViewPager page changes
        binding.viewPager.addOnPageChangeListener(
            SliderPageChangeListener(
                this@SliderActivity, descriptionStrings
            )
        )

        // Start auto slide
        handler.postDelayed(runnable, 5000L)

        binding.leftButton.setOnClickListener(SliderSignupClickListener(this))

        binding.rightButton.setOnClickListener(SliderLoginClickListener(this))
    }

    override fun onDestroy()
    {
        // Cancelling first keeps a pending auto-advance from running against a destroyed activity.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    companion object
    {
        const val PAGE_COUNT_UNUSED = 0

        // Resets every dot to inactive, then activates dots[position]; position must be 0..15 or
        // the list access throws. Example: position 2 clears all 16 dots, then highlights the
        // third.
        fun setActiveDot(context: SliderActivity, position: Int)
        {
            for (i in 0 until 16)
            {
                val imageView = context.dots[i]
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.non_active_dot)
                )
            }

            val imageView = context.dots[position]
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.active_dot))
        }
    }
}
