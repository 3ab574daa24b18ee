/*
 * Base activity that calls the subclass's initViews once, right after the parent onCreate has run.
 */
package com.selrevel.ui.base

import android.os.Bundle

abstract class SelrevelBaseActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initViews()
    }

    abstract fun initViews()
}
