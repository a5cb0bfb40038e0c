/*
 * Click handler for the main screen's title search button. It opens SearchActivity on top of
 * MainActivity without finishing it.
 */
package com.alnedex.topicer.main;

import android.content.Intent;
import android.view.View;

import com.alnedex.topicer.search.SearchActivity;

class SearchClickListener implements View.OnClickListener {
	final MainActivity activity;

	SearchClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, SearchActivity.class);
		activity.startActivity(intent);
	}
}
