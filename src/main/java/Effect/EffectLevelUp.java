/*
 * Shows a 10-frame burst at a start position: four copies of a particle move diagonally outward
 * from the point while a title image rises above it. The kind value picks the particle colour (2
 * for blue, otherwise red) and the title (1 for limit-up, 2 for force-up, otherwise level-up).
 */
package Effect;

import GameObjects.BitmapNumber;
import GameObjects.FrameBase;

import CyleNor.PartsBase;
import CyleNor.StatusParts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.EffectKind;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

public class EffectLevelUp extends EffectsBase {
	StatusParts parts;
	BitmapNumber bmpNum;
	int _effectkind;
	public EffectLevelUp(Point StartPosition,StatusParts effect,int effectkind){
		super(EffectKind.Effect_Elase, StartPosition, new Point(0,0), null);
		_AllFrame = 10;
		parts = effect;
		_effectkind = effectkind;
	}
	
	
	
	@Override
	public void Draw(GameSystemInfo sysinfo, Canvas canvas, Paint paint) {
		Rect PointParticle;
		if(_effectkind == 2){
			PointParticle = parts.EFFECT_PERTICLE_BLUE;			
		}else{
			PointParticle = parts.EFFECT_PERTICLE_RED;
		}
		// Both axes move 64 px over the 10 frames; on frame 5 each copy is 32 px out along its
		// diagonal.
		int moveParticleY = (int)((64.0 * _NowFrame) / _AllFrame);
		int moveParticleX = (int)((64.0 * _NowFrame) / _AllFrame);
		Point sizeParticle = PartsBase.GetPartsSize(PointParticle);
		// Subtracting half the particle size centres each copy on its moving point.
		Point nowPosition = new Point(_Position.x - moveParticleX -(sizeParticle.x / 2),_Position.y - moveParticleY - (sizeParticle.y / 2));
		
		FrameBase frmDraw = new FrameBase(nowPosition,sizeParticle,PointParticle);	
		frmDraw.draw(parts._bmpUse, sysinfo, canvas, paint);
		
		Point nowPosition1 = new Point(_Position.x + moveParticleX -(sizeParticle.x / 2),_Position.y - moveParticleY - (sizeParticle.y / 2));		
		FrameBase frmDraw1 = new FrameBase(nowPosition1,sizeParticle,PointParticle);
		frmDraw1.draw(parts._bmpUse, sysinfo, canvas, paint);
		
		Point nowPosition2 = new Point(_Position.x - moveParticleX -(sizeParticle.x / 2),_Position.y + moveParticleY - (sizeParticle.y / 2));		
		FrameBase frmDraw2 = new FrameBase(nowPosition2,sizeParticle,PointParticle);
		frmDraw2.draw(parts._bmpUse, sysinfo, canvas, paint);
		
		Point nowPosition3 = new Point(_Position.x + moveParticleX -(sizeParticle.x / 2),_Position.y + moveParticleY - (sizeParticle.y / 2));		
		FrameBase frmDraw3 = new FrameBase(nowPosition3,sizeParticle,PointParticle);
		frmDraw3.draw(parts._bmpUse, sysinfo, canvas, paint);
		
		//LevelUp
		int moveTitleY = (int)((48.0 * _NowFrame) / _AllFrame);
		Rect EffectText = parts.EFFECT_LEVELUP;
		if(_effectkind == 1){
			EffectText = parts.EFFECT_LIMITUP;
		}else if(_effectkind == 2){
			EffectText = parts.EFFECT_FORCEUP;
		}
		Point size = PartsBase.GetPartsSize(EffectText);
		// The title is centred horizontally, and its top starts half its height below the
		// position, minus 8, before rising.
		Point nowPosition4 = new Point(_Position.x - (size.x / 2),_Position.y - moveTitleY + (size.y / 2) - 8);
		FrameBase frmDraw4 = new FrameBase(nowPosition4,size,EffectText);
		frmDraw4.draw(parts._bmpUse, sysinfo, canvas, paint);
	}

}
