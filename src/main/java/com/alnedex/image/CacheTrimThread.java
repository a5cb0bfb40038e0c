package com.alnedex.image;

import android.content.Context;

import com.a.a.b.d_2;
import com.bumptech.glide.m;

final class CacheTrimThread extends Thread{

	final Context context;

	CacheTrimThread(Context context){
		this.context = context;
	}

	@Override
	public void run(){
		// 209715200 is 200 * 1024 * 1024; smaller caches are left untouched.
		if(ImageLoader.getCacheSize(context) > 209715200L){
			m.b(context).l();
			m.b(context).k();
			d_2.a().h();
			d_2.a().d();
		}
	}
}
