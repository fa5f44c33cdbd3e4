package com.jalvera.dlms.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import e.c.f.a_2;

import g.n.c.Intrinsics;

/**
 * [功能]： 截取触摸事件
 */
public final class InterceptTouchCardView extends a_2 {

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ev == null) {
            Intrinsics.a("ev");
            throw null;
        }
        return true;
    }

    public InterceptTouchCardView(Context context) {
        super(context);
        if(context == null) {
            Intrinsics.a("context");
            throw null;
        }
    }

    public InterceptTouchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(context == null) {
            Intrinsics.a("context");
            throw null;
        }
        if(attrs == null) {
            Intrinsics.a("attrs");
            throw null;
        }
    }

    public InterceptTouchCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(context == null) {
            Intrinsics.a("context");
            throw null;
        }
        if(attrs == null) {
            Intrinsics.a("attrs");
            throw null;
        }
    }
}
