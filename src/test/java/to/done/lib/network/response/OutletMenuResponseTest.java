/*
 * Reads a full menu JSON with Gson into OutletMenuResponse and checks scalar fields, outlets,
 * categories and the sizes of every other list, then checks that an empty object leaves fields
 * null. Its describe helper prints a category in one fixed order and is shared with the mapper
 * test.
 */
package to.done.lib.network.response;

import com.google.gson.Gson;

import org.junit.Test;

import to.done.lib.database.entities.products.Category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class OutletMenuResponseTest {
    @Test
    public void readsMenuJson() {
        // Two outlets, the second without city or state; two categories, the second with only id
        // and name; and lists of empty objects whose sizes alone are checked.
        String json = "{\"outlet_id\": 7, \"outlet_last_updated_timestamp\": 100, \"categories_last_updated_timestamp\": 200,"
                + " \"outlet\": [{\"id\": 7, \"name\": \"Blue Bar\", \"city_id\": 3, \"state_id\": 2}, {\"id\": 8, \"name\": \"Red Pub\"}],"
                + " \"categories\": [{\"id\": 1, \"parent_category_id\": 0, \"name\": \"Drinks\", \"description\": \"Cold\","
                + " \"photo_url\": \"d.png\", \"row_status\": \"active\", \"selection_min\": 1, \"selection_max\": 3,"
                + " \"display\": \"yes\", \"company_id\": 9, \"sr\": 4, \"from_time\": \"18:00\", \"to_time\": \"23:00\","
                + " \"pos_name\": \"DRK\", \"outlet_id\": 7}, {\"id\": 2, \"name\": \"Food\"}],"
                + " \"products\": [{}], \"outlet_product_mapping\": [], \"product_category_mapping\": [{}, {}],"
                + " \"product_attributes\": [], \"product_attribute_group\": [], \"product_attribute_mapping\": [],"
                + " \"outlet_category_mapping\": [{}]}";

        OutletMenuResponse menu = new Gson().fromJson(json, OutletMenuResponse.class);

        assertEquals(Long.valueOf(7), menu.getOutletId());
        assertEquals(Long.valueOf(100), menu.getOutletLastUpdatedTimestamp());
        assertEquals(Long.valueOf(200), menu.getCategories_last_updated_timestamp());
        // The key is absent from the JSON, so the value stays null instead of becoming 0.
        assertNull(menu.getProductsLastUpdatedTimestamp());
        assertEquals("Blue Bar", menu.getOutlets().get(0).getName());
        assertEquals(Long.valueOf(3), menu.getOutlets().get(0).getCityId());
        assertEquals(Long.valueOf(2), menu.getOutlets().get(0).getStateId());
        assertEquals("Red Pub", menu.getOutlets().get(1).getName());
        assertNull(menu.getOutlets().get(1).getCityId());

        Category drinks = menu.getCategories().get(0);
        assertEquals("1 0 Drinks Cold d.png active 1 3 yes 9 4 18:00 23:00 DRK 7", describe(drinks));
        assertEquals("2 null Food null null null null null null null null null null null null", describe(menu.getCategories().get(1)));

        // Empty objects still count, so one {} gives one element and an empty array gives none.
        assertEquals(1, menu.getProducts().size());
        assertEquals(0, menu.getOutletProductMappings().size());
        assertEquals(2, menu.getProductCategoryMappings().size());
        assertEquals(0, menu.getProductAttributes().size());
        assertEquals(0, menu.getProductAttributeGroups().size());
        assertEquals(0, menu.getProductAttributeMappings().size());
        assertEquals(1, menu.getOutletCategoryMappings().size());

        // With no keys at all, list fields stay null rather than empty, so callers must check for
        // null.
        OutletMenuResponse empty = new Gson().fromJson("{}", OutletMenuResponse.class);
        assertNull(empty.getCategories());
        assertNull(empty.getOutletId());
    }

    /**
     * Every field of the category, in CategoryMapper's column order.
     */
    public static String describe(Category c) {
        // Null fields print as the word null, so a missing value shows in the expected text, as
        // for category 2.
        return c.getId() + " " + c.getParentCategoryId() + " " + c.getName() + " " + c.getDescription() + " "
                + c.getPhotoUrl() + " " + c.getRowStatus() + " " + c.getSelectionMin() + " " + c.getSelectionMax() + " "
                + c.getDisplay() + " " + c.getCompanyId() + " " + c.getSr() + " " + c.getFromTime() + " "
                + c.getToTime() + " " + c.getPosName() + " " + c.getOutletId();
    }
}
