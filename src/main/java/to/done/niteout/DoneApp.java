/*
 * Application that opens its single DBManager at startup; tests reach it by casting the
 * application to DoneApp.
 */
package to.done.niteout;

import android.app.Application;

import to.done.lib.database.DBManager;

public class DoneApp extends Application {
    private DBManager dbManager;

    @Override
    public void onCreate() {
        super.onCreate();
        dbManager = new DBManager(this);
    }

    public DBManager getDbManager() {
        return dbManager;
    }
}
