package com.selrevel.refactor.webview

/**
 * The object the web view's pages reach as "NativeAndroid". The pages' scripts are not part of the
 * app, so it offers them no calls; it only keeps the screen that hosts the page.
 */
class NativeAndroidBridge(private val activity: WebViewActivity)
