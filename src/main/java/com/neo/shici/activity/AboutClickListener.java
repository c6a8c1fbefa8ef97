/*
 * Click handler that starts the about-us screen from the context of the view that was clicked.
 */
package com.neo.shici.activity;

import android.view.View;

/**
 * 关于我们
 */

class AboutClickListener implements View.OnClickListener {

    final MainActivity activity;

    AboutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AboutUsActivity.start(v.getContext());
    }
}
