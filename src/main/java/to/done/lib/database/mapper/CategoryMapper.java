/*
 * Turns one row of a raw ORMLite query into a Category. It matches each column name against a
 * fixed set of names and calls the matching setter with the row's text value, parsing it to a
 * number where the setter takes one. Columns are read by position, so columnNames and
 * resultColumns must line up index for index.
 */
package to.done.lib.database.mapper;

import com.j256.ormlite.dao.RawRowMapper;

import java.sql.SQLException;

import to.done.lib.database.entities.products.Category;

/**
 * Uses the raw RawRowMapper type, so mapRow returns Object and callers cast the result to
 * Category.
 */
public class CategoryMapper implements RawRowMapper {
    @Override
    public Object mapRow(String[] columnNames, String[] resultColumns) throws SQLException {

        Category category = new Category();

        // Column names that match none of the checks below are ignored, and a name that appears
        // twice lets the later value win. Example: names {"id","name","extra"} with values
        // {"7",null,"x"} sets id to 7 and leaves name at its default.
        for (int i = 0; i < columnNames.length; i++) {
            // A null name or value skips the column, so the field keeps its default instead of
            // failing.
            if (columnNames[i] == null || resultColumns[i] == null)
                continue;

            // Matching is exact and case-sensitive, so a column named "ID" would not be picked up.
            if (columnNames[i].equals("id")) {
                // Long.parseLong throws NumberFormatException for empty or non-numeric text, and
                // mapRow does not catch it.
                category.setId(Long.parseLong(resultColumns[i]));
            }

            if (columnNames[i].equals("parent_category_id")) {
                category.setParentCategoryId(Long.parseLong(resultColumns[i]));
            }

            if (columnNames[i].equals("name"))
                category.setName(resultColumns[i]);

            if (columnNames[i].equals("description"))
                category.setDescription(resultColumns[i]);

            if (columnNames[i].equals("photo_url"))
                category.setPhotoUrl(resultColumns[i]);


            if (columnNames[i].equals("row_status"))
                category.setRowStatus(resultColumns[i]);

            if (columnNames[i].equals("selection_min")) {
                category.setSelectionMin(Long.parseLong(resultColumns[i]));
            }

            if (columnNames[i].equals("selection_max")) {
                category.setSelectionMax(Long.parseLong(resultColumns[i]));
            }

            if (columnNames[i].equals("display"))
                category.setDisplay(resultColumns[i]);

            if (columnNames[i].equals("company_id"))
                category.setCompanyId(Long.parseLong(resultColumns[i]));

            if (columnNames[i].equals("sr"))
                category.setSr(Integer.parseInt(resultColumns[i]));

            if (columnNames[i].equals("from_time"))
                category.setFromTime(resultColumns[i]);

            if (columnNames[i].equals("to_time"))
                category.setToTime(resultColumns[i]);

            if (columnNames[i].equals("pos_name"))
                category.setPosName(resultColumns[i]);

            if (columnNames[i].equals("outlet_id"))
                category.setOutletId(Long.parseLong(resultColumns[i]));
        }
        return category;
    }
}
