/*
 * Shows the webviewerror layout as an error screen; hi(View) opens MainActivity and closes this
 * screen.
 */
package meldenia.subzdesigns.meldenia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class webviewerror extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webviewerror);
    }
    public void hi(View view){
        Intent i=new Intent(this,MainActivity.class);
        startActivity(i);
        // Finishing takes this screen off the back stack, so pressing Back in MainActivity does
        // not return to it.
        finish();
    }

}
