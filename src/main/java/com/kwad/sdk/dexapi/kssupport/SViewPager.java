/*
 * Wraps androidx ViewPager as one public subclass and routes adapter setup through SPagerAdapter.
 * Nearly every override only forwards to super; several, such as onMeasure, onLayout, canScroll
 * and onPageScrolled, are protected in the base classes and declared public here, so outside code
 * can call them directly. Adapters go in through setSAdapter and come back through getSAdapter.
 * The inherited setAdapter still installs an adapter, but in develop builds it then reports
 * through SupportLogger, which throws.
 */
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
 * Keep tells code shrinkers not to remove or rename the class, so its name and members stay as
 * written here.
 */
@Keep
public class SViewPager extends ViewPager {
	/**
	 * Used when the view is built in code; the two-argument form below is the one layout inflation
	 * calls with XML attributes.
	 */
	public SViewPager(@NonNull Context context) {
		super(context);
	}

	public SViewPager(@NonNull Context context, @Nullable AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
		super.addFocusables(views, direction, focusableMode);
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
	public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
		super.addView(view, index, layoutParams);
	}

	@Override
	public boolean arrowScroll(int direction) {
		return super.arrowScroll(direction);
	}

	@Override
	public boolean beginFakeDrag() {
		return super.beginFakeDrag();
	}

	/**
	 * Protected in ViewPager and public here; it still only forwards, so the result is the base
	 * check of whether the view can scroll by dx at that point.
	 */
	@Override
	public boolean canScroll(View view, boolean checkView, int dx, int x, int y) {
		return super.canScroll(view, checkView, dx, x, y);
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		return super.canScrollHorizontally(direction);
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

	/**
	 * endFakeDrag and fakeDragBy belong after a beginFakeDrag that returned true; the base class
	 * expects a fake drag to be in progress when they run.
	 */
	@Override
	public void endFakeDrag() {
		super.endFakeDrag();
	}

	@Override
	public boolean executeKeyEvent(@NonNull KeyEvent keyEvent) {
		return super.executeKeyEvent(keyEvent);
	}

	@Override
	public void fakeDragBy(float xOffset) {
		super.fakeDragBy(xOffset);
	}

	/**
	 * The three layout-params methods forward unchanged, so children still get ViewPager's own
	 * LayoutParams type.
	 */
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

	/**
	 * Returns whatever adapter is set, SPagerAdapter or not; getSAdapter is the narrowed form.
	 */
	@Nullable
	@Override
	public PagerAdapter getAdapter() {
		return super.getAdapter();
	}

	@Override
	public int getChildDrawingOrder(int childCount, int drawingPosition) {
		return super.getChildDrawingOrder(childCount, drawingPosition);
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

	/**
	 * From here, many callbacks that the base view classes keep protected are public, yet each
	 * only forwards, so the base behaviour and its ordering assumptions stay in force.
	 */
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
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * position is the first visible page, offset runs from 0 toward 1 on the way to the next page,
	 * and offsetPixels is that offset in pixels; halfway from page 2 to page 3 on a 1080 px wide
	 * pager with no margin gives 2, 0.5 and 540.
	 */
	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		super.onPageScrolled(position, offset, offsetPixels);
	}

	@Override
	public boolean onRequestFocusInDescendants(int direction, Rect rect) {
		return super.onRequestFocusInDescendants(direction, rect);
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
	public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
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
	 * The adapter is installed before any check, so even a disallowed call changes what the pager
	 * shows.
	 */
	@Override
	public void setAdapter(@Nullable PagerAdapter pagerAdapter) {
		super.setAdapter(pagerAdapter);
		// In develop builds handleException prints and throws a RuntimeException, so the caller
		// crashes after the adapter is already set; in other builds the call passes silently.
		if (BuildConfig.isDevelopEnable) {
			SupportLogger.handleException(new IllegalAccessException("setAdapter is not allowed, use setSAdapter instead"));
		}
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	/**
	 * The base class raises values below 1 to 1, so a limit of 0 still keeps one page on each side
	 * of the current one.
	 */
	@Override
	public void setOffscreenPageLimit(int limit) {
		super.setOffscreenPageLimit(limit);
	}

	/**
	 * Sets the base class's single listener slot, separate from the list kept by
	 * addOnPageChangeListener and removeOnPageChangeListener.
	 */
	@Override
	public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
		super.setOnPageChangeListener(onPageChangeListener);
	}

	@Override
	public void setPageMargin(int marginPixels) {
		super.setPageMargin(marginPixels);
	}

	@Override
	public void setPageMarginDrawable(@Nullable Drawable drawable) {
		super.setPageMarginDrawable(drawable);
	}

	@Override
	public void setPageMarginDrawable(int resId) {
		super.setPageMarginDrawable(resId);
	}

	@Override
	public void setPageTransformer(boolean reverseDrawingOrder, @Nullable PageTransformer pageTransformer) {
		super.setPageTransformer(reverseDrawingOrder, pageTransformer);
	}

	@Override
	public void setPageTransformer(boolean reverseDrawingOrder, @Nullable PageTransformer pageTransformer, int pageLayerType) {
		super.setPageTransformer(reverseDrawingOrder, pageTransformer, pageLayerType);
	}

	/**
	 * Returns the current adapter only when it is an SPagerAdapter; with no adapter, or a plain
	 * PagerAdapter passed to setAdapter, the result is null.
	 */
	public SPagerAdapter getSAdapter() {
		try {
			PagerAdapter adapter = super.getAdapter();
			if (adapter instanceof SPagerAdapter) {
				return (SPagerAdapter) adapter;
			}
		} catch (Throwable th) {
			// handleException rethrows in develop builds; in other builds the error is dropped and
			// the method falls through to return null.
			SupportLogger.handleException(th);
		}
		return null;
	}

	/**
	 * Calls super.setAdapter directly, skipping the develop-build check in this class's
	 * setAdapter; passing null removes the current adapter.
	 */
	public void setSAdapter(SPagerAdapter sPagerAdapter) {
		try {
			super.setAdapter(sPagerAdapter);
		} catch (Throwable th) {
			// Errors from the base setAdapter crash develop builds and are dropped in others.
			SupportLogger.handleException(th);
		}
	}

	/**
	 * Protected in View and public here; the base also accepts the page margin drawable so changes
	 * to it can trigger a redraw.
	 */
	@Override
	public boolean verifyDrawable(Drawable drawable) {
		return super.verifyDrawable(drawable);
	}
}
