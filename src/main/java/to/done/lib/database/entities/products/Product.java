/*
 * A type with no fields or methods, so each instance carries no data.
 */
package to.done.lib.database.entities.products;

public class Product {
}
