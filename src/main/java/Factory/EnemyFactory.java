/*
 * Chooses which enemy stage a player meets and supplies fixed numbers for each stage ID, all
 * through static methods keyed by plain integers. GetCreateEnemyStage builds a candidate list from
 * the stage kind, the player's cleared records, the player level and the current weekday, then
 * returns one entry at random. CreateEnemyData fills a SingleEnemydata for an ID with life points
 * and a three-slot element array, and may roll a rarity class that multiplies that life.
 * EnemyStageId and GetExp map the same ID to a second number and to an experience reward. No state
 * is kept between calls, and every ID the picker can return has a case in each of the three lookup
 * methods.
 */
package Factory;

import Data.SingleEnemydata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.PlayerHoldData;

/**
 * Holds no fields. Every method is static and works only from its arguments, the random generator
 * and the system clock, so these switches are the only place a stage ID gets its numbers. Adding a
 * stage ID means adding a case to each of the four switches: an ID missing from a lookup returns 0
 * there, or leaves the enemy data untouched.
 */
public class EnemyFactory
{
    /**
     * Lists every ID the player may face for p_stagekind 0, 1 or 2 and draws one uniformly. Kind 0
     * gates story IDs 0 to 9 on cleared records. Kind 1 gates field IDs by p_region and player
     * level. Kind 2 picks a weekday set gated by level and by record 8. p_region is read only for
     * kind 1. Lower tiers stay in the list as higher ones are added, so each unlock lowers the
     * chance of the earlier IDs rather than replacing them.
     */
    public static int GetCreateEnemyStage( PlayerHoldData p_data, int p_stagekind, int p_region )
    {
        // Candidate pool. Entries are never removed, and no ID is added twice within one branch,
        // so the draw at the end gives every listed ID the same weight.
        List<Integer> rtn = new ArrayList<Integer>();
        // Assigned only in the weekday branch. It holds Calendar.DAY_OF_WEEK, which runs from
        // SUNDAY to SATURDAY as 1 to 7.
        int getday;

        switch( p_stagekind )
        {
            // IDs 0, 1 and 2 are always offered, so this branch never leaves the list empty.
            case 0:

                //ゲーム進行に準じたステージ
                //ステージ1-3の選択ステージ
                rtn.add( 0 );
                rtn.add( 1 );
                rtn.add( 2 );

                // Each gate checks only the tier just below it, not the whole chain: records 3, 4
                // and 5 cleared unlock 6 and 7 even if 0 to 2 are not all cleared. Example:
                // records 0 to 2 cleared and nothing else gives the list 0 to 5, a 1 in 6 chance
                // for each.
                if( p_data._rec.IsCleared( 0 ) && p_data._rec.IsCleared( 1 ) && p_data._rec.IsCleared( 2) )
                {
                    //ステージ4-6の選択ステージ
                    rtn.add( 3 );
                    rtn.add( 4 );
                    rtn.add( 5 );
                }
                // Example: records 0 to 5 cleared but not 6 or 7 gives six IDs. Clearing 6 alone
                // adds nothing more, because ID 8 is gated below on both 6 and 7.
                if( p_data._rec.IsCleared( 3 ) && p_data._rec.IsCleared( 4) && p_data._rec.IsCleared( 5) )
                {
                    //ステージ7-8の選択ステージ
                    rtn.add( 6 );
                    rtn.add( 7 );
                }
                // ID 8 needs both 6 and 7 cleared; one of them is not enough.
                if( p_data._rec.IsCleared( 6 ) && p_data._rec.IsCleared( 7) )
                {
                    //ステージ9
                    rtn.add( 8 );
                }
                // Record 8 alone decides ID 9. The same record also unlocks the extra weekday ID
                // in kind 2.
                if( p_data._rec.IsCleared( 8 ) )
                {
                    //ステージ10
                    rtn.add( 9 );
                }

                // Without this break, kind 0 would fall through into case 1 and also add field
                // IDs.
                break;
            // Field stages: the region picks a starting block of IDs and the player level extends
            // it with higher blocks. The blocks are 1000 to 1020 (21 IDs), then 1021 to 1048, 1049
            // to 1076 and 1077 to 1104 (28 IDs each).
            case 1:

                // Regions 1 and 2 have their own cases. Any other value, including 0 or a negative
                // number, lands in default and starts at the third block.
                switch( p_region )
                {
                    // Region 1 is the only one that offers the first block, 1000 to 1020, whose
                    // table lives in CreateEnemyData are the lowest of all IDs.
                    case 1:
                        rtn.add( 1000 );
                        rtn.add( 1001 );
                        rtn.add( 1002 );
                        rtn.add( 1003 );
                        rtn.add( 1004 );
                        rtn.add( 1005 );
                        rtn.add( 1006 );
                        rtn.add( 1007 );
                        rtn.add( 1008 );
                        rtn.add( 1009 );
                        rtn.add( 1010 );
                        rtn.add( 1011 );
                        rtn.add( 1012 );
                        rtn.add( 1013 );
                        rtn.add( 1014 );
                        rtn.add( 1015 );
                        rtn.add( 1016 );
                        rtn.add( 1017 );
                        rtn.add( 1018 );
                        rtn.add( 1019 );
                        rtn.add( 1020 );
                        // The comparison is strict: level 21 and above unlocks the second block,
                        // level 20 does not. Example: level 45 in region 1 yields 21 + 28 + 28 =
                        // 77 IDs, so a first-block ID comes up with probability 21 in 77.
                        if( 20L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 1021 );
                            rtn.add( 1022 );
                            rtn.add( 1023 );
                            rtn.add( 1024 );
                            rtn.add( 1025 );
                            rtn.add( 1026 );
                            rtn.add( 1027 );
                            rtn.add( 1028 );
                            rtn.add( 1029 );
                            rtn.add( 1030 );
                            rtn.add( 1031 );
                            rtn.add( 1032 );
                            rtn.add( 1033 );
                            rtn.add( 1034 );
                            rtn.add( 1035 );
                            rtn.add( 1036 );
                            rtn.add( 1037 );
                            rtn.add( 1038 );
                            rtn.add( 1039 );
                            rtn.add( 1040 );
                            rtn.add( 1041 );
                            rtn.add( 1042 );
                            rtn.add( 1043 );
                            rtn.add( 1044 );
                            rtn.add( 1045 );
                            rtn.add( 1046 );
                            rtn.add( 1047 );
                            rtn.add( 1048 );
                        }
                        // Independent of the level-20 check, but any level above 40 is also above
                        // 20, so the list stays contiguous from 1000 to 1076.
                        if( 40L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 1049 );
                            rtn.add( 1050 );
                            rtn.add( 1051 );
                            rtn.add( 1052 );
                            rtn.add( 1053 );
                            rtn.add( 1054 );
                            rtn.add( 1055 );
                            rtn.add( 1056 );
                            rtn.add( 1057 );
                            rtn.add( 1058 );
                            rtn.add( 1059 );
                            rtn.add( 1060 );
                            rtn.add( 1061 );
                            rtn.add( 1062 );
                            rtn.add( 1063 );
                            rtn.add( 1064 );
                            rtn.add( 1065 );
                            rtn.add( 1066 );
                            rtn.add( 1067 );
                            rtn.add( 1068 );
                            rtn.add( 1069 );
                            rtn.add( 1070 );
                            rtn.add( 1071 );
                            rtn.add( 1072 );
                            rtn.add( 1073 );
                            rtn.add( 1074 );
                            rtn.add( 1075 );
                            rtn.add( 1076 );
                        }
                        break;
                    // Region 2 starts one block higher, at 1021, and never offers the 1000 to 1020
                    // block, whatever the level.
                    case 2:
                        rtn.add( 1021 );
                        rtn.add( 1022 );
                        rtn.add( 1023 );
                        rtn.add( 1024 );
                        rtn.add( 1025 );
                        rtn.add( 1026 );
                        rtn.add( 1027 );
                        rtn.add( 1028 );
                        rtn.add( 1029 );
                        rtn.add( 1030 );
                        rtn.add( 1031 );
                        rtn.add( 1032 );
                        rtn.add( 1033 );
                        rtn.add( 1034 );
                        rtn.add( 1035 );
                        rtn.add( 1036 );
                        rtn.add( 1037 );
                        rtn.add( 1038 );
                        rtn.add( 1039 );
                        rtn.add( 1040 );
                        rtn.add( 1041 );
                        rtn.add( 1042 );
                        rtn.add( 1043 );
                        rtn.add( 1044 );
                        rtn.add( 1045 );
                        rtn.add( 1046 );
                        rtn.add( 1047 );
                        rtn.add( 1048 );
                        // Thresholds here are 25 and 50 rather than 20 and 40. Level 26 gets 1021
                        // to 1076, 56 IDs.
                        if( 25L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 1049 );
                            rtn.add( 1050 );
                            rtn.add( 1051 );
                            rtn.add( 1052 );
                            rtn.add( 1053 );
                            rtn.add( 1054 );
                            rtn.add( 1055 );
                            rtn.add( 1056 );
                            rtn.add( 1057 );
                            rtn.add( 1058 );
                            rtn.add( 1059 );
                            rtn.add( 1060 );
                            rtn.add( 1061 );
                            rtn.add( 1062 );
                            rtn.add( 1063 );
                            rtn.add( 1064 );
                            rtn.add( 1065 );
                            rtn.add( 1066 );
                            rtn.add( 1067 );
                            rtn.add( 1068 );
                            rtn.add( 1069 );
                            rtn.add( 1070 );
                            rtn.add( 1071 );
                            rtn.add( 1072 );
                            rtn.add( 1073 );
                            rtn.add( 1074 );
                            rtn.add( 1075 );
                            rtn.add( 1076 );
                        }
                        // Level 51 and above reaches the fourth block, making 84 IDs in all for
                        // region 2.
                        if( 50L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 1077 );
                            rtn.add( 1078 );
                            rtn.add( 1079 );
                            rtn.add( 1080 );
                            rtn.add( 1081 );
                            rtn.add( 1082 );
                            rtn.add( 1083 );
                            rtn.add( 1084 );
                            rtn.add( 1085 );
                            rtn.add( 1086 );
                            rtn.add( 1087 );
                            rtn.add( 1088 );
                            rtn.add( 1089 );
                            rtn.add( 1090 );
                            rtn.add( 1091 );
                            rtn.add( 1092 );
                            rtn.add( 1093 );
                            rtn.add( 1094 );
                            rtn.add( 1095 );
                            rtn.add( 1096 );
                            rtn.add( 1097 );
                            rtn.add( 1098 );
                            rtn.add( 1099 );
                            rtn.add( 1100 );
                            rtn.add( 1101 );
                            rtn.add( 1102 );
                            rtn.add( 1103 );
                            rtn.add( 1104 );
                        }
                        break;
                    // The base is the third block with no level gate in front of it, so a
                    // low-level player in an unlisted region can still draw IDs 1049 to 1076.
                    default:
                        rtn.add( 1049 );
                        rtn.add( 1050 );
                        rtn.add( 1051 );
                        rtn.add( 1052 );
                        rtn.add( 1053 );
                        rtn.add( 1054 );
                        rtn.add( 1055 );
                        rtn.add( 1056 );
                        rtn.add( 1057 );
                        rtn.add( 1058 );
                        rtn.add( 1059 );
                        rtn.add( 1060 );
                        rtn.add( 1061 );
                        rtn.add( 1062 );
                        rtn.add( 1063 );
                        rtn.add( 1064 );
                        rtn.add( 1065 );
                        rtn.add( 1066 );
                        rtn.add( 1067 );
                        rtn.add( 1068 );
                        rtn.add( 1069 );
                        rtn.add( 1070 );
                        rtn.add( 1071 );
                        rtn.add( 1072 );
                        rtn.add( 1073 );
                        rtn.add( 1074 );
                        rtn.add( 1075 );
                        rtn.add( 1076 );
                        // Same level-50 gate as region 2: 56 IDs above level 50, otherwise 28.
                        if( 50L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 1077 );
                            rtn.add( 1078 );
                            rtn.add( 1079 );
                            rtn.add( 1080 );
                            rtn.add( 1081 );
                            rtn.add( 1082 );
                            rtn.add( 1083 );
                            rtn.add( 1084 );
                            rtn.add( 1085 );
                            rtn.add( 1086 );
                            rtn.add( 1087 );
                            rtn.add( 1088 );
                            rtn.add( 1089 );
                            rtn.add( 1090 );
                            rtn.add( 1091 );
                            rtn.add( 1092 );
                            rtn.add( 1093 );
                            rtn.add( 1094 );
                            rtn.add( 1095 );
                            rtn.add( 1096 );
                            rtn.add( 1097 );
                            rtn.add( 1098 );
                            rtn.add( 1099 );
                            rtn.add( 1100 );
                            rtn.add( 1101 );
                            rtn.add( 1102 );
                            rtn.add( 1103 );
                            rtn.add( 1104 );
                        }
                        break;
                }
                // Without this break, kind 1 would fall through into case 2 and add the weekday
                // IDs on top of the field IDs. The inner break only leaves the region switch.
                break;

            // Weekday stages: each day has one base ID, up to three level-gated IDs and one ID
            // gated on record 8, so the list holds one to five entries.
            case 2:

                //曜日別ステージ
                getday =  Calendar.getInstance().get( Calendar.DAY_OF_WEEK );
                // The date comes from Calendar.getInstance(), so it follows the default time zone
                // and the day changes at local midnight. All seven DAY_OF_WEEK values have a case,
                // so this branch always adds at least one ID.
                switch( getday )
                {
                    // The level thresholds are strict: above 10, above 25 and above 50. Example:
                    // level 30 on Sunday without record 8 gives 2005, 2012 and 2019, each with
                    // chance 1 in 3.
                    case Calendar.SUNDAY:
                        rtn.add( 2005 );
                        if( 10L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2012 );
                        }
                        if( 25L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2019 );
                        }
                        if( 50L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2026 );
                        }
                        // The record-8 ID differs per day and is not tied to level, so a low-level
                        // player who has cleared record 8 can draw it. Sunday's is 2034.
                        if( p_data._rec.IsCleared( 8 ) )
                        {
                            rtn.add( 2034 );
                        }
                        break;
                    // Monday uses base 2006, and its record-8 ID is 2028, the lowest of the 2028
                    // to 2034 set.
                    case Calendar.MONDAY:
                        rtn.add( 2006 );
                        if( 10L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2013 );
                        }
                        if( 25L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2020 );
                        }
                        if( 50L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2027 );
                        }
                        if( p_data._rec.IsCleared( 8 ) )
                        {
                            rtn.add( 2028 );
                        }
                        break;
                    // From Tuesday to Thursday the base IDs run 2000 to 2002, and each level tier
                    // adds 7, e.g. 2000, 2007, 2014, 2021 for Tuesday.
                    case Calendar.TUESDAY:
                        rtn.add( 2000 );
                        if( 10L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2007 );
                        }
                        if( 25L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2014 );
                        }
                        if( 50L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2021 );
                        }
                        if( p_data._rec.IsCleared( 8 ) )
                        {
                            rtn.add( 2029 );
                        }
                        break;
                    case Calendar.WEDNESDAY:
                        rtn.add( 2001 );
                        if( 10L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2008 );
                        }
                        if( 25L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2015 );
                        }
                        if( 50L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2022 );
                        }
                        if( p_data._rec.IsCleared( 8 ) )
                        {
                            rtn.add( 2030 );
                        }
                        break;
                    case Calendar.THURSDAY:
                        rtn.add( 2002 );
                        if( 10L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2009 );
                        }
                        if( 25L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2016 );
                        }
                        if( 50L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2023 );
                        }
                        if( p_data._rec.IsCleared( 8 ) )
                        {
                            rtn.add( 2031 );
                        }
                        break;
                    // Friday takes base 2004 and Saturday below takes 2003, so the base IDs do not
                    // follow weekday order here. Each tier still adds 7 to that day's base.
                    case Calendar.FRIDAY:
                        rtn.add( 2004 );
                        if( 10L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2011 );
                        }
                        if( 25L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2018 );
                        }
                        if( 50L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2025 );
                        }
                        if( p_data._rec.IsCleared( 8 ) )
                        {
                            rtn.add( 2032 );
                        }
                        break;
                    case Calendar.SATURDAY:
                        rtn.add( 2003 );
                        if( 10L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2010 );
                        }
                        if( 25L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2017 );
                        }
                        if( 50L < p_data._pinfo._playerlevel )
                        {
                            rtn.add( 2024 );
                        }
                        if( p_data._rec.IsCleared( 8 ) )
                        {
                            rtn.add( 2033 );
                        }
                        break;
                }
                break;
        }

        // Picks one entry of the candidate list, each equally likely. An empty list returns 0, the
        // first story stage. This happens for any p_stagekind other than 0, 1 or 2.
        return rtn.size() > 0 ? rtn.get( (int)(Math.random() * rtn.size() ) ) : 0;
    }

    /**
     * Fills p_SingleEnemyData in place for stage ID p_nowStatgeId. It sets the ID, the life points
     * and a three-slot element array. When p_Cleared is true it also rolls a class with a matching
     * life multiplier. The object is changed, not replaced, so any field this method does not set
     * keeps whatever the caller left in it.
     */
    public static void CreateEnemyData( SingleEnemydata p_SingleEnemyData, int p_nowStatgeId, boolean p_Cleared )
    {
        // The ID is stored before the switch, and the switch reads it back from the object, so the
        // stored ID and the chosen table row always agree.
        p_SingleEnemyData._enemyId = p_nowStatgeId;

        // An ID with no case matches nothing: _lifepoint and _weakelement keep their earlier
        // values, and the rarity step below then multiplies that old life.
        switch( p_SingleEnemyData._enemyId )
        {
            // Story IDs share a life per unlock tier: 99999999 for 0 to 2, 9999999999 for 3 to 5,
            // 999999999999 for 6 and 7, then 99999999999999 for 8 and 999999999999999 for 9.
            case 0:
                p_SingleEnemyData._lifepoint = (99999999L);
                p_SingleEnemyData._weakelement = new int[]{1,5,4}; break;
            case 1:
                p_SingleEnemyData._lifepoint = (99999999L);
                p_SingleEnemyData._weakelement = new int[]{2,6,3}; break;
            case 2:
                p_SingleEnemyData._lifepoint = (99999999L);
                p_SingleEnemyData._weakelement = new int[]{0,4,5}; break;
            // IDs 3 to 5 take 9999999999, 100 times the life of the first story tier.
            case 3:
                p_SingleEnemyData._lifepoint = (9999999999L);
                p_SingleEnemyData._weakelement = new int[]{10,5,1}; break;
            case 4:
                p_SingleEnemyData._lifepoint = (9999999999L);
                p_SingleEnemyData._weakelement = new int[]{13,2,3}; break;
            case 5:
                p_SingleEnemyData._lifepoint = (9999999999L);
                p_SingleEnemyData._weakelement = new int[]{12,6,3}; break;
            case 6:
                p_SingleEnemyData._lifepoint = (999999999999L);
                p_SingleEnemyData._weakelement = new int[]{13,2,4}; break;
            case 7:
                p_SingleEnemyData._lifepoint = (999999999999L);
                p_SingleEnemyData._weakelement = new int[]{11,0,4}; break;
            case 8:
                p_SingleEnemyData._lifepoint = (99999999999999L);
                p_SingleEnemyData._weakelement = new int[]{10,11,12}; break;
            case 9:
                p_SingleEnemyData._lifepoint = (999999999999999L);
                p_SingleEnemyData._weakelement = new int[]{11,12,13}; break;
            // Every array has exactly three entries. Later slots hold -1 in entries that list
            // fewer values, and some entries repeat a value, such as 1049 with {1,1,3}. Code that
            // reads _weakelement gets the -1 and the repeated values as they stand.
            case 1000:
                p_SingleEnemyData._lifepoint = (5000L);
                p_SingleEnemyData._weakelement = new int[]{1,3,6}; break;
            case 1001:
                p_SingleEnemyData._lifepoint = (5000L);
                p_SingleEnemyData._weakelement = new int[]{2,3,5}; break;
            case 1002:
                p_SingleEnemyData._lifepoint = (5000L);
                p_SingleEnemyData._weakelement = new int[]{0,4,6}; break;
            case 1003:
                p_SingleEnemyData._lifepoint = (5000L);
                p_SingleEnemyData._weakelement = new int[]{5,6,1}; break;
            case 1004:
                p_SingleEnemyData._lifepoint = (5000L);
                p_SingleEnemyData._weakelement = new int[]{0,1,3}; break;
            case 1005:
                p_SingleEnemyData._lifepoint = (5000L);
                p_SingleEnemyData._weakelement = new int[]{6,1,2}; break;
            case 1006:
                p_SingleEnemyData._lifepoint = (5000L);
                p_SingleEnemyData._weakelement = new int[]{5,0,2}; break;
            // IDs 1007 to 1013 share 10200 life, and all carry 10 in the second slot.
            case 1007:
                p_SingleEnemyData._lifepoint = (10200L);
                p_SingleEnemyData._weakelement = new int[]{3,10,-1}; break;
            case 1008:
                p_SingleEnemyData._lifepoint = (10200L);
                p_SingleEnemyData._weakelement = new int[]{2,10,-1}; break;
            case 1009:
                p_SingleEnemyData._lifepoint = (10200L);
                p_SingleEnemyData._weakelement = new int[]{4,10,-1}; break;
            case 1010:
                p_SingleEnemyData._lifepoint = (10200L);
                p_SingleEnemyData._weakelement = new int[]{1,10,-1}; break;
            case 1011:
                p_SingleEnemyData._lifepoint = (10200L);
                p_SingleEnemyData._weakelement = new int[]{0,10,-1}; break;
            case 1012:
                p_SingleEnemyData._lifepoint = (10200L);
                p_SingleEnemyData._weakelement = new int[]{6,10,-1}; break;
            case 1013:
                p_SingleEnemyData._lifepoint = (10200L);
                p_SingleEnemyData._weakelement = new int[]{5,10,-1}; break;
            // IDs 1014 to 1020 each list one value, 0 to 6 in order, and have 3600 life, less than
            // the 5000 of 1000 to 1006.
            case 1014:
                p_SingleEnemyData._lifepoint = (3600L);
                p_SingleEnemyData._weakelement = new int[]{0,-1,-1}; break;
            case 1015:
                p_SingleEnemyData._lifepoint = (3600L);
                p_SingleEnemyData._weakelement = new int[]{1,-1,-1}; break;
            case 1016:
                p_SingleEnemyData._lifepoint = (3600L);
                p_SingleEnemyData._weakelement = new int[]{2,-1,-1}; break;
            case 1017:
                p_SingleEnemyData._lifepoint = (3600L);
                p_SingleEnemyData._weakelement = new int[]{3,-1,-1}; break;
            case 1018:
                p_SingleEnemyData._lifepoint = (3600L);
                p_SingleEnemyData._weakelement = new int[]{4,-1,-1}; break;
            case 1019:
                p_SingleEnemyData._lifepoint = (3600L);
                p_SingleEnemyData._weakelement = new int[]{5,-1,-1}; break;
            case 1020:
                p_SingleEnemyData._lifepoint = (3600L);
                p_SingleEnemyData._weakelement = new int[]{6,-1,-1}; break;
            // Second field block, 1021 to 1048. Life is set per ID, between 75000 and 300000,
            // rather than one value per group.
            case 1021:
                p_SingleEnemyData._lifepoint = (76600L);
                p_SingleEnemyData._weakelement = new int[]{11,12,13}; break;
            case 1022:
                p_SingleEnemyData._lifepoint = (80000L);
                p_SingleEnemyData._weakelement = new int[]{10,11,12}; break;
            case 1023:
                p_SingleEnemyData._lifepoint = (90000L);
                p_SingleEnemyData._weakelement = new int[]{13,11,12}; break;
            case 1024:
                p_SingleEnemyData._lifepoint = (100000L);
                p_SingleEnemyData._weakelement = new int[]{10,11,13}; break;
            case 1025:
                p_SingleEnemyData._lifepoint = (80000L);
                p_SingleEnemyData._weakelement = new int[]{10,12,13}; break;
            case 1026:
                p_SingleEnemyData._lifepoint = (75000L);
                p_SingleEnemyData._weakelement = new int[]{10,11,12}; break;
            case 1027:
                p_SingleEnemyData._lifepoint = (120000L);
                p_SingleEnemyData._weakelement = new int[]{13,12,11}; break;
            case 1028:
                p_SingleEnemyData._lifepoint = (80000L);
                p_SingleEnemyData._weakelement = new int[]{10,11,3}; break;
            case 1029:
                p_SingleEnemyData._lifepoint = (150000L);
                p_SingleEnemyData._weakelement = new int[]{12,13,2}; break;
            case 1030:
                p_SingleEnemyData._lifepoint = (90000L);
                p_SingleEnemyData._weakelement = new int[]{10,11,4}; break;
            case 1031:
                p_SingleEnemyData._lifepoint = (100000L);
                p_SingleEnemyData._weakelement = new int[]{10,12,1}; break;
            case 1032:
                p_SingleEnemyData._lifepoint = (120000L);
                p_SingleEnemyData._weakelement = new int[]{13,12,0}; break;
            case 1033:
                p_SingleEnemyData._lifepoint = (180000L);
                p_SingleEnemyData._weakelement = new int[]{10,13,6}; break;
            case 1034:
                p_SingleEnemyData._lifepoint = (160000L);
                p_SingleEnemyData._weakelement = new int[]{11,12,5}; break;
            case 1035:
                p_SingleEnemyData._lifepoint = (110000L);
                p_SingleEnemyData._weakelement = new int[]{0,1,3}; break;
            case 1036:
                p_SingleEnemyData._lifepoint = (120000L);
                p_SingleEnemyData._weakelement = new int[]{2,3,6}; break;
            case 1037:
                p_SingleEnemyData._lifepoint = (100000L);
                p_SingleEnemyData._weakelement = new int[]{0,4,3}; break;
            case 1038:
                p_SingleEnemyData._lifepoint = (110000L);
                p_SingleEnemyData._weakelement = new int[]{1,2,5}; break;
            case 1039:
                p_SingleEnemyData._lifepoint = (125000L);
                p_SingleEnemyData._weakelement = new int[]{0,5,6}; break;
            case 1040:
                p_SingleEnemyData._lifepoint = (95000L);
                p_SingleEnemyData._weakelement = new int[]{4,2,6}; break;
            case 1041:
                p_SingleEnemyData._lifepoint = (105000L);
                p_SingleEnemyData._weakelement = new int[]{1,0,5}; break;
            // IDs 1042 to 1048 list one value each, from 10 to 13, and carry the highest lives of
            // this block, 200000 to 300000.
            case 1042:
                p_SingleEnemyData._lifepoint = (245000L);
                p_SingleEnemyData._weakelement = new int[]{10,-1,-1}; break;
            case 1043:
                p_SingleEnemyData._lifepoint = (200000L);
                p_SingleEnemyData._weakelement = new int[]{11,-1,-1}; break;
            case 1044:
                p_SingleEnemyData._lifepoint = (250000L);
                p_SingleEnemyData._weakelement = new int[]{12,-1,-1}; break;
            case 1045:
                p_SingleEnemyData._lifepoint = (230000L);
                p_SingleEnemyData._weakelement = new int[]{13,-1,-1}; break;
            case 1046:
                p_SingleEnemyData._lifepoint = (300000L);
                p_SingleEnemyData._weakelement = new int[]{10,-1,-1}; break;
            case 1047:
                p_SingleEnemyData._lifepoint = (240000L);
                p_SingleEnemyData._weakelement = new int[]{12,-1,-1}; break;
            case 1048:
                p_SingleEnemyData._lifepoint = (260000L);
                p_SingleEnemyData._weakelement = new int[]{11,-1,-1}; break;
            // Third field block, 1049 to 1076, with life from 2000000 to 8000000.
            case 1049:
                p_SingleEnemyData._lifepoint = (3000000L);
                p_SingleEnemyData._weakelement = new int[]{1,1,3}; break;
            case 1050:
                p_SingleEnemyData._lifepoint = (3500000L);
                p_SingleEnemyData._weakelement = new int[]{3,3,2}; break;
            case 1051:
                p_SingleEnemyData._lifepoint = (3300000L);
                p_SingleEnemyData._weakelement = new int[]{4,4,0}; break;
            case 1052:
                p_SingleEnemyData._lifepoint = (3300000L);
                p_SingleEnemyData._weakelement = new int[]{2,2,4}; break;
            case 1053:
                p_SingleEnemyData._lifepoint = (3300000L);
                p_SingleEnemyData._weakelement = new int[]{0,0,1}; break;
            case 1054:
                p_SingleEnemyData._lifepoint = (4000000L);
                p_SingleEnemyData._weakelement = new int[]{6,6,6}; break;
            case 1055:
                p_SingleEnemyData._lifepoint = (4000000L);
                p_SingleEnemyData._weakelement = new int[]{5,5,5}; break;
            case 1056:
                p_SingleEnemyData._lifepoint = (5000000L);
                p_SingleEnemyData._weakelement = new int[]{10,11,-1}; break;
            case 1057:
                p_SingleEnemyData._lifepoint = (5200000L);
                p_SingleEnemyData._weakelement = new int[]{12,13,-1}; break;
            case 1058:
                p_SingleEnemyData._lifepoint = (4800000L);
                p_SingleEnemyData._weakelement = new int[]{10,12,-1}; break;
            case 1059:
                p_SingleEnemyData._lifepoint = (8000000L);
                p_SingleEnemyData._weakelement = new int[]{11,13,-1}; break;
            case 1060:
                p_SingleEnemyData._lifepoint = (5500000L);
                p_SingleEnemyData._weakelement = new int[]{13,11,-1}; break;
            case 1061:
                p_SingleEnemyData._lifepoint = (6500000L);
                p_SingleEnemyData._weakelement = new int[]{10,10,-1}; break;
            case 1062:
                p_SingleEnemyData._lifepoint = (6500000L);
                p_SingleEnemyData._weakelement = new int[]{12,12,-1}; break;
            case 1063:
                p_SingleEnemyData._lifepoint = (6300000L);
                p_SingleEnemyData._weakelement = new int[]{13,13,-1}; break;
            case 1064:
                p_SingleEnemyData._lifepoint = (2000000L);
                p_SingleEnemyData._weakelement = new int[]{1,-1,-1}; break;
            case 1065:
                p_SingleEnemyData._lifepoint = (2000000L);
                p_SingleEnemyData._weakelement = new int[]{2,-1,-1}; break;
            case 1066:
                p_SingleEnemyData._lifepoint = (2000000L);
                p_SingleEnemyData._weakelement = new int[]{4,-1,-1}; break;
            case 1067:
                p_SingleEnemyData._lifepoint = (2000000L);
                p_SingleEnemyData._weakelement = new int[]{0,-1,-1}; break;
            case 1068:
                p_SingleEnemyData._lifepoint = (2000000L);
                p_SingleEnemyData._weakelement = new int[]{6,-1,-1}; break;
            case 1069:
                p_SingleEnemyData._lifepoint = (2000000L);
                p_SingleEnemyData._weakelement = new int[]{5,-1,-1}; break;
            case 1070:
                p_SingleEnemyData._lifepoint = (4200000L);
                p_SingleEnemyData._weakelement = new int[]{1,10,-1}; break;
            case 1071:
                p_SingleEnemyData._lifepoint = (4500000L);
                p_SingleEnemyData._weakelement = new int[]{2,11,-1}; break;
            case 1072:
                p_SingleEnemyData._lifepoint = (4800000L);
                p_SingleEnemyData._weakelement = new int[]{4,12,-1}; break;
            case 1073:
                p_SingleEnemyData._lifepoint = (3900000L);
                p_SingleEnemyData._weakelement = new int[]{0,13,-1}; break;
            case 1074:
                p_SingleEnemyData._lifepoint = (4100000L);
                p_SingleEnemyData._weakelement = new int[]{6,11,-1}; break;
            case 1075:
                p_SingleEnemyData._lifepoint = (4500000L);
                p_SingleEnemyData._weakelement = new int[]{5,12,-1}; break;
            case 1076:
                p_SingleEnemyData._lifepoint = (5000000L);
                p_SingleEnemyData._weakelement = new int[]{5,13,-1}; break;
            // Fourth field block, 1077 to 1104, with life from 110000000 to 440000000.
            case 1077:
                p_SingleEnemyData._lifepoint = (120000000L);
                p_SingleEnemyData._weakelement = new int[]{0,1,3}; break;
            case 1078:
                p_SingleEnemyData._lifepoint = (150000000L);
                p_SingleEnemyData._weakelement = new int[]{1,2,4}; break;
            case 1079:
                p_SingleEnemyData._lifepoint = (130000000L);
                p_SingleEnemyData._weakelement = new int[]{2,3,0}; break;
            case 1080:
                p_SingleEnemyData._lifepoint = (110000000L);
                p_SingleEnemyData._weakelement = new int[]{3,4,2}; break;
            case 1081:
                p_SingleEnemyData._lifepoint = (140000000L);
                p_SingleEnemyData._weakelement = new int[]{4,0,1}; break;
            case 1082:
                p_SingleEnemyData._lifepoint = (200000000L);
                p_SingleEnemyData._weakelement = new int[]{6,6,5}; break;
            case 1083:
                p_SingleEnemyData._lifepoint = (200000000L);
                p_SingleEnemyData._weakelement = new int[]{5,5,6}; break;
            case 1084:
                p_SingleEnemyData._lifepoint = (400000000L);
                p_SingleEnemyData._weakelement = new int[]{10,11,11}; break;
            case 1085:
                p_SingleEnemyData._lifepoint = (420000000L);
                p_SingleEnemyData._weakelement = new int[]{11,12,12}; break;
            case 1086:
                p_SingleEnemyData._lifepoint = (420000000L);
                p_SingleEnemyData._weakelement = new int[]{12,13,13}; break;
            case 1087:
                p_SingleEnemyData._lifepoint = (410000000L);
                p_SingleEnemyData._weakelement = new int[]{13,10,10}; break;
            case 1088:
                p_SingleEnemyData._lifepoint = (440000000L);
                p_SingleEnemyData._weakelement = new int[]{13,10,10}; break;
            case 1089:
                p_SingleEnemyData._lifepoint = (430000000L);
                p_SingleEnemyData._weakelement = new int[]{13,11,11}; break;
            case 1090:
                p_SingleEnemyData._lifepoint = (400000000L);
                p_SingleEnemyData._weakelement = new int[]{13,12,12}; break;
            case 1091:
                p_SingleEnemyData._lifepoint = (250000000L);
                p_SingleEnemyData._weakelement = new int[]{1,1,-1}; break;
            case 1092:
                p_SingleEnemyData._lifepoint = (250000000L);
                p_SingleEnemyData._weakelement = new int[]{2,2,-1}; break;
            case 1093:
                p_SingleEnemyData._lifepoint = (250000000L);
                p_SingleEnemyData._weakelement = new int[]{4,4,-1}; break;
            case 1094:
                p_SingleEnemyData._lifepoint = (250000000L);
                p_SingleEnemyData._weakelement = new int[]{0,0,-1}; break;
            case 1095:
                p_SingleEnemyData._lifepoint = (250000000L);
                p_SingleEnemyData._weakelement = new int[]{3,3,-1}; break;
            case 1096:
                p_SingleEnemyData._lifepoint = (300000000L);
                p_SingleEnemyData._weakelement = new int[]{6,6,-1}; break;
            case 1097:
                p_SingleEnemyData._lifepoint = (300000000L);
                p_SingleEnemyData._weakelement = new int[]{5,5,-1}; break;
            case 1098:
                p_SingleEnemyData._lifepoint = (320000000L);
                p_SingleEnemyData._weakelement = new int[]{10,0,-1}; break;
            case 1099:
                p_SingleEnemyData._lifepoint = (320000000L);
                p_SingleEnemyData._weakelement = new int[]{11,1,-1}; break;
            case 1100:
                p_SingleEnemyData._lifepoint = (280000000L);
                p_SingleEnemyData._weakelement = new int[]{12,2,-1}; break;
            case 1101:
                p_SingleEnemyData._lifepoint = (310000000L);
                p_SingleEnemyData._weakelement = new int[]{12,3,-1}; break;
            case 1102:
                p_SingleEnemyData._lifepoint = (320000000L);
                p_SingleEnemyData._weakelement = new int[]{13,4,-1}; break;
            case 1103:
                p_SingleEnemyData._lifepoint = (300000000L);
                p_SingleEnemyData._weakelement = new int[]{11,5,-1}; break;
            case 1104:
                p_SingleEnemyData._lifepoint = (340000000L);
                p_SingleEnemyData._weakelement = new int[]{13,6,-1}; break;
            // Weekday base IDs 2000 to 2006 range from 60000 to 120000 life, close to the second
            // field block.
            case 2000:
                p_SingleEnemyData._lifepoint = (80000L);
                p_SingleEnemyData._weakelement = new int[]{1,3,6}; break;
            case 2001:
                p_SingleEnemyData._lifepoint = (100000L);
                p_SingleEnemyData._weakelement = new int[]{2,3,5}; break;
            case 2002:
                p_SingleEnemyData._lifepoint = (90000L);
                p_SingleEnemyData._weakelement = new int[]{0,5,4}; break;
            case 2003:
                p_SingleEnemyData._lifepoint = (120000L);
                p_SingleEnemyData._weakelement = new int[]{10,-1,-1}; break;
            case 2004:
                p_SingleEnemyData._lifepoint = (115000L);
                p_SingleEnemyData._weakelement = new int[]{11,-1,-1}; break;
            case 2005:
                p_SingleEnemyData._lifepoint = (60000L);
                p_SingleEnemyData._weakelement = new int[]{1,6,4}; break;
            case 2006:
                p_SingleEnemyData._lifepoint = (75000L);
                p_SingleEnemyData._weakelement = new int[]{3,0,5}; break;
            // The level-10 weekday tier, 2007 to 2013, ranges from 1500000 to 2500000.
            case 2007:
                p_SingleEnemyData._lifepoint = (1500000L);
                p_SingleEnemyData._weakelement = new int[]{11,5,1}; break;
            case 2008:
                p_SingleEnemyData._lifepoint = (2000000L);
                p_SingleEnemyData._weakelement = new int[]{10,3,4}; break;
            case 2009:
                p_SingleEnemyData._lifepoint = (1800000L);
                p_SingleEnemyData._weakelement = new int[]{12,0,2}; break;
            case 2010:
                p_SingleEnemyData._lifepoint = (2200000L);
                p_SingleEnemyData._weakelement = new int[]{10,4,6}; break;
            case 2011:
                p_SingleEnemyData._lifepoint = (1600000L);
                p_SingleEnemyData._weakelement = new int[]{11,2,4}; break;
            case 2012:
                p_SingleEnemyData._lifepoint = (2500000L);
                p_SingleEnemyData._weakelement = new int[]{13,5,6}; break;
            case 2013:
                p_SingleEnemyData._lifepoint = (2500000L);
                p_SingleEnemyData._weakelement = new int[]{13,5,6}; break;
            // The level-25 weekday tier, 2014 to 2020, ranges from 50000000 to 75000000.
            case 2014:
                p_SingleEnemyData._lifepoint = (50000000L);
                p_SingleEnemyData._weakelement = new int[]{11,5,1}; break;
            case 2015:
                p_SingleEnemyData._lifepoint = (60000000L);
                p_SingleEnemyData._weakelement = new int[]{10,3,4}; break;
            case 2016:
                p_SingleEnemyData._lifepoint = (75000000L);
                p_SingleEnemyData._weakelement = new int[]{12,0,2}; break;
            case 2017:
                p_SingleEnemyData._lifepoint = (50000000L);
                p_SingleEnemyData._weakelement = new int[]{10,4,6}; break;
            case 2018:
                p_SingleEnemyData._lifepoint = (60000000L);
                p_SingleEnemyData._weakelement = new int[]{11,2,4}; break;
            case 2019:
                p_SingleEnemyData._lifepoint = (75000000L);
                p_SingleEnemyData._weakelement = new int[]{13,5,6}; break;
            case 2020:
                p_SingleEnemyData._lifepoint = (65000000L);
                p_SingleEnemyData._weakelement = new int[]{13,5,6}; break;
            // The level-50 weekday tier, 2021 to 2027, lists one value per ID and ranges from
            // 500000000 to 750000000.
            case 2021:
                p_SingleEnemyData._lifepoint = (500000000L);
                p_SingleEnemyData._weakelement = new int[]{0,-1,-1}; break;
            case 2022:
                p_SingleEnemyData._lifepoint = (600000000L);
                p_SingleEnemyData._weakelement = new int[]{1,-1,-1}; break;
            case 2023:
                p_SingleEnemyData._lifepoint = (750000000L);
                p_SingleEnemyData._weakelement = new int[]{2,-1,-1}; break;
            case 2024:
                p_SingleEnemyData._lifepoint = (500000000L);
                p_SingleEnemyData._weakelement = new int[]{3,-1,-1}; break;
            case 2025:
                p_SingleEnemyData._lifepoint = (600000000L);
                p_SingleEnemyData._weakelement = new int[]{4,-1,-1}; break;
            case 2026:
                p_SingleEnemyData._lifepoint = (750000000L);
                p_SingleEnemyData._weakelement = new int[]{5,-1,-1}; break;
            case 2027:
                p_SingleEnemyData._lifepoint = (650000000L);
                p_SingleEnemyData._weakelement = new int[]{6,-1,-1}; break;
            // The record-8 weekday IDs 2028 to 2034 have 4500000000000 to 6500000000000 life
            // before any multiplier. Only story IDs 8 and 9 have more.
            case 2028:
                p_SingleEnemyData._lifepoint = (6500000000000L);
                p_SingleEnemyData._weakelement = new int[]{6,12,-1}; break;
            case 2029:
                p_SingleEnemyData._lifepoint = (5500000000000L);
                p_SingleEnemyData._weakelement = new int[]{1,10,-1}; break;
            case 2030:
                p_SingleEnemyData._lifepoint = (6000000000000L);
                p_SingleEnemyData._weakelement = new int[]{3,13,-1}; break;
            case 2031:
                p_SingleEnemyData._lifepoint = (5000000000000L);
                p_SingleEnemyData._weakelement = new int[]{4,11,-1}; break;
            case 2032:
                p_SingleEnemyData._lifepoint = (5500000000000L);
                p_SingleEnemyData._weakelement = new int[]{0,11,-1}; break;
            case 2033:
                p_SingleEnemyData._lifepoint = (4500000000000L);
                p_SingleEnemyData._weakelement = new int[]{2,12,-1}; break;
            case 2034:
                p_SingleEnemyData._lifepoint = (6500000000000L);
                p_SingleEnemyData._weakelement = new int[]{5,13,-1}; break;
        }

        //エネミーレア属性を乱数により設定
        if( p_Cleared )
        {
            // (int)(Math.random() * 1000) gives 0 to 999 with equal weight, and % 100 folds that
            // to 0 to 99. Each value is hit by exactly 10 of the 1000 results, so oct is uniform
            // over 0 to 99.
            int oct = (int)(Math.random() * 1000) % 100;

            // Ten of the 100 values of oct, a 10 percent chance, give class 2 with 100 times the
            // table life; e.g. ID 1000 goes from 5000 to 500000.
            if( 10 > oct )
            {
                p_SingleEnemyData._eclass = 2;
                p_SingleEnemyData._lifepoint = (p_SingleEnemyData._lifepoint * 100);
            }
            else if( 35 > oct )
            {
                // Reached only for oct 10 to 34: 25 values, so a 25 percent chance. ID 1000 would
                // then have 50000 life.
                p_SingleEnemyData._eclass = 1;
                p_SingleEnemyData._lifepoint = (p_SingleEnemyData._lifepoint * 10);
            }
            else
            {
                // The remaining 65 percent keep the table life. When p_Cleared is false this whole
                // block is skipped, so _eclass is not written at all and keeps the caller's value.
                p_SingleEnemyData._eclass = 0;
            }
        }
        // Runs after the rarity step, so the maximum equals the multiplied life. Set before it, a
        // class-2 enemy would start with 100 times its own maximum.
        p_SingleEnemyData._maxlifepoint = p_SingleEnemyData._lifepoint;
    }

    /**
     * Translates a stage ID into a second integer through a fixed table. Every listed input gives
     * a nonzero result, and any other input returns 0.
     */
    public static int EnemyStageId( int p_stageId )
    {
        // No case assigns 0, so this value survives only when nothing matches, and callers can
        // test the result against 0.
        int rtn = 0;

        switch( p_stageId )
        {
            // Story IDs 0 to 9 map in order to 5000 to 5009.
            case 0:
                rtn = 5000; break;
            case 1:
                rtn = 5001; break;
            case 2:
                rtn = 5002; break;
            case 3:
                rtn = 5003; break;
            case 4:
                rtn = 5004; break;
            case 5:
                rtn = 5005; break;
            case 6:
                rtn = 5006; break;
            case 7:
                rtn = 5007; break;
            case 8:
                rtn = 5008; break;
            case 9:
                rtn = 5009; break;
            // Field IDs 1000 to 1020 map to 1007 to 1027, an offset of 7. These outputs overlap
            // the stage-ID range, so a result such as 1007 cannot be told from stage 1007 by value
            // alone.
            case 1000:
                rtn = 1007; break;
            case 1001:
                rtn = 1008; break;
            case 1002:
                rtn = 1009; break;
            case 1003:
                rtn = 1010; break;
            case 1004:
                rtn = 1011; break;
            case 1005:
                rtn = 1012; break;
            case 1006:
                rtn = 1013; break;
            case 1007:
                rtn = 1014; break;
            case 1008:
                rtn = 1015; break;
            case 1009:
                rtn = 1016; break;
            case 1010:
                rtn = 1017; break;
            case 1011:
                rtn = 1018; break;
            case 1012:
                rtn = 1019; break;
            case 1013:
                rtn = 1020; break;
            case 1014:
                rtn = 1021; break;
            case 1015:
                rtn = 1022; break;
            case 1016:
                rtn = 1023; break;
            case 1017:
                rtn = 1024; break;
            case 1018:
                rtn = 1025; break;
            case 1019:
                rtn = 1026; break;
            case 1020:
                rtn = 1027; break;
            // From here each field block maps onto its own thousand, in order: 1021 to 1048 to
            // 2000 to 2027, 1049 to 1076 to 3000 to 3027, and 1077 to 1104 to 4000 to 4027.
            case 1021:
                rtn = 2000; break;
            case 1022:
                rtn = 2001; break;
            case 1023:
                rtn = 2002; break;
            case 1024:
                rtn = 2003; break;
            case 1025:
                rtn = 2004; break;
            case 1026:
                rtn = 2005; break;
            case 1027:
                rtn = 2006; break;
            case 1028:
                rtn = 2007; break;
            case 1029:
                rtn = 2008; break;
            case 1030:
                rtn = 2009; break;
            case 1031:
                rtn = 2010; break;
            case 1032:
                rtn = 2011; break;
            case 1033:
                rtn = 2012; break;
            case 1034:
                rtn = 2013; break;
            case 1035:
                rtn = 2014; break;
            case 1036:
                rtn = 2015; break;
            case 1037:
                rtn = 2016; break;
            case 1038:
                rtn = 2017; break;
            case 1039:
                rtn = 2018; break;
            case 1040:
                rtn = 2019; break;
            case 1041:
                rtn = 2020; break;
            case 1042:
                rtn = 2021; break;
            case 1043:
                rtn = 2022; break;
            case 1044:
                rtn = 2023; break;
            case 1045:
                rtn = 2024; break;
            case 1046:
                rtn = 2025; break;
            case 1047:
                rtn = 2026; break;
            case 1048:
                rtn = 2027; break;
            case 1049:
                rtn = 3000; break;
            case 1050:
                rtn = 3001; break;
            case 1051:
                rtn = 3002; break;
            case 1052:
                rtn = 3003; break;
            case 1053:
                rtn = 3004; break;
            case 1054:
                rtn = 3005; break;
            case 1055:
                rtn = 3006; break;
            case 1056:
                rtn = 3007; break;
            case 1057:
                rtn = 3008; break;
            case 1058:
                rtn = 3009; break;
            case 1059:
                rtn = 3010; break;
            case 1060:
                rtn = 3011; break;
            case 1061:
                rtn = 3012; break;
            case 1062:
                rtn = 3013; break;
            case 1063:
                rtn = 3014; break;
            case 1064:
                rtn = 3015; break;
            case 1065:
                rtn = 3016; break;
            case 1066:
                rtn = 3017; break;
            case 1067:
                rtn = 3018; break;
            case 1068:
                rtn = 3019; break;
            case 1069:
                rtn = 3020; break;
            case 1070:
                rtn = 3021; break;
            case 1071:
                rtn = 3022; break;
            case 1072:
                rtn = 3023; break;
            case 1073:
                rtn = 3024; break;
            case 1074:
                rtn = 3025; break;
            case 1075:
                rtn = 3026; break;
            case 1076:
                rtn = 3027; break;
            case 1077:
                rtn = 4000; break;
            case 1078:
                rtn = 4001; break;
            case 1079:
                rtn = 4002; break;
            case 1080:
                rtn = 4003; break;
            case 1081:
                rtn = 4004; break;
            case 1082:
                rtn = 4005; break;
            case 1083:
                rtn = 4006; break;
            case 1084:
                rtn = 4007; break;
            case 1085:
                rtn = 4008; break;
            case 1086:
                rtn = 4009; break;
            case 1087:
                rtn = 4010; break;
            case 1088:
                rtn = 4011; break;
            case 1089:
                rtn = 4012; break;
            case 1090:
                rtn = 4013; break;
            case 1091:
                rtn = 4014; break;
            case 1092:
                rtn = 4015; break;
            case 1093:
                rtn = 4016; break;
            case 1094:
                rtn = 4017; break;
            case 1095:
                rtn = 4018; break;
            case 1096:
                rtn = 4019; break;
            case 1097:
                rtn = 4020; break;
            case 1098:
                rtn = 4021; break;
            case 1099:
                rtn = 4022; break;
            case 1100:
                rtn = 4023; break;
            case 1101:
                rtn = 4024; break;
            case 1102:
                rtn = 4025; break;
            case 1103:
                rtn = 4026; break;
            case 1104:
                rtn = 4027; break;
            // Weekday IDs continue each thousand right after the field results: 2000 to 2006 go to
            // 1028 to 1034, just past the 1027 of the first block.
            case 2000:
                rtn = 1028; break;
            case 2001:
                rtn = 1029; break;
            case 2002:
                rtn = 1030; break;
            case 2003:
                rtn = 1031; break;
            case 2004:
                rtn = 1032; break;
            case 2005:
                rtn = 1033; break;
            case 2006:
                rtn = 1034; break;
            // The level-10 weekday tier goes to 2028 to 2034, after the 2000 to 2027 of the second
            // block. The level-25 and level-50 tiers follow the same pattern at 3028 and 4028.
            case 2007:
                rtn = 2028; break;
            case 2008:
                rtn = 2029; break;
            case 2009:
                rtn = 2030; break;
            case 2010:
                rtn = 2031; break;
            case 2011:
                rtn = 2032; break;
            case 2012:
                rtn = 2033; break;
            case 2013:
                rtn = 2034; break;
            case 2014:
                rtn = 3028; break;
            case 2015:
                rtn = 3029; break;
            case 2016:
                rtn = 3030; break;
            case 2017:
                rtn = 3031; break;
            case 2018:
                rtn = 3032; break;
            case 2019:
                rtn = 3033; break;
            case 2020:
                rtn = 3034; break;
            case 2021:
                rtn = 4028; break;
            case 2022:
                rtn = 4029; break;
            case 2023:
                rtn = 4030; break;
            case 2024:
                rtn = 4031; break;
            case 2025:
                rtn = 4032; break;
            case 2026:
                rtn = 4033; break;
            case 2027:
                rtn = 4034; break;
            // The record-8 weekday IDs continue after the story results, at 5010 to 5016.
            case 2028:
                rtn = 5010; break;
            case 2029:
                rtn = 5011; break;
            case 2030:
                rtn = 5012; break;
            case 2031:
                rtn = 5013; break;
            case 2032:
                rtn = 5014; break;
            case 2033:
                rtn = 5015; break;
            case 2034:
                rtn = 5016; break;
        }

        return rtn;
    }

    /**
     * Returns the experience reward for a stage ID, shared by whole tiers. The field blocks give
     * 50, 500, 5000 and 50000, a factor of 10 per block. Only the ID decides the reward, so the
     * rarity class rolled in CreateEnemyData does not change it.
     */
    public static int GetExp( int p_stageId)
    {
        int rtn = 10000;

        switch( p_stageId )
        {
            // Story IDs 0 to 2 share 10000 with the level-25 weekday tier 2014 to 2020, which has
            // no case of its own below.
            case 0:
            case 1:
            case 2:
            case 2014:
            case 2015:
            case 2016:
            case 2017:
            case 2018:
            case 2019:
            case 2020:
                rtn = (10000); break;
            // IDs 3 to 5 pay 50000, five times IDs 0 to 2. IDs 6 and 7 pay 75000, and 8 and 9
            // below pay 100000 and 300000.
            case 3:
            case 4:
            case 5:
                rtn = (50000); break;
            case 6:
            case 7:
                rtn = (75000); break;
            case 8:
                rtn = (100000); break;
            case 9:
                rtn = (300000); break;
            // The first field block pays 50 per clear, against 10000 for the lowest story reward.
            case 1000:
            case 1001:
            case 1002:
            case 1003:
            case 1004:
            case 1005:
            case 1006:
            case 1007:
            case 1008:
            case 1009:
            case 1010:
            case 1011:
            case 1012:
            case 1013:
            case 1014:
            case 1015:
            case 1016:
            case 1017:
            case 1018:
            case 1019:
            case 1020:
                rtn = (50); break;
            case 1021:
            case 1022:
            case 1023:
            case 1024:
            case 1025:
            case 1026:
            case 1027:
            case 1028:
            case 1029:
            case 1030:
            case 1031:
            case 1032:
            case 1033:
            case 1034:
            case 1035:
            case 1036:
            case 1037:
            case 1038:
            case 1039:
            case 1040:
            case 1041:
            case 1042:
            case 1043:
            case 1044:
            case 1045:
            case 1046:
            case 1047:
            case 1048:
                rtn = (500); break;
            case 1049:
            case 1050:
            case 1051:
            case 1052:
            case 1053:
            case 1054:
            case 1055:
            case 1056:
            case 1057:
            case 1058:
            case 1059:
            case 1060:
            case 1061:
            case 1062:
            case 1063:
            case 1064:
            case 1065:
            case 1066:
            case 1067:
            case 1068:
            case 1069:
            case 1070:
            case 1071:
            case 1072:
            case 1073:
            case 1074:
            case 1075:
            case 1076:
                rtn = (5000); break;
            case 1077:
            case 1078:
            case 1079:
            case 1080:
            case 1081:
            case 1082:
            case 1083:
            case 1084:
            case 1085:
            case 1086:
            case 1087:
            case 1088:
            case 1089:
            case 1090:
            case 1091:
            case 1092:
            case 1093:
            case 1094:
            case 1095:
            case 1096:
            case 1097:
            case 1098:
            case 1099:
            case 1100:
            case 1101:
            case 1102:
            case 1103:
            case 1104:
                rtn = (50000); break;
            // Weekday base IDs 2000 to 2006 pay 100, twice the first field block.
            case 2000:
            case 2001:
            case 2002:
            case 2003:
            case 2004:
            case 2005:
            case 2006:
                rtn = (100); break;
            // The level-10 weekday tier pays 1000, ten times the weekday base IDs.
            case 2007:
            case 2008:
            case 2009:
            case 2010:
            case 2011:
            case 2012:
            case 2013:
                rtn = (1000); break;
            // The level-50 weekday tier pays 100000, the same as story ID 8.
            case 2021:
            case 2022:
            case 2023:
            case 2024:
            case 2025:
            case 2026:
            case 2027:
                rtn = (100000); break;
            // The record-8 weekday IDs pay 300000, the same as story ID 9.
            case 2028:
            case 2029:
            case 2030:
            case 2031:
            case 2032:
            case 2033:
            case 2034:
                rtn = (300000); break;
            // Any unlisted ID earns 0, so an unknown stage gives no experience and raises no
            // error.
            default:
                rtn = 0; break;
        }

        return rtn;
    }
}
