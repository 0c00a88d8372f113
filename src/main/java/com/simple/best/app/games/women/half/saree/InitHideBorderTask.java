package com.simple.best.app.games.women.half.saree;

import android.view.View;

/**
 * Hides the photo border 9 seconds after the editor opens. It goes through the static borderView,
 * not the activity field.
 */
final class InitHideBorderTask implements Runnable
{
		InitHideBorderTask(SecondActivity act)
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
