/*
 * Downloads a JSON list and each entry's icon on a new thread and builds AppInfo objects from
 * them. The whole list is then published through runOnUiThread, so the main thread only ever sees
 * a finished list.
 */
package com.simple.best.app.games.women.half.saree;

import android.app.Activity;
import android.graphics.BitmapFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Fetches the promoted apps off the main thread and hands them to MainActivity.apps and
 * MainActivity.photos on the main thread. A failed fetch leaves both lists as they were.
 */
public final class AppLoader
{
	// The promo server's list: a JSON array of {id, name, link, icon}, the icon relative to it.
	public static String appsUrl="http://localhost:8765/apps.json";

	public void loadApps(final Activity activity)
	{
		new Thread(() -> {
			try
			{
				URL url=new URL(appsUrl);
				// The \A delimiter matches only the start of the input, so next() returns the
				// whole body as one token.
				Scanner scanner=new Scanner(url.openStream(),"UTF-8").useDelimiter("\\A");
				JSONArray list=new JSONArray(scanner.next());
				scanner.close();
				final List loaded=new ArrayList();
				for(int i=0;i<list.length();i++)
				{
					JSONObject entry=list.getJSONObject(i);
					AppInfo app=new AppInfo();
					app.setId(entry.getInt("id"));
					app.setAppName(entry.getString("name"));
					app.setAppUrl(entry.getString("link"));
					// The icon path resolves against the list's URL, so a relative path such as
					// icons/a.png lands beside apps.json on the same server.
					InputStream icon=new URL(url,entry.getString("icon")).openStream();
					app.setImage(BitmapFactory.decodeStream(icon));
					icon.close();
					loaded.add(app);
				}
				// A bad entry or a failed icon throws before this point, so a partial list is
				// never published; both statics receive the same list object.
				activity.runOnUiThread(() -> {
					MainActivity.apps=loaded;
					MainActivity.photos=loaded;
				});
			}
			catch(Exception e)
			{

			}
		}).start();
	}
}
