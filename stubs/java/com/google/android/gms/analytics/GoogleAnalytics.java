// Stand-in for Google Analytics, which no registry here serves: it hands out trackers that log their hits.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics();
	}

	/**
	 * The config resource is ignored in this stub, unlike Google Analytics, which reads the
	 * tracker's settings from it.
	 */
	public Tracker newTracker(int configResId) {
		return new Tracker();
	}
}
