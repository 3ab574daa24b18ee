/*
 * A filter chip that inflates search_filter_component into itself and exposes setter-only hooks
 * for its label and icon. The factory builds one with an id, name and icon and gives it
 * wrap-content size with margins.
 */
package app.listeners.revenue

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrevel.R

class SearchFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init; the "" initializer of filterNameText writes its backing field, not the
     * setter, so it never touches this view before init runs.
     */
    private val filterNameView: TextView
    private val filterImageView: ImageView


    // Only the label is updated; the property itself keeps its initial value.
    var filterNameText: String =""
        set(value) {
            filterNameView.text = value
        }

    /**
     * Reads always return 0; writing 0 changes nothing, so an icon once shown stays visible with
     * no way here to hide it.
     */
    var filterImg: Int
        get() = 0
        set(value) {
            if (value != 0){
                filterImageView.setImageResource(value)
                filterImageView.visibility = VISIBLE
            }
        }

    var filterId: Int = 0
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.search_filter_component, this, true)
        filterNameView = view.findViewById(R.id.filterName)
        filterImageView = view.findViewById(R.id.filterImage)

    }


    companion object SearchFilterFactory {
        fun create(context: Context, categoryId: Int, categoryName: String, filterImg: Int): SearchFilterView {
            val categoryView = SearchFilterView(context)

            categoryView.filterId = categoryId
            categoryView.filterNameText = categoryName
            categoryView.filterImg = filterImg

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Margins are in pixels, 8 on each side.
            layoutParams.setMargins(8, 8, 8, 8)
            categoryView.layoutParams = layoutParams

            return categoryView
        }
    }


}
