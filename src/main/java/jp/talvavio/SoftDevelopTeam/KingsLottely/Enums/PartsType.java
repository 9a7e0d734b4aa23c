/*
 * Six categories of parts, from system parts to characters and effects.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.Enums;

public enum PartsType {
    SystemParts,//システムで使用する部品
    MainFrameParts,//メインフレーム上で使用する部品
    StageParts,
    EnemyChars,
    HeroChars,
    Effect
}
