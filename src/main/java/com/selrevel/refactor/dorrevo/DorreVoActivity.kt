/*
 * Shows the activity_dorrevo layout through a ButtonCardBinding and hands clicks on its button to
 * a DorreVoClickListener built with this activity.
 */
package com.selrevel.refactor.dorrevo

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonCardBinding
import app.dorrevo.DorreVoClickListener
import com.selrevel.R
import com.selrevel.ui.base.BaseActivity

class DorreVoActivity: BaseActivity() {

  private lateinit var binding: ButtonCardBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.inflate<ButtonCardBinding>(layoutInflater, R.layout.activity_dorrevo, null, false).apply {
      setContentView(root)
    }
    // Lets the binding observe LiveData in its expressions using this activity's lifecycle.
    binding.lifecycleOwner = this

    binding.button.setOnClickListener(DorreVoClickListener(this))
  }
}
