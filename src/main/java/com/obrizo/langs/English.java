/*
 * Shows the English level screen: it reads three saved progress values, each from its own
 * preference file, draws them on three wave gauges and a text count of finished levels, and opens
 * the question screen for the level the user taps. A level after the first opens only when the
 * stored value of the level before it equals 100; otherwise a toast asks the user to complete that
 * level first. Pressing back opens the language list and closes this screen.
 */
package com.obrizo.langs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import me.itangqi.waveloadingview.WaveLoadingView;

public class English extends AppCompatActivity {
    WaveLoadingView waveLoadingView,waveLoadingView2,waveLoadingView3;
    SeekBar seekBar;
    int prog1,prog2,prog3;
    TextView progress;
    SharedPreferences preferences,preferences1,preferences2;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english);

waveLoadingView=findViewById(R.id.waveLoading);
waveLoadingView2=findViewById(R.id.waveLoading2);
waveLoadingView3=findViewById(R.id.waveLoading3);
progress=findViewById(R.id.progress);
//shared preference
preferences =getSharedPreferences("basic1",MODE_PRIVATE);
preferences1 =getSharedPreferences("basic2",MODE_PRIVATE);
preferences2 =getSharedPreferences("basic3",MODE_PRIVATE);

// Each value falls back to 0 when nothing is stored yet, so on a first run all three gauges are
// empty and no branch below changes the label.
prog1=preferences.getInt("basic1",0);
prog2=preferences1.getInt("basic2",0);
prog3=preferences2.getInt("basic3",0);
Log.e("Prog-------", "onCreate: "+prog1+" "+prog2+" "+prog3);
// The branches are tested in order, so only the first match sets the label; for example, stored
// values 100, 100 and 40 give "Prog : 2/3". When the first value is below 100, no branch matches
// and the label keeps its layout text.
if (prog1==100 && prog2==100 && prog3>=100)
{
    progress.setText("Prog : 3/3");

}
else if(prog1==100 && prog2==100 && prog3<100)
{
    progress.setText("Prog : 2/3");

}
else if (prog1==100 && prog2<100)
{
    progress.setText("Prog : 1/3");
}
waveLoadingView.setProgressValue(prog1);
waveLoadingView2.setProgressValue(prog2);
waveLoadingView3.setProgressValue(prog3);

    }

    public void levelClick(View v)
    {

        // The tapped view's tag picks the level; any tag other than "basic1" or "basic2" is
        // handled as the third level.
        if (String.valueOf(v.getTag()).equals("basic1"))
        {
            Intent intent=new Intent(this,Questions.class);
            intent.putExtra("basic","basic1");
            startActivity(intent);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            overridePendingTransition(0,0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();

        }

        else if (String.valueOf(v.getTag()).equals("basic2") ){
            // The gate reads the preference again instead of using prog1, so it reflects what is
            // stored at the moment of the tap.
            if (preferences.getInt("basic1",0)==100)
            {
                Intent intent=new Intent(this,Questions.class);
                intent.putExtra("basic","basic2");
                startActivity(intent);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
            }
            else{
                Toast.makeText(this, "Please Complete Basic 1", Toast.LENGTH_SHORT).show();
            }

        }

        else {
            if (preferences1.getInt("basic2",0)==100)
            {
                Intent intent=new Intent(this,Questions.class);
                intent.putExtra("basic","basic3");
                startActivity(intent);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
            }

            else{
                Toast.makeText(this, "Please Complete Basic 2", Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back opens the language list and finishes this activity, so returning from there does
        // not come back to this screen.
        Intent intent=new Intent(this,Languages.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(0,0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        finish();

    }
}
