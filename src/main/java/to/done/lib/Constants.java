package to.done.lib;

/**
 * The outlet location preset that AddAddressFragment reads when show_outlet_location_selection is
 * on. Whoever makes that selection sets these.
 */
public class Constants {
    public static String SUBAREA_NAME_VAL;
    public static Long SUBAREA_ID_VAL;
    public static Long AREA_ID_VAL;
}
