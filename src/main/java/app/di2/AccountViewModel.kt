package app.di2

import unnamed.ToolbarHandler

/**
 * The landing toolbar's handler (camera, live, loves and messages buttons); the landing binding passes it to
 * the toolbar's binding as its handler.
 */
interface AccountViewModel : ToolbarHandler
