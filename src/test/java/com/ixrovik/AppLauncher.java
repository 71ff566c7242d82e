package com.ixrovik;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/**
 * Starts the app under Robolectric the way Android does: the manifest's Application
 * (LwcxApplication), then the launcher activity from the manifest's MAIN/LAUNCHER entry, with the
 * drone stand-in connected. Runs its main looper for a while (seconds: first argument, default 5)
 * and prints what the screen shows. Run: mvn -q test-compile exec:java (see README).
 */
public class AppLauncher {

    public static void main(String[] args) {
        // Robolectric loads the test class again in its sandbox, so the value travels as a property.
        System.setProperty("launcher.seconds", args.length > 0 ? args[0] : "5");
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void launch() throws Exception {
            android.content.Context app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
            Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, main).setup().get();
            int seconds = Integer.parseInt(System.getProperty("launcher.seconds", "5"));
            for (int i = 0; i < seconds * 25; i++) {
                ShadowLooper.idleMainLooper(40, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(40);
            }
            System.out.println("Screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "  ");
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                    ? view.getResources().getResourceEntryName(view.getId()) : "";
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + name + " \"" + ((TextView) view).getText() + "\"");
            } else if (!name.isEmpty()) {
                System.out.println(indent + name + " (" + view.getClass().getSimpleName() + ")");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
