package com.alnedex.image;

import android.content.Context;

import com.a.a.b.d_2;
import com.bumptech.glide.m;

final class CacheClearThread extends Thread{

	final Context context;

	CacheClearThread(Context context){
		this.context = context;
	}

	@Override
	public void run(){
		// Unlike trimming, this clears without checking the cache size.
		m.b(context).l();
		d_2.a().h();
	}
}
