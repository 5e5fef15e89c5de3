/*
 * Drives LookLiveActivity under Robolectric. Each test opens a live room in one of three ways:
 * through the live tab of MainActivity, by an Intent with a room id, or by an Intent with a room
 * object. It then waits with passes or waitFor until the socket, the screen or the player reaches
 * the state it checks. For chat cases a second socket.io client, kept in `other`, joins room 2002
 * as another member and stores every "message.add" it hears in `received`; leave closes it after
 * each test. Nothing is said in the room until its socket may send and has reached its websocket.
 */
package com.velralix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.nkzawa.engineio.client.Transport;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Manager;
import com.github.nkzawa.socketio.client.Socket;
import com.velralix.bean.VoLiveRoomObj;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.LiveTest;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class LookLiveActivityTest extends LiveTest {

	/**
	 * The second member's socket. It is null until otherMemberJoins runs, which is why leave
	 * checks it before closing.
	 */
	private Socket other;
	/**
	 * Filled on the socket's event thread and read on the test thread, so the list must tolerate
	 * concurrent use.
	 */
	private final List<JSONObject> received = new CopyOnWriteArrayList<JSONObject>();

	@After
	public void leave() {
		if (other != null) {
			other.close();
		}
	}

	/**
	 * Room 2002 (a UGC live) as the live tab opens it. Its chat socket connects on resume and joins
	 * the room it was opened for; the main looper here runs only when a test waits, so the room
	 * fetch's answer is let in first, as it comes first on a device.
	 */
	private ActivityController<LookLiveActivity> openRoom() {
		// The MainActivity controller is closed by try-with-resources once the room controller is
		// returned. The room is built from the Intent that main started after the tap on the row
		// titled 城市马拉松.
		try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
			tap(openLiveTab(main.get()), "城市马拉松");
			// Only create runs before the wait on mData, so start, postCreate and resume follow
			// the room fetch's answer.
			ActivityController<LookLiveActivity> room = Robolectric.buildActivity(LookLiveActivity.class, started(main.get())).create();
			assertTrue(passes(() -> room.get().mData != null));
			return room.start().postCreate(null).resume().visible();
		}
	}

	/** Another member of room 2002 (user 小红) on a plain socket.io client. */
	private void otherMemberJoins() throws Exception {
		IO.Options options = new IO.Options();
		// forceNew gives this client its own connection instead of sharing one with the activity's
		// socket to the same address. Allowing only websocket leaves this client no polling phase
		// to upgrade from.
		options.forceNew = true;
		options.transports = new String[] { "websocket" };
		other = IO.socket(RuntimeEnvironment.getApplication().getString(R.string.chat_address) + "/live", options);
		// Set when the server answers with "userStatus", which the test takes to mean the join is
		// done.
		AtomicBoolean joined = new AtomicBoolean();
		other.on("userStatus", args -> joined.set(true));
		other.on("message.add", args -> received.add(json(args[0])));
		// The join is sent from the connect handler, so it goes out again on each reconnect. It
		// names room 2002 with this member's fixed token.
		other.on(Socket.EVENT_CONNECT, args -> other.emit("userInit", json("room", "2002", "token", "ud-u2-41be07")));
		other.connect();
		assertTrue(passes(joined::get));
	}

	/** Whether the room's socket has moved from polling to its websocket: what is sent while it moves may be lost. */
	private static boolean onWebsocket(Socket socket) {
		try {
			// Reads private library fields by reflection: Manager's engine holds the engine.io
			// socket, and that socket's transport field holds the current Transport. If either
			// field is missing, an IllegalStateException is thrown rather than false returned.
			Field engine = Manager.class.getDeclaredField("engine");
			engine.setAccessible(true);
			Field transport = com.github.nkzawa.engineio.client.Socket.class.getDeclaredField("transport");
			transport.setAccessible(true);
			Object current = transport.get(engine.get(socket.io()));
			// The transport is null before the engine opens, which counts as not on websocket.
			return current != null && "websocket".equals(((Transport) current).name);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Parses an event argument through its string form, so it works whether the argument arrives
	 * as a JSONObject or as a String. Text that is not valid JSON throws IllegalStateException and
	 * fails the test.
	 */
	private static JSONObject json(Object message) {
		try {
			return new JSONObject(String.valueOf(message));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Builds a flat object from alternating keys and values; for example json("room", "2002")
	 * gives {"room":"2002"}. It needs an even number of arguments, since kv[i + 1] is read for
	 * each key.
	 */
	private static JSONObject json(String... kv) {
		JSONObject json = new JSONObject();
		try {
			for (int i = 0; i < kv.length; i += 2) {
				json.put(kv[i], kv[i + 1]);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json;
	}

	private static void say(LookLiveActivity activity, String text) {
		// Tapping the ask field opens the submission popup. The latest PopupWindow is taken to be
		// that popup, so no other popup may open in between.
		activity.findViewById(R.id.activity_live_now_bottom_ask_edite).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((EditText) pop.getContentView().findViewById(R.id.ui_submission_edit)).setText(text);
		pop.getContentView().findViewById(R.id.ui_submission_send).performClick();
	}

	@Test
	public void chatMessagesGoBetweenTheRoomMembers() throws Exception {
		setNetwork(true);
		signIn("13800000001");
		try (ActivityController<LookLiveActivity> room = openRoom()) {
			LookLiveActivity activity = room.get();
			View screen = activity.getWindow().getDecorView();
			assertTrue(passes(() -> shows(screen, "城市马拉松")));
			otherMemberJoins();
			assertTrue(passes(() -> activity.isCanSendMsg && onWebsocket(activity.mSocket)));

			say(activity, "大家好");
			assertTrue(passes(() -> !received.isEmpty()));
			assertEquals("大家好", received.get(0).optString("message"));
			assertEquals("小明", received.get(0).optString("nickName"));
			assertTrue(passes(() -> text(screen, "大家好") != null));

			// createMessage is how the other member sends. type, up and down are all "0", as for a
			// plain chat line.
			other.emit("createMessage", json("message", "欢迎来到直播间", "type", "0", "up", "0", "down", "0"));
			assertTrue(passes(() -> text(screen, "欢迎来到直播间") != null));
			assertNotNull(text(screen, "小红"));
		}
	}

	@Test
	public void aBannedUsersMessageStaysOnTheirScreen() throws Exception {
		setNetwork(true);
		signIn("13800000004");
		try (ActivityController<LookLiveActivity> room = openRoom()) {
			LookLiveActivity activity = room.get();
			otherMemberJoins();
			// isCanSendMsg is set a few statements before isBan, on the socket's thread
			assertTrue(passes(() -> activity.isCanSendMsg && activity.isBan && onWebsocket(activity.mSocket)));
			say(activity, "我来了");
			assertTrue(passes(() -> text(activity.getWindow().getDecorView(), "我来了") != null));
			// waitFor returns false once the 1500 ms limit runs out without a message, so false is
			// the expected outcome here.
			assertFalse(waitFor(() -> !received.isEmpty(), 1500));
		}
	}

	@Test
	public void signedOutTheRoomAsksToSignInFirst() {
		setNetwork(true);
		try (ActivityController<LookLiveActivity> room = openRoom()) {
			room.get().findViewById(R.id.activity_live_now_bottom_ask_edite).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals("您还没有登录，登录之后才可以参与互动!",
					((TextView) dialog.findViewById(R.id.ui_login_msg)).getText().toString());
			assertNull(room.get().mSocket);
		}
	}

	@Test
	public void aRoomTheServerDoesNotKnowSaysSoAndCloses() {
		setNetwork(true);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookLiveActivity.class)
				.putExtra(LookLiveActivity.VOLIVEROOMOBJ_ID_KEY, "9999");
		try (ActivityController<LookLiveActivity> room = Robolectric.buildActivity(LookLiveActivity.class, intent).setup()) {
			// The dialog appears only after the room fetch answers, so the test waits for it
			// instead of reading it straight after setup.
			assertTrue(passes(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals("该直播间不存在", ((TextView) dialog.findViewById(R.id.ui_confirm_msg)).getText().toString());
			dialog.findViewById(R.id.ui_confirm_ok).performClick();
			assertTrue(room.get().isFinishing());
		}
	}

	@Test
	public void aRoomOpenedOfflineJoinsItsChatThenPlaysAndSharesWhenItsDataComes() throws Exception {
		// Starts with no connection at all (setNetwork(null)), then turns the network on once the
		// activity is set up.
		setNetwork(null);
		signIn("13800000001");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookLiveActivity.class)
				.putExtra(LookLiveActivity.VOLIVEROOMOBJ_ID_KEY, "2002");
		try (ActivityController<LookLiveActivity> room = Robolectric.buildActivity(LookLiveActivity.class, intent).setup()) {
			LookLiveActivity activity = room.get();
			View screen = activity.getWindow().getDecorView();
			setNetwork(true);
			// the chat joins room 2002 while the room's data is not yet asked for
			otherMemberJoins();
			assertTrue(passes(() -> activity.isCanSendMsg && onWebsocket(activity.mSocket)));
			other.emit("createMessage", json("message", "欢迎来到直播间", "type", "0", "up", "0", "down", "0"));
			assertTrue(passes(() -> text(screen, "欢迎来到直播间") != null));
			// The chat works, but mData is still null: the network coming back does not fetch the
			// room's data by itself.
			assertNull(activity.mData);

			activity.findViewById(R.id.activity_live_now_share).performClick();
			// While mData is null, share opens no popup.
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
			// on mobile data (the room heeds the second change it hears, the first being the state
			// a phone reports when it starts listening), going on fetches the room and plays it
			setNetwork(false);
			activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			assertTrue(passes(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
			ShadowDialog.getLatestDialog().findViewById(R.id.ui_hint_ok).performClick();
			assertTrue(passes(() -> activity.mVideoView.isPlaying()));
			// Once the room has loaded, share opens the popup, and the WeChat entry answers with
			// the toast 分享成功.
			activity.findViewById(R.id.activity_live_now_share).performClick();
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_share_weixin).performClick();
			assertTrue(passes(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
		}
	}

	@Test
	public void aRoomOpenedWithItsRoomObjectLoadsAndPlaysThatRoom() {
		setNetwork(true);
		VoLiveRoomObj data = new VoLiveRoomObj();
		data.setId("2002");
		data.setTitle("城市马拉松");
		data.setStreamurl(RuntimeEnvironment.getApplication().getString(R.string.api_address) + "/media/live2002.m3u8");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookLiveActivity.class)
				.putExtra(LookLiveActivity.VOLIVEROOMOBJ_KEY, data);
		try (ActivityController<LookLiveActivity> room = Robolectric.buildActivity(LookLiveActivity.class, intent).setup()) {
			LookLiveActivity activity = room.get();
			assertTrue(passes(() -> activity.mVideoView.isPlaying()));
			// the room's discussion so far, newest last
			assertTrue(passes(() -> text(activity.getWindow().getDecorView(), "说得好！") != null));
		}
	}
}
