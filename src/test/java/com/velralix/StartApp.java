package com.velralix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velralix.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * The start command (README): runs MainActivity against the stand-ins, lets it load its first screen,
 * and writes target/screen.png and target/screen.txt.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			View root = controller.get().getWindow().getDecorView();
			// the clock runs while the screen loads: the pages start their requests after a delay
			waitFor(() -> {
				org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
				return false;
			}, Long.getLong("start.seconds", 5) * 1000);
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
			}
			try (Writer txt = new OutputStreamWriter(new FileOutputStream("target/screen.txt"), StandardCharsets.UTF_8)) {
				txt.write(dump(root));
			}
			System.out.println(dump(root));
		}
	}
}
