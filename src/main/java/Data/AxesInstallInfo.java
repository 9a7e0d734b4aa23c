/*
 * Checks whether apps from a fixed list of package names are installed, and stores two flags per
 * list index in SharedPreferences: whether the app was found and whether its install reward was
 * taken. CheckApkInstall asks the device directly, while LoadData and SaveData only read and write
 * the stored flags under keys built from the index.
 */
package Data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/** インストール情報クラス */
public class AxesInstallInfo {
	/** Key Prefix */
	public static String PRIFIX_APK = "apd";
	/**
	 * Keys are built as PRIFIX_APK + index + suffix, so index 3 reads and writes "apd3ins" and
	 * "apd3bns".
	 */
	public static String PRIFIX_INSTALLED = "ins";
	public static String PRIFIX_GOTBONUS = "bns";
	/** インストールチェックリスト */
	public static String[] CHECK_INSTALL_APK_LIST = {
			"jp.talvavio.SoftDevelopTeam.Power100k",
			"jp.talvavio.SoftDevelopTeam.Encounter",
			"jp.talvavio.SoftDevelopTeam.HeapHeroes",
			"jp.talvavio.SoftDevelopTeam.VictoryRatio",
			"jp.talvavio.SoftDevelopTeam.BraveMarch",
			"jp.talvavio.SoftDevelopTeam.OnesideKill",
			"jp.talvavio.SoftDevelopTeam.MonsterParade",
			"jp.talvavio.SoftDevelopTeam.UnionAttack"
	};
	public boolean isInstalled = false;
	public boolean isGetBouns = false;

	/**
	 * Androidインストールチェック
	 * @param appIndex	チェックアプリのIndex
	 * @param ctx		アプリケーションコンテキスト
	 * @return インストールされている時true
	 */
	public static boolean CheckApkInstall(int appIndex, Context ctx){
		boolean result = false;
		
        try{
        	// createPackageContext throws NameNotFoundException when no package of that name
        	// exists, so reaching the next line means it is installed; a SecurityException is also
        	// reported as not installed.
        	ctx.createPackageContext(CHECK_INSTALL_APK_LIST[appIndex], Context.CONTEXT_RESTRICTED);
        	result = true;
        } catch (PackageManager.NameNotFoundException e) {
        	result = false;
        } catch (SecurityException e){
        	result = false;
        }
		return result;
	}
	
	/** PrefsからDataを取得する 
	 * @param prefs プリファレンス
	 * @param sid セーブID
	 * */
	public void LoadData(final SharedPreferences prefs, int sid){
		// A null preferences object leaves both flags at their current values.
		if (null != prefs){
			// セーブIDの取得
			String sidPrefix = PRIFIX_APK + String.valueOf(sid); 
			
			// インストールしているか？
			isInstalled = prefs.getBoolean(sidPrefix + PRIFIX_INSTALLED, false);
			// インストール報酬を受け取っているか？
			isGetBouns = prefs.getBoolean(sidPrefix + PRIFIX_GOTBONUS, false);
		}
	}
	
	/** PrefsへDataを保存する 
	 * @param prefs プリファレンス
	 * @param sid セーブID
	 * */
	public void SaveData(final SharedPreferences.Editor prefs, int sid){
		if (null != prefs){
			// セーブIDの取得
			String sidPrefix = PRIFIX_APK + String.valueOf(sid);
			// インストールしているか？
			prefs.putBoolean(sidPrefix + PRIFIX_INSTALLED, isInstalled);
			// インストール報酬を受け取っているか？
			prefs.putBoolean(sidPrefix + PRIFIX_GOTBONUS, isGetBouns);
		}
	}
	
}
