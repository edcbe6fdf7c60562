/*
 * Checks that CategoryMapper builds Category objects from raw SQL result rows by column name, and
 * that its output matches what Gson reads from the menu JSON, compared through the shared describe
 * string.
 */
package to.done.lib.database.mapper;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import to.done.lib.database.entities.outlet.Outlet;
import to.done.lib.database.entities.products.Category;
import to.done.niteout.DoneApp;

import static org.junit.Assert.assertEquals;
import static to.done.lib.network.response.OutletMenuResponseTest.describe;

@RunWith(RobolectricTestRunner.class)
public class CategoryMapperTest {
    @Test
    public void mapsRawRowsByColumnName() throws Exception {
        // Any DAO can run queryRaw; the Outlet one is used only as a way to reach the app
        // database.
        RuntimeExceptionDao<Outlet, Long> dao =
                ((DoneApp) RuntimeEnvironment.getApplication()).getDbManager().getRuntimeExceptionDao(Outlet.class);

        // The first column is no Category field and must be ignored, and the columns run in the
        // reverse of describe's order, so fields must be matched by name, not position. The second
        // row leaves all but id and name NULL, and the placeholder is bound to the string 7.
        List<Object> rows = dao.queryRaw("SELECT 'ignored' AS unknown, ? AS outlet_id, 'DRK' AS pos_name,"
                        + " '23:00' AS to_time, '18:00' AS from_time, 4 AS sr, 9 AS company_id, 'yes' AS display,"
                        + " 3 AS selection_max, 1 AS selection_min, 'active' AS row_status, 'd.png' AS photo_url,"
                        + " 'Cold' AS description, 'Drinks' AS name, 0 AS parent_category_id, 1 AS id"
                        + " UNION ALL SELECT 'x', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL,"
                        + " NULL, 'Food', NULL, 2",
                new CategoryMapper(), "7").getResults();

        assertEquals(2, rows.size());
        assertEquals("1 0 Drinks Cold d.png active 1 3 yes 9 4 18:00 23:00 DRK 7", describe((Category) rows.get(0)));
        assertEquals("2 null Food null null null null null null null null null null null null", describe((Category) rows.get(1)));
    }
}
