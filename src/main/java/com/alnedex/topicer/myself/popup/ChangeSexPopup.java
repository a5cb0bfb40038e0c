/*
 * Bottom popup for choosing a sex. The man and woman rows report to the caller's listener and the
 * cancel text dismisses the popup. A touch released above the panel dismisses it as well. Width
 * fills the parent and height wraps the inflated layout.
 */
package com.alnedex.topicer.myself.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnedex.topicer.R;

public class ChangeSexPopup extends PopupWindow {

	/**
	 * Package-private so OutsideSexTouchListener can look up pop_layout inside it.
	 */
	View contentView;
	private LinearLayout manButton;

	private LinearLayout womanButton;
	
	private TextView cancelText;


	public ChangeSexPopup(Activity context, View.OnClickListener itemOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 加载popup layout
		contentView = inflater.inflate(R.layout.dialog_change_sex, null);

		// 获取popup上的控件
		manButton = (LinearLayout) contentView.findViewById(R.id.btn_take_man);
		womanButton = (LinearLayout) contentView.findViewById(R.id.btn_pick_woman);
		cancelText = (TextView) contentView.findViewById(R.id.btn_cancel);
		
		cancelText.setOnClickListener(new DismissSexListener(this));
		womanButton.setOnClickListener(itemOnClick);
		// Both rows get the same listener; only the View passed to onClick tells them apart.
		manButton.setOnClickListener(itemOnClick);

		// 设置PopupWindow的View
		setContentView(contentView);
		// 设置PopupWindow弹出窗体的宽
		setWidth(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow弹出窗体的高
		setHeight(LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体可点击
		setFocusable(true);
		// 设置PopupWindow弹出窗体动画效果
		setAnimationStyle(R.style.popupWindowAnim);
		// flat color
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		
	    // 设置PopupWindow的View的事件监听
		contentView.setOnTouchListener(new OutsideSexTouchListener(this));
		
	}
}
