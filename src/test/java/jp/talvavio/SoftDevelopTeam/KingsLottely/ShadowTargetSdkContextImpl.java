package jp.talvavio.SoftDevelopTeam.KingsLottely;

import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Android refuses an implicit service intent only for apps that target 21 or later; Robolectric
 * refuses it always. This host follows Android, so GameMain's billing bind (target 19) goes on.
 */
@Implements(className = "android.app.ContextImpl")
public class ShadowTargetSdkContextImpl extends ShadowContextImpl {
	@Override
	protected void validateServiceIntent(Intent service) {
		// The target is read from the running application, so raising it to 21 brings back
		// Robolectric's refusal.
		if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
			super.validateServiceIntent(service);
		}
	}
}
