/*
 * Extends ViewPager only to ignore touch. Both touch hooks return false, so the user cannot swipe,
 * while code that calls setCurrentItem still changes pages.
 */
package com.synetra.talscoutlite.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The quiz's pager: its pages move only when the code moves them, never by swiping.
 */
public class SimpleViewPager extends ViewPager {

    public SimpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false lets touches reach the page's own views, so controls inside a page still
        // respond.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here also stops the pager itself from dragging between pages.
        return false;
    }
}
