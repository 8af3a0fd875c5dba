package jp.eldeza.apli.multiunitcorrespondencetable;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;

/**
 * The start: runs MainActivity as the host does, taps the options-menu items whose titles the
 * system property "menu" names (comma-separated, in order), then prints what the screen shows.
 * Run it as: mvn -q test -Dtest=Start -Dmenu=一覧切替：体積,リットル,降順
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (String title : System.getProperty("menu", "").split(",")) {
			if (!title.isEmpty() && !choose(activity, title)) {
				System.out.println("not in the menu, skipped: " + title);
			}
		}
		View shown = content(activity);
		if (shown instanceof WebView) {
			WebView webview = (WebView) shown;
			System.out.println("web page: " + shadowOf(webview).getLastLoadedUrl() + ", JavaScript "
					+ (webview.getSettings().getJavaScriptEnabled() ? "on" : "off"));
		} else {
			ListAdapter rows = rows(activity);
			System.out.println(rows.getCount() + " rows; the first two:");
			for (int k = 0; k < 2 && k < rows.getCount(); k++) {
				System.out.println(rows.getItem(k) + "\n");
			}
		}
		if (activity.isFinishing()) {
			System.out.println("the activity finished");
		}
		ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
		Menu menu = menu(activity);
		for (int k = 0; k < menu.size(); k++) {
			titles.add(menu.getItem(k).getTitle());
		}
		System.out.println("menu: " + titles);
	}

	/** The options menu as the activity builds it when it opens. */
	static Menu menu(Activity activity) {
		Menu menu = new RoboMenu(activity);
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}

	/** Taps the item with this title as a tap would; false when the menu has no such item. */
	static boolean choose(Activity activity, String title) {
		Menu menu = menu(activity);
		for (int k = 0; k < menu.size(); k++) {
			if (menu.getItem(k).getTitle().toString().equals(title)) {
				shadowOf(activity).clickMenuItem(menu.getItem(k).getItemId());
				return true;
			}
		}
		return false;
	}

	/** The view that the activity shows: the list's layout or the WebView. */
	static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The rows of the list on screen. */
	static ListAdapter rows(Activity activity) {
		return ((ListView) ((ViewGroup) content(activity)).getChildAt(1)).getAdapter();
	}
}
