/*
 * Records each selection in GalleryActivity.selectedIndex; selectedFile later turns that index
 * back into a File inside the gallery folder.
 */
package com.simple.best.app.games.women.half.saree;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * Keeps the gallery's selected position, which share, wallpaper and delete act on.
 */
final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener
{
	GalleryItemSelectedListener(GalleryActivity act)
	{
		activity=act;
	}

	final GalleryActivity activity;

	static File selectedFile(GalleryActivity activity)
	{
		// An empty list or a stale index throws here; every caller catches it.
		return new File(activity.folder,(String) activity.jpgFiles.get(activity.selectedIndex));
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent,View view,int position,long id)
	{
		activity.selectedIndex=position;
	}

	/**
	 * Keeps the last index when the selection clears.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{

	}

}
