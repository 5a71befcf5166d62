/*
 * Shows each drawable listed in the wallpapers array as a tappable image in a row. A tap decodes
 * that drawable and sets it as the system wallpaper, then reports success or the IOException's
 * message in a toast.
 */
package ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;

import ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.R;

public class Wallpaper extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        TypedArray wallpapers = getResources().obtainTypedArray(R.array.wallpapers);
        for (int i = 0; i < wallpapers.length(); i++) {
            // Copied to a final local so the anonymous listener can capture it; an entry that is
            // not a resource yields the default 0.
            final int wallpaper = wallpapers.getResourceId(i, 0);
            ImageView image = new ImageView(this);
            image.setImageResource(wallpaper);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setWallpaper(wallpaper);
                }
            });
            list.addView(image);
        }
        // The TypedArray must be recycled once the ids are read; the plain int ids held by the
        // listeners stay usable afterwards.
        wallpapers.recycle();
        setContentView(list);
    }

    void setWallpaper(int wallpaper) {
        try {
            WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeResource(getResources(), wallpaper));
            Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
