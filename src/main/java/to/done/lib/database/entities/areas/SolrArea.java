/*
 * Wraps an area name; toString returns exactly that name, null included.
 */
package to.done.lib.database.entities.areas;

public class SolrArea {
    private final String name;

    public SolrArea(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
