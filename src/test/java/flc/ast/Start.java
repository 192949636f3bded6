/*
 * Launches the app through TestSupport.start, writes the text of each shown TextView in its window
 * to standard output depth first, and draws the whole window into target/start.png.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command (`mvn -B test -Dtest=Start`): launches the app, prints the texts its screen shows, writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        View root = TestSupport.start().getWindow().getDecorView();
        print(root);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target directory must already exist, since FileOutputStream does not create
        // directories.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View v) {
        // A hidden view's whole subtree is skipped, so only visible text is printed.
        if (!v.isShown()) return;
        if (v instanceof TextView) System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
