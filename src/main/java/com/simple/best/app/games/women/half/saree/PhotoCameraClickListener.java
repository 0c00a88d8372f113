/*
 * Closes SecondActivity's photoDialog, then starts the shared capture intent. The picture is
 * written to the editor's own tempFile, and the intent runs under SecondActivity.CAMERA_REQUEST,
 * so the editor's onActivityResult receives it.
 */
package com.simple.best.app.games.women.half.saree;

import android.view.View;

/**
 * The editor's photo dialog: a new photo from the camera, through the same crop as the home screen.
 */
final class PhotoCameraClickListener implements View.OnClickListener
{
	PhotoCameraClickListener(SecondActivity act)
	{
		activity=act;
	}

	final SecondActivity activity;

	@Override
	public final void onClick(View v)
	{
		try
		{
			activity.photoDialog.dismiss();
			activity.startActivityForResult(CameraClickListener.captureIntent(activity.tempFile),SecondActivity.CAMERA_REQUEST);
		}
		catch(Exception e)
		{

		}
	}

}
