/*
 * Shows the theme_description string as the whole screen, in a plain TextView built in code with
 * no layout file.
 */
package ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.R;

public class AboutThemeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView description = new TextView(this);
        description.setText(R.string.theme_description);
        setContentView(description);
    }
}
