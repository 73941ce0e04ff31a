/*
 * Background service that keeps the alarm held by its AlarmReceiver armed. onStartCommand re-arms
 * the alarm only when the stored "st" flag equals 1, and asks the system to restart the service if
 * it is killed. onDestroy cancels the alarm, and binding is not offered.
 */
package com.melravex.walloflife;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class MyServices extends Service{
	AlarmReceiver alarmReceiver = new AlarmReceiver();

    @Override
    public void onCreate() {
      super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startid) {
      alarmReceiver.setAlarm(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    	long started = preferences.getLong("st", 0);

    	
    	if (started == 1){
    		Toast.makeText(this, "Start Services", Toast.LENGTH_SHORT).show();
    		alarmReceiver.setAlarm(this);
    	}
      // START_STICKY makes the system recreate the service after it is killed, passing a null
      // intent, which this method never reads.
      return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
      return null;
    }

    @Override
    public void onDestroy() {
      Toast.makeText(this, "Stopped", Toast.LENGTH_SHORT).show();
      super.onDestroy();
      alarmReceiver.cancelAlarm(this);
    }
}
