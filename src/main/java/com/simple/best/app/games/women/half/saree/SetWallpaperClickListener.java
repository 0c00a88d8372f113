/*
 * Decodes the selected file at full size and hands it to WallpaperManager. The toast sits in the
 * same try, so it shows only after setBitmap returns.
 */
package com.simple.best.app.games.women.half.saree;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.widget.Toast;
import android.view.View;

/**
 * Sets the selected picture as the wallpaper.
 */
final class SetWallpaperClickListener implements View.OnClickListener
{
	SetWallpaperClickListener(GalleryActivity act)
	{
		activity=act;
	}

	final GalleryActivity activity;

	@Override
	public final void onClick(View v)
	{
		try
		{
			WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeFile(GalleryItemSelectedListener.selectedFile(activity).getAbsolutePath()));
			Toast.makeText(activity.getApplicationContext(),"Wallpaper is set.",Toast.LENGTH_SHORT).show();
		}
		catch(Exception e)
		{

		}
	}

}
