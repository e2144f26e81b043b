package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads banner size, which no registry serves to this build. It only
 * names the size that the banners ask for.
 */
public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
