/*
 * Receives push broadcasts and branches on the "action" extra. For a payload broadcast it
 * acknowledges the push first. Then, if pushes are enabled and the payload is non-empty JSON with
 * a comment id, it builds a TpcMessage, saves it, shows a notification and publishes it to the SDK
 * module. For a client-id broadcast it stores a non-empty id in the request parameters; other
 * actions are ignored.
 */
package com.alnedex.topicer.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.util.PreferenceUtil;
import com.alnedex.util.StringUtils;
import com.alnedex.libsdk.config.RequestParams;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.greendao.TpcMessage;
import com.alnedex.libsdk.greendao.TpcMessageManager;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.message.model.MessageModel;

import java.util.Date;

public class PushReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();
		Logger.d("onReceive() action=" + bundle.getInt("action"));

		switch (bundle.getInt("action"))
		{
		case 10001:
			// 获取透传数据
			byte[] payloadData = bundle.getByteArray("payload");
			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			// Feedback is sent for every payload broadcast, before the push setting or the payload
			// are checked.
			boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
			Logger.d("第三方回执接口调用" + (result ? "成功" : "失败"));

			// Pushes stay on unless the "push_setting" preference has been saved as false.
			boolean pushSetting = (Boolean) PreferenceUtil.get(context, "push_setting", true);

			String user_id = "";
			// The owner id comes from the logged-in in-memory user if there is one, else from the
			// stored user, and otherwise stays an empty string.
			if (UserManager.getInstance().isLoggedIn() && UserManager.getInstance().getUser() != null)
			{
				user_id = UserManager.getInstance().getUser().getUserid();
			}
			else
			{
				UserResult.User userM = UserManager.getInstance().loadUser(context);
				if (userM != null)
				{
					user_id = userM.getUserid();
				}
			}

			if (pushSetting && payloadData != null && payloadData.length > 0)
			{
				// The bytes are decoded with the platform default charset.
				String payload = new String(payloadData);
				Logger.d("receiver payload : " + payload);

				MessageModel tpcMessageModel = JsonUtil.fromJson(payload, MessageModel.class);

				// A payload that fails to parse or has no comment id is dropped, with nothing
				// saved or shown.
				if (tpcMessageModel != null && tpcMessageModel.getComment_id() != null)
				{
					TpcMessage tpcMessage = new TpcMessage();
					tpcMessage.setMessageId(tpcMessageModel.getComment_id());
					tpcMessage.setContentId(tpcMessageModel.getContent_id());
					if (StringUtils.isNotEmpty(tpcMessageModel.getHeadurl()))
					{
						tpcMessage.setHeadUrl(tpcMessageModel.getHeadurl());
					}
					else
					{
						tpcMessage.setHeadUrl("");
					}
					// Account, account name and nickname are copied only when a sender user id is
					// present. Otherwise all three are empty strings, which leaves the
					// notification without a title.
					if (StringUtils.isNotEmpty(tpcMessageModel.getUser_id()))
					{
						tpcMessage.setAccount(tpcMessageModel.getUser_id());
						tpcMessage.setAccountName(tpcMessageModel.getUser_name());
						tpcMessage.setNickName(tpcMessageModel.getNickname());
					}
					else
					{
						tpcMessage.setAccount("");
						tpcMessage.setAccountName("");
						tpcMessage.setNickName("");
					}
					tpcMessage.setComment(tpcMessageModel.getComment_body());
					tpcMessage.setTpcId(tpcMessageModel.getTopic_id());

					tpcMessage.setDateline(tpcMessageModel.getDateline());
					tpcMessage.setUserAuth(tpcMessageModel.getUser_auth());
					tpcMessage.setUserName(user_id);
					tpcMessage.setType(1);
					tpcMessage.setMark(0);
					// The delete flag starts true; DeleteClickListener sets it to false when the
					// user removes the message from the list.
					tpcMessage.setDelete(true);
					tpcMessage.setDate(new Date());
					// The message is saved before the notification is posted, and the
					// notification's id is taken from the message's id.
					TpcMessageManager.getInstance().saveMessage(tpcMessage);
					NotificationHelper.getInstance(context).showMessageNotification(context, tpcMessage);

					Bundle bundleT = new Bundle();
					bundleT.putParcelable("messageinfo", tpcMessage);
					SdkManager.getInstance().getModule().publish("notification_message", bundleT);
				}
			}
			break;

		case 10002:
			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			Logger.d("clientid:" + cid);
			if (StringUtils.isNotEmpty(cid))
			{
				RequestParams.getInstance(context).setClientId(cid);
			}
			break;
		default:
			break;
		}

	}
}
