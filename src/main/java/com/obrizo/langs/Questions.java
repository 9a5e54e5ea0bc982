/*
 * Runs one lesson screen for the level named by the "basic" intent extra. For basic1 and basic2
 * the learner answers a picture-choice question, then a word-choice question, then builds a
 * four-word sentence by drag and drop; basic3 runs three sentence-building rounds in a row. The
 * sectionStatus field records which step is showing, and the single check button's listener uses
 * it to judge the answer, show a tick or cross, and after a 2000 ms delay either call the setup
 * method for the next step or open English. Correct answers raise count, which moves the progress
 * bar to 30, 50 or 100 and stores that value in the level's own preferences file only when it
 * beats the stored one. Choice steps record the tapped option's tag through optionClick, and drag
 * steps build the answer string in the drag listener.
 */
package com.obrizo.langs;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class Questions extends AppCompatActivity {
    TextView level, ques_txtView;
    /**
     * Captions under the four picture options; slot k here matches imageViews[k] and
     * layout_ids[k], and all three are filled together by mcqSetUp.
     */
    TextView[] textViews;
    ImageView[] imageViews;
    TextView[] radios;
    ImageView selectedOption;

    /**
     * Containers around the four picture options, in the same order as imageViews, so optionClick
     * can colour the container of the tapped image by its index.
     */
    int[] layout_ids = new int[]{R.id.left1, R.id.right1, R.id.left2, R.id.right2};
    /**
     * For each of the four option slots, the index into the 7-entry word and image arrays shown
     * there; the setup methods read one entry back as the answer.
     */
    private int[] positionArray;
    /**
     * random holds the latest index drawn; random1 is the slot (0 to 3) chosen as the answer.
     */
    private int random, random1;
    /**
     * prev, firstPrev and secPrev hold the last three indices drawn, newest first, and start
     * negative so no draw from nextInt can match them. mcqVisibility is 1 while the picture step
     * is showing and picks optionClick's branch; recentGone becomes 1 once the word-choice step
     * has started; drag3count is the 0-based basic3 round and also indexes its sentence and prompt
     * arrays.
     */
    int prev = -100, firstPrev = -200, secPrev = -300,
            mcqVisibility = 1, recentGone = 0, drag3count = 0;
    /**
     * Words of each basic3 sentence in the order they are put on the four drag tiles; the slots
     * must be filled so their joined text matches an accepted answer in the check listener, e.g.
     * I, PLAY, WITH, CAT gives IPLAYWITHCAT.
     */
    String[] b3Sentence1 = {"I", "WITH", "CAT", "PLAY"};
    String[] b3Sentence2 = {"WATCH", "A", "IS", "IT"};
    String[] b3Sentence3 = {"WANT", "BOOK", "A", "I"};
    /**
     * Bengali prompts for the three basic3 rounds, index-matched to the sentences in arrayList.
     */
    String[] ques = {"আমি বিড়ালের সাথে খেলি", "এটি একটি ঘড়ি", "আমি একটি বই চাই"};
    ArrayList<String[]> arrayList;
    /**
     * Basic 2 word data: the question, Bengali word, image and English word arrays are parallel,
     * so one index names the same item in all four, and each has 7 entries to match the draw range
     * 0 to limit.
     */
    String[] b2QuesStrings = {"কোনটি বালক ?", "কোনটি বালিকা ?", "কোনটি পুরুষ ?", "কোনটি মহিলা ?",
            "কোনটি শিশু ?", "কোনটি বন্ধু ?", "কোনটি মা ?"};
    String[] b2Bangla = {"বালক", "বালিকা", "পুরুষ", "মহিলা", "শিশু", "বন্ধু", "মা"};
    int[] b2OptionImages = {
            R.drawable.boy, R.drawable.girl, R.drawable.man, R.drawable.womann,
            R.drawable.kid, R.drawable.friend, R.drawable.ma
    };
    String[] b2OptTxt = {"Boy", "Girl", "Man", "Woman", "Kid", "Friend", "Mother"};
    /**
     * Basic 1 word data, laid out the same way as the basic 2 arrays, with 7 parallel entries.
     */
    String[] QuestionStrings = {"কোনটি কলম ?", "কোনটি বই ?", "কোনটি চেয়ার ?", "কোনটি ঘড়ি ?",
            "কোনটি গাছ ?", "কোনটি দোকান ?", "কোনটি টাকা ?"};
    String[] Bangla = {"কলম", "বই", "চেয়ার", "ঘড়ি", "গাছ", "দোকান", "টাকা"};
    int[] OptionImages = {
            R.drawable.pen, R.drawable.book, R.drawable.chair, R.drawable.watch,
            R.drawable.tree, R.drawable.shop, R.drawable.money
    };
    String[] OptTxt = {"Pen", "Book", "Chair", "Watch", "Tree", "Shop", "Money"
    };
    TextView progressView;
    /**
     * Highest index the setup methods draw; nextInt(limit + 1) yields 0 to 6, one value per entry
     * of the 7-item arrays.
     */
    private int limit = 6;
    Button checkBtn;
    /**
     * Correct answers so far on this screen; values 1, 2 and 3 map to progress 30, 50 and 100.
     */
    int count = 0;
    /**
     * selectedId is the id of the last tapped word option, whose highlight is cleared before the
     * next step; dropCount counts drops since the last check and is reset in the delayed drag
     * callbacks.
     */
    public int selectedId, dropCount = 0, mcqSelectedId;
    /**
     * Tag of the tapped option as a string: a drawable id for picture options, the English word
     * for word options; the check compares it with the question's tag.
     */
    String selectedTag;
    ProgressBar prog;
    /**
     * Which step is showing: "mcq", "radio" or "drag"; set by the setup methods and read by the
     * check listener and its delayed callback.
     */
    String sectionStatus = null;
    /**
     * Each set to 1 when the drag, word-choice or picture step respectively is answered correctly.
     */
    int dragPass = 0, radioPass = 0, mcqPass = 0;
    /**
     * One preferences file per level, each holding the level's best progress under a key with the
     * file's own name.
     */
    SharedPreferences preferences, preferences1, preferences2;
    SharedPreferences.Editor editor, editor1, editor2;
    /**
     * Level chosen by the caller through the "basic" extra: basic1, basic2 or basic3.
     */
    String intentData;
    TextView drag1, drag2, drag3, drag4, drop1,
            drop2, drop3, drop4;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        // The editors are kept for the screen's life and committed synchronously each time a new
        // best progress value is stored.
        preferences = getSharedPreferences("basic1", MODE_PRIVATE);
        preferences1 = getSharedPreferences("basic2", MODE_PRIVATE);
        preferences2 = getSharedPreferences("basic3", MODE_PRIVATE);
        editor = preferences.edit();
        editor1 = preferences1.edit();
        editor2 = preferences2.edit();
        level = findViewById(R.id.level);
        ques_txtView = findViewById(R.id.question_textView);
        checkBtn = findViewById(R.id.checkButton);
        progressView = findViewById(R.id.progress);
        // Sentences are stored by round so b3dragSetup can fetch the words of round drag3count
        // with get.
        arrayList = new ArrayList<>();
        arrayList.add(0, b3Sentence1);
        arrayList.add(1, b3Sentence2);
        arrayList.add(2, b3Sentence3);

        prog = findViewById(R.id.prg);
        positionArray = new int[4];
        imageViews = new ImageView[]{
                findViewById(R.id.opt1),
                findViewById(R.id.opt2),
                findViewById(R.id.opt3),
                findViewById(R.id.opt4)
        };
        textViews = new TextView[]{
                findViewById(R.id.opt_txt1),
                findViewById(R.id.opt_txt2),
                findViewById(R.id.opt_txt3),
                findViewById(R.id.opt_txt4)
        };
        radios = new TextView[]{
                findViewById(R.id.radio1),
                findViewById(R.id.radio2),
                findViewById(R.id.radio3),
                findViewById(R.id.radio4)
        };
        // Each level starts at a different step: picture choice for basic1 and basic2, the first
        // sentence round for basic3, which uses drag steps only.
        intentData = getIntent().getStringExtra("basic");
        if (intentData.equals("basic2")) {
            mcqSetUp(b2QuesStrings, b2OptionImages, b2OptTxt);
            level.setText("Basic 2");
        } else if (intentData.equals("basic1")) {
            mcqSetUp(QuestionStrings, OptionImages, OptTxt);
        } else if (intentData.equals("basic3")) {
            b3dragSetup(arrayList, ques, drag3count);
            level.setText("Basic 3");
        }
        checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button stays disabled until the delayed callback below has moved on, so a
                // second tap cannot score the same answer twice.
                checkBtn.setEnabled(false);
                // In the drag branch, compare holds the four slot texts joined without separators,
                // built by dragListener once four drops have happened.
                if (sectionStatus.equals("drag")) {
                    // Accepted sentences cover every level: one for the basic1 drag step, one for
                    // basic2, and one for each of the three basic3 rounds.
                    if (compare.equals("IHAVEAPEN") || compare.equals("IAMABOY") ||
                            compare.equals("IPLAYWITHCAT") || compare.equals("ITISAWATCH") || compare.equals("IWANTABOOK")) {
                        Log.e("drag section", "onClick: entered ----" + ">" + compare);
                        ImageView img = findViewById(R.id.right_wrong_icon);
                        img.setImageResource(R.drawable.tick);
                        findViewById(R.id.right_wrong_layout).setVisibility(View.VISIBLE);
                        // count drives the progress bar, while drag3count moves basic3 on to its
                        // next sentence.
                        count++;
                        drag3count++;
                        dragPass = 1;
                        // Each milestone writes to the current level's preferences file only if
                        // the stored value is lower, so replaying never lowers saved progress;
                        // e.g. with 50 stored, count 1 shows 30 on the bar but leaves 50 saved.
                        if (count == 1) {
                            prog.setProgress(30);
                            if ((intentData.equals("basic1")) && preferences.getInt("basic1", 0) < 30) {
                                editor.putInt("basic1", 30);
                                editor.commit();
                            } else if ((intentData.equals("basic2")) && preferences1.getInt("basic2", 0) < 30) {
                                editor1.putInt("basic2", 30);
                                editor1.commit();
                            } else if ((intentData.equals("basic3")) && preferences2.getInt("basic3", 0) < 30) {
                                editor2.putInt("basic3", 30);
                                editor2.commit();
                            }
                        } else if (count == 2) {
                            prog.setProgress(50);
                            if (intentData.equals("basic1") && preferences.getInt("basic1", 0) < 50) {
                                editor.putInt("basic1", 50);
                                editor.commit();
                            } else if (intentData.equals("basic2") && preferences1.getInt("basic2", 0) < 50) {
                                editor1.putInt("basic2", 50);
                                editor1.commit();
                            } else if (intentData.equals("basic3") && preferences2.getInt("basic3", 0) < 50) {
                                editor2.putInt("basic3", 50);
                                editor2.commit();
                            }
                        } else if (count == 3) {
                            // The third correct answer completes the level: bar and stored value
                            // go to 100 and a toast names the finished level.
                            prog.setProgress(100);
                            if (intentData.equals("basic1") && preferences.getInt("basic1", 0) < 100) {
                                editor.putInt("basic1", 100);
                                editor.commit();
                            } else if (intentData.equals("basic2") && preferences1.getInt("basic2", 0) < 100) {
                                editor1.putInt("basic2", 100);
                                editor1.commit();
                            } else if (intentData.equals("basic3") && preferences2.getInt("basic3", 0) < 100) {
                                editor2.putInt("basic3", 100);
                                editor2.commit();
                            }
                            Log.e("pref basic2", "onClick: " + preferences1.getInt("basic2", 0));
                            Log.e("pref basic1", "onClick: " + preferences.getInt("basic1", 0));
                            if (intentData.equals("basic1")) {
                                Toast.makeText(Questions.this, "Congrats ! Basic 1 Completed", Toast.LENGTH_SHORT).show();
                            } else if (intentData.equals("basic2")) {
                                Toast.makeText(Questions.this, "Congrats ! Basic 2 Completed", Toast.LENGTH_SHORT).show();
                            } else if (intentData.equals("basic3")) {
                                Toast.makeText(Questions.this, "Congrats ! Basic 3 Completed", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // After 2000 ms with the tick showing, either loads the next basic3 round
                        // or opens English; dropCount is cleared first so the next round needs
                        // four fresh drops before the check button appears.
                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Back during the delay has already finished this screen and
                                // started English.
                                if (isFinishing()) return;
                                dropCount = 0;
                                checkBtn.setEnabled(true);
                                // basic3 runs rounds 0, 1 and 2; once drag3count reaches 3, or for
                                // basic1 and basic2 after their single sentence, the lesson ends.
                                if (intentData.equals("basic3") && drag3count < 3) {
                                    findViewById(R.id.right_wrong_layout).setVisibility(View.GONE);
                                    findViewById(R.id.checkLayout).setVisibility(View.GONE);
                                    b3dragSetup(arrayList, ques, drag3count);
                                } else {
                                    drag3count = 0;
                                    // Opens English without transition animation and finishes this
                                    // screen, so Back from English does not return to the finished
                                    // lesson.
                                    Intent intent1 = new Intent(Questions.this, English.class);
                                    overridePendingTransition(0, 0);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent1);
                                    finish();
                                }
                            }
                        }, 2000);
                    } else {
                        // A wrong sentence still uses up a basic3 round, so basic3 moves to the
                        // next sentence either way and only correct rounds raise count; basic1 and
                        // basic2 leave after one drag try.
                        drag3count++;
                        Log.e("drag section else", "onClick: entered ----" + ">" + compare);
                        ImageView img = findViewById(R.id.right_wrong_icon);
                        img.setImageResource(R.drawable.wrong);
                        findViewById(R.id.right_wrong_layout).setVisibility(View.VISIBLE);
                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Same flow as the success callback: stop if the screen is already
                                // finishing, otherwise load the next round or open English.
                                if (isFinishing()) return;
                                dropCount = 0;
                                checkBtn.setEnabled(true);
                                if (intentData.equals("basic3") && drag3count < 3) {
                                    findViewById(R.id.right_wrong_layout).setVisibility(View.GONE);
                                    findViewById(R.id.checkLayout).setVisibility(View.GONE);
                                    b3dragSetup(arrayList, ques, drag3count);
                                } else {
                                    drag3count = 0;
                                    Intent intent1 = new Intent(Questions.this, English.class);
                                    overridePendingTransition(0, 0);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent1);
                                    finish();
                                }
                            }
                        }, 2000);
                    }
                } else {
                    Log.e("selected---->", "onClick: " + selectedTag + "   " + ques_txtView.getTag());
                    // For picture questions both tags are a drawable id in string form; for word
                    // questions both are the English word, so equal strings mean the right option
                    // was tapped.
                    if (selectedTag.equals(ques_txtView.getTag().toString())) {

                        ImageView img = findViewById(R.id.right_wrong_icon);
                        img.setImageResource(R.drawable.tick);
                        findViewById(R.id.right_wrong_layout).setVisibility(View.VISIBLE);
                        // Records which choice step was passed.
                        if (sectionStatus.equals("mcq")) {
                            mcqPass = 1;
                        } else if (sectionStatus.equals("radio")) {
                            radioPass = 1;
                        }

                        count++;
                        if (count == 1) {
                            prog.setProgress(30);
                            if ((intentData.equals("basic1")) && preferences.getInt("basic1", 0) < 30) {
                                editor.putInt("basic1", 30);
                                editor.commit();
                            } else if ((intentData.equals("basic2")) && preferences1.getInt("basic2", 0) < 30) {
                                editor1.putInt("basic2", 30);
                                editor1.commit();
                            } else if ((intentData.equals("basic3")) && preferences2.getInt("basic3", 0) < 30) {
                                editor2.putInt("basic3", 30);
                                editor2.commit();
                            }
                        } else if (count == 2) {
                            prog.setProgress(50);
                            if (intentData.equals("basic1") && preferences.getInt("basic1", 0) < 50) {
                                editor.putInt("basic1", 50);
                                editor.commit();
                            } else if (intentData.equals("basic2") && preferences1.getInt("basic2", 0) < 50) {
                                editor1.putInt("basic2", 50);
                                editor1.commit();
                            } else if (intentData.equals("basic3") && preferences2.getInt("basic3", 0) < 50) {
                                editor2.putInt("basic3", 50);
                                editor2.commit();
                            }
                        } else if (count == 3) {
                            prog.setProgress(100);
                            if (intentData.equals("basic1") && preferences.getInt("basic1", 0) < 100) {
                                editor.putInt("basic1", 100);
                                editor.commit();
                            } else if (intentData.equals("basic2") && preferences1.getInt("basic2", 0) < 100) {
                                editor1.putInt("basic2", 100);
                                editor1.commit();
                            } else if (intentData.equals("basic3") && preferences2.getInt("basic3", 0) < 100) {
                                editor2.putInt("basic3", 100);
                                editor2.commit();
                            }
                            // Only basic1 and basic2 ever reach the choice steps, so this branch
                            // has no basic3 toast.
                            if (intentData.equals("basic1")) {
                                Toast.makeText(Questions.this, "Congrats ! Basic 1 Completed", Toast.LENGTH_SHORT).show();
                            } else if (intentData.equals("basic2")) {
                                Toast.makeText(Questions.this, "Congrats ! Basic 2 Completed", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        Toast.makeText(Questions.this, "Wrong", Toast.LENGTH_SHORT).show();
                        ImageView img = findViewById(R.id.right_wrong_icon);
                        img.setImageResource(R.drawable.wrong);
                        findViewById(R.id.right_wrong_layout).setVisibility(View.VISIBLE);
                    }
                    // After 2000 ms the current choice step is removed and the next one built:
                    // picture choice leads to word choice, word choice to the sentence step; a
                    // wrong answer also moves on, only count stays unchanged.
                    Handler handler1 = new Handler();
                    handler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.mcqLayout).setVisibility(View.GONE);
                            findViewById(R.id.right_wrong_layout).setVisibility(View.GONE);
                            findViewById(R.id.checkLayout).setVisibility(View.GONE);
                            // From here on optionClick treats taps as word options.
                            mcqVisibility = 0;
                            // recentGone is 1 only after radioSetup has run, so selectedId then
                            // names a word option whose highlight must be cleared before the next
                            // step.
                            if (recentGone > 0) {
                                TextView tv1 = findViewById(selectedId);
                                tv1.setBackgroundColor(Color.TRANSPARENT);
                            }
                            if (sectionStatus.equals("mcq")) {
                                if (intentData.equals("basic2")) {
                                    radioSetup(b2Bangla, b2OptTxt);
                                } else if (intentData.equals("basic1")) {
                                    radioSetup(Bangla, OptTxt);
                                }
                            } else if (sectionStatus.equals("radio")) {
                                findViewById(R.id.radioLayout).setVisibility(View.GONE);
                                dragSetup();

                            }
                            checkBtn.setEnabled(true);
                        }
                    }, 2000);

                }


            }
        });
    }

    public void QuestionClickz(View view) {

    }

    /**
     * Fills the four picture options with four different random items from the given parallel
     * arrays and asks for one of them: the question text comes from questions and the expected tag
     * is that item's image id, the same value stored as the matching image's tag.
     */
    public void mcqSetUp(String[] questions, int[] option_image, String[] option_txt) {
        sectionStatus = "mcq";
        findViewById(R.id.radioLayout).setVisibility(View.GONE);
        // pick 4 different options; each pick is compared with the previous three
        for (int k = 0; k < 4; k++) {
            Log.e("loop test", "setUp:  entered");
            // Draws 0 to limit; on a clash k-- makes the loop retry the same slot, e.g. draws 3,
            // 5, 3, 1, 6 fill the slots with 3, 5, 1, 6, since the second 3 equals firstPrev and
            // is dropped.
            random = new Random().nextInt(limit + 1);
            if (random == prev || random == firstPrev || random == secPrev) {
                k--;
            } else {
                imageViews[k].setImageResource(option_image[random]);
                imageViews[k].setTag(option_image[random]);
                textViews[k].setText(option_txt[random]);
                positionArray[k] = random;
                // Shifts the history so the next draw is checked against the three most recent
                // picks; with four slots that covers every earlier pick in this call.
                secPrev = firstPrev;
                firstPrev = prev;
                prev = random;
            }
        }

        // The answer slot is chosen among the four just filled, so the asked item is always one of
        // the shown options.
        random1 = new Random().nextInt(4);
        ques_txtView.setText(questions[positionArray[random1]]);
        ques_txtView.setTag(option_image[positionArray[random1]]);
    }

    /**
     * Word-choice step: hides the picture step, shows four different English words as options and
     * asks for the English of a Bengali word; the expected tag is the English word itself, which
     * is also each option's tag.
     */
    public void radioSetup(String[] questions, String[] option_txt) {
        sectionStatus = "radio";
        findViewById(R.id.mcqLayout).setVisibility(View.GONE);
        recentGone = 1;
        findViewById(R.id.radioLayout).setVisibility(View.VISIBLE);
        // Restores negative history values so indices drawn by mcqSetUp do not block this step's
        // draws.
        reset();
        for (int k = 0; k < 4; k++) {
            Log.e("loop test", "setUp:  entered");
            random = new Random().nextInt(limit + 1);
            if (random == prev || random == firstPrev || random == secPrev) {
                k--;
            } else {
                radios[k].setText(option_txt[random]);
                radios[k].setTag(option_txt[random]);
                positionArray[k] = random;
                secPrev = firstPrev;
                firstPrev = prev;
                prev = random;
            }
        }

        random1 = new Random().nextInt(4);
        // The prompt wraps the answer item's Bengali word in quotes with a fixed Bengali suffix;
        // the tag is the same item's English word.
        ques_txtView.setText("'" + questions[positionArray[random1]] + "' এর ইংরেজি শব্দ...");
        ques_txtView.setTag(option_txt[positionArray[random1]]);
    }

    /**
     * Shows the sentence step for basic1 and basic2 and wires the four word tiles as drag sources
     * and the four slots as drop targets; for basic1 the tiles keep their current text, while
     * basic2 sets them to its sentence's words.
     */
    public void dragSetup() {
        sectionStatus = "drag";
        findViewById(R.id.dragLayout).setVisibility(View.VISIBLE);
        drag1 = findViewById(R.id.drag1);
        drag2 = findViewById(R.id.drag2);
        drag3 = findViewById(R.id.drag3);
        drag4 = findViewById(R.id.drag4);
        drop1 = findViewById(R.id.drop1);
        drop2 = findViewById(R.id.drop2);
        drop3 = findViewById(R.id.drop3);
        drop4 = findViewById(R.id.drop4);
        if (intentData.equals("basic1")) {
            ques_txtView.setText("'আমার একটি কলম আছে'- ইংরেজিতে হবে...");
        } else if (intentData.equals("basic2")) {
            ques_txtView.setText("'আমি একজন বালক'- ইংরেজিতে হবে...");
            drag1.setText("BOY");
            drag2.setText("AM");
            drag3.setText("I");
            drag4.setText("A");
        }
        drag1.setOnLongClickListener(longClickListener);
        drag2.setOnLongClickListener(longClickListener);
        drag3.setOnLongClickListener(longClickListener);
        drag4.setOnLongClickListener(longClickListener);

        drop1.setOnDragListener(dragListener);
        drop2.setOnDragListener(dragListener);
        drop3.setOnDragListener(dragListener);
        drop4.setOnDragListener(dragListener);
    }

    /**
     * Builds basic3 round drag3count (0 to 2): the parameter picks both the prompt in b3_ques and
     * the word list in b3Sentences, and the tiles get that round's words. Listeners are set again
     * on each round, which replaces the earlier ones.
     */
    public void b3dragSetup(ArrayList<String[]> b3Sentences, String[] b3_ques, int drag3count) {
        sectionStatus = "drag";
        findViewById(R.id.dragLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.mcqLayout).setVisibility(View.GONE);
        drag1 = findViewById(R.id.drag1);
        drag2 = findViewById(R.id.drag2);
        drag3 = findViewById(R.id.drag3);
        drag4 = findViewById(R.id.drag4);
        drop1 = findViewById(R.id.drop1);
        drop2 = findViewById(R.id.drop2);
        drop3 = findViewById(R.id.drop3);
        drop4 = findViewById(R.id.drop4);
        ques_txtView.setText(b3_ques[drag3count] + "- ইংরেজিতে হবে...");
        String[] b3Words = b3Sentences.get(drag3count);
        // Clears the slots left from the previous round so compare is built from this round's
        // drops only.
        drop1.setText("....");
        drop2.setText("....");
        drop3.setText("....");
        drop4.setText("....");
        drag1.setText(b3Words[0]);
        drag2.setText(b3Words[1]);
        drag3.setText(b3Words[2]);
        drag4.setText(b3Words[3]);

        drag1.setOnLongClickListener(longClickListener);
        drag2.setOnLongClickListener(longClickListener);
        drag3.setOnLongClickListener(longClickListener);
        drag4.setOnLongClickListener(longClickListener);

        drop1.setOnDragListener(dragListener);
        drop2.setOnDragListener(dragListener);
        drop3.setOnDragListener(dragListener);
        drop4.setOnDragListener(dragListener);
    }

    /**
     * Puts all three history values below zero; the setup methods draw only non-negative indices,
     * so none can clash with these.
     */
    private void reset() {
        prev = -100;
        secPrev = -200;
        firstPrev = -40;
    }

    /**
     * Leaves the lesson for English without transition animation and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, English.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * A long press starts a drag of the pressed tile; the tile view itself travels as the local
     * state, which dragListener uses to tell which tile was dropped, while the clip data is empty.
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

            view.startDrag(ClipData.newPlainText("", ""), shadowBuilder, view, 0);
            return true;
        }
    };
    String compare;
    /**
     * Returns true for every drag event so the slots keep receiving them; only ACTION_DROP changes
     * anything. It copies the dragged tile's text into the slot it landed on, so one tile can fill
     * several slots and a slot can be overwritten.
     */
    View.OnDragListener dragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            int action = dragEvent.getAction();
            Log.e("Test", "onDrag: " + view.getId() + "" + "   " + drop1.getId());
            switch (action) {
                case DragEvent.ACTION_DROP:
                    // Counts every drop since the last check, including repeat drops on one slot;
                    // from the fourth drop on the check button is shown.
                    dropCount++;
                    Log.e("while drop ......", "onDrag: " + dropCount + "  " + compare);
                    // The tile that was long-pressed, passed as local state by startDrag.
                    View v = (View) dragEvent.getLocalState();
                    if (v.getId() == R.id.drag1) {
                        if (view.getId() == R.id.drop1) {
                            drop1.setText(drag1.getText());
                        } else if (view.getId() == R.id.drop2) {
                            drop2.setText(drag1.getText());
                        } else if (view.getId() == R.id.drop3) {
                            drop3.setText(drag1.getText());
                        } else if (view.getId() == R.id.drop4) {
                            drop4.setText(drag1.getText());
                        }
                    } else if (v.getId() == R.id.drag2) {
                        if (view.getId() == R.id.drop1) {
                            drop1.setText(drag2.getText());
                        } else if (view.getId() == R.id.drop2) {
                            drop2.setText(drag2.getText());
                        } else if (view.getId() == R.id.drop3) {
                            drop3.setText(drag2.getText());
                        } else if (view.getId() == R.id.drop4) {
                            drop4.setText(drag2.getText());
                        }
                    } else if (v.getId() == R.id.drag3) {
                        if (view.getId() == R.id.drop1) {
                            drop1.setText(drag3.getText());
                        } else if (view.getId() == R.id.drop2) {
                            drop2.setText(drag3.getText());
                        } else if (view.getId() == R.id.drop3) {
                            drop3.setText(drag3.getText());
                        } else if (view.getId() == R.id.drop4) {
                            drop4.setText(drag3.getText());
                        }
                    } else if (v.getId() == R.id.drag4) {
                        if (view.getId() == R.id.drop1) {
                            drop1.setText(drag4.getText());
                        } else if (view.getId() == R.id.drop2) {
                            drop2.setText(drag4.getText());
                        } else if (view.getId() == R.id.drop3) {
                            drop3.setText(drag4.getText());
                        } else if (view.getId() == R.id.drop4) {
                            drop4.setText(drag4.getText());
                        }
                    }

                    // Each later drop rebuilds compare, so it reflects the slots' current texts;
                    // e.g. slots I, WANT, A, BOOK give IWANTABOOK.
                    if (dropCount >= 4) {
                        findViewById(R.id.checkLayout).setVisibility(View.VISIBLE);
                        compare = drop1.getText().toString() + drop2.getText().toString() + drop3.getText().toString()
                                + drop4.getText().toString();
                        Log.e("while drop ......", "onDrag: " + dropCount + "  " + compare);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * Handles a tap on an option: stores its tag for the check, shows the check button, highlights
     * the tapped option and resets the other three to the plain colour; while mcqVisibility is 1
     * it colours the container of the matching picture, otherwise the word option itself.
     */
    public void optionClick(View view) {
        selectedTag = String.valueOf(view.getTag());
        findViewById(R.id.checkLayout).setVisibility(View.VISIBLE);
        if (mcqVisibility == 1) {
            mcqSelectedId = view.getId();
            for (int i = 0; i < imageViews.length; i++) {
                if (view.getId() == imageViews[i].getId()) {
                    findViewById(layout_ids[i]).setBackgroundColor(Color.parseColor("#18EF1F"));
                } else {
                    findViewById(layout_ids[i]).setBackgroundColor(Color.parseColor("#ECE8EC"));
                }
            }
        } else {
            // Kept so the check callback can clear this option's highlight when the word-choice
            // step ends.
            selectedId = view.getId();
            for (int i = 0; i < radios.length; i++) {
                if (view.getId() == radios[i].getId()) {
                    radios[i].setBackgroundColor(Color.parseColor("#18EF1F"));
                } else {
                    radios[i].setBackgroundColor(Color.parseColor("#ECE8EC"));
                }
            }
        }
    }


}
