/*
 * Shared base for every game screen. It holds the common data, system info and helper parts, and
 * routes raw touch events to OnPush, OnMove and OnRelease hooks that subclasses override. Screens
 * report what should happen next by setting flags and a next mode, which the code running the
 * screen reads through the getters. Draw, Action, LeaveMode and the touch hooks are empty here, so
 * a subclass that does not override one does nothing for it.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import RenmeRix.DisplayTextBase;
import RenmeRix.DisplayTextFactory;

import GameObjects.FrameBase;

import CyleNor.AssistParts;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.Generaldata;

public class ModeBase {
	Generaldata _GaneralData;

	GameSystemInfo _sysInfo;

	/**
	 * Assist sprites shared with subclasses, such as the text bar in the status line and the black
	 * fill used by DrawBlackOut.
	 */
	AssistParts _assistParts;

	// <summary>
	// Current mode
	// </summary>
	public Gamemode _nowmode;

	// <summary>
	// Mode change requested
	// </summary>
	boolean _isChangeMode;

	// <summary>
	// Mode to switch to
	// </summary>
	Gamemode _NextMode;

	DisplayTextBase _baseText;

	// <summary>
	// Background color
	// </summary>
	public int _BackColor;

	/**
	 * Set via SetMoreMode and read via IsShowMore.
	 */
	boolean _isShowMore;

	/**
	 * Set via SetMoreHelp and read via IsShowHelp.
	 */
	boolean _isShowHelp;

	// <summary>
	// Twitter flag
	// </summary>
	boolean _showtweet;

	/**
	 * Set together with _shopProductID by SetShowShop.
	 */
	boolean _isShowShop;
	boolean _isShowAppc;
	boolean _isShowRate;
	
	/**
	 * Product ID stored alongside the shop flag; null until SetShowShop is called.
	 */
	String _shopProductID;
	
	//----------------------------------------------------
	public ModeBase(final Gamemode newmode, final Resources resources, final Generaldata data,
			final GameSystemInfo sysinfo) {
		_GaneralData = data;
		_sysInfo = sysinfo;
		_assistParts = new AssistParts(resources);
		_nowmode = newmode;
		_isChangeMode = false;
		// Logo is only the default for the next mode; it is acted on only after a subclass calls
		// SetChangeMode(true), and subclasses normally set a real target first.
		_NextMode = Gamemode.Logo;

		_baseText = DisplayTextFactory.CreateDisplayText();
		// Default background is white; a subclass that wants another color must assign it after
		// calling super.
		_BackColor = Color.WHITE;
	}

	public void Draw(final Canvas canvas) {

	}

	public void Action(final int freamCount) {

	}

	public void LeaveMode() {

	}

	/************************************************
	// <summary>
	// Dispatch touch events
	// </summary>
	// <param name="action"></param>
	 ************************************************/
	public void TouchAction(final MotionEvent action) {
		// Only the UP, MOVE and DOWN action values are routed; any other value, such as
		// ACTION_CANCEL or a secondary-pointer action, is ignored.
		if (action.getAction() == MotionEvent.ACTION_UP) {
			OnRelease(action);
		}
		else if (action.getAction() == MotionEvent.ACTION_MOVE) {
			OnMove(action);
		}
		else if (action.getAction() == MotionEvent.ACTION_DOWN) {
			OnPush(action);
		}
	}
	
	//------------------------------------------------------------------
	protected void OnRelease(final MotionEvent action) {

	}
	
	protected void OnMove(final MotionEvent action) {

	}
	
	protected void OnPush(final MotionEvent action) {

	}

	public Gamemode GetNextMode() {
		return _NextMode;
	}

	public void SetNextMode(final Gamemode mode) {
		_NextMode = mode;
	}

	public boolean IsChangeMode() {
		return _isChangeMode;
	}

	public void SetChangeMode(final boolean value) {
		_isChangeMode = value;
	}

	public GameSystemInfo GetGameInfomation() {
		return _sysInfo;
	}

	public boolean IsShowRate() {
		return _isShowRate;
	}
	public void SetRateMode(final boolean onshare) {
		_isShowRate = onshare;
	}
	
	public boolean IsShowMore() {
		return _isShowMore;
	}
	public void SetMoreMode(final boolean onshare) {
		_isShowMore = onshare;
	}
	
	public void PlaySound() {
		// Both null checks guard against data or a sound box that was never supplied.
		if(_GaneralData != null && _GaneralData._SoundBox != null) _GaneralData._SoundBox.PlaySound(_GaneralData._playerHoldData);
	}

	public boolean IsShowHelp() {
		return _isShowHelp;
	}
	public void SetMoreHelp(final boolean value) {
		_isShowHelp = value;
	}

	public boolean IsShowTweet() {
		return _showtweet;
	}

	public void SetShowTweet(final boolean value) {
		_showtweet = value;
	}

	public boolean IsShowAppc() {
		return _isShowAppc;
	}
	public void SetAppcMode(final boolean onshare) {
		_isShowAppc = onshare;
	}
	
	public boolean IsShowShop() {
		return _isShowShop;
	}
	public String GetShopID(){
		return _shopProductID;
	}
	/**
	 * The flag and the product ID are stored together, so a reader of IsShowShop can fetch the
	 * matching ID with GetShopID.
	 */
	public void SetShowShop(final boolean value,final String strProductID) {
		_isShowShop = value;
		_shopProductID = strProductID;
	}
	
	/// <summary>
	/// Draw a semi-transparent black overlay over the screen
	/// </summary>
	/// <param name="canvas"></param>
	public void DrawBlackOut(Canvas canvas) {
		Paint pt = new Paint();
		// An alpha of 180 out of 255 makes the fill about 70% opaque, so the screen behind it
		// shows through dimly.
		pt.setAlpha(180);
		// Covers 320x400, the same layout area the menu coordinates use.
		FrameBase blackOut = new FrameBase(new Point(0,0), new Point(320,400), _assistParts.FILL_BLACK);
		blackOut.draw(_assistParts._bmpUse, _sysInfo, canvas,pt);
	}
}
