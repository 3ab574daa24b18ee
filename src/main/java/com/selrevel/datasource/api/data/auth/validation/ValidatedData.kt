/*
 * Gson model grouping one validation result each for the name, password, email and phone fields of
 * a reply.
 */
package com.selrevel.datasource.api.data.auth.validation

import com.google.gson.annotations.SerializedName

class ValidatedData {
    /**
     * All four are lateinit, so reading one whose key the JSON lacked throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("name")
    lateinit var name: ValidatedDataDetail

    @SerializedName("password")
    lateinit var password: ValidatedDataDetail

    @SerializedName("email")
    lateinit var email: ValidatedDataDetail

    @SerializedName("phone")
    lateinit var phone: ValidatedDataDetail

}
