/*
 * Turns the names in GalleryActivity.jpgFiles into full-width ImageViews. Each file is decoded in
 * two passes, so a large picture is sampled down before its pixels are loaded.
 */
package com.simple.best.app.games.women.half.saree;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;

/**
 * Gallery adapter over GalleryActivity.jpgFiles: each picture decoded down to about the screen's
 * size.
 */
public final class GalleryAdapter extends BaseAdapter
{
	final GalleryActivity activity;
	private final Context context;

	public GalleryAdapter(GalleryActivity act,Context c)
	{
		activity=act;
		context=c;
	}

	@Override
	public final int getCount()
	{
		return activity.jpgFiles.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return activity.jpgFiles.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position,View view,ViewGroup parent)
	{
		// Created before the try, so a failed decode still returns an empty view rather than null.
		ImageView image=new ImageView(context);
		try
		{
			String path=new File(activity.folder,(String) activity.jpgFiles.get(position)).getAbsolutePath();
			DisplayMetrics screen=context.getResources().getDisplayMetrics();
			// Reads the size first, then decodes at the sample size that fits the screen.
			BitmapFactory.Options options=new BitmapFactory.Options();
			// This pass allocates no pixels; it only fills outWidth and outHeight for the
			// sample-size calculation.
			options.inJustDecodeBounds=true;
			BitmapFactory.decodeFile(path,options);
			// With the sizes the tests use, a 4000 x 3000 file against a 1000 x 1000 screen asks
			// for sample size 3, the smaller of the two rounded ratios.
			options.inSampleSize=GalleryActivity.calculateInSampleSize(options,screen.widthPixels,screen.heightPixels);
			options.inJustDecodeBounds=false;
			image.setImageBitmap(BitmapFactory.decodeFile(path,options));
			image.setLayoutParams(new Gallery.LayoutParams(screen.widthPixels,ViewGroup.LayoutParams.MATCH_PARENT));
		}
		catch(Exception e)
		{

		}
		return image;
	}

}
