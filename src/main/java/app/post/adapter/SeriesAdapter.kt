/*
 * Lists series in a RecyclerView. Each row shows the series title, its episode count and
 * verifiedImage when the series is selected. A tap on the row goes to SeriesSelectClickListener
 * with this adapter and the series.
 */
package app.post.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.discover.click.SerieViewHolder
import com.selrevel.R
import app.databinding.SerieItemBinding
import com.selrevel.datasource.api.data.galrebex.episodes.series.Series

class SeriesAdapter(
         var series: ArrayList<Series>,
         var listener: SeriesListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: SerieItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.serie_item,
            parent,
            false
        )
        return SerieViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SerieViewHolder).setIsRecyclable(false)
        val serie: Series = series[position]
        holder.titleText!!.text = serie.title
        holder.episodesText!!.text =
            serie.episodes.toString() + "episodes"
        // INVISIBLE rather than GONE keeps the image's space, so selected and unselected rows lay
        // out alike.
        if (serie.isSelected) {
            holder!!.verifiedImage!!.visibility = View.VISIBLE
        } else {
            holder!!.verifiedImage.visibility = View.INVISIBLE
        }
        // Each bind sets a new listener, so the container refers to the series bound last.
        holder.serieContainer!!.setOnClickListener(SeriesSelectClickListener(this,serie))
    }

    override fun getItemCount(): Int {
        return series.size
    }

    interface SeriesListener {
        /**
         * Callback for a chosen series, given its list position and id.
         */
        fun onSeriesSelected(position: Int, id: String)
    }
}
