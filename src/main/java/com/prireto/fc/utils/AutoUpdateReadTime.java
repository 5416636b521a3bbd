/*
 * start calls run once, and run posts this runnable through UIUtils again sixty seconds later, so
 * it repeats every minute.
 */
package com.prireto.fc.utils;

public class AutoUpdateReadTime implements Runnable {

    public void start(){
        run();
    }

    public void stop(){

    }

    @Override
    public void run() {
        // reschedule itself every minute
        UIUtils.postDelayed(AutoUpdateReadTime.this, 1000 * 60);
    }
}
