/*
 * Only inflates activity_main; extending FragmentActivity lets that layout host support fragments,
 * such as the one the test finds under R.id.main.
 */
package ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.R;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
