/*
 * Closes SecondActivity's photoDialog, then starts the shared picker intent under
 * SecondActivity.GALLERY_REQUEST; the editor's onActivityResult swaps in the picked photo.
 */
package com.simple.best.app.games.women.half.saree;

import android.view.View;

/**
 * The editor's photo dialog: a new photo from the gallery.
 */
final class PhotoGalleryClickListener implements View.OnClickListener
{
	PhotoGalleryClickListener(SecondActivity act)
	{
		activity=act;
	}

	final SecondActivity activity;

	@Override
	public final void onClick(View v)
	{
		try
		{
			activity.photoDialog.dismiss();
			activity.startActivityForResult(GalleryClickListener.pickIntent(),SecondActivity.GALLERY_REQUEST);
		}
		catch(Exception e)
		{

		}
	}

}
