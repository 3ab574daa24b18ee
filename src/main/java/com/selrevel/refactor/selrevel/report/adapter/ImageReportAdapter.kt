/*
 * Shows a growing list of image strings in a RecyclerView: addImage appends one and refreshes,
 * each row loads its string into secondImage, and tapping firstImage removes that row's entry and
 * refreshes again.
 */
package com.selrevel.refactor.selrevel.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoImageBinding
import app.image.ImageLoader
import com.selrevel.R

class ImageReportAdapter() : RecyclerView.Adapter<ImageReportAdapter.ImageReportViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; since it is public, direct edits show
     * only after a notify call.
     */
    val images = ArrayList<String>()

    fun addImage(image: String) {
        images.add(image)
        // A full refresh rebinds every row, so each click listener is rebuilt with its row's
        // current position.
        notifyDataSetChanged()
    }

    // Inflates the view according to the view type argument provided by the RecyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageReportViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: TwoImageBinding =
            DataBindingUtil.inflate(layoutInflater,
                R.layout.image_report_item,
                null,
                false)
        return ImageReportViewHolder(binding)
    }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ImageReportViewHolder, position: Int) {
        holder.bind(images[position], position)
    }


    inner class ImageReportViewHolder(private val binding: TwoImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(image: String, position: Int) {
            binding.apply {
                firstImage.setOnClickListener {
                    images.removeAt(position)
                    notifyDataSetChanged()
                }

                // The row's string is handed to ImageLoader as the image source for secondImage.
                ImageLoader.loadImage(secondImage, itemView.context, image)
            }

        }
    }
}
