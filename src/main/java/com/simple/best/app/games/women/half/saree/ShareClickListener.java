/*
 * Builds a send intent of type image/jpeg that carries the selected file's file URI as
 * EXTRA_STREAM. It wraps the intent in a chooser, so the started intent holds the share under
 * EXTRA_INTENT.
 */
package com.simple.best.app.games.women.half.saree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Shares the selected picture.
 */
final class ShareClickListener implements View.OnClickListener
{
	ShareClickListener(GalleryActivity act)
	{
		activity=act;
	}

	final GalleryActivity activity;

	@Override
	public final void onClick(View v)
	{
		try
		{
			Intent share=new Intent(Intent.ACTION_SEND);
			share.setType("image/jpeg");
			share.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(GalleryItemSelectedListener.selectedFile(activity)));
			activity.startActivity(Intent.createChooser(share,"Share"));
		}
		catch(Exception e)
		{

		}
	}

}
