/*
 * Loads categories from getUserCategoriesUseCase in a coroutine and stores the response in
 * _categories.
 */
package com.selrevel.refactor.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ProfileViewModel.getUserCategories(){
	viewModelScope.launch {
		val response = getUserCategoriesUseCase.getCategories()
		_categories.value = response
	}
}
