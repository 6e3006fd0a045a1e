/*
 * Shows the sleep-timer choices, starts or stops SleepCounter when a row is tapped, and marks the
 * row that matches the timer already counting.
 */
package com.belnolix.radioding.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belnolix.radioding.R;
import com.belnolix.radioding.Utility.SleepCounter;

/**
 * Sets the sleep timer. Choice i runs a timer of i * 15 minutes; choice 0 turns it off.
 */
public class SettingsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ListView lv_timer = (ListView) findViewById(R.id.lv_timer);
        lv_timer.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.sleep_timer)));
        lv_timer.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Maps the running timer back to its row: 45 minutes gives 45 / 15 = 3; with no timer, row
        // 0 is checked.
        lv_timer.setItemChecked(SleepCounter.running == null ? 0 : SleepCounter.running.minutes / 15, true);
        lv_timer.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 0) {
            SleepCounter.stopTimer(this);
        } else {
            // startTimer cancels any running timer first, so a new choice replaces it; row 2 gives
            // 30 minutes, a countdown of 1,800,000 ms.
            SleepCounter.startTimer(this, i * 15);
        }
    }
}
