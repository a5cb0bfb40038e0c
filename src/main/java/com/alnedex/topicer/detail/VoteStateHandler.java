/*
 * Applies vote results to the topic detail screen. Both success cases lock voting, reset the other
 * side's button to its normal image, swap the vs image and show the updated count in that side's
 * color; failure only shows a toast.
 */
package com.alnedex.topicer.detail;

import android.os.Handler;
import android.os.Message;

import com.alnedex.topicer.R;
import com.alnedex.util.ToastUtils;

/**
 * Receives MSG_AGREE from AgreeCallback, MSG_DISAGREE from DisagreeCallback and MSG_EXTRA from
 * either on failure. Every case skips UI work once the activity is finishing.
 */
class VoteStateHandler extends Handler {
	final DetailActivity activity;

	VoteStateHandler(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what)
		{
			// Both buttons lose their listeners as well as being disabled, so this screen cannot
			// send a second vote; the count shown comes from the topic that AgreeCallback has
			// already incremented.
			case DetailActivity.MSG_AGREE://表态左边同意
				if(!activity.isFinishing())
				{
					activity.yesButton.setEnabled(false);
					activity.yesButton.setOnClickListener(null);
					activity.noButton.setEnabled(false);
					activity.noButton.setOnClickListener(null);
					activity.noButton.setImageResource(R.mipmap.topic_detail_normal_no);
					activity.vsImg.setImageResource(R.mipmap.topic_detail_right);
					activity.yesCountView.setText(activity.topic.getAgreeamount());
					activity.yesCountView.setTextColor(activity.getResources().getColor(R.color.topic_red));
				}
				break;
			// Mirrors the agree case: the yes button is reset to its normal image, and the
			// disagree count, already raised by DisagreeCallback, is shown in blue.
			case DetailActivity.MSG_DISAGREE://表态右边不同意
				if(!activity.isFinishing())
				{
					activity.yesButton.setEnabled(false);
					activity.yesButton.setOnClickListener(null);
					activity.noButton.setEnabled(false);
					activity.noButton.setOnClickListener(null);
					activity.yesButton.setImageResource(R.mipmap.topic_detail_normal_yes);
					activity.vsImg.setImageResource(R.mipmap.topic_detail_left);
					activity.noCountView.setText(activity.topic.getDisagreeamount());
					activity.noCountView.setTextColor(activity.getResources().getColor(R.color.topic_blue));
				}
				break;


			case DetailActivity.MSG_EXTRA://表态失败
				if(!activity.isFinishing()){
					ToastUtils.showLong(activity, activity.getString(R.string.follow_portrait_fail));
				}
				break;
		}
	}
}
