/*
 * Handles the version-check reply on SettingActivity, and both outcomes first dismiss the loading
 * dialog. A model with a non-empty URL opens a confirm dialog whose listener downloads only when
 * right_btn is clicked. An empty URL or a failed request both toast the same no-update string.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.VersionUpdateModel;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.DialogUtil;

/**
 * 检查更新异步回调类
 */
class VersionCheckCallback extends Callback<VersionUpdateModel> {
    final SettingActivity activity;

    VersionCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VersionUpdateModel model) {
        DialogUtil.dismiss(activity.loadingDialog);

        //检查是否含有更新地址
        if (StringUtils.isNotEmpty(model.getUrl())) {
            // The listener receives this callback so that it can reach activity, together with the
            // model whose URL it downloads.
            DialogUtil.showConfirm(activity, activity.getString(R.string.setting_dialog_title),
                    activity.getString(R.string.setting_updateversion_boolean),
                    new UpdateConfirmClickListener(this, model),
                    activity.getString(R.string.app_cancel),
                    activity.getString(R.string.app_submit));
        } else {
            ToastUtils.showLong(activity, activity.getString(R.string.setting_checkversion_no));
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, activity.getString(R.string.setting_checkversion_no));
    }
}
