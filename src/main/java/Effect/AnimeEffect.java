/*
 * Plays a sprite-sheet animation in which each source rectangle is shown in turn for a fixed
 * number of frames, drawn centred on the effect's position at the effect's size.
 */
package Effect;

import GameObjects.FrameBase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.EffectKind;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

public class AnimeEffect extends EffectsBase {
	Rect[] _rectDraw;
	int _AnimeFrame = 0;
	public AnimeEffect(Point center, Point EffectSize, Rect[] drawRect , Bitmap src,int singlefrmnum){
		super(EffectKind.Effect_Change, center, EffectSize, src);
		_rectDraw = drawRect;
		// The total length is the rectangle count times the frames per rectangle; for example, 4
		// rectangles shown 3 frames each gives 12 frames.
		_AllFrame = drawRect.length * singlefrmnum;
		_NowFrame = 0;
		_AnimeFrame = singlefrmnum;
	}
	@Override
	public void Draw(GameSystemInfo sysinfo,Canvas canvas,Paint paint){
		// Integer division maps frames 0-2 to rectangle 0, 3-5 to rectangle 1 and so on; the bound
		// check draws nothing once the index passes the last rectangle.
		int drawFrame = _NowFrame / _AnimeFrame;
		if(drawFrame < _rectDraw.length){
			Point ptTopLeft = new Point(_Position.x - (_Size.x / 2),_Position.y - (_Size.y / 2));		
			FrameBase baseDraw = new FrameBase(ptTopLeft,_Size,_rectDraw[drawFrame]);
			baseDraw.draw(_bmpSrc, sysinfo, canvas, paint);
		}
	}

}
