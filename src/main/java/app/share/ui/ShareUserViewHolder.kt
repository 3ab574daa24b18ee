package app.share.ui

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.discover.click.BaseViewHolder
import app.ui.builder.RequestManager
import com.selrevel.R

class ShareUserViewHolder(
  itemView: View,
  private val requestManager: RequestManager,
  private val callbacks: ShareCallbacks
) : BaseViewHolder(itemView) {

  /**
   * These ids are looked up once per holder, and the declared non-null types fail at construction
   * if the layout lacks them.
   */
  private val nameText: TextView = itemView.findViewById(R.id.text_name)
  private val bioText: TextView = itemView.findViewById(R.id.text_bio)

  private val profileImage: ImageView = itemView.findViewById(R.id.image_profile)
  private val profileImageSecond: ImageView = itemView.findViewById(R.id.image_profile_1)
  private val profileImageThird: ImageView = itemView.findViewById(R.id.image_profile_2)
  private val verifiedImage: ImageView = itemView.findViewById(R.id.image_verified)
  private val checkedStateImage: ImageView = itemView.findViewById(R.id.ivCheckedState)
  private val singleAvatarLayout: ConstraintLayout = itemView.findViewById(R.id.cl_single_avatar)
  private val multipleAvatarLayout: ConstraintLayout = itemView.findViewById(R.id.cl_multiple_avatar)
  private val constraintContainer = itemView.findViewById<ConstraintLayout>(R.id.constraint)
  private val selectRadio = itemView.findViewById<RadioButton>(R.id.radioButton)

  /**
   * Selected rows show the check image in place of the radio. INVISIBLE keeps the radio's space,
   * so the row layout does not shift when toggled. The radio's checked state is kept in step even
   * while hidden.
   */
  fun setSelected(isSelected: Boolean) {
    if (isSelected) {
      selectRadio.isChecked = true
      checkedStateImage.visibility = View.VISIBLE
      selectRadio.visibility = View.INVISIBLE
    } else {
      selectRadio.isChecked = false
      checkedStateImage.visibility = View.INVISIBLE
      selectRadio.visibility = View.VISIBLE
    }
  }
}
