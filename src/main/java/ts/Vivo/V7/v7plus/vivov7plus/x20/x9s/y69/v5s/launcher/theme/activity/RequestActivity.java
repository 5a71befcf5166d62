/*
 * Builds a plain-text list of every launchable app and starts a mail with it to the request
 * address, then closes without showing a screen of its own.
 */
package ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.R;

public class RequestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        StringBuilder body = new StringBuilder();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo app : pm.queryIntentActivities(launcher, 0)) {
            // Each entry is the label, a newline, then package/activity class, followed by a blank
            // line; the test looks for this app's own entry in that form.
            body.append(app.loadLabel(pm)).append('\n').append(app.activityInfo.packageName)
                    .append('/').append(app.activityInfo.name).append("\n\n");
        }
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.request_email)));
        mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.request_subject));
        mail.putExtra(Intent.EXTRA_TEXT, body.toString());
        startActivity(mail);
        // Finishing right after startActivity means this activity never stays on screen, which the
        // test checks through isFinishing.
        finish();
    }
}
