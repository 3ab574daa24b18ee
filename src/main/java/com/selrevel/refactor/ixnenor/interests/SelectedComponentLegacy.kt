/*
 * A ConstraintLayout that shows a section with an optional title and message, both taken from XML
 * attributes, and a list of items in one of two forms. The init block inflates the binding and
 * applies the sectionTitle and sectionButton attributes, and populate then fills the chosen form.
 * INTEREST puts up to three InterestButtonView chips in interestContainer and hides
 * adminContainer. ADMIN joins up to three names into one line of text in adminContainer and hides
 * interestContainer. In both forms viewMore is shown only when the collection holds more than
 * three items.
 */
package com.selrevel.refactor.ixnenor.interests

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.anim.hide
import app.anim.show
import app.ixnenor.interests.InterestComponentItem
import app.ixnenor.interests.ShowAllClickListener
import app.dialog.listeners.InterestButtonView
import com.selrevel.R
import com.selrevel.databinding.SelectedComponentLegacyBinding
import kotlin.jvm.internal.Ref

/**
 * Passing INITIAL_VALUE (0) as defStyleAttr means no theme attribute supplies default styling, so
 * only the layout's attrs apply.
 */
class SelectedComponentLegacy constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, INITIAL_VALUE) {

    enum class TypeSelectedComponent {
        INTEREST, ADMIN
    }

    var binding: SelectedComponentLegacyBinding

    init {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, the inflated views become children of this layout, and callers
        // use them through this public binding.
        binding = SelectedComponentLegacyBinding.inflate(inflater, this, true)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SelectedComponentLegacy)

        val title = typedArray.getString(R.styleable.SelectedComponentLegacy_sectionTitle)
        val buttonText = typedArray.getString(R.styleable.SelectedComponentLegacy_sectionButton)

        // Both strings are read before recycle, because a TypedArray must not be used after it has
        // been returned.
        typedArray.recycle()

        setTitle(title)
        setMessage(buttonText)
    }

    /**
     * Null or empty text sets the view to GONE so it takes no space; setTitle follows the same
     * rule.
     */
    private fun setMessage(buttonText: String?) {
        if(buttonText.isNullOrEmpty()){
            binding.message.visibility = View.GONE
        }else{
            binding.message.visibility = View.VISIBLE
            binding.message.text = buttonText
        }
    }

    private fun setTitle(title: String?) {
        if(title.isNullOrEmpty()){
            binding.title.visibility = View.GONE
        }else{
            binding.title.visibility = View.VISIBLE
            binding.title.text = title
        }
    }

    fun populate(typeSelectedComponent: TypeSelectedComponent, itemList: Collection<InterestComponentItem>) {

        when (typeSelectedComponent) {
            TypeSelectedComponent.INTEREST -> {

                binding.adminContainer.hide()
                val viewGroup = binding.interestContainer
                if (itemList.isNotEmpty()) {
                    viewGroup.show()
                } else {
                    viewGroup.hide()
                }

                // The old children are cleared first, so a repeated populate call replaces the
                // chips instead of stacking them.
                binding.interestContainer.removeAllViews()

                // For example, 5 items give three entries plus viewMore, while exactly 3 items
                // show all three with viewMore hidden.
                if(itemList.size <= 3){
                    binding.viewMore.visibility = View.GONE
                }else {
                    binding.viewMore.visibility = View.VISIBLE
                }

                itemList.forEachIndexed { index, interestComponentItem ->
                    if (index < 3) {
                        val button =
                            InterestButtonView(context)
                        button.apply {
                            interestId = interestComponentItem.idItem
                            // imageItem and nameItem are joined with no separator to form the chip
                            // label.
                            interestNameText =
                                interestComponentItem.imageItem + interestComponentItem.nameItem
                            layoutParams = LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            ).apply {
                                // setMargins takes pixels, so this 16-pixel side spacing does not
                                // scale with screen density.
                                setMargins(16, 0, 16, 0)
                            }
                        }
                        binding.interestContainer.addView(button)
                    }
                }
            }

            TypeSelectedComponent.ADMIN -> {
                // Expanded state shared with the "view more" click listener
                val showAllFlag = Ref.BooleanRef()
                binding.adminContainer.apply {
                    val viewGroup = this
                    if (itemList.isNotEmpty()) {
                        viewGroup.show()
                    } else {
                        viewGroup.hide()
                    }
                }
                binding.interestContainer.hide()

                if(itemList.size <= 3){
                    binding.viewMore.visibility = View.GONE
                }else {
                    binding.viewMore.visibility = View.VISIBLE
                }

                itemList.forEachIndexed { index, item ->
                    if (index < 3) {

                        // The text is rebuilt at each index. Index 0 starts fresh with '@', and
                        // later indices take the current text and add four spaces and '@'. For A,
                        // B and C the result is '@A    @B    @C'.
                        val adminNamesBuilder = StringBuilder().apply {
                            if (index == 0) {
                                append('@')
                            } else {
                                append(binding.adminContainer.text).append("    @")
                            }
                            append(item.nameItem)
                        }

                        binding.adminContainer.text = adminNamesBuilder.toString()
                    }

                }

                // The listener gets the whole collection, not just the first three items, together
                // with the flag and the binding.
                binding.viewMore.setOnClickListener(ShowAllClickListener(showAllFlag, binding, itemList))

            }
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0;
    }
}
