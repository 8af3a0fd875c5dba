/*
 * Shows a full-screen Android list that converts each whole amount from 1 to 1000 of one chosen
 * unit into every other unit of its group: length, area, volume or weight. The group (unit_type),
 * the source unit (kind) and the order (sort) are kept in private shared preferences. onStart
 * reads them and calls dspList, and each menu choice writes them back and rebuilds the list.
 * dspList picks one of four makeList builders, and format and bunsu turn their numbers into short
 * decimals or mixed fractions. The menu is rebuilt on every opening and its ids are decoded by
 * position, so menu order and the handler switches must stay in step.
 */
package jp.eldeza.apli.multiunitcorrespondencetable;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Single activity holding the views, the menu and the saved settings. The makeList, format, bunsu,
 * trim and gcd methods touch no fields; only the lifecycle methods, the menu methods and dspList
 * use the stored state.
 */
public class MainActivity extends Activity {

	/**
	 * 定数設定
	 */
	private static final int SORT_MAX      = 1000;

	/**
	 * インスタンス変数
	 */
	private ListView lv                = null;
	/**
	 * layout and lv are replaced on every dspList call and become the content view; the previous
	 * instances are simply dropped.
	 */
	private LinearLayout layout        = null;
	/**
	 * Assigned in onResume and read in onPause to clear the keep-screen-on flag, so it depends on
	 * onResume having run before onPause.
	 */
	private Window window              = null;
	/**
	 * preferences and editor are created in onStart, so the menu handlers and dspList, which use
	 * them, only work after the first start. Keys: unit_type (0 length, 1 area, 2 volume, 3
	 * weight), kind (index of the source unit within the group) and sort (1 ascending, SORT_MAX
	 * descending).
	 */
	private SharedPreferences preferences = null;
	private SharedPreferences.Editor editor = null;
	/**
	 * In-memory copy of the unit_type preference. Both menu methods and dspList branch on it, so
	 * it must be updated before dspList when the group changes. A value outside 0 to 3 gives an
	 * empty menu and an empty list.
	 */
	private int unit_type              = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Full-screen is requested while no content view is set yet; content is only set later, by
		// dspList or by a web page from the menu.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setTheme(android.R.style.Theme_Holo);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Preferences are reopened and the list is rebuilt from the saved group, unit and order on
		// every start. The table therefore reappears after each stop and restart, even if a web
		// page was showing before. Defaults are group 0, unit 0, ascending.
		preferences = getSharedPreferences("multiunitcorrespondencetable", Activity.MODE_PRIVATE);
		editor = preferences.edit();
		// unit_type must be read before dspList, which uses it to choose the row builder.
		unit_type = preferences.getInt("unit_type", 0);
		dspList(preferences.getInt("kind", 0), preferences.getInt("sort", 1));
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		window = getWindow();
		// Keeps the display on while the activity is in the foreground; onPause clears the same
		// flag through the stored window.
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clears the flag set in onResume, so the screen may turn off once the activity leaves the
		// foreground.
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	/**
	 * オプションメニュー生成イベントハンドラ
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are added here. Returning true lets the menu show, and onPrepareOptionsMenu
		// fills it on each opening.
		super.onCreateOptionsMenu(menu);
		return true;
	}
	/**
	 * オプションメニュー表示準備イベントハンドラ
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs each time the menu opens. Clearing first stops items from piling up and lets the
		// menu follow any group change made since the last opening.
		menu.clear();  // メニューアイテムを一旦クリア
		// Each group lists its units first, ids starting at Menu.FIRST in the same order as that
		// group's makeList switch, so the unit at Menu.FIRST + k selects kind k. The shared items
		// follow, so their ids shift with the group size: ascending is Menu.FIRST + 10 for length
		// (10 units) but Menu.FIRST + 9 for area (9 units).
		switch (unit_type) {
			case 0:
				menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "ミリメートル");
				menu.add(Menu.NONE, Menu.FIRST + 1, Menu.NONE, "メートル");
				menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, "キロメートル");
				menu.add(Menu.NONE, Menu.FIRST + 3, Menu.NONE, "ヤード");
				menu.add(Menu.NONE, Menu.FIRST + 4, Menu.NONE, "フィート");
				menu.add(Menu.NONE, Menu.FIRST + 5, Menu.NONE, "インチ");
				menu.add(Menu.NONE, Menu.FIRST + 6, Menu.NONE, "マイル");
				menu.add(Menu.NONE, Menu.FIRST + 7, Menu.NONE, "尺");
				menu.add(Menu.NONE, Menu.FIRST + 8, Menu.NONE, "里");
				menu.add(Menu.NONE, Menu.FIRST + 9, Menu.NONE, "海里");
				menu.add(Menu.NONE, Menu.FIRST + 10, Menu.NONE, "昇順");
				menu.add(Menu.NONE, Menu.FIRST + 11, Menu.NONE, "降順");
				menu.add(Menu.NONE, Menu.FIRST + 12, Menu.NONE, "一覧切替：長さ");
				menu.add(Menu.NONE, Menu.FIRST + 13, Menu.NONE, "一覧切替：面積");
				menu.add(Menu.NONE, Menu.FIRST + 14, Menu.NONE, "一覧切替：体積");
				menu.add(Menu.NONE, Menu.FIRST + 15, Menu.NONE, "一覧切替：重量");
				menu.add(Menu.NONE, Menu.FIRST + 16, Menu.NONE, "プライバシーポリシー");
				menu.add(Menu.NONE, Menu.FIRST + 17, Menu.NONE, "Example Apps Home Page");
				menu.add(Menu.NONE, Menu.FIRST + 18, Menu.NONE, "終了");
				break;
			case 1:
				menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "平方メートル");
				menu.add(Menu.NONE, Menu.FIRST + 1, Menu.NONE, "平方キロメートル");
				menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, "平方ヤード");
				menu.add(Menu.NONE, Menu.FIRST + 3, Menu.NONE, "平方フィート");
				menu.add(Menu.NONE, Menu.FIRST + 4, Menu.NONE, "平方インチ");
				menu.add(Menu.NONE, Menu.FIRST + 5, Menu.NONE, "平方マイル");
				menu.add(Menu.NONE, Menu.FIRST + 6, Menu.NONE, "アール");
				menu.add(Menu.NONE, Menu.FIRST + 7, Menu.NONE, "ヘクタール");
				menu.add(Menu.NONE, Menu.FIRST + 8, Menu.NONE, "坪");
				menu.add(Menu.NONE, Menu.FIRST + 9, Menu.NONE, "昇順");
				menu.add(Menu.NONE, Menu.FIRST + 10, Menu.NONE, "降順");
				menu.add(Menu.NONE, Menu.FIRST + 11, Menu.NONE, "一覧切替：長さ");
				menu.add(Menu.NONE, Menu.FIRST + 12, Menu.NONE, "一覧切替：面積");
				menu.add(Menu.NONE, Menu.FIRST + 13, Menu.NONE, "一覧切替：体積");
				menu.add(Menu.NONE, Menu.FIRST + 14, Menu.NONE, "一覧切替：重量");
				menu.add(Menu.NONE, Menu.FIRST + 15, Menu.NONE, "プライバシーポリシー");
				menu.add(Menu.NONE, Menu.FIRST + 16, Menu.NONE, "Example Apps Home Page");
				menu.add(Menu.NONE, Menu.FIRST + 17, Menu.NONE, "終了");
				break;
			case 2:
				menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "立方メートル");
				menu.add(Menu.NONE, Menu.FIRST + 1, Menu.NONE, "ミリリットル");
				menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, "リットル");
				menu.add(Menu.NONE, Menu.FIRST + 3, Menu.NONE, "ガロン(英)");
				menu.add(Menu.NONE, Menu.FIRST + 4, Menu.NONE, "ガロン(米液量)");
				menu.add(Menu.NONE, Menu.FIRST + 5, Menu.NONE, "ガロン(米乾量)");
				menu.add(Menu.NONE, Menu.FIRST + 6, Menu.NONE, "バレル(英)");
				menu.add(Menu.NONE, Menu.FIRST + 7, Menu.NONE, "バレル(米液量)");
				menu.add(Menu.NONE, Menu.FIRST + 8, Menu.NONE, "バレル(米乾量)");
				menu.add(Menu.NONE, Menu.FIRST + 9, Menu.NONE, "合");
				menu.add(Menu.NONE, Menu.FIRST + 10, Menu.NONE, "升");
				menu.add(Menu.NONE, Menu.FIRST + 11, Menu.NONE, "昇順");
				menu.add(Menu.NONE, Menu.FIRST + 12, Menu.NONE, "降順");
				menu.add(Menu.NONE, Menu.FIRST + 13, Menu.NONE, "一覧切替：長さ");
				menu.add(Menu.NONE, Menu.FIRST + 14, Menu.NONE, "一覧切替：面積");
				menu.add(Menu.NONE, Menu.FIRST + 15, Menu.NONE, "一覧切替：体積");
				menu.add(Menu.NONE, Menu.FIRST + 16, Menu.NONE, "一覧切替：重量");
				menu.add(Menu.NONE, Menu.FIRST + 17, Menu.NONE, "プライバシーポリシー");
				menu.add(Menu.NONE, Menu.FIRST + 18, Menu.NONE, "Example Apps Home Page");
				menu.add(Menu.NONE, Menu.FIRST + 19, Menu.NONE, "終了");
				break;
			// The weight group puts the four group switches before the two sort items, unlike the
			// other groups; onOptionsItemSelected decodes ids in this same order.
			case 3:
				menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "グラム");
				menu.add(Menu.NONE, Menu.FIRST + 1, Menu.NONE, "キログラム");
				menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, "オンス");
				menu.add(Menu.NONE, Menu.FIRST + 3, Menu.NONE, "ポンド");
				menu.add(Menu.NONE, Menu.FIRST + 4, Menu.NONE, "カラット");
				menu.add(Menu.NONE, Menu.FIRST + 5, Menu.NONE, "貫");
				menu.add(Menu.NONE, Menu.FIRST + 6, Menu.NONE, "一覧切替：長さ");
				menu.add(Menu.NONE, Menu.FIRST + 7, Menu.NONE, "一覧切替：面積");
				menu.add(Menu.NONE, Menu.FIRST + 8, Menu.NONE, "一覧切替：体積");
				menu.add(Menu.NONE, Menu.FIRST + 9, Menu.NONE, "一覧切替：重量");
				menu.add(Menu.NONE, Menu.FIRST + 10, Menu.NONE, "昇順");
				menu.add(Menu.NONE, Menu.FIRST + 11, Menu.NONE, "降順");
				menu.add(Menu.NONE, Menu.FIRST + 12, Menu.NONE, "プライバシーポリシー");
				menu.add(Menu.NONE, Menu.FIRST + 13, Menu.NONE, "Example Apps Home Page");
				menu.add(Menu.NONE, Menu.FIRST + 14, Menu.NONE, "終了");
				break;
		}
		return true;
	}

	/**
	 * オプションメニュー押下イベントハンドラ
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		// アイテムを参照し、どのメニューが押されたのかチェック
		switch (unit_type) {
			// Ids are positions in the menu built for the current unit_type. This outer switch
			// must therefore see the same unit_type that onPrepareOptionsMenu saw, and each inner
			// switch mirrors that group's menu order.
			case 0:
				switch (item.getItemId()) {
					case Menu.FIRST:
						// Picking a unit keeps the saved sort order; dspList then saves the new
						// kind.
						dspList(0, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 1:
						dspList(1, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 2:
						dspList(2, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 3:
						dspList(3, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 4:
						dspList(4, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 5:
						dspList(5, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 6:
						dspList(6, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 7:
						dspList(7, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 8:
						dspList(8, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 9:
						dspList(9, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 10:
						// Picking an order keeps the saved kind; 1 requests ascending and SORT_MAX
						// descending.
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 11:
						dspList(preferences.getInt("kind", 0), SORT_MAX);
						return true;
					case Menu.FIRST + 12:
						// The field is set first because dspList picks the row builder from it.
						// kind is reset to 0 because an index from another group could name a
						// different unit or none at all. The commit comes before getInt, so the
						// read returns the new kind, 0.
						unit_type = 0;
						editor.putInt("unit_type", 0);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 13:
						unit_type = 1;
						editor.putInt("unit_type", 1);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 14:
						unit_type = 2;
						editor.putInt("unit_type", 2);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 15:
						unit_type = 3;
						editor.putInt("unit_type", 3);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 16:
						// Replaces the list with the layout holding a WebView. The list only
						// returns when a menu choice calls dspList or the activity restarts.
						// JavaScript stays at the WebView default, which is off, for this page.
						this.setContentView(R.layout.main);
						WebView webview0 = (WebView) findViewById(R.id.webview);
						webview0.loadUrl("https://apps-vendor.example/android_appli/ex/privacy_policy.html");
						return true;
					case Menu.FIRST + 17:
						this.setContentView(R.layout.main);
						WebView webview = (WebView) findViewById(R.id.webview);
						// Only this page turns JavaScript on before loading.
						webview.getSettings().setJavaScriptEnabled(true);
						webview.loadUrl("https://apps-vendor.example/home/");
						return true;
					case Menu.FIRST + 18:
						// Closes the activity. The settings were already committed by the last
						// dspList call.
						this.finish();
						return true;
				}
				break;
			// Area group: same shape as length, but every shared item sits one id lower because
			// there are nine units.
			case 1:
				switch (item.getItemId()) {
					case Menu.FIRST:
						dspList(0, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 1:
						dspList(1, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 2:
						dspList(2, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 3:
						dspList(3, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 4:
						dspList(4, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 5:
						dspList(5, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 6:
						dspList(6, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 7:
						dspList(7, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 8:
						dspList(8, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 9:
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 10:
						dspList(preferences.getInt("kind", 0), SORT_MAX);
						return true;
					case Menu.FIRST + 11:
						unit_type = 0;
						editor.putInt("unit_type", 0);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 12:
						unit_type = 1;
						editor.putInt("unit_type", 1);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 13:
						unit_type = 2;
						editor.putInt("unit_type", 2);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 14:
						unit_type = 3;
						editor.putInt("unit_type", 3);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 15:
						this.setContentView(R.layout.main);
						WebView webview0 = (WebView) findViewById(R.id.webview);
						webview0.loadUrl("https://apps-vendor.example/android_appli/ex/privacy_policy.html");
						return true;
					case Menu.FIRST + 16:
						this.setContentView(R.layout.main);
						WebView webview = (WebView) findViewById(R.id.webview);
						webview.getSettings().setJavaScriptEnabled(true);
						webview.loadUrl("https://apps-vendor.example/home/");
						return true;
					case Menu.FIRST + 17:
						this.finish();
						return true;
				}
				break;
			// Volume group: eleven units, so the shared items start at Menu.FIRST + 11.
			case 2:
				switch (item.getItemId()) {
					case Menu.FIRST:
						dspList(0, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 1:
						dspList(1, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 2:
						dspList(2, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 3:
						dspList(3, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 4:
						dspList(4, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 5:
						dspList(5, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 6:
						dspList(6, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 7:
						dspList(7, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 8:
						dspList(8, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 9:
						dspList(9, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 10:
						dspList(10, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 11:
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 12:
						dspList(preferences.getInt("kind", 0), SORT_MAX);
						return true;
					case Menu.FIRST + 13:
						unit_type = 0;
						editor.putInt("unit_type", 0);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 14:
						unit_type = 1;
						editor.putInt("unit_type", 1);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 15:
						unit_type = 2;
						editor.putInt("unit_type", 2);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 16:
						unit_type = 3;
						editor.putInt("unit_type", 3);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 17:
						this.setContentView(R.layout.main);
						WebView webview0 = (WebView) findViewById(R.id.webview);
						webview0.loadUrl("https://apps-vendor.example/android_appli/ex/privacy_policy.html");
						return true;
					case Menu.FIRST + 18:
						this.setContentView(R.layout.main);
						WebView webview = (WebView) findViewById(R.id.webview);
						webview.getSettings().setJavaScriptEnabled(true);
						webview.loadUrl("https://apps-vendor.example/home/");
						return true;
					case Menu.FIRST + 19:
						this.finish();
						return true;
				}
				break;
			// Weight group: six units, then group switches at Menu.FIRST + 6 to + 9 and sort at +
			// 10 and + 11, matching the weight menu.
			case 3:
				switch (item.getItemId()) {
					case Menu.FIRST:
						dspList(0, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 1:
						dspList(1, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 2:
						dspList(2, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 3:
						dspList(3, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 4:
						dspList(4, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 5:
						dspList(5, preferences.getInt("sort", 1));
						return true;
					case Menu.FIRST + 6:
						unit_type = 0;
						editor.putInt("unit_type", 0);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 7:
						unit_type = 1;
						editor.putInt("unit_type", 1);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 8:
						unit_type = 2;
						editor.putInt("unit_type", 2);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 9:
						unit_type = 3;
						editor.putInt("unit_type", 3);
						editor.putInt("kind", 0);
						editor.putInt("sort", 1);
						editor.commit();
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 10:
						dspList(preferences.getInt("kind", 0), 1);
						return true;
					case Menu.FIRST + 11:
						dspList(preferences.getInt("kind", 0), SORT_MAX);
						return true;
					case Menu.FIRST + 12:
						this.setContentView(R.layout.main);
						WebView webview0 = (WebView) findViewById(R.id.webview);
						webview0.loadUrl("https://apps-vendor.example/android_appli/ex/privacy_policy.html");
						return true;
					case Menu.FIRST + 13:
						this.setContentView(R.layout.main);
						WebView webview = (WebView) findViewById(R.id.webview);
						webview.getSettings().setJavaScriptEnabled(true);
						webview.loadUrl("https://apps-vendor.example/home/");
						return true;
					case Menu.FIRST + 14:
						this.finish();
						return true;
				}
				break;
		}
		// An id that no case matches falls out of the switches, and the event is still reported as
		// handled.
		return true;
	}
	/**
	 * 単位タイプと種別をもとに単位換算一覧を表示
	 * @param kind 単位種別
	 * @param sort 昇順降順
	 */
	private void dspList(int kind, int sort) {
		// kind and sort are committed before the list is built, so onStart and later menu choices
		// reuse them; the menu handlers read sort back from here.
		editor.putInt("kind", kind);
		editor.putInt("sort", sort);
		editor.commit();
		// Fresh views are made on each call, with an empty black TextView above the list, and
		// setContentView below swaps them in for whatever was shown.
		lv = new ListView(this);
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.TOP);
		layout.setScrollbarFadingEnabled(false);
		TextView tv = new TextView(this);
		tv.setBackgroundColor(Color.BLACK);
		tv.setTextSize(20);
		layout.addView(tv);
		layout.addView(lv);
		ArrayList<String> list = new ArrayList<String>();
		int i;
		// Any sort other than SORT_MAX counts as ascending. Descending starts at sort itself,
		// which equals SORT_MAX on that path, so both orders produce the same 1000 rows, one per
		// amount.
		if (sort != SORT_MAX) {
			for (i = 1; i <= SORT_MAX; i++) {
				// The builder is chosen per row from unit_type, and kind is passed through
				// unchanged. A kind the builder has no case for gives a row of zeros.
				switch (unit_type) {
					case 0:
						makeListLength(list, i, kind);
						break;
					case 1:
						makeListArea(list, i, kind);
						break;
					case 2:
						makeListVolume(list, i, kind);
						break;
					case 3:
						makeListWeight(list, i, kind);
						break;
				}

			}
		} else {
			for (i = sort; i >= 1; i--) {
				switch (unit_type) {
					case 0:
						makeListLength(list, i, kind);
						break;
					case 1:
						makeListArea(list, i, kind);
						break;
					case 2:
						makeListVolume(list, i, kind);
						break;
					case 3:
						makeListWeight(list, i, kind);
						break;
				}
			}
		}
		// Each row is one string of several lines separated by newlines, shown through the
		// listview layout resource.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,	R.layout.listview, list);
		lv.setAdapter(adapter);
		// Row clicks are caught and ignored.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
			}
		});
		// Setting the layout as content is what shows the table; it also replaces a web page
		// opened from the menu.
		setContentView(layout);
	}
	/**
	 * 面積換算一覧リスト作成
	 * @param list リスト
	 * @param i リストに追加する順番
	 * @param kind 単位の種別
	 */
	public void makeListArea(ArrayList<String> list, int i, int kind) {
		// 平方メートル_
		double a1 = 0.0;
		// 平方キロメートル_
		double a2 = 0.0;
		// 平方ヤード_
		double a3 = 0.0;
		// 平方フィート_
		double a4 = 0.0;
		// 平方インチ_
		double a5 = 0.0;
		// 平方マイル_
		double a6 = 0.0;
		// アール_
		double a7 = 0.0;
		// ヘクタール_
		double a8 = 0.0;
		// 坪_
		double a9 = 0.0;

		// Each factor is how many of that unit make one square metre. Case k divides the whole
		// table by unit k's factor, rescaling it to i of unit k, so that unit's own entry equals
		// i. Example: kind 8 (坪) with i = 1 gives a1 = 1 / 0.3025, about 3.30579 m2, and a9 = 1.
		// An unmatched kind leaves every entry at 0.0.
		switch (kind) {
			case 0:
				// Square metres is the base unit, so case 0 is the table itself times i. For i =
				// 1, a3 shows as 1.19599 sq yd after format.
				a1 = 1.0 * i;
				a2 = 0.000_001 * i;
				a3 = 1.195_990_046_301_1 * i;
				a4 = 10.763_910_416_71 * i;
				a5 = 1_550.003_100_006_2 * i;
				a6 = 0.000_000_386_102_158_542_45 * i;
				a7 = 0.01 * i;
				a8 = 0.000_1 * i;
				a9 = 0.3025 * i;
				break;
			case 1:
				// Dividing by a small factor gives large values: at i = 1000, a5 is about 1.55e12,
				// which format prints in plain digits.
				a1 = 1.0 * i / 0.000_001;
				a2 = 0.000_001 * i / 0.000_001;
				a3 = 1.195_990_046_301_1 * i / 0.000_001;
				a4 = 10.763_910_416_71 * i / 0.000_001;
				a5 = 1_550.003_100_006_2 * i / 0.000_001;
				a6 = 0.000_000_386_102_158_542_45 * i / 0.000_001;
				a7 = 0.01 * i / 0.000_001;
				a8 = 0.000_1 * i / 0.000_001;
				a9 = 0.3025 * i / 0.000_001;
				break;
			case 2:
				a1 = 1.0 * i / 1.195_990_046_301_1;
				a2 = 0.000_001 * i / 1.195_990_046_301_1;
				a3 = 1.195_990_046_301_1 * i / 1.195_990_046_301_1;
				a4 = 10.763_910_416_71 * i / 1.195_990_046_301_1;
				a5 = 1_550.003_100_006_2 * i / 1.195_990_046_301_1;
				a6 = 0.000_000_386_102_158_542_45 * i / 1.195_990_046_301_1;
				a7 = 0.01 * i / 1.195_990_046_301_1;
				a8 = 0.000_1 * i / 1.195_990_046_301_1;
				a9 = 0.3025 * i / 1.195_990_046_301_1;
				break;
			case 3:
				a1 = 1.0 * i / 10.763_910_416_71;
				a2 = 0.000_001 * i / 10.763_910_416_71;
				a3 = 1.195_990_046_301_1 * i / 10.763_910_416_71;
				a4 = 10.763_910_416_71 * i / 10.763_910_416_71;
				a5 = 1_550.003_100_006_2 * i / 10.763_910_416_71;
				a6 = 0.000_000_386_102_158_542_45 * i / 10.763_910_416_71;
				a7 = 0.01 * i / 10.763_910_416_71;
				a8 = 0.000_1 * i / 10.763_910_416_71;
				a9 = 0.3025 * i / 10.763_910_416_71;
				break;
			case 4:
				a1 = 1.0 * i / 1_550.003_100_006_2;
				a2 = 0.000_001 * i / 1_550.003_100_006_2;
				a3 = 1.195_990_046_301_1 * i / 1_550.003_100_006_2;
				a4 = 10.763_910_416_71 * i / 1_550.003_100_006_2;
				a5 = 1_550.003_100_006_2 * i / 1_550.003_100_006_2;
				a6 = 0.000_000_386_102_158_542_45 * i / 1_550.003_100_006_2;
				a7 = 0.01 * i / 1_550.003_100_006_2;
				a8 = 0.000_1 * i / 1_550.003_100_006_2;
				a9 = 0.3025 * i / 1_550.003_100_006_2;
				break;
			case 5:
				a1 = 1.0 * i / 0.000_000_386_102_158_542_45;
				a2 = 0.000_001 * i / 0.000_000_386_102_158_542_45;
				a3 = 1.195_990_046_301_1 * i / 0.000_000_386_102_158_542_45;
				a4 = 10.763_910_416_71 * i / 0.000_000_386_102_158_542_45;
				a5 = 1_550.003_100_006_2 * i / 0.000_000_386_102_158_542_45;
				a6 = 0.000_000_386_102_158_542_45 * i / 0.000_000_386_102_158_542_45;
				a7 = 0.01 * i / 0.000_000_386_102_158_542_45;
				a8 = 0.000_1 * i / 0.000_000_386_102_158_542_45;
				a9 = 0.3025 * i / 0.000_000_386_102_158_542_45;
				break;
			case 6:
				a1 = 1.0 * i / 0.01;
				a2 = 0.000_001 * i / 0.01;
				a3 = 1.195_990_046_301_1 * i / 0.01;
				a4 = 10.763_910_416_71 * i / 0.01;
				a5 = 1_550.003_100_006_2 * i / 0.01;
				a6 = 0.000_000_386_102_158_542_45 * i / 0.01;
				a7 = 0.01 * i / 0.01;
				a8 = 0.000_1 * i / 0.01;
				a9 = 0.3025 * i / 0.01;
				break;
			case 7:
				a1 = 1.0 * i / 0.000_1;
				a2 = 0.000_001 * i / 0.000_1;
				a3 = 1.195_990_046_301_1 * i / 0.000_1;
				a4 = 10.763_910_416_71 * i / 0.000_1;
				a5 = 1_550.003_100_006_2 * i / 0.000_1;
				a6 = 0.000_000_386_102_158_542_45 * i / 0.000_1;
				a7 = 0.01 * i / 0.000_1;
				a8 = 0.000_1 * i / 0.000_1;
				a9 = 0.3025 * i / 0.000_1;
				break;
			case 8:
				a1 = 1.0 * i / 0.3025;
				a2 = 0.000_001 * i / 0.3025;
				a3 = 1.195_990_046_301_1 * i / 0.3025;
				a4 = 10.763_910_416_71 * i / 0.3025;
				a5 = 1_550.003_100_006_2 * i / 0.3025;
				a6 = 0.000_000_386_102_158_542_45 * i / 0.3025;
				a7 = 0.01 * i / 0.3025;
				a8 = 0.000_1 * i / 0.3025;
				a9 = 0.3025 * i / 0.3025;
				break;
		}
		// Full-width spaces pad every label to the same character count so the colons line up.
		list.add("　　平方メートル：" + format(a1) + " m2\n" +
		"平方キロメートル：" + format(a2) + " km2\n" +
		"　　　平方ヤード：" + format(a3) + " sq yd\n" +
		"　　平方フィート：" + format(a4) + " sq ft\n" +
		"　　　平方インチ：" + format(a5) + " sq in\n" +
		"　　　平方マイル：" + format(a6) + " sq mi\n" +
		"　　　　　アール：" + format(a7) + " a\n" +
		"　　　ヘクタール：" + format(a8) + " ha\n" +
		"　　　　　　　坪：" + format(a9) + " 坪");

	}
	/**
	 * 体積換算一覧リスト作成
	 * @param list リスト
	 * @param i リストに追加する順番
	 * @param kind 単位の種別
	 */
	public void makeListVolume(ArrayList<String> list, int i, int kind) {
		// 立方メートル_
		double d1 = 0.0;
		// ミリリットル
		double d2 = 0.0;
		// リットル
		double d3 = 0.0;
		// ガロン(英)
		double d4 = 0.0;
		// ガロン(米液量)
		double d5 = 0.0;
		// ガロン(米乾量)
		double d6 = 0.0;
		// バレル(英)
		double d7 = 0.0;
		// バレル(米液量)
		double d8 = 0.0;
		// バレル(米乾量)
		double d9 = 0.0;
		// 合
		double d10 = 0.0;
		// 升
		double d11 = 0.0;

		// Factors are per cubic metre, and case k divides by unit k's factor as in the area table.
		// Some factors are int literals, so 1_000_000 * i multiplies in int before any double
		// division. With i at most 1000 the product, 1e9, stays within int range. Example: kind 2
		// (リットル) with i = 1 gives d1 = 0.001 and d4 shown as 0.21997 gal.
		switch (kind) {
			case 0:
				d1 = 1.0 * i;
				d2 = 1_000_000 * i;
				d3 = 1_000 * i;
				d4 = 219.969248299090 * i;
				d5 = 264.172052358150 * i;
				d6 = 227.022857495280 * i;
				d7 = 6.110256897196900 * i;
				d8 = 8.3864143605761 * i;
				d9 = 8.648409373989100 * i;
				d10 = 5_543.523531861700 * i;
				d11 = 554.352353186170 * i;
				break;
			case 1:
				// The 1.0 forces double division; in int, 1 * i / 1_000_000 would truncate to 0
				// for every i up to 1000. The same reason explains the 1_000.0 in d3 below.
				d1 = 1.0 * i / 1_000_000;
				// Pure int arithmetic, exact because 1_000_000 divides 1_000_000 * i, so d2 is
				// exactly i.
				d2 = 1_000_000 * i / 1_000_000;
				d3 = 1_000.0 * i / 1_000_000;
				d4 = 219.969248299090 * i / 1_000_000;
				d5 = 264.172052358150 * i / 1_000_000;
				d6 = 227.022857495280 * i / 1_000_000;
				d7 = 6.110256897196900 * i / 1_000_000;
				d8 = 8.3864143605761 * i / 1_000_000;
				d9 = 8.648409373989100 *i / 1_000_000;
				d10 = 5_543.523531861700 * i / 1_000_000;
				d11 = 554.352353186170 * i / 1_000_000;
				break;
			case 2:
				d1 = 1.0 * i / 1_000;
				// Int arithmetic again, exact because 1_000 divides evenly: d2 = 1000 * i and d3 =
				// i.
				d2 = 1_000_000 * i / 1_000;
				d3 = 1_000 * i / 1_000;
				d4 = 219.969248299090 * i / 1_000;
				d5 = 264.172052358150 * i / 1_000;
				d6 = 227.022857495280 * i / 1_000;
				d7 = 6.110256897196900 * i / 1_000;
				d8 = 8.3864143605761 * i / 1_000;
				d9 = 8.648409373989100 * i / 1_000;
				d10 = 5_543.523531861700 * i / 1_000;
				d11 = 554.352353186170 * i / 1_000;
				break;
			case 3:
				d1 = 1.0 * i / 219.969248299090;
				d2 = 1_000_000 * i / 219.969248299090;
				d3 = 1_000 * i / 219.969248299090;
				d4 = 219.969248299090 * i / 219.969248299090;
				d5 = 264.172052358150 * i / 219.969248299090;
				d6 = 227.022857495280 * i / 219.969248299090;
				d7 = 6.110256897196900 * i / 219.969248299090;
				d8 = 8.3864143605761 * i / 219.969248299090;
				d9 = 8.648409373989100 * i / 219.969248299090;
				d10 = 5_543.523531861700 * i / 219.969248299090;
				d11 = 554.352353186170 * i / 219.969248299090;
				break;
			case 4:
				d1 = 1.0 * i / 264.172052358150;
				d2 = 1_000_000 * i / 264.172052358150;
				d3 = 1_000 * i / 264.172052358150;
				d4 = 219.969248299090 * i / 264.172052358150;
				d5 = 264.172052358150 * i / 264.172052358150;
				d6 = 227.022857495280 * i / 264.172052358150;
				d7 = 6.110256897196900 * i / 264.172052358150;
				d8 = 8.3864143605761 * i / 264.172052358150;
				d9 = 8.648409373989100 * i / 264.172052358150;
				d10 = 5_543.523531861700 * i / 264.172052358150;
				d11 = 554.352353186170 * i / 264.172052358150;
				break;
			case 5:
				d1 = 1.0 * i / 227.022857495280;
				d2 = 1_000_000 * i / 227.022857495280;
				d3 = 1_000 * i / 227.022857495280;
				d4 = 219.969248299090 * i / 227.022857495280;
				d5 = 264.172052358150 * i / 227.022857495280;
				d6 = 227.022857495280 * i / 227.022857495280;
				d7 = 6.110256897196900 * i / 227.022857495280;
				d8 = 8.3864143605761 * i / 227.022857495280;
				d9 = 8.648409373989100 * i / 227.022857495280;
				d10 = 5_543.523531861700 * i / 227.022857495280;
				d11 = 554.352353186170 * i / 227.022857495280;
				break;
			case 6:
				d1 = 1.0 * i / 6.110256897196900;
				d2 = 1_000_000 * i / 6.110256897196900;
				d3 = 1_000 * i / 6.110256897196900;
				d4 = 219.969248299090 * i / 6.110256897196900;
				d5 = 264.172052358150 * i / 6.110256897196900;
				d6 = 227.022857495280 * i / 6.110256897196900;
				d7 = 6.110256897196900 * i / 6.110256897196900;
				d8 = 8.3864143605761 * i / 6.110256897196900;
				d9 = 8.648409373989100 * i / 6.110256897196900;
				d10 = 5_543.523531861700 * i / 6.110256897196900;
				d11 = 554.352353186170 * i / 6.110256897196900;
				break;
			case 7:
				d1 = 1.0 * i / 8.3864143605761;
				d2 = 1_000_000 * i / 8.3864143605761;
				d3 = 1_000 * i / 8.3864143605761;
				d4 = 219.969248299090 * i / 8.3864143605761;
				d5 = 264.172052358150 * i / 8.3864143605761;
				d6 = 227.022857495280 * i / 8.3864143605761;
				d7 = 6.110256897196900 * i / 8.3864143605761;
				d8 = 8.3864143605761 * i / 8.3864143605761;
				d9 = 8.648409373989100 * i / 8.3864143605761;
				d10 = 5_543.523531861700 * i / 8.3864143605761;
				d11 = 554.352353186170 * i / 8.3864143605761;
				break;
			case 8:
				d1 = 1.0 * i / 8.648409373989100;
				d2 = 1_000_000 * i / 8.648409373989100;
				d3 = 1_000 * i / 8.648409373989100;
				d4 = 219.969248299090 * i / 8.648409373989100;
				d5 = 264.172052358150 * i / 8.648409373989100;
				d6 = 227.022857495280 * i / 8.648409373989100;
				d7 = 6.110256897196900 * i / 8.648409373989100;
				d8 = 8.3864143605761 * i / 8.648409373989100;
				d9 = 8.648409373989100 * i / 8.648409373989100;
				d10 = 5_543.523531861700 * i / 8.648409373989100;
				d11 = 554.352353186170 * i / 8.648409373989100;
				break;
			case 9:
				d1 = 1.0 * i / 5_543.523531861700;
				d2 = 1_000_000 * i / 5_543.523531861700;
				d3 = 1_000 * i / 5_543.523531861700;
				d4 = 219.969248299090 * i / 5_543.523531861700;
				d5 = 264.172052358150 * i / 5_543.523531861700;
				d6 = 227.022857495280 * i / 5_543.523531861700;
				d7 = 6.110256897196900 * i / 5_543.523531861700;
				d8 = 8.3864143605761 * i / 5_543.523531861700;
				d9 = 8.648409373989100 * i / 5_543.523531861700;
				d10 = 5_543.523531861700 * i / 5_543.523531861700;
				d11 = 554.352353186170 * i / 5_543.523531861700;
				break;
			case 10:
				d1 = 1.0 * i / 554.352353186170;
				d2 = 1_000_000 * i / 554.352353186170;
				d3 = 1_000 * i / 554.352353186170;
				d4 = 219.969248299090 * i / 554.352353186170;
				d5 = 264.172052358150 * i / 554.352353186170;
				d6 = 227.022857495280 * i / 554.352353186170;
				d7 = 6.110256897196900 * i / 554.352353186170;
				d8 = 8.3864143605761 * i / 554.352353186170;
				d9 = 8.648409373989100 * i / 554.352353186170;
				d10 = 5_543.523531861700 * i / 554.352353186170;
				d11 = 554.352353186170 * i / 554.352353186170;
				break;
		}
		list.add("　立方メートル：" + format(d1) + " m3\n" +
		"　ミリリットル：" + format(d2) + " ml\n" +
		"　　　リットル：" + format(d3) + " l\n" +
		"　　ガロン(英)：" + format(d4) + " gal\n" +
		"ガロン(米液量)：" + format(d5) + " gal\n" +
		"ガロン(米乾量)：" + format(d6) + " gal\n" +
		"　　バレル(英)：" + format(d7) + " bl\n" +
		"バレル(米液量)：" + format(d8) + " bl\n" +
		"バレル(米乾量)：" + format(d9) + " bl\n" +
		"　　　　　　合：" + format(d10) + " 合\n" +
		"　　　　　　升：" + format(d11) + " 升");
	}
	/**
	 * 重量換算一覧リスト作成
	 * @param list リスト
	 * @param i リストに追加する順番
	 * @param kind 単位の種別
	 */
	public void makeListWeight(ArrayList<String> list, int i, int kind) {
		// グラム
		double b1 = 0.0;
		// キログラム
		double b2 = 0.0;
		// オンス
		double b3 = 0.0;
		// 分数
		String b3b = "";
		// ポンド
		double b4 = 0.0;
		// カラット
		double b5 = 0.0;
		// 貫
		double b6 = 0.0;

		// Factors are per gram, and kind k divides by unit k's factor. In each case the ounce
		// value is also turned into a fraction string by bunsu, right after b3 is set. Example:
		// kind 5 (貫) with i = 1 gives b1 close to 3750, which format rounds to 3750 g.
		switch (kind) {
			case 0:
				b1 = 1.0 * i;
				b2 = 0.001 * i;
				b3 = 0.03527396194958 * i;
				// For i = 1, b3 rounds to 0.03527 and bunsu returns 3527/100000.
				b3b = bunsu(b3);
				b4 = 0.0022046226218488 * i;
				b5 = 5.0 * i;
				b6 = 0.00026666666666667 * i;
				break;
			case 1:
				b1 = 1.0 * i / 0.001;
				b2 = 0.001 * i / 0.001;
				b3 = 0.03527396194958 * i / 0.001;
				b3b = bunsu(b3);
				b4 = 0.0022046226218488 * i / 0.001;
				b5 = 5.0 * i / 0.001;
				b6 = 0.00026666666666667 * i / 0.001;
				break;
			case 2:
				b1 = 1.0 * i / 0.03527396194958;
				b2 = 0.001 * i / 0.03527396194958;
				b3 = 0.03527396194958 * i / 0.03527396194958;
				b3b = bunsu(b3);
				b4 = 0.0022046226218488 * i / 0.03527396194958;
				b5 = 5.0 * i / 0.03527396194958;
				b6 = 0.00026666666666667 * i / 0.03527396194958;
				break;
			case 3:
				b1 = 1.0 * i / 0.0022046226218488;
				b2 = 0.001 * i / 0.0022046226218488;
				b3 = 0.03527396194958 * i / 0.0022046226218488;
				b3b = bunsu(b3);
				b4 = 0.0022046226218488 * i / 0.0022046226218488;
				b5 = 5.0 * i / 0.0022046226218488;
				b6 = 0.00026666666666667 * i / 0.0022046226218488;
				break;
			case 4:
				b1 = 1.0 * i / 5.0;
				b2 = 0.001 * i / 5.0;
				b3 = 0.03527396194958 * i / 5.0;
				b3b = bunsu(b3);
				b4 = 0.0022046226218488 * i / 5.0;
				b5 = 5.0 * i / 5.0;
				b6 = 0.00026666666666667 * i / 5.0;
				break;
			case 5:
				b1 = 1.0 * i / 0.00026666666666667;
				b2 = 0.001 * i / 0.00026666666666667;
				b3 = 0.03527396194958 * i / 0.00026666666666667;
				b3b = bunsu(b3);
				b4 = 0.0022046226218488 * i / 0.00026666666666667;
				b5 = 5.0 * i / 0.00026666666666667;
				b6 = 0.00026666666666667 * i / 0.00026666666666667;
				break;
		}
		// b3b is shown as bunsu produced it, without format. It reads " - " for 1000 oz or more
		// and for values of at least 1 oz that reduce to a whole number.
		list.add("　　グラム：" + format(b1) + " g\n" +
		"キログラム：" + format(b2) + " kg\n" +
		"　　オンス：" + format(b3) + " oz\n" +
		" (分数表示)：" + b3b + " oz\n" +
		"　　ポンド：" + format(b4) + " lb\n" +
		"　カラット：" + format(b5) + " ct\n" +
		"　　　　貫：" + format(b6) + " 貫");

	}
	/**
	 * 長さ換算一覧リスト作成
	 * @param list リスト
	 * @param i リストに追加する順番
	 * @param kind 単位の種別
	 */
	public void makeListLength(ArrayList<String> list, int i, int kind) {
		// ミリメートル
		double c1 = 0.0;
		// メートル
		double c2 = 0.0;
		// キロメートル
		double c3 = 0.0;
		// ヤード
		double c4 = 0.0;
		// フィート
		double c5 = 0.0;
		// インチ
		double c6 = 0.0;
		// マイル
		double c7 = 0.0;
		// 尺
		double c8 = 0.0;
		// 里
		double c9 = 0.0;
		// 海里
		double c10 = 0.0;

		// Factors are per metre. Case 0 (millimetres) divides by the millimetre factor 1000, like
		// every other case, while case 1 (metres) is the plain table. Example: kind 3 (yard) with
		// i = 1 gives c2 = 1 / 1.0936132983377, shown as 0.9144 m.
		switch (kind) {
			case 0:
				c1 = 1_000.0 * i / 1_000.0;
				c2 = 1.0 * i / 1_000.0;
				c3 = 0.001 * i / 1_000.0;
				c4 = 1.0936132983377 * i / 1_000.0;
				c5 = 3.2808398950131 * i / 1_000.0;
				c6 = 39.370078740157 * i / 1_000.0;
				c7 = 0.00062137119223733 * i / 1_000.0;
				c8 = 3.3 * i / 1_000.0;
				c9 = 0.00025462962962963 * i / 1_000.0;
				c10 = 0.00053995680345572 * i / 1_000.0;
				break;
			case 1:
				c1 = 1_000.0 * i;
				c2 = 1.0 * i;
				c3 = 0.001 * i;
				c4 = 1.0936132983377 * i;
				c5 = 3.2808398950131 * i;
				c6 = 39.370078740157 * i;
				c7 = 0.00062137119223733 * i;
				c8 = 3.3 * i;
				c9 = 0.00025462962962963 * i;
				c10 = 0.00053995680345572 * i;
				break;
			case 2:
				c1 = 1_000.0 * i / 0.001;
				c2 = 1.0 * i / 0.001;
				c3 = 0.001 * i / 0.001;
				c4 = 1.0936132983377 * i / 0.001;
				c5 = 3.2808398950131 * i / 0.001;
				c6 = 39.370078740157 * i / 0.001;
				c7 = 0.00062137119223733 * i / 0.001;
				c8 = 3.3 * i / 0.001;
				c9 = 0.00025462962962963 * i / 0.001;
				c10 = 0.00053995680345572 * i / 0.001;
				break;
			case 3:
				c1 = 1_000.0 * i / 1.0936132983377;
				c2 = 1.0 * i / 1.0936132983377;
				c3 = 0.001 * i / 1.0936132983377;
				c4 = 1.0936132983377 * i / 1.0936132983377;
				c5 = 3.2808398950131 * i / 1.0936132983377;
				c6 = 39.370078740157 * i / 1.0936132983377;
				c7 = 0.00062137119223733 * i / 1.0936132983377;
				c8 = 3.3 * i / 1.0936132983377;
				c9 = 0.00025462962962963 * i / 1.0936132983377;
				c10 = 0.00053995680345572 * i / 1.0936132983377;
				break;
			case 4:
				c1 = 1_000.0 * i / 3.2808398950131;
				c2 = 1.0 * i / 3.2808398950131;
				c3 = 0.001 * i / 3.2808398950131;
				c4 = 1.0936132983377 * i / 3.2808398950131;
				c5 = 3.2808398950131 * i / 3.2808398950131;
				c6 = 39.370078740157 * i / 3.2808398950131;
				c7 = 0.00062137119223733 * i / 3.2808398950131;
				c8 = 3.3 * i / 3.2808398950131;
				c9 = 0.00025462962962963 * i / 3.2808398950131;
				c10 = 0.00053995680345572 * i / 3.2808398950131;
				break;
			case 5:
				c1 = 1_000.0 * i / 39.370078740157;
				c2 = 1.0 * i / 39.370078740157;
				c3 = 0.001 * i / 39.370078740157;
				c4 = 1.0936132983377 * i / 39.370078740157;
				c5 = 3.2808398950131 * i / 39.370078740157;
				c6 = 39.370078740157 * i / 39.370078740157;
				c7 = 0.00062137119223733 * i / 39.370078740157;
				c8 = 3.3 * i / 39.370078740157;
				c9 = 0.00025462962962963 * i / 39.370078740157;
				c10 = 0.00053995680345572 * i / 39.370078740157;
				break;
			case 6:
				// Miles as the source give the largest values: at i = 1000, c1 is about 1.6e12 mm,
				// beyond int range, so format takes its BigDecimal path.
				c1 = 1_000.0 * i / 0.00062137119223733;
				c2 = 1.0 * i / 0.00062137119223733;
				c3 = 0.001 * i / 0.00062137119223733;
				c4 = 1.0936132983377 * i / 0.00062137119223733;
				c5 = 3.2808398950131 * i / 0.00062137119223733;
				c6 = 39.370078740157 * i / 0.00062137119223733;
				c7 = 0.00062137119223733 * i / 0.00062137119223733;
				c8 = 3.3 * i / 0.00062137119223733;
				c9 = 0.00025462962962963 * i / 0.00062137119223733;
				c10 = 0.00053995680345572 * i / 0.00062137119223733;
				break;
			case 7:
				c1 = 1_000.0 * i / 3.3;
				c2 = 1.0 * i / 3.3;
				c3 = 0.001 * i / 3.3;
				c4 = 1.0936132983377 * i / 3.3;
				c5 = 3.2808398950131 * i / 3.3;
				c6 = 39.370078740157 * i / 3.3;
				c7 = 0.00062137119223733 * i / 3.3;
				c8 = 3.3 * i / 3.3;
				c9 = 0.00025462962962963 * i / 3.3;
				c10 = 0.00053995680345572 * i / 3.3;
				break;
			case 8:
				c1 = 1_000.0 * i / 0.00025462962962963;
				c2 = 1.0 * i / 0.00025462962962963;
				c3 = 0.001 * i / 0.00025462962962963;
				c4 = 1.0936132983377 * i / 0.00025462962962963;
				c5 = 3.2808398950131 * i / 0.00025462962962963;
				c6 = 39.370078740157 * i / 0.00025462962962963;
				c7 = 0.00062137119223733 * i / 0.00025462962962963;
				c8 = 3.3 * i / 0.00025462962962963;
				c9 = 0.00025462962962963 * i / 0.00025462962962963;
				c10 = 0.00053995680345572 * i / 0.00025462962962963;
				break;
			case 9:
				c1 = 1_000.0 * i / 0.00053995680345572;
				c2 = 1.0 * i / 0.00053995680345572;
				c3 = 0.001 * i / 0.00053995680345572;
				c4 = 1.0936132983377 * i / 0.00053995680345572;
				c5 = 3.2808398950131 * i / 0.00053995680345572;
				c6 = 39.370078740157 * i / 0.00053995680345572;
				c7 = 0.00062137119223733 * i / 0.00053995680345572;
				c8 = 3.3 * i / 0.00053995680345572;
				c9 = 0.00025462962962963 * i / 0.00053995680345572;
				c10 = 0.00053995680345572 * i / 0.00053995680345572;
				break;
		}
		list.add("ミリメートル：" + format(c1) + " mm\n" +
		"　　メートル：" + format(c2) + " m\n" +
		"キロメートル：" + format(c3) + " km\n" +
		"　　　ヤード：" + format(c4) + " yd\n" +
		"　　フィート：" + format(c5) + " ft\n" +
		"　　　インチ：" + format(c6) + " in\n" +
		"　　　マイル：" + format(c7) + " mi\n" +
		"　　　　　尺：" + format(c8) + " 尺\n" +
		"　　　　　里：" + format(c9) + " 里\n" +
		"　　　　海里：" + format(c10) + " 海里");
	}
	/**
	 * Returns x, in ounces, as a reduced fraction or mixed number for display. It rounds x through
	 * format to at most five decimals, writes it as a numerator over 10 to the number of decimals,
	 * divides both by their gcd and splits off the whole part. Example: 1.5 gives r = 1, d = 10,
	 * 15/10, gcd 5, then 3/2, so the result is "1{1/2}".
	 */
	private static String bunsu(double x) { //変換元の数値
		//  いったん有効桁数を丸める。
		double input = Double.parseDouble(format(x));
		//  何桁分、10を掛ければ整数になるか
		double r = ("" + input).length() - ("" + input).indexOf(".") - 1;
		//  結果の分母となる数
		double d = 1;
		// d is 10 raised to the number of decimals, so input * d is whole. For "12.345", r is 3
		// and d is 1000.
		for (int i = 0; i < r; i++) {
			d = d * 10;
		}
		//  分子を整数に丸める（小数以下が存在しないはずだが、計算の誤差などで余計な端数が発生するため）
		String inputs = String.format(Locale.ROOT, "%.0f", input * d);
		//  以降の計算は整数
		double nAll = Double.parseDouble(inputs);
		//  最大公約数を算出し、最大公約数で割る事で既約分数にする
		int mkou =  (int) gcd(d, nAll);
		// nAll and d are cast to int before dividing, so each quotient is whole; mkou divides
		// both, so nothing is lost. For 15/10, mkou = 5 leaves 3/2.
		nAll = (int) nAll / mkou;
		d = (int) d / mkou;
		//  帯分数の整数部分と小数部分を計算する
		double bunshi = (int) nAll % (int) d;
		// Integer division gives the whole part, and the remainder is the numerator of the
		// fractional part; for 3/2 these are 1 and 1.
		double seisu = (int) nAll / (int) d;
		//  帯分数表示で出力（返却）する
		String s = " - ";
		// Amounts of 1000 and over keep " - ", as does a value of at least 1 whose remainder is 0.
		if (!(x >= 1_000)) {
			// A value below 1 prints as a proper fraction such as 3527/100000. A value of at least
			// 1 with a remainder prints as whole{numerator/denominator}.
			if (seisu == 0) {
				s = "" + (int) nAll + "/" + (int) d;
			} else {
				if (bunshi != 0) {
					s = "" + (int) seisu + "{" + (int) bunshi + "/" + (int) d + "}";
				}
			}
		}
		return s;
	}
	/**
	 * Renders a double for the table. Whole values in int range print as plain integers. Other
	 * values are rounded to five decimals and then printed as an integer if rounding made them
	 * whole, or else as a plain decimal without trailing zeros. Examples: 1.0936132983377 becomes
	 * "1.09361" and 0.9999999 becomes "1".
	 */
	public static String format(double num) {
		// The cast saturates at the int limits, so a value beyond int range never equals numi and
		// takes the rounding path.
		int numi = (int) num;
		String str;
		if (num == numi) {
			str = String.format(Locale.ROOT, "%d", numi);
		} else {
			// Locale.ROOT keeps the '.' decimal separator whatever the device locale, and
			// Double.parseDouble needs that separator.
			num = Double.parseDouble(String.format(Locale.ROOT, "%.5f", num));
			// valueOf goes through Double.toString, so the scale follows the shortest
			// representation; 1.5 gets scale 1, not 5.
			BigDecimal big = BigDecimal.valueOf(num);
			if (big.doubleValue() == big.intValue()) {
				str = String.format(Locale.ROOT, "%d", big.intValue());
			} else {
				// Reached with a non-whole value or a whole one beyond the int range, so always with
				// a nonzero value, which trim requires. toPlainString keeps E notation out.
				str = trim(big).toPlainString();
			}
		}
		return str;
	}
	// 末尾の0を取り除く
	static BigDecimal trim(BigDecimal bd) {
		// Each pass drops one trailing zero. setScale without a rounding mode throws
		// ArithmeticException as soon as a nonzero digit would be lost, and that ends the loop.
		// For example, 1.2500 becomes 1.250, then 1.25, then stops. The argument must be nonzero,
		// because a zero value rescales forever without error. format only calls this with
		// nonzero values.
		for (;;) {
			try {
				bd = bd.setScale(bd.scale() - 1);
			} catch (ArithmeticException e) {
				return bd;
			}
		}
	}

	// 最大公約数を求める。
	// 例：gcd(12, 18) = 6
	private static double gcd(double p, double q) {
		// 互除法
		for(;;) {
			// Euclid's algorithm on doubles holding whole numbers, exact below 2^53; here p is a
			// power of ten and q the numerator. q must be nonzero: p % 0.0 is NaN, which never
			// equals 0.0, so the loop would not end. Argument order does not matter: gcd(10, 15)
			// first becomes (15, 10), then (10, 5), and returns 5.
			double r = p % q;
			if (r == 0.0) {
				return q;
			}
			p = q;
			q = r;
		}
	}
}
