/*
 * Robolectric tests that start MainActivity as the launcher would, then check its window flags,
 * its shared font, the tap that hides and shows its buttons, its two colour pickers and the move
 * to the Setting screen. Each test calls launch() to get a fully set-up activity. picker() taps a
 * button and returns the dialog it opened, and choose() taps one swatch in that dialog. A nested
 * shadow makes font loading fail for one test. The tests read the activity's fields directly, so
 * those fields must be visible to this package.
 */
package com.dormevex.digitalclockapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Implements(Typeface.class)
    public static class ShadowMissingFont {
        @Implementation
        protected static Typeface createFromAsset(AssetManager assets, String path) {
            throw new RuntimeException("Font asset not found " + path);
        }
    }

    /**
     * Resolving the launcher intent and asserting its target also checks that the manifest makes
     * MainActivity the launcher; setup() then takes the activity through creation to resume and
     * makes it visible.
     */
    private static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * Relies on the click showing the dialog at once; getLatestDialog gives the most recently
     * shown dialog, so pickers opened earlier in the same test do not get in the way.
     */
    private static AlertDialog picker(MainActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The dialog's custom view is the swatch grid, so 16 children means the activity passes 16
     * colours; a swatch tap must also close the dialog.
     */
    private static void choose(AlertDialog picker, int position) {
        ViewGroup swatches = (ViewGroup) shadowOf(picker).getView();
        assertEquals(16, swatches.getChildCount());
        swatches.getChildAt(position).performClick();
        assertFalse(picker.isShowing());
    }

    @Test
    public void launcherOpensClockFullScreenInTheFont() {
        MainActivity activity = launch();
        int flags = activity.getWindow().getAttributes().flags;
        // Bit tests: each flag must be set, and other flags may be set too.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        for (TextView clock : new TextView[] {activity.time, activity.ampm, activity.date}) {
            assertSame(activity.typeface, clock.getTypeface());
        }
        // assertSame above would also pass if every view and the field were null, so this check is
        // what proves the font loaded.
        assertNotNull(activity.typeface);
        assertEquals("HH:mm", activity.time.getFormat24Hour());
        assertEquals("a", activity.ampm.getFormat12Hour());
        assertEquals("Text colour", activity.color_text_id.getText().toString());
    }

    @Test
    @Config(shadows = ShadowMissingFont.class)
    public void missingFontStillOpensTheClock() {
        MainActivity activity = launch();
        // Launch must still succeed; typeface stays null and the date view is left with no
        // typeface of its own.
        assertNull(activity.typeface);
        assertNull(activity.date.getTypeface());
    }

    @Test
    public void tapsHideAndShowTheControls() {
        MainActivity activity = launch();
        View[] buttons = {activity.color_text_id, activity.changebackgroundcolor, activity.setting};
        // A tap on the time view hides all three buttons, and a tap on the layout shows them
        // again.
        activity.time.performClick();
        for (View button : buttons) {
            assertEquals(View.INVISIBLE, button.getVisibility());
        }
        activity.mainlayout.performClick();
        for (View button : buttons) {
            assertEquals(View.VISIBLE, button.getVisibility());
        }
    }

    @Test
    public void chosenTextColourGoesToClocksAndButton() {
        MainActivity activity = launch();
        // Swatch 2 must be #C10F0F, so this depends on the order of the activity's colour list;
        // the button takes the colour as well as the clock views.
        choose(picker(activity, R.id.color_text_id), 2);
        for (TextView view : new TextView[] {activity.time, activity.ampm, activity.date, activity.color_text_id}) {
            assertEquals(Color.parseColor("#C10F0F"), view.getCurrentTextColor());
        }
    }

    @Test
    public void chosenBackgroundStaysWhenLaterPickersAreCancelled() {
        MainActivity activity = launch();
        int textColour = activity.time.getCurrentTextColor();
        choose(picker(activity, R.id.colorbackground_id), 9);
        // Reopens the background picker and presses Cancel, then cancels the text picker as the
        // back key would; neither cancel may undo the earlier choice or change the text colour.
        picker(activity, R.id.colorbackground_id).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        picker(activity, R.id.color_text_id).cancel();
        // Swatch 9 gives #FF03DAC5, read back from the layout's ColorDrawable background.
        assertEquals(Color.parseColor("#FF03DAC5"), ((ColorDrawable) activity.mainlayout.getBackground()).getColor());
        assertEquals(textColour, activity.time.getCurrentTextColor());
    }

    @Test
    public void settingButtonOpensSettingScreen() {
        MainActivity activity = launch();
        activity.setting.performClick();
        // Robolectric records the started intent instead of opening the screen, and
        // getNextStartedActivity takes it off that record.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Setting.class.getName(), started.getComponent().getClassName());
        // Builds Setting from the recorded intent; the first child of the content frame is the
        // root of the inflated layout, which must be a TextView reading Settings.
        ViewGroup content = Robolectric.buildActivity(Setting.class, started).setup().get().findViewById(android.R.id.content);
        assertEquals("Settings", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
