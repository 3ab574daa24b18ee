/*
 * Shows terms-and-conditions bullet points in a RecyclerView, one text row per point. Each row's
 * text joins a bold title and a plain description into a single styled string built on bind. The
 * list is fixed at construction and sets the item count.
 */
package app.terms

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding2
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.BulletsPoint

class BulletsAdapter(items: List<BulletsPoint>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var bulletsPoints: List<BulletsPoint> = items

    /**
     * Inner class, so each holder keeps a reference to its adapter; binding gives direct access to
     * messageText.
     */
    inner class BulletViewHolder(val binding: SingleTextBinding2) : RecyclerView.ViewHolder(binding.root)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Safe because onCreateViewHolder only creates BulletViewHolder.
         */
        val bulletViewHolder = holder as BulletViewHolder
        val bullet = bulletsPoints[position]
        /**
         * The trailing space keeps the title apart from the description; only the title and this
         * space get bold.
         */
        val boldTitle = bullet.title + " "
        val builder = SpannableStringBuilder()
        val titleSpanString = SpannableString(boldTitle)
        /**
         * Example: title "Data" gives "Data " with length 5, so characters 0 to 5 become bold and
         * the description added next stays plain.
         */
        titleSpanString.setSpan(StyleSpan(Typeface.BOLD),0,titleSpanString.length,0)
        builder.append(titleSpanString)
        builder.append(bullet.description)
        /**
         * The builder is passed as the text so its spans keep the bold styling.
         */
        bulletViewHolder.binding.messageText.text = builder

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SingleTextBinding2>(inflater, R.layout.item_terms_and_cond, parent, false)
        return BulletViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return bulletsPoints.size
    }


}
