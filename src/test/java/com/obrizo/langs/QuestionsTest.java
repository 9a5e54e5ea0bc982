/*
 * Runs the Questions activity for each level, passed as the basic extra, and answers it as a user
 * would. It clicks an image or radio option whose tag matches the question's tag, or drops word
 * tiles into four slots, and then presses check. After each answer it reads the feedback icon, the
 * score stored in the level's SharedPreferences and the latest toast. It then advances the main
 * looper two seconds so the delayed next step runs. The tests read imageViews, radios and prog
 * straight from the activity, so those fields must stay visible to this package.
 */
package com.obrizo.langs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;

/** The quiz of each level, answered through its own views. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    /**
     * TILES is searched by text, while SLOTS is indexed by position, so SLOTS[i] receives the i-th
     * word given to drop.
     */
    private static final int[] TILES = {R.id.drag1, R.id.drag2, R.id.drag3, R.id.drag4};
    private static final int[] SLOTS = {R.id.drop1, R.id.drop2, R.id.drop3, R.id.drop4};

    private static Questions start(String level) {
        Intent intent = new Intent().putExtra("basic", level);
        return Robolectric.buildActivity(Questions.class, intent).setup().get();
    }

    private static int stored(Questions quiz, String level) {
        return quiz.getSharedPreferences(level, Context.MODE_PRIVATE).getInt(level, 0);
    }

    private static String text(Questions quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** Picks the option whose tag is (or is not) the question's tag, then checks. */
    private static void choose(Questions quiz, View[] options, boolean right) {
        // toString here and String.valueOf below turn both tags into text, so Integer tags such as
        // drawable ids compare equal.
        String answer = quiz.findViewById(R.id.question_textView).getTag().toString();
        for (View option : options) {
            // With right false, the first option that does not match is clicked; if no option
            // qualifies, nothing is clicked but check is still pressed.
            if (String.valueOf(option.getTag()).equals(answer) == right) {
                option.performClick();
                break;
            }
        }
        quiz.findViewById(R.id.checkButton).performClick();
    }

    /** Drops the tiles holding these words into the slots in order, then checks. */
    private static void drop(Questions quiz, String... words) {
        for (int slot = 0; slot < 4; slot++) {
            for (int tile : TILES) {
                // Each slot takes the first tile whose text equals its word; a word found on no
                // tile leaves that slot without a drop.
                if (text(quiz, tile).equals(words[slot])) {
                    // The event carries the tile view as its local state, which is all it tells
                    // the slot about the dragged tile.
                    DragEvent event = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                            .setLocalState(quiz.findViewById(tile)).build();
                    quiz.findViewById(SLOTS[slot]).dispatchDragEvent(event);
                    break;
                }
            }
        }
        quiz.findViewById(R.id.checkButton).performClick();
    }

    private static int feedbackIcon(Questions quiz) {
        ImageView icon = quiz.findViewById(R.id.right_wrong_icon);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.right_wrong_layout).getVisibility());
        // getCreatedFromResId gives the drawable resource the icon was loaded from, so it can be
        // compared with R.drawable.tick or R.drawable.wrong.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void waitFeedback() {
        // Runs the main-looper tasks due within two seconds, such as moving to the next question
        // or back to English.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void assertBackToEnglish(Questions quiz) {
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(English.class.getName(), next.getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void basic1RightThrough() {
        Questions quiz = start("basic1");
        assertEquals("Basic 1", text(quiz, R.id.level));
        choose(quiz, quiz.imageViews, true);
        assertEquals(R.drawable.tick, feedbackIcon(quiz));
        // A right first answer stores 30, the radio step raises the score to 50 and the drag step
        // to 100.
        assertEquals(30, stored(quiz, "basic1"));
        waitFeedback();

        assertEquals(View.VISIBLE, quiz.findViewById(R.id.radioLayout).getVisibility());
        choose(quiz, quiz.radios, true);
        assertEquals(50, stored(quiz, "basic1"));
        waitFeedback();

        assertEquals(View.VISIBLE, quiz.findViewById(R.id.dragLayout).getVisibility());
        drop(quiz, "I", "HAVE", "A", "PEN");
        assertEquals(R.drawable.tick, feedbackIcon(quiz));
        assertEquals(100, stored(quiz, "basic1"));
        assertEquals(100, quiz.prog.getProgress());
        assertEquals("Congrats ! Basic 1 Completed", ShadowToast.getTextOfLatestToast());
        waitFeedback();
        assertBackToEnglish(quiz);
    }

    @Test
    public void basic2ShowsPeopleAndTakesIAmABoy() {
        Questions quiz = start("basic2");
        assertEquals("Basic 2", text(quiz, R.id.level));
        List<Integer> people = Arrays.asList(R.drawable.boy, R.drawable.girl, R.drawable.man,
                R.drawable.womann, R.drawable.kid, R.drawable.friend, R.drawable.ma);
        for (ImageView option : quiz.imageViews) {
            assertTrue(people.contains((Integer) option.getTag()));
        }
        choose(quiz, quiz.imageViews, true);
        waitFeedback();
        choose(quiz, quiz.radios, true);
        waitFeedback();
        drop(quiz, "I", "AM", "A", "BOY");
        assertEquals(R.drawable.tick, feedbackIcon(quiz));
        assertEquals(100, stored(quiz, "basic2"));
        // Each level writes only its own preference file, so basic1 stays at 0.
        assertEquals(0, stored(quiz, "basic1"));
        quiz.onBackPressed();
        assertBackToEnglish(quiz);
        // Back was pressed before the delay ran out; the pending step must start nothing after
        // that.
        waitFeedback();
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void basic3RunsThreeSentencesRightOrWrong() {
        Questions quiz = start("basic3");
        assertEquals("Basic 3", text(quiz, R.id.level));
        drop(quiz, "I", "PLAY", "WITH", "CAT");
        assertEquals(R.drawable.tick, feedbackIcon(quiz));
        waitFeedback();

        // After the delay the slots return to their placeholder text, the check bar is hidden
        // again and new words fill the tiles.
        assertEquals("....", text(quiz, R.id.drop1));
        assertEquals(View.GONE, quiz.findViewById(R.id.checkLayout).getVisibility());
        assertEquals("WATCH", text(quiz, R.id.drag1));
        drop(quiz, "IT", "IS", "WATCH", "A");
        // A wrong order shows the wrong icon, but the quiz stays open and moves on to the next
        // sentence.
        assertEquals(R.drawable.wrong, feedbackIcon(quiz));
        waitFeedback();
        assertNull(shadowOf(quiz).getNextStartedActivity());

        assertEquals("WANT", text(quiz, R.id.drag1));
        drop(quiz, "I", "WANT", "A", "BOOK");
        // Right, wrong, then right in basic3 ends with 50 stored rather than 100.
        assertEquals(50, stored(quiz, "basic3"));
        waitFeedback();
        assertBackToEnglish(quiz);
    }

    @Test
    public void wrongAnswersAndHigherScores() {
        Questions quiz = start("basic1");
        choose(quiz, quiz.imageViews, false);
        assertEquals(R.drawable.wrong, feedbackIcon(quiz));
        assertEquals("Wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored(quiz, "basic1"));
        waitFeedback();
        // The wrong first answer stored nothing, so the right radio answer brings the score to 30,
        // not 50.
        choose(quiz, quiz.radios, true);
        assertEquals(30, stored(quiz, "basic1"));

        // With 100 already stored, a new right answer worth 30 leaves the stored score at 100.
        quiz.getSharedPreferences("basic1", Context.MODE_PRIVATE).edit().putInt("basic1", 100).commit();
        Questions again = start("basic1");
        choose(again, again.imageViews, true);
        assertEquals(100, stored(again, "basic1"));
    }
}
