package com.selrevel.refactor.comments;

import com.selrevel.ui.base.BaseActivity;

import app.comments.HiltCommentsActivityContextListener;

import r.u.w0;

import survey.db.m;

import u.a.b.b;

public abstract class Hilt_CommentsActivity extends BaseActivity implements b {
    public final Object componentLock = new Object();
    public volatile u.a.a.c.c.a componentManager;
    public boolean injected = false;

    public Hilt_CommentsActivity() {
        // This is registered in the constructor, so it is in place before any context becomes
        // available.
        addOnContextAvailableListener(new HiltCommentsActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The check is repeated under componentLock, so only one u.a.a.c.c.a is built even if
        // several threads arrive at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new u.a.a.c.c.a(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public w0.b getDefaultViewModelProviderFactory() {
        // The default factory from the superclass is passed through m.b1 rather than returned as
        // is.
        return m.b1(this, super.getDefaultViewModelProviderFactory());
    }
}
