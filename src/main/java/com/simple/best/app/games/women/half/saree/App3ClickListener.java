/*
 * Binds the App1ClickListener link opening to list position 2.
 */
package com.simple.best.app.games.women.half.saree;

/**
 * Opens the link of promoted app number 3.
 */
final class App3ClickListener extends App1ClickListener
{
	App3ClickListener(MainActivity act)
	{
		super(act,2);
	}
}
