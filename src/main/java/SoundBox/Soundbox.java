/*
 * Plays short effects through one SoundPool and looping background music through one MediaPlayer
 * at half volume. CreateSoundBox must run first: it stores the Context and loads twelve effects
 * into slots 0 to 11 of _SoundBoxes. Until then PlaySound and BgmPlay return without doing
 * anything. _nowPlayBgm records the requested music number, with -1 meaning none, and BgmPlay,
 * ResumeBgm and StopSound all read or reset it.
 */
package SoundBox;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.PlayerHoldData;

public class Soundbox {

	
	public int[] _SoundBoxes;
	
	SoundPool		_soundPool;
	Context			_ctx;
	MediaPlayer		_bgmPlayer;
	int             _nowPlayBgm;

	public Soundbox()
	{
		// Thirty slots, of which CreateSoundBox fills 0 to 11; the rest stay 0.
		_SoundBoxes=new int[30];
		_nowPlayBgm=-1;
	}
	
	
	
	public void CreateSoundBox(Context ctx)
	{
		_ctx=ctx;
		// Up to 20 streams at once, on the music stream type.
		_soundPool = new SoundPool(20,AudioManager.STREAM_MUSIC, 0);
		
		_SoundBoxes[0]=_soundPool.load(ctx, R.raw.decide, 1);
		_SoundBoxes[1]=_soundPool.load(ctx, R.raw.panch, 1);
		_SoundBoxes[2]=_soundPool.load(ctx, R.raw.death, 1);
		_SoundBoxes[3]=_soundPool.load(ctx, R.raw.lvup, 1);
		_SoundBoxes[4]=_soundPool.load(ctx, R.raw.lottelynormal, 1);
		_SoundBoxes[5]=_soundPool.load(ctx, R.raw.lottelyuncommon, 1);
		_SoundBoxes[6]=_soundPool.load(ctx, R.raw.lottelyrare, 1);
		_SoundBoxes[7]=_soundPool.load(ctx, R.raw.lottelysrare, 1);
		_SoundBoxes[8]=_soundPool.load(ctx, R.raw.lottelylegendwav, 1);
		_SoundBoxes[9]=_soundPool.load(ctx, R.raw.equipbutton, 1);
		_SoundBoxes[10]=_soundPool.load(ctx, R.raw.gasagasa, 1);
		_SoundBoxes[11]=_soundPool.load(ctx, R.raw.buy, 1);

	}
	
	public  int  GetNowPlayingBGM(){return _nowPlayBgm;}
	/**
	 * Only records the number without starting playback; a later BgmPlay with the same number
	 * returns early, while ResumeBgm starts it.
	 */
	public  void SetPlayMusic(int bgmId){_nowPlayBgm=bgmId;};
	
	public void PlaySound(PlayerHoldData phdata)
	{
		if(phdata==null||_soundPool==null) return;
		PlaySound(phdata._playsoundID,phdata._isplaySE);
		// Clearing the request means each setting plays at most once, and it is cleared even when
		// _isplaySE is false and nothing played.
		phdata._playsoundID=-1;//消す

	}
	
	private void PlaySound(int soundid,boolean isPlaySE)
	{
		// IDs outside 0 to 29 are ignored.
		if(soundid>=0&&_SoundBoxes.length>soundid)
		{
			if(isPlaySE==true)
				_soundPool.play(_SoundBoxes[soundid], 1.0f, 1.0f, 0, 0, 1.0f);
		}
	}
	
	public void BgmPlay(int number,boolean isPlay)
	{
		if(_ctx==null)return;
		if(isPlay==false)
		{
			_nowPlayBgm=-1;
			if(_bgmPlayer != null)
			{
				_bgmPlayer.release();
			}
			_bgmPlayer =null;
			return;
		}
		// Asking for the music already recorded does not restart it.
		if(_nowPlayBgm==number) return;
		if(_bgmPlayer != null)
		{
			_bgmPlayer.stop();
			_bgmPlayer.release();
		}
		int _mediano=GetBgmResNo(number);
		if(_mediano!=-1)
		{
			_bgmPlayer = MediaPlayer.create(_ctx,_mediano);
			_bgmPlayer.setVolume(0.5f, 0.5f);
		}else
		{
			_bgmPlayer =null;
		}
		if(_bgmPlayer!=null)
		{
			_bgmPlayer.start();
			_bgmPlayer.setLooping(true);
			_nowPlayBgm=number;
		}else
		{
			// Numbers with no resource, anything but 0 in GetBgmResNo, are still recorded, so
			// ResumeBgm later finds nothing to create.
			_nowPlayBgm=number;
		}
	}
	
	public void ResumeBgm()
	{
		if(_bgmPlayer != null)
		{
			_bgmPlayer.stop();
			_bgmPlayer.release();
		}
		// Rebuilds the player from the recorded number, so the track starts over; after StopSound
		// the number is -1 and the player stays null.
		int _mediano=GetBgmResNo(_nowPlayBgm);
		if(_mediano!=-1)
		{
			_bgmPlayer = MediaPlayer.create(_ctx,_mediano);
			_bgmPlayer.setVolume(0.5f, 0.5f);
		}else
		{
			_bgmPlayer =null;
		}
		if(_bgmPlayer!=null)
		{
			_bgmPlayer.start();
			_bgmPlayer.setLooping(true);
		}
	}
	
	public void StopSound()
	{
		_nowPlayBgm=-1;
		if(_bgmPlayer != null)
		{
			_bgmPlayer.stop();
			_bgmPlayer.release();
		}
		_bgmPlayer =null;
	}
	
	public int GetBgmResNo(int bgmNo)
	{
		int mediano;
		switch(bgmNo)
		{

			case 0:
				mediano= R.raw.lottelymaintame;
				break;
			default:
				mediano= -1;
				break;
		}
		
		return mediano;
		
	}
	
	public void Dispose()
	{
		if(_soundPool!=null)
		{
			_soundPool.release();
		}
		if(_bgmPlayer != null)
		{
			_bgmPlayer.stop();
			_bgmPlayer.release();
			_bgmPlayer =null;
		}

	}
}
