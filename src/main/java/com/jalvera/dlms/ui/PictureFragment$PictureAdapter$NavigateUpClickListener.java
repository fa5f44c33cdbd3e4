/*
 * Shared, stateless click handler for each full-screen picture page: tapping the image pops back
 * to the previous destination through the view's NavController.
 */
package com.jalvera.dlms.ui;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

public final class PictureFragment$PictureAdapter$NavigateUpClickListener implements View.OnClickListener {
    public static final PictureFragment$PictureAdapter$NavigateUpClickListener INSTANCE = new PictureFragment$PictureAdapter$NavigateUpClickListener();

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Navigation.findNavController(it).navigateUp();
    }
}
