package Utility;

/**
 * アプリ内課金APIの定数
 */
public class ShopUtility {
	/** 課金APIの応答: 成功 */
	public static final Integer BILLING_RESPONSE_RESULT_OK = Integer.valueOf(0);
	/** 購入画面の呼び出しID */
	public static final Integer BILLING_ACTIVITY_ID = Integer.valueOf(1001);
}
