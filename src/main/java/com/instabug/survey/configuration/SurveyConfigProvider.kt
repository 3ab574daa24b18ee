/*
 * Reads SurveyProviders.preferences on every call and returns it untyped as Any?.
 */
package com.instabug.survey.configuration

import survey.registry.SurveyProviders

class SurveyConfigProvider : () -> Any? {

    override fun invoke(): Any? {
        return SurveyProviders.preferences
    }
}
