/*
 * Shows a category list bound to CategoriesViewModel and records which items the user picks.
 * onCreate inflates the binding, starts the category request, attaches observers for the category
 * list and the loading flag, and then wires the action button to a save listener. The adapter
 * callbacks edit the view model's selectedIds directly, and the save path later reads that list.
 */
package com.selrevel.refactor.norveza

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.databinding.CategoriesBinding
import app.norveza.ui.CategoriesAdapter
import app.norveza.ui.CategoriesListObserver
import app.norveza.ui.CategoriesLoadingObserver
import app.norveza.ui.SaveCategoriesClickListener
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoriesActivity : Hilt_CategoriesActivity(), CategoriesAdapter.CategoryListener {

    lateinit var binding: CategoriesBinding
    /**
     * Not assigned in this class; reading it before something else assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoriesAdapter: CategoriesAdapter
    lateinit var progressDialog: AlertDialog
    val viewModel: CategoriesViewModel by viewModels()

    /**
     * Adds the position only if it is absent, so repeated clicks leave one entry per position.
     */
    override fun onItemClicked(position: Int) {
        if (!viewModel.selectedIds.contains(position)) {
            viewModel.selectedIds.add(position)
        }
    }

    /**
     * On a MutableList<Int>, remove(position) removes the first element equal to position rather
     * than the element at that index; an absent value leaves the list unchanged.
     */
    override fun onItemSelected(position: Int) {
        viewModel.selectedIds.remove(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CategoriesBinding.inflate(layoutInflater).apply {
            setContentView(this.getRoot())
            setViewModel(this@CategoriesActivity.viewModel)
            // Setting the lifecycle owner lets the layout's data-binding expressions follow the
            // view model's LiveData.
            lifecycleOwner = this@CategoriesActivity
        }
        // The request starts before the observers attach, and LiveData hands its latest value to
        // each new observer, so an early result still reaches them.
        viewModel.getCategories()
        //region Observers
        with(viewModel) {
            categories.observe(
                this@CategoriesActivity,
                CategoriesListObserver(this@CategoriesActivity)
            )
            isLoading.observe(
                this@CategoriesActivity,
                CategoriesLoadingObserver(this@CategoriesActivity)
            )
        }

        binding.actionButton.setOnClickListener(SaveCategoriesClickListener(this))
        //endregion
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
