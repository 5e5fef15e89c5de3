/*
 * Supplies share data for the current trailer to ShareUtils. Each getter reads
 * activity.trailerBean when it is called, so a replaced trailer shows up without a new object, and
 * trailerBean must stay non-null while sharing runs. Title and share title both return the trailer
 * title, intro and share intro both return its intro, and the shared picture comes from its share
 * picture field.
 */
package com.velralix.ui.activity;

import com.velralix.b.ShareInfo;

class LiveNoticeActivity2$3$1 implements ShareInfo {
    final LiveNoticeActivity2$3 shareListener;

    LiveNoticeActivity2$3$1(LiveNoticeActivity2$3 shareListener) {
        this.shareListener = shareListener;
    }

    public void setSharedTitle(String sharedTitle) {
    }

    public int getIcontype() {
        return 0;
    }

    public void setSharedPic(String sharedPic) {
    }

    public String getType() {
        return this.shareListener.activity.trailerBean.getType();
    }

    public String getTitlepic() {
        return this.shareListener.activity.trailerBean.getTitlepic();
    }

    public String getTitleurl() {
        return this.shareListener.activity.trailerBean.getTitleurl();
    }

    public String getTitle() {
        return this.shareListener.activity.trailerBean.getTitle();
    }

    public String getSharedPic() {
        return this.shareListener.activity.trailerBean.getSharepic();
    }

    public String getShareTitle() {
        return this.shareListener.activity.trailerBean.getTitle();
    }

    public String getShareIntro() {
        return this.shareListener.activity.trailerBean.getIntro();
    }

    public String getIntro() {
        return this.shareListener.activity.trailerBean.getIntro();
    }

}
