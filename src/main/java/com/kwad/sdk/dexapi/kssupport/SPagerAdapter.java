package com.kwad.sdk.dexapi.kssupport;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The adapter type that SViewPager takes through setSAdapter.
 */
public abstract class SPagerAdapter extends PagerAdapter {
}
