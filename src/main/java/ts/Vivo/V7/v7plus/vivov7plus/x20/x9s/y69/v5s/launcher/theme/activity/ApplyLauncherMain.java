/*
 * Lists launchers by name; a tap either sends the chosen launcher an intent to apply this app's
 * theme or, if that launcher is not installed, opens its market page. The arrays launcher_names,
 * launcher_packages, launcher_actions and launcher_extras are read at the same position, so they
 * must stay in the same order and be at least as long as the names.
 */
package ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.R;
import ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.util.Utils;

public class ApplyLauncherMain extends Activity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.launcher_names)));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String launcher = getResources().getStringArray(R.array.launcher_packages)[i];
        if (Utils.isPackageInstalled(launcher, this)) {
            Intent apply = new Intent(getResources().getStringArray(R.array.launcher_actions)[i]);
            // The extra's key comes from launcher_extras at the same position, and its value is
            // this app's package name.
            apply.putExtra(getResources().getStringArray(R.array.launcher_extras)[i], getPackageName());
            startActivity(apply);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + launcher)));
        }
    }
}
