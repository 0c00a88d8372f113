/*
 * Builds a plain-text send intent whose text ends with the store page URL for this package. It
 * starts the intent through a chooser titled Tell a friend, and a missing handler is caught.
 */
package com.simple.best.app.games.women.half.saree;

import android.content.Intent;
import android.view.View;

/**
 * Shares a short text with this app's market link.
 */
final class TellFriendClickListener implements View.OnClickListener
{
	TellFriendClickListener(MainActivity act)
	{
		activity=act;
	}

	final MainActivity activity;

	@Override
	public final void onClick(View v)
	{
		try
		{
			Intent share=new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT,"Try Women Half Saree: https://play.google.com/store/apps/details?id="+activity.getPackageName());
			activity.startActivity(Intent.createChooser(share,"Tell a friend"));
		}
		catch(Exception e)
		{

		}
	}

}
