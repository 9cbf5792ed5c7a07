/*
 * Drives GameActivity through Robolectric and checks each of its jobs by what reaches the platform
 * shadows or the log. The SDK classes it calls write what they are told to android.util.Log under
 * one tag per class, and log(tag) gathers those lines for comparison. launch starts the activity
 * from the manifest's launcher intent, handBack delivers a later login to the newest launch, and
 * destroyLaunched tears every launch down after each test. WGPlatform keeps the login record in a
 * static field: launch and handBack set it through the platform extra, and the payment and picture
 * tests read it.
 */
package com.tencent.tmgp.SKWARA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pay.api.APPayResponseInfo;
import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.WGPlatform;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Each job of GameActivity, started as the launcher starts it, with the stand-ins of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Holds every controller, in launch order, so the tests can drive index 0 and destroyLaunched
	 * can reach each one.
	 */
	private final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

	/** Starts the manifest's launcher activity; platform, if not null, is the login handed back. */
	private GameActivity launch(Integer platform) throws Exception {
		// Going through the launcher intent tests whatever class the manifest names, and the cast
		// in launch fails if that class is not GameActivity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (platform != null) {
			intent.putExtra("platform", platform);
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		launched.add(controller);
		// setup runs create, start, postCreate, resume and visible, which is why WGPlatform's log
		// already ends with onResume.
		return (GameActivity) controller.setup().get();
	}

	/** Hands a login back to the last launched activity, as QQ or WeChat does. */
	private void handBack(int platform) {
		// WGPlatform.handleCallback keeps the extra as the login record; for example, handBack(0)
		// sets it to 0, which means no login.
		launched.get(launched.size() - 1).newIntent(new Intent().putExtra("platform", platform));
	}

	/**
	 * Each message is followed by a newline, and a tag with no messages gives "", so tests can
	 * compare with equals or endsWith.
	 */
	private static String log(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	@After
	public void destroyLaunched() {
		for (ActivityController<? extends Activity> controller : launched) {
			// This skips controllers a test has already destroyed, such as the first launch in the
			// lifecycle test.
			if (!controller.get().isDestroyed()) {
				controller.destroy();
			}
		}
	}

	@Test
	public void start() throws Exception {
		GameActivity activity = launch(null);

		// The values come from the manifest's meta-data and are joined in this order: version,
		// region, server URL, QQ id and key, WeChat id and key, offer id and pay environment.
		assertEquals("1.0.0 cn http://localhost:8080/ QQ_APP_ID QQ_APP_KEY WX_APP_ID WX_APP_KEY OFFER_ID test",
				String.join(" ", GameActivity.gameVersion, GameActivity.gameRegion, GameActivity.msdkURL,
						GameActivity.qqAppId, GameActivity.qqAppKey, GameActivity.wxAppId,
						GameActivity.wxAppKey, GameActivity.offerId, GameActivity.payEnv));
		assertTrue(log("WGPlatform").contains("Initialized qqAppId=QQ_APP_ID qqAppKey=QQ_APP_KEY"
				+ " wxAppId=WX_APP_ID wxAppKey=WX_APP_KEY offerId=OFFER_ID"));
		// Because the four lines must sit next to each other, this also checks the order of the
		// billing set-up calls.
		assertTrue(log("AndroidPay").contains("Initialize\nsetOfferId OFFER_ID\nsetEnv test\nsetLogEnable true\n"));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Child 0 is the game view that Cocos2dxActivity sets. Child 1 is the layer that later
		// holds the web overlay.
		assertEquals(2, content.getChildCount());
		assertTrue(content.getChildAt(1) instanceof LinearLayout);
		assertEquals(activity, GameActivity.Instance());
		assertEquals(activity, GameActivity.getJavaActivity());
	}

	@Test
	public void missingMetaDataKeyLeavesOnlyThatFieldNull() throws Exception {
		// The key is removed from the installed package's meta-data before the launch, so only
		// that field can be affected.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.applicationInfo.metaData.remove("payEnv");

		launch(null);

		assertNull(GameActivity.payEnv);
		assertEquals("OFFER_ID", GameActivity.offerId);
	}

	@Test
	public void loginHandBackIsKeptUnlessLaunchedFromHall() throws Exception {
		// Trace: the launch extra gives 1 and the WeChat hand-back gives 2. The hall intent
		// carries platform 0, yet the record stays 2, so a hall launch is not taken as a login.
		launch(WeGame.QQPLATID);
		assertEquals(WeGame.QQPLATID, WGPlatform.WGGetLoginRecord(new LoginRet()));

		handBack(WeGame.WXPLATID);
		assertEquals(WeGame.WXPLATID, WGPlatform.WGGetLoginRecord(new LoginRet()));

		launched.get(0).newIntent(new Intent().putExtra("launchFrom", "hall").putExtra("platform", 0));
		assertEquals(WeGame.WXPLATID, WGPlatform.WGGetLoginRecord(new LoginRet()));
	}

	@Test
	public void lifecycleReachesTheSdksAndADuplicateFinishes() throws Exception {
		GameActivity activity = launch(null);
		assertTrue(log("WGPlatform").endsWith("onResume\n"));

		launched.get(0).pause();
		assertTrue(log("WGPlatform").endsWith("onPause\n"));
		assertFalse(shadowOf(activity).isTaskMovedToBack());
		launched.get(0).resume();
		// This makes the keyguard report restricted input mode, and only then does the pause move
		// the task to the back.
		shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
		launched.get(0).pause();
		assertTrue(shadowOf(activity).isTaskMovedToBack());

		// The second launch finishes itself while the first keeps running.
		GameActivity second = launch(null);
		assertTrue(second.isFinishing());
		assertFalse(activity.isFinishing());

		launched.get(0).destroy();
		assertTrue(log("WGPlatform").endsWith("onDestory\n"));
		assertTrue(log("AndroidPay").endsWith("Destory\n"));
	}

	@Test
	public void settingsReachTheNativeGame() throws Exception {
		launch(null);

		// One call pushes every setting to the game, and the log under "wara" must list them in
		// exactly this order.
		GameActivity.getGameServerUrl();

		assertEquals("SetVersion 1.0.0\nSetQQAppID QQ_APP_ID\nSetQQAppKey QQ_APP_KEY\nSetWXAppID WX_APP_ID\n"
				+ "SetWXAppKey WX_APP_KEY\nSetMSDKServerInfo http://localhost:8080/\n", log("wara"));
	}

	@Test
	public void paymentLaunchesTheViewOfTheLoginPlatform() throws Exception {
		launch(WeGame.QQPLATID);

		// With a QQ login the view gets session id openid, type kp_actoken, zone 1 and account
		// type common. The unpaid answer, -1, is then passed on as ReceivePayment -1.
		assertTrue(GameActivity.RequestPayment("uid", "key", "pf", "pfkey", "60"));
		assertEquals("LaunchSaveCurrencyView uid openid kp_actoken 1 pf common 60\n", log("APPayGameService"));
		assertEquals("ReceivePayment -1\n", log("wara"));
		// Concatenation gives "" only if each of the five fields is empty; a null would add
		// "null".
		assertEquals("", GameActivity.g_user_id + GameActivity.g_user_key + GameActivity.g_user_pf
				+ GameActivity.g_user_pfkey + GameActivity.g_payment_count);

		handBack(WeGame.WXPLATID);
		GameActivity.RequestPayment("uid", "key", "pf", "pfkey", "60");
		assertTrue(log("APPayGameService").endsWith("LaunchSaveCurrencyView uid hy_gameid wc_actoken 1 pf common 60\n"));

		// With no login, RequestPayment still returns true but launches nothing, so only the QQ
		// and WeChat launches are logged.
		handBack(0);
		assertTrue(GameActivity.RequestPayment("uid", "key", "pf", "pfkey", "60"));
		assertEquals(2, ShadowLog.getLogsForTag("APPayGameService").size());
		assertEquals("", GameActivity.g_user_id);
	}

	@Test
	public void expiredSessionAsksForLogin() throws Exception {
		launch(WeGame.QQPLATID);

		// An empty key makes the payment view call PayGameNeedLogin only while SetNeedReloginInSDK
		// is false. The toast, with nothing logged under "wara", shows that path was taken.
		GameActivity.RequestPayment("uid", "", "pf", "pfkey", "60");

		assertEquals("登录票据过期，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals("", log("wara"));
	}

	@Test
	public void openServiceCallbacksShowToasts() throws Exception {
		GameActivity activity = launch(null);

		activity.PayOpenServiceCallBack(new APPayResponseInfo());
		assertEquals("包月支付sdk回调应用", ShadowToast.getTextOfLatestToast());
		activity.PayOpenServiceNeedLogin();
		assertEquals("登录票据过期，请重新登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void webOverlayOpensLoadsGoesBackAndCloses() throws Exception {
		GameActivity activity = launch(null);
		ViewGroup layer = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);

		// The arguments become left margin, top margin, width and height of the WebView in the
		// layer.
		activity.displayWebView(10, 20, 300, 200);
		WebView web = (WebView) layer.getChildAt(0);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) web.getLayoutParams();
		assertEquals("10 20 300 200", params.leftMargin + " " + params.topMargin + " " + params.width + " " + params.height);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// false means the WebView keeps loading the link itself.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/next"));

		activity.updateURL("http://localhost/page");
		assertEquals("http://localhost/page", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).setCanGoBack(true);
		activity.goBack();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));

		activity.removeWebView();
		assertEquals(0, layer.getChildCount());
		assertTrue(shadowOf(web).wasDestroyCalled());
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
	}

	@Test
	public void logoutRemovesEveryCookie() throws Exception {
		launch(null);
		CookieManager.getInstance().setCookie("http://localhost/", "session=1");

		GameActivity.HSPLogout();

		assertFalse(CookieManager.getInstance().hasCookies());
	}

	@Test
	public void copyClipBoardHoldsTheText() throws Exception {
		launch(null).CopyClipBoard("coupon");

		assertEquals("coupon", ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
				.getPrimaryClip().getItemAt(0).getText());
	}

	@Test
	public void notificationAlarmIsSetReplacedCancelledAndPosted() throws Exception {
		launch(null);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		// now is taken before the call, so the trigger time is checked within a 5-second window
		// around now plus one hour.
		long now = System.currentTimeMillis();

		GameActivity.Notification(3, "first", 60);
		// The same id replaces the first alarm, so exactly one alarm remains, with the later text
		// and delay.
		GameActivity.Notification(3, "energy is full", 3600);

		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertTrue(Math.abs(alarm.getTriggerAtMs() - now - 3600 * 1000L) < 5000);
		// Id 3 gives request code 503. CancelNotification(3) must build a matching PendingIntent
		// for AlarmManager to drop the alarm.
		assertEquals(503, shadowOf(alarm.operation).getRequestCode());
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

		alarm.operation.send();
		// send only queues the broadcast; idling the main looper runs AlarmReceiver.onReceive.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		assertEquals("energy is full", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		GameActivity.CancelNotification(3);
		assertEquals(0, alarms.getScheduledAlarms().size());
	}

	@Test
	public void errorAlertShowsTheErrorCode() throws Exception {
		launch(null).ShowErrorAlert("E42");

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).getTitle().toString().isEmpty());
		// The error code appears in parentheses at the end of the message.
		assertTrue(shadowOf(dialog).getMessage().toString().endsWith("(E42)"));
	}

	@Test
	public void storeLinkStartsAView() throws Exception {
		GameActivity activity = launch(null);

		GameActivity.MoveToStoreURL("market://details?id=com.tencent.tmgp.SKWARA");

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=com.tencent.tmgp.SKWARA", started.getDataString());
	}

	@Test
	public void pictureReachesQQAsAFileAndWeChatAsBytes() throws Exception {
		GameActivity activity = launch(WeGame.QQPLATID);
		// A real 4×4 PNG in the files directory is the screenshot that sharing should find.
		FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "warascreenshot_2.png"));
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		File old = new File(Environment.getExternalStorageDirectory(), "warascreenshot_1.png");
		// A leftover screenshot from earlier sharing should be deleted when a new one is shared.
		old.createNewFile();

		// A file that does not exist sends nothing.
		GameActivity.SendImageMessageForMSDK("look", "missing.png", 1);
		assertEquals("", log("wara"));

		GameActivity.SendImageMessageForMSDK("look", "warascreenshot_2.png", 1);
		File shared = new File(Environment.getExternalStorageDirectory(), "warascreenshot_2.png");
		assertFalse(old.exists());
		assertTrue(shared.length() > 0);
		// For QQ the file is copied to external storage and its path is sent, followed by the
		// message line.
		assertEquals("SendImageMessageForQQ 1 " + shared.getPath() + "\nmessage look\n", log("wara"));

		handBack(WeGame.WXPLATID);
		ShadowLog.clear();
		GameActivity.SendImageMessageForMSDK("look", "missing.png", 2);
		GameActivity.SendImageMessageForMSDK("look", "warascreenshot_2.png", 2);
		// For WeChat the picture goes as bytes. The pattern requires the two numbers to be equal
		// and nothing to be logged for the missing file.
		assertTrue(log("wara").matches("SendImageMessageForWeixin 2 (\\d+) \\1\nmessage look\n"));
	}

	@Test
	public void killProcessClosesPaymentAndEndsTheProcess() throws Exception {
		launch(null);

		// Payment is shut down before the process is killed, as the log and the killed pid show.
		GameActivity.KillProcess();

		assertTrue(log("AndroidPay").endsWith("Destory\n"));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
