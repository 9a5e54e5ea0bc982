/*
 * Shows the language list: tapping the view tagged "eng" opens the English level screen and closes
 * this one, while a view with any other tag only shows a toast. Pressing back simply closes the
 * screen.
 */
package com.obrizo.langs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

public class Languages extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages);
    }
   public void Clickz(View v)
    {
Log.e("check", "Clickz: "+v.getTag());
        // String.valueOf turns a missing tag into the text "null", so an untagged view goes to the
        // else branch instead of throwing.
        if (String.valueOf(v.getTag()).equals("eng") )
        {
            Log.e("check", "Clickz: Clicked");
           Intent intent=new Intent(this,English.class);
           startActivity(intent);
           intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            overridePendingTransition(0,0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
           finish();
       }
       else{
            Log.e("Else tst", "Clickz: entered");
           Toast.makeText(this, "Section is Under Development", Toast.LENGTH_SHORT).show();

       }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
