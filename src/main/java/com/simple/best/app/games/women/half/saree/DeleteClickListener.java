/*
 * Resolves the selected file through GalleryItemSelectedListener.selectedFile and deletes it. Only
 * when the delete succeeds does it drop the name from jpgFiles and refresh the adapter.
 */
package com.simple.best.app.games.women.half.saree;

import android.widget.Toast;
import android.view.View;

/**
 * Deletes the selected picture and takes it off the list.
 */
final class DeleteClickListener implements View.OnClickListener
{
	DeleteClickListener(GalleryActivity act)
	{
		activity=act;
	}

	final GalleryActivity activity;

	@Override
	public final void onClick(View v)
	{
		try
		{
			// On an empty list selectedFile throws, and nothing changes.
			if(GalleryItemSelectedListener.selectedFile(activity).delete())
			{
				activity.jpgFiles.remove(activity.selectedIndex);
				activity.adapter.notifyDataSetChanged();
				Toast.makeText(activity.getApplicationContext(),"File deleted.",Toast.LENGTH_SHORT).show();
			}
		}
		catch(Exception e)
		{

		}
	}

}
