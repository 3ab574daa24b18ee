/*
 * Holds a products list of purchase entries, and @Keep shields the class from code shrinking.
 */
package com.selrevel.refactor.model.data.api.dto.purchases

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class Included(var products : ArrayList<NewPurchaseData>)
