package app.discover.click

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SerieItemBinding

/**
 * Extends RecyclerView.ViewHolder rather than BaseViewHolder, so it cannot be used where a
 * BaseViewHolder is expected.
 */
class SerieViewHolder(binding: SerieItemBinding) : RecyclerView.ViewHolder(binding.root) {
    lateinit var  serieContainer: ConstraintLayout
    lateinit var  titleText: TextView
    lateinit var  episodesText: TextView
    lateinit var  verifiedImage: ImageView
    init {
        // The mapper's SerieItemBinding hands the row's views to its base under the base's names:
        // serie is panel, title is subtitle, episodes is title and image_verified is iconLeft.
        serieContainer = binding.panel
        titleText = binding.subtitle
        episodesText = binding.title
        verifiedImage = binding.iconLeft
    }
    companion object
    {
        lateinit var binding: SerieItemBinding
    }

}
