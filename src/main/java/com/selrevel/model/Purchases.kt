/*
 * Groups four plain holders for purchase and receipt outcomes. Each success or failure record
 * carries the product id and the user id, plus a date that defaults to the moment the object is
 * built.
 */
package com.selrevel.model

import java.util.Date

class Purchases {
    class PurchasesSuccess(var date : Date = Date(),
                       var product_id : String,
                       var transaction_id : String,
                       var transaction_state : String,
                       var user_id: Int
    )
    class PurchasesFail(var date : Date = Date(),
                    var error : String,
                    var product_id : String,
                    var user_id : Int
    )
    class ReceiptSuccess(var date : Date = Date(),
                         var product_id : String,
                         var receipt : String,
                         var transaction_id : String,
                         var user_id : Int
    )
    /**
     * Only this failure record keeps the purchase token and a processed flag, which starts as
     * false unless one is passed.
     */
    class ReceiptFail(var date : Date = Date(),
                      var error : String,
                      var product_id : String,
                      var transaction_id: String,
                      var purchase_token : String,
                      var user_id : Int,
                      var processed : Boolean = false)
}
