/*
 * Animates one attack on an enemy over 20 frames, with all drawing keyed off the current frame
 * count. Damage numbers with element icons fly out in alternating directions, fire particles pop
 * in on staggered frames, and the summed damage rises into place with its label. If the enemy
 * dies, two copies of its picture slide apart while fading and a star reward rises; otherwise the
 * picture shakes for the first ten frames. AddSounds writes a sound ID on chosen frames.
 */
package Effect;

import GameObjects.BitmapNumber;
import GameObjects.FrameBase;

import CyleNor.BattleeffectParts;
import CyleNor.LottelyCharParts;
import CyleNor.PartsBase;

import Utility.DrawUtility;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.EffectKind;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.PlayerHoldData;

public class EffectAttack extends EffectsBase {
	BattleeffectParts parts;
	/**
	 * Shake offsets are cycled by frame number; frame 7 uses index 2, which is (4,4).
	 */
	Point[] damageShakeOffset = {new Point(4,-3),new Point(-4,0),new Point(4,4),new Point(-3,-3),new Point(4,0)};
	LottelyCharParts _charParts;
	BitmapNumber _bmpNum;
	/**
	 * The per-hit damages, parallel to _element and _movex by index.
	 */
	long[] _damage;
	long _totaldmg;
	int[] _element;
	int _enemyid;
	boolean _isDead;
	/**
	 * The horizontal travel of each damage number, in pixels.
	 */
	int[] _movex;
	long _star;
	long _jewel;
	long _golds;
	public EffectAttack(BattleeffectParts effect,BitmapNumber bmpnum,LottelyCharParts charparts,int enemyid,long[] damages,int[] elements,boolean isDead,
			long gold,long star,long jewel
			){
		// The position, size and bitmap passed here are unused by Draw, which places everything at
		// fixed screen coordinates using the parts bitmaps.
		super(EffectKind.Effect_Elase,new Point(0,0),new Point(0,0),null);
		_AllFrame = 20;
		parts = effect;
		_damage = damages;
		_element = elements;
		_isDead = isDead;
		_bmpNum = bmpnum;
		_charParts = charparts;
		_enemyid= enemyid;
		_star = star;
		_jewel = jewel;
		_golds = gold;
		_movex = new int[damages.length];
		for(int ichk = 0;ichk < _movex.length;ichk++){
			// Each value falls from 80 up to just under 160, so it is always positive and every
			// damage joins _totaldmg.
			_movex[ichk] = (int)((80.0 * Math.random()) + 80.0);
			if(_movex[ichk] > 0)_totaldmg += damages[ichk];
		}
	}	
	@Override
	public void Draw(GameSystemInfo sysinfo, Canvas canvas, Paint paint) {
		if(_isDead){
			if(_NowFrame < 10){
				// Fade-out: on frame 4 the ratio is 0.4, so alpha is 255*0.6 = 153.
				double ratio = _NowFrame / 10.0;
				if(1.0 < ratio){
					ratio = 1;
				}
				if(ratio < 0.0){
					ratio = 1;
				}
				Paint drawAlp = new Paint();
				drawAlp.setAlpha((int)(255.0 * (1.0  - ratio )));
				Rect drawEnemyPic = _charParts.GetCharPic(_enemyid);
				// The dead offset grows 12 px per frame; on frame 5 it is 60, so the two copies
				// sit at x 160 and 40.
				Point ptOffset = GetDeadOffset(0, 10);
				FrameBase baseEnemyL = new FrameBase(new Point(100 + ptOffset.x,128 + ptOffset.y),_charParts.GetCharDrawSize_Enemy(),drawEnemyPic);
				baseEnemyL.draw(_charParts._bmpUse, sysinfo, canvas, drawAlp);
				FrameBase baseEnemyR = new FrameBase(new Point(100 - ptOffset.x,128 + ptOffset.y),_charParts.GetCharDrawSize_Enemy(),drawEnemyPic);
				baseEnemyR.draw(_charParts._bmpUse, sysinfo, canvas, drawAlp);
				
			}
			DrawGetStarText(sysinfo,canvas);
		}else{
			if(_NowFrame < 10){
				Rect drawEnemyPic = _charParts.GetCharPic(_enemyid);
				Point ptOffset = damageShakeOffset[_NowFrame % damageShakeOffset.length];
				FrameBase baseEnemyL = new FrameBase(new Point(100 + ptOffset.x,128 + ptOffset.y),_charParts.GetCharDrawSize_Enemy(),drawEnemyPic);
				baseEnemyL.draw(_charParts._bmpUse, sysinfo, canvas, paint);			
			}
		}
		DrawDamage(sysinfo,canvas,paint);
		// Particles start on frames 0, 2 and 4, and each one is visible for six frames.
		DrawParticleEffect(0,new Point(104,152),sysinfo,canvas,parts.EFFECT_FIRE_PERTICLE);
		DrawParticleEffect(0,new Point(200,216),sysinfo,canvas,parts.EFFECT_FIRE_PERTICLE);
		DrawParticleEffect(2,new Point(152,200),sysinfo,canvas,parts.EFFECT_FIRE_PERTICLE);
		DrawParticleEffect(2,new Point(200,152),sysinfo,canvas,parts.EFFECT_FIRE_PERTICLE);
		DrawParticleEffect(2,new Point(104,216),sysinfo,canvas,parts.EFFECT_FIRE_PERTICLE);
		DrawParticleEffect(4,new Point(120,184),sysinfo,canvas,parts.EFFECT_FIRE_PERTICLE);
		DrawParticleEffect(4,new Point(192,192),sysinfo,canvas,parts.EFFECT_FIRE_PERTICLE);
		DrawTotalDamage(0,_totaldmg,new Point(208,224),sysinfo,canvas,paint);
	}
	public void DrawParticleEffect(int startFrm,Point position,GameSystemInfo sysInfo,Canvas canvas,Rect drawPic){
		int nowFrm = _NowFrame - startFrm;
		// Only particle-relative frames 0 through 5 are drawn.
		if(nowFrm < 0 || 5 < nowFrm )return;
		double ratio = nowFrm / 5.0;
		// The particle grows from 8 to 40 px while fading in; on relative frame 3 the ratio is
		// 0.6, giving size 27 and alpha 153.
		int drwsize = (int)(32.0 * ratio) + 8; 
		Paint draw = new Paint();
		draw.setAlpha((int)(255.0 * ratio));
		FrameBase basePic = new FrameBase(new Point(position.x - (drwsize / 2) , position.y - (drwsize / 2)),new Point(drwsize,drwsize),drawPic);
		basePic.draw(parts._bmpUse, sysInfo, canvas, draw);
	}
	private Point GetDeadOffset(int startFrm,int deadfrm){
		int nowFrm = _NowFrame - startFrm;
		if(nowFrm <= 0)return new Point(0,0);
		int MOVE_WIDTH = 120;
		// The offset is linear in the frame count and capped at 120 px, with no vertical movement.
		int offsetX = (int)(((double)nowFrm / deadfrm)  * MOVE_WIDTH);
		if(MOVE_WIDTH < offsetX)return new Point(MOVE_WIDTH,0);
		return new Point(offsetX,0);
	}
	/**
	 * The vertical curve for damage numbers, scaled by 40 px: it dips to -80 px at index 6, then
	 * falls to +960 px by the last entry.
	 */
	double[] ratio = {-0.0, -0.10, -0.20, -0.50, -1.0, -1.50, -2.0, -1.90, -1.80, -1.50,-1.0,0.0,2.0,4.0,8.0,16.0,24.0};
	private void DrawGetStarText(GameSystemInfo sysinfo, Canvas canvas) {
		if(_NowFrame < 0)return;
		// The star text rises 80 px over 5 frames and then holds; on frame 2 it is 32 px up.
		double ratio = _NowFrame / 5.0;
		if(1.0 < ratio){
			ratio = 1;
		}
		if(ratio < 0.0){
			ratio = 1;
		}
		int offset = (int)(80.0 * ratio);
		Paint drawAlp = new Paint();
		FrameBase baseDraw = new FrameBase(new Point(152,200 - offset),PartsBase.GetPartsSize(parts.EFFECT_STAR_PLUS),parts.EFFECT_STAR_PLUS);
		baseDraw.draw(parts._bmpUse, sysinfo, canvas, drawAlp);
		_bmpNum.DrawSmallNumber(new Point(188,200 - offset), _star,0, sysinfo, canvas, drawAlp,true);
		
	}
	public void DrawDamage(GameSystemInfo sysInfo, Canvas canvas,Paint draw) {
		for(int ichk = 0;ichk < _damage.length;ichk++){
			// Each hit starts one frame after the previous one, and offset > 0 means hit 0 first
			// shows on frame 1.
			int offset = _NowFrame - ichk;
			if(offset > 0 && offset < ratio.length){
				// The x offset grows linearly with the table index, and odd hits mirror to the
				// left; with movex 100 and offset 5 it is 500/17 = 29 px.
				int offsetx = (_movex[ichk] * offset) / ratio.length;
				if( ichk % 2 == 1)offsetx *= -1;
				int offsety = (int)(40.0 * ratio[offset]);
				int dig = DrawUtility.GetDigit(_damage[ichk]);
				// The width is 8 px per digit plus 16 for the icon, and it is used to centre the
				// group around x = 200.
				int drawwidth = (dig * 8) + 16;
				Rect ico = parts.GetElementIcon(_element[ichk]);
				FrameBase baseEnemyR = new FrameBase(new Point(200 - (drawwidth / 2) + offsetx,offsety + 200),PartsBase.GetPartsSize(ico),ico);
				baseEnemyR.draw(parts._bmpUse, sysInfo, canvas, draw);
				_bmpNum.DrawSmallNumber(new Point(200 - (drawwidth / 2) -16 + offsetx,offsety + 200), _damage[ichk],0, sysInfo, canvas, draw,false);
			}
		}	
	}
	/**
	 * The rise curve for the total-damage label, in units of 32 px.
	 */
	double[] drawPosLen =  {0.0,0.2,0.4,0.8,1.6,1.4,1.0,0.2};
	public void DrawTotalDamage(int startFrm,long damage,Point pos,GameSystemInfo sysinfo, Canvas canvas, Paint paint){
		int nowFrm = _NowFrame - startFrm;
		// Nothing is drawn for zero or negative totals.
		if(nowFrm < 0 || damage <=0)return;
		if(nowFrm < drawPosLen.length){
			Paint drawDmg = new Paint();
			// Alpha climbs from 0 to 255 across the 8 table frames, as nowFrm/7.
			drawDmg.setAlpha((int)(255.0 * nowFrm / (drawPosLen.length -1)));
			// The rise follows the table; on frame 4 it is 32*1.6 = 51 px up.
			int drawy = (int)(32.0 * drawPosLen[nowFrm]);
			_bmpNum.DrawBigNumber(new Point(pos.x,pos.y - drawy), damage,0, sysinfo, canvas, drawDmg,true);
			//ダメージ文字
			FrameBase baseTitle = new FrameBase(new Point(pos.x -8,pos.y + 24 - drawy), PartsBase.GetPartsSize(parts.EFFECT_DMG_TEXT), parts.EFFECT_DMG_TEXT);
			baseTitle.draw(parts._bmpUse, sysinfo, canvas, drawDmg);
		}else{
			_bmpNum.DrawBigNumber(new Point(pos.x,pos.y), damage,0, sysinfo, canvas, paint,true);
			FrameBase baseTitle = new FrameBase(new Point(pos.x -8,pos.y + 24), PartsBase.GetPartsSize(parts.EFFECT_DMG_TEXT), parts.EFFECT_DMG_TEXT);
			baseTitle.draw(parts._bmpUse, sysinfo, canvas, paint);	
		}
	}
	@Override
	public void AddSounds(PlayerHoldData data) {
		// A death sets sound 2 on frame 1; a survived hit sets sound 1 on frames 1, 3 and 5,
		// roughly matching the staggered hits.
		if(_isDead){
			if(_NowFrame == 1){
				data._playsoundID = 2;
			}
		}else{
			if(_NowFrame == 1){
				data._playsoundID = 1;
			}
			if(_NowFrame == 3){
				data._playsoundID = 1;
			}
			if(_NowFrame == 5){
				data._playsoundID = 1;
			}
		}
	}

}
