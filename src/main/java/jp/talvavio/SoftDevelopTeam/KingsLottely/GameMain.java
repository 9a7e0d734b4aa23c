/*
 * Builds the activity screen as a vertical stack: the game view on top and a banner ad below it.
 * Before the view is made, it fills the shared system info with install checks and a private
 * preferences store, and it binds to the in-app billing service. GameView calls back into this
 * class to open web pages and to start a purchase; the purchase result comes back through
 * onActivityResult. Product IDs already owned when the service connects, and each one bought
 * later, are passed to PaymentEffect. The billing connection is unbound when the activity is
 * destroyed.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely;

import Data.AxesInstallInfo;

import Utility.ShopUtility;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ゲームメイン画面を配置する
 * このクラスはアクティビティ画面を構成し、ＧＡＭＥＶＩＥＷと広告を配置する場所だ。
 * 外部画面の表示や課金処理もこのメインから実行する。
 */
public class GameMain extends Activity {

	/////////////////////////////////
	// ゲームに必要なMember変数群
	/////////////////////////////////
	private GameView 				gameView; 				 		//このクラスにインスタンスメンバとして保持されている
	private int						Ad_HeightSize = 50;
	/**
	 * Name of the private shared-preferences file that the game reads and writes through the
	 * system info.
	 */
	private String					STR_PREF_KEY = "DataScores";
	/**
	 * Set in StandbyMoneytizeModule; onDestroy unbinds only when it is non-null.
	 */
	private ServiceConnection 		serviceConnection = null ;		// Payment Module
	/**
	 * Non-null only while the billing service is connected; WatchPayOption returns early and
	 * GetPaidItemList returns an empty list while it is null.
	 */
	private IInAppBillingService 	billingService = null ; 		// Payment Module
	private GameSystemInfo			_sysInfo = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout.LayoutParams params;

		////////////////////////
		//　メインレイアウトの表示
		////////////////////////
		LinearLayout layoutAct = new LinearLayout(this);
		layoutAct.setOrientation(LinearLayout.VERTICAL);   //VERTICAL->縦方向 HORIZONTAL->横方向
		layoutAct.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	
		////////////////////////
		// 収益化モジュールの接続準備
		//////////////////////// 
		StandbyMoneytizeModule();
		
		////////////////////////
	    //各種システム情報・インストール情報の設定
	    ////////////////////////
		_sysInfo = new GameSystemInfo(this.getWindowManager());
		
		// Stores one install flag per entry in the check list, at the same index, so _AppInstalled
		// must hold at least that many slots.
		for (int ichk = 0; ichk < AxesInstallInfo.CHECK_INSTALL_APK_LIST.length;ichk++)
		{
			_sysInfo._AppInstalled[ichk] = AxesInstallInfo.CheckApkInstall(ichk,this);
		}
		 _sysInfo._AppPref = getSharedPreferences(STR_PREF_KEY,Context.MODE_PRIVATE);
		 // The editor is created once and kept in the system info; GameView saves player data
		 // through it when its surface is destroyed.
		 _sysInfo._AppEditor = _sysInfo._AppPref.edit();
		
		////////////////////////////////////
		// 画面画最下位にAdViewを表示する。
		////////////////////////////////////
		
		params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
				);
		params.weight = 0.0f;
		
        // 広告形式を選択します。
		AdView adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
        // 広告リクエストを作成します。
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);		
        
		////////////////////////////////////
		// ゲームシーンを作成する
		////////////////////////////////////
		int gameviewheight = (int)(_sysInfo.GetNowHeight() * 0.84d);
		gameView = new GameView(this,this,_sysInfo);
		gameView.setLayoutParams(params);
		layoutAct.addView(gameView,_sysInfo.GetNowWidth(),gameviewheight);
		// The banner's width and height come from the smart banner dimensions of the older ads
		// library, multiplied by the density from the system info.
		layoutAct.addView(adView,(int)(com.google.ads.AdSize.SMART_BANNER.getWidth() * _sysInfo.GetDensity())
								,(int)(com.google.ads.AdSize.SMART_BANNER.getHeight() * _sysInfo.GetDensity()));
		////////////////////////////////////
		// スリープモードにさせない
		////////////////////////////////////
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		//////////////////////////////////
		// メインRootに対して、Main画面を配置。描画を開始する
		// 広告モジュールは最下部に配置するのだ。
		//////////////////////////////////
		this.setContentView(layoutAct);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (gameView != null){
			// Sound is rebuilt on every resume because OnPause disposes of it.
			gameView.OnResume(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (gameView != null){
			// Saves the playing BGM and releases the sound resources while the activity is in the
			// background.
			gameView.OnPause();
		}
	}

	@Override
	protected void onDestroy() {
		if (serviceConnection != null){
			unbindService(serviceConnection);
		}
		super.onDestroy();
	}

	public void ShowRate(){
		String ratepage = "http://market.android.com/details?id=jp.talvavio.SoftDevelopTeam.SlotKingdom";
		Intent intentrate = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse(ratepage));
		// Opens the page in whichever app handles ACTION_VIEW for the URI; if no app does,
		// startActivity throws ActivityNotFoundException.
		startActivity(intentrate);
	}
	
	public void ShowMore(){
		String ratepage = "http://studio.example/apps/workpage.html";
		Intent intentrate = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse(ratepage));
		startActivity(intentrate);
	}

	public void ShowTweet(String text){
		// The text is URI-encoded so spaces, ampersands and non-ASCII characters stay one query
		// value; for example, "a b" becomes a%20b.
		String ratepage = "https://twitter.com/intent/tweet?text=" + Uri.encode(text);
		Intent intentrate = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse(ratepage));
		startActivity(intentrate);
	}

	public void ShowHelp() {
		String ratepage = "http://studio.example/apps/help/index.html";
		Intent intentrate = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse(ratepage));
		startActivity(intentrate);
	}

	////////////////////////////////////////////
	//　マネタイズの実装
	////////////////////////////////////////////
	/**
	 * Payment用モジュールへの接続準備を行う
	 * bindServiceが失敗する際のSecurityExceptionを補足する必要があるのだ。
	 */
	private void StandbyMoneytizeModule() {
        // Android delivers these callbacks on the main thread. On connect, the binder is wrapped
        // as the billing interface and each product already owned goes through PaymentEffect, so
        // owned purchases are applied again on every start.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName paramComponentName,
                                           IBinder paramIBinder) {
            	billingService = IInAppBillingService.Stub.asInterface(paramIBinder);
            	
            	List<String> idlist = GetPaidItemList();
            	int len = idlist.size();
            	
                for (int ichk = 0; ichk < len;ichk++)
                {
                	PaymentEffect(idlist.get(ichk));
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName paramComponentName) {
            	// Clearing the reference makes purchase calls return early until the service
            	// connects again.
            	billingService = null;
            }
        };
        // If binding throws SecurityException, the exception is swallowed and billingService stays
        // null, so purchases remain disabled.
        try {
			bindService(
			            new Intent("com.android.vending.billing.InAppBillingService.BIND"),serviceConnection,Context.BIND_AUTO_CREATE);
		} catch (SecurityException e) {
			// 処理なし
		}
	}
	
	/**
	 * 決済画面を表示させるのだ。決済結果はonActivityResultで受け取るのだ。
	 */
	public void WatchPayOption(String productID) {
		 // Without a connection, the purchase request is dropped silently.
		 if (billingService == null) {
			 return;
		 }
		 try {
             Bundle buy_intent_bundle = billingService.getBuyIntent(3, getPackageName(),
            		 productID, "inapp", "developerPayload");
             int responseCode = buy_intent_bundle.getInt("RESPONSE_CODE");

             // Only an OK response carries a BUY_INTENT; any other response code ends here with no
             // feedback.
             if (responseCode == ShopUtility.BILLING_RESPONSE_RESULT_OK.intValue()) {
                 PendingIntent pending_intent =
                         (PendingIntent)buy_intent_bundle.getParcelable("BUY_INTENT");
                 // Uses BILLING_ACTIVITY_ID as the request code so onActivityResult can recognise
                 // this result; the three zero arguments set no flags and no extra flags.
                 startIntentSenderForResult(pending_intent.getIntentSender(),
                         ShopUtility.BILLING_ACTIVITY_ID.intValue(), new Intent(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue());
             }
		 } catch (RemoteException  | IntentSender.SendIntentException e) {
			 // 処理なし
			 return;
		 }
	}
	
	/**
	 * 支払済、購入済の商品IDのリストを返すのだ。
	 * billingServiceが未接続の場合は空のリストを返す。
	 */
	public List<String> GetPaidItemList() {

		 // The method always returns a list, which stays empty when not connected, on a
		 // RemoteException, or on a non-OK response.
		 List<String> itemIDList = new ArrayList<String>();

		 if (billingService != null)
		 {
			 try {
		        // A null continuation token requests the first page of owned in-app items.
		        Bundle owned_items = billingService.getPurchases(3, getPackageName(), "inapp", null);
		        int responseCode = owned_items.getInt("RESPONSE_CODE");
		
		        if (responseCode == ShopUtility.BILLING_RESPONSE_RESULT_OK.intValue()) {
		            List<String> data_list =
		                    owned_items.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
		
		          // Each row is a JSON purchase record; a row that fails to parse or lacks
		          // productId is skipped, and the rest of the list is still read.
		          for (int i = 0; i < data_list.size(); i ++) {
		              try {
		                  String row = data_list.get(i);
		                  String productID = new JSONObject(row).getString("productId");
		                  
		                  itemIDList.add(productID);
		              } catch (JSONException e) {
		     			continue;
		              }
		          }
		        }
			 } catch (RemoteException e) {}
		 }
		 return itemIDList;
	}

	/**
	 * 決済画面から結果が帰ってきた際に呼び出される
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for any other request code are ignored.
		if (requestCode == ShopUtility.BILLING_ACTIVITY_ID.intValue()) {
			int responseCode = data.getIntExtra("RESPONSE_CODE", 0) ;
			// The activity result and the billing response code must both signal success before
			// the purchase data is read.
			if (resultCode == RESULT_OK && responseCode  == ShopUtility.BILLING_RESPONSE_RESULT_OK.intValue()) {
				String purchase_data = data.getStringExtra("INAPP_PURCHASE_DATA");
				try {
					JSONObject object = new JSONObject(purchase_data);
					// A purchaseState of "0" marks a completed purchase; any other state applies
					// no effect.
					if (object.getString("purchaseState").equals("0")) {
						String productID = object.getString("productId");

						PaymentEffect(productID);
					}
				} catch (JSONException e) {
					return;
				}
			}
		} else {
			return;
		}
	}

	/**
	 * 購入済みの商品IDに応じた効果を適用する。現在は処理なし。
	 */
	private void PaymentEffect(String productID) {
	}
}
