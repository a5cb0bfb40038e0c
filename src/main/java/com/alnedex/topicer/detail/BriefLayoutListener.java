/*
 * Once the brief view has laid out, copies its first child's line count into the view's private
 * mMaxCollapsedLines field by reflection, then sets the brief and description as HTML and
 * unregisters itself so it runs only once.
 */
package com.alnedex.topicer.detail;

import android.text.Html;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alnedex.util.Logger;

import java.lang.reflect.Field;

class BriefLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final DetailActivity activity;

	BriefLayoutListener(DetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout()
	{
		int lineCount = ((TextView) activity.briefView.getChildAt(0)).getLineCount();
		Logger.d("briefCount:" + lineCount);
		try {
			// If the reflective write fails, the error is only printed and the text is still set.
			Field field = activity.briefView.getClass().getDeclaredField("mMaxCollapsedLines");
			field.setAccessible(true);
			field.set(activity.briefView, lineCount);
		} catch (Exception e) {
			e.printStackTrace();
		}

		activity.briefView.setText(Html.fromHtml(activity.topic.getBrief() + activity.topic.getDescription()));
		activity.briefView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
