/*
 * Holds a per-item selected flag for subclasses to inherit. As a boolean field it starts false on
 * every new or parsed instance.
 */
package com.alnedex.libsdk.model;

/**
 * A list entry's selection state; transient, so it is never read from or written to JSON.
 */
public class BaseSelect {

	private transient boolean isSelected;

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
