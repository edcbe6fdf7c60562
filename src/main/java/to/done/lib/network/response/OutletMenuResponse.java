/*
 * Holds one outlet's menu as Gson parses it from JSON: lists of outlets, categories, products,
 * attributes, attribute groups and the mapping rows that link them. Most lists are paired with a
 * last-updated timestamp. Each @SerializedName binds a field to its JSON key, so a Java field can
 * be renamed without changing parsing, but the annotation string cannot. Every getter returns the
 * stored reference and every setter replaces it, with no copying or checks. A key missing from the
 * JSON leaves its field null, so callers must null-check both lists and timestamps.
 */
package to.done.lib.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import to.done.lib.database.entities.outlet.Outlet;
import to.done.lib.database.entities.outlet.OutletProductMapping;
import to.done.lib.database.entities.products.Category;
import to.done.lib.database.entities.products.OutletCategoryMapping;
import to.done.lib.database.entities.products.Product;
import to.done.lib.database.entities.products.ProductAttribute;
import to.done.lib.database.entities.products.ProductAttributeGroup;
import to.done.lib.database.entities.products.ProductAttributeMapping;
import to.done.lib.database.entities.products.ProductCategoryMapping;

/**
 * Gson fills these fields through reflection rather than through the setters, so logic added to a
 * setter would not run during parsing.
 */
public class OutletMenuResponse {

    /**
     * The key is singular, but the value is read as a list, so the response must carry a JSON
     * array under "outlet".
     */
    @SerializedName("outlet")
    private List<Outlet> outlets;

    /**
     * A boxed Long rather than long, so an absent key stays null instead of becoming 0. This lets
     * a caller tell "not sent" from a real value.
     */
    @SerializedName("outlet_last_updated_timestamp")
    private Long outletLastUpdatedTimestamp;

    @SerializedName("categories")
    private List<Category> categories;

    /**
     * The snake_case Java name only shapes the accessor names below; parsing relies on the
     * annotation key alone.
     */
    @SerializedName("categories_last_updated_timestamp")
    private Long categories_last_updated_timestamp;

    @SerializedName("products")
    private List<Product> products;

    @SerializedName("products_last_updated_timestamp")
    private Long productsLastUpdatedTimestamp;

    /**
     * The timestamp for these rows is opmLastUpdatedTimestamp, which follows.
     */
    @SerializedName("outlet_product_mapping")
    private List<OutletProductMapping> outletProductMappings;

    @SerializedName("opm_last_updated_timestamp")
    private Long opmLastUpdatedTimestamp;

    @SerializedName("product_category_mapping")
    private List<ProductCategoryMapping> productCategoryMappings;

    @SerializedName("pcm_last_updated_timestamp")
    private Long pcmLastUpdatedTimestamp;

    @SerializedName("product_attributes")
    private List<ProductAttribute> productAttributes;

    @SerializedName("pa_last_updated_timestamp")
    private Long paLastUpdatedTimestamp;

    @SerializedName("product_attribute_group")
    private List<ProductAttributeGroup> productAttributeGroups;

    @SerializedName("pag_last_updated_timestamp")
    private Long pagLastUpdatedTimestamp;

    @SerializedName("product_attribute_mapping")
    private List<ProductAttributeMapping> productAttributeMappings;

    @SerializedName("pam_last_updated_timestamp")
    private Long pamLastUpdatedTimestamp;

    /**
     * Unlike the other lists, this one has no timestamp field paired with it in this class.
     */
    @SerializedName("outlet_category_mapping")
    private List<OutletCategoryMapping> outletCategoryMappings;

    /**
     * A single value for the whole response, while the outlets list above can hold several
     * entries.
     */
    @SerializedName("outlet_id")
    private Long outletId;

    /**
     * Returns the list held here, so changing it changes this response; it is null if the JSON had
     * no "outlet" key.
     */
    public List<Outlet> getOutlets() {
        return outlets;
    }

    public void setOutlets(List<Outlet> outlets) {
        this.outlets = outlets;
    }

    public Long getOutletLastUpdatedTimestamp() {
        return outletLastUpdatedTimestamp;
    }

    public void setOutletLastUpdatedTimestamp(Long outletLastUpdatedTimestamp) {
        this.outletLastUpdatedTimestamp = outletLastUpdatedTimestamp;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * These accessors follow the field's snake_case name rather than the camelCase pattern the
     * others use.
     */
    public Long getCategories_last_updated_timestamp() {
        return categories_last_updated_timestamp;
    }

    public void setCategories_last_updated_timestamp(Long categories_last_updated_timestamp) {
        this.categories_last_updated_timestamp = categories_last_updated_timestamp;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public Long getProductsLastUpdatedTimestamp() {
        return productsLastUpdatedTimestamp;
    }

    public void setProductsLastUpdatedTimestamp(Long productsLastUpdatedTimestamp) {
        this.productsLastUpdatedTimestamp = productsLastUpdatedTimestamp;
    }

    public List<OutletProductMapping> getOutletProductMappings() {
        return outletProductMappings;
    }

    public void setOutletProductMappings(List<OutletProductMapping> outletProductMappings) {
        this.outletProductMappings = outletProductMappings;
    }

    public Long getOpmLastUpdatedTimestamp() {
        return opmLastUpdatedTimestamp;
    }

    public void setOpmLastUpdatedTimestamp(Long opmLastUpdatedTimestamp) {
        this.opmLastUpdatedTimestamp = opmLastUpdatedTimestamp;
    }

    public List<ProductCategoryMapping> getProductCategoryMappings() {
        return productCategoryMappings;
    }

    public void setProductCategoryMappings(List<ProductCategoryMapping> productCategoryMappings) {
        this.productCategoryMappings = productCategoryMappings;
    }

    public Long getPcmLastUpdatedTimestamp() {
        return pcmLastUpdatedTimestamp;
    }

    public void setPcmLastUpdatedTimestamp(Long pcmLastUpdatedTimestamp) {
        this.pcmLastUpdatedTimestamp = pcmLastUpdatedTimestamp;
    }

    public List<ProductAttribute> getProductAttributes() {
        return productAttributes;
    }

    public void setProductAttributes(List<ProductAttribute> productAttributes) {
        this.productAttributes = productAttributes;
    }

    public Long getPaLastUpdatedTimestamp() {
        return paLastUpdatedTimestamp;
    }

    public void setPaLastUpdatedTimestamp(Long paLastUpdatedTimestamp) {
        this.paLastUpdatedTimestamp = paLastUpdatedTimestamp;
    }

    public List<ProductAttributeGroup> getProductAttributeGroups() {
        return productAttributeGroups;
    }

    public void setProductAttributeGroups(List<ProductAttributeGroup> productAttributeGroups) {
        this.productAttributeGroups = productAttributeGroups;
    }

    public Long getPagLastUpdatedTimestamp() {
        return pagLastUpdatedTimestamp;
    }

    public void setPagLastUpdatedTimestamp(Long pagLastUpdatedTimestamp) {
        this.pagLastUpdatedTimestamp = pagLastUpdatedTimestamp;
    }

    /**
     * Like the other list getters, it may return null when the key was absent.
     */
    public List<ProductAttributeMapping> getProductAttributeMappings() {
        return productAttributeMappings;
    }

    public void setProductAttributeMappings(List<ProductAttributeMapping> productAttributeMappings) {
        this.productAttributeMappings = productAttributeMappings;
    }

    public Long getPamLastUpdatedTimestamp() {
        return pamLastUpdatedTimestamp;
    }

    public void setPamLastUpdatedTimestamp(Long pamLastUpdatedTimestamp) {
        this.pamLastUpdatedTimestamp = pamLastUpdatedTimestamp;
    }

    public List<OutletCategoryMapping> getOutletCategoryMappings() {
        return outletCategoryMappings;
    }

    public void setOutletCategoryMappings(List<OutletCategoryMapping> outletCategoryMappings) {
        this.outletCategoryMappings = outletCategoryMappings;
    }

    public Long getOutletId() {
        return outletId;
    }

    /**
     * Stores the value as given, including null.
     */
    public void setOutletId(Long outletId) {
        this.outletId = outletId;
    }
}
