/*
 * A custom ConstraintLayout that inflates the interest_button layout into itself when it is built.
 * Its setters push an icon resource and a label text into the bound views, while interestId is
 * only stored.
 */
package app.dialog.listeners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.IconLabelBinding2
import com.selrevel.R

class InterestButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0x0
) : ConstraintLayout(context, attrs, defStyle) {

    val binding: IconLabelBinding2

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this view, so binding exists before any
        // property setter can run.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.interest_button,
            this,
            true
        )

    }

    var interestId: Int = 0x0
    var interestImg: Int
        get() = 0
        set(value) {
            // A zero value leaves the image view and its visibility as they were.
            if (value != 0) {
                binding.image.setImageResource(value)
                binding.image.visibility = View.VISIBLE
            }
        }
    var interestNameText = ""
        set(value){
            field = value
            binding.label.text = value
        }
}
