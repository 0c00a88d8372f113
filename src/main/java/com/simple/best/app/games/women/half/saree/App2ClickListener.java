/*
 * Binds the App1ClickListener link opening to list position 1.
 */
package com.simple.best.app.games.women.half.saree;

/**
 * Opens the link of promoted app number 2.
 */
final class App2ClickListener extends App1ClickListener
{
	App2ClickListener(MainActivity act)
	{
		super(act,1);
	}
}
