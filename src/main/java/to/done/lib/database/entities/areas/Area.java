/*
 * ORMLite row of table area: an id taken from the data rather than generated, and the area's name.
 */
package to.done.lib.database.entities.areas;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "area")
public class Area {
    @DatabaseField(id = true)
    private Long id;
    @DatabaseField(columnName = "area_name")
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
