/*
 * Plain data holder for one menu category, filled either by Gson from menu JSON or, through the
 * setters, by a row mapper that matches SQL column names, so each SerializedName key also serves
 * as that column name. Every field is a boxed number or a String, so a key or column that is
 * absent or NULL stays null instead of turning into 0. Nothing is checked or derived: each getter
 * returns exactly what was last set.
 */
package to.done.lib.database.entities.products;

import com.google.gson.annotations.SerializedName;

/**
 * A menu category. Its JSON keys are the column names that CategoryMapper matches.
 */
public class Category {
    /**
     * Category key, for example 1 for Drinks and 2 for Food in the tests.
     */
    @SerializedName("id")
    private Long id;
    /**
     * Id of another category, taken as given; the tests store 0 here for Drinks and leave it null
     * for Food, and nothing checks that such a category exists.
     */
    @SerializedName("parent_category_id")
    private Long parentCategoryId;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("row_status")
    private String rowStatus;
    /**
     * Lower and upper counts kept as given, 1 and 3 in the tests; no check keeps the minimum at or
     * below the maximum.
     */
    @SerializedName("selection_min")
    private Long selectionMin;
    @SerializedName("selection_max")
    private Long selectionMax;
    @SerializedName("display")
    private String display;
    @SerializedName("company_id")
    private Long companyId;
    @SerializedName("sr")
    private Integer sr;
    /**
     * Times kept as text such as 18:00 and 23:00 and never parsed, so their format is whatever the
     * source sends.
     */
    @SerializedName("from_time")
    private String fromTime;
    @SerializedName("to_time")
    private String toTime;
    @SerializedName("pos_name")
    private String posName;
    /**
     * Outlet this category belongs to; the mapper test binds the outlet_id column to 7 and expects
     * 7 back here.
     */
    @SerializedName("outlet_id")
    private Long outletId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(Long parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getRowStatus() {
        return rowStatus;
    }

    public void setRowStatus(String rowStatus) {
        this.rowStatus = rowStatus;
    }

    public Long getSelectionMin() {
        return selectionMin;
    }

    public void setSelectionMin(Long selectionMin) {
        this.selectionMin = selectionMin;
    }

    public Long getSelectionMax() {
        return selectionMax;
    }

    public void setSelectionMax(Long selectionMax) {
        this.selectionMax = selectionMax;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getSr() {
        return sr;
    }

    public void setSr(Integer sr) {
        this.sr = sr;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public Long getOutletId() {
        return outletId;
    }

    public void setOutletId(Long outletId) {
        this.outletId = outletId;
    }
}
