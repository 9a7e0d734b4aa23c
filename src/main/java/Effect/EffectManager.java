/*
 * Holds the active effects and passes each per-frame call to them in insertion order, skipping
 * null entries. RemoveEffects rebuilds the list, keeping only the effects that do not report
 * finished.
 */
package Effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.PlayerHoldData;

public class EffectManager{	
	ArrayList<EffectsBase> _effects = new ArrayList<EffectsBase>();	
	public void AddEffect(EffectsBase addeffect){
		_effects.add(addeffect);
	}
	public void RemoveEffects(){		
		ArrayList<EffectsBase> newlist = new ArrayList<EffectsBase>();
		int effectsize = _effects.size();
		for(int count = 0; count < effectsize;count++){
			EffectsBase chkEffect = _effects.get(count);
			if(chkEffect == null)continue;
			if(chkEffect.IsFinished() == true)continue;
			newlist.add(chkEffect);
		}
		// Building a new list avoids shifting indices while the loop is still scanning.
		_effects = newlist;
	}
	public void StepupEffects(){
		int effectsize = _effects.size();
		for(int count = 0; count < effectsize;count++){
			EffectsBase chkEffect = _effects.get(count);
			if(chkEffect == null)continue;
			chkEffect.StepUpFrame();
		}
	}
	public void DrawEffects(PlayerHoldData data,GameSystemInfo sysinfo, Canvas canvas, Paint paint){
		int effectsize = _effects.size();
		for(int count = 0; count < effectsize;count++){
			EffectsBase chkEffect = _effects.get(count);
			if(chkEffect == null)continue;
			chkEffect.Draw(sysinfo, canvas, paint);
		}	
	}
	/**
	 * When several effects write the same sound field, as EffectAttack does, the last one in the
	 * list wins for that frame.
	 */
	public void SetSound(PlayerHoldData data){
		int effectsize = _effects.size();
		for(int count = 0; count < effectsize;count++){
			EffectsBase chkEffect = _effects.get(count);
			if(chkEffect == null)continue;
			chkEffect.AddSounds(data);
		}		
	}
	public int GetEffectNum(){
		return _effects.size();
	}
}
