/*
 * Downloads the file at the first URL passed to execute into the app's external Downloads files
 * folder, naming it after the last segment of the URL path. The copy runs off the main thread in
 * doInBackground, in 8 KB chunks. Any exception, from a bad URL, the network or the file, is
 * turned into a "Download failed" message instead of escaping. onPostExecute then gives the
 * resulting text to the TaskDelegate.
 */
package curs.auto.examen.com.autocurs.v1.other;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadFileFromURL extends AsyncTask<String, Void, String> {

    public interface TaskDelegate {
        void onTaskEndWithResult(String message);
    }

    private Context context;
    private TaskDelegate delegate;

    public DownloadFileFromURL(Context context, TaskDelegate delegate) {
        this.context = context.getApplicationContext();
        this.delegate = delegate;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            URL url = new URL(urls[0]);
            // The name is the text after the last slash of the path; for example, the path
            // /dir/a.pdf gives a.pdf.
            String name = url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
            try (InputStream input = url.openStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] data = new byte[8192];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
            }
            return "Downloaded: " + file.getName();
        } catch (Exception e) {
            return "Download failed: " + e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String message) {
        delegate.onTaskEndWithResult(message);
    }
}
