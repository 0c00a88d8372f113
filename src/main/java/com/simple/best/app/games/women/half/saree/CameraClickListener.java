/*
 * Builds the capture intent that the editor's photo dialog also uses, and starts it from the home
 * screen for a result tagged MainActivity.CAMERA_REQUEST.
 */
package com.simple.best.app.games.women.half.saree;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Asks the camera for a photo written to the activity's tempFile; onActivityResult takes it on to
 * the crop.
 */
final class CameraClickListener implements View.OnClickListener
{
	CameraClickListener(MainActivity act)
	{
		activity=act;
	}

	final MainActivity activity;

	static Intent captureIntent(File tempFile)
	{
		Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera save the full picture to that file instead of returning
		// only a small bitmap in the result.
		intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(tempFile));
		return intent;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			activity.startActivityForResult(captureIntent(activity.tempFile),MainActivity.CAMERA_REQUEST);
		}
		catch(Exception e)
		{

		}
	}

}
