/*
 * Builds and posts a system notification for a pushed comment message, and cancels it again by id.
 * One shared instance, created on the first getInstance call, keeps the NotificationManager taken
 * from the context it was given then. showMessageNotification delegates to showNotification, which
 * posts under the message's own id. The message list cancels with that same id to clear the
 * notification.
 */
package com.alnedex.topicer.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.alnedex.util.Logger;
import com.alnedex.libsdk.greendao.TpcMessage;
import com.alnedex.topicer.R;
import com.alnedex.topicer.detail.ContentDetailActivity;

public class NotificationHelper
{
    public static final int NOTIFICATION_ID = 1;

	/** 描述：Notification管理 */
	private NotificationManager notificationManager;

	/** 描述：Notification对象 */
	private Notification notification;

	private Context context = null;
	
	private static NotificationHelper instance;


	public NotificationHelper(Context context)
	{
		this.context = context;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance; later calls ignore
	 * their context argument.
	 */
	public static synchronized NotificationHelper getInstance(Context ctx)
	{
		if (instance == null)
		{
			instance = new NotificationHelper(ctx);
		}
		return instance;
	}

	/**
	 * 显示消息通知.
	 * 
	 * @param context 上下文.
     */
	public void showMessageNotification(Context context, TpcMessage tpcMessage)
	{
		showNotification(context,tpcMessage, NOTIFICATION_ID);
	}

	/**
	 * 取消通知.
     */
	public void cancelNotification(int notifyId)
	{
		// A failed cancel is caught and only logged.
		try {
			notificationManager.cancel(notifyId);
		}catch (Exception e){
			Logger.e("NotificationUtil","notifyId is not exist");
		}
	}

	/**
	 * 显示Notification通知.
	 */
	@SuppressWarnings("deprecation")
	public void showNotification(Context context, TpcMessage tpcMessage, long notifyId)
	{
        if(context == null || tpcMessage == null){
            Logger.d("context is null !!!");
            return;
        }
		if (notificationManager != null)
		{
			// 设置相关的意图
			Intent intent = new Intent(context, ContentDetailActivity.class);
			intent.putExtra("topic_id", tpcMessage.getTpcId());
			intent.putExtra("content_id", tpcMessage.getContentId());

			// A unique data URI on each call keeps the intents from comparing equal. Because of
			// this, FLAG_UPDATE_CURRENT on request code 0 does not rewrite the extras of an
			// earlier notification's pending intent.
			intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			Notification.Builder builder = new Notification.Builder(context);
			builder.setContentIntent(contentIntent).setSmallIcon(getSmallIcon())
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
					.setTicker(context.getResources().getString(R.string.app_name))
					.setWhen(System.currentTimeMillis()).setAutoCancel(true);
            // Title and text are set only when they are non-empty, so a message with no account
            // name is posted without a title.
            if (!TextUtils.isEmpty(tpcMessage.getAccountName())){
                builder.setContentTitle(tpcMessage.getAccountName());
            }
            if (!TextUtils.isEmpty(tpcMessage.getComment())){
                builder.setContentText(tpcMessage.getComment());
            }
 			Notification n = builder.getNotification();
			n.defaults = Notification.DEFAULT_SOUND;
			// The notification id is the message's id converted to int. An id outside the int
			// range, or a null id (which becomes "null"), makes parseInt throw.
			notificationManager.notify(Integer.parseInt(String.valueOf(tpcMessage.getId())), n);
		}
	}

	private int getSmallIcon()
	{
		return R.mipmap.ic_small_launcher;
	}

}
