/*
 * Abstract RecyclerView holder with no members; most holders here extend it.
 */
package app.discover.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
