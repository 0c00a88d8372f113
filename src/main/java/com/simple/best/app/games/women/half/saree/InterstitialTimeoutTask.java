/*
 * Runs as a delayed task that dismisses the progress dialog only if the ad listener has not
 * already closed it.
 */
package com.simple.best.app.games.women.half.saree;

/**
 * Closes the home screen's progress dialog when the interstitial has not answered in time.
 */
final class InterstitialTimeoutTask implements Runnable
{
		InterstitialTimeoutTask(MainActivity act)
		{
			activity=act;
		}

		final MainActivity activity;

		@Override
		public final void run()
		{
			if(activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
		}

}
