/*
 * Shows the about screen: a title, a back button that finishes the activity, and the app's version
 * name appended to a label.
 */
package com.alnedex.topicer.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alnedex.util.AppUtils;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initView();

	
	}

	private void initView()
	{
		TextView titletext = (TextView) findViewById(R.id.title_tv);
		titletext.setText(getString(R.string.setting_about_the));
		ImageButton back = (ImageButton) findViewById(R.id.title_left_btn);
		back.setBackgroundResource(R.drawable.main_right_selector);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
		TextView versionNameText = (TextView) findViewById(R.id.text_version_id);
		// The version name is read at runtime through AppUtils and placed directly after the label
		// string, with no separator added.
		versionNameText.setText(getString(R.string.setting_version_name) + AppUtils.getVersionName(this));

	}

	@Override
	public void onClick(View v)
	{
		// Only the back button is handled; every other id falls through to the default case.
		switch (v.getId())
		{
		case R.id.title_left_btn:
			finish();
			break;
		default:
			break;
		}
	}

}
