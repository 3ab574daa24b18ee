package com.selrevel.utils

/**
 * Held by the live room screen; the screen calls none of its members.
 */
class ViewStateHelper
