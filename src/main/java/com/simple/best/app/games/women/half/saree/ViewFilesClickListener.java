/*
 * Starts GalleryActivity with an explicit intent from the home screen; a failed start is caught
 * and ignored.
 */
package com.simple.best.app.games.women.half.saree;

import android.content.Intent;
import android.view.View;

/**
 * Opens the saved pictures.
 */
final class ViewFilesClickListener implements View.OnClickListener
{
	ViewFilesClickListener(MainActivity act)
	{
		activity=act;
	}

	final MainActivity activity;

	@Override
	public final void onClick(View v)
	{
		try
		{
			activity.startActivity(new Intent(activity,GalleryActivity.class));
		}
		catch(Exception e)
		{

		}
	}

}
