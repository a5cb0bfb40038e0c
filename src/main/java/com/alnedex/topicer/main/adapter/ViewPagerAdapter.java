/*
 * Pages a fixed list of prebuilt views through a ViewPager, using each view itself as the page key
 * so that adding, matching and removing a page all work on the same object.
 */
package com.alnedex.topicer.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter{
	private  ArrayList<View> views;
	
	public ViewPagerAdapter(ArrayList<View> views){
		this.views = views;
	}

	@Override
	public int getCount() {
		if(views != null){
			return views.size();
		}else{
			return 0;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView(views.get(position));
	}

	/**
	 * Inserts the page's view at child index 0 and returns that same view as the key, which
	 * isViewFromObject compares by identity.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
	      ((ViewPager)container).addView(views.get(position),0);    
	      return views.get(position);
	}

}
