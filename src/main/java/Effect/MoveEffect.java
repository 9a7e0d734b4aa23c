/*
 * Moves one sprite in a straight line from its start point to an end point over a fixed number of
 * frames. It draws the source rect from the bitmap at the size given to the constructor.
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

public class MoveEffect extends EffectsBase {

	Rect _RectDraw;
	Point _EndPoint;

	public MoveEffect(Point StartPosition, Point EndPosition, Point EffectSize , int MoveFrame , Rect srcRect , Bitmap src) {
		super(EffectKind.Effect_Elase, StartPosition , EffectSize , src );

		_AllFrame = MoveFrame;

		_RectDraw = srcRect;

		_EndPoint = EndPosition;
		
	}

	@Override
	public void Draw(GameSystemInfo sysinfo, Canvas canvas, Paint paint) {
		
		// Position is linear in the frame. Going from x 0 to 100 over 4 frames, frame 1 is at 25
		// and frame 4 at 100.
		int moveX = _EndPoint.x - _Position.x;
		int moveY = _EndPoint.y - _Position.y;
				
		// linear interpolation from the start to the end point
		Point nowPosition = new Point(
				(int)(_Position.x + (double)moveX * _NowFrame /_AllFrame ) , 
				(int)(_Position.y + (double)moveY * _NowFrame /_AllFrame ) );
		
		FrameBase frmDraw = new FrameBase(nowPosition, _Size, _RectDraw);
		frmDraw.draw(_bmpSrc,sysinfo, canvas , paint);
		
	}

}
