/*
 * Runnable that plays one randomly chosen like animation once in the activity's
 * stream-interactions container.
 */
package app.stream.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import kotlin.random.Random;

import kotlin.jvm.internal.Intrinsics;
import app.anim.ViewAnimations;

public final class LovesAnimationTask implements Runnable {
    public final StreamingActivity activity;

    @Override
    public final void run() {
        StreamingActivity streamingActivity = this.activity;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        ConstraintLayout constraintLayout = streamingActivity.getBinding().fifthItem.contentLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.iStreamInteracti…LovesLikesPlayerContainer");
        // A new pick from likeAnimations is made on every run with Random.Default. The list must
        // be non-empty, because Kotlin's random throws NoSuchElementException on an empty
        // collection.
        ViewAnimations.playLottieOnce(constraintLayout, kotlin.collections.CollectionsKt.random(streamingActivity.likeAnimations, Random.Default), null);
    }

    public LovesAnimationTask(StreamingActivity streamingActivity) {
        this.activity = streamingActivity;
    }
}
