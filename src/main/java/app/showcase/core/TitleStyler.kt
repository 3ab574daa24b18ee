/*
 * Styles the title of a FancyShowCaseView once its layout is inflated, using values from
 * showcase.d and showcase.e_3 for appearance, typeface, size, gravity and text. It can push the
 * title below the status bar. It can also size and place the title in the free space above or
 * below the focus area that showcase.b describes.
 */
package app.showcase.core

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import c0.c.a.h.d
import com.selrevel.R
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape

class TitleStyler (@JvmField val showcase: FancyShowCaseView) : d {

    override fun a(rootView: View) {
        val titleTv = rootView.findViewById<View>(R.id.fscv_title) as TextView
        val titleLayout = rootView.findViewById<RelativeLayout>(R.id.fcsv_title_container)
        titleTv.setTextAppearance(showcase.d.h)
        val field = showcase.e_3
        // A typeface set in e_3 overrides the one from the text appearance. Likewise, e_3's text,
        // when set, wins over the text from showcase.d.
        if (field.e != null) {
            titleTv.typeface = field.e
        }

        val textSize = showcase.d.i
        // A size of -1 leaves the size that the text appearance set.
        if (textSize != -1) {
            titleTv.setTextSize(showcase.d.j, textSize.toFloat())
        }
        titleLayout.gravity = showcase.d.g

        if (showcase.d.q) {
            val params = titleTv.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, getStatusBarHeight(showcase.context), 0, 0)
        }

        if (field.a_4 != null) {
            titleTv.text = field.a_4
        } else {
            titleTv.text = showcase.d.a_4
        }

        if (showcase.d.t_3) {
            // Place the title in the space above the focus area if it is larger, else below it
            var topY = 0
            val bottomY: Int
            val presenter = showcase.b
            val focusY = presenter.e
            val radius = presenter.i / 2
            // Example with a ROUNDED_RECTANGLE focus: focusY 800, presenter.i 200 (radius 100),
            // screen height 2000. topSpace is 700 and bottomSpace is 1100, so the title goes below
            // the focus, with top margin 900 and height 2000 - 700 = 1300. Equal spaces also place
            // it below.
            val topSpace = (focusY.toDouble() - radius.toDouble() - 0.0).toFloat()
            var height = topSpace.toInt()
            val screenHeight = presenter.g
            val bottomSpace = screenHeight - (focusY.toDouble() + radius.toDouble() + 0.0).toFloat().toInt()
            val focusBottom = focusY + if (presenter.f_3 !== FocusShape.ROUNDED_RECTANGLE) presenter.j else radius
            if (height > bottomSpace) {
                bottomY = screenHeight - focusBottom
            } else {
                height = (screenHeight - topSpace).toInt()
                bottomY = 0
                topY = focusBottom
            }
            val params = titleTv.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = topY
            params.bottomMargin = bottomY
            params.height = height
            titleTv.layoutParams = params
        }
    }
}
