/*
 * Click handler for one dress cell. It stores the cell's position in AppState.dressIndex, sets
 * that dress as the editor's dress background and closes the picker dialog.
 */
package com.simple.best.app.games.women.half.saree;

import android.view.View;

final class MaskItemClickListener implements View.OnClickListener
{
	MaskItemClickListener(MaskAdapter adap,int pos)
	{
		adapter=adap;
		position=pos;
	}

	final MaskAdapter adapter;
	private final int position;
	
	@Override
	public final void onClick(View v)
	{
		AppState.dressIndex=position;
		adapter.activity.dress.setBackgroundResource(AppState.dresses[AppState.dressIndex]);
		adapter.activity.masksDialog.dismiss();
	}	
}
