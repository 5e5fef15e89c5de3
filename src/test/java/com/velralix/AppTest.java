package com.velralix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velralix.bean.User;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;
import com.velralix.stub.ChatServer;
import com.velralix.stub.NewsServer;
import com.velralix.utils.AesUtils;
import com.velralix.utils.Base64Utils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.NetUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Base of the app's tests: the news API and chat stand-ins run on the addresses of res/values/config.xml,
 * reset before each test; helpers wait for Volley on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

	protected NewsServer server;

	@Before
	public void startServers() {
		Context context = RuntimeEnvironment.getApplication();
		server = whenPortFree(() -> NewsServer.start(Uri.parse(context.getString(R.string.api_address)).getPort(),
				context.getString(R.string.data_key)));
		server.reset();
		whenPortFree(() -> ChatServer.start(Uri.parse(context.getString(R.string.chat_address)).getPort(), server));
		UserManager.setUser(null);
	}

	/** Another test run on this machine may hold the stand-ins' ports for a while: wait for them. */
	private static <T> T whenPortFree(Supplier<T> start) {
		long deadline = System.currentTimeMillis() + 15 * 60 * 1000;
		while (true) {
			try {
				return start.get();
			} catch (Exception e) {
				if (System.currentTimeMillis() > deadline) {
					throw e;
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException interrupted) {
					throw e;
				}
			}
		}
	}

	/** Signs in a user of the stand-in's users.json (password 123456) the way the app does, and makes it the session user. */
	protected User signIn(String tel) {
		AtomicReference<JSONObject> reply = new AtomicReference<JSONObject>();
		NetUtils.getInstance(RuntimeEnvironment.getApplication()).login(tel, "123456", reply::set, error -> {
		});
		waitFor(() -> reply.get() != null);
		User user = JsonUtils.fromJson(AesUtils.getInstance().decrypt(Base64Utils.decode(reply.get().optString("data"))), User.class);
		UserManager.setUser(user);
		return user;
	}

	/** Puts the device on Wi-Fi (true) or on the mobile network (false, Robolectric's default), or offline (null). */
	protected static void setNetwork(Boolean wifi) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = wifi == null ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true,
						NetworkInfo.State.CONNECTED);
		shadowOf(manager).setActiveNetworkInfo(info);
	}

	/** Idles the main looper until the condition holds or the time is up; returns whether it held. */
	public static boolean waitFor(BooleanSupplier condition, long millis) {
		long deadline = System.currentTimeMillis() + millis;
		boolean held;
		while (!(held = condition.getAsBoolean()) && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return held || condition.getAsBoolean();
	}

	/** Waits up to 30 s: on a busy machine a chat socket's move to websocket can wait out the client's 25 s ping. */
	public static boolean waitFor(BooleanSupplier condition) {
		return waitFor(condition, 30000);
	}

	/** The views on screen under root, one per line, indented by depth, with their ids and texts. */
	public static String dump(View root) {
		StringBuilder out = new StringBuilder();
		dump(root, 0, out);
		return out.toString();
	}

	private static void dump(View view, int depth, StringBuilder out) {
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < depth; i++) {
			line.append("  ");
		}
		line.append(view.getClass().getSimpleName());
		if (view.getId() != View.NO_ID) {
			try {
				line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (RuntimeException e) {
				// an id made in code has no name
			}
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line.append(" \"").append(((TextView) view).getText()).append('"');
		}
		out.append(line).append('\n');
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				dump(group.getChildAt(i), depth + 1, out);
			}
		}
	}

	/** Whether some shown TextView under root holds the text. */
	public static boolean shows(View root, String text) {
		return dump(root).contains(text);
	}
}
