/*
 * Sealed categories result: Success holds a list of CategoryItem and Error holds an AuthError.
 */
package com.selrevel.datasource.api.data.profile

import com.selrevel.datasource.api.data.auth.AuthError

import app.gallery.model2.CategoryItem

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

sealed class CategoriesResponse {
    class Success : CategoriesResponse() {
        /**
         * Both payloads are lateinit, so reading one before Gson sets it throws.
         */
        @SerializedName("data")
        lateinit var data: ArrayList<CategoryItem>
    }

    class Error : CategoriesResponse() {
        @SerializedName("error")
        lateinit var error: AuthError
    }
}
