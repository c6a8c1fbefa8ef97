/*
 * Background loader for a detail page. It fetches the activity's url off the main thread, removes
 * several page parts, strips the expand labels and loads the markup into the WebView.
 */
package com.neo.shici.activity;

import android.os.AsyncTask;

import d.a.c.g;

class LoadWebTask extends AsyncTask<Void, Void, String> {

    final WebActivity activity;

    LoadWebTask(WebActivity activity) {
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
            document.h("mip-sidebar").remove();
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
        if (!activity.isFinishing()) {
            // Longest labels go first: replacing "+展开" first would turn "+展开全文" into a leftover
            // "全文".
            result = result.replace("+展开内容", "")
                    .replace("+展开全文", "")
                    .replace("+展开", "");
            // The loading dialog is not dismissed here; WebViewLoadListener closes it once
            // progress reaches 100.
            activity.webView.loadDataWithBaseURL("https://shicixuexi.com/", result, "text/html", "UTF-8", null);
        }
    }
}
