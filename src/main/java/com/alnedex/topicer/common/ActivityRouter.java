/*
 * Static helpers that build an explicit Intent for a screen, attach the ids it needs as string
 * extras, and start it through one shared path. That path adds FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity, so they can also be called from an application or service context.
 */
package com.alnedex.topicer.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alnedex.topicer.detail.ContentDetailActivity;
import com.alnedex.topicer.detail.DetailActivity;
import com.alnedex.topicer.myself.LoginInActivity;
import com.alnedex.topicer.myself.PersonalHomepageActivity;

/**
 * Opens the screens that many places lead to.
 */
public class ActivityRouter {

    private static void start(Context context, Intent intent) {
        // A context that is not an Activity has no task to start in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openLogin(Context context) {
        start(context, new Intent(context, LoginInActivity.class));
    }

    public static void openUserHome(Context context, String userId) {
        // The extra keys are plain strings, and a receiver that reads under a different key gets
        // null.
        start(context, new Intent(context, PersonalHomepageActivity.class).putExtra("user_id", userId));
    }

    public static void openTopicDetail(Context context, String topicId) {
        start(context, new Intent(context, DetailActivity.class).putExtra("topic_id", topicId));
    }

    /**
     * Both ids travel in one Intent, under the keys "topic_id" and "content_id".
     */
    public static void openContentDetail(Context context, String topicId, String contentId) {
        start(context, new Intent(context, ContentDetailActivity.class).putExtra("topic_id", topicId)
                .putExtra("content_id", contentId));
    }
}
