/*
 * Holds a dress cell's image view, filled in by MaskAdapter, together with the editor activity.
 */
package com.simple.best.app.games.women.half.saree;

import android.widget.ImageView;

public final class MaskViewHolder 
{
	ImageView imageView;
	final SecondActivity activity;
	
	public MaskViewHolder(SecondActivity act) 
	{
		activity=act;
	}

}
