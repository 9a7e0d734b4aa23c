/*
 * Reads the display's pixel size and density once, when built, and converts between the 320-wide
 * logical screen and real pixels. It also carries the shared preferences, app install flags and
 * purchase flag that the screens read.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface;

import Data.AxesInstallInfo;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 端末の画面情報と保存先を保持する
 * 論理画面(320x400)と画面の画素との変換はここで一括して行う。
 */
public class GameSystemInfo {

	/** 論理画面の幅 */
	public static final int LOGICAL_WIDTH = 320;

	public SharedPreferences _AppPref;
	public SharedPreferences.Editor _AppEditor;
	/** AxesInstallInfo.CHECK_INSTALL_APK_LIST の各アプリがインストールされているか */
	public boolean[] _AppInstalled = new boolean[AxesInstallInfo.CHECK_INSTALL_APK_LIST.length];
	/** 購入状態：報酬２倍 */
	public boolean _isDropx2 = false;

	int _nowWidth;
	int _nowHeight;
	float _density;

	public GameSystemInfo(WindowManager manager) {
		DisplayMetrics metrics = new DisplayMetrics();
		// getMetrics fills in the default display's size in pixels. The values are kept as read
		// and never refreshed afterwards.
		manager.getDefaultDisplay().getMetrics(metrics);
		_nowWidth = metrics.widthPixels;
		_nowHeight = metrics.heightPixels;
		_density = metrics.density;
	}

	public int GetNowWidth() {
		return _nowWidth;
	}

	public int GetNowHeight() {
		return _nowHeight;
	}

	public float GetDensity() {
		return _density;
	}

	/** 論理座標1ドットあたりの画素数 */
	public float GetScale() {
		// Only the width sets the scale, and it applies to both axes. For example, a
		// 720-pixel-wide screen gives 2.25 pixels per logical unit.
		return (float) _nowWidth / LOGICAL_WIDTH;
	}

	/**
	 * タッチされた画面上の位置を論理座標に変換する
	 */
	public Point GetPosition(float x, float y) {
		// The inverse of GetScale, with truncation: at scale 2.25 a touch at (100, 300) becomes
		// (44, 133).
		return new Point((int) (x / GetScale()), (int) (y / GetScale()));
	}

	public SharedPreferences.Editor GetEditor() {
		return _AppEditor;
	}

	/** 購入状態：購入済みか */
	public boolean IsPaied() {
		return false;
	}

	/**
	 * 画面密度で拡大せずにリソース画像を読み込む(部品の矩形が画像の画素と一致するように)
	 */
	public static Bitmap DecordResource(Resources res, int id) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		return BitmapFactory.decodeResource(res, id, options);
	}
}
