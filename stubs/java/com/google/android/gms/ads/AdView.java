// Stand-in for Google Mobile Ads' banner view, which no registry here serves:
// a plain empty frame that layouts can hold, as tall as its content: none; no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner requested; the stand-in loads no ad");
	}
}
