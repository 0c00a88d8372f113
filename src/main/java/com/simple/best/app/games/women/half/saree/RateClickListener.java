/*
 * Starts a view intent on the market scheme for this package; if no app handles it, startActivity
 * throws and the tap does nothing.
 */
package com.simple.best.app.games.women.half.saree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the market.
 */
final class RateClickListener implements View.OnClickListener
{
	RateClickListener(MainActivity act)
	{
		activity=act;
	}

	final MainActivity activity;

	@Override
	public final void onClick(View v)
	{
		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+activity.getPackageName())));
		}
		catch(Exception e)
		{

		}
	}

}
