package app.share.ui

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.discover.click.BaseViewHolder
import com.selrevel.R

class ShareUserSelectViewHolder(
  itemView: View,
  private val listener: UserSelectListener
) : BaseViewHolder(itemView) {

  /**
   * Declared non-null, so a layout lacking these four ids fails at construction. constraint and
   * radioButton are held unchecked as platform types.
   */
  private val nameText: TextView = itemView.findViewById(R.id.text_name)
  private val bioText: TextView = itemView.findViewById(R.id.text_bio)

  private val profileImage: ImageView = itemView.findViewById(R.id.image_profile)
  private val verifiedImage: ImageView = itemView.findViewById(R.id.image_verified)
  private val constraintContainer = itemView.findViewById<ConstraintLayout>(R.id.constraint)
  private val selectRadio = itemView.findViewById<RadioButton>(R.id.radioButton)
}
