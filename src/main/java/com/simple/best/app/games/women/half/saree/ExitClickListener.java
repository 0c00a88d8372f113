/*
 * Dismisses the exit dialog before finishing the activity, so the dialog's window closes while its
 * activity is still alive.
 */
package com.simple.best.app.games.women.half.saree;

import android.view.View;

/**
 * Closes the exit dialog and the app.
 */
final class ExitClickListener implements View.OnClickListener
{
	ExitClickListener(MainActivity act)
	{
		activity=act;
	}

	final MainActivity activity;

	@Override
	public final void onClick(View v)
	{
		try
		{
			activity.exitDialog.dismiss();
			activity.finish();
		}
		catch(Exception e)
		{

		}
	}

}
