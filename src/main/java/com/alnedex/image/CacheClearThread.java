/*
 * Deletes both the Glide and Universal Image Loader disk caches once started, so the file removal
 * runs off the calling thread.
 */
package com.alnedex.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;

final class CacheClearThread extends Thread{

	final Context context;

	CacheClearThread(Context context){
		this.context = context;
	}

	@Override
	public void run(){
		Glide.get(context).clearDiskCache();
		ImageLoader.getInstance().clearDiskCache();
	}
}
