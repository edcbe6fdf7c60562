/*
 * Wraps a city name; toString returns exactly that name, null included.
 */
package to.done.lib.database.entities.areas;

public class SolrCity {
    private final String name;

    public SolrCity(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
