// Stand-in for Google Mobile Ads' interstitial, which no registry here serves: no ad ever loads,
// so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "interstitial " + adUnitId + " requested; the stand-in loads no ad");
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
