package com.instabug.featuresrequest.ui.custom;

/**
 * The look of a feature-request toast, held by snackbar.SnackbarConfig.
 */
public class ToastStyle {
}
