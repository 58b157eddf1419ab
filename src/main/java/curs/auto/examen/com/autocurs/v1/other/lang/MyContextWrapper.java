/*
 * Builds a Context whose resources use the given locale: it copies the current configuration, sets
 * the locale on the copy and wraps a configuration context made from it, leaving the original
 * context unchanged.
 */
package curs.auto.examen.com.autocurs.v1.other.lang;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale locale) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return new MyContextWrapper(context.createConfigurationContext(config));
    }
}
