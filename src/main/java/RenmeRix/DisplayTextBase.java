/*
 * Holds the game's Japanese display strings (help lines, character names grouped by rarity) and
 * turns a numeric character id, army totals or a random pick into text to show. Subclasses replace
 * these fields in their constructors, so every method here reads whichever language's arrays are
 * current. GetTipText depends on a subclass filling _tipsText first.
 */
package RenmeRix;

public class DisplayTextBase {
	public String[] TARGET_NAME;
	public String[] TARGET_SUMMARY;

	public String HELP_BONUS = "Acmeのゲームで遊んでくれてありがとう！";
	public String HELP_CREATE = "[Create]タップで兵力強化！";
	public String HELP_SHOP = "キャラをタップでメニューが開くよ！";
	public String HELP_CHANGENAME = "お金を特殊通貨に変換できるよ！";
	public String HELP_DATA = "倒した魔物たち。すべて埋めると。。。？";
	public String HELP_HOWTO = "遊び方はこちら！";

	/**
	 * Names are grouped by rarity; GetCharName picks one of these arrays by rarity. The five
	 * non-boss tables hold 7, 35, 35, 35 and 35 names, and the boss table holds 17.
	 */
	public String[] CHARCTOR_NORMAL =
	{
		"市民(赤)","市民(青)","市民(緑)","市民(茶)","市民(灰)","市民(黄)","市民(紫)"
	};
	public String[] CHARCTOR_UNCOMMON =
	{
		"炎術士","氷術士","弓手","槍手","剣士","教徒","黒子",
		"バード","ビースト","スネーク","モンキー","ラビット","ホース","リザード",
		"フレイム","スライム","プラント","ストーン","ピクシー","エンジェル","ブラック",
		"スカルメイジ","ゴースト","パンプキン","ゾンビ","リビングアーマー","バット",
		"ボーンビースト","ゴブリン","フィッシュ","スプラウト","拳士","スケルトン","スモッグ","プチシャドウ"
	};
	public String[] CHARCTOR_RARE =
	{
		"炎導師","氷導師","射手","突撃兵","大剣士","僧侶","呪術士",
		"グリフォン","ケルベロス","コブラ","エイプ","ラビコーン","ユニコーン","カトブレパス",
		"サラマンドラ","キングスライム","トレント","ゴーレム","エルフ","アークエンジェル","ダーク",
		"スケルウィザード","ガイスター","ジャック","バーサクゾンビ","ソウルソルジャー","デーモン","ボーンデーモン",
		"ゴブリンシーフ","マーマン","ラフレシア","武道家","スケルソルジャー","クラウド","シャドウ"
	};
	public String[] CHARCTOR_SUPERRARE =
	{
		"炎賢者","氷賢者","名手","突撃隊長","剣士隊長","大僧正","死霊術士",
		"フェニックス","オルトロス","シームルグ","ビックフット","アルミラージ","ペガサス",
		"イビルアイ","ラヴァ","アビス","イグドラシル","エルダーゴーレム","ハイエルフ","ガブリエル",
		"ナイトメア","デススカル","インビジブル","ジャックランタン","エティン","ソウルアーマー",
		"バンパイア","ボーンドラゴン","ホブゴブリン","サハギン","アルラウネ","師範代",
		"スケルジェネラル","キングクラウド","シャドウゴーレム"
	};
	public String[] CHARCTOR_LEGENDARY =
	{
		"炎の化身","氷の化身","千里眼","騎士","破壊王","神の使い","死の化身",
		"キマイラ","イエティ","スプリンター","ケンタウロス","百獣の王","パズス","ベリアル",
		"ラヴァゴーレム","ミストドラゴン","ディープグリーン","レガシーゴーレム","精霊王","ゼウス",
		"カオス","スカルキング","ゴーストコロニー","パンプキング","マーダー","デュラハン",
		"バンパイアロード","デスゲート","ラストゴブリン","リヴァイアサン","マンイーター","獣王",
		"スカルマスター","サンダーバード","シャドウドラゴン"
	};
	public String[] CHARCTOR_BOSS =
	{
		"魔王サタン","氷の魔王","樹木の魔王","影の魔王","純白の魔王","雷鳴の魔王","金の魔王","真魔王","超魔王",
		"終末の魔王","月魔王ムーン","火魔王サン","水魔王シヴァ","木魔王ベヒモス","金魔王ロード","土魔王アトラス","日魔王ホーリー"
	};
	
	// charid is encoded as rarity * 1000 + index within that rarity's name list
	public String GetCharName(int charid)
	{
		// Stays empty, and is returned that way, when the rarity falls outside 0 to 5.
		String s = "";
		// Example: charid 2013 gives rarity 2 and subid 13, so the result is CHARCTOR_RARE[13],
		// "カトブレパス".
		int rare = charid / 1000;
		int subid = charid % 1000;
		// A subid past the end of the chosen array throws ArrayIndexOutOfBoundsException.
		switch(rare){
		case 0:
				s = CHARCTOR_NORMAL[subid]; break;
		case 1:
				s = CHARCTOR_UNCOMMON[subid]; break;
		case 2:
				s = CHARCTOR_RARE[subid]; break;
		case 3:
				s = CHARCTOR_SUPERRARE[subid]; break;
		case 4:
				s = CHARCTOR_LEGENDARY[subid]; break;
		case 5:
				s = CHARCTOR_BOSS[subid]; break;
		}
		return s;
	}
	
	/**
	 * Builds the share message from the character count and total attack power, then a store link.
	 * For example, 12 and 3400 yield "...我が軍は12体の兵士で3400の総攻撃力！".
	 */
	public String GetTweetText(long charnum, long allatk)
	{
		return "キングスロトリー：我が軍は" + String.valueOf(charnum) + "体の兵士で" 
				+ String.valueOf(allatk) + "の総攻撃力！"
				+ " https://play.google.com/store/apps/details?id=com.example.armygame#armygame";
	}
	
	/**
	 * Stays null in this class and must be assigned before GetTipText is called.
	 */
	public String[] _tipsText;
	public String GetTipText(){
		int cnt = _tipsText.length;
		// Math.random() returns a value in [0, 1), so truncating it gives an index from 0 to cnt -
		// 1.
		int rtnCnt = (int) (Math.random() * cnt);
		// Keeps the result at index 0 whenever the computed index is not below cnt. With an empty
		// array, cnt and rtnCnt are both 0, so reading index 0 still throws.
		if(cnt <= rtnCnt){
			rtnCnt = 0;
		}
		return _tipsText[rtnCnt];
	}
	
}
