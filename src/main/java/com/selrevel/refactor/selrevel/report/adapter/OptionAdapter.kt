package com.selrevel.refactor.selrevel.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItemBinding
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.selrevel.report.ReportCategory

/**
 * Adapter that lists the report categories and passes the clicked one to the listener.
 */
@Keep
class OptionAdapter(val categories: ArrayList<ReportCategory>,
                    val listener: OnClickOption,
) : RecyclerView.Adapter<OptionAdapter.CategoryViewHolder>() {


    // Inflates the view according to the view type argument provided by the RecyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // RecyclerView attaches the item view itself, so it is inflated without attaching it here.
        val binding: TextItemBinding =
            DataBindingUtil.inflate(layoutInflater,
                R.layout.options_report_item,
                null,
                false)
        return CategoryViewHolder(binding)
    }

    // Total number of items to be shown
    override fun getItemCount() = categories.size


    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }


    /**
     * Reads from categories on each bind, so the rows show whatever that list holds when they are
     * bound.
     */
    inner class CategoryViewHolder(private val binding: TextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: ReportCategory) {
            binding.apply {
                // The label is both the category name and the click target for its row.
                label.text = category.attributes.name
                label.setOnClickListener {
                    listener.selectedOption(category)
                }
            }

        }
    }

    /**
     * Called on every tap, including repeated taps on the same row; the adapter keeps no selection
     * state.
     */
    interface OnClickOption {
        fun selectedOption(category: ReportCategory)
    }
}
