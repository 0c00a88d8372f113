/*
 * Adapter for the dress picker grid, with one cell per entry in AppState.dresses. Each cell shows
 * the AppState.dressThumbs thumbnail at the same position and carries a MaskItemClickListener for
 * that position.
 */
package com.simple.best.app.games.women.half.saree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class MaskAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	/**
	 * A single holder is shared by all cells, and getView overwrites its imageView on each call,
	 * so it refers only to the latest cell's image.
	 */
	private MaskViewHolder holder;
	final SecondActivity activity;

	public MaskAdapter(SecondActivity act,Context c)
	{
		activity=act;
		inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		holder=new MaskViewHolder(act);
		
	}
	@Override
	public final int getCount() 
	{
		// The count comes from dresses while getView reads dressThumbs at the same position, so
		// dressThumbs has to be at least as long as dresses.
		return AppState.dresses.length;
	}

	@Override
	public final Object getItem(int position) 
	{
		return AppState.dresses[position];
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) 
	{
		View item = view;
		try
		{
			// A new cell is inflated on every call; the recycled view argument is not reused.
			item = inflater.inflate(R.layout.griditem, null); 
			holder.imageView=(ImageView) item.findViewById(R.id.image);
			// Square thumbnail of screenWidth/3.2 truncated to int, for example 337 px on a 1080
			// px wide screen, with a 5 px left margin and vertical centring.
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams((int)(SecondActivity.screenWidth/3.2),(int)(SecondActivity.screenWidth/3.2));
			params.leftMargin=5;
			params.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
			holder.imageView.setLayoutParams(params);
			holder.imageView.setImageResource(AppState.dressThumbs[position]);
			item.setOnClickListener(new MaskItemClickListener(this,position));
			
		}
		catch(Exception e)
		{
			
		}
		
		// If inflation threw, the incoming recycled view is returned as it is, and it may be null.
		return item;
	}

}
