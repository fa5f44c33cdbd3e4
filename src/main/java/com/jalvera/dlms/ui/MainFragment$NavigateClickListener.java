package com.jalvera.dlms.ui;

import android.view.View;

import d.a.a.a.a_2;

import e.o.i_2;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragment$NavigateClickListener implements View.OnClickListener {
    public final int index;
    public final Object directions;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                Intrinsics.a(view, "it");
                a_2.b(view).a((i_2) directions);
                break;
            }
            case 1: {
                Intrinsics.a(view, "it");
                a_2.b(view).a((i_2) directions);
                break;
            }
            case 2: {
                Intrinsics.a(view, "it");
                a_2.b(view).a((i_2) directions);
                break;
            }
            case 3: {
                Intrinsics.a(view, "it");
                a_2.b(view).a((i_2) directions);
                break;
            }
            case 4: {
                Intrinsics.a(view, "it");
                a_2.b(view).a((i_2) directions);
                break;
            }
            case 5: {
                Intrinsics.a(view, "it");
                a_2.b(view).a((i_2) directions);
                break;
            }
            case 6: {
                Intrinsics.a(view, "it");
                a_2.b(view).a((i_2) directions);
                break;
            }
            case 7: {
                Intrinsics.a(view, "it");
                a_2.b(view).a((i_2) directions);
                break;
            }
            default:
                throw null;
        }
    }

    public MainFragment$NavigateClickListener(int index, Object directions) {
        this.index = index;
        this.directions = directions;
    }
}
