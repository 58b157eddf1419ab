package curs.auto.examen.com.autocurs.v1.controller;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/*Keeps the links of a page inside the WebView*/
public class MyAppWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
