// Stand-in for the Cocos2d-x engine's activity: a plain game view, no GL thread, no renderer.
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.sWritablePath = getFilesDir().getAbsolutePath();
		setContentView(new View(this));
	}

	/** There is no GL thread here: the game's work runs at once on the caller's thread. */
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}

	public void showDialog(String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
