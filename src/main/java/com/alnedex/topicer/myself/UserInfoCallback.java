/*
 * Fills PersonalHomepageActivity's header from a fetched UserInfo. It shows or hides the
 * signature, loads the circular avatar, sets the follow and fan counts, and sets up the follow
 * button when the profile is not the logged-in user's own. loadLocation receives the province and
 * city ids. Failure shows a generic network-abnormal toast.
 */
package com.alnedex.topicer.myself;

import android.view.View;

import com.alnedex.image.ImageLoader;
import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.UserInfo;
import com.alnedex.topicer.R;

class UserInfoCallback extends Callback<UserInfo> {
	final PersonalHomepageActivity activity;

	UserInfoCallback(PersonalHomepageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(UserInfo userInfo) {
		activity.loadLocation(userInfo.getProvinceid(), userInfo.getCityid());
		if (StringUtils.isNotEmpty(userInfo.getUserinfo())) {
			activity.signView.setText(userInfo.getUserinfo());
			activity.signView.setVisibility(View.VISIBLE);
		} else {
			activity.signView.setVisibility(View.GONE);
		}
		ImageLoader.displayCircle(activity, activity.headPicView, userInfo.getHeadpic(),
				R.mipmap.myself_setting_defaultman, true, false);
		activity.focusOnView.setText(activity.getString(R.string.personal_focuson_string, userInfo.getFollowamount()));
		activity.fansView.setText(activity.getString(R.string.personal_fans_string, userInfo.getFansamount()));
		// Follow state is set when nobody is logged in, the stored id is empty, or the ids differ
		// ignoring case; on one's own profile the follow button is left untouched. A non-empty
		// isfollow counts as followed.
		if (activity.user == null || activity.user.getUserid().equalsIgnoreCase("")
				|| !userInfo.getUserid().equalsIgnoreCase(activity.user.getUserid())) {
			// login user is not the same person
			activity.followView.setChecked(StringUtils.isNotEmpty(userInfo.getIsfollow()));
			activity.followView.setFollowId(activity.userId);
		}
		// The location text is written only when selectModel has a non-empty city, in the form
		// "province,city". Otherwise the earlier text stays.
		if (StringUtils.isNotEmpty(activity.selectModel.getCity())) {
			activity.locationView.setText(activity.selectModel.getProvince() + "," + activity.selectModel.getCity());
		}
	}

	@Override
	public void onFailure(String result) {
		ToastUtils.showLong(activity, activity.getString(R.string.app_net_abnormal));
	}
}
