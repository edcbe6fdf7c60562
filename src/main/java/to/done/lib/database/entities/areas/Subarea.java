/*
 * ORMLite row of table subarea: an id taken from the data, a name, and the ids of the area and the
 * outlet it belongs to.
 */
package to.done.lib.database.entities.areas;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A locality of an area, served by the outlet that it names.
 */
@DatabaseTable(tableName = "subarea")
public class Subarea {
    /**
     * Used both by the column mapping below and by DBManager's outlet lookup, so one rename
     * changes both.
     */
    public static final String OUTLET_ID = "outlet_id";

    @DatabaseField(id = true)
    private Long id;
    @DatabaseField(columnName = "subarea_name")
    private String subareaName;
    @DatabaseField(columnName = "area_id")
    private Long areaId;
    @DatabaseField(columnName = OUTLET_ID)
    private Long outletId;

    public Long getId() {
        return id;
    }

    public String getSubareaName() {
        return subareaName;
    }

    public void setSubareaName(String subareaName) {
        this.subareaName = subareaName;
    }

    public Long getAreaId() {
        return areaId;
    }
}
