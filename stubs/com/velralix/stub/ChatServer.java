// Stands in for the live-room chat server: socket.io rooms (namespace /live) for LookLiveActivity, on netty-socketio
package com.velralix.stub;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.DataListener;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChatServer {

	private static final Map<Integer, ChatServer> running = new HashMap<Integer, ChatServer>();
	private static final String SHARED = "com.velralix.stub.ChatServer:";

	private final SocketIOServer server;
	private final int port;
	/** The users are the news stand-in's, as it stores them. */
	private NewsServer news;

	private ChatServer(int port, NewsServer news) {
		this.port = port;
		this.news = news;
		Configuration config = new Configuration();
		config.setHostname("127.0.0.1");
		config.setPort(port);
		config.getSocketConfig().setReuseAddress(true);
		// a client's move from polling to websocket may be slow on a busy machine; past this, what it sent meanwhile is lost
		config.setUpgradeTimeout(60000);
		server = new SocketIOServer(config);
		SocketIONamespace live = server.addNamespace("/live");
		live.addEventListener("userInit", Map.class, new DataListener<Map>() {
			public void onData(SocketIOClient client, Map data, AckRequest ack) {
				String room = String.valueOf(data.get("room"));
				JsonObject user = ChatServer.this.news.user(String.valueOf(data.get("token")));
				client.joinRoom(room);
				client.set("room", room);
				if (user != null)
					client.set("user", user);
				client.sendEvent("userStatus", status(user == null ? "401" : ban(user).length() > 0 ? ban(user) : "200"));
			}
		});
		live.addEventListener("createMessage", Map.class, new DataListener<Map>() {
			public void onData(SocketIOClient client, Map data, AckRequest ack) {
				String room = client.get("room");
				JsonObject user = client.get("user");
				if (room == null || user == null) {
					client.sendEvent("message.error", status("401"));
					return;
				}
				if (ban(user).length() > 0) {
					client.sendEvent("message.error", status(ban(user)));
					return;
				}
				Map<String, Object> message = new LinkedHashMap<String, Object>();
				message.put("message", String.valueOf(data.get("message")));
				message.put("nickName", NewsServer.str(user, "nickName"));
				message.put("posterURL", NewsServer.str(user, "posterURL"));
				message.put("createTime", System.currentTimeMillis());
				message.put("up", String.valueOf(data.get("up")));
				message.put("down", String.valueOf(data.get("down")));
				message.put("type", String.valueOf(data.get("type")));
				message.put("perform", data.get("perform") == null ? "" : new GsonBuilder().disableHtmlEscaping().create().toJson(data.get("perform")));
				server.getNamespace("/live").getRoomOperations(room).sendEvent("message.add", message);
			}
		});
	}

	/** Starts the stand-in on 127.0.0.1:port, or returns the one already running there in this JVM. */
	public static synchronized ChatServer start(int port, NewsServer news) {
		ChatServer chat = running.get(port);
		if (chat != null) {
			chat.news = news;
			return chat;
		}
		// one started by another class loader (a Robolectric sandbox) gives the port up first
		Object shared = System.getProperties().get(SHARED + port);
		if (shared instanceof Runnable)
			((Runnable) shared).run();
		chat = new ChatServer(port, news);
		chat.server.start();
		running.put(port, chat);
		final ChatServer started = chat;
		System.getProperties().put(SHARED + port, new Runnable() {
			public void run() {
				started.stop();
			}
		});
		return chat;
	}

	public void stop() {
		synchronized (ChatServer.class) {
			if (running.get(port) != this)
				return;
			running.remove(port);
			System.getProperties().remove(SHARED + port);
		}
		server.stop();
	}

	private static Map<String, Object> status(String status) {
		Map<String, Object> r = new HashMap<String, Object>();
		r.put("status", status);
		return r;
	}

	private static String ban(JsonObject user) {
		return NewsServer.str(user, "ban");
	}
}
