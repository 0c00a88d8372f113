/*
 * Dismisses MainActivity's exitDialog without finishing; a null dialog throws inside the try, and
 * the tap is then ignored.
 */
package com.simple.best.app.games.women.half.saree;

import android.view.View;

/**
 * Closes the exit dialog and stays.
 */
final class CancelClickListener implements View.OnClickListener
{
	CancelClickListener(MainActivity act)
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
		}
		catch(Exception e)
		{

		}
	}

}
