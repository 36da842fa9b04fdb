/*
 * Launches the app's launcher activity under Robolectric with native graphics and waits until its
 * window shows some text. It then renders the decor view into a PNG, and writes every visible
 * non-empty text to a text file and to standard output. texts walks the view tree depth first into
 * one shared StringBuilder, so the texts come out in layout order, one per line.
 */
package com.ixrotra.movies134;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts the app under Robolectric as its host (README): launches the manifest's launcher activity,
 * shows its first screen and writes it to target/start.png, and the texts shown to target/start.txt.
 * Its name keeps it out of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(launch);
        View root = activity.getWindow().getDecorView();
        // The first screen may not show text at once, so this polls until any visible text
        // appears; the sleep and idle then give remaining work time to finish before the shot is
        // taken.
        waitFor(() -> !texts(root, new StringBuilder()).toString().isEmpty());
        Thread.sleep(500);
        idle();
        // The decor view must already be laid out with a nonzero size, because Bitmap.createBitmap
        // rejects zero width or height.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String shown = texts(root, new StringBuilder()).toString();
        Files.write(new File("target/start.txt").toPath(), shown.getBytes(StandardCharsets.UTF_8));
        System.out.println(activity.getClass().getName() + " shows:\n" + shown + "(target/start.png, target/start.txt)");
    }

    /**
     * Appends a visible TextView's text, then recurses into a group's children; a view that is not
     * VISIBLE prunes its whole subtree, so hidden screens add nothing.
     */
    private static StringBuilder texts(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return shown;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
        return shown;
    }
}
