/*
 * Computes card costs, attack, element and kind from a card id, and draws random card ids for a
 * general gacha and a weekday gacha. The cost and attack methods take the rarity tier as
 * charid/1000 (0 to 4) and fall back to a fixed default for any other quotient. Both draw methods
 * roll a value from 0 to 99 to choose a tier, build a pool of the ids whose unlock record
 * data._rec.IsCleared reports, and pick one at random. When a higher-tier pool is empty, the draw
 * drops through to the common tier. DailyLottely and DailyElements both read Calendar.DAY_OF_WEEK
 * and tie each weekday to the same element that GetCharElement assigns to each id.
 */
package Factory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.PlayerHoldData;

//述語ガチャ抽選工場
public class LottelyFactory {

	/////////////////////////////////////////////////
	//レベルアップにかかるコスト
	public static long GetLevelUpCost(int charid,long level)
	{
		// 100 is returned for any quotient outside 0–4, for example charid 5000 or -1500, since no
		// case matches them.
		long cost = 100;
		// Integer division truncates, so every id from 2000 to 2999 gives tier 2; for example
		// charid 2005 at level 3 costs 25*(3+1) = 100.
		int rarelity = charid/1000;
		switch	(rarelity)
		{
		case	0:	//NN
			// The +1 makes level 0 still cost the tier base; cost then grows linearly with level,
			// and no range check is made on level.
			cost = 1*(level+1);
			break;
		case	1:	//LA
			cost = 5*(level+1);
			break;
		case	2:	//SA
			cost = 25*(level+1);
			break;
		case	3:	//SR
			cost = 100*(1+level);
			break;
		case	4:	//SSR
			cost = 500*(level+1);
			break;
		default:
			break;
		}
		return cost;
	}

	//カードの進化にかかるコスト
	public static long GetCardUpCost(int charid,long level)
	{
		// Uses the same tier rule as GetLevelUpCost with larger multipliers; unknown tiers keep
		// 100.
		long cost = 100;
		// Example: charid 1010 at level 2 gives tier 1 and a cost of 1000*(2+1) = 3000.
		int rarelity = charid/1000;
		switch	(rarelity)
		{
		case	0:	//NN
			cost = 100*(1+level);
			break;
		case	1:	//LA
			cost = 1000*(level+1);
			break;
		case	2:	//SA
			cost = 5000*(level+1);
			break;
		case	3:	//SR
			cost = 10000*(level+1);
			break;
		case	4:	//SSR
			cost = 50000*(level+1);
			break;
		default:
			break;
		}		
		return cost;
	}
	
	//述語を購入する時に使う課金コスト
	public static int GetBuyCharCost(int charid)
	{
		// The result is an int rather than a long, and there is no case for tier 4, so an SSR id
		// such as 4003 gets the default 100, the same as any tier above 4.
		int cost = 100;
		// Example: charid 3005 gives tier 3 and a cost of 50.
		int rarelity = charid/1000;
		switch	(rarelity)
		{
		case	0:	//NN
			cost = 1;
			break;
		case	1:	//LA
			cost = 3;
			break;
		case	2:	//SA
			cost = 10;
			break;
		case	3:	//SR
			cost = 50;
			break;
		default:
			break;
		}
		return cost;
	}

	//述語ガチャを抽選する
	public static int Lottely(PlayerHoldData data)
	{
		//SSRを引くか
		int rnd = (int) (Math.random() * 1000) % 100;
		// rnd is a draw from 0 to 999 reduced mod 100, so each value from 0 to 99 comes from ten
		// of the thousand inputs. The cascade below sends 0 (1 in 100) to SSR, 1–4 (4) to SR, 5–14
		// (10) to SA, 15–39 (25) to LA, and 40–99 (60) to NN.
		if (rnd == 0) {
			// SSR id 4000+k for k from 0 to 27 is unlocked by record 1077+k. The pool therefore
			// holds only the unlocked ids, in ascending order.
			List<Integer> rtnlist = new ArrayList<Integer>();
			if (data._rec.IsCleared(1077)) {	rtnlist.add(4000);	}
			if (data._rec.IsCleared(1078)) {	rtnlist.add(4001);	}
			if (data._rec.IsCleared(1079)) {	rtnlist.add(4002);	}
			if (data._rec.IsCleared(1080)) {	rtnlist.add(4003);	}
			if (data._rec.IsCleared(1081)) {	rtnlist.add(4004);	}
			if (data._rec.IsCleared(1082)) {	rtnlist.add(4005);	}
			if (data._rec.IsCleared(1083)) {	rtnlist.add(4006);	}
			if (data._rec.IsCleared(1084)) {	rtnlist.add(4007);	}
			if (data._rec.IsCleared(1085)) {	rtnlist.add(4008);	}
			if (data._rec.IsCleared(1086)) {	rtnlist.add(4009);	}
			if (data._rec.IsCleared(1087)) {	rtnlist.add(4010);	}
			if (data._rec.IsCleared(1088)) {	rtnlist.add(4011);	}
			if (data._rec.IsCleared(1089)) {	rtnlist.add(4012);	}
			if (data._rec.IsCleared(1090)) {	rtnlist.add(4013);	}
			if (data._rec.IsCleared(1091)) {	rtnlist.add(4014);	}
			if (data._rec.IsCleared(1092)) {	rtnlist.add(4015);	}
			if (data._rec.IsCleared(1093)) {	rtnlist.add(4016);	}
			if (data._rec.IsCleared(1094)) {	rtnlist.add(4017);	}
			if (data._rec.IsCleared(1095)) {	rtnlist.add(4018);	}
			if (data._rec.IsCleared(1096)) {	rtnlist.add(4019);	}
			if (data._rec.IsCleared(1097)) {	rtnlist.add(4020);	}
			if (data._rec.IsCleared(1098)) {	rtnlist.add(4021);	}
			if (data._rec.IsCleared(1099)) {	rtnlist.add(4022);	}
			if (data._rec.IsCleared(1100)) {	rtnlist.add(4023);	}
			if (data._rec.IsCleared(1101)) {	rtnlist.add(4024);	}
			if (data._rec.IsCleared(1102)) {	rtnlist.add(4025);	}
			if (data._rec.IsCleared(1103)) {	rtnlist.add(4026);	}
			if (data._rec.IsCleared(1104)) {	rtnlist.add(4027);	}
			// The last seven SSR ids, 4028 to 4034, are unlocked by records 2021 to 2027 instead
			// of continuing past 1104.
			if (data._rec.IsCleared(2021)) {	rtnlist.add(4028);	}
			if (data._rec.IsCleared(2022)) {	rtnlist.add(4029);	}
			if (data._rec.IsCleared(2023)) {	rtnlist.add(4030);	}
			if (data._rec.IsCleared(2024)) {	rtnlist.add(4031);	}
			if (data._rec.IsCleared(2025)) {	rtnlist.add(4032);	}
			if (data._rec.IsCleared(2026)) {	rtnlist.add(4033);	}
			if (data._rec.IsCleared(2027)) {	rtnlist.add(4034);	}
			// The size check keeps % 0 from throwing ArithmeticException. With nothing unlocked,
			// control skips the remaining else-if tiers and ends in the NN pool rather than trying
			// SR.
			if (rtnlist.size() > 0) {
				// The index is a fresh draw from 0 to 999 mod the pool size, so it is always in
				// range; for example, with three unlocked ids a draw of 502 gives index 1.
				return rtnlist.get((int) (Math.random() * 1000) % rtnlist.size());
			}
		} else if (rnd < 5) {
		//SRを引くか
			List<Integer> rtnlist = new ArrayList<Integer>();
			// SR follows the SSR table one block lower: 3000+k needs record 1049+k for k from 0 to
			// 27.
			if (data._rec.IsCleared(1049)) {	rtnlist.add(3000);	}
			if (data._rec.IsCleared(1050)) {	rtnlist.add(3001);	}
			if (data._rec.IsCleared(1051)) {	rtnlist.add(3002);	}
			if (data._rec.IsCleared(1052)) {	rtnlist.add(3003);	}
			if (data._rec.IsCleared(1053)) {	rtnlist.add(3004);	}
			if (data._rec.IsCleared(1054)) {	rtnlist.add(3005);	}
			if (data._rec.IsCleared(1055)) {	rtnlist.add(3006);	}
			if (data._rec.IsCleared(1056)) {	rtnlist.add(3007);	}
			if (data._rec.IsCleared(1057)) {	rtnlist.add(3008);	}
			if (data._rec.IsCleared(1058)) {	rtnlist.add(3009);	}
			if (data._rec.IsCleared(1059)) {	rtnlist.add(3010);	}
			if (data._rec.IsCleared(1060)) {	rtnlist.add(3011);	}
			if (data._rec.IsCleared(1061)) {	rtnlist.add(3012);	}
			if (data._rec.IsCleared(1062)) {	rtnlist.add(3013);	}
			if (data._rec.IsCleared(1063)) {	rtnlist.add(3014);	}
			if (data._rec.IsCleared(1064)) {	rtnlist.add(3015);	}
			if (data._rec.IsCleared(1065)) {	rtnlist.add(3016);	}
			if (data._rec.IsCleared(1066)) {	rtnlist.add(3017);	}
			if (data._rec.IsCleared(1067)) {	rtnlist.add(3018);	}
			if (data._rec.IsCleared(1068)) {	rtnlist.add(3019);	}
			if (data._rec.IsCleared(1069)) {	rtnlist.add(3020);	}
			if (data._rec.IsCleared(1070)) {	rtnlist.add(3021);	}
			if (data._rec.IsCleared(1071)) {	rtnlist.add(3022);	}
			if (data._rec.IsCleared(1072)) {	rtnlist.add(3023);	}
			if (data._rec.IsCleared(1073)) {	rtnlist.add(3024);	}
			if (data._rec.IsCleared(1074)) {	rtnlist.add(3025);	}
			if (data._rec.IsCleared(1075)) {	rtnlist.add(3026);	}
			if (data._rec.IsCleared(1076)) {	rtnlist.add(3027);	}
			// SR ids 3028 to 3034 need records 2014 to 2020.
			if (data._rec.IsCleared(2014)) {	rtnlist.add(3028);	}
			if (data._rec.IsCleared(2015)) {	rtnlist.add(3029);	}
			if (data._rec.IsCleared(2016)) {	rtnlist.add(3030);	}
			if (data._rec.IsCleared(2017)) {	rtnlist.add(3031);	}
			if (data._rec.IsCleared(2018)) {	rtnlist.add(3032);	}
			if (data._rec.IsCleared(2019)) {	rtnlist.add(3033);	}
			if (data._rec.IsCleared(2020)) {	rtnlist.add(3034);	}
			// An empty SR pool falls through to NN in the same way as the SSR tier.
			if (rtnlist.size() > 0) {
				return rtnlist.get((int) (Math.random() * 1000) % rtnlist.size());
			}
		}else if (rnd < 15) {
			//SAを引くか
			List<Integer> rtnlist = new ArrayList<Integer>();
			// SA id 2000+k needs record 1021+k for k from 0 to 27. Across the four tables, each
			// record from 1000 to 1104 and from 2000 to 2027 unlocks exactly one id.
			if (data._rec.IsCleared(1021)) {	rtnlist.add(2000);	}
			if (data._rec.IsCleared(1022)) {	rtnlist.add(2001);	}
			if (data._rec.IsCleared(1023)) {	rtnlist.add(2002);	}
			if (data._rec.IsCleared(1024)) {	rtnlist.add(2003);	}
			if (data._rec.IsCleared(1025)) {	rtnlist.add(2004);	}
			if (data._rec.IsCleared(1026)) {	rtnlist.add(2005);	}
			if (data._rec.IsCleared(1027)) {	rtnlist.add(2006);	}
			if (data._rec.IsCleared(1028)) {	rtnlist.add(2007);	}
			if (data._rec.IsCleared(1029)) {	rtnlist.add(2008);	}
			if (data._rec.IsCleared(1030)) {	rtnlist.add(2009);	}
			if (data._rec.IsCleared(1031)) {	rtnlist.add(2010);	}
			if (data._rec.IsCleared(1032)) {	rtnlist.add(2011);	}
			if (data._rec.IsCleared(1033)) {	rtnlist.add(2012);	}
			if (data._rec.IsCleared(1034)) {	rtnlist.add(2013);	}
			if (data._rec.IsCleared(1035)) {	rtnlist.add(2014);	}
			if (data._rec.IsCleared(1036)) {	rtnlist.add(2015);	}
			if (data._rec.IsCleared(1037)) {	rtnlist.add(2016);	}
			if (data._rec.IsCleared(1038)) {	rtnlist.add(2017);	}
			if (data._rec.IsCleared(1039)) {	rtnlist.add(2018);	}
			if (data._rec.IsCleared(1040)) {	rtnlist.add(2019);	}
			if (data._rec.IsCleared(1041)) {	rtnlist.add(2020);	}
			if (data._rec.IsCleared(1042)) {	rtnlist.add(2021);	}
			if (data._rec.IsCleared(1043)) {	rtnlist.add(2022);	}
			if (data._rec.IsCleared(1044)) {	rtnlist.add(2023);	}
			if (data._rec.IsCleared(1045)) {	rtnlist.add(2024);	}
			if (data._rec.IsCleared(1046)) {	rtnlist.add(2025);	}
			if (data._rec.IsCleared(1047)) {	rtnlist.add(2026);	}
			if (data._rec.IsCleared(1048)) {	rtnlist.add(2027);	}
			// SA ids 2028 to 2034 need records 2007 to 2013.
			if (data._rec.IsCleared(2007)) {	rtnlist.add(2028);	}
			if (data._rec.IsCleared(2008)) {	rtnlist.add(2029);	}
			if (data._rec.IsCleared(2009)) {	rtnlist.add(2030);	}
			if (data._rec.IsCleared(2010)) {	rtnlist.add(2031);	}
			if (data._rec.IsCleared(2011)) {	rtnlist.add(2032);	}
			if (data._rec.IsCleared(2012)) {	rtnlist.add(2033);	}
			if (data._rec.IsCleared(2013)) {	rtnlist.add(2034);	}
			if (rtnlist.size() > 0) {
				return rtnlist.get((int) (Math.random() * 1000) % rtnlist.size());
			}
		}else if (rnd < 40) {
			//LAを引くか
			List<Integer> rtnlist = new ArrayList<Integer>();
			// Ids 1000 to 1006 are added unconditionally, so this pool always has at least seven
			// entries and the tier returns without a size check.
			rtnlist.add(1000);	
			rtnlist.add(1001);
			rtnlist.add(1002);
			rtnlist.add(1003);
			rtnlist.add(1004);
			rtnlist.add(1005);
			rtnlist.add(1006);
			// LA id 1007+k needs record 1000+k for k from 0 to 20; for example, clearing record
			// 1000 unlocks 1007.
			if (data._rec.IsCleared(1000)) {	rtnlist.add(1007);	}
			if (data._rec.IsCleared(1001)) {	rtnlist.add(1008);	}
			if (data._rec.IsCleared(1002)) {	rtnlist.add(1009);	}
			if (data._rec.IsCleared(1003)) {	rtnlist.add(1010);	}
			if (data._rec.IsCleared(1004)) {	rtnlist.add(1011);	}
			if (data._rec.IsCleared(1005)) {	rtnlist.add(1012);	}
			if (data._rec.IsCleared(1006)) {	rtnlist.add(1013);	}
			if (data._rec.IsCleared(1007)) {	rtnlist.add(1014);	}
			if (data._rec.IsCleared(1008)) {	rtnlist.add(1015);	}
			if (data._rec.IsCleared(1009)) {	rtnlist.add(1016);	}
			if (data._rec.IsCleared(1010)) {	rtnlist.add(1017);	}
			if (data._rec.IsCleared(1011)) {	rtnlist.add(1018);	}
			if (data._rec.IsCleared(1012)) {	rtnlist.add(1019);	}
			if (data._rec.IsCleared(1013)) {	rtnlist.add(1020);	}
			if (data._rec.IsCleared(1014)) {	rtnlist.add(1021);	}
			if (data._rec.IsCleared(1015)) {	rtnlist.add(1022);	}
			if (data._rec.IsCleared(1016)) {	rtnlist.add(1023);	}
			if (data._rec.IsCleared(1017)) {	rtnlist.add(1024);	}
			if (data._rec.IsCleared(1018)) {	rtnlist.add(1025);	}
			if (data._rec.IsCleared(1019)) {	rtnlist.add(1026);	}
			if (data._rec.IsCleared(1020)) {	rtnlist.add(1027);	}
			// LA ids 1028 to 1034 need records 2000 to 2006.
			if (data._rec.IsCleared(2000)) {	rtnlist.add(1028);	}
			if (data._rec.IsCleared(2001)) {	rtnlist.add(1029);	}
			if (data._rec.IsCleared(2002)) {	rtnlist.add(1030);	}
			if (data._rec.IsCleared(2003)) {	rtnlist.add(1031);	}
			if (data._rec.IsCleared(2004)) {	rtnlist.add(1032);	}
			if (data._rec.IsCleared(2005)) {	rtnlist.add(1033);	}
			if (data._rec.IsCleared(2006)) {	rtnlist.add(1034);	}
			// Always returns here, so an LA roll never reaches NN.
			return rtnlist.get((int) (Math.random() * 1000) % rtnlist.size());
		}
		
	//NNを返す
		List<Integer> rtnlist = new ArrayList<Integer>();
		// The NN pool is the fixed ids 0 to 6 and reads no player data; data is used only in the
		// four higher tiers, and every higher tier with an empty pool also ends here.
		rtnlist.add(0);	
		rtnlist.add(1);
		rtnlist.add(2);
		rtnlist.add(3);
		rtnlist.add(4);
		rtnlist.add(5);
		rtnlist.add(6);
		// With seven entries, a draw d picks index d % 7; for example, 500 gives id 3.
		return rtnlist.get((int) (Math.random() * 1000) % rtnlist.size());
	}

	//日替わりガチャを抽選する
	public static int DailyLottely(PlayerHoldData data)
	{
		// DAY_OF_WEEK comes from a Calendar in the default time zone at call time, giving SUNDAY
		// (1) through SATURDAY (7). It is read once, so every tier in this call uses the same day.
		int getday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		//SSRを引くか
		int rnd = (int) (Math.random() * 1000) % 100;
		// The tier split matches Lottely (1, 4, 10, 25 and 60 in 100), but each pool keeps only
		// the ids whose element equals the weekday's element. Each id uses the same unlock record
		// as in Lottely.
		if (rnd == 0) {
			List<Integer> rtnlist = new ArrayList<Integer>();
			// Each weekday keeps five SSR ids spaced seven apart, those with (charid % 1000) % 7
			// equal to the day's element; for example, Sunday keeps 4005, 4012, 4019, 4026 and
			// 4033, all element 5.
			switch	(getday)
			{
			case	Calendar.SUNDAY	:
				if (data._rec.IsCleared(1082)) 	rtnlist.add(4005);
				if (data._rec.IsCleared(1089)) 	rtnlist.add(4012);
				if (data._rec.IsCleared(1096)) 	rtnlist.add(4019);
				if (data._rec.IsCleared(1103)) 	rtnlist.add(4026);
				if (data._rec.IsCleared(2026)) 	rtnlist.add(4033);
				break;
			case	Calendar.MONDAY	:
				if (data._rec.IsCleared(1083)) 	rtnlist.add(4006);
				if (data._rec.IsCleared(1090))	rtnlist.add(4013);
				if (data._rec.IsCleared(1097))	rtnlist.add(4020);
				if (data._rec.IsCleared(1104))	rtnlist.add(4027);
				if (data._rec.IsCleared(2027)) 	rtnlist.add(4034);
				break;
			case	Calendar.TUESDAY	:
				if (data._rec.IsCleared(1077)) rtnlist.add(4000);
				if (data._rec.IsCleared(1084)) rtnlist.add(4007);
				if (data._rec.IsCleared(1091)) rtnlist.add(4014);
				if (data._rec.IsCleared(1098)) rtnlist.add(4021);
				if (data._rec.IsCleared(2021)) rtnlist.add(4028);
				break;
			case	Calendar.WEDNESDAY	:
				if (data._rec.IsCleared(1078)) rtnlist.add(4001);
				if (data._rec.IsCleared(1085)) rtnlist.add(4008);
				if (data._rec.IsCleared(1092)) rtnlist.add(4015);
				if (data._rec.IsCleared(1099)) rtnlist.add(4022);
				if (data._rec.IsCleared(2022)) rtnlist.add(4029);
				break;
			case	Calendar.THURSDAY	:
				if (data._rec.IsCleared(1079)) rtnlist.add(4002);
				if (data._rec.IsCleared(1086)) rtnlist.add(4009);
				if (data._rec.IsCleared(1093)) rtnlist.add(4016);
				if (data._rec.IsCleared(1100)) rtnlist.add(4023);
				if (data._rec.IsCleared(2023)) rtnlist.add(4030);
				break;
			case	Calendar.FRIDAY	:
				if (data._rec.IsCleared(1081)) rtnlist.add(4004);
				if (data._rec.IsCleared(1088))	rtnlist.add(4011);
				if (data._rec.IsCleared(1095))	rtnlist.add(4018);
				if (data._rec.IsCleared(1102))	rtnlist.add(4025);
				if (data._rec.IsCleared(2025)) 	rtnlist.add(4032);
				break;
			case	Calendar.SATURDAY	:
				if (data._rec.IsCleared(1080))	rtnlist.add(4003);
				if (data._rec.IsCleared(1087))	rtnlist.add(4010);
				if (data._rec.IsCleared(1094))	rtnlist.add(4017);
				if (data._rec.IsCleared(1101))	rtnlist.add(4024);
				if (data._rec.IsCleared(2024)) 	rtnlist.add(4031);
				break;
			}
			// If none of the day's five records is cleared, the pool is empty and the draw falls
			// through to the day's NN id.
			if (rtnlist.size() > 0) {
				return rtnlist.get((int) (Math.random() * 1000) % rtnlist.size());
			}
		} else if (rnd < 5) {
		//SRを引くか
			List<Integer> rtnlist = new ArrayList<Integer>();
			// SR uses the same weekday spacing; for example, Tuesday offers 3000, 3007, 3014, 3021
			// and 3028, all element 0.
			switch	(getday)
			{
			case	Calendar.SUNDAY	:
				if (data._rec.IsCleared(1054)) rtnlist.add(3005);
				if (data._rec.IsCleared(1061)) rtnlist.add(3012);
				if (data._rec.IsCleared(1068)) rtnlist.add(3019);
				if (data._rec.IsCleared(1075)) rtnlist.add(3026);
				if (data._rec.IsCleared(2019)) rtnlist.add(3033);
				break;
			case	Calendar.MONDAY	:
				if (data._rec.IsCleared(1055)) rtnlist.add(3006);
				if (data._rec.IsCleared(1062))	rtnlist.add(3013);
				if (data._rec.IsCleared(1069))	rtnlist.add(3020);
				if (data._rec.IsCleared(1076))	rtnlist.add(3027);
				if (data._rec.IsCleared(2020)) 	rtnlist.add(3034);
				break;
			case	Calendar.TUESDAY	:
				if (data._rec.IsCleared(1049)) rtnlist.add(3000);
				if (data._rec.IsCleared(1056)) rtnlist.add(3007);
				if (data._rec.IsCleared(1063)) rtnlist.add(3014);
				if (data._rec.IsCleared(1070)) rtnlist.add(3021);
				if (data._rec.IsCleared(2014)) rtnlist.add(3028);
				break;
			case	Calendar.WEDNESDAY	:
				if (data._rec.IsCleared(1050)) rtnlist.add(3001);
				if (data._rec.IsCleared(1057)) rtnlist.add(3008);
				if (data._rec.IsCleared(1064)) rtnlist.add(3015);
				if (data._rec.IsCleared(1071)) rtnlist.add(3022);
				if (data._rec.IsCleared(2015)) rtnlist.add(3029);
				break;
			case	Calendar.THURSDAY	:
				if (data._rec.IsCleared(1051)) rtnlist.add(3002);
				if (data._rec.IsCleared(1058)) rtnlist.add(3009);
				if (data._rec.IsCleared(1065)) rtnlist.add(3016);
				if (data._rec.IsCleared(1072)) rtnlist.add(3023);
				if (data._rec.IsCleared(2016)) rtnlist.add(3030);
				break;
			case	Calendar.FRIDAY	:
				if (data._rec.IsCleared(1053)) rtnlist.add(3004);
				if (data._rec.IsCleared(1060))	rtnlist.add(3011);
				if (data._rec.IsCleared(1067))	rtnlist.add(3018);
				if (data._rec.IsCleared(1074))	rtnlist.add(3025);
				if (data._rec.IsCleared(2018)) 	rtnlist.add(3032);
				break;
			case	Calendar.SATURDAY	:
				if (data._rec.IsCleared(1052))	rtnlist.add(3003);
				if (data._rec.IsCleared(1059))	rtnlist.add(3010);
				if (data._rec.IsCleared(1066))	rtnlist.add(3017);
				if (data._rec.IsCleared(1073))	rtnlist.add(3024);
				if (data._rec.IsCleared(2017)) 	rtnlist.add(3031);
				break;
			}
			// An empty SR pool falls through to NN in the same way as the SSR tier.
			if (rtnlist.size() > 0) {
				return rtnlist.get((int) (Math.random() * 1000) % rtnlist.size());
			}
		}else if (rnd < 15) {
			//SAを引くか
			List<Integer> rtnlist = new ArrayList<Integer>();
			// SA uses the same weekday spacing; for example, Friday offers 2004, 2011, 2018, 2025
			// and 2032, all element 4.
			switch	(getday)
			{
			case	Calendar.SUNDAY	:
				if (data._rec.IsCleared(1026)) 	rtnlist.add(2005);
				if (data._rec.IsCleared(1033)) 	rtnlist.add(2012);
				if (data._rec.IsCleared(1040)) 	rtnlist.add(2019);
				if (data._rec.IsCleared(1047)) 	rtnlist.add(2026);
				if (data._rec.IsCleared(2012)) 	rtnlist.add(2033);
				break;
			case	Calendar.MONDAY	:
				if (data._rec.IsCleared(1027)) 	rtnlist.add(2006);
				if (data._rec.IsCleared(1034))	rtnlist.add(2013);
				if (data._rec.IsCleared(1041))	rtnlist.add(2020);
				if (data._rec.IsCleared(1048))	rtnlist.add(2027);
				if (data._rec.IsCleared(2013)) 	rtnlist.add(2034);
				break;
			case	Calendar.TUESDAY	:
				if (data._rec.IsCleared(1021)) rtnlist.add(2000);
				if (data._rec.IsCleared(1028)) rtnlist.add(2007);
				if (data._rec.IsCleared(1035)) rtnlist.add(2014);
				if (data._rec.IsCleared(1042)) rtnlist.add(2021);
				if (data._rec.IsCleared(2007)) rtnlist.add(2028);
				break;
			case	Calendar.WEDNESDAY	:
				if (data._rec.IsCleared(1022)) rtnlist.add(2001);
				if (data._rec.IsCleared(1029)) rtnlist.add(2008);
				if (data._rec.IsCleared(1036)) rtnlist.add(2015);
				if (data._rec.IsCleared(1043)) rtnlist.add(2022);
				if (data._rec.IsCleared(2008)) rtnlist.add(2029);
				break;
			case	Calendar.THURSDAY	:
				if (data._rec.IsCleared(1023)) rtnlist.add(2002);
				if (data._rec.IsCleared(1030)) rtnlist.add(2009);
				if (data._rec.IsCleared(1037)) rtnlist.add(2016);
				if (data._rec.IsCleared(1044)) rtnlist.add(2023);
				if (data._rec.IsCleared(2009)) rtnlist.add(2030);
				break;
			case	Calendar.FRIDAY	:
				if (data._rec.IsCleared(1025)) rtnlist.add(2004);
				if (data._rec.IsCleared(1032))	rtnlist.add(2011);
				if (data._rec.IsCleared(1039))	rtnlist.add(2018);
				if (data._rec.IsCleared(1046))	rtnlist.add(2025);
				if (data._rec.IsCleared(2011)) 	rtnlist.add(2032);
				break;
			case	Calendar.SATURDAY	:
				if (data._rec.IsCleared(1024))	rtnlist.add(2003);
				if (data._rec.IsCleared(1031))	rtnlist.add(2010);
				if (data._rec.IsCleared(1038))	rtnlist.add(2017);
				if (data._rec.IsCleared(1045))	rtnlist.add(2024);
				if (data._rec.IsCleared(2010)) 	rtnlist.add(2031);
				break;
			}
			if (rtnlist.size() > 0) {
				return rtnlist.get((int) (Math.random() * 1000) % rtnlist.size());
			}
		}else if (rnd < 40) {
			//LAを引くか
			List<Integer> rtnlist = new ArrayList<Integer>();
			// Each day's base LA id is added unconditionally, and DAY_OF_WEEK is always 1 to 7, so
			// the pool is never empty.
			switch	(getday)
			{
			case	Calendar.SUNDAY	:
				// The other ids follow the Lottely unlock chain; for example, on Sunday 1012 needs
				// record 1005 and 1033 needs record 2005.
				rtnlist.add(1005);	
				if (data._rec.IsCleared(1005)) {	rtnlist.add(1012);	}
				if (data._rec.IsCleared(1012)) {	rtnlist.add(1019);	}
				if (data._rec.IsCleared(1019)) {	rtnlist.add(1026);	}
				if (data._rec.IsCleared(2005)) {	rtnlist.add(1033);	}
				break;
			case	Calendar.MONDAY	:
				rtnlist.add(1006);	
				if (data._rec.IsCleared(1006)) {	rtnlist.add(1013);	}
				if (data._rec.IsCleared(1013)) {	rtnlist.add(1020);	}
				if (data._rec.IsCleared(1020)) {	rtnlist.add(1027);	}
				if (data._rec.IsCleared(2006)) {	rtnlist.add(1034);	}
				break;
			case	Calendar.TUESDAY	:
				rtnlist.add(1000);	
				if (data._rec.IsCleared(1000)) {	rtnlist.add(1007);	}
				if (data._rec.IsCleared(1007)) {	rtnlist.add(1014);	}
				if (data._rec.IsCleared(1014)) {	rtnlist.add(1021);	}
				if (data._rec.IsCleared(2000)) {	rtnlist.add(1028);	}
				break;
			case	Calendar.WEDNESDAY	:
				rtnlist.add(1001);	
				if (data._rec.IsCleared(1001)) {	rtnlist.add(1008);	}
				if (data._rec.IsCleared(1008)) {	rtnlist.add(1015);	}
				if (data._rec.IsCleared(1015)) {	rtnlist.add(1022);	}
				if (data._rec.IsCleared(2001)) {	rtnlist.add(1029);	}
				break;
			case	Calendar.THURSDAY	:
				rtnlist.add(1002);	
				if (data._rec.IsCleared(1002)) {	rtnlist.add(1009);	}
				if (data._rec.IsCleared(1009)) {	rtnlist.add(1016);	}
				if (data._rec.IsCleared(1016)) {	rtnlist.add(1023);	}
				if (data._rec.IsCleared(2002)) {	rtnlist.add(1030);	}
				break;
			case	Calendar.FRIDAY	:
				rtnlist.add(1004);	
				if (data._rec.IsCleared(1004)) {	rtnlist.add(1011);	}
				if (data._rec.IsCleared(1011)) {	rtnlist.add(1018);	}
				if (data._rec.IsCleared(1018)) {	rtnlist.add(1025);	}
				if (data._rec.IsCleared(2004)) {	rtnlist.add(1032);	}
				break;
			case	Calendar.SATURDAY	:
				rtnlist.add(1003);	
				if (data._rec.IsCleared(1003)) {	rtnlist.add(1010);	}
				if (data._rec.IsCleared(1010)) {	rtnlist.add(1017);	}
				if (data._rec.IsCleared(1017)) {	rtnlist.add(1024);	}
				if (data._rec.IsCleared(2003)) {	rtnlist.add(1031);	}
				break;
			}
			// Returns directly, as in Lottely's LA tier; with only the base id unlocked, any draw
			// mod 1 gives index 0.
			return rtnlist.get((int) (Math.random() * 1000) % rtnlist.size());
		}
		
		//NNを返す
		List<Integer> rtnlist = new ArrayList<Integer>();
		// The NN pool is the single id equal to the day's element, so the result matches
		// DailyElements() as long as the day does not change between the two calls.
		switch	(getday)
		{
		case	Calendar.SUNDAY	:
			rtnlist.add(5);	
			break;
		case	Calendar.MONDAY	:
			rtnlist.add(6);	
			break;
		case	Calendar.TUESDAY	:
			rtnlist.add(0);	
			break;
		case	Calendar.WEDNESDAY	:
			rtnlist.add(1);	
			break;
		case	Calendar.THURSDAY	:
			rtnlist.add(2);	
			break;
		case	Calendar.FRIDAY	:
			rtnlist.add(4);	
			break;
		case	Calendar.SATURDAY	:
			rtnlist.add(3);	
			break;
		}
		// The pool size is 1 here, so the index is always 0.
		return rtnlist.get((int) (Math.random() * 1000) % rtnlist.size());
	}

	//述語の属性を取得する
	public static int GetCharElement(int charid)
	{
		// 0 is the result for every id not listed below, which includes NN id 0 and each id whose
		// last digits are a multiple of 7, such as 1007, 2014 and 3028.
		int element = 0;
		// For ids 0 to 6 and x000 to x034 with x from 1 to 4, the element equals (charid % 1000) %
		// 7; for example, 1029 gives 29 % 7 = 1 and 4033 gives 33 % 7 = 5. Any other id returns 0.
		switch (charid) {
			case	1001:
			case	1008:
			case	1015:
			case	1022:
			case	1029:
			case	2001:
			case	2008:
			case	2015:
			case	2022:
			case	2029:
			case	3001:
			case	3008:
			case	3015:
			case	3022:
			case	3029:
			case	4001:
			case	4008:
			case	4015:
			case	4022:
			case	4029:
			case	1:
				element = 1;
				break;
			case	1002:
			case	1009:
			case	1016:
			case	1023:
			case	1030:
			case	2002:
			case	2009:
			case	2016:
			case	2023:
			case	2030:
			case	3002:
			case	3009:
			case	3016:
			case	3023:
			case	3030:
			case	4002:
			case	4009:
			case	4016:
			case	4023:
			case	4030:
			case	2:
				element = 2;
				break;
			case	1003:
			case	1010:
			case	1017:
			case	1024:
			case	1031:
			case	2003:
			case	2010:
			case	2017:
			case	2024:
			case	2031:
			case	3003:
			case	3010:
			case	3017:
			case	3024:
			case	3031:
			case	4003:
			case	4010:
			case	4017:
			case	4024:
			case	4031:
			case	3:
				element = 3;
				break;
			case	1004:
			case	1011:
			case	1018:
			case	1025:
			case	1032:
			case	2004:
			case	2011:
			case	2018:
			case	2025:
			case	2032:
			case	3004:
			case	3011:
			case	3018:
			case	3025:
			case	3032:
			case	4004:
			case	4011:
			case	4018:
			case	4025:
			case	4032:
			case	4:
				element = 4;
				break;
			case	1005:
			case	1012:
			case	1019:
			case	1026:
			case	1033:
			case	2005:
			case	2012:
			case	2019:
			case	2026:
			case	2033:
			case	3005:
			case	3012:
			case	3019:
			case	3026:
			case	3033:
			case	4005:
			case	4012:
			case	4019:
			case	4026:
			case	4033:
			case	5:
				element = 5;
				break;
			case	1006:
			case	1013:
			case	1020:
			case	1027:
			case	1034:
			case	2006:
			case	2013:
			case	2020:
			case	2027:
			case	2034:
			case	3006:
			case	3013:
			case	3020:
			case	3027:
			case	3034:
			case	4006:
			case	4013:
			case	4020:
			case	4027:
			case	4034:
			case	6:
				element = 6;
				break;
		}
	
	return element;
	}
	//述語の種類を取得する
	public static int GetCharKind(int charid)
	{
		// 10 is kept for every unlisted id, such as NN ids 0 to 6, each block's first seven ids
		// x000 to x006, and the ids ending in 031.
		int kind = 10;
		// For tiers 1 to 4, kind depends only on charid % 1000: 7–13, 28 and 29 give 11; 14–20, 30
		// and 33 give 12; 21–27, 32 and 34 give 13.
		switch (charid) {
			case	1007:
			case	1008:
			case	1009:
			case	1010:
			case	1011:
			case	1012:
			case	1013:
			case	1028:
			case	1029:
			case	2007:
			case	2008:
			case	2009:
			case	2010:
			case	2011:
			case	2012:
			case	2013:
			case	2028:
			case	2029:
			case	3007:
			case	3008:
			case	3009:
			case	3010:
			case	3011:
			case	3012:
			case	3013:
			case	3028:
			case	3029:
			case	4007:
			case	4008:
			case	4009:
			case	4010:
			case	4011:
			case	4012:
			case	4013:
			case	4028:
			case	4029:
				// Example: 3028 has charid % 1000 = 28, so it gets 11.
				kind = 11;
				break;
			case	1014:
			case	1015:
			case	1016:
			case	1017:
			case	1018:
			case	1019:
			case	1020:
			case	1030:
			case	1033:
			case	2014:
			case	2015:
			case	2016:
			case	2017:
			case	2018:
			case	2019:
			case	2020:
			case	2030:
			case	2033:
			case	3014:
			case	3015:
			case	3016:
			case	3017:
			case	3018:
			case	3019:
			case	3020:
			case	3030:
			case	3033:
			case	4014:
			case	4015:
			case	4016:
			case	4017:
			case	4018:
			case	4019:
			case	4020:
			case	4030:
			case	4033:
				// Example: 2033 has charid % 1000 = 33, so it gets 12.
				kind = 12;
				break;
			case	1021:
			case	1022:
			case	1023:
			case	1024:
			case	1025:
			case	1026:
			case	1027:
			case	1032:
			case	1034:
			case	2021:
			case	2022:
			case	2023:
			case	2024:
			case	2025:
			case	2026:
			case	2027:
			case	2032:
			case	2034:
			case	3021:
			case	3022:
			case	3023:
			case	3024:
			case	3025:
			case	3026:
			case	3027:
			case	3032:
			case	3034:
			case	4021:
			case	4022:
			case	4023:
			case	4024:
			case	4025:
			case	4026:
			case	4027:
			case	4032:
			case	4034:
				// Example: 4034 has charid % 1000 = 34, so it gets 13.
				kind = 13;
				break;
		}
	
	return kind;
	}
	
	/**
	 * Attack is the tier multiplier (1, 10, 100, 1000 or 10000) times both charlv and level; for
	 * example, charid 3010 with charlv 2 and level 5 gives 1000*2*5 = 10000.
	 */
	public static long GetCharAttack(int charid,long charlv,long level)
	{
		// Unknown tiers keep 100 whatever the levels. For known tiers, a charlv or level of 0
		// yields 0, and products beyond Long.MAX_VALUE wrap without error.
		long attack = 100;
		int rarelity = charid/1000;
		switch	(rarelity)
		{
		case	0:	//NN
			attack = 1*charlv*level;
			break;
		case	1:	//LA
			attack = 10*charlv*level;
			break;
		case	2:	//SA
			attack = 100*charlv*level;
			break;
		case	3:	//SR
			attack = 1000*charlv*level;
			break;
		case	4:	//SSR
			attack = 10000*charlv*level;
			break;
		default:
			break;
		}
		return attack;
	}
	
	/**
	 * Maps the current weekday to the element of the ids DailyLottely offers that day: Sunday 5,
	 * Monday 6, Tuesday 0, Wednesday 1, Thursday 2, Friday 4, Saturday 3.
	 */
	public static int DailyElements()
	{
		// 0 is also Tuesday's element, so a result of 0 does not show whether a case matched.
		int element = 0;
		// This is a separate Calendar read from DailyLottely's, so two calls on either side of
		// midnight can see different days.
		int getday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		switch	(getday)
		{
		case	Calendar.SUNDAY	:
			element = 5;
			break;
		case	Calendar.MONDAY	:
			element = 6;
			break;
		case	Calendar.TUESDAY	:
			element = 0;
			break;
		case	Calendar.WEDNESDAY	:
			element = 1;
			break;
		case	Calendar.THURSDAY	:
			element = 2;
			break;
		case	Calendar.FRIDAY	:
			element = 4;
			break;
		case	Calendar.SATURDAY	:
			element = 3;
			break;
		}
		
		return	element;
	}
}
