/*
 * Gson model that splits a relations payload into a contacts list and a suggested members list.
 */
package com.selrevel.datasource.api.data.followers

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class ContactData {
    /**
     * Read from the contacts key. If that key is absent the property stays uninitialized and
     * throws on access.
     */
    @SerializedName("contacts")
    lateinit var members: ArrayList<Member>

    @SerializedName("suggested")
    lateinit var suggested: ArrayList<Member>
}
