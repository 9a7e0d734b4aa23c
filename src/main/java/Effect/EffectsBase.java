/*
 * Holds the frame counter shared by every effect. Subclasses set _AllFrame, and the caller
 * advances with StepUpFrame and checks IsFinished. Draw and AddSounds are empty hooks that
 * subclasses override for _NowFrame.
 */
package Effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.EffectKind;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.PlayerHoldData;

public class EffectsBase {
	// restart from frame 0 after the last frame
	public boolean _isLoop = false;
	EffectKind _EffectKind; 
	// total number of frames
	int _AllFrame;
	// current frame
	int _NowFrame;
	// draw position
	Point _Position;
	// draw size
	Point _Size;
	// source image
	Bitmap _bmpSrc;

	public EffectsBase(EffectKind EffectKind , Point Position , Point EffectSize, Bitmap src ) {
		_EffectKind = EffectKind;
		_AllFrame = 0;
		_NowFrame = 0;
		_Position = Position;
		_Size = EffectSize;
		_bmpSrc = src;
	}

	public boolean IsFinished(){
		return _NowFrame >= _AllFrame;
	}
	
	public void StepUpFrame(){
		_NowFrame++;
		// The counter may equal _AllFrame before wrapping. With _AllFrame 3 a looping effect runs
		// 0, 1, 2, 3, 0, while a non-looping one stays at 3.
		if(_AllFrame < _NowFrame){
			if(_isLoop){
				_NowFrame = 0;					
			}else{
				_NowFrame = _AllFrame;				
			}
		}
	}
	
	public void Reset(){
		_NowFrame = 0;
	}
	
	public void Draw(GameSystemInfo sysinfo, Canvas canvas , Paint paint){
		
	}

	public void AddSounds(PlayerHoldData data){
		
	}
	
	
}
