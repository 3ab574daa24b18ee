package com.selrevel.refactor.dorrevo

import android.os.Bundle
import com.selrevel.databinding.ActivityDorrevoBinding
import com.selrevel.ui.base.BaseActivity

class DorreVoActivity: BaseActivity() {

  private lateinit var binding: ActivityDorrevoBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityDorrevoBinding.inflate(layoutInflater).apply {
      setContentView(root)
    }
    // Without a lifecycle owner, LiveData bound in the layout would not push updates to the views.
    binding.lifecycleOwner = this

    binding.actionButton.setOnClickListener(DorreVoClickListener(this))
  }
}
