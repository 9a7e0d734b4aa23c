package jp.talvavio.SoftDevelopTeam.KingsLottely;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode.ModeBase;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.PlayerHoldData;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Android's part for the game under Robolectric: starts GameMain, gives its GameView a surface so
 * that the game's own 50 ms loop runs, passes taps in and hands the drawn frames out.
 */
public class GameHost {
	public final ActivityController<GameMain> controller;
	public final GameMain activity;
	public final GameView view;
	public final ShadowFrameSurfaceView.FrameHolder surface;

	public GameHost() {
		// every sound the game opens is a playable clip of one second
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(GameMain.class).setup();
		activity = controller.get();
		ViewGroup layout = (ViewGroup) activity.findViewById(android.R.id.content);
		// Relies on the layout: content view, then its first child group, whose first child is the
		// GameView.
		view = (GameView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
		surface = (ShadowFrameSurfaceView.FrameHolder) ((ShadowFrameSurfaceView) Shadow.extract(view)).getHolder();
		// The loop runs only once the surface exists; without this no frame is drawn.
		surface.create();
	}

	/** Starts the game and waits until the logo has given way to the title screen. */
	public static GameHost atTitle() {
		GameHost host = new GameHost();
		host.waitFor(Gamemode.Title);
		return host;
	}

	public GameBody body() {
		try {
			// The field name must match GameView's private field.
			Field field = GameView.class.getDeclaredField("_gamebody");
			field.setAccessible(true);
			return (GameBody) field.get(view);
		} catch (ReflectiveOperationException e) {
			// A renamed field fails the test instead of passing silently.
			throw new AssertionError(e);
		}
	}

	public PlayerHoldData data() {
		return body()._GeneralData._playerHoldData;
	}

	public SharedPreferences saved() {
		return activity.getSharedPreferences("DataScores", Context.MODE_PRIVATE);
	}

	public ModeBase mode() {
		return body().GetNowMode();
	}

	/** A tap at a point of the view, in view pixels, as touch down and up. */
	public void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		// Up follows down 50 ms later at the same point.
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
		// MotionEvents are pooled; recycled only after dispatch.
		down.recycle();
		up.recycle();
	}

	/** A tap at a logical point of the 320x400 screen. */
	public void tapLogical(int x, int y) {
		float scale = view.getWidth() / 320f;
		// Half a scale step aims at the pixel center: at 2.0, logical (10, 5) becomes (21, 11),
		// which truncates back to (10, 5).
		tap(x * scale + scale / 2, y * scale + scale / 2);
	}

	/** Taps a logical point and waits until the game has moved to the given screen. */
	public void tapTo(int x, int y, Gamemode mode) {
		tapLogical(x, y);
		waitFor(mode);
	}

	public void waitFor(Gamemode mode) {
		// Also waits for the change flag to clear, so the switch has fully finished.
		waitFor(() -> mode() != null && mode()._nowmode == mode && !mode().IsChangeMode());
		// Two more frames let the new screen draw before the test looks.
		frames(2);
	}

	public void waitFor(BooleanSupplier condition) {
		// 10 s limit; polls with sleeps while the game's loop runs.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out on screen " + mode()._nowmode);
			}
			SystemClock.sleep(10);
		}
	}

	/** Lets the game loop run the given number of frames. */
	public void frames(int count) {
		// Counts only frames posted from now on.
		int until = surface.posts() + count;
		waitFor(() -> surface.posts() >= until);
	}

	public Bitmap frame() {
		// Null until the first frame is posted.
		waitFor(() -> surface.frame() != null);
		return surface.frame();
	}

	public File save(String name) throws IOException {
		// Relative to the working directory.
		File file = new File("target/frames/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Pauses and destroys the activity as Android does; the surface goes away in between. */
	public void stop() {
		controller.pause();
		surface.destroy();
		controller.stop().destroy();
	}
}
