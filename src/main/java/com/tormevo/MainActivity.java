/*
 * Splash screen that runs first: it applies the stored theme mode, starts background loads for the
 * shared bookmarks, favourites and history lists, and plays three rotating animations. A
 * SplashTimer thread is started last; openHomeActivity opens HomeActivity with the device id and
 * version and closes the splash.
 */
package com.tormevo;

import startup.SplashTimer;

import db.EntityLoadTask;

import core.DatabaseHolder;

import common.AppSettings;
import common.AppState;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    public String deviceId;
    public String appVersion;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Stored mode 3 sets night mode 2 and themeMode 2, and mode 2 sets night mode 1 and
        // themeMode 1; any other mode sets themeMode 0 and flips the current default, so a default
        // of 1 becomes 2 and anything else becomes 1. SettingActivity.saveMode uses the same
        // mapping.
        if(AppSettings.get(this).getMode()==3)
        {
            AppCompatDelegate.setDefaultNightMode(2);
            AppState.themeMode= 2;
        }
        else if(AppSettings.get(this).getMode()==2)
        {
            AppCompatDelegate.setDefaultNightMode(1);
            AppState.themeMode =1;
        }
        else
        {
            AppState.themeMode=0;
            if (AppCompatDelegate.getDefaultNightMode()==1)
                AppCompatDelegate.setDefaultNightMode(2);
            else
                AppCompatDelegate.setDefaultNightMode(1);
        }
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getSupportActionBar().hide();
        getWindow().setFlags(1024, 1024);
        setContentView((int) 2131427361);
        DatabaseHolder helper=new DatabaseHolder(this);
        try {
            // Each shared list is replaced with a new empty list before its loader thread starts;
            // the threads are not joined, so onCreate carries on while they run.
            AppState.bookmarks = new ArrayList<>();
            Thread t2=new Thread(new EntityLoadTask(helper,0));
            t2.start();
        }
        catch (Exception e){

        }

        try {
            AppState.favourites = new ArrayList<>();
            Thread t2=new Thread(new EntityLoadTask(helper,1));
            t2.start();
        }
        catch (Exception e){

        }

        try {
            AppState.history = new ArrayList<>();
            Thread t2=new Thread(new EntityLoadTask(helper,2));
            t2.start();
        }
        catch (Exception e){

        }

        ImageView imageView = (ImageView) this.findViewById(2131231200);
        ImageView imageView2 = (ImageView) this.findViewById(2131231201);
        ImageView imageView3 = (ImageView) this.findViewById(2131231202);
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise);
        Animation rotateAnimation1 = AnimationUtils.loadAnimation(this, R.anim.rotate_anticlockwise);
        Animation rotateAnimation2 = AnimationUtils.loadAnimation(this, R.anim.rotate_anticlockwise);
        // setFillAfter keeps each image at its final rotation when the animation ends.
        rotateAnimation.setFillAfter(true);
        rotateAnimation1.setFillAfter(true);
        rotateAnimation2.setFillAfter(true);
        imageView.startAnimation(rotateAnimation);
        imageView2.startAnimation(rotateAnimation1);
        imageView3.startAnimation(rotateAnimation2);
        Thread timerThread = new SplashTimer(this, 2);
        timerThread.start();
    }

    public final void openHomeActivity(String deviceid, String appversion) {
        Intent intent = new Intent(this, HomeActivity.class);
        // "DeviceId" is the key HomeActivity.onCreate reads.
        intent.putExtra("DeviceId", deviceid);
        intent.putExtra("AppVersion", appversion);
        startActivity(intent);
        // finish() removes the splash from the back stack, so back from HomeActivity does not
        // return to it.
        this.finish();
    }
}
