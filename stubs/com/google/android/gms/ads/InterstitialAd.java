// Stand-in for the ads library's interstitial: reports a loaded ad from the main looper and shows
// nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd
{
	private AdListener listener;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		listener=adListener;
	}

	public void loadAd(AdRequest request)
	{
		// Never reports a failure, which a real interstitial can.
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
	}

	public void show()
	{
	}
}
