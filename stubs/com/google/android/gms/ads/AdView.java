// Stand-in for the ads library's banner: an empty view that loads no ad and takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View
{
	public AdView(Context context)
	{
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec)
	{
		setMeasuredDimension(0,0);
	}

	public void setAdSize(AdSize size)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	/**
	 * Ignores the request; the real banner fetches an ad.
	 */
	public void loadAd(AdRequest request)
	{
	}
}
