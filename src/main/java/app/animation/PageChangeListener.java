/*
 * Forwards ViewPager page events to two optional Kotlin callbacks: the selected page index goes to
 * selectedCallback, and scroll-state changes go to scrollStateCallback. When a callback is null
 * its event is dropped, and scroll progress events are ignored entirely.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;

public final class PageChangeListener implements ViewPager.OnPageChangeListener{
    public final Function1 selectedCallback;
    public final Function1 scrollStateCallback;

    public PageChangeListener(Function1 selectedCallback, Function1 scrollStateCallback){
        this.selectedCallback = selectedCallback;
        this.scrollStateCallback = scrollStateCallback;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

    }

    @Override
    public final void onPageSelected(int position){
        Function1 function = this.selectedCallback;
        if (function!=null){
            // The int is boxed for the untyped Function1, and the result is cast to Unit, so a
            // callback returning another non-null value throws ClassCastException.
            Unit unit = (Unit) function.invoke(position);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state){
        Function1 function = this.scrollStateCallback;
        if (function!=null){
            Unit unit = (Unit) function.invoke(state);
        }
    }
}
