/*
 * Declares what shareable content exposes: titles, link, pictures, intros, type and icon type,
 * plus setters that replace the shared picture and shared title.
 */
package com.velralix.b;

public interface ShareInfo {

	String getTitle();

	String getShareTitle();

	String getTitleurl();

	String getTitlepic();

	String getSharedPic();

	String getIntro();

	String getShareIntro();

	String getType();

	int getIcontype();

	void setSharedPic(String sharedPic);

	void setSharedTitle(String sharedTitle);
}
