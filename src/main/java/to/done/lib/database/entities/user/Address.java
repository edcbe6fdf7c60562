/*
 * One user address with its place ids and names, stored by ORMLite in table address and
 * Serializable as a whole. Subarea and area names are stored beside their ids, so buildAddress can
 * print a one-line address without reading any other table. Getters and setters only copy values;
 * the one derived result is the text from buildAddress.
 */
package to.done.lib.database.entities.user;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "address")
public class Address implements Serializable {
    /**
     * Generated on insert: while it is null, createOrUpdate in DBManager.insertAddress makes a new
     * row and fills this id in, and later calls update that row.
     */
    @DatabaseField(generatedId = true)
    private Long id;
    @DatabaseField(columnName = "user_id")
    private Long userId;
    @DatabaseField(columnName = "flat_no")
    private String flatNo;
    @DatabaseField
    private String street;
    @DatabaseField
    private String landmark;
    @DatabaseField
    private String tag;
    /**
     * Each id and its name are set separately and nothing keeps them in step, so a caller that
     * changes one must change the other.
     */
    @DatabaseField(columnName = "subarea_id")
    private Long subareaId;
    @DatabaseField(columnName = "subarea_name")
    private String subAreaName;
    @DatabaseField(columnName = "area_id")
    private Long areaId;
    @DatabaseField(columnName = "area_name")
    private String areaName;
    @DatabaseField(columnName = "city_id")
    private Long cityId;
    @DatabaseField(columnName = "state_id")
    private Long stateId;
    @DatabaseField(columnName = "new_address")
    private boolean newAddress;
    /**
     * Not a column, so it is never stored in the database; it survives only in memory and in
     * serialized copies.
     */
    private boolean checked;

    /**
     * Flat number, street and landmark, then, when showAreaSubarea is true, the subarea and area
     * names, joined by commas. Empty parts are left out.
     */
    public String buildAddress(boolean showAreaSubarea) {
        StringBuilder text = new StringBuilder();
        // Area names come last so the text runs from the flat outward; for example flat 12, street
        // null, landmark Near Park, subarea Andheri and area Mumbai give 12, Near Park, Andheri,
        // Mumbai, or 12, Near Park when showAreaSubarea is false.
        String[] parts = showAreaSubarea
                ? new String[]{flatNo, street, landmark, subAreaName, areaName}
                : new String[]{flatNo, street, landmark};
        for (String part : parts) {
            // Null and blank parts are skipped and the rest trimmed; the separator is added only
            // once some text exists, so the result never starts with a comma and is empty when
            // every part is blank.
            if (part != null && !part.trim().isEmpty())
                text.append(text.length() == 0 ? "" : ", ").append(part.trim());
        }
        return text.toString();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getSubareaId() {
        return subareaId;
    }

    public void setSubareaId(Long subareaId) {
        this.subareaId = subareaId;
    }

    public String getSubAreaName() {
        return subAreaName;
    }

    public void setSubAreaName(String subAreaName) {
        this.subAreaName = subAreaName;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setStateId(Long stateId) {
        this.stateId = stateId;
    }

    public boolean isNewAddress() {
        return newAddress;
    }

    public void setNewAddress(boolean newAddress) {
        this.newAddress = newAddress;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
