/*
 * Cuts status-screen images out of one bitmap decoded from the statusparts drawable, which it
 * hands to PartsBase. Each Rect is left, top, right, bottom, so Rect(0,0,56,16) is 56 pixels wide
 * and 16 high. Rarity tiers 0 to 4 are stored as three-entry arrays, and the GetRare methods pick
 * one by charid divided by 1000. GetElementIcon computes its rectangle rather than storing it.
 * Every field is a public, non-final instance member, so each object owns its own Rects and
 * callers can change them.
 */
package CyleNor;

import android.content.res.Resources;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;

public class StatusParts extends PartsBase {
	/**
	 * Passes the decoded bitmap to PartsBase; the field initializers below run after this super
	 * call, before the constructor returns.
	 */
	public StatusParts(Resources res)
	{
		super(GameSystemInfo.DecordResource(res, R.drawable.statusparts));
	}
	//アイコン系
	public Rect ICON_GOLD		=new Rect(0,0,56,16);
	public Rect ICON_STAR		=new Rect(0,16,56,32);
	public Rect ICON_JEWEL		=new Rect(0,32,56,48);
	public Rect ICON_INFONEW	=new Rect(184,32,208,48);
	public Rect ICON_INFOMAX	=new Rect(208,32,232,48);
	public Rect CLASS_GOLD		=new Rect(96,144,128,160);
	public Rect CLASS_SILVER	=new Rect(96,160,136,176);
	
	//文字系
	public Rect TEXT_SP			=new Rect(56,0,96,16);
	public Rect TEXT_EXP		=new Rect(56,16,96,32);
	public Rect TEXT_LEVEL		=new Rect(120,32,136,48);
	public Rect TEXT_LEVELUP	=new Rect(96,0,160,16);
	public Rect TEXT_SEC		=new Rect(136,32,152,40);	

	//宝物系
	public Rect OBJ_GOLD		=new Rect(0,0,16,16);
	public Rect OBJ_STAR		=new Rect(0,16,16,32);
	public Rect OBJ_JEWEL		=new Rect(0,32,16,48);
	
	public Rect ICON_ALL		=new Rect(216,0,232,16);

	public Rect TEXT_FORCEPOWER	=new Rect(96,224,168,240);
	public Rect TEXT_SPATK		=new Rect(96,128,160,144);
	//アイコン
	public Rect ICON_FORCE		=new Rect(96,0,144,16);
	/**
	 * The left 16 pixels of ICON_FORCE's region.
	 */
	public Rect ICON_FORCE_MINI	=new Rect(96,0,112,16);
	public Rect ICON_LEVEL		=new Rect(96,16,144,32);
	/**
	 * Same region as TEXT_LEVEL, held as a separate Rect object.
	 */
	public Rect ICON_LEVEL_MINI	=new Rect(120,32,136,48);
	public Rect SP_GAGE_FRAME_BACK	=new Rect(168,48,232,64);
	public Rect TEXT_READY[]		=new Rect[]{
			new Rect(192,208,240,224),new Rect(192,224,240,240)
		};
	public Rect TEXT_MAX[]		=new Rect[]{
			new Rect(56,32,88,48),new Rect(88,32,120,48)
		};
	public Rect GAGE_FRM		=new Rect(0,48,144,64);
	public Rect GAGE_BLUE		=new Rect(144,48,152,64);
	public Rect GAGE_GREEN		=new Rect(152,48,160,64);
	public Rect GAGE_RED		=new Rect(160,48,168,64);
	
	/**
	 * Indexed 0 to 2; for every tier but legend the three entries are the same region, and only
	 * the legend arrays step down 16 pixels per entry, at rows 144, 160 and 176.
	 */
	public Rect TEXT_COMMON[]	=new Rect[]{
		new Rect(0,80,64,96),new Rect(0,80,64,96),new Rect(0,80,64,96)
	};
	public Rect TEXT_UNCOMMON[]	=new Rect[]{
			new Rect(0,96,64,112),new Rect(0,96,64,112),new Rect(0,96,64,112)
		};
	public Rect TEXT_RARE[]	=new Rect[]{
			new Rect(0,112,64,128),new Rect(0,112,64,128),new Rect(0,112,64,128)
		};
	public Rect TEXT_SUPERRARE[]	=new Rect[]{
			new Rect(0,128,64,144),new Rect(0,128,64,144),new Rect(0,128,64,144)
		};
	public Rect TEXT_LEGEND[]	=new Rect[]{
			new Rect(0,144,64,160),new Rect(0,160,64,176),new Rect(0,176,64,192)
		};
	public Rect ICON_COMMON[]	=new Rect[]{
			new Rect(80,80,96,96),new Rect(80,80,96,96),new Rect(80,80,96,96)
		};
	public Rect ICON_UNCOMMON[]	=new Rect[]{
			new Rect(80,96,96,112),new Rect(80,96,96,112),new Rect(80,96,96,112)
		};
	public Rect ICON_RARE[]	=new Rect[]{
			new Rect(80,112,96,128),new Rect(80,112,96,128),new Rect(80,112,96,128)
		};
	public Rect ICON_SUPERRARE[]	=new Rect[]{
			new Rect(80,128,96,144),new Rect(80,128,96,144),new Rect(80,128,96,144)
		};
	public Rect ICON_LEGEND[]	=new Rect[]{
			new Rect(80,144,96,160),new Rect(80,160,96,176),new Rect(80,176,96,192)
		};
	
	//エフェクト
	public Rect EFFECT_COMMON_PARTICLE[]	=new Rect[]{
			new Rect(64,80,80,96),new Rect(64,80,80,96),new Rect(64,80,80,96)
		};
	public Rect EFFECT_UNCOMMON_PARTICLE[]	=new Rect[]{
			new Rect(64,96,80,112),new Rect(64,96,80,112),new Rect(64,96,80,112)
		};
	public Rect EFFECT_RARE_PARTICLE[]	=new Rect[]{
			new Rect(64,112,80,128),new Rect(64,112,80,128),new Rect(64,112,80,128)
		};
	public Rect EFFECT_SUPERRARE_PARTICLE[]	=new Rect[]{
			new Rect(64,128,80,144),new Rect(64,128,80,144),new Rect(64,128,80,144)
		};
	public Rect EFFECT_LEGEND_PARTICLE[]	=new Rect[]{
			new Rect(64,144,80,160),new Rect(64,160,80,176),new Rect(64,176,80,192)
		};
	public Rect EFFECT_LEVELUP			=new Rect(96,80,160,96);
	public Rect EFFECT_LIMITUP			=new Rect(96,96,160,112);
	public Rect EFFECT_FORCEUP			=new Rect(96,112,160,128);
	public Rect EFFECT_PERTICLE_BLUE	=new Rect(152,32,168,48);
	public Rect EFFECT_PERTICLE_RED		=new Rect(168,32,184,48);
	public Rect EFFECT_EXCHANGE			=new Rect(144,0,216,16);
	public Rect EFFECT_FRM_ENEMYLIFE	=new Rect(0,192,320,208);

	public Rect TEXT_LIFEICO			=new Rect(104,208,144,224);
	public Rect TEXT_WEAKICO			=new Rect(0,208,48,224);
	public Rect TEXT_ESCAPE				=new Rect(0,224,56,240);
	public Rect TEXT_LAST				=new Rect(56,224,96,240);
	
	public Rect  TEXT_KILLCOUNT			=new Rect(160,16,232,32);
	public Rect  TEXT_PARCENT			=new Rect(144,16,160,32);
	public Rect  TEXT_LEFTTAP			=new Rect(160,80,184,176);
	public Rect  TEXT_RIGHTTAP			=new Rect(184,80,208,176);
	
	/**
	 * Lays element icons out as 16-pixel cells on the row from y 64 to 80. Elements 0 to 9 start
	 * at x 0, and elements 10 and up start again at x 112. A new Rect is built on each call.
	 */
	public Rect GetElementIcon(int element)
	{
		if(element<10)
		{
			// Element 3 gives Rect(48,64,64,80).
			return new Rect(0+element*16,64,16+element*16,80);
		}else
		{
			// Element 12 gives Rect(144,64,159,80), its right edge built from 127 rather than 128.
			return new Rect(112+(element-10)*16,64,127+(element-10)*16,80);
		}
	}
	
	/**
	 * Charid 3025 gives tier 3 and TEXT_SUPERRARE, while a tier outside 0 to 4, such as 12000's,
	 * falls back to TEXT_COMMON. Integer division truncates toward zero, so -500 also gives tier
	 * 0. The field array itself is returned, so writing into it changes this object's table.
	 */
	public Rect[] GetRareText(int charid)
	{
		int rare=charid/1000;
		Rect[] retrect=null;
		switch(rare)
		{
			case 0:
				retrect=TEXT_COMMON;
				break;
			case 1:
				retrect=TEXT_UNCOMMON;
				break;
			case 2:
				retrect=TEXT_RARE;
				break;
			case 3:
				retrect=TEXT_SUPERRARE;
				break;
			case 4:
				retrect=TEXT_LEGEND;
				break;
			default:
				retrect=TEXT_COMMON;
				break;
		}
		return retrect;
	}
	
	/**
	 * Same tier rule and common fallback as GetRareText, picking the matching ICON_ array.
	 */
	public Rect[] GetRareIcon(int charid)
	{
		int rare=charid/1000;
		Rect[] retrect=null;
		switch(rare)
		{
			case 0:
				retrect=ICON_COMMON;
				break;
			case 1:
				retrect=ICON_UNCOMMON;
				break;
			case 2:
				retrect=ICON_RARE;
				break;
			case 3:
				retrect=ICON_SUPERRARE;
				break;
			case 4:
				retrect=ICON_LEGEND;
				break;
			default:
				retrect=ICON_COMMON;
				break;
		}
		return retrect;
	}

	/**
	 * Same tier rule and common fallback again, picking the matching EFFECT_ particle array.
	 */
	public Rect[] GetRareParticle(int charid)
	{
		int rare=charid/1000;
		Rect[] retrect=null;
		switch(rare)
		{
			case 0:
				retrect=EFFECT_COMMON_PARTICLE;
				break;
			case 1:
				retrect=EFFECT_UNCOMMON_PARTICLE;
				break;
			case 2:
				retrect=EFFECT_RARE_PARTICLE;
				break;
			case 3:
				retrect=EFFECT_SUPERRARE_PARTICLE;
				break;
			case 4:
				retrect=EFFECT_LEGEND_PARTICLE;
				break;
			default:
				retrect=EFFECT_COMMON_PARTICLE;
				break;
		}
		return retrect;
	}
}
