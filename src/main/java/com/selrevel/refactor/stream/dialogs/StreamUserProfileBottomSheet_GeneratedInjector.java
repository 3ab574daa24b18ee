package com.selrevel.refactor.stream.dialogs;

/**
 * The member injector Hilt generates for StreamUserProfileBottomSheet; the fragment component
 * implements it and Hilt_StreamUserProfileBottomSheet.inject() calls it on attach.
 */
public interface StreamUserProfileBottomSheet_GeneratedInjector {
    void injectStreamUserProfileBottomSheet(StreamUserProfileBottomSheet streamUserProfileBottomSheet);
}
