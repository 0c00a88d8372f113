/*
 * Photo-button handler that opens SecondActivity's camera-or-gallery dialog and ignores any
 * exception it throws.
 */
package com.simple.best.app.games.women.half.saree;

import android.view.View;

final class PhotoClickListener implements View.OnClickListener
{
	PhotoClickListener(SecondActivity act)
	{
		activity=act;
	}
	
	final SecondActivity activity;

	@Override
	public final void onClick(View v) 
	{
		try
		{
			activity.showPhotoDialog();
		}
		catch(Exception e)
		{
			
		}
	}
	
}
