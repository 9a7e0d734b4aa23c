package jp.talvavio.SoftDevelopTeam.KingsLottely;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's surface: a holder whose canvas paints a Bitmap the size of the view, and keeps a
 * copy of the last posted frame.
 */
@Implements(SurfaceView.class)
public class ShadowFrameSurfaceView extends ShadowSurfaceView {
	@RealObject SurfaceView view;
	private final FrameHolder holder = new FrameHolder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public class FrameHolder extends FakeSurfaceHolder {
		private Bitmap drawing;
		private Bitmap posted;
		private int posts;

		@Override
		public Canvas lockCanvas() {
			// The bitmap is made once, at the first lock, so later changes to the view's size keep
			// the first size.
			if (drawing == null) {
				drawing = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			}
			return new Canvas(drawing);
		}

		/**
		 * The copy and the count change together under the lock, so posts() and frame() always
		 * agree.
		 */
		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			// A copy, so the game drawing its next frame into the shared bitmap leaves the saved
			// frame unchanged.
			posted = drawing.copy(Bitmap.Config.ARGB_8888, false);
			posts++;
		}

		/** How many frames the game has posted. */
		public synchronized int posts() {
			return posts;
		}

		/** The last frame the game posted, or null before the first. */
		public synchronized Bitmap frame() {
			return posted;
		}

		/** Tells the view's callbacks that the surface was created, as Android does. */
		public void create() {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceCreated(this);
			}
		}

		public void destroy() {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceDestroyed(this);
			}
		}
	}
}
