/*
 * Base for fragments that carry a title and a page number set from outside, and that must each
 * react to login changes through onLoginChanged().
 */
package com.alnedex.topicer.fragment;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

	private String title;

	private int page;

	public abstract void onLoginChanged();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getPage() {
		return page;
	}

	public void setPage(final int page) {
		this.page = page;
	}
}
