/*
 * Holds one character's level, card count and card level, keeps each within its cap, and saves or
 * loads them with SharedPreferences under keys numbered by the character's index. The card cap
 * depends on the card level, so CardLevelUp raises the limit that CardPlus and IsMaxCards check
 * against.
 */
package Data;

import android.content.SharedPreferences;

/**
 * キャラのレベルや所持カード枚数、カードレベルを表す構造体です。
 */
public class SingleCharInfomation
{
	/**
	 * LoadData gives the first NORMAL_CHARLENGTH characters a starting card.
	 */
	public static int NORMAL_CHARLENGTH = 7;//ノーマルキャラのキャラ数
	/**
	 * Character counts for the other rarities.
	 */
	public static int UNCOMMON_CHARLENGTH = 35;//アンコモンキャラのキャラ数
	public static int RARE_CHARLENGTH = 35;//レアキャラのキャラ数
	public static int SUPERRARE_CHARLENGTH = 35;//スーパーレアキャラのキャラ数
	public static int LEGENDALY_CHARLENGTH = 35;//レジェンダリーキャラのキャラ数

	public long _level;//現在のレベルです。
	public long _cards;//現在の所持枚数です。
	public long _cardslevel;//現在のカードレベルです。周回数

	public long MAX_CARDSLEVEL = 99999l;//カードレベルの限界値です
	public long MAX_LEVEL = 99999l;//キャラレベルの限界値です

	public static String CHARCTOR_PREFIX = "scd";//キャラ
	public static String CHARCTOR_LEVEL = "sv";//キャラレベル
	public static String CHARCTOR_CARDS = "sc";//所持枚数
	public static String CHARCTOR_CARDSMAX = "scm";//カード限界突破


	/**
	 * セーブです。
	 * @param pref
	 */
	public void SaveData(SharedPreferences.Editor pref, int index)
	{
		// Keys combine the prefix, the index and a suffix, e.g. index 3 gives "scd3sv", "scd3sc"
		// and "scd3scm".
		String prefix = CHARCTOR_PREFIX + String.valueOf(index);
		pref.putLong(prefix + CHARCTOR_LEVEL, _level);
		pref.putLong(prefix + CHARCTOR_CARDS, _cards);
		pref.putLong(prefix + CHARCTOR_CARDSMAX, _cardslevel);
	}


	/**
	 * ロードです。
	 * @param pref
	 */
	public void LoadData(SharedPreferences pref, int index)
	{
		String prefix = CHARCTOR_PREFIX + String.valueOf(index);
		int defcard = 0;
		// Indices 0–6 load one card by default, e.g. index 2 starts with 1 card and index 7 with
		// 0; level and card level both default to 1.
		if (index < NORMAL_CHARLENGTH)//ノーマルは1枚から始める
		{
			defcard = 1;
		}
		_level = pref.getLong(prefix + CHARCTOR_LEVEL, 1l);
		_cards = pref.getLong(prefix + CHARCTOR_CARDS, defcard);
		_cardslevel = pref.getLong(prefix + CHARCTOR_CARDSMAX, 1l);
	}

	public long GetMaxCards()
	{
		// The cap grows by 5 per card level: card level 1 allows 6 cards and card level 2 allows
		// 11.
		return (1l + _cardslevel * 5l);
	}

	public boolean IsMaxLevel()
	{
		return MAX_LEVEL <= _level;
	}

	public boolean IsMaxCardLevel()
	{
		return MAX_CARDSLEVEL <= _cardslevel;
	}

	public boolean IsMaxCards()
	{
		return GetMaxCards() <= _cards;
	}

	public void LevelUp()
	{
		_level++;
		if (MAX_LEVEL < _level)
		{
			_level = MAX_LEVEL;
		}
	}

	public void CardPlus()
	{
		_cards++;
		// Clamps to the current cap, so adding a card when already at the cap leaves the count
		// unchanged.
		if (GetMaxCards() < _cards)
		{
			_cards = GetMaxCards();
		}
	}

	public void CardLevelUp()
	{
		_cardslevel++;
		if (MAX_CARDSLEVEL < _cardslevel)
		{
			_cardslevel = MAX_CARDSLEVEL;
		}
	}
}
