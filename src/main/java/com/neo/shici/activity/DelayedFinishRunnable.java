/*
 * Runnable run after the splash delay: it starts the main screen from the consumer's splash
 * activity, then finishes that splash activity.
 */
package com.neo.shici.activity;

/**
 * 延迟进入主页并finish
 */

class DelayedFinishRunnable implements Runnable {
    final SplashResultConsumer consumer;

    DelayedFinishRunnable(SplashResultConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void run() {
        MainActivity.start(consumer.activity);
        consumer.activity.finish();
    }
}
