/*
 * Runnable that sets SecondActivity's shared static border view to GONE. The editor posts it to
 * run nine seconds after a cropped photo is shown.
 */
package com.simple.best.app.games.women.half.saree;

import android.view.View;

final class CropHideBorderTask implements Runnable
{
		CropHideBorderTask(SecondActivity act)
		{
			activity=act;
		}
		
		final SecondActivity activity;
		
		@Override
		public final void run() 
		{
			SecondActivity.borderView.setVisibility(View.GONE);
		}
		
}
