/*
 * One process-wide instance sends every request through a single Volley queue bound to the
 * application context. GET requests carry their key/value pairs URL-encoded in the query and skip
 * null values; POST requests send them as a JSON object with null values as "". Volley's cache is
 * turned off for every request except the live home text, where the caller chooses. Asynchronous
 * calls report through the listeners passed in; the blocking helpers wait up to 20 seconds and
 * reduce the reply to its code and data. userData comes from the current user for some calls and
 * from the caller for others.
 */
package com.velralix.utils;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velralix.bean.MySubscriptionItem;
import com.velralix.bean.User;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 网络请求：every request to the news API (R.string.api_address) goes through one Volley queue.
 * The user credential is User.getDataStr(), sent as "userData".
 */
public class NetUtils {

	/**
	 * Replaced when getInstance receives a different application context.
	 */
	private static NetUtils instance;

	private final Context context;
	private final RequestQueue queue;
	/**
	 * Paths are appended directly, so each must begin with "/".
	 */
	private final String api;

	private NetUtils(Context context) {
		this.context = context;
		this.queue = Volley.newRequestQueue(context);
		this.api = context.getString(R.string.api_address);
	}

	public static synchronized NetUtils getInstance(Context ctx) {
		Context app = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
		// The old queue is stopped before being replaced, so requests still waiting in it are not
		// sent.
		if (instance == null || instance.context != app) {
			if (instance != null)
				instance.queue.stop();
			instance = new NetUtils(app);
		}
		return instance;
	}

	/********************************* 用户 (synchronous: call off the main thread) *********************************/

	// 绑定/解绑第三方帐号
	public Map<String, String> bindAccount(Context ctx, String tel, String type, String token, String appid, String openid,
			String accessToken, String action) {
		// Returns the reply's code and data, both "" on any failure or after 20 seconds.
		return sync("/user/bind", "tel", tel, "type", type, "token", token, "appid", appid, "openid", openid,
				"access_token", accessToken, "action", action);
	}

	// 退出登录
	public Map<String, String> logOff(Context ctx, String tel, String token) {
		return sync("/user/logoff", "tel", tel, "token", token);
	}

	// 修改昵称
	public Map<String, String> changeNickname(Context ctx, String tel, String nickname, String token) {
		return sync("/user/nickname", "tel", tel, "nickname", nickname, "token", token);
	}

	// 登录: {"code","data"}, data is the encoded user
	public void login(String tel, String password, Listener<JSONObject> l, ErrorListener e) {
		// Credentials travel in the JSON body, not in the query.
		post("/user/login", l, e, "tel", tel, "password", password);
	}

	// 直播权限
	public void getLivePermission(Listener<JSONObject> l, ErrorListener e) {
		get("/user/permission", l, e, "userData", userData());
	}

	/********************************* 首页 *********************************/

	public void getHome(Listener<JSONObject> l, ErrorListener e) {
		get("/home", l, e);
	}

	// 下一页: one ModuleList older than the timestamp
	public void getHomeMore(String timestamp, Listener<JSONObject> l, ErrorListener e) {
		get("/home/more", l, e, "timestamp", timestamp);
	}

	// 投票: {"code","num"}
	public void vote(String appclassid, String moduleId, String itemId, Listener<JSONObject> l, ErrorListener e) {
		post("/vote", l, e, "appclassid", appclassid, "moduleid", moduleId, "itemid", itemId);
	}

	// 检查更新: {"android-version","android-download"}
	public void getVersion(Listener<JSONObject> l, ErrorListener e) {
		get("/version", l, e);
	}

	/********************************* 栏目与订阅 *********************************/

	// 侧滑栏目: {"class":[SlideMenuItem]}
	public void getSlideMenu(Listener<JSONObject> l, ErrorListener e) {
		get("/class", l, e);
	}

	// 全部栏目: ScriptionList
	public void getAllColumns(Listener<JSONObject> l, ErrorListener e) {
		get("/scription", l, e);
	}

	// 已订阅栏目: MyScriptionItem
	public void getSubscribedIds(String userData, Listener<JSONObject> l, ErrorListener e) {
		get("/subscription/ids", l, e, "userData", userData);
	}

	// 订阅列表: "tag1" not subscribed, "tag2" subscribed (MySubscriptionList each)
	public void getSubscriptionList(String userData, Listener<JSONObject> l, ErrorListener e) {
		get("/subscription/list", l, e, "userData", userData);
	}

	// 订阅/取消订阅: action "add"/"del"
	public void changeSubscription(Listener<JSONObject> l, ErrorListener e, String userData, String action, MySubscriptionItem item) {
		// Only the item's appclassid is sent; the item must not be null.
		post("/subscription/change", l, e, "userData", userData, "action", action, "appclassid", item.getAppclassid());
	}

	// 栏目新闻: NewsHome, newstime "" for the first page
	public void getColumnNews(String appclassid, String newstime, Listener<JSONObject> l, ErrorListener e) {
		get("/column", l, e, "appclassid", appclassid, "newstime", newstime);
	}

	/********************************* 新闻 *********************************/

	// 新闻内容: NewsContent, or {"err_code":"404"}
	public void getNewsContent(String newsId, String type, String appId, Listener<JSONObject> l, ErrorListener e) {
		get("/news/content", l, e, "id", newsId, "type", type, "appid", appId);
	}

	// 点击数, e.g. "id=10001"
	public void countClick(String query) {
		// The query is appended as given, without encoding; with no listeners the reply and any
		// error are dropped.
		add(new JsonObjectRequest(Request.Method.GET, api + "/news/click?" + query, null, null, null));
	}

	// 统计
	public void postStat(Activity activity, String type, String title, String url) {
		// Sent without listeners, so the result is not reported.
		post("/stat", null, null, "type", type, "title", title, "url", url);
	}

	// 分享图片: VoNewsConentShare
	public void getSharePics(Listener<JSONObject> l, ErrorListener e) {
		get("/share", l, e);
	}

	// 评论列表: VoNewsConentDicuss, newest first, last_time "" for the first page
	public void getComments(Listener<JSONObject> l, ErrorListener e, String userData, String o_cmsid, String o_type, String last_time) {
		get("/comment/list", l, e, "userData", userData, "o_cmsid", o_cmsid, "o_type", o_type, "last_time", last_time);
	}

	// 发表评论: {"code"}
	public void addComment(Listener<JSONObject> l, ErrorListener e, String userData, String o_cmsid, String message, String o_type) {
		post("/comment/add", l, e, "userData", userData, "o_cmsid", o_cmsid, "message", message, "o_type", o_type);
	}

	// 搜索: {"list":[NewsHomeModuleItem]}
	public void search(String keyword, Listener<JSONObject> l, ErrorListener e) {
		get("/search", l, e, "keyword", keyword);
	}

	// 专题: the topic item with "list" of its news
	public void getTopic(String topicId, Listener<JSONObject> l, ErrorListener e) {
		get("/topic", l, e, "id", topicId);
	}

	// 图集: {"title","intro","newsdate","list":[NewsContentImage]}
	public void getAlbum(String albumId, Listener<JSONObject> l, ErrorListener e) {
		get("/album", l, e, "id", albumId);
	}

	// 记者: VoReporterMsg
	public void getReporter(String reporterId, Listener<JSONObject> l, ErrorListener e) {
		get("/reporter", l, e, "id", reporterId);
	}

	// 意见反馈
	public void sendFeedback(String content, Listener<JSONObject> l, ErrorListener e) {
		// The credential is read from the current user at call time, "" when there is none.
		post("/feedback", l, e, "userData", userData(), "content", content);
	}

	/********************************* 爆料 *********************************/

	// 全部爆料: {"list":[ModuleListItem]}, timestamp "" for the first page
	public void getRevelations(String timestamp, Listener<JSONObject> l, ErrorListener e) {
		get("/revelation/list", l, e, "timestamp", timestamp);
	}

	// 我的爆料
	public void getMyRevelations(Listener<JSONObject> l, ErrorListener e) {
		get("/revelation/my", l, e, "userData", userData());
	}

	/********************************* 直播 *********************************/

	// 直播首页: HomeLive
	public void getLiveHome(String flag, Listener<JSONObject> l, ErrorListener e) {
		get("/live/home", l, e, "flag", flag);
	}

	// 直播首页 as text: VoLiveRoomList reads its "trailer"
	public void getLiveHomeText(Listener<String> l, ErrorListener e, String flag, boolean shouldCache) {
		// Queued directly rather than through add, so the caller's caching choice holds; a null
		// flag is left out of the address.
		StringRequest request = new StringRequest(Request.Method.GET, url("/live/home", "flag", flag), l, e);
		request.setShouldCache(shouldCache);
		queue.add(request);
	}

	// 直播间: VoMultipleLiveListFuck, or {"err_code":"404"}
	public void getLiveRoom(Listener<String> l, ErrorListener e, String liveId) {
		// The reply is passed on as text.
		add(new StringRequest(Request.Method.GET, url("/live/room", "id", liveId), l, e));
	}

	// 回看: LookbackBean, timestamp "" for the first page
	public void getLookback(String timestamp, Listener<JSONObject> l, ErrorListener e) {
		get("/live/lookback", l, e, "timestamp", timestamp);
	}

	/**
	 * Sends no timestamp parameter at all, whereas "" in the other overload sends an empty one.
	 */
	public void getLookback(Listener<JSONObject> l, ErrorListener e) {
		get("/live/lookback", l, e);
	}

	/********************************* 电视 *********************************/

	// 频道: {"list":[Channelsss]}
	public void getChannels(Listener<JSONObject> l, ErrorListener e) {
		get("/tv/channels", l, e);
	}

	// 节目单: day "/<channel id>_<yyyy-MM-dd>" ("" the first channel today): the channel with "live",
	// "available" (7 days, today last) and "list" of Program
	public void getPrograms(String day, Listener<JSONObject> l, ErrorListener e) {
		get("/tv/program" + (day == null ? "" : day), l, e);
	}

	/********************************* 内部 *********************************/

	private String userData() {
		User user = UserManager.getUser();
		// "" when no user is logged in or the user has no credential.
		return user == null || user.getDataStr() == null ? "" : user.getDataStr();
	}

	/**
	 * Example: url("/search", "keyword", "a b") gives the base address followed by
	 * "/search?keyword=a+b". Null values are skipped, and an odd trailing key has no value and is
	 * ignored.
	 */
	private String url(String path, String... kv) {
		StringBuilder sb = new StringBuilder(api).append(path);
		try {
			for (int i = 0; i + 1 < kv.length; i += 2) {
				if (kv[i + 1] == null)
					continue;
				sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(kv[i]).append('=')
						.append(URLEncoder.encode(kv[i + 1], "UTF-8"));
			}
		} catch (UnsupportedEncodingException ex) {
			// UTF-8 is a charset every Java platform supports, so this branch is not expected to
			// run.
			throw new IllegalStateException(ex);
		}
		return sb.toString();
	}

	private static JSONObject body(String... kv) {
		JSONObject body = new JSONObject();
		try {
			for (int i = 0; i + 1 < kv.length; i += 2)
				body.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
		} catch (JSONException ex) {
			throw new IllegalStateException(ex);
		}
		return body;
	}

	private void get(String path, Listener<JSONObject> l, ErrorListener e, String... kv) {
		add(new JsonObjectRequest(Request.Method.GET, url(path, kv), null, l, e));
	}

	private void post(String path, Listener<JSONObject> l, ErrorListener e, String... kv) {
		add(new JsonObjectRequest(Request.Method.POST, api + path, body(kv), l, e));
	}

	private void add(Request<?> request) {
		// Every request queued here, including the blocking ones, bypasses the cache.
		request.setShouldCache(false);
		queue.add(request);
	}

	private Map<String, String> sync(String path, String... kv) {
		Map<String, String> result = new HashMap<String, String>();
		RequestFuture<JSONObject> future = RequestFuture.newFuture();
		// The future serves as both the reply and the error listener; setRequest lets cancelling
		// the future cancel the request.
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, api + path, body(kv), future, future);
		future.setRequest(request);
		add(request);
		try {
			// Volley delivers replies on the main thread, so waiting there would block until the
			// timeout; optString gives "" for a missing key.
			JSONObject reply = future.get(20, TimeUnit.SECONDS);
			result.put("code", reply.optString("code"));
			result.put("data", reply.optString("data"));
		} catch (Exception ex) {
			LogUtils.log("NetUtils", path + " failed: " + ex);
			result.put("code", "");
			result.put("data", "");
		}
		return result;
	}
}
