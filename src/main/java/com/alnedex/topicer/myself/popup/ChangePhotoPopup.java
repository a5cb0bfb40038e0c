/*
 * Bottom popup with take-photo, pick-photo and cancel buttons. The two photo buttons report to the
 * caller's listener and cancel dismisses the popup. A touch released above the panel also
 * dismisses it. The constructor only builds and configures the window and does not show it.
 */
package com.alnedex.topicer.myself.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.alnedex.topicer.R;

public class ChangePhotoPopup extends PopupWindow {

	/**
	 * Package-private so OutsidePhotoTouchListener can look up pop_layout inside it.
	 */
	View contentView;
	private Button takePhotoButton;

	private Button pickPhotoButton;
	
	private Button cancelButton;


	public ChangePhotoPopup(Activity context, View.OnClickListener itemOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 加载popup layout
		contentView = inflater.inflate(R.layout.dialog_change_photo, null);

		// 获取popup上的控件
		takePhotoButton = (Button) contentView.findViewById(R.id.btn_take_photo);
		pickPhotoButton = (Button) contentView.findViewById(R.id.btn_pick_photo);
		cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
		
		cancelButton.setOnClickListener(new DismissPhotoListener(this));
		pickPhotoButton.setOnClickListener(itemOnClick);
		// Both photo buttons get the same listener; only the View passed to onClick tells them
		// apart.
		takePhotoButton.setOnClickListener(itemOnClick);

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
		contentView.setOnTouchListener(new OutsidePhotoTouchListener(this));
		
	}
}
