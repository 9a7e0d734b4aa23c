/*
 * Plays a 20-frame search result. A grave sprite shakes sideways for the first six frames. Then
 * either a jewel-plus label with the number 1 or a miss label rises 80 pixels over frames 0 to 7,
 * chosen by the isGetJewel flag passed to the constructor. Sound 10 is queued on frame 1.
 */
package Effect;

import GameObjects.BitmapNumber;
import GameObjects.FrameBase;

import CyleNor.BattleeffectParts;
import CyleNor.LottelyCharParts;
import CyleNor.PartsBase;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.EffectKind;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.PlayerHoldData;

public class Effect_Search extends EffectsBase {
	/**
	 * One offset is used per frame, so the grave alternates 4 pixels right and left of x 100.
	 */
	Point[] damageShakeOffset = new Point[]{
		new Point(4,0),
		new Point(-4,0),
		new Point(4,0),
		new Point(-4,0)};
	int _enemyid;
	int _totaldmg;
	boolean _isDead;
	
	
	BitmapNumber _bmpNum;
	LottelyCharParts _charParts;
	
	boolean _isJewel;
	
	public Effect_Search(BattleeffectParts effect , BitmapNumber bmpnum , LottelyCharParts charparts , boolean isDead , boolean isGetJewel) {
		super(EffectKind.Effect_Elase, new Point( 0 , 0), new Point( 0 , 0), null);
		// With 20 frames, IsFinished turns true well after both texts have stopped drawing at
		// frame 7.
		_AllFrame = 20;
		parts = effect;
		_isDead = isDead;
		_bmpNum = bmpnum;
		_charParts = charparts;
		_isJewel = isGetJewel;
		
	}

	double[] ratio = new double[]{-0,-0.1,-0.2,-0.5,-1.0,-1.5,-2.0,-1.9,-1.8,-1.5,-1.0,0,2,4,8,16,24};
	double[] drawPosLen = new double[]{0, 0.2 ,0.4 ,0.8 ,1.6 ,1.4 ,1.0,0.2};
	
	BattleeffectParts parts;
	@Override
	public void Draw(GameSystemInfo sysinfo, Canvas canvas, Paint paint) {
		
		// shaking grave for the first frames
		if(_NowFrame < 6){
			Rect drawEnemyPic = _charParts.GetGrave();
			Point ptOffset = damageShakeOffset[_NowFrame % damageShakeOffset.length];
			FrameBase baseEnemyL = new FrameBase(new Point(100 + ptOffset.x , 128 + ptOffset.y ) , _charParts.GetCharDrawSize_Enemy(),drawEnemyPic);
			baseEnemyL.draw(_charParts._bmpUse, sysinfo, canvas, paint);	
		}
		if(_isJewel){
			DrawGetStarText( sysinfo, canvas);
		}else{
			DrawMissText( sysinfo, canvas);
		}
	}


	public void DrawParticleEffect(int startFrm,Point position ,GameSystemInfo sysInfo, Canvas canvas,Rect drawPic) {
		int nowFrm = _NowFrame - startFrm;
		if(nowFrm < 0 || nowFrm > 5){
			return;
		}
		
		double ratio = nowFrm / 5.0;
		int drwsize = (int) (32 * ratio) + 8;
		
		Paint draw = new Paint();
		draw.setAlpha((int)(255 * ratio));
		
		FrameBase basePic = new FrameBase(new Point(position.x - drwsize / 2 , position.y - drwsize / 2) , new Point(drwsize,drwsize),drawPic);
		basePic.draw(parts._bmpUse, sysInfo, canvas, draw);
		
	}
	
	private void DrawGetStarText(GameSystemInfo sysinfo, Canvas canvas){
		int nowFrm = _NowFrame;
		// Visible only on frames 0 to 7. The rise lasts frames 0 to 5, giving y 200 at frame 0,
		// 184 at frame 1 and 120 from frame 5 on, where ratio is capped at 1.
		if(nowFrm < 0 || nowFrm > 7){
			return;
		}
		
		double ratio = nowFrm / 5.0;
		if(1.0 < ratio){
			ratio = 1.0;	
		}
		if( ratio < 0){
			ratio = 1;
		}
		
		int offset = (int) (80 * ratio);
		
		Paint drawAlp = new Paint();
		
		FrameBase baseDraw = new FrameBase(new Point(152, 200 - offset) , PartsBase.GetPartsSize(parts.EFFECT_JEWEL_PLUS) , parts.EFFECT_JEWEL_PLUS);
		baseDraw.draw(parts._bmpUse, sysinfo, canvas, drawAlp);
		
		// The number 1 is drawn 36 pixels right of the label on the same row, so it rises with it.
		_bmpNum.DrawSmallNumber(new Point(188, 200 - offset), 1, 0, sysinfo, canvas, drawAlp, true);
	}

	
	private void DrawMissText(GameSystemInfo sysinfo, Canvas canvas){
		int nowFrm = _NowFrame;
		// Same timing and rise as the jewel label, with no number.
		if(nowFrm < 0 || nowFrm > 7){
			return;
		}
		
		double ratio = nowFrm / 5.0;
		if(1.0 < ratio){
			ratio = 1.0;	
		}
		if( ratio < 0){
			ratio = 1;
		}
		
		int offset = (int) (80 * ratio);
		
		Paint drawAlp = new Paint();
		
		FrameBase baseDraw = new FrameBase(new Point(152, 200 - offset) , PartsBase.GetPartsSize(parts.EFFECT_MISS) , parts.EFFECT_MISS);
		baseDraw.draw(parts._bmpUse, sysinfo, canvas, drawAlp);
	}

	@Override
	public void AddSounds(PlayerHoldData data){
		// Only frame 1 sets the sound ID.
		if(_NowFrame == 1){
			data._playsoundID = 10;
		}
	}
}
