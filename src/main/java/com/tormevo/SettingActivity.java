/*
 * Settings screen with a three-way theme choice and a link to the privacy policy. onCreate checks
 * the radio button matching the stored mode, and saveMode stores the mode from the checked
 * button's label and applies it through AppCompatDelegate at once. The screen slides in from the
 * right and back out on back press.
 */
package com.tormevo;

import common.AppSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

public class SettingActivity extends AppCompatActivity {

    public RadioGroup modeRadioGrp;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getSupportActionBar().hide();
        getWindow().setFlags(1024, 1024);
        setContentView((int) 2131427363);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        ConstraintLayout constraintLayout = this.findViewById(2131231154);
        this.modeRadioGrp = (RadioGroup) this.findViewById(2131231046);

        // Mode 3 checks Dark and 2 checks Light; 1 or any other stored value checks System.
        int mode= AppSettings.get(this).getMode();
        if(mode==3)
        {
            RadioButton radioDarkMode = (RadioButton)findViewById(R.id.radioDark);

            radioDarkMode.setChecked(true);
        }
        else if(mode==2)
        {
            RadioButton radioLightMode = (RadioButton)findViewById(R.id.radioLight);

            radioLightMode.setChecked(true);
        }
        else
        {
            RadioButton radioSystemMode = (RadioButton)findViewById(R.id.radioSystem);

            radioSystemMode.setChecked(true);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The reverse slide is set after super.onBackPressed so it applies to the closing of this
        // screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void showPrivacyPolicy(View view) {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }
    public void saveMode(View view) {


        // Finds the checked button through its id and its index in the group.
        RadioButton rb = (RadioButton) modeRadioGrp.getChildAt(modeRadioGrp.indexOfChild(findViewById(modeRadioGrp.getCheckedRadioButtonId())));
        String label = rb.getText().toString();
        // Matching is on the exact label text, so "Light" stores 2, "Dark" stores 3, and any other
        // text, including a renamed or translated label, stores 1.
        if(label.equals("Light")) {
            AppSettings.get(this).setMode(2);
        }
        else if(label.equals("Dark"))
        {
            AppSettings.get(this).setMode(3);
        }
        else
            AppSettings.get(this).setMode(1);
        // Uses the same mode-to-night-mode mapping as MainActivity.onCreate; mode 1 flips the
        // current default between 1 and 2.
        if(AppSettings.get(this).getMode()==3)
        {
            AppCompatDelegate.setDefaultNightMode(2);
        }
        else if(AppSettings.get(this).getMode()==2)
        {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        else
        {
            if (AppCompatDelegate.getDefaultNightMode()==1)
                AppCompatDelegate.setDefaultNightMode(2);
            else
                AppCompatDelegate.setDefaultNightMode(1);
        }
    }
}
