/*
 * Runs once as a delayed task; finishing after the start keeps the splash out of the back stack,
 * so back from home does not return to it.
 */
package com.simple.best.app.games.women.half.saree;

import android.content.Intent;

/**
 * Opens the home screen when the splash time is over and closes the splash.
 */
final class SplashTimeoutTask implements Runnable
{
		SplashTimeoutTask(SplashActivity act)
		{
			activity=act;
		}

		final SplashActivity activity;

		@Override
		public final void run()
		{
			activity.startActivity(new Intent(activity,MainActivity.class));
			activity.finish();
		}

}
