/*
 * Drives the Languages and English activities under Robolectric, finding buttons by view tag and
 * reading started intents from the activity's shadow. Progress is seeded by writing each level's
 * score into a SharedPreferences file named after the level, under a key of the same name, which
 * the English screen reads when it is created. The tests check that Arabic is refused with a
 * toast, that the label counts levels at 100, that a level opens only after the one before reaches
 * 100, and that back moves up one screen.
 */
package com.obrizo.langs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The language list and the English level screen. */
@RunWith(RobolectricTestRunner.class)
public class LevelScreensTest {

    /**
     * Writes all three scores at once, so each call replaces the whole earlier state; commit makes
     * the write synchronous, so it lands before the next activity is built.
     */
    private static void store(int basic1, int basic2, int basic3) {
        int[] scores = {basic1, basic2, basic3};
        for (int i = 0; i < 3; i++) {
            String name = "basic" + (i + 1);
            RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)
                    .edit().putInt(name, scores[i]).commit();
        }
    }

    private static void click(Activity activity, String tag) {
        activity.getWindow().getDecorView().findViewWithTag(tag).performClick();
    }

    /**
     * Returns null when nothing was started, and each call consumes the intent it returns.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void choosingLanguage() {
        Languages list = Robolectric.buildActivity(Languages.class).setup().get();
        click(list, "arb");
        assertEquals("Section is Under Development", ShadowToast.getTextOfLatestToast());
        assertNull(started(list));
        assertFalse(list.isFinishing());

        click(list, "eng");
        assertEquals(English.class.getName(), started(list).getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    /**
     * Builds a fresh English activity each time, so the label reflects whatever scores were stored
     * just before.
     */
    private static String label() {
        English english = Robolectric.buildActivity(English.class).setup().get();
        return ((TextView) english.findViewById(R.id.progress)).getText().toString();
    }

    @Test
    public void labelFollowsStoredScores() {
        assertEquals("Prog : 0/3", label());
        store(100, 0, 0);
        assertEquals("Prog : 1/3", label());
        // With 100, 100 and 50 the label reads 2/3, so a level counts only at a full 100 and a
        // partial score adds nothing.
        store(100, 100, 50);
        assertEquals("Prog : 2/3", label());
        store(100, 100, 100);
        assertEquals("Prog : 3/3", label());
    }

    private static void assertOpens(String level) {
        English english = Robolectric.buildActivity(English.class).setup().get();
        click(english, level);
        Intent intent = started(english);
        assertEquals(Questions.class.getName(), intent.getComponent().getClassName());
        assertEquals(level, intent.getStringExtra("basic"));
        assertTrue(english.isFinishing());
    }

    private static void assertRefused(String level, String toast) {
        English english = Robolectric.buildActivity(English.class).setup().get();
        click(english, level);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(started(english));
    }

    @Test
    public void levelsOpenInTurn() {
        assertOpens("basic1");
        assertRefused("basic2", "Please Complete Basic 1");
        // A score of 50 in basic1 is not enough; basic2 opens only once basic1 holds 100.
        store(50, 0, 0);
        assertRefused("basic2", "Please Complete Basic 1");
        store(100, 50, 0);
        assertOpens("basic2");
        assertRefused("basic3", "Please Complete Basic 2");
        store(100, 100, 0);
        assertOpens("basic3");
    }

    @Test
    public void backGoesUpOneScreen() {
        English english = Robolectric.buildActivity(English.class).setup().get();
        english.onBackPressed();
        assertEquals(Languages.class.getName(), started(english).getComponent().getClassName());
        assertTrue(english.isFinishing());

        Intent quiz = new Intent().putExtra("basic", "basic1");
        Questions questions = Robolectric.buildActivity(Questions.class, quiz).setup().get();
        questions.onBackPressed();
        assertEquals(English.class.getName(), started(questions).getComponent().getClassName());
        assertTrue(questions.isFinishing());

        Languages list = Robolectric.buildActivity(Languages.class).setup().get();
        // Languages is the top screen, so back only finishes it and no next activity is checked.
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }
}
