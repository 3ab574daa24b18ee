/*
 * Three singleton outcomes of a forgot-password call; @Keep protects them from code shrinking.
 */
package com.selrevel.datasource.api.data.auth

import androidx.annotation.Keep

@Keep
sealed class ForgotPasswordResponse {
    object Success : ForgotPasswordResponse()
    object Error : ForgotPasswordResponse()
    object Exception : ForgotPasswordResponse()
}
