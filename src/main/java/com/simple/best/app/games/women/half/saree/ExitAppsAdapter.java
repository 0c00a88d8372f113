/*
 * Serves each promoted app as a square icon view. The adapter itself is the click listener of
 * every cell and reads the cell's position back from its tag.
 */
package com.simple.best.app.games.women.half.saree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The exit dialog's grid over MainActivity.photos: one icon a cell, a tap opens that app's link.
 */
public final class ExitAppsAdapter extends BaseAdapter implements View.OnClickListener
{
	final MainActivity activity;
	private final Context context;

	public ExitAppsAdapter(MainActivity act,Context c)
	{
		activity=act;
		context=c;
	}

	@Override
	public final int getCount()
	{
		// Needs MainActivity.photos to be set; a null list throws here.
		return MainActivity.photos.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return MainActivity.photos.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position,View view,ViewGroup parent)
	{
		// A fresh view is made on every call; the recycled view passed in is not reused.
		ImageView icon=new ImageView(context);
		// Four icons fit across the screen's width, e.g. 270 px each on a 1080 px screen.
		icon.setLayoutParams(new AbsListView.LayoutParams(MainActivity.screenWidth/4,MainActivity.screenWidth/4));
		icon.setImageBitmap(((AppInfo) getItem(position)).getImage());
		// The tag carries the position to onClick, which unboxes it as an Integer.
		icon.setTag(position);
		icon.setOnClickListener(this);
		return icon;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			App1ClickListener.openLink(activity,(AppInfo) getItem((Integer) v.getTag()));
		}
		catch(Exception e)
		{

		}
	}

}
