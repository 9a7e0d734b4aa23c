/*
 * Shows a logo splash that fades in, then asks to switch to the Title mode once more than 15
 * Action calls have passed. Action moves the frame counters forward, and Draw reads LastCount from
 * them to set the paint alpha, so Action should run before Draw in each frame.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import GameObjects.FrameBase;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.Generaldata;

public class Logo extends ModeBase {

	int NEXTMODE_FREAM = 15;
	int AXES_LOGOFRM_FADE = 5;
	int FSOFT_LOGOFRM_FADE = 5;
	int LastCount = 5;

	int _leftfreamcount = 0;

	Bitmap _logoBitmap;
	Bitmap _axesLogo;

	// 例のビットマップを貼るための矩形
	FrameBase _framelogo;
	FrameBase _frameAxes;

	public Logo(Gamemode scenemode, Resources resource, Generaldata game,
			GameSystemInfo sysInfo) {
		super(scenemode, resource, game, sysInfo);

		_logoBitmap = GameSystemInfo.DecordResource(resource,
				R.drawable.logo);
		_axesLogo = GameSystemInfo.DecordResource(resource,
				R.drawable.axesrogo);

		_framelogo = new FrameBase(new Point(0, 0), new Point(320, 320),
				new Rect(0, 0, 320 - 1, 320 - 1));
		_frameAxes = new FrameBase(new Point(0, 37), new Point(320,
				37 + 210), new Rect(0, 0, 531 - 1, 412));

	}

	@Override
	public void Action(int _freamCount) {
		_leftfreamcount++;
		LastCount++;
		// LastCount goes up by one on each call and is capped at AXES_LOGOFRM_FADE (5), so the
		// alpha in Draw stops at full opacity.
		if (AXES_LOGOFRM_FADE < LastCount) {
			LastCount = AXES_LOGOFRM_FADE;
		}
		// フェードを最初からやり直すフレーム
		if (_leftfreamcount == 1) {
			// On the first call the cap has just set LastCount to 5, so it is forced back to 0 to
			// start from transparent; it reaches 5 again on call 6.
			LastCount = 0;
		} else if (_leftfreamcount == 6 + 12) {
			LastCount = 0;
		}
		// With NEXTMODE_FREAM at 15, the switch is first requested on call 16 and again on every
		// later call.
		if (_leftfreamcount > NEXTMODE_FREAM) {
			SetNextMode(Gamemode.Title);
			SetChangeMode(true);
		}

	}

	@Override
	public void Draw(Canvas canvas) {
		if (_logoBitmap != null) {
			Paint paint = new Paint();
			// Alpha is 255 * LastCount / 5; for example, a LastCount of 3 gives 153, and 5 gives
			// 255.
			paint.setAlpha((int) (255.0F * LastCount / AXES_LOGOFRM_FADE));

			_framelogo.draw(_logoBitmap, _sysInfo, canvas, paint);

		}
	}

}
