package com.velralix.ui.activity;

import com.velralix.b.c_2;

/**
 * Share data for the notice page. Getters read trailerBean when called, not when built; the
 * setters do nothing.
 */
class LiveNoticeActivity2$3$1 implements c_2 {
    final LiveNoticeActivity2$3 this$1;

    LiveNoticeActivity2$3$1(LiveNoticeActivity2$3 arg0) {
        this.this$1 = arg0;
    }

    public void setSharedTitle(String sharedTitle) {
    }

    public int getIcontype() {
        return 0;
    }

    public void setSharedPic(String sharedPic) {
    }

    public String getType() {
        return this.this$1.this$0.trailerBean.getType();
    }

    public String getTitlepic() {
        return this.this$1.this$0.trailerBean.getTitlepic();
    }

    public String getTitleurl() {
        return this.this$1.this$0.trailerBean.getTitleurl();
    }

    public String getTitle() {
        return this.this$1.this$0.trailerBean.getTitle();
    }

    public String getSharedPic() {
        return this.this$1.this$0.trailerBean.getSharepic();
    }

    public String getShareTitle() {
        return this.this$1.this$0.trailerBean.getTitle();
    }

    public String getShareIntro() {
        return this.this$1.this$0.trailerBean.getIntro();
    }

    public String getIntro() {
        return this.this$1.this$0.trailerBean.getIntro();
    }

}
