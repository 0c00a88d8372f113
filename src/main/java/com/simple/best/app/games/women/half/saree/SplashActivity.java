/*
 * Splash screen that posts SplashTimeoutTask to run after 3000 ms. When the network is available,
 * it also starts AppLoader with this activity while the splash is shown.
 */
package com.simple.best.app.games.women.half.saree;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			setContentView(R.layout.splash);
			new Handler().postDelayed(new SplashTimeoutTask(this), 3000);
			
			if(AppState.isNetworkAvailable(this))
			{
				new AppLoader().loadApps(this);
			}
		}
		catch(Exception e)
		{
			
		}
		super.onCreate(savedInstanceState);
	}
	
}
