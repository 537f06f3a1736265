package com.kwad.sdk.dexapi.kssupport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * The adapter is meant to go through setSAdapter and getSAdapter. Every override except setAdapter
 * only forwards to ViewPager, so behavior matches the base class.
 */
@Keep
public class SViewPager extends ViewPager {
	public SViewPager(@NonNull Context context) {
		super(context);
	}

	public SViewPager(@NonNull Context context, @Nullable AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public void addFocusables(ArrayList<View> arrayList, int i, int i2) {
		super.addFocusables(arrayList, i, i2);
	}

	@Override
	public void addOnAdapterChangeListener(@NonNull OnAdapterChangeListener onAdapterChangeListener) {
		super.addOnAdapterChangeListener(onAdapterChangeListener);
	}

	@Override
	public void addOnPageChangeListener(@NonNull OnPageChangeListener onPageChangeListener) {
		super.addOnPageChangeListener(onPageChangeListener);
	}

	@Override
	public void addTouchables(ArrayList<View> arrayList) {
		super.addTouchables(arrayList);
	}

	@Override
	public void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
		super.addView(view, i, layoutParams);
	}

	@Override
	public boolean arrowScroll(int i) {
		return super.arrowScroll(i);
	}

	@Override
	public boolean beginFakeDrag() {
		return super.beginFakeDrag();
	}

	@Override
	public boolean canScroll(View view, boolean z, int i, int i2, int i3) {
		return super.canScroll(view, z, i, i2, i3);
	}

	@Override
	public boolean canScrollHorizontally(int i) {
		return super.canScrollHorizontally(i);
	}

	@Override
	public boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
		return super.checkLayoutParams(layoutParams);
	}

	@Override
	public void clearOnPageChangeListeners() {
		super.clearOnPageChangeListeners();
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		return super.dispatchKeyEvent(keyEvent);
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
		return super.dispatchPopulateAccessibilityEvent(accessibilityEvent);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	@Override
	public void drawableStateChanged() {
		super.drawableStateChanged();
	}

	@Override
	public void endFakeDrag() {
		super.endFakeDrag();
	}

	@Override
	public boolean executeKeyEvent(@NonNull KeyEvent keyEvent) {
		return super.executeKeyEvent(keyEvent);
	}

	@Override
	public void fakeDragBy(float f) {
		super.fakeDragBy(f);
	}

	@Override
	public ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return super.generateDefaultLayoutParams();
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
		return super.generateLayoutParams(attributeSet);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
		return super.generateLayoutParams(layoutParams);
	}

	@Nullable
	@Override
	public PagerAdapter getAdapter() {
		return super.getAdapter();
	}

	@Override
	public int getChildDrawingOrder(int i, int i2) {
		return super.getChildDrawingOrder(i, i2);
	}

	@Override
	public int getCurrentItem() {
		return super.getCurrentItem();
	}

	@Override
	public int getOffscreenPageLimit() {
		return super.getOffscreenPageLimit();
	}

	@Override
	public int getPageMargin() {
		return super.getPageMargin();
	}

	@Override
	public boolean isFakeDragging() {
		return super.isFakeDragging();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		return super.onInterceptTouchEvent(motionEvent);
	}

	@Override
	public void onLayout(boolean z, int i, int i2, int i3, int i4) {
		super.onLayout(z, i, i2, i3, i4);
	}

	@Override
	public void onMeasure(int i, int i2) {
		super.onMeasure(i, i2);
	}

	@Override
	public void onPageScrolled(int i, float f, int i2) {
		super.onPageScrolled(i, f, i2);
	}

	@Override
	public boolean onRequestFocusInDescendants(int i, Rect rect) {
		return super.onRequestFocusInDescendants(i, rect);
	}

	@Override
	public void onRestoreInstanceState(Parcelable parcelable) {
		super.onRestoreInstanceState(parcelable);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		return super.onSaveInstanceState();
	}

	@Override
	public void onSizeChanged(int i, int i2, int i3, int i4) {
		super.onSizeChanged(i, i2, i3, i4);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		return super.onTouchEvent(motionEvent);
	}

	@Override
	public void removeOnAdapterChangeListener(@NonNull OnAdapterChangeListener onAdapterChangeListener) {
		super.removeOnAdapterChangeListener(onAdapterChangeListener);
	}

	@Override
	public void removeOnPageChangeListener(@NonNull OnPageChangeListener onPageChangeListener) {
		super.removeOnPageChangeListener(onPageChangeListener);
	}

	@Override
	public void removeView(View view) {
		super.removeView(view);
	}

	/**
	 * This overrides the base method, so code holding a plain ViewPager reference also lands here
	 * and gets the same develop-build check.
	 */
	@Override
	public void setAdapter(@Nullable PagerAdapter pagerAdapter) {
		super.setAdapter(pagerAdapter);
		// The adapter is already installed when this runs. In develop builds handleException then
		// throws a RuntimeException, so the caller sees a failure after the swap has taken effect.
		// In other builds the call succeeds with no report.
		if (BuildConfig.isDevelopEnable) {
			SupportLogger.handleException(new IllegalAccessException("setAdapter is not allowed, use setSAdapter instead"));
		}
	}

	@Override
	public void setCurrentItem(int i) {
		super.setCurrentItem(i);
	}

	@Override
	public void setCurrentItem(int i, boolean z) {
		super.setCurrentItem(i, z);
	}

	@Override
	public void setOffscreenPageLimit(int i) {
		super.setOffscreenPageLimit(i);
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
		super.setOnPageChangeListener(onPageChangeListener);
	}

	@Override
	public void setPageMargin(int i) {
		super.setPageMargin(i);
	}

	@Override
	public void setPageMarginDrawable(@Nullable Drawable drawable) {
		super.setPageMarginDrawable(drawable);
	}

	@Override
	public void setPageMarginDrawable(int i) {
		super.setPageMarginDrawable(i);
	}

	@Override
	public void setPageTransformer(boolean z, @Nullable PageTransformer pageTransformer) {
		super.setPageTransformer(z, pageTransformer);
	}

	@Override
	public void setPageTransformer(boolean z, @Nullable PageTransformer pageTransformer, int i) {
		super.setPageTransformer(z, pageTransformer, i);
	}

	/**
	 * Returns null when no adapter is set, or when the adapter is not an SPagerAdapter because it
	 * came in through setAdapter. Outside develop builds it also returns null when the lookup
	 * throws.
	 */
	public SPagerAdapter getSAdapter() {
		try {
			PagerAdapter adapter = super.getAdapter();
			if (adapter instanceof SPagerAdapter) {
				return (SPagerAdapter) adapter;
			}
		} catch (Throwable th) {
			SupportLogger.handleException(th);
		}
		return null;
	}

	public void setSAdapter(SPagerAdapter sPagerAdapter) {
		// Outside develop builds, failures from the base class are swallowed and the adapter stays
		// in whatever state ViewPager left it. In develop builds they are rethrown wrapped in a
		// RuntimeException.
		try {
			// This calls super.setAdapter directly, because going through this.setAdapter would
			// hit the develop-build exception.
			super.setAdapter(sPagerAdapter);
		} catch (Throwable th) {
			SupportLogger.handleException(th);
		}
	}

	@Override
	public boolean verifyDrawable(Drawable drawable) {
		return super.verifyDrawable(drawable);
	}
}
