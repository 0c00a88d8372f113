/*
 * Starts the system picker over external images for a result tagged MainActivity.GALLERY_REQUEST;
 * pickIntent is shared with the editor's photo dialog.
 */
package com.simple.best.app.games.women.half.saree;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Asks the gallery for a picture; onActivityResult opens the editor with it.
 */
final class GalleryClickListener implements View.OnClickListener
{
	GalleryClickListener(MainActivity act)
	{
		activity=act;
	}

	final MainActivity activity;

	static Intent pickIntent()
	{
		// The home screen's result handling accepts either a bitmap in the data extra or a content
		// URI.
		return new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			activity.startActivityForResult(pickIntent(),MainActivity.GALLERY_REQUEST);
		}
		catch(Exception e)
		{

		}
	}

}
