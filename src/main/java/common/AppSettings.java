package common;

import android.content.Context;

/**
 * The stored settings, kept in the "APP_CONF" preferences: the theme mode (3 dark, 2 light,
 * 1 system) and whether the help overlay was shown.
 */
public final class AppSettings {
    private static AppSettings instance;
    public final Context context;
    public boolean helpShown;

    private AppSettings(Context context) {
        this.context = context;
    }

    public static synchronized AppSettings get(Context context) {
        if (instance == null) {
            // Holds the application context, so the singleton keeps no activity alive.
            instance = new AppSettings(context.getApplicationContext());
        }
        return instance;
    }

    public int getMode() {
        // 1 (system) when nothing is stored. These codes run one above AppState.themeMode's: 3
        // here is 2 there.
        return context.getSharedPreferences("APP_CONF", Context.MODE_PRIVATE).getInt("MODE", 1);
    }

    public void setMode(int mode) {
        // apply writes to disk later, but a getMode straight after already sees the new value.
        context.getSharedPreferences("APP_CONF", Context.MODE_PRIVATE).edit().putInt("MODE", mode).apply();
    }
}
