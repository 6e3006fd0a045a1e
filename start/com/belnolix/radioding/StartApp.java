package com.belnolix.radioding;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belnolix.radioding.Activities.HomeActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric as the launcher does, against the stub catalog server, prints what
 * the home screen shows and writes a picture of its window to target/radioding.png. Run it with
 * -Dtest=StartApp, and -Dcodepays=NAME for a drawer country's catalog.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // With no -Dcodepays the property is null, which loads the Ethiopia catalog.
        HomeActivity activity = launch(System.getProperty("codepays")).get();
        // Picasso hands its images over in batches, on the clock that Robolectric's main looper moves.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        ListAdapter drawer = ((ListView) activity.findViewById(R.id.lv_drawer)).getAdapter();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < drawer.getCount(); i++) {
            rows.append(i == 0 ? "" : ", ").append(drawer.getItem(i));
        }
        System.out.println("Drawer: " + rows);
        System.out.println("Stations: " + names(activity));

        View window = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws if the window has not been laid out to a nonzero size.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The target folder must already exist, or FileOutputStream throws. PNG ignores the
        // quality of 100.
        try (FileOutputStream out = new FileOutputStream("target/radioding.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window: target/radioding.png");
    }
}
