/*
 * Starts a view intent for the link of the promoted app at a fixed position in MainActivity.apps;
 * the subclasses pass positions 1 and 2, and ExitAppsAdapter reuses openLink.
 */
package com.simple.best.app.games.women.half.saree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the link of the first promoted app; App2ClickListener and App3ClickListener pass the
 * next positions.
 */
class App1ClickListener implements View.OnClickListener
{
	App1ClickListener(MainActivity act)
	{
		// Position 0 is the first entry of the list.
		this(act,0);
	}

	App1ClickListener(MainActivity act,int pos)
	{
		activity=act;
		position=pos;
	}

	final MainActivity activity;
	private final int position;

	static void openLink(Activity activity,AppInfo app)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(app.getAppUrl())));
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			// A null list, a short list or no app for the link throws here, and the tap then does
			// nothing.
			openLink(activity,(AppInfo) MainActivity.apps.get(position));
		}
		catch(Exception e)
		{

		}
	}

}
