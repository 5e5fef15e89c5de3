package com.velralix.ui.activity;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.MyScriptionItem;
import com.velralix.bean.MySubscriptionItem;
import com.velralix.bean.ScriptionItem;
import com.velralix.bean.ScriptionList;
import com.velralix.bean.ScriptionSubList;
import com.velralix.bean.SlideMenuItem;
import com.velralix.c.b_2;
import com.velralix.d.a_2;
import com.velralix.ui.adapter.MainFaxianAdapter;
import com.velralix.ui.adapter.MainSlideAdapter;
import com.velralix.ui.fragment.ColumnsAndChannelsFragment;
import com.velralix.ui.fragment.MainLiveFragment;
import com.velralix.utils.p;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Toggles the side menu. Opening it also requests the menu list, the subscription catalogue and
 * the user's own subscriptions.
 */
class MainActivity$11 implements View.OnClickListener {
    final /* synthetic */ MainActivity activity;

    MainActivity$11(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //侧滑点击
        if (a_2.a() != null) {
            // userData is refreshed on every click and becomes an empty string when a_2.a()
            // returns null.
            this.activity.userData = a_2.a().getDataStr();
        } else {
            this.activity.userData = "";
        }
        // 0 is View.VISIBLE. A click while the menu is open only hides it and sends no requests.
        if (this.activity.mSlideBase.getVisibility() == 0) {
            this.activity.mSlideBase.setVisibility(8);
            this.activity.touchView.setVisibility(8);
            this.activity.bottom_ll.setVisibility(0);
            return;
        }
        this.activity.mSlideBase.setVisibility(0);
        this.activity.bottom_ll.setVisibility(8);
        this.activity.touchView.setVisibility(0);
        this.activity.mNetUtils.b(new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                List<SlideMenuItem> infos = new ArrayList();// 侧滑数据
                try {
                    // A JSON error keeps the items parsed before it, and the adapter is still
                    // built from them.
                    JSONArray list = response.getJSONArray("class");
                    for (int i = 0; i < list.length(); i++) {
                        infos.add(p.a(list.get(i).toString(), SlideMenuItem.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MainActivity$11.this.activity.mSlideAdapter = new MainSlideAdapter(infos);
                MainActivity$11.this.activity.mSlideAdapter.setOnItemClick(new b_2() {
                    public void onItemClick(View v, int position) {
                        // Exceptions from the casts or indexes are swallowed so the item still
                        // opens. Slot 1 must hold MainLiveFragment and slot 2
                        // ColumnsAndChannelsFragment.
                        try {
                            ((MainLiveFragment) MainActivity$11.this.activity.fragmentList.get(1)).closeNewsVideo();
                            ((ColumnsAndChannelsFragment) MainActivity$11.this.activity.fragmentList.get(2)).updateNewsVideos();
                            ((ColumnsAndChannelsFragment) MainActivity$11.this.activity.fragmentList.get(2)).closeNewsVideo();
                        } catch (Exception e) {
                        }
                        // position indexes infos, so the adapter must show the items in the same
                        // order.
                        SlideMenuItem item = (SlideMenuItem) infos.get(position);
                        MainActivity$11.this.activity.mContext.sendBroadcast(new Intent("CLOSELAYOUT"));
                        MainActivity$11.this.activity.mContext.startAnimActivityByBean(SlideSubscriptionDetailActivity.class, "subscriptionItem", item);
                    }
                });
                MainActivity$11.this.activity.mSlideListView.setAdapter(MainActivity$11.this.activity.mSlideAdapter);
            }
        }, new Response.ErrorListener() {
            // A failed menu request leaves the previous adapter in place.
            public void onErrorResponse(VolleyError error) {
            }
        });
        if (this.activity.userData != null) {
            this.activity.mNetUtils.u(new Response.Listener<JSONObject>() {
                public void onResponse(JSONObject response) {
                    String dataStr = response.toString();
                    MainActivity$11.this.activity.scriptionList = (ScriptionList) p.a(dataStr, ScriptionList.class);
                    final ArrayList<ScriptionSubList> sublist = MainActivity$11.this.activity.scriptionList.getSublist();
                    // This request is nested in the catalogue response because the filter below
                    // needs sublist.
                    MainActivity$11.this.activity.mNetUtils.f(MainActivity$11.this.activity.userData, new Response.Listener<JSONObject>() {
                        public void onResponse(JSONObject response) {
                            String appclassids = ((MyScriptionItem) p.a(response.toString(), MyScriptionItem.class)).getAppclassids();
                            final List<MySubscriptionItem> list = new ArrayList();
                            // Null or empty appclassids gives an empty list. Matching is by whole
                            // comma-separated id, so an id "1" does not match "12,13".
                            if (!(appclassids == null || appclassids.equals(""))) {
                                for (int i = 0; i < sublist.size(); i++) {
                                    ScriptionSubList subList = (ScriptionSubList) sublist.get(i);
                                    for (int j = 0; j < subList.getModules().size(); j++) {
                                        ScriptionItem item = (ScriptionItem) subList.getModules().get(j);
                                        if (Arrays.asList(appclassids.split(",")).contains(item.getAppclassid())) {
                                            list.add(MainActivity$11.this.activity.changeToItem(item));
                                        }
                                    }
                                }
                            }
                            final MainFaxianAdapter adapter = new MainFaxianAdapter(list);
                            MainActivity$11.this.activity.mFaxianListView.setAdapter(adapter);

                            // Positions index list, which is the list the adapter was built from.
                            adapter.setOnItemClick(new b_2() {
                                public void onItemClick(View v, int position) {
                                    try {
                                        ((MainLiveFragment) MainActivity$11.this.activity.fragmentList.get(1)).closeNewsVideo();
                                        ((ColumnsAndChannelsFragment) MainActivity$11.this.activity.fragmentList.get(2)).updateNewsVideos();
                                        ((ColumnsAndChannelsFragment) MainActivity$11.this.activity.fragmentList.get(2)).closeNewsVideo();
                                    } catch (Exception e) {
                                    }
                                    SlideMenuItem item = MainActivity.changeToSlideMenuItem((MySubscriptionItem) list.get(position));
                                    MainActivity$11.this.activity.mContext.sendBroadcast(new Intent("CLOSELAYOUT"));
                                    MainActivity$11.this.activity.mContext.startAnimActivityByBean(SlideSubscriptionDetailActivity.class, "subscriptionItem", item);
                                }
                            });
                        }
                    }, new Response.ErrorListener() {
                        // A failed request leaves the previous subscription list in place.
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
                }
            }, this.activity.mErrorListener);
        }
    }
}
