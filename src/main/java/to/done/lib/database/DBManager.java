package to.done.lib.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

import to.done.lib.database.entities.areas.Area;
import to.done.lib.database.entities.areas.Subarea;
import to.done.lib.database.entities.outlet.Outlet;
import to.done.lib.database.entities.user.Address;

/**
 * The app's database: addresses, and the outlets, areas and subareas that they refer to.
 */
public class DBManager extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "niteout.db";
    private static final int DATABASE_VERSION = 1;

    public DBManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Address.class);
            TableUtils.createTable(connectionSource, Subarea.class);
            TableUtils.createTable(connectionSource, Area.class);
            TableUtils.createTable(connectionSource, Outlet.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    /**
     * The outlet's subareas, in a list that the caller may add to.
     */
    public List<Subarea> getAllSubsForOutlet(long outletId) {
        return getRuntimeExceptionDao(Subarea.class).queryForEq(Subarea.OUTLET_ID, outletId);
    }

    public Area getAreaById(Long areaId) throws SQLException {
        Dao<Area, Long> areaDao = getDao(Area.class);
        return areaDao.queryForId(areaId);
    }

    public Outlet getOutlet(long outletId) {
        RuntimeExceptionDao<Outlet, Long> outletDao = getRuntimeExceptionDao(Outlet.class);
        return outletDao.queryForId(outletId);
    }

    /**
     * Stores a new address (id null or 0) as a new row, and updates the row of a stored one.
     */
    public void insertAddress(Address address) throws SQLException {
        getDao(Address.class).createOrUpdate(address);
    }
}
