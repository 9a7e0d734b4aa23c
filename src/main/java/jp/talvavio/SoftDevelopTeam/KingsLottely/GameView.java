/*
 * Draws the current game mode onto a surface and drives it from one background thread that ticks
 * every 50 ms while the surface exists. Each tick runs the mode's action with a growing frame
 * counter, draws, plays sound, switches mode when asked, and turns the mode's one-shot request
 * flags into calls on the parent activity. Player data is loaded once at construction and saved
 * when the surface is destroyed, after the tick thread has been stopped. Touch events go to
 * whichever mode is current.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode.ModeBase;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

/**
 * ゲーム画面部分となるクラス
 *  SurfaceView上に現在のゲームモードを定期的に描画する。
 */
public class GameView extends SurfaceView  implements SurfaceHolder.Callback{
	
	/////////////::
	// メンバ変数
	////////////////
	private GameBody 						_gamebody;
	/**
	 * A new executor is created in each surfaceCreated and shut down in surfaceDestroyed, so ticks
	 * run only while a surface exists.
	 */
	private ScheduledExecutorService 		executor;
	/**
	 * Incremented on every tick and passed to Action; it is never reset, not even when the mode
	 * changes.
	 */
	private int 							framecount;
	private GameMain 						_parentActivity;
	
	/**
	 * GameViewを構築する。
	 */
	public GameView(GameMain parent,Context ctx,GameSystemInfo sysinfo) {
		super(ctx);
		_parentActivity = parent;
		Resources r = ctx.getResources();
		_gamebody = new GameBody(r,sysinfo);
		
		//初回起動、データ読み込みの場合、一度だけ読み込ませるのだ。
		_gamebody._GeneralData._playerHoldData.LoadData(sysinfo._AppPref);
		
       // Registers this view for surface lifecycle callbacks, which start and stop the tick
       // thread.
       getHolder().addCallback(this);
        setFocusable(true);
        requestFocus();// 現在のWinに対してフォーカスを要求するのだ。
	}
	
	///////////////////////////////////////////////
	//  Callbackメソッド
	///////////////////////////////////////////////	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		//////////////////////////////////////
		// 定期的に行う定期処理を登録する
		//　    実際の描画を担う
		//////////////////////////////////////
		executor = Executors.newSingleThreadScheduledExecutor();
		// The initial delay and the period are both 50 ms, about 20 ticks per second. Because the
		// executor has one thread, a tick that overruns delays the next one instead of overlapping
		// it.
		executor.scheduleAtFixedRate(new Runnable() {

			@Override
			public void run() {
				/////////////////////////////////////////////////////////////////
				////////////　処理内容を記述
				/////////////////////////////////////////////////////////////////
					if (_gamebody != null)
					{
						// nowmode is captured before Action, so the flags below are read from this
						// mode even after ModeChange has replaced it.
						ModeBase nowmode = _gamebody.GetNowMode();
						 //　アクション処理
						nowmode.Action(framecount++);
						// 描画処理
						doDraw();
						// サウンド処理
						nowmode.PlaySound();

						// モード変更・外部呼び出し処理
						if ( nowmode.IsChangeMode() == true){
							_gamebody.ModeChange();
						}
						
						if (nowmode.IsShowRate() == true)
						{
							// Each flag is cleared before its action runs, so a request fires once
							// instead of on every later tick.
							nowmode.SetRateMode(false);
							Showrate();
						}
						if (nowmode.IsShowMore() == true)
						{
							nowmode.SetMoreMode(false);
							Showmore();
						}
						if (nowmode.IsShowHelp() == true)
						{							
							nowmode.SetMoreHelp(false);
							ShowHelp();
						}
						
						if (nowmode.IsShowTweet() == true)
						{							
							nowmode.SetShowTweet(false);
							ShowTweet();
						}
						
						if (nowmode.IsShowAppc() == true)
						{
							nowmode.SetAppcMode(false);
							ShowAppc();
						}
						
						if (nowmode.IsShowShop() == true)
						{	
							// The shop ID is read before SetShowShop clears it with an empty
							// string.
							String strId = nowmode.GetShopID();
							nowmode.SetShowShop(false,"");
							ShowShop(strId);
						}
					}
				}
		},50,50,TimeUnit.MILLISECONDS);
	}
	
	/**
	 * 毎回更新される描画
	 */
	protected void doDraw() {
		//メインゲームのサーフェス
        Canvas canvas = getHolder().lockCanvas();
        // lockCanvas returns null when the surface is not available, and the frame is then
        // skipped.
        if (canvas == null) {
            return;
        }
        canvas.save();
        // Filling with the mode's background colour first wipes the previous frame before the mode
        // draws on top.
        canvas.drawColor(_gamebody.GetNowMode()._BackColor); //指定した色でcanvasを塗る
        _gamebody.GetNowMode().Draw(canvas);
        canvas.restore();
        // This must follow every successful lockCanvas, or the surface stays locked.
        getHolder().unlockCanvasAndPost(canvas);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.d(this.getClass().getName(), "surfaceChanged");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// 描画中のフレームが終わるのを待ってから保存するのだ。
		executor.shutdown();
		try {
			// Waits up to one second for a running tick to finish before the data is saved; if
			// interrupted, the interrupt flag is restored.
			executor.awaitTermination(1, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		//データを保存するのだ。
		// 保存すべきデータはGeneralDataの中にある。
		_gamebody._GeneralData._playerHoldData.SaveData(_gamebody._sysInfo._AppEditor);
		// Runs after SaveData, so the data is written out before it is discarded.
		_gamebody._GeneralData.DestoryData();

		Log.d(this.getClass().getName(), "surfaceDestroyed");
	}
	
	//////////////////////////////////////////////////
	// タッチイベントを現在のモードにパスする。
	//////////////////////////////////////////////////
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes every touch, so the later events of the same gesture keep
		// arriving.
		_gamebody.GetNowMode().TouchAction(event);
		return true;
	}
	
	/////////////////////////////////////////////////
	/// 音処理
	/////////////////////////////////////////////////
	public void OnResume(Context ctx){

		if (_gamebody._GeneralData != null)
		{
			if (_gamebody._GeneralData._SoundBox != null)
			{
				_gamebody._GeneralData._SoundBox.CreateSoundBox(ctx);
				
				// Restarts the BGM that OnPause recorded.
				_gamebody._GeneralData._SoundBox.SetPlayMusic(_gamebody._GeneralData._gameParameter._lastBgm);
				_gamebody._GeneralData._SoundBox.ResumeBgm();
			}
		}
	}
	
	public void OnPause(){
		if (_gamebody._GeneralData != null)
		{
			if (_gamebody._GeneralData._SoundBox != null)
			{
				// Remembers the playing BGM so OnResume can restart it.
				_gamebody._GeneralData._gameParameter._lastBgm
							= _gamebody._GeneralData._SoundBox.GetNowPlayingBGM();
				_gamebody._GeneralData._SoundBox.StopSound();
				
				_gamebody._GeneralData._SoundBox.Dispose();
			}
		}
	}
	
	///////////////////////////////
	////  外部Activityの呼び出し
	///////////////////////////////
	public void Showrate() {
		// Nothing happens without a parent activity; the other Show methods below follow the same
		// guard.
		if (_parentActivity != null)
		{
			_parentActivity.ShowRate();
		}
		
	}

	public void Showmore() {
		if (_parentActivity != null)
		{
			_parentActivity.ShowMore();
		}
		
	}
	public void ShowHelp(){	
		if (_parentActivity != null)
		{
			_parentActivity.ShowHelp();
		}
	}


	public void ShowAppc(){		
		if (_parentActivity != null)
		{
		}
	}

	public void ShowTweet(){
		if (_parentActivity != null)
		{
			// Sends the tweet text held in the shared game parameters.
			_parentActivity.ShowTweet(_gamebody._GeneralData._gameParameter._tweettext);
		}
	}
	
	public void ShowShop(String pid){
		if (_parentActivity != null)
		{
			// Starts the purchase flow for the mode's shop ID; with no billing connection,
			// WatchPayOption does nothing.
			_parentActivity.WatchPayOption(pid);
		}
	}
	
}
