package com.alnonor.fapiao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alnonor.fapiao.ui.activity.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertNotNull;

/**
 * Every layout the app ships inflates under the app's theme, with the views it names of the classes it
 * names, so that no screen, row or dialog fails when it first shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ViewGroup parent = new FrameLayout(screen);
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.substring(0, file.indexOf('.'));
            View view;
            try {
                view = LayoutInflater.from(screen).inflate(R.layout.class.getField(name).getInt(null), parent, false);
            } catch (RuntimeException e) {
                throw new AssertionError("layout " + name + " does not inflate", e);
            }
            assertNotNull(name, view);
        }
    }
}
