package com.jalvera.dlms.ui;

import android.view.View;

import d.a.a.a.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class PictureFragment$PictureAdapter$NavigateUpClickListener implements View.OnClickListener {
    public static final PictureFragment$PictureAdapter$NavigateUpClickListener INSTANCE = new PictureFragment$PictureAdapter$NavigateUpClickListener();

    @Override
    public final void onClick(View it) {
        Intrinsics.a(it, "it");
        a_2.b(it).c();
    }
}
