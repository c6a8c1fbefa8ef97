/*
 * Background loader for the main screen. It shows the loading dialog, fetches and prunes the page
 * at the activity's url off the main thread, and returns the markup; any exception gives an empty
 * string. It then loads the markup into the activity's WebView and dismisses the dialog.
 */
package com.neo.shici.activity;

import android.os.AsyncTask;

import d.a.c.g;
import d.a.c.j;

class LoadHomeTask extends AsyncTask<Void, Void, String> {

    final MainActivity activity;

    LoadHomeTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showDefaultLoading();

    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            g document = d.a.c_2.a(activity.url).get();
            document.g("header").remove();
            // Only the first matched element with a non-null close lookup loses that part; the
            // loop stops after it.
            for (j element : document.h("mip-sidebar")) {
                d.a.e.c_2 close = element.g("close");
                if (close != null) {
                    close.remove();
                    break;
                }
            }
            document.f("search").p();
            document.g("dqwz").remove();
            document.g("footer").remove();
            document.g("content-box box-border fenxiang").remove();
            return document.l();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // If the activity is finishing, nothing is loaded and the dialog stays undismissed.
        if (!activity.isFinishing()) {
            activity.webView.loadDataWithBaseURL("https://shicixuexi.com/", result, "text/html", "UTF-8", null);
            activity.dismissLoading();
        }
    }
}
