package app.discover.click

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FooterItemBinding

/**
 * Extends RecyclerView.ViewHolder rather than BaseViewHolder, so it cannot be used where a
 * BaseViewHolder is expected.
 */
class SerieViewHolder(binding: FooterItemBinding) : RecyclerView.ViewHolder(binding.root) {
    lateinit var  serieContainer: ConstraintLayout
    lateinit var  titleText: TextView
    lateinit var  episodesText: TextView
    lateinit var  verifiedImage: ImageView
    init {
        serieContainer = binding.serie
        titleText = binding.title
        episodesText = binding.episodes
        verifiedImage = binding.imageVerified
    }
    companion object
    {
        lateinit var binding: FooterItemBinding
    }

}
