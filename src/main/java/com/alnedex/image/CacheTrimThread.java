/*
 * Once started, this runs off the calling thread: it adds up the two libraries' disk cache sizes
 * and, only when the total exceeds the shared 200 MiB limit, empties both libraries' disk and
 * memory caches.
 */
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
		// Smaller caches are left untouched.
		if(ImageLoader.getCacheSize(context) > ImageLoader.CACHE_LIMIT_BYTES){
			Glide.get(context).clearDiskCache();
			Glide.get(context).clearMemory();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		}
	}
}
