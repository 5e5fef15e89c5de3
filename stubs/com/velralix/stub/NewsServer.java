// Stands in for the news API server: answers every request of NetUtils from the seed data in stubs/data
package com.velralix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.velralix.a.ResultCode;
import com.velralix.utils.NetUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NewsServer implements HttpHandler {

	private static final Map<Integer, NewsServer> running = new HashMap<Integer, NewsServer>();
	private static final String SHARED = "com.velralix.stub.NewsServer:";
	private static final int PAGE = 10;
	private static final int FLOW_PAGE = 4;
	private static final String[] WEEK = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };

	private final HttpServer http;
	private final int port;
	private final String dataKey;
	private final String base;

	private JsonObject news, home, lives, tv, users, misc, seedComments;
	private JsonArray revelations;
	private Map<String, JsonObject> items;
	private Map<String, JsonObject> columns;
	private Map<String, List<JsonObject>> comments;
	private Map<String, Integer> votes;
	private Map<String, Integer> clicks;
	private List<String> feedback;
	private volatile boolean down;

	private NewsServer(HttpServer http, int port, String dataKey) {
		this.http = http;
		this.port = port;
		this.dataKey = dataKey;
		this.base = "http://127.0.0.1:" + port;
		reset();
	}

	/** Starts the stand-in on 127.0.0.1:port, or returns the one already running there in this JVM. */
	public static synchronized NewsServer start(int port, String dataKey) {
		NewsServer server = running.get(port);
		if (server != null)
			return server;
		try {
			// another class loader (a Robolectric sandbox) may already serve this port: take it over
			Object shared = System.getProperties().get(SHARED + port);
			HttpServer http;
			if (shared instanceof HttpServer) {
				http = (HttpServer) shared;
				try {
					http.removeContext("/");
				} catch (IllegalArgumentException e) {
				}
			} else {
				http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
				http.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
					public Thread newThread(Runnable r) {
						Thread t = new Thread(r, "news-stand-in");
						t.setDaemon(true);
						return t;
					}
				}));
				http.start();
				System.getProperties().put(SHARED + port, http);
			}
			server = new NewsServer(http, port, dataKey);
			http.createContext("/", server);
			running.put(port, server);
			return server;
		} catch (IOException e) {
			throw new IllegalStateException("news stand-in cannot listen on " + port, e);
		}
	}

	/** Reloads the seed data and forgets what clients posted. */
	public synchronized void reset() {
		news = load("news.json");
		home = load("home.json");
		lives = load("lives.json");
		tv = load("tv.json");
		users = load("users.json");
		misc = load("misc.json");
		seedComments = load("comments.json");
		revelations = load("revelations.json").getAsJsonArray("list");
		items = new LinkedHashMap<String, JsonObject>();
		for (JsonElement e : news.getAsJsonArray("items"))
			items.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
		columns = new LinkedHashMap<String, JsonObject>();
		for (JsonElement e : news.getAsJsonArray("columns"))
			columns.put(str(e.getAsJsonObject(), "appclassid"), e.getAsJsonObject());
		comments = new HashMap<String, List<JsonObject>>();
		for (Map.Entry<String, JsonElement> e : seedComments.entrySet()) {
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonElement c : e.getValue().getAsJsonArray())
				list.add(c.getAsJsonObject());
			comments.put(e.getKey(), list);
		}
		votes = new HashMap<String, Integer>();
		clicks = new HashMap<String, Integer>();
		feedback = new ArrayList<String>();
		down = false;
	}

	public synchronized void stop() {
		running.remove(port);
		if (System.getProperties().get(SHARED + port) == http)
			System.getProperties().remove(SHARED + port);
		http.stop(0);
		((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
	}

	/** The feedback texts clients have sent since the last reset. */
	public synchronized List<String> getFeedback() {
		return new ArrayList<String>(feedback);
	}

	/** While down, every request is answered 503, as by a server out of service, on the same port. */
	public void setDown(boolean down) {
		this.down = down;
	}

	/** The live home's seed (live, trailer, finish ...): a test changes it as the server's schedule would change. */
	public synchronized JsonObject getLives() {
		return lives;
	}

	private JsonObject load(String name) {
		InputStream in = NewsServer.class.getResourceAsStream("data/" + name);
		if (in == null)
			throw new IllegalStateException("seed data missing: com/velralix/stub/data/" + name);
		try {
			String text = new String(read(in), StandardCharsets.UTF_8).replace("$BASE", base);
			return JsonParser.parseString(text).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	// ------------------------------------------------------------------ HTTP

	public void handle(HttpExchange ex) throws IOException {
		try {
			if (down) {
				send(ex, 503, "text/plain", new byte[0]);
				return;
			}
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/img/")) {
				InputStream in = NewsServer.class.getResourceAsStream("data" + path);
				if (in == null)
					send(ex, 404, "text/plain", new byte[0]);
				else
					send(ex, 200, "image/png", read(in));
				return;
			}
			if (path.startsWith("/media/")) {
				send(ex, 200, path.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp4", new byte[0]);
				return;
			}
			if (path.startsWith("/page/")) {
				send(ex, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
				return;
			}
			Map<String, String> q = params(ex);
			JsonObject reply;
			synchronized (this) {
				reply = answer(path, q);
			}
			if (reply == null)
				send(ex, 404, "application/json; charset=utf-8", "{\"err_code\":\"404\"}".getBytes(StandardCharsets.UTF_8));
			else
				send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private JsonObject answer(String path, Map<String, String> q) {
		if (path.equals("/home"))
			return home();
		if (path.equals("/home/more"))
			return flowPage(q.get("timestamp"));
		if (path.equals("/vote"))
			return vote(q.get("itemid"));
		if (path.equals("/class"))
			return classes();
		if (path.equals("/scription"))
			return scription();
		if (path.equals("/subscription/ids"))
			return subscriptionIds(user(q.get("userData")));
		if (path.equals("/subscription/list"))
			return subscriptionLists(user(q.get("userData")));
		if (path.equals("/subscription/change"))
			return subscriptionChange(user(q.get("userData")), q.get("action"), q.get("appclassid"));
		if (path.equals("/column"))
			return column(q.get("appclassid"), q.get("newstime"));
		if (path.equals("/news/content"))
			return content(q.get("id"));
		if (path.equals("/news/click")) {
			Integer n = clicks.get(q.get("id"));
			clicks.put(q.get("id"), n == null ? 1 : n + 1);
			return code("0");
		}
		if (path.equals("/stat"))
			return code("0");
		if (path.equals("/share"))
			return misc.getAsJsonObject("share");
		if (path.equals("/comment/list"))
			return commentList(q.get("o_cmsid"), q.get("last_time"));
		if (path.equals("/comment/add"))
			return commentAdd(user(q.get("userData")), q.get("o_cmsid"), q.get("message"));
		if (path.equals("/live/home"))
			return liveHome();
		if (path.equals("/live/room"))
			return liveRoom(q.get("id"));
		if (path.equals("/live/lookback"))
			return lookback(q.get("timestamp"));
		if (path.equals("/user/permission"))
			return permission(user(q.get("userData")));
		if (path.equals("/user/login"))
			return login(q.get("tel"), q.get("password"));
		if (path.equals("/user/bind"))
			return bind(user(q.get("tel"), q.get("token")), q.get("type"), q.get("openid"), q.get("action"));
		if (path.equals("/user/logoff"))
			return code("0");
		if (path.equals("/user/nickname"))
			return nickname(user(q.get("tel"), q.get("token")), q.get("nickname"));
		if (path.equals("/version"))
			return misc.getAsJsonObject("version");
		if (path.equals("/feedback")) {
			feedback.add(q.get("content") == null ? "" : q.get("content"));
			return code("0");
		}
		if (path.equals("/search"))
			return search(q.get("keyword"));
		if (path.equals("/revelation/list"))
			return revelations(null, q.get("timestamp"));
		if (path.equals("/revelation/my"))
			return revelations(user(q.get("userData")), null);
		if (path.equals("/tv/channels"))
			return channels();
		if (path.startsWith("/tv/program"))
			return programmes(path.substring("/tv/program".length()));
		if (path.equals("/reporter"))
			return reporter(q.get("id"));
		if (path.equals("/topic"))
			return topic(q.get("id"));
		if (path.equals("/album"))
			return album(q.get("id"));
		return null;
	}

	// ------------------------------------------------------------------ news

	/** The fields of a news item that lists carry. */
	private JsonObject listItem(JsonObject it) {
		JsonObject m = new JsonObject();
		String id = str(it, "id");
		String pic = str(it, "titlepic");
		m.addProperty("id", id);
		m.addProperty("o_cmsid", id);
		m.addProperty("o_classid", str(it, "appclassid"));
		m.addProperty("appclassid", str(it, "appclassid"));
		m.addProperty("type", str(it, "type"));
		m.addProperty("title", str(it, "title"));
		m.addProperty("titlepic", pic);
		m.addProperty("titleurl", base + "/page/" + id + ".html");
		m.addProperty("intro", str(it, "intro"));
		m.addProperty("newstime", str(it, "newstime"));
		m.addProperty("newsdate", date(Long.parseLong(str(it, "newstime")), "yyyy-MM-dd"));
		m.add("keyboard", it.has("keyboard") ? it.get("keyboard") : keyboard());
		m.addProperty("icon", str(it, "icon"));
		m.addProperty("filelength", str(it, "filelength"));
		m.addProperty("videourl", str(it, "videourl"));
		m.addProperty("sharepic", pic);
		m.addProperty("sharedPic", pic);
		m.addProperty("sharetitle", str(it, "title"));
		m.addProperty("sharedTitle", str(it, "title"));
		m.addProperty("labels", it.has("topicnews") ? str(it, "appclassid") : "");
		m.addProperty("num", it.has("topicnews") ? it.getAsJsonArray("topicnews").size() : 0);
		m.addProperty("icontype", 0);
		m.addProperty("linktype", "");
		m.addProperty("reviewids", "");
		if (it.has("pics") && str(it, "type").startsWith("album")) {
			JsonArray pics = it.getAsJsonArray("pics");
			for (int i = 0; i < 3 && i < pics.size(); i++)
				m.addProperty("album_" + (i + 1), str(pics.get(i).getAsJsonObject(), "url"));
		}
		return m;
	}

	private static JsonObject keyboard() {
		JsonObject k = new JsonObject();
		k.addProperty("text", "");
		k.addProperty("color", "");
		return k;
	}

	/** Seed lists refer to news items by id ("10001") or by {"ref": id, overrides}. */
	private JsonElement expand(JsonElement e) {
		if (e.isJsonPrimitive()) {
			JsonObject it = items.get(e.getAsString());
			return it == null ? new JsonObject() : listItem(it);
		}
		if (!e.isJsonObject())
			return e;
		JsonObject o = e.getAsJsonObject();
		JsonObject out;
		if (o.has("ref")) {
			JsonObject it = items.get(str(o, "ref"));
			out = it == null ? new JsonObject() : listItem(it);
		} else {
			out = new JsonObject();
		}
		for (Map.Entry<String, JsonElement> f : o.entrySet()) {
			if (f.getKey().equals("ref"))
				continue;
			if (f.getValue().isJsonArray()) {
				JsonArray a = new JsonArray();
				for (JsonElement x : f.getValue().getAsJsonArray())
					a.add(expand(x));
				out.add(f.getKey(), a);
			} else {
				out.add(f.getKey(), f.getValue().deepCopy());
			}
		}
		return out;
	}

	private JsonObject home() {
		JsonObject r = new JsonObject();
		JsonArray modules = new JsonArray();
		for (JsonElement m : home.getAsJsonArray("modules")) {
			JsonObject module = expand(m).getAsJsonObject();
			if ("vote".equals(str(module, "type")))
				for (JsonElement option : module.getAsJsonArray("list")) {
					JsonObject o = option.getAsJsonObject();
					Integer n = votes.get(str(o, "id"));
					if (n != null)
						o.addProperty("num", n);
				}
			modules.add(module);
		}
		r.add("module_list", modules);
		r.add("module_more", flowPage(""));
		return r;
	}

	/** One flow-data module of the cards older than the timestamp, newest first. */
	private JsonObject flowPage(String timestamp) {
		long before = num(timestamp, Long.MAX_VALUE);
		JsonObject module = home.getAsJsonObject("more").deepCopy();
		JsonArray list = new JsonArray();
		String last = timestamp == null ? "" : timestamp;
		boolean more = false;
		for (JsonElement c : home.getAsJsonArray("flow")) {
			JsonObject card = expand(c).getAsJsonObject();
			String t = str(card.getAsJsonArray("list").get(0).getAsJsonObject(), "newstime");
			if (Long.parseLong(t) >= before)
				continue;
			if (list.size() == FLOW_PAGE) {
				more = true;
				break;
			}
			list.add(card);
			last = t;
		}
		module.add("list", list);
		module.addProperty("timestamp", last);
		module.addProperty("more", more ? "1" : "0");
		return module;
	}

	private JsonObject vote(String itemId) {
		for (JsonElement m : home.getAsJsonArray("modules"))
			if ("vote".equals(str(m.getAsJsonObject(), "type")))
				for (JsonElement option : m.getAsJsonObject().getAsJsonArray("list"))
					if (str(option.getAsJsonObject(), "id").equals(itemId)) {
						Integer n = votes.get(itemId);
						n = (n == null ? option.getAsJsonObject().get("num").getAsInt() : n) + 1;
						votes.put(itemId, n);
						JsonObject r = code("0");
						r.addProperty("num", String.valueOf(n));
						return r;
					}
		return code("1");
	}

	private JsonObject content(String id) {
		JsonObject it = items.get(id);
		if (it == null)
			return err404();
		JsonObject c = new JsonObject();
		String type = str(it, "type");
		long time = Long.parseLong(str(it, "newstime"));
		c.addProperty("id", id);
		c.addProperty("title", str(it, "title"));
		c.addProperty("titlepic", str(it, "titlepic"));
		c.addProperty("type", type);
		c.addProperty("newsdate", date(time, "yyyy-MM-dd HH:mm"));
		c.addProperty("newstime", str(it, "newstime"));
		JsonObject reporter = reporterOf(str(it, "reporter"));
		c.addProperty("journalist_id", reporter == null ? "0" : str(reporter, "id"));
		c.addProperty("journalist_name", reporter == null ? "" : str(reporter, "name"));
		c.addProperty("journalist_pic", reporter == null ? "" : str(reporter, "pic"));
		c.addProperty("journalist_sign", reporter == null ? "" : str(reporter, "sign"));
		c.addProperty("intro", str(it, "intro"));
		c.addProperty("sourceid", "本站");
		c.addProperty("copyright", it.has("copyright") ? str(it, "copyright") : "0");
		c.addProperty("url", base + "/page/" + id + ".html");
		StringBuilder body = new StringBuilder();
		JsonObject image = new JsonObject();
		JsonObject video = new JsonObject();
		if (type.equals("video")) {
			JsonObject v = new JsonObject();
			v.addProperty("videourl", str(it, "videourl"));
			v.addProperty("titlepic", str(it, "titlepic"));
			v.addProperty("displayscale", "16:9");
			v.addProperty("title", str(it, "title"));
			video.add("VIDEO_1", v);
			c.add("titlevideo", v.deepCopy());
			body.append("<p><!--VIDEO_1--></p>");
		}
		body.append("<p>").append(str(it, "intro")).append("</p>");
		JsonArray pics = it.getAsJsonArray("pics");
		for (int i = 0; pics != null && i < pics.size(); i++) {
			JsonObject p = pics.get(i).getAsJsonObject();
			JsonObject img = new JsonObject();
			img.addProperty("imageurl", str(p, "url"));
			img.addProperty("title", str(p, "title"));
			img.addProperty("width", 160);
			img.addProperty("height", 90);
			image.add("IMAGE_" + (i + 1), img);
			body.append("<p><!--IMAGE_").append(i + 1).append("--></p>");
		}
		body.append("<p>").append(str(it, "body")).append("</p>");
		c.addProperty("contents", body.toString());
		JsonObject conponents = new JsonObject();
		conponents.add("image", image);
		conponents.add("video", video);
		c.add("conponents", conponents);
		JsonArray recommend = new JsonArray();
		for (JsonObject other : items.values())
			if (recommend.size() < 3 && !other.equals(it) && str(other, "appclassid").equals(str(it, "appclassid"))) {
				JsonObject r = new JsonObject();
				r.addProperty("id", str(other, "id"));
				r.addProperty("type", str(other, "type"));
				r.addProperty("title", str(other, "title"));
				r.addProperty("titlepic", str(other, "titlepic"));
				r.addProperty("newstime", str(other, "newstime"));
				r.addProperty("titleurl", base + "/page/" + str(other, "id") + ".html");
				r.addProperty("appid", "0");
				recommend.add(r);
			}
		c.add("recommend", recommend);
		JsonObject column = columns.get(str(it, "appclassid"));
		JsonObject classinfo = new JsonObject();
		classinfo.addProperty("title", str(column, "title"));
		classinfo.addProperty("icon1", str(column, "icon1"));
		classinfo.addProperty("icon2", str(column, "icon2"));
		classinfo.addProperty("appclassid", str(column, "appclassid"));
		c.add("classinfo", classinfo);
		return c;
	}

	private JsonObject column(String appclassid, String newstime) {
		JsonObject column = columns.get(appclassid);
		if (column == null)
			return err404();
		JsonObject r = new JsonObject();
		r.addProperty("appclassid", appclassid);
		r.addProperty("title", str(column, "title"));
		r.addProperty("titlepic", str(column, "titlepic"));
		r.addProperty("intro", str(column, "intro"));
		r.addProperty("sharepic", str(column, "sharepic"));
		r.addProperty("share_url", base + "/page/column" + appclassid + ".html");
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonObject it : items.values())
			if (str(it, "appclassid").equals(appclassid))
				all.add(it);
		r.add("list", page(all, "newstime", newstime));
		return r;
	}

	/** Up to PAGE items older than the cursor (all when it is empty), newest first, as list items. */
	private JsonArray page(List<JsonObject> all, final String key, String cursor) {
		List<JsonObject> sorted = new ArrayList<JsonObject>(all);
		Collections.sort(sorted, new Comparator<JsonObject>() {
			public int compare(JsonObject a, JsonObject b) {
				return Long.compare(Long.parseLong(str(b, key)), Long.parseLong(str(a, key)));
			}
		});
		long before = num(cursor, Long.MAX_VALUE);
		JsonArray out = new JsonArray();
		for (JsonObject it : sorted)
			if (out.size() < PAGE && Long.parseLong(str(it, key)) < before)
				out.add(it.has("appclassid") && items.containsKey(str(it, "id")) ? listItem(it) : it.deepCopy());
		return out;
	}

	private JsonObject search(String keyword) {
		String[] words = (keyword == null ? "" : keyword.trim()).split("\\s+");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject it : items.values()) {
			boolean all = words.length > 0 && words[0].length() > 0;
			for (String w : words)
				all &= str(it, "title").contains(w);
			if (all)
				found.add(it);
		}
		JsonObject r = new JsonObject();
		r.add("list", page(found, "newstime", ""));
		return r;
	}

	private JsonObject topic(String id) {
		JsonObject it = items.get(id);
		if (it == null || !it.has("topicnews"))
			return err404();
		JsonObject r = listItem(it);
		JsonArray list = new JsonArray();
		for (JsonElement e : it.getAsJsonArray("topicnews"))
			list.add(listItem(items.get(e.getAsString())));
		r.add("list", list);
		return r;
	}

	private JsonObject album(String id) {
		JsonObject it = items.get(id);
		if (it == null)
			return err404();
		JsonObject r = new JsonObject();
		r.addProperty("id", id);
		r.addProperty("title", str(it, "title"));
		r.addProperty("intro", str(it, "intro"));
		r.addProperty("newsdate", date(Long.parseLong(str(it, "newstime")), "yyyy-MM-dd HH:mm"));
		r.addProperty("titleurl", base + "/page/" + id + ".html");
		JsonArray list = new JsonArray();
		for (JsonElement e : it.getAsJsonArray("pics")) {
			JsonObject img = new JsonObject();
			img.addProperty("imageurl", str(e.getAsJsonObject(), "url"));
			img.addProperty("title", str(e.getAsJsonObject(), "title"));
			img.addProperty("width", 160);
			img.addProperty("height", 90);
			list.add(img);
		}
		r.add("list", list);
		return r;
	}

	private JsonObject reporterOf(String id) {
		for (JsonElement e : news.getAsJsonArray("reporters"))
			if (str(e.getAsJsonObject(), "id").equals(id))
				return e.getAsJsonObject();
		return null;
	}

	private JsonObject reporter(String id) {
		JsonObject rep = reporterOf(id);
		if (rep == null)
			return err404();
		JsonObject r = rep.deepCopy();
		JsonArray list = new JsonArray();
		for (JsonObject it : items.values())
			if (id.equals(str(it, "reporter"))) {
				JsonObject n = listItem(it);
				n.addProperty("newstime", Long.parseLong(str(it, "newstime")));
				n.addProperty("headintro", str(it, "intro"));
				list.add(n);
			}
		r.add("list", list);
		return r;
	}

	private String page(String path) {
		String id = path.substring("/page/".length()).replace(".html", "");
		JsonObject it = items.get(id);
		String title = it == null ? "看看新闻" : str(it, "title");
		String text = it == null ? "" : str(it, "intro") + str(it, "body");
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
				+ title + "</h1><p>" + text + "</p></body></html>";
	}

	// ------------------------------------------------------------------ columns and subscriptions

	private JsonObject slideItem(JsonObject column) {
		JsonObject s = new JsonObject();
		s.addProperty("appclassid", str(column, "appclassid"));
		s.addProperty("title", str(column, "title"));
		s.addProperty("icon", str(column, "icon"));
		s.addProperty("icon1", str(column, "icon1"));
		s.addProperty("icon2", str(column, "icon2"));
		s.addProperty("titlepic", str(column, "titlepic"));
		s.addProperty("intro", str(column, "intro"));
		return s;
	}

	private JsonObject classes() {
		JsonArray list = new JsonArray();
		for (JsonObject c : columns.values())
			list.add(slideItem(c));
		JsonObject r = new JsonObject();
		r.add("class", list);
		return r;
	}

	private JsonObject scription() {
		JsonArray sublist = new JsonArray();
		for (JsonElement g : news.getAsJsonArray("groups")) {
			JsonObject sub = new JsonObject();
			JsonArray modules = new JsonArray();
			for (JsonObject c : columns.values())
				if (str(c, "category").equals(g.getAsString()))
					modules.add(slideItem(c));
			sub.addProperty("title", g.getAsString());
			sub.add("modules", modules);
			sublist.add(sub);
		}
		JsonObject r = new JsonObject();
		r.add("sublist", sublist);
		return r;
	}

	private JsonObject subItem(JsonObject column, boolean subscribed) {
		JsonObject s = slideItem(column);
		s.addProperty("subinfo", subscribed ? 1 : 0);
		return s;
	}

	private JsonArray subscriptions(JsonObject user) {
		if (user == null)
			return new JsonArray();
		if (!user.has("subscriptions"))
			user.add("subscriptions", new JsonArray());
		return user.getAsJsonArray("subscriptions");
	}

	private boolean subscribed(JsonObject user, String appclassid) {
		for (JsonElement e : subscriptions(user))
			if (e.getAsString().equals(appclassid))
				return true;
		return false;
	}

	private JsonObject subscriptionIds(JsonObject user) {
		StringBuilder ids = new StringBuilder();
		JsonArray data = new JsonArray();
		for (JsonObject c : columns.values())
			if (subscribed(user, str(c, "appclassid"))) {
				ids.append(ids.length() == 0 ? "" : ",").append(str(c, "appclassid"));
				data.add(subItem(c, true));
			}
		JsonObject response = new JsonObject();
		response.addProperty("isLogin", user == null ? 0 : 1);
		response.addProperty("total", data.size());
		response.add("data", data);
		JsonObject r = new JsonObject();
		r.addProperty("appclassids", ids.toString());
		r.add("response", response);
		return r;
	}

	/** tag1: the columns the user has not subscribed; tag2: those subscribed (subinfo 1). */
	private JsonObject subscriptionLists(JsonObject user) {
		JsonArray tag1 = new JsonArray();
		JsonArray tag2 = new JsonArray();
		for (JsonObject c : columns.values()) {
			boolean s = subscribed(user, str(c, "appclassid"));
			(s ? tag2 : tag1).add(subItem(c, s));
		}
		JsonObject r = new JsonObject();
		JsonObject t1 = new JsonObject();
		t1.add("list", tag1);
		JsonObject t2 = new JsonObject();
		t2.add("list", tag2);
		r.add("tag1", t1);
		r.add("tag2", t2);
		return r;
	}

	private JsonObject subscriptionChange(JsonObject user, String action, String appclassid) {
		if (user == null)
			return code("-1", "未登录");
		if (!columns.containsKey(appclassid))
			return code("1", "栏目不存在");
		JsonArray subs = subscriptions(user);
		boolean has = subscribed(user, appclassid);
		if ("add".equals(action) && !has)
			subs.add(appclassid);
		else if ("del".equals(action) && has)
			for (int i = 0; i < subs.size(); i++)
				if (subs.get(i).getAsString().equals(appclassid))
					subs.remove(i--);
		return code("0");
	}

	// ------------------------------------------------------------------ comments

	private JsonObject commentList(String id, String lastTime) {
		List<JsonObject> all = comments.get(id);
		List<JsonObject> sorted = new ArrayList<JsonObject>(all == null ? Collections.<JsonObject>emptyList() : all);
		Collections.sort(sorted, new Comparator<JsonObject>() {
			public int compare(JsonObject a, JsonObject b) {
				return Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong());
			}
		});
		long before = num(lastTime, Long.MAX_VALUE);
		JsonArray message = new JsonArray();
		for (JsonObject c : sorted)
			if (message.size() < PAGE && c.get("createTime").getAsLong() < before) {
				JsonObject m = c.deepCopy();
				m.addProperty("time", String.valueOf(c.get("createTime").getAsLong()));
				message.add(m);
			}
		JsonObject r = new JsonObject();
		r.addProperty("open", 1);
		r.addProperty("num", sorted.size());
		r.add("message", message);
		return r;
	}

	private JsonObject commentAdd(JsonObject user, String id, String text) {
		if (user == null)
			return code("-1", "未登录");
		if (id == null || text == null || text.trim().length() == 0)
			return code("1", "评论内容为空");
		List<JsonObject> list = comments.get(id);
		if (list == null) {
			list = new ArrayList<JsonObject>();
			comments.put(id, list);
		}
		long time = Instant.now().getEpochSecond();
		for (JsonObject c : list)
			time = Math.max(time, c.get("createTime").getAsLong() + 1);
		JsonObject c = new JsonObject();
		c.addProperty("id", "c" + id + "-" + (list.size() + 1) + "-" + time);
		c.addProperty("userid", str(user, "id"));
		c.addProperty("nickName", str(user, "nickName"));
		c.addProperty("posterURL", str(user, "posterURL"));
		c.addProperty("message", text);
		c.addProperty("createTime", time);
		c.addProperty("up", "0");
		c.addProperty("down", "0");
		list.add(c);
		return code("0");
	}

	// ------------------------------------------------------------------ lives

	private JsonObject liveHome() {
		JsonObject r = new JsonObject();
		r.add("live", lives.getAsJsonArray("live").deepCopy());
		r.add("trailer", lives.getAsJsonArray("trailer").deepCopy());
		return r;
	}

	private JsonObject liveRoom(String id) {
		JsonObject room = null;
		for (String kind : new String[] { "live", "trailer", "rooms" })
			for (JsonElement e : lives.getAsJsonArray(kind))
				if (str(e.getAsJsonObject(), "id").equals(id))
					room = e.getAsJsonObject();
		if (room == null)
			return err404();
		long start = room.has("timestamp") ? Long.parseLong(str(room, "timestamp")) : Instant.now().getEpochSecond() - 3600;
		JsonArray hosts = lives.getAsJsonObject("hosts").getAsJsonArray(id);
		JsonObject r = new JsonObject();
		r.addProperty("open", 1);
		r.addProperty("streamurl", str(room, "streamurl"));
		r.addProperty("hosts", hosts == null ? "" : hosts.get(0).getAsString());
		r.addProperty("guests", hosts == null || hosts.size() < 2 ? "" : hosts.get(1).getAsString());
		r.addProperty("keywords", "");
		r.addProperty("stime", date(start, "yyyy-MM-dd HH:mm"));
		r.addProperty("etime", date(start + 3 * 3600, "yyyy-MM-dd HH:mm"));
		r.addProperty("title", str(room, "title"));
		r.addProperty("intro", str(room, "intro"));
		r.addProperty("share_title", str(room, "title"));
		r.addProperty("share_titlepic", str(room, "titlepic"));
		r.addProperty("url", str(room, "titleurl"));
		JsonArray rooms = new JsonArray();
		for (JsonElement e : lives.getAsJsonArray("rooms"))
			if (str(e.getAsJsonObject(), "studio").equals(id))
				rooms.add(e.deepCopy());
		r.add("rooms", rooms);
		return r;
	}

	private JsonObject lookback(String timestamp) {
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonElement e : lives.getAsJsonArray("finish"))
			all.add(e.getAsJsonObject());
		JsonObject r = new JsonObject();
		r.add("finish", page(all, "timestamp", timestamp));
		return r;
	}

	// ------------------------------------------------------------------ TV

	private JsonObject channel(JsonObject c) {
		JsonObject r = new JsonObject();
		for (String k : new String[] { "id", "title", "icon1", "icon2" })
			r.addProperty(k, str(c, k));
		return r;
	}

	private JsonObject channels() {
		JsonArray list = new JsonArray();
		for (JsonElement e : tv.getAsJsonArray("channels"))
			list.add(channel(e.getAsJsonObject()));
		JsonObject r = new JsonObject();
		r.add("list", list);
		return r;
	}

	/** day is "" (the first channel, today) or "/<channel id>_<yyyy-MM-dd>". */
	private JsonObject programmes(String day) {
		JsonArray all = tv.getAsJsonArray("channels");
		JsonObject c = all.get(0).getAsJsonObject();
		ZoneId zone = ZoneId.systemDefault();
		LocalDate today = LocalDate.now(zone);
		LocalDate date = today;
		String[] parts = day.replace("/", "").split("_");
		for (JsonElement e : all)
			if (str(e.getAsJsonObject(), "id").equals(parts[0]))
				c = e.getAsJsonObject();
		if (parts.length > 1)
			try {
				date = LocalDate.parse(parts[1]);
			} catch (RuntimeException e) {
				date = today;
			}
		JsonObject r = channel(c);
		r.addProperty("live", str(c, "live"));
		for (String k : new String[] { "advert", "clickThroughURI" })
			if (c.has(k))
				r.addProperty(k, str(c, k));
		r.addProperty("date", date.toString());
		JsonArray available = new JsonArray();
		for (int i = 6; i >= 0; i--) {
			LocalDate d = today.minusDays(i);
			JsonObject a = new JsonObject();
			a.addProperty("date", d.toString());
			a.addProperty("week", WEEK[d.getDayOfWeek().getValue() - 1]);
			available.add(a);
		}
		r.add("available", available);
		long now = Instant.now().getEpochSecond();
		JsonArray lineup = tv.getAsJsonArray("lineup");
		JsonArray list = new JsonArray();
		for (int i = 0; i < lineup.size(); i++) {
			JsonObject slot = lineup.get(i).getAsJsonObject();
			long start = date.atTime(LocalTime.parse(str(slot, "time"))).atZone(zone).toEpochSecond();
			long end = i + 1 < lineup.size()
					? date.atTime(LocalTime.parse(str(lineup.get(i + 1).getAsJsonObject(), "time"))).atZone(zone).toEpochSecond()
					: date.plusDays(1).atStartOfDay(zone).toEpochSecond();
			int onAir = start <= now && now < end ? 1 : 0;
			JsonObject p = new JsonObject();
			p.addProperty("id", str(c, "id") + "_" + date + "_" + (i + 1));
			p.addProperty("title", str(slot, "title"));
			p.addProperty("time", str(slot, "time"));
			p.addProperty("starttime", String.valueOf(start));
			p.addProperty("endtime", String.valueOf(end));
			p.addProperty("play", onAir);
			p.addProperty("isLive", onAir);
			p.addProperty("catchc", start <= now ? 1 : 0);
			p.addProperty("url", onAir == 1 ? str(c, "live") : base + "/media/tv" + str(c, "id") + "_" + date + "_" + (i + 1) + ".mp4");
			list.add(p);
		}
		r.add("list", list);
		return r;
	}

	// ------------------------------------------------------------------ revelations

	private JsonObject revelations(JsonObject user, String timestamp) {
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonElement e : revelations)
			if (user == null || str(e.getAsJsonObject(), "createuserid").equals(str(user, "id")))
				all.add(e.getAsJsonObject());
		JsonObject r = new JsonObject();
		r.add("list", user == null ? page(all, "newstime", timestamp) : page(all, "newstime", ""));
		return r;
	}

	// ------------------------------------------------------------------ users

	/** The user whose token (User.getDataStr()) this is, as stored here. */
	public synchronized JsonObject user(String dataStr) {
		if (dataStr == null || dataStr.length() == 0)
			return null;
		for (JsonElement e : users.getAsJsonArray("users"))
			if (str(e.getAsJsonObject(), "dataStr").equals(dataStr))
				return e.getAsJsonObject();
		return null;
	}

	private JsonObject user(String tel, String token) {
		for (JsonElement e : users.getAsJsonArray("users")) {
			JsonObject u = e.getAsJsonObject();
			if (str(u, "tel").equals(tel) && str(u, "token").equals(token))
				return u;
		}
		return null;
	}

	private JsonObject permission(JsonObject user) {
		if (user != null && user.has("permission"))
			return user.getAsJsonObject("permission").deepCopy();
		JsonObject r = new JsonObject();
		r.addProperty("status", 0);
		r.addProperty("nickName", "");
		r.addProperty("channelID", 0);
		return r;
	}

	private JsonObject login(String tel, String password) {
		for (JsonElement e : users.getAsJsonArray("users")) {
			JsonObject u = e.getAsJsonObject();
			if (str(u, "tel").equals(tel) && str(u, "password").equals(password))
				return withUser(u);
		}
		return code("1", "手机号或密码错误");
	}

	private JsonObject nickname(JsonObject user, String nickname) {
		if (user == null)
			return code("1", "用户不存在");
		String name = nickname == null ? "" : nickname.trim();
		if (name.length() == 0)
			return code("1", "昵称不能为空");
		if (name.length() > 16)
			return code(ResultCode.NICKNAME_TOO_LONG, "昵称超过最大长度");
		for (JsonElement w : users.getAsJsonArray("improper"))
			if (name.contains(w.getAsString()))
				return code(ResultCode.NICKNAME_IMPROPER, "输入包含不恰当内容");
		for (JsonElement e : users.getAsJsonArray("users"))
			if (e.getAsJsonObject() != user && str(e.getAsJsonObject(), "nickName").equals(name))
				return code(ResultCode.NICKNAME_REPEATED, "昵称重复");
		user.addProperty("nickName", name);
		return withUser(user);
	}

	private JsonObject bind(JsonObject user, String type, String openid, String action) {
		String has = "weixin".equals(type) ? "hasWeixin" : "qq".equals(type) ? "hasQQ" : "sina".equals(type) ? "hasSina" : null;
		if (user == null || has == null)
			return code("1", "参数错误");
		if (!user.has("bind"))
			user.add("bind", new JsonObject());
		JsonObject bind = user.getAsJsonObject("bind");
		if ("unbind".equals(action)) {
			bind.remove(type);
			user.addProperty(has, "0");
			return withUser(user);
		}
		if (openid == null || openid.length() == 0)
			return code("1", "参数错误");
		for (JsonElement e : users.getAsJsonArray("users")) {
			JsonObject other = e.getAsJsonObject();
			if (other != user && other.has("bind") && openid.equals(str(other.getAsJsonObject("bind"), type)))
				return code(ResultCode.ACCOUNT_BOUND, "该第三方帐号已经被绑定");
		}
		bind.addProperty(type, openid);
		user.addProperty(has, "1");
		return withUser(user);
	}

	/** code "0" with the user encoded as the app's session user. */
	private JsonObject withUser(JsonObject u) {
		JsonObject plain = new JsonObject();
		for (String k : new String[] { "dataStr", "posterURL", "nickName", "tel", "token", "hasWeixin", "hasQQ", "hasSina" })
			plain.addProperty(k, str(u, k));
		JsonObject r = code("0");
		r.addProperty("data", encode(plain.toString()));
		return r;
	}

	/** Base64(AES/ECB/PKCS5Padding(UTF-8 text)) with the data key: the encoding Base64Utils and AesUtils undo. */
	private String encode(String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(dataKey.getBytes(StandardCharsets.UTF_8), "AES"));
			return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ------------------------------------------------------------------ helpers

	private static JsonObject code(String code) {
		JsonObject r = new JsonObject();
		r.addProperty("code", code);
		return r;
	}

	private static JsonObject code(String code, String msg) {
		JsonObject r = code(code);
		r.addProperty("data", "");
		r.addProperty("msg", msg);
		return r;
	}

	private static JsonObject err404() {
		JsonObject r = new JsonObject();
		r.addProperty("err_code", "404");
		return r;
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	private static long num(String s, long otherwise) {
		try {
			return s == null || s.trim().length() == 0 ? otherwise : Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static String date(long seconds, String pattern) {
		return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(seconds));
	}

	/** Query parameters, then the fields of a JSON or form body. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		form(ex.getRequestURI().getRawQuery(), q);
		String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
		if (body.startsWith("{")) {
			for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
				q.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
		} else {
			form(body, q);
		}
		return q;
	}

	private static void form(String raw, Map<String, String> q) throws IOException {
		if (raw == null || raw.length() == 0)
			return;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
