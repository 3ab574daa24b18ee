/*
 * Loads the category catalogue and the user's categories, builds a sorted filter list with each
 * entry marked selected or not, and posts the chosen ids to the server. getCategories runs first
 * and passes its localized result to filterCategoryList, and both publish their results through
 * LiveData. selectedIds is shared with the activity, which edits it before saveCategories sends
 * it.
 */
package com.selrevel.refactor.norveza

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import app.gallery.model2.CategoryItem
import app.norveza.ui.CategoriesResponseConsumer
import com.google.gson.Gson
import com.selrevel.datasource.api.data.profile.CategoriesFilter
import com.selrevel.datasource.api.data.profile.CategoriesResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.interests.InterestsLocalizationTransformer
import com.selrevel.refactor.model.usecase.SettingsUseCase
import com.selrevel.ui.base.ApplicationState
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoriesViewModel(val settingsUseCase: SettingsUseCase) : BaseViewModel() {

    /**
     * filterCategoryList appends category ids here without clearing the list first, and the
     * activity adds and removes values, so saveCategories sends whatever has built up.
     */
    var selectedIds = mutableListOf<Int>()
    var categoryCount = 0

    var filters = MutableLiveData(arrayListOf<CategoriesFilter>())
    var categories = MutableLiveData(arrayListOf<CategoryItem>())
    /**
     * Only read for logging in this class; a null value logs as an empty string.
     */
    var errorMessage: String? = null

    fun getCategories() {
        // Runs on the main dispatcher, so isLoading.value can be set directly.
        viewModelScope.launch(Dispatchers.Main) {
            isLoading.value = true
            val resource = settingsUseCase.getAvailableCategories()
            // Ordinal 0 takes the data path and 1 only logs; any other ordinal leaves isLoading
            // true.
            when (resource.status.ordinal) {
                0 -> {
                    // Null data skips localization and filtering, but loading is still cleared
                    // below.
                    resource.data?.let { response ->
                        InterestsLocalizationTransformer.performLocalization(response.data)
                        filterCategoryList(response.data)
                    }
                    isLoading.value = false
                }
                1 -> {
                    Log.i("ALLCATEGORIESERROR", errorMessage ?: "")
                    isLoading.value = false
                }
            }
        }
    }

    // Builds the filter list, marking the categories the current user already follows as selected
    fun filterCategoryList(list: ArrayList<CategoryItem>) {
        // viewModelScope runs on the main dispatcher by default, so filters and categories can be
        // set through value.
        viewModelScope.launch {
            val resource = settingsUseCase.getUserCategories()
            when (resource.status.ordinal) {
                0 -> {
                    val allCategories = resource.data?.data
                    if (allCategories != null) {
                        // Selection is decided against the stored preference categories; the
                        // freshly fetched user categories only gate this branch and fill
                        // categoryCount and categories.
                        val userCategories = ApplicationState.instance.preferences.categories
                        val filterList = ArrayList<CategoriesFilter>()
                        for (category in list) {
                            var isSelected = false
                            for (userCategory in userCategories) {
                                if (category.categoriesAttribute.name == userCategory.categoriesAttribute.name) {
                                    isSelected = true
                                }
                            }
                            // For a list [Music, Art] and stored [Art], filters ends as [Art
                            // selected, Music unselected] after sorting, and selectedIds gains
                            // Art's id.
                            if (isSelected) {
                                filterList.add(CategoriesFilter(category.type.orEmpty(), category.getId(), category.categoriesAttribute, true))
                                selectedIds.add(category.getId())
                            } else {
                                filterList.add(CategoriesFilter(category.type.orEmpty(), category.getId(), category.categoriesAttribute, false))
                            }
                        }
                        filterList.sortBy { it.attribute.name }
                        filters.value = filterList
                        // The count and the published categories come from the user-categories
                        // response, not from the list argument.
                        categoryCount = resource.data!!.data.size
                        categories.value = resource.data!!.data
                    }
                }
                1 -> {
                    Log.i("ALLCATEGORIESERROR", errorMessage ?: "")
                }
            }
        }
    }

    fun saveCategories() {
        viewModelScope.launch {
            // This local name shadows the property; for example, ids [3, 7] become the string
            // "3,7".
            val selectedIds = selectedIds.joinToString(separator = ",")
            ApplicationState.instance
                .apiService
                .getv2Services()
                .postUserCategories(selectedIds)
                // The answer is the user's new category list
                .map { response ->
                    if (response.isSuccessful) Gson().fromJson(response.body()!!.string(), CategoriesResponse.Success::class.java)
                    else CategoriesResponse.Error()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CategoriesResponseConsumer(this@CategoriesViewModel))
        }
    }
}
