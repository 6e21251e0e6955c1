// Stand-in for Google's ads SDK, which no registry here serves; an ad service is not rebuilt.
package com.google.android.gms.ads;

/** A banner size; the stand-in's banner draws nothing, whatever its size. */
public class AdSize {
	/**
	 * Carries no dimensions here, unlike the SDK's BANNER of 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
