/*
 * Drives MainActivity under Robolectric, using the Start helpers to build its options menu, tap
 * items by title and read back either the list adapter's rows or the WebView it shows. The
 * preferences file holds the chosen table (unit_type), source unit (kind) and order (sort). Tests
 * seed it before start() to choose the opening screen, and read it after taps to check what was
 * stored. Later tests turn to format's rounding, locale-independent digits, odd stored values and
 * unknown menu ids.
 */
package jp.eldeza.apli.multiunitcorrespondencetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListAdapter;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Each job of MainActivity as the host runs it, through the options menu that the activity builds,
 * then the rules that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The file the activity reads when it starts and writes on each choice; tests seed it before
	 * start() and read it back afterwards.
	 */
	private static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("multiunitcorrespondencetable", Activity.MODE_PRIVATE);
	}

	/**
	 * setup() runs create, start and resume, so the returned activity already shows its list and
	 * has read the preferences.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Fails with the title when the current menu lacks it, so a missing item cannot pass as a
	 * silent no-op.
	 */
	private static void choose(Activity activity, String title) {
		assertTrue("not in the menu: " + title, Start.choose(activity, title));
	}

	/** Row n of the list on screen, counted from 1. */
	private static String row(Activity activity, int n) {
		// Adapter positions start at 0, so row 1 is item 0.
		return (String) Start.rows(activity).getItem(n - 1);
	}

	/** The fraction line of weight row n, without its label and unit. */
	private static String fraction(Activity activity, int n) {
		// Takes the fourth line of the row and cuts it after the full-width colon, then drops the
		// trailing " oz"; for example "…：35{6849/25000} oz" gives "35{6849/25000}".
		String line = row(activity, n).split("\n")[3];
		return line.substring(line.indexOf("：") + 1, line.length() - " oz".length());
	}

	@Test
	public void startShowsLengthInMillimetresAscendingThenWhatIsStored() {
		MainActivity activity = start();
		ListAdapter rows = Start.rows(activity);
		// With empty preferences the screen is the length table with millimetres as the source,
		// ascending over 1000 rows.
		assertEquals(1000, rows.getCount());
		assertTrue(row(activity, 1).startsWith("ミリメートル：1 mm\n　　メートル：0.001 m\nキロメートル：0 km\n　　　ヤード：0.00109 yd\n　　フィート：0.00328 ft\n　　　インチ：0.03937 in"));
		assertTrue(row(activity, 1000).startsWith("ミリメートル：1000 mm\n"));

		// Seeds the volume table, its third unit and sort 1000, the value that descending stores;
		// row 1 reads as 1000 litres = 1 m3 and row 1000 as 1 litre = 0.001 m3.
		preferences().edit().putInt("unit_type", 2).putInt("kind", 2).putInt("sort", 1000).commit();
		activity = start();
		assertEquals(1000, Start.rows(activity).getCount());
		assertTrue(row(activity, 1).startsWith("　立方メートル：1 m3\n　ミリリットル：1000000 ml\n　　　リットル：1000 l\n"));
		assertTrue(row(activity, 1000).startsWith("　立方メートル：0.001 m3\n"));
		assertEquals("立方メートル", Start.menu(activity).getItem(0).getTitle());
	}

	@Test
	public void unitItemBecomesTheSourceAndIsStored() {
		MainActivity activity = start();
		choose(activity, "インチ");
		assertTrue(row(activity, 1).startsWith("ミリメートル：25.4 mm\n　　メートル：0.0254 m\n"));
		assertTrue(row(activity, 1).contains("\n　　　インチ：1 in\n"));
		// Inches are the sixth length unit in row order, counted from millimetres at 0, so the
		// stored kind is 5.
		assertEquals(5, preferences().getInt("kind", 0));
	}

	@Test
	public void descendingListsThousandDownToOneAndAscendingBack() {
		MainActivity activity = start();
		choose(activity, "メートル");
		choose(activity, "降順");
		assertEquals(1000, Start.rows(activity).getCount());
		// Descending with metres as the source starts at 1000 m = 1000000 mm and ends at 1 m.
		assertTrue(row(activity, 1).startsWith("ミリメートル：1000000 mm\n　　メートル：1000 m\n"));
		assertTrue(row(activity, 1000).startsWith("ミリメートル：1000 mm\n　　メートル：1 m\n"));
		// The default differs from the expected value, so the assertion fails if the key was never
		// written.
		assertEquals(1000, preferences().getInt("sort", 1));

		// Changing the order keeps metres as the source.
		choose(activity, "昇順");
		assertEquals(1000, Start.rows(activity).getCount());
		assertTrue(row(activity, 1).startsWith("ミリメートル：1000 mm\n　　メートル：1 m\n"));
		assertTrue(row(activity, 1000).startsWith("ミリメートル：1000000 mm\n"));
		assertEquals(1, preferences().getInt("sort", 0));
	}

	@Test
	public void tableSwitchShowsItsTableAndMenuFromKindZeroAscending() {
		// Each switch is made from the table before it, with its second unit and descending order
		// chosen, so every table's switch items are taken once, the weight menu's included.
		String[][] tables = {
			{"一覧切替：面積", "　　平方メートル：1 m2\n", "平方メートル", "18"},
			{"一覧切替：体積", "　立方メートル：1 m3\n", "立方メートル", "20"},
			{"一覧切替：重量", "　　グラム：1 g\n", "グラム", "15"},
			{"一覧切替：長さ", "ミリメートル：1 mm\n", "ミリメートル", "19"},
		};
		MainActivity activity = start();
		for (String[] table : tables) {
			choose(activity, Start.menu(activity).getItem(1).getTitle().toString());
			choose(activity, "降順");
			choose(activity, table[0]);
			assertTrue(table[0], row(activity, 1).startsWith(table[1]));
			assertEquals(1000, Start.rows(activity).getCount());
			Menu menu = Start.menu(activity);
			assertEquals(table[2], menu.getItem(0).getTitle());
			// The menu size depends on the table: 18 for area, 20 for volume, 15 for weight and 19
			// for length, counting every item down to 終了.
			assertEquals(Integer.parseInt(table[3]), menu.size());
			assertEquals("終了", menu.getItem(menu.size() - 1).getTitle());
			assertEquals(0, preferences().getInt("kind", -1));
			assertEquals(1, preferences().getInt("sort", -1));
		}
		// The loop ends on the length table, whose unit_type is 0.
		assertEquals(0, preferences().getInt("unit_type", -1));
	}

	@Test
	public void weightOuncesAsFraction() {
		MainActivity activity = start();
		choose(activity, "一覧切替：重量");
		assertTrue(row(activity, 1).contains("オンス：0.03527 oz\n"));
		// The fraction is the five-decimal ounce value over 100000, reduced: 0.03527 gives
		// 3527/100000, and 9 g = 0.31747 oz gives 31747/100000.
		assertEquals("3527/100000", fraction(activity, 1));
		assertEquals("31747/100000", fraction(activity, 9));

		choose(activity, "キログラム");
		assertTrue(row(activity, 1).contains("オンス：35.27396 oz\n"));
		// 35.27396 oz splits into a whole part of 35 and 27396/100000, which reduces by 4 to
		// 6849/25000.
		assertEquals("35{6849/25000}", fraction(activity, 1));
		assertEquals("352{36981/50000}", fraction(activity, 10));
		assertEquals("987{67093/100000}", fraction(activity, 28));
		// Row 28 (987.67093 oz) still shows a fraction, while row 29 (about 1022.94 oz) shows the
		// dash.
		assertEquals(" - ", fraction(activity, 29));

		choose(activity, "オンス");
		// With ounces as the source, even row 1 shows the dash.
		assertEquals(" - ", fraction(activity, 1));
	}

	@Test
	public void privacyPolicyLoadsWithoutJavaScriptThenUnitBringsListBack() {
		MainActivity activity = start();
		choose(activity, "プライバシーポリシー");
		WebView webview = (WebView) Start.content(activity);
		assertEquals("https://apps-vendor.example/android_appli/ex/privacy_policy.html", shadowOf(webview).getLastLoadedUrl());
		// The privacy page loads with JavaScript off.
		assertFalse(webview.getSettings().getJavaScriptEnabled());

		// Choosing a unit replaces the WebView with the list again.
		choose(activity, "メートル");
		assertEquals(1000, Start.rows(activity).getCount());
		assertTrue(row(activity, 1).startsWith("ミリメートル：1000 mm\n"));
	}

	@Test
	public void homePageLoadsWithJavaScript() {
		MainActivity activity = start();
		choose(activity, "一覧切替：重量");
		// The home-page item is also in the weight menu, and unlike the privacy page it enables
		// JavaScript.
		choose(activity, "Example Apps Home Page");
		WebView webview = (WebView) Start.content(activity);
		assertEquals("https://apps-vendor.example/home/", shadowOf(webview).getLastLoadedUrl());
		assertTrue(webview.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void exitFinishes() {
		MainActivity activity = start();
		assertFalse(activity.isFinishing());
		choose(activity, "終了");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void screenKeptOnOnlyWhileResumed() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		int flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		// Masks FLAG_KEEP_SCREEN_ON out of the window flags: set after resume, cleared by pause,
		// set again by resume.
		assertEquals(flag, controller.get().getWindow().getAttributes().flags & flag);
		controller.pause();
		assertEquals(0, controller.get().getWindow().getAttributes().flags & flag);
		controller.resume();
		assertEquals(flag, controller.get().getWindow().getAttributes().flags & flag);
	}

	@Test
	public void formatRules() {
		// Rounds to five decimals, drops trailing zeros and prints large values without grouping
		// or an exponent; 2.9999999 rounds to 3, 0.000004 to 0 and 0.000005 up to 0.00001.
		assertEquals("1", MainActivity.format(1.0));
		assertEquals("2160000000", MainActivity.format(2_160_000_000.0));
		assertEquals("0.12346", MainActivity.format(0.123456));
		assertEquals("1.25", MainActivity.format(1.25));
		assertEquals("3", MainActivity.format(2.9999999));
		assertEquals("0", MainActivity.format(0.000004));
		assertEquals("0.00001", MainActivity.format(0.000005));

		MainActivity activity = start();
		choose(activity, "里");
		// 550 里 comes to 2160000000 mm, above Integer.MAX_VALUE (2147483647), so the row shows the
		// large-number case on screen.
		assertTrue(row(activity, 550).startsWith("ミリメートル：2160000000 mm\n"));
	}

	@Test
	public void tablesKeepPlainDigitsWhateverTheDeviceLocale() {
		Locale before = Locale.getDefault();
		try {
			// German formats use a decimal comma, yet the row must still read 0.001 with a dot.
			Locale.setDefault(Locale.GERMANY);
			MainActivity activity = start();
			assertTrue(row(activity, 1).startsWith("ミリメートル：1 mm\n　　メートル：0.001 m\n"));

			// The locale changes after start, so the table switch rebuilds the rows and fractions
			// under it, and they must still use plain digits.
			Locale.setDefault(Locale.forLanguageTag("ar-EG"));
			choose(activity, "一覧切替：重量");
			assertTrue(row(activity, 10).startsWith("　　グラム：10 g\n"));
			assertEquals("17637/50000", fraction(activity, 10));
			choose(activity, "オンス");
			assertEquals(" - ", fraction(activity, 1));
		} finally {
			// Restores the default so later tests in the same JVM see the original locale.
			Locale.setDefault(before);
		}
	}

	@Test
	public void storedKindWithoutUnitGivesZeros() {
		// Kind 12 is past the last length unit.
		preferences().edit().putInt("unit_type", 0).putInt("kind", 12).putInt("sort", 1).commit();
		MainActivity activity = start();
		assertEquals(1000, Start.rows(activity).getCount());
		for (String line : row(activity, 1000).split("\n")) {
			// Each line must show a value of exactly 0, a full-width colon followed by "0 " and
			// the unit.
			assertTrue(line, line.matches(".*：0 .*"));
		}
	}

	@Test
	public void unknownMenuIdIsHandledAndChangesNothing() {
		MainActivity activity = start();
		// No item has this id, yet the tap returns true, and the list and the activity stay as
		// they were.
		assertTrue(shadowOf(activity).clickMenuItem(Menu.FIRST + 99));
		assertTrue(row(activity, 1).startsWith("ミリメートル：1 mm\n"));
		assertFalse(activity.isFinishing());
	}
}
