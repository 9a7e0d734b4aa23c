/*
 * Holds the current game mode and replaces it with a new one from ModeFactory when that mode asks
 * to change. Every mode gets the same resources, shared general data and system info.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely;

import android.content.res.Resources;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode.ModeBase;
import jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode.ModeFactory;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.Generaldata;

/**
 * ゲーム本体となるクラスです
 * GameBodyクラスは、ゲームモードを保持する
 */
public class GameBody {
	
	Resources 					_resource;
	ModeBase 					_nowmode;
	Generaldata 				_GeneralData;
	GameSystemInfo 				_sysInfo;
	
	/**
	 * 最初のモードはLogoとする
	 */
	public GameBody(Resources r,GameSystemInfo sysinfo) {
		_resource = r;
		_sysInfo = sysinfo;
		// Created once here and passed to each mode built later, so its contents outlive mode
		// switches.
		_GeneralData = new Generaldata();
		_nowmode = ModeFactory.CreateMode(Gamemode.Logo, _resource,_GeneralData,_sysInfo);
	}

	public ModeBase GetNowMode(){
		return _nowmode;
	}

	/**
	 * モード変更が必要か判定、必要ならモードを変更するのだ。
	 */
	public void ModeChange() {

		if (_nowmode.IsChangeMode() == true) {
			Gamemode nextmode = _nowmode.GetNextMode();
			_nowmode = ModeFactory.CreateMode(nextmode,_resource,_GeneralData,_sysInfo);
		}
	}
}
