/*
 * Builds the ModeBase subclass for a Gamemode value by passing the same four constructor arguments
 * to the class chosen in a switch. Any value without a case, including ones added to the enum
 * later, returns null, so the caller must handle null.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import android.content.res.Resources;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.Generaldata;

public class ModeFactory {
	// <summary>
	// Create the screen for the given mode
	// </summary>
	// <param name="mode"></param>
	// <returns>null for an unknown mode</returns>
	public static ModeBase CreateMode(final Gamemode mode,
			final Resources resources, final Generaldata ganeralData,
			final GameSystemInfo sysinfo) {
		ModeBase newmode = null;
		// Each case passes its mode value through unchanged, so the new screen's _nowmode equals
		// the requested mode. For example, MenuOther builds a MenuOtherMode whose fourth tab is
		// drawn as selected.
		switch (mode) {
		case Logo:
			newmode = new Logo(mode, resources, ganeralData, sysinfo);
			break;
		case Title:
			newmode = new TitleMode(mode, resources, ganeralData, sysinfo);
			break;
		case GameMain:
			newmode = new MainMode(mode, resources, ganeralData, sysinfo);
			break;
		case GameResult:
			newmode = new ResultMode(mode, resources, ganeralData, sysinfo);
			break;

		case MenuCreate:
			newmode = new MenuCreateMode(mode, resources, ganeralData, sysinfo);
			break;
		// MenuArena maps to MenuStateMode and MenuFarm to MenuBattleMode as written here; the
		// class name does not follow the enum name.
		case MenuArena:
			newmode = new MenuStateMode(mode, resources, ganeralData, sysinfo);
			break;

		case MenuFarm:
			newmode = new MenuBattleMode(mode, resources, ganeralData, sysinfo);
			break;
		case MenuOther:
			
			newmode = new MenuOtherMode(mode, resources, ganeralData, sysinfo);
			
			break;

		case MenuNameChange:
			newmode = new NameChangeMode(mode, resources, ganeralData, sysinfo);
			break;
		case MenuBonus:
			newmode = new MenuBonus(mode, resources, ganeralData, sysinfo);
			break;
		case MenuDataList:
			newmode = new CharDataMode(mode, resources, ganeralData, sysinfo);
			break;
		case MenuAllClear:
			newmode = new MenuAllClear(mode, resources, ganeralData, sysinfo);
			break;		
		// Falling through leaves newmode null.
		default:
			break;
		}

		return newmode;
	}
}
