/*
 * Bridges a Cocos2d-x game, whose native code is in the "wara" library loaded when the class
 * initializes, to Android, the MSDK login platform and AndroidPay. onCreate copies manifest
 * meta-data into static strings. It then either finishes a duplicate activity or initializes
 * WGPlatform and AndroidPay with those values and adds a full-screen layout for web views. Native
 * code calls the static and public methods through the singleton s_instance, and results come back
 * through the private native methods, for example payment results through ReceivePayment. onCreate
 * must have run before any of these entry points, because they dereference s_instance and, for web
 * views, m_webLayout.
 */
package com.tencent.tmgp.SKWARA;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pay.AndroidPay;
import com.pay.api.APPayGameService;
import com.pay.api.APPayResponseInfo;
import com.pay.api.IAPPayGameServiceCallBack;
import com.pay.api.IAPPayOpenServiceCallBack;
import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.tools.CommonUtil;
import com.tencent.msdk.tools.Logger;
import com.tencent.qqgamemi.Cocos2dxGameJoyAssistant;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Implements both AndroidPay callback interfaces so that RequestPayment can register this activity
 * as the delegate that receives payment results.
 */
public class GameActivity extends Cocos2dxActivity implements
		IAPPayGameServiceCallBack, IAPPayOpenServiceCallBack {
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
	public static final int ANDROID_BUILD_GINGERBREAD = Build.VERSION_CODES.GINGERBREAD;

	/**
	 * Assigned at the very start of onCreate, before the duplicate-activity check, so a duplicate
	 * that immediately finishes still replaces it; every static bridge method throws a
	 * NullPointerException if called before any onCreate.
	 */
	private static GameActivity s_instance;

	private static final String TAG = "WaraStore_MOBILE";

	public static int gameNo = 10150;
	public static String gameID = "SKWARA";
	/**
	 * These configuration strings stay "" unless onCreate reads them from meta-data;
	 * getGameServerUrl forwards them to native code and onCreate passes them to MSDK and
	 * AndroidPay.
	 */
	public static String gameVersion = "";
	public static String gameRegion = "";
	public static String msdkURL = "";
	public static String qqAppId = "";
	public static String qqAppKey = "";
	public static String wxAppId = "";
	public static String wxAppKey = "";

	public static String offerId = "";
	public static String payEnv = "";

	/**
	 * Captured in onCreate so that KillProcess can kill this process by id.
	 */
	public static int s_process_id = 0;

	public static ArrayList<Map<String, String>> s_metaInfo = null;
	public static HashMap<String, Object> s_templateMetaInfo = new HashMap<String, Object>();

	// 친구
	public static int hspFriendCount = 0;
	public static int hspFriendStart = 0;
	public static int hspFriendUnit = 10; // hsp 최대 리스트 10개
	native static void SetFriendCount(int count);

	// 결제
	public static String g_user_id, g_user_key, g_user_pf, g_user_pfkey,
			g_payment_count;

	public static String s_user_id, s_user_nickname, s_user_thumbnail,
			s_user_hsp;
	public static String s_sendMessage, s_sendMessgaeUID;
	public static String addressCS;
	private native static void SetGameMateInfo(String userID, String nickname, String thumbnail, String hsp);

	// KAKAO TALK
	public static String s_sendMessageTemplate;

	public static Map<Long, String> g_get_user_info_HSP_Map = new HashMap<Long, String>();
	public static Map<Long, String> g_get_user_info_kakao_Map = new HashMap<Long, String>();

	public static Long g_get_user_info_hsp;
	public static String g_get_user_info_kakao, g_get_user_info_nickname,
			g_get_user_info_thumbnail;

	/**
	 * Returns null until the first onCreate has run.
	 */
	public static GameActivity Instance() {
		return s_instance;
	}

	public static Object getJavaActivity() {

		return s_instance;
	}

	private Handler mhandler;
	/**
	 * Created only in the non-duplicate branch of onCreate; displayWebView and removeWebView add
	 * and remove the web view inside it.
	 */
	private LinearLayout m_webLayout;
	/**
	 * Non-null only from the moment a displayWebView runnable runs until a removeWebView runnable
	 * runs; onKeyDown uses this to decide whether to consume keys.
	 */
	private WebView m_webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		s_instance = this;
		
		s_process_id = android.os.Process.myPid();
		

		try {
			// GET_META_DATA is required, otherwise ApplicationInfo.metaData is not filled in.
			ApplicationInfo info = getPackageManager().getApplicationInfo(
					s_instance.getPackageName(), PackageManager.GET_META_DATA);
			
			// If the manifest has no meta-data, metaData is null and the first getString throws.
			// The NullPointerException handler catches it, so every field keeps its "" default. A
			// single missing key instead makes that one field null.
			Bundle metaData = info.metaData;
			
			gameVersion = metaData.getString("gameVersion");
			gameRegion = metaData.getString("gameRegion");
			msdkURL = metaData.getString("msdkURL");
			qqAppId = metaData.getString("qqAppId");
			qqAppKey = metaData.getString("qqAppKey");
			wxAppId = metaData.getString("wxAppId");
			wxAppKey = metaData.getString("wxAppKey");
			offerId = metaData.getString("offerId");
			payEnv = metaData.getString("payEnv");
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG,
					"Failed to load meta-data, NameNotFound: " + e.getMessage());
		} catch (NullPointerException e) {
			Log.e(TAG,
					"Failed to load meta-data, NullPointer: " + e.getMessage());
		}


		// for msdk
		// 壳子Activity重复创建问题
		if (WGPlatform.IsDifferentActivity(this)) {
			Logger.d("Warning!Reduplicate game activity was detected."
					+ "Activity will finish immediately.");
			finish();

		} else {
			// Init Info
			MsdkBaseInfo baseInfo = new MsdkBaseInfo();
			// If the meta-data read failed, MSDK receives the "" defaults for these ids and keys.
			baseInfo.qqAppId = qqAppId;
			baseInfo.qqAppKey = qqAppKey;
			baseInfo.wxAppId = wxAppId;
			baseInfo.wxAppKey = wxAppKey;
			baseInfo.offerId = offerId;

			// Init SDK
			WGPlatform.Initialized(this, baseInfo);

			/**
			 * 如果想在game层拉起msdk的二次登录界面，请在准备好游戏界面后调 用wakeUpFromHall
			 * 否则，请删除此代码，使msdk自动拉起二次登录界面
			 */
			if (WGPlatform.wakeUpFromHall(getIntent())) {
				Logger.d("LoginPlatform is Hall");

			} else {
				Logger.d("LoginPlatform is not Hall");
				Logger.d(getIntent());
				WGPlatform.handleCallback(getIntent());
			}

			m_webLayout = new LinearLayout(this);

			// Added on top of the existing game view and sized to fill the screen, so a web view
			// placed in it overlays the game.
			s_instance.addContentView(m_webLayout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			// AndroidPay API初始化
			AndroidPay.Initialize(s_instance);
			AndroidPay.setOfferId(offerId);

			// 设置支付环境
			AndroidPay.setEnv(payEnv);

			// 开启日志信息
			AndroidPay.setLogEnable(true);

			APPayGameService.SetNeedReloginInSDK(false);
			
			Cocos2dxGameJoyAssistant.hideAssistant(this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Logger.d("onNewIntent");
		super.onNewIntent(intent);
		// 如果想在game层拉起msdk的二次登录界面，请在准备好游戏界面后调 用wakeUpFromHall
		// 否则，请删除此代码，使msdk自动拉起二次登录界面
		if (WGPlatform.wakeUpFromHall(intent)) {
			Logger.d("LoginPlatform is Hall");

		} else {
			Logger.d("LoginPlatform is not Hall");
			Logger.d(intent);
			WGPlatform.handleCallback(intent);
		}
	}

	/**
	 * While a web view is shown, every key, including Back, is consumed here, so the web view can
	 * only be closed by a removeWebView call.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (m_webView != null) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume");
		WGPlatform.onResume();
	}

	protected void onPause() {
		super.onPause();
		WGPlatform.onPause();

		KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
		// When the keyguard restricts input, the whole task is sent to the back; passing true
		// moves it even if this activity is not the root of the task.
		boolean keyguardShowing = km.inKeyguardRestrictedInputMode(); // false : 잠금화면
																// 없음
		if (keyguardShowing) {
			moveTaskToBack(true);
		}
	}
	
	private void suspend() {
	}
	

	public void Login(boolean isManualLogin) {

	}

	public static void HSPLogin() {
		s_instance.Login(true);
	}

	public static void HSPLogout() {
		// Removes all cookies from the app's shared CookieManager, so all of its WebViews lose
		// their sessions; the work is posted to the GL thread.
		Instance().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// 공동 영역
				CookieManager cookieManager = CookieManager.getInstance();
				cookieManager.removeAllCookie();
			}
		});
	}

	public static void Unregister() {

	}

	private void Suspend() {

	}

	public static void HSPResetAccount() {

	}

	// 친구
	public static void GetFriendsForKakao() {

	}

	public static void SendMessageForKakao(String messageUID, String message) {

	}

	private native static void ReceiveMessageFromKakao(int resultCode);

	public static void SendTemplateMessageForKakao(String template_id,
												   String template_title, String template_url,
												   String template_args) {

	}

	public static void SendMessageForHsp(String messageUID, String message) {

	}

	private native static void ServerURLToGame(String url);

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releases MSDK and AndroidPay here; KillProcess also destroys AndroidPay through
		// closePaymentService, because killing the process does not run onDestroy.
		WGPlatform.onDestory(this);

		AndroidPay.Destory();
		
		Cocos2dxGameJoyAssistant.hideAssistant(this);
	}

	public static void getGameServerUrl() {
		// Pushes the meta-data values to native code on the GL thread: first the version, then the
		// app ids and keys, and the MSDK server address last.
		Instance().runOnGLThread(new Runnable() {
			@Override
			public void run() {

				SetVersion( gameVersion );
				SetQQAppID( qqAppId );
				SetQQAppKey( qqAppKey );
				SetWXAppID( wxAppId );
				SetWXAppKey( wxAppKey );
				
			    SetMSDKServerInfo( msdkURL );
			}
		});
	}

	public void HSPGetMaintenanceURL() {

	}

	private native static void SetVersion(String version);
	private native static void SetQQAppID(String appId);
	private native static void SetQQAppKey(String appKey);
	private native static void SetWXAppID(String appId);
	private native static void SetWXAppKey(String appKey);
	
	private native static void SetMSDKServerInfo(String server);

	public static void GetMyProfile() {

	}

	private native static void SetMyProfile(String nickname,
			String thumbnail, String kakao, String hsp);

	private native static void OpenPopupWeb(String address);

	public static void DisplayHSPUi() 
	{
	}

	public static void DisplayHspNotice() 
	{
	}

	public static void DisplayHspCS() 
	{
	}

	private native static void PauseGame();

	public void CopyClipBoard(String copy) {
		// The system clipboard service object extends the older android.text.ClipboardManager, so
		// this cast works and setText replaces the clipboard content with plain text.
		ClipboardManager clip = (ClipboardManager) s_instance.getSystemService(CLIPBOARD_SERVICE);
		clip.setText(copy);// 클립보드에 저장.
	}

	public static void ShowCS() {


	}

	public static void HSPWithdrawAccount() {

	}

	private native static void HSPLoginResult(int result, String nickname);

	private native static void SuccessWithdraw();

	private native static void Restart();
	
	private native static void ShowMSDKNotice( String message );

	public static void RequestHspFriends() {

	}

	private native static void AddFriendForKakao(String hsp_id,
			String kakao_id, String name, String imgurl, int gameuser,
			int installapp);

	private native static void EndFriendForKakao();

	public static void GetFriendsForHSP() {

	}

	private native static void AddFriend(String hsp_id, String kakao_id,
			String name);

	private native static void EndFriend();

	// 도우미
	public static void GetFriendFromHSPIDArray(String[] hsp_ids) {
		
	}

	public void HSPGetUserInfo(String hsp_id) {

	}

	// Push
	public static boolean IsEnableNPush() {
		return true;
	}

	public static void SetEnableNPush(boolean enable) {

	}

	/**
	 * Offset added to each notification id to form the PendingIntent request code; for example,
	 * rID 3 gives request code 503 in both Notification and CancelNotification, so the two refer
	 * to the same alarm.
	 */
	public static int g_start_alarm_uid = 500;

	/**
	 * Schedules a broadcast to AlarmReceiver rAfter seconds from now, for example one hour later
	 * for rAfter 3600, and RTC_WAKEUP wakes the device when it fires. FLAG_UPDATE_CURRENT replaces
	 * the MSG extra of an existing alarm with the same rID, and set() replaces that alarm's time.
	 */
	public static void Notification(int rID, String rMsg, int rAfter) {
		Intent intent = new Intent(s_instance, AlarmReceiver.class);
		intent.putExtra("MSG", rMsg);
		PendingIntent sender = PendingIntent.getBroadcast(s_instance,
				g_start_alarm_uid + rID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.SECOND, rAfter);

		AlarmManager am = (AlarmManager) s_instance
				.getSystemService(ALARM_SERVICE);

		am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);

	}

	public static void CancelNotification(int rID) {
		AlarmManager am = (AlarmManager) s_instance
				.getSystemService(ALARM_SERVICE);
		// This Intent has no MSG extra, but PendingIntent matching ignores extras, so it still
		// matches the alarm scheduled by Notification with the same rID.
		Intent intent = new Intent(s_instance, AlarmReceiver.class);
		PendingIntent sender = PendingIntent.getBroadcast(s_instance,
				g_start_alarm_uid + rID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		am.cancel(sender);
	}
	
	public static void KillProcess() {
		// Payment resources are released explicitly first, because the kill ends the process
		// without running onDestroy.
		s_instance.closePaymentService();
		
		android.os.Process.killProcess(s_process_id);
	}
	

	// 프로모션
	public void RequestCheckPromotion() {

	}

	private native static void SetPromotion(int promotionID, int numbering,
			String promotionID_S, String item_name,
			int item_count);

	private native static void SetPromotionExpand(int promotionID,
			int numbering, int result, String promotionID_S,
			String item_name, String campain_name, String request_id,
			int item_count);

	public void RequestLaunchPromotion(int promotionID) {

	}

	public void RequestCompletePromotion() {

	}

	public void RequestCompleteInstallPromotion() {

	}

	private native static void SetRewardPromotion(int promotionID,
			String string_promotionID, String item_name,
			int item_count);

	private native static void SetRewardPromotionInstall(int promotionID,
			String string_promotionID, String item_name,
			int item_count);

	public void RequestSendDataPromotion(String key, int value) {

	}

	private native static void SetPromotionRewardExpand(int promotionID,
			int numbering, int result, String promotionID_S,
			String item_name, int item_count);

	// 게임로그

	public static void ReportRanking(int score, int kscore, String rankingType)
	{
	}
	
	public static void ReportLog(String message) {

	}

	// 게임URL
	public static void ShowWeb(String message) {

	}

	// 에러 팝업
	public void ShowErrorAlert(String err) {
		// The err text is appended in parentheses to a fixed network-error message and shown
		// through Cocos2dxActivity's showDialog.
		showDialog(
				"와라편의점",
				"네트워크 환경이 원활하지 않습니다.\n잠시후에 다시 실행해주세요.\n(" + err
						+ ")");
	}

	// 결제
	public static boolean RequestPayment(final String user_id, final String user_key,
			final String user_pf, final String user_pfkey, final String saveValue) {

		// The runnable runs later on the UI thread and reads the final arguments, so a second
		// request queued before it cannot change them. The statics are cleared once it has run.
		g_user_id = user_id;
		g_user_key = user_key;
		g_user_pf = user_pf;
		g_user_pfkey = user_pfkey;
		g_payment_count = saveValue;

		// The returned true only means the request was queued; the payment result arrives later
		// through PayGameServiceCallBack, which passes it to native ReceivePayment.
		Instance().runOnUiThread(new Runnable() {
			@Override
			public void run() {

				LoginRet sRet = new LoginRet();
				// The stored login record decides which payment session type is used; a record
				// that is neither QQ nor WX launches nothing, but the statics are still cleared.
				int platid = WGPlatform.WGGetLoginRecord(sRet);
				
				// Registers this activity so that PayGameServiceCallBack and PayGameNeedLogin
				// receive the outcome of the payment view launched next.
				APPayGameService.SetDelegate(s_instance);
				
				// The two branches differ only in the session id and session type strings: QQ uses
				// "openid" and "kp_actoken", and WX uses "hy_gameid" and "wc_actoken".
				if (platid == WeGame.QQPLATID) {
					APPayGameService.LaunchSaveCurrencyView(user_id, user_key,
							"openid",
							"kp_actoken",
							"1", user_pf, user_pfkey,
							"common", saveValue, false,
							R.drawable.tencent_diamond_4848);

				} else if (platid == WeGame.WXPLATID) {
					APPayGameService.LaunchSaveCurrencyView(user_id, user_key,
							"hy_gameid",
							"wc_actoken",
							"1", user_pf, user_pfkey,
							"common", saveValue, false,
							R.drawable.tencent_diamond_4848);
				}

				g_user_id = "";
				g_user_key = "";
				g_user_pf = "";
				g_user_pfkey = "";
				g_payment_count = "";
			}
		});

		return true;
	}

	private native static void ReceivePayment(int resultCode);

	public static void RequestPaymentGift(String user_id, String payment_key) {

	}

	private native static void ReceivePaymentGift(int resultCode);

	public boolean closePaymentService() {
		// AndroidPay.Destory is also called from onDestroy.
		AndroidPay.Destory();
		return true;
	}

	public void displayWebView(final int x, final int y, final int width,
			final int height) {

		// Each call creates a new WebView and places it in m_webLayout using margins x and y and
		// the given width and height in pixels, with a transparent background so the game shows
		// through empty areas.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				m_webView = new WebView(s_instance);
				m_webLayout.addView(m_webView);
				LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) m_webView
						.getLayoutParams();
				linearParams.leftMargin = x;
				linearParams.topMargin = y;
				linearParams.width = width;
				linearParams.height = height;
				m_webView.setLayoutParams(linearParams);
				m_webView.setBackgroundColor(Color.TRANSPARENT);

				// Pages are loaded with no cache and no app cache, so each load fetches fresh
				// content.
				m_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				m_webView.getSettings().setAppCacheEnabled(false);
				// enable js interaction
				m_webView.getSettings().setJavaScriptEnabled(true);
				m_webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {

						// Returning false lets the WebView load every link itself instead of
						// handing it to another app.
						return false;
					}
				});
				m_webView.requestFocus();

			}
		});

	}

	public void updateURL(final String homeURL) {

		Log.e("Vincent", "updateURL:" + homeURL);

		// Requires a prior displayWebView; UI-thread runnables run in the order they are posted,
		// so calling this right after displayWebView finds m_webView already set.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_webView.loadUrl(homeURL);
			}
		});
	}

	public void removeWebView() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Setting m_webView to null after destroy lets onKeyDown pass keys to the game
				// again.
				m_webLayout.removeView(m_webView);
				m_webView.destroy();
				m_webView = null;
			}
		});
	}

	public void goBack() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Like updateURL, this needs a web view created by displayWebView that
				// removeWebView has not yet removed.
				m_webView.goBack();
			}
		});
	}

	public static void MoveToStoreURL(String url) {
		// The URL is opened by whatever app handles its scheme; if no app does, startActivity
		// throws ActivityNotFoundException.
		Intent marketLaunch = new Intent(Intent.ACTION_VIEW,
				Uri.parse(url));
		s_instance.startActivity(marketLaunch);
	}

	public static void MoveToStore() {

	}

	// 그림 공유
	public static void SendImageMessageForMSDK(String message,
			String imgpath, int flag) {

		// The image is read from the Cocos2d-x writable path; decodeFile returns null if the file
		// is missing or cannot be decoded.
		Bitmap rBitmap = BitmapFactory
				.decodeFile(Cocos2dxHelper.getCocos2dxWritablePath() + "/" + imgpath);

		LoginRet sRet = new LoginRet();
		int platid = WGPlatform.WGGetLoginRecord(sRet);

		if (platid == WeGame.QQPLATID) {
			
			// remove earlier screenshots from external storage
			File[] inFiles = Environment.getExternalStorageDirectory()
					.listFiles();
			
			for (int i = 0; i < inFiles.length; i++) {
				if(inFiles[i].getPath().contains("warascreenshot"))
					inFiles[i].delete();
			}
			
			String path = Environment.getExternalStorageDirectory().getPath()
					+ "/" + imgpath;
			File image = new File(path);
			try {
				image.createNewFile();
				FileOutputStream outstream = new FileOutputStream(image);
				try {
					// For PNG the quality value 100 has no effect, because PNG compression is
					// lossless.
					rBitmap.compress(Bitmap.CompressFormat.PNG, 100, outstream);
				} finally {
					outstream.close();
				}

				// If the write fails, the error is logged and the QQ message is not sent.
				SendImageMessageForQQ(flag, message, path);
			} catch (Exception e) {
				Log.e(TAG, "SendImageMessageForMSDK: " + path, e);
			}
			
		} else if (platid == WeGame.WXPLATID) {
			
			// An image that cannot be read is logged and not sent, as in the QQ branch.
			if (rBitmap == null) {
				Log.e(TAG, "SendImageMessageForMSDK: " + imgpath);
				return;
			}
			// The image is passed to native code as encoded bytes together with their length,
			// instead of as a file path as in the QQ branch.
			byte[] buffer = CommonUtil.bitmap2Bytes(rBitmap);
			SendImageMessageForWeixin(flag, message, buffer, buffer.length);
		}
	}

	// AndroidPay 결제 금액 상태 반환(반드시 구현하여야 함)
	@Override
	public void PayOpenServiceCallBack(APPayResponseInfo payResponseInfo) {
		// Only shows a toast; nothing from payResponseInfo is passed on to native code.
		Toast.makeText(this,
				"包月支付sdk回调应用",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void PayOpenServiceNeedLogin() {
		Toast.makeText(this,
				"登录票据过期，请重新登录",
				Toast.LENGTH_SHORT).show();
		
	}
	
	@Override
	public void PayGameServiceCallBack(APPayResponseInfo payResponseInfo) {
		Log.e( TAG, "PayGameServiceCallBack" );
		
		// Forwards only the result code to native code; the other fields of payResponseInfo are
		// not used.
		ReceivePayment(payResponseInfo.resultCode);
	}

	@Override
	public void PayGameNeedLogin() {
		Log.e( TAG, "PayGameNeedLogin" );
		
		Toast.makeText(this,"登录票据过期，请重新登录",Toast.LENGTH_SHORT).show();
	}	
	
	private static native void SetUserInfo(String user_id, String user_key, String user_pf);
	private static native void SetAuthTicket(String auth_ticket);
	
	private static native void SendImageMessageForQQ(int flag, String message, String filePath);
	private static native void SendImageMessageForWeixin(int flag, String message, byte[] imgData, int dataLen);

	static {
		// Loads the native library when the class initializes, so all the native methods declared
		// above are bound before any of them is called.
		System.loadLibrary("wara");
	}

}
