/*
 * Reacts to a radio group selection by updating the publishing activity's agree label text and
 * colour, and the agreeValue string it shares with that activity: "1" for the agreement button and
 * "0" for the disagreement one.
 */
package com.alnedex.topicer.detail;

import android.widget.RadioGroup;

import com.alnedex.topicer.R;

class AgreeCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener{
    final PublishContentActivity activity;

    AgreeCheckedListener(PublishContentActivity publishcontentactivity)
    {
        this.activity = publishcontentactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // Any other checked id leaves the label and the value unchanged, including the -1 that
        // RadioGroup passes when the selection is cleared.
        switch(i)
        {
            case R.id.agreement_point_id:
                activity.agreeText.setText(activity.getString(R.string.publish_agree_topic));
                activity.agreeText.setTextColor(activity.getResources().getColor(R.color.topic_red));
                activity.agreeValue = "1";
                break;
            case R.id.disagreement_point_id:
                activity.agreeText.setText(activity.getString(R.string.publish_disagree_topic));
                activity.agreeText.setTextColor(activity.getResources().getColor(R.color.topic_blue));
                activity.agreeValue = "0";
                break;
        }

    }
}
