package com.selrevel.datasource.api.data.login

/** Forgot password request body */
data class ForgotPasswordBody(
    val email: String
)
