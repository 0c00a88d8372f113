/*
 * Save-button handler. It writes the composed editor frame to a JPEG through
 * SecondActivity.saveImage and then opens GalleryActivity, which lists the saved files.
 */
package com.simple.best.app.games.women.half.saree;

import android.content.Intent;
import android.view.View;

final class SaveClickListener implements View.OnClickListener
{
	SaveClickListener(SecondActivity act)
	{
		activity=act;
	}
	
	final SecondActivity activity;

	@Override
	public final void onClick(View v) 
	{
		try
		{
			SecondActivity.saveImage(activity);
			// saveImage catches its own errors, so the gallery opens even when saving failed.
			activity.startActivity(new Intent(activity,GalleryActivity.class));
		}
		catch(Exception e)
		{
			
		}
	}
	
}
