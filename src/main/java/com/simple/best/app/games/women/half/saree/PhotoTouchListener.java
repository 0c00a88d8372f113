/*
 * Runs a small gesture state machine: one finger drags, a second finger at least 10 px away zooms,
 * and lifting any finger ends the gesture. Each move rebuilds the matrix from savedMatrix plus the
 * total change since the gesture started, so small errors do not pile up.
 */
package com.simple.best.app.games.women.half.saree;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the editor's photo with one finger and zooms it about the midpoint of two, through the
 * image matrix.
 */
final class PhotoTouchListener implements View.OnTouchListener
{
	private static final int NONE=0,DRAG=1,ZOOM=2;
	private final Matrix matrix=new Matrix(),savedMatrix=new Matrix();
	private float startX,startY,midX,midY,startDistance;
	private int mode=NONE;

	private static float distance(MotionEvent event)
	{
		return (float) Math.hypot(event.getX(0)-event.getX(1),event.getY(0)-event.getY(1));
	}

	@Override
	public final boolean onTouch(View v,MotionEvent event)
	{
		ImageView view=(ImageView) v;
		switch(event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				// Starts from the view's current matrix, so a new gesture continues from where the
				// photo was left.
				matrix.set(view.getImageMatrix());
				savedMatrix.set(matrix);
				startX=event.getX();
				startY=event.getY();
				mode=DRAG;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				startDistance=distance(event);
				// A tiny start distance would make a near-zero divisor below.
				if(startDistance>10f)
				{
					savedMatrix.set(matrix);
					midX=(event.getX(0)+event.getX(1))/2;
					midY=(event.getY(0)+event.getY(1))/2;
					mode=ZOOM;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				mode=NONE;
				break;
			case MotionEvent.ACTION_MOVE:
				if(mode==DRAG)
				{
					matrix.set(savedMatrix);
					matrix.postTranslate(event.getX()-startX,event.getY()-startY);
				}
				else if(mode==ZOOM)
				{
					// Fingers 100 px apart spreading to 200 px give scale 2; with the midpoint at
					// x 150 and an earlier shift of 20, the x shift becomes 2*20+150*(1-2) = -110.
					float scale=distance(event)/startDistance;
					matrix.set(savedMatrix);
					matrix.postScale(scale,scale,midX,midY);
				}
				break;
		}
		view.setImageMatrix(matrix);
		return true;
	}

}
