/*
 * Plays a 30-frame reveal for one drawn character. A status panel slides in from the left, holds,
 * and slides out to the right. Meanwhile the character sprite pops out of the tapped point along a
 * vertical curve, and rarity-dependent particles burst outward. Draw places every element from
 * _NowFrame alone. The rarity is the thousands digit of the character id.
 */
package Effect;

import RenmeRix.DisplayTextBase;

import GameObjects.FrameBase;

import CyleNor.BackFrameParts;
import CyleNor.LottelyCharParts;
import CyleNor.PartsBase;
import CyleNor.StatusParts;

import Utility.DrawUtility;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.EffectKind;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.PlayerHoldData;

public class Effect_Gacha extends EffectsBase {
	
	/**
	 * Vertical offsets, times 80 pixels, for the pop-out sprite on frames 0 to 16. It rises to 160
	 * pixels above the push point at frame 6, then falls ever faster to 1920 below. The length of
	 * 17 also scales the drift.
	 */
	double[] ratio = new double[]{-0,-0.1,-0.2,-0.5,-1.0,-1.5,-2.0,-1.9,-1.8,-1.5,-1.0,0,2,4,8,16,24};
	List<Pair<Point,Double>> _particle = new ArrayList<Pair<Point,Double>>();
	
	int _xmove = 0;

	BackFrameParts _frmParts;
	LottelyCharParts _charParts;
	StatusParts _statParts;
	
	int charid;
	
	DisplayTextBase _textBase;
	
	Point _pushPoint;
	
	boolean _isMax;

	public Effect_Gacha(Point  ptPush , int getId, boolean isMax , BackFrameParts backFrm, LottelyCharParts charpic , StatusParts stat , DisplayTextBase text) {
		super(EffectKind.Effect_Elase, new Point( 0 , 0), new Point( 0 , 0), null);
		
		_frmParts = backFrm;
		_charParts = charpic;
		_statParts = stat;
		
		_AllFrame = 30;
		charid = getId;
		_textBase = text;

		_pushPoint = ptPush;
		
		_isMax = isMax;
		
		// Math.random() is below 1, so the cast gives 0 to 119 and the drift lies between -79 and
		// 40 pixels.
		_xmove = 40 - (int) (Math.random() * 120);
		
		CreateParticleData(charid);
	}
	
	/**
	 * Each particle pairs a start point with a travel angle in radians, and its list position is
	 * the frame it appears on. Rarity 1 gets four diagonal particles and rarity 2 four axis ones.
	 * Rarity 3 gets both, rarity 4 adds a further axis set for twelve, and any other rarity gets
	 * none.
	 */
	public void CreateParticleData(int charid){
		int rare = charid / 1000;
		Point ptDraw = new Point(_pushPoint.x + 12,_pushPoint.y + 12);
		switch (rare) {
		case 1:
			_particle.add(new Pair(GetOffset(ptDraw,0),Math.PI / 4));
			_particle.add(new Pair(GetOffset(ptDraw,2),Math.PI / 4 * 5));
			_particle.add(new Pair(GetOffset(ptDraw,4),Math.PI / 4 * 3));
			_particle.add(new Pair(GetOffset(ptDraw,6),Math.PI / 4 * 7));
			break;
		case 2:
			_particle.add(new Pair(GetOffset(ptDraw,0),Math.PI / 2 * 2));
			_particle.add(new Pair(GetOffset(ptDraw,2),Math.PI / 2 * 4));
			_particle.add(new Pair(GetOffset(ptDraw,4),Math.PI / 2 * 1));
			_particle.add(new Pair(GetOffset(ptDraw,6),Math.PI / 2 * 3));
			break;
		case 3:
			_particle.add(new Pair(GetOffset(ptDraw,0),Math.PI / 2 * 2));
			_particle.add(new Pair(GetOffset(ptDraw,1),Math.PI / 2 * 4));
			_particle.add(new Pair(GetOffset(ptDraw,2),Math.PI / 2 * 1));
			_particle.add(new Pair(GetOffset(ptDraw,3),Math.PI / 2 * 3));
			_particle.add(new Pair(GetOffset(ptDraw,4),Math.PI / 4 * 1));
			_particle.add(new Pair(GetOffset(ptDraw,5),Math.PI / 4 * 5));
			_particle.add(new Pair(GetOffset(ptDraw,6),Math.PI / 4 * 3));
			_particle.add(new Pair(GetOffset(ptDraw,7),Math.PI / 4 * 7));
			break;
		case 4:
			_particle.add(new Pair(GetOffset(ptDraw,0),Math.PI / 2 * 2));
			_particle.add(new Pair(GetOffset(ptDraw,1),Math.PI / 2 * 4));
			_particle.add(new Pair(GetOffset(ptDraw,2),Math.PI / 2 * 1));
			_particle.add(new Pair(GetOffset(ptDraw,3),Math.PI / 2 * 3));

			_particle.add(new Pair(GetOffset(ptDraw,4),Math.PI / 4 * 1));
			_particle.add(new Pair(GetOffset(ptDraw,5),Math.PI / 4 * 5));
			_particle.add(new Pair(GetOffset(ptDraw,6),Math.PI / 4 * 3));
			_particle.add(new Pair(GetOffset(ptDraw,7),Math.PI / 4 * 7));

			_particle.add(new Pair(GetOffset(ptDraw,8),Math.PI / 2 * 4));
			_particle.add(new Pair(GetOffset(ptDraw,9),Math.PI / 2 * 2));
			_particle.add(new Pair(GetOffset(ptDraw,10),Math.PI / 2 * 1));
			_particle.add(new Pair(GetOffset(ptDraw,11),Math.PI / 2 * 3));

			break;
		default:
			break;
		}
	}
	
	/**
	 * Shifts putpos by the drift. With _xmove 34 and frmNo 2 it adds 34*2/17 = 4. A negative drift
	 * shrinks toward zero instead, so -34 at frmNo 0 adds -34. While the constructor runs,
	 * _NowFrame is 0 and ratio[0] is 0, so particles get no vertical shift.
	 */
	public Point GetOffset(Point putpos , int frmNo){
		int xoffset = (int)((double)_xmove * frmNo / ratio.length); 
		if(_xmove < 0){
			xoffset = (int) (_xmove * ( 1.0 - (double)frmNo / ratio.length));
		}

		int yoffset = (int) (80 * ratio[_NowFrame]);
		return new Point(xoffset + putpos.x ,yoffset + putpos.y);
	}
	@Override
	public void Draw(GameSystemInfo sysinfo, Canvas canvas, Paint paint) {
		int posxl = 80;
		int posxr = 72;
		
		Paint paintTx = new Paint();
		
		// slide and fade the panel in for the first 5 frames and out for the last 5
		if(_NowFrame < 5){
			// Frame 0 puts the panel at x -240 with alpha 0, and frame 4 at x 16 with alpha 204.
			// Frames 5 to 24 keep x 80 and full opacity.
			posxl = 80 + (int) (-320 * (5 - _NowFrame) / 5f);
			paintTx.setAlpha((int) (255 * _NowFrame / 5f));
		}else if( 25 <= _NowFrame){
			// Frame 25 is at x 80 and frame 29 at x 336 with alpha 51. At frame 30, where
			// StepUpFrame stops, x is 400 and alpha 0.
			int leftfrm = _NowFrame - 25; 
			posxl = 80 + (int) (320 * (leftfrm) / 5f);
			paintTx.setAlpha((int) (255 * ((5 - leftfrm)/ 5f)));
		}
		
		// posxr is the panel's y coordinate, 72.
		FrameBase frmBack = new FrameBase(new Point(posxl, posxr) , PartsBase.GetPartsSize(_frmParts.FRM_CREATEPANEL) ,_frmParts.FRM_CREATEPANEL );
		frmBack.draw(_frmParts._bmpUse, sysinfo, canvas , paintTx);

		
		Rect charParts = _charParts.GetCharPic(charid);
		FrameBase frmChar = new FrameBase(new Point(posxl + 12, 80) , _charParts.GetCharDrawSize(),charParts);
		frmChar.draw(_charParts._bmpUse, sysinfo, canvas , paintTx);
		

		// Cycles through three rarity label rects, one per frame, so GetRareText must return at
		// least three.
		Rect rareTx = _statParts.GetRareText(charid)[_NowFrame % 3];
		FrameBase Raretext = new FrameBase(new Point(posxl, 64) , PartsBase.GetPartsSize(rareTx) , rareTx);
		Raretext.draw(_statParts._bmpUse, sysinfo, canvas, paintTx);

		DrawUtility.drawText(new Point(posxl + 56,112), _textBase.GetCharName(charid), Color.BLACK, 12, sysinfo, canvas);
		
		if(_isMax){
			// The MAX label alternates between two rects every 4 frames.
			FrameBase icomax = new FrameBase(new Point(posxl + 72, 64) , PartsBase.GetPartsSize(_statParts.TEXT_MAX[(_NowFrame / 4) % 2]) , _statParts.TEXT_MAX[(_NowFrame / 4) % 2]);
			icomax.draw(_statParts._bmpUse, sysinfo, canvas , paintTx);
		}
		// The pop-out sprite shows only while ratio has an entry for the frame. It uses the
		// caller's paint, so it does not fade with the panel.
		if(_NowFrame < ratio.length){
			// character popping out of the push point along the ratio curve
			int xoffset = (int)((double)_xmove * _NowFrame / ratio.length); 
			if(_xmove < 0){
				xoffset = (int) (_xmove * ( 1.0 - (double)_NowFrame / ratio.length)); 
			}

			int yoffset = (int) (80 * ratio[_NowFrame]);
			FrameBase CharGach = new FrameBase(new Point(_pushPoint.x + xoffset ,_pushPoint.y + yoffset) , _charParts.GetCharDrawSize(),charParts);
			CharGach.draw(_charParts._bmpUse, sysinfo, canvas , paint);
		}
		
		for (int ichk = 0; ichk < _particle.size(); ichk++) {
			// Particle i first appears on frame i.
			if(ichk <= _NowFrame){
				Pair<Point,Double> nowpart = _particle.get(ichk);
				DrawParticle(ichk, nowpart.first, nowpart.second, _statParts.GetRareParticle(charid), sysinfo, canvas, paint);
			}
		}
		
	}

	public void DrawParticle(int startframe , Point ptStart , double radian ,Rect[] drawParticle , GameSystemInfo sysinfo, Canvas canvas, Paint draw){
		// A particle lives 10 frames and travels 80*nowFrm/5 pixels along its angle, e.g. 144 at
		// nowFrm 9. Its sprite cycles through the rarity rects.
		int nowFrm = _NowFrame - startframe;
		if(nowFrm < 0 || nowFrm >= 10){
			return;
		}
		
		int moveDistance = 80;
		double ratio = nowFrm / 5.0;
		
		int offsetx = (int) (Math.cos(radian) * moveDistance * ratio);
		int offsety = (int) (Math.sin(radian) * moveDistance * ratio);
		
		FrameBase part = new FrameBase(new Point(ptStart.x + offsetx , ptStart.y + offsety) , PartsBase.GetPartsSize(drawParticle[nowFrm % drawParticle.length]),drawParticle[nowFrm % drawParticle.length]);
		part.draw(_statParts._bmpUse, sysinfo, canvas, draw);
		
	}
	@Override
	public void AddSounds(PlayerHoldData data){
		// Only frame 2 sets the sound: IDs 4 to 8 for rarities 0 to 4. Other rarities leave it
		// unchanged.
		if(_NowFrame == 2){
			int rare = charid / 1000;
			if(rare == 0){
				data._playsoundID = 4;
			}else if(rare == 1){
				data._playsoundID = 5;
			}else if(rare == 2){
				data._playsoundID = 6;
			}else if(rare == 3){
				data._playsoundID = 7;
			}else if(rare == 4){
				data._playsoundID = 8;
			}
		}
	}
}
