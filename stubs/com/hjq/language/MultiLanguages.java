// Stand-in for the MultiLanguages library (not served by the registry): the three calls this app makes. It keeps
// the system locale seen at init and applies a chosen locale to the context's resources and to the default locale.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import java.util.Locale;

public final class MultiLanguages {
    private static Locale systemLanguage = Locale.getDefault();

    private MultiLanguages() {
    }

    public static void init(Application application) {
        systemLanguage = application.getResources().getConfiguration().getLocales().get(0);
    }

    public static Locale getSystemLanguage() {
        return systemLanguage;
    }

    @SuppressWarnings("deprecation")
    public static boolean setAppLanguage(Context context, Locale locale) {
        Locale.setDefault(locale);
        for (Resources res : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration config = new Configuration(res.getConfiguration());
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return true;
    }
}
