/*
 * Stand-in for the AdMob banner view (com.google.ads.AdView). The ad library is served by no
 * registry here and ad services are not rebuilt: this is a plain view that holds the banner's
 * place in the layout and shows no ads. Only the members the app calls are here.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Takes the request and shows nothing: there is no ad service behind this stand-in. */
	public void loadAd(AdRequest request) {
	}
}
