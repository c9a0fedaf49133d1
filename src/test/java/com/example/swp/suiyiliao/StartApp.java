/*
 * Runs the app under Robolectric from a JUnit method: it prints TestServer's base URL, builds the
 * launcher activity or the one named by the "activity" property, and keeps building each activity
 * the current screen starts until none follows. It then prints the visible texts of the last
 * screen and draws it into target/screen.png. NATIVE graphics mode is what lets drawing onto a
 * Canvas produce real pixels.
 */
package com.example.swp.suiyiliao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test): starts the server stand-in, opens the manifest's launcher (or the
 * activity named by -Dactivity=...) through MyApplication, follows the screens it starts, prints the texts on
 * the screen it reaches and saves it as target/screen.png. -Dextras=name=text,name:int=1 hands the first screen
 * its extras.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in at " + TestServer.get().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        // With no name the manifest's launch intent is used; otherwise find resolves the given
        // name to a class in the manifest.
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, find(app, name));
        // Extras are comma separated, each written as name=value: "title=Hi" stores the string
        // "Hi", and "count:int=3" stores the int 3 under "count". Values cannot contain commas,
        // and each entry must contain '='.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (!extra.isEmpty()) {
                // The text is split at the first '=', so a value may itself contain '='.
                String key = extra.substring(0, extra.indexOf('='));
                String value = extra.substring(extra.indexOf('=') + 1);
                if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        Activity screen = null;
        while (intent != null) {
            // setup() drives the activity through create, start and resume, so its views exist;
            // each started activity replaces screen.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // Waits at most 60 rounds, each advancing the main looper by 100 ms and sleeping 20 ms
            // of real time, about 6 s of app time, for a new activity to start; a found intent
            // ends the wait early.
            for (int i = 0; i < 60 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        System.out.println("== " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        print(root);
        // The bitmap takes the laid-out size of the decor view; a width or height of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory, whose target folder must
        // already exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** An activity of the manifest by its name, or the end of its name (LoginActivity). */
    private static String find(Application app, String name) throws PackageManager.NameNotFoundException {
        // Accepts a full class name, a simple name after a dot, or a name relative to the package,
        // such as ".ui.Main"; the first manifest entry that matches is used.
        for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(name) || a.name.endsWith("." + name) || a.name.equals(app.getPackageName() + name)) {
                return a.name;
            }
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    /**
     * Walks the tree depth-first in child order and skips views that are not shown; empty fields
     * print their hint in brackets, such as "[Phone]".
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println(text.getText());
            } else if (text.getHint() != null) {
                System.out.println("[" + text.getHint() + "]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
