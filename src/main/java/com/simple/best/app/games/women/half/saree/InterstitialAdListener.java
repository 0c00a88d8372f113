/*
 * Reacts to the interstitial's load callback by closing MainActivity's progressDialog first and
 * then showing the ad.
 */
package com.simple.best.app.games.women.half.saree;

import com.google.android.gms.ads.AdListener;

/**
 * Closes the home screen's progress dialog when the interstitial has loaded, and shows the ad
 * unless the user has left for the exit dialog meanwhile.
 */
final class InterstitialAdListener extends AdListener
{
		InterstitialAdListener(MainActivity act)
		{
			activity=act;
		}

		final MainActivity activity;

		@Override
		public final void onAdLoaded()
		{
			try
			{
				activity.progressDialog.dismiss();
				// A null MainActivity.interstitial means the ad is no longer wanted, so only the
				// dialog closes.
				if(activity.interstitial!=null)
					activity.interstitial.show();
			}
			catch(Exception e)
			{

			}
		}

}
