/*
 * Bundles the player data, the sound box and the screen-to-screen parameters shared by every mode.
 * DestoryData releases only the sounds.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface;

import SoundBox.Soundbox;

/**
 * 画面をまたいで引き継ぐデータ
 */
public class Generaldata {

	public PlayerHoldData _playerHoldData = new PlayerHoldData();
	public Soundbox _SoundBox = new Soundbox();
	public GameParameter _gameParameter = new GameParameter();

	/**
	 * サーフェス破棄時にサウンドを解放する。データは再開後もそのまま使う。
	 */
	public void DestoryData() {
		_SoundBox.Dispose();
	}
}
