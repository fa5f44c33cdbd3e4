/*
 * Makes a CardView claim every touch gesture for itself. onInterceptTouchEvent returns true for
 * any event, so the gesture goes to the card's own onTouchEvent and child views do not receive it.
 */
package com.jalvera.dlms.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

/**
 * [功能]： 截取触摸事件
 */
public final class InterceptTouchCardView extends CardView {

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ev == null) {
            Intrinsics.checkNotNullParameter(null, "ev");
            throw null;
        }
        // Returning true already on ACTION_DOWN routes the whole gesture to this view. A null
        // event is rejected first by the Kotlin parameter check.
        return true;
    }

    public InterceptTouchCardView(Context context) {
        super(context);
        if(context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public InterceptTouchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // The two- and three-argument constructors also reject a null AttributeSet, so this view
        // cannot be created from code with attrs set to null.
        if(attrs == null) {
            Intrinsics.checkNotNullParameter(null, "attrs");
            throw null;
        }
    }

    public InterceptTouchCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if(attrs == null) {
            Intrinsics.checkNotNullParameter(null, "attrs");
            throw null;
        }
    }
}
