/*
 * Compares two names by the modification times of the files they name in GalleryActivity.folder.
 */
package com.simple.best.app.games.women.half.saree;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the gallery's file names by their files' last change, newest first.
 */
final class FileComparator implements Comparator<String>
{
	FileComparator(GalleryActivity act)
	{
		activity=act;
	}

	final GalleryActivity activity;

	@Override
	public final int compare(String first,String second)
	{
		// The arguments are swapped to put the newest first: times 1000 and 2000 give
		// compare(first,second)=1, so the newer second file sorts ahead.
		return Long.compare(new File(activity.folder,second).lastModified(),new File(activity.folder,first).lastModified());
	}

}
