/*
 * Tap callback for Banner, which calls onBannerClick. The default of each method forwards to the
 * other, so an implementation that overrides only OnBannerClick still receives the calls.
 */
package com.galtelor.byrun.banner.listener;

/**
 * A tap on the banner page at position. The screens spell the method two ways (onBannerClick,
 * OnBannerClick); each spelling hands over to the other, so a listener overrides exactly one.
 */
public interface OnBannerListener {

    default void onBannerClick(int position) {
        OnBannerClick(position);
    }

    default void OnBannerClick(int position) {
        onBannerClick(position);
    }
}
