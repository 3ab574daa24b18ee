/*
 * Shows the add-category screen and passes its taps to listener objects built with this activity:
 * the action button goes to the user-suggestions listener and the title text to the landing
 * listener.
 */
package com.selrevel.refactor.addcategories

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonTextBinding2
import app.addcategories.AddCategoriesLandingClickListener
import app.addcategories.AddCategoriesUserSuggestionsClickListener
import com.selrevel.R
import com.selrevel.ui.base.BaseActivity

class AddCategories : BaseActivity() {
    lateinit var binding: ButtonTextBinding2


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil
            .inflate<ButtonTextBinding2>(layoutInflater, R.layout.activity_add_category, null, false)
        setContentView(binding.root)
        // The lifecycle owner lets LiveData bound in the layout update the views while this
        // activity is active.
        binding.lifecycleOwner = this
        binding.actionButton.setOnClickListener(AddCategoriesUserSuggestionsClickListener(this))
        binding.titleText.setOnClickListener(AddCategoriesLandingClickListener(this))


    }
}
