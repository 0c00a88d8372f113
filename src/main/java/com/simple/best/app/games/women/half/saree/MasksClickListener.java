/*
 * Dresses-button handler that opens SecondActivity's dress picker dialog and ignores any exception
 * thrown while it is built.
 */
package com.simple.best.app.games.women.half.saree;

import android.view.View;

final class MasksClickListener implements View.OnClickListener
{
	MasksClickListener(SecondActivity act)
	{
		activity=act;
	}
	
	final SecondActivity activity;

	@Override
	public final void onClick(View v) {
		try
		{
			activity.showMasksDialog();   
			
		}
		catch(Exception e)
		{
			
		}
	}

}
