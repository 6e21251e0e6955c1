// Stand-in for Google's ads SDK, which no registry here serves; an ad service is not rebuilt.
package com.google.android.gms.ads;

/** An ad request: carries nothing, since no ad is ever fetched. */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
