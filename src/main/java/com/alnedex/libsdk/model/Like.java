/*
 * Read-only string record for one liked topic: every field is private with a getter and no setter,
 * so the class itself never assigns a value.
 */
package com.alnedex.libsdk.model;

/**
 * A topic the user liked, as the Like tab lists it.
 */
public class Like {

	private String id;
	private String topicid;
	private String homepic;
	private String title;
	private String description;

	public String getId() {
		return id;
	}

	public String getTopicid() {
		return topicid;
	}

	public String getHomepic() {
		return homepic;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
