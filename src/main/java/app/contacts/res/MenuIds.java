/*
 * Declares one named int constant for callers to reference by name.
 */
package app.contacts.res;

public final class MenuIds {

    public static final int menu_contact_list = 2131623946;
}
