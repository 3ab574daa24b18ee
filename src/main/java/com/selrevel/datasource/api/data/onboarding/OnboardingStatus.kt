/*
 * Single status value, empty by default; as a data class it gets equals and copy.
 */
package com.selrevel.datasource.api.data.onboarding

data class OnboardingStatus (
        var status:String =""
        )
