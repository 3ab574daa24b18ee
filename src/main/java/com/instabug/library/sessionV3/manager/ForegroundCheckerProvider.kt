/*
 * Returns the existing ProcessForegroundChecker.instance on every call instead of creating a
 * checker.
 */
package com.instabug.library.sessionV3.manager

import app.session.detect.ProcessForegroundChecker

class ForegroundCheckerProvider : () -> ProcessForegroundChecker {
    override fun invoke(): ProcessForegroundChecker = ProcessForegroundChecker.instance
}
