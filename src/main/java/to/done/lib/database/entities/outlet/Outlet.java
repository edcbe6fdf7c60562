/*
 * One outlet, read from JSON by Gson and stored by ORMLite under the same snake_case names. The id
 * comes from the data, not from the database, and city and state ids stay null when the JSON
 * leaves them out, as for Red Pub in the tests.
 */
package to.done.lib.database.entities.outlet;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "outlet")
public class Outlet {
    @SerializedName("id")
    @DatabaseField(id = true)
    private Long id;
    @SerializedName("name")
    @DatabaseField
    private String name;
    @SerializedName("city_id")
    @DatabaseField(columnName = "city_id")
    private Long cityId;
    @SerializedName("state_id")
    @DatabaseField(columnName = "state_id")
    private Long stateId;

    public String getName() {
        return name;
    }

    public Long getCityId() {
        return cityId;
    }

    public Long getStateId() {
        return stateId;
    }
}
