/*
 * Robolectric tests drive each screen and check the intents, toasts, wallpaper and ads it
 * produces. start chooses the JSON file that the database stub reads, and click taps a grid cell
 * and returns the short class name of the activity that was started. A missing file makes the
 * stub's read cancel, while the stub's own JSON supplies the ad ids.
 */
package ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.TreeMap;

import ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.R;
import view.ScrollGridView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Set before setupActivity, since the stub reads the property on each call and the assertions
     * expect the read to be done once setup returns.
     */
    static MainActivity start(String database) {
        System.setProperty("firebase.database", database);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * performItemClick passes position as both position and id; getNextStartedActivity removes the
     * intent it returns, so each call sees the latest click.
     */
    static String click(MainActivity activity, int position) {
        ScrollGridView grid = activity.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * The first child of android.R.id.content is the view passed to setContentView.
     */
    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void gridOpensEachScreenWithoutAdsWhenTheReadIsCancelled() {
        MainActivity activity = start("missing.json");
        ScrollGridView grid = activity.findViewById(R.id.grid);
        // Pairs of grid label and expected activity: item i has its label at 2i and its activity
        // at 2i+1, e.g. i=1 gives Wallpapers and Wallpaper.
        String[] items = {"Apply", "ApplyLauncherMain", "Wallpapers", "Wallpaper", "Request", "RequestActivity", "Theme info", "AboutThemeActivity"};
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(items[2 * i], ((TextView) grid.getChildAt(i).findViewById(android.R.id.text1)).getText());
            assertEquals(".activity." + items[2 * i + 1], click(activity, i));
        }
        // With the read cancelled, nothing is stored in the Data preferences and no banner is
        // added.
        assertTrue(activity.getSharedPreferences("Data", 0).getAll().isEmpty());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.addLayout)).getChildCount());
    }

    @Test
    public void adsAreSetUpFromTheDatabase() throws Exception {
        MainActivity activity = start("stubs/firebase-database.json");
        // TreeMap sorts the keys so the printed map has a fixed order.
        assertEquals("{appId=app-1, banner=banner-1, inter=inter-1}", new TreeMap<>(activity.getSharedPreferences("Data", 0).getAll()).toString());
        assertTrue(((ViewGroup) activity.findViewById(R.id.addLayout)).getChildAt(0) instanceof AdView);
        assertEquals(".activity.Wallpaper", click(activity, 1));
        // A second activity is built and destroyed before its main fragment's getKeys, reached by
        // reflection, is invoked; the test passes only if that call does not throw.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        Object main = left.get().getSupportFragmentManager().findFragmentById(R.id.main);
        Method getKeys = main.getClass().getDeclaredMethod("getKeys");
        getKeys.setAccessible(true);
        left.destroy();
        getKeys.invoke(main);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletGridShowsThreeItems() {
        // The sw600dp qualifier selects tablet resources, under which the grid holds three items
        // instead of four.
        assertEquals(3, ((ScrollGridView) start("missing.json").findViewById(R.id.grid)).getCount());
    }

    @Test
    public void applyOpensTheStoreOrSendsTheSetThemeIntent() {
        ApplyLauncherMain activity = Robolectric.setupActivity(ApplyLauncherMain.class);
        PackageInfo apex = new PackageInfo();
        apex.packageName = "com.anddoes.launcher";
        // Only Apex is installed, so position 0 must open the store and position 1 must send
        // Apex's set-theme intent.
        shadowOf(activity.getPackageManager()).installPackage(apex);
        ListView list = (ListView) content(activity);
        list.performItemClick(null, 0, 0);
        assertEquals("market://details?id=org.adw.launcher", shadowOf(activity).getNextStartedActivity().getDataString());
        list.performItemClick(null, 1, 1);
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.anddoes.launcher.SET_THEME", apply.getAction());
        assertEquals(activity.getPackageName(), apply.getStringExtra("com.anddoes.launcher.THEME_PACKAGE_NAME"));
    }

    @Test
    public void wallpaperTapSetsIt() {
        Wallpaper activity = Robolectric.setupActivity(Wallpaper.class);
        ((ViewGroup) content(activity)).getChildAt(1).performClick();
        assertEquals(0xFFF08C14, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(1).getPixel(0, 0));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestMailsTheInstalledApps() {
        RequestActivity activity = Robolectric.setupActivity(RequestActivity.class);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:requests@theme.example", mail.getDataString());
        // The body must contain this app's launcher entry in the label, newline, package/class
        // form that RequestActivity writes.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Launcher Theme\n" + activity.getPackageName() + "/" + MainActivity.class.getName()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeInfoShowsTheDescription() {
        assertTrue(((TextView) content(Robolectric.setupActivity(AboutThemeActivity.class))).getText().toString().startsWith("An icon pack"));
    }
}
