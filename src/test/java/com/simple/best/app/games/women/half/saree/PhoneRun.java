/*
 * Drives the app from a JUnit test that main starts, passing the steps through a system property
 * because JUnitCore takes no test arguments. run builds the splash screen, then handles each step
 * in turn: it picks the front view, acts on it, lets 500 ms pass and calls follow. follow answers
 * every activity the screen started and keeps the static screens stack current. The screen it
 * returns becomes the one that the next step and the final picture use.
 */
package com.simple.best.app.games.women.half.saree;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;

/**
 * The host's part of a run: starts the app from SplashActivity in Robolectric as a phone would and
 * lets time pass in real time, then taps the views named as arguments in the screen or dialog in
 * front ("name", "name:position" for a grid or gallery cell, "back", "wait" for 10 s). It stands in
 * for the other apps: the camera writes a photo, the crop and the gallery hand back a bitmap, and
 * a link or share is only printed. The screen reached is written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneRun
{
	public static void main(String[] args)
	{
		// run splits this string on single spaces, so no step can contain a space.
		System.setProperty("phone.steps",String.join(" ",args));
		Result result=JUnitCore.runClasses(PhoneRun.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		// The exit code is 0 only when the test passed; otherwise each failure's trace has already
		// been printed.
		System.exit(result.wasSuccessful()?0:1);
	}

	/**
	 * Runs in 100 ms slices, so the time rounds up to the next multiple of 100: pass(250) runs
	 * slices at t=0, 100 and 200, which is 300 ms. A value of 0 runs nothing.
	 */
	private static void pass(long millis) throws InterruptedException
	{
		for(long t=0;t<millis;t+=100)
		{
			Thread.sleep(100);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	private static Bitmap photo()
	{
		// The photo is portrait, 240 by 320, so the crop in follow cuts it to a square.
		Bitmap photo=Bitmap.createBitmap(240,320,Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(photo);
		canvas.drawColor(Color.rgb(144,202,249));
		Paint paint=new Paint();
		paint.setColor(Color.rgb(141,85,36));
		canvas.drawCircle(120,90,45,paint);
		return photo;
	}

	/**
	 * Holds the app's open screens with the front one on top; being static, it persists between
	 * calls to follow.
	 */
	private static final ArrayDeque<Activity> screens=new ArrayDeque<>();

	// Opens what the screen started: the app's own screens, or another app's stand-in. A closed
	// screen uncovers the one under it.
	private static Activity follow(Activity screen) throws Exception
	{
		IntentForResult started;
		// The loop keeps going until no starts remain, so it also handles starts made while a
		// result was being answered.
		while((started=shadowOf(screen).getNextStartedActivityForResult())!=null)
		{
			Intent intent=started.intent, result=new Intent();
			String action=String.valueOf(intent.getAction());
			if(intent.getComponent()!=null)
			{
				// setup creates, starts and resumes the new screen; asSubclass throws if the named
				// class is not an Activity.
				screen=Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),intent).setup().get();
				screens.push(screen);
				System.out.println("opens "+screen.getClass().getSimpleName());
				continue;
			}
			if(action.equals(MediaStore.ACTION_IMAGE_CAPTURE))
			{
				// The camera answers through the file named by EXTRA_OUTPUT, and the result intent
				// carries no data.
				Uri output=intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
				try(FileOutputStream out=new FileOutputStream(output.getPath()))
				{
					photo().compress(Bitmap.CompressFormat.JPEG,90,out);
				}
			}
			else if(action.equals("com.android.camera.action.CROP"))
			{
				Bitmap shot=BitmapFactory.decodeFile(intent.getData().getPath());
				// For the 240x320 photo, side is 240, and the cut starts at x 0, y 40.
				int side=Math.min(shot.getWidth(),shot.getHeight());
				result.putExtra("data",Bitmap.createBitmap(shot,(shot.getWidth()-side)/2,(shot.getHeight()-side)/2,side,side));
			}
			else if(action.equals(Intent.ACTION_PICK))
				result.putExtra("data",photo());
			else
			{
				// A chooser wraps the real intent in EXTRA_INTENT. Nothing is answered here, so
				// the screen gets no result.
				Intent inner=intent.getParcelableExtra(Intent.EXTRA_INTENT);
				Intent handed=inner!=null?inner:intent;
				System.out.println("hands to another app: "+handed.getAction()+" "+handed.getDataString()+" "+handed.getExtras());
				continue;
			}
			System.out.println("another app answers: "+action);
			// This delivers onActivityResult with RESULT_OK, and pass(100) lets the work it posts
			// run.
			shadowOf(screen).receiveResult(intent,Activity.RESULT_OK,result);
			pass(100);
		}
		// Dropping finished screens uncovers the one below. If none remain, the last screen is
		// returned even though it is closed.
		screens.removeIf(Activity::isFinishing);
		return screens.isEmpty()?screen:screens.peek();
	}

	@Test
	public void run() throws Exception
	{
		Activity screen=Robolectric.buildActivity(SplashActivity.class).setup().get();
		screens.push(screen);
		pass(3000);
		screen=follow(screen);
		for(String step:System.getProperty("phone.steps","").split(" "))
		{
			Dialog dialog=ShadowDialog.getLatestDialog();
			// The front view is chosen again at every step: the latest dialog if it is still
			// showing, otherwise the screen.
			View front=dialog!=null&&dialog.isShowing()?dialog.getWindow().getDecorView():screen.getWindow().getDecorView();
			if(step.isEmpty())
				continue;
			System.out.println("step: "+step);
			if(step.equals("back"))
				screen.onBackPressed();
			else if(step.equals("wait"))
				pass(10000);
			else
			{
				String[] parts=step.split(":");
				// parts[0] is looked up as an id resource in the app's own package.
				View view=front.findViewById(screen.getResources().getIdentifier(parts[0],"id",screen.getPackageName()));
				// Gallery is tested first because it is itself an AdapterView; it only moves its
				// selection. For other AdapterViews, getChildAt counts the visible children, not
				// adapter positions.
				if(view instanceof Gallery)
					((Gallery) view).setSelection(Integer.parseInt(parts[1]));
				else if(view instanceof AdapterView)
					((AdapterView<?>) view).getChildAt(Integer.parseInt(parts[1])).performClick();
				else
					view.performClick();
			}
			// Gives the click's posted work time to run before follow looks for started screens.
			pass(500);
			screen=follow(screen);
		}
		View decor=screen.getWindow().getDecorView();
		// The dialog has its own window, outside the screen's decor view, so it is drawn over the
		// screen separately.
		Bitmap shot=Bitmap.createBitmap(decor.getWidth(),decor.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(shot);
		decor.draw(canvas);
		Dialog dialog=ShadowDialog.getLatestDialog();
		boolean dialogShown=dialog!=null&&dialog.isShowing();
		if(dialogShown)
		{
			View window=dialog.getWindow().getDecorView();
			// Centres the dialog: a 480x800 screen with a 300x200 dialog translates by (90, 300).
			canvas.translate((shot.getWidth()-window.getWidth())/2f,(shot.getHeight()-window.getHeight())/2f);
			window.draw(canvas);
		}
		try(FileOutputStream out=new FileOutputStream("target/screen.png"))
		{
			shot.compress(Bitmap.CompressFormat.PNG,100,out);
		}
		System.out.println("screen: "+screen.getClass().getSimpleName()+(screen.isFinishing()?" (closed)":"")
				+(dialogShown?" with a dialog":"")+"; written to target/screen.png; last toast: "+ShadowToast.getTextOfLatestToast());
	}
}
