package com.alnedex.image;

import android.content.Context;

import com.bumptech.glide.Glide;

final class CacheTrimThread extends Thread{

	final Context context;

	CacheTrimThread(Context context){
		this.context = context;
	}

	@Override
	public void run(){
		// 209715200 is 200 * 1024 * 1024; smaller caches are left untouched.
		if(ImageLoader.getCacheSize(context) > 209715200L){
			Glide.get(context).clearDiskCache();
			Glide.get(context).clearMemory();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		}
	}
}
