package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request, which no registry serves to this build. A request
 * carries nothing, as no ad server is asked.
 */
public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
